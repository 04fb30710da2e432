/*
 * Screen for one bundle with a deactivate button and an activate button. Each button shows a
 * confirmation dialog. Choosing yes starts a direct call to a star-and-hash code: *2 ends the
 * deactivate code and *1 the activate one. The no button only closes the dialog. Both flows read
 * the label fields set in onCreateView. They call only when CALL_PHONE is granted; otherwise they
 * request it.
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

public class afghan_mix399_monthly extends Fragment {


    /**
     * Sets the labels, inflates this bundle's layout and attaches the two listeners before
     * returning the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Read ahead of the listeners, which use these fields on every tap to label the dialog
        // buttons.
        yes=getResources().getString(R.string.yes);
        no=getResources().getString(R.string.no);
        // Not attached to container here; the fragment framework places the returned view.
        View v = inflater.inflate(R.layout.afghan_mix399_monthly, container, false);
        // This button uses afghan_deactive_layout and dials the code ending in *2.
        Button btnDeactivate = (Button)v.findViewById(R.id.btndAmix399Monthly);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.afghan_deactive_layout);
                // No cancelling, so the dialog stays until a button is chosen.
                alert.setCancelable(false);
                // Positive slot carries the no label and does nothing beyond the automatic
                // dismissal.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Missing CALL_PHONE leads to a request with code 1 and an early return;
                        // no call is placed on this tap.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // Parsing, stringifying and appending %23 yields tel:*255*399*2%23, with #
                        // escaped so it stays in the dialed code.
                        callIntent.setData(Uri.parse(Uri.parse("tel:*255*399*2") + Uri.encode("#")));
                        startActivity(callIntent);
                    }
                });

                alert.show();

            }
        });
        Button btnActivate = (Button)v.findViewById(R.id.btnaAmix399Monthly);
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
                        // Same construction, giving tel:*255*399*1%23.
                        callIntent.setData(Uri.parse(Uri.parse("tel:*255*399*1") + Uri.encode("#")));
                        startActivity(callIntent);
                    }
                });

                dealert.show();
            }
        });



        return v;
    }

    /**
     * Both are null before the first onCreateView and are reset from resources each time the view
     * is created.
     */
    String yes,no;
}
