/*
 * Shows a screen with two buttons that each send a fixed SMS code to the number held in number,
 * but only after the user confirms in a dialog. onCreateView loads the yes and no labels into
 * fields, inflates the layout and wires both buttons. The listeners read those fields and the
 * final codes later, when tapped. Each tap builds a fresh dialog, and only its yes button leads to
 * a send. Sending checks the SEND_SMS run-time permission first, so a text goes out only once the
 * user has granted it.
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

public class roshan_100mb_face extends Fragment {

    // SMS codes sent to the operator number to activate / deactivate the package
    final String  ac_massage = "DFB";
    final String  de_massage = "UDFB";
    final String number = "555";
    /**
     * Set from string resources in onCreateView before either button is on screen; the dialog
     * builders read these fields for their button labels.
     */
    String yes,no;

    public roshan_100mb_face() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.roshan_100mb_face, container, false);
        // This button sends de_massage behind the deactive layout. The layout must hold a Button
        // with this id, or the cast or the listener call fails.
        Button btnDeactivate= (Button) v.findViewById(R.id.btndR100mbFacebook);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new builder and dialog are made on every tap; nothing is kept between taps.
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.roshan_deactive_layout);
                // With cancelling off, the back key and taps outside leave the dialog open; only
                // its buttons close it.
                alert.setCancelable(false);
                // The no label goes on the positive button, whose empty handler means a press only
                // closes the dialog and sends nothing.
                alert.setPositiveButton(no , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert .setNeutralButton(yes ,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without SEND_SMS, the run-time request goes to the host activity with
                        // request code 1 and the handler returns, so this press sends nothing.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // Example: yes with the permission held calls sendTextMessage("555", null,
                        // "UDFB", null, null); the null intents mean no sent or delivery report
                        // comes back to the app.
                        smsManager.sendTextMessage(number , null , de_massage , null, null );
                    }
                });
                alert.show();

            }
        });
        // Same dialog flow over the active layout; its yes sends ac_massage, so "DFB" goes to 555.
        Button btnActivate= (Button)  v.findViewById(R.id.btnaR100mbFacebook);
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
