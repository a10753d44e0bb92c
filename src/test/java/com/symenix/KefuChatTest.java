/*
 * Tests of the customer-service chat screen, which sends and stores messages through
 * JMessageClient. The first test follows the whole route: it stores a login and username, stubs
 * the profile that names the service account, opens the Me tab and waits until that account is
 * saved to preferences. It then taps the chat entry and builds the chat from the captured intent,
 * and checks the title, the IM registration, the empty-input guard, the sent row, the stored
 * conversation and the reload on a new screen. The other tests put kefu_username straight into
 * preferences. logout() runs after each test so that an IM login does not carry into the next one.
 */
package com.symenix;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.news.MeTabViews;
import com.util.AppPreferences;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import start.StartApp;
import testsupport.Backend;

/** A text sent to customer service shows in the chat and is stored in the conversation. */
@RunWith(RobolectricTestRunner.class)
public class KefuChatTest {
    @Rule public Backend backend = new Backend();
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void logout() {
        JMessageClient.logout();
    }

    /**
     * Counts the adapter rows of the chat list; the adapter has to be set by the time setup()
     * returns.
     */
    static int items(NewKefuActivity chat) {
        return ((RecyclerView) chat.findViewById(R.id.kefu_chat_list)).getAdapter().getItemCount();
    }

    @Test
    public void sentTextIsListedAndStored() throws Exception {
        // A login as the SMS login stores it; users/current names the customer-service account. Me -> 我的客服.
        StartApp.storeLogin("42", "TK");
        SPUtils.put(app, "username", "u42");
        backend.answer("api-m/users/current", "{\"ret\":200,\"data\":{\"id\":\"42\",\"username\":\"u42\","
                + "\"serviceVo\":{\"userName\":\"kefu1\",\"nickName\":\"小茶\"}}}");
        backend.answer("api-m/multiuser-anon/registerLaserIm", "{\"ret\":200}");
        Activity me = Robolectric.buildActivity(symenix.class, new Intent().putExtra("jump_ac", "我的")).setup().get();
        // The entry is only tapped once users/current has been answered and kefu1 saved, since the
        // chat looks for the service account there.
        Backend.idleUntil(() -> AppPreferences.getParam(app, "kefu_username", "").equals("kefu1"));
        me.findViewById(R.id.liner_wodekefu).performClick();
        Intent open = MeTabViews.startedFor(me, NewKefuActivity.class);

        ActivityController<NewKefuActivity> controller = Robolectric.buildActivity(NewKefuActivity.class, open).setup();
        NewKefuActivity chat = controller.get();
        // The title is built as the fixed prefix plus the serviceVo nickName.
        assertEquals("客服-小茶", ((TextView) chat.findViewById(R.id.kefu_chat_title)).getText().toString());
        // The chat registers and logs in with the stored username, as LoginEmsActivity does.
        Backend.idleUntil(() -> JMessageClient.getMyInfo() != null);
        // Registration sends the username u42 that was put into SPUtils above.
        assertTrue(backend.requests("/api-m/multiuser-anon/registerLaserIm").get(0).contains("username=u42"));
        assertEquals(0, items(chat));

        // An empty input sends nothing.
        chat.findViewById(R.id.kefu_chat_send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, items(chat));

        EditText input = chat.findViewById(R.id.kefu_chat_input);
        input.setText("请问这款茶还有货吗");
        chat.findViewById(R.id.kefu_chat_send).performClick();
        Backend.idleUntil(() -> items(chat) == 1);
        assertEquals(1, items(chat));
        // A successful send clears the input field.
        assertEquals("", input.getText().toString());

        // The conversation is looked up by the service username kefu1; it must hold exactly the
        // one text that was sent.
        Conversation conversation = JMessageClient.getSingleConversation("kefu1", "");
        assertEquals(1, conversation.getAllMessage().size());
        assertEquals("请问这款茶还有货吗", ((TextContent) conversation.getLatestMessage().getContent()).getText());
        controller.pause().stop().destroy();

        // Opening the chat again shows what was sent before.
        NewKefuActivity again = Robolectric.buildActivity(NewKefuActivity.class).setup().get();
        assertEquals(1, items(again));
    }

    @Test
    public void sentTextWithBracketsIsShown() throws Exception {
        // A bracketed word that is no emoji label stays plain text in the row.
        StartApp.storeLogin("42", "TK");
        SPUtils.put(app, "username", "u42");
        AppPreferences.setParam(app, "kefu_username", "kefu1");
        backend.answer("api-m/multiuser-anon/registerLaserIm", "{\"ret\":200}");
        NewKefuActivity chat = Robolectric.buildActivity(NewKefuActivity.class).setup().get();
        Backend.idleUntil(() -> JMessageClient.getMyInfo() != null);
        EditText input = chat.findViewById(R.id.kefu_chat_input);
        input.setText("[明前]龙井还有货吗");
        chat.findViewById(R.id.kefu_chat_send).performClick();
        // Waits for both the row and a view showing the exact text, so a bracketed word that is no
        // emoji label must appear unchanged.
        Backend.idleUntil(() -> items(chat) == 1 && MeTabViews.find(chat, "[明前]龙井还有货吗") != null);
        assertEquals("", input.getText().toString());
        assertNotNull(MeTabViews.find(chat, "[明前]龙井还有货吗"));
    }

    @Test
    public void withoutImLoginNothingIsSent() throws Exception {
        // No login is stored and registerLaserIm is not answered, so the IM login never happens.
        // With no nickName, the title falls back to its default.
        AppPreferences.setParam(app, "kefu_username", "kefu1");
        NewKefuActivity chat = Robolectric.buildActivity(NewKefuActivity.class).setup().get();
        assertEquals("在线客服", ((TextView) chat.findViewById(R.id.kefu_chat_title)).getText().toString());
        ((EditText) chat.findViewById(R.id.kefu_chat_input)).setText("在吗");
        chat.findViewById(R.id.kefu_chat_send).performClick();
        // Sending without an IM login shows the connection toast and adds no row.
        assertEquals("客服连接失败，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, items(chat));
    }
}
