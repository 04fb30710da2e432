/*
 * Lets the user activate or deactivate one data bundle by SMS after confirming in a dialog.
 * onCreateView stores the yes and no labels from resources, inflates the view and gives each of
 * its two buttons a listener. A click builds a dialog whose yes handler checks SEND_SMS and then
 * sends the matching fixed body to number with the default SmsManager. Declining, or lacking the
 * permission, sends nothing.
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

public class salam_1gb_night extends Fragment {
    /**
     * ac_massage "A SML" goes out on activation and de_massage "D SML" on deactivation, both to
     * number.
     */
    final String ac_massage ="A SML", de_massage = "D SML", number = "740";
    String no , yes;
    public salam_1gb_night() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        yes = getResources().getString(R.string.yes);
        // Set on each view creation, so after a configuration change the rebuilt dialogs use
        // freshly read labels.
        no = getResources().getString(R.string.no);
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.salam_1gb_night, container, false);
        // The id must name a Button in this layout, or the listener call below fails on null.
        Button btnDeactivate = (Button) v.findViewById(R.id.btndS1gbNight);

        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.afghan_deactive_layout);
                // With cancelling off, the only ways out are the no and yes buttons.
                alert.setCancelable(false);
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // Reached only when the permission is granted; a null service-center
                        // address selects the default one, and null intents mean no result is
                        // reported.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);
                    }
                });
                alert.show();
            }
        });
        // Activate button, built the same way as the deactivate one.
        Button btnActivate = (Button) v.findViewById(R.id.btnaS1gbNight);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                // The active layout supplies the activation dialog's body, in contrast to
                // afghan_deactive_layout above.
                dealert.setView(R.layout.afghan_active_layout);
                dealert.setCancelable(false);
                dealert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // Only this neutral yes button sends ac_massage; the positive no button has an
                // empty handler and just dismisses.
                dealert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            // Request code 1 identifies this request to any permission result
                            // callback; this tap returns without sending.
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
