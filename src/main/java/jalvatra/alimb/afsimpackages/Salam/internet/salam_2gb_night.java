/*
 * Shows a bundle screen whose two buttons each open a confirmation dialog; a confirmed choice
 * sends ac_massage or de_massage to number by SMS. onCreateView reads the yes and no labels,
 * inflates the layout and attaches the listeners. Each listener creates its own dialog on demand
 * and keeps no state between clicks. SEND_SMS must be granted at send time, or the tap only
 * requests it.
 */
package jalvatra.alimb.afsimpackages.Salam.internet;

import jalvatra.alimb.afsimpackages.R;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class salam_2gb_night extends Fragment {
    /**
     * Activation sends "A MDM" and deactivation sends "D MDM" to "740".
     */
    final String ac_massage ="A MDM", de_massage = "D MDM", number = "740";
    String no , yes;
    public salam_2gb_night() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        yes = getResources().getString(R.string.yes);
        // Both labels come from resources here, before any button can be clicked.
        no = getResources().getString(R.string.no);

        // Inflated without attaching, since the fragment framework adds the returned view to
        // container.
        View v = inflater.inflate(R.layout.salam_2gb_night, container, false);
        Button btnDeactivate = (Button) v.findViewById(R.id.btndS2gbNight);

        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.afghan_deactive_layout);
                // Back presses and outside touches are ignored, so a button choice is required.
                alert.setCancelable(false);
                // Empty handler: tapping no dismisses the dialog and sends nothing.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // Yes uses the neutral slot, and this is the only handler that sends.
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // sendTextMessage needs this runtime grant and throws a SecurityException
                        // without it.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            // Requests SEND_SMS with code 1 and stops, so this confirmation sends
                            // nothing and the user must tap yes again after granting.
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // A null service center selects the default; null sent and delivery
                        // intents leave success or failure unreported.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);
                    }
                });
                alert.show();
            }
        });
        // Activate counterpart: afghan_active_layout in the dialog and ac_massage as the body.
        Button btnActivate = (Button) v.findViewById(R.id.btnaS2gbNight);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.afghan_active_layout);
                dealert.setCancelable(false);
                dealert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dealert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        smsManager.sendTextMessage(number, null, ac_massage, null, null);
                    }
                });
                dealert.show();
            }
        });
        return v;
    }
}
