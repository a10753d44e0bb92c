/*
 * Binds touming_list_bean rows showing just a title, and posts the tapped bean on EventBus for
 * subscribers to handle.
 */
package com.adapter;

import android.content.Context;
import android.view.View;

import com.news.data_bean.touming_list_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

public class toumingceng_listAdapter<T> extends BaseAdapter<T> {


    public toumingceng_listAdapter(Context context) {
        super(context, R.layout.toumingceng_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, final T item) {


        // Rows are cast from getData, so the list must hold touming_list_bean objects.
        final touming_list_bean oneData = (touming_list_bean) getData(position);


        helper.
                setText(R.id.title, oneData.getTitle() + "");


        helper.
                setOnClickListener(R.id.click_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter changes no state itself; selection handling is left entirely
                        // to subscribers of touming_list_bean events.
                        EventBus.getDefault().post(oneData);
                    }
                });

    }
}
