/*
 * Binds test_listview_daojishicc_bean items to rows showing the title and the id. The row has a
 * click listener with an empty body, so tapping a row does nothing.
 */
package com.renlavel.adapter;

import android.content.Context;
import android.view.View;

import com.adapter.BaseAdapter;
import com.obtanix.data_bean.test_listview_daojishicc_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class ttlist_Adapter<T> extends BaseAdapter<T> {
    public ttlist_Adapter(Context context) {
        super(context, R.layout.activity_ttlist_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int itemPosition, T item) {
        // The item is fetched with getData(itemPosition) and cast, so the list must hold this bean
        // type.
        final test_listview_daojishicc_bean oneData = (test_listview_daojishicc_bean) getData(itemPosition);
        helper.setText(R.id.title, oneData.getTitle()).setText(R.id.info, oneData.getId());
        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
