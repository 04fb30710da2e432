/*
 * Shows a screen whose two buttons each open a confirmation dialog and, once confirmed, send a
 * short SMS to the code 344, unlike the 247 used by the other screens in this package. Activation
 * sends ac_massage ("14") and deactivation sends de_massage ("D"). onCreateView inflates the
 * layout, stores the yes/no labels in fields and wires both listeners, which read those fields
 * when building each dialog. Every send waits on the SEND_SMS runtime permission.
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

public class mtn_mix200mb_daily extends Fragment {
    String yes, no;
    /**
     * Activation body; deactivation sends de_massage to the same code.
     */
    final String ac_massage="14";
    final String  de_massage="D";
    final String number = "344";
    public mtn_mix200mb_daily() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loaded here because the fragment is attached by the time onCreateView runs; both dialogs
        // read these fields for their button text.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        View v = inflater.inflate(R.layout.mtn_mix200mb_daily, container, false);

        Button btnDeactivate = v.findViewById(R.id.btndMmix200mbDaily);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh dialog per tap; because it is not cancellable, back and outside touches
                // do nothing and the user must choose a button.
                AlertDialog.Builder alert= new AlertDialog.Builder(getContext());
                alert.setView(R.layout.mtn_deactive_layout);

                alert.setCancelable(false);
                // The positive button is labelled "no" and its listener is empty, so it only
                // closes the dialog.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With SEND_SMS not granted, it is requested with code 1 and the method
                        // returns; the message is not sent until the user confirms again after
                        // granting.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // The destination here is the literal "344". With a null service centre
                        // the default one is used, and with null intents no send or delivery
                        // result comes back.
                        smsManager.sendTextMessage("344", null, de_massage, null, null);
                    }
                });
                alert.show();

            }
        });

        // Same flow as deactivation, with the active layout and ac_massage.
        Button btnActivate = v.findViewById(R.id.btnaMmix200mbDaily);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert= new AlertDialog.Builder(getContext());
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
                        smsManager.sendTextMessage("344", null, ac_massage, null, null);
                    }
                });
                dealert.show();
            }
        });


        return v;
    }

}
