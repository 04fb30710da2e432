/*
 * Shows two buttons that each open a confirmation dialog which cannot be cancelled; confirming
 * with "yes" sends one fixed SMS to a single short code. The deactivate button sends de_massage
 * and the activate button sends ac_massage, both to number. The yes/no labels are loaded into
 * fields in onCreateView before any listener that reads them can run. Sending needs the SEND_SMS
 * runtime permission; without it, the tap only requests the permission.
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

public class etisalat1gb_month extends Fragment {
    /**
     * Text sent when activation is confirmed; de_massage is this same text with "PU " in front of
     * it.
     */
    final String ac_massage = "A1";
    final String de_massage = "PU A1";
    /**
     * Destination address shared by both messages.
     */
    final String number = "3378";
    String yes ;
    String no ;

    /**
     * The framework recreates fragments through a public no-argument constructor, so one must
     * exist.
     */
    public etisalat1gb_month() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The labels are loaded here and not in field initializers, because getResources() needs
        // the fragment to be attached, and it is attached by the time onCreateView runs.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        View v =  inflater.inflate(R.layout.etisalat1gb_month, container, false);
        Button btnDeactivate = (Button) v.findViewById(R.id.btndE1gbMonth) ;
        btnDeactivate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.etisalat_deactive_layout) ;
                // The back key and touches outside the dialog cannot close it, so the user has to
                // pick one of the two buttons.
                alert.setCancelable(false);
                // The positive slot carries the "no" label. Its empty listener still closes the
                // dialog, because AlertDialog buttons dismiss the dialog after their listener
                // runs.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If SEND_SMS is not granted, the code asks for it with request code 1 and
                        // returns. This tap sends nothing, so the user has to confirm again.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // A null service-centre address uses the default one. The null sent and
                        // delivery intents mean no send or delivery result comes back to this
                        // code.
                        smsManager.sendTextMessage(number, null,de_massage, null, null);

                    }
                });
                alert.show();

            }
        });
        // Follows the same dialog flow as the deactivate button, but uses the activation layout
        // and ac_massage.
        Button btnActivate = (Button) v.findViewById(R.id.btnaE1gbMonth) ;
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
        // Inflated without attaching, so the fragment manager places it in the container.
        return v  ;

    }



}
