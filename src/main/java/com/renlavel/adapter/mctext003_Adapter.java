/*
 * Binds mctext003_bean.DataBean items into grid cells that show the name, the id and a square
 * image. A click on the cell shows a success dialog with the name. Every cell loads the same fixed
 * image URL through Glide, with the logo as both the placeholder and the error image.
 */
package com.renlavel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.renlavel.data_bean.mctext003_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import rennevia.myConfig.myfunction;

public class mctext003_Adapter<T> extends BaseAdapter<T> {
    /**
     * This is the side length of one square cell, computed once in the constructor and reused for
     * every bound item.
     */
    public int itemWidth;

    public mctext003_Adapter(Context context) {
        super(context, R.layout.activity_mctext003_item);
        // The width of one of three columns after four 10dp gaps, two at the edges and two between
        // columns. On a 1080px screen at density 3, this gives (1080 - 30*4) / 3 = 320px.
        itemWidth = (myfunction.getScreenWidth(context) - (myfunction.dip2px(context, 10) * 4)) / 3;

    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int itemPosition, T item) {
        final mctext003_bean.DataBean oneData = (mctext003_bean.DataBean) getData(itemPosition);
        helper.setText(R.id.title, oneData.getName())
                .setText(R.id.info, oneData.getId());
        ImageView itemImage;
        itemImage = helper.getView(R.id.img);
        // override(200, 200) asks Glide to decode at 200x200, while the view itself is sized to
        // itemWidth below.
        Glide.with(context).load("http://images.example/upload/detail/20190512/20190512100948487.jpg")
                .override(200, 200).
                crossFade().
                placeholder(R.mipmap.mmlogo).
                error(R.mipmap.mmlogo).into(itemImage);
        //适用于网格显示的图片设置：每行3个，宽高相等
        itemImage.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, 1 * itemWidth));
        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mmdialog.showSuccess("整个item的点击：" + oneData.getName());
            }
        });
    }
}
