/*
 * Lists a product's promotion activities, one PromotionActivityListBean per row.
 */
package com.adapter;

import android.content.Context;

import com.base.MyBaseAdapter;
import com.rendador.ProductDetailBean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class PromotionAdapter extends MyBaseAdapter {
    public PromotionAdapter(Context context, int... layout) {
        super(context, R.layout.promotion_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helperRecyclerViewHolder, int position, Object t) {
        ProductDetailBean.DataBean.PromotionActivityListBean data= (ProductDetailBean.DataBean.PromotionActivityListBean) getData(position);
        // The remark fills tv_market and the label fills tv_desc, and the empty-string prefix
        // turns a null into the text null.
        helperRecyclerViewHolder.setText(R.id.tv_market,""+data.getActivityRemark())
                .setText(R.id.tv_desc,""+data.getActivityLabel());

    }
}
