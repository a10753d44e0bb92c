/*
 * Drives the login screens under Robolectric against the Backend rule, which supplies canned JSON
 * answers per endpoint path and records each request as text for later assertions. Screens are
 * built through open, which records them so the @After step can drop their EventBus registrations.
 * Each test clicks views, waits with Backend.idleUntil for the asynchronous answers, and then
 * checks started intents, toasts, recorded requests and stored preferences. The static
 * ScreenUtils.lastClickTime is zeroed before each test and again between guarded clicks in the
 * same test, so that each click in the sequence is taken.
 */
package com.symenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.activity.LoginActivity;
import com.dorrolix.zhubao.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import start.StartApp;
import testsupport.Backend;

/** Phone + SMS login from the login landing page, and choosing interests after a first login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Typed into the phone field, and expected back in both the appFindByPhone query and the
     * codesApp body.
     */
    static final String PHONE = "13800000000";

    @Rule public Backend backend = new Backend();
    /**
     * Every activity built by open. unregister walks this list after each test, so a screen
     * subscribed to the default EventBus does not receive events posted during the next test.
     */
    private final List<Activity> opened = new ArrayList<>();

    @Before
    public void allowClicks() {
        // The field is static, so a value set by clicks in an earlier test could otherwise carry
        // over into this one.
        ReflectionHelpers.setStaticField(com.util.ScreenUtils.class, "lastClickTime", 0L);
    }

    @After
    public void unregister() {
        for (Activity a : opened) if (EventBus.getDefault().isRegistered(a)) EventBus.getDefault().unregister(a);
    }

    @Test
    public void landingPageNeedsTheAgreementAndOffersSmsAndPasswordLogin() {
        LoginTelPhoneActivity landing = open(LoginTelPhoneActivity.class, new Intent());
        landing.findViewById(R.id.agree_protocol).performClick(); // un-ticks the agreement
        landing.findViewById(R.id.login_now).performClick();
        // With the agreement unticked, login_now starts nothing.
        assertNull(shadowOf(landing).getNextStartedActivity());

        // The second click ticks the agreement again.
        landing.findViewById(R.id.agree_protocol).performClick();
        // Reset between the two guarded clicks so that the second login_now press is handled.
        ReflectionHelpers.setStaticField(com.util.ScreenUtils.class, "lastClickTime", 0L);
        landing.findViewById(R.id.login_now).performClick();
        // next consumes the intent, so the following check sees only the start caused by the next
        // click.
        assertEquals(LoginTelPhoneSmsActivity.class.getName(), next(landing).getComponent().getClassName());
        ReflectionHelpers.setStaticField(com.util.ScreenUtils.class, "lastClickTime", 0L);
        // liner_loginpag opens LoginActivity, the password login named in the test.
        landing.findViewById(R.id.liner_loginpag).performClick();
        assertEquals(LoginActivity.class.getName(), next(landing).getComponent().getClassName());
    }

    @Test
    public void smsLoginRequestsACodeLogsInStoresTheTokenAndOpensTheHomeTab() throws Exception {
        // The appFindByPhone answer decides the code type: user "0" here gives smsEmploy "1" in
        // codesApp, while user "1" in the refused test gives "3". The key k1 from codesApp and the
        // token at1 from multi-login-sms must reappear in later requests.
        backend.answer("api-m/multiuser-anon/appFindByPhone", "{\"ret\":200,\"data\":{\"user\":\"0\"}}")
                .answer("api-m/multiuser-anon/codesApp", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"key\":\"k1\"}}")
                .answer("sys/multi-login-sms", "{\"ret\":200,\"data\":{\"access_token\":\"at1\",\"refresh_token\":\"rt1\"}}")
                .answer("api-m/users/current", "{\"ret\":200,\"data\":{\"id\":\"42\",\"nickName\":\"茶友\",\"username\":\"u42\",\"lovestatus\":\"1\"}}");
        LoginTelPhoneSmsActivity sms = smsScreenWithCode();

        String code = backend.requests("/api-m/multiuser-anon/codesApp").get(0);
        assertTrue(code, code.contains("\"phone\":\"" + PHONE + "\"") && code.contains("\"smsEmploy\":\"1\""));

        ((EditText) sms.findViewById(R.id.input_sms_number)).setText("1234");
        sms.findViewById(R.id.login_phonesms).performClick();
        // Login runs over chained calls, so the test waits until an activity start is queued. peek
        // leaves the intent in place for next to take.
        Backend.idleUntil(() -> shadowOf(sms).peekNextStartedActivity() != null);

        Intent main = next(sms);
        assertEquals(symenix.class.getName(), main.getComponent().getClassName());
        // Home is reached through the symenix activity with jump_ac set to "首页".
        assertEquals("首页", main.getStringExtra("jump_ac"));
        String login = backend.requests("/sys/multi-login-sms").get(0);
        // The recorded login request is the method, a tab, then form data holding the phone, the
        // key k1 returned by codesApp and the typed code 1234.
        assertTrue(login, login.startsWith("POST\t") && login.contains("phone=" + PHONE) && login.contains("key=k1")
                && login.contains("code=1234"));
        // The token from the login answer is sent on the users/current call, whose id 42 is then
        // stored as userid.
        assertTrue(backend.requests("/api-m/users/current").get(0).contains("access_token=at1"));
        assertEquals("at1", sp("token"));
        // token and token_r are taken from access_token and refresh_token in the login answer.
        assertEquals("rt1", sp("token_r"));
        assertEquals("42", sp("userid"));
    }

    @Test
    public void refusedSmsLoginShowsTheMessageAndStoresNoToken() throws Exception {
        backend.answer("api-m/multiuser-anon/appFindByPhone", "{\"ret\":200,\"data\":{\"user\":\"1\"}}")
                .answer("api-m/multiuser-anon/codesApp", "{\"ret\":200,\"data\":{\"key\":\"k2\"}}")
                .answer("sys/multi-login-sms", "{\"ret\":201,\"msg\":\"验证码错误\"}");
        LoginTelPhoneSmsActivity sms = smsScreenWithCode();
        assertTrue("unknown phone: register code", backend.requests("/api-m/multiuser-anon/codesApp").get(0).contains("\"smsEmploy\":\"3\""));

        ((EditText) sms.findViewById(R.id.input_sms_number)).setText("0000");
        sms.findViewById(R.id.login_phonesms).performClick();
        Backend.idleUntil(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused login starts no activity.
        assertNull(shadowOf(sms).getNextStartedActivity());
        // sp falls back to "", so an empty value means no token was stored in this test's
        // application.
        assertEquals("", sp("token"));
    }

    @Test
    public void newUserChoosesInterestsThenGoesHome() throws Exception {
        // Stores a login for user 42, so the interest list is requested with userid=42.
        StartApp.storeLogin("42", "at1");
        backend.answer("api-m/multiuser-anon/findByUserLoves",
                        "{\"ret\":200,\"data\":[{\"loveName\":\"普洱\",\"loveid\":\"3\"},{\"loveName\":\"绿茶\",\"loveid\":\"7\"}]}")
                .answer("api-m/multiuser-anon/saveUserLoves", "{\"ret\":200,\"msg\":\"ok\"}");
        SelectHobbyActivity hobby = open(SelectHobbyActivity.class, new Intent());
        RecyclerView list = hobby.findViewById(R.id.myrecycleview);
        // The interest list arrives asynchronously, so the adapter count is polled until both
        // entries are in.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(backend.requests("/api-m/multiuser-anon/findByUserLoves").get(0).contains("userid=42"));

        hobby.findViewById(R.id.btn_sure).performClick(); // nothing chosen yet
        // Pressing sure with nothing selected only shows a toast and sends no saveUserLoves
        // request.
        assertEquals("请选择您感兴趣的茶类标签", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api-m/multiuser-anon/saveUserLoves").isEmpty());

        // Without a measure and layout pass the RecyclerView has created no children, and
        // getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Child 1 (loveid 7) is tapped before child 0 (loveid 3). The save lists the ids in tap
        // order as "7,3", which is sent URL-encoded as 7%2C3.
        list.getChildAt(1).findViewById(R.id.tvmarket).performClick();
        list.getChildAt(0).findViewById(R.id.tvmarket).performClick();
        ReflectionHelpers.setStaticField(com.util.ScreenUtils.class, "lastClickTime", 0L);
        hobby.findViewById(R.id.btn_sure).performClick();
        Backend.idleUntil(() -> shadowOf(hobby).peekNextStartedActivity() != null);
        assertEquals(symenix.class.getName(), next(hobby).getComponent().getClassName());
        String save = backend.requests("/api-m/multiuser-anon/saveUserLoves").get(0);
        assertTrue(save, save.contains("loveids=7%2C3") && save.contains("userid=42"));
    }

    /** The SMS screen as the landing page opens it, with the phone typed and the code requested. */
    private LoginTelPhoneSmsActivity smsScreenWithCode() throws Exception {
        // The phone-state permission is granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginTelPhoneSmsActivity sms = open(LoginTelPhoneSmsActivity.class, new Intent());
        ((EditText) sms.findViewById(R.id.input_phone_number)).setText(PHONE);
        sms.findViewById(R.id.tv_getPhoneVerificationCode).performClick();
        TextView button = sms.findViewById(R.id.tv_getPhoneVerificationCode);
        // Text made only of digits shows that the codesApp answer has arrived and the countdown
        // has replaced the button label.
        Backend.idleUntil(() -> button.getText().toString().matches("\\d+")); // the 60 s countdown runs
        assertTrue(button.getText().toString(), button.getText().toString().matches("\\d+"));
        // The phone lookup is sent as a form parameter, unlike the JSON body of codesApp.
        assertTrue(backend.requests("/api-m/multiuser-anon/appFindByPhone").get(0).contains("phone=" + PHONE));
        return sms;
    }

    /**
     * setup() takes the activity through create, start and resume, so start-up requests are issued
     * before it returns.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        opened.add(a);
        return a;
    }

    /**
     * Reads a stored preference through SPUtils with "" as the default, so a missing key compares
     * equal to "".
     */
    private static String sp(String key) {
        return SPUtils.get(RuntimeEnvironment.getApplication(), key, "").toString();
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so consecutive calls see
     * successive starts. A null fails the test with the screen's name.
     */
    private static Intent next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("no activity started from " + a.getClass().getSimpleName(), i);
        return i;
    }
}
