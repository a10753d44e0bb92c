/*
 * Turns scrolling of a staggered grid on and off at runtime: both canScroll checks read one flag
 * before asking the parent about its orientation.
 */
package com.view;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 可关闭滚动的瀑布流布局管理器。
 */
public class ScrollStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    /**
     * Starts true, so the grid scrolls normally until setScrollEnabled(false) is called.
     */
    private boolean isScrollEnabled = true;

    public ScrollStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
