/*
 * Lists CancleMessageBean entries as names with a check mark taken from isSelect. A tap only
 * reports the name and bind-time position to the listener. The adapter never changes isSelect
 * itself, so the listener must update the beans and refresh the list for the check mark to move.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import com.rendador.CancleMessageBean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class CancleUserAdapter<T> extends BaseAdapter {

    private OnCancleItemClickListener listener;//接口

    public CancleUserAdapter(Context context, OnCancleItemClickListener listener, int... layoutIds) {
        super(context, R.layout.item_cancle);
        this.listener = listener;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, final Object item) {
        super.HelperBindData(holder, position, (T) item);
        final CancleMessageBean oneData = (CancleMessageBean) getData(position);

        // Prefixing "" turns a null name into the text "null" instead of failing.
        holder.setText(R.id.name, "" + oneData.getName());
        CheckedTextView chechtv = holder.getView(R.id.chechtv);
        if (oneData.isSelect()) {
            chechtv.setChecked(true);
        } else {
            chechtv.setChecked(false);
        }
        holder.getView(R.id.item_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.CancleItemMessage(oneData.getName(), position);
            }
        });
    }

    public interface OnCancleItemClickListener {
        public void CancleItemMessage(String name, int position);
    }
}
