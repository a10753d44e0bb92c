/*
 * An adapter base on HelperRecyclerViewAdapter that binds nothing itself and, when an item view is
 * attached inside a StaggeredGridLayoutManager, makes view type 0 span the full row while every
 * other type takes one column.
 */
package com.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * 多布局列表适配器的基类，用在瀑布流 (StaggeredGridLayoutManager) 里：
 * 第一个布局（checkLayout 返回 0 的条目，如榜单头）占满整行，其余条目各占一列。
 */
public class MyBasemanagerAdapter<T> extends HelperRecyclerViewAdapter<T> {

    public Context context;

    public MyBasemanagerAdapter(Context context, int... layoutIds) {
        super(context, layoutIds);
        this.context = context;
    }

    /**
     * Binds nothing here; any filling of item views happens in an override.
     */
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T item) {
    }

    @Override
    public void onViewAttachedToWindow(HelperRecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // The flag is written on every attach, including false for other types, so it always
        // matches the holder's current view type.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(holder.getItemViewType() == 0);
        }
    }
}
