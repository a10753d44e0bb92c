// Stand-in for com.prim.primweb.core.webclient.callback.CustomViewCallback (PrimWeb), written from its callers.
package com.prim.primweb.core.webclient.callback;

/** 全屏视图（如视频全屏）退出时调用 onCustomViewHidden */
public interface CustomViewCallback {
    void onCustomViewHidden();
}
