// Stand-in for com.scwang.smartrefresh.layout.listener.OnLoadMoreListener (SmartRefreshLayout 1.x), written from its callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** 上拉加载更多触发时回调 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
