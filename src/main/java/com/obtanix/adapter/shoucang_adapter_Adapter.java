/*
 * Binds each saved favourite as its image and its price, shown with a ¥ sign after formatting by
 * handle_money_wan. Tapping an item opens a details screen chosen by its goods type. Type "2"
 * opens product_details_paimai, and any other type opens product_details. Both screens receive the
 * goods id as "gid".
 */
package com.obtanix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.rendador.shoucang_bean;
import com.news.product_details;
import com.news.product_details_paimai;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import rennevia.myConfig.myfunction;

public class shoucang_adapter_Adapter<T> extends BaseAdapter<T> {


    public shoucang_adapter_Adapter(Context context) {
        super(context, R.layout.shoucang_adapter_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {

        // The cast requires items of type shoucang_bean.DataBean.ListBean.
        final shoucang_bean.DataBean.ListBean oneData = (shoucang_bean.DataBean.ListBean) getData(position);

        helper.setText(R.id.title, "¥" + myfunction.handle_money_wan(oneData.getRetailPrice()));


        ImageView img = helper.getView(R.id.img);


        Glide.with(context)
                .load(oneData.getGoodsUrl())
                .override(200, 200).crossFade()
                .placeholder(R.mipmap.mmlogo).error(R.mipmap.mmlogo).into(img);


        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the exact string "2" chooses the auction screen. A null goods type throws
                // NullPointerException here.
                if (oneData.getGoodsType().equals("2")) {
                    Intent intent = new Intent(context, product_details_paimai.class);
                    // The auction screen gets getGoodsId() exactly as returned.
                    intent.putExtra("gid", oneData.getGoodsId());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, product_details.class);
                    // Appending "" always stores the id as a String extra, so a numeric id such as
                    // 15 arrives as "15".
                    intent.putExtra("gid", oneData.getGoodsId() + "");
                    context.startActivity(intent);
                }
            }
        });


    }
}
