/*
 * Shows a single activate button whose confirmation dialog texts ac_massage to number once the yes
 * label is tapped. This fragment has no deactivate button or body. The dialog closes only through
 * its buttons, and no message goes out until SEND_SMS is granted.
 */
package jalvatra.alimb.afsimpackages.MTN.massage;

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

public class mtn_10000msg_month extends Fragment {
    String yes;
    String no;
    /**
     * Fixed body of the only message this fragment sends.
     */
    final String ac_massage = " ";
    final String number = "676";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read after the fragment is attached; the dialog listeners use these labels later, at
        // click time.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);

        View v = inflater.inflate(R.layout.mtn_10000msg_month, container, false);
        Button btnActivate = (Button) v.findViewById(R.id.btnaM10000msgMonth);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.mtn_active_layout);
                dealert.setCancelable(false);
                // The positive slot holds the no label and only dismisses the dialog.
                dealert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // The neutral slot holds yes and triggers the send.
                dealert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without the permission, the handler requests it under code 1 and
                        // returns, so this tap sends nothing.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // With no sent or delivery intents, the outcome is not reported back.
                        smsManager.sendTextMessage(number, null, ac_massage, null, null);
                    }
                });
                dealert.show();
            }
        });
        return v;

    }

}
