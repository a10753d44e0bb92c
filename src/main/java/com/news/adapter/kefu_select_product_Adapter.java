/*
 * Binds product entries into rows of a helper RecyclerView adapter, showing each item's name and
 * id. Tapping a row passes a message naming the item to mmdialog.showSuccess.
 */
package com.news.adapter;

import android.content.Context;
import android.view.View;

import com.adapter.BaseAdapter;
import com.news.data_bean.kefu_select_product_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class kefu_select_product_Adapter<T> extends BaseAdapter<T> {

    public kefu_select_product_Adapter(Context context) {
        super(context, R.layout.activity_kefu_select_product_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, final int position, T itemData) {
        // getData is cast without a check, so the list must hold kefu_select_product_bean.DataBean
        // items; any other type throws ClassCastException at bind time.
        final kefu_select_product_bean.DataBean oneData = (kefu_select_product_bean.DataBean) getData(position);
        viewHolder
        .setText(R.id.title,oneData.getName())
        .setText(R.id.info,oneData.getId());
        //这里回调的是item本身的点击，如果里面还有子控件，子控件需要单独处理
        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mmdialog.showSuccess("整个item的点击：" + oneData.getName());
            }
        });
    }
}
