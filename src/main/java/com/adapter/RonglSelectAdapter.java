/*
 * Binds capacity options in a list: each row shows a capacity string, styled green with white text
 * when its bean is marked selected and grey otherwise. Taps go to the listener passed to the
 * constructor. The adapter only ever clears a selection itself; choosing a new one is left to the
 * listener, which receives the capacity text and the row position.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.base.MyBaseAdapter;
import com.rendador.RongliangBean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 *
 * 商品属性---选择容量
 */


public class RonglSelectAdapter extends MyBaseAdapter {


   /**
    * Index 0 is the text colour for unselected rows, index 1 for selected ones.
    */
   private String[] Colors = {"#666666","#FFFFFF"};
    public RonglSelectAdapter(Context context, RonglSelectAdapter.OnRonglSelectListener event,int... resLayout) {
        // The resLayout arguments are ignored and the row layout is fixed.
        super(context, R.layout.layou_select_priceitem);
        listener = event;

    }

    public RonglSelectAdapter.OnRonglSelectListener listener;

    public interface OnRonglSelectListener {
        void RonglSelectClick(String pricss, int position);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, Object item) {
        final  RongliangBean oneData = (RongliangBean) getData(position);
        TextView tvcontent = helper.getView(R.id.tvtview);
        tvcontent.setText(oneData.getRongLiang());
        if (oneData.isSelect()){
            tvcontent.setTextColor(Color.parseColor(Colors[1]));
            tvcontent.setBackgroundResource(R.drawable.shape_round_tvgreen);
        }else {
            tvcontent.setTextColor(Color.parseColor(Colors[0]));
            tvcontent.setBackgroundResource(R.drawable.shape_round_tvhui);
        }
        helper.getView(R.id.click_item).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping a selected row clears its flag, redraws the whole list and reports an
                // empty capacity with 101 in place of a position. Tapping an unselected row leaves
                // its flag unchanged here.
                if (oneData.isSelect()){
                    oneData.setSelect(false);
                    notifyDataSetChanged();
                    listener.RonglSelectClick("",101);
                }else {
                    listener.RonglSelectClick(oneData.getRongLiang(), position);
                }

            }
        });
    }
}
