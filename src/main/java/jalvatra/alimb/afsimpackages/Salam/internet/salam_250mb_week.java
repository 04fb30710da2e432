/*
 * Sends one of two fixed SMS bodies to number to toggle a data bundle, each behind a yes/no
 * confirmation. The listeners created in onCreateView build a new AlertDialog per click from the
 * labels stored in yes and no. Only the neutral yes button acts: it first makes sure SEND_SMS is
 * granted, requesting it otherwise, then passes the body to the default SmsManager.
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

public class salam_250mb_week extends Fragment {
    /**
     * The activation body is "A 250" and the deactivation body is "D 250MB"; each is sent exactly
     * as written.
     */
    final String ac_massage ="A 250", de_massage = "D 250MB", number = "740";
    String no , yes;
    public salam_250mb_week() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        yes = getResources().getString(R.string.yes);
        // The labels must be set before the listeners run, because every dialog reads them as it
        // is built.
        no = getResources().getString(R.string.no);
        View v = inflater.inflate(R.layout.salam_250mb_week, container, false);
        // findViewById returns null if the layout lacks this id, and the setOnClickListener call
        // below would then throw.
        Button btnDeactivate = (Button) v.findViewById(R.id.btndS250mbWeek);

        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.afghan_deactive_layout);
                // Not cancelable, so the dialog stays until the user chooses a button.
                alert.setCancelable(false);
                // The no label goes on the positive slot with an empty handler; the dialog closes
                // itself after the tap.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            // Asking here ends the tap without sending; once the user grants
                            // SEND_SMS, a new yes tap sends the text.
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // No sent or delivery PendingIntent is passed, so this code learns nothing
                        // about whether the send worked.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);
                    }
                });
                alert.show();
            }
        });
        Button btnActivate = (Button) v.findViewById(R.id.btnaS250mbWeek);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
                        // On a confirmed activation with permission granted, this sends "A 250" to
                        // "740".
                        smsManager.sendTextMessage(number, null, ac_massage, null, null);
                    }
                });
                dealert.show();
            }
        });
        return v;
    }
}
