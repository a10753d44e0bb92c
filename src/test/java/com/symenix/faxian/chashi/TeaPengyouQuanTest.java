/*
 * Exercises the user's own tea-circle profile, whose ViewPager holds a my-posts tab and a
 * collections tab, and also the fans list. open() stores login 42 and starts the profile with an
 * empty Intent, and page() returns the view of the first attached fragment of a given type. Each
 * test stubs the header, posts and collection endpoints, waits until the expected rows or
 * visibility states appear, then checks the rendered counts, the query parameters in the logged
 * requests and the intents that were started. pullUp imitates a drag past the end of a list, and
 * both paging tests use it to trigger load-more.
 */
package com.symenix.faxian.chashi;

import static com.symenix.CollectTabTest.click;
import static com.symenix.CollectTabTest.row;
import static com.symenix.CollectTabTest.sent;
import static com.symenix.CollectTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrolix.zhubao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import start.StartApp;
import testsupport.Backend;

/** My own tea-circle profile (TeaPengyouQuan): header, my posts, collected posts, cover, fans, interactions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class TeaPengyouQuanTest {
    /**
     * Each test gets its own stubbed endpoints and request log.
     */
    @Rule public Backend backend = new Backend();

    /** As Me -> profile line (tvmine_info) starts it: a plain Intent, own id from the login. */
    private TeaPengyouQuan open() {
        StartApp.storeLogin("42", "TK");
        return Robolectric.buildActivity(TeaPengyouQuan.class, new Intent()).setup().get();
    }

    /**
     * If no fragment of the type is attached, orElseThrow fails the test with
     * NoSuchElementException instead of returning null.
     */
    private static <F extends Fragment> View page(TeaPengyouQuan screen, Class<F> type) {
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance)
                .findFirst().orElseThrow().getView();
    }

    @Test
    public void profileShowsPostsCollectionsAndChangesCover() throws Exception {
        // Header counts map to views as follows: byFansMun 5 shows in fensitv and mainMun 3 shows
        // in guan_zhutv, as asserted below.
        backend.answer("external/findByBaskMarketMe", "{\"ret\":200,\"data\":{\"userId\":42,\"nickName\":\"我自己\","
                + "\"mainMun\":3,\"byFansMun\":5,\"likes\":9,\"attention\":2,\"total\":1,\"CircleDynamic\":["
                + "{\"id\":100,\"userId\":42,\"types\":0,\"headlines\":\"我泡的单丛\",\"nickName\":\"我自己\",\"like\":2}]}}");
        // Here like is the string "0", while the posts stub above sends like as a number.
        backend.answer("api-v/BaskMarket/queryCollectDynamicList", "{\"ret\":200,\"data\":{\"total\":1,\"list\":["
                + "{\"id\":200,\"userId\":7,\"types\":0,\"headlines\":\"收藏的白茶\",\"nickName\":\"茶人甲\",\"like\":\"0\",\"praisNumber\":1}]}}");
        backend.answer("uploadFile", "[\"http://oss.example/cover.jpg\"]");
        backend.answer("api-v/BaskMarket/updateBackground", "{\"ret\":200}");
        TeaPengyouQuan screen = open();
        // Three separate loads fill the header and the two tabs, so the wait covers all three
        // before any assertion.
        Backend.idleUntil(() -> "我自己".equals(((TextView) screen.findViewById(R.id.username)).getText().toString())
                && text(page(screen, MineTieziFragment.class), "我泡的单丛") != null
                && text(page(screen, MineTieziCollectionFragment.class), "收藏的白茶") != null);
        assertEquals("5", ((TextView) screen.findViewById(R.id.fensitv)).getText().toString());
        assertEquals("3", ((TextView) screen.findViewById(R.id.guan_zhutv)).getText().toString());
        assertNotNull(text(page(screen, MineTieziFragment.class), "我泡的单丛"));
        assertNotNull(text(page(screen, MineTieziCollectionFragment.class), "收藏的白茶"));
        String load = backend.requests("/external/findByBaskMarketMe").get(0);
        // The header load sends the user's own id twice, as userId and as MyuserId, and pages with
        // page.
        assertTrue(load, load.contains("userId=42") && load.contains("MyuserId=42") && load.contains("page=1"));
        String coll = backend.requests("/api-v/BaskMarket/queryCollectDynamicList").get(0);
        // The collection load pages with pageNumber instead of page.
        assertTrue(coll, coll.contains("userId=42") && coll.contains("pageNumber=1"));

        // cover: tap the header -> popup -> camera -> photo comes back -> upload -> updateBackground
        click(screen.findViewById(R.id.updata_picc));
        // The popup is held in a private field and is not part of the activity's view tree, so it
        // is read by reflection.
        java.lang.reflect.Field f = TeaPengyouQuan.class.getDeclaredField("popupWindow");
        f.setAccessible(true);
        PopupWindow popup = (PopupWindow) f.get(screen);
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.liner_paizhao));
        // The camera option starts an activity for result, and that intent is answered below.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("cover", ".jpg");
        // The photo comes back as a file path under the extra named result.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("result", photo.getPath()));
        // The wait watches for updateBackground, which is sent after the upload finishes.
        Backend.idleUntil(() -> sent(backend, "/api-v/BaskMarket/updateBackground") == 1);
        assertEquals(1, sent(backend, "/uploadFile"));
        String cover = backend.requests("/api-v/BaskMarket/updateBackground").get(0);
        // The temp file's name has random characters between cover and .jpg, so cover.jpg can only
        // match the uploaded URL from the uploadFile stub.
        assertTrue(cover, cover.contains("userId=42") && cover.contains("cover.jpg"));

        click(screen.findViewById(R.id.linear_fensi));
        Intent fans = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyFensiActivity.class.getName(), fans.getComponent().getClassName());
        // The fans screen gets the user's id under myUserid.
        assertEquals(42, fans.getIntExtra("myUserid", 0));
        click(screen.findViewById(R.id.liner_huozan));
        Intent msgs = shadowOf(screen).getNextStartedActivity();
        assertEquals(DongtaiMessageActivity.class.getName(), msgs.getComponent().getClassName());
        // The messages screen reads the id under myuserid, with a lowercase u, unlike the fans
        // extra.
        assertEquals(42, msgs.getIntExtra("myuserid", 0));
        click(screen.findViewById(R.id.linear_pinglun));
        // For the comments screen only the target class is checked.
        assertEquals(TeaPengyouquanChildPinglunActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedLoadsShowEmptyTabs() throws Exception {
        // Both the header and the tabs fail, so both lists should collapse to their empty views.
        backend.answer("external/findByBaskMarketMe", "{\"ret\":500,\"msg\":\"err\"}");
        backend.answer("api-v/BaskMarket/queryCollectDynamicList", "{\"ret\":500,\"msg\":\"err\"}");
        TeaPengyouQuan screen = open();
        View posts = page(screen, MineTieziFragment.class);
        View colls = page(screen, MineTieziCollectionFragment.class);
        // The wait holds until both tabs have hidden their lists.
        Backend.idleUntil(() -> posts.findViewById(R.id.myrecycleview).getVisibility() == View.GONE
                && colls.findViewById(R.id.myrecycleview).getVisibility() == View.GONE);
        assertEquals(View.GONE, posts.findViewById(R.id.myrecycleview).getVisibility());
        assertEquals(View.GONE, colls.findViewById(R.id.myrecycleview).getVisibility());
        assertEquals(View.VISIBLE, posts.findViewById(R.id.no_datacc).getVisibility());
        assertEquals(View.VISIBLE, colls.findViewById(R.id.no_datacc).getVisibility());
        assertEquals(2, sent(backend, "/external/findByBaskMarketMe")); // header + my-posts tab
    }

    @Test
    public void collectionTabLoadsItsNextPage() throws Exception {
        // total 2 with one row listed means a second page remains, so load-more is allowed.
        backend.answer("api-v/BaskMarket/queryCollectDynamicList", "{\"ret\":200,\"data\":{\"total\":2,\"list\":["
                + "{\"id\":200,\"userId\":7,\"types\":0,\"headlines\":\"收藏的白茶\",\"nickName\":\"茶人甲\",\"like\":\"0\",\"praisNumber\":1}]}}");
        TeaPengyouQuan screen = open();
        View colls = page(screen, MineTieziCollectionFragment.class);
        Backend.idleUntil(() -> text(colls, "收藏的白茶") != null);
        // The answer is replaced before the pull, so the next page brings the second row.
        backend.answer("api-v/BaskMarket/queryCollectDynamicList", "{\"ret\":200,\"data\":{\"total\":2,\"list\":["
                + "{\"id\":201,\"userId\":8,\"types\":0,\"headlines\":\"收藏的红茶\",\"nickName\":\"茶人乙\",\"like\":\"0\",\"praisNumber\":0}]}}");
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        pullUp(colls.findViewById(R.id.mySmartLayout), colls.findViewById(R.id.myrecycleview));
        Backend.idleUntil(() -> text(colls, "收藏的红茶") != null);
        assertNotNull(text(colls, "收藏的红茶"));
        assertNotNull(text(colls, "收藏的白茶")); // the page is added below the first
        String next = backend.requests("/api-v/BaskMarket/queryCollectDynamicList").get(1);
        // The second request asks for page 2 and keeps the user's id.
        assertTrue(next, next.contains("userId=42") && next.contains("pageNumber=2"));
    }

    /** 我的粉丝: a fan followed back stays followed when the list rebinds its rows for the next page. */
    @Test
    public void followedFanStaysFollowedWhenTheNextPageLoads() throws Exception {
        // This test opens the fans screen directly, without going through the profile.
        StartApp.storeLogin("42", "TK");
        backend.answer("api-v/BaskMarket/findByAttentionOrFans", "{\"ret\":200,\"data\":{\"list\":["
                + "{\"userId\":7,\"mainId\":\"7\",\"status\":1,\"nickName\":\"茶人甲\",\"headUrl\":\"\"}]}}");
        backend.answer("api-v/BaskMarket/followOrUnfollowALL", "{\"ret\":200}");
        // These extras are the ones the profile's fans link sends: the id under myUserid and a
        // screen title.
        MyFensiActivity fans = Robolectric.buildActivity(MyFensiActivity.class,
                new Intent().putExtra("myUserid", 42).putExtra("titname", "我的粉丝")).setup().get();
        RecyclerView list = fans.findViewById(R.id.mygzRecycleivew);
        Backend.idleUntil(() -> text(list, "茶人甲") != null);
        click(row(list, "茶人甲").findViewById(R.id.linear_guanzhu));
        // After the follow request, the row shows its followed view.
        Backend.idleUntil(() -> row(list, "茶人甲").findViewById(R.id.linear_yiguanzhu).getVisibility() == View.VISIBLE);

        // A fan on the next page, so that loading it makes the list bind its rows again.
        backend.answer("api-v/BaskMarket/findByAttentionOrFans", "{\"ret\":200,\"data\":{\"list\":["
                + "{\"userId\":8,\"mainId\":\"8\",\"status\":1,\"nickName\":\"茶人乙\",\"headUrl\":\"\"}]}}");
        pullUp(fans.findViewById(R.id.myRefreshlayout), list);
        Backend.idleUntil(() -> text(list, "茶人乙") != null);
        // After the rebind, the first fan still shows followed and hides the follow button.
        assertEquals(View.VISIBLE, row(list, "茶人甲").findViewById(R.id.linear_yiguanzhu).getVisibility());
        assertEquals(View.GONE, row(list, "茶人甲").findViewById(R.id.linear_guanzhu).getVisibility());
    }

    /** A finger scrolls the list to its last row, drags on up and lets go. */
    public static void pullUp(View refreshLayout, View list) throws Exception {
        // A 100000 px scroll goes past the end of any list used here, so the last row is on
        // screen.
        list.scrollBy(0, 100_000);
        // Running the main looper lets the scroll settle before the touch events arrive.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 900, moves to 850 and then to 200, a 700 px upward drag, and
        // lifts at 200.
        int[] ys = {900, 850, 200, 200};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // Event times step 10 ms apart (t, t+10, t+20, t+30), x stays at 100 and metaState is
            // 0.
            MotionEvent e = MotionEvent.obtain(t, t + 10 * i, actions[i], 100, ys[i], 0);
            refreshLayout.dispatchTouchEvent(e);
            // Each event goes back to the pool once it has been dispatched.
            e.recycle();
        }
        // Running the looper again lets the load-more started by the release send its request.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
