/*
 * Binds a horizontal strip of hengban_bean tabs drawn as SharpTextView. Colours come from one of
 * two on/off palettes, chosen by big_cat_id. A tap selects only that tab and rebinds the list. It
 * then works out how far this tab's centre sits from the screen centre, stores that and the
 * position on the bean, and posts the bean on EventBus.
 */
package com.adapter;

import android.content.Context;
import android.view.View;

import com.rendador.hengban_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

import myview.SharpTextView;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;

public class test_hengban_listAdapter<T> extends BaseAdapter<T> {


    public test_hengban_listAdapter(Context context) {
        super(context, R.layout.test_hengban_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, final T item) {


        // The list must hold hengban_bean objects, since both this cast and the click loop rely on
        // it.
        final hengban_bean oneData = (hengban_bean) getData(position);


        helper.
                setText(R.id.title, oneData.getTitle());

        SharpTextView mmsharpText = helper.getView(R.id.title);


        // Category ids "10" and "11" use the _f3 colour set and every other id uses the default
        // set. A null big_cat_id throws here.
        if (oneData.getBig_cat_id().equals("10") || oneData.getBig_cat_id().equals("11")) {

            if (oneData.isState()) {
                mm_set_on_findId22(mmsharpText);
            } else {
                mm_set_off_findId22(mmsharpText);
            }

        } else {
            if (oneData.isState()) {
                mm_set_on_findId(mmsharpText);

            } else {
                mm_set_off_findId(mmsharpText);
            }
        }

        helper.
                setOnClickListener(R.id.click_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Clears every tab and then selects this one, so at most one tab is
                        // selected after the refresh.
                        for (hengban_bean hengban_bean : (List<hengban_bean>) (List) getList()) {

                            hengban_bean.setState(false);
                        }
                        oneData.setState(true);
                        notifyDataSetChanged();


                        //得到总长度
                        int b = myfunction.getScreenWidth(context);

                        //得到单位长度（左边距 + 当前控件宽度）
                        int d_leng = myfunction.dip2px(context, 10);//单位左边距10单位
                        // Assumes every tab to the left is as wide as this one, with a 10dp gap
                        // before each.
                        int totaldanleng = mmsharpText.getWidth() + d_leng;
                        int big_c = mmsharpText.getWidth() + myfunction.dip2px(context, 20);//当前控件宽度加20dp，再取一半
                        // Half of the width plus 20dp is taken as the distance from the tab's left
                        // edge to its centre.
                        int totalbigleng = big_c * 1 / 2;

                        int x = totaldanleng * (position);

                        int nowdata_leng = x + totalbigleng;

                        // Example: screen 1080px, 10dp = 30px, tab width 200px, position 2. The
                        // unit is 230, big_c is 260 and the half is 130. x = 460, the centre is
                        // 590, and mleng = 590 - 540 = 50, so the tab sits 50px right of the
                        // screen centre. A negative value means it is left of centre.
                        int mleng = nowdata_leng - (b / 2);
                        oneData.setItemleng(mleng);
                        oneData.setMmPosition(position);

                        EventBus.getDefault().post(oneData);
                    }
                });

    }


    /**
     * Selected look for the default palette: sets text, border and background colours in turn.
     */
    public void mm_set_on_findId(SharpTextView mm) {
        mm.setTextColor(context.getResources().getColor(R.color.text_color_on1));


        mm.getRenderProxy().setBorderColor
                (context.getResources().getColor(R.color.border_color_on1));
        mm.getRenderProxy().setBackgroundColor
                (context.getResources().getColor(R.color.bg_color_on1));

    }

    /**
     * Unselected look for the default palette.
     */
    public void mm_set_off_findId(SharpTextView mm) {


        mm.setTextColor
                (context.getResources().getColor(R.color.text_color_off1));


        mm.getRenderProxy().setBorderColor
                (context.getResources().getColor(R.color.border_color_off1));

        mm.getRenderProxy().setBackgroundColor
                (context.getResources().getColor(R.color.bg_color_off1));

    }

    /**
     * Selected look for categories "10" and "11", using the _f3 colours.
     */
    public void mm_set_on_findId22(SharpTextView mm) {
        mm.setTextColor
                (context.getResources()
                        .getColor(R.color.text_color_on1_f3));


        mm.getRenderProxy().setBorderColor
                (context.getResources()
                        .getColor(R.color.border_color_on1_f3));
        mm.getRenderProxy().setBackgroundColor
                (context.getResources()
                        .getColor(R.color.bg_color_on1_f3));

    }

    /**
     * Unselected look for categories "10" and "11", using the _f3 colours.
     */
    public void mm_set_off_findId22(SharpTextView mm) {
        mm.setTextColor
                (context.getResources().
                        getColor(R.color.text_color_off1_f3));


        mm.getRenderProxy().setBorderColor
                (context.getResources().getColor(R.color.border_color_off1_f3));
        mm.getRenderProxy().setBackgroundColor
                (context.getResources().getColor(R.color.bg_color_off1_f3));

    }
}
