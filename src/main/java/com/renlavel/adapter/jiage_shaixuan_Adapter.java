/*
 * Lists price ranges as tappable rows. A tap posts the chosen range on the default EventBus as a
 * bus_bean with code 5102 and the text "min,max", then finishes the hosting activity. The context
 * passed in must therefore be an Activity for the cast in the click handler to succeed.
 */
package com.renlavel.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.adapter.BaseAdapter;
import com.rendador.bus_bean;
import com.renlavel.data_bean.jiage_qujian_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

public class jiage_shaixuan_Adapter<T> extends BaseAdapter<T> {
    public jiage_shaixuan_Adapter(Context context) {
        super(context, R.layout.activity_jiage_shaixuan_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int itemPosition, T item) {
        final jiage_qujian_bean oneData = (jiage_qujian_bean) getData(itemPosition);
        // A minimum of exactly 10000 marks the open-ended top range and is shown as "10000+" with
        // no max. Any other row shows "min~max", for example "500~1000". The tap still sends both
        // numbers either way.
        if (oneData.getMin() == 10000) {
            helper.setText(R.id.title, oneData.getMin() + "+");
        } else {
            helper.setText(R.id.title, oneData.getMin() + "~" + oneData.getMax());
        }
        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new bus_bean(5102, oneData.getMin() + "," + oneData.getMax()));
                ((Activity) context).finish();
            }
        });
    }
}
