/*
 * Builds a screen where each of two buttons shows a dialog that cannot be cancelled. Answering
 * "yes" sends one fixed SMS to a short code, with deactivation sending de_massage and activation
 * sending ac_massage. The yes/no label fields are filled at the start of onCreateView and then
 * read by the dialog builders. Sending depends on the SEND_SMS runtime permission, which a tap
 * only requests if it is not yet granted.
 */
package jalvatra.alimb.afsimpackages.Etisalat.internet;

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

public class etisalat_200mb_daily extends Fragment {
    /**
     * Sent to activate; de_massage repeats it after a "PU " prefix.
     */
    final String ac_massage = "D200";
    final String de_massage = "PU D200";
    /**
     * The single recipient for both texts.
     */
    final String number = "3378";
    String yes ;
    String no ;
    /**
     * Public and argument-free, as fragment re-creation by the framework demands.
     */
    public etisalat_200mb_daily() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // Done in onCreateView, since getResources() needs the fragment already attached.
       yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);

        final View v =  inflater.inflate(R.layout.etisalat_200mb_daily, container, false);
        Button btnDeactivate = (Button) v.findViewById(R.id.btndE200mbDaily) ;
        btnDeactivate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.etisalat_deactive_layout) ;
                // Since it cannot be cancelled, the dialog stays open until a button is pressed.
                alert.setCancelable(false);
                // "no" is assigned to the positive button. Its empty listener still lets the
                // dialog dismiss.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // Only the neutral "yes" button reaches the send.
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without SEND_SMS, the code asks for it under request code 1 and returns.
                        // The message is not sent on this tap, so the user must confirm again.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // The default service centre is used, and no sent or delivery intents are
                        // passed.
                        smsManager.sendTextMessage(number, null,de_massage, null, null);

                    }
                });
                alert.show();

            }
        });
        // Mirrors the deactivate button with the activation layout and ac_massage.
        Button btnActivate = (Button) v.findViewById(R.id.btnaE200mbDaily) ;
        btnActivate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert = new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.etisalat_active_layout) ;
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
                        smsManager.sendTextMessage(number, null,ac_massage, null, null);
                    }
                });
                dealert.show();
            }
        });
        // Inflated with attachToRoot false, so the fragment manager attaches it.
        return v  ;

    }
}
