/*
 * Binds a ranked list of zhibobang_bean rooms. Each row shows the introduction, room name,
 * nickname, follow count, a rounded cover and avatar, a rank badge numbered from 1, and a text
 * image that depends on the live state. Tapping a row opens zhibo_page with the ids, covers and
 * states of every room in the list, plus the tapped room's index and id. The lists are collected
 * from getList() at tap time.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.news.zhibo_details.zhibo_page;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibobang_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeZhibo_f3_2_2_ListAdapter<T> extends BaseAdapter<T> {
    public HomeZhibo_f3_2_2_ListAdapter(Context context) {
        super(context, R.layout.home_zhibo_f3_2_2_listview_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, T item) {

        final zhibobang_bean.DataBean.ListBean oneData = (zhibobang_bean.DataBean.ListBean) getData(position);

        // The introduction fills the title field; null is replaced by an empty string.
        String RoomIntroduction = oneData.getRoomIntroduction();

        if (RoomIntroduction == null) {
            RoomIntroduction = "";
        }

        helper.setText(R.id.title, RoomIntroduction)
                .setText(R.id.roomname, oneData.getRoomName())
                .setText(R.id.nickName, oneData.getNickName())
                .setText(R.id.renqiqi, oneData.getFollowNum());

        ImageView imageView = helper.getView(R.id.bg);

        // The cover has no override, so Glide sizes it to the view; it is centre-cropped and then
        // rounded with a 20-pixel radius.
        Glide.with(context).load(oneData.getRoomCoverUrl())
                .bitmapTransform(
                        new CenterCrop(context),
                        new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);

        ImageView headView = helper.getView(R.id.facce);

        // The avatar gets the same centre crop and 20-pixel rounded corners as the cover, not a
        // circle crop.
        Glide.with(context).load(oneData.getHeadImgUrl())
                .bitmapTransform(
                        new CenterCrop(context),
                        new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(headView);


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
                // Fills parallel id, cover and state lists for each room in list order.
                // select_position becomes the list index of the last room whose id matches the
                // tapped row, or 0 if none matches.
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
                intent.putExtra("roomID", oneData.getId());

                intent.putStringArrayListExtra("rooms", roomlist);
                intent.putStringArrayListExtra("imgbgs", imgbg);
                intent.putStringArrayListExtra("livestate", livestate);
                intent.putExtra("select_position", select_position);
                context.startActivity(intent);
            }
        });

        ImageView imageViewg = helper.getView(R.id.iv_zhibozhong);

        // This animated icon is loaded on every row, whatever the live state.
        Glide.with(context).load(R.mipmap.zhibozhong_gif3).asGif().into(imageViewg);

        TextView textView = helper.getView(R.id.tv_ranking);

        // Positions 0, 1 and 2 each get their own badge background and all later positions share
        // one. Every branch sets a background, so a reused view drops the old one.
        if (position == 0) {
            textView.setBackgroundResource(R.mipmap.home_f3_2_2_ranking1_bg);
        } else if (position == 1) {
            textView.setBackgroundResource(R.mipmap.home_f3_2_2_ranking2_bg);
        } else if (position == 2) {
            textView.setBackgroundResource(R.mipmap.home_f3_2_2_ranking3_bg);
        } else {
            textView.setBackgroundResource(R.mipmap.home_f3_2_2_rankingn_bg);
        }
        // The rank text is position + 1, so position 0 shows "1" and position 9 shows "10".
        textView.setText((position + 1) + "");


        try {
            ImageView imageViewgif = helper.getView(R.id.iv_zhengzaizhibo);

            // State "2" loads one text image and any other state loads the other; a null state is
            // caught, leaving the view unchanged.
            if (oneData.getLiveState().equals("2"))
                Glide.with(context).load(R.mipmap.home_f3_2_zhengzaizhibo_text).into(imageViewgif);
            else
                Glide.with(context).load(R.mipmap.home_f3_2_2_xiuxizhong_text).into(imageViewgif);

        } catch (Exception e) {

        }

    }
}
