/*
 * Checks the country-code screen opened from group 1 of the main menu: a list of 145 countries
 * whose name, capital, dialing code and flag must stay aligned, and a search box that filters it.
 * openFromMenu and type both idle loopers after acting, so work posted by the click or the query
 * change has run before the list is read.
 */
package jalvatra.alimb.afsimpackages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CountryCodeTest {

    private static Activity openFromMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpandableListView menu = (ExpandableListView) main.findViewById(R.id.expandableListView);
        // The country-code entry is a group rather than a child, so the click targets the group's
        // flat position.
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 0);
        // Idled so the menu's click handling has finished before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(jalvatra.alimb.afsimpackages.countryCode.maincountry.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(jalvatra.alimb.afsimpackages.countryCode.maincountry.class, started).setup().get();
    }

    private static String row(ListView list, int pos, int id) {
        // Builds a fresh row view for the position from the adapter, which reflects the current
        // filter, and returns one of its texts.
        return ((TextView) list.getAdapter().getView(pos, null, list).findViewById(id)).getText().toString();
    }

    // A shifted array would pair a name with another country's capital, code or flag.
    private static void assertRow(ListView list, int pos, String name, String capital, String code, int flag) {
        View v = list.getAdapter().getView(pos, null, list);
        assertEquals(name, ((TextView) v.findViewById(R.id.txtCountry)).getText().toString());
        assertEquals(capital, ((TextView) v.findViewById(R.id.txtcapital)).getText().toString());
        assertEquals(code, ((TextView) v.findViewById(R.id.txtCode)).getText().toString());
        assertEquals(flag, shadowOf(((ImageView) v.findViewById(R.id.imgCountry)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void menuOpensListOf145Countries() {
        Activity fuller = openFromMenu();
        assertEquals("Country codes", ((android.support.v7.app.AppCompatActivity) fuller).getSupportActionBar().getTitle());
        assertEquals(MainActivity.class.getName(), android.support.v4.app.NavUtils.getParentActivityName(fuller));
        // The second screen is built without the menu intent, so the same rows must appear whether
        // or not it was reached from the menu.
        Activity[] screens = {fuller, Robolectric.buildActivity(maincountry.class).setup().get()};
        for (Activity screen : screens) {
            ListView list = (ListView) screen.findViewById(R.id.listView1);
            assertEquals(145, list.getAdapter().getCount());
            // Sampled positions run from the first row to the last, 144, so a shift that starts
            // partway through the arrays is caught.
            assertRow(list, 0, "آذربایجان", "باکو", "+994", R.drawable.azerbaijan);
            assertRow(list, 6, "آنگولا", "لواندا", "+244", R.drawable.angola);
            assertRow(list, 17, "افغانستان", "کابل", "+93", R.drawable.afghanistan);
            assertRow(list, 29, "ایسلند", "ریکجاویک", "+354", R.drawable.iceland);
            assertRow(list, 64, "دومینیکن", "روزو", "+1767", R.drawable.dominica);
            assertRow(list, 81, "سویس", "برن", "+41", R.drawable.switzerland);
            assertRow(list, 144, "یونان", "آتن", "+30", R.drawable.greece);
        }
    }

    private static void type(SearchView search, String text) {
        // Passing false for submit changes the text as typing would, without submitting the query.
        search.setQuery(text, false);
        // Every looper is idled and then the main one once more, so results that work on other
        // loopers posts back to the main thread are delivered before rows are counted.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchFiltersByNameOrCodeAndClearingRestores() {
        Activity screen = openFromMenu();
        SearchView search = (SearchView) screen.findViewById(R.id.searchView1);
        ListView list = (ListView) screen.findViewById(R.id.listView1);

        type(search, "93");
        // The query 93 gives four rows, more than the single +93 entry, so codes are matched on
        // part of their digits; rows 1 and 3 come from that match.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("کوادور", row(list, 1, R.id.txtCountry));
        assertEquals("ترکمنستان", row(list, 3, R.id.txtCountry));

        type(search, "گینه");
        // A name query gives four rows too; row 1's capital shows the capital column is filtered
        // together with the names.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("مالابو", row(list, 1, R.id.txtcapital));

        // An empty query brings back all 145 rows in their original order, checked by the last
        // row's code.
        type(search, "");
        assertEquals(145, list.getAdapter().getCount());
        assertEquals("+30", row(list, 144, R.id.txtCode));
    }
}
