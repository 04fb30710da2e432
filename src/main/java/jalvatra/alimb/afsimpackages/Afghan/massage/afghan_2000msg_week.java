/*
 * Shows one messaging package's screen, with three buttons that each place a call to a USSD-style
 * code after a yes/no confirmation. No SMS is sent from here; every action is an ACTION_CALL with
 * a tel: URI. The codes share a prefix and differ only in the last digit for deactivate, activate
 * and check. Every dialog cannot be cancelled and acts only on its neutral "yes" button. That
 * button first makes sure CALL_PHONE is granted, and if it is not, it only requests the
 * permission.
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

public class afghan_2000msg_week extends Fragment {


    /**
     * These labels are loaded when the view is created and read later as each dialog is built.
     */
    String yes;
    String no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        View v = inflater.inflate(R.layout.afghan_2000msg_week, container, false);

        //Deactivate
        Button btnDeactivate = (Button) v.findViewById(R.id.btndA2000msgWeek);
        // btnDeactivate holds R.id.btndA2000msgWeek and dials *368*2.
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            // Each tap creates a new dialog; nothing is kept from earlier taps.
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.afghan_deactive_layout);
                // The dialog ignores back and outside taps, so it ends only through a button.
                alert.setCancelable(false);
                // The positive slot holds the "no" label and an empty handler, which just lets the
                // dialog close.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //cancel
                    }
                });

                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without CALL_PHONE, this requests it (request code 1) and returns, so
                        // the user has to confirm again once it is granted.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // The URI string becomes tel:*368*2%23. The # is sent as %23 so it is not
                        // parsed as the start of a fragment and lost.
                        String Uss = Uri.parse("tel:*368*2") + Uri.encode("#");
                        callIntent.setData(Uri.parse(Uss));
                        // ACTION_CALL dials straight away without the dialer's confirmation, which
                        // is why it sits behind the permission check.
                        startActivity(callIntent);
                    }
                });
                alert.show();

            }
        });

        //Activate
        Button btnActivate=v.findViewById(R.id.btnaA2000msgWeek);
        // btnActivate holds R.id.btnaA2000msgWeek and dials *368*1.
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
                        // This has the same shape as deactivation, with a different last digit:
                        // tel:*368*1%23.
                        String Uss = Uri.parse("tel:*368*1") + Uri.encode("#");
                        callIntent.setData(Uri.parse(Uss));
                        startActivity(callIntent);
                    }
                });
                dealert.show();
            }
        });


        //check pack
        Button btncheck=v.findViewById(R.id.btnchA2000msgWeek);
        // The check button uses the same confirm-then-call path as activate and deactivate.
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
                        // After encoding, the check dials tel:*368*4%23.
                        String Uss = Uri.parse("tel:*368*4") + Uri.encode("#");
                        callIntent.setData(Uri.parse(Uss));
                        startActivity(callIntent);
                    }
                });
                dealert.show();
            }
        });


        // The inflated view is returned with all three listeners attached. They resolve the
        // activity and context only when clicked.
        return v;
    }
}
