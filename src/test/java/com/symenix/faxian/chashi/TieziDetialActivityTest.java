/*
 * Tests the post detail screen and the comment detail screen, with the Backend rule answering each
 * path the screens call. The first test opens a post with the extras a tea-room card passes and
 * waits for the post and its comments. It then sends a comment, collects and likes the post,
 * checks each request and the reloads that follow, and opens a comment's replies. The second test
 * opens one comment and sends replies through the keyboard's send action, checking the tier,
 * parent ids and quoted nickname in each body.
 */
package com.symenix.faxian.chashi;

import static com.symenix.CollectTabTest.body;
import static com.symenix.CollectTabTest.click;
import static com.symenix.CollectTabTest.sent;
import static com.symenix.CollectTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrolix.zhubao.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.StartApp;
import testsupport.Backend;

/** Read a post, comment on it, like and collect it, open a comment's replies. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class TieziDetialActivityTest {
    @Rule public Backend backend = new Backend();

    @Test
    public void commentLikeCollectAndOpenReplies() throws Exception {
        StartApp.storeLogin("42", "TK");
        // collectNum is the string "3", and collecting is expected to raise it to "4". praisNumber
        // "4" is the value like_num shows.
        backend.answer("external/findByOnePost", "{\"ret\":200,\"data\":{\"id\":100,\"userId\":7,\"like\":2,\"attention\":2,"
                + "\"browseNumber\":9,\"collectNum\":\"3\",\"collectState\":\"0\",\"commentNumber\":1,\"praisNumber\":\"4\",\"transpondNumber\":\"0\"}}");
        // replyNumber "2" is what the reply link text 2条回复〉 is checked against.
        backend.answer("external/findByComment", "{\"ret\":200,\"data\":{\"list\":[{\"id\":501,\"cId\":100,\"contents\":\"好茶\","
                + "\"userNickName\":\"路人\",\"likeNumber\":1,\"like\":2,\"replyNumber\":\"2\"}]}}");
        backend.answer("api-v/BaskMarket/addCircleComment", "{\"ret\":200}");
        backend.answer("api-v/BaskMarket/saveCollectDynamic", "{\"ret\":200}");
        backend.answer("api-v/liveBroadcastEvaluate/postLike", "{\"ret\":200}");
        // as the tea-room card opens it (NewTeaMarkertAdapter / TeaMarkerGuanzhuAdapter)
        TieziDetialActivity screen = Robolectric.buildActivity(TieziDetialActivity.class, new Intent()
                .putExtra("types", 0).putExtra("tzid", 100).putExtra("id", 100)
                .putExtra("nickname", "茶人甲").putExtra("countex", "岩茶一泡").putExtra("userid", 7)).setup().get();
        // Texts are searched from the decor view, so rows inside lists are found as well as fixed
        // views.
        View root = screen.getWindow().getDecorView();
        // Waits for the comment row and for 评论(1), which matches commentNumber 1 in the post
        // answer.
        Backend.idleUntil(() -> text(root, "好茶") != null && text(root, "评论(1)") != null);
        assertEquals("4", ((TextView) screen.findViewById(R.id.like_num)).getText().toString());
        assertEquals("2条回复〉", text(root, "2条回复〉").getText().toString());

        click(screen.findViewById(R.id.send_mseeage)); // empty comment: nothing is sent
        assertEquals(0, sent(backend, "/api-v/BaskMarket/addCircleComment"));
        EditText edit = screen.findViewById(R.id.edit_content);
        edit.setText("真香");
        click(screen.findViewById(R.id.send_mseeage));
        // The test waits for the edit box to empty before it reads the recorded comment request.
        Backend.idleUntil(() -> edit.getText().length() == 0);
        JSONObject comment = body(backend.requests("/api-v/BaskMarket/addCircleComment").get(0));
        // The comment body carries the post id 100 as cId, the typed text, and the logged-in id as
        // a string.
        assertEquals(100, comment.getInt("cId"));
        assertEquals("真香", comment.getString("contents"));
        assertEquals("42", comment.getString("userId"));
        // Sending a comment fetches the comment list again, giving exactly two findByComment
        // requests.
        Backend.idleUntil(() -> sent(backend, "/external/findByComment") >= 2);
        assertEquals(2, sent(backend, "/external/findByComment"));

        click(screen.findViewById(R.id.lienr_collection));
        // Collecting moves the count from "3" to "4"; contentEquals compares the CharSequence
        // without converting it to a String.
        Backend.idleUntil(() -> "4".contentEquals(((TextView) screen.findViewById(R.id.collectionnum)).getText()));
        assertEquals("4", ((TextView) screen.findViewById(R.id.collectionnum)).getText().toString());
        String collect = backend.requests("/api-v/BaskMarket/saveCollectDynamic").get(0);
        assertTrue(collect, collect.contains("userId=42") && collect.contains("dynamicId=100"));

        click(screen.findViewById(R.id.lienr_zan));
        // A like reloads the post, so a second findByOnePost request shows that the like was
        // handled.
        Backend.idleUntil(() -> sent(backend, "/external/findByOnePost") >= 2); // reloaded after the like
        String like = backend.requests("/api-v/liveBroadcastEvaluate/postLike").get(0);
        // The like request sends the post id as topuserId, together with types=2.
        assertTrue(like, like.contains("topuserId=100") && like.contains("types=2"));

        View reply = text(root, "好茶");
        while (reply.findViewById(R.id.rel_box) == null) reply = (View) reply.getParent();
        click(reply.findViewById(R.id.rel_box));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PinglunDetialActivity.class.getName(), next.getComponent().getClassName());
        // The reply screen gets the comment id 501 in its "id" extra, not the post id.
        assertEquals(501, next.getIntExtra("id", 0));
    }

    @Test
    public void repliesSentFromTheKeyboardToTheCommentAndToAReply() throws Exception {
        StartApp.storeLogin("42", "TK");
        backend.answer("api-v/BaskMarket/findByIdAndContent", "{\"ret\":200,\"data\":{\"id\":501,\"cId\":100,\"userId\":7,"
                + "\"contents\":\"好茶\",\"userNickName\":\"路人\",\"like\":2,\"attention\":2}}");
        // The answer is nested: reply 502 answers comment 501, and inside it reply 503 answers 502
        // and names 茶人乙 as topNickName, which is the shape the second send depends on.
        backend.answer("api-v/BaskMarket/findByDetails", "{\"ret\":200,\"data\":{\"list\":[{\"id\":502,\"cId\":100,\"pId\":501,"
                + "\"contents\":\"同感\",\"userNickName\":\"茶人乙\",\"like\":2,\"circleComment\":[{\"id\":503,\"cId\":100,"
                + "\"pId\":502,\"contents\":\"我也是\",\"userNickName\":\"茶人丙\",\"topNickName\":\"茶人乙\",\"like\":2}]}]}}");
        backend.answer("api-v/BaskMarket/addCircleComment", "{\"ret\":200}");
        // as a comment row of the post opens it (TieziItemAdapter)
        PinglunDetialActivity screen = Robolectric.buildActivity(PinglunDetialActivity.class,
                new Intent().putExtra("id", 501)).setup().get();
        View root = screen.getWindow().getDecorView();
        Backend.idleUntil(() -> text(root, "路人") != null && text(root, "我也是") != null);
        EditText edit = screen.findViewById(R.id.edit_content);

        edit.setText("说得对");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND); // the keyboard's send key
        Backend.idleUntil(() -> sent(backend, "/api-v/BaskMarket/addCircleComment") == 1 && edit.getText().length() == 0);
        JSONObject toComment = body(backend.requests("/api-v/BaskMarket/addCircleComment").get(0));
        // With no reply selected, the text goes to the comment itself: tier 2, the post's cId 100,
        // and pId set to comment 501.
        assertEquals(2, toComment.getInt("tiers"));
        assertEquals(100, toComment.getInt("cId"));
        assertEquals(501, toComment.getInt("pId"));

        click(text(root, "我也是")); // reply to 茶人丙's reply to 茶人乙
        edit.setText("同意");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Backend.idleUntil(() -> sent(backend, "/api-v/BaskMarket/addCircleComment") == 2);
        JSONObject toReply = body(backend.requests("/api-v/BaskMarket/addCircleComment").get(1));
        // After reply 503 is tapped, the next text is a tier 3 reply whose pId is 502 and whose
        // topNickName is 茶人乙. These are the parent and quoted name of the tapped reply, not its
        // own id 503.
        assertEquals(3, toReply.getInt("tiers"));
        assertEquals(502, toReply.getInt("pId"));
        assertEquals("茶人乙", toReply.getString("topNickName"));
    }
}
