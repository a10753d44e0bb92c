/*
 * Base for the app's list adapters: it keeps the context, builds a PromptDialog from it, and
 * leaves binding to subclasses through an empty HelperBindData. When more than one layout id is
 * given and the list is an XRecyclerView with a GridLayoutManager, it installs a span lookup.
 * Under that lookup, the first adapter position, the first header and every TitleBean item fill a
 * whole row, and other cells take one span.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendador.TitleBean;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import me.leefeng.promptlibrary.PromptDialog;

public class BaseAdapter<T> extends HelperRecyclerViewAdapter<T> {
    public Context context;
    public PromptDialog mmdialog;

    public BaseAdapter(Context context, int... layoutIds) {
        super(context, layoutIds);
        this.context = context;
        // The context must be an Activity; any other Context fails this cast when the adapter is
        // built.
        mmdialog = new PromptDialog((Activity) context);
        mmdialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // With a single layout id no span lookup is installed, so the layout manager keeps
        // whatever lookup it already has.
        if (mLayoutIds.length == 1) {
            return;
        }
        // Attaching to anything other than an XRecyclerView fails here; its header count is read
        // on every span query.
        XRecyclerView mRecyclerView = (XRecyclerView) recyclerView;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int totalSpanSize = manager == null ? 0 : manager.getSpanCount();
                    //第一项 占满整行
                    if (position == 0) {
                        return totalSpanSize;
                    }
                    // Positions are shifted past the first slot and then past the headers. With
                    // one header, position 1 becomes 0 and fills the row as the header, and
                    // position 2 becomes 1, then 0, which is list item 0.
                    position = position - 1;
                    //头部
                    if (mRecyclerView.getHeadersCount() > 0) {
                        if (position == 0) {
                            return totalSpanSize;
                        }
                        position -= mRecyclerView.getHeadersCount();
                    }

                    if (position < 0) {
                        return 1;
                    } else {
                        // A null list or an index past the list's end falls through to a single
                        // span.
                        if (getList()!=null && position < getList().size()) {
                            T item = getList().get(position);
                            //标题项占满整行
                            if (item instanceof TitleBean) {
                                return totalSpanSize;
                            }
                        }
                    }
                    return 1;
                }
            });
        }
    }
}
