/*
 * Exercises the Etisalat screens under Robolectric: the main menu button, the four-group category
 * list, and every bundle fragment's Activate and Deactivate buttons. SCREENS drives both the list
 * test, which expects the children of all groups in order to start its class names, and the button
 * test, which loads each class by name and compares its fragment names with the second column.
 * confirm is the shared dialog routine: it answers no, then yes, and returns what the shadow
 * SmsManager recorded, so the bundle tests only compare texts and numbers. Both permissions are
 * granted before each test.
 */
package jalvatra.alimb.afsimpackages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;
import java.util.List;

import jalvatra.alimb.afsimpackages.Etisalat.activity_etisalat;
import jalvatra.alimb.afsimpackages.Etisalat.internet.etisalat_internet_week;

@RunWith(RobolectricTestRunner.class)
public class EtisalatTest {

    /**
     * Package prefix joined with the first column of SCREENS to form a full class name, as in P +
     * "internet.etisalat_internet_week".
     */
    private static final String P = "jalvatra.alimb.afsimpackages.Etisalat.";
    // Category screen of each child, group by group, with the bundles it shows.
    private static final String[][] SCREENS = {
            {"internet.etisalat_internet_night", "etisalat_3gb_night etisalat_10gb_night"},
            {"internet.etisalat_internet_daily", "etisalat_20mb_hourly etisalat_200mb_hourly etisalat_50mb_daily etisalat_200mb_daily etisalat_1gb_daily"},
            {"internet.etisalat_internet_week", "etisalat_750mb_week"},
            {"internet.etisalat_internet_month", "etisalat1gb_month etisalat_1_5gb_month etisalat_3gb_month etisalat_4gb_month etisalat_5gb_month etisalat_7gb_month etisalat_10gb_month etisalat_20gb_month"},
            {"voicecall.etisalat_voiceCall_daily", "etisalat_25min_daily etisalat_50min_daily etisalat_65min_daily etisalat_150min_daily"},
            {"voicecall.etisalat_voiceCall_week", "etisalat_250min_week"},
            {"voicecall.etisalat_voicecall_month", "etisalat_1000min_month etisalat_5000min_month"},
            {"massage.etisalat_massage_daily", "etisalat_200msg_daily"},
            {"massage.etisalat_massage_week", "etisalat_2000msg_week"},
            {"massage.etisalat_massage_month", "etisalat_20000msg_month"},
            {"international.etisalat_international_daily", "etisalat_10min_inter_daily"},
            {"international.etisalat_international_weekly", "etisalat_25min_interna_weekly"},
            {"international.etisalat_international_monthly", "etisalat_50min_interna_monthly"},
    };

    @Before
    public void grant() {
        // Grants both permissions so a yes answer sends its text directly instead of requesting a
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS);
    }

    private static ShadowSmsManager sms() {
        return shadowOf(SmsManager.getDefault());
    }

    /**
     * Collects buttons depth first in child order, so index 0 is the first button in the layout;
     * the given list is filled and returned, and a view that is neither a button nor a group adds
     * nothing.
     */
    private static List<Button> buttons(View v, List<Button> into) {
        if (v instanceof Button) {
            into.add((Button) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                buttons(((ViewGroup) v).getChildAt(i), into);
            }
        }
        return into;
    }

    /** Clicks the button, checks the confirm text, presses no then (reopened) yes; returns the sent text. */
    private static ShadowSmsManager.TextSmsParams confirm(Button b, String question) {
        // Cleared first so the null check after the no answer cannot see a text from an earlier
        // button.
        sms().clearLastSentTextMessageParams();
        // The positive button is answered first as the refusal; the dialog is then reopened and
        // answered with the neutral button, the acceptance.
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL}) {
            b.performClick();
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            // R.id.custom holds the dialog's custom view, whose first child is the question text.
            assertEquals(question, ((TextView) ((ViewGroup) d.findViewById(R.id.custom)).getChildAt(0)).getText().toString());
            d.getButton(which).performClick();
            // Idling runs work the dialog's handler posted, so a send is recorded before it is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (which == DialogInterface.BUTTON_POSITIVE) {
                assertNull(b.getText() + ": no", sms().getLastSentTextMessageParams());
            }
        }
        // Only the yes answer can have produced this text, since the record was null after the no
        // answer.
        ShadowSmsManager.TextSmsParams sent = sms().getLastSentTextMessageParams();
        assertNotNull(b.getText() + ": yes", sent);
        return sent;
    }

    @Test
    public void entryOpensGroupsAndEachChildOpensItsScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnEtisalat).performClick();
        // Only the target of the queued intent is checked; the list screen is then built on its
        // own, without that intent.
        assertEquals(activity_etisalat.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        activity_etisalat a = Robolectric.buildActivity(activity_etisalat.class).setup().get();
        assertEquals("Etisalat bundles", a.getSupportActionBar().getTitle().toString());
        ExpandableListView elv = (ExpandableListView) a.findViewById(R.id.expandableListViewEtisalat);
        ExpandableListAdapter ad = elv.getExpandableListAdapter();
        String[] groups = {"Internet bundles", "Call bundles", "SMS bundles", "International bundles"};
        assertEquals(groups.length, ad.getGroupCount());
        // s counts children across all groups and so indexes SCREENS in list order; group 1 child
        // 0 is index 4, voicecall.etisalat_voiceCall_daily.
        int s = 0;
        for (int g = 0; g < groups.length; g++) {
            View header = ad.getGroupView(g, false, null, elv);
            assertEquals(groups[g], ((TextView) header.findViewById(R.id.textviewHeader)).getText().toString());
            assertNotNull(((ImageView) header.findViewById(R.id.world)).getDrawable());
            // Expanded so the group's children have flat positions for the clicks below.
            elv.expandGroup(g);
            for (int c = 0; c < ad.getChildrenCount(g); c++, s++) {
                assertNotNull(((ImageView) ad.getChildView(g, c, false, null, elv).findViewById(R.id.imgChetisalat)).getDrawable());
                elv.performItemClick(null, elv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                Intent started = shadowOf(a).getNextStartedActivity();
                // "g/c" in the message names the child that opened the wrong screen.
                assertEquals(g + "/" + c, P + SCREENS[s][0], started.getComponent().getClassName());
            }
        }
        // Comparing the total with SCREENS (4, 3, 3 and 3 children, 13 in all) makes an extra or
        // missing child fail even when every visited child matched.
        assertEquals(SCREENS.length, s);
    }

    @Test
    public void weeklyInternetBundleSendsItsOwnTexts() {
        etisalat_internet_week week = Robolectric.buildActivity(etisalat_internet_week.class).setup().get();
        assertEquals("Etisalat: Internet bundles, Weekly", week.getSupportActionBar().getTitle().toString());
        // android.R.id.content is the activity's content root, so the search covers the weekly
        // screen's single bundle; its first two buttons are Activate and Deactivate.
        List<Button> bs = buttons(week.findViewById(android.R.id.content), new ArrayList<Button>());
        assertEquals("Activate", bs.get(0).getText().toString());
        ShadowSmsManager.TextSmsParams on = confirm(bs.get(0), "Do you want to activate this bundle?");
        // Both texts go to 3378, and deactivation sends the activation text with a PU prefix:
        // 750MB becomes PU 750MB.
        assertEquals("3378", on.getDestinationAddress());
        assertEquals("750MB", on.getText());
        assertEquals("Deactivate", bs.get(1).getText().toString());
        ShadowSmsManager.TextSmsParams off = confirm(bs.get(1), "Do you want to deactivate this bundle?");
        assertEquals("3378", off.getDestinationAddress());
        assertEquals("PU 750MB", off.getText());
    }

    @Test
    public void everyBundleButtonConfirmsWhatItsLabelSays() throws Exception {
        for (String[] screen : SCREENS) {
            // asSubclass throws ClassCastException if a listed name is not an AppCompatActivity,
            // so a wrong entry fails before the screen is built.
            AppCompatActivity a = Robolectric.buildActivity(Class.forName(P + screen[0]).asSubclass(AppCompatActivity.class)).setup().get();
            StringBuilder shown = new StringBuilder();
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // Joins simple names with single spaces and no leading space, matching the format
                // of the second column.
                shown.append(shown.length() == 0 ? "" : " ").append(f.getClass().getSimpleName());
                List<Button> bs = buttons(f.getView(), new ArrayList<Button>());
                // Exactly two buttons per bundle, Activate then Deactivate in layout order.
                assertEquals(2, bs.size());
                assertEquals("Activate", bs.get(0).getText().toString());
                assertEquals("Deactivate", bs.get(1).getText().toString());
                ShadowSmsManager.TextSmsParams on = confirm(bs.get(0), "Do you want to activate this bundle?");
                ShadowSmsManager.TextSmsParams off = confirm(bs.get(1), "Do you want to deactivate this bundle?");
                String at = f.getClass().getSimpleName();
                assertEquals(at, on.getDestinationAddress(), off.getDestinationAddress());
                // The weekly rule checked for every bundle: one number for both buttons, and a
                // deactivation text of PU, a space, then the activation text.
                assertEquals(at, "PU " + on.getText(), off.getText());
            }
            // The fragments and their order must match the bundles listed for this screen.
            assertEquals(screen[1], shown.toString());
        }
    }

    @Test
    public void dariIsAppliedToListAndCategoryScreens() {
        // Stores fa under My_Lang in the Settings preferences before any screen is built, so
        // titles, headers and button labels come up in Dari.
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putString("My_Lang", "fa").commit();
        activity_etisalat a = Robolectric.buildActivity(activity_etisalat.class).setup().get();
        assertEquals("بسته های اتصالات", a.getSupportActionBar().getTitle().toString());
        ExpandableListView elv = (ExpandableListView) a.findViewById(R.id.expandableListViewEtisalat);
        View header = elv.getExpandableListAdapter().getGroupView(0, false, null, elv);
        assertEquals("بسته های انترنت", ((TextView) header.findViewById(R.id.textviewHeader)).getText().toString());
        // The header icon is still set under the Dari labels.
        assertNotNull(((ImageView) header.findViewById(R.id.world)).getDrawable());

        etisalat_internet_week week = Robolectric.buildActivity(etisalat_internet_week.class).setup().get();
        assertEquals("اتصالات: بسته های انترنت, هفته وار", week.getSupportActionBar().getTitle().toString());
        assertEquals("فعال سازی", buttons(week.findViewById(android.R.id.content), new ArrayList<Button>()).get(0).getText().toString());
    }
}
