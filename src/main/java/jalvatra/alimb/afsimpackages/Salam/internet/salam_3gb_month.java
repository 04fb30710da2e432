/*
 * Sends a fixed SMS to number to turn one data bundle on or off once the user confirms. Each of
 * the two buttons wired in onCreateView opens a freshly built dialog labelled with the stored yes
 * and no strings. Yes checks SEND_SMS, requests it if missing, and otherwise hands the body to the
 * default SmsManager; no only closes the dialog.
 */
package jalvatra.alimb.afsimpackages.Salam.internet;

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

public class salam_3gb_month extends Fragment {
    /**
     * Confirming activation sends "A 3GB" and confirming deactivation sends "D 3GB", both to
     * "740".
     */
    final String ac_massage ="A 3GB", de_massage = "D 3GB", number = "740";
    /**
     * Set in onCreateView from string resources; the dialogs read them at click time.
     */
    String no , yes;
    public salam_3gb_month() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        View v = inflater.inflate(R.layout.salam_3gb_month, container, false);
        // This id must name a Button in the inflated layout, or the next line fails on null.
        Button btnDeactivate = (Button) v.findViewById(R.id.btndS3gbMonth);

        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.afghan_deactive_layout);
                // Cancelling is off, so only no or yes closes the dialog.
                alert.setCancelable(false);
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Checked on every confirmation because the grant can be revoked while the
                        // fragment is shown.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            // Ends the tap without sending; a yes tap after granting is needed to
                            // send.
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // No PendingIntents are passed, so delivery and failure go unreported to
                        // this code.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);
                    }
                });
                alert.show();
            }
        });
        // Activate button: same steps, with the active layout and ac_massage.
        Button btnActivate = (Button) v.findViewById(R.id.btnaS3gbMonth);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.afghan_active_layout);
                dealert.setCancelable(false);
                // Empty handler on the positive slot: no dismisses the dialog and does nothing
                // else.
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
                        // With permission granted, this sends "A 3GB" to "740".
                        smsManager.sendTextMessage(number, null, ac_massage, null, null);
                    }
                });
                dealert.show();
            }
        });
        return v;
    }
}
