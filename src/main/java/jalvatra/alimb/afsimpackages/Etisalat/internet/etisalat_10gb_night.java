/*
 * Two buttons each lead to a dialog that cannot be cancelled; confirming it sends a fixed SMS to
 * the same short code. Deactivation sends de_massage and activation sends ac_massage. The labels
 * yes and no are fields set at the start of onCreateView and read later by the dialog listeners.
 * Each confirmed send first checks the SEND_SMS permission and, if it is missing, only requests
 * it.
 */
package jalvatra.alimb.afsimpackages.Etisalat.internet;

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

public class etisalat_10gb_night extends Fragment {
    /**
     * Activation text; de_massage equals "PU " followed by this value.
     */
    final String ac_massage = "399";
    final String de_massage = "PU 399";
    /**
     * Recipient of both messages.
     */
    final String number = "3378";
    String yes ;
    String no ;
    /**
     * Fragments are rebuilt through a public no-argument constructor, so this one is required.
     */
    public etisalat_10gb_night() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getResources() needs an attached fragment, which is guaranteed here but not in field
        // initializers.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);

        final View v =  inflater.inflate(R.layout.etisalat_10gb_night, container, false);
        Button btnDeactivate = (Button) v.findViewById(R.id.btndE10gbNight) ;
        btnDeactivate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.etisalat_deactive_layout) ;
                // Back presses and outside touches are ignored, so a button choice is required.
                alert.setCancelable(false);
                // The "no" label occupies the positive button. Doing nothing in its listener still
                // dismisses the dialog.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // Only this neutral "yes" button leads to a send.
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When SEND_SMS is missing, the code requests it with code 1 and returns.
                        // Nothing is sent on this tap, so a second confirmation is needed.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // The default service centre is used because that argument is null. No
                        // sent or delivery callbacks are registered.
                        smsManager.sendTextMessage(number, null,de_massage, null, null);

                    }
                });
                alert.show();

            }
        });
        // This button mirrors the deactivate one, with the activation layout and ac_massage.
        Button btnActivate = (Button) v.findViewById(R.id.btnaE10gbNight) ;
        btnActivate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.etisalat_active_layout) ;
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
                        smsManager.sendTextMessage(number, null,ac_massage, null, null);
                    }
                });
                dealert.show();
            }
        });
        // The view was inflated with attachToRoot false, so the fragment manager adds it to the
        // container.
        return v  ;

    }
}
