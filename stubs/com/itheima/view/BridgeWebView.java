// Stand-in for com.itheima.view.BridgeWebView (a JsBridge WebView), written from its callers: used as a plain WebView.
package com.itheima.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** 普通 WebView（调用者只用 WebView 自带的方法） */
public class BridgeWebView extends WebView {
    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
