/*
 * Lists agency names in a searchable ListView, in the language the user last saved. onCreate first
 * restores that language through loadLocale and setLocale, which share the "My_Lang" entry of the
 * "Settings" preferences. It then colours the action bar and status bar with
 * R.color.etisalatcolor. It fills an AdapterAgencyEtisalat with the PlayerAgency list from
 * getPlayers and wires the SearchView so each keystroke filters that adapter.
 */
package jalvatra.alimb.afsimpackages.agency_add.etisalat;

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

public class etisalat_agency extends AppCompatActivity {

    ListView lv;
    SearchView sv;
    /**
     * Set by loadLocale to the stored language code, or to "" when none is stored.
     */
    String language;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {

        // Called before super.onCreate so the locale is already switched when the activity sets
        // itself up and inflates activity_etisalat_agency. The base context, which
        // getSharedPreferences and getBaseContext need, is attached before onCreate runs.
        loadLocale();
        super.onCreate( savedInstanceState );

        setContentView( R.layout.activity_etisalat_agency );
        getSupportActionBar().setBackgroundDrawable( new ColorDrawable( getResources().getColor( R.color.etisalatcolor )));
        getSupportActionBar().setTitle( getResources().getString( R.string.agencies ));

        // No Up handling is overridden in this class, so pressing the arrow falls to the base
        // activity's behaviour.
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        // setStatusBarColor exists from Lollipop on
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            getWindow().setStatusBarColor( getResources().getColor( R.color.etisalatcolor ));
        }

        // Both IDs must exist in activity_etisalat_agency; otherwise findViewById returns null and
        // the calls below throw.
        lv = (ListView) findViewById( R.id.listView1 );
        sv = (SearchView) findViewById( R.id.searchView1 );

        // Final so the listener below can capture it. The names are loaded only once here, so
        // searching narrows this fixed list rather than reloading it.
        final AdapterAgencyEtisalat adapter = new AdapterAgencyEtisalat( this, getPlayers() );
        lv.setAdapter( adapter );

        sv.setOnQueryTextListener( new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit( String query ) {
                // Returning false leaves the submit action to SearchView's default. Filtering
                // already happens in onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange( String query ) {
                // Each change of text, including clearing it to "", is handed to the adapter's
                // filter.
                adapter.getFilter().filter( query );
                return false;
            }
        });

    } // end onCreate

    /**
     * Wraps every name in a PlayerAgency and keeps the array order. That is the order shown when
     * no filter text is entered.
     */
    private ArrayList<PlayerAgency> getPlayers() {

        ArrayList<PlayerAgency> Players = new ArrayList<>();

        // Strings are resolved when getPlayers runs, after loadLocale, so they follow the saved
        // language. The comma after the last entry is legal in a Java array initializer and adds
        // no element.
        String[] names = {

                getResources().getString( R.string.et_andkhoy ) ,
                getResources().getString( R.string.et_badakh ) ,
                getResources().getString( R.string.et_badakh1 ) ,
                getResources().getString( R.string.et_bagh ) ,
                getResources().getString( R.string.et_bagh1 ) ,
                getResources().getString( R.string.et_bamyan ) ,
                getResources().getString( R.string.et_farah ) ,
                getResources().getString( R.string.et_faryab ) ,
                getResources().getString( R.string.et_ghazni ) ,
                getResources().getString( R.string.et_hel) ,
                getResources().getString( R.string.et_herat ) ,
                getResources().getString( R.string.et_herat1 ) ,
                getResources().getString( R.string.et_herat2  )    ,
                getResources().getString( R.string.et_herat3 ) ,
                getResources().getString( R.string.et_jawz) ,
                getResources().getString( R.string.et_kabul ) ,
                getResources().getString( R.string.et_kabul1 ) ,
                getResources().getString( R.string.et_kabul2 ) ,
                getResources().getString( R.string.et_kabul3 ) ,
                getResources().getString( R.string.et_kabul4 ) ,
                getResources().getString( R.string.et_kabul5 ) ,
                getResources().getString( R.string.et_kabul6 ) ,
                getResources().getString( R.string.et_kabul7 ) ,
                getResources().getString( R.string.et_kabul8 ) ,
                getResources().getString( R.string.et_kabul9 ) ,
                getResources().getString( R.string.et_kabul10 ) ,
                getResources().getString( R.string.et_kabul11 ) ,
                getResources().getString( R.string.et_kabul12 ) ,
                getResources().getString( R.string.et_kabul13 ) ,
                getResources().getString( R.string.et_kabul14  ) ,
                getResources().getString( R.string.et_kabul15 ) ,
                getResources().getString( R.string.et_kabul16  ) ,
                getResources().getString( R.string.et_kanda ) ,
                getResources().getString( R.string.et_kanda1  ) ,
                getResources().getString( R.string.et_kapisa) ,
                getResources().getString( R.string.et_khost) ,
                getResources().getString( R.string.et_kunar) ,
                getResources().getString( R.string.et_kunduz) ,
                getResources().getString( R.string.et_kunduz1) ,
                getResources().getString( R.string.et_kunduz2) ,
                getResources().getString( R.string.et_laghm ) ,
                getResources().getString( R.string.et_logar) ,
                getResources().getString( R.string.et_mazar )  ,
                getResources().getString( R.string.et_mazar1) ,
                getResources().getString( R.string.et_mazar2) ,
                getResources().getString( R.string.et_nang) ,
                getResources().getString( R.string.et_nang1) ,
                getResources().getString( R.string.et_nang2) ,
                getResources().getString( R.string.et_paktia) ,
                getResources().getString( R.string.et_panj) ,
                getResources().getString( R.string.et_parwan) ,
                getResources().getString( R.string.et_samang) ,
                getResources().getString( R.string.et_sarpul) ,
                getResources().getString( R.string.et_takhar) ,
                getResources().getString( R.string.et_takhar1) ,
                getResources().getString( R.string.et_pulkhomri) ,
                getResources().getString( R.string.et_surubi) ,
                getResources().getString( R.string.et_wardak) ,
                getResources().getString( R.string.et_maimana) ,
        };

        for ( int i = 0; i < names.length; i++ ) {

            PlayerAgency p = new PlayerAgency( names[i] );
            Players.add( p );
        }

        return Players;
    }

    /**
     * Switches the JVM default locale and the base context's resource locale to lang, then stores
     * lang under "My_Lang". The return value is always false and unused by loadLocale.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public boolean setLocale( String lang ) {

        // For lang "fa", the locale has language "fa" and no country, so resources are looked up
        // under that language with the defaults as fallback.
        Locale locale = new Locale( lang );

        Locale.setDefault( locale );

        Configuration config = new Configuration();

        config.locale = locale;

        // Updates the Resources shared through the base context in place, so later lookups in this
        // activity use the new locale.
        getBaseContext().getResources().updateConfiguration( config, getBaseContext().getResources().getDisplayMetrics());

        SharedPreferences prefs = (

                getSharedPreferences( "Settings", Context.MODE_PRIVATE ));

        SharedPreferences.Editor editor = prefs.edit();

        editor.putString( "My_Lang", lang );

        // apply returns at once and writes in the background. The in-memory value changes
        // immediately, so the next getString on "Settings" already returns lang.
        editor.apply();

        return false;

    } // end setLocale

    /**
     * Loads "My_Lang" and reapplies it; with nothing saved, the device language stays. setLocale
     * then stores that same value again.
     */
    public void loadLocale() {

        SharedPreferences prefs = (

                getSharedPreferences( "Settings", Context.MODE_PRIVATE));

        language = prefs.getString( "My_Lang", "" );

        // Only a non-empty code is applied. The "" default for a missing key therefore leaves the
        // current locale untouched.
        if ( !language.isEmpty() ) {
            setLocale( language );
        }

    } // end loadLocale

} // end class etisalat agency
