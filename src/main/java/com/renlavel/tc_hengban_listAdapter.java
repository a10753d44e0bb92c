/*
 * Binds each row of a selectable list to a hengban_bean: the title is styled as on or off from the
 * bean's state flag, and a badge view is shown only on the selected row. Tapping a row makes it
 * the only selected bean, redraws every row, stores a scroll offset and the row's position on that
 * bean, and posts the bean on the default EventBus.
 */
package com.renlavel;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.adapter.BaseAdapter;
import com.rendador.hengban_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

import myview.SharpTextView;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;

public class tc_hengban_listAdapter <T> extends BaseAdapter<T> {

    public tc_hengban_listAdapter(Context context) {
        super(context, R.layout.tc_hengban_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, T item) {
        // The adapter's T is ignored here: every item is cast to hengban_bean, so the list must
        // hold only that type or binding throws ClassCastException.
        final hengban_bean oneData = (hengban_bean) getData(position);
        helper.setText(R.id.title,oneData.getTitle());

        final SharpTextView mmsharpText =  helper.getView(R.id.title);
        TextView selectedBadge =  helper.getView(R.id.ccmmminta);
        if(oneData.isState()){
            //选择状态
            mm_set_on_findId(mmsharpText);
            selectedBadge.setVisibility(View.VISIBLE);

        }else {
            //未选择状态
            mm_set_off_findId(mmsharpText);
            // INVISIBLE rather than GONE keeps the badge's space in the layout, so the row's
            // layout does not shift when selection moves.
            selectedBadge.setVisibility(View.INVISIBLE);
        }

        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing every bean's flag before setting the tapped one leaves exactly one
                // selected item, and notifyDataSetChanged then rebinds all rows so the old
                // selection loses its styling.
                for(hengban_bean homehost_data: (List<hengban_bean>)getList()){
                    homehost_data.setState(false);
                }
                oneData.setState(true);
            notifyDataSetChanged();

                int centerWidthScreen=myfunction.getScreenWidth(context)/2 ;
                // The offset treats every row as having the tapped title's width plus a 10dp gap,
                // then subtracts half the screen. For example, position 3, width 100px, dip2px
                // giving 30 for 10 and 60 for 20, and a 1080px screen: 3*130 + 160/2 - 540 = -70.
                int itemleng =position*(mmsharpText.getWidth()+ myfunction.dip2px(context,10))+(mmsharpText.getWidth()+ myfunction.dip2px(context,10+10))*1/2-centerWidthScreen;
                oneData.setItemleng(itemleng);

                oneData.setMmPosition(position);
                EventBus.getDefault().post(oneData);
            }
        });

    }
    //未选择状态
    public void mm_set_off_findId(SharpTextView mSharpTextView) {
        mSharpTextView.setTextColor(context.getResources().getColor(R.color.text_color_off1_m));
        mSharpTextView.getRenderProxy().setBorderColor(context.getResources().getColor(R.color.border_color_off1_m));
        mSharpTextView.getRenderProxy().setBackgroundColor(context.getResources().getColor(R.color.bg_color_off1_m));
    }
    //选择状态
    public void mm_set_on_findId(SharpTextView mSharpTextView) {
        mSharpTextView.setTextColor(context.getResources().getColor(R.color.text_color_on1_m));
        mSharpTextView.getRenderProxy().setBorderColor(context.getResources().getColor(R.color.border_color_on1_m));
        mSharpTextView.getRenderProxy().setBackgroundColor(context.getResources().getColor(R.color.bg_color_on1_m));
    }
}
