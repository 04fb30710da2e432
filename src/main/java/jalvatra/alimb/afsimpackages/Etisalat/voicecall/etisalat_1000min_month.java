/*
 * Offers activate and deactivate buttons that each confirm with a dialog and then send a fixed SMS
 * to number. Activating sends ac_massage ("M200"), and deactivating sends de_massage ("PU M200").
 * The yes and no fields are loaded from resources in onCreateView and reused as button labels in
 * both dialogs. The SEND_SMS check runs on each "yes" tap, and the message goes out only when the
 * permission is already held.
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

public class etisalat_1000min_month extends Fragment {
    String yes ;
    String no ;
    /**
     * Activate text. The paired deactivate text in de_massage is this value with "PU " in front.
     */
    final String ac_massage = "M200";
    final String de_massage = "PU M200";
    final String number ="3378";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here because resources are reachable only once the fragment is attached. The
        // dialogs are built later, on click, and use these values then.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString((R.string.no));
        View v = inflater.inflate(R.layout.etisalat_1000min_month, container, false);
        final Button btnDeactivate = (Button) v.findViewById(R.id.btndE1000minMonth);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.etisalat_deactive_layout);
                // Not cancelable, so the dialog closes only through its buttons.
                alert.setCancelable(false);

                // "no" is placed in the positive slot. The empty listener is enough because
                // AlertDialog dismisses on any button press, so nothing is sent.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When SEND_SMS is missing, the runtime request (code 1) is shown and this
                        // click returns before sending. A second "yes" after granting performs the
                        // send.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // No sent or delivery PendingIntent is given, so there is no feedback on
                        // whether the SMS went out.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);
                    }
                });
                alert.show();
            }
        });
        final Button btnActivate = (Button) v.findViewById(R.id.btnaE1000minMonth);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the deactivate dialog, with the activate layout and ac_massage as
                // the text.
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
        // Not attached to container here, since inflate got attachToRoot false.
        return v;
    }
}
