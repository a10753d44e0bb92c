// Stand-in for com.scwang.smartrefresh.layout.api.RefreshInternal (SmartRefreshLayout 1.x), written from its callers.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** 刷新头部和底部共有的部分 */
public interface RefreshInternal {
    /** 放进刷新布局的 View */
    View getView();

    /** 尺寸确定后调用一次 */
    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    /**
     * Declared directly here, whereas in the library RefreshInternal inherits it from
     * OnStateChangedListener.
     */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** 刷新/加载结束，返回收起前要停留的毫秒数 */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
