/*
 * Gives the user two buttons that each send a fixed SMS to number after a confirmation dialog.
 * Activate sends ac_massage ("801"), and deactivate sends de_massage ("PU 801"). Both dialogs take
 * their button labels from the yes and no fields set in onCreateView. Each "yes" tap checks
 * SEND_SMS first and sends only when it is granted; otherwise it requests the permission and
 * returns.
 */
package jalvatra.alimb.afsimpackages.Etisalat.voicecall;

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

public class etisalat_25min_daily extends Fragment {
    String yes ;
    String no ;
    /**
     * Text for activation. The deactivation text in de_massage is this code with "PU " before it.
     */
    final String ac_massage = "801";
    final String de_massage = "PU 801";
    final String number ="3378";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set once the fragment is attached and creating its view, which getResources needs. Each
        // click builds a new dialog using these labels.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString((R.string.no));
        View v = inflater.inflate(R.layout.etisalat_25min_daily, container, false);
        final Button btnDeactivate = (Button) v.findViewById(R.id.btndE25minDaily);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.etisalat_deactive_layout);
                // Not cancelable, so back and outside taps leave it open until a button is chosen.
                alert.setCancelable(false);

                // "no" goes in the positive slot. Its empty listener still closes the dialog,
                // because AlertDialog dismisses on button clicks, so cancelling sends nothing.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If SEND_SMS is not granted, the permission request (code 1) appears and
                        // this click returns without sending. The user has to confirm again after
                        // granting.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // Null PendingIntents mean no callback tells whether the message was sent
                        // or delivered.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);
                    }
                });
                alert.show();
            }
        });
        final Button btnActivate = (Button) v.findViewById(R.id.btnaE25minDaily);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the deactivate dialog, but with the activate layout and ac_massage
                // as the body.
                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.etisalat_active_layout);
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
        // Inflated with attachToRoot false, so attaching it to container is left to the fragment
        // system.
        return v;
    }
}
