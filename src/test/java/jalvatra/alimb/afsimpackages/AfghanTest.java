/*
 * Drives the Afghan bundle screens under Robolectric, from the main menu button through the
 * expandable category list to each category screen and its bundle buttons. SCREENS and BUNDLES are
 * index-aligned: the list test walks SCREENS in child order, and the button test opens every
 * screen and checks its fragment count against BUNDLES. The helpers open, press and answer build a
 * screen, click a button and fetch the latest dialog, then idle the main looper. Results are read
 * from the shadow SmsManager and from the shadow activity's queue of started intents. Both
 * permissions are granted before each test, and the deny test overrides that for itself.
 */
package jalvatra.alimb.afsimpackages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import jalvatra.alimb.afsimpackages.Afghan.CustomAdapterAfghan;
import jalvatra.alimb.afsimpackages.Afghan.activity_afghan;
import jalvatra.alimb.afsimpackages.Afghan.internet.*;
import jalvatra.alimb.afsimpackages.Afghan.massage.*;
import jalvatra.alimb.afsimpackages.Afghan.mixpackage.*;
import jalvatra.alimb.afsimpackages.Afghan.voiceCall.*;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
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
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AfghanTest {

    // Category screens in the order of the list's children, group after group.
    @SuppressWarnings("unchecked")
    private static final Class<? extends AppCompatActivity>[] SCREENS = new Class[] {afghan_internet_night.class, afghan_internet_daily.class,
            afghan_internet_week.class, afghan_internet_month.class, afghan_internet_fc.class,
            afghan_voicecall_night.class, afghan_voiceCall_daily.class, afghan_voiceCall_week.class,
            afghan_voiceCall_month.class, afghan_massage_daily.class, afghan_massage_week.class,
            afghan_massage_month.class, afghan_mixpackage_daily.class, afghan_mixpackages_monthly.class};
    /**
     * Number of bundle fragments each screen in SCREENS hosts, at the same index; for example
     * afghan_internet_week hosts 0 and afghan_internet_month hosts 4, 22 in all.
     */
    private static final int[] BUNDLES = {2, 1, 0, 4, 2, 1, 2, 1, 2, 1, 1, 1, 2, 2};

    /**
     * Granting CALL_PHONE and SEND_SMS before every test makes a yes answer dial or text directly;
     * without them the screens request the permission instead, which the deny test relies on.
     */
    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS);
    }

    /**
     * setup() takes the activity through creation to a resumed, visible state, so its views and
     * fragments exist when the helper returns.
     */
    private static AppCompatActivity open(Class<? extends AppCompatActivity> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Returns whatever dialog was shown last, so a click that opens no new dialog hands back the
     * previous one and callers cannot tell the two apart.
     */
    private static AlertDialog press(Button button) {
        button.performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Idling the main looper runs anything the dialog's click handler posted, so a sent text or
     * started call is recorded before the caller asserts on it.
     */
    private static void answer(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The shadow keeps only the last sent text, so callers clear it between buttons to tell a new
     * send from an old one.
     */
    private static ShadowSmsManager sms() {
        return shadowOf(SmsManager.getDefault());
    }

    @Test
    public void entryOpensGroupsAndEachChildItsScreen() {
        // The menu button only queues an intent; its target is checked and the same intent is then
        // used to build activity_afghan.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnAfghan).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(activity_afghan.class.getName(), started.getComponent().getClassName());

        Activity afghan = Robolectric.buildActivity(activity_afghan.class, started).setup().get();
        ExpandableListView list = (ExpandableListView) afghan.findViewById(R.id.expandableListViewAfghan);
        // Children per group in list order: 5 internet, 4 call, 3 message and 2 mixed screens, 14
        // in all, matching SCREENS.
        int[] children = {5, 4, 3, 2};
        assertEquals(children.length, list.getExpandableListAdapter().getGroupCount());
        // Expected header icon per group, compared by the resource id the drawable was created
        // from rather than by drawable object.
        int[] icons = {R.drawable.wifi, R.drawable.phone3, R.drawable.chat, R.drawable.mix3};
        // Running index into SCREENS across all groups, so group 1 child 0 maps to index 5,
        // afghan_voicecall_night.
        int screen = 0;
        for (int g = 0; g < children.length; g++) {
            assertEquals(children[g], list.getExpandableListAdapter().getChildrenCount(g));
            assertEquals(icons[g], icon(list.getExpandableListAdapter().getGroupView(g, false, null, list), R.id.world));
            // Children of a collapsed group have no flat list position, so the group is expanded
            // before its children are clicked.
            list.expandGroup(g);
            for (int c = 0; c < children[g]; c++) {
                list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                // getNextStartedActivity consumes the queued intent, so each click is matched
                // against exactly the intent it started.
                assertEquals(SCREENS[screen++].getName(), shadowOf(afghan).getNextStartedActivity().getComponent().getClassName());
            }
        }
        // A label equal in text to the resource, though another String object, keeps its icon.
        Team internet = new Team(new String(afghan.getString(R.string.internet_bundles)));
        internet.players.add(new String(afghan.getString(R.string.daily)));
        // A fresh adapter over a one-group list whose only child is the daily label; hour24 on
        // that row ties the child icon to that text.
        CustomAdapterAfghan copy = new CustomAdapterAfghan(afghan, new ArrayList<>(Arrays.asList(internet)));
        assertEquals(R.drawable.wifi, icon(copy.getGroupView(0, false, null, list), R.id.world));
        assertEquals(R.drawable.hour24, icon(copy.getChildView(0, 0, true, null, list), R.id.imgButton));
    }

    /**
     * Reads the resource id the row's ImageView drawable was created from, giving a plain int to
     * compare with R.drawable constants.
     */
    private static int icon(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachBundleButtonConfirmsThenDoesWhatItsLabelSays() {
        // labels and asks share indexes: k, found from a button's text, picks the expected
        // question and the expected USSD ending.
        List<String> labels = Arrays.asList("Activate", "Deactivate", "Check");
        String[] asks = {"activate", "deactivate", "check"};
        // Expected tail of the dialed tel: URI per label, %23 being the URL-encoded '#'; for
        // example Check ends in *4%23, as in tel:*477*199*4%23 below.
        String[] ussdEnds = {"*1%23", "*2%23", "*4%23"};
        // Starts with no recorded text so the first null check cannot see a message left from
        // earlier.
        sms().clearLastSentTextMessageParams();
        for (int s = 0; s < SCREENS.length; s++) {
            AppCompatActivity screen = open(SCREENS[s]);
            List<Fragment> bundles = screen.getSupportFragmentManager().getFragments();
            assertEquals(BUNDLES[s], bundles.size());
            for (Fragment bundle : bundles) {
                ViewGroup root = (ViewGroup) bundle.getView();
                // Starts at 1 because child 0 of a bundle's root holds its title text (read as a
                // TextView in the language test); every later child is cast to a Button.
                for (int i = 1; i < root.getChildCount(); i++) {
                    Button button = (Button) root.getChildAt(i);
                    // An unknown label gives -1, and asks[-1] then throws, so a button outside the
                    // three labels fails the test.
                    int k = labels.indexOf(button.getText().toString());
                    // Fragment class plus button text, used as the assertion message to name the
                    // failing button.
                    String where = bundle.getClass().getSimpleName() + " " + button.getText();

                    AlertDialog dialog = press(button);
                    // R.id.custom is the dialog's frame for a custom view; its first child is the
                    // question TextView.
                    TextView ask = (TextView) ((FrameLayout) dialog.findViewById(R.id.custom)).getChildAt(0);
                    assertEquals(where, "Do you want to " + asks[k] + " this bundle?", ask.getText().toString());
                    // The positive button acts as the refusal here: after it nothing is texted and
                    // no call is started.
                    answer(dialog, AlertDialog.BUTTON_POSITIVE);
                    assertNull(where, sms().getLastSentTextMessageParams());
                    assertNull(where, shadowOf(screen).getNextStartedActivity());

                    // The dialog is opened again and answered with the neutral button, the
                    // accepting choice, which either texts or dials.
                    answer(press(button), AlertDialog.BUTTON_NEUTRAL);
                    ShadowSmsManager.TextSmsParams sent = sms().getLastSentTextMessageParams();
                    Intent call = shadowOf(screen).getNextStartedActivity();
                    // A bundle button either texts or places a call depending on the button, so
                    // both branches are checked.
                    if (sent != null) {
                        assertEquals(where, "151", sent.getDestinationAddress());
                        // Only Activate (k 0) and Deactivate (k 1) may text, and a deactivation
                        // text starts with D while an activation text does not; for example N4GB
                        // and DN4GB below.
                        assertTrue(where, k < 2 && sent.getText().startsWith("D") == (k == 1));
                        // Cleared so the next button's no-answer check starts from null.
                        sms().clearLastSentTextMessageParams();
                    } else {
                        // A Check button must reach this branch, since a text for k 2 fails the
                        // assertion above; the call is ACTION_CALL on a tel: URI.
                        assertEquals(where, Intent.ACTION_CALL, call.getAction());
                        assertTrue(where, call.getData().toString().endsWith(ussdEnds[k]));
                    }
                }
            }
        }
    }

    @Test
    public void withoutPermissionYesAsksForItInsteadOfDialingOrTexting() {
        // With both permissions denied, a yes answer starts a permission request, which
        // Robolectric records as a started activity with ACTION_REQUEST_PERMISSIONS.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS);
        AppCompatActivity night = open(afghan_internet_night.class);
        // This button dials (see the next test), so its yes answer asks for CALL_PHONE.
        answer(press((Button) night.findViewById(R.id.btnchA4gbNight)), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(night).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(night).getLastRequestedPermission().requestedPermissions[0]);
        // This button texts, so its yes answer records no message and asks for SEND_SMS instead.
        answer(press((Button) night.findViewById(R.id.btnaA4gbNight)), AlertDialog.BUTTON_NEUTRAL);
        assertNull(sms().getLastSentTextMessageParams());
        assertEquals(Manifest.permission.SEND_SMS, shadowOf(night).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void bundlesSendTheirOwnTextAndDialTheirOwnCode() {
        // Exact codes for one night bundle: activation texts N4GB to 151, deactivation sends the
        // same with a leading D, and the check dials a USSD code.
        AppCompatActivity night = open(afghan_internet_night.class);
        answer(press((Button) night.findViewById(R.id.btnaA4gbNight)), AlertDialog.BUTTON_NEUTRAL);
        assertEquals("151", sms().getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("N4GB", sms().getLastSentTextMessageParams().getText());
        answer(press((Button) night.findViewById(R.id.btndA4gbNight)), AlertDialog.BUTTON_NEUTRAL);
        assertEquals("DN4GB", sms().getLastSentTextMessageParams().getText());
        answer(press((Button) night.findViewById(R.id.btnchA4gbNight)), AlertDialog.BUTTON_NEUTRAL);
        assertEquals("tel:*477*199*4%23", shadowOf(night).getNextStartedActivity().getData().toString());

        // The mixed daily bundle activates and deactivates by dialing, with codes differing only
        // in the digit before %23: 1 to activate, 2 to deactivate.
        AppCompatActivity mixed = open(afghan_mixpackage_daily.class);
        answer(press((Button) mixed.findViewById(R.id.btnaAmix15Daily)), AlertDialog.BUTTON_NEUTRAL);
        assertEquals("tel:*255*15*1%23", shadowOf(mixed).getNextStartedActivity().getData().toString());
        answer(press((Button) mixed.findViewById(R.id.btndAmix15Daily)), AlertDialog.BUTTON_NEUTRAL);
        assertEquals("tel:*255*15*2%23", shadowOf(mixed).getNextStartedActivity().getData().toString());
    }

    @Test
    public void screensFollowTheSavedLanguage() {
        // Storing fa under My_Lang in the Settings preferences before any screen is built brings
        // the screens up in Dari; commit writes synchronously, so the value is in place when the
        // activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE)
                .edit().putString("My_Lang", "fa").commit();
        AppCompatActivity afghan = open(activity_afghan.class);
        assertEquals("بسته های افغان بیسیم", afghan.getSupportActionBar().getTitle().toString());
        ExpandableListView list = (ExpandableListView) afghan.findViewById(R.id.expandableListViewAfghan);
        // Group objects are Team instances whose Name field holds the localized header text.
        assertEquals("بسته های انترنت", ((Team) list.getExpandableListAdapter().getGroup(0)).Name);

        AppCompatActivity night = open(afghan_internet_night.class);
        assertEquals("افغان بیسیم: بسته های انترنت, شبانه", night.getSupportActionBar().getTitle().toString());
        // Child 0 of the bundle root is its title and child 1 its first button, both checked for
        // their Dari text.
        ViewGroup bundle = (ViewGroup) night.findViewById(R.id.afghan_4gb_night_fragment);
        assertEquals("4 گیگابایت شبانه", ((TextView) bundle.getChildAt(0)).getText().toString());
        assertEquals("فعال سازی", ((Button) bundle.getChildAt(1)).getText().toString());
    }
}
