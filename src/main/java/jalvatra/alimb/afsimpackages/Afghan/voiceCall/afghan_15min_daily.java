/*
 * Screen for one voice bundle that offers deactivate, activate and check actions. Each action sits
 * behind its own button and a confirmation dialog. When the user confirms with yes, the fragment
 * places a direct call to a star-and-hash code with the prefix *233*3. The code ends in *2 for
 * deactivate, *1 for activate and *4 for check, and each dialog shows the matching layout. The
 * dialogs share their labels through the yes and no fields. No call happens unless CALL_PHONE is
 * already granted; a tap without it only requests the permission.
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

public class afghan_15min_daily extends Fragment {


    /**
     * Prepares the labels, inflates the layout, registers the three click listeners and returns
     * the view; the dialogs and calls come later, on tap.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Read up front because every dialog built below uses these fields for its button text.
        yes=getResources().getString(R.string.yes);
        no=getResources().getString(R.string.no);
        // Inflated without attaching, so the fragment framework can add the view to its container.
        View v = inflater.inflate(R.layout.afghan_15min_daily, container, false);
        // This button opens afghan_deactive_layout and dials the *2 variant.
        Button btnDeactivate = (Button)v.findViewById(R.id.btndA15minDaily);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new builder and dialog.
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.afghan_deactive_layout);
                // The dialog cannot be dismissed by back press or an outside tap, only by one of
                // its buttons.
                alert.setCancelable(false);
                // The no label is given to the positive button, whose empty handler leaves just
                // the automatic close.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Lacking CALL_PHONE, the handler asks for it with request code 1 and
                        // returns, so the call needs a fresh confirmation after granting.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // The tel URI string plus %23 gives tel:*233*3*2%23; encoding # keeps it
                        // in the dialed code instead of marking a fragment.
                        callIntent.setData(Uri.parse(Uri.parse("tel:*233*3*2") + Uri.encode("#")));
                        startActivity(callIntent);
                    }
                });

                alert.show();

            }
        });
        Button btnActivate = (Button)v.findViewById(R.id.btnaA15minDaily);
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
                        // Same construction, resulting in tel:*233*3*1%23.
                        callIntent.setData(Uri.parse(Uri.parse("tel:*233*3*1") + Uri.encode("#")));
                        startActivity(callIntent);
                    }
                });

                dealert.show();
            }
        });

        // The check button follows the same pattern with afghan_check_layout and a code ending in
        // *4.
        Button btncheck = (Button) v.findViewById(R.id.btnchA15minDaily);
        btncheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.afghan_check_layout);
                // As with the others, cancelling is disabled.
                dealert.setCancelable(false);
                dealert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dealert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The permission check is the same as in the other dialogs: request with
                        // code 1 and return without dialing.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // Produces tel:*233*3*4%23.
                        callIntent.setData(Uri.parse(Uri.parse("tel:*233*3*4") + Uri.encode("#")));
                        startActivity(callIntent);
                    }
                });

                dealert.show();
            }
        });




        return v;
    }

    /**
     * Labels for every dialog here, assigned in onCreateView and null before it runs.
     */
    String yes,no;

}
