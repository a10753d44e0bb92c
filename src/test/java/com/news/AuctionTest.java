/*
 * Exercises the auction flow: the details page, the bid page it opens, and the auction gallery.
 * Each is built with open so that its EventBus registration can be undone after the test. Backend
 * answers the product path with JSON from auction, whose times and isMargin flag pick the case. A
 * window around now with isMargin 1 gives a running auction that takes bids, and a past window
 * gives an ended one. With isMargin 2 the bid page asks for the deposit first. The markup, offer
 * and order paths get fixed answers, and the bodies the pages send are read back through requests.
 */
package com.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrolix.zhubao.R;
import com.news.data_bean.switch_p_flash_bean;
import com.rendador.tablayout_bean;

import java.util.ArrayList;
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

/** Bidding in an auction: details -> 出价 -> bid page (or deposit first), and the auction gallery. */
@RunWith(RobolectricTestRunner.class)
public class AuctionTest {
    @Rule public Backend backend = new Backend();
    /**
     * Every activity built by open, so that unregister can take each one off the default EventBus;
     * the bus is process-wide and would otherwise keep these pages subscribed into the next test.
     */
    private final List<Activity> opened = new ArrayList<>();

    /**
     * Builds the product answer; only the times and isMargin vary, while price 100, guarantee 50
     * and offerNumber 2 feed the asserts below.
     */
    static String auction(String start, String end, String isMargin) {
        return "{\"ret\":200,\"data\":{\"id\":\"9\",\"auctionName\":\"老班章古树\",\"currentPrice\":\"100\",\"guarantee\":\"50\","
                + "\"isMargin\":\"" + isMargin + "\",\"auctionStartTime\":\"" + start + "\",\"auctionEndTime\":\"" + end + "\","
                + "\"collectionNumber\":3,\"offerNumber\":\"2\",\"remindNumber\":\"1\",\"watchNumber\":4,\"picUrl\":\"\","
                + "\"gallery\":\"[]\",\"keywords\":\"普洱\",\"detail\":\"\",\"auctionRuleUrl\":\"\",\"guaranteeUrl\":\"\"}}";
    }

    /**
     * Starts long before and ends long after the run, so the auction counts as running.
     */
    static final String RUNNING = auction("1960-01-01 00:00:00", "2099-12-31 23:59:59", "1");
    /**
     * Step 10 per plus tap and a cap of 30 on the added amount; the bid page trace below starts
     * from these.
     */
    static final String MARKUP = "{\"ret\":200,\"data\":{\"markupMargin\":\"10\",\"cappedPrice\":\"30\"}}";

    @Before
    public void login() {
        StartApp.storeLogin("42", "tok");
    }

    @After
    public void unregister() {
        // Only registered pages are unregistered; sticky events are removed too, so the lot posted
        // by the gallery test reaches no later page.
        for (Activity a : opened) if (EventBus.getDefault().isRegistered(a)) EventBus.getDefault().unregister(a);
        EventBus.getDefault().removeAllStickyEvents();
    }

    private <T extends Activity> T open(Class<T> type, Intent in) {
        T a = Robolectric.buildActivity(type, in).setup().get();
        opened.add(a);
        return a;
    }

    @Test
    public void runningAuctionOpensBidPageWhichSendsTheRaisedOffer() throws Exception {
        backend.answer("api-p/auctionProduct/selectByPrimaryKey", RUNNING)
                .answer("api-p/markupSet/findByCurrentPrice", MARKUP)
                .answer("api-p/offerInfo/save", "{\"ret\":200,\"msg\":\"ok\"}");
        product_details_paimai details = open(product_details_paimai.class, new Intent().putExtra("gid", "9"));
        TextView button = details.findViewById(R.id.is_baozhengjin);
        // The button text is set when the product answer arrives; 出价 shows that the auction was
        // judged running.
        Backend.idleUntil(() -> "出价".contentEquals(button.getText()));
        assertEquals("出价", button.getText().toString());
        // currentPrice 100 is shown with two decimals.
        assertEquals("100.00", ((TextView) details.findViewById(R.id.goods_price)).getText().toString());
        // offerNumber 2 from the answer becomes the offer count label.
        assertEquals("出价2次", ((TextView) details.findViewById(R.id.chujia)).getText().toString());
        assertTrue(requests("/api-p/auctionProduct/selectByPrimaryKey").get(0).contains("id=9"));

        // Clicking the offer count label opens the bid page for a running auction and passes the
        // gid on.
        details.findViewById(R.id.chujia).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(product_details_paimai_chujia.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("gid"));

        product_details_paimai_chujia bid = open(product_details_paimai_chujia.class, next);
        TextView money = bid.findViewById(R.id.chu_money);
        // The bid page fetches the markup set; its first raise is markupMargin 10, shown as 10.00.
        Backend.idleUntil(() -> "10.00".contentEquals(money.getText()));
        assertEquals("100.00", ((TextView) bid.findViewById(R.id.dangqian_pirce)).getText().toString());
        // Trace: the raise starts at 10, a tap gives 20 and another gives 30; a third would give
        // 40, above cappedPrice 30, so 30.00 stays, and minus then gives 20.00.
        View plus = OrderTest.findButton(bid.getWindow().getDecorView(), "+");
        plus.performClick();
        plus.performClick();
        plus.performClick(); // over the cap of 30: refused
        assertEquals("30.00", money.getText().toString());
        OrderTest.findButton(bid.getWindow().getDecorView(), "-").performClick();
        assertEquals("20.00", money.getText().toString());

        // Counts the product loads so far, so the reload caused by the bid can be told apart from
        // earlier ones.
        int loads = requests("/api-p/auctionProduct/selectByPrimaryKey").size();
        OrderTest.findButton(bid.getWindow().getDecorView(), "确认出价").performClick();
        Backend.idleUntil(bid::isFinishing);
        assertTrue(bid.isFinishing());
        String offer = requests("/api-p/offerInfo/save").get(0);
        // offerPrice is the current 100 plus the raise of 20, sent as a number, while addPrice and
        // auctionId go as strings.
        for (String part : new String[] {"\"addPrice\":\"20.00\"", "\"auctionId\":\"9\"", "\"offerPrice\":120.0"}) {
            assertTrue(part + " in " + offer, offer.contains(part));
        }
        // the details page hears of the new bid and reloads the price
        Backend.idleUntil(() -> requests("/api-p/auctionProduct/selectByPrimaryKey").size() > loads);
        assertTrue(requests("/api-p/auctionProduct/selectByPrimaryKey").size() > loads);
    }

    @Test
    public void endedAuctionTakesNoBidAndUnpaidDepositOrderFailureClosesBidPage() throws Exception {
        // Both times lie in the past, so the auction is over.
        backend.answer("api-p/auctionProduct/selectByPrimaryKey", auction("2000-01-01 00:00:00", "2000-01-02 00:00:00", "1"));
        product_details_paimai details = open(product_details_paimai.class, new Intent().putExtra("gid", "9"));
        TextView button = details.findViewById(R.id.is_baozhengjin);
        Backend.idleUntil(() -> button.getText().length() > 0);
        assertEquals("拍卖已结束", button.getText().toString());
        details.findViewById(R.id.chujia).performClick();
        // No activity is started: an ended auction takes no bid.
        assertNull(shadowOf(details).getNextStartedActivity());

        // deposit not paid: the bid page offers the deposit; the order for it is refused
        backend.answer("api-p/auctionProduct/selectByPrimaryKey", auction("1960-01-01 00:00:00", "2099-12-31 23:59:59", "2"))
                .answer("api-or/order/save", "{\"ret\":500,\"msg\":\"下单失败\"}");
        // isMargin 2 with a running window: the bid page shows the deposit panel with guarantee 50
        // and hides the raise controls.
        product_details_paimai_chujia bid = open(product_details_paimai_chujia.class, new Intent().putExtra("gid", "9"));
        View deposit = bid.findViewById(R.id.pay_baozhengjineeee);
        Backend.idleUntil(() -> "50".contentEquals(((TextView) bid.findViewById(R.id.mmcbaozj)).getText()));
        assertEquals(View.VISIBLE, deposit.getVisibility());
        assertEquals(View.GONE, bid.findViewById(R.id.mmcc_jiajia).getVisibility());
        // Chooses WeChat as the payment way, which the order body reports as payType 2.
        bid.findViewById(R.id.wx).performClick();
        deposit.performClick();
        // The order save answer has ret 500, and the bid page closes on it.
        Backend.idleUntil(bid::isFinishing);
        assertTrue(bid.isFinishing());
        String order = requests("/api-or/order/save").get(0);
        // A deposit order is orderType 5 for the guarantee amount 50 on product 9.
        for (String part : new String[] {"\"orderType\":\"5\"", "\"orderAmount\":\"50\"", "\"productId\":\"9\"", "\"payType\":\"2\""}) {
            assertTrue(part + " in " + order, order.contains(part));
        }
        // Payment is never prepared once the deposit order has failed.
        assertTrue(requests("/api-or/order/getPreparePay").isEmpty());
    }

    @Test
    public void galleryShowsTheLotAndBidOpensItsDetails() throws Exception {
        // The gallery reads its title and price from this sticky lot, so the lot is posted before
        // the activity is built.
        switch_p_flash_bean lot = new switch_p_flash_bean();
        lot.setId("9");
        lot.setAuctionName("老班章古树");
        lot.setCurrentPrice("100");
        EventBus.getDefault().postSticky(lot); // as the search result adapter sends it
        ArrayList<tablayout_bean> media = new ArrayList<>();
        // One video and one image entry, which give the pager two pages.
        media.add(new tablayout_bean(0, "http://127.0.0.1:1/v.mp4", "video"));
        media.add(new tablayout_bean(1, "http://127.0.0.1:1/a.jpg", "image"));
        show_paimai gallery = open(show_paimai.class, new Intent().putExtra("thumb", "").putExtra("mdata_bean", media).putExtra("gid", "9"));
        // Runs the work posted to the main looper, such as delivering the sticky event, before the
        // views are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("老班章古树", ((TextView) gallery.findViewById(R.id.title)).getText().toString());
        // currentPrice 100 is formatted with two decimals after the label text.
        assertEquals("当前价格：¥100.00", ((TextView) gallery.findViewById(R.id.price)).getText().toString());
        assertEquals(2, ((ViewPager) gallery.findViewById(R.id.viewpage_vp)).getAdapter().getCount());

        OrderTest.findButton(gallery.getWindow().getDecorView(), "去出价").performClick();
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(product_details_paimai.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("gid"));
        // Opening the details page leaves the gallery open.
        assertFalse(gallery.isFinishing());
    }

    /**
     * Wraps the checked IOException so that the helper can be called inside idleUntil lambdas.
     */
    private List<String> requests(String path) {
        try {
            return backend.requests(path);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
