/*
 * Robolectric tests of a live room opened as zhibo_page from a one-room list. They work on its
 * chat fragment, which sits inside zhibo_play_video, and on the pages it starts: recharge, fan
 * level and room reviews. Backend answers room info and the IM user sign by path, so every room id
 * gets the same room body; room ids are checked only in outgoing request parameters. The Tencent
 * IM singleton V2TIMManager is shared across the process. Tests log in other users to seed or read
 * group history, and each test logs out afterwards.
 */
package com.news.zhibo_details;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.news.zhibo_details.liwu_detial.JindouPayActivity;
import com.news.zhibo_details.liwu_detial.LivePayActivity;
import com.news.zhibo_details.liwu_detial.YindouPayActivity;
import com.obtanix.wode_fensi;
import com.obtanix.zhibojian_pinglun;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;
import testsupport.Backend;

/** A live room: its group chat, likes, follow, gift panel to recharge, fan level. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    /**
     * Backend serves each path's stubbed body and records requests; other tests add their own
     * answers on top of the two set in setUp.
     */
    @Rule public Backend backend = new Backend();

    /**
     * Room answer used for every room: anchor 55, not followed (followState 0) and 12 likes, the
     * figures the like and follow test expects.
     */
    static final String ROOM = "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"id\":7,\"roomName\":\"茶山直播\",\"currentAnchorId\":\"55\","
            + "\"followState\":0,\"fabulousNum\":\"12\",\"watchNumber\":\"3\",\"liveState\":\"2\",\"palyUrL\":\"rtmp://x/live\",\"isRobot\":0}}";

    /**
     * Every room open asks for room info and an IM user sign, so both are stubbed before each
     * test.
     */
    @Before
    public void setUp() throws Exception {
        backend.answer("api-v/liveBroadcastRoom/selectRoomInfoByUserId", ROOM)
               .answer("api-m/multiuser-anon/getUserSign", "{\"ret\":200,\"msg\":\"SIG\"}");
    }

    /**
     * V2TIMManager is a process-wide singleton, so logging out here keeps one test's IM user from
     * carrying into the next test's room.
     */
    @After
    public void imLogout() {
        V2TIMManager.getInstance().logout(null);
    }

    /** A room card opens zhibo_page with the room list and the position (as FollowLiveAdapter and others do). */
    static zhibo_page openRoom(String roomId) throws Exception {
        zhibo_list_bean.DataBean.ListBean room = new zhibo_list_bean.DataBean.ListBean();
        room.setId(roomId);
        ArrayList<zhibo_list_bean.DataBean.ListBean> rooms = new ArrayList<>();
        rooms.add(room);
        Intent intent = new Intent().putExtra("data_bean", rooms).putExtra("position", 0);
        zhibo_page page = Robolectric.buildActivity(zhibo_page.class, intent).setup().get();
        Backend.idleUntil(() -> chatPage(page) != null && chatPage(page).getView() != null);
        return page;
    }

    /** The room's interaction page (tab "聊天室" of zhibo_play_video). */
    static activity_viewpage1_fragment chatPage(zhibo_page page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof zhibo_play_video && f.isAdded()) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof activity_viewpage1_fragment) return (activity_viewpage1_fragment) c;
                }
            }
        }
        return null;
    }

    /**
     * Wraps IOException unchecked so the count can be used inside wait conditions.
     */
    int count(String path) {
        try {
            return backend.requests(path).size();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void chatShowsTheRoomHistoryAndMyMessage() throws Exception {
        // Another viewer said something in room 7 earlier.
        V2TIMManager im = V2TIMManager.getInstance();
        // User 9 posts a custom message to group 7 and logs out, leaving one history line for the
        // room user to load.
        im.login("9", "s", null);
        im.joinGroup("7", "", null);
        im.sendGroupCustomMessage("{\"userId\":\"9\",\"nickName\":\"老茶客\",\"messageType\":1,\"chatContent\":\"好茶\"}".getBytes(), "7", 1, null);
        im.logout(null);
        Backend.idleUntil(() -> true);

        // The login is stored before opening, so the room logs into IM as 42 using the stubbed
        // sign, which is asked for once.
        StartApp.storeLogin("42", "TK");
        zhibo_page page = openRoom("7");
        View root = chatPage(page).getView();
        RecyclerView list = root.findViewById(R.id.mm_recyclerview);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("茶山直播", text(root, R.id.roomnames));
        assertEquals("42", im.getLoginUser());
        assertEquals(1, backend.requests("/api-m/multiuser-anon/getUserSign").size());
        // The room's history holds one chat line; the welcome notice must not add a second row.
        assertEquals("the welcome notice is not a chat line", 1, list.getAdapter().getItemCount());

        // Tap the input, type, send.
        root.findViewById(R.id.edit_content).performClick();
        PopupWindow input = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText edit = input.getContentView().findViewById(R.id.edit_top);
        edit.setText("这茶多少钱");
        input.getContentView().findViewById(R.id.btn_topsend).performClick();
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("", edit.getText().toString());

        // It went to the room's group: a newcomer sees it in the history.
        List<String> seen = new ArrayList<>();
        // A new user 10 reads up to 20 history messages of group 7; finding the text with userId
        // 42 proves the message went to the room's group and not only to the local list.
        im.login("10", "s", null);
        im.joinGroup("7", "", null);
        V2TIMManager.getMessageManager().getGroupHistoryMessageList("7", 20, null,
                new com.tencent.imsdk.v2.V2TIMValueCallback<List<com.tencent.imsdk.v2.V2TIMMessage>>() {
                    @Override public void onSuccess(List<com.tencent.imsdk.v2.V2TIMMessage> msgs) {
                        for (com.tencent.imsdk.v2.V2TIMMessage m : msgs) seen.add(new String(m.getCustomElem().getData()));
                    }
                    @Override public void onError(int code, String desc) { }
                });
        Backend.idleUntil(() -> !seen.isEmpty());
        assertTrue(seen.toString(), seen.stream().anyMatch(s -> s.contains("\"chatContent\":\"这茶多少钱\"") && s.contains("\"userId\":\"42\"")));
    }

    @Test
    public void likeAndFollowTheAnchor() throws Exception {
        StartApp.storeLogin("42", "TK");
        backend.answer("api-v/BaskMarket/followOrUnfollowALL", "{\"ret\":200,\"msg\":\"ok\"}");
        zhibo_page page = openRoom("8");
        View root = chatPage(page).getView();
        Backend.idleUntil(() -> text(root, R.id.zan_nummm).equals("12"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.mmguanzhu).getVisibility());

        // The like count rises from 12 to 13 at once, before the server call, which then carries
        // roomId=8.
        root.findViewById(R.id.dianzanccc).performClick();
        assertEquals("13", text(root, R.id.zan_nummm));
        Backend.idleUntil(() -> count("/api-v/liveBroadcastRoom/updateByIdFabulous") == 1);
        assertTrue(backend.requests("/api-v/liveBroadcastRoom/updateByIdFabulous").get(0).contains("roomId=8"));

        // Following sends followType=0 with the anchor 55 as mainId and user 42 as fansId, then
        // hides the follow button.
        root.findViewById(R.id.mmguanzhu).performClick();
        Backend.idleUntil(() -> root.findViewById(R.id.mmguanzhu).getVisibility() == View.GONE);
        String follow = backend.requests("/api-v/BaskMarket/followOrUnfollowALL").get(0);
        assertTrue(follow, follow.contains("followType=0") && follow.contains("mainId=55") && follow.contains("fansId=42"));
        assertEquals(View.GONE, root.findViewById(R.id.mmguanzhu).getVisibility());
    }

    @Test
    public void giftPanelListsGiftsAndLeadsToRecharge() throws Exception {
        StartApp.storeLogin("42", "TK");
        backend.answer("api-v/liveRoomGift/findByListGift", "{\"ret\":200,\"data\":{\"list\":["
                + "{\"giftName\":\"鲜花\",\"beanMoney\":\"1\"},{\"giftName\":\"茶壶\",\"beanMoney\":\"9\"}]}}");
        zhibo_page page = openRoom("9");
        View root = chatPage(page).getView();
        root.findViewById(R.id.linear_gift).performClick();
        PopupWindow gifts = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewPager pages = gifts.getContentView().findViewById(R.id.mygiftVp);
        Backend.idleUntil(() -> pages.getAdapter() != null);
        // Worked: two gifts at eight a page give one page; a ninth gift would need a second.
        assertEquals("2 gifts fit on one page of 8", 1, pages.getAdapter().getCount());

        // yue_price leads from the gift panel to LivePayActivity.
        gifts.getContentView().findViewById(R.id.yue_price).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LivePayActivity.class.getName(), next.getComponent().getClassName());

        // LivePayActivity hosts its two pages through LocalActivityManager, which Robolectric cannot run:
        // its pages are opened as LivePayActivity starts them (extra "id" 1 and 2).
        JindouPayActivity gold = Robolectric.buildActivity(JindouPayActivity.class, new Intent().putExtra("id", 1)).setup().get();
        RecyclerView tiers = gold.findViewById(R.id.myrecycleview);
        // Both recharge pages list six tiers. The WeChat-pay tap has no assertion; it only has to
        // run without throwing.
        assertEquals("six gold-bean tiers", 6, tiers.getAdapter().getItemCount());
        gold.findViewById(R.id.linear_weixinpay).performClick();
        YindouPayActivity silver = Robolectric.buildActivity(YindouPayActivity.class, new Intent().putExtra("id", 2)).setup().get();
        assertEquals(6, ((RecyclerView) silver.findViewById(R.id.myrecycleview)).getAdapter().getItemCount());
    }

    /** On the gold-bean recharge page the user taps a tier; the page stays open. */
    @Test
    public void tappingARechargeTierKeepsThePageOpen() throws Exception {
        StartApp.storeLogin("42", "TK");
        JindouPayActivity gold = Robolectric.buildActivity(JindouPayActivity.class, new Intent().putExtra("id", 1)).setup().get();
        RecyclerView tiers = gold.findViewById(R.id.myrecycleview);
        Backend.idleUntil(() -> tiers.getChildCount() > 0);
        // The second tier is tapped once the list has laid out children; the page must stay open
        // with all six tiers.
        tiers.getChildAt(1).findViewById(R.id.select_layout).performClick();
        Backend.idleUntil(() -> true);
        assertFalse(gold.isFinishing());
        assertEquals(6, tiers.getAdapter().getItemCount());
    }

    @Test
    public void fanBadgeNeedsLoginAndShowsMyFanLevel() throws Exception {
        // No login is stored before this room opens, so tapping the fan badge starts nothing.
        zhibo_page guestPage = openRoom("11");
        chatPage(guestPage).getView().findViewById(R.id.wode_fensi).performClick();
        assertNull("a guest is asked to log in", shadowOf(guestPage).getNextStartedActivity());

        StartApp.storeLogin("42", "TK");
        zhibo_page page = openRoom("12");
        chatPage(page).getView().findViewById(R.id.wode_fensi).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(wode_fensi.class.getName(), next.getComponent().getClassName());
        // The room id goes to wode_fensi as "roomID".
        assertEquals("12", next.getStringExtra("roomID"));

        // Fan data: fansType 2, friendValue 30, signIron 5, one task, 4 unfinished today and 2
        // days in a row; the texts below are built from these.
        backend.answer("api-m/userFansLiveInfo/getUserFansByUserId", "{\"ret\":200,\"data\":{\"fansType\":2,\"friendValue\":30,\"signIron\":5,\"icon\":\"\"}}")
               .answer("api-m/task/getProgress", "{\"ret\":200,\"data\":{\"tasks\":[{\"taskType\":1}],\"toDayNoSuccess\":4,\"successDays\":2}}")
               .answer("external/fansProfitExplainSelectAllByPaging", "{\"ret\":200,\"data\":{\"list\":[{\"profitName\":\"专属徽章\",\"satrtType\":\"1\"}]}}");
        wode_fensi fans = Robolectric.buildActivity(wode_fensi.class, next).setup().get();
        RecyclerView profits = fans.findViewById(R.id.mm_recyclerview_mmccx1);
        Backend.idleUntil(() -> profits.getAdapter() != null && text(fans.getWindow().getDecorView(), R.id.no_no_ok).length() > 0);
        View root = fans.getWindow().getDecorView();
        assertEquals("铁粉权益", text(root, R.id.mcquanyi));
        // friendValue 30 and signIron 5 are set into this one line.
        assertEquals("总友值30，签收友值5", text(root, R.id.miaoshuinfo));
        assertEquals("已完成", text(root, R.id.time10));
        assertEquals("还有4个未完成", text(root, R.id.no_no_ok));
        assertEquals("已连续观看2天", text(root, R.id.yi_lianxu));
        assertNotNull(profits.getAdapter());
        List<String> level = backend.requests("/api-m/userFansLiveInfo/getUserFansByUserId");
        // The fan info request may repeat, so the last one recorded is checked for roomId=12.
        assertTrue(level.get(level.size() - 1).contains("roomId=12"));
    }

    /** The room's reviews (评论) open for a room without reviews: the answer has no list. */
    @Test
    public void reviewsOfARoomWithoutReviewsOpen() throws Exception {
        StartApp.storeLogin("42", "TK");
        zhibo_page page = openRoom("13");
        chatPage(page).getView().findViewById(R.id.zhibojian_pl).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(zhibojian_pinglun.class.getName(), next.getComponent().getClassName());

        // The answer has a total of 0 and no list; the page must open and stay open.
        backend.answer("external/liveBroadcastEvaluateSelectAllByPaging", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"total\":0}}");
        zhibojian_pinglun reviews = Robolectric.buildActivity(zhibojian_pinglun.class, next).setup().get();
        Backend.idleUntil(() -> count("/external/liveBroadcastEvaluateSelectAllByPaging") > 0);
        // Settling after the request lets the answer be handled before checking that the page did
        // not finish.
        com.news.MeTabViews.settle(300);
        assertFalse(reviews.isFinishing());
        String sent = backend.requests("/external/liveBroadcastEvaluateSelectAllByPaging").get(0);
        // The reviews are asked for with liveId "13" as a string and page 1.
        assertTrue(sent, sent.contains("\"liveId\":\"13\"") && sent.contains("\"page\":1"));
    }
}
