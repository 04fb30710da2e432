/*
 * Shows a screen with an activate and a deactivate button, each opening a confirmation dialog
 * that, when confirmed, sends a one-word SMS to 247. Activation sends ac_massage ("1") and
 * deactivation sends de_massage ("U"). onCreateView inflates the layout, stores the localized
 * yes/no labels in fields and attaches both click listeners, which read those fields when they
 * build their dialogs. Any send first checks the SEND_SMS runtime permission. The
 * configuration-change override only passes the call up to Fragment.
 */
package jalvatra.alimb.afsimpackages.MTN.mixPackage;

import jalvatra.alimb.afsimpackages.R;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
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

public class mtn_mix120min_daily extends Fragment {
    String yes, no;
    /**
     * Activation body; only this text and the dialog layout set the two paths apart.
     */
    final String ac_massage="1";
    final String  de_massage="U";
    final String number = "247";
    public mtn_mix120min_daily() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The labels are loaded before the listeners exist, so every dialog built later gets
        // non-null button text.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        View v = inflater.inflate(R.layout.mtn_mix120min_daily, container, false);


        Button btnDeactivate = v.findViewById(R.id.btndMmix120minDaily);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Built anew on each tap; setCancelable(false) blocks back and outside touches, so
                // the dialog closes only through one of its two buttons.
                AlertDialog.Builder alert= new AlertDialog.Builder(getContext());
                alert.setView(R.layout.mtn_deactive_layout);

                alert.setCancelable(false);
                // The "no" label sits on the positive button with an empty listener; tapping it
                // just dismisses the dialog.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If SEND_SMS is missing, it is requested with code 1 and the handler
                        // returns without sending; after granting, the user must tap and confirm
                        // again.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // Null service centre selects the default one; null sent and delivery
                        // intents mean the outcome is never reported back to this fragment.
                        smsManager.sendTextMessage("247", null, de_massage, null, null);
                    }
                });
                alert.show();

            }
        });

        // Mirrors the deactivate flow, using the active layout and ac_massage.
        Button btnActivate = v.findViewById(R.id.btnaMmix120minDaily);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert= new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.mtn_active_layout);
                dealert.setCancelable(false);
                dealert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dealert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Same permission gate as deactivation: missing SEND_SMS means a request
                        // and no message on this tap.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        smsManager.sendTextMessage("247", null, ac_massage, null, null);
                    }
                });
                dealert.show();
            }
        });


        return v;
    }


    /**
     * Only calls the Fragment implementation; no view or field here is updated for the new
     * configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
