/*
 * Shows a screen with two buttons that each open a confirmation dialog and, if the user agrees,
 * send one fixed SMS to the destination held in number. The activate button sends ac_massage. The
 * deactivate button sends de_massage, which is the same code with "PU " in front. Both dialogs use
 * the labels read in onCreateView. A message goes out only if SEND_SMS is already granted when
 * "yes" is tapped.
 */
package jalvatra.alimb.afsimpackages.Etisalat.massage;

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

public class etisalat_20000msg_month extends Fragment {
    String yes ;
    String no ;
    /**
     * Text the activate dialog sends. de_massage is this text prefixed with "PU ", so "BMS" turns
     * into "PU BMS" for the deactivate path.
     */
    final String ac_massage = "BMS";
    final String de_massage = "PU BMS";
    final String number ="555";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The labels are read here, not where the fields are declared, because getResources needs
        // an attached fragment, and onCreateView runs only after attachment.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString((R.string.no));
        View v = inflater.inflate(R.layout.etisalat_20000msg_month, container, false);
        final Button btnDeactivate = (Button) v.findViewById(R.id.btndEmsgMonth);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.etisalat_deactive_layout);
                // Back presses and outside taps do not close the dialog, so the user must pick
                // "no" or "yes".
                alert.setCancelable(false);

                // "no" goes in the positive slot with an empty listener. AlertDialog dismisses
                // itself after any button click, so this just closes the dialog without sending.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without SEND_SMS, this shows the system permission prompt with request
                        // code 1 and returns, so this tap sends nothing. The user has to confirm
                        // again after granting.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // Null sent and delivery intents mean no callback reports whether the
                        // message left the device or arrived.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);
                    }
                });
                alert.show();
            }
        });
        final Button btnActivate = (Button) v.findViewById(R.id.btnaEmsgMonth);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        return v;
    }
}
