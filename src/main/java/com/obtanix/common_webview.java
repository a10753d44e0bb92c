/*
 * Shows a web page below a title bar that has a back button and a progress bar. onCreate sets the
 * title from the extras, configures the WebView, then loads the address that get_url picks; with
 * no address, only the title is shown. get_url reads ctitle, so onCreate must assign it before the
 * call. http and https links stay in this WebView and other schemes go to the system; both back
 * paths first walk the WebView history.
 */
package com.obtanix;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.dorrolix.zhubao.R;
import com.util.MyLog;
import com.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用网页：标题栏 + WebView
 * extras：ctitle 标题；ctitle2 副标题（有则显示它，如消息通知的标题）；
 * 网址依次取 h5_url、url、chazhibao；都没有时按标题查 url_table，查不到只显示标题
 */
public class common_webview extends myBaseActivity {
    private static final String TAG = "common_webview";

    /**
     * 只打标题不带网址时使用的网址（取自其他入口对同一标题传的网址）
     */
    private static final Map<String, String> url_table = new HashMap<>();

    static {
        url_table.put("一元购", "https://activity.shop.example/pur/");
        url_table.put("邀请开茶铺", "https://activity.shop.example/road");
        url_table.put("茶质保", "https://activity.app.example/Protect");
        url_table.put("心愿寻茶", "https://activity.app.example/wish");
        url_table.put("每日好货", "https://activity.app.example/Good");
    }

    private WebView mWebView;
    private ProgressBar progressBar;
    private TextView titlename;
    /**
     * Overwritten in onCreate by the ctitle extra, which may be null; get_url checks for null
     * before looking in the table.
     */
    private String ctitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_common_webview);
        setStatusBar_setcolor(Color.WHITE);

        titlename = findViewById(R.id.webview_title);
        progressBar = findViewById(R.id.webview_progress);
        mWebView = findViewById(R.id.common_webview_web);
        findViewById(R.id.webview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                go_back();
            }
        });

        ctitle = getIntent().getStringExtra("ctitle");
        String ctitle2 = getIntent().getStringExtra("ctitle2");
        // ctitle2 wins only for display; the table lookup in get_url still uses ctitle.
        if (!StringUtils.isEmpty(ctitle2)) {
            titlename.setText(ctitle2);
        } else if (!StringUtils.isEmpty(ctitle)) {
            titlename.setText(ctitle);
        }

        // Settings and clients are in place before loadUrl, so the first page already runs with
        // JavaScript and sends progress callbacks.
        setWebSetting();

        String url = get_url();
        MyLog.e(TAG, ctitle + " :" + url);
        if (!StringUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * Tries the extras in order and returns the first non-empty one; for example, if both url and
     * chazhibao are set, url wins. Without any of them it falls back to url_table by ctitle, then
     * to an empty string, which onCreate treats as nothing to load.
     */
    private String get_url() {
        String[] keys = {"h5_url", "url", "chazhibao"};
        for (String key : keys) {
            String url = getIntent().getStringExtra(key);
            if (!StringUtils.isEmpty(url)) {
                return url;
            }
        }
        if (ctitle != null && url_table.containsKey(ctitle)) {
            return url_table.get(ctitle);
        }
        return "";
    }

    private void setWebSetting() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode makes pages fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //http(s) 链接在本页打开，其他协议交给系统
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Returning true marks the URL as handled here; the explicit loadUrl does the
                    // actual navigation in this view.
                    view.loadUrl(url);
                    return true;
                }
                // 没有应用能打开的链接不处理
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    MyLog.e(TAG, "no app for " + url);
                }
                // Also true when no app was found, so the WebView never tries to load the scheme
                // itself.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar is visible only between page start and page finish.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100, matching the bar's range.
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //没有传标题时显示网页标题
                if (StringUtils.isEmpty(titlename.getText().toString()) && title != null) {
                    titlename.setText(title);
                }
            }
        });
    }

    /**
     * Shared by the on-screen back button: it goes back in page history first and closes the
     * screen only when there is none.
     */
    private void go_back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only while history exists; otherwise the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and the WebView destroyed before super.onDestroy; the view must not
        // be used after destroy.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
