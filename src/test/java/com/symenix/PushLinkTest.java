/*
 * Drives the app's two outside entry points, a broadcast shaped like a push-notification click and
 * a VIEW intent carrying a link, and checks which screen each one opens and with which extras.
 * Both tests store a login first. They then build the main screen symenix so it can pick up what
 * the entry left behind: a sticky XGPushBus event or the h5_href preference. Each test asserts
 * that this leftover is consumed once. started() drains the shadow application's queue of started
 * activities, and find() picks one intent out of the drained list by class name.
 */
package com.symenix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.news.order_details;
import com.news.order_list;
import com.news.product_details;
import com.obtanix.common_webview;
import com.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.StartApp;
import testsupport.Backend;
import xg.XGPushBus;
import xg.XGPushClickReceiver;

/** A push click and a web link bring the user to the screen they name. */
@RunWith(RobolectricTestRunner.class)
public class PushLinkTest {
    @Rule public Backend backend = new Backend();

    final Application app = RuntimeEnvironment.getApplication();

    /** Every activity started since the last call (the app's and the receiver's). */
    List<Intent> started() {
        List<Intent> all = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so the loop empties the queue; a
        // second call straight after returns an empty list.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) all.add(i);
        return all;
    }

    static Intent find(List<Intent> intents, Class<?> screen) {
        for (Intent i : intents) {
            // Intents without an explicit component, such as implicit ones, are skipped instead of
            // throwing a NullPointerException; the first match wins, so if one screen was started
            // twice the earlier intent is returned.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return i;
        }
        return null;
    }

    /**
     * Sends the click action limited to this package, with the JSON payload as the custom-content
     * extra; in the tests its type picks the screen and its message carries the id or address for
     * that screen.
     */
    void clickNotification(String customContent) {
        app.sendBroadcast(new Intent(XGPushClickReceiver.ACTION_NOTIFICATION_CLICKED)
                .setPackage(app.getPackageName()).putExtra(XGPushClickReceiver.EXTRA_CUSTOM_CONTENT, customContent));
    }

    @Test
    public void notificationClickOpensTheScreenOfItsType() throws Exception {
        StartApp.storeLogin("42", "TK");
        // The app is not running: the click opens the launch screen and leaves the event for the main screen.
        clickNotification("{\"type\":7,\"message\":\"O99\"}");
        List<Intent> first = new ArrayList<>();
        // started() drains the queue, so each poll's results are added to one list; waiting for a
        // non-empty list keeps first.get(0) from running before the receiver has started anything.
        Backend.idleUntil(() -> { first.addAll(started()); return !first.isEmpty(); });
        assertEquals(StartActivity.class.getName(), first.get(0).getComponent().getClassName());
        // The click leaves a sticky event of type 7 behind for symenix to read once it starts.
        assertEquals(7, EventBus.getDefault().getStickyEvent(XGPushBus.class).getType());

        org.robolectric.android.controller.ActivityController<symenix> controller = Robolectric.buildActivity(symenix.class).setup();
        List<Intent> got = new ArrayList<>();
        // symenix reads the sticky type-7 event and opens order_details with the message O99 as
        // its ordetail_id extra.
        Backend.idleUntil(() -> { got.addAll(started()); return find(got, order_details.class) != null; });
        assertEquals("O99", find(got, order_details.class).getStringExtra("ordetail_id"));
        assertNull("the event is used once", EventBus.getDefault().getStickyEvent(XGPushBus.class));

        // The app is running: each click goes straight to its screen.
        clickNotification("{\"type\":3,\"message\":\"G5\"}");
        clickNotification("{\"type\":6,\"message\":\"http://h5.example/a\"}");
        clickNotification("{\"type\":5,\"message\":\"-\"}");
        got.clear();
        // The wait ends on order_list, which the last click (type 5) starts; product_details and
        // common_webview from the two earlier clicks are expected in the same collected list.
        Backend.idleUntil(() -> { got.addAll(started()); return find(got, order_list.class) != null; });
        assertEquals("G5", find(got, product_details.class).getStringExtra("gid"));
        assertEquals("http://h5.example/a", find(got, common_webview.class).getStringExtra("h5_url"));
        assertNotNull(find(got, order_list.class));
        controller.pause().stop().destroy();
    }

    @Test
    public void lotteryLinkOpensTheLotteryPageOnce() throws Exception {
        StartApp.storeLogin("42", "TK");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.example/open?type=lottery"));
        // Launching StartActivity with the link only stores the link's type value, lottery, under
        // h5_href; the started() call after it throws away whatever the launch screen started, so
        // the next list holds only what symenix starts.
        Robolectric.buildActivity(StartActivity.class, link).setup();
        assertEquals("lottery", AppPreferences.getParam(app, "h5_href", ""));
        started();

        org.robolectric.android.controller.ActivityController<symenix> main = Robolectric.buildActivity(symenix.class).setup();
        List<Intent> got = new ArrayList<>();
        Backend.idleUntil(() -> { got.addAll(started()); return find(got, common_webview.class) != null; });
        main.pause().stop().destroy();
        // symenix turns the stored value into a common_webview titled 抽奖 and then resets h5_href
        // to an empty string, so the page is opened once and not again on a later start.
        assertEquals("抽奖", find(got, common_webview.class).getStringExtra("ctitle"));
        assertEquals("", AppPreferences.getParam(app, "h5_href", ""));
    }
}
