/*
 * Exercises the tea shop screen and the screens it opens, each fed by canned answers on the
 * Backend rule. findMyStore fills the earnings and counts, and the counts are handed to the invite
 * management screen as intent extras. The 绑粉 button opens TeaBindFenActivity, which lists goods
 * with two-decimal prices. The earnings screen's tabs send findMyDistribution with their own type.
 * Another test leaves the screen before its answer arrives and expects no crash.
 */
package com.symenix.teashop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorrolix.zhubao.R;
import com.news.MeTabViews;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.util.ScreenUtils;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import start.StartApp;
import testsupport.Backend;

/** My tea shop: balance, expected and total earnings and counts; the counts open invite management; 绑粉 lists the goods. */
@RunWith(RobolectricTestRunner.class)
public class TeaShopActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void teaShopShowsEarningsAndOpensInviteManagement() throws Exception {
        StartApp.storeLogin("10001", "tk");
        // The answer sets shopNumber 3, guestNumber 12, balance 10.5 and account 4.5; the order
        // counts are strings.
        backend.answer("api-or/order/findMyStore", "{\"ret\":200,\"data\":{\"shopNumber\":3,\"guestNumber\":12,"
                + "\"balance\":10.5,\"account\":4.5,\"orderNumber\":\"7\",\"refundNumber\":\"1\",\"monthNumber\":\"5\"}}");
        TeaShopActivity page = Robolectric.buildActivity(TeaShopActivity.class).setup().get();
        TextView total = page.findViewById(R.id.user_sumprice);
        Backend.idleUntil(() -> total.getText().length() > 0);
        // The total is balance plus account: 10.5 + 4.5 gives 15.0, shown in double text form.
        assertEquals("15.0", total.getText().toString());
        assertEquals("10.5", ((TextView) page.findViewById(R.id.user_price)).getText().toString());
        assertEquals("3", ((TextView) page.findViewById(R.id.dianzhu_num)).getText().toString());
        assertEquals("12", ((TextView) page.findViewById(R.id.zhuanshufensi_num)).getText().toString());
        // The user id is the last query parameter of the store request.
        assertTrue(backend.requests("/api-or/order/findMyStore").get(0).endsWith("userId=10001"));

        page.findViewById(R.id.liner_zsfensi).performClick();
        Intent fans = shadowOf(page).getNextStartedActivity();
        assertEquals(YaoQingGuanliActivity.class.getName(), fans.getComponent().getClassName());
        // The defaults of -1 make any missing extra fail; shop_num and fensi_num repeat shopNumber
        // 3 and guestNumber 12 from the answer.
        assertEquals(1, fans.getIntExtra("index", -1));
        assertEquals(3, fans.getIntExtra("shop_num", -1));
        assertEquals(12, fans.getIntExtra("fensi_num", -1));

        // The click time is reset before this button, as for the remind button on the flash-sale
        // screen.
        ReflectionHelpers.setStaticField(ScreenUtils.class, "lastClickTime", 0L);
        page.findViewById(R.id.tea_kaichapu).performClick();
        Intent share = shadowOf(page).getNextStartedActivity();
        assertTrue(share.getStringExtra("share_url"), share.getStringExtra("share_url").endsWith("userId=10001"));
    }

    @Test
    public void bindFenListsTheGoodsFromTeaShop() throws Exception {
        StartApp.storeLogin("10001", "tk");
        // The prices come as strings, one whole ("88") and one with a single decimal ("12.5").
        backend.answer("api-p/product/distributionGoods", "{\"ret\":200,\"data\":["
                + "{\"id\":\"1\",\"labelName\":\"1\",\"name\":\"大红袍\",\"retailPrice\":\"88\",\"counterPrice\":\"99\"},"
                + "{\"id\":\"2\",\"labelName\":\"3\",\"name\":\"普洱\",\"retailPrice\":\"12.5\",\"counterPrice\":\"20\"}]}");
        TeaShopActivity page = Robolectric.buildActivity(TeaShopActivity.class).setup().get();
        ReflectionHelpers.setStaticField(ScreenUtils.class, "lastClickTime", 0L);
        page.findViewById(R.id.tea_bangfen).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(TeaBindFenActivity.class.getName(), next.getComponent().getClassName());
        TeaBindFenActivity bind = Robolectric.buildActivity(TeaBindFenActivity.class, next).setup().get();
        View list = bind.findViewById(R.id.myrecycleview);
        Backend.idleUntil(() -> row(list, "普洱") != null);
        // The prices are shown with two decimals: "88" becomes "88.00" and "12.5" becomes "12.50".
        assertEquals("88.00", ((TextView) row(list, "大红袍").findViewById(R.id.price)).getText().toString());
        assertEquals("12.50", ((TextView) row(list, "普洱").findViewById(R.id.price)).getText().toString());
    }

    /** The bound-goods row whose name ends with the given text. */
    static View row(View list, String name) {
        // findViewsWithText collects every view whose text contains the name, so the matches are
        // narrowed below.
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // Only a titlte view whose text ends with the name counts, so text before the name is
            // allowed; the row is that view's parent.
            if (v.getId() == R.id.titlte && ((TextView) v).getText().toString().endsWith(name)) return (View) v.getParent();
        }
        return null;
    }

    /** Leaving the tea shop before its figures arrive: the late answer finds the views gone and is dropped. */
    @Test
    public void leavingBeforeTheStoreAnswersDoesNotCrash() throws Exception {
        StartApp.storeLogin("10001", "tk");
        backend.answer("api-or/order/findMyStore", "{\"ret\":200,\"data\":{\"shopNumber\":3,\"guestNumber\":12,"
                + "\"balance\":10.5,\"account\":4.5,\"orderNumber\":\"7\",\"refundNumber\":\"1\",\"monthNumber\":\"5\"}}");
        // The activity is only created, so its store request goes out, and it is destroyed at once
        // before any answer.
        ActivityController<TeaShopActivity> controller = Robolectric.buildActivity(TeaShopActivity.class).create();
        controller.destroy();
        // Waits until the request has actually been made, then gives the late answer 500 of settle
        // time to be delivered to the destroyed screen.
        Backend.idleUntil(() -> MeTabViews.requests(backend, "/api-or/order/findMyStore").size() == 1);
        MeTabViews.settle(500);
        assertTrue(controller.get().isDestroyed());
    }

    /** 累计收益 from the tea shop: the 邀请奖励 tab asks for its own earnings (type 2). */
    @Test
    public void earningsInviteTabAsksForItsEarnings() throws Exception {
        StartApp.storeLogin("10001", "tk");
        backend.answer("api-or/order/findMyDistribution", "{\"ret\":200,\"data\":{}}");
        TeaShopActivity page = Robolectric.buildActivity(TeaShopActivity.class).setup().get();
        page.findViewById(R.id.liner_sumshouyi).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(TeaSumShouyiActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(TeaSumShouyiActivity.class, next).setup();
        // Other tabs also call findMyDistribution, so the wait and the lookup select only the line
        // with type=2.
        Backend.idleUntil(() -> MeTabViews.requests(backend, "/api-or/order/findMyDistribution").stream().anyMatch(l -> l.contains("type=2")));
        // orElse("") turns a missing request into a failed assertion that prints the empty line.
        String sent = backend.requests("/api-or/order/findMyDistribution").stream().filter(l -> l.contains("type=2")).findFirst().orElse("");
        assertTrue(sent, sent.contains("userId=10001") && sent.contains("page=1"));
    }

    /** 累计收益, 商品佣金 tab: a pull to refresh asks again and the refresh ends with the answer. */
    @Test
    public void earningsRefreshEnds() throws Exception {
        StartApp.storeLogin("10001", "tk");
        backend.answer("api-or/order/findMyDistribution", "{\"ret\":200,\"data\":{}}");
        TeaSumShouyiActivity page = Robolectric.buildActivity(TeaSumShouyiActivity.class).setup().get();
        YongjinFragment commission = (YongjinFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof YongjinFragment).findFirst().get();
        SmartRefreshLayout refresh = commission.getView().findViewById(R.id.myRefreshlayout);
        // Waits for at least two requests from the first loads and lets them settle, so that n
        // counts everything sent before the refresh.
        Backend.idleUntil(() -> MeTabViews.requests(backend, "/api-or/order/findMyDistribution").size() >= 2);
        MeTabViews.settle(300);
        int n = backend.requests("/api-or/order/findMyDistribution").size();
        // autoRefresh returns true only when it actually starts a refresh.
        assertTrue(refresh.autoRefresh());
        // The refresh counts as finished once a new request is recorded and the layout is back in
        // RefreshState.None.
        Backend.idleUntil(() -> MeTabViews.requests(backend, "/api-or/order/findMyDistribution").size() > n
                && refresh.getState() == RefreshState.None);
        assertEquals(RefreshState.None, refresh.getState());
        // The line at index n is the first request after the refresh, which for this tab is type
        // 1, page 1.
        String sent = backend.requests("/api-or/order/findMyDistribution").get(n);
        assertTrue(sent, sent.contains("type=1") && sent.contains("page=1"));
    }
}
