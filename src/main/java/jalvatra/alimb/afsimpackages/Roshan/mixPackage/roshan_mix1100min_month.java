/*
 * Lets the user activate or deactivate with two buttons that each open a confirmation dialog that
 * can't be cancelled. Confirming sends the fixed text "220" or "D220" to the fixed number through
 * the default SmsManager. The localized yes and no labels are read once when the view is built,
 * and all four dialog listeners share them. The confirm path checks SEND_SMS first and only
 * requests it when it is missing.
 */
package jalvatra.alimb.afsimpackages.Roshan.mixPackage;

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

public class roshan_mix1100min_month extends Fragment {
    final String ac_massage = "220";
    final String de_massage = "D220";
    /**
     * Destination address for both the "220" and "D220" texts.
     */
    final String number = "555";
    String yes;
    /**
     * Loaded in onCreateView rather than in a field initializer, since getResources() needs the
     * fragment attached. The dialogs read these labels each time they are built.
     */
    String no;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        // attachToRoot is false; the fragment manager attaches the returned view to container.
        View v = inflater.inflate(R.layout.roshan_mix1100min_month, container, false);

        // This button sends de_massage, under roshan_deactive_layout.
        Button btnDeactivate = (Button) v.findViewById(R.id.btndRmix1100minMonth);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.roshan_deactive_layout);
                // The dialog can't be dismissed by back press or outside tap, only by one of its
                // buttons.
                alert.setCancelable(false);
                // The "no" label is placed on the positive button, and its empty listener just
                // closes the dialog.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When SEND_SMS is missing, the code-1 request is answered to the host
                        // activity and this tap returns without sending. A second tap and confirm
                        // are needed after the permission is granted.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        final SmsManager smsManager = SmsManager.getDefault();
                        // The default service center is used, and the null sent and delivery
                        // intents give no callback, so a failed send goes unreported here.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);
                    }
                });

                alert.show();
            }
        });

        // This button sends ac_massage, under roshan_active_layout.
        Button btnActivate = (Button) v.findViewById(R.id.btnaRmix1100minMonth);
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
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        final SmsManager smsManager = SmsManager.getDefault();
                        // Sends ac_massage after the same permission guard as the deactivate
                        // confirm.
                        smsManager.sendTextMessage(number, null, ac_massage, null, null);
                    }
                });

                dealert.show();
            }
        });

        return v;}
}
