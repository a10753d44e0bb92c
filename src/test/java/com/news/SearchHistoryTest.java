/*
 * Robolectric test of the search history that sousuo keeps in greenDAO. Each search opens a fresh
 * sousuo, types a word and presses the search key, which starts Hscrollview_activity2 and records
 * the word. rows() reads the same DAO directly, so the store can be checked apart from what a
 * newly opened screen shows. The test then checks deduplication, newest-first order and that
 * delete clears both the store and the screen.
 */
package com.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.base.mmApplication;
import com.dorrolix.zhubao.R;
import com.renlavel.Hscrollview_activity2;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

/** Search history: the greenDAO store as sousuo uses it (one row a keyword, newest first, clear all). */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {
    @Rule public Backend backend = new Backend();   // sousuo asks for the hot words on open

    private static sousuo open() {
        return Robolectric.buildActivity(sousuo.class).setup().get();
    }

    /** Types a word and presses the keyboard's search key, as the user does. */
    private static void search(String word) {
        sousuo screen = open();
        EditText box = screen.findViewById(R.id.common_title);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search must start the result page with the typed word as the "keyword" extra; these
        // asserts fail the test early if it does not.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Hscrollview_activity2.class.getName(), next.getComponent().getClassName());
        assertEquals(word, next.getStringExtra("keyword"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the next search comes later
    }

    /**
     * Counts rows through the application's DaoSession, so the count spans every sousuo opened in
     * the same test.
     */
    private static long rows() {
        return mmApplication.getInstance().getDaoSession().getLishiSousuoDao().count();
    }

    @Test
    public void aKeywordIsKeptOnceNewestFirstAndClearEmptiesIt() {
        // With an empty store, the history section is hidden and no tags are inflated.
        sousuo first = open();
        assertEquals(View.GONE, first.findViewById(R.id.realer_lishisousuo).getVisibility());
        assertEquals(0, ((TagFlowLayout) first.findViewById(R.id.tagflow_history)).getChildCount());

        search("红茶");
        search("绿茶");
        // Searching 红茶 a second time must not add a row: three searches leave two rows, and 红茶
        // moves to the front as the newest.
        search("红茶");
        assertEquals(2, rows());

        // History is read when the screen opens, so a new screen is needed to see the three
        // searches.
        sousuo again = open();
        TagFlowLayout history = again.findViewById(R.id.tagflow_history);
        assertEquals(View.VISIBLE, again.findViewById(R.id.realer_lishisousuo).getVisibility());
        assertEquals(2, history.getChildCount());
        assertEquals("红茶", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("绿茶", ((TextView) history.getChildAt(1)).getText().toString());

        // Delete empties the DAO and the tag list and hides realer_lishisousuo and liner_select
        // together.
        again.findViewById(R.id.real_delete_hosity).performClick();
        assertEquals(0, rows());
        assertEquals(0, history.getChildCount());
        assertEquals(View.GONE, again.findViewById(R.id.realer_lishisousuo).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.liner_select).getVisibility());
    }
}
