/*
 * Adapter whose row layout comes from the caller's resLayout arguments and whose bind step is
 * empty, so no item data reaches its rows.
 */
package com.adapter;

import android.content.Context;

import com.base.MyBaseAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class ShopGoodsAdapter extends MyBaseAdapter {



    public ShopGoodsAdapter(Context context, int... resLayout) {
        super(context,resLayout);

    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, Object item) {

    }

}
