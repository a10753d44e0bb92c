/*
 * Lists VIP types by name for the user to pick from. Tapping one posts that type's bean on the
 * default EventBus and then finishes the hosting screen, returning the choice to whoever
 * subscribes.
 */
package com.obtanix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.adapter.BaseAdapter;
import com.rendador.vip_type_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

public class select_vip_type_Adapter<T> extends BaseAdapter<T> {


    public select_vip_type_Adapter(Context context) {
        super(context, R.layout.activity_select_vip_type_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {

        final vip_type_bean.DataBean oneData = (vip_type_bean.DataBean) getData(position);

        // Prefixing "" turns a null type name into the text "null" instead of passing null.
        helper.setText(R.id.title, "" + oneData.getMemberBenefitsTypeName());

        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The bean is posted before finish, and the context must be an Activity or the
                // cast throws ClassCastException.
                EventBus.getDefault().post(oneData);
                ((Activity) context).finish();
            }
        });
    }
}
