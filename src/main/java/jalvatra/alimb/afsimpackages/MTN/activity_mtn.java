/*
 * Screen listing MTN bundles as an expandable list and opening a detail screen for the chosen one.
 * onCreate first applies the language saved in preferences, then sets the layout, asks for
 * CALL_PHONE and SEND_SMS when either is missing, and colours the action bar and status bar.
 * getData builds four groups of localized labels in a fixed order, CustomAdapterMTN shows them,
 * and the child click listener maps each (group, child) position pair to an activity class.
 * Reordering getData without changing the listener makes taps open the wrong screens. setLocale
 * and loadLocale share the Settings preferences key My_Lang.
 */
package jalvatra.alimb.afsimpackages.MTN;

import jalvatra.alimb.afsimpackages.MTN.internet.mtn_internet_daily;
import jalvatra.alimb.afsimpackages.MTN.internet.mtn_internet_fc;
import jalvatra.alimb.afsimpackages.MTN.internet.mtn_internet_month;
import jalvatra.alimb.afsimpackages.MTN.internet.mtn_internet_night;
import jalvatra.alimb.afsimpackages.MTN.internet.mtn_internet_week;
import jalvatra.alimb.afsimpackages.MTN.massage.mtn_massage_daily;
import jalvatra.alimb.afsimpackages.MTN.massage.mtn_massage_month;
import jalvatra.alimb.afsimpackages.MTN.massage.mtn_massage_week;
import jalvatra.alimb.afsimpackages.MTN.mixPackage.mtn_mixpackage_daily;
import jalvatra.alimb.afsimpackages.MTN.voiceCall.mtn_call_month;
import jalvatra.alimb.afsimpackages.MTN.voiceCall.mtn_call_week;
import jalvatra.alimb.afsimpackages.R;
import jalvatra.alimb.afsimpackages.Team;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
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
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class activity_mtn extends AppCompatActivity {
Button button;
    List<String> groupList;
    List<String> childList;
    LinearLayout call;
    String yes;
    String no;
    int width;
    DisplayMetrics metrics;
    Map<String,List<String>> loptopCollection;
    ExpandableListView expandableListView;
    private static final  int REQUEST_CALL =1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView and the getString calls below, so the layout text and labels
        // are read in the saved language.
        loadLocale();
        setContentView(R.layout.activity_mtn);
        yes = getResources().getString(R.string.yes);
        no= getResources().getString(R.string.no);

        // Both requests use request code 1, so a result for CALL_PHONE cannot be told from one for
        // SEND_SMS by code alone. A second request would be dropped while the first is pending, so
        // the first asks for both.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this ,
                    new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS} , REQUEST_CALL);


        }
        //send sms permission//
        else if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED){
            // Reached only when CALL_PHONE is already granted; when both are granted no request is
            // made at all.
            ActivityCompat.requestPermissions(this ,
                    new String[]{Manifest.permission.SEND_SMS} , REQUEST_CALL);


        }


     // The banner animation starts on every onCreate, so it replays whenever the activity is
     // created again.
     Animation animation= AnimationUtils.loadAnimation(this,R.anim.scale_banner);
        ImageView card = (ImageView)findViewById(R.id.mtnBannerImg);
        card.startAnimation(animation);
        //action bar//
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.mtncolor)));
        // setStatusBarColor exists only from Lollipop on, so older devices keep the theme's status
        // bar colour.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(getResources().getColor(R.color.mtncolor));
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.mtn_pakages));





        metrics =new DisplayMetrics();
       getWindowManager().getDefaultDisplay().getMetrics(metrics);
       // Width in pixels, read once here; the indicator bounds below are computed from it only at
       // creation.
       width =metrics.widthPixels;


        ExpandableListView elv = (ExpandableListView) findViewById(R.id.expandableListViewMTN);
        // Moves the expand arrow to the right edge. With width 1080 and density 2.0, 50 dips is
        // 100 px and 10 dips is 20 px, giving bounds 980 to 1060.
        elv.setIndicatorBounds(width-getPixelsFromDips(50), width-getPixelsFromDips(10));






        // The order of this list fixes the groupPosition values the click listener compares
        // against.
        ArrayList<Team> team =getData();
        // call to adapter
        CustomAdapterMTN adapter = new CustomAdapterMTN(this,team);
        //pass data to adapter
        elv.setAdapter(adapter);
        elv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // internet bundle//
                if (groupPosition==0 && childPosition==0 ) {
                    Intent intent =new Intent(getApplicationContext(),mtn_internet_night.class);
                    startActivity(intent);


                }



                else if (groupPosition==0 && childPosition==1 ) {
                    Intent intent =new Intent(getApplicationContext(),mtn_internet_daily.class);
                    startActivity(intent);
                }
                else if (groupPosition==0 && childPosition==2 ) {
                    Intent intent =new Intent(getApplicationContext(),mtn_internet_week.class);
                    startActivity(intent);
                }

                else if (groupPosition==0 && childPosition==3 ) {
                    Intent intent =new Intent(getApplicationContext(),mtn_internet_month.class);
                    startActivity(intent);
                }

                else if (groupPosition==0 && childPosition==4 ) {
                    Intent intent =new Intent(getApplicationContext(),mtn_internet_fc.class);
                    startActivity(intent);
                }


                // Call bundle//

                else if (groupPosition==1  && childPosition==0 ) {
                    // Group 1 holds only weekly and monthly, so position 0 here is the weekly call
                    // bundle, not daily.
                    Intent intent =new Intent(getApplicationContext(),mtn_call_week.class);
                    startActivity(intent);
                }
                else if (groupPosition==1 && childPosition==1 ) {
                    Intent intent =new Intent(getApplicationContext(),mtn_call_month.class);
                    startActivity(intent);
                }
                // massage bundle //
                else if (groupPosition==2 && childPosition==0 ) {
                    // Group 2 runs daily, weekly, monthly; group 3 has only daily.
                    Intent intent =new Intent(getApplicationContext(),mtn_massage_daily.class);

                    startActivity(intent);
                }
                else if (groupPosition==2 && childPosition==1 ) {
                    Intent intent =new Intent(getApplicationContext(),mtn_massage_week.class);
                    startActivity(intent);
                }
                else if (groupPosition==2 && childPosition==2 ) {
                    Intent intent =new Intent(getApplicationContext(),mtn_massage_month.class);
                    startActivity(intent);
                }
                // mixed package//
                else if (groupPosition==3 && childPosition==0 ) {
                    Intent intent =new Intent(getApplicationContext(),mtn_mixpackage_daily.class);
                    startActivity(intent);
                }

                // Returning false marks the click as not consumed, for every pair; a pair without
                // a branch starts nothing.
                return false;
            }
        });



    }
    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds positive
     * results to the nearest pixel, e.g. 3 dips at density 1.5 gives 4.5 + 0.5 = 5.
     */
    public int getPixelsFromDips(float dips){
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }








    /**
     * Each Team's players are added in display order. The labels are localized strings, and
     * CustomAdapterMTN matches them against the same resources to pick icons.
     */
    private ArrayList<Team> getData(){
        Team t1 =new Team(getResources().getString(R.string.internet_bundles));
        t1.players.add(getResources().getString(R.string.nightly));
        t1.players.add(getResources().getString(R.string.daily));
        t1.players.add(getResources().getString(R.string.weekly));
        t1.players.add(getResources().getString(R.string.monthly));
        t1.players.add(getResources().getString(R.string.facebook));


        Team t2 =new Team(getResources().getString(R.string.call_bundles));
        // The same weekly and monthly labels appear in several groups; only the group position
        // tells them apart in the click listener.
        t2.players.add(getResources().getString(R.string.weekly));
        t2.players.add(getResources().getString(R.string.monthly));



        Team t3 =new Team(getResources().getString(R.string.sms_bundles));
        t3.players.add(getResources().getString(R.string.daily));
        t3.players.add(getResources().getString(R.string.weekly));
        t3.players.add(getResources().getString(R.string.monthly));


        Team t4 =new Team(getResources().getString(R.string.mixed_bundles));
        t4.players.add(getResources().getString(R.string.daily));


        ArrayList<Team> allTeams = new ArrayList<>();
        allTeams.add(t1);
        allTeams.add(t2);
        allTeams.add(t3);
        allTeams.add(t4);

        return allTeams;

    }
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void setLocale(String lang) {
        // Sets the JVM default locale and the base context's resource configuration, then stores
        // lang so loadLocale can reapply it on the next creation.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new android.content.res.Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        // apply writes the preference asynchronously and reports no failure.
        editor.apply();
    }
    public void loadLocale(){
        SharedPreferences preferences = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // With nothing stored, the device language stays.
        String language = preferences.getString("My_Lang", "");
        // A stored value goes back through setLocale, which also writes the same value to
        // preferences again.
        if (!language.isEmpty()) {
            setLocale(language);
        }
    }

}
