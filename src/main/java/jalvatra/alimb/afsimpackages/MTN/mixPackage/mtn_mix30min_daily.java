/*
 * Shows a screen with activate and deactivate buttons, each opening a confirmation dialog that, if
 * confirmed, sends a one-word SMS to 247. The activation body is ac_massage ("3") and the
 * deactivation body is de_massage ("U"). onCreateView first loads the yes/no labels into fields,
 * then inflates the layout and attaches both listeners, which build their dialogs from those
 * labels. Sending checks the SEND_SMS runtime permission each time and stops if it is missing.
 */
package jalvatra.alimb.afsimpackages.MTN.mixPackage;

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

public class mtn_mix30min_daily extends Fragment {
    String yes, no;
    /**
     * Activation body; deactivation differs only in de_massage and the dialog layout.
     */
    final String ac_massage = "3";
    final String de_massage = "U";
    final String number = "247";

    public mtn_mix30min_daily() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loaded before any listener exists, so dialogs built on later taps always find the labels
        // set.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        View v = inflater.inflate(R.layout.mtn_mix30min_daily, container, false);


        Button btnDeactivate = v.findViewById(R.id.btndMmix30minDaily);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rebuilt on every tap; setCancelable(false) removes back and outside dismissal,
                // leaving only the two buttons.
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.mtn_deactive_layout);
                alert.setCancelable(false);
                // The "no" label is placed on the positive button with a no-op listener; tapping
                // it only dismisses the dialog.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A missing SEND_SMS grant triggers a request with code 1 and an early
                        // return, so this confirmation sends nothing and the user must confirm
                        // again after granting.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // Null service centre selects the default; null sent and delivery intents
                        // mean no success or failure is reported back.
                        smsManager.sendTextMessage("247", null, de_massage, null, null);
                    }
                });
                alert.show();


            }
        });

        // Same sequence as deactivation, with the active layout and ac_massage.
        Button btnActivate = v.findViewById(R.id.btnaMmix30minDaily);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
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
                        SmsManager smsManager = SmsManager.getDefault();
                        smsManager.sendTextMessage("247", null, ac_massage, null, null);
                    }
                });
                dealert.show();
            }
        });


        return v;
    }

}
