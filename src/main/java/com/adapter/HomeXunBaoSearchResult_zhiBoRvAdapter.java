/*
 * Binds one live room into a search-result card through BaseAdapter's HelperBindData hook. It
 * shows the room name, the introduction text and a rounded cover image.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeXunBaoSearchResult_zhiBoRvAdapter<T> extends BaseAdapter<T> {
    public HomeXunBaoSearchResult_zhiBoRvAdapter(Context context) {
        super(context, R.layout.home_xunbao_searchresult_zhibo_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T item) {
        // getData(position) is cast to a zhibo_list_bean list entry, so only entries of that type
        // may be added.
        final zhibo_list_bean.DataBean.ListBean oneData = (zhibo_list_bean.DataBean.ListBean) getData(position);

        String tv_description;

        tv_description = oneData.getRoomIntroduction();

        // A missing introduction shows as blank text rather than leaving the previous text in a
        // recycled view.
        if (tv_description == null) {
            tv_description = "";
        }
        viewHolder
                .setText(R.id.title, oneData.getRoomName())
                .setText(R.id.tv_description, tv_description);
        ImageView bg = viewHolder.getView(R.id.bg);

        // Glide center-crops the cover, then rounds all four corners with radius 20 and no margin.
        Glide.with(context).load(oneData.getRoomCoverUrl())
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(bg);
        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
