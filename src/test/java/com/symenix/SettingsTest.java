/*
 * Exercises log-out from the settings screen and the account-security path to the password change,
 * with a stored login of user 42 set before each test. Screens are built with Robolectric and
 * their clicks performed directly. MeTabViews helpers find dialog buttons, texts and started
 * intents. The Backend rule answers the three password-change endpoints, and requests() reads each
 * recorded request back so its body can be searched.
 */
package com.symenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.news.MeTabViews;
import com.news.update_loginPass;
import com.news.zhanghao_anquan;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.StartApp;
import testsupport.Backend;

/** Settings and log out, and account security: change the login password. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule public Backend backend = new Backend();

    @Before
    public void login() throws Exception {
        StartApp.storeLogin("42", "TK");
        MeTabViews.allowClicks();
    }

    /** 退出登录 asks first; 确定 clears the stored login, opens the login screen and closes settings. */
    @Test
    public void logoutClearsStoredLogin() throws Exception {
        Activity s = Robolectric.buildActivity(mmsettingActivity.class, new Intent().putExtra("menmberType", "")).setup().get();
        MeTabViews.started(s);
        s.findViewById(R.id.loguot).performClick();
        TextView ok = MeTabViews.inDialog("确定");
        assertNotNull(ok);
        // Checked before confirming, so the empty values read later show that the click cleared
        // the login rather than that it was never stored.
        assertEquals("42", SPUtils.get(s, "userid", "").toString());
        ok.performClick();
        // The activity finishing is taken as the sign that the confirm handler has run, so the
        // cleared values and the started login screen can then be checked.
        Backend.idleUntil(s::isFinishing);
        assertEquals("", SPUtils.get(s, "userid", "").toString());
        assertEquals("", SPUtils.get(s, "token", "").toString());
        assertNotNull(MeTabViews.startedFor(s, LoginTelPhoneActivity.class));
        assertTrue(s.isFinishing());
    }

    /** 账号安全 -> 修改密码; the password goes out only with a code and at least 6 characters, with the SMS key. */
    @Test
    public void changePasswordSendsCodeKeyAndPassword() throws Exception {
        Activity z = Robolectric.buildActivity(zhanghao_anquan.class).setup().get();
        MeTabViews.started(z);
        MeTabViews.find(z, "修改密码").performClick();
        Intent next = MeTabViews.startedFor(z, update_loginPass.class);
        assertNotNull(next);

        // Answers are registered before update_loginPass is built, because it asks for the current
        // user as soon as it is set up; the phone in that reply is what the code request and the
        // password request must both carry.
        backend.answer("api-m/users/current", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"phone\":\"13812345678\"}}");
        backend.answer("api-m/multiuser-anon/codesApp", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"key\":\"K1\"}}");
        backend.answer("api-m/multiuser-anon/updatePassword", "{\"ret\":200,\"msg\":\"ok\"}");
        Activity p = Robolectric.buildActivity(update_loginPass.class, next).setup().get();
        Backend.idleUntil(() -> !requests("/api-m/users/current").isEmpty());
        // The phone is shown masked, keeping the first three and the last four digits.
        Backend.idleUntil(() -> MeTabViews.find(p, "138****5678") != null);
        p.findViewById(R.id.tv_getPhoneVerificationCode).performClick();
        Backend.idleUntil(() -> !requests("/api-m/multiuser-anon/codesApp").isEmpty());
        assertTrue(requests("/api-m/multiuser-anon/codesApp").get(0).contains("\"phone\":\"13812345678\""));
        // Once the code request is answered, the button shows only digits; by then the key K1 from
        // that reply has arrived and can be sent with the password.
        Backend.idleUntil(() -> ((TextView) p.findViewById(R.id.tv_getPhoneVerificationCode)).getText().toString().matches("\\d+"));

        ((EditText) p.findViewById(R.id.et_phoneVerificationCode)).setText("1234");
        ((EditText) p.findViewById(R.id.et_pwd)).setText("abc");
        // With a three-character password nothing is sent; settle(300) gives any request time to
        // go out before the test checks that none did.
        p.findViewById(R.id.tv_ok).performClick();
        MeTabViews.settle(300);
        assertTrue(requests("/api-m/multiuser-anon/updatePassword").isEmpty());

        ((EditText) p.findViewById(R.id.et_pwd)).setText("abc123");
        p.findViewById(R.id.tv_ok).performClick();
        Backend.idleUntil(() -> !requests("/api-m/multiuser-anon/updatePassword").isEmpty());
        String req = requests("/api-m/multiuser-anon/updatePassword").get(0);
        // The one request joins the key from codesApp, the typed code and password, the phone from
        // users/current and the stored user id 42.
        assertTrue(req, req.contains("\"key\":\"K1\"") && req.contains("\"code\":\"1234\"") && req.contains("\"password\":\"abc123\"")
                && req.contains("\"phone\":\"13812345678\"") && req.contains("\"id\":\"42\""));
    }

    /**
     * Wraps Backend.requests, which can throw IOException, in an unchecked exception so it can be
     * called inside the idleUntil lambdas.
     */
    java.util.List<String> requests(String path) {
        try {
            return backend.requests(path);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
