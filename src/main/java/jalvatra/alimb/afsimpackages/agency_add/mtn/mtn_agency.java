/*
 * Shows a searchable list of agency names, coloured with R.color.mtncolor. onCreate creates the
 * activity first and then restores the saved language through loadLocale before inflating
 * activity_mtn_agency. getPlayers builds the PlayerAgency list that an AdapterAgencyMTN shows, and
 * SearchView text changes filter that adapter. setLocale and loadLocale share the "My_Lang" entry
 * in the "Settings" preferences.
 */
package jalvatra.alimb.afsimpackages.agency_add.mtn;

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

public class mtn_agency extends AppCompatActivity {

    ListView lv;
    SearchView sv;
    String language;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        // The activity is created before loadLocale runs. The locale is still switched before
        // setContentView inflates the layout and before the title string below is fetched.
        super.onCreate( savedInstanceState );
        loadLocale();
        setContentView( R.layout.activity_mtn_agency);

        // Reads "My_Lang" again into language. loadLocale has just read and re-saved the same
        // value, so the field ends up unchanged.
        SharedPreferences prefs = (

                getSharedPreferences( "Settings", Context.MODE_PRIVATE ));

        language = prefs.getString( "My_Lang", "" );

        getSupportActionBar().setBackgroundDrawable( new ColorDrawable( getResources().getColor( R.color.mtncolor )));
        getSupportActionBar().setTitle( getResources().getString( R.string.agencies ));

        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        // setStatusBarColor exists from Lollipop on
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            getWindow().setStatusBarColor( getResources().getColor( R.color.mtncolor ));
        }

        lv = (ListView) findViewById( R.id.listView1 );
        sv = (SearchView) findViewById( R.id.searchView1 );

        // Final so the listener can capture it. getPlayers runs once here, and searching only
        // filters this list.
        final AdapterAgencyMTN adapter = new AdapterAgencyMTN( this, getPlayers() );
        lv.setAdapter( adapter );

        sv.setOnQueryTextListener( new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit( String query ) {
                // Returning false keeps SearchView's default submit action. Filtering is done on
                // each text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange( String query ) {

                // An empty query is passed on too, the same as any other text.
                adapter.getFilter().filter( query );
                return false;
            }
        });

    } // end onCreate

    /**
     * Returns a new list with one PlayerAgency per name, in array order.
     */
    private ArrayList<PlayerAgency> getPlayers() {

        ArrayList<PlayerAgency> Players = new ArrayList<>();

        // Each name is resolved after the locale switch in onCreate, so it follows the saved
        // language. The trailing comma adds no element.
        String[] Names = {

                getResources().getString( R.string.mtn_bagh ),
                getResources().getString( R.string.mtn_fary ),
                getResources().getString( R.string.mtn_ghazni ),
                getResources().getString( R.string.mtn_herat ),
                getResources().getString( R.string.mtn_jalal ),
                getResources().getString( R.string.mtn_jowz ),
                getResources().getString( R.string.mtn_kabul1 ),
                getResources().getString( R.string.mtn_kabul2 ),
                getResources().getString( R.string.mtn_kabul3 ),
                getResources().getString( R.string.mtn_kabul4 ),
                getResources().getString( R.string.mtn_kabul5 ),
                getResources().getString( R.string.mtn_kabul6 ),
                getResources().getString( R.string.mtn_kabul7 ),
                getResources().getString( R.string.mtn_kabul8 ),
                getResources().getString( R.string.mtn_kabul9 ),
                getResources().getString( R.string.mtn_kabul10 ),
                getResources().getString( R.string.mtn_kabul11 ),
                getResources().getString( R.string.mtn_kabul12 ),
                getResources().getString( R.string.mtn_kabul13 ),
                getResources().getString( R.string.mtn_kabul14 ),
                getResources().getString( R.string.mtn_kandar ),
                getResources().getString( R.string.mtn_khost ),
                getResources().getString( R.string.mtn_khost2 ),
                getResources().getString( R.string.mtn_kundoz ),
                getResources().getString( R.string.mtn_lagh ),
                getResources().getString( R.string.mtn_mazar ),
                getResources().getString( R.string.mtn_nanger ),
                getResources().getString( R.string.mtn_parwan ),
                getResources().getString( R.string.mtn_takhar2 ),
        };

        for ( int i = 0; i < Names.length; i++ ) {

            PlayerAgency p = new PlayerAgency( Names[i] );
            Players.add( p );
        }

        return Players;
    }

    /**
     * Sets lang as the JVM default and as the base context's resource locale, then saves it under
     * "My_Lang". It always returns false.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public boolean setLocale( String lang ) {

        Locale locale = new Locale( lang );

        Locale.setDefault( locale );

        Configuration config = new Configuration();

        config.locale = locale;

        // Changes the base context's Resources in place, so later resource lookups in this
        // activity use lang.
        getBaseContext().getResources().updateConfiguration( config, getBaseContext().getResources().getDisplayMetrics());

        SharedPreferences prefs = (

                getSharedPreferences( "Settings", Context.MODE_PRIVATE ));

        SharedPreferences.Editor editor = prefs.edit();

        editor.putString( "My_Lang", lang );

        // apply updates the in-memory preferences at once and saves to disk in the background, so
        // the read in onCreate sees lang.
        editor.apply();

        return false;

    } // end setLocale

    /**
     * Reads "My_Lang" and reapplies it, leaving the device language when unset. setLocale writes
     * the same value back.
     */
    public void loadLocale() {

        SharedPreferences prefs = (

                getSharedPreferences( "Settings", Context.MODE_PRIVATE));

        language = prefs.getString( "My_Lang", "" );

        // A missing key comes back as the "" default, and so does a stored empty string. Both skip
        // setLocale.
        if ( !language.isEmpty() ) {
            setLocale( language );
        }

    } // end loadLocale

} // end class mtn agency
