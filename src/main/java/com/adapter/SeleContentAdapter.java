/*
 * Binds a list of text options that each carry a check image. A selected bean shows its content in
 * green with the image visible, and an unselected one shows it in dark grey with the image gone.
 * Taps report only the row position to the listener given to the constructor, which decides any
 * selection changes.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.base.MyBaseAdapter;
import com.rendador.SelectMessageBean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class SeleContentAdapter extends MyBaseAdapter {

    public SeleContentAdapter(Context context, OnSelectIntemListener listener, int... resLayout) {
        // The resLayout arguments are ignored and the row layout is fixed.
        super(context, R.layout.layout_select_item);
        this.listener = listener;
    }
    private OnSelectIntemListener listener;

    public interface OnSelectIntemListener {
        void onClickItem(int position);
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, Object item) {
         final SelectMessageBean bean =(SelectMessageBean) getData(position);

         TextView content=helper.getView(R.id.tvcontent);
         if (bean.isSelect()){
             content.setTextColor(Color.parseColor("#00C37B"));
             helper.getView(R.id.img).setVisibility(View.VISIBLE);
         }else {
             // Row views are recycled, so the image has to be hidden explicitly for unselected
             // rows. Otherwise a check shown for an earlier selected item could stay visible.
             if (helper.getView(R.id.img).getVisibility()!=View.GONE){
                 helper.getView(R.id.img).setVisibility(View.GONE);
             }
             content.setTextColor(Color.parseColor("#333333"));
         }

        ((TextView)helper.getView(R.id.tvcontent)).setText(bean.getContent() + "");

        helper.getView(R.id.item_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickItem(position);
            }
        });

    }


}
