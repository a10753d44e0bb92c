/*
 * Binds one picture per item, held by the generic BaseAdapter of this package, into
 * home_xiangce_list_item, loading goodsUrl with Glide at 300 by 300 with mmlogo as placeholder and
 * error image.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rendador.xiangce_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class home_xiangce_list_listAdapter<T> extends BaseAdapter<T> {

    public home_xiangce_list_listAdapter(Context context) {
        super(context, R.layout.home_xiangce_list_item);
    }

    @Override protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T data) {
        // Items are taken through getData(position) and cast, so the list must contain
        // xiangce_bean.DataBean.ListBean objects.
        final xiangce_bean.DataBean.ListBean oneData = (xiangce_bean.DataBean.ListBean) getData(position);
        ImageView imageView = viewHolder.getView(R.id.img);
        Glide.with(context)
                .load(oneData.getGoodsUrl())
                .override(300,300)
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(imageView);
        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
