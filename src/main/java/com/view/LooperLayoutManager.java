/*
 * A RecyclerView layout manager that lays items out in one horizontal row at their measured sizes,
 * top-aligned. onLayoutChildren places items from position 0 until the width is filled. On each
 * scroll, fill adds items on the side coming into view, offsetChildrenHorizontal moves all
 * children, and recycleHidden removes those fully out of view. With looperEnable true, the item
 * after the last is position 0 and the item before the first is the last position, so scrolling
 * never ends; with it false, fill caps the scroll at either end. Child order always matches
 * left-to-right screen order, which fill relies on when it reads the first and last child.
 */
package com.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向循环布局管理器：setLooperEnable(true) 时滑到最后一项后接着显示第一项，首尾相连无限滑动。
 */
public class LooperLayoutManager extends RecyclerView.LayoutManager {

    private boolean looperEnable = true;

    public LooperLayoutManager() {
    }

    public void setLooperEnable(boolean looperEnable) {
        this.looperEnable = looperEnable;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, all views are recycled and nothing is laid out.
        if (getItemCount() <= 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        // The pre-layout pass is skipped; items are only placed in the real layout pass.
        if (state.isPreLayout()) {
            return;
        }
        // Every layout starts again from position 0 at x = 0, so any earlier scroll offset is not
        // kept.
        detachAndScrapAttachedViews(recycler);
        int actualWidth = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View itemView = recycler.getViewForPosition(i);
            addView(itemView);
            measureChildWithMargins(itemView, 0, 0);
            int width = getDecoratedMeasuredWidth(itemView);
            int height = getDecoratedMeasuredHeight(itemView);
            layoutDecorated(itemView, actualWidth, 0, actualWidth + width, height);
            actualWidth += width;
            // 超过一屏的部分不再摆放
            if (actualWidth > getWidth()) {
                break;
            }
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // fill returns how far the content may really move. A result of 0, for example with no
        // children or at a non-looping end, means no scroll.
        int travel = fill(dx, recycler);
        if (travel == 0) {
            return 0;
        }
        // Children move against the finger: a positive dx shifts them left.
        offsetChildrenHorizontal(-travel);
        recycleHidden(dx, recycler);
        return travel;
    }

    /** 在滑入的一侧补上条目，返回实际可滑动的距离 */
    private int fill(int dx, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0) {
            return 0;
        }
        // When scrolling forward, items keep being appended after the rightmost child until its
        // right edge, once moved by dx, still reaches the right border.
        if (dx > 0) {
            while (true) {
                View last = getChildAt(getChildCount() - 1);
                if (last == null) {
                    return 0;
                }
                int right = getDecoratedRight(last);
                // For example, with width 1080, last right edge 1100 and dx 50, 1050 < 1080, so
                // another item is laid out starting at x 1100.
                if (right - dx >= getWidth()) {
                    break;
                }
                int pos = getPosition(last);
                View next;
                if (pos == getItemCount() - 1) {
                    if (!looperEnable) {
                        // At the last item with looping off, the scroll is capped to bring its
                        // right edge to the border. Right 1100, width 1080 and dx 50 give 20, and
                        // the result is never negative.
                        return Math.max(0, Math.min(dx, right - getWidth()));
                    }
                    next = recycler.getViewForPosition(0);
                } else {
                    next = recycler.getViewForPosition(pos + 1);
                }
                addView(next);
                measureChildWithMargins(next, 0, 0);
                int w = getDecoratedMeasuredWidth(next);
                int h = getDecoratedMeasuredHeight(next);
                layoutDecorated(next, right, 0, right + w, h);
            }
        } else if (dx < 0) {
            while (true) {
                View first = getChildAt(0);
                if (first == null) {
                    return 0;
                }
                int left = getDecoratedLeft(first);
                // This mirrors the forward case: stop once the leftmost child's left edge, after
                // moving by dx, is at or left of 0.
                if (left - dx <= 0) {
                    break;
                }
                int pos = getPosition(first);
                View prev;
                if (pos == 0) {
                    if (!looperEnable) {
                        // At the first item with looping off, the backward scroll is capped so its
                        // left edge stops at 0. Left -30 with dx -50 gives -30, and a left edge
                        // already at 0 or more gives 0.
                        return Math.min(0, Math.max(dx, left));
                    }
                    prev = recycler.getViewForPosition(getItemCount() - 1);
                } else {
                    prev = recycler.getViewForPosition(pos - 1);
                }
                // Inserted at index 0 so the child order stays left to right.
                addView(prev, 0);
                measureChildWithMargins(prev, 0, 0);
                int w = getDecoratedMeasuredWidth(prev);
                int h = getDecoratedMeasuredHeight(prev);
                layoutDecorated(prev, left - w, 0, left, h);
            }
        }
        // Once enough items are filled in, the whole requested dx can be scrolled.
        return dx;
    }

    /** 回收滑出屏幕的条目 */
    private void recycleHidden(int dx, RecyclerView.Recycler recycler) {
        // Iterating from the end keeps indexes valid while children are removed.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            // Only fully hidden children are recycled: those whose right edge passed the left
            // border on a forward scroll, or whose left edge passed the right border on a backward
            // scroll.
            if (dx > 0 && getDecoratedRight(child) < 0) {
                removeAndRecycleView(child, recycler);
            } else if (dx < 0 && getDecoratedLeft(child) > getWidth()) {
                removeAndRecycleView(child, recycler);
            }
        }
    }
}
