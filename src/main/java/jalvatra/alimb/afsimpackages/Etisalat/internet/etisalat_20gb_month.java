/*
 * Shows two buttons, each opening a confirmation dialog that cannot be cancelled. Choosing "yes"
 * sends a fixed SMS to one short code: de_massage when deactivating and ac_massage when
 * activating. The label fields yes and no are set in onCreateView, ahead of the listeners that
 * read them. Sends require SEND_SMS; when that permission is missing, the tap only requests it.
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

public class etisalat_20gb_month extends Fragment {
    /**
     * Activation text; the deactivation text adds a "PU " prefix to it.
     */
    final String ac_massage = "20GB";
    final String de_massage = "PU 20GB";
    /**
     * Both messages are addressed here.
     */
    final String number = "3378";
    String yes  ;
    String no  ;

    /**
     * Required public no-argument constructor, used by the framework to recreate the fragment.
     */
    public etisalat_20gb_month() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Placed here because getResources() only works once the fragment is attached.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        // attachToRoot is false because the fragment manager, not this code, attaches the view to
        // container.
        View v =  inflater.inflate(R.layout.etisalat_20gb_month, container, false);
        Button btnDeactivate = (Button) v.findViewById(R.id.btndE20gbMonth) ;
        btnDeactivate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.etisalat_deactive_layout) ;
                // Cancelling is disabled, so a button press is the only way out of the dialog.
                alert.setCancelable(false);
                // "no" is on the positive button. The empty listener still dismisses the dialog.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Lacking SEND_SMS, the code requests it with code 1 and returns. Nothing
                        // is sent, so the user has to confirm again after granting.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // The default service centre applies, and no sent or delivery result is
                        // requested.
                        smsManager.sendTextMessage(number, null,de_massage, null, null);

                    }
                });
                alert.show();

            }
        });
        // Repeats the deactivation flow with the activation layout and ac_massage.
        Button btnActivate = (Button) v.findViewById(R.id.btnaE20gbMonth) ;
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
        // Returned unattached, for the fragment manager to place in container.
        return v  ;

    }

}
