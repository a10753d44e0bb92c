/*
 * Binds live-room items into cards, each with a title, a watch count, a room name and an address,
 * a cover cropped to a fixed ratio with rounded corners, a circular avatar, a live or replay badge
 * and an animated like icon. Every item is cast to MoLiveBean's list item, whatever T is. Tapping
 * a card converts the whole list with typeLiveAdapter and opens zhibo_page with that list and the
 * tapped position.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.MoLiveBean;
import com.luck.picture.lib.tools.ScreenUtils;
import com.news.zhibo_details.zhibo_page;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MoreLivesAdapter<T> extends BaseAdapter<T> {
    /**
     * The flag is false and nothing in this class changes it, so binding always takes the 2:1
     * branch.
     */
    private boolean mInImg = false;

    /**
     * The layout-id arguments are ignored; the base adapter always gets R.layout.moreliveitem.
     */
    public MoreLivesAdapter(Context context, int... layoutId) {
        super(context, R.layout.moreliveitem);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, final int position, T item) {
        super.HelperBindData(viewHolder, position, item);
        List<T> list = getList();
        // Any item that is not a MoLiveBean list item throws ClassCastException here. The watch
        // count gets a suffix, and the other fields are prefixed with "" so that nulls become
        // text.
        viewHolder.setText(R.id.title, "" + ((MoLiveBean.DataBean.ListBean) list.get(position)).getActivityName())
                .setText(R.id.watchnaum, ((MoLiveBean.DataBean.ListBean) list.get(position)).getWatchNumber() + "观看")
                .setText(R.id.nike_name, "" + ((MoLiveBean.DataBean.ListBean) list.get(position)).getRoomName())
                .setText(R.id.address_name, "" + ((MoLiveBean.DataBean.ListBean) list.get(position)).getRoomAddress());


        ImageView mImgView = viewHolder.getView(R.id.bg);
        TextView bgview = viewHolder.getView(R.id.bgview);

        ConstraintLayout.LayoutParams mLayoutParams = (ConstraintLayout.LayoutParams) mImgView.getLayoutParams();
        ConstraintLayout.LayoutParams mLayoutParams1 = (ConstraintLayout.LayoutParams) bgview.getLayoutParams();

        int mW;
        int mH;
        // The cover and its overlay share one aspect ratio, and the decode size follows the same
        // ratio. For example, on a screen 1080 px wide the 2:1 branch loads at 1080 by 540.
        if (mInImg) {
            mLayoutParams.dimensionRatio = "29:37";
            mLayoutParams1.dimensionRatio = "29:37";
            mW = 290;
            mH = 370;
        } else {
            mLayoutParams.dimensionRatio = "2:1";
            mLayoutParams1.dimensionRatio = "2:1";
            int screenWidth = ScreenUtils.getScreenWidth(context);
            mW = screenWidth;
            mH = mW / 2;
        }
        // The image is first center-cropped to the override size, and then all four corners are
        // rounded with a 20 px radius and no margin.
        Glide.with(context).load(((MoLiveBean.DataBean.ListBean) list.get(position)).getRoomCoverUrl())
                .override(mW, mH)
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(mImgView);


        // 头像图片
        ImageView head_imgview = viewHolder.getView(R.id.head_image);
        // The avatar is decoded at 300 by 300 and cropped to a circle; if loading fails,
        // R.mipmap.face is shown.
        Glide.with(context).load(((MoLiveBean.DataBean.ListBean) list.get(position)).getHeadImgUrl())
                .override(300, 300)
                .error(R.mipmap.face)
                .bitmapTransform(new CropCircleTransformation(context)).into(head_imgview);

        // A live state of 2 shows the animated live badge, and any other state shows the replay
        // image. An exception from this block is discarded, so the rest of the card still binds.
        try {
            ImageView liveimg = viewHolder.getView(R.id.iv_zhibozhong);
            if (((MoLiveBean.DataBean.ListBean) list.get(position)).getLiveState()==2) {
                // 直播中
                Glide.with(context).load(R.mipmap.zhibozhong_gid).asGif().into(liveimg);
            } else {
                //回看
                Glide.with(context).load(R.mipmap.huifangff).into(liveimg);
            }
        } catch (Exception e) {
        }

        // The like icon plays the same animation on every card and does not depend on the item.
        ImageView dianzan = viewHolder.getView(R.id.dianzan);
        Glide.with(context).load(R.mipmap.zanc).asGif().into(dianzan);

        // The tapped position indexes the original list, but typeLiveAdapter drops items of other
        // types. The indexes match only when every item is a MoLiveBean list item.
        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fully qualified because the imported ScreenUtils is the picture library's class,
                // used above for the screen width. This handler continues only when isFastClick
                // returns true.
                if (!com.util.ScreenUtils.isFastClick()) {
                    return;
                }
                ArrayList<zhibo_list_bean.DataBean.ListBean> list = typeLiveAdapter(getList());
                context.startActivity(new Intent(context, zhibo_page.class).putExtra("data_bean", list).putExtra("position", position));
            }
        });
    }

    /**
     * Copies only the id, as a string, and the cover URL into the live-page beans. Entries of any
     * other type are skipped, and an empty list gives an empty result.
     */
    public ArrayList<zhibo_list_bean.DataBean.ListBean> typeLiveAdapter(List list) {
        ArrayList<zhibo_list_bean.DataBean.ListBean> mList = new ArrayList<>();
        for (Object object : list) {
            if (object instanceof MoLiveBean.DataBean.ListBean) {
                MoLiveBean.DataBean.ListBean data = (MoLiveBean.DataBean.ListBean) object;
                zhibo_list_bean.DataBean.ListBean mData = new zhibo_list_bean.DataBean.ListBean();
                mData.setId(data.getId() + "");
                mData.setRoomCoverUrl(data.getRoomCoverUrl());
                mList.add(mData);
            }
        }
        return mList;
    }
}
