/*
 * Binds demo rows of zz_test_listview4_bean.DataBean laid out three per line. The constructor
 * works out one column width from the screen width. Each bind sets the image view to a square of
 * that width, shows the name and id, loads the image from a base address plus img, and makes a row
 * click pass the name to mmdialog.showSuccess.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.obtanix.data_bean.zz_test_listview4_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import rennevia.myConfig.myfunction;

public class zz_test_listview4_Adapter<T> extends com.adapter.BaseAdapter<T> {

    /**
     * Square side for each image in pixels. It is computed once at construction, from the screen
     * width at that time.
     */
    public int itemWidth;

    public zz_test_listview4_Adapter(Context context)
    {
        super(context, R.layout.activity_zz_test_listview4_item);
        // 每行三列, 四个 10dp 间距
        itemWidth = (myfunction.getScreenWidth(context)-myfunction.dip2px(context,10)*4)/3;
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper,final int position,final T item)
    {

        final zz_test_listview4_bean.DataBean oneData = (zz_test_listview4_bean.DataBean)getData(position);

        helper.setText(R.id.title,oneData.getName()).setText(R.id.info,oneData.getId());

        ImageView imageView = helper.getView(R.id.img);

        Glide.with(this.context).load(  "http://img.example/"+oneData.getImg() )
                .override(200, 200)     //设置下载图片大小
                .crossFade()
                .placeholder(R.mipmap.mmlogo) //设置占位图
                .error(R.mipmap.mmlogo) //加载失败显示的图片
                .into(imageView);

        // Using the same width and height makes the image square. The 200 by 200 download size is
        // then scaled into this box.
        LinearLayout.LayoutParams  img_set = new LinearLayout.LayoutParams( itemWidth,itemWidth*1);
        imageView.setLayoutParams(img_set);

        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mmdialog.showSuccess("整个item的点击："+oneData.getName());

            }
        });





    }





}
