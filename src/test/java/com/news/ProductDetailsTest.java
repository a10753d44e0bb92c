/*
 * Exercises product_details under Robolectric, with the Backend rule answering the product,
 * favourite, bargain and review paths. Each test stores a login and opens the screen for goods id
 * 7. It waits for the name or the finishing state, then checks shown text, started intents and
 * recorded requests. DETAILS is the shared ret 200 product answer, and ProductSwipeTest reuses it
 * too.
 */
package com.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.StartApp;
import testsupport.Backend;

/** Product details, and starting a bargain from it. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {
    @Rule public Backend backend = new Backend();

    /**
     * retailPrice 128.50 with salePrice "0" drives the price checks here and in ProductSwipeTest,
     * so changing a field affects both tests.
     */
    static final String DETAILS = "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"id\":\"7\",\"name\":\"明前龙井\",\"goodsSn\":\"SN7\","
            + "\"retailPrice\":\"128.50\",\"salePrice\":\"0\",\"importances\":0,\"goodsType\":1,\"typefor\":\"0\","
            + "\"labelName\":\"3\",\"gallery\":\"\",\"keywords\":\"\",\"picUrl\":\"\",\"salesNumber\":\"12\",\"giftType\":0}}";

    @Before
    public void login() {
        StartApp.storeLogin("42", "tok");
    }

    /**
     * Opens the screen for goods id 7, passed as the string extra gid, with setup() running it
     * through resume.
     */
    private product_details open() throws Exception {
        Intent in = new Intent().putExtra("gid", "7");
        return Robolectric.buildActivity(product_details.class, in).setup().get();
    }

    @Test
    public void showsProductThenBuyOpensSpecPageAndHeartSavesFavourite() throws Exception {
        // answer returns the Backend, so all paths the test needs are chained before the screen
        // opens.
        backend.answer("external/getProductDetailByIdPost", DETAILS)
                .answer("api-v/goodsCollection/getCollectionStateByGoodsId", "{\"ret\":200,\"data\":0}")
                .answer("api-v/goodsCollection/save", "{\"ret\":200,\"msg\":\"ok\"}");
        product_details a = open();
        TextView name = a.findViewById(R.id.goods_name);
        Backend.idleUntil(() -> name.getText().toString().contains("明前龙井"));
        assertTrue(name.getText().toString().contains("明前龙井"));
        // salePrice "0" falls back to the retail price, split in whole part and fraction
        assertEquals("128", ((TextView) a.findViewById(R.id.goods_price)).getText().toString());
        assertEquals("12", ((TextView) a.findViewById(R.id.salesNumber)).getText().toString());
        // The product id must travel as id=7 in the detail request.
        assertTrue(backend.requests("/external/getProductDetailByIdPost").get(0).contains("id=7"));

        a.findViewById(R.id.buy_right_now).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(product_details_duo_guige.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("gid"));
        // Buy now must pass isBuyNum 0; the default of -1 makes a missing extra fail.
        assertEquals(0, next.getIntExtra("isBuyNum", -1));

        // The heart tap must save goodsId and goodsType from the loaded details as strings, here 7
        // and 1.
        a.findViewById(R.id.liner_bottom_shoucang).performClick();
        Backend.idleUntil(() -> !requests("/api-v/goodsCollection/save").isEmpty());
        String save = requests("/api-v/goodsCollection/save").get(0);
        assertTrue(save, save.contains("\"goodsId\":\"7\"") && save.contains("\"goodsType\":\"1\""));
    }

    @Test
    public void removedProductClosesTheScreenAndBuyDoesNothing() throws Exception {
        // A ret 201 detail answer must make the screen finish.
        backend.answer("external/getProductDetailByIdPost", "{\"ret\":201,\"msg\":\"商品已下架\"}");
        product_details a = open();
        Backend.idleUntil(a::isFinishing);
        assertTrue(a.isFinishing());
        // Buy is still tapped after finishing to show that without details no spec page is
        // started.
        a.findViewById(R.id.buy_right_now).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void bargainButtonStartsBargainAtRetailPriceAndOpensSuccessPage() throws Exception {
        backend.answer("external/getProductDetailByIdPost", DETAILS)
                .answer("api-p/bargain/save", "{\"ret\":200,\"msg\":\"发起成功\",\"data\":{\"bargainId\":\"88\"}}");
        product_details a = open();
        TextView name = a.findViewById(R.id.goods_name);
        Backend.idleUntil(() -> name.getText().length() > 0);
        a.findViewById(R.id.tvbtn_kanjia).performClick();
        Intent[] next = new Intent[1];
        Backend.idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        assertEquals(product_detaiils_kanjia_success.class.getName(), next[0].getComponent().getClassName());
        String save = requests("/api-p/bargain/save").get(0);
        // The bargain must be saved for goods 7 at the retailPrice string 128.50.
        assertTrue(save, save.contains("\"goodsId\":\"7\"") && save.contains("\"price\":\"128.50\""));
    }

    @Test
    public void distributorTappingSellBeforeTheDetailsArriveKeepsTheScreen() throws Exception {
        // With user_distribut "2" in shared preferences the sell button buy_mai2 must be visible;
        // no product answer is registered for this test.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_distribut", "2");
        product_details a = open();
        View sell = a.findViewById(R.id.buy_mai2);
        assertEquals(View.VISIBLE, sell.getVisibility());
        // no details yet: the tap does nothing
        sell.performClick();
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void productWithoutReviewsKeepsTheScreen() throws Exception {
        backend.answer("external/getProductDetailByIdPost", DETAILS)
                .answer("external/liveBroadcastEvaluateSelectAllByPaging", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"total\":0}}");
        product_details a = open();
        TextView name = a.findViewById(R.id.goods_name);
        Backend.idleUntil(() -> name.getText().length() > 0 && !requests("/external/liveBroadcastEvaluateSelectAllByPaging").isEmpty());
        // MeTabViews.settle(300) lets later work run before the screen is checked for finishing.
        MeTabViews.settle(300);
        assertFalse(a.isFinishing());
        assertTrue(name.getText().toString().contains("明前龙井"));
    }

    /**
     * Rethrows the checked IOException unchecked so the lookup can be used inside idleUntil
     * lambdas.
     */
    private java.util.List<String> requests(String path) {
        try {
            return backend.requests(path);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
