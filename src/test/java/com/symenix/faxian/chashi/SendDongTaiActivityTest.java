/*
 * Drives the post-publishing screen against a stubbed backend and checks both the request it sends
 * and the screen it opens next. The first test seeds a login and a stored topic, checks that
 * sending with no text sends nothing, then publishes text and reads fields back from the JSON
 * body. The second test answers the photo picker with one image, makes the first publish fail, and
 * sends again. Every wait uses Backend.idleUntil with a condition, and the assertions run only
 * after that condition holds.
 */
package com.symenix.faxian.chashi;

import static com.symenix.CollectTabTest.body;
import static com.symenix.CollectTabTest.click;
import static com.symenix.CollectTabTest.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.StartApp;
import testsupport.Backend;

/** Publish a text post under the chosen topic, then land in my tea circle. */
@RunWith(RobolectricTestRunner.class)
public class SendDongTaiActivityTest {
    /**
     * Each test registers canned replies with answer, and reads back what the screen sent through
     * requests and sent.
     */
    @Rule public Backend backend = new Backend();

    @Test
    public void publishTextPostWithTopic() throws Exception {
        // User id 42 from this login comes back as the post's userId below.
        StartApp.storeLogin("42", "TK");
        // the topic SelectHuaTiListActivity stores
        SPUtils.put(RuntimeEnvironment.getApplication(), "topic_name", "岩茶");
        SPUtils.put(RuntimeEnvironment.getApplication(), "topicId", "5");
        // A ret of 200 is the success answer, after which the screen finishes and opens the tea
        // circle.
        backend.answer("api-v/BaskMarket/addBaskMarket", "{\"ret\":200}");
        SendDongTaiActivity screen = Robolectric.buildActivity(SendDongTaiActivity.class).setup().get();
        // The stored topic name comes back wrapped in # on each side, so 岩茶 shows as #岩茶#.
        assertEquals("#岩茶#", ((TextView) screen.findViewById(R.id.canyu_ht)).getText().toString());

        click(screen.findViewById(R.id.btn_send)); // no text: nothing is published
        assertEquals(0, sent(backend, "/api-v/BaskMarket/addBaskMarket"));

        ((EditText) screen.findViewById(R.id.edtext_countext)).setText("新茶到了");
        click(screen.findViewById(R.id.btn_send));
        Backend.idleUntil(screen::isFinishing);
        JSONObject post = body(backend.requests("/api-v/BaskMarket/addBaskMarket").get(0));
        assertEquals("新茶到了", post.getString("headlines"));
        // A text-only post carries types 3, while the photo post in the next test carries types 1.
        assertEquals(3, post.getInt("types"));
        assertEquals("42", post.getString("userId"));
        assertEquals("岩茶", post.getString("topic"));
        assertEquals(5, post.getInt("topicId"));
        assertTrue(screen.isFinishing());
        // The intent that the screen started is read back here to check where publishing leads.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TeaPengyouQuan.class.getName(), next.getComponent().getClassName());
    }

    /** A post with a picked photo whose publishing fails: sending again uploads the photo again and posts it. */
    @Test
    public void sendingAgainAfterAFailedPostUploadsThePhotoAgain() throws Exception {
        StartApp.storeLogin("42", "TK");
        backend.answer("uploadFile", "[\"http://oss.example/tea.jpg\"]");
        // The failing answer carries msg busy, but the toast checked below is the screen's own
        // 发布失败, not that message.
        backend.answer("api-v/BaskMarket/addBaskMarket", "{\"ret\":500,\"msg\":\"busy\"}");
        SendDongTaiActivity screen = Robolectric.buildActivity(SendDongTaiActivity.class).setup().get();
        click(((RecyclerView) screen.findViewById(R.id.recycler)).getChildAt(0)); // the "+" cell opens the picker
        // The picker intent is kept so that receiveResult can answer that exact request.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // All three paths point at one real temp file, so whichever path the screen reads, it
        // names a file that exists.
        File photo = File.createTempFile("tea", ".jpg");
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setAndroidQToPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        media.setMimeType("image/jpeg");
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        ((EditText) screen.findViewById(R.id.edtext_countext)).setText("新茶到了");

        click(screen.findViewById(R.id.btn_send));
        // The failure shows only as a toast, so the wait watches for that toast text.
        Backend.idleUntil(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发布失败", ShadowToast.getTextOfLatestToast());
        // The answer is switched to success before the second send, so only the retry succeeds.
        backend.answer("api-v/BaskMarket/addBaskMarket", "{\"ret\":200}");
        click(screen.findViewById(R.id.btn_send));
        Backend.idleUntil(screen::isFinishing);
        // Two uploads, one for each send, show that the retry uploads the photo again instead of
        // reusing the first upload.
        assertEquals(2, sent(backend, "/uploadFile"));
        String post = backend.requests("/api-v/BaskMarket/addBaskMarket").get(1); // the log escapes contentPic's quotes
        // A contentPic that starts with a quoted [ shows that the picture list is sent as a string
        // holding a JSON array.
        assertTrue(post, post.contains("\"types\":1") && post.contains("\"contentPic\":\"[") && post.contains("oss.example/tea.jpg"));
        assertTrue(screen.isFinishing());
    }
}
