/*
 * Binds one row per bid record: user name, offer price with earnings on a deal, a shortened time
 * and a rounded avatar. The first row is marked apart from the rest.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.news.data_bean.jiajia_list_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class jiajia_listAdapter<T> extends BaseAdapter<T> {


    public jiajia_listAdapter(Context context) {
        super(context, R.layout.jiajia_simple_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T t) {
        final jiajia_list_bean.DataBean.ListBean oneData = (jiajia_list_bean.DataBean.ListBean) getData(position);

        String subtime="";

        try {
            // Drops the first five characters of the time string, so "abcdefgh" shows "fgh". A
            // null time, or one shorter than five characters, throws, is swallowed, and leaves the
            // time empty.
            subtime=oneData.getCreateTimeStr().substring(5, oneData.getCreateTimeStr().length());
        }
        catch (Exception e)
        {

        }
        viewHolder.setText(R.id.title, oneData.getUserName())
                .setText(R.id.info, "出价:¥"+oneData.getOfferPrice()+", "+"成交后赚取:¥"+oneData.getEarnMoney())
                .setText(R.id.time, subtime);
        // Position 0 shows linggcc001 and hides linggcc002, and every other row does the reverse;
        // both are set each time because rows are recycled.
        if(position==0)
        {
            viewHolder.setVisible(R.id.linggcc001,true);
            viewHolder.setVisible(R.id.linggcc002,false);
        }
        else
        {
            viewHolder.setVisible(R.id.linggcc001,false);
            viewHolder.setVisible(R.id.linggcc002,true);
        }
        ImageView img = viewHolder.getView(R.id.img);
        // A corner radius of 200 on a 200x200 image rounds it fully; the face mipmap covers
        // loading and failure.
        Glide.with(context).load( oneData.getUserHeadUrl()).override(200,200).bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 200, 0, RoundedCornersTransformation.CornerType.ALL)).crossFade().placeholder(R.mipmap.face).error(R.mipmap.face).into(img);


        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }
}
