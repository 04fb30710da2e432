/*
 * Gives this package screen activate and deactivate buttons that share one confirmation flow. A
 * tap opens a dialog that cannot be cancelled, showing either the activation or the deactivation
 * layout. Its neutral "yes" button checks SEND_SMS, then texts ac_massage or de_massage to number.
 * The "no" button only closes the dialog. Both labels come from string resources at view creation
 * and are read from fields each time a dialog is built.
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

public class mtn_500mb_fc_monthly extends Fragment {
    /**
     * This is the activate body, sent exactly as written.
     */
    final String ac_massage="513";
    /**
     * This is the deactivate body, sent exactly as written.
     */
    final String de_massage="D";
    /**
     * This is the destination for every message this fragment sends.
     */
    final String number="344";
    String yes,no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setting these first matters, because the click listeners read the fields only when a
        // dialog is created.
        yes=getResources().getString(R.string.yes);
        no=getResources().getString(R.string.no);
        View v=inflater.inflate(R.layout.mtn_500mb_fc_monthly,container,false);
        // This button leads to the deactivate layout and de_massage.
        Button btnDeactivate=(Button)v.findViewById(R.id.btndM500mbFBmonthly);
        // The tap opens a confirmation dialog; sending is deferred to its "yes" button.
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert=new AlertDialog.Builder(getContext());
                alert.setView(R.layout.mtn_deactive_layout);
                // Cancelling is disabled, so the back key and outside taps leave the dialog open
                // until a button is chosen.
                alert.setCancelable(false);
                // The positive button is labelled "no", and its empty handler leaves only the
                // automatic dismiss.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Lacking SEND_SMS, the handler shows the system prompt with request code
                        // 1 and returns without sending. Nothing here sends once the user grants.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager= SmsManager.getDefault();
                        // A null service centre uses the default; null pending intents mean no
                        // sent or delivered callback.
                        smsManager.sendTextMessage(number,null,de_massage,null,null);
                    }
                });
                alert.show();
            }
        });
        Button btnActivate=(Button)v.findViewById(R.id.btnaM500mbFBmonthly);
        // This mirrors the deactivate handler, using the activation layout and ac_massage.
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
