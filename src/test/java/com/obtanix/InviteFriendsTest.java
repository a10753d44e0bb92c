/*
 * Checks the yaoqing_haoyou invite screen and the show_huodong_guize rules page against JSON
 * answers served by the Backend rule. Each test registers its answers per endpoint path before
 * building the activity, because setup already sends the requests. It then waits with
 * Backend.idleUntil until the views show the data, and inspects the logged requests for their
 * method and parameters. The stored login of user 42 from the @Before method is where the userId
 * in the requests comes from.
 */
package com.obtanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorrolix.zhubao.R;
import com.news.MeTabViews;
import com.news.common_share;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;
import testsupport.Backend;

/** Invite friends (ranking, my invitations, rebate total, share) and the rules page. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest {
    /**
     * JUnit makes a new test instance for each test method, so every test starts with a fresh rule
     * and its own answers and request log.
     */
    @Rule public Backend backend = new Backend();

    @Before
    public void login() throws Exception {
        // Runs before any activity is built, so the screen reads user "42" and token "TK" on
        // start; the selectMyInvitation check later expects userId=42 from here.
        StartApp.storeLogin("42", "TK");
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
     * is absent from the layout.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen shows the ranking, my invitees and the rebate total; 邀请好友 opens the share sheet with the share data. */
    @Test
    public void invitePageShowsRankingInviteesAndShares() throws Exception {
        // Two ranking rows. The second row's name is used in the wait condition, and the first
        // row's amount 99 is later expected as the label "返利金额: 99".
        backend.answer("api-or/firstOrder/selectRankingList", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"nickName\":\"Top one\",\"sumRebateAmount\":\"99\",\"headImgUrl\":\"\"},"
                + "{\"nickName\":\"Second\",\"sumRebateAmount\":\"50\",\"headImgUrl\":\"\"}]}}");
        backend.answer("api-m/multiuser-anon/selectMyInvitation", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"nickName\":\"My friend\",\"headImgUrl\":\"\"}]}}");
        backend.answer("api-or/firstOrder/selectMyMoney", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"sumRebateAmount\":\"12.5\"}}");
        backend.answer("api-p/share/sharefriends", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"shareUrl\":\"s.example/i/42\","
                + "\"title\":\"Join me\",\"content\":\"Tea\",\"goodsUrl\":\"\"}}");
        Activity a = Robolectric.buildActivity(yaoqing_haoyou.class).setup().get();
        // The three answers arrive independently, so the wait covers all of them: the last ranking
        // row, the invitee row and the rebate total.
        Backend.idleUntil(() -> MeTabViews.find(a, "Second") != null && MeTabViews.find(a, "My friend") != null
                && text(a, R.id.my_total_fanli).contains("12.5"));
        // The total is the fixed prefix "返利(可提现): ¥" followed by sumRebateAmount as sent, so
        // "12.5" appears as "12.5".
        assertEquals("返利(可提现): ¥12.5", text(a, R.id.my_total_fanli));
        assertNotNull(MeTabViews.find(a, "返利金额: 99"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.yq_jilu).getVisibility());
        String rank = backend.requests("/api-or/firstOrder/selectRankingList").get(0);
        // The ranking is requested by POST for page 1 with 50 rows; the logged request is the
        // assertion message, so it is printed if the check fails.
        assertTrue(rank, rank.startsWith("POST") && rank.contains("pageNum=1") && rank.contains("pageSize=50"));
        assertTrue(backend.requests("/api-m/multiuser-anon/selectMyInvitation").get(0).contains("userId=42"));

        MeTabViews.started(a);
        MeTabViews.find(a, "邀请好友").performClick();
        Backend.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent share = MeTabViews.startedFor(a, common_share.class);
        assertNotNull(share);
        assertEquals("http://s.example/i/42", share.getStringExtra("share_url"));
        assertEquals("Join me", share.getStringExtra("share_title"));

        MeTabViews.find(a, "活动规则").performClick();
        // The rules link starts show_huodong_guize directly, without any request being checked
        // first.
        assertNotNull(MeTabViews.startedFor(a, show_huodong_guize.class));
    }

    /** No invitees hides the invitation records; a failed rebate answer leaves the total blank. */
    @Test
    public void noInviteesAndNoRebate() throws Exception {
        // Only the invitation list is answered, with an empty list. The rebate request has no
        // registered answer, and this is the case the test treats as a failed rebate answer.
        backend.answer("api-m/multiuser-anon/selectMyInvitation", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"list\":[]}}");
        Activity a = Robolectric.buildActivity(yaoqing_haoyou.class).setup().get();
        // The wait ends as soon as the rebate request has been sent, which can happen before its
        // handling is done; the settle call that follows gives that handling time before the
        // assertions.
        Backend.idleUntil(() -> a.findViewById(R.id.yq_jilu).getVisibility() == View.GONE
                && !MeTabViews.requests(backend, "/api-or/firstOrder/selectMyMoney").isEmpty());
        MeTabViews.settle(300);
        assertEquals(View.GONE, a.findViewById(R.id.yq_jilu).getVisibility());
        assertEquals("", text(a, R.id.my_total_fanli));
        // Not even the bare label text is present, so an unanswered total shows no prefix at all.
        assertNull(MeTabViews.find(a, "返利(可提现)"));
    }

    /** A ranking answer without data (nobody ranked yet) leaves the ranking empty; the screen stays and shows my invitees. */
    @Test
    public void rankingWithoutData() throws Exception {
        // A 200 answer that has no data field at all, as opposed to an empty list.
        backend.answer("api-or/firstOrder/selectRankingList", "{\"ret\":200,\"msg\":\"ok\"}");
        backend.answer("api-m/multiuser-anon/selectMyInvitation", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"nickName\":\"My friend\",\"headImgUrl\":\"\"}]}}");
        Activity a = Robolectric.buildActivity(yaoqing_haoyou.class).setup().get();
        Backend.idleUntil(() -> MeTabViews.find(a, "My friend") != null
                && !MeTabViews.requests(backend, "/api-or/firstOrder/selectRankingList").isEmpty());
        MeTabViews.settle(300);
        // The missing data must not close the screen, and the invitee list must still render from
        // its own answer.
        assertFalse(a.isFinishing());
        assertNotNull(MeTabViews.find(a, "My friend"));
    }

    /** The rules page lists the rule rows of api-ps/inviteRule/selectAll. */
    @Test
    public void rulesPageListsRules() throws Exception {
        // Here data is a bare array instead of an object holding a list; each element's
        // cloudPersonalInviteRuleDesc becomes one row.
        backend.answer("api-ps/inviteRule/selectAll", "{\"ret\":200,\"msg\":\"ok\",\"data\":["
                + "{\"cloudPersonalInviteRuleDesc\":\"Invite one friend\"},{\"cloudPersonalInviteRuleDesc\":\"Get 5 percent\"}]}");
        Activity r = Robolectric.buildActivity(show_huodong_guize.class).setup().get();
        Backend.idleUntil(() -> MeTabViews.find(r, "Get 5 percent") != null);
        assertNotNull(MeTabViews.find(r, "Invite one friend"));
        // Unlike the ranking, which is sent as POST, the rules are fetched with GET.
        assertTrue(backend.requests("/api-ps/inviteRule/selectAll").get(0).startsWith("GET"));
    }
}
