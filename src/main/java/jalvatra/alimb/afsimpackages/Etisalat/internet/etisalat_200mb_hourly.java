/*
 * Provides activate and deactivate buttons that each show a confirmation dialog which cannot be
 * cancelled. On "yes", a fixed SMS goes to one short code: ac_massage to activate, de_massage to
 * deactivate. The labels yes and no are set in onCreateView before the listeners that use them are
 * created. Each send checks the SEND_SMS permission first and, without it, requests the permission
 * and sends nothing.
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

public class etisalat_200mb_hourly extends Fragment {
    /**
     * Activation body; the deactivation body is "PU " plus this value.
     */
    final String ac_massage = "HL";
    final String de_massage = "PU HL";
    /**
     * Destination used by both sends.
     */
    final String number = "3378";
    String yes ;
    String no   ;

    /**
     * Fragments must offer a public no-argument constructor so they can be recreated.
     */
    public etisalat_200mb_hourly() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resource lookup is deferred to here because it needs the fragment to be attached.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);

        final View v =  inflater.inflate(R.layout.etisalat_200mb_hourly, container, false);
        Button btnDeactivate = (Button) v.findViewById(R.id.btndE200mb_hourly) ;
        btnDeactivate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.etisalat_deactive_layout) ;
                // No cancel by back key or outside touch, so only the buttons close the dialog.
                alert.setCancelable(false);
                // The positive slot holds "no". The dialog dismisses itself after this empty
                // listener runs.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // The neutral "yes" button is the one that sends.
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If the permission is absent, the code requests SEND_SMS with code 1 and
                        // returns. This tap sends nothing, and the user has to confirm again.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // The null service-centre address selects the default. The null intents
                        // leave the send unreported.
                        smsManager.sendTextMessage(number, null,de_massage, null, null);

                    }
                });
                alert.show();

            }
        });
        // Same flow as deactivation, but with the activation layout and ac_massage.
        Button btnActivate = (Button) v.findViewById(R.id.btnaE200mb_hourly) ;
        btnActivate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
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
        // Not yet attached; the fragment manager adds it to container.
        return v  ;

    }
}
