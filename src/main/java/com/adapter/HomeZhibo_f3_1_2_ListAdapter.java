/*
 * Binds small room tiles from zhibo_list_bean.DataBean.ListBean, showing only the room name, a
 * 200x200 rounded cover and a live-state badge. Tapping a tile opens zhibo_page with the ids,
 * covers and live states of every ListBean in the current list, the index of the tapped room and
 * its id. The click handler reads getList() at tap time, not at bind time.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.news.zhibo_details.zhibo_page;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeZhibo_f3_1_2_ListAdapter<T> extends BaseAdapter<T> {
    public HomeZhibo_f3_1_2_ListAdapter(Context context) {
        super(context, R.layout.home_zhibo_f3_1_2_listview_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, T item) {

        // Items are cast without a check, so the list must hold only ListBean entries.
        final zhibo_list_bean.DataBean.ListBean oneData = (zhibo_list_bean.DataBean.ListBean) getData(position);


        helper.setText(R.id.title, oneData.getRoomName());

        ImageView imageView = helper.getView(R.id.bg);

        // The cover is decoded at 200x200, centre-cropped, then given 20-pixel rounded corners.
        Glide.with(context).load(oneData.getRoomCoverUrl())
                .override(200, 200)
                .bitmapTransform(
                        new CenterCrop(context),
                        new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);

        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap is dropped when ScreenUtils.isFastClick() returns false.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(context, zhibo_page.class);
                ArrayList<String> roomlist = new ArrayList<String>();
                ArrayList<String> imgbg = new ArrayList<String>();
                ArrayList<String> livestate = new ArrayList<String>();
                int select_position = 0;
                // Collects id, cover and state for every ListBean in list order. select_position
                // ends as the list index of the last entry whose id equals the tapped tile's id,
                // or 0 if none matches.
                for (int i = 0; i < getList().size(); i++) {
                    Object object = getList().get(i);
                    if (object instanceof zhibo_list_bean.DataBean.ListBean) {
                        roomlist.add(((zhibo_list_bean.DataBean.ListBean) object).getId());
                        imgbg.add(((zhibo_list_bean.DataBean.ListBean) object).getRoomCoverUrl());
                        livestate.add(((zhibo_list_bean.DataBean.ListBean) object).getLiveState());

                        if (((zhibo_list_bean.DataBean.ListBean) object).getId().equals(oneData.getId())) {
                            select_position = i;
                        }
                    }
                }
                intent.putStringArrayListExtra("rooms", roomlist);
                intent.putStringArrayListExtra("imgbgs", imgbg);
                intent.putStringArrayListExtra("livestate", livestate);
                intent.putExtra("select_position", select_position);
                intent.putExtra("livestate", oneData.getLiveState());
                intent.putExtra("roomID", oneData.getId());
                context.startActivity(intent);
            }
        });

        try {
            ImageView imageViewgif = helper.getView(R.id.iv_zhibozhong);

            // State "2" loads the animated badge and other values the static one; a null state is
            // caught and leaves the badge unchanged.
            if (oneData.getLiveState().equals("2"))
                Glide.with(context).load(R.mipmap.zhibozhong_gid).asGif().into(imageViewgif);
            else
                Glide.with(context).load(R.mipmap.huifangff).into(imageViewgif);

        } catch (Exception e) {

        }
    }
}
