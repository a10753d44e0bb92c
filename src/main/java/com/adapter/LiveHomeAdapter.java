/*
 * Binds live-room rows on top of BaseAdapter and opens zhibo_page when a room is tapped. Each bind
 * fills the room texts, cover, avatar and a live or idle indicator, then sets a click handler.
 * That handler follows a sequence driven by stored preferences. The first accepted tap only calls
 * ScreenUtils.showPressmion and records isShow. A later tap records the overlay state under
 * live_switch if isWitch is still empty. From the second tap on, each tap converts the whole list
 * with typeLiveAdapter and starts the player at the tapped position.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.bumptech.glide.Glide;
import com.rendador.zhibo_live_bean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.news.zhibo_details.zhibo_page;
import com.util.AppPreferences;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LiveHomeAdapter<T> extends BaseAdapter<T> {
    private boolean minImg = true;


    public LiveHomeAdapter(Context context, int... layoutResIds) {

        super(context, R.layout.new_zhibo_listview_item);
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        super.HelperBindData(helper, position, item);

        // Each element is cast to zhibo_live_bean's ListBean, so the list must hold only that
        // type.
        zhibo_live_bean.DataBean.ListBean dataBean = (zhibo_live_bean.DataBean.ListBean) getData(position);
        helper.setText(R.id.looknumber, dataBean.getWatchNumber() + "观看")
                .setText(R.id.room_name, dataBean.getRoomName())
                .setText(R.id.addres_name, dataBean.getRoomAddress())
                .setText(R.id.contentinfo, "" + dataBean.getAnchorIntroduce());

        RoundedImageView img_bg = helper.getView(R.id.bg);
        RoundedImageView head_image = helper.getView(R.id.head_image);
        // The cover and avatar load as static bitmaps, each with its own error image; the avatar
        // is requested at 300x300.
        Glide.with(context)
                .load(dataBean.getRoomCoverUrl())
                .asBitmap()
                .error(R.mipmap.mmlogo)
                .into(img_bg);
        Glide.with(context).load(dataBean.getHeadImgUrl())
                .asBitmap()
                .override(300, 300)
                .error(R.mipmap.head_img)
                .into(head_image);

        try {

            // Live state "2" shows zhibostauteimg and hides imageV; any other value does the
            // reverse. A null state throws in equals, and the catch leaves both views untouched.
            if (dataBean.getLiveState().equals("2")) {
                helper.getView(R.id.zhibostauteimg).setVisibility(View.VISIBLE);
                helper.getView(R.id.imageV).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.imageV).setVisibility(View.VISIBLE);
                helper.getView(R.id.zhibostauteimg).setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ScreenUtils.isFastClick()) {
                    return;
                }


                // Both flags read as empty strings until they are set, because "" is the default
                // passed to getParam.
                String witch = AppPreferences.getParam(context, "isWitch", "").toString();
                String isshow = AppPreferences.getParam(context, "isShow", "").toString();
                // On the first accepted tap the permission prompt is shown and isShow is stored as
                // 1, and the room is not opened.
                if (isshow.equals("") || isshow == null) {
                    ScreenUtils.showPressmion(context);
                    AppPreferences.setParam(context, "isShow", "1");
                } else {
                    // Runs once, because isWitch is set to 1 below; later taps go straight to
                    // opening the room.
                    if (witch.equals("") || witch == null) {
                        // Settings.canDrawOverlays exists only from API 23, so older versions
                        // record live_switch as on without a check.
                        if (Build.VERSION.SDK_INT >= 23) {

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
                    // getList() comes from BaseAdapter. The position indexes into the converted
                    // list, and the two line up only while every element converts.
                    ArrayList<zhibo_list_bean.DataBean.ListBean> dateList = typeLiveAdapter(getList());
                    Intent intent = new Intent(context, zhibo_page.class);
                    intent.putExtra("data_bean", dateList);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            }
        });

    }

    /*
     * 将直播数据转为可播放的列表
     * */
    public ArrayList<zhibo_list_bean.DataBean.ListBean> typeLiveAdapter(List mzhbodata) {
        // Copies only the id, as a string, and the cover URL into zhibo_list_bean items, e.g. id 7
        // becomes "7". Other element types are skipped, so the result can be shorter than the
        // input.
        ArrayList<zhibo_list_bean.DataBean.ListBean> dataList = new ArrayList<>();
        for (Object zhb : mzhbodata) {
            if (zhb instanceof zhibo_live_bean.DataBean.ListBean) {
                zhibo_live_bean.DataBean.ListBean item = (zhibo_live_bean.DataBean.ListBean) zhb;
                zhibo_list_bean.DataBean.ListBean zhibobean = new zhibo_list_bean.DataBean.ListBean();
                zhibobean.setId("" + item.getId());
                zhibobean.setRoomCoverUrl(item.getRoomCoverUrl());
                dataList.add(zhibobean);
            }
        }
        return dataList;
    }
}
