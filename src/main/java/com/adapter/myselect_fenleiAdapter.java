/*
 * Lists category titles for selection. A tap publishes the chosen category on the default EventBus
 * and closes the hosting screen.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.rendador.bus5_beanc;
import com.rendador.hengban_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

public class myselect_fenleiAdapter<T> extends BaseAdapter<T> {

    public myselect_fenleiAdapter(Context context) {
        super(context, R.layout.select_fenlei_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, final int position, T itemData) {

        final hengban_bean oneData = (hengban_bean) getData(position);

        viewHolder.setText(R.id.title, oneData.getTitle());  //类别

        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                                // The event carries the row position, info, big_cat_id and title.
                                // It is posted before finish so a subscriber elsewhere receives
                                // the choice. The cast requires the adapter's context to be an
                                // Activity, or the tap throws ClassCastException.
                                EventBus.getDefault().post(new bus5_beanc(position,
                                        oneData.getInfo(),oneData.getBig_cat_id(),oneData.getTitle()));
                ((Activity)context).finish();
            }
        });

    }
}
