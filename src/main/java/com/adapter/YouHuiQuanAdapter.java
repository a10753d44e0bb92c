/*
 * Binds each row by running the base binding first and then giving the row's nested MyRecyclerView
 * a vertical LinearLayoutManager and a newly built ShoppingCartChildAdapter.
 */
package com.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.MyBaseAdapter;
import com.util.MyRecyclerView;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class YouHuiQuanAdapter extends MyBaseAdapter {


    public YouHuiQuanAdapter(Context context, int... layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, Object item) {
        super.HelperBindData(holder, position, item);

        // A new child adapter and layout manager are created on every bind, so a recycled row
        // never keeps the child adapter of the row it showed before.
        ShoppingCartChildAdapter shoppingCartChildAdapter = new ShoppingCartChildAdapter(context);
        MyRecyclerView mShoppingCartChildview = holder.getView(R.id.mShoppingCartChildview);
        mShoppingCartChildview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mShoppingCartChildview.setAdapter(shoppingCartChildAdapter);

        TextView tv_lingquan = holder.getView(R.id.tv_lingquan);



    }
}
