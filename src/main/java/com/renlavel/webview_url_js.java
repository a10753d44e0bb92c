/*
 * A WebView test screen for calls between Java and page JavaScript. onCreate attaches the clients
 * and a button that runs callJS() in the page. It applies settings with JavaScript on, then
 * nclick_mme001 registers three Java objects under the script names android, androids and windowx
 * before loading a local asset page. Two more click handlers write a fixed set of cookies for one
 * URL and clear all cookies. Both go through CookieSyncManager and CookieManager.
 */
package com.renlavel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.base.myBaseActivity;
import com.dorrolix.zhubao.R;

import rennevia.myTools.print;

//测试 java 与 js 交互
public class webview_url_js extends myBaseActivity {
    private Context context;

    WebView mWebView;
    WebSettings mWebSettings;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_js_url);
        context = this;
        
        
        mWebView = findViewById(R.id.mmm_webview);
        mWebView.setWebViewClient(myWebViewClient);
        mWebView.setWebChromeClient(myWebChromeClient);
        Button callJsButton = findViewById(R.id.button);
            callJsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // post defers the call until after the click handler returns. A javascript:
                    // URL evaluates callJS() in the loaded page, so the page must define that
                    // function.
                    mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:callJS()");
                    }
                });
                }
            });
        
        
        // Settings, JavaScript included, go on before the page loads. Passing null works because
        // nclick_mme001 never reads its view argument.
        setWebSetting();
        nclick_mme001(null);
    }
    
    /**
     * Every link is logged and loaded again in this same WebView. Returning true tells the WebView
     * that the app has taken over the navigation.
     */
    WebViewClient myWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            print.string(url);
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            CookieManager cookieManager = CookieManager.getInstance();
            String CookieStr = cookieManager.getCookie(url);
            //只记录是否有cookie 不输出内容
            print.string("__"+(CookieStr != null));

        }
    };
    
    WebChromeClient myWebChromeClient = new WebChromeClient(){
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };
    
    private void setWebSetting(){

        mWebSettings = mWebView.getSettings();

        mWebSettings.setSupportZoom(true);

        // Wide viewport with overview mode lays the page out at its declared viewport width, then
        // zooms out to fit the screen width.
        mWebSettings.setLoadWithOverviewMode(true);  
        mWebSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setJavaScriptEnabled(true);                            //支持js
        
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);        //通过js打开新的窗口
        mWebSettings.setSupportMultipleWindows(true);                       //允许开启多窗口
        mWebSettings.setBuiltInZoomControls(false);                         //关闭内置缩放控件
        mWebSettings.setDomStorageEnabled(true);                            //开启DOM存储
        mWebSettings.setBlockNetworkImage(false);                
        mWebSettings.setNeedInitialFocus(false);                            //加载网页时webview不抢夺焦点
        // This later call overrides the earlier setSupportMultipleWindows(true), so multiple
        // windows end up off.
        mWebSettings.setSupportMultipleWindows(false); 

        mWebSettings.setGeolocationEnabled(true);               //允许定位


    }

 

    public void nclick_mme001(View view) { 
        //**********Js调用 Java函数*****************************************
        mWebView.addJavascriptInterface(new AndroidtoJs(), "android");//AndroidtoJs类对象映射到js的android对象
        // Page script reaches each object by the name given. Only methods marked
        // @JavascriptInterface are callable.
        mWebView.addJavascriptInterface(new AndroidtoJss(), "androids");//AndroidtoJss类对象映射到js的androids对象
        mWebView.addJavascriptInterface(new AndroidtoJss3(), "windowx");//AndroidtoJss3类对象映射到js的windowx对象
        
        // The interfaces are registered before this load, so they are present when the page's
        // scripts first run.
        mWebView.loadUrl("file:///android_asset/javascript.html");//加载assets中的本地页面
    }

    public void nclick_mme002(View view) { 
        // Five cookies, each with its own expires, Max-Age and path attributes, joined into one
        // string. The split below uses "path=/;" as the boundary between them.
        String mm_html = "iweb_user_id=YOUR_USER_ID; expires=Fri, 04-Jan-2019 01:02:10 GMT; Max-Age=604800; path=/;iweb_username=YOUR_USERNAME; expires=Fri, 04-Jan-2019 01:02:10 GMT; Max-Age=604800; path=/;iweb_user_pwd=YOUR_USER_PWD; expires=Fri, 04-Jan-2019 01:02:10 GMT; Max-Age=604800; path=/;iweb_head_ico=YOUR_HEAD_ICO; expires=Fri, 04-Jan-2019 01:02:10 GMT; Max-Age=604800; path=/;iweb_last_login=YOUR_LAST_LOGIN; expires=Fri, 04-Jan-2019 01:02:10 GMT; Max-Age=604800; path=/;";
        // Each cookie, together with its attributes up to "path=/", is set as one cookie
        // string. split drops the trailing empty piece.
        String[] cookieStrings = mm_html.split("(?<=path=/);");
        String url = "http://shop.example";
        // One setCookie call for each piece. With the string above that makes five calls, all for
        // the same URL.
        for (String str : cookieStrings) {
            synCookies(this, url, str);
        }
    }

    public void nclick_mme003(View view) { 
         clearWebViewCache(this);
    }
    
    /**
     * url is passed to setCookie unchanged as the domain. setAcceptCookie(true) is applied on each
     * call, and sync() afterwards flushes the cookie store.
     */
    public void synCookies(Context context, String url, String cookie) {

        String domain = url;
        // CookieSyncManager.getInstance throws IllegalStateException unless createInstance has run
        // first. Repeating createInstance is harmless.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(domain, cookie);
        CookieSyncManager.getInstance().sync();

    }


    //清除所有cookie
    public void clearWebViewCache(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        // removeAllCookie drops both session and persistent cookies for every domain, not only the
        // one set above.
        cookieManager.removeAllCookie();
    }
    
    
    // 继承自Object类
    public class AndroidtoJs {
        /**
         * Called from page script on the WebView's bridge thread, not the UI thread. It only logs
         * the argument with a marker suffix.
         */
        @JavascriptInterface
        public void funccc(String hello)
        {
            print.string(hello+"JS调用了Android的hello方法1111111111111");
        }
    }

    // 继承自Object类
    public class AndroidtoJss {
        @JavascriptInterface
        public void funcccs(String hello)
        {
            // Same pattern as funccc, reached through the androids name with its own marker text.
            print.string(hello+"JS调用了Android的hello方法22222222");
        }
    }
    // 继承自Object类
    public class AndroidtoJss3 {
        /**
         * Reached from page script as windowx.shareShow. Like the other two, it only logs.
         */
        @JavascriptInterface
        public void shareShow(String hello)
        {
            print.string(hello+"JS调用了Android的hello方法3333");
        }
    }
}
