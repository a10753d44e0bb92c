package com.obtanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrolix.zhubao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The H5 container shows the caller's title and loads h5_url, else the page known for that title. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebviewTest {

    private common_webview open(Intent intent) {
        return Robolectric.buildActivity(common_webview.class, intent).setup().get();
    }

    private static String loaded(common_webview page) {
        return shadowOf((WebView) page.findViewById(R.id.common_webview_web)).getLastLoadedUrl();
    }

    @Test
    public void titleAndAddressComeFromTheCaller() {
        // home 茶质保 passes both
        common_webview page = open(new Intent().putExtra("ctitle", "茶质保").putExtra("h5_url", "https://activity.app.example/Protect"));
        assertEquals("茶质保", ((TextView) page.findViewById(R.id.webview_title)).getText().toString());
        assertEquals("https://activity.app.example/Protect", loaded(page));
        // a title alone that the code links elsewhere (每日好货) still finds its page; ctitle2 wins as title
        page = open(new Intent().putExtra("ctitle", "每日好货").putExtra("ctitle2", "好货"));
        assertEquals("好货", ((TextView) page.findViewById(R.id.webview_title)).getText().toString());
        assertEquals("https://activity.app.example/Good", loaded(page));
        // a title with no known page loads nothing
        page = open(new Intent().putExtra("ctitle", "种植茶树"));
        assertEquals("种植茶树", ((TextView) page.findViewById(R.id.webview_title)).getText().toString());
        assertNull(loaded(page));
    }

    /** A user taps a tel: link in the page: the system gets it as a view intent and the WebView is not left to load it. */
    @Test
    public void otherSchemeLinkGoesToTheSystem() {
        common_webview page = open(new Intent().putExtra("ctitle", "茶质保").putExtra("h5_url", "https://activity.app.example/Protect"));
        WebView web = page.findViewById(R.id.common_webview_web);
        boolean taken = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086");
        Intent sent = shadowOf(page).getNextStartedActivity();
        assertNotNull("no app was asked to open tel:10086", sent);
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(Uri.parse("tel:10086"), sent.getData());
        assertTrue("the WebView is left to load tel:10086 itself", taken);
    }
}
