/*
 * Shows a fixed five-entry menu. Each item is a drawable resource id shown as the icon, paired by
 * position with a label from strings. A tap hands that label to the listener given at
 * construction, subject to the ScreenUtils.isFastClick() gate.
 */
package com.adapter;

import android.content.Context;
import android.view.View;

import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class CaidanAdapter extends BaseAdapter {

    private onCaidanClickListener listener;

    public CaidanAdapter(Context context, CaidanAdapter.onCaidanClickListener listener, int... layoutIds) {
        super(context, R.layout.layout_caidan);
        this.listener = listener;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, Object item) {
        super.HelperBindData(holder, position, item);
        final int oneData = (Integer) getData(position);
        holder.setImageResource(R.id.imgicon,oneData);
        // Positions beyond the five labels throw, so the data list must hold at most five ids, in
        // the same order as strings.
        holder.setText(R.id.tvstr,strings[position]);
        holder.getView(R.id.item_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!ScreenUtils.isFastClick()){
                    return;
                }
                listener.onCaidanItemClick(strings[position]);
            }
        });
    }
    private String[] strings = {"每日好货","心愿寻茶", "送礼专区","普洱专区","精选茶具"};
    //定义接口,在上面方法中调用
    public interface onCaidanClickListener {
        public void onCaidanItemClick(String name);
    }

}
