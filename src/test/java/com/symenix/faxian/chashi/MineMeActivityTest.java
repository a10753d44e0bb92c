/*
 * Robolectric tests for MineMeActivity, another user's tea profile, opened with an int NomuserId
 * extra. Each test registers answers for the profile and follow endpoints, builds the activity,
 * waits until the answer reaches the views, then checks texts, the follow button against the
 * followed block, the follow request parameters and the fans intent. The attention field of the
 * profile answer decides which of the two follow views shows first. The last two tests cover a
 * missing user id and pages closed before their answers arrive. They wait on the page's log tag
 * and on a toast to know that a late answer was handled.
 */
package com.symenix.faxian.chashi;

import static com.symenix.CollectTabTest.click;
import static com.symenix.CollectTabTest.sent;
import static com.symenix.CollectTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorrolix.zhubao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import start.StartApp;
import testsupport.Backend;

/** Another user's tea profile (MineMeActivity): posts, follow, fans list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MineMeActivityTest {
    @Rule public Backend backend = new Backend();

    @Test
    public void profileShowsPostsAndFollowOpensFans() throws Exception {
        // The login id 42 is expected to appear as MyuserId in the profile request and as fansId
        // in the follow request.
        StartApp.storeLogin("42", "TK");
        // attention 2 starts the page with the follow button; in the mutual-follow test, attention
        // 0 starts it as already followed.
        backend.answer("external/findByBaskMarketMe", "{\"ret\":200,\"data\":{\"userId\":7,\"nickName\":\"茶人甲\","
                + "\"mainMun\":3,\"byFansMun\":5,\"likes\":9,\"attention\":2,\"total\":1,\"CircleDynamic\":["
                + "{\"id\":100,\"userId\":7,\"types\":0,\"headlines\":\"岩茶一泡\",\"nickName\":\"茶人甲\",\"like\":2}]}}");
        backend.answer("api-v/BaskMarket/followOrUnfollowALL", "{\"ret\":200}");
        MineMeActivity screen = Robolectric.buildActivity(MineMeActivity.class,
                new Intent().putExtra("NomuserId", 7)).setup().get();
        View root = screen.getWindow().getDecorView();
        Backend.idleUntil(() -> text(root, "岩茶一泡") != null);
        assertNotNull(text(root, "岩茶一泡"));
        assertEquals("茶人甲", ((TextView) screen.findViewById(R.id.username)).getText().toString());
        // byFansMun 5 is the figure shown in fensi_num.
        assertEquals("5", ((TextView) screen.findViewById(R.id.fensi_num)).getText().toString());
        String load = backend.requests("/external/findByBaskMarketMe").get(0);
        assertTrue(load, load.contains("userId=7") && load.contains("MyuserId=42"));

        click(screen.findViewById(R.id.btn_guanzhu));
        // A successful follow shows the followed block and hides the follow button.
        Backend.idleUntil(() -> screen.findViewById(R.id.linear_yiguanzhu).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.btn_guanzhu).getVisibility());
        String follow = backend.requests("/api-v/BaskMarket/followOrUnfollowALL").get(0);
        // Following sends followType=0, where unfollowing sends 1.
        assertTrue(follow, follow.contains("fansId=42") && follow.contains("mainId=7") && follow.contains("followType=0"));

        click(screen.findViewById(R.id.linear_fensi));
        Intent fans = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyFensiActivity.class.getName(), fans.getComponent().getClassName());
        // The fans screen receives the profile's user id as the int extra myUserid.
        assertEquals(7, fans.getIntExtra("myUserid", 0));
    }

    @Test
    public void unknownUserClosesWithoutLoading() throws Exception {
        // No NomuserId extra is given, so the page is expected to finish without sending the
        // profile request.
        MineMeActivity screen = Robolectric.buildActivity(MineMeActivity.class, new Intent()).setup().get();
        Backend.idleUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(0, sent(backend, "/external/findByBaskMarketMe"));
    }

    /** A user who follows the viewer back (attention 0) shows as followed; tapping 已关注 asks, and 确定 unfollows. */
    @Test
    public void mutualFollowShowsFollowedAndUnfollowsAfterConfirm() throws Exception {
        StartApp.storeLogin("42", "TK");
        // attention 0 and an empty CircleDynamic list: only the header and follow state matter
        // here.
        backend.answer("external/findByBaskMarketMe", "{\"ret\":200,\"data\":{\"userId\":7,\"nickName\":\"茶人甲\","
                + "\"attention\":0,\"total\":0,\"CircleDynamic\":[]}}");
        backend.answer("api-v/BaskMarket/followOrUnfollowALL", "{\"ret\":200}");
        MineMeActivity screen = Robolectric.buildActivity(MineMeActivity.class,
                new Intent().putExtra("NomuserId", 7)).setup().get();
        Backend.idleUntil(() -> "茶人甲".equals(((TextView) screen.findViewById(R.id.username)).getText().toString()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_yiguanzhu).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_guanzhu).getVisibility());

        // Tapping the followed block opens a confirmation dialog instead of unfollowing at once;
        // tv_delete is its confirm button.
        click(screen.findViewById(R.id.linear_yiguanzhu));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask != null && ask.isShowing());
        click(ask.findViewById(R.id.tv_delete));
        // Waits until exactly one follow request has gone out.
        Backend.idleUntil(() -> sent(backend, "/api-v/BaskMarket/followOrUnfollowALL") == 1);
        String unfollow = backend.requests("/api-v/BaskMarket/followOrUnfollowALL").get(0);
        assertTrue(unfollow, unfollow.contains("mainId=7") && unfollow.contains("followType=1"));
    }

    /** Closing the profile before its answer, or right after tapping 关注, and the answer comes late: nothing throws. */
    @Test
    public void answersAfterThePageClosedDoNotThrow() throws Exception {
        StartApp.storeLogin("42", "TK");
        backend.answer("external/findByBaskMarketMe", "{\"ret\":200,\"data\":{\"userId\":7,\"nickName\":\"茶人甲\","
                + "\"attention\":2,\"total\":0,\"CircleDynamic\":[]}}");
        backend.answer("api-v/BaskMarket/followOrUnfollowALL", "{\"ret\":200}");
        Intent user7 = new Intent().putExtra("NomuserId", 7);
        // The first page is created and destroyed at once, before the main looper can deliver its
        // profile answer.
        Robolectric.buildActivity(MineMeActivity.class, user7).create().destroy();
        // the page logs every profile answer it gets, the late one too
        Backend.idleUntil(() -> ShadowLog.getLogsForTag("MineMeActivity").stream().anyMatch(l -> l.msg.startsWith("获取他人页面信息")));

        // A second, fully set-up page for the same user is used to test the follow answer arriving
        // late.
        ActivityController<MineMeActivity> page = Robolectric.buildActivity(MineMeActivity.class, user7).setup();
        Backend.idleUntil(() -> "茶人甲".equals(((TextView) page.get().findViewById(R.id.username)).getText().toString()));
        // performClick returns true only when a click listener is attached.
        assertTrue(page.get().findViewById(R.id.btn_guanzhu).performClick());
        // The page is destroyed right after the tap, before the follow answer is handled.
        page.pause().stop().destroy();
        // The "关注成功" toast shows that the late answer was processed after the page closed; the
        // test passes if nothing threw.
        Backend.idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
    }
}
