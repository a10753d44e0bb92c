/*
 * Shows a product's gallery as a row of 200-pixel thumbnails, where item 0 stands for the video.
 * Item 0 shows a play button and loads the thumb URL given to the constructor instead of its own
 * entry. Tapping any item opens the picture viewer with the thumb and the whole gallery list. It
 * also posts the product's id, name and price as a sticky event.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.rendador.tablayout_bean;
import com.news.product_show_picc;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.dorrolix.zhubao.data_bean.switch_frash_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class Xinpain_hengTu_Adapter<T> extends BaseAdapter<T> {
    private String thumb;
    product_list_bean.DataBean.ListBean oneProductDat;

    public Xinpain_hengTu_Adapter(Context mcontext, String s, product_list_bean.DataBean.ListBean oneProductDat) {
        super(mcontext, R.layout.activity_xinpain_heng_tu_item);
        thumb  = s;
        this.oneProductDat  =oneProductDat;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T item) {

        // Items are read as tablayout_bean whatever T is, so the list must hold only that type.
        tablayout_bean infoBeanAPI= (tablayout_bean) getData(position);
        if(position==0){
            //如果是第一个，则出现播放按钮
            viewHolder.setVisible(R.id.pplay,true);
        }else{
            viewHolder.setVisible(R.id.pplay,false);
        }
        //查找ImageView 控件
        ImageView imageView = viewHolder.getView(R.id.img);
        //加载图片
        if(position==0){
            Glide.with(context)
                    .load(thumb)
                    .override(200, 200)
                    .crossFade()
                    .placeholder(R.mipmap.mmlogo)
                    .error(R.mipmap.mmlogo)
                    .into(imageView);
        }else{
            // For every position after 0, the bean's state field holds the image URL.
            Glide.with(context)
                    .load(infoBeanAPI.getState())
                    .override(200, 200)
                    .crossFade()
                    .placeholder(R.mipmap.mmlogo)
                    .error(R.mipmap.mmlogo)
                    .into(imageView);
        }

        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, product_show_picc.class);
                intent.putExtra("thumb",thumb);
                // The ArrayList cast selects putExtra's Serializable overload. For this to work,
                // the adapter's list must really be an ArrayList and its beans must be
                // serializable.
                intent.putExtra("mdata_bean", (ArrayList) getList());
                context.startActivity(intent);

                switch_frash_bean mswitch_frash_bean=new switch_frash_bean();
                mswitch_frash_bean.setId(oneProductDat.getId());
                mswitch_frash_bean.setName(oneProductDat.getName());
                mswitch_frash_bean.setRetailPrice(oneProductDat.getRetailPrice());
                // The event is posted sticky, so the screen just started can still receive it when
                // it registers with EventBus after this call.
                EventBus.getDefault().postSticky(mswitch_frash_bean);


            }
        });
    }
}
