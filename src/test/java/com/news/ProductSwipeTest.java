/*
 * Tests the full-screen product pager and the pictures-only viewer under Robolectric. openPager
 * passes a one-product list and waits for the first Product_Fragment that has a view. It checks
 * that the list was padded to five pages, then waits for both the title and the decideNewUser
 * request. Only then do tests read fields, click buy and check the started intent or toast. Opened
 * activities and fragments are collected in registered, so the @After step can unregister them
 * from the default EventBus, which outlives each test.
 */
package com.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.symenix.LoginTelPhoneActivity;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import start.StartApp;
import testsupport.Backend;

/** Swiping through a product's videos and pictures full-screen (product_show_picc_updown, show_pic_only_pic). */
@RunWith(RobolectricTestRunner.class)
public class ProductSwipeTest {
    @Rule public Backend backend = new Backend();
    /**
     * Every object that may have subscribed to EventBus during a test, in the order it was opened.
     */
    private final List<Object> registered = new ArrayList<>();

    @Before
    public void login() {
        StartApp.storeLogin("42", "tok");
    }

    @After
    public void unregister() {
        // Checks isRegistered first so objects that never subscribed are skipped; a leftover
        // subscriber on the shared default bus would receive later tests' posts.
        for (Object o : registered) if (EventBus.getDefault().isRegistered(o)) EventBus.getDefault().unregister(o);
    }

    /** The list the callers (order-detail recommendations, tea-shop bind list) pass as "mm_all_data_bean". */
    static ArrayList<product_list_bean.DataBean.ListBean> oneProduct() {
        // The gallery is itself a JSON array encoded inside a string field, holding a video and
        // then a picture, so its quotes are escaped twice.
        product_list_bean.DataBean.ListBean item = new Gson().fromJson("{\"id\":\"7\",\"name\":\"明前龙井\",\"retailPrice\":\"128.50\","
                + "\"gallery\":\"[\\\"http://127.0.0.1:1/v.mp4\\\",\\\"http://127.0.0.1:1/a.jpg\\\"]\",\"keywords\":\"龙井\",\"picUrl\":\"\"}",
                product_list_bean.DataBean.ListBean.class);
        ArrayList<product_list_bean.DataBean.ListBean> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    private Product_Fragment openPager() throws Exception {
        // position 0 picks the first and only product; the ArrayList is passed as a Serializable
        // extra.
        Intent in = new Intent().putExtra("mm_all_data_bean", oneProduct()).putExtra("position", 0);
        product_show_picc_updown a = Robolectric.buildActivity(product_show_picc_updown.class, in).setup().get();
        registered.add(a);
        Product_Fragment[] page = new Product_Fragment[1];
        // Fragments are added asynchronously, so each poll rescans the fragment manager and keeps
        // the last Product_Fragment whose view exists.
        Backend.idleUntil(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof Product_Fragment && f.getView() != null) page[0] = (Product_Fragment) f;
            }
            return page[0] != null;
        });
        assertNotNull("first product page", page[0]);
        registered.add(page[0]);
        // one product is repeated to five pages so the vertical pager can keep going
        assertEquals(5, ((List<?>) ReflectionHelpers.getField(a, "mm_all_data_bean")).size());
        TextView title = page[0].getView().findViewById(R.id.title);
        // Both the title and the decideNewUser request must arrive before tests read isBuy or
        // click buy.
        Backend.idleUntil(() -> title.getText().length() > 0 && !requests("/api-or/order/decideNewUser").isEmpty());
        return page[0];
    }

    @Test
    public void productPageShowsMediaAndDetailsAndBuyOpensSpecPage() throws Exception {
        backend.answer("external/getProductDetailByIdPost", ProductDetailsTest.DETAILS)
                .answer("api-or/order/decideNewUser", "{\"ret\":200,\"msg\":\"ok\"}");
        Product_Fragment page = openPager();
        View v = page.getView();
        assertEquals("明前龙井", ((TextView) v.findViewById(R.id.title)).getText().toString());
        // The price label is fixed prefix text plus the retailPrice string 128.50 exactly as sent.
        assertEquals("茶市直供价：¥128.50", ((TextView) v.findViewById(R.id.price)).getText().toString());
        // labelName "3" in DETAILS must show as 高品质.
        assertEquals("高品质", ((TextView) v.findViewById(R.id.marktexv)).getText().toString());
        // the video, the picture (gallery) and the recommendations page
        assertEquals(3, ((ViewPager) v.findViewById(R.id.viewpage_vp)).getAdapter().getCount());
        String detail = requests("/external/getProductDetailByIdPost").get(0);
        // The pager's detail request must carry both the goods id and userId=42 from login().
        assertTrue(detail, detail.contains("id=7") && detail.contains("userId=42"));
        assertTrue(requests("/api-or/order/decideNewUser").get(0).contains("goodsId=7"));

        v.findViewById(R.id.buy_buyyyXaaa).performClick();
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(product_details_duo_guige.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("gid"));
        // This buy passes the price string along with gid.
        assertEquals("128.50", next.getStringExtra("price"));
    }

    @Test
    public void buyIsRefusedForABoughtNewUserProductAndWhenLoggedOut() throws Exception {
        backend.answer("external/getProductDetailByIdPost", ProductDetailsTest.DETAILS)
                .answer("api-or/order/decideNewUser", "{\"ret\":201,\"msg\":\"新人专享\"}");
        Product_Fragment page = openPager();
        // isBuy holds the ret of decideNewUser as a string; waiting for "201" makes sure the
        // refusal is in place before the tap.
        Backend.idleUntil(() -> "201".equals(ReflectionHelpers.getField(page, "isBuy"))); // the page's decideNewUser answer
        View buy = page.getView().findViewById(R.id.buy_buyyyXaaa);
        buy.performClick();
        assertNull(shadowOf(page.getActivity()).getNextStartedActivity());
        assertEquals("亲,您已经购买过或订单里有该商品", ShadowToast.getTextOfLatestToast());

        // An empty userid stands for a logged-out user, and ScreenUtils.lastClickTime is reset to
        // 0 before the second tap, which comes right after the first.
        SPUtils.put(RuntimeEnvironment.getApplication(), "userid", "");
        ReflectionHelpers.setStaticField(com.util.ScreenUtils.class, "lastClickTime", 0L);
        buy.performClick();
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        assertNotNull(next);
        // Once logged out, buy must lead to the phone login screen instead of the spec page.
        assertEquals(LoginTelPhoneActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void picturesOnlyViewerOpensAtTheTappedPicture() throws Exception {
        ArrayList<String> pics = new ArrayList<>(List.of("http://127.0.0.1:1/1.jpg", "http://127.0.0.1:1/2.jpg", "http://127.0.0.1:1/3.jpg"));
        // position 2 is the last of three pictures, so both the pager and the tab layout must
        // start at index 2.
        Intent in = new Intent().putExtra("data_bean", pics).putExtra("position", 2);
        show_pic_only_pic a = Robolectric.buildActivity(show_pic_only_pic.class, in).setup().get();
        registered.add(a);
        // Runs pending main-looper work so the pager settles on its item and its fragments get
        // views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewPager pager = a.findViewById(R.id.viewpage_vp);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals(3, ((TabLayout) a.findViewById(R.id.tablayout_tl)).getTabCount());
        assertEquals(2, ((TabLayout) a.findViewById(R.id.tablayout_tl)).getSelectedTabPosition());
        // At least one pictures-only fragment must have its img view visible; |= gathers the
        // result over all fragments.
        boolean shown = false;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof show_picc_onlypic_fragment && f.getView() != null) {
                shown |= f.getView().findViewById(R.id.img).getVisibility() == View.VISIBLE;
            }
        }
        assertTrue("picture page shown", shown);
    }

    /**
     * Rethrows the checked IOException unchecked so the lookup can be used inside idleUntil
     * lambdas.
     */
    private List<String> requests(String path) {
        try {
            return backend.requests(path);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
