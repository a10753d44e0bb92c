/*
 * Shows each SkuLableBean label from the base adapter's list as a tappable TextView, with a red
 * text and select background for the selected item and a grey text and unselected background for
 * the rest. A tap makes the tapped item the only selected one, redraws every row, and then passes
 * the label and position to the listener given at construction.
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

public class OneSukAdapter extends MyBaseAdapter {

    public OnSukClickListener listener;

    /**
     * The listener must be set before any tap, because onClick calls it without a null check.
     */
    public OneSukAdapter(Context context,OnSukClickListener listener, int... ids) {
        super(context, R.layout.sku_market_item);
        this.listener=listener;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, Object item) {
        final List<SkuLableBean> list = getList();
        final SkuLableBean oneData = (SkuLableBean) getData(position);
        TextView tvskumarket = helper.getView(R.id.tvskumarket);
        // Prefixing an empty string shows a null label as the text "null" instead of passing null
        // to setText.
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
                // This loop keeps a single selection: tapping position 2 of 4 selects item 2 and
                // clears items 0, 1 and 3.
                for (int i = 0; i < list.size(); i++) {
                    if (i==position){
                        list.get(position).setSelect(true);
                    }else {
                        list.get(i).setSelect(false);
                    }
                }
                // Every row is redrawn, so the item that was selected before also loses its
                // highlight.
                OneSukAdapter.this.notifyDataSetChanged();

                // The listener is called after the flags change, so it already sees the new
                // selection in the list.
                listener.SukOneText(oneData.getLableName(),position);
            }
        });
    }

    public interface OnSukClickListener {
        void SukOneText(String sukOneText,int position);
    }

}
