/*
 * Variant of the base adapter with the same Activity-bound PromptDialog and empty HelperBindData,
 * differing only in grid spans. When several layout ids are given and an XRecyclerView uses a
 * GridLayoutManager, position 0 occupies one span and every later position fills the row.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import me.leefeng.promptlibrary.PromptDialog;

public class BaseAdapter2<T> extends HelperRecyclerViewAdapter<T> {
    public Context context;
    public PromptDialog mmdialog;
    private String TAG="BaseAdapter2";
    public int logoindex=0;
    public int keywordindex=0;
    public BaseAdapter2(Context context, int... layoutIds) {
        super(context, layoutIds);
        this.context = context;
        // Requires an Activity context; any other Context fails this cast.
        mmdialog = new PromptDialog((Activity) context);
        mmdialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // With a single layout id the grid's existing span lookup is left untouched.
        if (mLayoutIds.length == 1) {
            return;
        }
        // Attaching to anything other than an XRecyclerView fails at this cast.
        XRecyclerView mRecyclerView = (XRecyclerView) recyclerView;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers are not taken into account, so in a 3-span grid position 0 gets 1
                    // span and positions 1, 2 and 3 each get 3.
                    int totalSpanSize = manager == null ? 0 : manager.getSpanCount();
                    //第一项只占一格，其余占满整行
                    if (position == 0) {
                        return 1;
                    }else{
                        return totalSpanSize;
                    }
                }
            });
        }
    }
}
