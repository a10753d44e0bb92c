/*
 * Tests the collection tab HomeIndexFragment4 in a bare FragmentActivity, with its three child
 * pages (favourites, browsing history and reminders) chosen through the ViewPager viewpage_vp at
 * items 0, 1 and 2, plus the similar-products page product_like. The static helpers find views by
 * exact text, find list rows, click through the one-second tap guard, and read the logged
 * requests. Logged requests are tab-separated lines whose field 2 holds the query, including
 * access_token, and whose field 3 holds the JSON body. Each test registers answers, opens the tab,
 * waits for the child page's list, clicks, then checks the request bodies and the views. The tall
 * screen qualifier keeps all rows laid out, since row only searches rows that exist as views.
 */
package com.symenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrolix.zhubao.R;
import com.news.MeTabViews;
import com.obtanix.product_like;
import com.symenix.teamarket_seckill.SeckillActivity;
import com.util.ScreenUtils;

import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import start.StartApp;
import testsupport.Backend;

/** Collection tab (symenix tab 4): favourites, browsing history, reminders. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp") // room for the list under the stacked bars
public class CollectTabTest {
    /**
     * JUnit makes a new instance per test method, so each test gets a fresh rule with its own
     * answers and request log.
     */
    @Rule public Backend backend = new Backend();

    /**
     * The hosting activity; started activities are read from it after clicks in the tab.
     */
    private FragmentActivity host;

    /** The tab as symenix adds it, with a stored login. */
    private HomeIndexFragment4 openTab() {
        StartApp.storeLogin("42", "TK");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The tab is added directly rather than through symenix, after storing the login it reads.
        HomeIndexFragment4 tab = new HomeIndexFragment4();
        // commitNow runs the transaction at once, so the tab's view exists when this method
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    public static <F extends Fragment> F child(Fragment parent, Class<F> type) throws Exception {
        // Child fragments are attached asynchronously, so this waits until one of the wanted type
        // exists; the lookup after the wait takes the first match.
        Backend.idleUntil(() -> parent.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return parent.getChildFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast)
                .findFirst().orElseThrow();
    }

    /** The TextView showing exactly this text under root, or null. */
    public static TextView text(View root, String text) {
        // Depth-first search with the root checked before its children; the first match in child
        // order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The row view of the list that holds this text. */
    public static View row(RecyclerView list, String text) {
        // Only rows currently attached as child views are searched, so a row scrolled out of the
        // list is not found and the method throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    public static void click(View v) throws Exception {
        java.lang.reflect.Field f = ScreenUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        // The field is static, so setLong takes null as the target.
        f.setLong(null, 0L); // the adapters drop a second tap within 1 s
        // performClick returns false when the view has no click listener, so a tap on a view that
        // does nothing fails here.
        assertTrue(v.performClick());
        // Runs the work the click posted to the main looper before the caller looks at the result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** How many requests went to the path (for idleUntil conditions). */
    public static int sent(Backend backend, String path) {
        try {
            return backend.requests(path).size();
        } catch (java.io.IOException e) {
            // Wrapped unchecked so the method can be used inside idleUntil lambdas.
            throw new java.io.UncheckedIOException(e);
        }
    }

    public static JSONObject body(String logLine) throws Exception {
        // The limit of -1 keeps trailing empty fields, so a line with an empty body still has a
        // field 3; that empty string then fails to parse as JSON.
        return new JSONObject(logLine.split("\t", -1)[3]);
    }

    @Test
    public void favourites_batchDeleteCheckedAndFindSimilar() throws Exception {
        // Two favourites with string ids 5 and 9, goodIds 11 and 12 and goodTypes 1 and 2.
        backend.answer("api-v/goodsCollection/queryGoodFavoriteList", "{\"ret\":200,\"data\":{\"list\":["
                + "{\"id\":\"5\",\"goodId\":11,\"goodType\":\"1\",\"createTime\":\"2024-05-01\",\"goodName\":\"大红袍\",\"retailPrice\":\"88\"},"
                + "{\"id\":\"9\",\"goodId\":12,\"goodType\":\"2\",\"createTime\":\"2024-05-01\",\"goodName\":\"铁观音\",\"retailPrice\":\"66\"}]}}");
        backend.answer("api-v/goodsCollection/batchDelete", "{\"ret\":200,\"msg\":\"ok\"}");
        HomeIndexFragment4 tab = openTab();
        assertNotNull(text(tab.getView(), "收藏"));
        View page = child(tab, HomeIndexFragment4_1fragment.class).getView();
        RecyclerView list = page.findViewById(R.id.mm_recyclerview);
        Backend.idleUntil(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());

        // The like button of the 铁观音 row opens product_like with its goodId 12 as the string extra
        // gid.
        click(row(list, "铁观音").findViewById(R.id.like));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(product_like.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("gid"));

        click(page.findViewById(R.id.tv_batch_manage));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_batch_manage_expand).getVisibility());
        // Selecting all before deleting puts both rows in the one batch request.
        click(page.findViewById(R.id.ll_all_check));
        click(page.findViewById(R.id.ll_batch_manage_del));
        Backend.idleUntil(() -> page.findViewById(R.id.ll_batch_manage_expand).getVisibility() == View.GONE);
        List<String> sent = backend.requests("/api-v/goodsCollection/batchDelete");
        assertEquals(1, sent.size());
        JSONObject b = body(sent.get(0));
        // The ids arrive as strings 5 and 9 but are sent back as numbers, so the array prints as
        // [5,9].
        assertEquals("[5,9]", b.getJSONArray("ids").toString());
        assertEquals(2, b.getJSONArray("goodsIds").length());
        // Each goodsIds entry pairs a numeric goodsId with the string goodsType of the same
        // favourite, in list order.
        assertEquals(11, b.getJSONArray("goodsIds").getJSONObject(0).getInt("goodsId"));
        assertEquals("1", b.getJSONArray("goodsIds").getJSONObject(0).getString("goodsType"));
        // Field 2 of the log line holds the query, where the stored token TK must appear.
        assertTrue(sent.get(0).split("\t")[2].contains("access_token=TK"));
        // the list is reloaded from page 1 after the delete
        Backend.idleUntil(() -> sent(backend, "/api-v/goodsCollection/queryGoodFavoriteList") >= 2);
        // The reload after the delete is the second list request, and it asks for page 1 again.
        assertTrue(body(backend.requests("/api-v/goodsCollection/queryGoodFavoriteList").get(1)).getInt("page") == 1);
    }

    @Test
    public void favourites_emptyListAndNothingChecked() throws Exception {
        // An empty list hides the RecyclerView and shows no_datacc.
        backend.answer("api-v/goodsCollection/queryGoodFavoriteList", "{\"ret\":200,\"data\":{\"list\":[]}}");
        HomeIndexFragment4 tab = openTab();
        View page = child(tab, HomeIndexFragment4_1fragment.class).getView();
        Backend.idleUntil(() -> page.findViewById(R.id.mm_recyclerview).getVisibility() == View.GONE);
        assertEquals(View.GONE, page.findViewById(R.id.mm_recyclerview).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_datacc).getVisibility());
        click(page.findViewById(R.id.tv_batch_manage));
        click(page.findViewById(R.id.ll_batch_manage_del));
        // With nothing checked, delete sends no request at all.
        assertEquals(0, backend.requests("/api-v/goodsCollection/batchDelete").size());
    }

    @Test
    public void history_deleteOneCheckedRow() throws Exception {
        backend.answer("api-p/userBrowsingInfo/selectAllByService", "{\"ret\":200,\"data\":{\"list\":["
                + "{\"id\":\"31\",\"goodsId\":\"11\",\"goodsName\":\"普洱\",\"browTimeStr\":\"今天\",\"goods\":{\"retailPrice\":\"20\"}},"
                + "{\"id\":\"32\",\"goodsId\":\"12\",\"goodsName\":\"白茶\",\"browTimeStr\":\"今天\",\"goods\":{\"retailPrice\":\"30\"}}]}}");
        backend.answer("api-p/userBrowsingInfo/batchDelete", "{\"ret\":200}");
        HomeIndexFragment4 tab = openTab();
        ((ViewPager) tab.getView().findViewById(R.id.viewpage_vp)).setCurrentItem(1);
        View page = child(tab, HomeIndexFragment4_2fragment.class).getView();
        RecyclerView list = page.findViewById(R.id.mm_recyclerview);
        Backend.idleUntil(() -> text(list, "白茶") != null);
        assertNotNull(text(list, "普洱"));

        click(page.findViewById(R.id.tv_batch_manage));
        click(row(list, "白茶").findViewById(R.id.iv_check_icon));
        click(page.findViewById(R.id.ll_batch_manage_del));
        Backend.idleUntil(() -> page.findViewById(R.id.ll_batch_manage_expand).getVisibility() == View.GONE);
        List<String> sent = backend.requests("/api-p/userBrowsingInfo/batchDelete");
        assertEquals(1, sent.size());
        // Unlike favourites, the history delete sends the ids as strings, so only row 32 gives
        // ["32"].
        assertEquals("[\"32\"]", body(sent.get(0)).getJSONArray("ids").toString());
    }

    /** The 我的提醒 page with one reminder (id 3, 秒杀茶饼) shown; its delete is answered. */
    private View openReminders() throws Exception {
        // One reminder with numeric id 3; remindNumber 7 is shown as 已有7人添加提醒.
        backend.answer("api-p/auctionProduct/getMyAuctionByPaging", "{\"ret\":200,\"data\":{\"list\":["
                + "{\"id\":3,\"rushType\":\"1\",\"name\":\"秒杀茶饼\",\"remindNumber\":\"7\",\"retailPrice\":\"9\"}]}}");
        backend.answer("api-p/auctionProduct/deletMyAuctionByPaging", "{\"ret\":200}");
        HomeIndexFragment4 tab = openTab();
        ((ViewPager) tab.getView().findViewById(R.id.viewpage_vp)).setCurrentItem(2);
        View page = child(tab, HomeIndexFragment4_3fragment.class).getView();
        Backend.idleUntil(() -> text(page.findViewById(R.id.mm_recyclerview), "秒杀茶饼") != null);
        return page;
    }

    @Test
    public void reminders_selectAllDeleteThenEmptyGoesToSeckill() throws Exception {
        View page = openReminders();
        RecyclerView list = page.findViewById(R.id.mm_recyclerview);
        assertNotNull(text(list, "已有7人添加提醒"));

        click(page.findViewById(R.id.tv_batch_manage));
        click(page.findViewById(R.id.ll_all_check));
        // Registered before the delete so the reload after it returns an empty list and the empty
        // state appears.
        backend.answer("api-p/auctionProduct/getMyAuctionByPaging", "{\"ret\":200,\"data\":{\"list\":[]}}");
        click(page.findViewById(R.id.ll_batch_manage_del));
        Backend.idleUntil(() -> page.findViewById(R.id.no_datacc).getVisibility() == View.VISIBLE);
        JSONObject b = body(backend.requests("/api-p/auctionProduct/deletMyAuctionByPaging").get(0));
        // The reminder delete sends the numeric id and the stored user id as the string field
        // userid.
        assertEquals("[3]", b.getJSONArray("ids").toString());
        assertEquals("42", b.getString("userid"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_datacc).getVisibility());

        // With no reminders left, btn_quguanzhu opens SeckillActivity.
        click(page.findViewById(R.id.btn_quguanzhu));
        assertEquals(SeckillActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** One tap on a reminder's 取消提醒 asks for confirmation; 确定 deletes that reminder. */
    @Test
    public void reminders_oneTapOnCancelAsksThenDeletes() throws Exception {
        RecyclerView list = openReminders().findViewById(R.id.mm_recyclerview);

        // A single click must be enough to raise the confirmation; click resets the tap guard, so
        // a second tap would not be dropped either.
        click(row(list, "秒杀茶饼").findViewById(R.id.liji_goumai));
        assertNotNull("no confirm after one tap", MeTabViews.inDialog("你确定要取消提醒?"));
        click(MeTabViews.inDialog("确定"));
        // Confirming removes the row from the adapter as well as sending the delete.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("[3]", body(backend.requests("/api-p/auctionProduct/deletMyAuctionByPaging").get(0)).getJSONArray("ids").toString());
    }

    @Test
    public void findSimilar_showsTheGoodAndGoodsOfItsKeywords() throws Exception {
        StartApp.storeLogin("42", "TK");
        // The product's keywords 乌龙 are passed on to the similar-products request, and labelName 2
        // is shown as 精品秒杀.
        backend.answer("external/getProductDetailByIdPost", "{\"ret\":200,\"data\":{\"id\":\"12\",\"name\":\"铁观音\","
                + "\"labelName\":\"2\",\"retailPrice\":\"66\",\"keywords\":\"乌龙\",\"picUrl\":\"\"}}");
        backend.answer("external/getProductByPage", "{\"ret\":200,\"data\":{\"list\":["
                + "{\"id\":\"21\",\"name\":\"凤凰单丛\",\"labelName\":\"1\",\"retailPrice\":\"10.50\",\"counterPrice\":\"20\",\"picUrl\":\"\"}]}}");
        product_like screen = Robolectric.buildActivity(product_like.class,
                new Intent().putExtra("gid", "12")).setup().get();
        View grid = screen.findViewById(R.id.mm_recyclerview_mmcc);
        // Names are shown with leading full-width spaces, and text matches whole strings, so the
        // spaces must be part of the expected text.
        Backend.idleUntil(() -> text(grid, "　　　　　凤凰单丛") != null);
        assertNotNull(text(screen.findViewById(R.id.markerTv), "精品秒杀"));
        assertNotNull(text(screen.findViewById(R.id.title), "　　　　　铁观音"));
        assertNotNull(text(grid, "　　　　　凤凰单丛"));
        String detail = backend.requests("/external/getProductDetailByIdPost").get(0);
        // The detail is asked for with the stored user id and the gid extra in the query.
        assertTrue(detail, detail.contains("userId=42") && detail.contains("id=12"));
        assertEquals("乌龙", body(backend.requests("/external/getProductByPage").get(0)).getString("keywords"));
    }

    /** The similar-products page closed before its product answer (with a picture) comes: the late answer is dropped, nothing throws. */
    @Test
    public void findSimilarClosedBeforeTheGoodComes() throws Exception {
        StartApp.storeLogin("42", "TK");
        backend.answer("external/getProductDetailByIdPost", "{\"ret\":200,\"data\":{\"id\":\"12\",\"name\":\"铁观音\","
                + "\"labelName\":\"2\",\"retailPrice\":\"66\",\"keywords\":\"乌龙\",\"picUrl\":\"http://oss.example/12.jpg\"}}");
        // Only create runs, so the page is destroyed before its detail answer can be shown.
        ActivityController<product_like> screen = Robolectric.buildActivity(product_like.class,
                new Intent().putExtra("gid", "12")).create();
        screen.destroy();
        // The request still goes out; the wait ends once it is logged.
        Backend.idleUntil(() -> sent(backend, "/external/getProductDetailByIdPost") == 1);
        MeTabViews.settle(500);
        assertEquals("", ((TextView) screen.get().findViewById(R.id.price)).getText().toString());
        // The late answer neither fills the price nor starts the similar-products request that
        // follows a shown detail.
        assertEquals(0, sent(backend, "/external/getProductByPage"));
    }

    /** A finger drag upwards over the refresh layout (pull to load more). */
    static void pullUp(View layout) {
        // Starts at the horizontal middle and 90% down the layout; for a layout 1000 px tall, the
        // finger moves from 900 to 860, 600 and 300.
        float x = layout.getWidth() / 2f, y = layout.getHeight() * 0.9f;
        long t = android.os.SystemClock.uptimeMillis();
        float[] ys = {y, y - 40, y - 300, y - 600};
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE};
        for (int i = 0; i < ys.length; i++) {
            // Events are 20 ms apart and share the down time t, so they form one gesture.
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, actions[i], x, ys[i], 0));
        }
        // The finger lifts 100 ms after t at the last position, which ends the drag.
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, x, ys[3], 0));
    }

    @Test
    public void favourites_returningAfterLoadMoreShowsEachFavouriteOnce() throws Exception {
        // Every page gets the same answer, so loading more appends two copies and the adapter
        // holds 4 items.
        backend.answer("api-v/goodsCollection/queryGoodFavoriteList", "{\"ret\":200,\"data\":{\"list\":["
                + "{\"id\":\"5\",\"goodId\":11,\"goodType\":\"1\",\"createTime\":\"2024-05-01\",\"goodName\":\"大红袍\",\"retailPrice\":\"88\"},"
                + "{\"id\":\"9\",\"goodId\":12,\"goodType\":\"2\",\"createTime\":\"2024-05-01\",\"goodName\":\"铁观音\",\"retailPrice\":\"66\"}]}}");
        StartApp.storeLogin("42", "TK");
        // The controller is kept so the screen can be paused and resumed later.
        org.robolectric.android.controller.ActivityController<FragmentActivity> screen =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        host = screen.get();
        HomeIndexFragment4 tab = new HomeIndexFragment4();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View page = child(tab, HomeIndexFragment4_1fragment.class).getView();
        RecyclerView list = page.findViewById(R.id.mm_recyclerview);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 2);

        pullUp(page.findViewById(R.id.myRefreshlayout));
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        // The second list request, made by the pull, asks for page 2.
        assertEquals(2, body(backend.requests("/api-v/goodsCollection/queryGoodFavoriteList").get(1)).getInt("page"));

        // the user leaves the tab's screen and comes back
        screen.pause().resume();
        // Waits until the third request has been answered and the count has moved away from 4.
        Backend.idleUntil(() -> sent(backend, "/api-v/goodsCollection/queryGoodFavoriteList") >= 3
                && list.getAdapter().getItemCount() != 4);
        assertEquals(1, body(backend.requests("/api-v/goodsCollection/queryGoodFavoriteList").get(2)).getInt("page"));
        // After the reload from page 1 the list holds each favourite once, 2 items rather than 4
        // or 6.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void favourites_batchDeleteWithAFavouriteWithoutGoodId() throws Exception {
        // The first favourite has no goodId; the batch delete must still go out with both ids.
        backend.answer("api-v/goodsCollection/queryGoodFavoriteList", "{\"ret\":200,\"data\":{\"list\":["
                + "{\"id\":\"5\",\"goodType\":\"1\",\"createTime\":\"2024-05-01\",\"goodName\":\"大红袍\",\"retailPrice\":\"88\"},"
                + "{\"id\":\"9\",\"goodId\":12,\"goodType\":\"2\",\"createTime\":\"2024-05-01\",\"goodName\":\"铁观音\",\"retailPrice\":\"66\"}]}}");
        backend.answer("api-v/goodsCollection/batchDelete", "{\"ret\":200,\"msg\":\"ok\"}");
        HomeIndexFragment4 tab = openTab();
        View page = child(tab, HomeIndexFragment4_1fragment.class).getView();
        RecyclerView list = page.findViewById(R.id.mm_recyclerview);
        Backend.idleUntil(() -> list.getChildCount() == 2);

        click(page.findViewById(R.id.tv_batch_manage));
        click(page.findViewById(R.id.ll_all_check));
        click(page.findViewById(R.id.ll_batch_manage_del));
        Backend.idleUntil(() -> page.findViewById(R.id.ll_batch_manage_expand).getVisibility() == View.GONE);
        List<String> sent = backend.requests("/api-v/goodsCollection/batchDelete");
        assertEquals(1, sent.size());
        // The ids sent stay [5,9] even though one favourite has no goodId.
        assertEquals("[5,9]", body(sent.get(0)).getJSONArray("ids").toString());
        assertEquals(View.GONE, page.findViewById(R.id.ll_batch_manage_expand).getVisibility());
    }
}
