/*
 * Tests the agreement dialog that the main screen (symenix) shows until it is accepted, the
 * version check that runs only after acceptance, and the check and download on the about page
 * (ESECActivity). The VERSIONS answer with code 999 stands for a newer build and one with code 0
 * for no newer build. Acceptance is kept in SPUtils under xieyi_message, so a later main screen
 * skips the dialog. Activities are built through open, which records them so that the After method
 * can unregister any still registered with the default EventBus.
 */
package com.symenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import start.StartApp;
import testsupport.Backend;

/** The agreement dialog on the main screen, and the update check (automatic after it, and in 设置 -> 关于). */
@RunWith(RobolectricTestRunner.class)
public class AgreementUpdateTest {
    /**
     * Registered without a leading slash; requests are looked up with "/" prefixed.
     */
    static final String VERSIONS = "api-m/multiuser-anon/versions";
    /**
     * The download address's path ends in app.apk, which the download test answers with a body
     * that is not a package.
     */
    static final String NEW_VERSION = "{\"ret\":200,\"data\":{\"code\":999,\"versions\":\"9.9.9\","
            + "\"downloadUrl\":\"http://127.0.0.1:1/app.apk\",\"sizes\":\"20M\",\"content\":\"修复问题\",\"status\":1}}";

    @Rule public Backend backend = new Backend();
    /**
     * Every activity built through open, kept for unregistering after the test.
     */
    private final List<Activity> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Resets the static click guard in ScreenUtils so the first click of the test is not
        // dropped as a repeat.
        ReflectionHelpers.setStaticField(com.util.ScreenUtils.class, "lastClickTime", 0L);
        StartApp.storeLogin("7", "tok7");
    }

    @After
    public void unregister() {
        // The default EventBus is a process-wide singleton, so an activity left registered would
        // still receive events in later tests.
        for (Activity a : opened) if (EventBus.getDefault().isRegistered(a)) EventBus.getDefault().unregister(a);
    }

    @Test
    public void mainScreenAsksForTheAgreementOnceThenChecksForAnUpdate() throws Exception {
        backend.answer(VERSIONS, NEW_VERSION);
        symenix main = open(symenix.class, new Intent().putExtra("select", 1).putExtra("jump_ac", "首页"));
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("agreement dialog", dialog);
        assertTrue(dialog.isShowing());
        // Until the agreement is accepted no versions request may be sent.
        assertTrue("no update check before the agreement", backend.requests("/" + VERSIONS).isEmpty());

        dialog.findViewById(R.id.btn_sure).performClick();
        assertFalse(dialog.isShowing());
        // Acceptance is stored with the text 已同意服务协议 under xieyi_message; the second main screen
        // below relies on it.
        assertEquals("已同意服务协议", SPUtils.get(main, "xieyi_message", "").toString());
        // The update popup is read from the private field downloadwindow, so renaming that field
        // breaks these tests.
        PopupWindow update = ReflectionHelpers.getField(main, "downloadwindow");
        Backend.idleUntil(update::isShowing);
        assertTrue("update popup", update.isShowing());
        // The version name gets a V prefix: 9.9.9 shows as V9.9.9.
        assertEquals("V9.9.9", ((TextView) update.getContentView().findViewById(R.id.version_name)).getText().toString());
        assertTrue(backend.requests("/" + VERSIONS).get(0).contains("types=2"));

        // Agreed once: the next main screen checks for an update without asking again.
        ShadowDialog.reset();
        symenix again = open(symenix.class, new Intent().putExtra("jump_ac", "首页"));
        Backend.idleUntil(() -> {
            // requests can throw IOException, which a lambda condition may not pass on, so a
            // failure counts as not yet and the wait goes on.
            try { return backend.requests("/" + VERSIONS).size() == 2; } catch (Exception e) { return false; }
        });
        assertEquals(2, backend.requests("/" + VERSIONS).size());
        // Either no dialog was made after the reset or it is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aboutPageOffersANewerVersionOnly() throws Exception {
        backend.answer(VERSIONS, NEW_VERSION);
        ESECActivity about = open(ESECActivity.class, new Intent());
        TextView state = about.findViewById(R.id.tv_gxcontent);
        Backend.idleUntil(() -> state.getText().length() > 0);
        assertEquals("版本可更新", state.getText().toString());
        assertTrue(((PopupWindow) ReflectionHelpers.getField(about, "downloadwindow")).isShowing());

        // Registering again replaces the newer-version answer, so the second about page sees code
        // 0 and must show 当前为最新 without the popup.
        backend.answer(VERSIONS, "{\"ret\":200,\"data\":{\"code\":0,\"versions\":\"0.1\",\"downloadUrl\":\"\",\"status\":1}}");
        ESECActivity current = open(ESECActivity.class, new Intent());
        TextView state2 = current.findViewById(R.id.tv_gxcontent);
        Backend.idleUntil(() -> state2.getText().length() > 0);
        assertEquals("当前为最新", state2.getText().toString());
        assertFalse(((PopupWindow) ReflectionHelpers.getField(current, "downloadwindow")).isShowing());
    }

    /** A downloaded update that is not this app's package opens no installer. */
    @Test
    public void aDownloadThatIsNotThisAppIsNotInstalled() throws Exception {
        // answer returns the Backend, so the download file is registered in the same chain.
        backend.answer(VERSIONS, NEW_VERSION).answer("app.apk", "not a package");
        ESECActivity about = open(ESECActivity.class, new Intent());
        PopupWindow update = ReflectionHelpers.getField(about, "downloadwindow");
        Backend.idleUntil(update::isShowing);
        update.getContentView().findViewById(R.id.btn_download).performClick();
        Backend.idleUntil(() -> !update.isShowing());
        assertEquals(1, backend.requests("/app.apk").size());
        // Drains every activity start recorded by the application; none may be an ACTION_VIEW,
        // which an installer would be opened with.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(started.toString(), Intent.ACTION_VIEW.equals(started.getAction()));
        }
    }

    @Test
    public void aDeclinedAgreementIsAskedForAgain() throws Exception {
        backend.answer(VERSIONS, NEW_VERSION);
        open(symenix.class, new Intent().putExtra("jump_ac", "首页"));
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // btn_cancel declines, so nothing is stored and the next main screen must ask again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();

        ShadowDialog.reset();
        open(symenix.class, new Intent().putExtra("jump_ac", "首页"));
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull("agreement dialog again", ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass gives the intent the component the controller builds, whatever the caller's
        // intent held.
        T a = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        opened.add(a);
        return a;
    }
}
