/*
 * Binds a list that mixes TitleBean header rows with LiveTitleBean room rows. A header row shows a
 * fixed caption and opens PlayListActivity with its TitleBean. A room row shows its texts, a cover
 * whose shape follows minImg, a circular avatar, a live badge and a nested 4-column product grid.
 * Tapping a room row opens zhibo_page with every room in the list and that room's index among the
 * rooms only. The header rows are not counted in that index.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.LiveTitleBean;
import com.rendador.TitleBean;
import com.symenix.PlayListActivity;
import com.news.zhibo_details.zhibo_page;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeZhibo_f3_1ListAdapter<T> extends BaseAdapter<T> {

    private String TAG = "HomeZhibo_f3_1ListAdapter";
    /**
     * Chooses the cover shape of room rows: true, the default, gives a tall 29:37 frame; false
     * gives a wide 2:1 frame. setMinImg changes it only for rows bound after the call.
     */
    private boolean minImg = true;

    public HomeZhibo_f3_1ListAdapter(Context context) {
        super(context, R.layout.home_zhibo_f3_1_listview_item, R.layout.home_tejia_title_listview_item);
    }

    /**
     * Returns 1 for TitleBean rows and 0 for every other row; the constructor lists the room
     * layout first and the title layout second.
     */
    @Override
    public int checkLayout(T item, int position) {
        if (item instanceof TitleBean)
            return 1;
        else
            return 0;

    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, final T item) {

        if (item instanceof TitleBean) {
            View titleView = helper.getItemView();

            TextView title = titleView.findViewById(R.id.tejia_title);
            // The caption is the same fixed text whatever the TitleBean holds.
            title.setText("今日推荐");

            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PlayListActivity.class);
                    // Passing the TitleBean through putExtra needs it to be Serializable or
                    // Parcelable, because those are the only object overloads.
                    intent.putExtra("title_bean", (TitleBean) item);
                    context.startActivity(intent);
                }
            });

        } else {
            // Any row that is not a TitleBean is cast to LiveBroadcastRoomsBean, so a third item
            // type would throw ClassCastException here.
            final LiveTitleBean.DataBean.LiveBroadcastRoomsBean oneData = (LiveTitleBean.DataBean.LiveBroadcastRoomsBean) getData(position);
            String RoomIntroduction = oneData.getRoomStringroduction();
            if (RoomIntroduction == null) {
                RoomIntroduction = "";
            }

            helper.setText(R.id.title, oneData.getActivityName())
                    .setText(R.id.watchnaum, oneData.getWatchNumber() + "观看")
                    .setText(R.id.nike_name, oneData.getRoomName())
                    .setText(R.id.address_name, oneData.getRoomAddress())
                    .setText(R.id.tv_description, RoomIntroduction);

            ImageView imageView = helper.getView(R.id.bg);

            TextView bg = helper.getView(R.id.bgview);

            // Both casts require the cover and its background view to be direct children of a
            // ConstraintLayout; otherwise they throw ClassCastException.
            ConstraintLayout.LayoutParams layoutParamsimg = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            ConstraintLayout.LayoutParams layoutParamsbg = (ConstraintLayout.LayoutParams) bg.getLayoutParams();

            int with = 290;
            int height = 370;

            // The same ratio goes on the image and on its background view so the two stay the same
            // shape. The decode size follows the ratio: 290x370 for 29:37 and 800x400 for 2:1.
            if (minImg) {
                layoutParamsimg.dimensionRatio = "29:37";
                layoutParamsbg.dimensionRatio = "29:37";
                with = 290;
                height = 370;
            } else {
                layoutParamsimg.dimensionRatio = "2:1";
                layoutParamsbg.dimensionRatio = "2:1";
                with = 800;
                height = 400;
            }

            // override makes Glide decode the cover at the chosen pixel size before the centre
            // crop and the 20-pixel corner rounding.
            Glide.with(context).load(oneData.getRoomCoverUrl())
                    .override(with, height)
                    .bitmapTransform(
                            new CenterCrop(context),
                            new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(imageView);

            ImageView head = helper.getView(R.id.head_image);
            // The avatar is decoded at 300x300 and cropped to a circle.
            Glide.with(context).load(oneData.getHeadImgUrl())
                    .override(300, 300)
                    .bitmapTransform(
                            new CropCircleTransformation(context))
                    .into(head);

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
                    // Room entries fill the parallel id, cover and state lists. Every other entry
                    // that sits before the tapped position adds 1 to select_position, so after the
                    // loop it holds the number of header rows above the tapped row.
                    for (int i = 0; i < getList().size(); i++) {
                        Object object = getList().get(i);
                        if (object instanceof LiveTitleBean.DataBean.LiveBroadcastRoomsBean) {
                            roomlist.add(((LiveTitleBean.DataBean.LiveBroadcastRoomsBean) object).getId());
                            imgbg.add(((LiveTitleBean.DataBean.LiveBroadcastRoomsBean) object).getRoomCoverUrl());
                            livestate.add(((LiveTitleBean.DataBean.LiveBroadcastRoomsBean) object).getLiveState());
                        } else {
                            // count non-room rows before this item so the index matches the room list
                            if (position > i) {
                                select_position++;
                            }
                        }
                    }
                    intent.putStringArrayListExtra("rooms", roomlist);
                    intent.putStringArrayListExtra("imgbgs", imgbg);
                    intent.putStringArrayListExtra("livestate", livestate);
                    // Subtracting the header count turns the list position into an index into
                    // roomlist. For the list [Title, roomA, roomB] with roomB tapped at position
                    // 2, one header lies above it, so 2 - 1 = 1 is roomB's index in roomlist.
                    intent.putExtra("select_position", position - select_position);
                    intent.putExtra("roomID", oneData.getId());
                    context.startActivity(intent);
                }
            });
            // State "2" shows the animated live badge and other values show the static one; a null
            // state throws inside the try and the badge is left as it was.
            try {
                ImageView imageViewgif = helper.getView(R.id.iv_zhibozhong);

                if (oneData.getLiveState().equals("2"))
                    Glide.with(context).load(R.mipmap.zhibozhong_gid).asGif().into(imageViewgif);
                else
                    Glide.with(context).load(R.mipmap.huifangff).into(imageViewgif);

            } catch (Exception e) {

            }

            ImageView imlike = helper.getView(R.id.dianzan);

            // The animated like icon is loaded on every room row regardless of state.
            Glide.with(context).load(R.mipmap.zanc).asGif().into(imlike);

            // Nested scrolling and focus are turned off so the outer list keeps scrolling and
            // focus. Pull-to-refresh and load-more are disabled because this inner grid only shows
            // the room's goods in 4 columns.
            XRecyclerView item_gallery = helper.getView(R.id.mm_recyclerview_mmcc);
            item_gallery.setNestedScrollingEnabled(false);
            item_gallery.setFocusable(false);
            item_gallery.setLayoutManager(new GridLayoutManager(context, 4));
            item_gallery.setPullRefreshEnabled(false);
            item_gallery.setLoadingMoreEnabled(false);

            // A new product adapter is created on every bind and filled with this room's goods
            // list, so a reused row never shows the previous room's goods.
            zhibo_productlist_listAdapter itempro = new zhibo_productlist_listAdapter(context);
            item_gallery.setAdapter(itempro);
            itempro.setListAll(oneData.getGoodsList());
        }

    }

    public boolean isMinImg() {
        return minImg;
    }

    public void setMinImg(boolean minImg) {
        this.minImg = minImg;
    }
}
