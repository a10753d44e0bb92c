// Stand-in for com.scwang.smartrefresh.layout.constant.RefreshState (SmartRefreshLayout 1.x), written from its callers.
package com.scwang.smartrefresh.layout.constant;

/** 刷新布局的状态 */
public enum RefreshState {
    /**
     * Unlike the library's enum, this one has no canceled or two-level states.
     */
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    RefreshReleased,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    LoadReleased,
    Loading,
    LoadFinish
}
