/*
 * Lets the user send a short activation or deactivation text for one bundle, each gated by a
 * confirmation dialog. onCreateView first stores the yes and no labels, then inflates the screen
 * and attaches a listener to each of its two buttons. A listener builds a new AlertDialog per
 * click. Only the dialog's neutral yes button sends, and only once SEND_SMS is granted, using the
 * default SmsManager.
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

public class salam_10gb_night extends Fragment {
    /**
     * Here the activation body is "A XTR" and the deactivation body is "D XTR"; both go to number
     * unchanged.
     */
    final String ac_massage ="A XTR", de_massage = "D XTR", number = "740";
    /**
     * Read when a dialog is built, so they must be set in onCreateView before any click can occur.
     */
    String no , yes;
    public salam_10gb_night() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.salam_10gb_night, container, false);
        // This button sends de_massage and uses afghan_deactive_layout.
        Button btnDeactivate = (Button) v.findViewById(R.id.btndS10gbNight);

        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.afghan_deactive_layout);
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
                        smsManager.sendTextMessage(number, null, de_massage, null, null);
                    }
                });
                alert.show();
            }
        });
        // Same flow as the deactivate button, with afghan_active_layout as the dialog body and
        // ac_massage as the text.
        Button btnActivate = (Button) v.findViewById(R.id.btnaS10gbNight);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.afghan_active_layout);
                // Keeps the dialog open on a back press or outside touch until a button is chosen.
                dealert.setCancelable(false);
                // The no button has an empty handler; clicking any AlertDialog button dismisses
                // the dialog, so this just closes it.
                dealert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dealert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Checked at send time rather than once at startup, because the user can
                        // revoke the permission at any moment.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            // Asks for SEND_SMS with request code 1 and returns, so this
                            // confirmation sends nothing and a later yes is needed.
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // A null service-center address makes SmsManager use the default one.
                        smsManager.sendTextMessage(number, null, ac_massage, null, null);
                    }
                });
                dealert.show();
            }
        });
        // The view was inflated without being attached, since the framework places it into
        // container.
        return v;
    }
}
