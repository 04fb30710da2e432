/*
 * Shows a searchable list of agency names after restoring any language the user saved. onCreate
 * calls loadLocale first. loadLocale reads the "Settings" preference file and, through setLocale,
 * switches the resources' locale, so strings fetched afterwards come from that language.
 * getPlayers turns a fixed run of string resources into PlayerAgency objects, and an
 * AdapterAgencyAfghan feeds them to the ListView. Each change to the SearchView text goes to the
 * adapter's filter, so the list narrows as the user types.
 */
package jalvatra.alimb.afsimpackages.agency_add.afghan;

import jalvatra.alimb.afsimpackages.R;
import jalvatra.alimb.afsimpackages.agency_add.PlayerAgency;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.SearchView;

import java.util.ArrayList;
import java.util.Locale;

public class afghan_agency extends AppCompatActivity {

    ListView lv;
    SearchView sv;
    /**
     * Holds the last value loadLocale read from "My_Lang". It is empty when nothing was stored.
     */
    String language;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        // Runs ahead of super.onCreate so the resource configuration already carries the saved
        // locale when the activity and its layout are built. getSharedPreferences and
        // getBaseContext work this early because the base context is attached before onCreate is
        // called.
        loadLocale();
        super.onCreate( savedInstanceState );

        setContentView( R.layout.activity_afghan_agency );
        getSupportActionBar().setBackgroundDrawable( new ColorDrawable( getResources().getColor( R.color.afghancolorblue )));
        getSupportActionBar().setTitle( getResources().getString( R.string.agencies ));

        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        // setStatusBarColor exists from Lollipop on
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            getWindow().setStatusBarColor( getResources().getColor( R.color.afghancolorblue ));
        }

        // If listView1 or searchView1 is missing from the layout, findViewById returns null and
        // the setAdapter or listener call below throws.
        lv = (ListView) findViewById( R.id.listView1 );
        sv = (SearchView) findViewById( R.id.searchView1 );

        // Declared final so the anonymous listener can capture it. getPlayers runs only here, so
        // the set of names is fixed for this activity instance and only the filter changes what is
        // shown.
        final AdapterAgencyAfghan adapter = new AdapterAgencyAfghan( this, getPlayers() );
        lv.setAdapter( adapter );

        sv.setOnQueryTextListener( new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit( String query ) {
                // Returning false lets SearchView carry out its default submit action. The list is
                // already filtered on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange( String query ) {
                // Every text change re-filters the same adapter built once above. An empty query
                // is passed on like any other.
                adapter.getFilter().filter( query );
                return false;
            }
        });

    } // end onCreate

    /**
     * Builds a new list on each call, with one PlayerAgency per name in array order. That is also
     * the order the ListView shows before any filtering.
     */
    private ArrayList<PlayerAgency> getPlayers() {

        ArrayList<PlayerAgency> Players = new ArrayList<>();

        // Each string is looked up at call time, so the names come out in whatever locale
        // loadLocale set. Adding an agency means adding a string resource and an entry here.
        String[] names = {

                getResources().getString( R.string.af_urozgan),
                getResources().getString( R.string.af_bad),
                getResources().getString( R.string.af_bam),
                getResources().getString( R.string.af_badakh),
                getResources().getString( R.string.af_badakh2),
                getResources().getString( R.string.af_bagh),
                getResources().getString( R.string.af_bagh2),
                getResources().getString( R.string.af_bagh3),
                getResources().getString( R.string.af_bagh4),
                getResources().getString( R.string.af_bagh5),
                getResources().getString( R.string.af_bagh6),
                getResources().getString( R.string.af_bagh7),
                getResources().getString( R.string.af_par),
                getResources().getString( R.string.af_par2),
                getResources().getString( R.string.af_paktika),
                getResources().getString( R.string.af_paktika2),
                getResources().getString( R.string.af_paktika3),
                getResources().getString( R.string.af_pan),
                getResources().getString( R.string.af_takh),
                getResources().getString( R.string.af_takh2),
                getResources().getString( R.string.af_takh3),
                getResources().getString( R.string.af_takh4),
                getResources().getString( R.string.af_jalal),
                getResources().getString( R.string.af_jalal1),
                getResources().getString( R.string.af_jalal2),
                getResources().getString( R.string.af_jowz),
                getResources().getString( R.string.af_khost ),
                getResources().getString( R.string.af_khost2),
                getResources().getString( R.string.af_zabul),
                getResources().getString( R.string.af_zabul2),
                getResources().getString( R.string.af_sarepul),
                getResources().getString( R.string.af_saman),
                getResources().getString( R.string.af_ghazni),
                getResources().getString( R.string.af_faryab),
                getResources().getString( R.string.af_faryab2),
                getResources().getString( R.string.af_farah),
                getResources().getString( R.string.af_kabul),
                getResources().getString( R.string.af_kabul2),
                getResources().getString( R.string.af_kabul3),
                getResources().getString( R.string.af_kabul4),
                getResources().getString( R.string.af_kabul5),
                getResources().getString( R.string.af_kabul6),
                getResources().getString( R.string.af_kabul7),
                getResources().getString( R.string.af_kapisa),
                getResources().getString( R.string.af_kundoz),
                getResources().getString( R.string.af_kundoz2),
                getResources().getString( R.string.af_kundoz3),
                getResources().getString( R.string.af_kanda),
                getResources().getString( R.string.af_kanda2),
                getResources().getString( R.string.af_kanda3),
                getResources().getString( R.string.af_kanda4),
                getResources().getString( R.string.af_kunar),
                getResources().getString( R.string.af_lagh),
                getResources().getString( R.string.af_lagh2),
                getResources().getString( R.string.af_logar),
                getResources().getString( R.string.af_mazar),
                getResources().getString( R.string.af_mazar2),
                getResources().getString( R.string.af_nor),
                getResources().getString( R.string.af_nor2),
                getResources().getString( R.string.af_nor3),
                getResources().getString( R.string.af_nim),
                getResources().getString( R.string.af_herat),
                getResources().getString( R.string.af_herat2),
                getResources().getString( R.string.af_herat3),
                getResources().getString( R.string.af_herat4),
                getResources().getString( R.string.af_herat5),
                getResources().getString( R.string.af_herat6),
                getResources().getString( R.string.af_herat7),
                getResources().getString( R.string.af_herat8),
                getResources().getString( R.string.af_hel),
                getResources().getString( R.string.af_hel2),
                getResources().getString( R.string.af_hel3),
                getResources().getString( R.string.af_wardak)
        };

        for ( int i = 0; i < names.length; i++ ) {

            PlayerAgency p = new PlayerAgency( names[i] );
            Players.add( p );
        }

        return Players;
    }

    /**
     * Applies lang as the JVM default locale and as the locale of the base context's resources,
     * then saves it under "My_Lang" in "Settings", which the other agency activities also read. It
     * always returns false.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public boolean setLocale( String lang ) {

        // lang is taken as a language code such as "en". A code with no matching resources is
        // still accepted, and lookups then fall back to the default resources.
        Locale locale = new Locale( lang );

        Locale.setDefault( locale );

        Configuration config = new Configuration();

        config.locale = locale;

        // updateConfiguration changes the base context's Resources in place, so later getString
        // and getColor calls in this activity use the new locale.
        getBaseContext().getResources().updateConfiguration( config, getBaseContext().getResources().getDisplayMetrics());

        SharedPreferences prefs = (

                getSharedPreferences( "Settings", Context.MODE_PRIVATE ));

        SharedPreferences.Editor editor = prefs.edit();

        editor.putString( "My_Lang", lang );

        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a read right after this already sees lang.
        editor.apply();

        return false;

    } // end setLocale

    /**
     * Reads the saved language and hands it to setLocale. That call saves it again, so each load
     * writes back the same value. With none stored, the device language stays.
     */
    public void loadLocale() {

        SharedPreferences prefs = (

                getSharedPreferences( "Settings", Context.MODE_PRIVATE));

        language = prefs.getString( "My_Lang", "" );

        // A missing key yields the "" default, so a missing value and a stored empty string both
        // skip setLocale.
        if ( !language.isEmpty() ) {
            setLocale( language );
        }

    } // end loadLocale

} // end class afghan agency
