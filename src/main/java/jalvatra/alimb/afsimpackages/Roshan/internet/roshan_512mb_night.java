/*
 * Binds two buttons on its layout to SMS sends of a fixed activation or deactivation code to
 * number, each guarded by a confirmation dialog. onCreateView stores the yes and no labels in
 * fields for the listeners, inflates the view and attaches the listeners. On yes, a listener
 * checks SEND_SMS and either sends the code or asks for the permission and stops.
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

public class roshan_512mb_night extends Fragment {
    // SMS codes sent to the operator number to activate / deactivate the package
    final String  ac_massage = "OP";
    final String  de_massage = "UOP";
    final String number = "555";
    /**
     * Read from string resources in onCreateView; the dialogs take their button text from these
     * fields at tap time.
     */
    String yes,no;

    public roshan_512mb_night() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.roshan_512mb_night, container, false);
        // This is the deactivate button, looked up by its id in the inflated view; its dialog
        // shows the deactive layout.
        Button btnDeactivate= (Button) v.findViewById(R.id.btnde512mbNight);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.roshan_deactive_layout);
                // Cancelling is off, so back presses and taps outside do not close this dialog.
                alert.setCancelable(false);
                // No sits on the positive button and its empty handler sends nothing; the dialog
                // then closes.
                alert.setPositiveButton(no , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert .setNeutralButton(yes ,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The permission can change between taps, so it is checked each time. If
                        // it is missing, code 1 is requested from the host activity and this press
                        // ends.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // Example: yes with SEND_SMS held texts "UOP" to "555", using the default
                        // service center and no pending intents.
                        smsManager.sendTextMessage(number , null , de_massage , null, null );
                    }
                });
                alert.show();

            }
        });
        // This button sends ac_massage (OP) behind the active layout.
        Button btnActivate= (Button)  v.findViewById(R.id.btnactive512mbNight);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                // Same dialog settings as the deactivate flow; only the layout and the code sent
                // differ.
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
                        // With no sent or delivery intent, a failed send is not reported to the
                        // app.
                        smsManager.sendTextMessage(number , null , ac_massage , null, null );
                    }
                });
                dealert.show();
            }
        });

        return v;
    }
}
