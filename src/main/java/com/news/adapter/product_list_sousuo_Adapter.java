/*
 * Binds product search results: each row shows the name, collection and resale counts, a formatted
 * price and a rounded thumbnail. On bind it also parses the product's gallery JSON into a list of
 * media entries. Tapping the row opens product_details with the product id. Tapping the image
 * opens product_show_picc with the thumbnail and that list, then posts a sticky switch_frash_bean
 * carrying the id, name and price.
 */
package com.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.tablayout_bean;
import com.news.product_details;
import com.news.product_show_picc;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.dorrolix.zhubao.data_bean.switch_frash_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import rennevia.myConfig.myfunction;

public class product_list_sousuo_Adapter<T> extends BaseAdapter<T> {

    public product_list_sousuo_Adapter(Context context) {
        super(context, R.layout.activity_product_list_sousuo_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, final int position, T itemData) {

        final product_list_bean.DataBean.ListBean oneData = (product_list_bean.DataBean.ListBean) getData(position);
        viewHolder
        .setText(R.id.title,oneData.getName())
        .setText(R.id.shoucang," 收藏 "+oneData.getCollectionCount())
        .setText(R.id.zhuanshou," 转售 "+oneData.getResaleCount())
        .setText(R.id.price,myfunction.handle_money_wan(oneData.getRetailPrice()));

        //加载图片
        ImageView imageView=viewHolder.getView(R.id.img);
        // Loads a 300x300 image, centre-cropped with 10-pixel rounded corners, showing mmlogo
        // while loading and when loading fails.
        Glide.with(context)
                .load(oneData.getPicUrl())//原始图片地址
                .override(300,300)//设定图片大小
                .bitmapTransform(new CenterCrop(context),new RoundedCornersTransformation(context,10,0, RoundedCornersTransformation.CornerType.ALL))//图片圆角
                .crossFade()//设置淡入淡出效果
                .placeholder(R.mipmap.mmlogo).error(R.mipmap.mmlogo)//占位图
                .into(imageView);

        final String thumb = oneData.getPicUrl();
        // Built on every bind and captured by the image click handler, so a tap passes the gallery
        // as it was parsed at bind time.
        final ArrayList<tablayout_bean> catNavListData = new ArrayList<>();
        try {
            JSONArray gallery = new JSONArray(oneData.getGallery());
            // The first gallery entry is tagged "video" and each later entry "image". For example,
            // a three-element array gives video, image, image at indexes 0, 1 and 2.
            for (int i = 0; i <= gallery.length()-1; i++) {
                String mmurl=gallery.getString(i);
                if (i==0){
                    //默认是视频状态，只能有一个视频
                    catNavListData.add(new tablayout_bean(i, mmurl,"video"));
                }else {
                    //默认是图片状态
                    catNavListData.add(new tablayout_bean(i, mmurl,"image"));
                }
            }
        } catch (Exception e) {
        }

        //这里回调的是item本身的点击，如果里面还有子控件，子控件需要单独处理
        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, product_details.class);
                intent.putExtra("gid", oneData.getId());
                context.startActivity(intent);
            }
        }).setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, product_show_picc.class);
                intent.putExtra("thumb", thumb);
                intent.putExtra("mdata_bean",catNavListData);
                context.startActivity(intent);
                // Posted after startActivity. EventBus keeps the latest sticky event of this type
                // and delivers it to subscribers that register later.
                switch_frash_bean switch_frash_bean=new switch_frash_bean();
                switch_frash_bean.setId(oneData.getId());
                switch_frash_bean.setName(oneData.getName());
                switch_frash_bean.setRetailPrice(oneData.getRetailPrice());
                EventBus.getDefault().postSticky(switch_frash_bean);
            }
        });

    }
}
