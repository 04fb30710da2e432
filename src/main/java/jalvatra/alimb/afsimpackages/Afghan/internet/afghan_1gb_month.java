/*
 * Shows one bundle screen with three buttons, each opening a non-cancelable yes/no dialog. On yes,
 * activate and deactivate send a fixed SMS text to number, and check places a direct call to a
 * fixed dial string ending in #. Each action first checks its runtime permission and, if it is
 * missing, requests it and stops without acting.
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
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * A simple {@link Fragment} subclass.
 */
public class afghan_1gb_month extends Fragment {
    /**
     * no and yes hold the dialog button labels; they stay null until onCreateView loads them, and
     * each dialog reads them when it is built on click.
     */
    String no,yes;
    /**
     * Activate text; the deactivate text below is the same string with a leading D, and both go to
     * the same number.
     */
    final String ac_massage = "1GB";
    final String de_massage = "D1GB";
    final String number = "151";

    /**
     * The framework recreates fragments through this no-argument constructor, so setup lives in
     * onCreateView rather than in constructor arguments.
     */
    public afghan_1gb_month() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Loaded here instead of in field initializers because getResources needs the fragment to
        // be attached to a context.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.afghan_1gb_month, container, false);

        Button btnDeactivate = (Button) v.findViewById(R.id.btndA1gbMonth);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.afghan_deactive_layout);
                // Non-cancelable, so back and outside taps do not close it and the user must pick
                // one of the two buttons.
                alert.setCancelable(false);
                // The no label goes on the positive slot with an empty listener, so tapping it
                // only closes the dialog.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With SEND_SMS not granted, this asks for it under request code 1 and
                        // returns, so nothing is sent on this tap and the user has to confirm
                        // again.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // No sent or delivery intents are passed, so this fragment learns nothing
                        // about whether the text went out.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);
                    }
                });
                alert.show();
            }
        });

        // Same flow as deactivate, but with the active layout and ac_massage as the text.
        Button btnActivate = (Button) v.findViewById(R.id.btnaA1gbMonth);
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
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        smsManager.sendTextMessage(number, null, ac_massage, null, null);
                    }
                });
                dealert.show();
            }
        });

        Button btncheck = (Button) v.findViewById(R.id.btnchA1gbMonth);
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
                        // The check action dials instead of texting, so it needs CALL_PHONE rather
                        // than SEND_SMS.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // The # is appended through Uri.encode as %23 because a raw # would start
                        // a URI fragment and be cut from the dialed number.
                        callIntent.setData(Uri.parse(Uri.parse("tel:*477*4*4") + Uri.encode("#")));
                        startActivity(callIntent);
                    }
                });
                dealert.show();
            }
        });
        return v;
    }
}
