/*
 * Robolectric tests of the start screen: its operator buttons, the side menu built from MenuModel
 * groups, the About, Share, Exit and Language actions, and the permission request each operator
 * screen makes on start. Two static helpers read and click menu groups by index, and
 * chooseLanguage drives the language dialog through an ActivityController so the current activity
 * can be fetched again after the choice. The chosen language is stored under My_Lang in the
 * Settings preferences. The tests read that value back to confirm a choice was saved or, with no
 * choice, that nothing was written.
 */
package jalvatra.alimb.afsimpackages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import jalvatra.alimb.afsimpackages.Afghan.activity_afghan;
import jalvatra.alimb.afsimpackages.Etisalat.activity_etisalat;
import jalvatra.alimb.afsimpackages.MTN.activity_mtn;
import jalvatra.alimb.afsimpackages.Roshan.activity_roshan;
import jalvatra.alimb.afsimpackages.Salam.activity_salam;
import jalvatra.alimb.afsimpackages.manage.activity_manage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads the label of the group at position from the menu's adapter, so it reports what the
     * adapter holds whether or not the group row was ever drawn.
     */
    private static String header(MainActivity activity, int position) {
        ExpandableListView menu = (ExpandableListView) activity.findViewById(R.id.expandableListView);
        return ((MenuModel) menu.getExpandableListAdapter().getGroup(position)).menuName;
    }

    /**
     * getFlatListPosition turns the group index into its list row, which differs from the index
     * once an earlier group is expanded. Idling the main looper runs posted work, such as showing
     * a dialog or starting an activity, before the caller checks the outcome.
     */
    private static void clickHeader(MainActivity activity, int position) {
        ExpandableListView menu = (ExpandableListView) activity.findViewById(R.id.expandableListView);
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(position)), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsEntriesAndMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout entries = (LinearLayout) activity.findViewById(R.id.entries);
        // Six entries are expected; index 0 is Afghan Wireless and index 5, the last, is Credit
        // management.
        assertEquals(6, entries.getChildCount());
        assertEquals("Afghan Wireless", ((Button) entries.getChildAt(0)).getText().toString());
        assertEquals("Credit management", ((Button) entries.getChildAt(5)).getText().toString());
        // Group order is fixed: 0 Language, 2 Agencies, 3 About, 4 Share, 5 Exit; the later clicks
        // rely on these positions.
        String[] headers = {"Language", "Country codes", "Agencies", "About", "Share", "Exit"};
        for (int i = 0; i < headers.length; i++) {
            assertEquals(headers[i], header(activity, i));
        }
        ExpandableListView menu = (ExpandableListView) activity.findViewById(R.id.expandableListView);
        // Agencies, group 2, has three children, the agency screens that AgencyTest opens one by
        // one.
        assertEquals(3, menu.getExpandableListAdapter().getChildrenCount(2));
        // A label equal in text to the resource, though another String object, keeps its icon.
        MenuModel language = new MenuModel(new String(activity.getString(R.string.language)));
        HashMap<MenuModel, List<MenuModel>> children = new HashMap<>();
        children.put(language, Arrays.asList(new MenuModel(new String(activity.getString(R.string.etisalat)))));
        ExpandableListAdapter copy = new ExpandableListAdapter(activity, Arrays.asList(language), children);
        // Each call gets no recycled view, so it inflates a fresh row whose ImageView resource id
        // Robolectric records.
        assertEquals(R.drawable.trans, icon(copy.getGroupView(0, false, null, menu), R.id.world));
        assertEquals(R.drawable.etisalat1, icon(copy.getChildView(0, 0, true, null, menu), R.id.imgButton));

        // About must show a dialog.
        clickHeader(activity, 3);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // getNextStartedActivity returns the chooser itself, so the ACTION_SEND intent is read
        // from its EXTRA_INTENT extra and its text must name the app.
        clickHeader(activity, 4);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("AF SIM Packages"));

        // Exit finishes the activity rather than starting another.
        clickHeader(activity, 5);
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns the drawable resource id the ImageView with the given id was set from, as recorded
     * by Robolectric's drawable shadow.
     */
    private static int icon(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Opens the Language dialog through group 0, clicks item which and idles the looper. The
     * activity is then read from the controller again instead of reusing the earlier reference.
     */
    private static MainActivity chooseLanguage(ActivityController<MainActivity> controller, int which) {
        clickHeader(controller.get(), 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        items.performItemClick(items.getChildAt(which), which, which);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void languageChoiceIsSavedAndApplied() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Item 1 selects Dari: fa is saved, and the menu header and first entry switch to Dari
        // text; item 0 then saves en and restores English labels.
        MainActivity activity = chooseLanguage(controller, 1);
        assertEquals("fa", activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("My_Lang", ""));
        assertEquals("زبان", header(activity, 0));
        LinearLayout entries = (LinearLayout) activity.findViewById(R.id.entries);
        assertEquals("افغان بیسیم", ((Button) entries.getChildAt(0)).getText().toString());

        activity = chooseLanguage(controller, 0);
        assertEquals("en", activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("My_Lang", ""));
        assertEquals("Language", header(activity, 0));
    }

    @Test
    public void operatorScreensAskForCallAndSmsInOneRequest() {
        // Each of the six operator and credit screens is started fresh.
        Class<?>[] screens = {activity_afghan.class, activity_etisalat.class, activity_mtn.class,
                activity_roshan.class, activity_salam.class, activity_manage.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // The screen class name is the failure message; the last request must hold exactly
            // CALL_PHONE then SEND_SMS, in that order, as one request.
            assertEquals(screen.getName(), Arrays.asList(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS),
                    Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        }
    }

    /**
     * The fa qualifier makes Dari the device language while no My_Lang value is saved.
     */
    @Test
    @Config(qualifiers = "fa")
    public void withNoSavedLanguageScreensKeepTheDeviceLanguage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("زبان", header(activity, 0));
        activity_mtn mtn = Robolectric.buildActivity(activity_mtn.class).setup().get();
        assertEquals("بسته های ام تی ان", mtn.getSupportActionBar().getTitle().toString());
        // Opening these screens without a choice writes nothing to Settings, so the device
        // language never becomes a saved one.
        assertTrue(activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
