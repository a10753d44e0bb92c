/*
 * Binds one product into a search-result layout through BaseAdapter's HelperBindData hook. It
 * shows the title, the current price, the original price with a ¥ prefix drawn struck through, and
 * a cover image. A tap opens product_details for that product.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.news.product_details;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class HomeXunBaoSearchResult2RvAdapter<T> extends BaseAdapter<T>{

    public HomeXunBaoSearchResult2RvAdapter(Context context) {
        super(context, R.layout.home_xunbao_searchresult_list2_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T item) {
        // Items must be product_list_bean list entries, because getData(position) is cast to that
        // type.
        final product_list_bean.DataBean.ListBean oneData = (product_list_bean.DataBean.ListBean) getData(position);

        String originalPrice;
        String price;

        price = oneData.getRetailPrice();
        originalPrice = oneData.getCounterPrice();

        // Null prices show as blank, so the original price field then reads just ¥.
        if (price == null) {
            price = "";
        }
        if (originalPrice == null) {
            originalPrice = "";
        }

        viewHolder
                .setText(R.id.title, oneData.getName())
                .setText(R.id.tv_originalPrice, "¥" + originalPrice)
                .setText(R.id.price, price);

        ImageView bg = viewHolder.getView(R.id.bg);

        // Glide loads the picture resized to 200 by 200 pixels.
        Glide.with(context).load(oneData.getPicUrl()).override(200, 200).into(bg);

        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, product_details.class);
                // The product's id is passed as the gid extra.
                intent.putExtra("gid", oneData.getId());
                context.startActivity(intent);
            }
        });
        TextView tvPriceBeforeDiscount = viewHolder.getView(R.id.tv_originalPrice);
        // Sets the paint's flags to strike-through so the original price is drawn crossed out.
        tvPriceBeforeDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

}
