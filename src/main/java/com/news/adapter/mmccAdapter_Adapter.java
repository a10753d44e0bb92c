/*
 * Binds mmccAdapter_bean items into rows that show a title and an info line; the row click handler
 * is registered but its body is empty.
 */
package com.news.adapter;

import android.content.Context;
import android.view.View;

import com.adapter.BaseAdapter;
import com.news.data_bean.mmccAdapter_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class mmccAdapter_Adapter<T> extends BaseAdapter<T> {

    public mmccAdapter_Adapter(Context context) {
        super(context, R.layout.activity_mmcc_adapter_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, final int position, T itemData) {
        // The generic T is not checked, so every list item must be an mmccAdapter_bean or this
        // cast throws ClassCastException.
        final mmccAdapter_bean oneData = (mmccAdapter_bean) getData(position);
        viewHolder
        .setText(R.id.title,oneData.getTitle())
        .setText(R.id.info,oneData.getInfo());
        //这里回调的是item本身的点击，如果里面还有子控件，子控件需要单独处理
        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
