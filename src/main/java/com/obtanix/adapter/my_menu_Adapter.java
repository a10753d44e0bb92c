/*
 * Binds each outer row to a group of menu entries. The row's nested XRecyclerView becomes a
 * four-column grid whose items are bound by my_menu2_Adapter, so the outer list holds groups and
 * the inner grid holds the entries.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.adapter.BaseAdapter;
import com.obtanix.data_bean.menu_beannn;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class my_menu_Adapter<T> extends BaseAdapter<T> {


    public my_menu_Adapter(Context context) {
        super(context, R.layout.activity_my_menu_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {

        // An unchecked cast, so each outer item must itself be a List of menu beans.
        final List<menu_beannn.DataBean.CloudPersonalMenusBean> oneData = (List<menu_beannn.DataBean.CloudPersonalMenusBean>) getData(position);

        XRecyclerView mRecyclerView = helper.getView(R.id.mm_recyclerview_mmcc_mk);

        // Nested scrolling and focus are turned off on the inner grid, so scrolling is left to the
        // outer list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);


        //设置为网格布局
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        //下拉刷新
        mRecyclerView.setPullRefreshEnabled(false);
        //加载更多
        mRecyclerView.setLoadingMoreEnabled(false);
        //设置adapter
        BaseAdapter mAdapter = new my_menu2_Adapter(context);
        // A new inner adapter is made on every bind, which replaces whatever adapter a recycled
        // row had before.
        mRecyclerView.setAdapter(mAdapter);
        // The list is handed to the inner adapter only after it is attached to the grid.
        mAdapter.setListAll(oneData);


        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
