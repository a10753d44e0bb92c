/*
 * Opens the category page against prepared tree answers and checks its two RecyclerViews. The left
 * one lists level 1 from getTree, and the right one lists the level 2 fetched for the chosen id.
 * The first category, 7, is chosen on load, and tapping 绿茶 fetches id 8 once. Tapping a level-2
 * row's all button starts the goods search with that row's name as keyword. withText finds the
 * views to tap by their exact text.
 */
package com.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;
import com.renlavel.Hscrollview_activity2;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

/** Category tree, level 1 on the left, level 2 of the chosen one on the right, then the goods search. */
@RunWith(RobolectricTestRunner.class)
public class HomeXunBaoActivityTest {
    @Rule
    public Backend backend = new Backend();

    @After
    public void clearSticky() {
        // Clears sticky events so that none leak into other tests through the shared default bus.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text exactly, or null.
     */
    static TextView withText(View v, String text) {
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
    public void choosingACategoryShowsItsSubcategoriesAndSearchesThem() throws Exception {
        backend.answer("api-c/category/getTree/1", "{\"ret\":200,\"data\":{\"options\":[{\"value\":7,\"label\":\"普洱\"},{\"value\":8,\"label\":\"绿茶\"}]}}")
                .answer("api-c/category/getCatetoryListC/7", "{\"ret\":200,\"data\":[{\"id\":\"71\",\"cname\":\"生普\",\"categoryList\":[]}]}")
                .answer("api-c/category/getCatetoryListC/8", "{\"ret\":200,\"data\":[{\"id\":\"81\",\"cname\":\"龙井\"},{\"id\":\"82\",\"cname\":\"碧螺春\"}]}");
        HomeXunBaoActivity page = Robolectric.buildActivity(HomeXunBaoActivity.class).setup().get();
        RecyclerView left = page.findViewById(R.id.left_recycler);
        RecyclerView right = page.findViewById(R.id.right_recycler);
        // the first category is chosen and its level 2 shown
        Backend.idleUntil(() -> right.getAdapter().getItemCount() == 1 && withText(right, "生普") != null);
        assertEquals(2, left.getAdapter().getItemCount());
        assertEquals(1, right.getAdapter().getItemCount());

        // Climbs from the label up to liner_view, the row view that takes the click.
        View green = withText(left, "绿茶");
        while (green.getId() != R.id.liner_view) green = (View) green.getParent();
        green.performClick();
        Backend.idleUntil(() -> withText(right, "碧螺春") != null);
        assertEquals(2, right.getAdapter().getItemCount());
        // Exactly one fetch for id 8: choosing a category loads its level 2 once.
        assertEquals(1, backend.requests("/api-c/category/getCatetoryListC/8").size());

        // "all" of a level-2 category searches its name
        View row = withText(right, "龙井");
        while (row.getParent() != right) row = (View) row.getParent();
        // The climb stops at the right list's direct child, so fenlei_alllc is found inside the 龙井
        // row and not in another row.
        row.findViewById(R.id.fenlei_alllc).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Hscrollview_activity2.class.getName(), next.getComponent().getClassName());
        assertEquals("龙井", next.getStringExtra("keyword"));
    }
}
