/*
 * Shows one bundle's screen and lets the user deactivate or activate it by phone. Each button
 * opens a confirmation dialog with the shared yes and no labels. Yes dials a star-and-hash code
 * ending in *2 for deactivate or *1 for activate, and no just closes the dialog. The call is
 * placed only when CALL_PHONE is already held; otherwise the permission is requested and the tap
 * ends there.
 */
package jalvatra.alimb.afsimpackages.Afghan.mixpackage;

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

public class afghan_mix30_daily extends Fragment {


    /**
     * Returns the inflated layout after loading the labels and attaching both button listeners;
     * all calling happens later, inside the dialog handlers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Loaded first because the listeners attached below read these fields each time a dialog
        // is built.
        yes=getResources().getString(R.string.yes);
        no=getResources().getString(R.string.no);
        // Inflated without attaching; the container supplies layout parameters only.
        View v = inflater.inflate(R.layout.afghan_mix30_daily, container, false);
        // This button shows afghan_deactive_layout and dials the code ending in *2.
        Button btnDeactivate = (Button)v.findViewById(R.id.btndAmix30Daily);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds and shows a new dialog rather than reusing one.
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.afghan_deactive_layout);
                // The dialog ignores back press and outside touches, so one of its buttons must be
                // pressed.
                alert.setCancelable(false);
                // The no label goes on the positive button; the empty handler means pressing it
                // only dismisses the dialog.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When the permission is absent, it is requested with code 1 and the
                        // method returns, so the user must confirm again after granting.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // The result is tel:*255*30*2%23: # is encoded as %23 so it is read as
                        // part of the code and not as a URI fragment marker.
                        callIntent.setData(Uri.parse(Uri.parse("tel:*255*30*2") + Uri.encode("#")));
                        startActivity(callIntent);
                    }
                });

                alert.show();

            }
        });
        Button btnActivate = (Button)v.findViewById(R.id.btnaAmix30Daily);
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
                        // Built the same way as above, producing tel:*255*30*1%23.
                        callIntent.setData(Uri.parse(Uri.parse("tel:*255*30*1") + Uri.encode("#")));
                        startActivity(callIntent);
                    }
                });

                dealert.show();
            }
        });



        return v;
    }

    /**
     * Hold the dialog labels between onCreateView and the later clicks.
     */
    String yes,no;
}
