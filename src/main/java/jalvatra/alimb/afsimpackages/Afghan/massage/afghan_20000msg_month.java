/*
 * Shows one messaging package's screen, where all three buttons (deactivate, activate and check)
 * act by placing a call to a USSD-style code. No button here sends an SMS. Each button opens a
 * confirm dialog that cannot be cancelled. Its neutral "yes" button checks CALL_PHONE, then starts
 * an ACTION_CALL intent with a tel: URI whose final # is percent-encoded. The codes share one
 * prefix and differ in the last digit per action. onCreateView loads the dialog labels before
 * wiring the listeners that read them.
 */
package jalvatra.alimb.afsimpackages.Afghan.massage;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class afghan_20000msg_month extends Fragment {

    /**
     * These are set from string resources in onCreateView and used by every dialog this fragment
     * builds.
     */
    String yes;
    String no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        View v = inflater.inflate(R.layout.afghan_20000msg_month, container, false);





        //Deactivate
        Button btnDeactivate = (Button) v.findViewById(R.id.btndA20000msgMonth);
        // btnDeactivate holds R.id.btndA20000msgMonth and dials the *369*2 code.
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            // A new dialog is built on each tap.
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.afghan_deactive_layout);
                // Because the dialog cannot be cancelled, back and outside taps do nothing; one of
                // the two buttons must be pressed.
                alert.setCancelable(false);
                // The "no" label is placed in the positive slot with an empty handler, so it only
                // dismisses the dialog.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //cancel
                    }
                });

                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // If CALL_PHONE is missing, this requests it with request code 1 and
                        // returns. The call is not placed on this tap and needs a fresh
                        // confirmation after granting.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // This yields tel:*369*2%23, because Uri.parse keeps the text and
                        // Uri.encode("#") gives %23. Encoding stops the # from being taken as a
                        // URI fragment marker and dropped.
                        String Uss = Uri.parse("tel:*369*2") + Uri.encode("#");
                        callIntent.setData(Uri.parse(Uss));
                        // ACTION_CALL dials at once with no dialer confirmation, so it relies on
                        // the permission gate above.
                        startActivity(callIntent);
                    }
                });
                alert.show();

            }
        });


        //Activate
        Button btnActivate=v.findViewById(R.id.btnaA20000msgMonth);
        // btnActivate holds R.id.btnaA20000msgMonth and dials *369*1.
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
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // Activation differs from deactivation only in the last digit of the code,
                        // giving tel:*369*1%23.
                        String Uss = Uri.parse("tel:*369*1") + Uri.encode("#");
                        callIntent.setData(Uri.parse(Uss));
                        startActivity(callIntent);
                    }
                });
                dealert.show();
            }
        });

        //check pack
        Button btncheck=v.findViewById(R.id.btnchA20000msgMonth);
        // The check button follows the same confirm, permission and call flow as the other two.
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
                        // The check code is tel:*369*4%23 after encoding the hash.
                        String Uss = Uri.parse("tel:*369*4") + Uri.encode("#");
                        callIntent.setData(Uri.parse(Uss));
                        startActivity(callIntent);
                    }
                });
                dealert.show();
            }
        });

        // The listeners capture this fragment, so getActivity() and getContext() are looked up at
        // click time, not here.
        return v;
    }
}
