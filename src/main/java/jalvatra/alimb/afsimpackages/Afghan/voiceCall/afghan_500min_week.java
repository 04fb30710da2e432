/*
 * Builds a screen from the afghan_500min_week layout with three buttons, each of which opens a
 * confirmation dialog that cannot be cancelled. Choosing yes in a dialog dials a fixed code
 * through ACTION_CALL. onCreateView first loads the localized yes and no labels into fields, and
 * the click listeners created afterwards read those fields when they build a dialog. The three
 * dialogs differ only in their content layout and in the last digit of the dialed code. Before
 * every dial the yes path checks the CALL_PHONE permission, and it asks for the permission instead
 * of calling when it is missing.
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

public class afghan_500min_week extends Fragment  {

    /**
     * Button labels shared by all three dialogs. They are assigned in onCreateView before any
     * listener exists, so they are already set when a tap builds a dialog.
     */
    String yes,no;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState)                                                                              {
        // Resolving the strings once here lets every dialog reuse them. getResources needs the
        // fragment to be attached, and it is attached during onCreateView.
        yes=getResources().getString(R.string.yes);
        no=getResources().getString(R.string.no);

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Passing container still lets the layout root's parameters be resolved.
        View v = inflater.inflate(R.layout.afghan_500min_week, container, false);

        {
            // The three buttons repeat one pattern: build a dialog, set a layout, offer no and
            // yes, and dial on yes. Only the layout and the code's last digit change, 2 here and 1
            // and 4 below.
            Button btnDeactivate = (Button)v.findViewById(R.id.btndA500minWeek);
            btnDeactivate.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder alert=new AlertDialog.Builder(getContext());
                    alert.setView(R.layout.afghan_deactive_layout);
                    // With cancelling off, a back press or a touch outside does not close the
                    // dialog, so one of its two buttons must be chosen.
                    alert.setCancelable(false);
                    // The no label sits on the positive button. Its empty handler does nothing, so
                    // the dialog's default dismissal closes it without dialing.
                    alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }

                    });
                    // Yes is placed on the neutral button, and that button carries the dial
                    // action.
                    alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_CALL dials straight away and needs CALL_PHONE. Starting it
                            // without the grant throws a SecurityException, so the check has to
                            // come first.
                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                // The prompt is sent with request code 1. Returning here means
                                // this tap places no call, and the user must choose yes again once
                                // the permission is granted.
                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                                return;
                            }
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // Uri.encode turns # into %23, because a raw # in a URI starts a
                            // fragment. The concatenation turns the inner Uri back into text,
                            // giving tel:*233*7*2%23.
                            callIntent.setData(Uri.parse(Uri.parse("tel:" + "*233*7*2") + Uri.encode("#")));
                            startActivity(callIntent);
                        }
                    });

                    // A new builder runs on every tap, so each tap shows a fresh dialog.
                    alert.show();

                }

            });

            // Same flow as the button above, with the afghan_active_layout content and a code
            // ending in 1.
            Button btnActivate = (Button)v.findViewById(R.id.btnaA500minWeek);
            btnActivate.setOnClickListener(new View.OnClickListener()
            {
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
                            callIntent.setData(Uri.parse(Uri.parse("tel:" + "*233*7*1") + Uri.encode("#")));
                            startActivity(callIntent);
                        }
                    });

                    dealert.show();
                }

            });

            // Same flow again, with the afghan_check_layout content and a code ending in 4.
            Button btncheck = (Button)v.findViewById(R.id.btnchA500minWeek);
            btncheck.setOnClickListener(new View.OnClickListener()
            {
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
                            callIntent.setData(Uri.parse(Uri.parse("tel:" + "*233*7*4") + Uri.encode("#")));
                            startActivity(callIntent);
                        }
                    });

                    dealert.show();
                }

            });

        }

        // The returned view becomes the fragment's UI, with all three listeners already attached
        // to its children.
        return v;
    }
}
