// Stand-in for com.scwang.smartrefresh.layout.api.RefreshKernel (SmartRefreshLayout 1.x), written from its callers.
package com.scwang.smartrefresh.layout.api;

/** 交给头部/底部的刷新布局操作口 */
public interface RefreshKernel {
    /**
     * This is the only method here; the library's kernel also moves, animates and sets the
     * layout's state.
     */
    RefreshLayout getRefreshLayout();
}
