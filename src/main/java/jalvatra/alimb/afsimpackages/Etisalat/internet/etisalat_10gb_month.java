/*
 * Offers deactivate and activate buttons, each opening a dialog that cannot be cancelled; choosing
 * "yes" sends a fixed SMS to one short code. Both dialogs read the yes/no label fields, which
 * onCreateView fills before wiring the listeners. The send is gated on the SEND_SMS runtime
 * permission; a tap without it only triggers the permission request.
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

public class etisalat_10gb_month extends Fragment {
    /**
     * Activation body; the deactivation body below prefixes it with "PU ".
     */
    final String ac_massage = "10GB";
    final String de_massage = "PU 10GB";
    /**
     * One recipient for both messages.
     */
    final String number = "3378";
    String yes  ;
    String no ;

    /**
     * Public no-argument constructor, which the framework uses when it recreates the fragment.
     */
    public etisalat_10gb_month() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resolved here because resources are only reachable once the fragment is attached.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        // attachToRoot is false: container only supplies layout params, and the fragment manager
        // adds the returned view.
        final View v =  inflater.inflate(R.layout.etisalat_10gb_month, container, false);
        // This button opens the deactive layout and sends de_massage. The btnaE10gbMonth button
        // sends ac_massage.
        Button btnDeactivate = (Button) v.findViewById(R.id.btndE10gbMonth) ;
        btnDeactivate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.etisalat_deactive_layout) ;
                // With cancelling disabled, only the two buttons can close this dialog.
                alert.setCancelable(false);
                // "no" is placed in the positive slot. The empty listener is enough, since the
                // dialog dismisses itself after any button press.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // "yes" sits in the neutral slot and is the only button that sends anything.
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without SEND_SMS, the code requests it (request code 1) and returns
                        // without sending. The user has to tap the button again after granting.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // The null service centre falls back to the default. With no pending
                        // intents, this code never learns whether the message went out.
                        smsManager.sendTextMessage(number, null,de_massage, null, null);

                    }
                });
                alert.show();

            }
        });
        Button btnActivate = (Button) v.findViewById(R.id.btnaE10gbMonth) ;
        btnActivate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                // The activation dialog repeats the deactivation one, except for its layout.
                dealert.setView(R.layout.etisalat_active_layout) ;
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
                        smsManager.sendTextMessage(number, null,ac_massage, null, null);
                    }
                });
                dealert.show();
            }
        });
        // Returned unattached, for the fragment manager to insert into the container.
        return v  ;

    }

}
