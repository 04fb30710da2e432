/*
 * Shows bundle categories as an expandable list and opens a separate screen for whichever category
 * and period the user taps. onCreate first applies any saved language through loadLocale, which
 * passes it to setLocale. It then inflates the layout, asks for call and SMS permissions, tints
 * the bars, and fills the list from getData through CustomAdapterEtisalat. The group and child
 * order built in getData is the same order the child-click listener tests, so the two must be
 * changed together. getPixelsFromDips converts density-independent sizes into pixels for placing
 * the group indicator.
 */
package jalvatra.alimb.afsimpackages.Etisalat;

import jalvatra.alimb.afsimpackages.Etisalat.international.etisalat_international_daily;
import jalvatra.alimb.afsimpackages.Etisalat.international.etisalat_international_monthly;
import jalvatra.alimb.afsimpackages.Etisalat.international.etisalat_international_weekly;
import jalvatra.alimb.afsimpackages.Etisalat.internet.etisalat_internet_daily;
import jalvatra.alimb.afsimpackages.Etisalat.internet.etisalat_internet_month;
import jalvatra.alimb.afsimpackages.Etisalat.internet.etisalat_internet_night;
import jalvatra.alimb.afsimpackages.Etisalat.internet.etisalat_internet_week;
import jalvatra.alimb.afsimpackages.Etisalat.massage.etisalat_massage_daily;
import jalvatra.alimb.afsimpackages.Etisalat.massage.etisalat_massage_month;
import jalvatra.alimb.afsimpackages.Etisalat.massage.etisalat_massage_week;
import jalvatra.alimb.afsimpackages.Etisalat.voicecall.etisalat_voiceCall_daily;
import jalvatra.alimb.afsimpackages.Etisalat.voicecall.etisalat_voiceCall_week;
import jalvatra.alimb.afsimpackages.Etisalat.voicecall.etisalat_voicecall_month;
import jalvatra.alimb.afsimpackages.R;
import jalvatra.alimb.afsimpackages.Team;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class activity_etisalat extends AppCompatActivity {

    int width;
    DisplayMetrics metrics;
    ExpandableListView expandableListView;
    List<String> childList;
    Map<String, List<String>> loptopCollection;
    LinearLayout call;

    /**
     * Request code passed with both permission requests in onCreate, so a result carries the same
     * code whichever request produced it.
     */
    private static final int REQUEST_CALL = 1;

    String yes,no; // language

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout and every string read below resolve against the
        // saved language rather than the device one; views inflated before the change would keep
        // the old text.
        loadLocale();
        setContentView(R.layout.activity_etisalat);

        // Both permission requests use REQUEST_CALL, so a result can only be told apart by the
        // permissions array it carries. When both permissions are missing, one request asks for
        // both, as a second would be dropped while the first is pending.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS},REQUEST_CALL);
        }
        else if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.SEND_SMS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.SEND_SMS},REQUEST_CALL);
        }
        // The dialog labels are read once here, after loadLocale, so they follow the chosen
        // language; a later language change is not reflected until the activity is created again.
        yes=getResources().getString(R.string.yes);
        no=getResources().getString(R.string.no);
        // The banner image starts the scale_banner animation as soon as the screen is built.
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.scale_banner);
        ImageView card=(ImageView) findViewById(R.id.etisalatBannerImg);
        card.startAnimation(animation);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.etisalatcolor)));
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar while the action bar is still tinted.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.etisalatcolor));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.etisalat_packages));

        // Screen width in pixels from the default display is needed because setIndicatorBounds
        // takes absolute pixel positions measured from the left edge.
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;

        ExpandableListView elv=(ExpandableListView)findViewById(R.id.expandableListViewEtisalat);
        // Puts the expand indicator in a band running from 50dp to 10dp before the right edge; for
        // example, width 1080 at density 2.0 gives left 1080-100=980 and right 1080-20=1060.
        elv.setIndicatorBounds(width-getPixelsFromDips(50),width-getPixelsFromDips(10));
        // The adapter is given the list getData built, so the positions reported to the listener
        // follow getData's order.
        ArrayList<Team> team=getData();
        CustomAdapterEtisalat adapter=new CustomAdapterEtisalat(this,team);
        elv.setAdapter(adapter);
        elv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Positions map one to one onto getData: group 0 has four children starting with
                // nightly, and groups 1 to 3 have daily, weekly and monthly at children 0, 1 and
                // 2. A position with no branch does nothing.
                if(groupPosition==0 && childPosition==0){
                    // Each branch only starts the matching screen through the application context
                    // and passes no extras.
                    Intent intent=new Intent(getApplicationContext(),etisalat_internet_night.class);
                    startActivity(intent);
                }
                else if(groupPosition==0 && childPosition==1){
                    Intent intent=new Intent(getApplicationContext(),etisalat_internet_daily.class);
                    startActivity(intent);
                }
                else if(groupPosition==0 && childPosition==2){
                    Intent intent=new Intent(getApplicationContext(),etisalat_internet_week.class);
                    startActivity(intent);
                }
                else if(groupPosition==0 && childPosition==3){
                    Intent intent=new Intent(getApplicationContext(),etisalat_internet_month.class);
                    startActivity(intent);
                }
                else if(groupPosition==1 && childPosition==0){
                    Intent intent=new Intent(getApplicationContext(),etisalat_voiceCall_daily.class);
                    startActivity(intent);
                }
                else if(groupPosition==1 && childPosition==1){
                    Intent intent=new Intent(getApplicationContext(),etisalat_voiceCall_week.class);
                    startActivity(intent);
                }
                else if(groupPosition==1 && childPosition==2){
                    Intent intent=new Intent(getApplicationContext(),etisalat_voicecall_month.class);
                    startActivity(intent);
                }
                else if(groupPosition==2 && childPosition==0){
                    Intent intent=new Intent(getApplicationContext(),etisalat_massage_daily.class);
                    startActivity(intent);
                }
                else if(groupPosition==2 && childPosition==1){
                    Intent intent=new Intent(getApplicationContext(),etisalat_massage_week.class);
                    startActivity(intent);
                }
                else if(groupPosition==2 && childPosition==2){
                    Intent intent=new Intent(getApplicationContext(),etisalat_massage_month.class);
                    startActivity(intent);
               }
                else if(groupPosition==3&&childPosition==0){
                    Intent intent=new Intent(getApplicationContext(),etisalat_international_daily.class);
                    startActivity(intent);
               }else if (groupPosition==3&&childPosition==1){
                    Intent intent=new Intent(getApplicationContext(),etisalat_international_weekly.class);
                    startActivity(intent);
                }else if (groupPosition==3&&childPosition==2){
                    Intent intent=new Intent(getApplicationContext(),etisalat_international_monthly.class);
                    startActivity(intent);
               }
                // Returns false whichever branch ran, reporting to the list that the click was not
                // consumed; any chosen screen has already been started by then.
                return false;


            }
        });
    }
    /**
     * Converts dp to whole pixels using the display density, adding 0.5 before the int cast so
     * positive values round to nearest: 50dp at density 1.75 gives 87.5, plus 0.5 is 88.0, which
     * becomes 88.
     */
    public int getPixelsFromDips(float dips)

    {

        final float scale = getResources().getDisplayMetrics().density;

        return (int) (dips * scale + 0.5f);

    }
    private ArrayList<Team> getData()

    {
        // Builds the four groups in the order the click listener expects, with each label looked
        // up again for each group. Reordering or adding entries here shifts positions, and the
        // change must be matched in onChildClick.
        Team t1=new Team(getResources().getString(R.string.internet_bundles) );
        t1.players.add(getResources().getString(R.string.nightly));
        t1.players.add(getResources().getString(R.string.daily));
        t1.players.add(getResources().getString(R.string.weekly));
        t1.players.add(getResources().getString(R.string.monthly));
        Team t2=new Team(getResources().getString(R.string.call_bundles));
        t2.players.add(getResources().getString(R.string.daily));
        t2.players.add(getResources().getString(R.string.weekly));
        t2.players.add(getResources().getString(R.string.monthly));
        Team t3=new Team(getResources().getString(R.string.sms_bundles));
        t3.players.add(getResources().getString(R.string.daily));
        t3.players.add(getResources().getString(R.string.weekly));
        t3.players.add(getResources().getString(R.string.monthly));
        Team t4=new Team(getResources().getString(R.string.international_bundles));
        t4.players.add(getResources().getString(R.string.daily));
        t4.players.add(getResources().getString(R.string.weekly));
        t4.players.add(getResources().getString(R.string.monthly));
        ArrayList<Team> allTeams=new ArrayList<>();
        allTeams.add(t1);
        allTeams.add(t2);
        allTeams.add(t3);
        allTeams.add(t4);
        return allTeams;
    }



    //// change language
    @TargetApi(9)
    public void setLocale(String lang) {
        // Sets the process default locale, then updates the base context's resources so that later
        // resource lookups in this activity use the new language.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        // A fresh Configuration carrying only the locale is what gets passed to
        // updateConfiguration.
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        // Saves the language code under the Settings file and the My_Lang key that loadLocale
        // reads; apply writes in the background, so the value may not be on disk yet when this
        // returns.
        SharedPreferences.Editor editor=getSharedPreferences("Settings",MODE_PRIVATE).edit();
        editor.putString("My_Lang",lang);
        editor.apply();

    }
    /**
     * Reads the saved language and hands it to setLocale; with none saved, the device language
     * stays. Because setLocale writes it back, the preference is rewritten on every create.
     */
    public void loadLocale() {
        SharedPreferences preferences = getSharedPreferences("Settings", MODE_PRIVATE);
        String language=preferences.getString("My_Lang","");
        if (!language.isEmpty()) {
            setLocale(language);
        }

    }


}
