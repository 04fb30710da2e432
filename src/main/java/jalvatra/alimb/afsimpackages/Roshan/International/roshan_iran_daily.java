/*
 * Builds a fragment view whose two buttons each open a confirmation dialog that back presses and
 * outside touches cannot close. Only the dialog's "yes" button sends an SMS code to a fixed number
 * through the default SmsManager. The yes and no labels are read into fields in onCreateView, and
 * the click listeners read those fields each time they build a dialog. Sending requires the
 * SEND_SMS permission: if it is missing, the permission is requested and that confirmation sends
 * nothing, so the user has to confirm again after granting it.
 */
package jalvatra.alimb.afsimpackages.Roshan.International;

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

/**
 * Two buttons, each asking for confirmation before sending a fixed SMS to the same number.
 * btnDeactivate shows the deactivation layout and sends de_massage; btnActivate shows the
 * activation layout and sends ac_massage.
 */
public class roshan_iran_daily extends Fragment {
    /**
     * Localized dialog button labels. They are filled on every onCreateView call, before any
     * listener can run, because the listeners exist only once the view is inflated.
     */
    String yes;
    String no;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment after a
     * configuration change or process restart.
     */
    public roshan_iran_daily() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);

        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View v = inflater.inflate(R.layout.roshan_iran_daily, container, false);

        Button btnDeactivate = (Button) v.findViewById(R.id.btndRiranDaily);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.roshan_deactive_layout);
                alert.setCancelable(false);
                // The "no" label sits in the positive slot with an empty listener, so pressing it
                // only closes the dialog. Because the dialog is not cancelable, this button and
                // "yes" are the only ways out.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                // The neutral slot carries "yes" and is the only path that sends a message.
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String number = "555";
                        final String de_massage = "D981";

                        // Checked at confirm time, not at view creation, because the user can
                        // revoke the permission in settings at any time. Request code 1 is
                        // delivered to the host activity's permission-result callback.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // A null service-center address uses the default SMSC, and with null sent
                        // and delivery intents no success or failure report comes back.
                        smsManager.sendTextMessage(number, null, de_massage,null,null);
                    }
                });
                alert.show();
            }
        });

        // Same confirm-then-send flow as the deactivate button, but with the activation layout and
        // the activation code.
        Button btnActivate = (Button) v.findViewById(R.id.btnaRiranDaily);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.roshan_active_layout);
                dealert.setCancelable(false);
                dealert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                dealert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final String number = "555";
                                final String ac_massage = "981";

                                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                                    return;
                                }
                                SmsManager smsManager = SmsManager.getDefault();
                                smsManager.sendTextMessage(number, null, ac_massage,null,null);
                            }
                        });
                dealert.show();
            }
        });
        return v;

    }



}
