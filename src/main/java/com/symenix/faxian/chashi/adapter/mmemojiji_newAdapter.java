/*
 * Extends mmemojiji_Adapter so that each emoji cell, after the parent binds it, passes its emoji
 * string to one page-level listener, wrapped in a bus_bean with code 1081.
 */
package com.symenix.faxian.chashi.adapter;

import android.content.Context;
import android.view.View;

import com.dorrolix.zhubao.R;
import com.obtanix.adapter.mmemojiji_Adapter;
import com.obtanix.data_bean.emoji_my_bean;
import com.rendador.bus_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * 表情面板：条目与 mmemojiji_Adapter 相同（assets 里的表情图），
 * 点击时不发 EventBus，而是把表情文字交给 SetemojeClicklistener 设置的页面。
 */
public class mmemojiji_newAdapter<T> extends mmemojiji_Adapter<T> {

    public interface OnemojeClicklistener {
        void SetEmoje(bus_bean dpb);
    }

    /**
     * Static, so one listener serves every instance, and the last caller of SetemojeClicklistener
     * receives all clicks.
     */
    private static OnemojeClicklistener clicklistener;

    public static void SetemojeClicklistener(OnemojeClicklistener listener) {
        clicklistener = listener;
    }

    public mmemojiji_newAdapter(Context context) {
        super(context);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        // The parent binds the cell first; the click handler on click_item is attached after that.
        super.HelperBindData(helper, position, item);
        final emoji_my_bean oneData = (emoji_my_bean) getData(position);
        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click with no listener registered is ignored.
                if (clicklistener != null) {
                    clicklistener.SetEmoje(new bus_bean(1081, oneData.getEmoji_string()));
                }
            }
        });
    }
}
