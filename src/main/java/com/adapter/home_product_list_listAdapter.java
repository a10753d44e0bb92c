/*
 * Binds one product card per item, held by the generic BaseAdapter of this package, into
 * home_product_list_item. HelperBindData fills the title, price and info, loads the picture with
 * Glide, and on a tap opens GoodsDetail_ck with the product id as the "gid" extra.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.activity.GoodsDetail_ck;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import rennevia.myConfig.myfunction;

public class home_product_list_listAdapter<T> extends BaseAdapter<T> {

    public home_product_list_listAdapter(Context context) {
        super(context, R.layout.home_product_list_item);
    }

    @Override protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T data) {
        // The item is read again through getData(position) and cast, and the data argument is not
        // used, so the list must hold product_list_bean.DataBean.ListBean objects; final lets the
        // click listener capture it.
        final product_list_bean.DataBean.ListBean oneData = (product_list_bean.DataBean.ListBean) getData(position);
        viewHolder.setText(R.id.title, oneData.getName())
                .setText(R.id.price, "¥" + myfunction.handle_money_wan(oneData.getRetailPrice()))
                .setText(R.id.info, "" + oneData.getName());
        ImageView imageView = viewHolder.getView(R.id.img);
        // The picture is requested at 300 by 300, and mmlogo shows both while it loads and if
        // loading fails.
        Glide.with(context)
                .load(oneData.getPicUrl())
                .override(300,300)
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(imageView);
        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetail_ck.class);
                intent.putExtra("gid", oneData.getId());
                context.startActivity(intent);
            }
        });
    }
}
