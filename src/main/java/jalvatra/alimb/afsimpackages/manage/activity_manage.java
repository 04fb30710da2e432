/*
 * Shows a screen of phone-credit actions as an expandable list and turns each child row into a
 * call, an SMS or another screen. getData supplies five groups with their child labels, and the
 * click handler picks a branch by the exact pair of group and child position, so the label order
 * in getData must match the index checks in onChildClick. A branch either starts an activity,
 * opens a confirmation dialog whose yes button dials a tel: URI with ACTION_CALL or sends a fixed
 * SMS, or calls an openDialog method that validates a typed code or amount before building the
 * dial string or message. Permission is checked again at the moment of every call or SMS, and when
 * it is missing the request is made and the action returns, so the user has to repeat it after
 * granting. The saved language is applied first in onCreate, and the openers that read a typed
 * value share the code field.
 */
package jalvatra.alimb.afsimpackages.manage;

import jalvatra.alimb.afsimpackages.R;
import jalvatra.alimb.afsimpackages.Team;
import jalvatra.alimb.afsimpackages.manage.afghan.afghan_send_credit;
import jalvatra.alimb.afsimpackages.manage.etisalat.etisalat_sent_credit;
import jalvatra.alimb.afsimpackages.manage.mtn.mtn_sent_credit;
import jalvatra.alimb.afsimpackages.manage.roshan.roshan_call_req;
import jalvatra.alimb.afsimpackages.manage.roshan.roshan_send_mb;
import jalvatra.alimb.afsimpackages.manage.roshan.roshan_sent_credit;
import jalvatra.alimb.afsimpackages.manage.salam.salam_call_req;
import jalvatra.alimb.afsimpackages.manage.salam.salam_sent_credit;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Between callbacks the activity keeps only a little state: the yes and no captions read once in
 * onCreate, the screen width and display metrics, and the code field that the add-credit and
 * MTN-loan openers overwrite. Everything else is built inside onCreate or inside the dialog
 * openers and captured by their listeners.
 */
public class activity_manage extends AppCompatActivity {
    List<String> groupList;
    Button button;
    List<String> childList;
    Map<String, List<String>> loptopCollection;
    ExpandableListView expandableListView;
    /**
     * Holds the input box of whichever opener ran last. Each add-credit and MTN-loan opener stores
     * its own box here before showing its dialog, and its button listener reads this field at
     * click time rather than a captured local. The listener therefore sees the box of the most
     * recently opened dialog.
     */
    EditText code;
    /**
     * Read once in onCreate, after loadLocale, so they follow the saved language. In every
     * confirmation dialog no is placed on the positive button and yes on the neutral one, and only
     * the neutral listener does anything.
     */
    String no,yes;
    /**
     * Screen width in pixels. It is measured once in onCreate and used only to place the group
     * indicator near the right edge.
     */
    int width;
    DisplayMetrics metrics;

    /**
     * Request code sent with every permission request in this class, whether it asks for
     * CALL_PHONE, SEND_SMS or both, so the code alone does not say which permission was asked for.
     */
    private static final int REQUEST_CALL = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView and before the yes and no strings are read, so that the
        // layout, the captions and the list labels from getData resolve in the saved language. If
        // it ran later, those texts would stay in the device language until the activity is
        // created again.
        loadLocale();
        setContentView(R.layout.activity_manage);

        yes = getResources().getString(R.string.yes);
        no = getResources().getString(R.string.no);

        // When CALL_PHONE is missing, both permissions are asked for in one request so a single
        // prompt covers calls and SMS. The request is asynchronous: onCreate goes on to build the
        // screen without waiting for the answer.
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS},
                    REQUEST_CALL);
        }

        // Only when CALL_PHONE is granted; otherwise SEND_SMS was asked for with it, as a second
        // request would be dropped while the first is pending.
        else if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.SEND_SMS},
                    REQUEST_CALL);
        }


        // Plays the banner scale animation once, when the screen is built.
        final Animation animScaleBanner = AnimationUtils.loadAnimation(this, R.anim.scale_banner);
        final ImageView card = (ImageView) findViewById(R.id.manageBannerImg);
        card.startAnimation(animScaleBanner);

        // Colours the action bar with the same colour resource that the status bar gets below, so
        // the two match.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.manage)));

        // Window.setStatusBarColor exists only from API level 21, so older devices keep the status
        // bar colour of their theme.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.manage));
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.credit_management));

        // The metrics are filled from the default display at this moment and are not updated while
        // the activity lives.
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;


        final ExpandableListView elv = (ExpandableListView) findViewById(R.id.expandableListViewManage);

        // Places the group indicator between 50 and 10 dp from the right edge. At width 1080 and
        // density 3, the left bound is 1080 - (int)(150 + 0.5) = 930 and the right bound is 1080 -
        // (int)(30 + 0.5) = 1050.
        elv.setIndicatorBounds(width - getPixelsFromDips(50), width - getPixelsFromDips(10));

        // The index checks in the click handler assume that group positions follow the order of
        // this list and that child positions follow each group's label order.
        ArrayList<Team> team = getData();
        final CustomAdapterManage adapter = new CustomAdapterManage(this, team);


        elv.setAdapter(adapter);

        // Every branch keys on an exact pair of group and child position. A pair that no branch
        // names does nothing, and the handler still returns false. Groups 0 to 4 are matched in
        // order, and each group's branches run from child 0 to the last label that getData gives
        // that group.
        elv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {


                //************ Etisalat *********************************
                if (groupPosition == 0 && childPosition == 0) {
                    openDialogAddCreEtisalat();
                } else if (groupPosition == 0 && childPosition == 1) {
                    // Check-credit confirmation. This branch asks for no permission before the
                    // dialog; the yes button checks CALL_PHONE itself.
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity_manage.this);

                    // The layout only holds the message text, and the builder adds the buttons.
                    // Because setCancelable(false) follows, back and outside taps do not close the
                    // dialog, so the user has to press one of the two buttons.
                    alert.setView(R.layout.agree_check_credit);

                    alert.setCancelable(false);

                    // The positive button carries the no caption and an empty listener. An
                    // AlertDialog button closes the dialog after its listener runs, so pressing it
                    // only dismisses the dialog. If the captions are ever swapped, the action has
                    // to stay with the button that shows yes.
                    alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Checked again at press time because no request has been made yet in
                            // this branch, and any earlier request may have been refused or left
                            // unanswered. Returning here means nothing retries the call, so the
                            // user has to open the dialog again after granting.
                            if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                                return;
                            }
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // Uri.parse("tel:*123") turns back into the text tel:*123 when it is
                            // concatenated, and Uri.encode("#") gives %23, so the URI that is
                            // parsed is tel:*123%23. The hash has to be encoded because a raw #
                            // would begin a URI fragment and be cut from the number that is
                            // dialled.
                            callIntent.setData(Uri.parse(Uri.parse("tel:*123") + Uri.encode("#")));
                            // ACTION_CALL places the call without a dialler confirmation step,
                            // which is why CALL_PHONE has to be held. The confirmation dialog
                            // above is what stands between the tap and the call.
                            startActivity(callIntent);

                        }
                    });
                    alert.show();
                } else if (groupPosition == 0 && childPosition == 2) {

                    // The request is made up front, but the dialog opens regardless. The yes
                    // button repeats the check, so the SMS goes out only once SEND_SMS is actually
                    // held.
                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.SEND_SMS}, REQUEST_CALL);
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity_manage.this);

                    alert.setView(R.layout.agree_check_internet);
                    alert.setCancelable(false);
                    alert.setPositiveButton(no, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // If permission is still missing, the request is made again and
                            // nothing is sent on this press.
                            if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.SEND_SMS}, REQUEST_CALL);
                                return;
                            }
                            SmsManager smsManager = SmsManager.getDefault();
                            // Sends the fixed text 505 to 606. The null service-centre argument
                            // means the default one is used, and the null sent and delivery
                            // intents mean the app gets no report of success or failure.
                            smsManager.sendTextMessage("606", null, "505", null, null);
                            // Shown right after sendTextMessage returns, whatever the outcome of
                            // the send, because no result is reported back.
                            Toast.makeText(activity_manage.this, getResources().getString(R.string.see_on_message), Toast.LENGTH_LONG).show();

                        }
                    });
                    alert.show();
                } else if (groupPosition == 0 && childPosition == 3) {
                    // Sending credit has its own screen. This branch only starts it and asks for
                    // no permission.
                    Intent i = new Intent(activity_manage.this, etisalat_sent_credit.class);
                    startActivity(i);

                } else if (groupPosition == 0 && childPosition == 4) {

                    // This loan branch of group 0 works by SMS, while the loan branches of groups
                    // 3 and 4 dial a code and ask for CALL_PHONE instead.
                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.SEND_SMS}, REQUEST_CALL);
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity_manage.this);
                    alert.setView(R.layout.agree_get_aloan_layout);
                    alert.setCancelable(false);
                    alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.SEND_SMS}, REQUEST_CALL);
                                return;
                            }
                            SmsManager smsManager = SmsManager.getDefault();
                            // Sends the fixed text SIM to 3378. Unlike the check-internet branch,
                            // no toast follows.
                            smsManager.sendTextMessage("3378", null, "SIM", null, null);
                        }
                    });
                    alert.show();

                } else if (groupPosition == 0 && childPosition == 5) {

                    // Customer-service call, using the same pattern as the check-credit dialogs.
                    // Here the permission is also requested before the dialog is shown.
                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity_manage.this);
                    alert.setView(R.layout.agree_cus_ser_call_layout);
                    alert.setCancelable(false);
                    alert.setPositiveButton(no, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                                return;
                            }
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // A plain short number with no hash, so nothing needs Uri.encode and
                            // the string is parsed as written.
                            callIntent.setData(Uri.parse("tel:888"));
                            startActivity(callIntent);
                        }
                    });
                    alert.show();
                }
// ************** Afgan wireless ***********************************
                else if (groupPosition == 1 && childPosition == 0) {
                    // Group 1 has only four labels in getData (add, check credit, send, call
                    // centre), so its branches stop at child 3 and it has no check-internet row.
                    openDialogAddCreAfghan();
                } else if (groupPosition == 1 && childPosition == 1) {

                    // Requested before the dialog as well as on yes. Either way, the call is
                    // placed only if the check at press time passes.
                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity_manage.this);

                    alert.setView(R.layout.agree_check_credit);

                    alert.setCancelable(false);

                    alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                                return;
                            }
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // Builds the same dial string as the check-credit branch of group 0,
                            // tel:*123%23.
                            callIntent.setData(Uri.parse(Uri.parse("tel:*123") + Uri.encode("#")));
                            startActivity(callIntent);

                        }
                    });
                    alert.show();
                } else if (groupPosition == 1 && childPosition == 2) {
                    // The activity is used as the Intent's context here, while groups 2 to 4 pass
                    // getApplicationContext(). In both cases the context only supplies the package
                    // for the named class, and startActivity is the activity's own.
                    Intent i = new Intent(activity_manage.this, afghan_send_credit.class);
                    startActivity(i);
                } else if (groupPosition == 1 && childPosition == 3) {

                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity_manage.this);
                    alert.setView(R.layout.agree_cus_ser_call_layout);
                    alert.setCancelable(false);
                    alert.setPositiveButton(no, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                                return;
                            }
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // A plain short number, so no encoding step is needed.
                            callIntent.setData(Uri.parse("tel:152"));
                            startActivity(callIntent);
                        }
                    });
                    alert.show();
                }
// ************** MTN ***********************************
                else if (groupPosition == 2 && childPosition == 0) {
                    // Group 2 follows getData's order: add, check credit, check internet, send,
                    // loan, internet loan, call centre. The branches below follow it child by
                    // child up to child 6.
                    openDialogAddCreMTN();
                } else if (groupPosition == 2 && childPosition == 1) {

                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity_manage.this);

                    alert.setView(R.layout.agree_check_credit);

                    alert.setCancelable(false);

                    alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                                return;
                            }
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // Same construction as the other check-credit dials, giving
                            // tel:*789%23.
                            callIntent.setData(Uri.parse(Uri.parse("tel:*789") + Uri.encode("#")));
                            startActivity(callIntent);
                        }
                    });
                    alert.show();

                } else if (groupPosition == 2 && childPosition == 2) {


                    // The check-internet branches of groups 0 and 4 send an SMS, but this one
                    // dials, so it needs CALL_PHONE rather than SEND_SMS.
                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity_manage.this);

                    alert.setView(R.layout.agree_check_internet);
                    alert.setCancelable(false);
                    alert.setPositiveButton(no, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                                return;
                            }
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // Gives tel:*344*7%23. The second star is part of the literal string,
                            // and only the hash goes through Uri.encode.
                            callIntent.setData(Uri.parse(Uri.parse("tel:*344*7") + Uri.encode("#")));
                            startActivity(callIntent);
                        }
                    });
                    alert.show();

                } else if (groupPosition == 2 && childPosition == 3) {
                    // Only starts the send-credit screen, with no permission check and no dialog.
                    Intent intent = new Intent(getApplicationContext(), mtn_sent_credit.class);
                    startActivity(intent);

                } else if (groupPosition == 2 && childPosition == 4) {
                    // Child 4 is the loan label and child 5 the internet-loan label in getData.
                    // Both open dialogs that check the typed amount against fixed values before
                    // any SMS is sent.
                    openDialogGetMoneyMTN();
                } else if (groupPosition == 2 && childPosition == 5) {
                    openDialogGetMBmtn();
                } else if (groupPosition == 2 && childPosition == 6) {

                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity_manage.this);

                    alert.setView(R.layout.agree_cus_ser_call_layout);

                    alert.setCancelable(false);

                    alert.setPositiveButton(no, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                                return;
                            }
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // A plain short number, dialled as written.
                            callIntent.setData(Uri.parse("tel:779"));
                            startActivity(callIntent);

                        }
                    });
                    alert.show();
                }
// ************** Roshan ***********************************
                else if (groupPosition == 3 && childPosition == 0) {
                    // Group 3 has nine labels, the longest list, and every position from 0 to 8
                    // has a branch below.
                    openDialogAddCreRoshan();
                } else if (groupPosition == 3 && childPosition == 1) {

                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity_manage.this);

                    alert.setView(R.layout.agree_check_credit);

                    alert.setCancelable(false);

                    alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                                return;
                            }
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // Gives tel:*444%23.
                            callIntent.setData(Uri.parse(Uri.parse("tel:*444") + Uri.encode("#")));
                            startActivity(callIntent);
                        }
                    });
                    alert.show();
                } else if (groupPosition == 3 && childPosition == 2) {

                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity_manage.this);

                    alert.setView(R.layout.agree_check_internet);

                    alert.setCancelable(false);

                    alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                                return;
                            }
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // Builds exactly the same URI as the check-credit branch above, so in
                            // this group the check-credit and check-internet rows lead to the same
                            // call.
                            callIntent.setData(Uri.parse(Uri.parse("tel:*444") + Uri.encode("#")));
                            startActivity(callIntent);
                        }
                    });
                    alert.show();

                } else if (groupPosition == 3 && childPosition == 3) {
                    // Opens the group's send-credit screen with no permission check.
                    Intent intent = new Intent(getApplicationContext(), roshan_sent_credit.class);
                    startActivity(intent);

                } else if (groupPosition == 3 && childPosition == 4) {
                    // Child 4 is the send_internet label, which only this group has. It opens its
                    // own screen.
                    Intent intent = new Intent(getApplicationContext(), roshan_send_mb.class);
                    startActivity(intent);

                } else if (groupPosition == 3 && childPosition == 5) {
                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity_manage.this);

                    alert.setView(R.layout.agree_get_aloan_layout);

                    alert.setCancelable(false);

                    alert.setPositiveButton(no, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                                return;
                            }
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // The loan row of this group dials a code, giving tel:*122%23.
                            callIntent.setData(Uri.parse(Uri.parse("tel:*122") + Uri.encode("#")));
                            startActivity(callIntent);

                        }
                    });
                    alert.show();
                } else if (groupPosition == 3 && childPosition == 6) {
                    // Child 6 is the call_to_me label. It opens its own screen and asks for no
                    // permission here.
                    Intent intent = new Intent(getApplicationContext(), roshan_call_req.class);
                    startActivity(intent);

                } else if (groupPosition == 3 && childPosition == 7) {

                    // Child 7 is the get_internet_loan label. It sends a fixed text, so no amount
                    // is read from the layout.
                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.SEND_SMS}, REQUEST_CALL);
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity_manage.this);
                    alert.setView(R.layout.roshan_get_mb_loan_layout);
                    alert.setCancelable(false);
                    alert.setPositiveButton(no, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.SEND_SMS}, REQUEST_CALL);
                                return;
                            }
                            SmsManager smsManager = SmsManager.getDefault();
                            // Sends the fixed text L100 to 200, with no report back and no toast.
                            smsManager.sendTextMessage("200", null, "L100", null, null);
                        }
                    });
                    alert.show();

                } else if (groupPosition == 3 && childPosition == 8) {

                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity_manage.this);
                    alert.setView(R.layout.agree_cus_ser_call_layout);
                    alert.setCancelable(false);
                    alert.setPositiveButton(no, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                                return;
                            }
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // A plain short number, dialled as written.
                            callIntent.setData(Uri.parse("tel:333"));
                            startActivity(callIntent);
                        }
                    });
                    alert.show();
                }
// ************** Salam ***********************************
                else if (groupPosition == 4 && childPosition == 0) {
                    // Group 4 has seven labels: add, check credit, check internet, send, loan,
                    // call_to_me, call centre. The branches below run through child 6.
                    openDialogAddCreSalam();
                } else if (groupPosition == 4 && childPosition == 1) {

                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity_manage.this);

                    alert.setView(R.layout.agree_check_credit);

                    alert.setCancelable(false);

                    alert.setPositiveButton(no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                                return;
                            }
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // Gives tel:*888%23.
                            callIntent.setData(Uri.parse(Uri.parse("tel:*888") + Uri.encode("#")));
                            startActivity(callIntent);
                        }
                    });
                    alert.show();

                } else if (groupPosition == 4 && childPosition == 2) {

                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.SEND_SMS}, REQUEST_CALL);
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity_manage.this);

                    alert.setView(R.layout.agree_check_internet);
                    alert.setCancelable(false);
                    alert.setPositiveButton(no, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.SEND_SMS}, REQUEST_CALL);
                                return;
                            }
                            SmsManager smsManager = SmsManager.getDefault();
                            // Sends the fixed text 888 to the number 888. The toast that follows
                            // appears whether or not the send succeeds.
                            smsManager.sendTextMessage("888", null, "888", null, null);
                            Toast.makeText(activity_manage.this, getResources().getString(R.string.see_on_message), Toast.LENGTH_LONG).show();

                        }
                    });
                    alert.show();

                } else if (groupPosition == 4 && childPosition == 3) {
                    // Opens the group's send-credit screen with no permission check.
                    Intent intent = new Intent(getApplicationContext(), salam_sent_credit.class);
                    startActivity(intent);

                } else if (groupPosition == 4 && childPosition == 4) {
                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity_manage.this);

                    alert.setView(R.layout.agree_get_aloan_layout);

                    alert.setCancelable(false);

                    alert.setPositiveButton(no, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                                return;
                            }
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // The loan row of this group dials a code, giving tel:*742%23.
                            callIntent.setData(Uri.parse(Uri.parse("tel:*742") + Uri.encode("#")));
                            startActivity(callIntent);

                        }
                    });
                    alert.show();
                } else if (groupPosition == 4 && childPosition == 5) {

                    // Child 5 is the call_to_me label. It opens its own screen.
                    Intent intent = new Intent(getApplicationContext(), salam_call_req.class);
                    startActivity(intent);
                } else if (groupPosition == 4 && childPosition == 6) {

                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity_manage.this);
                    alert.setView(R.layout.agree_cus_ser_call_layout);
                    alert.setCancelable(false);
                    alert.setPositiveButton(no, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alert.setNeutralButton(yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                                return;
                            }
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // A plain short number, dialled as written.
                            callIntent.setData(Uri.parse("tel:744"));
                            startActivity(callIntent);
                        }
                    });
                    alert.show();
                }
                // Returning false tells the list view that the click was not consumed. Every path
                // reaches this line, including those that started an activity or showed a dialog.
                return false;
            }
        });
    }

    /**
     * Converts density-independent units to pixels, rounding to the nearest whole pixel. At
     * density 2.0, 50 becomes (int)(100 + 0.5) = 100; at 1.5 it becomes (int)(75 + 0.5) = 75.
     */
    public int getPixelsFromDips(float dips) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

    /**
     * Builds the five groups in the order that the click handler's group positions 0 to 4 assume,
     * each with its labels in child-position order. Inserting or moving a label shifts every later
     * position in that group. For example, adding a label after check_credit in the first group
     * would make the check-internet row child 3, and tapping it would open the send-credit screen.
     * The labels are string resources, so they follow the locale set in onCreate.
     */
    private ArrayList<Team> getData() {
        // A Team is constructed with its group title, and its players list receives the child
        // labels in the order they are added.
        Team t1 = new Team(getResources().getString(R.string.etisalat));
        t1.players.add(getResources().getString(R.string.add_credit));
        t1.players.add(getResources().getString(R.string.check_credit));
        t1.players.add(getResources().getString(R.string.check_internet));
        t1.players.add(getResources().getString(R.string.send_credit));
        t1.players.add(getResources().getString(R.string.recive_loan));
        t1.players.add(getResources().getString(R.string.callToCenter));


        Team t2 = new Team(getResources().getString(R.string.afghan_wireless));
        t2.players.add(getResources().getString(R.string.add_credit));
        t2.players.add(getResources().getString(R.string.check_credit));
        t2.players.add(getResources().getString(R.string.send_credit));
        t2.players.add(getResources().getString(R.string.callToCenter));

        Team t3 = new Team(getResources().getString(R.string.mtn));
        t3.players.add(getResources().getString(R.string.add_credit));
        t3.players.add(getResources().getString(R.string.check_credit));
        t3.players.add(getResources().getString(R.string.check_internet));
        t3.players.add(getResources().getString(R.string.send_credit));
        t3.players.add(getResources().getString(R.string.recive_loan));
        t3.players.add(getResources().getString(R.string.get_internet_loan));
        t3.players.add(getResources().getString(R.string.callToCenter));

        Team t4 = new Team(getResources().getString(R.string.roshan));
        t4.players.add(getResources().getString(R.string.add_credit));
        t4.players.add(getResources().getString(R.string.check_credit));
        t4.players.add(getResources().getString(R.string.check_internet));
        t4.players.add(getResources().getString(R.string.send_credit));
        t4.players.add(getResources().getString(R.string.send_internet));
        t4.players.add(getResources().getString(R.string.recive_loan));
        t4.players.add(getResources().getString(R.string.call_to_me));
        t4.players.add(getResources().getString(R.string.get_internet_loan));
        t4.players.add(getResources().getString(R.string.callToCenter));

        Team t5 = new Team(getResources().getString(R.string.salam));
        t5.players.add(getResources().getString(R.string.add_credit));
        t5.players.add(getResources().getString(R.string.check_credit));
        t5.players.add(getResources().getString(R.string.check_internet));
        t5.players.add(getResources().getString(R.string.send_credit));
        t5.players.add(getResources().getString(R.string.recive_loan));
        t5.players.add(getResources().getString(R.string.call_to_me));
        t5.players.add(getResources().getString(R.string.callToCenter));

        // The order of the add calls below sets the group positions: t1 is group 0 and t5 is group
        // 4.
        ArrayList<Team> allTeams = new ArrayList<Team>();
        allTeams.add(t1);
        allTeams.add(t2);
        allTeams.add(t3);
        allTeams.add(t4);
        allTeams.add(t5);

        return allTeams;
    }


    /**
     * Sets the language code as the default Locale and on the base context's resources, then saves
     * it under My_Lang in the private Settings preferences so loadLocale can restore it at the
     * next creation. Strings are resolved in the new language only when they are loaded after this
     * call. Views already inflated keep their text.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        // A fresh Configuration is filled with only the locale and then passed to
        // updateConfiguration together with the current display metrics.
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        // apply() writes to disk in the background, but the new value can be read from the
        // in-memory preferences at once.
        editor.apply();
    }

    /**
     * Reads the saved language and applies it again. With nothing saved, the device language
     * stays.
     */
    public void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("Settings", MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        if (!language.isEmpty()) {
            setLocale(language);
        }
    }


    //******************** Etisalat ********************
    public void openDialogAddCreEtisalat() {
        // Requests CALL_PHONE before the dialog is built, but the dialog is shown either way. The
        // button's own check is what guards the call.
        if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
        }
        AlertDialog.Builder addcredit = new AlertDialog.Builder(this);
        // Inflated with a null parent because the dialog supplies its own container once setView
        // is called.
        View mview = getLayoutInflater().inflate(R.layout.activity_etisalat_add_credit, null);
        addcredit.setView(mview);
        // Stores this dialog's box in the shared code field, replacing whatever box an earlier
        // opener left there.
        code = (EditText) mview.findViewById(R.id.txtAddCreEtisalat);
        Button btnadd = (Button) mview.findViewById(R.id.btnAddCreEtisalat);
        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strcode = code.getText().toString();
                // Accepts exactly 14 characters of any kind, because only the length is tested. A
                // 13- or 15-character entry, or an empty box, shows the error toast and leaves the
                // dialog open for another try.
                if (strcode.length() == 14) {
                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                        return;
                    }
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    // Builds tel:404 followed directly by the typed text, for example
                    // tel:40412345678901234, with no encoded hash appended. The other add-credit
                    // openers wrap the code as *NNN* before it and %23 after it.
                    callIntent.setData(Uri.parse(Uri.parse("tel:404") + strcode));
                    startActivity(callIntent);
                } else {
                    Toast.makeText(activity_manage.this, getResources().getString(R.string.sorry_enter_corect_cre_no), Toast.LENGTH_LONG).show();
                }
            }
        });
        // The builder's show() returns a dialog that is not kept, so the button cannot dismiss it.
        // The dialog stays open after a call starts and closes only by back or an outside tap,
        // since it is left cancelable.
        addcredit.show();
    }



    //******************** Afghan *********************
    public void openDialogAddCreAfghan() {
        // Same two-stage permission handling as the other add-credit openers: an early request
        // here, and a second check when the button is pressed.
        if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
        }
        AlertDialog.Builder addcredit = new AlertDialog.Builder(this);
        View mview = getLayoutInflater().inflate(R.layout.activity_afghan_add_credit, null);
        addcredit.setView(mview);
        code = (EditText) mview.findViewById(R.id.txtAddCreAfghan);
        Button btnadd = (Button) mview.findViewById(R.id.btnAddCreAfghan);
        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strcode = code.getText().toString();
                // Same rule as the other add-credit openers: exactly 14 characters, with no check
                // on what they are.
                if (strcode.length() == 14) {
                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                        return;
                    }
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    // For the code 12345678901234, the URI becomes tel:*124*12345678901234%23.
                    callIntent.setData(Uri.parse(Uri.parse("tel:*124*") + strcode + Uri.encode("#")));
                    startActivity(callIntent);
                } else {
                    Toast.makeText(activity_manage.this, getResources().getString(R.string.sorry_enter_corect_cre_no), Toast.LENGTH_LONG).show();
                }
            }
        });
        addcredit.show();
    }



    /**
     * Reads a free text of at least three characters and sends it to 151 with a hash appended, so
     * 500 goes out as 500#. It keeps its input in a final local rather than in the shared code
     * field, so what the other openers store in code does not affect it.
     */
    public void openDialogcheckInterAfghan() {
        if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.SEND_SMS}, REQUEST_CALL);
        }
        AlertDialog.Builder addcredit = new AlertDialog.Builder(this);
        View mview = getLayoutInflater().inflate(R.layout.activity_afghan_check_inter, null);
        addcredit.setView(mview);
        final EditText msg = (EditText) mview.findViewById(R.id.txtcheckInterAfghan);
        Button btnadd = (Button) mview.findViewById(R.id.btncheckInterAfghan);
        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strmsg = msg.getText().toString();
                // Any three characters pass, letters included. Shorter input shows the
                // enter_internet_amount toast and leaves the dialog open.
                if (strmsg.length() >= 3) {
                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.SEND_SMS}, REQUEST_CALL);
                        return;
                    }
                    SmsManager smsManager = SmsManager.getDefault();
                    // The hash is added to the SMS text as it is. Unlike in a tel: URI, it needs
                    // no encoding here.
                    smsManager.sendTextMessage("151", null, (strmsg + "#"), null, null);
                    Toast.makeText(activity_manage.this, getResources().getString(R.string.see_on_message), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity_manage.this, getResources().getString(R.string.enter_internet_amount), Toast.LENGTH_LONG).show();
                }
            }
        });
        // As with the add-credit dialogs, the builder's show() result is not kept, so a send does
        // not close the dialog.
        addcredit.show();
    }


    //******************** MTN *************************
    public void openDialogAddCreMTN() {
        if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
        }
        AlertDialog.Builder addcredit = new AlertDialog.Builder(this);
        View mview = getLayoutInflater().inflate(R.layout.activity_mtn_add_credit, null);
        addcredit.setView(mview);
        // Overwrites the shared code field with this dialog's box.
        code = (EditText) mview.findViewById(R.id.txtAddCreMTN);
        Button btnadd = (Button) mview.findViewById(R.id.btnAddCreMTN);
        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strcode = code.getText().toString();
                // Same 14-character rule, with no check on which characters are typed.
                if (strcode.length() == 14) {
                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                        return;
                    }
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    // For the code 12345678901234, the URI becomes tel:*788*12345678901234%23.
                    callIntent.setData(Uri.parse(Uri.parse("tel:*788*") + strcode + Uri.encode("#")));
                    startActivity(callIntent);
                } else {
                    Toast.makeText(activity_manage.this, getResources().getString(R.string.sorry_enter_corect_cre_no), Toast.LENGTH_LONG).show();
                }
            }
        });
        addcredit.show();
    }

    //******************** Roshan *********************
    public void openDialogAddCreRoshan() {
        if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
        }
        AlertDialog.Builder addcredit = new AlertDialog.Builder(this);
        View mview = getLayoutInflater().inflate(R.layout.activity_roshan_add_credit, null);
        addcredit.setView(mview);
        // Overwrites the shared code field with this dialog's box.
        code = (EditText) mview.findViewById(R.id.txtAddCreRoshan);
        Button btnadd = (Button) mview.findViewById(R.id.btnAddCreRoshan);
        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strcode = code.getText().toString();
                if (strcode.length() == 14) {
                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                        return;
                    }
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    // Wraps the code the same way with *222* before it and the encoded hash after
                    // it.
                    callIntent.setData(Uri.parse(Uri.parse("tel:*222*") + strcode + Uri.encode("#")));
                    startActivity(callIntent);
                } else {
                    Toast.makeText(activity_manage.this, getResources().getString(R.string.sorry_enter_corect_cre_no), Toast.LENGTH_LONG).show();
                }
            }
        });
        addcredit.show();
    }

    //******************** Salam **********************
    public void openDialogAddCreSalam() {
        if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
        }
        // Same support AlertDialog.Builder class as the imported one, written with its full name.
        android.support.v7.app.AlertDialog.Builder addcredit = new android.support.v7.app.AlertDialog.Builder(this);
        View mview = getLayoutInflater().inflate(R.layout.activity_salam_add_credit, null);
        addcredit.setView(mview);
        // Overwrites the shared code field with this dialog's box.
        code = (EditText) mview.findViewById(R.id.txtAddCreSalam);
        Button btnadd = (Button) mview.findViewById(R.id.btnAddCreSalam);
        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strcode = code.getText().toString();
                if (strcode.length() == 14) {
                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                        return;
                    }
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    // Wraps the code with *777* before it and the encoded hash after it.
                    callIntent.setData(Uri.parse(Uri.parse("tel:*777*") + strcode + Uri.encode("#")));
                    startActivity(callIntent);
                } else {
                    Toast.makeText(activity_manage.this, getResources().getString(R.string.sorry_enter_corect_cre_no), Toast.LENGTH_LONG).show();
                }
            }
        });
        addcredit.show();
    }


    /**
     * Offers two internet amounts by SMS. Only the exact texts 100 or 300 pass, and the message
     * sent to 404 is the amount followed by MB.
     */
    public void openDialogGetMBmtn() {
        if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.SEND_SMS}, REQUEST_CALL);
        }
        AlertDialog.Builder addcredit = new AlertDialog.Builder(this);
        View mview = getLayoutInflater().inflate(R.layout.activity_mtn_get_mb, null);
        addcredit.setView(mview);
        // Stored in the shared field like the add-credit openers, and read from it at click time.
        code = (EditText) mview.findViewById(R.id.txtMBamountMTN);
        Button btnadd = (Button) mview.findViewById(R.id.btngetMBmtn);
        // The dialog is created before the listener is set so that the listener can keep a final
        // reference to it and dismiss it after sending. This is the difference from the add-credit
        // openers, which call show() on the builder.
        final AlertDialog dialog = addcredit.create();
        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strcode = code.getText().toString();
                // For digits, equalsIgnoreCase behaves like equals. An entry such as 0100, 200 or
                // 100 with a trailing space fails and shows the sorry_100_300MB toast.
                if (strcode.equalsIgnoreCase("100") || strcode.equalsIgnoreCase("300")) {
                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.SEND_SMS}, REQUEST_CALL);
                        return;
                    }
                    SmsManager smsManager = SmsManager.getDefault();
                    // For 300, the message text is 300MB.
                    smsManager.sendTextMessage("404", null, (strcode + "MB"), null, null);
                    // Dismissed only after a send. An amount outside the allowed values, or a
                    // missing permission, returns with the dialog still open.
                    dialog.dismiss();
                } else {
                    Toast.makeText(activity_manage.this, getResources().getString(R.string.sorry_100_300MB), Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.show();
    }

    /**
     * Offers five fixed amounts by SMS: 10, 20, 30, 40 or 60. Any other text, 50 included, shows
     * the sorry_reciev_10_60AFN toast. Like the internet-loan dialog, it is created before the
     * listener is set so that a successful send can dismiss it.
     */
    public void openDialogGetMoneyMTN() {
        if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.SEND_SMS}, REQUEST_CALL);
        }
        AlertDialog.Builder addcredit = new AlertDialog.Builder(this);
        View mview = getLayoutInflater().inflate(R.layout.activity_mtn_get_loan, null);
        addcredit.setView(mview);
        // Stored in the shared code field and read from it when the button is pressed.
        code = (EditText) mview.findViewById(R.id.txtMoneyamountMTN);
        Button btnadd = (Button) mview.findViewById(R.id.btngetMoneymtn);
        final AlertDialog dialog = addcredit.create();
        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strcode = code.getText().toString();
                // Each amount is matched as an exact string, so 010 or 60.0 is rejected even
                // though it is numerically equal to an allowed amount.
                if (strcode.equalsIgnoreCase("10") || strcode.equalsIgnoreCase("20") || strcode.equalsIgnoreCase("30") || strcode.equalsIgnoreCase("40") || strcode.equalsIgnoreCase("60")) {
                    if (ContextCompat.checkSelfPermission(activity_manage.this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity_manage.this, new String[]{Manifest.permission.SEND_SMS}, REQUEST_CALL);
                        return;
                    }
                    SmsManager smsManager = SmsManager.getDefault();
                    // The amount alone is the message, for example 40. It goes to the same number,
                    // 404, that receives 100MB or 300MB from the internet-loan dialog, so the two
                    // dialogs differ only in the text they send.
                    smsManager.sendTextMessage("404", null, strcode, null, null);
                    dialog.dismiss();
                } else {
                    Toast.makeText(activity_manage.this, getResources().getString(R.string.sorry_reciev_10_60AFN), Toast.LENGTH_LONG).show();

                }

            }
        });
        // Shows the dialog created above, the same object that the listener dismisses after a
        // send.
        dialog.show();
    }
}
