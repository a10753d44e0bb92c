/*
 * Binds each mctext002_bean.DataBean to a row, putting the name into title and the id into info. A
 * click anywhere on the row shows a success dialog containing the name.
 */
package com.renlavel.adapter;

import android.content.Context;
import android.view.View;

import com.adapter.BaseAdapter;
import com.renlavel.data_bean.mctext002_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class mctext002_Adapter<T> extends BaseAdapter<T> {
    public mctext002_Adapter(Context context) {
        super(context, R.layout.activity_mctext002_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int itemPosition, T item) {
        // The item is fetched with getData(itemPosition) and cast, so the list must hold DataBean
        // objects or a ClassCastException is thrown.
        final mctext002_bean.DataBean oneData = (mctext002_bean.DataBean) getData(itemPosition);
        helper.setText(R.id.title, oneData.getName())
                .setText(R.id.info, oneData.getId());
        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mmdialog.showSuccess("整个item的点击：" + oneData.getName());
            }
        });
    }
}
