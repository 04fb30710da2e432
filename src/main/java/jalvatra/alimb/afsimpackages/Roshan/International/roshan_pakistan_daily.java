/*
 * Shows a fragment with a deactivate button and an activate button; each shows a non-cancelable
 * confirmation dialog, and its "yes" choice sends a fixed text code by SMS. The yes and no labels
 * come from string resources, so they follow whatever locale the host activity applied before this
 * view was created. Before sending, each confirm handler checks SEND_SMS. When the permission is
 * not granted, it asks for it and returns, so nothing is queued for later and a second
 * confirmation is needed once the permission is allowed.
 */
package jalvatra.alimb.afsimpackages.Roshan.International;

import jalvatra.alimb.afsimpackages.R;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * Same two-button layout as the other international daily fragment, with its own button ids and
 * message codes. btnDeactivate deactivates and btnActivate activates, both sending to the same
 * number.
 */
public class roshan_pakistan_daily extends Fragment {
    /**
     * Set in onCreateView and read later by the dialog builders inside the click listeners.
     */
    String yes;
    String no;


    /**
     * Required empty constructor; the fragment manager instantiates fragments reflectively when
     * restoring state.
     */
    public roshan_pakistan_daily() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getResources only works while the fragment is attached, which is the case during
        // onCreateView.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);

        // The fragment manager adds the returned view to container, hence attachToRoot is false.
        View v = inflater.inflate(R.layout.roshan_pakistan_daily, container, false);

        Button btnDeactivate = (Button) v.findViewById(R.id.btndRpakistanDaily);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.roshan_deactive_layout);
                alert.setCancelable(false);
                // Pressing the positive "no" button runs an empty listener, so it simply dismisses
                // the dialog without sending.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                // Only this neutral "yes" handler sends. The number and code are fixed strings, so
                // every confirmation sends exactly the same text.
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                final String number = "555";
                                final String de_massage = "D921";

                                // If the permission is missing, this confirmation ends after the
                                // request. Request code 1 reaches the host activity's result
                                // callback, and nothing resends afterwards.
                                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                                    return;
                                }
                                SmsManager smsManager = SmsManager.getDefault();
                                // The null intents mean the app gets no callback on whether the
                                // text was sent or delivered, and the null service center falls
                                // back to the default.
                                smsManager.sendTextMessage(number, null, de_massage,null,null);
                            }
                        });
                alert.show();
            }
        });

        // Mirrors the deactivate button, with the activation dialog layout and a code without the
        // leading letter.
        Button btnActivate = (Button) v.findViewById(R.id.btnaRpakistanDaily);
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.roshan_active_layout);
                dealert.setCancelable(false);
                dealert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                dealert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final String number = "555";
                                final String ac_massage = "921";

                                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                                    return;
                                }
                                SmsManager smsManager = SmsManager.getDefault();
                                smsManager.sendTextMessage(number, null, ac_massage,null,null);
                            }
                        });
                dealert.show();
            }
        });

        return v;

    }



}
