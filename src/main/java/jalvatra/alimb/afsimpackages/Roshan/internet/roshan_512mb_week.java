/*
 * Sends one of two fixed SMS codes to number, for activation or deactivation, from two buttons
 * that each ask for confirmation first. onCreateView caches the yes and no label strings in
 * fields, inflates the layout and sets a click listener on each button. Each listener shows a
 * dialog that only its buttons can close. The yes button sends the code when SEND_SMS is already
 * granted and otherwise requests the permission.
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

public class roshan_512mb_week extends Fragment {

    // SMS codes sent to the operator number to activate / deactivate the package
    final String  ac_massage = "W512";
    final String  de_massage = "UW512";
    final String number = "555";
    /**
     * Assigned in onCreateView before the listeners exist, then read whenever a dialog is built.
     */
    String yes,no;


    public roshan_512mb_week() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.roshan_512mb_week, container, false);
        // This button sends de_massage (UW512).
        Button btnDeactivate= (Button) v.findViewById(R.id.btndR512mbWeek);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap makes a new builder, so no dialog state is carried over.
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.roshan_deactive_layout);
                alert.setCancelable(false);
                // The positive slot carries the no label with an empty handler, so it only closes
                // the dialog.
                alert.setPositiveButton(no , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert .setNeutralButton(yes ,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Lacking SEND_SMS, the request under code 1 goes to the host activity and
                        // the handler returns, so the code is not sent on this press.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // The service center and both intents are null, so the default center is
                        // used and no outcome is reported back.
                        smsManager.sendTextMessage(number , null , de_massage , null, null );
                    }
                });
                alert.show();

            }
        });
        // This is the activate button: its dialog shows the active layout and its yes sends
        // ac_massage.
        Button btnActivate= (Button)  v.findViewById(R.id.btnaR512mbWeek);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.roshan_active_layout);
                // Cancelling is off here as well, so the user has to pick no or yes.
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
                        // Trace: yes with the permission held sends "W512" to "555".
                        smsManager.sendTextMessage(number , null , ac_massage , null, null );
                    }
                });
                dealert.show();
            }
        });

        return v;
    }

}
