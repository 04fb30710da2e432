/*
 * Builds a screen with a deactivate and an activate button. Each button opens a dialog that cannot
 * be cancelled, and confirming it sends a fixed text code to a fixed number. The confirm handler
 * first checks SEND_SMS: when the permission is missing it requests it and returns; when it is
 * granted it sends the code straight away. The yes/no labels used by the dialogs are read from
 * string resources in onCreateView, so they are set before any click.
 */
package jalvatra.alimb.afsimpackages.Roshan.internet;

import jalvatra.alimb.afsimpackages.R;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class roshan2gb extends Fragment {
    /**
     * Activation code, sent only when the activate dialog is confirmed.
     */
    final String ac_massage="M2";
    /**
     * Deactivation code; it is the activation code prefixed with "U".
     */
    final String de_massage= "UM2";
    /**
     * The number both codes go to.
     */
    final String number="555";
    /**
     * Dialog button labels, assigned in onCreateView before any dialog can be built.
     */
    String yes,no;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        yes=getResources().getString(R.string.yes);
        no=getResources().getString(R.string.no);
        // With false, the framework attaches the returned view to container.
        View v=inflater.inflate(R.layout.roshan2gb,container,false);
        // This btnd button sends de_massage.
        Button btnDeactivate=(Button)v.findViewById(R.id.btndR2gbMonth);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert=new AlertDialog.Builder(getContext());
                alert.setView(R.layout.roshan_deactive_layout);
                // Cancel is off, so back and outside touches cannot close this dialog; only its
                // buttons can.
                alert.setCancelable(false);
                // "no" goes on the positive button. Its empty handler leaves only the dialog's
                // automatic dismissal.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // Only the neutral "yes" button goes on to send a message.
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A send without SEND_SMS throws a SecurityException. The permission is
                        // requested instead and the handler returns, so this confirmation sends
                        // nothing and the user has to confirm again after granting.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            // Request code 1 returns through the activity's permission-result
                            // callback.
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager=SmsManager.getDefault();
                        // The null service-centre argument picks the default. Null sent and
                        // delivery intents give no report of the result.
                        smsManager.sendTextMessage(number,null,de_massage,null,null);

                    }
                });
                alert.show();
            }
        });

        // This btna button sends ac_massage.
        Button btnActivate=(Button)v.findViewById(R.id.btnaR2gbMonth);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert=new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.roshan_active_layout);
                // Like the deactivation dialog, this one closes only through a button.
                dealert.setCancelable(false);
                dealert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // Same permission handling as the deactivation path, but it sends ac_massage.
                dealert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager=SmsManager.getDefault();
                        // Example: when the permission is granted, yes sends "M2" to "555".
                        smsManager.sendTextMessage(number,null,ac_massage,null,null);

                    }
                });
                dealert.show();
            }
        });

        // The inflated root, with both listeners wired, is the fragment's view.
        return v;
    }

}
