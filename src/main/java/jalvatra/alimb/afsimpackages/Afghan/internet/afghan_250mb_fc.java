/*
 * Shows one bundle screen whose three buttons each open a non-cancelable yes/no dialog and, on
 * yes, place a direct phone call to a fixed dial string. Deactivate, activate and check differ
 * only in the dialog layout and the final digit of that string. Every action needs CALL_PHONE;
 * without it the code requests the permission and returns without calling.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * A simple {@link Fragment} subclass.
 */
public class afghan_250mb_fc extends Fragment {
    /**
     * Button labels for the dialogs; null until onCreateView runs, then read by each builder at
     * click time.
     */
    String no,yes;
    /**
     * Kept argument-free because the framework re-creates the fragment through it; all wiring
     * happens in onCreateView.
     */
    public afghan_250mb_fc() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Read here because resources are only reachable once the fragment is attached.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);


        // Inflated with attachToRoot false; the returned root is placed into container by the
        // fragment manager.
        View v = inflater.inflate(R.layout.afghan_250mb_fc, container, false);

        Button btnDeactivate = (Button) v.findViewById(R.id.btndA250mbFacebook);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.afghan_deactive_layout);
                // setCancelable(false) blocks back and outside taps, leaving the two buttons as
                // the only exits.
                alert.setCancelable(false);
                // The no label uses the positive slot with an empty listener, so it just dismisses
                // the dialog.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                // Only the neutral yes button carries the call action.
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A missing grant triggers a request with code 1 and an early return, so
                        // no call is placed and the user must tap yes again after granting.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        // ACTION_CALL places the call straight away without the dialer's confirm
                        // step, which is why the permission is checked first.
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // Uri.parse(...) is turned back into text and joined with %23 from
                        // Uri.encode, then parsed again, so the trailing # reaches the dialer
                        // instead of becoming a fragment.
                        callIntent.setData(Uri.parse(Uri.parse("tel:*232*2*2") + Uri.encode("#")));
                        startActivity(callIntent);
                    }
                });
                alert.show();
            }
        });

        // Activate repeats the deactivate flow with the active layout and a dial string ending in
        // 1 instead of 2.
        Button btnActivate = (Button) v.findViewById(R.id.btnaA250mbFacebook);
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
                        callIntent.setData(Uri.parse(Uri.parse("tel:*232*2*1") + Uri.encode("#")));
                        startActivity(callIntent);
                    }
                });
                dealert.show();
            }
        });

        // Check follows the same pattern with the check layout and a dial string ending in 4.
        Button btncheck = (Button) v.findViewById(R.id.btnchA250mbFacebook);
        btncheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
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
                        callIntent.setData(Uri.parse(Uri.parse("tel:*232*2*4") + Uri.encode("#")));
                        startActivity(callIntent);
                    }
                });
                dealert.show();
            }
        });
        // Returned so the fragment manager can place it in container.
        return v;
    }
}
