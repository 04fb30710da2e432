/*
 * Shows one bundle screen with an activate and a deactivate button, and each opens a confirmation
 * dialog that cannot be cancelled. Confirming sends one SMS to number: ac_massage for activation
 * and de_massage for deactivation. The yes and no labels are loaded in onCreateView and read later
 * by the click listeners. SEND_SMS is checked each time the user confirms, and if it is missing
 * the handler only asks for it and sends nothing on that tap.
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

public class mtn_1000min_14days extends Fragment {
    /**
     * Activation text for this screen. The deactivation text and number below are the same in
     * every voice bundle fragment shown, while the activation text differs.
     */
    final String ac_massage="9";
    final String de_massage="U";
    final String number="247";
    /**
     * Localized button labels. They are filled in onCreateView because getResources() needs the
     * fragment to be attached.
     */
    String yes;
    String no;
    public mtn_1000min_14days() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        yes=getResources().getString(R.string.yes);
        no=getResources().getString(R.string.no);
        View v = inflater.inflate(R.layout.mtn_1000min_14days, container, false);
        Button btnDeactivate = (Button) v.findViewById(R.id.btndM1000min14days);

        btnDeactivate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // A new builder on each tap, so every press shows a fresh dialog. With
                // setCancelable(false), back or an outside touch cannot close it; only its buttons
                // can.
                android.support.v7.app.AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.mtn_deactive_layout);
                alert.setCancelable(false);
                // The no label goes on the positive button, whose listener is empty, so pressing
                // it only dismisses the dialog, as every builder button does.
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
                        // Checked at send time because the grant can be revoked at any point.
                        // Request code 1 goes to the hosting activity's permission callback.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // With null sent and delivery intents, nothing reports back whether the
                        // text left the device or arrived.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);

                    }
                });
                alert.show();
            }
        });



        Button btnActivate=(Button) v.findViewById(R.id.btnaM1000min14days);
        btnActivate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Same flow as the deactivate dialog, but it uses the activation layout and sends
                // ac_massage.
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
