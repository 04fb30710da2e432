/*
 * A fragment offering an activate button and a deactivate button, each guarded by a confirmation
 * dialog that cannot be cancelled. Confirming sends one constant text, ac_massage or de_massage,
 * to number through the default SmsManager. The yes and no strings are loaded from resources as
 * the view is created and label the buttons of both dialogs.
 */
package jalvatra.alimb.afsimpackages.Etisalat.international;

import jalvatra.alimb.afsimpackages.R;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class etisalat_25min_interna_weekly extends Fragment {
    /**
     * These constants are the exact message bodies and destination; the fragment applies no
     * formatting to them.
     */
    final String ac_massage = "W25";
    final String de_massage = "PU W25";
    final String number = "3378";
    String yes, no;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loaded on each view creation so the labels follow the current resource configuration.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        View v = inflater.inflate(R.layout.etisalat_25min_interna_weekly, container, false);
        Button btnDeactivate = (Button) v.findViewById(R.id.btndE25minInterWeekly);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                // The body is inflated from the deactivate layout; because the dialog is not
                // cancellable, only the two buttons dismiss it.
                alert.setView(R.layout.etisalat_deactive_layout);
                alert.setCancelable(false);
                // The no label sits in the positive slot with an empty listener, so choosing it
                // just closes the dialog without sending.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // The yes label sits in the neutral slot, and this listener is the only one here
                // that sends.
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If SEND_SMS is not yet granted, the permission is requested with code 1
                        // and the handler returns; nothing is queued, so the user must tap through
                        // the dialog again once it is granted.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // The text goes out with null sent and delivery intents, so this fragment
                        // learns nothing about whether it arrived.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);
                    }
                });
                alert.show();
            }
        });
        Button btnActivate = (Button) v.findViewById(R.id.btnaE25minInterWeekly);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the deactivate dialog with the active layout, sending ac_massage
                // instead.
                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.etisalat_active_layout);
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
                        smsManager.sendTextMessage(number, null, ac_massage, null, null);

                    }
                });
                dealert.show();

            }
        });

        return v;
    }
}
