/*
 * Robolectric tests of the agency lists reached from the Agencies group of the start screen's
 * menu, one screen per operator. open drives the menu to a child and builds the screen from the
 * intent that click started. rows reads every list entry through the adapter, and search types a
 * query and waits for the filtered list to settle. The tests check that each list belongs to its
 * operator with no repeats, and that filtering narrows to matching names while clearing restores
 * the full list in order.
 */
package jalvatra.alimb.afsimpackages.agency_add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import jalvatra.alimb.afsimpackages.MainActivity;
import jalvatra.alimb.afsimpackages.R;
import jalvatra.alimb.afsimpackages.agency_add.afghan.afghan_agency;
import jalvatra.alimb.afsimpackages.agency_add.etisalat.etisalat_agency;
import jalvatra.alimb.afsimpackages.agency_add.mtn.mtn_agency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AgencyTest {

    // The children of branch_address in menu order.
    private static final Class<?>[] SCREENS = {etisalat_agency.class, afghan_agency.class, mtn_agency.class};
    /**
     * The prefix every agency name must start with, at the same index as SCREENS.
     */
    private static final String[] OPERATORS = {"Etisalat agency, ", "Afghan Wireless agency, ", "MTN agency, "};

    /**
     * Expands group 2, Agencies, clicks the given child, checks that the started intent targets
     * SCREENS[child], and builds that class with the same intent; the cast is unchecked because
     * SCREENS holds Class<?>.
     */
    @SuppressWarnings("unchecked")
    private static AppCompatActivity open(int child) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpandableListView menu = (ExpandableListView) main.findViewById(R.id.expandableListView);
        menu.expandGroup(2);
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, child)), 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SCREENS[child].getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity((Class<AppCompatActivity>) SCREENS[child], intent).setup().get();
    }

    /**
     * Builds each row with no recycled view and reads it as a TextView, so it returns all entries
     * in adapter order, not just those laid out on screen.
     */
    private static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return names;
    }

    // The filter runs on its own thread and publishes on the main looper.
    private static List<String> search(SearchView search, ListView list, String query, int expected) throws InterruptedException {
        // Passing false sets the query without submitting it.
        search.setQuery(query, false);
        // Polls up to 500 times, sleeping 10 ms and idling the looper each time, so it waits about
        // five seconds at most for the row count to reach expected. On timeout the current rows
        // are still returned, and the caller's comparison decides.
        for (int i = 0; i < 500 && list.getAdapter().getCount() != expected; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return rows(list);
    }

    @Test
    public void eachMenuChildOpensItsOperatorsAgencies() {
        for (int c = 0; c < SCREENS.length; c++) {
            AppCompatActivity screen = open(c);
            assertEquals("Agencies", screen.getSupportActionBar().getTitle());
            List<String> names = rows((ListView) screen.findViewById(R.id.listView1));
            // Each list needs more than one agency, every name must carry its operator's prefix,
            // and no name may appear twice.
            assertTrue(names.size() > 1);
            for (String name : names) {
                assertTrue(name, name.startsWith(OPERATORS[c]));
            }
            assertEquals(names.size(), new HashSet<>(names).size());
        }
    }

    @Test
    public void typingNarrowsToNamesContainingTextAndClearingBringsAllBack() throws InterruptedException {
        for (int c = 0; c < SCREENS.length; c++) {
            AppCompatActivity screen = open(c);
            ListView list = (ListView) screen.findViewById(R.id.listView1);
            SearchView searchView = (SearchView) screen.findViewById(R.id.searchView1);
            List<String> all = rows(list);
            List<String> kabul = new ArrayList<>();
            for (String name : all) {
                if (name.contains("Kabul")) kabul.add(name);
            }
            // Kabul must match some but not all names, so the filter has to narrow the list; the
            // expected subset keeps the original order, so the filter must keep it too.
            assertTrue(kabul.size() > 0 && kabul.size() < all.size());
            assertEquals(kabul, search(searchView, list, "Kabul", kabul.size()));
            // An empty query must bring back every name in the original order.
            assertEquals(all, search(searchView, list, "", all.size()));
        }
    }
}
