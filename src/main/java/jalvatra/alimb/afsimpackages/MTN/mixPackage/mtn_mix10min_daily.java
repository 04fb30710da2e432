/*
 * Shows a screen with an activate and a deactivate button, each opening a confirmation dialog
 * that, when confirmed, sends a one-word SMS to the short code 247. Activation sends ac_massage
 * ("7") and deactivation sends de_massage ("U"). onCreateView inflates the layout, loads the
 * yes/no labels into fields and wires both click listeners. The dialogs read those label fields
 * when they are built, so the fields must be set before any tap. Sending only happens once the
 * SEND_SMS runtime permission is granted.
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

public class mtn_mix10min_daily extends Fragment {
    String yes, no;
    /**
     * Body of the activation text; the two paths differ only in this body and the dialog layout.
     */
    final String ac_massage="7";
    final String  de_massage="U";
    final String number = "247";
    public mtn_mix10min_daily() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here, once the fragment is attached, so getResources has a context; the dialog
        // builders below use these fields on each tap.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        View v = inflater.inflate(R.layout.mtn_mix10min_daily, container, false);

        Button btnDeactivate = v.findViewById(R.id.btndMmix10minDaily);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built on every tap, with a fixed layout as its body;
                // setCancelable(false) blocks back and outside touches, so the user must pick a
                // button.
                AlertDialog.Builder alert= new AlertDialog.Builder(getContext());
                alert.setView(R.layout.mtn_deactive_layout);
                alert.setCancelable(false);
                // The positive slot carries the "no" label and has an empty listener, so tapping
                // it only dismisses the dialog, as AlertDialog does for any button.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without SEND_SMS this asks for it with request code 1 and returns, so
                        // nothing is sent on this tap; the user has to open the dialog and confirm
                        // again after granting.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // A null service centre means the default one is used, and null sent and
                        // delivery intents mean no result comes back, so a failed send is not
                        // reported here.
                        smsManager.sendTextMessage("247", null, de_massage, null, null);
                    }
                });
                alert.show();
            }
        });

       // Same flow as deactivation, but with the active layout and ac_massage as the body.
       Button btnActivate = v.findViewById(R.id.btnaMmix10minDaily);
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
