/*
 * Lets the user send either an activation code or a deactivation code by SMS to a fixed number,
 * each behind a yes/no dialog. onCreateView resolves the two label strings into fields, inflates
 * the layout and attaches one listener per button. A listener builds its dialog on each tap, and
 * only the yes choice continues. That choice sends only when SEND_SMS is already granted;
 * otherwise it asks for the permission and stops.
 */
package jalvatra.alimb.afsimpackages.Roshan.internet;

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

public class roshan_200mb_daily extends Fragment {
    // SMS codes sent to the operator number to activate / deactivate the package
    final String ac_massage = "D200";
    final String de_massage = "UD200";
    final String number ="555";
    String yes,no;

    public roshan_200mb_daily() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.roshan_200mb_daily, container, false);
        // This is the deactivate button: its dialog shows the deactive layout and its yes sends
        // de_massage. findViewById returns null if the inflated layout lacks this id, and the next
        // line would then throw.
        Button btnDeactivate= (Button) v.findViewById(R.id.btndR200mbDaily);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.roshan_deactive_layout);
                // Cancelling is off, so leaving the dialog takes one of its two buttons.
                alert.setCancelable(false);
                // The no label sits on the positive slot, and its empty handler lets the dialog
                // close with nothing sent.
                alert.setPositiveButton(no , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert .setNeutralButton(yes ,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If SEND_SMS is not granted, request code 1 is passed to the host
                        // activity's permission request and this press returns before any send.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // Example: deactivate, then yes with the permission held, texts "UD200" to
                        // "555" through the default service center, with no sent or delivery
                        // callbacks.
                        smsManager.sendTextMessage(number , null , de_massage , null, null );
                    }
                });
                alert.show();

            }
        });
        // This is the activate button. It mirrors the deactivate flow but shows the active layout
        // and sends ac_massage, "D200".
        Button btnActivate= (Button)  v.findViewById(R.id.btnaR200mbDaily);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.roshan_active_layout);
                dealert.setCancelable(false);
                dealert.setPositiveButton(no , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dealert .setNeutralButton(yes ,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        smsManager.sendTextMessage(number , null , ac_massage , null, null );

                    }
                });
                dealert.show();
            }
        });

        return v;
    }
}
