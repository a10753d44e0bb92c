/*
 * Lists auction goods attributes as name and value pairs, one row each; the row tap handler has an
 * empty body.
 */
package com.news.adapter;

import android.content.Context;
import android.view.View;

import com.adapter.BaseAdapter;
import com.rendador.good_details_bean_paimai;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class product_paimai_attr_Adapter<T> extends BaseAdapter<T> {

    public product_paimai_attr_Adapter(Context context) {
        super(context, R.layout.activity_product_paimai_attr_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, final int position, T itemData) {
        // getData is cast to good_details_bean_paimai's GoodsAttributeListBean, so items of any
        // other type throw ClassCastException at bind time.
        final good_details_bean_paimai.DataBean.GoodsAttributeListBean oneData = (good_details_bean_paimai.DataBean.GoodsAttributeListBean) getData(position);
        viewHolder
        .setText(R.id.title,oneData.getAttribute())
        .setText(R.id.info,oneData.getValue());
        //这里回调的是item本身的点击，如果里面还有子控件，子控件需要单独处理
        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
