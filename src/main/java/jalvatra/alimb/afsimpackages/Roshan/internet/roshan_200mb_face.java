/*
 * Offers activate and deactivate buttons that send a fixed SMS code to number once the user
 * confirms in a dialog. The yes and no label strings are loaded into fields in onCreateView, then
 * read by the dialog builders inside the click listeners. Each button opens a dialog that cannot
 * be cancelled and shows the active or deactive layout. In that dialog the no button closes it and
 * the yes button sends the matching code. A send happens only if SEND_SMS is granted at that
 * moment.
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

public class roshan_200mb_face extends Fragment {

    // SMS codes sent to the operator number to activate / deactivate the package
    final String  ac_massage = "S6";
    final String  de_massage = "U6";
    final String number = "555";
    /**
     * Loaded before the listeners are attached, so any tap finds them set.
     */
    String yes,no;


    public roshan_200mb_face() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)   {

        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.roshan_200mb_face, container, false);
        // This button sends de_massage (U6) after the deactive layout is shown.
        Button btnDeactivate= (Button) v.findViewById(R.id.btndR200mbFacebook);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh builder is made on each tap, and the dialog is themed from the
                // fragment's context.
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.roshan_deactive_layout);
                alert.setCancelable(false);
                // This handler is empty, so choosing no only dismisses the dialog.
                alert.setPositiveButton(no , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert .setNeutralButton(yes ,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The permission is checked on every yes press. Lacking it, the handler
                        // requests it with code 1 and returns, so no text leaves on that press.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // sendTextMessage gets null for the service center and both intents, so
                        // the default center is used and no result reaches the app. Here the body
                        // is "U6" and the destination is "555".
                        smsManager.sendTextMessage(number , null , de_massage , null, null );
                    }
                });
                alert.show();

            }
        });
        // This button sends ac_massage (S6).
        Button btnActivate= (Button)  v.findViewById(R.id.btnaR200mbFacebook);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.roshan_active_layout);
                // Cancelling is off, so back presses and taps outside keep the dialog up.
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
                        // Trace: yes with SEND_SMS held sends "S6" to "555".
                        smsManager.sendTextMessage(number , null , ac_massage , null, null );

                    }
                });
                dealert.show();
            }
        });

        return v;
    }

}
