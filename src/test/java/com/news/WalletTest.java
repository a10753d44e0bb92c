/*
 * Robolectric tests drive the wallet screen, the two withdraw pages, the payment-password page and
 * the coupon list against canned server answers, then check what the views show and which requests
 * were logged. Each test stores a login for user 42 with token TK, so requests can be checked for
 * that id. A test registers answers by path, builds an activity, and waits with Backend.idleUntil
 * until the asynchronous answer has reached the views. It then clicks and reads the started
 * intents through MeTabViews. Pages reached from the wallet are built from the very intent the
 * wallet started, so the extras passed between pages are checked on the way.
 */
package com.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrolix.zhubao.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import start.StartApp;
import testsupport.Backend;

/** The wallet (balance, withdraw limit) and the coupons, split into unused / history. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own rule
     * with its own answers and request log. Answers must be registered before an activity is
     * built, because the activities request their data during setup.
     */
    @Rule public Backend backend = new Backend();

    @Before
    public void login() throws Exception {
        // The assertions below look for id=42 and userId=42 in the logged requests, so they follow
        // these values.
        StartApp.storeLogin("42", "TK");
        MeTabViews.allowClicks();
    }

    /**
     * Reads the current text of the TextView with that id. A missing id gives a
     * NullPointerException and a view of another type gives a ClassCastException, so idleUntil
     * conditions that use it rely on the view existing right after setup.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The wallet shows the withdrawable cash; 提现 hands it on; more than that is refused, less goes to tixian2. */
    @Test
    public void walletWithdrawWithinBalance() throws Exception {
        // id 9 becomes the walletId extra, withdrawableCash 20.5 is shown in tv_money1 and passed
        // on as the amount, and allSettleableAmount 30 is shown in tv_money3.
        backend.answer("api-or/wallet/selectByUerId", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"id\":\"9\",\"withdrawableCash\":\"20.5\","
                + "\"allSettleableAmount\":\"30\",\"treeFund\":1.5}}");
        Activity w = Robolectric.buildActivity(wode_qianbao.class).setup().get();
        // The answer is applied asynchronously, so the figures are read only after the view has
        // changed.
        Backend.idleUntil(() -> text(w, R.id.tv_money1).equals("20.5"));
        assertEquals("20.5", text(w, R.id.tv_money1));
        assertEquals("30", text(w, R.id.tv_money3));
        String req = backend.requests("/api-or/wallet/selectByUerId").get(0);
        // The wallet is fetched with a POST that carries the logged-in user id; contains matches
        // it anywhere in the logged line.
        assertTrue(req, req.startsWith("POST") && req.contains("id=42"));
        MeTabViews.started(w);
        MeTabViews.find(w, "提现").performClick();
        // startedFor gives the intent that opened the given page, or null if none did, which the
        // later assertNull relies on.
        Intent next = MeTabViews.startedFor(w, tixian.class);
        assertEquals("9", next.getStringExtra("walletId"));
        assertEquals("20.5", next.getStringExtra("WithdrawableMoney"));

        // The page is built from the wallet's own intent, so the prefilled 20.5 shows that the
        // WithdrawableMoney extra was read.
        Activity t = Robolectric.buildActivity(tixian.class, next).setup().get();
        assertEquals("20.5", ((EditText) t.findViewById(R.id.et_money)).getText().toString());
        ((EditText) t.findViewById(R.id.et_money)).setText("25");
        // 25 exceeds the withdrawable 20.5, so no tixian2 may be started.
        t.findViewById(R.id.tv_ok).performClick();
        assertNull(MeTabViews.startedFor(t, tixian2.class));
        ((EditText) t.findViewById(R.id.et_money)).setText("10");
        // 10 is within 20.5, so tixian2 opens and walletId 9 is handed on.
        t.findViewById(R.id.tv_ok).performClick();
        assertEquals("9", MeTabViews.startedFor(t, tixian2.class).getStringExtra("walletId"));
    }

    /** An amount that is no number, a lone decimal point, is refused on the withdraw page; nothing opens. */
    @Test
    public void withdrawRefusesALoneDecimalPoint() throws Exception {
        // The extras are set by hand to match what the wallet passes, so this page needs no server
        // answer.
        Intent in = new Intent().putExtra("walletId", "9").putExtra("WithdrawableMoney", "20.5");
        Activity t = Robolectric.buildActivity(tixian.class, in).setup().get();
        ((EditText) t.findViewById(R.id.et_money)).setText(".");
        t.findViewById(R.id.tv_ok).performClick();
        assertNull(MeTabViews.startedFor(t, tixian2.class));
        // The refusal leaves the page open rather than finishing it.
        assertFalse(t.isFinishing());
    }

    /** tixian2: card filled, the SMS code typed digit by digit into the popup is checked, then the withdrawal is saved. */
    @Test
    public void withdrawWithSmsCode() throws Exception {
        // The four answers cover the user's phone, the code request that returns key K7, the code
        // check and the final save.
        backend.answer("api-m/users/current", "{\"ret\":200,\"data\":{\"phone\":\"13800000000\"}}");
        backend.answer("api-m/multiuser-anon/codesApp", "{\"ret\":200,\"data\":{\"key\":\"K7\"}}");
        backend.answer("api-m/multiuser-anon/verificationCode", "{\"ret\":200,\"msg\":\"ok\"}");
        backend.answer("api-or/walletWithdrawalDetailed/Newsave", "{\"ret\":200,\"msg\":\"ok\"}");
        Activity t = Robolectric.buildActivity(tixian2.class, new Intent().putExtra("walletId", "9")).setup().get();
        // Reads the private field named phone by reflection, so renaming that field breaks this
        // wait; the lookup runs once the current-user answer has been applied.
        Backend.idleUntil(() -> !"".equals(ReflectionHelpers.getField(t, "phone")));
        ((EditText) t.findViewById(R.id.et_subBank)).setText("West Lake branch");
        ((EditText) t.findViewById(R.id.et_bankName)).setText("Tea Bank");
        ((EditText) t.findViewById(R.id.et_bankNumber)).setText("6222000011112222");
        ((EditText) t.findViewById(R.id.et_userName)).setText("Li Lei");
        // With the card fields filled, tv_ok asks for an SMS code; the wait below ends when the
        // returned key K7 is stored in getCodeResponseKey.
        t.findViewById(R.id.tv_ok).performClick();
        Backend.idleUntil(() -> "K7".equals(ReflectionHelpers.getField(t, "getCodeResponseKey")));
        // The code input lives in the latest popup window of the application, not in the
        // activity's own view tree.
        View icv = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.icv);
        EditText code = null;
        // The last EditText under icv receives the keys; if there were none, code would stay null
        // and the key dispatch would throw.
        for (View v : MeTabViews.all(icv)) if (v instanceof EditText) code = (EditText) v;
        // Each digit is sent as a key down and a key up, the way the popup receives typing, so the
        // check request should carry code=1234.
        for (int key : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4}) {
            code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        Backend.idleUntil(() -> !MeTabViews.requests(backend, "/api-or/walletWithdrawalDetailed/Newsave").isEmpty());
        // The check is sent as key=value pairs, while the save below is a JSON body.
        String check = backend.requests("/api-m/multiuser-anon/verificationCode").get(0);
        assertTrue(check, check.contains("code=1234") && check.contains("key=K7"));
        String save = backend.requests("/api-or/walletWithdrawalDetailed/Newsave").get(0);
        // Each form field maps to one JSON key: et_bankNumber to cardNo, et_bankName to
        // openBankName, et_subBank to subBank and et_userName to openPersonName.
        assertTrue(save, save.contains("\"walletId\":\"9\"") && save.contains("\"cardNo\":\"6222000011112222\"")
                && save.contains("\"openBankName\":\"Tea Bank\"") && save.contains("\"subBank\":\"West Lake branch\"")
                && save.contains("\"openPersonName\":\"Li Lei\""));
    }

    /** 支付密码: a refused change shows the server's message and keeps the page open; an accepted one closes it. */
    @Test
    public void paymentPasswordRefusalKeepsThePageOpen() throws Exception {
        backend.answer("api-or/wallet/selectByUerId", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"id\":\"9\",\"withdrawableCash\":\"20.5\"}}");
        backend.answer("api-m/users/current", "{\"ret\":200,\"data\":{\"phone\":\"13800000000\"}}");
        backend.answer("api-m/multiuser-anon/codesApp", "{\"ret\":200,\"data\":{\"key\":\"K7\"}}");
        // ret 500 with a message stands for a refused change; the dialog below must show that
        // message.
        backend.answer("api-or/wallet/updatePassword", "{\"ret\":500,\"msg\":\"验证码错误\"}");
        Activity w = Robolectric.buildActivity(wode_qianbao.class).setup().get();
        Backend.idleUntil(() -> text(w, R.id.tv_money1).equals("20.5"));
        MeTabViews.started(w);
        MeTabViews.find(w, "支付密码").performClick();
        Activity p = Robolectric.buildActivity(paypass.class, MeTabViews.startedFor(w, paypass.class)).setup().get();
        // Unlike tixian2, this page is waited on until phone is not null.
        Backend.idleUntil(() -> ReflectionHelpers.getField(p, "phone") != null);
        p.findViewById(R.id.tv_getPhoneVerificationCode).performClick();
        Backend.idleUntil(() -> "K7".equals(ReflectionHelpers.getField(p, "getCodeResponseKey")));
        ((EditText) p.findViewById(R.id.et_phoneVerificationCode)).setText("1234");
        ((EditText) p.findViewById(R.id.et_pwd)).setText("654321");
        p.findViewById(R.id.tv_ok).performClick();
        // Waits for either outcome, so a wrongly closed page ends the wait at once and fails on
        // the next line instead of timing out.
        Backend.idleUntil(() -> MeTabViews.inDialog("验证码错误") != null || p.isFinishing());
        assertFalse("a refused change closed the page", p.isFinishing());
        assertNotNull(MeTabViews.inDialog("验证码错误"));
        // Checking again after letting 300 ms pass catches a finish that is posted later.
        MeTabViews.settle(300);
        assertFalse(p.isFinishing());
        String req = backend.requests("/api-or/wallet/updatePassword").get(0);
        // The body pairs the wallet id 9 with the key from the code request, the typed code and
        // the new password.
        assertTrue(req, req.contains("\"id\":\"9\"") && req.contains("\"key\":\"K7\"") && req.contains("\"code\":\"1234\"")
                && req.contains("\"payPassword\":\"654321\""));

        // Registering the same path again replaces the refusal, so the second tap with the same
        // fields is accepted and closes the page.
        backend.answer("api-or/wallet/updatePassword", "{\"ret\":200,\"msg\":\"ok\"}");
        p.findViewById(R.id.tv_ok).performClick();
        Backend.idleUntil(p::isFinishing);
        assertTrue(p.isFinishing());
    }

    /** When the wallet can't be loaded the figures read "--" and neither 提现 nor 支付密码 opens. */
    @Test
    public void walletErrorBlocksWithdraw() throws Exception {
        // No answer is registered for the wallet path, so the load fails and both figures fall
        // back to "--".
        Activity w = Robolectric.buildActivity(wode_qianbao.class).setup().get();
        Backend.idleUntil(() -> text(w, R.id.tv_money1).equals("--"));
        assertEquals("--", text(w, R.id.tv_money1));
        MeTabViews.started(w);
        MeTabViews.find(w, "提现").performClick();
        MeTabViews.find(w, "支付密码").performClick();
        // Neither click started anything.
        assertTrue(MeTabViews.started(w).isEmpty());
    }

    /** Coupons of status 1 show under 未使用, used/expired (2, 3) under 历史优惠券, each once. */
    @Test
    public void couponsSplitByStatus() throws Exception {
        // One coupon per status value: 1 for unused, 2 for used, 3 for expired.
        backend.answer("api-ps/coupon/getCouponForUser", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"goods\":[],\"coupons\":["
                + "{\"couponStatus\":\"1\",\"couponName\":\"Ten off\",\"couponAmount\":\"10\",\"couponType\":\"1\",\"conditions\":\"7\"},"
                + "{\"couponStatus\":\"2\",\"couponName\":\"Used one\",\"couponAmount\":\"5\",\"couponType\":\"1\",\"conditions\":\"7\"},"
                + "{\"couponStatus\":\"3\",\"couponName\":\"Expired one\",\"couponAmount\":\"5\",\"couponType\":\"1\",\"conditions\":\"7\"}]}}");
        Activity c = Robolectric.buildActivity(wodeyouhuiquan.class).setup().get();
        Backend.idleUntil(() -> count(c, "Ten off") > 0 && count(c, "Used one") > 0);
        // count searches the whole window, so a coupon drawn under both lists would count 2 and
        // fail the "each once" rule.
        assertEquals(1, count(c, "Ten off"));
        assertEquals(1, count(c, "Used one"));
        String req = backend.requests("/api-ps/coupon/getCouponForUser").get(0);
        // The first page is asked for with the logged-in id as userId.
        assertTrue(req, req.startsWith("POST") && req.contains("userId=42") && req.contains("page=1"));
    }

    /**
     * Counts every TextView in the window whose whole text equals the given text; partial matches
     * do not count.
     */
    static int count(Activity a, String text) {
        int n = 0;
        for (View v : MeTabViews.all(a.getWindow().getDecorView())) {
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) n++;
        }
        return n;
    }
}
