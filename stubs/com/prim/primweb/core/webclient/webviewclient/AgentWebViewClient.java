// Stand-in for com.prim.primweb.core.webclient.webviewclient.AgentWebViewClient (PrimWeb), written from its callers.
package com.prim.primweb.core.webclient.webviewclient;

import android.webkit.WebResourceRequest;

import com.prim.primweb.core.webview.IAgentWebView;

/**
 * 页面回调，PrimWeb 把网页视图的 shouldOverrideUrlLoading 转到这里。
 * 默认返回 false：由网页视图自己加载（非 http/https 的地址由 PrimWeb 按 alwaysOpenOtherPage 处理）。
 */
public class AgentWebViewClient {

    public boolean shouldOverrideUrlLoading(IAgentWebView view, String url) {
        return false;
    }

    public boolean shouldOverrideUrlLoading(IAgentWebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
}
