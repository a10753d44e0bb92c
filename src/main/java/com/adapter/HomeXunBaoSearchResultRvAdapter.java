/*
 * Binds one product into a search-result card through BaseAdapter's HelperBindData hook. It shows
 * the product name, the collection count and a rounded cover image. A tap on the card opens
 * product_details for that product.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.news.product_details;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeXunBaoSearchResultRvAdapter<T> extends BaseAdapter<T> {
    public HomeXunBaoSearchResultRvAdapter(Context context) {
        super(context, R.layout.home_xunbao_searchresult_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T item) {
        // getData(position) is cast to a product_list_bean list entry, so only entries of that
        // type may be added.
        final product_list_bean.DataBean.ListBean oneData = (product_list_bean.DataBean.ListBean) getData(position);
        viewHolder
                .setText(R.id.title, oneData.getName())
                .setText(R.id.shoucang, oneData.getCollectionCount() + "");
        ImageView bg = viewHolder.getView(R.id.bg);

        // Glide center-crops the cover, then rounds all four corners with radius 20 and no margin.
        Glide.with(context).load(oneData.getPicUrl()).bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL)).into(bg);
        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, product_details.class);
                // The product id travels to product_details as the gid extra.
                intent.putExtra("gid", oneData.getId());
                context.startActivity(intent);
            }
        });
    }
}
