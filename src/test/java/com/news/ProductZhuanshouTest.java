/*
 * Robolectric tests of the resale screen product_zhuanshou, which opens with a stored login and a
 * goods bean and shows a suggested profit and price. A Backend rule serves canned answers by path
 * and records what the screen sends. Each test taps 确定转售, then checks the recorded request body
 * and the screen's state once the answer is handled: the success layout swap, or the screen
 * closing on refusal.
 */
package com.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorrolix.zhubao.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;
import testsupport.Backend;

/** Reselling a bought item: suggested profit, the listing request, and its answer. */
@RunWith(RobolectricTestRunner.class)
public class ProductZhuanshouTest {
    @Rule public Backend backend = new Backend();

    /**
     * The login must be stored before the activity is built so the screen can read it during
     * setup. The goods bean comes from OrderTest.goods(), whose retail price the body check below
     * expects to be 128.50.
     */
    private product_zhuanshou open() {
        StartApp.storeLogin("42", "tok");
        Intent in = new Intent().putExtra("data_bean", OrderTest.goods());
        return Robolectric.buildActivity(product_zhuanshou.class, in).setup().get();
    }

    @Test
    public void listsItemWithHalfRetailAsProfitAndShowsDone() throws Exception {
        backend.answer("api-p/resaleGoods/save", "{\"ret\":200,\"msg\":\"ok\"}");
        product_zhuanshou a = open();
        // Worked: half of the 128.50 retail price is 64.25 profit, and 128.50 + 64.25 gives the
        // 192.75 suggested price asserted next.
        assertEquals("64.25", ((TextView) a.findViewById(R.id.lirun_price)).getText().toString());
        assertEquals("192.75", ((TextView) a.findViewById(R.id.jianyi_price1)).getText().toString());
        OrderTest.findButton(a.getWindow().getDecorView(), "确定转售").performClick();
        // The save answer arrives asynchronously, so the test waits until buju1 hides before
        // checking that buju2 has replaced it.
        Backend.idleUntil(() -> a.findViewById(R.id.buju1).getVisibility() == View.GONE);
        assertEquals(View.GONE, a.findViewById(R.id.buju1).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.buju2).getVisibility());
        String body = requests("/api-p/resaleGoods/save").get(0);
        for (String part : new String[] {"\"oldGoodsId\":\"7\"", "\"profit\":\"64.25\"", "\"retailPrice\":\"128.50\"", "\"name\":\"明前龙井\""}) {
            assertTrue(part + " in " + body, body.contains(part));
        }
    }

    @Test
    public void refusedListingClosesTheScreen() throws Exception {
        // A ret of 500 means refusal: the screen finishes and keeps buju1 showing instead of
        // switching to the done layout.
        backend.answer("api-p/resaleGoods/save", "{\"ret\":500,\"msg\":\"不可转售\"}");
        product_zhuanshou a = open();
        OrderTest.findButton(a.getWindow().getDecorView(), "确定转售").performClick();
        Backend.idleUntil(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.buju1).getVisibility());
    }

    /**
     * Wraps Backend's checked IOException so the success test can read requests without declaring
     * it.
     */
    private List<String> requests(String path) {
        try {
            return backend.requests(path);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
