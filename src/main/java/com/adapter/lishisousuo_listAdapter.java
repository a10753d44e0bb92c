/*
 * Lists stored LishiSousuo titles. Tapping one posts a bus_bean with code 102 and that title on
 * the default EventBus, so whichever subscribers are registered at that moment receive the title.
 */
package com.adapter;

import android.content.Context;
import android.view.View;

import com.app_greendao_bean.LishiSousuo;
import com.rendador.bus_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

import rennevia.myTools.print;

public class lishisousuo_listAdapter<T> extends BaseAdapter<T> {


    public lishisousuo_listAdapter(Context context) {
        super(context, R.layout.lishisousuo_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T t) {
        final LishiSousuo oneData = (LishiSousuo) getData(position);

        viewHolder.setText(R.id.title, oneData.getTitle())
                ;

        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                print.string("123___123");
                // Posting is the only effect of a tap; this adapter does nothing else with the
                // title.
                EventBus.getDefault().post(new bus_bean(102,oneData.getTitle()));
            }
        });

    }
}
