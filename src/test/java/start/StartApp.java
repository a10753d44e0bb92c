/*
 * Drives the whole app in Robolectric. start() runs a BackendServer on a free port with its log in
 * target, points the backend property at it, optionally stores a login and calls launch as many
 * times as asked. launch follows the chain of started activities: it resolves each intent, builds
 * and sets up its activity, and uses settle to run the looper until the next intent appears.
 * describe then prints the activity together with the visible texts that collect gathers from its
 * view tree. storeLogin and launch are public static so that other tests can use them.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.dorrolix.zhubao.utils.SPUtils;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the stand-in backend on a data folder, launches the manifest's launcher activity the way the
 * launcher does, with the backend setting pointing at it, lets the main looper run until the app settles and
 * prints each activity the app goes to with its visible texts.
 *   mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 *     [-Dstart.data=stubs/backend/data] [-Dstart.login=USERID:TOKEN] [-Dstart.launches=2]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The path is relative to the working directory.
        File data = new File(System.getProperty("start.data", "stubs/backend/data"));
        File log = new File("target/backend-requests.log");
        // Port 0 lets the system pick a free port; port() reads it back.
        BackendServer server = BackendServer.start(0, data, log);
        try {
            System.setProperty("backend", "http://127.0.0.1:" + server.port());
            String login = System.getProperty("start.login", "");
            // Takes the form "USERID:TOKEN", so "42:TK" stores userid 42 and token TK; without a
            // colon no login is stored.
            if (login.contains(":")) storeLogin(login.split(":")[0], login.split(":")[1]);
            // Integer.getInteger gives 1 when start.launches is unset or not a number; 0 or less
            // launches nothing.
            int launches = Integer.getInteger("start.launches", 1);
            for (int i = 1; i <= launches; i++) {
                System.out.println("== launch " + i);
                launch(true);
            }
            System.out.println("== backend requests: " + log);
        } finally {
            // Stops the server even when a launch throws.
            server.stop();
        }
    }

    /** A login as the login screens store it. */
    public static void storeLogin(String userid, String token) {
        SPUtils.put(RuntimeEnvironment.getApplication(), "userid", userid);
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", token);
    }

    /**
     * Launches the manifest's launcher activity and follows the activities of this app it starts until the app
     * settles; prints each one (and an intent that leaves the app) when print is set.
     */
    public static List<Activity> launch(boolean print) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Null when the manifest has no launcher activity; the loop then never runs and the list
        // stays empty.
        Intent intent = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<Activity> shown = new ArrayList<>();
        while (intent != null) {
            // Null when no activity of this app handles the intent, which is how an intent for
            // another app is told apart.
            ResolveInfo info = pm.resolveActivity(intent, 0);
            if (info == null) {
                if (print) System.out.println("-> leaves the app: " + intent);
                break;
            }
            // Throws if the resolved class is not an Activity.
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // setup() takes the activity through create, start, post-create, resume and visible.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shown.add(activity);
            // Settles before printing so that texts loaded after the backend answers are included;
            // the loop ends only when settle finds no new activity or an intent leaves the app.
            intent = settle(activity);
            if (print) System.out.println(describe(activity));
        }
        return shown;
    }

    /** Runs the main looper (clock included) until the activity starts another one, or nothing happens for 10 s. */
    static Intent settle(Activity activity) throws InterruptedException {
        // 100 rounds, each a 50 ms real sleep plus 100 ms of looper clock, give 10 s of looper
        // time and about 5 s of real time plus the work done.
        for (int step = 0; step < 100; step++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Taking the started intent removes it, so each one is followed only once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return null;
    }

    /** The activity's class and the texts that show on it. */
    public static String describe(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        // Adds " (finished)" when the activity called finish(); the texts are joined with " | ".
        return activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : "") + "\n  " + String.join(" | ", texts);
    }

    static void collect(View view, List<String> texts) {
        // isShown is false when the view or any parent is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) return;
        // Empty texts are left out; an EditText counts too, by its typed text and not its hint.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
