/*
 * Opens the Salam screen. It applies the saved language, asks for call and SMS permissions, and
 * colours the action bar and status bar. It then fills an expandable list of bundle groups from
 * getData through CustomAdapterSalam. Tapping a child starts a detail activity chosen by group and
 * child position, so the order built in getData and the branches of the click listener must stay
 * in step. setLocale and loadLocale share the Settings preferences under the key My_Lang.
 */
package jalvatra.alimb.afsimpackages.Salam;

import jalvatra.alimb.afsimpackages.R;
import jalvatra.alimb.afsimpackages.Salam.internet.salam_internet_month;
import jalvatra.alimb.afsimpackages.Salam.internet.salam_internet_night;
import jalvatra.alimb.afsimpackages.Salam.internet.salam_internet_week;
import jalvatra.alimb.afsimpackages.Salam.massage.salam_massage_month;
import jalvatra.alimb.afsimpackages.Salam.mixpackage.salam_mixpackage_month;
import jalvatra.alimb.afsimpackages.Salam.voicecall.salam_voiccall_monthly;
import jalvatra.alimb.afsimpackages.Salam.voicecall.salam_voicecall_daily;
import jalvatra.alimb.afsimpackages.Team;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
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

public class activity_salam extends AppCompatActivity {
    List<String> groupList;
    List<String> childList;
    Map<String, List<String>> loptopCollection;
    ExpandableListView expandableListView;

    DisplayMetrics metrics;
    int width;

    Button button;
    LinearLayout call;
    String no,yes;
    /**
     * This request code is passed with both permission requests in onCreate.
     */
    private static final int REQUEST_CALL =1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadLocale must run before setContentView, so the layout and every string read below use
        // the saved language.
        loadLocale();
        setContentView(R.layout.activity_salam);

        // Missing permissions are requested in one go, as a second request would be dropped while
        // the first is pending. onCreate carries on without waiting for the user's answer.
        if (ContextCompat.checkSelfPermission(activity_salam.this, Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(activity_salam.this,new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS},REQUEST_CALL);
        }
        else if (ContextCompat.checkSelfPermission(activity_salam.this, Manifest.permission.SEND_SMS)!= PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(activity_salam.this,new String[]{Manifest.permission.SEND_SMS},REQUEST_CALL);
        }
        // These captions are read after loadLocale, so they follow the chosen language.
        yes=getResources().getString(R.string.yes);no=getResources().getString(R.string.no);

        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_banner);
        ImageView card=(ImageView) findViewById(R.id.salamBannerImg);
        card.startAnimation(animation);

        //ToolBar
        getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.salamcolor)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // setStatusBarColor only exists from API 21 (Lollipop), which is why the version check
            // guards it.
            getWindow().setStatusBarColor(getResources().getColor(R.color.salamcolor));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.salam_pa));

        // Screen width, used to place the group indicator at the right edge
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        final ExpandableListView elv = (ExpandableListView)findViewById(R.id.expandableListViewSalam);

        // For example, a 1080 px wide screen at density 3.0 places the indicator between 1080 −
        // 150 = 930 and 1080 − 30 = 1050 px.
        elv.setIndicatorBounds(width - getPixelsFromDips(50), width - getPixelsFromDips(10));

        ArrayList<Team> team = getData();
        CustomAdapterSalam adapter = new CustomAdapterSalam(activity_salam.this, team);
        // The adapter gets the activity as its context, so its icon checks read the same localized
        // resources that built the group names.
        elv.setAdapter(adapter);
        elv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Positions follow getData. Group 0 is internet (nightly, weekly, monthly). Group
                // 1 is calls (daily, monthly). Group 2 is SMS (monthly), and group 3 is mixed
                // (monthly). Any other position starts nothing. Adding or reordering a child in
                // getData means updating these branches too.
                if(groupPosition==0 && childPosition==0){
                    Intent intent=new Intent(getApplicationContext(),salam_internet_night.class);
                    startActivity(intent);
                }
                else if(groupPosition==0 && childPosition==1){
                    Intent intent=new Intent(getApplicationContext(),salam_internet_week.class);
                    startActivity(intent);
                }
                else if(groupPosition==0 && childPosition==2){
                    Intent intent=new Intent(getApplicationContext(),salam_internet_month.class);
                    startActivity(intent);
                }
                else if(groupPosition==1 && childPosition==0){
                    Intent intent=new Intent(getApplicationContext(),salam_voicecall_daily.class);
                    startActivity(intent);
                }
                else if(groupPosition==1 && childPosition==1){
                    Intent intent=new Intent(getApplicationContext(),salam_voiccall_monthly.class);
                    startActivity(intent);
                }
                else if(groupPosition==2 && childPosition==0){
                    Intent intent=new Intent(getApplicationContext(),salam_massage_month.class);
                    startActivity(intent);
                }
                else if(groupPosition==3 && childPosition==0){
                    Intent intent=new Intent(getApplicationContext(),salam_mixpackage_month.class);
                    startActivity(intent);
                }
                // Returning false reports the tap as not handled, even when an activity was
                // started above.
                return false;
            }
        });
    }

    /**
     * Converts dp to pixels by multiplying by the density and rounding half up. For example, 10
     * at density 0.75 gives 7.5 + 0.5 = 8.
     */
    public int getPixelsFromDips(float dips)
    {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

    /**
     * Builds the four groups in display order. Every label comes from resources, so it follows the
     * current locale and matches the adapter's icon comparisons.
     */
    private ArrayList<Team> getData(){
        Team t1 = new Team(getResources().getString(R.string.internet_bundles));
        t1.players.add(getResources().getString(R.string.nightly));
        t1.players.add(getResources().getString(R.string.weekly));
        t1.players.add(getResources().getString(R.string.monthly));

        Team t2 = new Team(getResources().getString(R.string.call_bundles));
        t2.players.add(getResources().getString(R.string.daily));
        t2.players.add(getResources().getString(R.string.monthly));

        Team t3 = new Team(getResources().getString(R.string.sms_bundles));
        t3.players.add(getResources().getString(R.string.monthly));

        Team t4 = new Team(getResources().getString(R.string.mixed_bundles));
        t4.players.add(getResources().getString(R.string.monthly));


        ArrayList<Team> allTeams = new ArrayList<Team>();
        allTeams.add(t1);
        allTeams.add(t2);
        allTeams.add(t3);
        allTeams.add(t4);

        return allTeams;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void setLocale(String lang)
    {
        // Locale.setDefault changes the default for the whole process, not just this activity.
        Locale locale=new Locale(lang);
        Locale.setDefault(locale);
        Configuration config=new Configuration();
        config.locale=locale;
        // A fresh Configuration carrying only the locale is applied to the base context's
        // resources, so later getString calls return the new language.
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor=getSharedPreferences("Settings",MODE_PRIVATE).edit();
        editor.putString("My_Lang",lang);
        // apply writes in the background. The stored value is what loadLocale reads on the next
        // onCreate.
        editor.apply();
    }
    //Load Language saved in Shared Preferences
    public void loadLocale()
    {
        SharedPreferences prefs=getSharedPreferences("Settings", Activity.MODE_PRIVATE);
        // With no saved language the result is empty, setLocale is skipped, and the device
        // language stays in force.
        String language=prefs.getString("My_Lang","");
        if (!language.isEmpty()) {
            setLocale(language);
        }
    }
}
