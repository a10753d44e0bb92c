/*
 * Binds test_my_chat_liaotian_bean rows. The title is prefixed by the position and "@", so
 * position 3 with title "hi" shows "3@hi", and the info text is shown as is. Tapping the row calls
 * mmdialog.showSuccess with the title.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.view.View;

import com.adapter.BaseAdapter;
import com.obtanix.data_bean.test_my_chat_liaotian_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class test_my_chat_liaotian_Adapter<T> extends BaseAdapter<T> {



    public test_my_chat_liaotian_Adapter(Context context) {
        super(context, R.layout.activity_test_my_chat_liaotian_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T oneData_important) {
        // The cast requires every element of the list to be this bean type.
        final test_my_chat_liaotian_bean oneData = (test_my_chat_liaotian_bean) getData(position);
        holder.setText(R.id.title, position + "@" + oneData.getTitle())
                .setText(R.id.info, oneData.getInfo());


        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mmdialog.showSuccess("整个item的点击：" + oneData.getTitle());

            }
        });


    }
}
