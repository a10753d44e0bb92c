/*
 * Binds followed live rooms from FollowLiveRoomBean items into sorcelive_item rows: cover, head
 * image, name, address, introduction, watch count, up to two goods images, a live-state marker and
 * follow controls. Follow and unfollow taps pass the room id to OnFollowActionListener; the
 * adapter does not change follow state itself. Tapping the room or goods area first goes through
 * preference setup. After that, it converts the adapter's whole list into zhibo_list_bean items
 * and opens zhibo_page at the tapped position. Tapping real_item opens MineMeActivity for the
 * room's creator.
 */
package com.symenix.faxian.chashi.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.base.MyBaseAdapter;
import com.bumptech.glide.Glide;
import com.rendador.FollowLiveRoomBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.faxian.chashi.MineMeActivity;
import com.news.zhibo_details.zhibo_page;
import com.util.AppPreferences;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LivewodeguanzhuAdapter extends MyBaseAdapter {

    private Context mContext;
    private OnFollowActionListener listener;
    private String TAG = "LivewodeguanzhuAdapter";

    /**
     * The listener must be set before any follow control is tapped, because the click handlers
     * call it without checking.
     */
    public LivewodeguanzhuAdapter(Context context, OnFollowActionListener listener, int... type) {
        super(context, R.layout.sorcelive_item);
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, Object itemData) {
        // A null item returns at once, so a recycled row keeps what it showed before.
        final FollowLiveRoomBean.DataBean.ListBean oneData = (FollowLiveRoomBean.DataBean.ListBean) getData(position);
        if (oneData == null) {
            return;
        }
        // An empty cover or head URL skips the load, and the recycled row keeps its last image.
        if (!StringUtils.isEmpty(oneData.getRoomCoverUrl())) {
            Glide.with(context).load(oneData.getRoomCoverUrl()).asBitmap().into((RoundedImageView) helper.getView(R.id.bg));
        }
        if (!StringUtils.isEmpty(oneData.getHeadImgUrl())) {
            Glide.with(mContext).load(oneData.getHeadImgUrl()).asBitmap().into((RoundedImageView) helper.getView(R.id.live_headimg));
        }
        // Appending "" shows null fields as the word null. The watch count gets a space and the 观看
        // suffix, so 35 shows as "35 观看".
        helper.setText(R.id.live_headnickname, oneData.getRoomName() + "")
                .setText(R.id.addres_name, oneData.getRoomAddress() + "")
                .setText(R.id.contentinfo, oneData.getRoomIntroduction() + "")
                .setText(R.id.looknumber, oneData.getWatchNumber() + " 观看");

        //在直播呢
        if (oneData.getLiveState().equals("2")) {
            // A live state of "2" shows zhibostauteimg and hides imageV. Every other value does
            // the reverse.
            helper.getView(R.id.imageV).setVisibility(View.GONE);
            helper.getView(R.id.zhibostauteimg).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.imageV).setVisibility(View.VISIBLE);
            helper.getView(R.id.zhibostauteimg).setVisibility(View.GONE);
        }

        // With no goods URLs the lienr_goosimgs strip is hidden. One URL fills both goods images
        // with the same picture. With two or more, only the first two are used.
        List<String> url = oneData.getGoodPicUrl();
        if (url == null || url.size() == 0) {
            helper.getView(R.id.lienr_goosimgs).setVisibility(View.GONE);
        } else {
            if (url.size() == 1) {
                // Removes quoting around the URL step by step. Take the text quote, backslash,
                // quote, then "a b.png", then backslash, quote, quote. The first replace removes
                // the leading three characters and the second removes the trailing three. The next
                // two remove any quotes that are left, and the last removes the space, leaving
                // ab.png.
                String mPhoto1 = url.get(0).replace("\"\\\"", "")
                        .replace("\\\"\"", "")
                        .replace("\"", "")
                        .replace("\"", "")
                        .replace(" ", "");
                Glide.with(context).load(mPhoto1).asBitmap().into((RoundedImageView) helper.getView(R.id.goodsurl1));
                Glide.with(context).load(mPhoto1).asBitmap().into((RoundedImageView) helper.getView(R.id.goodsurl2));
            } else if (url.size() >= 2) {
                String mPhoto1 = url.get(0).replace("\"\\\"", "")
                        .replace("\\\"\"", "")
                        .replace("\"", "")
                        .replace("\"", "")
                        .replace(" ", "");
                String mPhoto2 = url.get(1).replace("\"\\\"", "")
                        .replace("\\\"\"", "")
                        .replace("\"", "")
                        .replace("\"", "")
                        .replace(" ", "");
                Glide.with(context).load(mPhoto1).asBitmap().into((RoundedImageView) helper.getView(R.id.goodsurl1));
                Glide.with(context).load(mPhoto2).asBitmap().into((RoundedImageView) helper.getView(R.id.goodsurl2));
            }
            // Made visible again here, since binding an empty list to this recycled row hides it.
            helper.getView(R.id.lienr_goosimgs).setVisibility(View.VISIBLE);
        }

        //判断是否已关注
        if (oneData.getFollowState().equals("0")) {
            // A followState of "0" shows add_flower and "1" shows liner_yiguanzhu. Any other value
            // leaves both as the recycled row had them.
            helper.getView(R.id.add_flower).setVisibility(View.VISIBLE);
            helper.getView(R.id.liner_yiguanzhu).setVisibility(View.GONE);
        } else if (oneData.getFollowState().equals("1")) {
            helper.getView(R.id.add_flower).setVisibility(View.GONE);
            helper.getView(R.id.liner_yiguanzhu).setVisibility(View.VISIBLE);
        }

        //点击关注
        helper.getView(R.id.add_flower).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If ScreenUtils.isFastClick returns false, the tap is dropped with a toast.
                // Otherwise the room id goes to the listener as a string.
                if (!ScreenUtils.isFastClick()) {
                    ToastUtils.showInfo(context, "点击过于频繁！");
                    return;
                }
                listener.AddLiveFollow(oneData.getId() + "");
            }
        });
        //点击取消关注
        helper.getView(R.id.liner_yiguanzhu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ScreenUtils.isFastClick()) {
                    ToastUtils.showInfo(context, "点击过于频繁！");
                    return;
                }
                listener.CancleLiveFollow(oneData.getId() + "");
            }
        });

        //直播列表
        helper.getView(R.id.layout_zhibujian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the follow buttons, but without a toast.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // Both preferences are read as strings with "" as the default, so a key that was
                // never set compares equal to "".
                String witchValue = AppPreferences.getParam(context, "isWitch", "").toString();//显示挂件开关
                String isValue = AppPreferences.getParam(context, "isShow", "").toString();//显示flag
                // While isShow is unset, the tap calls showPressmion, stores isShow=1 and opens
                // nothing. The room opens only on a later tap.
                if (isValue.equals("") || isValue == null) {
                    ScreenUtils.showPressmion(context);
                    AppPreferences.setParam(context, "isShow", "1");
                } else {
                    // This runs only while isWitch is unset. On API 23 and above, live_switch
                    // records whether overlay drawing is allowed at that moment. Below 23 it is
                    // always on. Setting isWitch=1 then stops it from being checked again.
                    if (witchValue.equals("") || witchValue == null) {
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
                    // The whole adapter list is converted, not just this row. The position extra
                    // matches an index in liveList only while every list item is a
                    // FollowLiveRoomBean item, because other types are skipped.
                    ArrayList<zhibo_list_bean.DataBean.ListBean> liveList = typeLiveAdapter(getList());
                    MyLog.e(TAG, liveList.size() + "");
                    Intent intent = new Intent(context, zhibo_page.class);
                    // An ArrayList goes into the Intent as a Serializable extra, so every element
                    // must be serializable when the activity starts.
                    intent.putExtra("data_bean", liveList);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            }
        });

        //直播带货
        helper.getView(R.id.lienr_goosimgs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // The same preference steps as the room tap.
                String witchValue = AppPreferences.getParam(context, "isWitch", "").toString();//显示挂件开关
                String isValue = AppPreferences.getParam(context, "isShow", "").toString();//显示flag
                if (isValue.equals("") || isValue == null) {
                    ScreenUtils.showPressmion(context);
                    AppPreferences.setParam(context, "isShow", "1");
                } else {
                    if (witchValue.equals("") || witchValue == null) {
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
                    ArrayList<zhibo_list_bean.DataBean.ListBean> liveList = typeLiveAdapter(getList());

                    Intent intent = new Intent(context, zhibo_page.class);
                    intent.putExtra("data_bean", liveList);
                    intent.putExtra("position", position);
                    // This extra is the only difference from the room tap's Intent.
                    intent.putExtra("isOpenGoods", "OpenGoods");
                    context.startActivity(intent);
                }
            }
        });

        //点击进个人主页
        helper.getView(R.id.real_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty creator id opens nothing. Otherwise the id must be numeric, because
                // Integer.parseInt throws NumberFormatException on anything else.
                String userid = oneData.getCreateId();
                if (StringUtils.isEmpty(userid) || oneData.getCreateId().equals("")) {
                    return;
                }
                if (context == null) {
                    return;
                }
                MyLog.e(TAG, "对方用户id :" + userid);
                // The parsed id is sent as the int extra NomuserId.
                context.startActivity(new Intent(context, MineMeActivity.class).putExtra("NomuserId", Integer.parseInt(userid)));
            }
        });
    }

    /**
     * Maps each FollowLiveRoomBean item to a zhibo_list_bean item that carries only the id, as a
     * string, and the cover URL. Items of other types are skipped, so an empty list gives an empty
     * result. Order is kept: ids 7 and 9 become "7" and "9".
     */
    public ArrayList<zhibo_list_bean.DataBean.ListBean> typeLiveAdapter(List items) {
        ArrayList<zhibo_list_bean.DataBean.ListBean> mList = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof FollowLiveRoomBean.DataBean.ListBean) {
                FollowLiveRoomBean.DataBean.ListBean listBean = (FollowLiveRoomBean.DataBean.ListBean) item;
                zhibo_list_bean.DataBean.ListBean zhiboList = new zhibo_list_bean.DataBean.ListBean();
                zhiboList.setId(listBean.getId() + "");
                zhiboList.setRoomCoverUrl(listBean.getRoomCoverUrl());
                mList.add(zhiboList);
            }
        }
        return mList;
    }

    /**
     * Both callbacks receive the room id as a decimal string. The adapter updates no row after
     * calling them.
     */
    public interface OnFollowActionListener {
        void AddLiveFollow(String room_id);

        void CancleLiveFollow(String room_id);
    }
}
