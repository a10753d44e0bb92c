/*
 * A LinearLayoutManager whose smoothScrollToPosition runs a LinearSmoothScroller with a fixed
 * per-pixel speed in place of the default one. The scroller asks this manager for the direction
 * toward the target and then scrolls there.
 */
package com.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * smoothScrollToPosition 速度可调的线性布局管理器（默认比系统慢，聊天列表滚到底时更平滑）。
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    /** 每个 dp 所用毫秒数（系统默认约 25/160，这里更慢） */
    private static final float MILLISECONDS_PER_INCH = 0.3f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Time per pixel is 0.3 divided by density; at density 3 that is 0.1 ms per pixel,
                // so 1000 px of travel takes about 100 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.density;
            }
        };
        // The target is set before starting, because the scroller needs it to find its
        // destination.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
