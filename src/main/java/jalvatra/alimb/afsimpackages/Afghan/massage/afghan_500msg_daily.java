/*
 * Shows one messaging package's screen, where deactivate, activate and check each become a phone
 * call to a USSD-style code after confirmation. Every dialog cannot be cancelled, puts an empty
 * "no" handler on the positive slot, and does its work on the neutral "yes" slot. That work checks
 * CALL_PHONE, requests it and stops if it is missing, and otherwise starts ACTION_CALL. The three
 * codes share one prefix and differ in the last digit. onCreateView has to load the yes/no labels
 * before the listeners that read them can fire.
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

public class afghan_500msg_daily extends Fragment {




    /**
     * These two labels are set in onCreateView and read by every dialog builder in this fragment.
     */
    String yes;
    String no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        View v = inflater.inflate(R.layout.afghan_500msg_daily, container, false);



        //Deactivate
        Button btnDeactivate = (Button) v.findViewById(R.id.btndA500msgDaily);
        // btnDeactivate holds R.id.btndA500msgDaily and dials *367*2.
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            // Each tap builds and shows a fresh dialog.
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.afghan_deactive_layout);
                // The dialog cannot be closed with back or an outside tap, so a button choice is
                // required.
                alert.setCancelable(false);
                // The "no" label goes on the positive slot, and its empty handler only lets the
                // dialog dismiss.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //cancel
                    }
                });

                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When CALL_PHONE is not granted, this requests it with request code 1 and
                        // returns, so nothing is dialled on this tap.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // The result is tel:*367*2%23. Uri.encode turns # into %23, which keeps
                        // the hash from being treated as a URI fragment and cut off.
                        String Uss = Uri.parse("tel:*367*2") + Uri.encode("#");
                        callIntent.setData(Uri.parse(Uss));
                        // ACTION_CALL places the call immediately, without the dialer's
                        // confirmation, so it depends on the check above.
                        startActivity(callIntent);
                    }
                });
                alert.show();

            }
        });

        //Activate
        Button btnActivate=v.findViewById(R.id.btnaA500msgDaily);
        // btnActivate holds R.id.btnaA500msgDaily and dials *367*1.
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
                        // Activation uses the same prefix with last digit 1, giving tel:*367*1%23.
                        String Uss = Uri.parse("tel:*367*1") + Uri.encode("#");
                        callIntent.setData(Uri.parse(Uss));
                        startActivity(callIntent);
                    }
                });
                dealert.show();
            }
        });

        //check pack
        Button btncheck=v.findViewById(R.id.btnchA500msgDaily);
        // The check button repeats the confirm, permission and call sequence used by the other two
        // buttons.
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
                        // After encoding the hash, the check dials tel:*367*4%23.
                        String Uss = Uri.parse("tel:*367*4") + Uri.encode("#");
                        callIntent.setData(Uri.parse(Uss));
                        startActivity(callIntent);
                    }
                });
                dealert.show();
            }
        });

        // The listeners hold this fragment, so getActivity() and getContext() are read only when a
        // button is pressed.
        return v;
    }
}
