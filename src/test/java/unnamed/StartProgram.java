/*
 * Starts the application under Robolectric, finds the launcher activity through the package
 * manager and starts it. If that activity starts another one by an explicit intent, it follows
 * exactly that one step. It then prints the visible view tree of the shown window with ids, texts
 * and content descriptions. The insights card server runs for the whole run and is stopped in a
 * finally block, whether showing succeeds or throws.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): Robolectric creates the application from the manifest, then the
 * launcher activity is started and the view tree it shows is printed with its visible texts. The
 * insights card server stand-in runs beside it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        // The insights card server stand-in, on this machine's loopback (see README).
        InsightsCardServer server = InsightsCardServer.startFromSettings();
        // try/finally makes server.stop run even when an activity fails to start or a class lookup
        // throws.
        try {
            show();
        } finally {
            server.stop();
        }
    }

    private void show() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application up: " + app.getClass().getName());
        // setPackage limits the query to this app, so launcher activities of other packages cannot
        // match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // With no match the run prints a line and returns without failing.
        if (found.isEmpty()) {
            System.out.println("No launcher activity.");
            return;
        }
        // Only the first match is used; any further launcher activities are ignored.
        String name = found.get(0).activityInfo.name;
        Class<? extends Activity> type;
        try {
            // asSubclass throws ClassCastException for a class that is not an Activity, and that
            // exception is not caught here.
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // A manifest entry whose class cannot be loaded ends the run with a message rather
            // than an error.
            System.out.println("Launcher activity " + name + " is not in the build yet.");
            return;
        }
        // setup takes the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // Runs up to two seconds of main looper work, so that an activity that forwards in posted
        // code has done so.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Activity shown = activity;
        // Reads the next intent this activity started, if any.
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        // Only an intent with a component is followed, and only once. An implicit intent leaves
        // the first activity as the one printed.
        if (next != null && next.getComponent() != null) {
            System.out.println(activity.getClass().getSimpleName() + " starts " + next.getComponent().getClassName());
            shown = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        System.out.println("Screen: " + shown.getClass().getName());
        // Printing starts at the decor view, so window frames appear above the activity's own
        // layout.
        print(shown.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids that are not resource ids, such as generated
                // ones. Those ids are then printed in hex, so 0x7f0a0012 is printed as
                // "#7f0a0012".
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        // A TextView with text shows it in quotes. An empty TextView, like any other view, falls
        // back to its content description in brackets.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        } else if (view.getContentDescription() != null) {
            line.append(" [").append(view.getContentDescription()).append(']');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level of children is indented by two more spaces than its parent.
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
