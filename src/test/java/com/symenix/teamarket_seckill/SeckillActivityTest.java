/*
 * Checks the flash-sale screen against a fixed server clock. The system-date answer sets the
 * server time to 15:00 today, and the screen must then mark the 14:00 session as running and show
 * its page. Each of the four session pages sends its own rushType. A tap on the remind button of a
 * not-yet-started good sends Addremind with the good's id and the stored user, and the button then
 * reads 已提醒 and is disabled.
 */
package com.symenix.teamarket_seckill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrolix.zhubao.R;
import com.util.ScreenUtils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import start.StartApp;
import testsupport.Backend;

/** Flash sale: the server hour picks the running session; a not-started good can be reminded. */
@RunWith(RobolectricTestRunner.class)
public class SeckillActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void serverHourPicksTheSessionAndRemindSticks() throws Exception {
        StartApp.storeLogin("10001", "tk");
        // Today at 15:00 in the default time zone, turned into epoch milliseconds, is what the
        // system-date endpoint returns.
        long at15 = LocalDate.now().atTime(15, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        backend.answer("external/querySystemDate", "{\"ret\":200,\"data\":" + at15 + "}")
                .answer("external/queryFiveGoodList", "{\"ret\":200,\"data\":[]}")
                .answer("external/querySpikeGoodList", "{\"ret\":200,\"data\":{\"pages\":1,\"list\":["
                        + "{\"id\":301,\"name\":\"冰岛古树\",\"retailPrice\":\"199\",\"counterPrice\":399,\"rush\":\"1\",\"remind\":1,\"remindNumber\":\"12\"}]}}")
                .answer("api-p/auctionProduct/Addremind", "{\"ret\":200,\"msg\":\"成功\"}");
        ActivityController<SeckillActivity> controller = Robolectric.buildActivity(SeckillActivity.class).setup();
        SeckillActivity page = controller.get();
        TextView session14 = page.findViewById(R.id.time2tv);
        // The label changes only after the server time has been answered and processed, so the
        // test waits on the text itself.
        Backend.idleUntil(() -> "抢购中".equals(session14.getText().toString()));
        // 15:00 by the server clock is the 14:00 session
        assertEquals("抢购中", session14.getText().toString());
        // With the server time at 15:00, the running 14:00 session is page index 1 of the pager.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.mViewpager)).getCurrentItem());
        // each session page asks for its own rushType
        List<String> asked = backend.requests("/external/querySpikeGoodList");
        // The spike-list requests carry a JSON body, so each rushType from 1 to 4 is looked for as
        // "rushType":n in some recorded line.
        for (int rush = 1; rush <= 4; rush++) {
            final String p = "\"rushType\":" + rush;
            assertTrue(p, asked.stream().anyMatch(l -> l.contains(p)));
        }

        // The fragment on screen is the one whose tagFgPosition field is 1; get() throws if no
        // such fragment is attached.
        SeckillFragment shown = (SeckillFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SeckillFragment && (int) ReflectionHelpers.getField(f, "tagFgPosition") == 1)
                .findFirst().get();
        RecyclerView list = shown.getView().findViewById(R.id.msRecycleview);
        Backend.idleUntil(() -> list.getChildCount() == 1);
        Button remind = list.getChildAt(0).findViewById(R.id.btn_tixing);
        assertEquals("提醒我", remind.getText().toString());
        // ScreenUtils.lastClickTime is reset to 0 before the tap, so that no earlier click time is
        // in effect.
        ReflectionHelpers.setStaticField(ScreenUtils.class, "lastClickTime", 0L);
        remind.performClick();
        Backend.idleUntil(() -> "已提醒".equals(remind.getText().toString()));
        assertEquals("已提醒", remind.getText().toString());
        assertFalse(remind.isEnabled());
        String sent = backend.requests("/api-p/auctionProduct/Addremind").get(0);
        // The remind request must carry the good's id 301 as auctionId and the stored user id as
        // the string "10001".
        assertTrue(sent, sent.contains("\"auctionId\":301") && sent.contains("\"userId\":\"10001\""));
        // The activity is taken through pause, stop and destroy so it does not outlive the test.
        controller.pause().stop().destroy();
    }
}
