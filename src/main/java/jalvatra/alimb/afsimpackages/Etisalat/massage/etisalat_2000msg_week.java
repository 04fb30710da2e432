/*
 * Gives two buttons that send a fixed SMS to number after a confirmation dialog. Activating sends
 * ac_massage ("BWS"), and deactivating sends de_massage ("PU BWS"). The yes and no labels are
 * loaded when the view is created and shared by both dialogs. The "yes" handler checks SEND_SMS on
 * every tap and sends only when it is already granted.
 */
package jalvatra.alimb.afsimpackages.Etisalat.massage;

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

public class etisalat_2000msg_week extends Fragment {
    String yes ;
    String no ;
    /**
     * The activate code. The deactivate code is the same string with "PU " in front, and both go
     * to the same number.
     */
    final String ac_massage = "BWS";
    final String de_massage = "PU BWS";
    final String number ="3378";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Filled on each view creation. The listeners below read these fields when a dialog is
        // built, so the labels are set by then.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString((R.string.no));
        View v = inflater.inflate(R.layout.etisalat_2000msg_week, container,false);
        final Button btnDeactivate = (Button) v.findViewById(R.id.btndEmsgWeek);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.etisalat_deactive_layout);
                // Not cancelable, so the dialog stays open until one of its two buttons is
                // pressed.
                alert.setCancelable(false);

                // The "no" label sits in the positive slot. Its empty listener works because
                // AlertDialog closes itself after the click, so nothing is sent.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A missing permission triggers the runtime prompt (request code 1) and
                        // ends this click without sending. After granting, the user must press
                        // "yes" again.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // Passing null for both PendingIntents means send failures and delivery
                        // are not reported back to this fragment.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);
                    }
                });
                alert.show();
            }
        });
        final Button btnActivate = (Button) v.findViewById(R.id.btnaEmsgWeek);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the deactivate dialog but uses the activate layout and sends ac_massage.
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
        // The view was inflated with attachToRoot false, so the fragment system, not this method,
        // adds it to container.
        return v;
    }
}
