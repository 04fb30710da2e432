/*
 * Builds the start screen: six buttons, each opening one activity, and a navigation drawer whose
 * ExpandableListView is filled from headerList and childList. Drawer taps are routed by comparing
 * the tapped entry's menuName with the current string resources, so the menu works in either
 * language. The language dialog saves a code under "My_Lang" in the "Settings" preferences and
 * then recreates the activity. Every onCreate, here and in the bundle screens, reads that key back
 * through loadLocale before inflating its layout.
 */
package jalvatra.alimb.afsimpackages;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import jalvatra.alimb.afsimpackages.Afghan.activity_afghan;
import jalvatra.alimb.afsimpackages.Etisalat.activity_etisalat;
import jalvatra.alimb.afsimpackages.MTN.activity_mtn;
import jalvatra.alimb.afsimpackages.Roshan.activity_roshan;
import jalvatra.alimb.afsimpackages.Salam.activity_salam;
import jalvatra.alimb.afsimpackages.agency_add.afghan.afghan_agency;
import jalvatra.alimb.afsimpackages.agency_add.etisalat.etisalat_agency;
import jalvatra.alimb.afsimpackages.agency_add.mtn.mtn_agency;
import jalvatra.alimb.afsimpackages.manage.activity_manage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The start screen: one entry per operator's bundles and one for credit management, and a side
 * menu with the language choice, country codes, agencies, about, share and exit.
 */
public class MainActivity extends AppCompatActivity {

    DrawerLayout drawerLayout;
    ActionBarDrawerToggle toggle;
    ExpandableListView expandableListView;
    /**
     * Group order in the drawer; a group's position in the list view is its index here.
     */
    List<MenuModel> headerList = new ArrayList<>();
    /**
     * Keyed by the same MenuModel objects held in headerList; MenuModel does not override equals
     * or hashCode, so lookups match by identity and must use those instances.
     */
    HashMap<MenuModel, List<MenuModel>> childList = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede setContentView and prepareMenuData so both the layout and the menu names
        // are read in the saved language.
        loadLocale();
        setContentView(R.layout.activity_main);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The same string is passed as the accessibility description for both the open and the
        // close state.
        toggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Brings the drawer indicator in line with the drawer's current open or closed state; it
        // shows in the home slot enabled just above.
        toggle.syncState();

        findViewById(R.id.btnAfghan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), activity_afghan.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.btnEtisalat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), activity_etisalat.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.btnMtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), activity_mtn.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.btnRoshan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), activity_roshan.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.btnSalam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), activity_salam.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.btnManage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), activity_manage.class);
                startActivity(intent);
            }
        });

        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        // Fills the lists before the adapter is built from them; it only appends, so it must run
        // once per activity instance.
        prepareMenuData();
        expandableListView.setAdapter(new ExpandableListAdapter(this, headerList, childList));

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Routing goes by text rather than position; both sides come from the current
                // resources, so after a switch to "fa" the translated names still match.
                String name = headerList.get(groupPosition).menuName;
                if (name.equals(getResources().getString(R.string.language))) {
                    showLanguageDialog();
                } else if (name.equals(getResources().getString(R.string.country_code))) {
                    Intent intent = new Intent(getApplicationContext(), jalvatra.alimb.afsimpackages.countryCode.maincountry.class);
                    startActivity(intent);
                } else if (name.equals(getResources().getString(R.string.about_lable))) {
                    AlertDialog.Builder about = new AlertDialog.Builder(MainActivity.this);
                    about.setTitle(R.string.about_lable);
                    about.setMessage(R.string.about_text);
                    about.setPositiveButton(android.R.string.ok, null);
                    about.show();
                } else if (name.equals(getResources().getString(R.string.share))) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text));
                    startActivity(Intent.createChooser(share, getResources().getString(R.string.share)));
                } else if (name.equals(getResources().getString(R.string.exit))) {
                    // Ends this activity only; nothing else is closed here.
                    finish();
                }
                // Returning false keeps the default group handling, so branch_address, which
                // matches no branch above, expands to show its three agencies.
                return false;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Only a group with children can raise a child click, so the childList lookup
                // always finds a list; for example group 2, child 1 gives afghan_wireless and
                // opens afghan_agency.
                String name = childList.get(headerList.get(groupPosition)).get(childPosition).menuName;
                if (name.equals(getResources().getString(R.string.etisalat))) {
                    Intent intent = new Intent(getApplicationContext(), etisalat_agency.class);
                    startActivity(intent);
                } else if (name.equals(getResources().getString(R.string.afghan_wireless))) {
                    Intent intent = new Intent(getApplicationContext(), afghan_agency.class);
                    startActivity(intent);
                } else if (name.equals(getResources().getString(R.string.mtn))) {
                    Intent intent = new Intent(getApplicationContext(), mtn_agency.class);
                    startActivity(intent);
                }
                // False reports the click as not consumed, leaving the list's default behaviour in
                // place.
                return false;
            }
        });
    }

    /**
     * Headers in menu order; only branch_address has children. The names come from
     * getResources().getString, as ExpandableListAdapter compares them by reference.
     */
    private void prepareMenuData() {
        headerList.add(new MenuModel(getResources().getString(R.string.language)));
        headerList.add(new MenuModel(getResources().getString(R.string.country_code)));
        MenuModel branches = new MenuModel(getResources().getString(R.string.branch_address));
        headerList.add(branches);
        headerList.add(new MenuModel(getResources().getString(R.string.about_lable)));
        headerList.add(new MenuModel(getResources().getString(R.string.share)));
        headerList.add(new MenuModel(getResources().getString(R.string.exit)));

        childList.put(branches, Arrays.asList(
                new MenuModel(getResources().getString(R.string.etisalat)),
                new MenuModel(getResources().getString(R.string.afghan_wireless)),
                new MenuModel(getResources().getString(R.string.mtn))));
    }

    private void showLanguageDialog() {
        final String[] languages = {"English", "دری"};
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle(R.string.language);
        builder.setItems(languages, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 ("English") maps to "en" and item 1 ("دری") to "fa". setLocale saves the
                // code first, then recreate reruns onCreate, whose loadLocale reads it back and
                // whose prepareMenuData rebuilds the menu in the new language.
                setLocale(which == 1 ? "fa" : "en");
                recreate();
            }
        });
        builder.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes home-button taps to open or close the drawer; any other item falls
        // through to the default handling.
        if (toggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Puts the locale in a new Configuration on the base context's resources and as the JVM
     * default, then stores the code; apply updates the in-memory preferences at once, so the
     * loadLocale after recreate sees it.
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
        // The empty default means no language was ever picked, and the system locale is left
        // alone; a stored "fa" is applied and written back.
        if (!language.isEmpty()) {
            setLocale(language);
        }
    }
}
