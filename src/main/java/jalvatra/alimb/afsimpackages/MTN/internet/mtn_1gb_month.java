/*
 * Inflates a package screen with activate and deactivate buttons. Each button opens a confirmation
 * dialog that cannot be cancelled: the activate one uses the activation layout and the deactivate
 * one uses the deactivation layout. Pressing the neutral "yes" button checks SEND_SMS and then
 * sends one fixed SMS, ac_massage or de_massage, to number. The yes and no labels are read into
 * fields at view creation and used each time a dialog is built.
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

public class mtn_1gb_month extends Fragment {
    /**
     * This is the text sent on the activate path, with no parameters added.
     */
    final String ac_massage="30";
    /**
     * This is the text sent on the deactivate path.
     */
    final String de_massage="D";
    /**
     * This is the one destination shared by both buttons.
     */
    final String number="344";
    String yes,no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These fields are set before the listeners exist, so any dialog built later has its
        // labels.
        yes=getResources().getString(R.string.yes);
        no=getResources().getString(R.string.no);
       View v= inflater.inflate(R.layout.mtn_1gb_month,container,false);
        // This button leads to the deactivate layout and de_massage.
        Button btnDeactivate=(Button)v.findViewById(R.id.btndM1gbMonth);
        // The listener does not send anything directly; it only builds and shows the confirmation
        // dialog.
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert=new AlertDialog.Builder(getContext());
                alert.setView(R.layout.mtn_deactive_layout);
                // Because the dialog cannot be cancelled, back-key and outside taps are ignored
                // and a button must be pressed.
                alert.setCancelable(false);
                // The "no" text is placed on the positive button. The empty handler leaves nothing
                // but the automatic dismiss.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If SEND_SMS is missing, the permission prompt opens with request code 1
                        // and the handler returns. This tap sends no text, even if the user
                        // grants.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager= SmsManager.getDefault();
                        // A null service centre selects the default; null sent and delivery
                        // intents mean no result is delivered back.
                        smsManager.sendTextMessage(number,null,de_massage,null,null);
                    }
                });
                alert.show();
            }
        });
        Button btnActivate=(Button)v.findViewById(R.id.btnaM1gbMonth);
        // Same steps as the deactivate button, but with the activation layout and ac_massage.
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert=new AlertDialog.Builder(getContext());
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
                        SmsManager smsManager= SmsManager.getDefault();
                        smsManager.sendTextMessage(number,null,ac_massage,null,null);
                    }
                });
                dealert.show();
            }
        });
        return v;
    }
}
