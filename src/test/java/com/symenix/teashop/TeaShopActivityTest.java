package com.symenix.teashop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dorrolix.zhubao.R;
import com.util.ScreenUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import start.StartApp;
import testsupport.Backend;

/** J18: my tea shop: balance, expected and total earnings and counts; the counts open invite management. */
@RunWith(RobolectricTestRunner.class)
public class TeaShopActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void teaShopShowsEarningsAndOpensInviteManagement() throws Exception {
        StartApp.storeLogin("10001", "tk");
        backend.answer("api-or/order/findMyStore", "{\"ret\":200,\"data\":{\"shopNumber\":3,\"guestNumber\":12,"
                + "\"balance\":10.5,\"account\":4.5,\"orderNumber\":\"7\",\"refundNumber\":\"1\",\"monthNumber\":\"5\"}}");
        TeaShopActivity page = Robolectric.buildActivity(TeaShopActivity.class).setup().get();
        TextView total = page.findViewById(R.id.user_sumprice);
        Backend.idleUntil(() -> total.getText().length() > 0);
        assertEquals("15.0", total.getText().toString());
        assertEquals("10.5", ((TextView) page.findViewById(R.id.user_price)).getText().toString());
        assertEquals("3", ((TextView) page.findViewById(R.id.dianzhu_num)).getText().toString());
        assertEquals("12", ((TextView) page.findViewById(R.id.zhuanshufensi_num)).getText().toString());
        assertTrue(backend.requests("/api-or/order/findMyStore").get(0).endsWith("userId=10001"));

        page.findViewById(R.id.liner_zsfensi).performClick();
        Intent fans = shadowOf(page).getNextStartedActivity();
        assertEquals(YaoQingGuanliActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals(1, fans.getIntExtra("index", -1));
        assertEquals(3, fans.getIntExtra("shop_num", -1));
        assertEquals(12, fans.getIntExtra("fensi_num", -1));

        ReflectionHelpers.setStaticField(ScreenUtils.class, "lastClickTime", 0L);
        page.findViewById(R.id.tea_kaichapu).performClick();
        Intent share = shadowOf(page).getNextStartedActivity();
        assertTrue(share.getStringExtra("share_url"), share.getStringExtra("share_url").endsWith("userId=10001"));
    }
}
