/*
 * Walks the app from launch through the guide, the SMS login, the agreement dialog and each footer
 * tab, using canned answers for the phone lookup, code request, login, current user and live
 * column. tap finds the shown view with an id on the top dialog or the current activity and checks
 * that it has size and lies on the screen. It then saves a picture, sends a down and an up at the
 * view's centre, and either settles or waits for the expected intent and builds that activity as
 * the new current. current is the state every helper shares, so the walk sets it back to the main
 * activity before moving to the next tab.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorrolix.zhubao.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Backend;

/**
 * The way in from the start on a 360 x 740 dp phone, by touch: the guide, the login pages, the five tabs and the
 * first screen each tab opens. Each control is touched at its centre through its window, as a finger would; the walk
 * fails on a control that is 0 px, off the screen or that the touch doesn't reach. Pictures: target/walk/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WalkTest {
    @Rule public Backend backend = new Backend();
    /**
     * The activity whose window is searched and whose started intents are read. tap replaces it
     * whenever a tap opens an activity.
     */
    private Activity current;

    @Test
    public void walkFromTheStartByTouch() throws Exception {
        backend.answer("api-m/multiuser-anon/appFindByPhone", "{\"ret\":200,\"data\":{\"user\":\"0\"}}")
                .answer("api-m/multiuser-anon/codesApp", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"key\":\"k1\"}}")
                .answer("sys/multi-login-sms", "{\"ret\":200,\"data\":{\"access_token\":\"at1\",\"refresh_token\":\"rt1\"}}")
                .answer("api-m/users/current", "{\"ret\":200,\"data\":{\"id\":\"42\",\"nickName\":\"茶友\",\"username\":\"u42\",\"lovestatus\":\"1\"}}")
                .answer("external/getLiveForColumn", "{\"ret\":200,\"data\":{\"list\":[{\"id\":21,\"typefor\":3,\"roomName\":\"勐海茶山\","
                        + "\"nickName\":\"老周\",\"liveState\":\"2\",\"watchNumber\":12,\"followState\":\"0\"}]}}");
        // the system's permission dialog is not the app's: the phone state the SMS login asks for is granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The last activity launch returns is the top one, the first screen the walk touches.
        List<Activity> shown = StartApp.launch(false);
        current = shown.get(shown.size() - 1);
        assertEquals("com.news.qidongye", current.getClass().getName());
        tap(R.id.btn_jumpass, "com.symenix.LoginTelPhoneActivity");
        tap(R.id.login_now, "com.symenix.LoginTelPhoneSmsActivity");
        type(R.id.input_phone_number, "13800000000");
        // Requesting the code keeps the user on the same page, so no activity is expected.
        tap(R.id.tv_getPhoneVerificationCode, null);
        type(R.id.input_sms_number, "1234");
        tap(R.id.login_phonesms, "com.symenix.symenix");
        Backend.idleUntil(() -> lookUp(R.id.btn_sure) != null); // the first start's agreement, shown after 3 s
        tap(R.id.btn_sure, null);
        // Kept so the walk can return to the tab host after each tap that replaces current with a
        // newly built activity.
        Activity main = current;
        tap(R.id.search_ll_search, "com.news.sousuo");
        current = main;
        // Footer taps switch pages inside the main activity, so nothing is started.
        tap(R.id.footer_2_linear, null);
        tap(R.id.circle_button, "com.symenix.faxian.chashi.SendDongTaiActivity");
        current = main;
        tap(R.id.footer_3_linear, null);
        tap(R.id.layout_zhibujian, null); // a room: the first time, the floating-window hint
        tap(android.R.id.button2, null); // 暂不开启
        // With the hint dismissed, the same room now opens the room page.
        tap(R.id.layout_zhibujian, "com.news.zhibo_details.zhibo_page");
        current = main;
        tap(R.id.footer_4_linear, null);
        tap(R.id.real_fenlei, "com.news.HomeXunBaoActivity");
        current = main;
        tap(R.id.footer_5_linear, null);
        tap(R.id.headimg, "com.symenix.MineInfoAcitivity");
    }

    /** Touches the view with this id on the top window at its centre; next names the activity it must open. */
    private void tap(int id, String next) throws Exception {
        // Fails here if no shown view with this id exists on the dialog or the activity.
        View view = find(id);
        String name = view.getResources().getResourceEntryName(id);
        int[] screen = new int[2];
        view.getLocationOnScreen(screen);
        View root = view.getRootView();
        // A 0 px control cannot be touched by a finger, so the walk stops on it.
        assertTrue(name + " has no size: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        // Checks the bounds in screen coordinates against the size of the window's root view.
        assertTrue(name + " is off the screen at " + screen[0] + "," + screen[1], screen[0] >= 0 && screen[1] >= 0
                && screen[0] + view.getWidth() <= root.getWidth() && screen[1] + view.getHeight() <= root.getHeight());
        shot(root, name);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is taken in window coordinates because the event goes to the window's root
        // view. For example, a 80 x 40 px view at (100, 200) is touched at (140, 220).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the main looper 150 ms lets a press that the view sets after a delay take
        // effect before isPressed is checked. A view covered by another view never becomes
        // pressed, so the test fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertTrue("the touch doesn't reach " + name, view.isPressed());
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y, 0));
        if (next == null) {
            settle();
            return;
        }
        // Copied because current is replaced below and the lambda needs a value that does not
        // change.
        Activity from = current;
        // peek leaves the intent in the queue while waiting. The next line then takes it off.
        Backend.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(name + " opened nothing", intent);
        assertEquals(next, intent.getComponent().getClassName());
        // Builds the named class from the real intent and runs setup, so the new screen gets the
        // same extras the app sent.
        current = Robolectric.buildActivity(Class.forName(next).asSubclass(Activity.class), intent).setup().get();
        settle();
    }

    /**
     * Lets the app answer the touch: a second, on the main looper's clock and the wall clock (the app takes a second
     * touch within a second of the last for a double tap), with the backend's answers coming in.
     */
    private static void settle() throws InterruptedException {
        // Ten rounds of 100 ms sleep plus 100 ms of looper time add up to one second on each
        // clock. idle() first runs whatever is already due.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Sets the text directly without touching the field. The fields only need to hold the value
     * when the next button is tapped.
     */
    private void type(int id, String text) {
        ((EditText) find(id)).setText(text);
    }

    /** The shown view with this id on the top window: a dialog over the activity, else the activity. */
    private View find(int id) {
        View view = lookUp(id);
        assertNotNull(current.getResources().getResourceEntryName(id) + " isn't shown on " + current.getClass().getSimpleName(), view);
        return view;
    }

    /**
     * Returns null instead of failing, so idleUntil can poll it while the agreement dialog is
     * still pending.
     */
    private View lookUp(int id) {
        // Only the latest dialog counts, and only while it is showing. A dismissed hint falls back
        // to the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? shown(dialog.getWindow().getDecorView(), id) : null;
        return view != null ? view : shown(current.getWindow().getDecorView(), id);
    }

    /** The first view with this id under root that shows (the tabs' pages share ids; the hidden ones don't count). */
    private static View shown(View root, int id) {
        // isShown also requires every ancestor to be visible. The search is depth-first, so the
        // first match in child order wins.
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View view = shown(((ViewGroup) root).getChildAt(i), id);
                if (view != null) return view;
            }
        }
        return null;
    }

    /**
     * Files are named by the control, so a control tapped twice keeps only the picture from its
     * last tap.
     */
    private static void shot(View root, String name) throws Exception {
        new File("target/walk").mkdirs();
        // createBitmap rejects a zero width or height. The size check in tap runs first so this
        // never fails on an empty view.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/walk/" + name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
