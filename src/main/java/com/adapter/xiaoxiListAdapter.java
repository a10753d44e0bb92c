/*
 * Binds personal notice rows with title, description, the first part of the notice time and a 600
 * by 300 rounded picture, and opens the notice's URL in common_webview when a row is tapped.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.news.data_bean.home_xiaoxi_bean;
import com.obtanix.common_webview;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class xiaoxiListAdapter<T> extends BaseAdapter<T> {

    public xiaoxiListAdapter(Context context) {
        super(context, R.layout.xiaoxi_listview_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        // The cast requires every item to be a home_xiaoxi_bean.DataBean.ListBean.
        final home_xiaoxi_bean.DataBean.ListBean oneData= (home_xiaoxi_bean.DataBean.ListBean) getData(position);
        holder.setText(R.id.title,oneData.getCloudPersonalNoticeTitle())
                .setText(R.id.info,oneData.getCloudPersonalNoticeDescription());
        try {
            // Keeps the first ten characters of the time string; a null value or one shorter than
            // ten characters throws, and the row shows "--" instead.
            holder.setText(R.id.time,oneData.getCloudPersonalNoticeTime().substring(0,10));
        }catch (Exception e){
            holder.setText(R.id.time,"--");
        }

        ImageView img=holder.getView(R.id.img);
        Glide.with(context).load(oneData.getCloudPersonalNoticePicUrl()).override(600,300)
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 10,0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(img);

        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The web screen receives a fixed first title, the notice title as its second
                // title and the notice URL to load.
                Intent intent=new Intent(context,common_webview.class);
                intent.putExtra("ctitle","示例小店");
                intent.putExtra("ctitle2",oneData.getCloudPersonalNoticeTitle());
                intent.putExtra("h5_url",oneData.getCloudPersonalNoticeUrl());
                context.startActivity(intent);
            }
        });
    }
}
