/*
 * Robolectric tests for the account tab of the symenix activity, the message centre with its
 * notice list, and the bargain list, each run against canned server answers held by the Backend
 * rule. Each test registers answers by endpoint path, builds the activity, waits with
 * Backend.idleUntil until the screen reflects them, then checks view texts, the recorded request
 * lines and the intents started by row clicks. The login stored before every test supplies the
 * user id 42 that the request checks look for. meTab opens the host activity straight onto the tab
 * through its jump_ac extra.
 */
package com.symenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorrolix.zhubao.R;
import com.news.MeTabViews;
import com.news.order_details;
import com.news.order_list;
import com.obtanix.wode_kanjia;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import start.StartApp;
import testsupport.Backend;

/** The Me tab overview and its rows, and the message centre -> official notices. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * JUnit creates a new instance of this class for each test method, so this rule field is
     * created anew for every test.
     */
    @Rule public Backend backend = new Backend();

    /**
     * Runs before every test, so each activity is built with a stored login.
     */
    @Before
    public void login() throws Exception {
        StartApp.storeLogin("42", "TK");
        // Called before every test and again in the first test before its third row click.
        MeTabViews.allowClicks();
    }

    /**
     * setup() takes the activity through create, start, resume and visible. The tests rely on the
     * "我的" value of jump_ac to land on the account tab.
     */
    static Activity meTab() {
        return Robolectric.buildActivity(symenix.class, new Intent().putExtra("jump_ac", "我的")).setup().get();
    }

    /**
     * The cast throws ClassCastException if the id belongs to a view that is not a TextView, and
     * findViewById returns null when the id is absent from the layout.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Tab 5 shows name, points, balance, coupons and the latest parcel; its rows open orders, parcel and settings. */
    @Test
    public void overviewShowsAccountAndOpensRows() throws Exception {
        // The answers are registered before the activity is built, because the tab requests them
        // on its own once it opens, with no click.
        backend.answer("api-m/users/current", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"nickName\":\"Alice\",\"headImgUrl\":\"\"}}");
        backend.answer("api-m/multiUserMember/selectByUserId", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"memberType\":\"2\","
                + "\"totalIntegral\":\"88\",\"balance\":\"12.5\",\"couponNum\":\"3\",\"talentNum\":\"4\",\"distributions\":\"1\"}}");
        backend.answer("api-or/order/queryUserNewExpressInfo", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"payNum\":\"1\",\"shipNum\":\"0\","
                + "\"receiptNum\":\"2\",\"evaluateNum\":\"0\",\"orderId\":\"7\",\"shipSn\":\"SF1\","
                + "\"expressInfo\":{\"orderStatus\":2,\"shipTime\":\"2024-01-02\",\"content\":\"Arrived in Hangzhou\"}}}");
        Activity a = meTab();
        // The three texts come from three separate requests that can complete in any order, so the
        // wait covers all of them before anything is asserted.
        Backend.idleUntil(() -> text(a, R.id.mjifen).equals("积分 88") && text(a, R.id.tvnickname).equals("Alice")
                && text(a, R.id.newuliu_content).contains("Hangzhou"));
        assertEquals("Alice", text(a, R.id.tvnickname));
        assertEquals("积分 88", text(a, R.id.mjifen));
        assertEquals("12.5", text(a, R.id.tvbalance));
        assertEquals("3", text(a, R.id.tvcouponNum));
        // orderStatus 2 in the parcel answer is expected to show as "已发货".
        assertEquals("已发货", text(a, R.id.newuliustaute));
        // The parcel query carries the stored login id as userId.
        assertTrue(backend.requests("/api-or/order/queryUserNewExpressInfo").get(0).contains("userId=42"));
        MeTabViews.started(a);

        a.findViewById(R.id.liner_daishouhuo).performClick();
        Intent orders = MeTabViews.startedFor(a, order_list.class);
        assertNotNull(orders);
        // The row passes its position as the string extra "3" under the key default_postion.
        assertEquals("3", orders.getStringExtra("default_postion"));

        a.findViewById(R.id.liner_newwuliu_detail).performClick();
        Intent parcel = MeTabViews.startedFor(a, order_details.class);
        // orderId "7" and shipSn "SF1" from the parcel answer travel as the orderid and shipsn
        // extras.
        assertEquals("7", parcel.getStringExtra("orderid"));
        assertEquals("SF1", parcel.getStringExtra("shipsn"));

        MeTabViews.allowClicks();
        a.findViewById(R.id.real_mmsets).performClick();
        // memberType "2" from the member answer reaches the settings screen as the menmberType
        // extra.
        assertEquals("2", MeTabViews.startedFor(a, mmsettingActivity.class).getStringExtra("menmberType"));
    }

    /** A ret other than 200 leaves the member figures as they were. */
    @Test
    public void failedMemberAnswerChangesNothing() throws Exception {
        // data still carries a totalIntegral of 88, so the figure would appear if the screen
        // ignored ret 500.
        backend.answer("api-m/multiUserMember/selectByUserId", "{\"ret\":500,\"msg\":\"err\",\"data\":{\"totalIntegral\":\"88\"}}");
        Activity a = meTab();
        // The test first waits until the member request has been sent, then lets more time pass so
        // the answer is handled before absence is checked.
        Backend.idleUntil(() -> !MeTabViews.requests(backend, "/api-m/multiUserMember/selectByUserId").isEmpty());
        MeTabViews.settle(300);
        assertTrue(!text(a, R.id.mjifen).contains("88"));
    }

    /** Message centre -> 通知 -> NoticeActivity lists the notices of api-ps/publicNotice/selectBySelective. */
    @Test
    public void messagesOpenNoticeList() throws Exception {
        // The message centre is built on its own, without going through the tab.
        Activity m = Robolectric.buildActivity(HomeMessageActivity.class).setup().get();
        MeTabViews.started(m);
        m.findViewById(R.id.real_notic).performClick();
        Intent notice = MeTabViews.startedFor(m, NoticeActivity.class);
        assertNotNull(notice);

        // The notice answer is registered only after the click and before NoticeActivity is built
        // from the captured intent, since that activity sends the list request when it starts.
        backend.answer("api-ps/publicNotice/selectBySelective", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"cloudPersonalNoticeTitle\":\"Spring tea\",\"cloudPersonalNoticeDescription\":\"new\",\"cloudPersonalNoticeTime\":\"2024-03-01 10:00:00\"},"
                + "{\"cloudPersonalNoticeTitle\":\"Holiday\",\"cloudPersonalNoticeDescription\":\"closed\",\"cloudPersonalNoticeTime\":\"2024-04-01 10:00:00\"}]}}");
        Activity n = Robolectric.buildActivity(NoticeActivity.class, notice).setup().get();
        Backend.idleUntil(() -> MeTabViews.find(n, "Holiday") != null);
        assertNotNull(MeTabViews.find(n, "Spring tea"));
        // Only the date part of the second notice's time is searched for.
        assertNotNull(MeTabViews.find(n, "2024-04-01"));
        String req = backend.requests("/api-ps/publicNotice/selectBySelective").get(0);
        // The notice list is fetched with GET, and status=1 and pageNumber=1 must appear in the
        // recorded line; req is passed as the failure message.
        assertTrue(req, req.startsWith("GET") && req.contains("status=1") && req.contains("pageNumber=1"));
    }

    /** Me -> 我的砍价: a failed list request ends the refresh spinner. */
    @Test
    public void failedBargainListEndsTheSpinner() throws Exception {
        // No answer is registered for the bargain list, which this test treats as the failed
        // request.
        Activity a = meTab();
        MeTabViews.started(a);
        a.findViewById(R.id.liner_wodekanjia).performClick();
        Intent open = MeTabViews.startedFor(a, wode_kanjia.class);
        assertNotNull(open);
        Activity k = Robolectric.buildActivity(wode_kanjia.class, open).setup().get();
        Backend.idleUntil(() -> !MeTabViews.requests(backend, "/api-p/bargain/selectListBargain").isEmpty());
        MeTabViews.settle(1000);
        // After the failure, no "正在刷新" text may remain on the bargain screen.
        assertNull(MeTabViews.find(k, "正在刷新"));
    }

    /** The notice list closed before its answer comes: the late answer is dropped, the app goes on. */
    @Test
    public void noticeListClosedBeforeItsAnswerComes() throws Exception {
        backend.answer("api-ps/publicNotice/selectBySelective", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"cloudPersonalNoticeTitle\":\"Spring tea\",\"cloudPersonalNoticeTime\":\"2024-03-01 10:00:00\"}]}}");
        // The answer is registered, but the page is closed and destroyed before idleUntil lets it
        // be delivered.
        ActivityController<NoticeActivity> c = Robolectric.buildActivity(NoticeActivity.class).setup();
        c.get().findViewById(R.id.close).performClick();
        c.pause().stop().destroy();
        Backend.idleUntil(() -> !MeTabViews.requests(backend, "/api-ps/publicNotice/selectBySelective").isEmpty());
        MeTabViews.settle(500);
        // The test passes if the late answer is dropped without throwing and the page stays
        // finishing.
        assertTrue(c.get().isFinishing());
    }
}
