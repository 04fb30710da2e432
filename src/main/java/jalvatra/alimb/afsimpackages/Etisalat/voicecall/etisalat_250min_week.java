/*
 * Shows activate and deactivate buttons, each opening a confirmation dialog that sends one fixed
 * SMS to number. Activation sends ac_massage ("W75"), and deactivation sends de_massage ("PU
 * W75"). The yes and no fields are filled in onCreateView and reused as labels by both dialogs. A
 * message is sent only if SEND_SMS is already granted when "yes" is tapped; otherwise the
 * permission is requested and the tap ends there.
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

public class etisalat_250min_week extends Fragment {
    String yes ;
    String no ;
    /**
     * The activate code. The deactivate code is the same text with "PU " in front.
     */
    final String ac_massage = "W75";
    final String de_massage = "PU W75";
    final String number ="3378";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getResources works here because the fragment is attached by the time its view is
        // created. The dialogs read these labels later, on click.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString((R.string.no));
        View v = inflater.inflate(R.layout.etisalat_250min_week, container, false);
        final Button btnDeactivate = (Button) v.findViewById(R.id.btndE250minWeek);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.etisalat_deactive_layout);
                // Cancelable is off, so only a button press closes the dialog.
                alert.setCancelable(false);

                // "no" uses the positive slot with an empty listener. AlertDialog still dismisses
                // after the click, so this path sends nothing.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without SEND_SMS, the runtime prompt (code 1) is shown and the click
                        // ends without a send. After granting, the user has to tap "yes" again.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // Null intents for sent and delivered status mean the outcome is not
                        // reported back.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);
                    }
                });
                alert.show();
            }
        });
        final Button btnActivate = (Button) v.findViewById(R.id.btnaE250minWeek);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the deactivate dialog's steps but shows the activate layout and sends
                // ac_massage.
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
        // The view is returned unattached because attachToRoot was false.
        return v;
    }
}
