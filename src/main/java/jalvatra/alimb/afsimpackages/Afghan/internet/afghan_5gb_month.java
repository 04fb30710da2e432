/*
 * Shows the screen for one data package and turns three button presses into operator requests
 * after a yes/no confirmation. Activation and deactivation each send a fixed SMS body to number.
 * The check button dials a USSD-style code with an ACTION_CALL intent. The yes/no labels are
 * loaded in onCreateView before any listener can fire. Every action returns early, after
 * requesting the permission, when that permission is not yet granted.
 */
package jalvatra.alimb.afsimpackages.Afghan.internet;

import jalvatra.alimb.afsimpackages.R;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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

public class afghan_5gb_month extends Fragment {

    /**
     * The activation and deactivation bodies differ only by the leading D, and both go to the same
     * recipient.
     */
    final String ac_massage = "5GB";
    final String de_massage = "D5GB";
    final String number = "151";

    /**
     * These are set from resources at view creation and captured indirectly by the dialog
     * builders, which run only after that.
     */
    String yes;
    String no;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        View v = inflater.inflate(R.layout.afghan_5gb_month, container, false);


        //Deactivate
        Button btnDeactivate = (Button) v.findViewById(R.id.btndA5gbMonth);
        // btnDeactivate holds R.id.btndA5gbMonth and sends de_massage.
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            // A new dialog is built on each tap, and no state is carried between taps.
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.afghan_deactive_layout);
                // Because the dialog is not cancellable, the user must pick one of the two buttons
                // to close it.
                alert.setCancelable(false);
                // The positive slot carries the "no" label and does nothing, so the dialog simply
                // dismisses. Only the neutral "yes" button acts.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //cancel
                    }
                });

                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If SEND_SMS is missing, the code requests it (request code 1) and
                        // returns without sending. A second confirmation is needed once the
                        // permission is granted.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // With null delivery and sent intents, this call gives no feedback on
                        // whether the message went out.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);
                    }
                });
                alert.show();

            }
        });


        //Activate
        Button btnActivate=v.findViewById(R.id.btnaA5gbMonth);
        // btnActivate holds R.id.btnaA5gbMonth and sends ac_massage.
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert=new AlertDialog.Builder(getContext());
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
                        // This follows the same flow as deactivation; only ac_massage replaces
                        // de_massage as the body.
                        smsManager.sendTextMessage(number, null, ac_massage, null, null);
                    }
                });
                dealert.show();
            }
        });


        //check pack
        Button btncheck=v.findViewById(R.id.btnchA5gbMonth);
        btncheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert=new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.afghan_check_layout);
                dealert.setCancelable(false);
                dealert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dealert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The check path places a call, so it asks for CALL_PHONE rather than
                        // SEND_SMS.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // The string becomes tel:*477*6*4%23. Uri.encode turns # into %23 so the
                        // hash is not read as the start of a URI fragment and dropped.
                        String Uss = Uri.parse("tel:*477*6*4") + Uri.encode("#");
                        callIntent.setData(Uri.parse(Uss));
                        // ACTION_CALL starts the call immediately, with no dialer confirmation
                        // step, so it depends on the permission check above.
                        startActivity(callIntent);
                    }
                });
                dealert.show();
            }
        });

        return v;
    }
}
