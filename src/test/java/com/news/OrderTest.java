/*
 * Robolectric tests of the buying flow. The spec page loads specs and opens checkout buy_buy;
 * checkout loads the address and submits the order to open the pay page buy_buy_ok_order; the pay
 * page requests payment and reacts to results that arrive at WXPayEntryActivity. A login is stored
 * before each test and sticky EventBus events are cleared after it, because checkout reads a
 * sticky quantity. goods() and findButton are also used by other test classes.
 */
package com.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelix.miyubiji.wxapi.WXPayEntryActivity;
import com.dorrolix.zhubao.R;
import com.google.gson.Gson;
import com.rendador.bus_bean;
import com.rendador.good_details_bean;
import com.rendador.order_nnnnmum_bean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;
import testsupport.Backend;

/** Choose a spec and place the order, ask for payment and take the WeChat result. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    @Rule public Backend backend = new Backend();

    @Before
    public void login() {
        StartApp.storeLogin("42", "tok");
    }

    /**
     * Parses the shared details fixture after inserting a rush key: "typefor" becomes
     * "rush":"0","typefor", so the bean carries rush 0.
     */
    public static good_details_bean goods() {
        return new Gson().fromJson(ProductDetailsTest.DETAILS.replace("\"typefor\"", "\"rush\":\"0\",\"typefor\""), good_details_bean.class);
    }

    @After
    public void clearStickyEvents() {
        // Checkout takes its quantity from a sticky bus_bean; without this, an event posted in one
        // test would reach the next.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * One spec, with stock 5 and price 99.00. Confirm must start buy_buy with productId 31, the
     * label 规格:250g built from firstTitle and the spec name, and the goods bean with its retail
     * price replaced by the spec price.
     */
    @Test
    public void specPageLoadsStockAndConfirmOpensCheckoutWithTheSpec() throws Exception {
        backend.answer("external/getProductDetailByIdPost", ProductDetailsTest.DETAILS.replace("\"typefor\"", "\"rush\":\"0\",\"typefor\""))
                .answer("api-p/product/getMultiSpecificationInfo", "{\"ret\":200,\"firstTitle\":\"规格\",\"data\":[{\"id\":31,"
                        + "\"specificationName\":\"250g\",\"price\":\"99.00\",\"number\":5,\"picUrl\":\"\"}]}");
        Intent in = new Intent().putExtra("gid", "7").putExtra("isBuyNum", 0).putExtra("img", "");
        product_details_duo_guige a = Robolectric.buildActivity(product_details_duo_guige.class, in).setup().get();
        TextView stock = a.findViewById(R.id.kucunn);
        // The spec request is asynchronous, so the test waits for the stock text before asserting.
        Backend.idleUntil(() -> stock.getText().toString().equals("库存5件"));
        assertEquals("库存5件", stock.getText().toString());
        assertEquals("¥99.00", ((TextView) a.findViewById(R.id.price)).getText().toString());

        findButton(a.getWindow().getDecorView(), "确定").performClick();
        // getNextStartedActivity returns and removes the next started intent, or null if none was
        // started.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(buy_buy.class.getName(), next.getComponent().getClassName());
        assertEquals(31, next.getIntExtra("productId", 0));
        assertEquals("规格:250g", next.getStringExtra("str_guige"));
        // the chosen spec's price replaces the retail price of the goods sent on
        assertEquals("99.00", ((good_details_bean) next.getSerializableExtra("data_bean")).getData().getRetailPrice());
    }

    /**
     * Two specs; the first is shown by default, and picking 500g must switch the stock to 2 and
     * send productId 32 with kucnum 2.
     */
    @Test
    public void pickingAnotherSpecShowsAndPassesItsStock() throws Exception {
        backend.answer("external/getProductDetailByIdPost", ProductDetailsTest.DETAILS.replace("\"typefor\"", "\"rush\":\"0\",\"typefor\""))
                .answer("api-p/product/getMultiSpecificationInfo", "{\"ret\":200,\"firstTitle\":\"规格\",\"data\":["
                        + "{\"id\":31,\"specificationName\":\"250g\",\"price\":\"99.00\",\"number\":5,\"picUrl\":\"\"},"
                        + "{\"id\":32,\"specificationName\":\"500g\",\"price\":\"188.00\",\"number\":2,\"picUrl\":\"\"}]}");
        Intent in = new Intent().putExtra("gid", "7").putExtra("isBuyNum", 0).putExtra("img", "");
        product_details_duo_guige a = Robolectric.buildActivity(product_details_duo_guige.class, in).setup().get();
        Backend.idleUntil(() -> ((TextView) a.findViewById(R.id.kucunn)).getText().toString().equals("库存5件"));
        ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.preson_recycleview)).scrollToPosition(1);
        MeTabViews.settle(300); // the second chip lies past the screen's edge
        findButton(a.getWindow().getDecorView(), "500g").performClick();
        assertEquals("库存2件", ((TextView) a.findViewById(R.id.kucunn)).getText().toString());

        findButton(a.getWindow().getDecorView(), "确定").performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(32, next.getIntExtra("productId", 0));
        assertEquals(2, next.getIntExtra("kucnum", 0));
    }

    /**
     * First run with an empty address list: submit shows rl_address_alert and sends no order/save
     * request. Second run with a default address, a sticky quantity of 2 and current user 42:
     * submit must send the listed fields and open the pay page with orderSn SN100 and pay_type
     * weixin.
     */
    @Test
    public void checkoutAsksForAddressThenSubmitsOrderAndOpensPayPage() throws Exception {
        backend.answer("api-ps/userAddressInformation/selectBySelective", "{\"ret\":200,\"data\":[]}");
        Intent in = new Intent().putExtra("data_bean", goods()).putExtra("productId", 31)
                .putExtra("presion_guige_id", 31).putExtra("isBuyNum", 0).putExtra("kucnum", 5);
        buy_buy a = Robolectric.buildActivity(buy_buy.class, in).setup().get();
        // First the request must go out, then its reply must reach the view; waiting only for the
        // request could assert before the reply is applied.
        Backend.idleUntil(() -> !requests("/api-ps/userAddressInformation/selectBySelective").isEmpty());
        Backend.idleUntil(() -> a.findViewById(R.id.no_addresss).getVisibility() == View.VISIBLE);
        // no address yet: submitting shows the add-address prompt and sends nothing
        a.findViewById(R.id.commit_order).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_address_alert).getVisibility());
        assertTrue(requests("/api-or/order/save").isEmpty());
        // The first checkout is closed before a second one is built against the new replies.
        a.finish();

        backend.answer("api-ps/userAddressInformation/selectBySelective", "{\"ret\":200,\"data\":[{\"id\":5,"
                        + "\"consignee\":\"张三\",\"consigneeTelephone\":\"13800000000\",\"provinceAndCity\":\"浙江杭州\","
                        + "\"detailedAddress\":\"西湖路1号\",\"defaultFlag\":1}]}")
                .answer("api-or/order/save", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"orderSn\":\"SN100\",\"expiresIn\":15}}")
                .answer("api-m/users/current", "{\"ret\":200,\"data\":{\"id\":42}}");
        EventBus.getDefault().postSticky(new bus_bean(21001, "2")); // the quantity, as the spec page sends it
        buy_buy b = Robolectric.buildActivity(buy_buy.class, in).setup().get();
        TextView who = b.findViewById(R.id.nickname);
        Backend.idleUntil(() -> who.getText().toString().equals("张三") && !requests("/api-m/users/current").isEmpty());
        Thread.sleep(200); // the user answer may still be on its way to the main looper
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("张三", who.getText().toString());
        b.findViewById(R.id.commit_order).performClick();
        Intent[] next = new Intent[1];
        Backend.idleUntil(() -> (next[0] = shadowOf(b).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        assertEquals(buy_buy_ok_order.class.getName(), next[0].getComponent().getClassName());
        assertEquals("SN100", ((order_nnnnmum_bean) next[0].getSerializableExtra("data_bean")).getData().getOrderSn());
        assertEquals("weixin", next[0].getStringExtra("pay_type"));
        String body = requests("/api-or/order/save").get(0);
        // orderAmount 128.50 is the goods retail price, number 2 comes from the sticky event,
        // addresId 5 from the default address, and userId 42 from the users reply.
        for (String part : new String[] {"\"addresId\":\"5\"", "\"productId\":31", "\"orderType\":\"0\"", "\"payType\":\"2\"",
                "\"userId\":\"42\"", "\"number\":\"2\"", "\"firstSpecificationId\":31", "\"orderAmount\":\"128.50\""}) {
            assertTrue(part + " in " + body, body.contains(part));
        }
    }

    /**
     * A ret 500 reply to order/save must close checkout without starting another screen.
     */
    @Test
    public void failedOrderShowsErrorAndLeavesCheckout() throws Exception {
        backend.answer("api-ps/userAddressInformation/selectBySelective", "{\"ret\":200,\"data\":[{\"id\":5,\"consignee\":\"张三\",\"defaultFlag\":1}]}")
                .answer("api-or/order/save", "{\"ret\":500,\"msg\":\"库存不足\"}");
        Intent in = new Intent().putExtra("data_bean", goods()).putExtra("productId", 31).putExtra("isBuyNum", 0);
        buy_buy b = Robolectric.buildActivity(buy_buy.class, in).setup().get();
        TextView who = b.findViewById(R.id.nickname);
        Backend.idleUntil(() -> who.getText().length() > 0);
        b.findViewById(R.id.commit_order).performClick();
        Backend.idleUntil(b::isFinishing);
        assertTrue(b.isFinishing());
        // No pay page may have been started.
        assertNull(shadowOf(b).getNextStartedActivity());
    }

    /**
     * With a wallet balance of 20, emptying the deduction field and leaving it must write 0.00
     * back and keep checkout open.
     */
    @Test
    public void clearedWalletDeductionCountsAsNone() throws Exception {
        backend.answer("api-ps/userAddressInformation/selectBySelective", "{\"ret\":200,\"data\":[{\"id\":5,\"consignee\":\"张三\",\"defaultFlag\":1}]}")
                .answer("api-or/wallet/selectByUerId", "{\"ret\":200,\"data\":{\"id\":\"3\",\"treeFund\":20}}");
        Intent in = new Intent().putExtra("data_bean", goods()).putExtra("productId", 31).putExtra("isBuyNum", 0);
        buy_buy b = Robolectric.buildActivity(buy_buy.class, in).setup().get();
        TextView deduction = b.findViewById(R.id.fenxiaojin_dikou);
        TextView wallet = b.findViewById(R.id.han_FenXiaoJin);
        // treeFund 20 from the wallet reply shows in the label as 20.0.
        Backend.idleUntil(() -> wallet.getText().toString().equals("分销金抵扣(已有20.0金)"));
        assertTrue(deduction.isEnabled());
        // the user empties the wallet deduction and leaves the field
        assertTrue(deduction.requestFocus());
        deduction.setText("");
        deduction.clearFocus();
        assertEquals("0.00", deduction.getText().toString());
        assertFalse(b.isFinishing());
    }

    /** The checkout's coupon picker: a coupon above the price (不可使用) is not picked; the picker stays open, the checkout keeps its discount. */
    @Test
    public void unusableCouponIsNotPicked() throws Exception {
        backend.answer("api-ps/userAddressInformation/selectBySelective", "{\"ret\":200,\"data\":[{\"id\":5,\"consignee\":\"张三\",\"defaultFlag\":1}]}");
        Intent in = new Intent().putExtra("data_bean", goods()).putExtra("productId", 31).putExtra("isBuyNum", 0);
        buy_buy b = Robolectric.buildActivity(buy_buy.class, in).setup().get();
        Backend.idleUntil(() -> !requests("/api-ps/coupon/newFindCouponRecord").isEmpty());
        MeTabViews.settle(200);
        TextView discount = b.findViewById(R.id.show_youhuiquan);
        // The discount text before picking; it must be unchanged after the unusable coupon is
        // tapped.
        String before = discount.getText().toString();
        b.findViewById(R.id.linearyouhuiquan).performClick();
        Intent pick = MeTabViews.startedFor(b, select_youhuiquan.class);
        // The picker receives the goods price as RetailPrice, the amount that coupons are compared
        // with.
        assertEquals("128.50", pick.getStringExtra("RetailPrice"));

        // A coupon amount of 500 is above the price of 128.50, so the picker marks it 不可使用.
        backend.answer("api-ps/coupon/newFindCouponRecord", "{\"ret\":200,\"data\":[{\"id\":\"9\",\"couponAmount\":\"500\","
                + "\"couponType\":\"1\",\"couponStatus\":\"1\",\"conditions\":\"7\",\"couponName\":\"Big\"}]}");
        // The picker is built from the intent that checkout sent, after the coupon reply is in
        // place.
        select_youhuiquan picker = Robolectric.buildActivity(select_youhuiquan.class, pick).setup().get();
        Backend.idleUntil(() -> MeTabViews.find(picker, "不可使用") != null);
        View row = MeTabViews.find(picker, "不可使用");
        while (row.getId() != R.id.click_item) row = (View) row.getParent();
        row.performClick();
        assertFalse(picker.isFinishing());
        assertEquals(before, discount.getText().toString());
    }

    /**
     * The pay page opens with Alipay preselected and 12.50 to pay. Switching to WeChat makes
     * getPreparePay carry type 2. A faked WeChat install lets the SDK start its pay entry, the
     * PayReq fields are checked against the reply, and ERR_OK sent through WXPayEntryActivity must
     * close the pay page.
     */
    @Test
    public void payPageRequestsPaymentForTheChosenWayAndClosesOnWeChatSuccess() throws Exception {
        backend.answer("api-or/order/getPreparePay", "{\"ret\":200,\"data\":{\"appid\":\"wxapp\",\"partnerid\":\"p\","
                + "\"prepayid\":\"pp\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"s\"}}");
        order_nnnnmum_bean order = new Gson().fromJson("{\"ret\":200,\"data\":{\"orderSn\":\"SN100\",\"expiresIn\":15}}", order_nnnnmum_bean.class);
        Intent in = new Intent().putExtra("data_bean", order).putExtra("pay_type", "zhifubao").putExtra("pay_money", "12.50");
        buy_buy_ok_order a = Robolectric.buildActivity(buy_buy_ok_order.class, in).setup().get();
        // 12.50 is split at the dot: the whole part goes to price and the dot with the decimals to
        // lastprice.
        assertEquals("12", ((TextView) a.findViewById(R.id.price)).getText().toString());
        assertEquals(".50", ((TextView) a.findViewById(R.id.lastprice)).getText().toString());

        // WeChat is installed: its signature, as the WeChat SDK checks it, and its pay entry
        java.lang.reflect.Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) sig.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        // Names the pay entry class that the SDK then starts, as asserted below.
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(a.getPackageManager()).installPackage(weChat);

        // the user switches from Alipay to WeChat, then pays
        a.findViewById(R.id.wx).performClick();
        a.findViewById(R.id.tvpay).performClick();
        Backend.idleUntil(() -> !requests("/api-or/order/getPreparePay").isEmpty());
        String body = requests("/api-or/order/getPreparePay").get(0);
        // type 2 stands for the WeChat choice; the cancelled-payment test, which keeps Alipay,
        // expects 1.
        assertTrue(body, body.contains("\"orderSn\":\"SN100\"") && body.contains("\"type\":\"2\""));
        // The pay page stays open while it waits for WeChat's answer.
        assertFalse(a.isFinishing());

        // the WeChat SDK takes the app's PayReq and hands it to WeChat's pay entry
        Intent[] toWeChat = new Intent[1];
        Backend.idleUntil(() -> (toWeChat[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm.PayEntry", toWeChat[0].getComponent().getClassName());
        PayReq req = new PayReq();
        req.fromBundle(toWeChat[0].getExtras());
        assertEquals("Sign=WXPay", req.packageValue);
        // appid, partnerid, prepayid, noncestr, timestamp and sign from the reply, joined in that
        // order.
        assertEquals("wxapp p pp n 1 s", String.join(" ", req.appId, req.partnerId, req.prepayId, req.nonceStr, req.timeStamp, req.sign));

        // WeChat reports the payment to its callback screen, which tells the waiting pay page
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_OK;
        wx.onResp(resp);
        Backend.idleUntil(a::isFinishing);
        assertTrue(a.isFinishing());
    }

    /**
     * Paying with the preselected Alipay sends type 1; a user-cancel result from WeChat must then
     * leave the page open after two seconds of looper time.
     */
    @Test
    public void cancelledWeChatPaymentKeepsPayPageOpen() throws Exception {
        order_nnnnmum_bean order = new Gson().fromJson("{\"ret\":200,\"data\":{\"orderSn\":\"SN100\",\"expiresIn\":15}}", order_nnnnmum_bean.class);
        Intent in = new Intent().putExtra("data_bean", order).putExtra("pay_type", "zhifubao").putExtra("pay_money", "12");
        buy_buy_ok_order a = Robolectric.buildActivity(buy_buy_ok_order.class, in).setup().get();
        a.findViewById(R.id.tvpay).performClick();
        Backend.idleUntil(() -> !requests("/api-or/order/getPreparePay").isEmpty());
        assertTrue(requests("/api-or/order/getPreparePay").get(0).contains("\"type\":\"1\""));
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(a.isFinishing());
    }

    /**
     * A ret 200 reply that carries no data must leave the pay page open.
     */
    @Test
    public void payReplyWithoutDataKeepsPayPageOpen() throws Exception {
        backend.answer("api-or/order/getPreparePay", "{\"ret\":200,\"msg\":\"ok\"}");
        order_nnnnmum_bean order = new Gson().fromJson("{\"ret\":200,\"data\":{\"orderSn\":\"SN100\",\"expiresIn\":15}}", order_nnnnmum_bean.class);
        Intent in = new Intent().putExtra("data_bean", order).putExtra("pay_type", "zhifubao").putExtra("pay_money", "12");
        buy_buy_ok_order a = Robolectric.buildActivity(buy_buy_ok_order.class, in).setup().get();
        a.findViewById(R.id.tvpay).performClick();
        Backend.idleUntil(() -> !requests("/api-or/order/getPreparePay").isEmpty());
        MeTabViews.settle(500);
        assertFalse(a.isFinishing());
    }

    /**
     * Depth-first search from v for the first TextView whose text has the same characters as text;
     * Buttons qualify because they are TextViews. Returns null when nothing matches.
     */
    public static View findButton(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findButton(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Turns the checked IOException into a RuntimeException, so the call also works inside the
     * idleUntil lambdas.
     */
    private List<String> requests(String path) {
        try {
            return backend.requests(path);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
