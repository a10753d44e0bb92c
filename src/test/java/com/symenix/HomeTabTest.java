/*
 * Robolectric tests that start the main activity on its home tab against a stubbed backend, then
 * check what the home fragment's child pages load and which screens its entries open. data()
 * clears the EventBus default instance and registers canned JSON answers per endpoint before each
 * test. open() then builds the activity, takes its first fragment as the home fragment and idles
 * until three child lists hold items. The helpers find child pages, count adapter rows, search
 * view trees for text and tap views after zeroing the static ScreenUtils.lastClickTime, so the
 * click debounce never swallows a tap. close() destroys the activity so its pages leave the
 * EventBus; a test that destroys it itself sets the controller to null so close() skips it.
 */
package com.symenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;
import com.news.HomeXunBaoActivity;
import com.news.MeTabViews;
import com.news.product_details;
import com.news.sousuo;
import com.obtanix.common_webview;
import com.rendador.HomePageEvemt;
import com.symenix.goods_column.GoodsColumnActivity;
import com.symenix.goods_column.GoodsColumnTestbubbleActivity;
import com.symenix.home_page.HomeLiveFragment;
import com.symenix.home_page.HomeNewGoodsFragment;
import com.symenix.home_page.HomeTehuiFragment;
import com.symenix.home_page.HomeTuijianFragment;
import com.symenix.teamarket_seckill.SeckillActivity;
import com.symenix.teashop.TeaShopActivity;
import com.util.ScreenUtils;

import evlato.EvlaToActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import start.StartApp;
import testsupport.Backend;

/** The home feed, the screens its entries open (the tea shop check among them) and the H5 titles from home. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Stubs endpoints through answer(path, json); requests(path) returns what was sent to a path
     * as strings, which the tests search for fields.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Held so close() can tear the activity down; null means there is nothing left to destroy.
     */
    private org.robolectric.android.controller.ActivityController<symenix> controller;
    private symenix host;
    /**
     * Set only in open(), as fragment 0 of the host's fragment manager; the helpers below need
     * open() to have run first.
     */
    private HomeIndexFragment1 home;

    /**
     * Runs before every test. A test that answers a path again before open(), as
     * aProductWithoutALabelStillShowsOnTheFeed does, expects its own answer to be the one served.
     */
    @Before
    public void data() throws Exception {
        // a fresh EventBus: pages of earlier tests' screens would also answer the pull-to-refresh event
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        // The numbers the tests rely on: four spike goods, so the seckill block's cap of 3 shows;
        // one typefor 1 product and one typefor 2 room for the recommended page; typefor 3 and
        // typefor 1 entries in the column list, of which the live page keeps 1; and an empty
        // new-goods list, which drives its empty view.
        backend.answer("external/querySystemDate", "{\"ret\":200,\"data\":1781517600000}")
                .answer("external/queryKeyWordList", "{\"ret\":200,\"data\":[{\"keyword\":\"老班章\"},{\"keyword\":\"白毫银针\"}]}")
                .answer("external/advertisementSelectAllByPaging", "{\"ret\":200,\"data\":{\"list\":["
                        + "{\"id\":\"1\",\"name\":\"春茶节\",\"imagesUrl\":\"\",\"jumpType\":\"4\",\"jumpUrl\":\"https://h5.example/spring\"}]}}")
                .answer("external/querySpikeGoodList", "{\"ret\":200,\"data\":{\"list\":["
                        + "{\"id\":1,\"name\":\"a\",\"retailPrice\":\"9.9\",\"counterPrice\":20},{\"id\":2,\"name\":\"b\",\"retailPrice\":\"8\"},"
                        + "{\"id\":3,\"name\":\"c\",\"retailPrice\":\"7\"},{\"id\":4,\"name\":\"d\",\"retailPrice\":\"6\"}]}}")
                .answer("external/getAndroidProductAndLive", "{\"ret\":200,\"data\":["
                        + "{\"typefor\":1,\"id\":\"501\",\"name\":\"明前龙井\",\"labelName\":\"1\",\"retailPrice\":\"268.50\",\"counterPrice\":\"398\"},"
                        + "{\"typefor\":2,\"id\":\"21\",\"roomName\":\"勐海茶山\",\"liveState\":\"2\",\"watchNumber\":\"12\"}]}")
                .answer("external/getLiveForColumn", "{\"ret\":200,\"data\":{\"list\":["
                        + "{\"id\":21,\"typefor\":3,\"roomName\":\"勐海茶山\",\"liveState\":\"2\"},{\"id\":9,\"typefor\":1,\"roomName\":\"广告位\"}]}}")
                .answer("external/queryHomeSpecialGoodList", "{\"ret\":200,\"data\":{\"list\":["
                        + "{\"id\":\"601\",\"goodName\":\"寿眉饼\",\"labelName\":\"4\",\"retailPrice\":\"79.9\",\"counterPrice\":\"158\"}]}}")
                .answer("external/findByNewGoods", "{\"ret\":200,\"data\":{\"list\":[]}}");
    }

    /**
     * The login must be stored before the activity is built, because the pages send requests as
     * soon as they are created. The extras select 1 and jump_ac pick the home tab.
     */
    private void open(boolean login) throws Exception {
        if (login) StartApp.storeLogin("10001", "tk");
        controller = Robolectric.buildActivity(symenix.class,
                new Intent().putExtra("select", 1).putExtra("jump_ac", "首页")).setup();
        host = controller.get();
        home = (HomeIndexFragment1) host.getSupportFragmentManager().getFragments().get(0);
        // Only the three pages with non-empty answers are waited on; the new-goods list stays at 0
        // rows, so including it would never let the wait end.
        Backend.idleUntil(() -> count(HomeTuijianFragment.class, R.id.recyclerview) > 0
                && count(HomeTehuiFragment.class, R.id.recyclerview) > 0 && count(HomeLiveFragment.class, R.id.mrecycleview) > 0);
    }

    @After
    public void close() {
        // the pages stay on the (static) EventBus until destroyed
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Throws instead of returning null, so a missing page fails with its class name rather than a
     * later NullPointerException.
     */
    private Fragment child(Class<?> type) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("no " + type);
    }

    /**
     * Returns 0 while a list has no adapter yet, so idleUntil can poll before a page has bound its
     * data.
     */
    private int count(Class<?> page, int listId) {
        RecyclerView list = child(page).getView().findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private View find(int id) {
        return home.getView().findViewById(id);
    }

    /**
     * Depth-first search that returns the first TextView whose text contains the given string, or
     * null. Matching on a substring lets a title with a prefix still be found.
     */
    private static TextView withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Resets the debounce, taps, runs the posted work on the main looper, then returns the next
     * started activity. The result is null when nothing was started, which the logged-out test
     * asserts.
     */
    private Intent click(int id) {
        ReflectionHelpers.setStaticField(ScreenUtils.class, "lastClickTime", 0L);
        find(id).performClick();
        shadowOf(host.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void homeFeedFillsItsListsAndOpensACard() throws Exception {
        open(true);
        // 推荐: the shop card the code puts first + product + live room; 直播 keeps only typefor 3
        assertEquals(3, count(HomeTuijianFragment.class, R.id.recyclerview));
        assertEquals(1, count(HomeLiveFragment.class, R.id.mrecycleview));
        assertEquals(1, count(HomeTehuiFragment.class, R.id.recyclerview));
        // 新品 got an empty list: its empty view shows
        Backend.idleUntil(() -> child(HomeNewGoodsFragment.class).getView().findViewById(R.id.no_datacc).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, child(HomeNewGoodsFragment.class).getView().findViewById(R.id.no_datacc).getVisibility());
        // seckill block shows at most 3 of the session's goods
        Backend.idleUntil(() -> ((RecyclerView) find(R.id.myMiaoshaRecycleview)).getAdapter().getItemCount() == 3);
        assertEquals(3, ((RecyclerView) find(R.id.myMiaoshaRecycleview)).getAdapter().getItemCount());
        assertEquals(1, backend.requests("/external/querySpikeGoodList").size());
        // Exactly one session request is sent, and its body carries a rushType field.
        assertTrue(backend.requests("/external/querySpikeGoodList").get(0).contains("\"rushType\":"));
        // hot words run in the search bar instead of the placeholder
        assertEquals(View.VISIBLE, find(R.id.marqueeView).getVisibility());
        assertEquals(View.GONE, find(R.id.search_tdgd).getVisibility());
        // the 推荐 page is the one shown, and its product card opens the product
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) find(R.id.myViewpage)).getCurrentItem());
        TextView title = withText(child(HomeTuijianFragment.class).getView(), "明前龙井");
        assertNotNull(title);
        View card = title;
        while (card.getId() != R.id.click_item) card = (View) card.getParent();
        card.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(product_details.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("gid"));
        // tab header 直播 switches the pager
        find(R.id.linear_live).performClick();
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) find(R.id.myViewpage)).getCurrentItem());
        // pull to refresh reloads every page from page 1
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) find(R.id.myRefreshlayout)).autoRefresh();
        // A second request to each endpoint marks the refresh. The lambda catches exceptions from
        // requests() so that a failed read counts as not yet rather than ending the wait.
        Backend.idleUntil(() -> {
            try {
                return backend.requests("/external/findByNewGoods").size() == 2
                        && backend.requests("/external/getAndroidProductAndLive").size() == 2;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(2, backend.requests("/external/getAndroidProductAndLive").size());
        // The request sent after the refresh is back at page 1, so paging restarts rather than
        // continuing.
        assertTrue(backend.requests("/external/getAndroidProductAndLive").get(1).contains("\"page\":1"));
    }

    @Test
    public void homeEntriesOpenTheirScreens() throws Exception {
        open(true);
        // banner (jumpType 4) -> H5 page with the ad's name and link
        ReflectionHelpers.setStaticField(ScreenUtils.class, "lastClickTime", 0L);
        // The answered ad at index 0 has jumpType 4, which sends its name and jumpUrl to the web
        // page as ctitle and h5_url.
        home.OnBannerClick(0);
        Intent h5 = shadowOf(host).getNextStartedActivity();
        assertEquals(common_webview.class.getName(), h5.getComponent().getClassName());
        assertEquals("春茶节", h5.getStringExtra("ctitle"));
        assertEquals("https://h5.example/spring", h5.getStringExtra("h5_url"));
        // search bar pre-fills the keyword the marquee shows
        Intent search = click(R.id.search_ll_search);
        assertEquals(sousuo.class.getName(), search.getComponent().getClassName());
        // The search screen is handed the first hot word, the one the marquee shows.
        assertEquals("老班章", search.getStringExtra("searchStr"));
        assertEquals(HomeXunBaoActivity.class.getName(), click(R.id.go_fenlei).getComponent().getClassName());
        assertEquals(SeckillActivity.class.getName(), click(R.id.real_seckill).getComponent().getClassName());
        assertEquals(EvlaToActivity.class.getName(), click(R.id.liner_gift).getComponent().getClassName());
        Intent puer = click(R.id.liner_puer);
        assertEquals(GoodsColumnActivity.class.getName(), puer.getComponent().getClassName());
        assertEquals(1, puer.getIntExtra("type", 0));
        assertEquals(GoodsColumnTestbubbleActivity.class.getName(), click(R.id.liner_chaju).getComponent().getClassName());
        Intent meir = click(R.id.liner_meir);
        // This title and the link after it are built into the app code; no backend answer supplies
        // them.
        assertEquals("每日好货", meir.getStringExtra("ctitle"));
        assertEquals("https://activity.app.example/Good", meir.getStringExtra("h5_url"));
        assertEquals("茶质保", click(R.id.chazhibaoimg).getStringExtra("ctitle"));
        // scan: without the camera permission it only asks; with it the scanner opens
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", click(R.id.erweima).getAction());
        assertEquals("请同意调用摄像头权限，如果拒绝请手动开启", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(MyCaptureActivity.class.getName(), click(R.id.erweima).getComponent().getClassName());
    }

    /** Taps 专属茶铺 and waits for the screen it opens (the host's own permission prompts are passed over). */
    private Intent teaShop() throws Exception {
        ReflectionHelpers.setStaticField(ScreenUtils.class, "lastClickTime", 0L);
        find(R.id.real_zhuanshuchapu).performClick();
        Intent[] next = new Intent[1];
        Backend.idleUntil(() -> {
            Intent i;
            while ((i = shadowOf(host).getNextStartedActivity()) != null) {
                if (i.getComponent() != null) next[0] = i;
            }
            return next[0] != null;
        });
        return next[0];
    }

    @Test
    public void teaShopEntryFollowsTheMembership() throws Exception {
        // The membership answer is swapped between the two taps. A distributions value of "2"
        // opens TeaShopActivity, and "1" opens the invitation web page with a fixed title and
        // link.
        open(true);
        String member = "{\"ret\":200,\"data\":{\"distributions\":\"%s\"}}";
        backend.answer("api-m/multiUserMember/selectByUserId", String.format(member, "2"));
        assertEquals(TeaShopActivity.class.getName(), teaShop().getComponent().getClassName());
        backend.answer("api-m/multiUserMember/selectByUserId", String.format(member, "1"));
        Intent invite = teaShop();
        assertEquals("邀请开茶铺", invite.getStringExtra("ctitle"));
        assertEquals("https://activity.app.example/road", invite.getStringExtra("h5_url"));
        // the membership check goes as the user's own request
        String last = backend.requests("/api-m/multiUserMember/selectByUserId").get(backend.requests("/api-m/multiUserMember/selectByUserId").size() - 1);
        assertTrue(last, last.contains("userId=10001") && last.contains("access_token=tk"));
    }

    @Test
    public void aProductWithoutALabelStillShowsOnTheFeed() throws Exception {
        // Both items leave out labelName, unlike the entries in data().
        backend.answer("external/getAndroidProductAndLive", "{\"ret\":200,\"data\":["
                + "{\"typefor\":1,\"id\":\"502\",\"name\":\"安吉白茶\",\"retailPrice\":\"88\",\"counterPrice\":\"120\"}]}")
                .answer("external/queryHomeSpecialGoodList", "{\"ret\":200,\"data\":{\"list\":["
                        + "{\"id\":\"602\",\"goodName\":\"老白茶\",\"retailPrice\":\"66\",\"counterPrice\":\"99\"}]}}");
        open(true);
        shadowOf(host.getMainLooper()).idle();
        // no labelName from the server: the cards still bind, with the five-space indent
        assertEquals("\u3000\u3000\u3000\u3000\u3000安吉白茶", withText(child(HomeTuijianFragment.class).getView(), "安吉白茶").getText().toString());
        assertNotNull(withText(child(HomeTehuiFragment.class).getView(), "老白茶"));
    }

    @Test
    public void loggedOutAndFailedAnswersKeepTheUserOnHome() throws Exception {
        // A ret of 500 for the hot words leaves the search bar on its static hint.
        backend.answer("external/queryKeyWordList", "{\"ret\":500,\"msg\":\"error\"}");
        open(false);
        // no hot words: the static hint shows
        assertEquals(View.VISIBLE, find(R.id.search_tdgd).getVisibility());
        assertEquals(View.GONE, find(R.id.marqueeView).getVisibility());
        // tea shop and tea-tree planting need a login
        int before = backend.requests("/api-m/multiUserMember/selectByUserId").size();
        // Logged out, the tap starts nothing and shows a toast; the planting entry below starts
        // nothing either.
        assertNull(click(R.id.real_zhuanshuchapu));
        assertEquals("请登录后查看！", ShadowToast.getTextOfLatestToast());
        assertNull(click(R.id.real_zhongzhichashu));
        // 300 ms of looper time, 200 ms of real time and one more idle give any delayed or
        // background request the chance to be recorded. The count comparison is only meaningful
        // after that.
        shadowOf(host.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        Thread.sleep(200);
        shadowOf(host.getMainLooper()).idle();
        // Neither tap sent a membership check.
        assertEquals(before, backend.requests("/api-m/multiUserMember/selectByUserId").size());
        // a banner tap asks to log in
        ReflectionHelpers.setStaticField(ScreenUtils.class, "lastClickTime", 0L);
        // Logged out, the same banner opens the login screen instead of the web page.
        home.OnBannerClick(0);
        assertEquals(LoginTelPhoneActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingBeforeTheRefreshedPagesAnswerKeepsTheAppRunning() throws Exception {
        open(true);
        // the home's pull to refresh tells the pages to reload; the user leaves before their answers come in
        EventBus.getDefault().post(new HomePageEvemt("Refresh"));
        // The controller is nulled right after destroying it so that close() does not destroy it a
        // second time.
        controller.pause().stop().destroy();
        controller = null;
        // The second request to each of the three endpoints is the refreshed one. settle lets the
        // late answers reach the destroyed pages, and the test fails only if something throws
        // there.
        Backend.idleUntil(() -> MeTabViews.requests(backend, "/external/getLiveForColumn").size() == 2
                && MeTabViews.requests(backend, "/external/getAndroidProductAndLive").size() == 2
                && MeTabViews.requests(backend, "/external/queryHomeSpecialGoodList").size() == 2);
        MeTabViews.settle(500);
    }
}
