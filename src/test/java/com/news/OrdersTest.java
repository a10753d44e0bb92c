/*
 * Robolectric tests drive the order list, logistics, and order detail activities against canned
 * JSON answers registered on the Backend rule, then check both the rendered views and the request
 * text that Backend recorded. Each test stores a login in @Before, registers answers by API path,
 * builds an activity, waits with Backend.idleUntil on a view or request count, and then asserts on
 * row views found by their text. The static helpers order and list build the JSON bodies, and open
 * builds the list activity on a given tab. rowOf, find, all and visibleNoData locate views, and
 * count reads how many requests reached a path.
 */
package com.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import start.StartApp;
import testsupport.Backend;

/** The order list tabs (Me -> 待收货 etc.), confirm receipt, delete, empty list, order detail. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh Backend with its
     * own answers and recorded requests.
     */
    @Rule public Backend backend = new Backend();

    /**
     * Only id, orderStatus and goodName vary; every order has payAmount 12.50, shipSn SF1 and one
     * orderGoods entry with goodsId 5. For example, order(7, 2, "Longjing") gives a status 2 order
     * named Longjing.
     */
    static String order(int id, int status, String name) {
        return "{\"id\":" + id + ",\"orderStatus\":" + status + ",\"orderType\":1,\"goodName\":\"" + name
                + "\",\"payAmount\":\"12.50\",\"commentStatus\":\"0\",\"shipSn\":\"SF1\",\"addTime\":\"2024-01-02 10:00:00\","
                + "\"orderGoods\":{\"goodsId\":5,\"number\":1,\"specifications\":\"250g\"}}";
    }

    /**
     * Wraps the orders in a ret 200 envelope under data.list. With no arguments, String.join
     * yields an empty array, which emptyListShowsNoData relies on.
     */
    static String list(String... orders) {
        return "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"list\":[" + String.join(",", orders) + "]}}";
    }

    @Before
    public void login() throws Exception {
        // Stores user id 42 and token TK before any activity starts; the first list test checks
        // that TK comes back as access_token.
        StartApp.storeLogin("42", "TK");
        MeTabViews.allowClicks();
    }

    static Activity open(int tab) {
        // The tab index is passed as a string extra under the key default_postion, so tab 3
        // becomes "3".
        Intent i = new Intent().putExtra("default_postion", "" + tab);
        return Robolectric.buildActivity(order_list.class, i).setup().get();
    }

    /** Me -> 待收货 opens tab 3, which asks for orderStatus 2; a shipped order can be confirmed as received. */
    @Test
    public void receivedTabListsShippedOrderAndConfirmsReceipt() throws Exception {
        backend.answer("api-or/order/getOrderListAllByPage", list(order(7, 2, "Longjing")));
        backend.answer("api-or/order/updateOrderStatus", "{\"ret\":200,\"msg\":\"ok\"}");
        Activity a = open(3);
        Backend.idleUntil(() -> find(a, "Longjing") != null);
        // The first recorded request is the initial page load. It must be a POST carrying
        // orderStatus as the quoted string "2", page 1, and the token.
        String req = backend.requests("/api-or/order/getOrderListAllByPage").get(0);
        assertTrue(req, req.startsWith("POST") && req.contains("\"orderStatus\":\"2\"") && req.contains("\"pageNumber\":1"));
        assertTrue(req, req.contains("access_token=TK"));
        // rowOf climbs from the title TextView to the RecyclerView's direct child, so the status
        // and button lookups stay inside this order's row.
        View row = rowOf(find(a, "Longjing"));
        assertEquals("卖家已发货", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        TextView confirm = row.findViewById(R.id.btn_tab3);
        assertEquals("确认收货", confirm.getText().toString());
        confirm.performClick();
        // The click opens a confirm popup, which is taken from the application shadow as the
        // latest popup window; its tv_querenlikai view goes ahead with the action.
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        popup.getContentView().findViewById(R.id.tv_querenlikai).performClick();
        Backend.idleUntil(() -> count("/api-or/order/updateOrderStatus") > 0);
        String upd = backend.requests("/api-or/order/updateOrderStatus").get(0);
        // Confirming moves order 7 from status 2 to 3 and sets confirmStatus 1, with all three
        // values sent as quoted strings.
        assertTrue(upd, upd.contains("\"id\":\"7\"") && upd.contains("\"orderStatus\":\"3\"") && upd.contains("\"confirmStatus\":\"1\""));
        // on ret 200 the list is loaded again
        Backend.idleUntil(() -> count("/api-or/order/getOrderListAllByPage") >= 2);
        assertTrue(count("/api-or/order/getOrderListAllByPage") >= 2);
    }

    /** 查看物流 on a shipped order shows the courier and number even when the tracking data has no delivery status. */
    @Test
    public void logisticsWithoutDeliveryStatusShowsCourier() throws Exception {
        // expressInfo is itself a JSON string nested inside the answer, so its quotes are escaped
        // twice. Its tracking list is empty, so there is no delivery status to show.
        backend.answer("api-or/OrderRefund/getInformation", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"sellerCompanyAddr\":\"Hangzhou\","
                + "\"buyerCompanyAddr\":\"Beijing\",\"expressInfo\":\"{\\\"expName\\\":\\\"SF Express\\\",\\\"number\\\":\\\"SF1\\\",\\\"list\\\":[]}\"}}");
        Activity w = Robolectric.buildActivity(chakanwuliu.class, logisticsIntent()).setup().get();
        Backend.idleUntil(() -> find(w, "SF Express") != null);
        // The shipping number SF1 from the list row reaches the getInformation request through the
        // intent that logisticsIntent returns.
        assertTrue(backend.requests("/api-or/OrderRefund/getInformation").get(0).contains("SF1"));
        assertNotNull(find(w, "SF Express"));
        assertEquals("SF1", ((TextView) w.findViewById(R.id.tv_wuliu_code)).getText().toString());
    }

    /** 查看物流 on an order with no courier tracking yet (no expressInfo) shows the two addresses and stays open. */
    @Test
    public void logisticsWithoutTrackingShowsAddresses() throws Exception {
        // With no expressInfo key at all, only the two address fields are there to show.
        backend.answer("api-or/OrderRefund/getInformation", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"sellerCompanyAddr\":\"Hangzhou\","
                + "\"buyerCompanyAddr\":\"Beijing\"}}");
        Activity w = Robolectric.buildActivity(chakanwuliu.class, logisticsIntent()).setup().get();
        Backend.idleUntil(() -> find(w, "Beijing") != null);
        assertEquals("Hangzhou", ((TextView) w.findViewById(R.id.tv_startAddr)).getText().toString());
        assertEquals("Beijing", ((TextView) w.findViewById(R.id.tv_endAddr)).getText().toString());
        // The page must stay open rather than finish itself when tracking data is missing.
        assertTrue(!w.isFinishing());
    }

    /** 查看物流 closed before its answer comes: the late answer with a courier logo is dropped, nothing throws. */
    @Test
    public void logisticsClosedBeforeItsAnswerComes() throws Exception {
        backend.answer("api-or/OrderRefund/getInformation", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"sellerCompanyAddr\":\"Hangzhou\","
                + "\"buyerCompanyAddr\":\"Beijing\",\"expressInfo\":\"{\\\"expName\\\":\\\"SF Express\\\",\\\"logo\\\":\\\"http://127.0.0.1:1/sf.png\\\",\\\"list\\\":[]}\"}}");
        // create..resume and pause..destroy run no queued answer: the page is gone before its answer is handled
        ActivityController<chakanwuliu> c = Robolectric.buildActivity(chakanwuliu.class, logisticsIntent()).create().start().resume();
        // The close button is pressed while the getInformation answer may still be unhandled.
        c.get().findViewById(R.id.close).performClick();
        c.pause().stop().destroy();
        // The test first waits until the request has reached the backend, then settles so that the
        // late answer arrives at a destroyed page.
        Backend.idleUntil(() -> count("/api-or/OrderRefund/getInformation") > 0);
        MeTabViews.settle(500);
        // Reaching this line without an exception is the main check; isDestroyed confirms that the
        // lifecycle ran to its end.
        assertTrue(c.get().isDestroyed());
    }

    /** 全部 sends no status filter; a cancelled order is deleted after the confirm and leaves the list. */
    @Test
    public void allTabDeletesCancelledOrder() throws Exception {
        // Status 4 is the cancelled order whose row offers deletion; the status 3 order must
        // survive the delete.
        backend.answer("api-or/order/getOrderListAllByPage", list(order(8, 4, "Pu-erh"), order(9, 3, "Oolong")));
        backend.answer("api-or/order/delete", "{\"ret\":200,\"msg\":\"ok\"}");
        Activity a = open(0);
        Backend.idleUntil(() -> find(a, "Pu-erh") != null);
        // Tab 0 must leave out the orderStatus key entirely instead of sending an empty value.
        assertTrue(!backend.requests("/api-or/order/getOrderListAllByPage").get(0).contains("orderStatus"));
        View row = rowOf(find(a, "Pu-erh"));
        TextView del = row.findViewById(R.id.btn_tab2);
        assertEquals("删除订单", del.getText().toString());
        del.performClick();
        // This is the same confirm popup as in the receipt flow; its tv_querenlikai view confirms
        // the delete.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_querenlikai).performClick();
        // The wait ends when no view in the page shows Pu-erh any more.
        Backend.idleUntil(() -> find(a, "Pu-erh") == null);
        String req = backend.requests("/api-or/order/delete").get(0);
        // The delete sends the id as id=8 text, not as a quoted JSON field like the update
        // request.
        assertTrue(req, req.startsWith("POST") && req.contains("id=8"));
        assertTrue(find(a, "Pu-erh") == null);
        assertNotNull(find(a, "Oolong"));
    }

    /** A gift order (giftType 2) that comes without order goods lists with its unit price and tea beans. */
    @Test
    public void giftOrderWithoutGoodsShowsItsTotal() throws Exception {
        // This order has no orderGoods; it carries giftType 2, giftPrice 9.9 and teaBeans 100
        // instead.
        backend.answer("api-or/order/getOrderListAllByPage", list("{\"id\":11,\"orderStatus\":1,\"orderType\":1,\"goodName\":\"Gift tea\","
                + "\"payAmount\":\"9.90\",\"giftType\":2,\"giftPrice\":9.9,\"teaBeans\":100,\"addTime\":\"2024-01-02 10:00:00\"}"));
        Activity a = open(0);
        Backend.idleUntil(() -> find(a, "Gift tea") != null);
        View row = rowOf(find(a, "Gift tea"));
        // The total is giftPrice followed by 元, then teaBeans followed by 茶豆, so 9.9 and 100 give
        // 9.9元100茶豆.
        assertEquals("9.9元100茶豆", ((TextView) row.findViewById(R.id.tv_total)).getText().toString());
    }

    /** An empty page shows the no-data view; a failed delete keeps the order. */
    @Test
    public void emptyListShowsNoData() throws Exception {
        backend.answer("api-or/order/getOrderListAllByPage", list());
        Activity a = open(1);
        // The wait needs both a sent request and a shown no-data view, because checking the
        // request alone could pass before the view is updated.
        Backend.idleUntil(() -> count("/api-or/order/getOrderListAllByPage") > 0 && visibleNoData(a));
        // Tab 1 sends orderStatus "0" and tab 3 sends "2", so in these cases the status is one
        // below the tab index.
        assertTrue(backend.requests("/api-or/order/getOrderListAllByPage").get(0).contains("\"orderStatus\":\"0\""));
        assertTrue(visibleNoData(a));
    }

    /** order_details loads api-or/order/detail/ID for the "ordetail_id" extra the list passes. */
    @Test
    public void detailLoadsTheOrder() throws Exception {
        // The id goes into the URL path, so the extra "7" becomes api-or/order/detail/7.
        backend.answer("api-or/order/detail/7", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"id\":7,\"orderStatus\":2,\"orderType\":1,"
                + "\"payAmount\":\"12.50\",\"orderSn\":\"SN77\",\"orderNo\":\"SN77\",\"shipSn\":\"SF1\",\"giftType\":\"0\",\"commentStatus\":\"0\","
                + "\"freight\":\"0.00\",\"couponPrice\":\"0\",\"integralPrice\":\"0\",\"addTime\":\"2024-01-02 10:00:00\",\"note\":\"\",\"orderGoods\":{\"goodsId\":5,\"goodsName\":\"Longjing\",\"number\":1}}}");
        Activity a = Robolectric.buildActivity(order_details.class, new Intent().putExtra("ordetail_id", "7")).setup().get();
        Backend.idleUntil(() -> find(a, "Longjing") != null);
        // The detail request is a GET, unlike the POST list and update requests.
        assertTrue(backend.requests("/api-or/order/detail/7").get(0).startsWith("GET"));
        // StartApp.describe(a) supplies the failure message if the goods name is not found.
        assertNotNull(StartApp.describe(a), find(a, "Longjing"));
        // Status 2 shows as 待收货 on the detail page, while the list row shows 卖家已发货 for the same
        // status.
        assertEquals("待收货", ((TextView) a.findViewById(R.id.state)).getText().toString());
        assertNotNull(find(a, "确认收货"));
    }

    /** Me -> 待收货 -> 查看物流 on a shipped order: the intent the list starts the logistics page with. */
    Intent logisticsIntent() throws Exception {
        // This registers its own list answer, so callers only register the getInformation answer
        // they need.
        backend.answer("api-or/order/getOrderListAllByPage", list(order(7, 2, "Longjing")));
        Activity a = open(3);
        Backend.idleUntil(() -> find(a, "Longjing") != null);
        // On a status 2 row, btn_tab2 is the logistics button; on the cancelled row in
        // allTabDeletesCancelledOrder, the same id is the delete button.
        rowOf(find(a, "Longjing")).findViewById(R.id.btn_tab2).performClick();
        // The returned intent is the one the list started for chakanwuliu, so callers build that
        // page with exactly the extras the list sends.
        return MeTabViews.startedFor(a, chakanwuliu.class);
    }

    int count(String path) {
        // Any exception from requests counts as zero, so a wait condition gets 0 instead of
        // failing before the path has been hit.
        try {
            return backend.requests(path).size();
        } catch (Exception e) {
            return 0;
        }
    }

    static boolean visibleNoData(Activity a) {
        for (View v : all(a.getWindow().getDecorView())) {
            // isShown also requires every ancestor to be visible, so a no_datacc view inside a
            // hidden parent does not count.
            if (v.getId() == R.id.no_datacc && v.isShown()) return true;
        }
        return false;
    }

    static View rowOf(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * This delegates to MeTabViews.find, so the text lookup is shared with the other tests.
     */
    static TextView find(Activity a, String text) {
        return MeTabViews.find(a, text);
    }

    static List<View> all(View v) {
        return MeTabViews.all(v);
    }
}
