/*
 * Fills a level list row with two requirement values and an icon from each fensi_dengji_bean list
 * item. Items are cast to that bean type whatever T is, so the list must hold only those beans.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.rendador.fensi_dengji_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class fensidengji_Adapter<T> extends BaseAdapter<T> {
    public fensidengji_Adapter(Context mcontext) {
        super(mcontext, R.layout.activity_fensidengji_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T item) {
        fensi_dengji_bean.DataBean.ListBean infoBeanAPI= (fensi_dengji_bean.DataBean.ListBean) getData(position);
        // ne_1 gets the sign requirement and ne_2 the total requirement of the same item.
        viewHolder.setText(R.id.ne_1,infoBeanAPI.getNeedSignIron())
                .setText(R.id.ne_2, infoBeanAPI.getNeedAllIron());
        //查找ImageView 控件
        ImageView imageView = viewHolder.getView(R.id.img);
        //加载图片
        Glide.with(context)
                .load(infoBeanAPI.getFansIcon())
                .into(imageView);

        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
