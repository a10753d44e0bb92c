/*
 * Adapter that inflates a fixed row layout and binds no item data to it; the resLayout arguments
 * are ignored.
 */
package com.adapter;

import android.content.Context;

import com.base.MyBaseAdapter;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class TeaShouyiAdapter<T> extends MyBaseAdapter {


    public TeaShouyiAdapter(Context context, int... resLayout) {
        super(context,R.layout.tea_shouyi_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, final Object item) {

    }




}
