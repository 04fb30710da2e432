/*
 * Screen for one weekly voice bundle with a pair of SMS-driven actions. Activate and deactivate
 * each raise a dialog that the user must answer with one of its buttons. Answering yes sends one
 * text to number: ac_massage for activation and de_massage for deactivation. The yes and no
 * strings are fetched once per view creation and shared with the listeners through fields. If
 * SEND_SMS has not been granted, confirming asks for it and the text is not sent on that press.
 */
package jalvatra.alimb.afsimpackages.MTN.voiceCall;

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

public class mtn_500min_week extends Fragment {
    /**
     * Activation text for this bundle. Every voice fragment here uses the same de_massage and
     * number, so this is the only value that varies.
     */
    final String ac_massage="4";
    final String de_massage="U";
    final String number="247";
    /**
     * Resolved in onCreateView and used as the dialog button labels.
     */
    String yes;
    String no;
    public mtn_500min_week() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        yes=getResources().getString(R.string.yes);
        no=getResources().getString(R.string.no);
        View v = inflater.inflate(R.layout.mtn_500min_week, container, false);
        Button btnDeactivate = (Button) v.findViewById(R.id.btndM500minWeek);

        btnDeactivate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Rebuilt on every click. The non-cancelable flag leaves the two buttons as the
                // only way out.
                android.support.v7.app.AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.mtn_deactive_layout);
                alert.setCancelable(false);
                // The no choice is the positive button with an empty listener, so it closes the
                // dialog and does nothing else.
                alert.setPositiveButton(no ,new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }
                });
                alert.setNeutralButton(yes,new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Request code 1 is handed to the activity's permission result callback,
                        // and this method returns without sending.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // No sent or delivery PendingIntent is given, so the result of the send is
                        // not reported back.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);

                    }
                });
                alert.show();
            }
        });



        Button btnActivate=(Button) v.findViewById(R.id.btnaM500minWeek);
        btnActivate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Activation counterpart of the dialog above: mtn_active_layout as its content and
                // ac_massage as the text.
                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.mtn_active_layout);
                dealert.setCancelable(false);
                dealert.setPositiveButton(no,new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }
                });
                dealert.setNeutralButton(yes,new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The same on-demand permission check as the deactivate path, so granting
                        // it here does not send the activation text for this press.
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

        return v;
    }

}
