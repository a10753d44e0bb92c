/*
 * Exercises the profile screen and its nickname, signature and region editors against canned
 * Backend answers. @Before logs in user 42 and answers users/current, updateSelective and
 * refresh_token. Each test opens the profile and waits until it shows the users/current nickname.
 * It then opens an editor from a row and checks both the requests sent and the profile text
 * afterwards. updateSelective is expected to carry the whole profile, so its recorded bodies show
 * which earlier edits were kept.
 */
package com.symenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.linxz.addresspicker.model.AddressListBean;
import com.news.AddressPickeSelectActivity;
import com.news.MeTabViews;
import com.news.updata_signature;
import com.obtanix.update_nickname;
import com.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import start.StartApp;
import testsupport.Backend;

/** Edit my profile (MineInfoAcitivity -> nickname, signature, region) and what it sends. */
@RunWith(RobolectricTestRunner.class)
public class MineInfoTest {
    @Rule public Backend backend = new Backend();

    @Before
    public void login() throws Exception {
        StartApp.storeLogin("42", "TK");
        // sex 1 shows as "女", the empty signature as its placeholder, and homeAddress Hangzhou as
        // the city.
        backend.answer("api-m/users/current", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"nickName\":\"Alice\",\"headImgUrl\":\"\","
                + "\"sex\":1,\"signature\":\"\",\"birthday\":\"\",\"homeAddress\":\"Hangzhou\"}}");
        backend.answer("api-m/multiuser-anon/updateSelective", "{\"ret\":200,\"msg\":\"ok\"}");
        // The refreshed access token NEW is what the nickname test later reads back as token.
        backend.answer("sys/refresh_token", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"access_token\":\"NEW\"}}");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opened screens, destroyed after each test so their EventBus subscriptions don't reach the next test. */
    final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        // Each controller is paused, stopped and destroyed in turn.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // The controller is kept, not just the activity, so close can drive its lifecycle.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    Activity profile() throws InterruptedException {
        Activity a = open(MineInfoAcitivity.class, new Intent());
        // Blocks until users/current has filled in the nickname, so later checks start from loaded
        // data.
        Backend.idleUntil(() -> text(a, R.id.nickname).equals("Alice"));
        return a;
    }

    /**
     * Recorded updateSelective requests, in the order they were sent.
     */
    List<String> updates() {
        return MeTabViews.requests(backend, "/api-m/multiuser-anon/updateSelective");
    }

    /** The profile shows users/current; a new nickname is sent, shown on the profile, saved, and the token refreshed. */
    @Test
    public void nicknameIsSentAndShown() throws Exception {
        Activity a = profile();
        assertEquals("女", text(a, R.id.tvsex));
        assertEquals("请设置个性签名", text(a, R.id.tv_signature));
        assertEquals("Hangzhou", text(a, R.id.tvcity));

        a.findViewById(R.id.liner_updatanackname).performClick();
        Intent next = MeTabViews.startedFor(a, update_nickname.class);
        assertNotNull(next);
        // updateNickName gets an answer only in this test. nicknameBlankOrFailed registers none,
        // which is how its update fails.
        backend.answer("api-m/multiuser-anon/updateNickName", "{\"ret\":200,\"msg\":\"ok\"}");
        Activity n = open(update_nickname.class, next);
        ((EditText) n.findViewById(R.id.nickname)).setText("Tom");
        // The submit control is found by its text.
        MeTabViews.find(n, "提交").performClick();
        // Submitting leads to a closed editor, a sent updateSelective and the new name on the
        // profile, so the wait covers all three.
        Backend.idleUntil(() -> n.isFinishing() && !updates().isEmpty() && text(a, R.id.nickname).equals("Tom"));

        String req = backend.requests("/api-m/multiuser-anon/updateNickName").get(0);
        // The body is JSON with the new nickname and the user id as a string.
        assertTrue(req, req.startsWith("POST") && req.contains("\"nickName\":\"Tom\"") && req.contains("\"id\":\"42\""));
        assertTrue(n.isFinishing());
        assertEquals("Tom", text(a, R.id.nickname));
        String upd = updates().get(0);
        // updateSelective carries the other loaded fields as they came: homeAddress Hangzhou, and
        // sex 1 as a number.
        assertTrue(upd, upd.contains("\"id\":\"42\"") && upd.contains("\"homeAddress\":\"Hangzhou\"") && upd.contains("\"sex\":1"));
        // The name reaches AppPreferences under user_name_u after the other steps, so it gets its
        // own wait. By then token must hold NEW from refresh_token.
        Backend.idleUntil(() -> "Tom".equals(AppPreferences.getParam(a, "user_name_u", "")));
        assertEquals("NEW", SPUtils.get(a, "token", ""));
        assertEquals("Tom", AppPreferences.getParam(a, "user_name_u", ""));
    }

    /** A blank nickname sends nothing; a failed updateNickName keeps the editor open and the old name. */
    @Test
    public void nicknameBlankOrFailed() throws Exception {
        Activity a = profile();
        Activity n = open(update_nickname.class, new Intent());
        // With the field empty, submit sends nothing; this is checked after a short settle.
        MeTabViews.find(n, "提交").performClick();
        MeTabViews.settle(200);
        assertTrue(backend.requests("/api-m/multiuser-anon/updateNickName").isEmpty());

        ((EditText) n.findViewById(R.id.nickname)).setText("Tom");
        MeTabViews.find(n, "提交").performClick();
        Backend.idleUntil(() -> !MeTabViews.requests(backend, "/api-m/multiuser-anon/updateNickName").isEmpty());
        // Settles after the failing request is recorded, so the failure has been handled before
        // the checks.
        MeTabViews.settle(300);
        assertFalse(n.isFinishing());
        assertEquals("Alice", text(a, R.id.nickname));
        // A failed nickname change sends no updateSelective.
        assertTrue(updates().isEmpty());
    }

    /** A new signature and a picked region show on the profile and go out in updateSelective. */
    @Test
    public void signatureAndRegionAreSent() throws Exception {
        Activity a = profile();
        a.findViewById(R.id.liner_signature).performClick();
        Intent next = MeTabViews.startedFor(a, updata_signature.class);
        Activity s = open(updata_signature.class, next);
        ((EditText) s.findViewById(R.id.nickname)).setText("Green tea");
        // Called before each guarded click in this test.
        MeTabViews.allowClicks();
        s.findViewById(R.id.btn_tijiao).performClick();
        // The signature editor finishes at once on submit, and the update is sent afterwards, so
        // the test waits for it.
        assertTrue(s.isFinishing());
        Backend.idleUntil(() -> updates().size() == 1);
        assertEquals("Green tea", text(a, R.id.tv_signature));
        assertTrue(updates().get(0), updates().get(0).contains("\"signature\":\"Green tea\""));

        MeTabViews.allowClicks();
        a.findViewById(R.id.liner_city).performClick();
        // The region row starts AddressPickeSelectActivity for a result rather than with a plain
        // start.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AddressPickeSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The four names are joined without separators in province, city, country, street order,
        // giving "浙江杭州西湖区龙井".
        Intent result = new Intent().putExtra("province", place("浙江")).putExtra("city", place("杭州"))
                .putExtra("country", place("西湖区")).putExtra("street", place("龙井"));
        // The result is handled synchronously, so tvcity is checked straight afterwards.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, result);
        assertEquals("浙江杭州西湖区龙井", text(a, R.id.tvcity));
        Backend.idleUntil(() -> updates().size() == 2);
        String upd = updates().get(1);
        // The second update still holds the signature from the first, so the profile keeps earlier
        // edits.
        assertTrue(upd, upd.contains("\"homeAddress\":\"浙江杭州西湖区龙井\"") && upd.contains("\"signature\":\"Green tea\""));
    }

    /**
     * Only the name is set, which is all the join needs.
     */
    static AddressListBean place(String name) {
        AddressListBean b = new AddressListBean();
        b.setName(name);
        return b;
    }
}
