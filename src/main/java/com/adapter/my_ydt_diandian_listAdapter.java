/*
 * Draws a row of indicator dots, loading one local image for the item flagged as current and
 * another for the rest.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rendador.tablayout_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

//云店通底部滚动小圆点适配器
public class my_ydt_diandian_listAdapter<T> extends BaseAdapter<T> {

    public my_ydt_diandian_listAdapter(Context context) {
        super(context, R.layout.my_ydt_diandian_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, final int position, T itemData) {

        // The isOnme flag is read only when a row binds, so after changing which bean is current,
        // the adapter must be refreshed for the dots to update.
        final tablayout_bean oneData = (tablayout_bean) getData(position);

        ImageView icon =viewHolder.getView(R.id.img);

        //当前项与其他项显示不同的图标

        if(oneData.isOnme()){
            Glide.with(context)
                    .load(R.mipmap.ytd1)
                    .into(icon);
        }else {
            Glide.with(context)
                    .load(R.mipmap.ytd2)
                    .into(icon);

        }
    }

}
