/*
 * Offers a daily call package screen where one button activates the package and the other
 * deactivates it by SMS. Both buttons open a dialog that can't be cancelled, built on a
 * confirmation layout. The yes button sends one text to the short number, but only after
 * confirming SEND_SMS. The no button just closes the dialog. The deactivation code repeats the
 * activation code with a D in front.
 */
package jalvatra.alimb.afsimpackages.Roshan.voiceCall;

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

public class roshan_75mincall_daily extends Fragment {
    /**
     * Both codes are sent to one number. The leading D is the only difference between the two
     * requests.
     */
    final String ac_massage = "41";
    final String de_massage = "D41";
    final String number="555";

    /**
     * These button captions are loaded each time onCreateView builds the view.
     */
    String no,yes;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lookup happens here because getResources throws if the fragment is not yet attached.
        // A field initializer would be too early.
        yes=getResources().getString(R.string.yes);no=getResources().getString(R.string.no);
        View v = inflater.inflate(R.layout.roshan_75mincall_daily, container, false);

        // This button opens the deactivation layout and sends de_massage.
        Button btnDeactivate=(Button)v.findViewById(R.id.btndR75minDaily);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert=new AlertDialog.Builder(getContext());
                alert.setView(R.layout.roshan_deactive_layout);
                // With cancel disabled, only the two buttons can close the dialog. Back and
                // outside taps have no effect.
                alert.setCancelable(false);
                // AlertDialog dismisses itself after a button press, so this empty listener still
                // closes it.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Lacking SEND_SMS, the code asks for it and stops. The user must reopen
                        // the dialog and tap yes once it is granted.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // Null intents mean no callback reports whether the message was sent or
                        // delivered.
                        smsManager.sendTextMessage(number, null,de_massage, null, null);
                    }
                });
                alert.show();
            }
        });
        // The activate button repeats the deactivate flow with the activation layout and
        // ac_massage.
        Button btnActivate=(Button)v.findViewById(R.id.btnaR75minDaily);
        btnActivate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert=new AlertDialog.Builder(getContext());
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

        // Inflated with attachToRoot false, so the fragment manager attaches the view to
        // container.
        return v;
    }
}
