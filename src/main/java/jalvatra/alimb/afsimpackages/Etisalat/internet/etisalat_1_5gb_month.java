/*
 * Presents an activate button and a deactivate button. Each opens a dialog that cannot be
 * cancelled and, on "yes", sends a fixed text to a single short code. The yes/no labels are stored
 * in fields during onCreateView and captured by the listeners created there. Both send paths
 * require the SEND_SMS runtime permission and only request it when it has not been granted.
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

public class etisalat_1_5gb_month extends Fragment {
    /**
     * Sent on activation; the deactivation text is this value with "PU " in front.
     */
    final String ac_massage = "1HGB";
    final String de_massage = "PU 1HGB";
    /**
     * Both texts go to this address.
     */
    final String number = "3378";
    String yes ;
    String no ;
    /**
     * Kept public and empty so the framework can re-instantiate the fragment.
     */
    public etisalat_1_5gb_month() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loaded here because resource access needs the fragment to be attached to a context.
        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);
        // Not attached to container; the fragment manager attaches the returned view.
        final View v =  inflater.inflate(R.layout.etisalat_1_5gb_month, container, false);
        Button btnDeactivate = (Button) v.findViewById(R.id.btndE1_5gbMonth) ;
        btnDeactivate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setView(R.layout.etisalat_deactive_layout) ;
                // Cancelling is off, so the dialog closes only through its buttons.
                alert.setCancelable(false);
                // The "no" label goes on the positive button. An empty listener suffices, because
                // the button press itself dismisses the dialog.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Missing SEND_SMS means the code requests it (code 1) and returns. This
                        // confirmation sends nothing, so the user has to confirm again.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager = SmsManager.getDefault();
                        // The null service centre uses the default, and the null intents mean no
                        // outcome is reported here.
                        smsManager.sendTextMessage(number, null,de_massage, null, null);

                    }
                });
                alert.show();

            }
        });
        // Same flow as deactivation, but with the activation layout and ac_massage.
        Button btnActivate = (Button) v.findViewById(R.id.btnaE1_5gbMonth) ;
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
        // Handed back unattached for the fragment manager to place.
        return v  ;

    }

}
