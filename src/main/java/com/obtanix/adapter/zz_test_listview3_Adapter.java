/*
 * Binds zz_test_listview_bean-style demo rows of zz_test_listview3_bean.DataBean. Each row shows
 * the name and id as text and an image whose URL is a fixed base address followed by the entry's
 * img value. A click on the whole row passes a message containing the name to
 * mmdialog.showSuccess.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obtanix.data_bean.zz_test_listview3_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class zz_test_listview3_Adapter<T> extends com.adapter.BaseAdapter<T> {


    public zz_test_listview3_Adapter(Context context)
    {
        super(context, R.layout.activity_zz_test_listview3_item);

    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper,final int position,final T item)
    {

        final zz_test_listview3_bean.DataBean oneData = (zz_test_listview3_bean.DataBean)getData(position);

        // setText returns the holder, which lets both calls chain. getId() fills the info view.
        helper.setText(R.id.title,oneData.getName()).setText(R.id.info,oneData.getId());

        ImageView imageView = helper.getView(R.id.img);

        // The URL is built by plain string concatenation, so a null img puts the text null at the
        // end of the address.
        Glide.with(this.context).load(  "http://img.example/"+oneData.getImg() )
                .override(200, 200)     //设置下载图片大小
                .crossFade()
                .placeholder(R.mipmap.mmlogo) //设置占位图
                .error(R.mipmap.mmlogo) //加载失败显示的图片
                .into(imageView);

        // The listener captures the final oneData, so the message names the entry bound at this
        // time.
        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mmdialog.showSuccess("整个item的点击："+oneData.getName());

            }
        });





    }





}
