/*
 * Drives the shop list screen against canned backend answers and follows a tap through to the shop
 * home screen. Each test first stores a login, then registers answers by path on the Backend rule,
 * builds the activity, waits with Backend.idleUntil for the asynchronous answers to reach the
 * views, and finally reads back the recorded request lines. The first test checks the first-page
 * query, the off-sale entry and the shopId hand-off. The second shows that a failed load-more
 * leaves the page counter where it was.
 */
package com.symenix.shopslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;
import com.news.MeTabViews;
import com.symenix.shop.ShopHomeActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.StartApp;
import testsupport.Backend;

/** The shop list (port 8083 gateway) -> a shop's home page, which asks for that shop. */
@RunWith(RobolectricTestRunner.class)
public class ShopListActivityTest {
    /**
     * The rule hands out canned answers keyed by a path fragment and records every request it
     * gets, so tests can assert on what the screen sent.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void shopListOpensTheChosenShop() throws Exception {
        StartApp.storeLogin("10001", "tk");
        // Two entries: shop 8 is a normal shop and shopId -1 is an off-sale one with no logo field
        // at all.
        backend.answer("api-p/newShop/queryShopList", "{\"ret\":200,\"data\":{\"list\":["
                + "{\"shopId\":8,\"shopName\":\"勐海茶厂直营\",\"shopLogo\":\"\"},{\"shopId\":-1,\"shopName\":\"已下架\"}]}}");
        ShopListActivity list = Robolectric.buildActivity(ShopListActivity.class).setup().get();
        RecyclerView shops = list.findViewById(R.id.myProductRecycleview);
        // The answer arrives asynchronously, so the wait lasts until both rows are laid out as
        // children, not just counted by the adapter.
        Backend.idleUntil(() -> shops.getChildCount() == 2);
        assertEquals(2, shops.getAdapter().getItemCount());
        // The first recorded request is the initial load and must be a GET for page 1 with
        // types=1.
        String asked = backend.requests("/api-p/newShop/queryShopList").get(0);
        assertTrue(asked, asked.startsWith("GET") && asked.contains("pageNumber=1") && asked.contains("types=1"));

        // an off-sale entry only says so
        shops.getChildAt(1).findViewById(R.id.liner_detaile).performClick();
        assertEquals("该商品已下架或已被删除！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        // Tapping the row of shop 8 must start ShopHomeActivity; the getIntExtra default of 0
        // makes a missing extra fail the check.
        shops.getChildAt(0).findViewById(R.id.liner_detaile).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ShopHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8, next.getIntExtra("shopId", 0));

        // the shop page asks for its info and goods with that id
        Robolectric.buildActivity(ShopHomeActivity.class, next).setup();
        // The condition returns false on any exception from requests, so the wait keeps polling
        // instead of failing early.
        Backend.idleUntil(() -> {
            try {
                return !backend.requests("/api-p/newShop/queryShopInfo").isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
        List<String> info = backend.requests("/api-p/newShop/queryShopInfo");
        assertTrue(info.toString(), info.get(0).contains("shopId=8"));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainByTheNext() throws Exception {
        // Only one shop comes back on the first page, and the next answer is changed to a ret 500
        // failure before paging.
        StartApp.storeLogin("10001", "tk");
        backend.answer("api-p/newShop/queryShopList", "{\"ret\":200,\"data\":{\"list\":[{\"shopId\":8,\"shopName\":\"勐海茶厂直营\"}]}}");
        ShopListActivity list = Robolectric.buildActivity(ShopListActivity.class).setup().get();
        RecyclerView shops = list.findViewById(R.id.myProductRecycleview);
        Backend.idleUntil(() -> shops.getChildCount() == 1);

        backend.answer("api-p/newShop/queryShopList", "{\"ret\":500,\"msg\":\"busy\"}");
        pullUp(list.findViewById(R.id.myProductRefreshlayout));
        Backend.idleUntil(() -> MeTabViews.requests(backend, "/api-p/newShop/queryShopList").size() == 2);
        // Gives the failed load-more 2000 of settle time before the second pull, so both pulls are
        // separate attempts.
        MeTabViews.settle(2000);
        pullUp(list.findViewById(R.id.myProductRefreshlayout));
        Backend.idleUntil(() -> MeTabViews.requests(backend, "/api-p/newShop/queryShopList").size() == 3);
        List<String> asked = backend.requests("/api-p/newShop/queryShopList");
        // Both the failed request and the retry ask for page 2, which shows the failure did not
        // advance the page number.
        assertTrue(asked.get(1), asked.get(1).contains("pageNumber=2"));
        assertTrue(asked.get(2), asked.get(2).contains("pageNumber=2"));
    }

    /**
     * Builds an upward drag by hand: down at y 400, move to y 0, up at y 0, all with the same down
     * and event time and no meta state.
     */
    private static void pullUp(View refresh) {
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 0, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 0, 0));
    }
}
