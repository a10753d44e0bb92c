/*
 * Binds rows for the goods inside a zhibo_list_bean entry, showing only each product's picture at
 * 200 by 200 and opening product_details with the product's id when a row is tapped.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.news.product_details;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class zhibo_productlist_listAdapter<T> extends BaseAdapter<T> {

    public zhibo_productlist_listAdapter(Context context) {
        super(context, R.layout.product_list_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        // The cast requires every item to be a zhibo_list_bean.DataBean.ListBean.GoodsListBean.
        final zhibo_list_bean.DataBean.ListBean.GoodsListBean oneData= (zhibo_list_bean.DataBean.ListBean.GoodsListBean) getData(position);

        ImageView img=holder.getView(R.id.img);
        Glide.with(context).load(oneData.getPicUrl()).override(200,200).crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(img);

        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,product_details.class);
                // getId() is put in its own type rather than turned into a String with ""+ as the
                // other adapters here do, so the extra's type follows the bean.
                intent.putExtra("gid",oneData.getId());
                context.startActivity(intent);
            }
        });

    }
}
