/*
 * Drives LoginActivity under Robolectric against a Backend rule that answers requests by path and
 * records them. The tests check what login stores in SPUtils and which activity it starts next.
 * open creates a fresh page each time and unregisters the previous one from EventBus, so only one
 * page reacts to posted events. Requests finish in the background, so each test waits with
 * Backend.idleUntil for a started activity, a toast or a dialog before it asserts.
 */
package com.dorrolix.zhubao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.news.MeTabViews;
import com.rendador.bus2_bean;
import com.symenix.SelectHobbyActivity;
import com.symenix.symenix;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/** Password login and WeChat login on the full login page, opened as the landing page opens it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule public Backend backend = new Backend();
    private LoginActivity login;

    /**
     * The default EventBus is one shared instance, so an activity left registered would still
     * receive events posted by the next test.
     */
    @After
    public void unregister() {
        if (login != null && EventBus.getDefault().isRegistered(login)) EventBus.getDefault().unregister(login);
    }

    @Test
    public void passwordLoginStoresTheTokenAndOpensTheHomeTab_newUserChoosesInterests() throws Exception {
        // Login answers with tokens and the user-info answer has lovestatus 1, which leads to the
        // home page; the second round uses lovestatus 0 and expects SelectHobbyActivity.
        backend.answer("sys/multiLogin", "{\"ret\":200,\"data\":{\"access_token\":\"at5\",\"refresh_token\":\"rt5\"}}")
                .answer("api-m/users/current", "{\"ret\":200,\"data\":{\"id\":\"55\",\"username\":\"u55\",\"lovestatus\":\"1\"}}");
        passwordLogin("secret1");
        Backend.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent main = next();
        assertEquals(symenix.class.getName(), main.getComponent().getClassName());
        // Recorded requests are tab-separated method, path, query and body, so a form login shows
        // its fields in the body after POST.
        String req = backend.requests("/sys/multiLogin").get(0);
        assertTrue(req, req.startsWith("POST\t") && req.contains("username=13800000005") && req.contains("password=secret1"));
        // The user-info request must carry the access token that login returned.
        assertTrue(backend.requests("/api-m/users/current").get(0).contains("access_token=at5"));
        assertEquals("at5", sp("token"));
        assertEquals("rt5", sp("token_r"));
        assertEquals("55", sp("userid"));

        backend.answer("api-m/users/current", "{\"ret\":200,\"data\":{\"id\":\"56\",\"lovestatus\":\"0\"}}");
        passwordLogin("secret1");
        Backend.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(SelectHobbyActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheMessageAndStoresNoToken() throws Exception {
        backend.answer("sys/multiLogin", "{\"ret\":201,\"msg\":\"密码错误\"}");
        passwordLogin("bad");
        // A ret other than 200 is shown as a toast with the server's msg, and the token keeps its
        // empty default.
        Backend.idleUntil(() -> "密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", sp("token"));
    }

    @Test
    public void weChatCodeLogsInAKnownUser_aNewUserBindsAPhone() throws Exception {
        backend.answer("sys/multiWeChatLogin", "{\"ret\":200,\"data\":{\"state\":0,\"access_token\":\"wx1\",\"refresh_token\":\"wr1\"}}")
                .answer("api-m/users/current", "{\"ret\":200,\"data\":{\"id\":\"60\",\"lovestatus\":\"1\"}}");
        // Opened with jump 我的, which must come back on the home intent as jump_ac.
        open("我的");
        EventBus.getDefault().post(new bus2_bean("微信登陆获取的code", "code-1")); // as WXEntryActivity posts it
        Backend.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = next();
        assertEquals(symenix.class.getName(), main.getComponent().getClassName());
        assertEquals("我的", main.getStringExtra("jump_ac"));
        String req = backend.requests("/sys/multiWeChatLogin").get(0);
        // WeChat login sends the code as a JSON body, unlike the form-encoded password login.
        assertTrue(req, req.contains("\"code\":\"code-1\""));
        assertEquals("wx1", sp("token"));
        assertEquals("60", sp("userid"));

        EventBus.getDefault().unregister(login);
        // state 1 means the WeChat account has no phone yet, so the page opens LoginThirdActivity
        // with weChatToken and openid instead of logging in.
        backend.answer("sys/multiWeChatLogin", "{\"ret\":200,\"data\":{\"state\":1,\"weChatToken\":\"wt\",\"openid\":\"oid\"}}");
        open(null);
        EventBus.getDefault().post(new bus2_bean("微信登陆获取的code", "code-2"));
        Backend.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bind = next();
        assertEquals(LoginThirdActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wt", bind.getStringExtra("weChatToken"));
        assertEquals("oid", bind.getStringExtra("openid"));
    }

    @Test
    public void failedWeChatLoginRequestShowsAnErrorInsteadOfTheEndlessLoading() throws Exception {
        // Exactly one request is made, an error dialog replaces the loading state, and no activity
        // is started.
        open(null); // no answer for sys/multiWeChatLogin: the request fails
        EventBus.getDefault().post(new bus2_bean("微信登陆获取的code", "code-3"));
        Backend.idleUntil(() -> MeTabViews.inDialog("登录失败，请重试！") != null);
        assertNotNull(MeTabViews.inDialog("登录失败，请重试！"));
        assertEquals(1, backend.requests("/sys/multiWeChatLogin").size());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void weChatNewUserBindingSurvivesAUserInfoAnswerWithoutData() throws Exception {
        // The binding screen keeps the token from the login answer even though the user-info call
        // answers 401, and it stays open without starting anything.
        backend.answer("sys/multiWeChatLogin", "{\"ret\":200,\"data\":{\"access_token\":\"wx3\",\"refresh_token\":\"wr3\"}}")
                .answer("api-m/users/current", "{\"ret\":401,\"msg\":\"token无效\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginThirdActivity.class)
                .putExtra("weChatToken", "wt").putExtra("openid", "oid");
        LoginThirdActivity bind = Robolectric.buildActivity(LoginThirdActivity.class, intent).setup().get();
        ((EditText) bind.findViewById(R.id.input_editText)).setText("13800000007");
        MeTabViews.find(bind, "确定").performClick();
        // Waits until the user-info request has been recorded, then settles so its answer is
        // handled before checking the outcome.
        Backend.idleUntil(() -> !MeTabViews.requests(backend, "/api-m/users/current").isEmpty());
        MeTabViews.settle(500);
        assertEquals("wx3", sp("token"));
        assertNull(shadowOf(bind).getNextStartedActivity());
    }

    /** Switches the page to password login, types phone and password and taps login. */
    private void passwordLogin(String password) {
        open(null);
        login.findViewById(R.id.linear_loginstate).performClick();
        ((EditText) login.findViewById(R.id.input_phone_number)).setText("13800000005");
        ((EditText) login.findViewById(R.id.input_pass_number)).setText(password);
        login.findViewById(R.id.login_now).performClick();
    }

    /**
     * The jump extra is added only when non-null, and setup runs the activity through create,
     * start and resume.
     */
    private void open(String jump) {
        if (login != null && EventBus.getDefault().isRegistered(login)) EventBus.getDefault().unregister(login);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        if (jump != null) intent.putExtra("jump", jump);
        login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private Intent next() {
        Intent i = shadowOf(login).getNextStartedActivity();
        assertNotNull("no activity started", i);
        return i;
    }

    private static String sp(String key) {
        // Reads with an empty-string default, so an absent key gives an empty string.
        return SPUtils.get(RuntimeEnvironment.getApplication(), key, "").toString();
    }
}
