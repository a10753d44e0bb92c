/*
 * Tests the goods column screen for type 1. The category answer builds the pager tabs ("全部" plus
 * one per category), and the goods answer fills the first tab's grid. Both answers are chained on
 * the Backend rule before the screen is built, because its loads start during setup. A second test
 * checks that a decimal minimum price in the filter ends in a toast.
 */
package com.symenix.goods_column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrolix.zhubao.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/** Puer zone (type 1): a "全部" tab plus one tab a category; the first tab lists the column's goods. */
@RunWith(RobolectricTestRunner.class)
public class GoodsColumnActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void puerZoneBuildsTabsAndListsGoods() throws Exception {
        // Two categories give three pages: 全部 at index 0, then 生茶 and 熟茶.
        backend.answer("api-c/category/queryHomeCategoryList", "{\"ret\":200,\"data\":{\"categoryList\":[{\"id\":41,\"cname\":\"生茶\"},{\"id\":42,\"cname\":\"熟茶\"}]}}")
                .answer("api-p/product/newQueryCategoryGoodListS", "{\"ret\":200,\"data\":{\"list\":["
                        + "{\"id\":\"9\",\"name\":\"布朗山\",\"labelName\":\"1\",\"retailPrice\":\"88.8\"},{\"id\":\"10\",\"name\":\"易武\",\"labelName\":\"3\",\"retailPrice\":\"120\"}]}}");
        GoodsColumnActivity page = Robolectric.buildActivity(GoodsColumnActivity.class, new Intent().putExtra("type", 1)).setup().get();
        ViewPager pager = page.findViewById(R.id.myViewpage);
        // The page count changes only after the category answer arrives, so the test waits for 3
        // before reading any titles.
        Backend.idleUntil(() -> pager.getAdapter().getCount() == 3);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("全部", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("熟茶", pager.getAdapter().getPageTitle(2).toString());
        assertTrue(backend.requests("/api-c/category/queryHomeCategoryList").get(0).contains("type=1"));

        // Takes the first GoodsColumnFragment that already has a view as the 全部 tab's; a page that
        // has not been created has no view yet.
        GoodsColumnFragment all = (GoodsColumnFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoodsColumnFragment && f.getView() != null).findFirst().get();
        RecyclerView goods = all.getView().findViewById(R.id.myrecycleview);
        Backend.idleUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 2);
        assertEquals(2, goods.getAdapter().getItemCount());
        // the 全部 tab asks by the column type, a category tab by its id
        List<String> asked = backend.requests("/api-p/product/newQueryCategoryGoodListS");
        // Requests are JSON bodies. One asks by goodsType 1, as the 全部 tab does, and another by
        // categoryId 41, the 生茶 tab's id.
        assertTrue(asked.toString(), asked.stream().anyMatch(l -> l.contains("\"goodsType\":1")));
        assertTrue(asked.toString(), asked.stream().anyMatch(l -> l.contains("\"categoryId\":41")));
    }

    @Test
    public void aDecimalPriceInTheFilterIsToldNotCrashed() throws Exception {
        // No backend answers are registered here; only the filter input and the toast are checked.
        GoodsColumnActivity page = Robolectric.buildActivity(GoodsColumnActivity.class, new Intent().putExtra("type", 1)).setup().get();
        ((EditText) page.findViewById(R.id.ed_minprice)).setText("12.5");
        ((EditText) page.findViewById(R.id.ed_maxprice)).setText("100");
        // With 12.5 as the minimum and 100 as the maximum, the expected toast shows that the
        // decimal is rejected with a message instead of throwing.
        page.findViewById(R.id.btn_sure).performClick();
        assertEquals("请填写正确的价格！", ShadowToast.getTextOfLatestToast());
    }
}
