/*
 * Drives a screen with two buttons that both open a confirmation dialog which cannot be cancelled.
 * The deactivate button shows the deactivation layout and, on "yes", sends de_massage. The
 * activate button shows the activation layout and sends ac_massage. Both sends go to number and
 * happen only after SEND_SMS is confirmed as granted. The no and yes fields are filled at the
 * start of onCreateView, because the dialogs built on each click read them.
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

public class mtn_2_5gb_month extends Fragment {
    /**
     * This is the activate message body, a fixed string.
     */
    final String ac_massage="31";
    /**
     * This is the deactivate message body, a fixed string.
     */
    final String de_massage="D";
    /**
     * Both messages are addressed here.
     */
    final String number="344";
    String yes,no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before the listeners fire, since they read yes and no when they build each
        // dialog.
        yes=getResources().getString(R.string.yes);
        no=getResources().getString(R.string.no);
        View v= inflater.inflate(R.layout.mtn_2_5gb_month,container,false);
        // This button drives the deactivate dialog and de_massage.
        Button btnDeactivate=(Button)v.findViewById(R.id.btndM2_5gbMonth);
        // A tap here only opens the confirmation dialog; sending waits for "yes".
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert=new AlertDialog.Builder(getContext());
                alert.setView(R.layout.mtn_deactive_layout);
                // Cancelling is switched off, so the back key and outside taps are ignored.
                alert.setCancelable(false);
                // The "no" text is on the positive button, and its empty handler means pressing it
                // just dismisses the dialog.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If SEND_SMS is not granted, the system prompt appears with request code
                        // 1 and this handler returns without sending. Nothing here retries after a
                        // grant.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager= SmsManager.getDefault();
                        // A null service centre uses the default; null pending intents mean
                        // neither sending nor delivery is reported back.
                        smsManager.sendTextMessage(number,null,de_massage,null,null);
                    }
                });
                alert.show();
            }
        });
        Button btnActivate=(Button)v.findViewById(R.id.btnaM2_5gbMonth);
        // This is the same flow as above, but with the activation layout and ac_massage.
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
