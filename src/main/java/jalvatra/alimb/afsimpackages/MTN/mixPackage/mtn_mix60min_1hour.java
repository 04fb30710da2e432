/*
 * Shows a screen with activate and deactivate buttons, each opening a confirmation dialog that,
 * when confirmed, sends a single-token SMS to 247. Activation sends ac_massage ("6") and
 * deactivation sends de_massage ("U"). onCreateView fills the yes/no label fields, inflates the
 * layout and hooks up both listeners, which build their dialogs from those fields. Each send is
 * preceded by a SEND_SMS runtime permission check.
 */
package jalvatra.alimb.afsimpackages.MTN.mixPackage;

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

public class mtn_mix60min_1hour extends Fragment {
    String yes, no;
    /**
     * Activation body; the deactivate path sends de_massage to the same code.
     */
    final String ac_massage = "6";
    final String de_massage = "U";
    final String number = "247";

    public mtn_mix60min_1hour() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment is attached by this point, so getResources works; these labels become the
        // dialog button texts.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        View v = inflater.inflate(R.layout.mtn_mix60min_1hour, container, false);


        Button btnDeactivate = v.findViewById(R.id.btndMmix60minHourly);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // One dialog per tap; because it is non-cancellable, it closes only through its
                // two buttons.
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.mtn_deactive_layout);
                alert.setCancelable(false);
                // The positive button shows the "no" label and does nothing beyond the dismissal
                // every AlertDialog button performs.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If SEND_SMS is not granted, it is requested with code 1 and the handler
                        // exits; no SMS goes out until the user confirms again after granting.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // Null service centre uses the default one; without sent or delivery
                        // intents the result of the send is never observed.
                        smsManager.sendTextMessage("247", null, de_massage, null, null);
                    }
                });
                alert.show();


            }
        });

        // Identical flow to deactivation, except for the active layout and ac_massage.
        Button btnActivate = v.findViewById(R.id.btnaMmix60minHourly);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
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
                        // Same permission gate as the deactivate confirmation.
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

}
