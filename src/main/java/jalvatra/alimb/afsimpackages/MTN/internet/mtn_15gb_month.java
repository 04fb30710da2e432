/*
 * Gives a screen two buttons, one to activate and one to deactivate, both handled the same way. A
 * tap opens a dialog that cannot be cancelled, showing either the activation or the deactivation
 * layout. Its neutral "yes" button sends ac_massage or de_massage to number once SEND_SMS is
 * granted, and "no" only dismisses the dialog. The yes and no fields are set at the start of
 * onCreateView, because every dialog reads them later at click time.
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

public class mtn_15gb_month extends Fragment {
    /**
     * This is the activate body, passed to sendTextMessage unchanged.
     */
    final String ac_massage="34";
    /**
     * This is the deactivate body, a single fixed string.
     */
    final String de_massage="D";
    /**
     * Both paths send to this address.
     */
    final String number="344";
    String yes,no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loading the labels first matters, because the listeners attached below read these fields
        // only when clicked.
        yes=getResources().getString(R.string.yes);
        no=getResources().getString(R.string.no);
        View v= inflater.inflate(R.layout.mtn_15gb_month,container,false);
        // The layout must contain this id; otherwise the lookup returns null and the listener call
        // below throws.
        Button btnDeactivate=(Button)v.findViewById(R.id.btndM15gbMonth);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert=new AlertDialog.Builder(getContext());
                alert.setView(R.layout.mtn_deactive_layout);
                // The dialog cannot be cancelled, so the user must choose "no" or "yes" to close
                // it.
                alert.setCancelable(false);
                // "no" goes on the positive button with an empty handler, so pressing it only
                // closes the dialog.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If the permission is denied or not yet granted, the system prompt opens
                        // with request code 1 and this confirmation sends nothing. The user must
                        // confirm again.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager= SmsManager.getDefault();
                        // A null service centre uses the default; with null intents the code gets
                        // no feedback on whether the text went out.
                        smsManager.sendTextMessage(number,null,de_massage,null,null);
                    }
                });
                alert.show();
            }
        });
        Button btnActivate=(Button)v.findViewById(R.id.btnaM15gbMonth);
        // This mirrors the deactivate handler, but uses the activation layout and ac_massage.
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
