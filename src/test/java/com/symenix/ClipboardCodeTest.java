/*
 * Puts a share code on the clipboard and opens the symenix main screen, which reads the clipboard
 * when it resumes. A bargain code must send helpChop and, on success, open common_webview at a
 * bargain URL and clear the clipboard. A group-buy code must fetch the popup picture, show
 * PtpopupWindow, and send inviteRebateGroup when the card is tapped. setUp stores a login and the
 * agreement value first, and the @After method unregisters every opened screen from EventBus.
 */
package com.symenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.obtanix.common_webview;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import start.StartApp;
import testsupport.Backend;

/** A shared bargain or new-user group-buy code on the clipboard, read by the main screen on resume. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardCodeTest {
    /**
     * The bracketed tag at the start decides which flow runs. The whole string, tag included, is
     * what the requests and the bargain URL carry.
     */
    static final String BARGAIN = "【E手E茶砍价活动】帮我砍一刀 K7x9";
    static final String GROUP = "【E手E茶新人拼团活动】一起拼 G5a1";

    @Rule public Backend backend = new Backend();
    final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<symenix>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        StartApp.storeLogin("42", "tok");
        // With the agreement already stored, the main screen does not open its agreement dialog
        // ahead of the clipboard handling.
        SPUtils.put(app, "xieyi_message", "已同意服务协议");
    }

    @After
    public void close() {
        for (ActivityController<symenix> c : opened) {
            if (EventBus.getDefault().isRegistered(c.get())) EventBus.getDefault().unregister(c.get());
        }
    }

    private void copy(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("t", text));
    }

    private String clip() {
        ClipData c = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // An empty clipboard, or a first item with no text, reads as "", which is also how a
        // cleared code looks to the assertions.
        return c == null || c.getItemAt(0).getText() == null ? "" : c.getItemAt(0).getText().toString();
    }

    private symenix openMain() {
        ActivityController<symenix> c = Robolectric.buildActivity(symenix.class,
                new Intent(app, symenix.class).putExtra("select", 1).putExtra("jump_ac", "首页")).setup();
        // The controller is kept rather than only the activity, so
        // aLaterGroupBuyCodeJoinsWithThatCode can pause and resume the same screen.
        opened.add(c);
        return c.get();
    }

    private List<Intent> started() {
        List<Intent> all = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so each call of started gives
        // only the activities started since the previous call.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) all.add(i);
        return all;
    }

    private String decoded(String line) throws Exception {
        // Logged parameters are compared after URL decoding, so the encoded code turns back into
        // the literal BARGAIN or GROUP text.
        return URLDecoder.decode(line, StandardCharsets.UTF_8.name());
    }

    @Test
    public void copiedBargainCodeHelpsTheFriendAndOpensTheBargainPage() throws Exception {
        backend.answer("api-p/bargain/helpChop", "{\"ret\":200,\"msg\":\"砍价成功\"}");
        copy(BARGAIN);
        openMain();
        List<Intent> got = new ArrayList<>();
        // started consumes intents, so each poll adds them to got, and the final find still sees
        // intents gathered in earlier polls.
        Backend.idleUntil(() -> { got.addAll(started()); return PushLinkTest.find(got, common_webview.class) != null; });
        Intent web = PushLinkTest.find(got, common_webview.class);
        assertNotNull("bargain page", web);
        assertEquals("帮砍价", web.getStringExtra("ctitle"));
        // The code goes into the URL through Uri.encode, and userId 42 comes from the stored
        // login.
        assertEquals("http://h5.shop.example/sces/#/bargainingSuccess?userId=42&code=" + Uri.encode(BARGAIN), web.getStringExtra("url"));
        String help = decoded(backend.requests("/api-p/bargain/helpChop").get(0));
        // The full clipboard text, tag included, is sent as customEncryption.
        assertTrue(help, help.contains("customEncryption=" + BARGAIN) && help.contains("userId=42"));
        // A successful help clears the clipboard, so resuming again cannot send the same code a
        // second time.
        assertEquals("the code is used once", "", clip());
    }

    @Test
    public void refusedBargainKeepsTheCodeAndLoggedOutUserSendsNothing() throws Exception {
        // A ret of 201 is the refused case: no page may open and the code must stay on the
        // clipboard.
        backend.answer("api-p/bargain/helpChop", "{\"ret\":201,\"msg\":\"已帮砍过\"}");
        copy(BARGAIN);
        openMain();
        List<Intent> got = new ArrayList<>();
        Backend.idleUntil(() -> { got.addAll(started()); return !requests("/api-p/bargain/helpChop").isEmpty(); });
        // One more second of main-looper time lets any late page start happen before the test
        // asserts that none did.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        got.addAll(started());
        assertEquals(1, requests("/api-p/bargain/helpChop").size());
        assertNull(PushLinkTest.find(got, common_webview.class));
        assertEquals(BARGAIN, clip());

        // Empty id and token stand for a logged-out user. BARGAIN is still on the clipboard, yet
        // three seconds on the new screen must add no second helpChop request.
        StartApp.storeLogin("", "");
        openMain();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("no help without a login", 1, requests("/api-p/bargain/helpChop").size());
    }

    @Test
    public void copiedGroupBuyCodeShowsThePopupAndJoinsTheGroup() throws Exception {
        // answer returns the Backend, so the two group-buy answers are chained.
        backend.answer("api-ps/coupon/findByGroupPic", "{\"ret\":200,\"data\":[{\"imagesUrl\":\"\"}]}")
                .answer("api-ps/coupon/inviteRebateGroup", "{\"ret\":200,\"msg\":\"拼团成功\"}");
        copy(GROUP);
        symenix main = openMain();
        Backend.idleUntil(() -> {
            PopupWindow p = ReflectionHelpers.getField(main, "PtpopupWindow");
            return p != null && p.isShowing();
        });
        PopupWindow popup = ReflectionHelpers.getField(main, "PtpopupWindow");
        assertNotNull("group-buy popup", popup);
        assertTrue(popup.isShowing());
        assertTrue(requests("/api-ps/coupon/findByGroupPic").size() >= 1);

        // The join is sent by tapping the image card, not a separate button.
        View card = popup.getContentView().findViewById(R.id.myRoundedImageView);
        card.performClick();
        Backend.idleUntil(() -> !popup.isShowing());
        assertFalse(popup.isShowing());
        String join = decoded(requests("/api-ps/coupon/inviteRebateGroup").get(0));
        // codes carries the full clipboard text, and the user id comes from the login.
        assertTrue(join, join.contains("userId=42") && join.contains("codes=" + GROUP));
        // The server's msg is shown unchanged as a toast.
        assertEquals("拼团成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", clip());
    }

    @Test
    public void aLaterGroupBuyCodeJoinsWithThatCode() throws Exception {
        backend.answer("api-ps/coupon/findByGroupPic", "{\"ret\":200,\"data\":[{\"imagesUrl\":\"\"}]}")
                .answer("api-ps/coupon/inviteRebateGroup", "{\"ret\":200,\"msg\":\"拼团成功\"}");
        copy(GROUP);
        symenix main = openMain();
        Backend.idleUntil(() -> {
            PopupWindow p = ReflectionHelpers.getField(main, "PtpopupWindow");
            return p != null && p.isShowing();
        });
        PopupWindow first = ReflectionHelpers.getField(main, "PtpopupWindow");
        // The first popup is closed through R.id.close without its card being tapped.
        first.getContentView().findViewById(R.id.close).performClick();
        assertFalse(first.isShowing());

        String later = "【E手E茶新人拼团活动】一起拼 H7b2";
        copy(later);
        // Pausing and resuming the same controller makes the screen read the clipboard again, as
        // it would when the user comes back.
        opened.get(0).pause().resume();
        Backend.idleUntil(() -> {
            PopupWindow p = ReflectionHelpers.getField(main, "PtpopupWindow");
            return p != null && p.isShowing();
        });
        PopupWindow popup = ReflectionHelpers.getField(main, "PtpopupWindow");
        popup.getContentView().findViewById(R.id.myRoundedImageView).performClick();
        Backend.idleUntil(() -> !requests("/api-ps/coupon/inviteRebateGroup").isEmpty());
        String join = decoded(requests("/api-ps/coupon/inviteRebateGroup").get(0));
        // The join must carry the code read on the latest resume, H7b2, not the G5a1 code the
        // first popup was opened for.
        assertTrue(join, join.contains("codes=" + later));
    }

    /**
     * Wraps the checked IOException so this can be used inside idleUntil lambdas.
     */
    private List<String> requests(String path) {
        try {
            return backend.requests(path);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
