/*
 * Robolectric tests for the Discover fragment HomeIndexFragment2 and four of its child pages:
 * following feed, tea room, reviews and knowledge. The fragment is hosted in a bare
 * FragmentActivity under a tall screen qualifier, so the lists lay out several rows. Helpers from
 * CollectTabTest and TeaPengyouQuanTest find child fragments, rows and texts, click views, count
 * sent requests and parse request bodies. Each test registers canned answers, opens the tab with
 * or without a stored login, waits until the answers show, then checks request parameters and the
 * activities started through the host's shadow. The last test instead polls the main looper's
 * queue dump for a block that PlayActivity posts from a background thread.
 */
package com.symenix.faxian;

import static com.symenix.CollectTabTest.body;
import static com.symenix.CollectTabTest.child;
import static com.symenix.CollectTabTest.click;
import static com.symenix.CollectTabTest.row;
import static com.symenix.CollectTabTest.sent;
import static com.symenix.CollectTabTest.text;
import static com.symenix.faxian.chashi.TeaPengyouQuanTest.pullUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;
import com.obtanix.common_webview;
import com.symenix.HomeIndexFragment2;
import com.symenix.PlayActivity;
import com.symenix.faxian.chashi.HuaTiDetialActivity;
import com.symenix.faxian.chashi.HuaTiListActivity;
import com.symenix.faxian.chashi.MineMeActivity;
import com.symenix.faxian.chashi.MyGuanzhuActivity;
import com.symenix.faxian.chashi.SendDongTaiActivity;
import com.symenix.faxian.chashi.TieziDetialActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import start.StartApp;
import testsupport.Backend;

/** Discover tab (symenix tab 2): following feed, tea room, reviews, knowledge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class DiscoverTabTest {
    @Rule public Backend backend = new Backend();

    /**
     * openTab sets this field, and next() and the intent checks read started activities from it,
     * so openTab must run first in every test.
     */
    private FragmentActivity host;

    /**
     * The feed answer holds two posts: id 100 by user 7 and id 101 by user 42, the stored login.
     * The following feed is expected to leave out 101 while the tea room shows it.
     */
    static final String POSTS = "{\"ret\":200,\"data\":{\"pages\":1,\"total\":2,\"list\":["
            + "{\"id\":100,\"userId\":7,\"types\":0,\"typefor\":\"3\",\"nickName\":\"茶人甲\",\"headlines\":\"岩茶一泡\","
            + "\"isService\":\"0\",\"like\":2,\"praisNumber\":3,\"likeNum\":\"3\",\"browseNumber\":\"9\",\"commentNumber\":\"1\",\"transpondNumber\":\"0\"},"
            + "{\"id\":101,\"userId\":42,\"types\":0,\"typefor\":\"3\",\"nickName\":\"我自己\",\"headlines\":\"我的帖\","
            + "\"isService\":\"0\",\"like\":2,\"praisNumber\":0,\"likeNum\":\"0\",\"browseNumber\":\"1\",\"commentNumber\":\"0\",\"transpondNumber\":\"0\"}]}}";

    /**
     * The login is stored before the host is built so the pages' first requests can carry it.
     * commitNow attaches the fragment synchronously, so getView and the child pages exist when
     * this returns.
     */
    private HomeIndexFragment2 openTab(boolean login) {
        if (login) StartApp.storeLogin("42", "TK");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeIndexFragment2 tab = new HomeIndexFragment2();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /**
     * Returns null when no activity was started, which lets a test assert that a click opened
     * nothing. Each call consumes the intent it returns.
     */
    private String next() {
        Intent i = shadowOf(host).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void following_othersPostsFollowsAndUnfollow() throws Exception {
        backend.answer("external/findByBaskMarket", POSTS);
        // One followed expert, id 7, which the follows list must show as a single row.
        backend.answer("api-v/BaskMarket/findByTopicAndDarenAndLive",
                "{\"ret\":200,\"data\":[{\"id\":7,\"type\":1,\"headUrl\":\"\"}]}");
        backend.answer("api-v/BaskMarket/followOrUnfollowALL", "{\"ret\":200}");
        HomeIndexFragment2 tab = openTab(true);
        assertNotNull(text(tab.getView(), "茶友圈"));
        View page = child(tab, Faxian_GuanzhuActivity.class).getView();
        RecyclerView feed = page.findViewById(R.id.myrecycleview);
        RecyclerView follows = page.findViewById(R.id.myGzdr_recycleview);
        // Waits for both lists, because the feed and the expert row come from separate requests.
        Backend.idleUntil(() -> text(feed, "茶人甲") != null && follows.getChildCount() == 1);
        // Post 101 belongs to user 42, the logged-in user.
        assertNull("my own post is left out", text(feed, "我自己"));
        // Several pages send findByBaskMarket, so the following feed's request is picked out by
        // types=2. orElseThrow fails the test if there is none.
        String query = backend.requests("/external/findByBaskMarket").stream()
                .filter(l -> l.contains("types=2")).findFirst().orElseThrow();
        assertTrue(query, query.contains("userId=42") && query.contains("page=1"));

        click(follows.getChildAt(0));
        Intent expert = shadowOf(host).getNextStartedActivity();
        assertEquals(MineMeActivity.class.getName(), expert.getComponent().getClassName());
        // getIntExtra would fall back to 0 if the id were put as a string, so the check also
        // proves the extra type.
        assertEquals(7, expert.getIntExtra("NomuserId", 0)); // MineMeActivity reads an int

        View post = row(feed, "茶人甲");
        click(post.findViewById(R.id.layout_1));
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(TieziDetialActivity.class.getName(), detail.getComponent().getClassName());
        // The post id 100 goes out as the int extra tzid.
        assertEquals(100, detail.getIntExtra("tzid", 0));

        click(post.findViewById(R.id.liner_follow));
        // The feed loads are counted after the follow click, so the wait below counts only reloads
        // that come after the unfollow.
        int loads = sent(backend, "/external/findByBaskMarket");
        click(post.findViewById(R.id.liner_quxiaoguanzhu));
        Backend.idleUntil(() -> sent(backend, "/external/findByBaskMarket") > loads); // the feed reloads after ret 200
        String unfollow = backend.requests("/api-v/BaskMarket/followOrUnfollowALL").get(0);
        // The unfollow sends the logged-in user as fansId, the post author 7 as mainId and
        // followType=1.
        assertTrue(unfollow, unfollow.contains("fansId=42") && unfollow.contains("mainId=7") && unfollow.contains("followType=1"));

        click(page.findViewById(R.id.btn_more));
        assertEquals(MyGuanzhuActivity.class.getName(), next());
    }

    @Test
    public void teaRoom_topicsPostsPublishAndMoreTopics() throws Exception {
        backend.answer("external/findByBaskMarket", POSTS);
        // One topic, id 5, with lookNumber "12".
        backend.answer("external/findByTopic", "{\"ret\":200,\"data\":[{\"id\":5,\"name\":\"岩茶\",\"lookNumber\":\"12\"}]}");
        HomeIndexFragment2 tab = openTab(true);
        View page = child(tab, Faxian_ShaichashiActivity.class).getView();
        RecyclerView topics = page.findViewById(R.id.Ht_Recycleview);
        // The topic name is shown wrapped in # signs, and the tea room shows the user's own post
        // "我的帖" as well.
        Backend.idleUntil(() -> text(page, "#岩茶#") != null && text(page, "我的帖") != null);
        // The lookNumber is shown with "浏览量" after it.
        assertNotNull(text(page, "12浏览量"));
        assertNotNull(text(page, "岩茶一泡"));
        // The tea room requests its feed with types=1, while the following feed uses types=2.
        assertTrue(backend.requests("/external/findByBaskMarket").stream().anyMatch(l -> l.contains("types=1")));

        click(topics.getChildAt(0));
        Intent topic = shadowOf(host).getNextStartedActivity();
        assertEquals(HuaTiDetialActivity.class.getName(), topic.getComponent().getClassName());
        // The topic id goes out under the same int key tzid that post details use.
        assertEquals(5, topic.getIntExtra("tzid", 0));
        click(page.findViewById(R.id.liner_morehuti));
        assertEquals(HuaTiListActivity.class.getName(), next());
        click(page.findViewById(R.id.circle_button));
        assertEquals(SendDongTaiActivity.class.getName(), next());
    }

    @Test
    public void teaRoom_publishNeedsLogin() throws Exception {
        // No login is stored here, so the publish button must start nothing.
        HomeIndexFragment2 tab = openTab(false);
        View page = child(tab, Faxian_ShaichashiActivity.class).getView();
        click(page.findViewById(R.id.circle_button));
        assertNull(next());
    }

    @Test
    public void reviews_firstCategoryListedAndLiked() throws Exception {
        // Two categories, ids 3 and 4; the list below is expected to load for the first of them.
        backend.answer("external/getAllProgramNoPageType", "{\"ret\":200,\"data\":[{\"id\":3,\"pname\":\"红茶\"},{\"id\":4,\"pname\":\"绿茶\"}]}");
        backend.answer("external/liveBroadcastEvaluateSelectAllByPaging", "{\"ret\":200,\"data\":{\"list\":["
                + "{\"id\":\"61\",\"userNickName\":\"品茶人\",\"evaluateTxt\":\"回甘好\",\"evaluateFabulousNum\":4,"
                + "\"isSelected\":\"1\",\"orderType\":0,\"goodsId\":\"11\",\"ratingStar\":\"5\",\"createTime\":\"2024-05-01\"}]}}");
        HomeIndexFragment2 tab = openTab(true);
        View page = child(tab, Faxian_KoubeiActivity.class).getView();
        Backend.idleUntil(() -> text(page, "回甘好") != null);
        RecyclerView dbg = page.findViewById(R.id.mm_recyclerview);
        assertNotNull(text(page, "品茶人"));
        String list = backend.requests("/external/liveBroadcastEvaluateSelectAllByPaging").get(0);
        // The list request's body is parsed as JSON, and typestatus carries the first category id,
        // 3.
        assertEquals(3, body(list).getInt("typestatus"));

        // The text view sits inside a row, so the loop climbs parents until one holds the like
        // button. It throws if no ancestor has it.
        View review = text(page, "回甘好");
        while (review.findViewById(R.id.dianzannn) == null) review = (View) review.getParent();
        click(review.findViewById(R.id.dianzannn));
        // the count goes up at once; the like request goes off the main thread
        Backend.idleUntil(() -> text(page, "5") != null
                && !com.news.MeTabViews.requests(backend, "/api-v/liveBroadcastEvaluate/evaluateFabulous").isEmpty());
        List<String> like = backend.requests("/api-v/liveBroadcastEvaluate/evaluateFabulous");
        // Exactly one like request is sent, and it carries evaluateId 61.
        assertEquals(1, like.size());
        assertTrue(like.get(0), like.get(0).contains("evaluateId=61"));
    }

    @Test
    public void knowledge_articleOpensWebPage() throws Exception {
        // The two articles differ by newsType: "1" is a web page with a url, "2" is a video whose
        // url points to a media file.
        backend.answer("external/selectNewsKnowledge", "{\"ret\":200,\"data\":{\"list\":["
                + "{\"title\":\"怎样泡乌龙\",\"time\":\"2024-05-01\",\"newsType\":\"1\",\"url\":\"http://h5.example/a\",\"belong\":\"冲泡\"},"
                + "{\"title\":\"看茶视频\",\"time\":\"2024-05-02\",\"newsType\":\"2\",\"url\":\"http://v.example/v.mp4\",\"titleHead\":\"\"}]}}");
        HomeIndexFragment2 tab = openTab(true);
        View page = child(tab, Faxian_zhishiActivity.class).getView();
        Backend.idleUntil(() -> text(page, "看茶视频") != null);
        RecyclerView list = page.findViewById(R.id.mm_recyclerview);
        click(row(list, "怎样泡乌龙"));
        Intent article = shadowOf(host).getNextStartedActivity();
        assertEquals(common_webview.class.getName(), article.getComponent().getClassName());
        // The article's url is passed to the web view as h5_url.
        assertEquals("http://h5.example/a", article.getStringExtra("h5_url"));
        // The video row opens only through its video_img view, and the url travels as video_url.
        click(row(list, "看茶视频").findViewById(R.id.video_img));
        Intent video = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://v.example/v.mp4", video.getStringExtra("video_url"));
    }

    @Test
    public void reviews_aTagTappedAfterLoadingMoreShowsItsFirstPage() throws Exception {
        backend.answer("external/getAllProgramNoPageType", "{\"ret\":200,\"data\":[{\"id\":3,\"pname\":\"红茶\"},{\"id\":4,\"pname\":\"绿茶\"}]}");
        backend.answer("external/liveBroadcastEvaluateSelectAllByPaging", "{\"ret\":200,\"data\":{\"list\":["
                + "{\"id\":\"61\",\"userNickName\":\"品茶人\",\"evaluateTxt\":\"回甘好\",\"evaluateFabulousNum\":4,"
                + "\"isSelected\":\"1\",\"orderType\":0,\"goodsId\":\"11\",\"ratingStar\":\"5\",\"createTime\":\"2024-05-01\"}]}}");
        HomeIndexFragment2 tab = openTab(true);
        View page = child(tab, Faxian_KoubeiActivity.class).getView();
        Backend.idleUntil(() -> text(page, "回甘好") != null);
        ViewGroup tags = page.findViewById(R.id.flowlayout2);
        RecyclerView list = page.findViewById(R.id.mm_recyclerview);
        // pullUp asks for the next page. The same answer comes back, so the list holds the one
        // review twice.
        pullUp(page.findViewById(R.id.myRefreshlayout), list);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 2); // the second page is in

        // The answer is changed before the tag tap, so the second category's page can be told
        // apart from the first.
        backend.answer("external/liveBroadcastEvaluateSelectAllByPaging", "{\"ret\":200,\"data\":{\"list\":["
                + "{\"id\":\"71\",\"userNickName\":\"茶客\",\"evaluateTxt\":\"清香\",\"evaluateFabulousNum\":1,"
                + "\"isSelected\":\"1\",\"orderType\":0,\"goodsId\":\"12\",\"ratingStar\":\"5\",\"createTime\":\"2024-05-02\"}]}}");
        click(tags.getChildAt(1)); // 绿茶
        Backend.idleUntil(() -> text(page, "清香") != null && text(page, "回甘好") == null);
        // Index 2 is the third list request: first page, second page, then the one sent by the tag
        // tap.
        JSONObject green = body(backend.requests("/external/liveBroadcastEvaluateSelectAllByPaging").get(2));
        assertEquals(4, green.getInt("typestatus"));
        // The tag carries its category id 4 and resets the page to 1, even though the list had
        // reached page 2.
        assertEquals(1, green.getInt("page"));
        assertNull("the red tea reviews are replaced", text(page, "回甘好"));
    }

    /** The knowledge video player closed while its thumbnail thread runs, no thumbnail comes: the late block loads nothing. */
    @Test
    public void knowledge_videoClosedBeforeItsThumbnailThreadEndsLoadsNothingLate() throws Exception {
        // An empty video_img is passed, so no thumbnail comes in with the intent.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("video_url", "http://v.example/v.mp4").putExtra("video_img", "");
        // create, start and resume run without idling the main looper, so nothing posted to it
        // runs yet.
        ActivityController<PlayActivity> player = Robolectric.buildActivity(PlayActivity.class, in).create().start().resume();
        player.pause().stop().destroy(); // the main looper has not run since the player opened
        // Polls for up to ten seconds of wall time, in 10 ms steps, for the background thread to
        // post its block.
        long end = System.currentTimeMillis() + 10_000;
        while (!holdsPlayerBlock() && System.currentTimeMillis() < end) Thread.sleep(10);
        assertTrue("the thumbnail thread posted its block", holdsPlayerBlock());
        // Idling runs the block after destroy; the test passes if it does not throw.
        shadowOf(Looper.getMainLooper()).idle(); // runs it: no load into the closed player
    }

    /** Whether the main looper's queue holds a block posted by PlayActivity (its dump names each callback's class). */
    private static boolean holdsPlayerBlock() {
        // Looper.dump writes one line per queued message, and each line names the callback's
        // class.
        StringBuilder queued = new StringBuilder();
        Looper.getMainLooper().dump(line -> queued.append(line).append('\n'), "");
        // Matching the class name followed by "$" catches callbacks from nested, anonymous and
        // lambda classes of PlayActivity.
        return queued.toString().contains(PlayActivity.class.getName() + "$");
    }
}
