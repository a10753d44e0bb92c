/*
 * Shows years as selectable chips: each SelectYearBean row displays its year followed by "年", in
 * white on the green shape when selected and in grey on the grey shape otherwise. Tapping a
 * selected chip clears its flag here, refreshes the list and reports an empty year. Tapping an
 * unselected chip only reports its year and position, so the listener has to change the selection
 * state and refresh.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.base.MyBaseAdapter;
import com.rendador.SelectYearBean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class YearSelectAdapter extends MyBaseAdapter {

    /**
     * Index 0 is the unselected text color and index 1 the selected one.
     */
    private String[] Colors = new String[]{"#666666", "#FFFFFF", };

    public OnYearSelectListener listener;




    /**
     * The layout is always layou_select_priceitem, whatever is passed in layoutId.
     */
    public YearSelectAdapter(Context context, YearSelectAdapter.OnYearSelectListener listener, int... layoutId) {
        super(context, R.layout.layou_select_priceitem);
        this.listener = listener;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, Object item) {
        final SelectYearBean yearBean = (SelectYearBean) getData(position);

        TextView textView = holder.getView(R.id.tvtview);
        textView.setText(yearBean.getYear()+"年");


        if (yearBean.isSelect()) {
            //选中的状态
            textView.setTextColor(Color.parseColor(Colors[1]));
            textView.setBackgroundResource(R.drawable.shape_round_tvgreen);
        } else {
            //未选中的状态
            textView.setTextColor(Color.parseColor(Colors[0]));
            textView.setBackgroundResource(R.drawable.shape_round_tvhui);
        }
        holder.getView(R.id.click_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only deselection changes the bean inside the adapter; selecting a chip is left
                // to the listener.
                if (yearBean.isSelect()){
                    //选中的状态  得取消
                    yearBean.setSelect(false);
                    notifyDataSetChanged();

                    // On deselection the listener receives an empty year and 101 in place of a row
                    // position.
                    listener.YearSelectClick("", 101);

                }else{
                    //没有选中   得切换
                    listener.YearSelectClick( yearBean.getYear(),position);

                }

            }
        });
    }


    public interface OnYearSelectListener{
        void YearSelectClick(String str,int postion);



    }
}
