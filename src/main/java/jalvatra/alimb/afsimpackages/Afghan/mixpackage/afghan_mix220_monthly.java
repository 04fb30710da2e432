/*
 * Screen for one bundle with a deactivate button and an activate button. Each button opens a
 * confirmation dialog, and the yes choice places a direct call to a star-and-hash code. The codes
 * differ only in their last step, *2 for deactivate and *1 for activate. Both dialogs share the
 * label fields set when the view is created. Calling needs CALL_PHONE to be granted already;
 * without it the tap only triggers a permission request.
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

public class afghan_mix220_monthly extends Fragment {


    /**
     * Fills the label fields, inflates the screen layout, hooks up the two buttons and hands back
     * the view; dialing is left entirely to the click handlers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // These must be set before any dialog is built, since the handlers below read them on
        // click rather than capturing them here.
        yes=getResources().getString(R.string.yes);
        no=getResources().getString(R.string.no);
        // The false flag keeps the inflater from adding the view to container, which the fragment
        // framework does itself.
        View v = inflater.inflate(R.layout.afghan_mix220_monthly, container, false);
        // This button opens afghan_deactive_layout and dials the variant ending in *2.
        Button btnDeactivate = (Button)v.findViewById(R.id.btndAmix220Monthly);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.afghan_deactive_layout);
                // Turning off cancelling means only the two buttons can close this dialog.
                alert.setCancelable(false);
                // The no label is placed on the positive button; its empty handler leaves only the
                // dialog's own dismissal.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If CALL_PHONE is missing, the request with code 1 is made and the
                        // handler stops, so this tap dials nothing.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // The code is joined as a string: the parsed tel URI plus %23 from
                        // Uri.encode gives tel:*255*220*2%23, keeping # out of the fragment
                        // position.
                        callIntent.setData(Uri.parse(Uri.parse("tel:*255*220*2") + Uri.encode("#")));
                        startActivity(callIntent);
                    }
                });

                alert.show();

            }
        });
        Button btnActivate = (Button)v.findViewById(R.id.btnaAmix220Monthly);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.afghan_active_layout);
                // Not cancelable, so back press cannot close it without a choice.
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
                        // Joined the same way, this gives tel:*255*220*1%23.
                        callIntent.setData(Uri.parse(Uri.parse("tel:*255*220*1") + Uri.encode("#")));
                        startActivity(callIntent);
                    }
                });

                dealert.show();
            }
        });



        return v;
    }

    /**
     * Filled in onCreateView from the string resources and shared by every dialog in this
     * fragment.
     */
    String yes,no;
}
