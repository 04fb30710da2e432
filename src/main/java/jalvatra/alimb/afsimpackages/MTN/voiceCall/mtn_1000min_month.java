/*
 * Fragment for one voice bundle, driven entirely by two buttons. Each button opens a dialog that
 * stays up until the user picks a button. The yes button sends a single fixed SMS to number:
 * ac_massage to activate or de_massage to deactivate. The no button just closes the dialog. The
 * labels come from resources when the view is created, and the SEND_SMS permission is requested on
 * demand instead of being checked up front.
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

public class mtn_1000min_month extends Fragment {
    /**
     * Only this activation body tells this screen apart from the other voice bundle fragments
     * shown. The deactivation body and destination are identical in all of them.
     */
    final String ac_massage="5";
    final String de_massage="U";
    final String number="247";
    /**
     * Set in onCreateView and captured by the dialog listeners. They stay null until the view has
     * been created once.
     */
    String yes;
    String no;
    public mtn_1000min_month() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        yes=getResources().getString(R.string.yes);
        no=getResources().getString(R.string.no);
        View v = inflater.inflate(R.layout.mtn_1000min_month, container, false);
        Button btnDeactivate = (Button) v.findViewById(R.id.btndM1000minMonth);

        btnDeactivate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Built per click. setCancelable(false) forces the user to answer with a button
                // instead of backing out.
                android.support.v7.app.AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.mtn_deactive_layout);
                alert.setCancelable(false);
                // The positive slot carries the no text and an empty listener. The dialog's own
                // auto-dismiss is the whole effect.
                alert.setPositiveButton(no ,new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }
                });
                // Only the neutral yes button sends anything.
                alert.setNeutralButton(yes,new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without the permission, it is requested from the activity with request
                        // code 1 and this handler returns. The text is not sent for this press.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // No PendingIntents are passed, so send failures and delivery are not
                        // observed here.
                        smsManager.sendTextMessage(number, null, de_massage, null, null);

                    }
                });
                alert.show();
            }
        });



        Button btnActivate=(Button) v.findViewById(R.id.btnaM1000minMonth);
        btnActivate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Mirror of the deactivate path, but with mtn_active_layout as the dialog body and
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
