/*
 * Lets the user switch a data bundle on or off by texting a command to 3378 after a confirmation.
 * onCreateView reads the yes and no labels, inflates the view and attaches a listener to each of
 * two buttons. A tap opens a fresh non-cancelable dialog; choosing yes checks SEND_SMS and, if
 * granted, sends the body for that button.
 */
package jalvatra.alimb.afsimpackages.Etisalat.internet;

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

public class etisalat_750mb_week extends Fragment {
    /**
     * Label fields written in onCreateView and read whenever a dialog is built.
     */
    String yes ;
    String no ;
    /**
     * Sent on activation; de_massage is this text preceded by "PU ".
     */
    final String ac_massage = "750MB";
    final String de_massage = "PU 750MB";
    final String number = "3378";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);

        // Not attached here; the fragment manager inserts the returned view into container.
        View v = inflater.inflate(R.layout.etisalat_750mb_week,container,false);

        Button btnDeactivate = (Button)v.findViewById(R.id.btndE750mbWeek);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.etisalat_deactive_layout);
                // Back presses and outside taps are ignored, so one of the two buttons must be
                // chosen.
                alert.setCancelable(false);

                // The no label takes the positive slot and its empty handler only closes the
                // dialog.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //no Clicked
                    }
                });
                // The yes label takes the neutral slot; this handler alone sends.
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A missing SEND_SMS grant triggers the prompt with request code 1 and an
                        // early return, so the user must confirm again after granting before
                        // anything is sent.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // Default service center, and no sent or delivery intents, so the result
                        // of the send is not seen by this class.
                        smsManager.sendTextMessage(number,null,de_massage,null,null);

                    }
                });

                alert.show();

            }
        });

        // Same sequence as deactivation, using the activation layout and ac_massage.
        Button btnActivate = (Button)v.findViewById(R.id.btnaE750mbWeek);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.etisalat_active_layout);
                dealert.setCancelable(false);

                dealert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //no Clicked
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
                        smsManager.sendTextMessage(number,null,ac_massage,null,null);

                    }
                });

                dealert.show();
            }
        });

        return v;
    }
}
