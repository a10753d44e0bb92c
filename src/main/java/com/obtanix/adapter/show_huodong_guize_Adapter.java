/*
 * Binds each row to a show_huodong_guize_bean and shows its title. Tapping the row posts that same
 * bean object on the default EventBus, so any subscriber registered for the bean type receives the
 * tapped item.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.view.View;

import com.adapter.BaseAdapter;
import com.obtanix.data_bean.show_huodong_guize_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

public class show_huodong_guize_Adapter<T> extends BaseAdapter<T> {



    public show_huodong_guize_Adapter(Context context) {
        super(context, R.layout.activity_show_huodong_guize_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T oneData_important) {
        // The item is read again with getData(position) and cast, rather than taken from the
        // passed argument, so any other element type throws ClassCastException here.
        final show_huodong_guize_bean oneData = (show_huodong_guize_bean) getData(position);

        //拼接标题数据
        holder.setText(R.id.title, oneData.getTitle() + "");


        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventBus.getDefault().post(oneData);


            }
        });


    }
}
