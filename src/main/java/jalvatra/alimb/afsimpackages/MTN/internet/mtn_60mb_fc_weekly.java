/*
 * Offers two buttons, and each opens a confirmation dialog that back presses and outside taps
 * cannot close. Confirming on the deactivate side texts de_massage to number, and confirming on
 * the activate side texts ac_massage to the same number. The labels are loaded once the view is
 * created and read by the listeners at click time. Sending waits on the SEND_SMS permission.
 */
package jalvatra.alimb.afsimpackages.MTN.internet;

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

public class mtn_60mb_fc_weekly extends Fragment {
    String yes;
    String no;
    /**
     * Sent when activation is confirmed; de_massage is sent when deactivation is confirmed, and
     * both go to number.
     */
    final String ac_massage = "512";
    final String de_massage = "D";
    final String number = "344";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched here because getResources requires the fragment to be attached, which is not yet
        // the case when fields are initialized.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);

        View v = inflater.inflate(R.layout.mtn_60mb_fc_weekly, container, false);
        Button btnDeactivate = (Button) v.findViewById(R.id.btndM60mbFBweekly);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(
                        getContext());
                alert.setView(R.layout.mtn_deactive_layout);
                alert.setCancelable(false);
                // The positive slot carries the no label; its handler is empty, so the dialog just
                // closes.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // The neutral slot carries the yes label and is the only path that sends.
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The check runs on every confirm because the permission can be withdrawn.
                        // Without the permission, the handler requests it with code 1 and returns,
                        // so this tap sends no message.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // A null service-center address falls back to the default; null sent and
                        // delivery intents leave success or failure unreported.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);
                    }
                });
                alert.show();
            }
        });

        Button btnActivate = (Button) v.findViewById(R.id.btnaM60mbFBweekly);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Follows the deactivate flow, with the activation layout and ac_massage as the
                // text.
                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.mtn_active_layout);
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
