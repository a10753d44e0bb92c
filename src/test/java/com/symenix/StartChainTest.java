/*
 * Runs the launch chain from StartActivity onward under different stored states and canned ad
 * answers, checking which screens follow and which requests go out. The is_open preference marks
 * the guide as seen, and a stored login decides between phone login and the home tab. The ad
 * endpoint's reply decides whether zwelcome appears between them. Every activity created is
 * tracked, so that the @After step can unregister it from the process-wide default EventBus and
 * drop sticky events before the next test.
 */
package com.symenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorrolix.zhubao.R;
import com.news.qidongye;
import com.util.AppPreferences;
import com.zwelcome;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import start.StartApp;
import testsupport.Backend;

/** The launch chain from com.symenix.StartActivity as the manifest launches it. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    /**
     * Shared path: backend.answer takes it without a leading slash and backend.requests with one.
     */
    static final String AD = "external/advertisementSelectAllByPaging";
    static final String NO_AD = "{\"ret\":200,\"msg\":\"成功\",\"data\":{\"list\":[]}}";
    /**
     * A tap on this ad opens a web page with its name as the title and its jumpUrl as the address;
     * its second value shows up in the 跳过3 label.
     */
    static final String ONE_AD = "{\"ret\":200,\"msg\":\"成功\",\"data\":{\"list\":[{\"id\":\"1\",\"name\":\"春茶上新\","
            + "\"imagesUrl\":\"\",\"jumpUrl\":\"https://h5.example/spring\",\"jumpType\":\"4\",\"second\":\"3\"}]}}";

    @Rule public Backend backend = new Backend();
    private final List<Activity> opened = new ArrayList<>();

    @Before
    public void allowClicks() {
        // lastClickTime is a static field, so a value left by an earlier test would carry over;
        // zeroing it keeps that from affecting the clicks here.
        ReflectionHelpers.setStaticField(com.util.ScreenUtils.class, "lastClickTime", 0L);
    }

    @After
    public void unregister() {
        // Unregisters any tracked activity still on the default bus and removes sticky events, so
        // one test's events cannot reach activities or screens in the next.
        for (Activity a : opened) if (EventBus.getDefault().isRegistered(a)) EventBus.getDefault().unregister(a);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** A first launch shows the guide; the next launch, with a stored login and no ad, the home tab. */
    @Test
    public void firstLaunchShowsTheGuide_laterLaunchWithLoginAndNoAdShowsTheHomeTab() throws Exception {
        List<Activity> shown = launch();
        assertEquals(List.of(StartActivity.class, qidongye.class), classes(shown));
        // The first launch, with no guide seen yet, makes no ad request at all.
        assertTrue("first launch asks for no ad", backend.requests("/" + AD).isEmpty());
        qidongye guide = (qidongye) shown.get(1); // skip without a login -> phone login
        guide.findViewById(R.id.btn_jumpass).performClick();
        assertEquals(LoginTelPhoneActivity.class.getName(), next(guide).getComponent().getClassName());

        // Second launch in the same test: a stored login and an empty ad list take the chain
        // straight to symenix.
        StartApp.storeLogin("7", "tok7");
        backend.answer(AD, NO_AD);
        shown = launch();
        assertEquals(List.of(StartActivity.class, symenix.class), classes(shown));
        Intent main = shown.get(1).getIntent();
        assertEquals("首页", main.getStringExtra("jump_ac"));
        // The home tab is chosen through the jump_ac and select extras, here 首页 and 1.
        assertEquals(1, main.getIntExtra("select", 0));
        String ad = backend.requests("/" + AD).get(0);
        // Recorded requests start with the method and a tab; the ad lookup is a POST with the
        // token in the query and a JSON body asking for adType 3 and page 1.
        assertTrue(ad, ad.startsWith("POST\t"));
        assertTrue(ad, ad.contains("access_token=tok7") && ad.contains("\"adType\":\"3\"") && ad.contains("\"page\":1"));
        assertEquals("a stored login refreshes its token", 1, backend.requests("/sys/refresh_token").size());
    }

    @Test
    public void adWithLoginShowsTheAdThenTheHomeTab_tapOpensTheAdPage() throws Exception {
        // Marks the guide as seen, so the chain goes to the ad check instead of qidongye.
        laterLaunch();
        StartApp.storeLogin("7", "tok7");
        backend.answer(AD, ONE_AD);

        List<Activity> shown = launch();
        assertEquals(List.of(StartActivity.class, zwelcome.class, symenix.class), classes(shown));

        // The same ad screen, tapped before the countdown ends: the ad goes to symenix (sticky), which opens its page.
        symenix main = (symenix) shown.get(2);
        // A fresh zwelcome is built from the intent the chain used, so this copy is on its first
        // countdown value when tapped; a tap on welcomeccc then starts symenix.
        zwelcome ad = track(Robolectric.buildActivity(zwelcome.class, shown.get(1).getIntent()).setup().get());
        assertEquals("跳过3", ((TextView) ad.findViewById(R.id.daojishi)).getText().toString());
        ad.findViewById(R.id.welcomeccc).performClick();
        assertEquals(symenix.class.getName(), next(ad).getComponent().getClassName());
        // Running the main looper lets symenix handle the ad event and start common_webview before
        // its intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = next(main);
        assertEquals("com.obtanix.common_webview", page.getComponent().getClassName());
        assertEquals("春茶上新", page.getStringExtra("ctitle"));
        assertEquals("https://h5.example/spring", page.getStringExtra("h5_url"));
    }

    @Test
    public void withoutLoginTheLaunchGoesToPhoneLogin_withOrWithoutAd() throws Exception {
        laterLaunch();
        // Both with and without an ad the launch goes to phone login; the answer string is the
        // assertion message, which tells the two rounds apart.
        for (String answer : new String[] {NO_AD, ONE_AD}) {
            backend.answer(AD, answer);
            StartActivity start = start();
            // peekNextStartedActivity leaves the intent in the queue, so next() can still take it
            // after the wait.
            Backend.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
            assertEquals(answer, LoginTelPhoneActivity.class.getName(), next(start).getComponent().getClassName());
        }
        assertTrue("no login, no token refresh", backend.requests("/sys/refresh_token").isEmpty());
    }

    @Test
    public void aFailedAdRequestGoesOnToTheHomeTab() throws Exception {
        laterLaunch();
        StartApp.storeLogin("7", "tok7");
        // null registers no answer for the ad path, and the second round answers with a server
        // error; both rounds must still end on symenix with StartActivity finishing.
        for (String answer : new String[] {null, "{\"ret\":500,\"msg\":\"服务异常\"}"}) {
            if (answer != null) backend.answer(AD, answer);
            StartActivity start = start();
            Backend.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
            // String.valueOf turns the null round into the text null for the message.
            assertEquals(String.valueOf(answer), symenix.class.getName(), next(start).getComponent().getClassName());
            assertTrue(start.isFinishing());
        }
    }

    private void laterLaunch() {
        // is_open holding 引导页 is what the chain reads as the guide already seen.
        AppPreferences.setParam(RuntimeEnvironment.getApplication(), "is_open", "引导页");
    }

    private List<Activity> launch() throws Exception {
        // The returned list is compared in order against expected classes, and every entry is
        // tracked for the EventBus cleanup.
        List<Activity> shown = StartApp.launch(false);
        opened.addAll(shown);
        return shown;
    }

    /** StartActivity with the intent the launcher sends. */
    private StartActivity start() {
        // Uses the launch intent from the package manager, so the activity receives the same
        // action and category the launcher sends.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return track(Robolectric.buildActivity(StartActivity.class, launcher).setup().get());
    }

    private <T extends Activity> T track(T a) {
        opened.add(a);
        return a;
    }

    private static Intent next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Fails with the screen's simple name instead of a later NullPointerException on
        // getComponent.
        assertNotNull("no activity started from " + a.getClass().getSimpleName(), i);
        return i;
    }

    private static List<Class<?>> classes(List<Activity> shown) {
        // Maps each activity to its runtime class so the list can be compared with List.of class
        // literals.
        return shown.stream().map(Object::getClass).collect(Collectors.toList());
    }
}
