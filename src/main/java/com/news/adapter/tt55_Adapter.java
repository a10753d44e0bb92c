/*
 * Shows one title per row. A tap posts that row's tt55_bean on the default EventBus, so any
 * subscriber for that type receives the tapped item.
 */
package com.news.adapter;

import android.content.Context;
import android.view.View;

import com.adapter.BaseAdapter;
import com.news.data_bean.tt55_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

public class tt55_Adapter<T> extends BaseAdapter<T> {

    public tt55_Adapter(Context context) {
        super(context, R.layout.activity_tt55_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, final int position, T itemData) {
        final tt55_bean oneData = (tt55_bean) getData(position);
        viewHolder
        .setText(R.id.title,""+oneData.getTitle());
        //这里回调的是item本身的点击，如果里面还有子控件，子控件需要单独处理
        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean bound to this row is itself the event object, so subscribers get the
                // same instance the row displays.
                EventBus.getDefault().post(oneData);
            }
        });
    }
}
