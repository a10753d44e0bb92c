/*
 * Renders the left category column from OptionsBean items. The selected entry is white with larger
 * black text and a visible indicator view; others are grey with smaller dark-grey text and the
 * indicator hidden. Taps report the position and the option's value to the listener. The adapter
 * never changes isSelect, so the listener must update selection and refresh.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.MyBaseAdapter;
import com.rendador.HomeXunBaoClassLeftListBean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class FenleiLeftAdapter extends MyBaseAdapter {

    private OnLeftItemClickListner listner ;

    public FenleiLeftAdapter(Context context, OnLeftItemClickListner listner, int... layoutIds) {
        super(context, R.layout.feile_left_item);
        this.listner = listner;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, Object item) {
        final HomeXunBaoClassLeftListBean.DataBean.OptionsBean oneData = (HomeXunBaoClassLeftListBean.DataBean.OptionsBean) getData(position);
        // A null item returns before any view is touched, so a recycled row keeps whatever it last
        // showed.
        if (oneData==null){
            return;
        }
        LinearLayout liner_view=holder.getView(R.id.liner_view);
        View view=holder.getView(R.id.view);
        TextView tv_title=holder.getView(R.id.tv_title);
        // Both branches set background, text colour, size and indicator visibility, so no style
        // from a recycled row's previous item is left over.
        if(oneData.isSelect()==true){
            liner_view.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_title.setTextColor(Color.parseColor("#000000"));
            // getDimensionPixelSize already returns pixels, so the PX unit keeps the size from
            // being scaled a second time.
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.sp_18));
            view.setVisibility(View.VISIBLE);
        }else {
            liner_view.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tv_title.setTextColor(Color.parseColor("#333333"));
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(com.chad.library.R.dimen.sp_14));
            view.setVisibility(View.GONE);
        }
        tv_title.setText(oneData.getLabel()+"");

        liner_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.ItemClick(position,oneData.getValue());
            }
        });

    }

    public interface OnLeftItemClickListner {
        public void ItemClick(int position,int value);
    }
}
