/*
 * Puts two buttons on screen that send a fixed SMS to number after the user confirms in a dialog.
 * The activate button sends ac_massage ("700"), and the deactivate button sends de_massage ("PU
 * 700"). The labels read in onCreateView are shared by both dialogs. The "yes" handler checks
 * SEND_SMS each time and sends only when it is granted; otherwise it asks for the permission and
 * stops.
 */
package jalvatra.alimb.afsimpackages.Etisalat.voicecall;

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

public class etisalat_150min_daily extends Fragment{
    String yes ;
    String no ;
    /**
     * Text for activation. de_massage adds the "PU " prefix to this same code for deactivation.
     */
    final String ac_massage = "700";
    final String de_massage = "PU 700";
    final String number ="3378";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loaded at view creation, when the fragment has a context. The click listeners read these
        // fields when each dialog is built.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString((R.string.no));
        View v = inflater.inflate(R.layout.etisalat_150min_daily, container, false);
        final Button btnDeactivate = (Button) v.findViewById(R.id.btndE150minDaily);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.etisalat_deactive_layout);
                // Back and outside taps will not close it, which forces a choice between "no" and
                // "yes".
                alert.setCancelable(false);

                // The positive slot carries "no" with an empty body. AlertDialog dismisses after
                // the click, so the effect is to cancel without sending.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Missing SEND_SMS leads to the permission prompt with request code 1 and
                        // an early return. Nothing is sent on this tap, and the user must confirm
                        // again once granted.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // Both PendingIntents are null, so this fragment never learns whether the
                        // send or the delivery succeeded.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);
                    }
                });
                alert.show();
            }
        });
        final Button btnActivate = (Button) v.findViewById(R.id.btnaE150minDaily);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same structure as the deactivate dialog, but it uses the activate layout and
                // sends ac_massage.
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
        // Returned unattached, because inflate was told not to attach it to container.
        return v;
    }
}
