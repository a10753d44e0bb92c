/*
 * Binds a ranked list of zhibobang_bean rooms whose displayed rank starts at 4. Each row gets the
 * room name, activity name, sign value, a rounded 200x200 cover, a live badge and a background
 * that differs for the first row. Tapping a row opens zhibo_page with the ids, covers and live
 * states of every room in the list, plus the tapped room's index and id. The lists are gathered
 * from getList() when the tap happens.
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
import com.dorrolix.zhubao.data_bean.zhibobang_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeZhibo_f3_2ListAdapter<T> extends BaseAdapter<T> {
    public HomeZhibo_f3_2ListAdapter(Context context) {
        super(context, R.layout.home_zhibo_f3_2_listview_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, T item) {

        final zhibobang_bean.DataBean.ListBean oneData = (zhibobang_bean.DataBean.ListBean) getData(position);

        // The activity name, not the room introduction, fills the description field; null becomes
        // an empty string.
        String RoomIntroduction = oneData.getActivityName();

        if (RoomIntroduction == null) {
            RoomIntroduction = "";
        }

        // The rank shown is position + 4, so position 0 shows "4" and position 6 shows "10". The
        // sign value is followed by " 友值".
        helper.setText(R.id.title, oneData.getRoomName())
                .setText(R.id.tv_description, RoomIntroduction)
                .setText(R.id.tv_ranking, (position + 4) + "")
                .setText(R.id.zannn, oneData.getSign() + " 友值");

        ImageView imageView = helper.getView(R.id.bg);

        // The cover is decoded at 200x200, centre-cropped and rounded with a 20-pixel radius on
        // all corners.
        Glide.with(context).load(oneData.getRoomCoverUrl())
                .override(200, 200)
                .bitmapTransform(
                        new CenterCrop(context),
                        new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);

        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap is ignored when ScreenUtils.isFastClick() returns false.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(context, zhibo_page.class);
                ArrayList<String> roomlist = new ArrayList<String>();
                ArrayList<String> imgbg = new ArrayList<String>();
                ArrayList<String> livestate = new ArrayList<String>();
                int select_position = 0;
                // Builds parallel id, cover and state lists from the rooms in list order.
                // select_position is the list index of the last room whose id matches the tapped
                // one, or 0 when none does.
                for (int i = 0; i < getList().size(); i++) {
                    Object object = getList().get(i);
                    if (object instanceof zhibobang_bean.DataBean.ListBean) {
                        roomlist.add(((zhibobang_bean.DataBean.ListBean) object).getId());
                        imgbg.add(((zhibobang_bean.DataBean.ListBean) object).getRoomCoverUrl());
                        livestate.add(((zhibobang_bean.DataBean.ListBean) object).getLiveState());

                        if (((zhibobang_bean.DataBean.ListBean) object).getId().equals(oneData.getId())) {
                            select_position = i;
                        }
                    }
                }
                // The extras use distinct keys, so putting roomID before the lists changes
                // nothing.
                intent.putExtra("roomID", oneData.getId());

                intent.putStringArrayListExtra("rooms", roomlist);
                intent.putStringArrayListExtra("imgbgs", imgbg);
                intent.putStringArrayListExtra("livestate", livestate);
                intent.putExtra("select_position", select_position);
                context.startActivity(intent);
            }
        });

        // Both branches set a background, so a reused row view never keeps the first row's
        // background.
        if (position == 0) {
            helper.getView(R.id.click_item).setBackgroundResource(R.drawable.home_f3_2_1_list_itembg);
        } else {
            helper.getView(R.id.click_item).setBackgroundResource(R.drawable.home_f3_2_1_list_itembg2);
        }

        try {
            ImageView imageViewgif = helper.getView(R.id.iv_zhibozhong);

            // State "2" shows the animated live badge and anything else the static one; a null
            // state throws inside the try and the catch leaves the badge as it was.
            if (oneData.getLiveState().equals("2"))
                Glide.with(context).load(R.mipmap.zhibozhong_gid).asGif().into(imageViewgif);
            else
                Glide.with(context).load(R.mipmap.huifangff).into(imageViewgif);

        } catch (Exception e) {

        }

    }

}
