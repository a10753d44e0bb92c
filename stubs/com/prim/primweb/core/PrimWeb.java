// Stand-in for com.prim.primweb.core.PrimWeb (PrimWeb), written from its callers.
package com.prim.primweb.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.prim.primweb.core.webclient.callback.CustomViewCallback;
import com.prim.primweb.core.webclient.webchromeclient.AgentChromeClient;
import com.prim.primweb.core.webclient.webviewclient.AgentWebViewClient;
import com.prim.primweb.core.webview.IAgentWebView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 网页容器：PrimWeb.with(activity) 设置父布局、回调、JS 接口后 buildWeb().lastGo().launch(url)，
 * 在父布局里放一个系统 WebView（顶部带加载进度条）并打开 url；页面、浏览器界面回调转给调用方的
 * AgentWebViewClient / AgentChromeClient。WebViewType.X5 也用系统 WebView（X5 内核不在这里）。
 */
public class PrimWeb {

    /** 网页内核类型 */
    public enum WebViewType {
        Android, X5
    }

    private final Activity activity;
    private final AgentWebView webView;
    private final FrameLayout webLayout;
    private final ProgressBar indicator;
    private final boolean defaultUI;
    private final AgentWebViewClient agentWebViewClient;
    private final AgentChromeClient agentChromeClient;
    private final boolean alwaysOpenOtherPage;
    private final UrlLoader urlLoader = new UrlLoader();
    private final WebLifeCycle webLifeCycle = new WebLifeCycle();
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private PrimWeb(Builder builder) {
        activity = builder.activity;
        defaultUI = builder.defaultUI;
        agentWebViewClient = builder.webViewClient;
        agentChromeClient = builder.chromeClient;
        alwaysOpenOtherPage = builder.alwaysOpenOtherPage;

        webView = new AgentWebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        for (Map.Entry<String, Object> e : builder.jsInterfaces.entrySet()) {
            webView.addJavascriptInterface(e.getValue(), e.getKey());
        }
        webView.setWebViewClient(new InnerWebViewClient());
        webView.setWebChromeClient(new InnerChromeClient());

        webLayout = new FrameLayout(activity);
        webLayout.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultUI) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density + 0.5f);
            webLayout.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            indicator.setVisibility(View.GONE);
        } else {
            indicator = null;
        }
        ViewGroup.LayoutParams lp = builder.parentParams != null ? builder.parentParams
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        builder.parent.addView(webLayout, lp);
    }

    /** 打开 url */
    public PrimWeb launch(String url) {
        webView.loadUrl(url);
        return this;
    }

    public UrlLoader getUrlLoader() {
        return urlLoader;
    }

    public WebLifeCycle webLifeCycle() {
        return webLifeCycle;
    }

    public String getUrl() {
        return webView.getUrl();
    }

    /** 用系统浏览器打开 url */
    public void openBrowser(String url) {
        if (url == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可以打开该链接的浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    public void clearWebViewCache() {
        webView.clearCache(true);
    }

    /** 当前地址复制到剪贴板 */
    public void copyUrl() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("url", webView.getUrl()));
        Toast.makeText(activity, "已复制", Toast.LENGTH_SHORT).show();
    }

    /** 返回：先退出全屏视图，再网页后退；都没有时返回 false */
    public boolean handlerBack() {
        if (customView != null) {
            hideCustomView();
            return true;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** 按键交给网页：返回键按 handlerBack 处理 */
    public boolean handlerKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return handlerBack();
        }
        return false;
    }

    private boolean isWebScheme(String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return true;
        }
        scheme = scheme.toLowerCase();
        return scheme.equals("http") || scheme.equals("https") || scheme.equals("file") || scheme.equals("about")
                || scheme.equals("data") || scheme.equals("javascript");
    }

    /** 非网页地址：alwaysOpenOtherPage 时交给能打开它的应用，否则不加载 */
    private boolean handleOtherScheme(String url) {
        if (isWebScheme(url)) {
            return false;
        }
        if (alwaysOpenOtherPage) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
        return true;
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        view.setBackgroundColor(Color.BLACK);
        decor.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setVisibility(View.INVISIBLE);
    }

    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(customView);
        customView = null;
        webView.setVisibility(View.VISIBLE);
        WebChromeClient.CustomViewCallback callback = customViewCallback;
        customViewCallback = null;
        if (callback != null) {
            callback.onCustomViewHidden();
        }
    }

    private CustomViewCallback wrap(final WebChromeClient.CustomViewCallback callback) {
        return new CustomViewCallback() {
            @Override
            public void onCustomViewHidden() {
                if (customView != null && customViewCallback == callback) {
                    hideCustomView();
                } else {
                    callback.onCustomViewHidden();
                }
            }
        };
    }

    /** 系统 WebView，作为 IAgentWebView 交给回调 */
    private static class AgentWebView extends WebView implements IAgentWebView {
        AgentWebView(Context context) {
            super(context);
        }
    }

    private class InnerWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (agentWebViewClient != null && agentWebViewClient.shouldOverrideUrlLoading(webView, url)) {
                return true;
            }
            return handleOtherScheme(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (agentWebViewClient != null && agentWebViewClient.shouldOverrideUrlLoading(webView, request)) {
                return true;
            }
            return handleOtherScheme(request.getUrl().toString());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (indicator != null) {
                indicator.setProgress(0);
                indicator.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (indicator != null) {
                indicator.setVisibility(View.GONE);
            }
        }
    }

    private class InnerChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (indicator != null) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (agentChromeClient != null) {
                agentChromeClient.onReceivedTitle(view, title);
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return agentChromeClient != null
                    && agentChromeClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (agentChromeClient != null) {
                agentChromeClient.onShowCustomView(view, wrap(callback));
            }
            if (defaultUI) {
                showCustomView(view, callback);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            if (agentChromeClient != null) {
                agentChromeClient.onShowCustomView(view, requestedOrientation, wrap(callback));
            }
            if (defaultUI) {
                showCustomView(view, callback);
            }
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }
    }

    /** 加载地址 */
    public class UrlLoader {
        public void loadUrl(String url) {
            webView.loadUrl(url);
        }

        public void reload() {
            webView.reload();
        }
    }

    /** 跟随 Activity 生命周期 */
    public class WebLifeCycle {
        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }

        public void onDestory() {
            hideCustomView();
            ViewGroup parent = (ViewGroup) webLayout.getParent();
            if (parent != null) {
                parent.removeView(webLayout);
            }
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.destroy();
        }
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams parentParams;
        private boolean defaultUI;
        private int indicatorColor = Color.parseColor("#3F51B5");
        private WebViewType webViewType = WebViewType.Android;
        private AgentChromeClient chromeClient;
        private AgentWebViewClient webViewClient;
        private final Map<String, Object> jsInterfaces = new LinkedHashMap<>();
        private boolean alwaysOpenOtherPage;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** 网页放进 parent，用 params 布局 */
        public Builder setWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.parentParams = params;
            return this;
        }

        /** 默认界面：顶部加载进度条、全屏视频 */
        public Builder useDefaultUI() {
            defaultUI = true;
            return this;
        }

        /** 顶部进度条的颜色 */
        public Builder useDefaultTopIndicator(int color) {
            indicatorColor = color;
            return this;
        }

        public Builder setWebViewType(WebViewType type) {
            webViewType = type;
            return this;
        }

        public Builder setWebChromeClient(AgentChromeClient client) {
            chromeClient = client;
            return this;
        }

        public Builder setWebViewClient(AgentWebViewClient client) {
            webViewClient = client;
            return this;
        }

        public Builder addJavascriptInterface(String name, Object object) {
            jsInterfaces.put(name, object);
            return this;
        }

        /** 非网页地址（其他应用的 scheme）是否交给其他应用打开 */
        public Builder alwaysOpenOtherPage(boolean open) {
            alwaysOpenOtherPage = open;
            return this;
        }

        public PerBuilder buildWeb() {
            return new PerBuilder(this);
        }
    }

    public static class PerBuilder {
        private final Builder builder;

        PerBuilder(Builder builder) {
            this.builder = builder;
        }

        /** 建好网页视图放进父布局 */
        public PrimWeb lastGo() {
            return new PrimWeb(builder);
        }
    }
}
