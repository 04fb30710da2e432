/*
 * Wires two buttons to confirmation dialogs that cannot be cancelled. Each dialog, on "yes", sends
 * a fixed SMS to one short code: de_massage for deactivation and ac_massage for activation. The
 * yes and no fields hold the button labels; onCreateView sets them before any dialog can be built.
 * A send only goes ahead when SEND_SMS is granted; otherwise the tap requests that permission.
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

public class etisalat_1gb_daily extends Fragment {
    /**
     * Activation text; its deactivation counterpart is the same value prefixed with "PU ".
     */
    final String ac_massage = "D50";
    final String de_massage = "PU D50";
    /**
     * Destination for both messages.
     */
    final String number = "3378";
    String yes  ;
    String no ;

    /**
     * The no-argument public constructor is what the framework calls when it restores the
     * fragment.
     */
    public etisalat_1gb_daily() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resources are read here because they are unavailable until the fragment is attached.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        final View v =  inflater.inflate(R.layout.etisalat_1gb_daily, container, false);
        Button btnDeactivate = (Button) v.findViewById(R.id.btndE1gbDaily) ;
        btnDeactivate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.etisalat_deactive_layout) ;
                // Disabling cancel forces the user to press one of the buttons.
                alert.setCancelable(false);
                // The positive button is labelled "no". Pressing it dismisses the dialog even
                // though the listener body is empty.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // Neutral "yes" is the sending choice.
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If SEND_SMS is not held, the code requests it with code 1 and exits.
                        // This tap sends nothing, and a repeat confirmation is needed.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // A null service centre means the default one is used. Without pending
                        // intents, there is no feedback on sending or delivery.
                        smsManager.sendTextMessage(number, null,de_massage, null, null);

                    }
                });
                alert.show();

            }
        });
        // Repeats the deactivation flow using the activation layout and ac_massage.
        Button btnActivate = (Button) v.findViewById(R.id.btnaE1gbDaily) ;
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
        // Returned unattached; the fragment manager inserts it into container.
        return v  ;

    }

}
