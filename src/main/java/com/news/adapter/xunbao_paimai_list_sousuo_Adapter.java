/*
 * Binds auction search results into a single card layout, one paimai_product_list_bean row per
 * card. Each bind fills the title, counts and current price, loads the picture, and builds the
 * gallery list that the picture tap passes to go_activity. Tapping the card opens the detail
 * screen. Tapping the picture opens the gallery screen and posts a sticky event with the product's
 * id, name and price.
 */
package com.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.paimai_product_list_bean;
import com.rendador.tablayout_bean;
import com.news.data_bean.switch_p_flash_bean;
import com.news.product_details_paimai;
import com.news.show_paimai;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class xunbao_paimai_list_sousuo_Adapter<T> extends BaseAdapter<T> {

    public xunbao_paimai_list_sousuo_Adapter(Context context) {
        super(context, R.layout.paimai_list_sousuo_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, T item) {
        // The row is cast from getData(position), so the list may hold only
        // paimai_product_list_bean.DataBean.ListBean items; any other type throws
        // ClassCastException here.
        final paimai_product_list_bean.DataBean.ListBean oneData = (paimai_product_list_bean.DataBean.ListBean) getData(position);


        String productName = oneData.getAuctionName();
        holder.setText(R.id.title, productName);
        holder.setText(R.id.shoucang, " 收藏 " + oneData.getCollectionNumber());//收藏数量
        holder.setText(R.id.zhuanshou, " 围观 " + oneData.getWatchNumber());//围观数量


        //價位
        String maijia_price = oneData.getCurrentPrice();
        TextView tv_retailPrice = holder.getView(R.id.price);
        // The current price is shown exactly as received, with no formatting.
        tv_retailPrice.setText(maijia_price);


        ImageView imageView = holder.getView(R.id.img);
        //图片显示，加载展示商品默认图片
        Glide.with(context)
                .load(oneData.getPicUrl())
                .override(300, 300)
                .bitmapTransform(
                        new CenterCrop(context),
                        new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL)
                )
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(imageView);


        // The first gallery entry is tagged by its text, so ["v.mp4", "p.png"] gives video then
        // image. If getGallery is not a valid JSON array, the list stays empty and the picture tap
        // opens the gallery screen with no entries.
        final ArrayList<tablayout_bean> mdata_bean = new ArrayList<>();

        try {
            JSONArray array = new JSONArray(oneData.getGallery());
            for (int i = 0; i <= array.length() - 1; i++) {
                String gallery = array.getString(i);
                if (i == 0) {
                    if (gallery.contains(".png") || gallery.contains(".jpg")) {
                        mdata_bean.add(new tablayout_bean(i, gallery, "image"));//首项是图片，按图片添加
                    } else {
                        mdata_bean.add(new tablayout_bean(i, gallery, "video"));//否则加进视频文件路径
                    }
                } else {
                    mdata_bean.add(new tablayout_bean(i, gallery, "image"));
                }
            }
        } catch (Exception e) {
        }

        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, product_details_paimai.class);
                intent.putExtra("gid", oneData.getId());
                context.startActivity(intent);

            }
        });

        // The gallery list was captured at bind time, while go_activity reads the bean's fields
        // only when the tap happens.
        holder.setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go_activity(mdata_bean, oneData);
            }

        });


    }


    /**
     * The Intent carries the picture URL, the gallery and the id. The sticky event is posted after
     * startActivity so that show_paimai can still receive it when it registers, and each tap
     * replaces the previous sticky event of this class.
     */
    public void go_activity(ArrayList<tablayout_bean> mdata_bean, paimai_product_list_bean.DataBean.ListBean zhong_item) {
        Intent intent = new Intent(context, show_paimai.class);
        //传大图和图集
        intent.putExtra("thumb", zhong_item.getPicUrl());
        intent.putExtra("mdata_bean", mdata_bean);
        intent.putExtra("gid", zhong_item.getId());
        context.startActivity(intent);

        //用EventBus发送拍品数据
        switch_p_flash_bean sticky_event = new switch_p_flash_bean();
        sticky_event.setId(zhong_item.getId());
        sticky_event.setAuctionName(zhong_item.getAuctionName());
        sticky_event.setCurrentPrice(zhong_item.getCurrentPrice());
        EventBus.getDefault().postSticky(sticky_event);
    }

}
