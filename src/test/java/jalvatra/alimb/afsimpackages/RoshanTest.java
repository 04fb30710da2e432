/*
 * Robolectric tests of the Roshan screens: the entry from the start screen, the expandable list of
 * bundle groups and the screen each child opens, the confirm dialog behind every Activate and
 * Deactivate button, the SMS each sends, and the Dari labels when fa is saved. SCREENS lists the
 * bundle screens group by group in menu order, and BUNDLES gives, at the same indices, how many
 * bundle fragments each holds. Before each test, call and SMS permissions are granted and the
 * shadow SMS manager's last message is cleared. After that reset, a null last message means
 * nothing was sent since.
 */
package jalvatra.alimb.afsimpackages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import android.widget.TextView;

import jalvatra.alimb.afsimpackages.Roshan.International.roshan_international_daily;
import jalvatra.alimb.afsimpackages.Roshan.activity_roshan;
import jalvatra.alimb.afsimpackages.Roshan.internet.*;
import jalvatra.alimb.afsimpackages.Roshan.massage.*;
import jalvatra.alimb.afsimpackages.Roshan.mixPackage.roshan_mix_month;
import jalvatra.alimb.afsimpackages.Roshan.voiceCall.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RoshanTest {

    /**
     * Rows are menu groups in order and columns are their children in order; entry [g][c] is the
     * screen the child at g, c must start.
     */
    private static final Class<?>[][] SCREENS = {
            {Roshan_internet_night.class, roshan_internet_daily.class, Roshan_internet_week.class,
                    roshan_internet_month.class, roshan_internet_DF.class},
            {roshan_call_daily.class, roshan_call_week.class, roshan_call_month.class},
            {roshan_massage_daily.class, roshan_massage_week.class, roshan_massage_month.class},
            {roshan_mix_month.class},
            {roshan_international_daily.class}};
    /**
     * Fragment counts per screen, indexed like SCREENS; they add up to 26 bundles.
     */
    private static final int[][] BUNDLES = {{2, 1, 1, 8, 3}, {2, 1, 1}, {1, 1, 1}, {2}, {2}};

    /**
     * Set in grant and shared by the tests; the default SmsManager is shadowed, so each sent text
     * is recorded here for inspection.
     */
    private ShadowSmsManager sms;

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS);
        sms = shadowOf(SmsManager.getDefault());
        // Clears any message left by an earlier test so the assertNull checks hold.
        sms.clearLastSentTextMessageParams();
    }

    /**
     * Walks the view tree depth first and appends every TextView in child order to out. Buttons
     * are TextViews too, so a bundle's title and both its buttons are collected.
     */
    private static List<TextView> texts(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Clicks the button, runs posted work on the main looper, and returns the latest dialog, which
     * is the confirmation the click opened.
     */
    private static AlertDialog confirm(Button button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the dialog button for the given DialogInterface constant and idles so its handler,
     * such as sending the SMS, completes before the checks.
     */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void entryOpensGroupsAndEachChildItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnRoshan).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The Roshan entry button must start activity_roshan, and that same intent is used to
        // build the screen.
        assertEquals(activity_roshan.class.getName(), open.getComponent().getClassName());

        activity_roshan roshan = Robolectric.buildActivity(activity_roshan.class, open).setup().get();
        assertEquals("Roshan bundles", roshan.getSupportActionBar().getTitle().toString());
        ExpandableListView list = (ExpandableListView) roshan.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        String[] groups = {"Internet bundles", "Call bundles", "SMS bundles", "Mixed bundles", "International bundles"};
        assertEquals(groups.length, adapter.getGroupCount());
        // Child 4 of group 0, the fifth internet entry, is labelled Facebook and maps to
        // roshan_internet_DF in SCREENS.
        assertEquals("Facebook", text(adapter.getChildView(0, 4, true, null, list), R.id.textviewchild));
        for (int g = 0; g < groups.length; g++) {
            assertEquals(groups[g], text(adapter.getGroupView(g, false, null, list), R.id.textviewHeader));
            assertEquals(SCREENS[g].length, adapter.getChildrenCount(g));
            // A child has a flat list position only while its group is expanded, so the group is
            // expanded before its children are clicked.
            list.expandGroup(g);
            for (int c = 0; c < SCREENS[g].length; c++) {
                list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                // getNextStartedActivity consumes each start, so every click is checked against
                // its own intent.
                assertEquals(SCREENS[g][c].getName(), shadowOf(roshan).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void everyBundleButtonConfirmsItsActionAndSendsOnlyOnYes() {
        Set<String> sent = new HashSet<>();
        for (int g = 0; g < SCREENS.length; g++) {
            for (int c = 0; c < SCREENS[g].length; c++) {
                // Each screen is built fresh, and its fragments come from the support fragment
                // manager, one per bundle.
                AppCompatActivity screen = Robolectric.buildActivity(SCREENS[g][c].asSubclass(AppCompatActivity.class)).setup().get();
                List<Fragment> bundles = screen.getSupportFragmentManager().getFragments();
                assertEquals(BUNDLES[g][c], bundles.size());
                for (Fragment bundle : bundles) {
                    List<TextView> views = texts(bundle.getView(), new ArrayList<TextView>());
                    // Each bundle shows exactly a title and two buttons, in that order; subList(1,
                    // 3) picks the two buttons.
                    assertEquals(3, views.size());
                    for (TextView button : views.subList(1, 3)) {
                        // The expected question follows the button label: Activate asks to
                        // activate, any other label asks to deactivate.
                        String asks = button.getText().toString().equals("Activate")
                                ? "Do you want to activate this bundle?" : "Do you want to deactivate this bundle?";
                        AlertDialog dialog = confirm((Button) button);
                        boolean asked = false;
                        // The question is found by scanning every TextView in the dialog window
                        // rather than through a fixed view id.
                        for (TextView line : texts(dialog.getWindow().getDecorView(), new ArrayList<TextView>())) {
                            asked |= asks.equals(line.getText().toString());
                        }
                        assertTrue(asked);
                        // The positive button must send nothing; the dialog is then opened again
                        // and answered with the neutral button, which must text 555.
                        press(dialog, AlertDialog.BUTTON_POSITIVE);
                        assertNull(sms.getLastSentTextMessageParams());
                        press(confirm((Button) button), AlertDialog.BUTTON_NEUTRAL);
                        assertEquals("555", sms.getLastSentTextMessageParams().getDestinationAddress());
                        // add returns false on a repeat, so any two buttons that send the same
                        // code fail the test.
                        assertTrue(sent.add(sms.getLastSentTextMessageParams().getText()));
                        sms.clearLastSentTextMessageParams();
                    }
                }
            }
        }
        // 26 bundles with two buttons each give 52 distinct codes.
        assertEquals(52, sent.size());
    }

    @Test
    public void nightBundleSendsItsOwnCodes() {
        Roshan_internet_night night = Robolectric.buildActivity(Roshan_internet_night.class).setup().get();
        assertEquals("Roshan: Internet bundles, Nightly", night.getSupportActionBar().getTitle().toString());
        View bundle = night.findViewById(R.id.roshan_512mb_night_fragment);
        assertEquals("512 MB nightly", texts(bundle, new ArrayList<TextView>()).get(0).getText().toString());
        // Pairs each button's expected label with the code it sends: Activate sends OP and
        // Deactivate sends UOP, both to 555.
        String[][] buttons = {{"Activate", "OP"}, {"Deactivate", "UOP"}};
        // Kept in the same order as buttons, so index i names the button whose label and code are
        // buttons[i].
        int[] ids = {R.id.btnactive512mbNight, R.id.btnde512mbNight};
        for (int i = 0; i < ids.length; i++) {
            Button button = (Button) bundle.findViewById(ids[i]);
            assertEquals(buttons[i][0], button.getText().toString());
            press(confirm(button), AlertDialog.BUTTON_NEUTRAL);
            assertEquals("555", sms.getLastSentTextMessageParams().getDestinationAddress());
            assertEquals(buttons[i][1], sms.getLastSentTextMessageParams().getText());
        }
    }

    @Test
    public void withoutSmsPermissionYesAsksForItInsteadOfTexting() {
        // Denying SEND_SMS after grant has run leaves CALL_PHONE granted and SEND_SMS refused for
        // this test only.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.SEND_SMS);
        roshan_call_daily calls = Robolectric.buildActivity(roshan_call_daily.class).setup().get();
        // Answering Yes through the neutral button must then request SEND_SMS, as the first
        // permission asked, instead of sending a text.
        press(confirm((Button) calls.findViewById(R.id.btnaR75minDaily)), AlertDialog.BUTTON_NEUTRAL);
        assertNull(sms.getLastSentTextMessageParams());
        assertEquals(Manifest.permission.SEND_SMS, shadowOf(calls).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void screensFollowTheSavedLanguage() {
        // commit writes synchronously, so the screens built next already read fa when they are
        // created.
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE)
                .edit().putString("My_Lang", "fa").commit();
        activity_roshan roshan = Robolectric.buildActivity(activity_roshan.class).setup().get();
        assertEquals("بسته های روشن", roshan.getSupportActionBar().getTitle().toString());
        Roshan_internet_night night = Robolectric.buildActivity(Roshan_internet_night.class).setup().get();
        assertEquals("روشن: بسته های انترنت, شبانه", night.getSupportActionBar().getTitle().toString());
        View bundle = night.findViewById(R.id.roshan_1gb_night_fragment);
        List<TextView> views = texts(bundle, new ArrayList<TextView>());
        // The 1 GB nightly fragment shows both its title and its Activate label in Dari.
        assertEquals("۱ گیگابایت شبانه", views.get(0).getText().toString());
        assertEquals("فعال سازی", views.get(1).getText().toString());
    }
}
