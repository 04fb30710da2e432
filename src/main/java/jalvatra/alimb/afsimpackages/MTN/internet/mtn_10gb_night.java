/*
 * Builds a view with an activate button and a deactivate button that share one flow. Each opens a
 * dialog that cannot be cancelled, and its neutral "yes" button checks the SEND_SMS permission and
 * then texts a fixed body to number. The two paths differ only in the dialog layout and in the
 * body sent, ac_massage or de_massage. The "no" button only closes the dialog. The labels are read
 * into fields in onCreateView, and each dialog reads them again when it is built.
 */
package jalvatra.alimb.afsimpackages.MTN.internet;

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

public class mtn_10gb_night extends Fragment {
    /**
     * This is the activate body, sent word for word with nothing added.
     */
    final String ac_massage="42";
    /**
     * This is the deactivate body. It is the same value the other fragments shown here use for
     * deactivation.
     */
    final String de_massage="D";
    /**
     * This is the single destination for both paths.
     */
    final String number="344";
    String yes,no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These fields are filled before either listener can fire, because both dialogs read yes
        // and no when a button is tapped.
        yes=getResources().getString(R.string.yes);
        no=getResources().getString(R.string.no);
        View v= inflater.inflate(R.layout.mtn_10gb_night,container,false);
        // This button opens the deactivate layout and sends de_massage.
        Button btnDeactivate=(Button)v.findViewById(R.id.btndM10gbNight);
        btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert=new AlertDialog.Builder(getContext());
                alert.setView(R.layout.mtn_deactive_layout);
                // The dialog cannot be cancelled, so the back key or an outside tap leaves it open
                // until a button is chosen.
                alert.setCancelable(false);
                // The positive button carries the "no" label. Its empty handler means the tap only
                // dismisses the dialog.
                alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without the grant, the system prompt opens with request code 1 and this
                        // tap returns before sending. Nothing here sends the message again after
                        // the user grants.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.SEND_SMS}, 1);
                            return;
                        }
                        SmsManager smsManager= SmsManager.getDefault();
                        // A null service centre picks the default one; null pending intents mean
                        // no send or delivery result is reported.
                        smsManager.sendTextMessage(number,null,de_massage,null,null);
                    }
                });
                alert.show();
            }
        });
        Button btnActivate=(Button)v.findViewById(R.id.btnaM10gbNight);
        // This follows the same steps as the deactivate button, but with the activation layout and
        // ac_massage.
        btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dealert=new AlertDialog.Builder(getContext());
                dealert.setView(R.layout.mtn_active_layout);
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
                        SmsManager smsManager= SmsManager.getDefault();
                        smsManager.sendTextMessage(number,null,ac_massage,null,null);
                    }
                });
                dealert.show();
            }
        });
        return v;
    }
}
