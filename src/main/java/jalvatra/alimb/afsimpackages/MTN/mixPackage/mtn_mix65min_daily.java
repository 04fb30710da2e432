/*
 * Shows a screen with two buttons, each opening a confirmation dialog that, on confirmation, sends
 * a one-word SMS to 247. Activation sends ac_massage ("2") and deactivation sends de_massage
 * ("U"). onCreateView sets the yes/no label fields, inflates the layout and installs both click
 * listeners, which create their dialogs from those labels on each tap. Each send is gated on the
 * SEND_SMS runtime permission.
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

public class mtn_mix65min_daily extends Fragment {
    String yes, no;
    /**
     * Activation body; activation and deactivation differ only in this text and the dialog layout.
     */
    final String ac_massage="2";
    final String  de_massage="U";
    final String number = "247";
    public mtn_mix65min_daily() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the listeners are attached, so every dialog built later gets its button
        // labels.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        View v = inflater.inflate(R.layout.mtn_mix65min_daily, container, false);

        Button btnDeactivate = v.findViewById(R.id.btndMmix65minDaily);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog per tap; with setCancelable(false) below, back and outside touches
                // cannot close it.
                AlertDialog.Builder alert= new AlertDialog.Builder(getContext());

                alert.setView(R.layout.mtn_deactive_layout);

                alert.setCancelable(false);
                // The positive button holds the "no" label and an empty listener, so tapping it
                // only dismisses the dialog.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Missing SEND_SMS leads to a request with code 1 and an immediate return;
                        // the user has to tap and confirm again once it is granted.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // A null service centre uses the default; null sent and delivery intents
                        // leave failures unreported.
                        smsManager.sendTextMessage("247", null, de_massage, null, null);
                    }
                });
                alert.show();
            }
        });


        // Same flow as deactivation, with the active layout and ac_massage.
        Button btnActivate = v.findViewById(R.id.btnaMmix65minDaily);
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
                        // Repeats the permission gate, so activation also sends nothing until
                        // SEND_SMS is granted.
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
