/*
 * Robolectric test that serves the version-check endpoint a reply naming version 12, taps the
 * version row on the settings screen, and checks that the update dialog's title names 12 and not
 * the installed version.
 */
package com.dorrolix.zhubao.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.dorrolix.zhubao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Backend;

/** The settings screen of the jewelry version: the version check behind 版本. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingTest {
    @Rule public Backend backend = new Backend();

    /** A newer server version opens the update dialog, titled with that version rather than the installed one. */
    @Test
    public void updateDialogNamesTheServersNewVersion() throws Exception {
        // The reply uses resultCode 1 and carries the version number, download address, notes and
        // size that the dialog can show.
        backend.answer("renovate/getrenovate.action", "{\"resultCode\":\"1\",\"errorMessage\":\"\",\"renovate\":{\"version\":\"12\","
                + "\"versionurl\":\"http://127.0.0.1:1/app.apk\",\"versioninfo\":\"修复问题\",\"versionsize\":\"20M\"}}");
        AppSetting setting = Robolectric.buildActivity(AppSetting.class).setup().get();
        setting.findViewById(R.id.version_number_ll).performClick();
        // The check completes asynchronously, so the looper is run until a dialog is both created
        // and showing.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title is read from tv_update_title in the most recently created dialog.
        String title = ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString();
        assertTrue(title, title.contains("12"));
        assertFalse(title, title.contains("1.0"));
    }
}
