/*
 * RecyclerView adapter that shows each live room from a given list as a card with cover, avatar,
 * name, address, introduction, watch count and a live-status image. Each holder finds its views
 * once through ButterKnife at creation. Tapping a card runs the same permission prompt and
 * live_switch preference steps as LivesAdapter, then opens zhibo_page with an id-and-cover copy of
 * the whole list and the tapped position.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.news.zhibo_details.zhibo_page;
import com.util.AppPreferences;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;

import java.util.ArrayList;
import java.util.List;

public class LivesDashiAdapter extends RecyclerView.Adapter<LivesDashiAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference; getItemCount reads its current size, so later changes show only after a
     * notify call.
     */
    private List<zhibo_list_bean.DataBean.ListBean> mlist;
    private boolean minImg = false;

    public LivesDashiAdapter(Context context, List<zhibo_list_bean.DataBean.ListBean> list) {
        this.context = context;
        this.mlist = list;
    }

    @Override
    public LivesDashiAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the layout_ attributes on the item root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.new_zhibo_listview_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LivesDashiAdapter.ViewHolder holder, final int position) {
        holder.roomName.setText(mlist.get(position).getRoomName() + "");
        holder.addresName.setText(mlist.get(position).getRoomAddress() + "");
        holder.contentinfo.setText(mlist.get(position).getRoomIntroduction() + "");
        holder.looknumber.setText(mlist.get(position).getWatchNumber() + "观看");
        Glide.with(context).load(mlist.get(position).getRoomCoverUrl()).asBitmap().into(holder.bg);
        // The avatar is requested at 300x300, and a failed load shows the head_img resource
        // instead.
        Glide.with(context).load(mlist.get(position).getHeadImgUrl()).override(300, 300).error(R.mipmap.head_img).into(holder.headImage);
        try {
            // State "2" plays the animated live GIF, any other value a still resting image; an
            // exception such as a null liveState is caught and the image is left as it was.
            if (mlist.get(position).getLiveState().equals("2")) {
                Glide.with(context).load(R.mipmap.zhibozhong).asGif().into(holder.zhibostauteimg);
            } else {
                Glide.with(context).load(R.mipmap.zhibo_xiuxi).into(holder.zhibostauteimg);
            }
        } catch (Exception e) {
        }
        holder.clickItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without acting when isFastClick reports false.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                String witch = AppPreferences.getParam(context, "isWitch", "").toString();
                String show = AppPreferences.getParam(context, "isShow", "").toString();
                // While isShow is empty a tap only shows the permission prompt and stores isShow =
                // "1"; live_switch is decided once, until isWitch is set.
                if (!show.equals("") && show != null) {
                    if (witch.equals("") || witch == null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (Settings.canDrawOverlays(context)) {
                                AppPreferences.setParam(context, "live_switch", "on");
                            } else {
                                AppPreferences.setParam(context, "live_switch", "off");
                            }
                        } else {
                            AppPreferences.setParam(context, "live_switch", "on");
                        }
                        AppPreferences.setParam(context, "isWitch", "1");
                    }
                    // mlist is typed as ListBean, so the copy keeps every non-null entry and
                    // position still points at the tapped room.
                    ArrayList<zhibo_list_bean.DataBean.ListBean> listBeans = typeLiveAdapter(mlist);
                    Intent intent = new Intent(context, zhibo_page.class);
                    intent.putExtra("data_bean", listBeans);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                } else {
                    ScreenUtils.showPressmion(context);
                    AppPreferences.setParam(context, "isShow", "1");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Fields are package-visible so the generated binding class can assign and clear them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bg)
        RoundedImageView bg;
        @BindView(R.id.head_image)
        RoundedImageView headImage;
        @BindView(R.id.room_name)
        TextView roomName;
        @BindView(R.id.addres_name)
        TextView addresName;
        @BindView(R.id.contentinfo)
        TextView contentinfo;
        @BindView(R.id.zhibostauteimg)
        ImageView zhibostauteimg;
        @BindView(R.id.looknumber)
        TextView looknumber;
        @BindView(R.id.layout_zhibujian)
        RelativeLayout layoutZhibujian;
        @BindView(R.id.click_item)
        LinearLayout clickItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Same slimming as in LivesAdapter: new beans holding only the id as a string and the cover
     * URL, with non-ListBean entries skipped.
     */
    public ArrayList<zhibo_list_bean.DataBean.ListBean> typeLiveAdapter(List list) {
        ArrayList<zhibo_list_bean.DataBean.ListBean> strings = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof zhibo_list_bean.DataBean.ListBean) {
                zhibo_list_bean.DataBean.ListBean listBean = (zhibo_list_bean.DataBean.ListBean) list.get(i);
                zhibo_list_bean.DataBean.ListBean liveBean = new zhibo_list_bean.DataBean.ListBean();
                liveBean.setId(listBean.getId() + "");
                liveBean.setRoomCoverUrl(listBean.getRoomCoverUrl());
                strings.add(liveBean);
            }
        }
        return strings;
    }

    public boolean isMinImg() {
        return minImg;
    }

    public void setMinImg(boolean minImg) {
        this.minImg = minImg;
    }
}
