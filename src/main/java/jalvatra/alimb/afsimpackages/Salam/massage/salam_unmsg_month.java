/*
 * Shows two buttons, activate and deactivate. Each asks for confirmation in a dialog and then
 * sends a fixed SMS body to the recipient in number. Both paths share the fields and run the same
 * permission check before SmsManager sends the text.
 */
package jalvatra.alimb.afsimpackages.Salam.massage;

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

public class salam_unmsg_month extends Fragment {
    /**
     * The body sent depends only on which button opened the dialog; the recipient is the same for
     * both.
     */
    final String ac_massage = "A UMS";
    final String de_massage = "D UMS";
    final String number = "740";
    /**
     * These stay null until onCreateView resolves them from string resources, and every dialog
     * built afterwards uses them as button labels.
     */
    String yes;
    String no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        View v = inflater.inflate(R.layout.salam_unmsg_month, container, false);
        Button btnDeactivate = v.findViewById(R.id.btndSunmsgMonth);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new builder is made on every click, so each tap shows a fresh dialog with its
                // own listeners.
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.afghan_deactive_layout);
                // Only the dialog's buttons can close it, because cancellation is turned off.
                alert.setCancelable(false);
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // Only this neutral button, labelled yes, leads to a send. The positive button,
                // labelled no, just closes the dialog.
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            // This asks the activity to request SEND_SMS with request code 1. The
                            // early return means the message is not sent during this tap.
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // The default SmsManager sends the text once, with no service-centre
                        // override and no callbacks for sent or delivered status.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);
                    }
                });
                alert.show();

            }
        });
        // Wired the same way as the deactivate button above; only the layout and the message body
        // differ.
        Button btnActivate = v.findViewById(R.id.btnaSunmsgMonth);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.afghan_active_layout);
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
                        // The activation branch ends by sending ac_massage to the same recipient.
                        smsManager.sendTextMessage(number, null, ac_massage, null, null);
                    }
                });
                dealert.show();
            }
        });
        // Both click listeners are attached before the view becomes the fragment's content.
        return v;
    }
}
