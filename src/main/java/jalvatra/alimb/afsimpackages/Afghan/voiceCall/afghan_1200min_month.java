/*
 * Screen for one voice bundle with three buttons: deactivate, activate and check. Each button
 * opens its own confirmation dialog, built in the same way, and the yes choice places a direct
 * call to a star-and-hash code. The three codes share the prefix *233*4 and end in *2, *1 and *4
 * respectively, each shown with its own layout: deactive, active or check. All dialogs take their
 * button labels from the yes and no fields set in onCreateView. Every call requires CALL_PHONE to
 * be granted already; without it, the tap only asks for the permission.
 */
package jalvatra.alimb.afsimpackages.Afghan.voiceCall;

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

public class afghan_1200min_month extends Fragment {


    /**
     * Loads the labels, inflates the layout, attaches the three button listeners and returns the
     * root view; calls are made only from the dialog handlers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Must run before the listeners can fire, since each dialog reads these fields when it is
        // built.
        yes=getResources().getString(R.string.yes);
        no=getResources().getString(R.string.no);
        // With false, container gives only layout parameters; the framework attaches the view.
        View v = inflater.inflate(R.layout.afghan_1200min_month, container, false);
        // This button shows afghan_deactive_layout and dials the code ending in *2.
        Button btnDeactivate = (Button)v.findViewById(R.id.btndA1200minMonth);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built each time the button is tapped.
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.afghan_deactive_layout);
                // Cancelling is off, so back press and outside touches do not close the dialog;
                // only its buttons can.
                alert.setCancelable(false);
                // The no label sits on the positive slot; its handler is empty, so a press only
                // lets the dialog dismiss itself.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If CALL_PHONE is not held, this requests it with code 1 and returns; the
                        // user then has to go through the dialog again to call.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // Uri.encode makes # into %23, so the final data is tel:*233*4*2%23; left
                        // raw, # would begin a URI fragment and drop from the number.
                        callIntent.setData(Uri.parse(Uri.parse("tel:*233*4*2") + Uri.encode("#")));
                        startActivity(callIntent);
                    }
                });

                alert.show();

            }
        });
        Button btnActivate = (Button)v.findViewById(R.id.btnaA1200minMonth);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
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
                        // Built like the deactivate code, this gives tel:*233*4*1%23.
                        callIntent.setData(Uri.parse(Uri.parse("tel:*233*4*1") + Uri.encode("#")));
                        startActivity(callIntent);
                    }
                });

                dealert.show();
            }
        });

        // Check flow: it has the same dialog shape as activate, but shows afghan_check_layout and
        // ends the code in *4.
        Button btncheck = (Button) v.findViewById(R.id.btnchA1200minMonth);
        btncheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.afghan_check_layout);
                // Not cancelable, like the other two dialogs.
                dealert.setCancelable(false);
                dealert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dealert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same permission gate: request with code 1, then stop without calling.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // Produces tel:*233*4*4%23.
                        callIntent.setData(Uri.parse(Uri.parse("tel:*233*4*4") + Uri.encode("#")));
                        startActivity(callIntent);
                    }
                });

                dealert.show();
            }
        });


        return v;
    }

    /**
     * Shared by all three dialogs; they are null until onCreateView first runs.
     */
    String yes,no;

}
