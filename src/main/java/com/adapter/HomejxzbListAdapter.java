/*
 * Shows a list of live rooms in a RecyclerView and starts the zhibo_page screen when a row is
 * tapped. The adapter keeps the list passed to its constructor rather than a copy, so changes the
 * caller makes to that list appear on the next bind and size query. onBindViewHolder fills each
 * row's texts, cover, round avatar and live-state badge, then sets a click listener. That listener
 * turns the whole list into slim beans with typeLiveAdapter and passes them, with the tapped
 * position, to the player screen.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.news.zhibo_details.zhibo_page;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomejxzbListAdapter extends RecyclerView.Adapter<HomejxzbListAdapter.ViewHolder> {

    private String TAG = "HomejxzbListAdapter";
    /**
     * Backing list shared with the caller; getItemCount reads its size directly, so it must be
     * non-null once the adapter is attached.
     */
    private List<zhibo_list_bean.DataBean.ListBean> oneData;
    private Context context;

    public HomejxzbListAdapter(Context context, List<zhibo_list_bean.DataBean.ListBean> data) {
        this.oneData = data;
        this.context = context;
    }

    @NonNull
    @Override
    public HomejxzbListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout_width and layout_height
        // attributes are not applied to the row.
        View view = LayoutInflater.from(context).inflate(R.layout.home_jx_zhibo_listview_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomejxzbListAdapter.ViewHolder holder, final int position) {
        Log.e(TAG, "精选直播赋值...");
        // A null introduction becomes an empty string, so the row shows nothing; the other text
        // fields are only prefixed with "", so a null value there shows as the word null.
        String introduction = oneData.get(position).getRoomIntroduction();
        if (introduction == null) {
            introduction = "";
        }
        holder.title.setText("" + oneData.get(position).getActivityName());
        holder.tv_description.setText("" + introduction);
        holder.nike_name.setText("" + oneData.get(position).getRoomName());
        holder.address_name.setText("" + oneData.get(position).getRoomAddress());
        // The watch count is followed by a fixed suffix, e.g. 120 gives "120观看".
        holder.watchnaum.setText(oneData.get(position).getWatchNumber() + "观看");
        // The cover is center-cropped first and then rounded on all four corners with radius 20
        // and margin 0, so the rounding applies to the cropped image.
        Glide.with(context)
                .load(oneData.get(position).getRoomCoverUrl())
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 20, 0,
                        RoundedCornersTransformation.CornerType.ALL))
                .into(holder.mm_img_view);
        // The avatar is requested at 300x300 and cut to a circle.
        Glide.with(context)
                .load(oneData.get(position).getHeadImgUrl())
                .override(300, 300)
                .bitmapTransform(new CropCircleTransformation(context))
                .into(holder.headImg);
        // Live state "2" gets an animated badge, cached in source form so the GIF frames are kept;
        // any other value gets a static image. If getLiveState returns null, equals throws, the
        // catch ignores it and no badge is loaded for this row.
        try {
            if (oneData.get(position).getLiveState().equals("2")) {
                Glide.with(context).load(R.mipmap.zhibozhong).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.iv_zhibozhong);
            } else {
                Glide.with(context).load(R.mipmap.zhibo_xiuxi).into(holder.iv_zhibozhong);
            }
        } catch (Exception e) {
        }
        // The listener captures the position from bind time, and that position is what is sent to
        // the player screen.
        holder.click_item.setOnClickListener(new View.OnClickListener() {//视频播放事件
            @Override
            public void onClick(View view) {
                // The tap is ignored unless ScreenUtils.isFastClick() returns true.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // The whole list is converted, not just the tapped item. Position indexes into the
                // result, and the two line up because every element of oneData is a ListBean.
                ArrayList<zhibo_list_bean.DataBean.ListBean> dateList = typeLiveAdapter(oneData);
                Intent intent = new Intent(context, zhibo_page.class);
                intent.putExtra("data_bean", dateList);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return oneData.size();
    }

    /**
     * Holds the row's views, looked up once per holder so that binding only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView tv_description;
        private final ImageView mm_img_view;
        private final TextView nike_name;
        private final TextView address_name;
        private final ImageView headImg;
        private final ImageView iv_zhibozhong;
        private final LinearLayout click_item;
        private final TextView watchnaum;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            tv_description = itemView.findViewById(R.id.tv_description);
            nike_name = itemView.findViewById(R.id.nike_name);
            address_name = itemView.findViewById(R.id.address_name);
            // The cover image view is found under the id bg.
            mm_img_view = itemView.findViewById(R.id.bg);
            headImg = itemView.findViewById(R.id.head_image);
            iv_zhibozhong = itemView.findViewById(R.id.iv_zhibozhong);
            click_item = itemView.findViewById(R.id.click_item);
            watchnaum = itemView.findViewById(R.id.watchnaum);
        }
    }

    /*
     * 将直播数据转为可播放的列表
     * */
    public ArrayList<zhibo_list_bean.DataBean.ListBean> typeLiveAdapter(List oneData) {
        // Copies only the id and cover URL into new beans, e.g. an item with id 42 becomes a bean
        // with id "42" and the same cover. The parameter is a raw List, so elements of any other
        // type are skipped, and the result can be shorter than the input.
        ArrayList<zhibo_list_bean.DataBean.ListBean> dataList = new ArrayList<>();
        for (Object zhbonlist : oneData) {
            if (zhbonlist instanceof zhibo_list_bean.DataBean.ListBean) {
                zhibo_list_bean.DataBean.ListBean item = (zhibo_list_bean.DataBean.ListBean) zhbonlist;
                zhibo_list_bean.DataBean.ListBean zhibobean = new zhibo_list_bean.DataBean.ListBean();
                zhibobean.setId("" + item.getId());
                zhibobean.setRoomCoverUrl(item.getRoomCoverUrl());
                dataList.add(zhibobean);
            }
        }
        return dataList;
    }
}
