/*
 * Fragment that activates or deactivates one voice bundle by text message to the short code in
 * number. onCreateView reads the yes/no labels, inflates the layout and wires two buttons. Each
 * button opens a confirmation dialog whose yes button checks SEND_SMS and then sends ac_massage or
 * de_massage. The labels are read before the listeners are built, and the dialogs take them from
 * the fields when a button is clicked.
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

public class etisalat_50min_daily extends Fragment {
    /**
     * The two bodies sent to number differ only by the PU prefix; which one goes out depends
     * solely on the button that opened the dialog.
     */
    final String ac_massage ="806";
    final String de_massage ="PU 806";
    final String number="3378";
    /**
     * Filled from string resources in onCreateView, so they follow the current locale; they are
     * null before that.
     */
    String yes;
    String no;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        yes  = getResources().getString(R.string.yes);
        no= getResources().getString(R.string.no);
        View v=inflater.inflate(R.layout.etisalat_50min_daily,container,false);
        Button btnDeactivate =(Button)v.findViewById(R.id.btndE50minDaily);
        // btnDeactivate is bound to btndE50minDaily and opens the deactivate layout; its yes sends
        // de_massage.
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert =new AlertDialog.Builder(getContext());
                alert.setView(R.layout.etisalat_deactive_layout);
                // Back and outside taps do not dismiss this dialog, so it closes only through one
                // of its two buttons.
                alert.setCancelable(false);
                // The positive slot carries the no label and an empty handler, so choosing it only
                // closes the dialog; the sending action sits on the neutral slot.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without SEND_SMS the tap only asks for it, with request code 1, and
                        // returns; nothing is sent on this tap, so the user has to open the dialog
                        // and confirm again after granting.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        // A null service-center address uses the default SMS center; null sent and
                        // delivery intents mean no callback reports whether the message left or
                        // arrived.
                        SmsManager smsManager = SmsManager.getDefault();
                        smsManager.sendTextMessage(number, null, de_massage, null, null);


                    }
                });
                alert.show();
            }
        });
        final Button btnActivate=(Button)v.findViewById(R.id.btnaE50minDaily);
        // btnActivate opens the activate layout; its yes sends ac_massage.
        btnActivate.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert =new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.etisalat_active_layout);
                // Same non-dismissable setup as the deactivate dialog, but shown with the activate
                // layout.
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
