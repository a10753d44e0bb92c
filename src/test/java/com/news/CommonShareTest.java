/*
 * Robolectric tests of the share panel common_share and of the product page that opens it. A login
 * is stored before each test, and every activity opened here is collected so that the After step
 * can unregister it from EventBus. Buttons are found by their visible text through
 * OrderTest.findButton. The tests cover the copy-link action and the panel's reaction to shares,
 * the path from a product share through bargain save and share lookup into the panel's extras, and
 * the storage permission re-request.
 */
package com.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;

import java.time.Duration;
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
import org.robolectric.shadows.ShadowActivity;

import start.StartApp;
import testsupport.Backend;

/**
 * Sharing through common_share. The share SDK here is a stand-in that reports every share as not delivered, so
 * what is checked is what the app hands over (the caller's extras, the copied link) and how the screen reacts.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonShareTest {
    @Rule public Backend backend = new Backend();
    /**
     * Activities opened here; any still registered with the default EventBus are unregistered
     * after each test, so later tests don't deliver events to closed screens.
     */
    private final List<Object> registered = new ArrayList<>();

    @Before
    public void login() {
        StartApp.storeLogin("42", "tok");
    }

    @After
    public void unregister() {
        for (Object o : registered) if (EventBus.getDefault().isRegistered(o)) EventBus.getDefault().unregister(o);
    }

    private common_share open(Intent in) {
        common_share a = Robolectric.buildActivity(common_share.class, in).setup().get();
        registered.add(a);
        return a;
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first clip item as text; if nothing was copied, getPrimaryClip is null and the
        // test fails with an exception.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static void click(Activity a, String text) {
        // Clicks the first view in the window whose text equals the label.
        OrderTest.findButton(a.getWindow().getDecorView(), text).performClick();
    }

    @Test
    public void undeliveredSharesKeepTheScreenAndCopyLinkCopiesTheAddressThenCloses() throws Exception {
        common_share a = open(new Intent().putExtra("share_url", "http://h5.example/kj?id=88").putExtra("share_title", "帮我砍一刀")
                .putExtra("share_info", "明前龙井").putExtra("share_imglogo", "").putExtra("use_bitmap", "true"));
        click(a, "微信");
        click(a, "朋友圈");
        click(a, "QQ");
        // Two seconds of looper time let any delayed reaction to the three shares run before the
        // panel is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse("a share that was not delivered leaves the panel open", a.isFinishing());

        click(a, "复制链接");
        assertEquals("http://h5.example/kj?id=88", clip());
        // 1.6 seconds of looper time let the delayed close after copying take place.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(a.isFinishing());

        // a caller that gives no title shares the app's default link
        common_share plain = open(new Intent().putExtra("share_url", "http://ignored.example"));
        click(plain, "复制链接");
        // Defaultcontent.url, not the passed share_url, is expected when share_title is missing.
        assertEquals(Defaultcontent.url, clip());
    }

    @Test
    public void productPageShareStartsBargainAndHandsItsShareLinkToTheSharePanel() throws Exception {
        // This preference is stored before the product page is built, alongside the bargain
        // replies.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_distribut", "1");
        backend.answer("external/getProductDetailByIdPost", ProductDetailsTest.DETAILS.replace("\"giftType\":0",
                        "\"giftType\":0,\"bargain\":{\"bargain\":\"0\"}"))
                .answer("api-or/order/decideNewUser", "{\"ret\":200}")
                .answer("api-p/bargain/save", "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"bargainId\":\"88\"}}")
                .answer("api-p/bargain/getShare", "{\"ret\":200,\"data\":{\"playUrl\":\"h5.example/kj?id=88\",\"headings\":\"帮我砍一刀\","
                        + "\"content\":\"明前龙井\",\"picUrl\":\"\"}}");
        Intent in = new Intent().putExtra("mm_all_data_bean", ProductSwipeTest.oneProduct()).putExtra("position", 0);
        product_show_picc_updown host = Robolectric.buildActivity(product_show_picc_updown.class, in).setup().get();
        registered.add(host);
        // One-element arrays let the lambdas hand a result out, because a lambda can capture only
        // effectively final locals.
        Product_Fragment[] page = new Product_Fragment[1];
        // Waits until a Product_Fragment has a view with a non-empty title, meaning its details
        // have been bound.
        Backend.idleUntil(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f instanceof Product_Fragment && f.getView() != null
                        && ((TextView) f.getView().findViewById(R.id.title)).getText().length() > 0) page[0] = (Product_Fragment) f;
            }
            return page[0] != null;
        });
        assertNotNull(page[0]);
        page[0].getView().findViewById(R.id.shareeee).performClick();
        Intent[] next = new Intent[1];
        Backend.idleUntil(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        assertEquals(common_share.class.getName(), next[0].getComponent().getClassName());
        assertEquals("http://h5.example/kj?id=88", next[0].getStringExtra("share_url"));
        assertEquals("帮我砍一刀", next[0].getStringExtra("share_title"));
        assertEquals("明前龙井", next[0].getStringExtra("share_info"));
        // The save body must carry goods id 7 and price 128.50, which come from the details reply.
        String save = backend.requests("/api-p/bargain/save").get(0);
        assertTrue(save, save.contains("\"goodsId\":\"7\"") && save.contains("\"price\":\"128.50\""));
        // getShare is called with the bargainId that the save reply returned.
        assertTrue(backend.requests("/api-p/bargain/getShare").get(0).contains("bargainId=88"));
    }

    /**
     * The storage request made on opening: an interrupted answer (no results) changes nothing, and a denial asks
     * again only while the system still shows the request (not after never ask again).
     */
    @Test
    public void deniedStoragePermissionIsAskedAgainOnlyWhileTheSystemStillShowsTheRequest() throws Exception {
        common_share a = open(new Intent().putExtra("share_url", "http://h5.example/kj?id=88").putExtra("share_title", "帮我砍一刀")
                .putExtra("share_info", "明前龙井").putExtra("share_imglogo", ""));
        String storage = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // The panel asked for storage when it opened; this request object is kept to compare
        // against later.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(storage, asked.requestedPermissions[0]);

        a.onRequestPermissionsResult(1, new String[0], new int[0]); // interrupted
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(storage, false); // denied with never ask again
        a.onRequestPermissionsResult(1, new String[] {storage}, new int[] {PackageManager.PERMISSION_DENIED});
        // Getting the same object back means no second request was made.
        assertSame("no new request", asked, shadowOf(a).getLastRequestedPermission());

        // With the rationale flag true, the system would still show the dialog, so the panel is
        // expected to ask again.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(storage, true);
        a.onRequestPermissionsResult(1, new String[] {storage}, new int[] {PackageManager.PERMISSION_DENIED});
        assertNotSame("a plain denial asks again", asked, shadowOf(a).getLastRequestedPermission());
    }
}
