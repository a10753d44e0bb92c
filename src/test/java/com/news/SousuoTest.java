/*
 * Robolectric tests of the search page sousuo: its hot-word tags come from the backend, and a
 * search hands the keyword to Hscrollview_activity2, whose 全部 tab queries the goods. The main test
 * follows one keyword end to end: home hint, result page request and list, then greenDAO history
 * on a second search page and its deletion. The other test checks that an empty box with no hint
 * only shows a toast.
 */
package com.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;
import com.renlavel.Hscrollview_activity2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/** The search page (hot words, greenDAO history) -> result page with the keyword. */
@RunWith(RobolectricTestRunner.class)
public class SousuoTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Sticky events stay on the global default EventBus between tests, so they are removed after
     * each test to keep one test's events away from the next test's screens.
     */
    @After
    public void clearSticky() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * open returns only once the hot-word tags are inflated, so every caller stubs
     * api-p/hot/getHotSearch with at least one word.
     */
    private sousuo open(Intent intent) throws Exception {
        sousuo page = Robolectric.buildActivity(sousuo.class, intent).setup().get();
        Backend.idleUntil(() -> ((ViewGroup) page.findViewById(R.id.tagflow_searll)).getChildCount() > 0);
        return page;
    }

    @Test
    public void searchStoresHistoryAndShowsResults() throws Exception {
        backend.answer("api-p/hot/getHotSearch", "{\"ret\":200,\"data\":[{\"keywords\":\"普洱\"},{\"keywords\":\"岩茶\"}]}");
        backend.answer("api-p/getAll/selectAllByGoodsAndKeyword", "{\"ret\":200,\"data\":{\"total\":2,\"list\":["
                + "{\"type\":\"1\",\"goods\":{\"id\":\"5\",\"name\":\"老班章\",\"labelName\":\"1\",\"retailPrice\":\"99.5\"}},"
                + "{\"type\":\"1\",\"goods\":{\"id\":\"6\",\"name\":\"老班章 2\",\"labelName\":\"3\",\"retailPrice\":\"10\"}}]}}");
        // from the home search bar: the marquee word is the hint, an empty box searches it
        sousuo page = open(new Intent().putExtra("searchStr", "老班章").putExtra("jumptype", "home"));
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.tagflow_searll)).getChildCount());
        // Recorded requests are tab-separated, and the fourth field must be exactly the query
        // is_hot=1.
        assertEquals("is_hot=1", backend.requests("/api-p/hot/getHotSearch").get(0).split("\t", -1)[3]);
        EditText box = page.findViewById(R.id.common_title);
        // The box is left empty, so the search uses the "searchStr" hint passed from home; the
        // search page then finishes after starting the results.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Hscrollview_activity2.class.getName(), next.getComponent().getClassName());
        assertEquals("老班章", next.getStringExtra("keyword"));
        assertTrue(page.isFinishing());

        // the result page's 全部 tab asks for the keyword and lists the goods
        FragmentActivity results = Robolectric.buildActivity(Hscrollview_activity2.class, next).setup().get();
        RecyclerView list = results.findViewById(R.id.mm_recyclerview);
        // The goods list fills asynchronously from the two-item answer, so the test waits for both
        // rows before counting.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> asked = backend.requests("/api-p/getAll/selectAllByGoodsAndKeyword");
        assertTrue(asked.get(0), asked.get(0).contains("\"keyword\":\"老班章\""));

        // the word is now in the history of a new search page; 删除 clears it
        sousuo again = open(new Intent());
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.tagflow_history)).getChildCount());
        again.findViewById(R.id.real_delete_hosity).performClick();
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.tagflow_history)).getChildCount());
        // After deleting, the tag view itself is hidden, not just emptied.
        assertEquals(android.view.View.GONE, again.findViewById(R.id.tagflow_history).getVisibility());
    }

    @Test
    public void emptyBoxWithoutAWordDoesNotSearch() throws Exception {
        backend.answer("api-p/hot/getHotSearch", "{\"ret\":200,\"data\":[{\"keywords\":\"普洱\"}]}");
        sousuo page = open(new Intent());
        ((EditText) page.findViewById(R.id.common_title)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入要搜索的茶品或直播间~", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }
}
