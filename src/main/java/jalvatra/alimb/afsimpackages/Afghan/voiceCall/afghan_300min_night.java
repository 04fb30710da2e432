/*
 * Screen for one voice bundle with three call actions, each behind a button and a confirmation
 * dialog. Deactivate, activate and check dial a star-and-hash code starting *212*1 and ending in
 * *2, *1 or *4. Each action shows its own layout: deactive, active or check. The dialogs are built
 * the same way and read their labels from the shared yes and no fields. Only the yes choice dials,
 * and only when CALL_PHONE is already granted; otherwise the permission is requested and nothing
 * is called.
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

public class afghan_300min_night extends Fragment {


    /**
     * Loads the yes and no text, inflates the night layout, attaches the listeners for all three
     * buttons and returns the root view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // These are needed before any click, since the dialog builders read them at tap time.
        yes=getResources().getString(R.string.yes);
        no=getResources().getString(R.string.no);
        // The false flag leaves attaching to the framework; container is used only for layout
        // parameters.
        View v = inflater.inflate(R.layout.afghan_300min_night, container, false);
        // This button shows afghan_deactive_layout and dials the code ending in *2.
        Button btnDeactivate = (Button)v.findViewById(R.id.btndA300minNight);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is made per tap; nothing is cached between taps.
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.afghan_deactive_layout);
                // Back press and outside touches are ignored, so the user must answer with a
                // button.
                alert.setCancelable(false);
                // Positive slot holds the no label; its empty handler only lets the dialog dismiss
                // after the click.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If the permission is not granted, the request goes out with code 1 and
                        // the handler returns, so the user must confirm again to call.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // Joining the parsed URI with %23 from Uri.encode yields tel:*212*1*2%23;
                        // an unescaped # would be taken as a fragment start.
                        callIntent.setData(Uri.parse(Uri.parse("tel:*212*1*2") + Uri.encode("#")));
                        startActivity(callIntent);
                    }
                });

                alert.show();

            }
        });
        Button btnActivate = (Button)v.findViewById(R.id.btnaA300minNight);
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
                        // Same string building, giving tel:*212*1*1%23.
                        callIntent.setData(Uri.parse(Uri.parse("tel:*212*1*1") + Uri.encode("#")));
                        startActivity(callIntent);
                    }
                });

                dealert.show();
            }
        });

        // Third action: it uses afghan_check_layout and the code ending in *4, with the rest of
        // the flow matching the other two.
        Button btncheck = (Button) v.findViewById(R.id.btnchA300minNight);
        btncheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.afghan_check_layout);
                // Not cancelable, matching the other dialogs here.
                dealert.setCancelable(false);
                dealert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dealert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same gate: without CALL_PHONE this requests it with code 1 and stops.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // Yields tel:*212*1*4%23.
                        callIntent.setData(Uri.parse(Uri.parse("tel:*212*1*4") + Uri.encode("#")));
                        startActivity(callIntent);
                    }
                });

                dealert.show();
            }
        });


        return v;
    }

    /**
     * Set each time onCreateView runs and shared by the three dialogs.
     */
    String yes,no;
}
