// Stand-in for com.prim.primweb.core.webview.IAgentWebView (PrimWeb), written from its callers.
package com.prim.primweb.core.webview;

/**
 * PrimWeb 的网页视图，回调里交给调用方。这里只有系统 WebView 一种实现，
 * 实现类同时是 android.webkit.WebView。
 */
public interface IAgentWebView {
}
