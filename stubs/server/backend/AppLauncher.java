// Start command for the app, with Robolectric as the device, against the backend stand-in for the app's
// ride-service server: mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
package backend;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        BackendServer backend = BackendServer.start().useAsProxy();
        try {
            System.out.println("Backend stand-in for " + BackendServer.HOST + " on 127.0.0.1:" + backend.port()
                    + " (HTTPS), reached through its tunnel on 127.0.0.1:" + backend.tunnelPort() + " (used as the HTTPS proxy)");
            System.out.println("Seeded drivers: 13800000001 / abc123 (certified, current order, wallet), "
                    + "13800000002 / abc123 (not certified), 13800000003 / abc123 (certification rejected)");
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = launcherIntent(app);
            // Walks at most five screens: each pass builds the activity of the current intent, and
            // the activity it started comes next; a null next intent ends the walk.
            for (int screen = 0; intent != null && screen < 5; screen++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                String shown = texts(activity.getWindow().getDecorView());
                System.out.println("Screen: " + type.getName());
                System.out.println("  texts: " + shown);
                // lets answers from the stand-in arrive and timed work run out (the 2.5 s welcome fade)
                settle();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                settle();
                if (!activity.isFinishing() && !shown.equals(texts(activity.getWindow().getDecorView()))) {
                    System.out.println("  after loading: " + texts(activity.getWindow().getDecorView()));
                }
                printDialogAndToast();
                intent = shadowOf(app).getNextStartedActivity();
            }
        } finally {
            backend.stop();
        }
    }

    /** The activity of the manifest's MAIN/LAUNCHER intent filter. */
    private static Intent launcherIntent(Application app) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String name = found.get(0).activityInfo.name;
        // A manifest name that begins with "." is relative to the package, so the package name is
        // put in front of it.
        return main.setClassName(app.getPackageName(), name.startsWith(".") ? app.getPackageName() + name : name);
    }

    /** Runs the main looper for a moment of real time, so answers from the stand-in arrive. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of idle and a 50 ms sleep give about one second of real time for answers
        // arriving on server threads.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printDialogAndToast() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The visible texts of a window, in layout order (an empty field shows its hint in brackets). */
    private static String texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint() == null ? "" : "[" + tv.getHint() + "]";
            if (text.length() > 0) texts.add(text.toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
