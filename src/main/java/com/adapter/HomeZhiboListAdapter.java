/*
 * Binds one live-room row for each item of a list of zhibo_list_bean.DataBean.ListBean. Each row
 * gets a title, a watch count, an introduction, a rounded cover and a badge that depends on the
 * live state. Tapping a row opens zhibo_page with the ids, covers and live states of the rooms in
 * the list. Binding reads one row through getData(position). The click handler walks the whole
 * list from getList() at the moment of the tap, so it sees the list as it is then.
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

public class HomeZhiboListAdapter<T> extends BaseAdapter<T> {
    public HomeZhiboListAdapter(Context context) {
        super(context, R.layout.home_zhibo_listview_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, T item) {

        // Every item is cast to ListBean without a type check, so a different item type in the
        // list makes binding throw ClassCastException.
        final zhibo_list_bean.DataBean.ListBean oneData = (zhibo_list_bean.DataBean.ListBean) getData(position);

        // A null introduction is replaced by an empty string before it reaches the description
        // view.
        String RoomIntroduction = oneData.getRoomIntroduction();
        if (RoomIntroduction == null) {
            RoomIntroduction = "";
        }
        // The watch count is concatenated with the suffix, so a count of 120 shows as "120观看".
        helper.setText(R.id.title, oneData.getRoomName())
                .setText(R.id.watchnaum, oneData.getWatchNumber() + "观看")
                .setText(R.id.tv_description, RoomIntroduction);

        ImageView imageView = helper.getView(R.id.bg);

        // The cover is centre-cropped first, then given 20-pixel rounded corners on all four
        // corners with zero margin; there is no override, so Glide sizes it to the view.
        Glide.with(context).load(oneData.getRoomCoverUrl())
                .bitmapTransform(
                        new CenterCrop(context),
                        new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
        // A live state of "2" loads the animated badge and any other value loads the static one; a
        // null state makes equals throw inside the try, and the catch leaves the badge view
        // unchanged.
        try {
            ImageView imageViewgif = helper.getView(R.id.iv_zhibozhong);

            if (oneData.getLiveState().equals("2"))
                Glide.with(context).load(R.mipmap.zhibozhong_gid).asGif().into(imageViewgif);
            else
                Glide.with(context).load(R.mipmap.huifangff).into(imageViewgif);

        } catch (Exception e) {

        }

        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When ScreenUtils.isFastClick() returns false the tap is dropped before any
                // intent is built.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(context, zhibo_page.class);
                ArrayList<String> roomlist = new ArrayList<String>();
                ArrayList<String> imgbg = new ArrayList<String>();
                ArrayList<String> livestate = new ArrayList<String>();
                int select_position = 0;
                // Fills three parallel lists (id, cover URL, live state) with one entry per
                // ListBean in list order and skips other item types. select_position becomes the
                // list index of the entry whose id equals the tapped row's id; with repeated ids
                // the last match wins, and with no match it stays 0.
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
                // The three lists are filled in the same loop, so entry k of each describes the
                // same room.
                intent.putStringArrayListExtra("rooms", roomlist);
                intent.putStringArrayListExtra("imgbgs", imgbg);
                intent.putStringArrayListExtra("livestate", livestate);
                intent.putExtra("select_position", select_position);
                intent.putExtra("roomID", oneData.getId());
                context.startActivity(intent);
            }
        });


    }

}
