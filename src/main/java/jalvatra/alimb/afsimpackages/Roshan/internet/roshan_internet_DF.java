/*
 * Shows the roshan_internet_df layout, all lowercase unlike the class name, under a roshancolorRed
 * action bar with an up arrow and a title built from the operator, internet-bundle and facebook
 * strings. It starts by restoring the language MainActivity's dialog saves as "My_Lang" in the
 * "Settings" preferences.
 */
package jalvatra.alimb.afsimpackages.Roshan.internet;

import jalvatra.alimb.afsimpackages.R;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.Locale;

/**
 * Roshan Facebook internet bundles.
 */
public class roshan_internet_DF extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since inflation resolves the layout's text with
        // whichever locale is configured at that point.
        loadLocale();
        setContentView(R.layout.roshan_internet_df);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.roshancolorRed)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Becomes "<roshan>: <internet_bundles>, <facebook>", with all three strings read after
        // the locale change.
        getSupportActionBar().setTitle(getResources().getString(R.string.roshan) + ": "
                + getResources().getString(R.string.internet_bundles) + ", " + getResources().getString(R.string.facebook));
    }

    /**
     * Builds a Configuration holding only the locale, pushes it into the base context's resources
     * and the JVM default, and saves the code so any screen's loadLocale can restore it.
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

    public void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        if (!language.isEmpty()) {
            // "" is the default for a missing key and leaves the device language; a stored "en" is
            // applied and written back as is.
            setLocale(language);
        }
    }
}
