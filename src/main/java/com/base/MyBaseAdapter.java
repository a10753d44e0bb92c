/*
 * Base RecyclerView adapter over HelperRecyclerViewAdapter that keeps the context and, for
 * Activity contexts, a PromptDialog that subclasses can use while binding rows.
 */
package com.base;

import android.app.Activity;
import android.content.Context;

import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * 列表适配器基类：一个或多个条目布局，子类在 HelperBindData 中绑定数据
 * （mContext、getData、getList、setListAll、addItemsToLast 等来自 HelperRecyclerViewAdapter）
 */
public class MyBaseAdapter<T> extends HelperRecyclerViewAdapter<T> {
    public Context context;
    public PromptDialog mmdialog;

    public MyBaseAdapter(Context context, int... layoutIds) {
        super(context, layoutIds);
        this.context = context;
        // PromptDialog is built from an Activity, so mmdialog stays null for any other context and
        // subclasses must check it.
        if (context instanceof Activity) {
            mmdialog = new PromptDialog((Activity) context);
        }
    }

    /**
     * Empty default: rows show only their inflated layout unless a subclass overrides this.
     */
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T item) {

    }
}
