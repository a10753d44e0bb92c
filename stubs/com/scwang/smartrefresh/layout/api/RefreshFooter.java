// Stand-in for com.scwang.smartrefresh.layout.api.RefreshFooter (SmartRefreshLayout 1.x), written from its callers.
package com.scwang.smartrefresh.layout.api;

/** 上拉加载底部 */
public interface RefreshFooter extends RefreshInternal {
    /** 显示/取消"没有更多数据"，返回底部是否处理了 */
    boolean setNoMoreData(boolean noMoreData);
}
