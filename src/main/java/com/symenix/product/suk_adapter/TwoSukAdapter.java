/*
 * Binds SkuLableBean labels to rows and lets the user pick one. Each row's colours follow its
 * select flag, and a tap leaves only the tapped item selected. The adapter then refreshes and
 * reports the label and position through TwoSukClickListener.
 */
package com.symenix.product.suk_adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.base.MyBaseAdapter;
import com.rendador.SkuLableBean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class TwoSukAdapter extends MyBaseAdapter {

    public TwoSukClickListener listener;

    /**
     * The onClick handler calls the listener with no null check, so a non-null listener is needed
     * once rows can be tapped.
     */
    public TwoSukAdapter(Context context, TwoSukClickListener listener, int... ids) {
        super(context, R.layout.sku_market_item);
        this.listener=listener;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, Object item) {
        final List<SkuLableBean> list = getList();
        final SkuLableBean oneData = (SkuLableBean) getData(position);
        TextView tvskumarket = helper.getView(R.id.tvskumarket);
        // Concatenating with an empty string turns a null label into the visible text "null".
        tvskumarket.setText("" + oneData.getLableName());

        if (oneData.isSelect()) {
            tvskumarket.setBackgroundResource(R.drawable.shape_sku_select);
            tvskumarket.setTextColor(Color.parseColor("#EA3B3D"));
        } else {
            tvskumarket.setBackgroundResource(R.drawable.shape_sku_noselect);
            tvskumarket.setTextColor(Color.parseColor("#666666"));
        }

        tvskumarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After this loop exactly one item is selected. For example, tapping position 0 of
                // 3 selects item 0 and clears items 1 and 2.
                for (int i = 0; i < list.size(); i++) {
                    if (i==position){
                        list.get(position).setSelect(true);
                    }else {
                        list.get(i).setSelect(false);
                    }
                }
                // All rows are rebound, not only the tapped one, so the old highlight disappears
                // too.
                TwoSukAdapter.this.notifyDataSetChanged();

                // The callback runs after the list flags are updated, so the new selection is
                // already visible to it.
                listener.SukTwoText(oneData.getLableName(),position);
            }
        });
    }

    public interface TwoSukClickListener {
        void SukTwoText(String suktwoText,int position);
    }

}
