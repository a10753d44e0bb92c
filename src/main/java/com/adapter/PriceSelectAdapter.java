/*
 * Shows five fixed price ranges as toggle chips and reports taps through OnPriceSelectListener.
 * Labels come from the row position, not the bean, while the selected look comes from the bean's
 * isSelect flag.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.base.MyBaseAdapter;
import com.rendador.SelectPriceBean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class PriceSelectAdapter extends MyBaseAdapter {

    public OnPriceSelectListener  listener;
    /**
     * Index 0 is the text color for unselected chips, and index 1 is for the selected one.
     */
    private String[] Colors={"#666666","#FFFFFF"};

    public PriceSelectAdapter(Context context1,OnPriceSelectListener onPriceSelectListener,int... layout) {
        super(context1, R.layout.layou_select_priceitem);
        this.listener=onPriceSelectListener;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHelper, final int position, Object item) {
        final SelectPriceBean  onedata= (SelectPriceBean) getData(position);
        TextView  textView= viewHelper.getView(R.id.tvtview);
        // Positions 0 to 4 get the range labels, and a row beyond 4 keeps the layout's text.
        if(position==0){
            textView.setText("500以下");
        }else if(position==1){
            textView.setText("500-1000");
        }else if(position==2){
            textView.setText("1000-5000");
        }else if(position==3){
            textView.setText("5000-1万");
        }else if(position==4){
            textView.setText("1万以上");
        }
        //是选中还是没有选中的状态
        if(onedata.isSelect()){//选中
            textView.setTextColor(Color.parseColor(Colors[1]));
            textView.setBackgroundResource(R.drawable.shape_round_tvgreen);
        }else{//没有选中
            textView.setTextColor(Color.parseColor(Colors[0]));
            textView.setBackgroundResource(R.drawable.shape_round_tvhui);
        }

        viewHelper.getView(R.id.click_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a selected chip clears it here, refreshes every row and reports an empty
                // value with the code 101 for cancel. Tapping an unselected chip changes nothing
                // locally: the listener gets the bean's range value and position, and it must mark
                // the bean selected and refresh.
                if(onedata.isSelect()){
                    onedata.setSelect(false);
                    PriceSelectAdapter.this.notifyDataSetChanged();
                    listener.PriceSelectClick("",101);//取消
                }else{
                    listener.PriceSelectClick(onedata.getStartandendValue(),position);
                }
            }
        });
    }

    public interface OnPriceSelectListener{
        void PriceSelectClick(String value,int position);
    }
}
