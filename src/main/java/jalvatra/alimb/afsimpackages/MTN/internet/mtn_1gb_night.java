/*
 * Presents activate and deactivate buttons for one package. A tap on either opens a dialog that
 * cannot be cancelled, showing the activation or the deactivation layout. In that dialog only the
 * neutral "yes" button acts: it confirms SEND_SMS and then sends the matching fixed body,
 * ac_massage or de_massage, to number. The "no" label is read from a string resource in
 * onCreateView, together with "yes", and is consumed when a dialog is built.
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

public class mtn_1gb_night extends Fragment {
    /**
     * This is the activate body, sent verbatim.
     */
    final String ac_massage="41";
    /**
     * This is the deactivate body, sent verbatim.
     */
    final String de_massage="D";
    /**
     * This is the destination for both SMS paths.
     */
    final String number="344";
    String yes,no;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These labels must be loaded before any click, because each dialog reads them when the
        // user taps.
        yes=getResources().getString(R.string.yes);
        no=getResources().getString(R.string.no);
      View v=inflater.inflate(R.layout.mtn_1gb_night,container,false);
        // The cast depends on the layout holding this id; if it is missing, the null result makes
        // the next call throw.
        Button btnDeactivate=(Button)v.findViewById(R.id.btndM1gbNight);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert=new AlertDialog.Builder(getContext());
                alert.setView(R.layout.mtn_deactive_layout);
                // The dialog cannot be cancelled, so it stays open until "no" or "yes" is pressed.
                alert.setCancelable(false);
                // The positive button shows "no" and does nothing itself, so it only closes the
                // dialog.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With the permission absent, the system prompt opens with request code 1
                        // and the method exits unsent. A later "yes" is needed to send.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager= SmsManager.getDefault();
                        // A null service centre means the default; null intents mean no report on
                        // sending or delivery.
                        smsManager.sendTextMessage(number,null,de_massage,null,null);
                    }
                });
                alert.show();
            }
        });
        Button btnActivate=(Button)v.findViewById(R.id.btnaM1gbNight);
        // This repeats the deactivate flow with the activation layout and ac_massage.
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
