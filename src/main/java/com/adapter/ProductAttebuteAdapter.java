/*
 * Lists a product's attributes as key and value text pairs, one AttributesBean per row.
 */
package com.adapter;

import android.content.Context;

import com.base.MyBaseAdapter;
import com.rendador.ProductDetailBean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class ProductAttebuteAdapter extends MyBaseAdapter {
    public ProductAttebuteAdapter(Context context, int... layout) {
        super(context, R.layout.layout_attrbut_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helperRecyclerViewHolder, int position, Object t) {
        ProductDetailBean.DataBean.AttributesBean data= (ProductDetailBean.DataBean.AttributesBean) getData(position);
        // The empty-string prefix makes a null key or value show as the text null.
        helperRecyclerViewHolder.setText(R.id.tvkey,""+data.getKeyText())
                .setText(R.id.tvvalue,""+data.getValueText());
    }

}
