/*
 * A GridLayoutManager whose vertical scrolling can be switched off with setScrollEnabled(false);
 * the layout itself is unchanged.
 */
package com.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 可关闭纵向滚动的网格布局管理器（RecyclerView 嵌在 ScrollView 里时关掉自身滚动，交给外层滚动）。
 */
public class NoScrollGridLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled = true;

    public NoScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // It still defers to the superclass, so a horizontal grid reports false either way.
        return isScrollEnabled && super.canScrollVertically();
    }
}
