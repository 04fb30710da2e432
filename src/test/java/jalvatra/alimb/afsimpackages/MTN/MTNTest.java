/*
 * Checks the MTN screens under Robolectric, from the main menu button to every bundle button.
 * SCREENS is grouped like the list, while BUNDLES is flat and indexed by a counter that runs
 * across groups, so its 11 entries line up with the 11 classes of SCREENS read row by row. click
 * and press click a view or dialog button and idle the main looper, and click insists a dialog is
 * showing. The yes path is checked against each fragment's own number, ac_massage and de_massage
 * fields, read by reflection, rather than against fixed strings.
 */
package jalvatra.alimb.afsimpackages.MTN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jalvatra.alimb.afsimpackages.MTN.internet.*;
import jalvatra.alimb.afsimpackages.MTN.massage.*;
import jalvatra.alimb.afsimpackages.MTN.mixPackage.*;
import jalvatra.alimb.afsimpackages.MTN.voiceCall.*;
import jalvatra.alimb.afsimpackages.MainActivity;
import jalvatra.alimb.afsimpackages.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class MTNTest {

    /** The category screen of each group/child, in the order the list shows them. */
    private static final Class<?>[][] SCREENS = {
            {mtn_internet_night.class, mtn_internet_daily.class, mtn_internet_week.class,
                    mtn_internet_month.class, mtn_internet_fc.class},
            {mtn_call_week.class, mtn_call_month.class},
            {mtn_massage_daily.class, mtn_massage_week.class, mtn_massage_month.class},
            {mtn_mixpackage_daily.class}};

    /** The bundles each screen of SCREENS shows, in the same order. */
    private static final String[] BUNDLES = {
            "mtn_1gb_night mtn_10gb_night", "mtn_100mb_daily", "mtn_500mb_week",
            "mtn_1gb_month mtn_2_5gb_month mtn_4gb_month mtn_8gb_month mtn_15gb_month",
            "mtn_55mb_fc_daily mtn_60mb_fc_weekly mtn_500mb_fc_monthly",
            "mtn_500min_week", "mtn_1000min_month mtn_3999min_month mtn_1000min_14days",
            "mtn_1000msg_daily", "mtn_5000msg_week", "mtn_10000msg_month",
            "mtn_mix10min_daily mtn_mix30min_daily mtn_mix65min_daily mtn_mix120min_daily mtn_mix200mb_daily mtn_mix60min_1hour"};

    /**
     * Shadow of the default SmsManager; it records the last sent text, which the button test
     * clears before each press.
     */
    private final ShadowSmsManager sms = shadowOf(SmsManager.getDefault());

    @Before
    public void grant() {
        // Grants both permissions so a yes answer sends its text directly instead of requesting a
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS);
    }

    @Test
    public void entryOpensGroupsAndEachChildOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnMtn).performClick();
        // The intent queued by the menu button is reused to build activity_mtn.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(activity_mtn.class.getName(), open.getComponent().getClassName());

        activity_mtn mtn = Robolectric.buildActivity(activity_mtn.class, open).setup().get();
        assertEquals("MTN bundles", mtn.getSupportActionBar().getTitle().toString());
        ExpandableListView elv = (ExpandableListView) mtn.findViewById(R.id.expandableListViewMTN);
        ExpandableListAdapter adapter = elv.getExpandableListAdapter();
        assertEquals(SCREENS.length, adapter.getGroupCount());
        // Only the first header's text is checked; every header's icon is checked in the loop.
        assertEquals("Internet bundles", ((TextView) adapter.getGroupView(0, false, null, elv).findViewById(R.id.textviewHeader)).getText().toString());
        for (int g = 0; g < SCREENS.length; g++) {
            assertNotNull(((ImageView) adapter.getGroupView(g, false, null, elv).findViewById(R.id.world)).getDrawable());
            assertEquals(SCREENS[g].length, adapter.getChildrenCount(g));
            // Expanded so the group's children have flat list positions to click.
            elv.expandGroup(g);
            for (int c = 0; c < SCREENS[g].length; c++) {
                View row = adapter.getChildView(g, c, false, null, elv);
                // The row must show exactly the child object the adapter holds.
                assertEquals(adapter.getChild(g, c), ((TextView) row.findViewById(R.id.txtchildMTN)).getText().toString());
                assertNotNull(((ImageView) row.findViewById(R.id.imgCheMTN)).getDrawable());
                elv.performItemClick(null, elv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                // getNextStartedActivity consumes the intent, so each click is matched with the
                // intent it started.
                assertEquals(SCREENS[g][c].getName(), shadowOf(mtn).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    /**
     * A dismissed dialog left from an earlier click is not showing, so a click that opens nothing
     * fails here instead of acting on a stale dialog.
     */
    private static AlertDialog click(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a String field declared on the fragment's own class, private or not, but not
     * inherited; a missing name throws NoSuchFieldException, so each bundle must declare number,
     * ac_massage and de_massage itself.
     */
    private static String field(Fragment f, String name) throws Exception {
        java.lang.reflect.Field field = f.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (String) field.get(f);
    }

    @Test
    public void everyButtonAsksThenYesSendsItsOwnTextAndNoNothing() throws Exception {
        // screen indexes BUNDLES across groups; buttons counts every button checked.
        int screen = 0, buttons = 0;
        for (Class<?>[] group : SCREENS) {
            for (Class<?> cls : group) {
                // Unchecked cast, relying on SCREENS holding only activity classes.
                AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity((Class<? extends Activity>) cls).setup().get();
                List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
                // A screen's bundle names are split on single spaces; the fragment list must have
                // the same size and order.
                String[] names = BUNDLES[screen++].split(" ");
                assertEquals(names.length, fragments.size());
                for (int i = 0; i < names.length; i++) {
                    Fragment f = fragments.get(i);
                    assertEquals(names[i], f.getClass().getSimpleName());
                    ViewGroup root = (ViewGroup) f.getView();
                    for (int b = 0; b < root.getChildCount(); b++) {
                        // Root children other than buttons, such as the title text, are skipped.
                        if (!(root.getChildAt(b) instanceof Button)) continue;
                        Button button = (Button) root.getChildAt(b);
                        buttons++;
                        // Any label other than Activate must be Deactivate, checked on the next
                        // lines.
                        boolean activate = button.getText().toString().equals("Activate");
                        String where = names[i] + " " + button.getText();
                        assertTrue(where, activate || button.getText().toString().equals("Deactivate"));

                        // Cleared so the no answer's null check starts from nothing.
                        sms.clearLastSentTextMessageParams();
                        AlertDialog dialog = click(button);
                        TextView question = (TextView) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
                        assertEquals(where, activate ? "Do you want to activate this bundle?" : "Do you want to deactivate this bundle?", question.getText().toString());
                        // The positive button is labeled No, so pressing it must send nothing.
                        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
                        press(dialog, AlertDialog.BUTTON_POSITIVE);
                        assertNull(where, sms.getLastSentTextMessageParams());

                        dialog = click(button);
                        // The neutral button is labeled Yes and must send the fragment's own text.
                        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
                        press(dialog, AlertDialog.BUTTON_NEUTRAL);
                        ShadowSmsManager.TextSmsParams sent = sms.getLastSentTextMessageParams();
                        // Number and text come from the fragment's fields: ac_massage for
                        // Activate, de_massage for Deactivate.
                        assertEquals(where, field(f, "number"), sent.getDestinationAddress());
                        assertEquals(where, field(f, activate ? "ac_massage" : "de_massage"), sent.getText().toString());
                    }
                }
            }
        }
        // 46 buttons over the 25 bundles listed in BUNDLES; a lost or added button changes this
        // total even when every checked button passes.
        assertEquals(46, buttons);
    }

    @Test
    public void nightBundleSendsItsCodes() {
        mtn_internet_night night = Robolectric.buildActivity(mtn_internet_night.class).setup().get();
        assertEquals("MTN: Internet bundles, Nightly", night.getSupportActionBar().getTitle().toString());
        // Child 0 of the bundle root is its title text.
        View bundle = night.findViewById(R.id.mtn_1gb_night_fragment);
        assertEquals("1 GB nightly", ((TextView) ((ViewGroup) bundle).getChildAt(0)).getText().toString());

        // On yes, the 1 GB nightly bundle texts 41 to 344 to activate and D to deactivate.
        press(click(bundle.findViewById(R.id.btnaM1gbNight)), AlertDialog.BUTTON_NEUTRAL);
        assertEquals("344", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("41", sms.getLastSentTextMessageParams().getText().toString());
        press(click(bundle.findViewById(R.id.btndM1gbNight)), AlertDialog.BUTTON_NEUTRAL);
        assertEquals("D", sms.getLastSentTextMessageParams().getText().toString());
    }

    @Test
    public void dariShowsTheMtnTextsInDari() {
        // Stores fa under My_Lang in the Settings preferences before building, so the MTN screens
        // come up in Dari.
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putString("My_Lang", "fa").commit();
        activity_mtn mtn = Robolectric.buildActivity(activity_mtn.class).setup().get();
        assertEquals("بسته های ام تی ان", mtn.getSupportActionBar().getTitle().toString());
        mtn_call_month month = Robolectric.buildActivity(mtn_call_month.class).setup().get();
        assertEquals("ام تی ان: بسته های تماس, ماهانه", month.getSupportActionBar().getTitle().toString());
        // A bundle from the monthly call screen; its title uses Persian digits and its Activate
        // button shows the Dari label.
        View bundle = month.findViewById(R.id.mtn_1000min_14days_fragment);
        assertEquals("۱۰۰۰ دقیقه برای ۱۴ روز", ((TextView) ((ViewGroup) bundle).getChildAt(0)).getText().toString());
        assertEquals("فعال سازی", ((Button) bundle.findViewById(R.id.btnaM1000min14days)).getText().toString());
    }
}
