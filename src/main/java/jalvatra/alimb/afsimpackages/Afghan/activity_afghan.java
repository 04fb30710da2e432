/*
 * Opens a screen of bundle packages shown as an expandable list of four categories. onCreate first
 * restores a saved language, then inflates the layout, asks for call and SMS permissions, colors
 * the action bar and status bar, starts a banner animation, places the expand indicator near the
 * right edge, and attaches a CustomAdapterAfghan over the data from getData. A child click is
 * mapped by its group and child position to a detail activity, so the order in getData must match
 * the position checks in the listener. setLocale stores the chosen language in the "Settings"
 * preferences and loadLocale reads it back on each creation.
 */
package jalvatra.alimb.afsimpackages.Afghan;

import jalvatra.alimb.afsimpackages.Afghan.internet.afghan_internet_daily;
import jalvatra.alimb.afsimpackages.Afghan.internet.afghan_internet_fc;
import jalvatra.alimb.afsimpackages.Afghan.internet.afghan_internet_month;
import jalvatra.alimb.afsimpackages.Afghan.internet.afghan_internet_night;
import jalvatra.alimb.afsimpackages.Afghan.internet.afghan_internet_week;
import jalvatra.alimb.afsimpackages.Afghan.massage.afghan_massage_daily;
import jalvatra.alimb.afsimpackages.Afghan.massage.afghan_massage_month;
import jalvatra.alimb.afsimpackages.Afghan.massage.afghan_massage_week;
import jalvatra.alimb.afsimpackages.Afghan.mixpackage.afghan_mixpackage_daily;
import jalvatra.alimb.afsimpackages.Afghan.mixpackage.afghan_mixpackages_monthly;
import jalvatra.alimb.afsimpackages.Afghan.voiceCall.afghan_voiceCall_daily;
import jalvatra.alimb.afsimpackages.Afghan.voiceCall.afghan_voiceCall_month;
import jalvatra.alimb.afsimpackages.Afghan.voiceCall.afghan_voiceCall_week;
import jalvatra.alimb.afsimpackages.Afghan.voiceCall.afghan_voicecall_night;
import jalvatra.alimb.afsimpackages.R;
import jalvatra.alimb.afsimpackages.Team;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActionBar;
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class activity_afghan extends AppCompatActivity {

    /**
     * Request code passed with both permission requests below.
     */
    private static final int REQUEST_CALL = 1;
    LinearLayout call;
    ActionBar actionBar;
    DisplayMetrics metrics;
    /**
     * Screen width in pixels, used to set the group indicator bounds.
     */
    int width;
    ExpandableListView expandableListView;
    List<String> groupList;
    List<String> childList;
    Map<String,List<String>> loptopCollection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout, the title and the strings read in getData
        // resolve in the saved language.
        loadLocale();
        setContentView(R.layout.activity_afghan);
        // When CALL_PHONE is missing, both CALL_PHONE and SEND_SMS are requested in one call; only
        // when CALL_PHONE is granted is SEND_SMS checked and requested alone. Nothing is requested
        // when both are granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS}, REQUEST_CALL);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, REQUEST_CALL);
        }


        /**
         Color the topActionbar
         **/
        this.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.afghancolorblue)));
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.afghancolorblue));

        }

          /*
        set home as UP
         */

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

         /*
        set the title
         */

        getSupportActionBar().setTitle(getResources().getString(R.string.afghanPackages));

        Animation animation = AnimationUtils.loadAnimation(activity_afghan.this, R.anim.scale_banner);
        ImageView card = (ImageView) findViewById(R.id.afghanBannerImg);
        card.startAnimation(animation);




        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        ExpandableListView elv = (ExpandableListView) this.findViewById(R.id.expandableListViewAfghan);
        // Example: width 1080 px at density 2.0 gives 50 dp = (int)(100 + 0.5) = 100 px and 10 dp
        // = 20 px, so the indicator spans pixels 980 to 1060.
        elv.setIndicatorBounds(width - getPixelsFromDips(50), width - getPixelsFromDips(10));


        // The order of the teams returned here fixes the group positions tested in the click
        // listener.
        ArrayList<Team> team=getData();
        final CustomAdapterAfghan adapter = new CustomAdapterAfghan(activity_afghan.this, team);
        elv.setAdapter(adapter);

        elv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Group 0 is the internet list built in getData, whose children at positions 0 to
                // 4 are nightly, daily, weekly, monthly and facebook, matched here in that order.
                if(groupPosition == 0 && childPosition == 0){
                    Intent intent = new Intent(getApplicationContext(), afghan_internet_night.class);
                    startActivity(intent);
                }
                else if(groupPosition == 0 && childPosition == 1){
                    Intent intent = new Intent(getApplicationContext(), afghan_internet_daily.class);
                    startActivity(intent);
                }
                else if(groupPosition == 0 && childPosition == 2){
                    Intent intent = new Intent(getApplicationContext(), afghan_internet_week.class);
                    startActivity(intent);
                }
                else if(groupPosition == 0 && childPosition == 3){
                    Intent intent = new Intent(getApplicationContext(), afghan_internet_month.class);
                    startActivity(intent);
                }
                else if(groupPosition == 0 && childPosition == 4){
                    Intent intent = new Intent(getApplicationContext(), afghan_internet_fc.class);
                    startActivity(intent);
                }
                else if(groupPosition == 1 && childPosition == 0){
                    Intent intent = new Intent(getApplicationContext(), afghan_voicecall_night.class);
                    startActivity(intent);
                }
                else if(groupPosition == 1 && childPosition == 1){
                    Intent intent = new Intent(getApplicationContext(), afghan_voiceCall_daily.class);
                    startActivity(intent);
                }
                else if(groupPosition == 1 && childPosition == 2){
                    Intent intent = new Intent(getApplicationContext(), afghan_voiceCall_week.class);
                    startActivity(intent);
                }
                else if(groupPosition == 1 && childPosition == 3){
                    Intent intent = new Intent(getApplicationContext(), afghan_voiceCall_month.class);
                    startActivity(intent);
                }
                else if(groupPosition == 2 && childPosition == 0){
                    Intent intent = new Intent(getApplicationContext(), afghan_massage_daily.class);
                    startActivity(intent);
                }
                else if(groupPosition == 2 && childPosition == 1){
                    Intent intent = new Intent(getApplicationContext(), afghan_massage_week.class);
                    startActivity(intent);
                }
                else if(groupPosition == 2 && childPosition == 2){
                    Intent intent = new Intent(getApplicationContext(), afghan_massage_month.class);
                    startActivity(intent);
                }

                else if(groupPosition == 3 && childPosition == 0){
                    Intent intent = new Intent(getApplicationContext(), afghan_mixpackage_daily.class);
                    startActivity(intent);
                }
                else if(groupPosition == 3 && childPosition == 1){
                    Intent intent = new Intent(getApplicationContext(), afghan_mixpackages_monthly.class);
                    startActivity(intent);
                }
                // Returning false reports the click as not handled to the list view, even after an
                // activity was started; a position pair not listed above starts nothing.
                return false;
            }
        });


    }

    /**
     * Multiplies by the display density and adds 0.5 before the int cast truncates, which rounds
     * to the nearest pixel: 10 dp at density 1.75 gives 17.5 + 0.5 = 18.0, so 18 px.
     */
    public int getPixelsFromDips(float dips)
    {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

    /**
     * Builds the four groups with their child labels from string resources in the current locale;
     * the adapter later matches these same strings to pick icons.
     */
    private ArrayList<Team> getData() {
        Team t1=new Team(getResources().getString(R.string.internet_bundles));
        t1.players.add(getResources().getString(R.string.nightly));
        t1.players.add(getResources().getString(R.string.daily));
        t1.players.add(getResources().getString(R.string.weekly));
        t1.players.add(getResources().getString(R.string.monthly));
        t1.players.add(getResources().getString(R.string.facebook));


        Team t2=new Team(getResources().getString(R.string.call_bundles));
        t2.players.add(getResources().getString(R.string.nightly));
        t2.players.add(getResources().getString(R.string.daily));
        t2.players.add(getResources().getString(R.string.weekly));
        t2.players.add(getResources().getString(R.string.monthly));

        Team t3=new Team(getResources().getString(R.string.sms_bundles));
        t3.players.add(getResources().getString(R.string.daily));
        t3.players.add(getResources().getString(R.string.weekly));
        t3.players.add(getResources().getString(R.string.monthly));

        Team t4=new Team(getResources().getString(R.string.mixed_bundles));
        t4.players.add(getResources().getString(R.string.daily));
        t4.players.add(getResources().getString(R.string.monthly));

        //Add teams to teams array list


        ArrayList<Team> allTeams = new ArrayList<>();
        // Adding order defines group positions 0 to 3 as internet, call, SMS and mixed.
        allTeams.add(t1);
        allTeams.add(t2);
        allTeams.add(t3);
        allTeams.add(t4);


        return allTeams;
    }

    /**
     * Builds a Locale from the language code, makes it the JVM default, writes it into the base
     * context's resource configuration so later getString calls use it, and saves the code for
     * later starts.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void setLocale(String lang) {

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        // A new Configuration is filled with only the locale before being applied to the
        // resources.
        Configuration config = new Configuration();
        config.locale= locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        // Saved under the same file and key that loadLocale reads; apply writes in the background
        // without blocking.
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();
    }

    public void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // When no language has been saved the lookup yields the empty default, and the check below
        // then skips setLocale, so the device locale stays in effect.
        String language = prefs.getString("My_Lang", "");
        if (!language.isEmpty()) {
            setLocale(language);
        }


    }
}
