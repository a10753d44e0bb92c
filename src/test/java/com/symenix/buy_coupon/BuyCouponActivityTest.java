/*
 * Checks the coupon-pack purchase on BuyCouponActivity. Pressing 立即支付 saves an order and, once
 * that is accepted, asks for payment of it; a refused order closes the screen with no payment
 * request. Requests recorded by the Backend rule are read back as text and searched for JSON
 * fields.
 */
package com.symenix.buy_coupon;

import static org.junit.Assert.assertTrue;

import com.news.OrderTest;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;
import testsupport.Backend;

/** Buying the coupon pack: a type-17 order, then the payment request for it. */
@RunWith(RobolectricTestRunner.class)
public class BuyCouponActivityTest {
    @Rule public Backend backend = new Backend();

    @Test
    public void payCreatesCouponOrderThenAsksAlipayPaymentForIt() throws Exception {
        StartApp.storeLogin("42", "tok");
        // The save reply hands back orderSn C9, which the payment request must carry; the payment
        // answer is an error, and the test then checks only that the screen stays open.
        backend.answer("api-or/order/save", "{\"ret\":200,\"data\":{\"orderSn\":\"C9\",\"expiresIn\":15}}")
                .answer("api-or/order/getPreparePay", "{\"ret\":500,\"msg\":\"busy\"}");
        BuyCouponActivity a = Robolectric.buildActivity(BuyCouponActivity.class).setup().get();
        OrderTest.findButton(a.getWindow().getDecorView(), "立即支付").performClick();
        Backend.idleUntil(() -> !requests("/api-or/order/getPreparePay").isEmpty());
        String order = requests("/api-or/order/save").get(0);
        // Field forms differ: userId goes out as a number, while orderType and payAmount go out as
        // strings.
        for (String part : new String[] {"\"orderType\":\"17\"", "\"userId\":42", "\"payAmount\":\"1\"", "\"goodsName\":\"优惠卷\""}) {
            assertTrue(part + " in " + order, order.contains(part));
        }
        String pay = requests("/api-or/order/getPreparePay").get(0);
        assertTrue(pay, pay.contains("\"orderSn\":\"C9\"") && pay.contains("\"type\":\"1\""));
        assertTrue(!a.isFinishing());
    }

    @Test
    public void refusedOrderShowsMessageAndCloses() throws Exception {
        StartApp.storeLogin("42", "tok");
        backend.answer("api-or/order/save", "{\"ret\":500,\"msg\":\"活动已结束\"}");
        BuyCouponActivity a = Robolectric.buildActivity(BuyCouponActivity.class).setup().get();
        OrderTest.findButton(a.getWindow().getDecorView(), "立即支付").performClick();
        Backend.idleUntil(a::isFinishing);
        assertTrue(a.isFinishing());
        // A refused order is followed by no payment request.
        assertTrue(requests("/api-or/order/getPreparePay").isEmpty());
    }

    /**
     * Turns the IOException from Backend.requests into an unchecked one so this fits inside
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
