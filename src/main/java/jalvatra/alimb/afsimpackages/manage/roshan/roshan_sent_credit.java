/*
 * Sends credit by dialing a code built from a 10-character number and an amount with ACTION_CALL.
 * onCreate applies the "My_Lang" setting from the "Settings" preferences before inflating the
 * layout, then styles the action bar. The send button validates the number length first and the
 * amount second, stopping at the first failure with a toast. It then makes sure CALL_PHONE is
 * granted. If it is not, the button requests the permission and returns. No result handler exists
 * in this class, so the user taps send again after granting.
 */
package jalvatra.alimb.afsimpackages.manage.roshan;

import jalvatra.alimb.afsimpackages.R;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Locale;

/**
 * Sends credit to a 10-digit number through the operator's transfer code.
 */
public class roshan_sent_credit extends AppCompatActivity {

    /**
     * Transfer prefix; the dialed string is prefix + number + "*" + amount + encoded "#".
     */
    final String transferCode = "*333*";
    /**
     * Request code passed with the CALL_PHONE permission request.
     */
    private static final int REQUEST_CALL = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView so the layout and the title strings come from the saved
        // language.
        loadLocale();
        setContentView(R.layout.manage_roshan_sent_credit);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.roshancolorRed)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.roshan) + ": "
                + getResources().getString(R.string.send_credit));

        final EditText phone = (EditText) findViewById(R.id.manage_number);
        final EditText amount = (EditText) findViewById(R.id.manage_amount);
        findViewById(R.id.manage_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strphone = phone.getText().toString();
                // Exactly 10 characters are required; an empty or shorter input fails and the
                // characters themselves are not checked.
                if (strphone.length() != 10) {
                    Toast.makeText(roshan_sent_credit.this, getResources().getString(R.string.manage_enter_number), Toast.LENGTH_LONG).show();
                } else if (amount.getText().toString().isEmpty()) {
                    Toast.makeText(roshan_sent_credit.this, getResources().getString(R.string.manage_enter_amount), Toast.LENGTH_LONG).show();
                } else {
                    // Without the permission the call cannot be placed, so this tap only asks for
                    // it and stops.
                    if (ContextCompat.checkSelfPermission(roshan_sent_credit.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(roshan_sent_credit.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                        return;
                    }
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    // Example: number 0700000000 and amount 10 give tel:*333*0700000000*10%23. "#"
                    // is sent as %23 because a raw "#" would start the URI fragment.
                    callIntent.setData(Uri.parse("tel:" + transferCode + strphone + "*" + amount.getText().toString() + Uri.encode("#")));
                    startActivity(callIntent);
                }
            }
        });
    }

    /**
     * Makes the code the default Locale and updates the base context's resources with it. It then
     * saves the code as "My_Lang" with apply(), without waiting for the disk write.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();
    }

    /**
     * The empty default means no language was chosen, so the device locale is kept. A stored code
     * is applied through setLocale, which writes it back.
     */
    public void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        if (!language.isEmpty()) {
            setLocale(language);
        }
    }
}
