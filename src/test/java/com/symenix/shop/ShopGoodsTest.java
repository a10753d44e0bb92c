/*
 * Follows shopping from a shop page to choosing a SKU, plus error and edge cases along the way.
 * Each test stubs shop info, goods-list or goods-detail answers, builds one activity at a time
 * from the intent the previous screen started, and checks text, toasts and the JSON body or query
 * of the logged requests. goodRequests reads the goods-list log in order, and several tests match
 * entries by their content rather than their position. viaParcel round-trips an intent through a
 * Parcel, the way a real start would, before SkuActivity is built from it.
 */
package com.symenix.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrolix.zhubao.R;
import com.news.MeTabViews;
import com.symenix.product.ProductDetailActivity;
import com.symenix.product.SkuActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import start.StartApp;
import testsupport.Backend;

/** Beyond the shop list: ShopHomeActivity -> ShopGoodsFragment1 grid -> ProductDetailActivity -> SkuActivity. */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsTest {
    /**
     * Each test gets its own stubbed endpoints and request log.
     */
    @Rule public Backend backend = new Backend();

    /**
     * One spec group, 重量, holds its labels as a string containing a JSON array, with two SKUs: 50g
     * (stock 2, price 49) and 100g (stock 3, price 99). Before a pick the SKU screen shows
     * shoppePrice 99 and stockNum 5, and after picking 50g it shows 49 and 2.
     */
    static final String DETAIL = "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"name\":\"Longjing\",\"shoppePrice\":\"99\",\"underPrice\":\"120\","
            + "\"shopId\":7,\"shopName\":\"Tea House\",\"isTen\":1,\"stockNum\":5,\"brief\":\"Spring\","
            + "\"goodsSkulabes\":[{\"skuName\":\"重量\",\"labels\":\"[\\\"50g\\\",\\\"100g\\\"]\"}],"
            + "\"goodsSkus\":[{\"name\":\"50g\",\"inventory\":2,\"price\":\"49\",\"logImg\":\"\"},"
            + "{\"name\":\"100g\",\"inventory\":3,\"price\":\"99\",\"logImg\":\"\"}]}}";

    @Before
    public void login() throws Exception {
        // Every test starts logged in as user 42.
        StartApp.storeLogin("42", "TK");
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Logged goods-list requests, oldest first.
     */
    List<String> goodRequests() {
        return MeTabViews.requests(backend, "/api-p/newShop/queryShopGoodList");
    }

    /** Shop page -> goods grid -> sort by price -> product detail -> 立即购买 -> pick a SKU and a quantity. */
    @Test
    public void shopToSku() throws Exception {
        backend.answer("api-p/newShop/queryShopInfo", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"shopId\":7,\"shopName\":\"Tea House\","
                + "\"shopProfile\":\"Since 1990\",\"shopLogo\":\"\"}}");
        // particulars [""] gives the item one empty picture entry.
        backend.answer("api-p/newShop/queryShopGoodList", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"id\":101,\"name\":\"Longjing\",\"underPrice\":\"88\",\"shoppePrice\":99.0,\"particulars\":[\"\"]}]}}");
        Activity shop = Robolectric.buildActivity(ShopHomeActivity.class, new Intent().putExtra("shopId", 7)).setup().get();
        Backend.idleUntil(() -> text(shop, R.id.tv_shopname).equals("Tea House"));
        assertEquals("Tea House", text(shop, R.id.tv_shopname));
        assertEquals("Since 1990", text(shop, R.id.tv_shopdesc));
        String info = backend.requests("/api-p/newShop/queryShopInfo").get(0);
        // Shop info is a GET that puts shopId in the query.
        assertTrue(info, info.startsWith("GET") && info.contains("shopId=7"));
        // The shop answer posts the first goods query to the grid fragment, which subscribes only when the pager
        // first lays out; under Robolectric the answer can come first. The 综合 tab sends the same query.
        int before = goodRequests().size();
        // tvstaute1 is the 综合 tab, which sends the first goods query again.
        shop.findViewById(R.id.tvstaute1).performClick();
        Backend.idleUntil(() -> goodRequests().size() > before && MeTabViews.find(shop, "Longjing") != null);
        int n = goodRequests().size();
        // The newest entry is the one from the 综合 tap: type 1, ASC, page 1, in a POST JSON body.
        String list = goodRequests().get(n - 1);
        assertTrue(list, list.startsWith("POST") && list.contains("\"shopId\":7") && list.contains("\"type\":1")
                && list.contains("\"typeOrder\":\"ASC\"") && list.contains("\"pageNumber\":1"));

        shop.findViewById(R.id.img2).performClick();
        // The img2 sort adds exactly one request, so it is the entry at index n.
        Backend.idleUntil(() -> goodRequests().size() == n + 1);
        String desc = goodRequests().get(n);
        assertTrue(desc, desc.contains("\"type\":3") && desc.contains("\"typeOrder\":\"DESC\""));

        // Called before the click, so the lookup below sees what the click starts.
        MeTabViews.started(shop);
        View card = MeTabViews.find(shop, "Longjing");
        ((View) card.getParent()).findViewById(R.id.img).performClick();
        Intent detail = MeTabViews.startedFor(shop, ProductDetailActivity.class);
        // The detail gets the goods id 101 from the list row under gid.
        assertEquals(101, detail.getIntExtra("gid", 0));

        backend.answer("api-p/goods/queryGoodDetail", DETAIL);
        Activity d = Robolectric.buildActivity(ProductDetailActivity.class, detail).setup().get();
        Backend.idleUntil(() -> text(d, R.id.tvshopname).equals("Tea House"));
        // The name is shown after two ideographic spaces (U+3000).
        assertEquals("　　Longjing", text(d, R.id.goods_name));
        assertEquals("保证品质；假一赔百；\n七天无理由退换；", text(d, R.id.tvbaozhang));
        // The detail query sends the id as goodId.
        assertTrue(backend.requests("/api-p/goods/queryGoodDetail").get(0).contains("goodId=101"));

        d.findViewById(R.id.buy_right_now).performClick();
        // The intent goes through a Parcel so that extras which cannot be parceled fail here.
        Intent sku = viaParcel(MeTabViews.startedFor(d, SkuActivity.class));
        Activity s = Robolectric.buildActivity(SkuActivity.class, sku).setup().get();
        assertEquals("￥99", text(s, R.id.product_price));
        assertEquals("库存5件", text(s, R.id.product_kucun));
        assertEquals("重量", text(s, R.id.tvoneSkuName));
        MeTabViews.find(s, "50g").performClick();
        assertEquals("￥49", text(s, R.id.product_price));
        assertEquals("库存2件", text(s, R.id.product_kucun));
        assertEquals("已选:重量50g", text(s, R.id.product_desc));
        s.findViewById(R.id.tv_clickjia).performClick();
        s.findViewById(R.id.tv_clickjia).performClick();
        assertEquals("2", text(s, R.id.tv_number));
        // After two taps the count ends at 2, the 50g inventory, and the latest toast reports no
        // stock.
        assertEquals("没有库存了！", ShadowToast.getTextOfLatestToast());
    }

    /** A goods item without pictures (empty particulars) is still listed in the grid. */
    @Test
    public void goodWithoutPicturesIsListed() throws Exception {
        backend.answer("api-p/newShop/queryShopInfo", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"shopId\":7,\"shopName\":\"Tea House\"}}");
        // An empty particulars array, unlike the [""] used in shopToSku.
        backend.answer("api-p/newShop/queryShopGoodList", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"id\":102,\"name\":\"Biluochun\",\"underPrice\":\"66\",\"shoppePrice\":70.0,\"particulars\":[]}]}}");
        Activity shop = Robolectric.buildActivity(ShopHomeActivity.class, new Intent().putExtra("shopId", 7)).setup().get();
        Backend.idleUntil(() -> text(shop, R.id.tv_shopname).equals("Tea House"));
        shop.findViewById(R.id.tvstaute1).performClick();
        Backend.idleUntil(() -> MeTabViews.find(shop, "Biluochun") != null);
        assertNotNull(MeTabViews.find(shop, "Biluochun"));
    }

    /** A goods item whose name holds escaped quotes, next to pictures sent as a string, is listed with its quotes. */
    @Test
    public void goodNameWithQuotesIsListedWithThem() throws Exception {
        backend.answer("api-p/newShop/queryShopInfo", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"shopId\":7,\"shopName\":\"Tea House\"}}");
        // In the JSON the name holds escaped quotes, giving the value Longjing "Dragon Well", and
        // particulars is a string containing an array instead of an array.
        backend.answer("api-p/newShop/queryShopGoodList", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"id\":103,\"name\":\"Longjing \\\"Dragon Well\\\"\",\"underPrice\":\"88\",\"shoppePrice\":99.0,"
                + "\"particulars\":\"[\\\"a.jpg\\\"]\"}]}}");
        Activity shop = Robolectric.buildActivity(ShopHomeActivity.class, new Intent().putExtra("shopId", 7)).setup().get();
        Backend.idleUntil(() -> text(shop, R.id.tv_shopname).equals("Tea House"));
        shop.findViewById(R.id.tvstaute1).performClick();
        Backend.idleUntil(() -> MeTabViews.find(shop, "Dragon Well") != null);
        // The whole name, quotes included, is shown.
        assertEquals("Longjing \"Dragon Well\"", MeTabViews.find(shop, "Dragon Well").getText().toString());
    }

    /** Android parcels the Intent on its way to the next activity: the extras must survive that. */
    static Intent viaParcel(Intent intent) {
        Parcel p = Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            // Reading starts from the position where the write left off, so the position is
            // rewound to 0 first.
            p.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(p);
        } finally {
            // The parcel is returned to the pool even when reading throws.
            p.recycle();
        }
    }

    /** A ret other than 200 shows the server's message and 立即购买 does nothing; a product without specs says so. */
    @Test
    public void detailErrorAndNoSpecs() throws Exception {
        // The server's msg is what the toast should show.
        backend.answer("api-p/goods/queryGoodDetail", "{\"ret\":500,\"msg\":\"商品已下架\"}");
        Activity d = Robolectric.buildActivity(ProductDetailActivity.class, new Intent().putExtra("gid", 5)).setup().get();
        Backend.idleUntil(() -> "商品已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());
        MeTabViews.started(d);
        d.findViewById(R.id.buy_right_now).performClick();
        // With no detail loaded, the buy button starts nothing.
        assertTrue(MeTabViews.started(d).isEmpty());

        // The non-greedy match ends at the first ], outside the labels string, which is the ],
        // after }, so the whole goodsSkulabes key and its array are removed and the SKUs remain.
        backend.answer("api-p/goods/queryGoodDetail", DETAIL.replaceAll("\"goodsSkulabes\":\\[.*?\\],", ""));
        Activity d2 = Robolectric.buildActivity(ProductDetailActivity.class, new Intent().putExtra("gid", 6)).setup().get();
        Backend.idleUntil(() -> text(d2, R.id.tvshopname).equals("Tea House"));
        MeTabViews.started(d2);
        d2.findViewById(R.id.buy_right_now).performClick();
        // No SkuActivity intent was started, so the lookup gives null.
        assertNull(MeTabViews.startedFor(d2, SkuActivity.class));
        assertEquals("无规格选择！", ShadowToast.getTextOfLatestToast());
    }

    /** After loading a second page, another sort asks for the first page again. */
    @Test
    public void anotherSortAfterLoadMoreStartsAtPageOne() throws Exception {
        backend.answer("api-p/newShop/queryShopInfo", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"shopId\":7,\"shopName\":\"Tea House\"}}");
        backend.answer("api-p/newShop/queryShopGoodList", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"id\":101,\"name\":\"Longjing\",\"underPrice\":\"88\",\"shoppePrice\":99.0,\"particulars\":[\"\"]}]}}");
        Activity shop = Robolectric.buildActivity(ShopHomeActivity.class, new Intent().putExtra("shopId", 7)).setup().get();
        Backend.idleUntil(() -> text(shop, R.id.tv_shopname).equals("Tea House"));
        shop.findViewById(R.id.tvstaute1).performClick();
        Backend.idleUntil(() -> MeTabViews.find(shop, "Longjing") != null);
        int n = goodRequests().size();
        // startLoadMore is called by reflection on the refresh layout instead of imitating a drag.
        ReflectionHelpers.callInstanceMethod(shop.findViewById(R.id.myRefreshlayout2), "startLoadMore");
        // The shop's own first query (see shopToSku) can still reach the backend after the 综合 answer, so the
        // load-more and the new sort are found by what they ask for, not by their place in the log.
        Backend.idleUntil(() -> goodRequests().stream().skip(n).anyMatch(r -> r.contains("\"pageNumber\":2")));

        shop.findViewById(R.id.img2).performClick();
        Backend.idleUntil(() -> goodRequests().stream().anyMatch(r -> r.contains("\"typeOrder\":\"DESC\"")));
        String desc = goodRequests().stream().filter(r -> r.contains("\"typeOrder\":\"DESC\"")).findFirst().get();
        // The first DESC request asks for page 1 even though page 2 had been loaded.
        assertTrue(desc, desc.contains("\"pageNumber\":1"));
    }

    /** With two spec groups, a pick in the second group made before the first still counts. */
    @Test
    public void secondGroupPickedFirstStillMatchesTheSku() throws Exception {
        // Two groups and a single SKU named 100g/袋装, with the first group's label first and a
        // slash between them.
        backend.answer("api-p/goods/queryGoodDetail", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"name\":\"Longjing\",\"shoppePrice\":\"99\","
                + "\"underPrice\":\"120\",\"shopId\":7,\"shopName\":\"Tea House\",\"isTen\":1,\"stockNum\":5,\"brief\":\"Spring\","
                + "\"goodsSkulabes\":[{\"skuName\":\"重量\",\"labels\":\"[\\\"50g\\\",\\\"100g\\\"]\"},"
                + "{\"skuName\":\"包装\",\"labels\":\"[\\\"罐装\\\",\\\"袋装\\\"]\"}],"
                + "\"goodsSkus\":[{\"name\":\"100g/袋装\",\"inventory\":3,\"price\":\"89\",\"logImg\":\"\"}]}}");
        Activity d = Robolectric.buildActivity(ProductDetailActivity.class, new Intent().putExtra("gid", 101)).setup().get();
        Backend.idleUntil(() -> text(d, R.id.tvshopname).equals("Tea House"));
        d.findViewById(R.id.buy_right_now).performClick();
        Activity s = Robolectric.buildActivity(SkuActivity.class, viaParcel(MeTabViews.startedFor(d, SkuActivity.class))).setup().get();
        // The second group's name shows in its own header.
        assertEquals("包装", text(s, R.id.tvTwoSkuName));
        MeTabViews.find(s, "袋装").performClick();
        // Tapping 袋装 before 100g must still match the single SKU, whose price ￥89 is then shown.
        MeTabViews.find(s, "100g").performClick();
        assertEquals("￥89", text(s, R.id.product_price));
        // The selection text lists the groups in their order, not in tap order.
        assertEquals("已选:重量100g包装袋装", text(s, R.id.product_desc));
    }

    /** The shop page closed before its shop info (with a logo) comes: the late answer is dropped, nothing throws. */
    @Test
    public void shopPageClosedBeforeItsInfoComes() throws Exception {
        backend.answer("api-p/newShop/queryShopInfo", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"shopId\":7,\"shopName\":\"Tea House\","
                + "\"shopLogo\":\"http://oss.example/logo.jpg\"}}");
        // Only create runs, so the page never reaches start or resume before it is destroyed.
        ActivityController<ShopHomeActivity> shop = Robolectric.buildActivity(ShopHomeActivity.class,
                new Intent().putExtra("shopId", 7)).create();
        // The page is destroyed before the shop info answer can arrive.
        shop.destroy();
        // The wait holds until the request has reached the backend, so its answer is on its way.
        Backend.idleUntil(() -> !MeTabViews.requests(backend, "/api-p/newShop/queryShopInfo").isEmpty());
        // Gives the late answer time to be delivered to the destroyed page.
        MeTabViews.settle(500);
        // The late answer did not fill in the shop name.
        assertEquals("", text(shop.get(), R.id.tv_shopname));
    }

    /** The shop page's message button opens its popup menu. */
    @Test
    public void messageButtonOpensThePopupMenu() throws Exception {
        backend.answer("api-p/newShop/queryShopInfo", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"shopId\":7,\"shopName\":\"Tea House\"}}");
        Activity shop = Robolectric.buildActivity(ShopHomeActivity.class, new Intent().putExtra("shopId", 7)).setup().get();
        Backend.idleUntil(() -> text(shop, R.id.tv_shopname).equals("Tea House"));
        shop.findViewById(R.id.liear_message).performClick();
        // The popup is not in the activity's views, so it is read from the application's shadow as
        // the most recent popup.
        PopupWindow menu = shadowOf(shop.getApplication()).getLatestPopupWindow();
        assertTrue("no popup menu showing", menu != null && menu.isShowing());
    }
}
