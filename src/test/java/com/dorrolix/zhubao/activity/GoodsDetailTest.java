/*
 * Robolectric test that opens the goods detail screen from a GoodsBean extra, recreates it the way
 * a rotation would, and checks that the new instance still shows the name and introduction and, on
 * the second tab, the color. The requests the screen makes are answered with minimal success
 * replies.
 */
package com.dorrolix.zhubao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.content.Intent;
import android.widget.TextView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.GoodsBean;
import com.google.android.material.tabs.TabLayout;
import com.news.MeTabViews;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.Backend;

/** The goods detail screen of the jewelry version, opened with a goods bean. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    @Rule public Backend backend = new Backend();

    /** After a recreation (a rotation) the screen is up again and its pages still show the goods. */
    @Test
    public void recreatedScreenStillShowsTheGoodsDescriptionAndSpecs() throws Exception {
        // Minimal success replies for the goods list and footprint requests made while the screen
        // is open.
        backend.answer("goods/getGoodsEndList.action", "{\"resultCode\":\"1\",\"presentTime\":\"0\",\"list\":[]}")
                .answer("footprint/addFootprint.action", "{\"resultCode\":\"1\"}");
        GoodsBean goods = new GoodsBean();
        goods.setGoodsId("31");
        goods.setGoodsName("Jade bangle");
        goods.setGoodsPrice("880");
        goods.setGoodsAllImgUrl("");
        goods.setGoodsVideoUrl("");
        goods.setGoodsDescirbeImgUrl("");
        goods.setGoodsIntroduce("Icy green bangle");
        goods.setGoodsColor("Apple green");
        goods.setIsimg("1");
        // The bean travels as an extra; recreate hands the same intent to the new instance, so the
        // test checks that the screen rebuilds itself from it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetail.class).putExtra("goodsdetail", goods);
        ActivityController<GoodsDetail> detail = Robolectric.buildActivity(GoodsDetail.class, intent).setup();
        GoodsDetail before = detail.get();

        detail.recreate();
        // Gives the recreated screen and its pages time to settle before their views are read.
        MeTabViews.settle(200);
        GoodsDetail after = detail.get();
        // Confirms that recreate produced a new activity instance rather than keeping the old one.
        assertNotSame(before, after);
        assertEquals("Jade bangle", ((TextView) after.findViewById(R.id.goods_name)).getText().toString());
        assertEquals("Icy green bangle", ((TextView) after.findViewById(R.id.goods_intro)).getText().toString());

        ((TabLayout) after.findViewById(R.id.goods_detail_tablayout)).getTabAt(1).view.performClick();
        MeTabViews.settle(200);
        assertEquals("Apple green", ((TextView) after.findViewById(R.id.goods_color)).getText().toString());
    }
}
