/*
 * Gives one screen two buttons, each confirming through a dialog before texting a fixed code to
 * number. The yes and no labels are read once in onCreateView and kept in fields that the later
 * click handlers use. The deactivate button pairs de_massage with the deactive layout, and the
 * activate button pairs ac_massage with the active layout; otherwise the two flows match. Sending
 * waits on the SEND_SMS run-time permission.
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

public class roshan_1gb_night extends Fragment {
    // SMS codes sent to the operator number to activate / deactivate the package
    final String ac_massage = "A99";
    final String de_massage = "U99";
    final String number = "555";
    /**
     * Both stay null until onCreateView runs; the listeners read them only after that, when a
     * button is tapped.
     */
    String yes,no;


    public roshan_1gb_night() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.roshan_1gb_night, container, false);
        // After confirmation this button sends de_massage (U99).
        Button btnDeactivate= (Button) v.findViewById(R.id.btndRoshan1gbNight);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                // The dialog body comes from a layout resource rather than a message string, and
                // the shown code reads nothing back from it.
                alert.setView(R.layout.roshan_deactive_layout);
                alert.setCancelable(false);
                // A press on the no-labelled positive button runs an empty handler and the dialog
                // closes with no SMS sent.
                alert.setPositiveButton(no , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert .setNeutralButton(yes ,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The permission is checked on each press because it can be revoked
                        // between taps. When it is missing, request code 1 is raised and this
                        // press ends without sending.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // No service center or pending intents are given, so the default center is
                        // used and the app is not told whether the text was sent.
                        smsManager.sendTextMessage(number , null , de_massage , null, null );
                    }
                });
                alert.show();

            }
        });
        Button btnActivate= (Button)  v.findViewById(R.id.btnaRoshan1gbNight);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.roshan_active_layout);
                // The user must pick a button, because cancelling is off here too.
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
                        // Trace: activate, then yes with SEND_SMS granted, sends the text "A99" to
                        // "555".
                        smsManager.sendTextMessage(number , null , ac_massage , null, null );

                    }
                });
                dealert.show();
            }
        });

        return v;
    }
}
