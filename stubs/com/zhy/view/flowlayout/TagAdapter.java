// Stand-in for com.zhy.view.flowlayout.TagAdapter (hongyang flowlayout), written from its callers.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** 标签数据：每一项由 getView 生成一个标签 View；数据改了调用 notifyDataChanged 重排 */
public abstract class TagAdapter<T> {
    /**
     * There is no selection state: the library's setSelectedList, onSelected and unSelected hooks
     * have no counterpart here.
     */
    private final List<T> mTagDatas;
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }

    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.changeAdapter();
        }
    }
}
