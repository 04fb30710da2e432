/*
 * Lets the user activate or deactivate a package by SMS through two buttons that follow one
 * pattern. Each button opens a dialog that cannot be cancelled. Its neutral "yes" button sends the
 * matching fixed body to number only after SEND_SMS is confirmed, while "no" only closes the
 * dialog. The activate path uses ac_massage and the activation layout; the deactivate path uses
 * de_massage. The labels are fields set in onCreateView and read whenever a dialog is built.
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

public class mtn_4gb_month extends Fragment {
    /**
     * This is the activate body, sent without changes.
     */
    final String ac_massage="32";
    /**
     * This is the deactivate body, sent without changes.
     */
    final String de_massage="D";
    /**
     * This is the single recipient for both paths.
     */
    final String number="344";
    String yes,no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These are loaded before the listeners can run, because each dialog reads both fields at
        // click time.
        yes=getResources().getString(R.string.yes);
        no=getResources().getString(R.string.no);
       View v= inflater.inflate(R.layout.mtn_4gb_month,container,false);
        // This button opens mtn_deactive_layout and sends de_massage.
        Button btnDeactivate=(Button)v.findViewById(R.id.btndM4gbMonth);
        // The click only builds and shows the dialog; no SMS leaves until "yes" is pressed.
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert=new AlertDialog.Builder(getContext());
                alert.setView(R.layout.mtn_deactive_layout);
                // With cancelling off, neither the back key nor an outside tap closes the dialog.
                alert.setCancelable(false);
                // "no" sits on the positive button. Its handler is empty, so the only effect is
                // the dismiss.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If the permission has not been granted, the system prompt opens with
                        // request code 1 and this tap returns unsent. The user has to confirm
                        // again afterwards.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager= SmsManager.getDefault();
                        // A null service centre chooses the default; null intents mean no status
                        // arrives for sending or delivery.
                        smsManager.sendTextMessage(number,null,de_massage,null,null);
                    }
                });
                alert.show();
            }
        });
        Button btnActivate=(Button)v.findViewById(R.id.btnaM4gbMonth);
        // This repeats the steps of the deactivate button, using the activation layout and
        // ac_massage.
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
