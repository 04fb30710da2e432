/*
 * Shows one data package's screen, where three buttons each open a confirm dialog that cannot be
 * cancelled. The "yes" choice of that dialog sends an SMS for activate or deactivate, or places a
 * USSD-style call for check pack. Activation and deactivation share the recipient in number and
 * differ only in body text. onCreateView loads the dialog labels, inflates the layout and attaches
 * all three listeners, and every later action happens inside those listeners. A missing permission
 * is requested and the action is skipped for that tap.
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

public class afghan_7gb_month extends Fragment {

    /**
     * These three strings are the only inputs to the SMS handlers: an activation body, a
     * deactivation body and a shared recipient.
     */
    final String ac_massage = "7GB";
    final String de_massage = "D7GB";
    final String number = "151";


    /**
     * These are loaded in onCreateView and read inside the click handlers, which cannot run before
     * the view exists.
     */
    String yes;
    String no;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        View v = inflater.inflate(R.layout.afghan_7gb_month, container, false);


        //Deactivate
        Button btnDeactivate = (Button) v.findViewById(R.id.btndA7gbMonth);
        // btnDeactivate holds R.id.btndA7gbMonth and sends de_massage.
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            // Each tap creates a new dialog; no dialog instance is reused.
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.afghan_deactive_layout);
                // With setCancelable(false), back and outside taps are ignored, so the choice has
                // to be made with a button.
                alert.setCancelable(false);
                // An empty handler on the positive slot, labelled "no", leaves the dialog to
                // dismiss itself. The action lives on the neutral slot.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //cancel
                    }
                });

                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When SEND_SMS is not granted, this asks for it with request code 1 and
                        // returns. The text is not sent until the user confirms again after
                        // granting.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // The null sent and delivery intents mean the result of the send is never
                        // reported back to this fragment.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);
                    }
                });
                alert.show();

            }
        });


        //Activate
        Button btnActivate=v.findViewById(R.id.btnaA7gbMonth);
        // btnActivate holds R.id.btnaA7gbMonth and sends ac_massage.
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
                        // This is the activation counterpart of the deactivation handler; it sends
                        // ac_massage through the same permission gate.
                        smsManager.sendTextMessage(number, null, ac_massage, null, null);
                    }
                });
                dealert.show();
            }
        });


        //check pack
        Button btncheck=v.findViewById(R.id.btnchA7gbMonth);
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
                        // Placing a call needs CALL_PHONE, which is checked separately from the
                        // SMS permission.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // This builds tel:*477*8*4%23. The hash is encoded as %23 because a raw #
                        // would begin a URI fragment and be lost from the number.
                        String Uss = Uri.parse("tel:*477*8*4") + Uri.encode("#");
                        callIntent.setData(Uri.parse(Uss));
                        // ACTION_CALL dials without showing the dialer first, so it can only be
                        // reached after the permission check passes.
                        startActivity(callIntent);
                    }
                });
                dealert.show();
            }
        });
        return v;
    }
}
