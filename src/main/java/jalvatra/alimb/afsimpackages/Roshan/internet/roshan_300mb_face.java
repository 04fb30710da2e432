/*
 * Drives a screen whose two buttons send a fixed activation or deactivation code by SMS to number,
 * each only after a yes in a confirmation dialog. onCreateView sets the yes and no label fields
 * from resources, inflates the layout and binds both buttons. The two flows differ only in the
 * layout shown and the code sent. Both check the SEND_SMS run-time permission before sending and
 * ask for it if it is absent.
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

public class roshan_300mb_face extends Fragment {
    // SMS codes sent to the operator number to activate / deactivate the package
    final String  ac_massage = "FB50";
    final String  de_massage = "UFB50";
    final String number = "555";
    /**
     * Label text for the dialog buttons, set once per view creation.
     */
    String yes,no;


    public roshan_300mb_face() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.roshan_300mb_face, container, false);
        // This is the deactivate button, and yes in its dialog sends de_massage. A null here, from
        // a layout without this id, makes the next line throw.
        Button btnDeactivate= (Button) v.findViewById(R.id.btndR300mbFacebook);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.roshan_deactive_layout);
                // Only the dialog's buttons can close it, since cancelling is off.
                alert.setCancelable(false);
                // The no label is on the positive button, and its empty handler means the press
                // just closes the dialog.
                alert.setPositiveButton(no , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert .setNeutralButton(yes ,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When SEND_SMS is not granted, the permission is requested with code 1
                        // and the handler stops, so nothing goes out on that press.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // Example: yes with the permission held sends "UFB50" to "555"; the null
                        // intents give no sent or delivery report.
                        smsManager.sendTextMessage(number , null , de_massage , null, null );
                    }
                });
                alert.show();

            }
        });
        // This is the activate button. It follows the same flow over the active layout and sends
        // ac_massage, "FB50".
        Button btnActivate= (Button)  v.findViewById(R.id.btnaR300mbFacebook);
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
