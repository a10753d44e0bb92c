/*
 * Feeds scan results straight into MyCaptureActivity.onScanQRCodeSuccess, without a camera. Text
 * without a web link must be refused with a toast while the scanner stays open. A link must open
 * common_webview titled "溯源码" and close the scanner.
 */
package com.symenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obtanix.common_webview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A scanned traceability link opens the H5 page "溯源码"; other text is rejected and scanning goes on. */
@RunWith(RobolectricTestRunner.class)
public class MyCaptureActivityTest {

    @Test
    public void webLinkOpensTraceabilityPageOtherTextIsRejected() {
        MyCaptureActivity scanner = Robolectric.buildActivity(MyCaptureActivity.class).setup().get();
        // Plain text is refused: a toast is shown, nothing is started and the screen stays open.
        scanner.onScanQRCodeSuccess("TEA-2024-0001");
        assertEquals("未识别！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertFalse(scanner.isFinishing());

        // A link with an upper-case scheme is still accepted, and it is passed on unchanged as
        // h5_url.
        scanner.onScanQRCodeSuccess("HTTPS://trace.example/t?code=42");
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(common_webview.class.getName(), next.getComponent().getClassName());
        assertEquals("溯源码", next.getStringExtra("ctitle"));
        assertEquals("HTTPS://trace.example/t?code=42", next.getStringExtra("h5_url"));
        assertTrue(scanner.isFinishing());
    }
}
