/*
 * Lists invite rule texts, showing each rule's description in the row's title view.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.view.View;

import com.adapter.BaseAdapter;
import com.obtanix.data_bean.haoyou_guize_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class haoyouguize_Adapter<T> extends BaseAdapter<T> {
    public haoyouguize_Adapter(Context mcontext) {
        super(mcontext, R.layout.activity_haoyouguize_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T item) {

        // The cast ignores T, so the list must contain only DataBean entries.
        haoyou_guize_bean.DataBean infoBeanAPI= (haoyou_guize_bean.DataBean) getData(position);
        viewHolder.setText(R.id.title,infoBeanAPI.getCloudPersonalInviteRuleDesc());
        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
