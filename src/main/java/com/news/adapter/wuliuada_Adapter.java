/*
 * Shows one logistics tracking step per row: the row's timestamp is converted by DateUtils into an
 * "HH:mm" time and a "yyyy-MM-dd" date, and the row's status goes into the title.
 */
package com.news.adapter;

import android.content.Context;
import android.widget.TextView;

import com.adapter.BaseAdapter;
import com.news.data_bean.wuliu_data_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import rennevia.myTools.DateUtils;

//物流详情
public class wuliuada_Adapter<T> extends BaseAdapter<T> {

    public wuliuada_Adapter(Context context) {
        super(context, R.layout.activity_wuliuada_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        // The row is read through getData(position) and cast, so every item in the list must be a
        // wuliu_data_bean.ListBean or binding throws ClassCastException.
        wuliu_data_bean.ListBean dData = (wuliu_data_bean.ListBean) getData(position);
        TextView time1 = helper.getView(R.id.time1);
        TextView time2 = helper.getView(R.id.time2);
        String s;
        String  s1 ;
        String s2 ;
        try {
            // Both formatted strings derive from this one converted value. Any exception stops
            // binding at that point, and views set before it keep their text.
            s = DateUtils.switch_timestamp(dData.getTime());
            s1 = DateUtils.stamp_to_time1(s, "HH:mm");
            s2 = DateUtils.stamp_to_time1(s, "yyyy-MM-dd HH:mm:ss");
            time1.setText(s1);
            // The date is the part of the full timestamp before the first space, so "2020-01-05
            // 14:30:00" gives "2020-01-05".
            String[] s2split = s2.split(" ");
            if (s2split.length == 0) {
                time2.setText(s2);
            } else {
                time2.setText(s2split[0]);
            }
            helper.setText(R.id.title, dData.getStatus());
        } catch (Exception e) {

        }
    }
}
