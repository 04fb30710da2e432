/*
 * Fragment for a second voice bundle that sends the short code in number either ac_massage or
 * de_massage by SMS. onCreateView loads the yes/no labels, inflates its layout and gives each of
 * two buttons a dialog. In each dialog only the neutral yes button acts: it checks SEND_SMS, asks
 * for it if missing, and otherwise sends. The only difference from the 50-minute fragment is the
 * code in the message bodies.
 */
package jalvatra.alimb.afsimpackages.Etisalat.voicecall;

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

public class etisalat_65min_daily extends Fragment {
    String yes;
    String no;

    /**
     * The deactivate body is this code with a PU prefix; both bodies go to the same number.
     */
    final String ac_massage ="900";
    final String de_massage ="PU 900";
    final String number="3378";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

       // Read here rather than at field init because getResources needs the fragment attached to a
       // context.
       yes  = getResources().getString(R.string.yes);
       no= getResources().getString(R.string.no);
        View v=inflater.inflate(R.layout.etisalat_65min_daily,container,false);
        Button btnDeactivate =(Button)v.findViewById(R.id.btndE65minDaily);
        // btnDeactivate is bound to btndE65minDaily and shows the deactivate layout; confirming
        // sends de_massage.
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert =new AlertDialog.Builder(getContext());
                alert.setView(R.layout.etisalat_deactive_layout);
                // Back and outside taps cannot close the dialog, so it only goes away through its
                // two buttons.
                alert.setCancelable(false);
                // The no label sits on the positive button with an empty handler, so choosing no
                // just dismisses.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If SEND_SMS is missing, the permission is requested with code 1 and this
                        // tap ends without sending; confirming again once it is granted sends the
                        // message.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        // Null sent and delivery intents leave no report of success or failure; a
                        // null service center means the default one.
                        SmsManager smsManager = SmsManager.getDefault();
                        smsManager.sendTextMessage(number, null, de_massage, null, null);


                    }
                });
                alert.show();
            }
        });
        final Button btnActivate=(Button)v.findViewById(R.id.btnaE65minDaily);
        // Mirrors the deactivate button, but the dialog uses the activate layout and yes sends
        // ac_massage.
        btnActivate.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert =new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.etisalat_active_layout);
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
        return v;
    }


}
