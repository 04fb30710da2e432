/*
 * Runs the nested Host class through JUnit from a plain main, so the app's launcher screen is
 * built inside Robolectric and its visible content printed to standard output. The process exit
 * code reports whether that run passed.
 */
package jalvatra.alimb.afsimpackages;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric: launches the launcher activity that the manifest names
 * and prints its title, its entries and the side menu's headers. Not a test; README says how to run it.
 */
public class Start {

    public static void main(String[] args) {
        // Any exception thrown inside launch, such as a failed cast, is recorded as a failure
        // here. Its trace goes to stderr and the exit code becomes 1.
        Result result = JUnitCore.runClasses(Host.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {

        @Test
        public void launch() throws Exception {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            // The activity class is read from the manifest's launcher entry rather than
            // hard-coded. asSubclass throws if that class is not an Activity.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume, so its views exist
            // before they are read below.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

            System.out.println("Screen: " + activity.getTitle());
            ViewGroup entries = (ViewGroup) activity.findViewById(R.id.entries);
            for (int i = 0; i < entries.getChildCount(); i++) {
                View entry = entries.getChildAt(i);
                // Each child of the entries view is cast to TextView, so a child of any other type
                // throws and fails the run.
                System.out.println("  entry: " + ((TextView) entry).getText());
            }
            ExpandableListAdapter menu =
                    ((ExpandableListView) activity.findViewById(R.id.expandableListView)).getExpandableListAdapter();
            System.out.println("Side menu:");
            for (int i = 0; i < menu.getGroupCount(); i++) {
                System.out.println("  " + ((MenuModel) menu.getGroup(i)).menuName);
            }
        }
    }
}
