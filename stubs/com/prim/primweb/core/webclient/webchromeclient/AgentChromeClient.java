// Stand-in for com.prim.primweb.core.webclient.webchromeclient.AgentChromeClient (PrimWeb), written from its callers.
package com.prim.primweb.core.webclient.webchromeclient;

import android.os.Message;
import android.view.View;

import com.prim.primweb.core.webclient.callback.CustomViewCallback;

/**
 * 浏览器界面回调，PrimWeb 把网页视图的标题、新窗口、全屏视图回调转到这里；view 为网页视图。
 * 默认都不做事（全屏视图由 PrimWeb 在 useDefaultUI 时自己铺到界面上）。
 */
public class AgentChromeClient {

    public void onReceivedTitle(View view, String title) {
    }

    /** 返回 true 表示已接管新窗口 */
    public boolean onCreateWindow(View view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return false;
    }

    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
    }

    public void onShowCustomView(View view, CustomViewCallback callback) {
    }
}
