/*
 * Binds list entries that show a name and an id per row. Tapping a row passes a message naming the
 * item to mmdialog.showSuccess.
 */
package com.news.adapter;

import android.content.Context;
import android.view.View;

import com.adapter.BaseAdapter;
import com.news.data_bean.test_xiala_img_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class test_xiala_img_Adapter<T> extends BaseAdapter<T> {

    public test_xiala_img_Adapter(Context context) {
        super(context, R.layout.activity_test_xiala_img_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, final int position, T itemData) {
        // The cast requires every item to be a test_xiala_img_bean.DataBean.ListBean; any other
        // type throws ClassCastException at bind time.
        final test_xiala_img_bean.DataBean.ListBean oneData = (test_xiala_img_bean.DataBean.ListBean) getData(position);
        viewHolder
        .setText(R.id.title,oneData.getName())
        .setText(R.id.info,oneData.getId());
        //这里回调的是item本身的点击，如果里面还有子控件，子控件需要单独处理
        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mmdialog.showSuccess("整个item的点击：" + oneData.getName());
            }
        });
    }
}
