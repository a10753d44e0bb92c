/*
 * Shows an auction item's pictures and videos as tiles. Each tablayout_bean is one media entry: a
 * title of "video" shows the play overlay, and state holds the image URL loaded by Glide. Tapping
 * any tile calls go_activity with the list and product given to the constructor. Every tile
 * therefore opens the same show_paimai screen for that product, whichever tile was tapped.
 */
package com.renlavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.rendador.paimai_product_list_bean;
import com.rendador.tablayout_bean;
import com.news.data_bean.switch_p_flash_bean;
import com.news.show_paimai;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class paimai_pic_show_Adapter<T> extends BaseAdapter<T> {
    ArrayList<tablayout_bean> catNavListData;
    paimai_product_list_bean.DataBean.ListBean paimaiProduct;

    public paimai_pic_show_Adapter(Context context, ArrayList<tablayout_bean> catNavListData, paimai_product_list_bean.DataBean.ListBean paimaiProduct) {
        super(context, R.layout.activity_paimai_pic_show_item);
        this.catNavListData = catNavListData;
        this.paimaiProduct = paimaiProduct;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int itemPosition, T item) {
        final tablayout_bean oneData = (tablayout_bean) getData(itemPosition);
        // Only the exact, case-sensitive title "video" shows the overlay. A null title throws
        // here.
        if (oneData.getTitle().equals("video")) {
            helper.setVisible(R.id.playvideo, true);
        } else {
            helper.setVisible(R.id.playvideo, false);
        }
        //处理imgUrl
        ImageView itemImage;
        itemImage = helper.getView(R.id.imgxa);
        Glide.with(context).load(oneData.getState()).override(200, 200).
                crossFade().
                placeholder(R.mipmap.mmlogo).
                error(R.mipmap.mmlogo).into(itemImage);
        //跳转到show_paimai的show界面
        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemPosition is not used here. Both arguments are the fields stored at
                // construction.
                go_activity(catNavListData, paimaiProduct);

            }
        });
    }

    public void go_activity(ArrayList<tablayout_bean> catNavListData, paimai_product_list_bean.DataBean.ListBean paimaiProduct) {
        Intent intentxx = new Intent(context, show_paimai.class);

        intentxx.putExtra("thumb", paimaiProduct.getPicUrl());
        // The whole ArrayList is serialized into the Intent, so each tablayout_bean in it must be
        // serializable too.
        intentxx.putExtra("mdata_bean", catNavListData);
        intentxx.putExtra("gid", paimaiProduct.getId());
        context.startActivity(intentxx);

        // The bean carries only the product's id, auction name and current price.
        switch_p_flash_bean itemBack = new switch_p_flash_bean();
        itemBack.setId(paimaiProduct.getId());
        itemBack.setAuctionName(paimaiProduct.getAuctionName());
        itemBack.setCurrentPrice(paimaiProduct.getCurrentPrice());
        //使用sticky事件发送
        EventBus.getDefault().postSticky(itemBack);
    }
}
