/*
 * A thin, raw-typed BaseAdapter subclass that passes its layout ids to the base class and forwards
 * each bind with an unchecked cast to T. Because of type erasure, that cast does not check
 * anything at runtime.
 */
package com.adapter;

import android.content.Context;

import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class MyRecycleViewAdapter<T> extends BaseAdapter {

    public MyRecycleViewAdapter(Context context, int... layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, Object item) {
        super.HelperBindData(viewHolder, position, (T) item);
    }

}
