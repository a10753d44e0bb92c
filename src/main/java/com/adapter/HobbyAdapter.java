/*
 * Shows a list of selectable hobby labels. stringList holds the loveid of every selected label and
 * is shared by all rows. On bind it is read to restore a recycled row's checked state and colour.
 * On a tap the label is toggled, its id is added or removed, and the whole list goes to the
 * listener.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.base.MyBaseAdapter;
import com.rendador.HobbyBean;
import com.view.CheckableTextView;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HobbyAdapter extends MyBaseAdapter {

    private OnSelectHobbyListener listener;

    /**
     * Ids of the selected hobbies, in the order they were picked.
     */
    private List<String> stringList;

    public HobbyAdapter(Context context, OnSelectHobbyListener listener, int... layout) {
        super(context, R.layout.hobby_item);
        this.listener = listener;
        stringList = new ArrayList<>();
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, Object o) {
        HobbyBean.DataBean dataBean = (HobbyBean.DataBean) getData(position);
        CheckableTextView tvmarket = viewHolder.getView(R.id.tvmarket);
        tvmarket.setText("" + dataBean.getLoveName());

        String loveid = dataBean.getLoveid();
        // The checked state comes from stringList rather than from the view, because a recycled
        // view may still show another row's state.
        boolean selected = stringList.contains(loveid);
        tvmarket.setChecked(selected);
        tvmarket.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#999999"));

        tvmarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //按钮选中效果处理
                if (tvmarket.isChecked()) {//已经选中，执行清除操作－变成未选中效果
                    tvmarket.setTextColor(Color.parseColor("#999999"));
                    for (int i = 0; i < stringList.size(); i++) {
                        if (loveid.equals(stringList.get(i))) {
                            stringList.remove(i);
                        }
                    }
                    tvmarket.setChecked(false);
                } else {
                    tvmarket.setTextColor(Color.parseColor("#FFFFFF"));
                    stringList.add(loveid);
                    tvmarket.setChecked(true);
                }
                // The listener receives the adapter's own list rather than a copy and must not be
                // null; later taps keep changing the list it holds.
                listener.HobbyItem(stringList);

            }
        });
    }

    public interface OnSelectHobbyListener {
        void HobbyItem(List<String> hobbystring);
    }
}
