/*
 * Shows a list of common_bean items, using the message as the title text and also as the path of a
 * remote image. Tapping a row passes that message to mmdialog.showSuccess.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rendador.common_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class my_simple_listAdapter<T> extends BaseAdapter<T> {

    public my_simple_listAdapter(Context context) {
        super(context, R.layout.simple_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, final int position, T itemData) {

        final common_bean oneData = (common_bean) getData(position);

        // error_code is appended to an empty string so setText gets it as text; for example, 0 is
        // shown as "0".
        viewHolder.setText(R.id.title, oneData.getMessage())  //标题
                .setText(R.id.info, oneData.getError_code() + "");

        ImageView img = viewHolder.getView(R.id.img);

        Glide.with(context)
                .load("http://203.0.113.10:8080/" + oneData.getMessage())
                .override(200, 200)
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(img);

        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mmdialog.showSuccess(oneData.getMessage());
            }
        });
    }
}
