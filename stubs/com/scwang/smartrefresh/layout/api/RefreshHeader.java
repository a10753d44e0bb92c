// Stand-in for com.scwang.smartrefresh.layout.api.RefreshHeader (SmartRefreshLayout 1.x), written from its callers.
package com.scwang.smartrefresh.layout.api;

/** 下拉刷新头部 */
public interface RefreshHeader extends RefreshInternal {
}
