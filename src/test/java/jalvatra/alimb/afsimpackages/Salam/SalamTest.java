/*
 * Robolectric tests of the Salam screens, in the same shape as the Roshan tests: the entry and
 * expandable menu, the confirm dialog on every bundle button with the SMS it sends, fragment
 * naming rules, and Dari labels and icons when fa is saved. SCREENS, BUNDLES and the helpers are
 * package-private statics. answer ties them together by clicking a button, checking the dialog's
 * question and button label, answering, and returning what was texted. fragments builds a screen
 * and returns its bundle fragments. The bulk test walks SCREENS in order while stepping through
 * BUNDLES with a single counter.
 */
package jalvatra.alimb.afsimpackages.Salam;

import static org.junit.Assert.assertEquals;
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jalvatra.alimb.afsimpackages.MainActivity;
import jalvatra.alimb.afsimpackages.R;
import jalvatra.alimb.afsimpackages.Salam.internet.*;
import jalvatra.alimb.afsimpackages.Salam.massage.salam_massage_month;
import jalvatra.alimb.afsimpackages.Salam.mixpackage.salam_mixpackage_month;
import jalvatra.alimb.afsimpackages.Salam.voicecall.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class SalamTest {
    /**
     * Groups in menu order are internet, voice call, SMS and mixed; each inner array lists, in
     * child order, the screens those children open.
     */
    static final Class<?>[][] SCREENS = {
            {salam_internet_night.class, salam_internet_week.class, salam_internet_month.class},
            {salam_voicecall_daily.class, salam_voiccall_monthly.class},
            {salam_massage_month.class}, {salam_mixpackage_month.class}};
    /**
     * Fragment counts for the seven screens of SCREENS read row by row, so salam_internet_night
     * holds 4 and salam_mixpackage_month holds 2; they add up to 16.
     */
    static final int[] BUNDLES = {4, 1, 4, 3, 1, 1, 2};

    @Before
    public void grant() {
        // Grants call and SMS permissions so that answering Yes sends a text rather than asking
        // for a permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS);
    }

    /**
     * Runs tasks posted to the main looper, such as dialog button handlers.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the shadow of the default SmsManager, where each sent text is recorded.
     */
    static ShadowSmsManager sms() {
        return shadowOf(SmsManager.getDefault());
    }

    /**
     * Depth-first search that returns true on the first TextView whose text equals the given text
     * exactly; other view types only matter as containers.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    // Clicks the button, checks the dialog asks for the button's own action, answers it, returns what was sent.
    static ShadowSmsManager.TextSmsParams answer(Button b, int which) {
        // Clearing first makes a null return mean this answer sent nothing.
        sms().clearLastSentTextMessageParams();
        b.performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        String label = b.getText().toString();
        // The label doubles as the failure message; Activate expects the activate question, any
        // other label the deactivate one.
        assertTrue(label, shows(d.getWindow().getDecorView(), label.equals("Activate")
                ? "Do you want to activate this bundle?" : "Do you want to deactivate this bundle?"));
        // The neutral button must read Yes and any other button No, so each answer is checked by
        // its label as well as its effect.
        assertEquals(which == DialogInterface.BUTTON_NEUTRAL ? "Yes" : "No", d.getButton(which).getText().toString());
        d.getButton(which).performClick();
        idle();
        return sms().getLastSentTextMessageParams();
    }

    static List<Fragment> fragments(Class<?> screen) {
        AppCompatActivity a = Robolectric.buildActivity(screen.asSubclass(AppCompatActivity.class)).setup().get();
        return a.getSupportFragmentManager().getFragments();
    }

    @Test
    public void entryOpensGroupsAndEachChildItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnSalam).performClick();
        assertEquals(activity_salam.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The screen is built with a default intent, not with the one the entry button started.
        activity_salam a = Robolectric.buildActivity(activity_salam.class).setup().get();
        assertEquals("Salam bundles", a.getSupportActionBar().getTitle());
        ExpandableListView elv = (ExpandableListView) a.findViewById(R.id.expandableListViewSalam);
        assertEquals(SCREENS.length, elv.getExpandableListAdapter().getGroupCount());
        for (int g = 0; g < SCREENS.length; g++) {
            elv.expandGroup(g);
            assertEquals(SCREENS[g].length, elv.getExpandableListAdapter().getChildrenCount(g));
            for (int c = 0; c < SCREENS[g].length; c++) {
                // Children have flat positions only after expandGroup, which runs just above for
                // this group.
                int pos = elv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                elv.performItemClick(null, pos, 0);
                Intent started = shadowOf(a).getNextStartedActivity();
                // The g/c failure message names the group and child that opened the wrong screen.
                assertEquals(g + "/" + c, SCREENS[g][c].getName(), started.getComponent().getClassName());
            }
        }
    }

    @Test
    public void everyBundleButtonConfirmsAndSendsOnlyOnYes() {
        Set<String> sent = new HashSet<>();
        // k indexes BUNDLES and advances once per screen, in the same order SCREENS is walked.
        int k = 0;
        for (Class<?>[] group : SCREENS)
            for (Class<?> screen : group) {
                List<Fragment> bundles = fragments(screen);
                assertEquals(screen.getSimpleName(), BUNDLES[k++], bundles.size());
                // The screen's name from its last underscore onward, for example _night from
                // salam_internet_night or _monthly from salam_voiccall_monthly.
                String period = screen.getSimpleName().substring(screen.getSimpleName().lastIndexOf('_'));
                for (Fragment f : bundles) {
                    // Each bundle fragment must live in its screen's package, and its class name
                    // must end with the same suffix.
                    assertEquals(screen.getPackage(), f.getClass().getPackage());
                    assertTrue(f.getClass().getSimpleName(), f.getClass().getSimpleName().endsWith(period));
                    ViewGroup v = (ViewGroup) f.getView();
                    // Child 0 is skipped; every later child is cast to Button, with i equal to 1
                    // expected to activate and later ones to deactivate.
                    for (int i = 1; i < v.getChildCount(); i++) {
                        Button b = (Button) v.getChildAt(i);
                        // The No answer must send nothing; the same button is then answered Yes,
                        // which must text 740 or 741 with a code starting A for the first button
                        // and D for the rest.
                        assertNull(answer(b, DialogInterface.BUTTON_POSITIVE));
                        ShadowSmsManager.TextSmsParams p = answer(b, DialogInterface.BUTTON_NEUTRAL);
                        assertTrue(p.getDestinationAddress().matches("74[01]"));
                        assertTrue(p.getText(), p.getText().startsWith(i == 1 ? "A " : "D "));
                        sent.add(p.getText());
                    }
                }
            }
        // With two buttons per fragment, the 16 fragments give 32 texts, and all of them must
        // differ.
        assertEquals(32, sent.size());
    }

    @Test
    public void nightlyOneGbSendsItsOwnCodes() {
        salam_internet_night a = Robolectric.buildActivity(salam_internet_night.class).setup().get();
        assertEquals("Salam: Internet bundles, Nightly", a.getSupportActionBar().getTitle());
        View v = a.findViewById(R.id.salam_1gb_night_fragment);
        assertTrue(shows(v, "1 GB nightly"));
        // The 1 GB nightly fragment activates with A SML and deactivates with D SML, both texted
        // to 740.
        ShadowSmsManager.TextSmsParams p = answer((Button) v.findViewById(R.id.btnaS1gbNight), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("740", p.getDestinationAddress());
        assertEquals("A SML", p.getText());
        assertEquals("D SML", answer((Button) v.findViewById(R.id.btndS1gbNight), DialogInterface.BUTTON_NEUTRAL).getText());
    }

    @Test
    public void dariLabelsKeepTheirIcons() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE)
                .edit().putString("My_Lang", "fa").commit();
        activity_salam a = Robolectric.buildActivity(activity_salam.class).setup().get();
        assertEquals("بسته های سلام", a.getSupportActionBar().getTitle());
        ExpandableListView elv = (ExpandableListView) a.findViewById(R.id.expandableListViewSalam);
        // Expected icons for the four groups in order, and for the three children of group 0, the
        // internet screens.
        int[] groupIcons = {R.drawable.wifi, R.drawable.phone3, R.drawable.chat, R.drawable.mix3};
        int[] childIcons = {R.drawable.night1, R.drawable.calendar, R.drawable.date};
        for (int g = 0; g < 4; g++) {
            View row = elv.getExpandableListAdapter().getGroupView(g, false, null, elv);
            // The row ImageViews are found by the ids world and imgChildsalam, and the resource
            // each drawable came from is compared.
            assertEquals(groupIcons[g], shadowOf(((ImageView) row.findViewById(R.id.world)).getDrawable()).getCreatedFromResId());
        }
        for (int c = 0; c < 3; c++) {
            View row = elv.getExpandableListAdapter().getChildView(0, c, false, null, elv);
            assertEquals(childIcons[c], shadowOf(((ImageView) row.findViewById(R.id.imgChildsalam)).getDrawable()).getCreatedFromResId());
        }
        // The night screen's 1 GB fragment title must also appear in Dari.
        assertTrue(shows(Robolectric.buildActivity(salam_internet_night.class).setup().get()
                .findViewById(R.id.salam_1gb_night_fragment), "1 گیگابایت شبانه"));
    }
}
