/*
 * Binds one live room into a search-result layout through BaseAdapter's HelperBindData hook. It
 * shows the room name as the title, a cover image and a struck-through original-price view.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class HomeXunBaoSearchResult2_zhiBoRvAdapter<T> extends BaseAdapter<T> {

    public HomeXunBaoSearchResult2_zhiBoRvAdapter(Context context) {
        super(context, R.layout.home_xunbao_searchresult_zhibo_list2_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T item) {
        // Items must be zhibo_list_bean list entries, because getData(position) is cast to that
        // type.
        final zhibo_list_bean.DataBean.ListBean oneData = (zhibo_list_bean.DataBean.ListBean) getData(position);

        String price;

        // For rooms, the price field always shows the literal 0.
        price         = "0";

        viewHolder
                .setText(R.id.title, oneData.getRoomName())
                .setText(R.id.price, price);

        ImageView bg = viewHolder.getView(R.id.bg);

        // Glide resizes the cover to 200 by 200 pixels.
        Glide.with(context).load(oneData.getRoomCoverUrl()).override(200, 200).into(bg);

        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        TextView tvPriceBeforeDiscount = viewHolder.getView(R.id.tv_originalPrice);
        // The original-price view is drawn struck through, matching the product layout.
        tvPriceBeforeDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

}
