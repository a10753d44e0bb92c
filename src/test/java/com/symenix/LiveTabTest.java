/*
 * Tests of the live tab in the main activity against stubbed live-room endpoints. room() builds a
 * room JSON whose createId is "5" followed by its id, so a room's creator can be worked out; for
 * example room("8") has createId "58". Each test opens the tab through footer_3_linear, polls
 * until the wanted child page of LiveFragment has a view, and then checks list rows, request
 * bodies, card navigation, the unfollow confirmation and load-more paging. The ranking screen is
 * started on its own.
 */
package com.symenix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.news.MeTabViews;
import com.news.zhibo_details.zhibo_page;
import com.symenix.source_live.FollowFragment;
import com.symenix.source_live.SourceFragment;
import com.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.StartApp;
import testsupport.Backend;

/** The live tab lists followed and recommended rooms; a room card opens the room; the ranking list. */
@RunWith(RobolectricTestRunner.class)
public class LiveTabTest {
    @Rule public Backend backend = new Backend();

    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every room is live (liveState 2), followed (followState 1) and has watchNumber 8; only the
     * id, name and derived createId differ.
     */
    static String room(String id, String name) {
        return "{\"id\":\"" + id + "\",\"createId\":\"5" + id + "\",\"roomName\":\"" + name + "\",\"liveState\":\"2\",\"followState\":\"1\",\"watchNumber\":\"8\"}";
    }

    /**
     * Returns the page only once its view exists, so callers can poll it with idleUntil; otherwise
     * returns null. livePage does the same for any page type.
     */
    static FollowFragment followPage(symenix main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof LiveFragment) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (f instanceof FollowFragment && f.getView() != null) return (FollowFragment) f;
                }
            }
        }
        return null;
    }

    @Test
    public void followedRoomsAreListedAndACardOpensTheRoom() throws Exception {
        StartApp.storeLogin("42", "TK");
        // Two followed rooms out of a total of 2, so the page has them all and moves on to
        // recommendations, which must be asked for once.
        backend.answer("api-v/liveBroadcastRoom/getRoomListByUserId", "{\"ret\":200,\"data\":{\"total\":2,\"list\":[" + room("7", "茶山直播") + "," + room("8", "岩茶") + "]}}")
               .answer("api-v/liveBroadcastRoom/queryLiveRecommendList", "{\"ret\":200,\"data\":{\"total\":1,\"list\":[" + room("9", "白茶") + "]}}");
        org.robolectric.android.controller.ActivityController<symenix> controller = Robolectric.buildActivity(symenix.class).setup();
        symenix main = controller.get();
        main.findViewById(R.id.footer_3_linear).performClick();
        Backend.idleUntil(() -> followPage(main) != null);
        View page = followPage(main).getView();
        RecyclerView followed = page.findViewById(R.id.sorecRecycleview);
        // Waits for laid-out children as well as adapter rows, because getChildAt(1) below needs a
        // bound row.
        Backend.idleUntil(() -> followed.getAdapter().getItemCount() == 2 && followed.getChildCount() == 2);
        assertEquals(2, followed.getAdapter().getItemCount());
        String query = backend.requests("/api-v/liveBroadcastRoom/getRoomListByUserId").get(0);
        // The followed-room query uses the stored uid 42 as createId and starts at page 1.
        assertTrue(query, query.contains("\"createId\":\"42\"") && query.contains("\"page\":1"));
        // All followed rooms are held (2 of total 2): the recommendations follow.
        assertEquals(1, backend.requests("/api-v/liveBroadcastRoom/queryLiveRecommendList").size());

        // Tap the second room card (the overlay-permission prompt was already shown once).
        AppPreferences.setParam(app, "isShow", "1");
        while (shadowOf(app).getNextStartedActivity() != null) { }
        java.lang.reflect.Field last = com.util.ScreenUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L); // ScreenUtils.isFastClick takes one tap a second: no earlier tap
        followed.getChildAt(1).findViewById(R.id.layout_zhibujian).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(zhibo_page.class.getName(), next.getComponent().getClassName());
        // position is the tapped index 1, and data_bean carries the whole list, whose second room
        // has id 8.
        assertEquals(1, next.getIntExtra("position", -1));
        @SuppressWarnings("unchecked")
        List<zhibo_list_bean.DataBean.ListBean> rooms = (List<zhibo_list_bean.DataBean.ListBean>) next.getSerializableExtra("data_bean");
        assertEquals("8", rooms.get(1).getId());
        controller.pause().stop().destroy();
    }

    @Test
    public void rankingListShowsTheRankedRooms() throws Exception {
        backend.answer("external/selectRankinglist", "{\"ret\":200,\"data\":{\"total\":2,\"list\":[{\"id\":\"7\",\"roomName\":\"茶山直播\",\"liveState\":\"2\"},{\"id\":\"8\",\"roomName\":\"岩茶\",\"liveState\":\"1\"}]}}");
        LiveNumberoneActivity ranking = Robolectric.buildActivity(LiveNumberoneActivity.class).setup().get();
        RecyclerView list = ranking.findViewById(R.id.myrecycleview);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        String body = backend.requests("/external/selectRankinglist").get(0);
        // The ranking request sends siteId "1" and page 1.
        assertTrue(body, body.contains("\"siteId\":\"1\"") && body.contains("\"page\":1"));
    }

    @Test
    public void confirmingAnUnfollowAfterACancelledOneUnfollowsTheConfirmedRoom() throws Exception {
        StartApp.storeLogin("42", "TK");
        // The source page is fed two followed rooms, 7 and 8, whose createIds are 57 and 58.
        backend.answer("external/getLiveForColumn", "{\"ret\":200,\"data\":{\"total\":2,\"list\":[" + room("7", "茶山直播") + "," + room("8", "岩茶") + "]}}")
               .answer("api-v/BaskMarket/followOrUnfollowALL", "{\"ret\":200}");
        org.robolectric.android.controller.ActivityController<symenix> controller = Robolectric.buildActivity(symenix.class).setup();
        symenix main = controller.get();
        main.findViewById(R.id.footer_3_linear).performClick();
        Backend.idleUntil(() -> livePage(main, SourceFragment.class) != null);
        RecyclerView rooms = livePage(main, SourceFragment.class).getView().findViewById(R.id.sorecRecycleview);
        // Waits until both rows are laid out, because each tap targets a row by child index.
        Backend.idleUntil(() -> rooms.getChildCount() == 2);

        // unfollow room 7, then cancel; unfollow room 8 and confirm
        MeTabViews.allowClicks();
        rooms.getChildAt(0).findViewById(R.id.liner_yiguanzhu).performClick();
        MeTabViews.inDialog("取消").performClick();
        MeTabViews.allowClicks();
        rooms.getChildAt(1).findViewById(R.id.liner_yiguanzhu).performClick();
        MeTabViews.inDialog("确定").performClick();
        // Waits for any request, then requires exactly one. The cancelled dialog for room 7 must
        // send nothing, and the confirmed one must unfollow room 8, that is mainId 58.
        Backend.idleUntil(() -> !MeTabViews.requests(backend, "/api-v/BaskMarket/followOrUnfollowALL").isEmpty());
        List<String> sent = backend.requests("/api-v/BaskMarket/followOrUnfollowALL");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).contains("mainId=58") && sent.get(0).contains("followType=1"));
        controller.pause().stop().destroy();
    }

    @Test
    public void withNoFollowedRoomsPullingUpLoadsTheNextRecommendations() throws Exception {
        StartApp.storeLogin("42", "TK");
        // No followed rooms, and 20 recommendations in total with only 1 returned, so more pages
        // remain.
        backend.answer("api-v/liveBroadcastRoom/getRoomListByUserId", "{\"ret\":200,\"data\":{\"total\":0,\"list\":[]}}")
               .answer("api-v/liveBroadcastRoom/queryLiveRecommendList", "{\"ret\":200,\"data\":{\"total\":20,\"list\":[" + room("9", "白茶") + "]}}");
        org.robolectric.android.controller.ActivityController<symenix> controller = Robolectric.buildActivity(symenix.class).setup();
        symenix main = controller.get();
        main.findViewById(R.id.footer_3_linear).performClick();
        Backend.idleUntil(() -> livePage(main, FollowFragment.class) != null
                && MeTabViews.requests(backend, "/api-v/liveBroadcastRoom/queryLiveRecommendList").size() == 1);
        RecyclerView recommended = livePage(main, FollowFragment.class).getView().findViewById(R.id.myRecycleview);
        Backend.idleUntil(() -> recommended.getAdapter().getItemCount() == 1);

        // pull the list up: the recommendations go on with their page 2
        View refresh = livePage(main, FollowFragment.class).getView().findViewById(R.id.mSmartRefresh);
        // Scrolls the list to its end first so that the upward drag reads as load-more rather than
        // as a scroll.
        recommended.scrollBy(0, 10000);
        long t = SystemClock.uptimeMillis();
        // A synthetic drag from y 400 to y 0 at x 100, given one timestamp for all three events.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 0, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 0, 0));
        // The second recommendation request is the load-more, and it must ask for page 2.
        Backend.idleUntil(() -> MeTabViews.requests(backend, "/api-v/liveBroadcastRoom/queryLiveRecommendList").size() == 2);
        String next = backend.requests("/api-v/liveBroadcastRoom/queryLiveRecommendList").get(1);
        assertTrue(next, next.contains("\"page\":2"));
        controller.pause().stop().destroy();
    }
    /**
     * Generic form of followPage: it returns the first child of LiveFragment of the given type
     * whose view exists, or null.
     */
    static <T extends Fragment> T livePage(symenix main, Class<T> type) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof LiveFragment) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(f) && f.getView() != null) return type.cast(f);
                }
            }
        }
        return null;
    }
}
