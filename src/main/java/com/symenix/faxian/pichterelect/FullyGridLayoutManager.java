/*
 * Measures the grid around all its items and refuses vertical scrolling, so the grid takes its
 * full height and an outer container does the scrolling.
 */
package com.symenix.faxian.pichterelect;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 高度按全部内容展开的网格布局管理器（放在 ScrollView 里用）：自身不滚动，由外层滚动。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure lets RecyclerView size itself to its children.
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
