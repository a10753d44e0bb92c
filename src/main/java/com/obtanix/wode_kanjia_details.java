/*
 * Shows a bargain's detail page in an embedded web view and links the page back to native screens.
 * onCreate reads the user and site ids from shared preferences and the bargain id from the
 * launching Intent, builds the page address from them, and loads it through PrimWeb with a
 * JavaScript bridge named "android". The web client catches "auctiondetail:" links and opens the
 * product screen. Calls from the page into the bridge either open a common web view or fetch share
 * data and open the share screen. Back key, menu and lifecycle events go to the same PrimWeb
 * instance, so they rely on onCreate having built it.
 */
package com.obtanix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.PopupMenu;

import com.base.myBaseActivity;
import com.rendador.good_details_bean;
import com.rendador.mc_gidgid_bean;
import com.google.gson.Gson;
import com.news.buy_buy;
import com.news.common_share;
import com.news.data_bean.share_kanjia_bean;
import com.news.product_details;
import com.obtanix.data_bean.my_h5_type_bean;
import com.prim.primweb.core.PrimWeb;
import com.prim.primweb.core.webclient.webchromeclient.AgentChromeClient;
import com.prim.primweb.core.webclient.webviewclient.AgentWebViewClient;
import com.prim.primweb.core.webview.IAgentWebView;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;

import java.util.HashMap;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class wode_kanjia_details extends myBaseActivity {
    private static final String TAG = "---WebActivity---";

    /**
     * Refers to this activity. The callbacks below use it to build Intents, and the share callback
     * casts it back to Activity to start the share screen.
     */
    private Context context = wode_kanjia_details.this;
    private RelativeLayout rl_web;
    private PrimWeb primWeb;
    private PopupMenu mPopupMenu;
    /**
     * Set once in onCreate from the "bargainId" extra and reused by the JavaScript bridge for the
     * share request; it is null when the extra is absent.
     */
    String bargainId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wode_kanjia_details);
        myfunction.setView(context, R.id.show_title, "砍价详情");
        rl_web = findViewById(R.id.rl_web);

        setStatusBar_setcolor(-1);

        // Missing preferences fall back to empty strings, so the address still builds, with empty
        // userId or siteId values.
        String userId = SPUtils.get(context, "userid", "").toString();
        String siteId = SPUtils.get(context, "siteid", "").toString();
        bargainId = getIntent().getStringExtra("bargainId");
        // The ids are concatenated as given; for example userId 12, bargainId 7 and siteId 3 give
        // a query of "?userId=12&bargainId=7&siteId=3", and a null bargainId becomes the text
        // "null".
        String url_url = "https://negotiate.app.example/?userId=" + userId + "&bargainId=" + bargainId + "&siteId=" + siteId;
        print.all("url_url=" + url_url);

        // Attaches the web view at full size (-1 is MATCH_PARENT) inside rl_web, installs the two
        // agent clients and the bridge, then launches the address. The clients are instance fields
        // whose initializers run when the activity is constructed, so they already exist here.
        primWeb = PrimWeb.with(this)
                .setWebParent(rl_web, new ViewGroup.LayoutParams(-1, -1))
                .useDefaultUI()
                .useDefaultTopIndicator(getResources().getColor(R.color.colorAccent))
                .setWebViewType(PrimWeb.WebViewType.X5)
                .setWebChromeClient(agentChromeClient)
                .setWebViewClient(agentWebViewClient)
                .addJavascriptInterface("android", new AndroidtoJs())
                .alwaysOpenOtherPage(false)
                .buildWeb()
                .lastGo()
                .launch(url_url);
    }

    /**
     * The only client that changes URL handling: it consumes the custom "auctiondetail:" scheme
     * and leaves every other URL to the default handling.
     */
    AgentWebViewClient agentWebViewClient = new AgentWebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(IAgentWebView view, String url) {
            MyLog.e(TAG, "---shouldOverrideUrlLoading: --- : " + url);

            if (url.startsWith("auctiondetail:")) {
                print.all("这里是产品id___"+url);
                String abs_url = url.replace("auctiondetail://", "");
                try {
                    mc_gidgid_bean abs_url_bean = new Gson().fromJson(abs_url, mc_gidgid_bean.class);

                    if (abs_url_bean!=null){
                        // The auction id is sent as the string extra "gid"; the ""+ prefix turns a
                        // null id into "null".
                        startActivity(new Intent(wode_kanjia_details.this,product_details.class).putExtra("gid",""+abs_url_bean.getAcutionId()));
                    }

                }catch (Exception e){}
                // Returns true even when parsing failed, so the web view never tries to load the
                // custom scheme itself; a malformed payload just opens nothing.
                return true; // 返回true表示消耗了事件
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        // Only logs and delegates. It does not check for the custom scheme itself and leaves that
        // decision to the superclass.
        @Override
        public boolean shouldOverrideUrlLoading(IAgentWebView view, WebResourceRequest request) {
            MyLog.e(TAG, "shouldOverrideUrlLoading: WebResourceRequest -->　" + request.getUrl());
            return super.shouldOverrideUrlLoading(view, request);
        }

    };

    /**
     * Logs each URL and keeps the default loading decision for the platform WebView.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            MyLog.e(TAG, "shouldOverrideUrlLoading: android --> " + url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            MyLog.e(TAG, "shouldOverrideUrlLoading: android WebResourceRequest --> " + request.getUrl());
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    /**
     * Same logging pass-through, for the X5 engine's own WebView and request types.
     */
    com.tencent.smtt.sdk.WebViewClient x5WebViewClient = new com.tencent.smtt.sdk.WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
            MyLog.e(TAG, "shouldOverrideUrlLoading: x5 --> " + url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
            MyLog.e(TAG, "shouldOverrideUrlLoading: x5 webResourceRequest --> " + webResourceRequest.getUrl());
            return super.shouldOverrideUrlLoading(view, webResourceRequest);
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    /**
     * Every override calls super, so titles, new-window requests and full-screen custom views keep
     * PrimWeb's default behaviour.
     */
    AgentChromeClient agentChromeClient = new AgentChromeClient() {
        @Override
        public void onReceivedTitle(View view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onCreateWindow(View view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, com.prim.primweb.core.webclient.callback.CustomViewCallback callback) {
            super.onShowCustomView(view, requestedOrientation, callback);
        }

        @Override
        public void onShowCustomView(View view, com.prim.primweb.core.webclient.callback.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
        }
    };

    public class AndroidtoJs{
        @JavascriptInterface
        public void funccc(String params){
            print.string(params);
            try {
                // Only a type of exactly "go_to_gongyi" opens the web view. Any other type, a null
                // type or text Gson cannot parse goes to the share request, the last two through
                // the catch.
                my_h5_type_bean zhubaotype=new Gson().fromJson(params,my_h5_type_bean.class);
                if (zhubaotype.getType().equals("go_to_gongyi")){

                    go_common_webview("我的公益");
                }else {
                    post_okhttp3_data_for_shareee(bargainId);
                }
            }catch (Exception e){
                post_okhttp3_data_for_shareee(bargainId);
            }
        }
    }

    /**
     * The argument is stored as the "ctitle" extra; the only caller here passes a screen title.
     */
    public void go_common_webview(String url){
        Intent intent=new Intent(context,common_webview.class);
        intent.putExtra("ctitle",url);
        startActivity(intent);
    }

    /**
     * Posts the bargain id to the share endpoint. On success it opens common_share with the link,
     * title, text and image, and on error it only logs.
     */
    public void post_okhttp3_data_for_shareee(String s) {

        HashMap<String, Object> postData = new HashMap<>();
        postData.put("bargainId", s);
        Okhttp3net.getInstance().post("api-p/bargain/getShare",postData, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jsonstr) {

                share_kanjia_bean Bean2 = new Gson().fromJson(jsonstr,share_kanjia_bean.class);
                Intent intent=new Intent(context,common_share.class);
                intent.putExtra("share_url","http://"+ Bean2.getData().getPlayUrl());
                intent.putExtra("share_title", Bean2.getData().getHeadings());
                intent.putExtra("share_info", Bean2.getData().getContent());
                intent.putExtra("share_imglogo", Bean2.getData().getPicUrl());
                // use_bitmap is passed as the string "true", not a boolean extra.
                intent.putExtra("use_bitmap","true");
                ((Activity) context).startActivity(intent);

            }

            @Override
            public void onError(String jsonstr) {
                print.all(jsonstr);
            }
        });
    }

    /******************网络请求数据************************************/
    private void get_data_product_details(Context context, String s) {
        // GETs the product with id s appended to the path and no body parameters. On success it
        // opens buy_buy with the parsed bean; on error it shows a not-found message through
        // mmdialog.
        HashMap<String, Object> postData = new HashMap<>();
        Okhttp3net.getInstance().get("external/getProductDetailByIdPost/"+s,postData, new Okhttp3net.HttpCallBack() {

            @Override
            public void onSusscess(String json) {
                good_details_bean Bean = new Gson().fromJson(json,good_details_bean.class);
                Intent intent=new Intent(context,buy_buy.class);
                intent.putExtra("data_bean",Bean);
                // Uses the context parameter, which shadows the field, so the buy screen starts
                // from the caller's context.
                context.startActivity(intent);

            }

            @Override
            public void onError(String json) {
                mmdialog.showError("不存在商品");
            }
        });
    }

    /**
     * Each of the six handled items acts only when primWeb exists and then reports the click as
     * consumed; any other id returns false.
     */
    private PopupMenu.OnMenuItemClickListener mOnMenuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            switch (item.getItemId()) {
                case R.id.enter_website:
                    if (primWeb != null) {
                        primWeb.getUrlLoader().loadUrl("https://m.jd.com/");
                    }
                    return true;
                case R.id.default_browser:
                    if (primWeb != null) {
                        primWeb.openBrowser(primWeb.getUrl());
                    }
                    return true;
                case R.id.default_clean:
                    if (primWeb != null) {
                        primWeb.clearWebViewCache();
                    }
                    return true;
                case R.id.error_website:
                    if (primWeb != null) {
                        primWeb.getUrlLoader().loadUrl("http://www.unkownwebsiteblog.me");
                    }
                    return true;
                case R.id.refresh:
                    if (primWeb != null) {
                        primWeb.getUrlLoader().reload();
                    }
                    return true;
                case R.id.copy:
                    if (primWeb != null) {
                        primWeb.copyUrl();
                    }
                    return true;
            }
            return false;
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // If PrimWeb handles the back step, the activity stays open; otherwise the
                // activity finishes.
                if (!primWeb.handlerBack()) {
                    finish();
                }
                return true;
            case R.id.more:
                // Anchors the popup on the toolbar view of the "more" item.
                showPoPup(findViewById(R.id.more));
                return true;
            case R.id.close:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void showPoPup(View view) {
        // Built lazily on first use and reused afterwards, so it stays anchored to the first view
        // passed in.
        if (mPopupMenu == null) {
            mPopupMenu = new PopupMenu(this, view);
            mPopupMenu.inflate(R.menu.toolbar_menu);
            mPopupMenu.setOnMenuItemClickListener(mOnMenuItemClickListener);
        }
        mPopupMenu.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to PrimWeb first; only the ones it does not handle reach the default
        // activity handling.
        if (primWeb.handlerKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lifecycle calls are passed to the web view after the activity's own handling.
        primWeb.webLifeCycle().onDestory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        primWeb.webLifeCycle().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        primWeb.webLifeCycle().onPause();
    }
}
