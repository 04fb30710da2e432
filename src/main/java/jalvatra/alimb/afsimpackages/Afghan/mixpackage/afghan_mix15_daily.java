/*
 * Screen for one bundle with two buttons, each opening a confirmation dialog that, on yes, places
 * a direct call to a star-and-hash code. Deactivate dials the code ending in *2 and activate the
 * one ending in *1. Both dialogs follow the same steps and take their button labels from the yes
 * and no fields. A call goes out only if CALL_PHONE is already granted; otherwise the tap just
 * asks for the permission.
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

public class afghan_mix15_daily extends Fragment {


    /**
     * Loads the labels, inflates the layout, attaches both click listeners and returns the root
     * view; nothing is dialed until a button and then yes are tapped.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The labels are read before any listener is attached because the dialog builders use
        // these fields when a button is tapped.
        yes=getResources().getString(R.string.yes);
        no=getResources().getString(R.string.no);
        // Passing container with false gives the layout its parent's parameters while leaving the
        // attaching to the fragment framework.
        View v = inflater.inflate(R.layout.afghan_mix15_daily, container, false);
        // This button shows afghan_deactive_layout and dials the code ending in *2.
        Button btnDeactivate = (Button)v.findViewById(R.id.btndAmix15Daily);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new builder and dialog are made on each tap, so nothing carries over from an
                // earlier dialog.
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.afghan_deactive_layout);
                // With cancelling off, back press and outside taps leave the dialog open, so the
                // user must pick one of the two buttons.
                alert.setCancelable(false);
                // The no label goes on the positive slot with an empty handler; the dialog
                // dismisses itself after the click, so this only closes it.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without CALL_PHONE this asks for it with request code 1 and returns
                        // without calling; the user has to tap yes again in a new dialog once it
                        // is granted.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // Uri.encode turns # into %23, so the joined string is tel:*255*15*2%23; a
                        // bare # would start a URI fragment instead of ending the dialed code.
                        callIntent.setData(Uri.parse(Uri.parse("tel:*255*15*2") + Uri.encode("#")));
                        startActivity(callIntent);
                    }
                });

                alert.show();

            }
        });
        Button btnActivate = (Button)v.findViewById(R.id.btnaAmix15Daily);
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
                        // Same building step as the deactivate path, giving tel:*255*15*1%23.
                        callIntent.setData(Uri.parse(Uri.parse("tel:*255*15*1") + Uri.encode("#")));
                        startActivity(callIntent);
                    }
                });

                dealert.show();
            }
        });



        return v;
    }

    /**
     * Set on each onCreateView and read by the listeners; they are null until the view is first
     * created.
     */
    String yes,no;
}
