/*
 * Checks the gift zone screen, which builds two lists from one queryCourtesyBestGoodList answer.
 * In the main list, pick rows and gift-pair rows alternate: gifts are paired two per row, an odd
 * leftover gift is dropped, and a pick with no pair left to follow it is dropped too. Featured
 * teas go to a second list. Tests wait for the adapter to fill, scroll so the rows are bound, and
 * find rows by their exact text.
 */
package evlato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;
import com.news.product_details;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

/** The gift zone (送礼专区): picks, gift pairs and featured teas from one answer; a pick opens the product. */
@RunWith(RobolectricTestRunner.class)
public class EvlaToActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly; returns
     * null if none is found under the view.
     */
    private static TextView withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void giftZoneFillsBothListsAndOpensAPick() throws Exception {
        // The answer has two picks, three upscale gifts and one featured tea.
        backend.answer("api-p/product/queryCourtesyBestGoodList", "{\"ret\":200,\"data\":{"
                + "\"fiveList\":[{\"id\":\"11\",\"name\":\"金骏眉礼盒\",\"retailPrice\":\"398\",\"salePrice\":\"298\"},{\"id\":\"12\",\"name\":\"岩茶礼盒\",\"retailPrice\":\"500\",\"salePrice\":\"399\"}],"
                + "\"upscaleGiftList\":[{\"id\":\"21\",\"name\":\"白茶对盒\"},{\"id\":\"22\",\"name\":\"普洱对盒\"},{\"id\":\"23\",\"name\":\"单盒\"}],"
                + "\"featuredTeaList\":[{\"id\":\"31\",\"name\":\"凤凰单丛\",\"retailPrice\":\"99\",\"salePrice\":\"79\"}]}}");
        EvlaToActivity page = Robolectric.buildActivity(EvlaToActivity.class).setup().get();
        RecyclerView gifts = page.findViewById(R.id.myrecycleview);
        RecyclerView teas = page.findViewById(R.id.xszc_recycleview);
        Backend.idleUntil(() -> gifts.getAdapter().getItemCount() > 0);
        // rows: pick, gift pair, pick (the odd last gift is dropped); one featured tea
        assertEquals(4 - 1, gifts.getAdapter().getItemCount());
        assertEquals(1, teas.getAdapter().getItemCount());
        // A single request feeds both lists.
        assertEquals(1, backend.requests("/api-p/product/queryCourtesyBestGoodList").size());

        gifts.scrollToPosition(3); // below the two headers
        Backend.idleUntil(() -> withText(gifts, "金骏眉礼盒") != null);
        View row = withText(gifts, "金骏眉礼盒");
        while (row.getParent() != gifts) row = (View) row.getParent();
        row.findViewById(R.id.buy_now).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(product_details.class.getName(), next.getComponent().getClassName());
        // The first pick's id "11" goes out as a string, together with goodtype "2".
        assertEquals("11", next.getStringExtra("gid"));
        assertEquals("2", next.getStringExtra("goodtype"));
    }

    @Test
    public void aQuoteInAGiftNameStillFillsTheGiftZone() throws Exception {
        // The escaped quotes in the Java text become literal quotes in the decoded gift name
        // "明前"龙井对盒.
        backend.answer("api-p/product/queryCourtesyBestGoodList", "{\"ret\":200,\"data\":{"
                + "\"fiveList\":[{\"id\":\"11\",\"name\":\"金骏眉礼盒\"}],"
                + "\"upscaleGiftList\":[{\"id\":\"21\",\"name\":\"\\\"明前\\\"龙井对盒\"},{\"id\":\"22\",\"name\":\"普洱对盒\"}],"
                + "\"featuredTeaList\":[{\"id\":\"31\",\"name\":\"凤凰单丛\"}]}}");
        EvlaToActivity page = Robolectric.buildActivity(EvlaToActivity.class).setup().get();
        RecyclerView gifts = page.findViewById(R.id.myrecycleview);
        Backend.idleUntil(() -> gifts.getAdapter().getItemCount() > 0);
        // One pick and one pair of gifts give 2 rows.
        assertEquals(2, gifts.getAdapter().getItemCount());
        gifts.scrollToPosition(4);
        Backend.idleUntil(() -> withText(gifts, "\"明前\"龙井对盒") != null);
        assertNotNull(withText(gifts, "\"明前\"龙井对盒"));
    }

    @Test
    public void morePicksThanGiftPairsKeepTheRowsAlternating() throws Exception {
        backend.answer("api-p/product/queryCourtesyBestGoodList", "{\"ret\":200,\"data\":{"
                + "\"fiveList\":[{\"id\":\"11\",\"name\":\"金骏眉礼盒\"},{\"id\":\"12\",\"name\":\"岩茶礼盒\"},{\"id\":\"13\",\"name\":\"白毫银针\"}],"
                + "\"upscaleGiftList\":[{\"id\":\"21\",\"name\":\"白茶对盒\"},{\"id\":\"22\",\"name\":\"普洱对盒\"},{\"id\":\"23\",\"name\":\"单盒\"}],"
                + "\"featuredTeaList\":[{\"id\":\"31\",\"name\":\"凤凰单丛\"}]}}");
        EvlaToActivity page = Robolectric.buildActivity(EvlaToActivity.class).setup().get();
        RecyclerView gifts = page.findViewById(R.id.myrecycleview);
        Backend.idleUntil(() -> gifts.getAdapter().getItemCount() > 0);
        gifts.scrollToPosition(6);
        // The second pick must still be bound after the pair, which shows the rows keep
        // alternating.
        Backend.idleUntil(() -> withText(gifts, "岩茶礼盒") != null);
        assertNotNull(withText(gifts, "岩茶礼盒"));
        // rows: pick, gift pair, pick; the third pick would follow the second with no pair between
        assertEquals(3, gifts.getAdapter().getItemCount());
    }
}
