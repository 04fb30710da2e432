/*
 * Shows one activate button that opens a dialog which cannot be cancelled. Only that dialog's
 * neutral "yes" button sends the fixed text ac_massage to number by SMS, and it does so only once
 * SEND_SMS has been granted.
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

public class mtn_100mb_daily extends Fragment {
/**
 * This is the message body, sent exactly as written. This fragment has no deactivate text.
 */
final String ac_massage="12";
    final String number="344";
    String yes,no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The labels are loaded before any click can happen, because the click listener reads
        // these fields each time it builds the dialog.
        yes=getResources().getString(R.string.yes);
        no=getResources().getString(R.string.no);
       View v= inflater.inflate(R.layout.mtn_100mb_daily,container,false);
        // The cast depends on the inflated layout holding this id; without it findViewById returns
        // null and setOnClickListener throws.
        Button btnActivate=(Button)v.findViewById(R.id.btnaM100mbDaily);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert=new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.mtn_active_layout);
                // The back key and taps outside the dialog do nothing, so the user has to press
                // one of the two buttons.
                dealert.setCancelable(false);
                // The "no" label sits on the positive button. Its empty handler leaves only the
                // dialog's automatic dismiss.
                dealert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dealert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If the permission is missing, the system prompt opens with request code
                        // 1 and this tap sends nothing. Only a later "yes" sends.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager= SmsManager.getDefault();
                        // A null service centre means the default one is used; null pending
                        // intents mean no sent or delivered status comes back.
                        smsManager.sendTextMessage(number,null,ac_massage,null,null);
                    }
                });
                dealert.show();
            }
        });
        return v;
    }
}
