/*
 * Binds test_listview_daojishicc_bean rows. The title is written as text, and the countdown value
 * is written with a "__" suffix. A CustomDigitalClock in the row gets the bean's end time and a
 * listener that only prints the item id when the clock reports the end or five minutes left.
 * Tapping the row calls mmdialog.showSuccess with the id.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.view.View;

import com.adapter.BaseAdapter;
import com.obtanix.data_bean.test_listview_daojishicc_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import rennevia.myTools.print;
import rennevia.my_view.CustomDigitalClock;

public class test_listview_daojishicc_Adapter<T> extends BaseAdapter<T> {



    public test_listview_daojishicc_Adapter(Context context) {
        super(context, R.layout.activity_test_listview_daojishicc_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T oneData_important) {
        final test_listview_daojishicc_bean oneData = (test_listview_daojishicc_bean) getData(position);
        holder.setText(R.id.title, oneData.getTitle())
                .setText(R.id.info, oneData.getDaojishi_time() + "__");


        // The end time and listener are set again on every bind, because a recycled row can still
        // hold the clock of an earlier item.
        CustomDigitalClock clock2 = holder.getView(R.id.remainTime2);
        //设置结束时间
        clock2.setEndTime(oneData.getP_end_time());
        //设置时间监听
        clock2.setClockListener(new CustomDigitalClock.ClockListener() {
            @Override
            public void timeEnd() {
                //结束
                print.string("id=" + oneData.getId() + "  end....");
            }

            @Override
            public void remainFiveMinutes() {
                //还剩5分钟
                print.string("id=" + oneData.getId() + "  remain five minutes....");
            }
        });


        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                mmdialog.showSuccess("整个item的点击：" + oneData.getId());

            }
        });


    }
}
