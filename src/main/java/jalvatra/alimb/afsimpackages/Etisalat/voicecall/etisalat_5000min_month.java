/*
 * Presents two buttons that send a fixed SMS to number once the user confirms in a dialog. The
 * activate button sends ac_massage ("5000"), and the deactivate button sends de_massage ("PU
 * 5000"). The yes and no labels are read from resources in onCreateView and shared by both
 * dialogs. Sending happens only when SEND_SMS is already granted at the moment "yes" is tapped; if
 * it is not, the permission is requested and nothing is sent on that tap.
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

public class etisalat_5000min_month extends Fragment {
    String yes ;
    String no ;
    /**
     * The activate code. de_massage is this same code with "PU " in front.
     */
    final String ac_massage = "5000";
    final String de_massage = "PU 5000";
    final String number ="3378";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resources are available here because the fragment is attached when its view is created.
        // The labels are read later, when a dialog is built on click.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString((R.string.no));
        View v = inflater.inflate(R.layout.etisalat_5000min_month, container, false);
        final Button btnDeactivate = (Button) v.findViewById(R.id.btndE5000minMonth);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.etisalat_deactive_layout);
                // Back presses and outside touches cannot close it, so the user has to choose "no"
                // or "yes".
                alert.setCancelable(false);

                // "no" sits in the positive slot with an empty listener. AlertDialog closes itself
                // after the click, so nothing is sent.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A missing SEND_SMS permission shows the system prompt with request code
                        // 1 and returns before sending. The user must press "yes" again after
                        // granting.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // Passing null for the sent and delivery intents leaves the fragment
                        // without any report of the result.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);
                    }
                });
                alert.show();
            }
        });
        final Button btnActivate = (Button) v.findViewById(R.id.btnaE5000minMonth);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the deactivate dialog, but it shows the activate layout and sends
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
        // Returned without attaching, since inflate got attachToRoot false.
        return v;
    }
}
