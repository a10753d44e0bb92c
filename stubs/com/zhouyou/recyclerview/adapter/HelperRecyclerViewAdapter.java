// Stand-in for com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter (zhouyou easyrecyclerview), written from its callers.
package com.zhouyou.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：持有数据列表，按 checkLayout 选出的下标从 layoutIds 里取布局，
 * 子类在 HelperBindData 里给每一项填数据。
 */
public abstract class HelperRecyclerViewAdapter<T> extends RecyclerView.Adapter<HelperRecyclerViewHolder> {
    protected Context mContext;
    protected LayoutInflater mLInflater;
    protected int[] mLayoutIds;
    protected List<T> mList = new ArrayList<>();

    public HelperRecyclerViewAdapter(Context context, int... layoutIds) {
        this.mContext = context;
        this.mLayoutIds = layoutIds;
        this.mLInflater = LayoutInflater.from(context);
    }

    public HelperRecyclerViewAdapter(List<T> data, Context context, int... layoutIds) {
        this(context, layoutIds);
        if (data != null) {
            mList = data;
        }
    }

    /** 给一项填数据 */
    protected abstract void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T item);

    /** 返回该项所用布局在 layoutIds 里的下标，默认第一个 */
    public int checkLayout(T item, int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        int index = checkLayout(getData(position), position);
        if (index < 0 || index >= mLayoutIds.length) {
            index = 0;
        }
        return index;
    }

    @Override
    public HelperRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mLayoutIds[viewType];
        View view = mLInflater.inflate(layoutId, parent, false);
        return new HelperRecyclerViewHolder(view, layoutId);
    }

    @Override
    public void onBindViewHolder(HelperRecyclerViewHolder holder, int position) {
        HelperBindData(holder, position, getData(position));
        setListener(holder, position, getData(position));
    }

    /** Where a subclass sets the item's click listeners, after its data is bound. */
    protected void setListener(HelperRecyclerViewHolder viewHolder, int position, T item) {
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public T getData(int position) {
        if (mList == null || position < 0 || position >= mList.size()) {
            return null;
        }
        return mList.get(position);
    }

    public List<T> getList() {
        return mList;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /** 用新数据替换全部 */
    public boolean setListAll(List<T> data) {
        mList.clear();
        boolean result = data != null && mList.addAll(data);
        notifyDataSetChanged();
        return result;
    }

    public boolean addItemsToLast(List<T> data) {
        if (data == null || data.isEmpty()) {
            return false;
        }
        int start = mList.size();
        boolean result = mList.addAll(data);
        notifyItemRangeInserted(start, data.size());
        return result;
    }

    public boolean addItemsToHead(List<T> data) {
        if (data == null || data.isEmpty()) {
            return false;
        }
        boolean result = mList.addAll(0, data);
        notifyItemRangeInserted(0, data.size());
        return result;
    }

    public boolean addItemToLast(T data) {
        boolean result = mList.add(data);
        notifyItemInserted(mList.size() - 1);
        return result;
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }
}
