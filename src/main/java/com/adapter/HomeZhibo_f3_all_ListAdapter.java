/*
 * Binds rows of a RecyclerView list whose entries are either TitleBean headers or
 * zhibo_list_bean.DataBean.ListBean rooms. Header entries are left unbound here and get view type
 * 1 from checkLayout. For each room row it fills the text fields, loads a rounded cover and a
 * circular head image through Glide, picks the state icon and plays the R.mipmap.zanc GIF in the
 * dianzan view. The minImg flag, changed from outside through setMinImg, sets the cover's decode
 * size and aspect ratio each time a row is bound. A row click collects every room in the whole
 * list into parallel id, cover and live-state lists and opens zhibo_page with the clicked room's
 * index within those lists.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.TitleBean;
import com.news.zhibo_details.zhibo_page;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeZhibo_f3_all_ListAdapter<T> extends BaseAdapter<T> {

    /**
     * Defaults to the small 290x370 cover; it is read on every bind, so a change only shows on
     * rows as they are next bound.
     */
    private boolean minImg = true;

    public HomeZhibo_f3_all_ListAdapter(Context context) {
        super(context, R.layout.home_zhibo_f3_1_listview_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, T item) {

        // Header entries carry no room data; returning here also keeps the ListBean cast below
        // from failing on a TitleBean.
        if (item instanceof TitleBean) {

            return;
        }
        final zhibo_list_bean.DataBean.ListBean oneData = (zhibo_list_bean.DataBean.ListBean) getData(position);
        String storyInfo = oneData.getNoticeInfo();
        if (storyInfo == null) {

            storyInfo = "";
        }

        helper
                .setText(R.id.title, oneData.getRoomName())
                .setText(R.id.watchnaum, oneData.getFabulousNum() + "观看")
                .setText(R.id.nike_name, oneData.getNickName())
                .setText(R.id.tv_description, storyInfo);

        // The decode size passed to Glide's override matches the ratio set on the view: 290:370
        // reduces to 29:37 and 800:400 to 2:1.
        int winWidth = 290;
        int winHeight = 370;
        ImageView iv_box = helper.getView(R.id.bg);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iv_box.getLayoutParams();
        if (minImg) {
            winWidth = 290;
            winHeight = 370;
            params.dimensionRatio = "29:37";

        } else {
            winWidth = 800;
            winHeight = 400;
            params.dimensionRatio = "2:1";
        }

        // Center-crops to the chosen size, then rounds all four corners with radius 20 and no
        // margin.
        Glide.with(context).load(oneData.getRoomCoverUrl()).override(winWidth, winHeight)
                .bitmapTransform(
                        new CenterCrop(context),


                        new RoundedCornersTransformation(context, 20, 0,
                                RoundedCornersTransformation.CornerType.ALL))


                .into(iv_box);
        // 头像
        ImageView head_image = helper.getView(R.id.head_image);
        Glide.with(context).
                load(oneData.getHeadImgUrl()).override(300, 300)
                .bitmapTransform(
                        new CropCircleTransformation(context))
                .into(head_image);
        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is dropped when ScreenUtils.isFastClick() returns false.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(context, zhibo_page.class);
                ArrayList<String> data_rooms = new ArrayList<>();
                ArrayList<String> data_rooms_img = new ArrayList<>();
                ArrayList<String> data_rooms_livestate = new ArrayList<>();
                int adapterposition = 0;
                // Walks the whole list, and each non-room entry before the clicked position shifts
                // its index down by one. Example: [Title, A, B, Title, C] with a click on C at
                // position 4 gives adapterposition 2, so select_position is 2, which is C's index
                // in rooms [A, B, C].
                for (int i = 0; i < getList().size(); i++) {
                    T allData = getList().get(i);
                    if (allData instanceof zhibo_list_bean.DataBean.ListBean) {
                        zhibo_list_bean.DataBean.ListBean newBeansfsdf = (zhibo_list_bean.DataBean.ListBean) allData;
                        data_rooms.add(newBeansfsdf.getId());
                        data_rooms_img.add(newBeansfsdf.getRoomCoverUrl());
                        data_rooms_livestate.add(newBeansfsdf.getLiveState());
                    } else {
                        //当前环绕逻辑，对详情的影响
                        if (position > i) adapterposition += 1;
                    }
                }
                intent.putStringArrayListExtra("rooms", data_rooms);
                intent.putStringArrayListExtra("imgbgs", data_rooms_img);
                intent.putStringArrayListExtra("livestate", data_rooms_livestate);

                intent.putExtra("select_position", (position - adapterposition));
                intent.putExtra("roomID", oneData.getId());
                intent.putStringArrayListExtra("imgbgs", data_rooms_img);

                context.startActivity(intent);
            }
        });

        // A null live state throws inside this block and is swallowed, so the icon gets no new
        // image; "2" loads the animated GIF and any other value loads the static image.
        try {

            //直播中需要gif
            ImageView zhibozhong_gif = helper.getView(R.id.iv_zhibozhong);
            if (oneData.getLiveState().equals("2")) {
                Glide.with(context).load(R.mipmap.zhibozhong_gid).asGif().into(zhibozhong_gif);
            } else {
                Glide.with(context).load(R.mipmap.huifangff).into(zhibozhong_gif);
            }
        } catch (Exception e) {

        }
        ImageView dianzan = helper.getView(R.id.dianzan);
        Glide.with(context).load(R.mipmap.zanc).asGif().into(dianzan);

    }

    @Override
    public int checkLayout(T data, int position) {
        if (data instanceof TitleBean) {

            return 1;
        }

        return 0;
    }

    public boolean isMinImg() {
        return minImg;
    }

    public void setMinImg(boolean minImg) {
        this.minImg = minImg;
    }

}
