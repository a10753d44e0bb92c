/*
 * Tests two pages of the followed-content screen, each built directly with the "id" extra that
 * selects it. The experts page lists followed posts and unfollows an author. The live-rooms page
 * unfollows a room through a confirm dialog, after a first dialog is cancelled. Rows are found by
 * their text and then climbed to the ancestor that holds the button to click, and requests are
 * checked through the Backend rule's recorded lists.
 */
package com.symenix.faxian.wodeguanzhu;

import static com.symenix.CollectTabTest.click;
import static com.symenix.CollectTabTest.sent;
import static com.symenix.CollectTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dorrolix.zhubao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.StartApp;
import testsupport.Backend;

/**
 * What I follow. MyGuanzhuActivity hosts its pages through LocalActivityManager, which Robolectric can't start
 * (ActivityThread.startActivityNow), so the experts page is opened the way MyGuanzhuActivity starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class DarenActvitiyTest {
    @Rule public Backend backend = new Backend();

    @Test
    public void expertsPageListsAndUnfollows() throws Exception {
        StartApp.storeLogin("42", "TK");
        // The post's author userId 7 is expected to come back as mainId in the unfollow request.
        backend.answer("api-v/BaskMarket/findByMoreAndFew", "{\"ret\":200,\"data\":{\"list\":[{\"id\":100,\"userId\":7,\"types\":0,"
                + "\"headlines\":\"岩茶一泡\",\"nickName\":\"茶人甲\",\"like\":2,\"browseNumber\":\"9\",\"commentNumber\":\"1\",\"transpondNumber\":\"0\"}]}}");
        backend.answer("api-v/BaskMarket/followOrUnfollowALL", "{\"ret\":200}");
        DarenActvitiy screen = Robolectric.buildActivity(DarenActvitiy.class,
                new Intent().putExtra("id", 1)).setup().get();
        View root = screen.getWindow().getDecorView();
        Backend.idleUntil(() -> text(root, "岩茶一泡") != null);
        View row = text(root, "岩茶一泡");
        while (row.findViewById(R.id.liner_quxiaoguanzhu) == null) row = (View) row.getParent();
        String load = backend.requests("/api-v/BaskMarket/findByMoreAndFew").get(0);
        assertTrue(load, load.contains("userId=42") && load.contains("page=1"));

        // The follow control is tapped first; the checks below only look at the unfollow request
        // and the reload after it.
        click(row.findViewById(R.id.liner_follow));
        click(row.findViewById(R.id.liner_quxiaoguanzhu));
        // An unfollow answered with ret 200 reloads the list, so the second findByMoreAndFew
        // request shows it was handled.
        Backend.idleUntil(() -> sent(backend, "/api-v/BaskMarket/findByMoreAndFew") >= 2); // reloaded after ret 200
        String unfollow = backend.requests("/api-v/BaskMarket/followOrUnfollowALL").get(0);
        // fansId is the logged-in user 42, mainId is the post's author 7, and followType is 1 on
        // this page.
        assertTrue(unfollow, unfollow.contains("fansId=42") && unfollow.contains("mainId=7") && unfollow.contains("followType=1"));
        assertEquals(2, sent(backend, "/api-v/BaskMarket/findByMoreAndFew"));
    }

    @Test
    public void roomsPageUnfollowsTheRoomConfirmedAfterAnotherWasCancelled() throws Exception {
        StartApp.storeLogin("42", "TK");
        // Both rooms have followState "1", so each row shows the followed control that unfollowOf
        // looks for.
        backend.answer("api-v/liveBroadcastRoom/getRoomListByUserId", "{\"ret\":200,\"data\":{\"total\":2,\"list\":["
                + "{\"id\":\"7\",\"roomName\":\"茶山直播\",\"liveState\":\"2\",\"followState\":\"1\",\"watchNumber\":\"8\"},"
                + "{\"id\":\"8\",\"roomName\":\"岩茶\",\"liveState\":\"1\",\"followState\":\"1\",\"watchNumber\":\"3\"}]}}");
        backend.answer("api-v/liveBroadcastRoom/updateCancelAttentionRoom", "{\"ret\":200}");
        GzliveActivity screen = Robolectric.buildActivity(GzliveActivity.class,
                new Intent().putExtra("id", 2)).setup().get();
        View root = screen.getWindow().getDecorView();
        Backend.idleUntil(() -> text(root, "茶山直播") != null && text(root, "岩茶") != null);

        click(unfollowOf(root, "茶山直播"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The first dialog is cancelled. The later check of exactly one request, for roomId=8,
        // shows that room 7 was never sent.
        click(confirm.findViewById(R.id.tv_quxiao)); // not this one after all
        click(unfollowOf(root, "岩茶"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        Backend.idleUntil(() -> sent(backend, "/api-v/liveBroadcastRoom/updateCancelAttentionRoom") == 1);
        String unfollow = backend.requests("/api-v/liveBroadcastRoom/updateCancelAttentionRoom").get(0);
        // On the rooms page the unfollow uses followType 2, where the experts page uses 1.
        assertTrue(unfollow, unfollow.contains("roomId=8") && unfollow.contains("followType=2"));
    }

    /**
     * Returns the liner_yiguanzhu control of the row whose text is roomName, climbing parents from
     * the found text until a view contains it.
     */
    private static View unfollowOf(View root, String roomName) {
        View row = text(root, roomName);
        while (row.findViewById(R.id.liner_yiguanzhu) == null) row = (View) row.getParent();
        return row.findViewById(R.id.liner_yiguanzhu);
    }
}
