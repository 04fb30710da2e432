/*
 * Shows two buttons. Each opens a confirmation dialog that cannot be cancelled, and its confirming
 * choice sends one fixed SMS to the recipient in number: de_massage from the deactivate button,
 * ac_massage from the activate button. Before sending, the code checks the SEND_SMS runtime
 * permission; if it is missing, the code requests it and sends nothing on that tap.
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

public class salam_5gb_night extends Fragment {
    /**
     * Both bodies go to the same recipient and differ only in their leading letter, so swapping
     * them reverses what each button does.
     */
    final String ac_massage = "A LRG";
    final String de_massage = "D LRG";
    final String number = "740";
    String yes;
    String no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog builders below read these fields, so they are loaded here, before any click
        // can happen.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.salam_5gb_night, container, false);
        Button btnDeactivate = v.findViewById(R.id.btndS5gbNight);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.afghan_deactive_layout);
                // Back presses and outside taps do not close the dialog, so the user must pick one
                // of its two buttons.
                alert.setCancelable(false);
                // The no label is on the positive button and its handler is empty, so choosing it
                // only dismisses the dialog.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The permission is checked on every confirmation, since it can be revoked
                        // while this screen stays open.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            // Request code 1 goes to the activity's permission callback; returning
                            // here means this tap sends no message.
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // The sent and delivery intents are null, so no outcome of the send is
                        // reported back here.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);
                    }
                });
                alert.show();

            }
        });
        Button btnActivate = v.findViewById(R.id.btnaS5gbNight);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Follows the same flow as the deactivate dialog, but with the activation layout
                // and ac_massage.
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
