/*
 * Thin BaseAdapter2 subclass that fixes the row layout to layout_leftitem and leaves all binding
 * to the parent's HelperBindData.
 */
package com.adapter;

import android.content.Context;

import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class LeftItemAdapter<T> extends BaseAdapter2<T> {


    public LeftItemAdapter(Context context, int... layoutResIds) {
        super(context, R.layout.layout_leftitem);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position ,T item) {
       super.HelperBindData(helper,position,item);


    }
}
