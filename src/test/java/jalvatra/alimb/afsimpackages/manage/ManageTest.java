/*
 * Robolectric tests that drive the manage screen the way a user would, checking what each list
 * entry, dialog and screen dials, texts or opens. Before every test, permissions are granted and
 * the main activity is started; its manage button is clicked, and the manage activity is built
 * from the intent that click produced. click() expands a group, clicks one child and runs pending
 * main-looper work so any dialog or intent appears. sent() reads back and consumes the newest
 * call, screen start or SMS, so each check sees only what the latest action produced.
 */
package jalvatra.alimb.afsimpackages.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import jalvatra.alimb.afsimpackages.MainActivity;
import jalvatra.alimb.afsimpackages.R;
import jalvatra.alimb.afsimpackages.Team;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ManageTest {

    // What each child of each group does: a dialog holding this view (Integer), a call or an SMS
    // after "yes", or the screen it opens (class under manage.).
    private static final Object[][] CHILDREN = {
            {R.id.txtAddCreEtisalat, "tel:*123%23", "sms:606:505", "etisalat.etisalat_sent_credit", "sms:3378:SIM", "tel:888"},
            {R.id.txtAddCreAfghan, "tel:*123%23", "afghan.afghan_send_credit", "tel:152"},
            {R.id.txtAddCreMTN, "tel:*789%23", "tel:*344*7%23", "mtn.mtn_sent_credit", R.id.txtMoneyamountMTN, R.id.txtMBamountMTN, "tel:779"},
            {R.id.txtAddCreRoshan, "tel:*444%23", "tel:*444%23", "roshan.roshan_sent_credit", "roshan.roshan_send_mb",
                    "tel:*122%23", "roshan.roshan_call_req", "sms:200:L100", "tel:333"},
            {R.id.txtAddCreSalam, "tel:*888%23", "sms:888:888", "salam.salam_sent_credit", "tel:*742%23", "salam.salam_call_req", "tel:744"}};

    /**
     * Rebuilt before every test; started intents and requested permissions are read from this
     * activity's shadow.
     */
    private activity_manage manage;
    private ExpandableListView list;

    @Before
    public void openFromStartScreen() {
        // Granted before any activity starts, so a yes tap dials or texts at once; the permission
        // test denies both again afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnManage).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(activity_manage.class.getName(), started.getComponent().getClassName());
        // Building from the captured intent gives the manage screen whatever extras the main
        // screen put on it.
        manage = Robolectric.buildActivity(activity_manage.class, started).setup().get();
        list = (ExpandableListView) manage.findViewById(R.id.expandableListViewManage);
    }

    /**
     * Expanding is needed because flat positions count only visible rows; with groups 0 and 1
     * collapsed, group 2 child 4 sits at 2 + 1 + 4 = 7. Groups stay expanded across calls within a
     * test. The returned dialog is the latest one shown, which is an older dialog if this click
     * opened none.
     */
    private Dialog click(int group, int child) {
        list.expandGroup(group);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The toast log is cleared first, so a test that reads the latest toast sees only one raised
     * by this press.
     */
    private static void press(View button) {
        ShadowToast.reset();
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The call, SMS or screen that the last action started, or null when it started nothing.
    private static String sent(Activity activity) {
        // Taking the next started intent removes it, so a later call does not report the same
        // start twice.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent != null) {
            // Call intents yield their data, such as "tel:*123%23"; any other intent is reported
            // by its target class name.
            return Intent.ACTION_CALL.equals(intent.getAction()) ? intent.getDataString() : intent.getComponent().getClassName();
        }
        // Texts go through SmsManager without an intent, so the shadow's last sent message is
        // checked next.
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        ShadowSmsManager.TextSmsParams params = sms.getLastSentTextMessageParams();
        // Cleared so the next call returns null unless a new text is sent.
        sms.clearLastSentTextMessageParams();
        // A text to 606 with body 505 becomes "sms:606:505", the form used in CHILDREN.
        return params == null ? null : "sms:" + params.getDestinationAddress() + ":" + params.getText();
    }

    @Test
    public void showsTheFiveOperatorsInTheSavedLanguage() {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        String[] names = {"Etisalat", "Afghan Wireless", "MTN", "Roshan", "Salam"};
        int[] logos = {R.drawable.etisalat1, R.drawable.afghan1, R.drawable.mtn, R.drawable.roshan1, R.drawable.salam1};
        assertEquals(5, adapter.getGroupCount());
        for (int g = 0; g < 5; g++) {
            View row = adapter.getGroupView(g, false, null, list);
            assertEquals(names[g], ((TextView) row.findViewById(R.id.textviewHeader)).getText().toString());
            assertEquals(logos[g], shadowOf(((ImageView) row.findViewById(R.id.world)).getDrawable()).getCreatedFromResId());
            // Child counts must match the CHILDREN rows, which keeps the table and the adapter in
            // step.
            assertEquals(CHILDREN[g].length, adapter.getChildrenCount(g));
        }
        // Group 3, child 4 is the Roshan entry that CHILDREN maps to roshan_send_mb.
        View child = adapter.getChildView(3, 4, false, null, list);
        assertEquals("Send internet", ((TextView) child.findViewById(R.id.textviewchild)).getText().toString());

        // commit() writes at once, before the new activity reads the saved language during
        // creation.
        manage.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putString("My_Lang", "fa").commit();
        activity_manage fa = Robolectric.buildActivity(activity_manage.class).setup().get();
        // The group object is a Team whose Name and players hold the shown texts.
        Team etisalat = (Team) ((ExpandableListView) fa.findViewById(R.id.expandableListViewManage)).getExpandableListAdapter().getGroup(0);
        assertEquals("اتصالات", etisalat.Name);
        assertEquals("افزودن کریدت", etisalat.players.get(0));
    }

    @Test
    public void eachChildOpensItsDialogOrScreenAndYesDialsOrTexts() {
        for (int g = 0; g < CHILDREN.length; g++) {
            for (int c = 0; c < CHILDREN[g].length; c++) {
                Object want = CHILDREN[g][c];
                // Kept so a new dialog can be told apart from one left over by an earlier click.
                Dialog before = ShadowDialog.getLatestDialog();
                Dialog dialog = click(g, c);
                String where = g + "/" + c;
                if (want instanceof Integer) {
                    assertNotSame(where, before, dialog);
                    assertTrue(where, dialog.findViewById((Integer) want) instanceof EditText);
                    // Dismissed so it does not stay open while the next child is tested.
                    dialog.dismiss();
                } else if (((String) want).startsWith("tel:") || ((String) want).startsWith("sms:")) {
                    // The positive button must start nothing, so a fresh copy of the dialog is
                    // opened and its neutral button is expected to dial or text.
                    press(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE));
                    assertNull(where, sent(manage));
                    press(((AlertDialog) click(g, c)).getButton(AlertDialog.BUTTON_NEUTRAL));
                    assertEquals(where, want, sent(manage));
                } else {
                    // Screen entries are stored without the package prefix, e.g.
                    // "mtn.mtn_sent_credit".
                    assertEquals(where, "jalvatra.alimb.afsimpackages.manage." + want, sent(manage));
                }
            }
        }
    }

    @Test
    public void withoutPermissionYesAsksForItInsteadOfDialingOrTexting() {
        // Denied after the setup grant, so tapping yes can only trigger a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS);
        String[] needs = {Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS};
        // Group 0 children 1 and 2 are "tel:*123%23" and "sms:606:505", so they need CALL_PHONE
        // and SEND_SMS, read as needs[c - 1].
        for (int c = 1; c <= 2; c++) {
            press(((AlertDialog) click(0, c)).getButton(AlertDialog.BUTTON_NEUTRAL));
            // Every started intent is drained; only permission requests may appear, never a call.
            for (Intent next; (next = shadowOf(manage).getNextStartedActivity()) != null; ) {
                assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next.getAction());
            }
            assertNull(sent(manage));
            assertEquals(needs[c - 1], shadowOf(manage).getLastRequestedPermission().requestedPermissions[0]);
        }
    }

    @Test
    public void addCreditDialogsTakeOnly14Characters() {
        // Each row pairs a credit-code field with the button that submits it, in group order.
        int[][] views = {{R.id.txtAddCreEtisalat, R.id.btnAddCreEtisalat}, {R.id.txtAddCreAfghan, R.id.btnAddCreAfghan},
                {R.id.txtAddCreMTN, R.id.btnAddCreMTN}, {R.id.txtAddCreRoshan, R.id.btnAddCreRoshan}, {R.id.txtAddCreSalam, R.id.btnAddCreSalam}};
        // Expected dials for the code 12345678901234; the Etisalat one uses a plain prefix with no
        // star or trailing %23.
        String[] dialled = {"tel:40412345678901234", "tel:*124*12345678901234%23", "tel:*788*12345678901234%23",
                "tel:*222*12345678901234%23", "tel:*777*12345678901234%23"};
        for (int g = 0; g < 5; g++) {
            Dialog dialog = click(g, 0);
            EditText code = (EditText) dialog.findViewById(views[g][0]);
            // Empty, 13-character and 15-character codes are all refused, so only exactly 14
            // characters pass.
            for (String bad : new String[]{"", "1234567890123", "123456789012345"}) {
                code.setText(bad);
                press(dialog.findViewById(views[g][1]));
                assertEquals(manage.getString(R.string.sorry_enter_corect_cre_no), ShadowToast.getTextOfLatestToast());
                assertNull(sent(manage));
            }
            code.setText("12345678901234");
            press(dialog.findViewById(views[g][1]));
            assertEquals(dialled[g], sent(manage));
        }
    }

    /**
     * Group 2 is MTN; children 4 and 5 are the dialogs whose fields appear in CHILDREN. The dialog
     * is returned so the caller can see whether it closed.
     */
    private Dialog loan(int child, int field, int button, String amount) {
        Dialog dialog = click(2, child);
        ((EditText) dialog.findViewById(field)).setText(amount);
        press(dialog.findViewById(button));
        return dialog;
    }

    @Test
    public void mtnLoanDialogsTakeOnlyTheAmountsTheyList() {
        for (String amount : new String[]{"10", "20", "30", "40", "60"}) {
            // An accepted amount closes the dialog and texts the bare amount to 404.
            assertFalse(loan(4, R.id.txtMoneyamountMTN, R.id.btngetMoneymtn, amount).isShowing());
            assertEquals("sms:404:" + amount, sent(manage));
        }
        // 50 sits inside 10 to 60 yet is refused, so only the listed amounts pass and the dialog
        // stays open.
        for (String amount : new String[]{"50", "5", "100", ""}) {
            assertTrue(loan(4, R.id.txtMoneyamountMTN, R.id.btngetMoneymtn, amount).isShowing());
            assertEquals(manage.getString(R.string.sorry_reciev_10_60AFN), ShadowToast.getTextOfLatestToast());
            assertNull(sent(manage));
        }
        for (String amount : new String[]{"100", "300"}) {
            assertFalse(loan(5, R.id.txtMBamountMTN, R.id.btngetMBmtn, amount).isShowing());
            // Megabyte requests add a suffix, so 100 becomes "sms:404:100MB".
            assertEquals("sms:404:" + amount + "MB", sent(manage));
        }
        for (String amount : new String[]{"200", "10", ""}) {
            assertTrue(loan(5, R.id.txtMBamountMTN, R.id.btngetMBmtn, amount).isShowing());
            assertEquals(manage.getString(R.string.sorry_100_300MB), ShadowToast.getTextOfLatestToast());
            assertNull(sent(manage));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sendAndCallMeScreensRefuseBadEntriesAndDialTheirCode() throws Exception {
        // group, child, the toast for an empty amount (0: the screen has no amount), what it dials
        Object[][] screens = {
                {0, 3, R.string.manage_enter_amount, "tel:*223*0700123456*50%23"},
                {1, 2, R.string.manage_enter_amount, "tel:*133*0700123456*50%23"},
                {2, 3, R.string.manage_enter_amount, "tel:*787*0700123456*50%23"},
                {3, 3, R.string.manage_enter_amount, "tel:*333*0700123456*50%23"},
                {3, 4, R.string.enter_internet_amount, "tel:*334*0700123456*50%23"},
                {3, 6, 0, "tel:*335*0700123456%23"},
                {4, 3, R.string.manage_enter_amount, "tel:*766*0700123456*50%23"},
                {4, 5, 0, "tel:*767*0700123456%23"}};
        for (Object[] s : screens) {
            int g = (Integer) s[0];
            // Each of these children starts a screen instead of opening a dialog; its intent is
            // taken and built into that screen.
            click(g, (Integer) s[1]);
            Intent intent = shadowOf(manage).getNextStartedActivity();
            AppCompatActivity screen = Robolectric.buildActivity(
                    (Class<? extends AppCompatActivity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            // The screen's title starts with the operator name shown in its group row.
            assertTrue(screen.getSupportActionBar().getTitle().toString().startsWith(((Team) list.getExpandableListAdapter().getGroup(g)).Name));
            EditText number = (EditText) screen.findViewById(R.id.manage_number);
            EditText amount = (EditText) screen.findViewById(R.id.manage_amount);
            View send = screen.findViewById(R.id.manage_send);
            // Nine digits are refused even when the amount is filled in.
            number.setText("070012345");
            // Screens whose row has 0 have no amount field, so the empty-amount check is skipped.
            if (amount != null) {
                amount.setText("50");
            }
            press(send);
            assertEquals(manage.getString(R.string.manage_enter_number), ShadowToast.getTextOfLatestToast());
            assertNull(sent(screen));
            number.setText("0700123456");
            if (amount != null) {
                amount.setText("");
                press(send);
                assertEquals(manage.getString((Integer) s[2]), ShadowToast.getTextOfLatestToast());
                assertNull(sent(screen));
                amount.setText("50");
            }
            press(send);
            // The dial holds the prefix, the number and the amount, ending in %23, the encoded
            // '#'; screens without an amount omit that part.
            assertEquals(s[3], sent(screen));
        }
    }
}
