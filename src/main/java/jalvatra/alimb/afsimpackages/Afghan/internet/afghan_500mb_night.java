/*
 * Builds the screen for one data package, with three buttons that each open a confirm dialog which
 * cannot be cancelled. Activate and deactivate send the fixed text ac_massage or de_massage to
 * number as an SMS. Check pack places a call to a USSD-style code through an ACTION_CALL intent.
 * onCreateView must run first, because it loads the yes/no labels that the dialogs read later and
 * wires all three listeners. Each action checks its runtime permission first; if the permission is
 * missing, it only asks for it and stops.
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

public class afghan_500mb_night extends Fragment {


    /**
     * These three strings are read only by the SMS handlers below: one recipient, with a different
     * body for activation and deactivation.
     */
    final String ac_massage = "N500MB";
    final String de_massage = "DN500MB";
    final String number = "151";

    /**
     * These are filled from string resources in onCreateView and read later when a dialog is
     * built, so they are unset until the view has been created.
     */
    String yes;
    String no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        View v = inflater.inflate(R.layout.afghan_500mb_night, container, false);


        //Deactivate
        Button btnDeactivate = (Button) v.findViewById(R.id.btndA500mbNight);
        // btnDeactivate holds R.id.btndA500mbNight and sends de_massage.
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            // Every click builds and shows a new dialog, and nothing is kept between clicks.
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.afghan_deactive_layout);
                // setCancelable(false) ignores the back key and taps outside the dialog, so it
                // closes only through one of its two buttons.
                alert.setCancelable(false);
                // The "no" label sits in the positive slot with an empty handler, so choosing it
                // just lets the dialog dismiss itself. The real work is on the neutral slot.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //cancel
                    }
                });

                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without SEND_SMS, the handler requests the permission with request code
                        // 1 and returns. Nothing is sent on this tap, and the user has to confirm
                        // again after granting.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // The null service centre means the device default is used. The two null
                        // PendingIntents mean no sent or delivery callback arrives, so a failed
                        // send goes unnoticed here.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);
                    }
                });
                alert.show();

            }
        });


        //Activate
        Button btnActivate=v.findViewById(R.id.btnaA500mbNight);
        // btnActivate holds R.id.btnaA500mbNight and sends ac_massage.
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
                        smsManager.sendTextMessage(number, null, ac_massage, null, null);
                    }
                });
                dealert.show();
            }
        });


        //check pack
        Button btncheck=v.findViewById(R.id.btnCHA500mbNight);
        // Checking uses a call rather than an SMS, so this path is gated on CALL_PHONE instead of
        // SEND_SMS.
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
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // Uri.parse keeps the text, so its string form is unchanged, and
                        // Uri.encode("#") gives %23. The result is tel:*477*25*4%23. The hash must
                        // be encoded because a bare # would begin a URI fragment and be cut from
                        // the dialed number.
                        String Uss = Uri.parse("tel:*477*25*4") + Uri.encode("#");
                        callIntent.setData(Uri.parse(Uss));
                        // ACTION_CALL dials at once, without the dialer's own confirmation, which
                        // is why the CALL_PHONE check above has to pass first.
                        startActivity(callIntent);
                    }
                });
                dealert.show();
            }
        });


        return v;
    }
}
