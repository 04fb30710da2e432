/*
 * Hosts one operator's bundle menu as an expandable list and launches a detail screen for the item
 * tapped. onCreate applies any saved language before inflating the layout, so the resource strings
 * read afterwards come out in that language. It asks for call and SMS permissions up front, colors
 * the action and status bars, and sizes the group indicator from the screen width. getData builds
 * five groups whose order, with the order of each group's children, fixes the (group, child)
 * positions that the child-click listener maps to screens. setLocale and loadLocale share the
 * "Settings" preferences under the "My_Lang" key.
 */
package jalvatra.alimb.afsimpackages.Roshan;

import jalvatra.alimb.afsimpackages.R;
import jalvatra.alimb.afsimpackages.Roshan.International.roshan_international_daily;
import jalvatra.alimb.afsimpackages.Roshan.internet.Roshan_internet_night;
import jalvatra.alimb.afsimpackages.Roshan.internet.Roshan_internet_week;
import jalvatra.alimb.afsimpackages.Roshan.internet.roshan_internet_DF;
import jalvatra.alimb.afsimpackages.Roshan.internet.roshan_internet_daily;
import jalvatra.alimb.afsimpackages.Roshan.internet.roshan_internet_month;
import jalvatra.alimb.afsimpackages.Roshan.massage.roshan_massage_daily;
import jalvatra.alimb.afsimpackages.Roshan.massage.roshan_massage_month;
import jalvatra.alimb.afsimpackages.Roshan.massage.roshan_massage_week;
import jalvatra.alimb.afsimpackages.Roshan.mixPackage.roshan_mix_month;
import jalvatra.alimb.afsimpackages.Roshan.voiceCall.roshan_call_daily;
import jalvatra.alimb.afsimpackages.Roshan.voiceCall.roshan_call_month;
import jalvatra.alimb.afsimpackages.Roshan.voiceCall.roshan_call_week;
import jalvatra.alimb.afsimpackages.Team;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class activity_roshan extends AppCompatActivity {
    ExpandableListView expandableListView;
    LinearLayout call;
    DisplayMetrics metrics;
    /**
     * Screen width in pixels from the default display, used to place the expand indicator.
     */
    int width;
    ActionBar actionBar;
    Map<String, List<String>> loptopCollection;
    List<String> groupList;
    List<String> childList;
    /**
     * Request code used for both permission requests in onCreate.
     */
    private static final int REQUEST_CALL=1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView and the string lookups below; views inflated earlier
        // would keep the old language, because updating the configuration does not re-inflate
        // them.
        loadLocale();
        setContentView(R.layout.activity_roshan);

        // Request call and SMS permissions if they are not granted
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.CALL_PHONE)
                !=PackageManager.PERMISSION_GRANTED)
        {
            // Both permissions go in one request, so the user sees a single prompt sequence and
            // the SMS permission is not left for a second call.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS},REQUEST_CALL);

        } else if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.SEND_SMS)
                !=PackageManager.PERMISSION_GRANTED)
        {
            // Reached only when CALL_PHONE is already granted; otherwise SEND_SMS was asked for
            // with it above, as a second request would be dropped while the first is pending.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.SEND_SMS},REQUEST_CALL);

        }

        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);

        // The banner scale animation starts once, when the activity is created.
        Animation gallery=AnimationUtils.loadAnimation(this,R.anim.scale_banner);
        ImageView banner = (ImageView) findViewById(R.id.roshanBannerImg);
        banner.startAnimation(gallery);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.roshancolorRed)));
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.roshancolorRed));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.roshan_pa));

        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        width = metrics.widthPixels;


        // With width 1080 px and density 2.0, the indicator bounds become 1080−100 = 980 to
        // 1080−20 = 1060 px.
        ExpandableListView elv = (ExpandableListView) findViewById(R.id.expandableListView);

        // place the group indicator near the right edge of the screen
        elv.setIndicatorBounds(width-getPixelsFromDips(50), width-getPixelsFromDips(10));

        // The group and child order produced by getData must stay in step with the position checks
        // in the click listener below.
        ArrayList<Team> team = getData();
        CustomAdapterRoshan adapter = new CustomAdapterRoshan(this, team);
        elv.setAdapter(adapter);


        elv.setOnChildClickListener(new OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // The positions follow getData order. For example, tapping "weekly" under call
                // bundles gives group 1, child 1 and opens the weekly call screen. Group 0 child 4
                // is the Facebook entry, the fifth child added to the first group.
                if( groupPosition == 0 && childPosition == 0) {
                    Intent intent = new Intent(getApplicationContext(), Roshan_internet_night.class);
                    startActivity(intent);
                }else if( groupPosition == 0 && childPosition == 1) {
                    Intent intent = new Intent(getApplicationContext(), roshan_internet_daily.class);
                    startActivity(intent);
                }else if( groupPosition == 0 && childPosition == 2) {
                    Intent intent = new Intent(getApplicationContext(), Roshan_internet_week.class);
                    startActivity(intent);
                }else if( groupPosition == 0 && childPosition == 3) {
                    Intent intent = new Intent(getApplicationContext(), roshan_internet_month.class);
                    startActivity(intent);
                }else if( groupPosition == 0 && childPosition == 4) {
                    Intent intent = new Intent(getApplicationContext(), roshan_internet_DF.class);
                    startActivity(intent);
                }

                else if( groupPosition == 1 && childPosition == 0) {
                    Intent intent = new Intent(getApplicationContext(), roshan_call_daily.class);
                    startActivity(intent);
                }else if( groupPosition == 1 && childPosition == 1) {
                    Intent intent = new Intent(getApplicationContext(), roshan_call_week.class);
                    startActivity(intent);
                }else if( groupPosition == 1 && childPosition == 2) {
                    Intent intent = new Intent(getApplicationContext(), roshan_call_month.class);
                    startActivity(intent);
                }

                else if( groupPosition == 2 && childPosition == 0) {
                    Intent intent = new Intent(getApplicationContext(), roshan_massage_daily.class);
                    startActivity(intent);
                }else if( groupPosition == 2 && childPosition == 1) {
                    Intent intent = new Intent(getApplicationContext(), roshan_massage_week.class);
                    startActivity(intent);
                }else if( groupPosition == 2 && childPosition == 2) {
                    Intent intent = new Intent(getApplicationContext(), roshan_massage_month.class);
                    startActivity(intent);
                }


                else if( groupPosition == 3 && childPosition == 0) {
                    Intent intent = new Intent(getApplicationContext(), roshan_mix_month.class);
                    startActivity(intent);
                }else if( groupPosition == 4 && childPosition == 0) {
                    Intent intent = new Intent(getApplicationContext(), roshan_international_daily.class);
                    startActivity(intent);
                }

                // Returning false reports the click as not consumed, so the list's default
                // child-click handling still runs after the screen is launched.
                return false;
            }
        });

    }
    /**
     * Localized confirm labels, filled in onCreate after the saved locale has been applied.
     */
    String yes;
    String no;

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. For example, 50 dips at density
     * 1.5 gives 75.5, which truncates to 75.
     */
    public int getPixelsFromDips(float dips)
    {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

    /**
     * Builds the five groups in display order. Each group title and each child label comes from
     * string resources, so all of them use the language that loadLocale applied.
     */
    private ArrayList<Team> getData(){
        Team t1 = new Team(getResources().getString(R.string.internet_bundles));
        t1.players.add(getResources().getString(R.string.nightly));
        t1.players.add(getResources().getString(R.string.daily));
        t1.players.add(getResources().getString(R.string.weekly));
        t1.players.add(getResources().getString(R.string.monthly));
        t1.players.add(getResources().getString(R.string.facebook));


        Team t2 = new Team(getResources().getString(R.string.call_bundles));
        t2.players.add(getResources().getString(R.string.daily));
        t2.players.add(getResources().getString(R.string.weekly));
        t2.players.add(getResources().getString(R.string.monthly));


        Team t3 =new Team(getResources().getString(R.string.sms_bundles));
        t3.players.add(getResources().getString(R.string.daily));
        t3.players.add(getResources().getString(R.string.weekly));
        t3.players.add(getResources().getString(R.string.monthly));


        Team t4 = new Team(getResources().getString(R.string.mixed_bundles));
        t4.players.add(getResources().getString(R.string.monthly));

        Team t5 = new Team(getResources().getString(R.string.international_bundles));
        t5.players.add(getResources().getString(R.string.daily));

        // The order of these adds fixes group positions 0 to 4 in the list.
        ArrayList<Team> allTeams = new ArrayList<>();
        allTeams.add(t1);
        allTeams.add(t2);
        allTeams.add(t3);
        allTeams.add(t4);
        allTeams.add(t5);
        return allTeams;
    }


    /**
     * Applies the language to the default Locale and to the base context's resources, then stores
     * it so that loadLocale can restore it on the next launch.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void setLocale(String lang) {

        // lang is taken as a language code and passed to Locale unchanged.
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        // Only resources read after this call use the new locale; views already inflated keep
        // their text until they are inflated again.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        // apply writes to disk asynchronously, so a read in the same process sees the value at
        // once even before the write finishes.
        editor.apply();
    }

    /**
     * Reapplies the saved language and writes it back under the same key. With no saved value the
     * device language stays.
     */
    public void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        // An empty result means no language was ever saved, because "" is the default passed to
        // getString. Skipping that case leaves the device locale in place.
        if (!language.isEmpty()) {
            setLocale(language);
        }
    }

}
