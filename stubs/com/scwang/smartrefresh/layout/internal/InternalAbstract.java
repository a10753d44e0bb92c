// Stand-in for com.scwang.smartrefresh.layout.internal.InternalAbstract (SmartRefreshLayout 1.x), written from its callers.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/** 头部/底部的基类：自身就是放进刷新布局的 View，回调默认什么也不做 */
public abstract class InternalAbstract extends RelativeLayout implements RefreshInternal {

    protected RefreshKernel mRefreshKernel;

    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        // This always returns itself; the library's base class can also be built around a wrapped
        // view and return that view instead.
        return this;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        mRefreshKernel = kernel;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    /** 底部用：默认不处理"没有更多" */
    public boolean setNoMoreData(boolean noMoreData) {
        // This always returns false, while the library's base class forwards the call to a wrapped
        // footer when it has one.
        return false;
    }
}
