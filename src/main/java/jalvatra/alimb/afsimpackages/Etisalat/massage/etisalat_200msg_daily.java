/*
 * Builds a fragment whose two buttons each open a confirmation dialog that sends one fixed SMS to
 * number. The activate side sends ac_massage ("BDS"), and the deactivate side sends de_massage
 * ("PU BDS"). Both dialogs share the "yes" and "no" labels read during onCreateView. A send takes
 * place only when SEND_SMS is already granted at the moment "yes" is pressed; otherwise the
 * permission is requested and the tap does nothing more.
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

public class etisalat_200msg_daily extends Fragment {
    String yes ;
    String no ;
    /**
     * Sent by the activate dialog. The deactivate text is this value with "PU " in front.
     */
    final String ac_massage = "BDS";
    final String de_massage = "PU BDS";
    final String number ="3378";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        yes = getResources().getString(R.string.yes);
        // Both labels come from string resources at view creation, which needs the fragment
        // attached to a context.
        no = getResources().getString((R.string.no));
        View v = inflater.inflate(R.layout.etisalat_200msg_daily, container, false);
        final Button btnDeactivate = (Button) v.findViewById(R.id.btndEmsgDaily);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.etisalat_deactive_layout);
                // With cancelable off, back or an outside tap will not close it. Only "no" or
                // "yes" does.
                alert.setCancelable(false);

                // An empty listener for "no" still closes the dialog, since AlertDialog dismisses
                // after a button click, so cancelling sends nothing.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If SEND_SMS is not granted, the system prompt is shown with request code
                        // 1 and this click returns without sending. The user has to confirm again
                        // once granted.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // With null sent and delivery intents, the fragment gets no report of
                        // success or failure.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);
                    }
                });
                alert.show();
            }
        });
        final Button btnActivate = (Button) v.findViewById(R.id.btnaEmsgDaily);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.etisalat_active_layout);
                dealert.setCancelable(false);
                dealert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                // Same permission check and send as the deactivate dialog, but the text is
                // ac_massage.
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
        // Inflated with attachToRoot false, so the caller adds the view to container.
        return v;
    }
}
