/*
 * Binds a mixed list of TitleBean headers and LiveBroadcastRoomsBean rooms, choosing a layout per
 * element through checkLayout. A header shows its title and, on tap, opens followListActivity with
 * the TitleBean. A room shows texts, images and a live-state badge. The first room tap, while
 * "isShow" is empty, shows the permission prompt and records "isShow". Later taps set
 * "live_switch" if "isWitch" is still empty, then open zhibo_page with only the rooms, converted,
 * plus this room's index among them. Unfollowing removes the row and calls the static
 * onRemoveListener.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.rendador.LiveTitleBean;
import com.rendador.TitleBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.followListActivity;
import com.news.zhibo_details.zhibo_page;
import com.util.AppPreferences;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import rennevia.okhttp3net.Okhttp3net;

public class wode_guanzhu_home_Adapter<T> extends BaseAdapter<T> {
    private boolean minImg = true;
    private String TAG = "wode_guanzhu_home_Adapter";

    /**
     * Static, so one listener is shared by every instance and set through SetonRemoveListener;
     * mc_guanzhu calls it after each successful unfollow.
     */
    public static onRemoveListener listener;

    public wode_guanzhu_home_Adapter(Context context) {
        // checkLayout returns 1 for TitleBean and 0 otherwise, which pairs with the order of these
        // two layouts.
        super(context, R.layout.activity_wode_guanzhu_item, R.layout.home_tejia_title_listview_item);
    }

    @Override
    public int checkLayout(T presistData, int pos) {
        if (presistData instanceof TitleBean) {
            return 1;
        }
        return 0;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, final T oneData_important) {

        //如果是头布局
        if (oneData_important instanceof TitleBean) {

            /******************************************头布局*****************************************/
            View head_view = holder.getItemView();

            final TextView title_textview = head_view.findViewById(R.id.tejia_title);

            title_textview.setText(((TitleBean) oneData_important).getTitle());


            //设置点击全部的点击事件
            head_view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //跳转到 直播间列表
                    Intent it_liebiao = new Intent(context, followListActivity.class);
                    // putExtra accepts the TitleBean as an object extra only because it is
                    // Serializable or Parcelable.
                    it_liebiao.putExtra("title_bean", (TitleBean) oneData_important);
                    context.startActivity(it_liebiao);

                }
            });


        } else {
            //如果不是头布局

            final LiveTitleBean.DataBean oneDataFa = new LiveTitleBean.DataBean();
            // This branch is reached only for non-TitleBean elements, which must be
            // LiveBroadcastRoomsBean for the cast to succeed.
            final LiveTitleBean.DataBean.LiveBroadcastRoomsBean oneData = (LiveTitleBean.DataBean.LiveBroadcastRoomsBean) getData(position);
            holder.setText(R.id.room_name, oneData.getRoomName());
            holder.setText(R.id.addres_name, oneData.getRoomAddress());


            holder.setText(R.id.contentinfo, oneData.getRoomStringroduction());
            // The follower count gets a 关注 suffix, so 12 shows "12关注".
            holder.setText(R.id.looknumber, oneData.getFollowNum() + "关注");


            RoundedImageView showimg = holder.getView(R.id.bg);
            Glide.with(context)
                    .load(oneData.getRoomCoverUrl())
                    .asBitmap()
                    .error(R.mipmap.backgroundbg)
                    .into(showimg);
            RoundedImageView head_image = holder.getView(R.id.head_image);
            Glide.with(context)
                    .load(oneData.getHeadImgUrl())
                    .asBitmap()

                    .override(300, 300)
                    .error(R.mipmap.head_img)
                    .into(head_image);


            // A failure while setting the badge, such as a null live state, is swallowed so the
            // click listeners below are still attached.
            try {

                ImageView zhibostauteimg = holder.getView(R.id.zhibostauteimg);

                MyLog.e(TAG,"直播间状态 :"+oneData.getLiveState());

                if(oneData.getLiveState().equals("2"))
                {

                    Glide.with(context)
                            .load(R.mipmap.zhibozhong_gid)
                            .asGif()
                            .into(zhibostauteimg);

                }else{

                    Glide.with(context)
                            .load(R.mipmap.huifangff)
                            .into(zhibostauteimg);

                }
            }catch (Exception e)
            {

            }


            holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ScreenUtils.isFastClick()) {//过滤重复点击
                        return;
                    }
                    //跳转到直播间



                    //根据是否有悬浮窗权限，将直播间的播放器切换按钮设置为相应的开关状态
                    String check = AppPreferences.getParam(context, "isWitch", "").toString();
                    String isShow = AppPreferences.getParam(context, "isShow", "").toString();

                    // While "isShow" is empty, the tap goes to the else branch and shows the
                    // prompt; "isShow" is then set to "1", so the next tap opens the room.
                    if (!isShow.equals("") && isShow != null) {

                        if (check.equals("") || check == null) {//用户没有设置过 直播间的切换开关，就根据是否有悬浮窗权限，设置直播切换开关的状态
                            // Below Android 6.0 drawing overlays needs no runtime grant, so the
                            // switch is set on; from 6.0 on it follows Settings.canDrawOverlays.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (Settings.canDrawOverlays(context)) {  //有悬浮窗权限
                                    AppPreferences.setParam(context, "live_switch", "on");  //将直播间的播放器切换按钮设置为打开状态
                                } else {
                                    AppPreferences.setParam(context, "live_switch", "off"); //将直播间的播放器切换按钮设置为关闭状态
                                }
                            } else {
                                AppPreferences.setParam(context, "live_switch", "on");
                            }

                            //标记用户已经设置过 播放器切换开关
                            AppPreferences.setParam(context, "isWitch", "1");
                        }


                        // The list sent on holds only rooms, in list order, each reduced to id and
                        // cover URL; headers are dropped.
                        List<zhibo_list_bean.DataBean.ListBean> mData = typeLiveAdapter(getList());
                        MyLog.e(TAG, "当前直播间数量 :" + mData.size());


                        Intent it_zhibo = new Intent(context, zhibo_page.class);
                        // The cast holds because typeLiveAdapter returns an ArrayList, which goes
                        // into the intent as a Serializable extra.
                        it_zhibo.putExtra("data_bean", (ArrayList<zhibo_list_bean.DataBean.ListBean>) mData);
                        // The index counts the rooms before this one. For the list [header, roomA,
                        // header, roomB], tapping roomB at position 3 converts the first three
                        // elements into one room, giving 1, which is roomB's index in mData.
                        it_zhibo.putExtra("position", typeLiveAdapter(getList().subList(0, position)).size());
                        context.startActivity(it_zhibo);

                    } else {


                        ScreenUtils.showPressmion(context);

                        AppPreferences.setParam(context, "isShow", "1");
                    }

                }
            });
            holder.setOnClickListener(R.id.menu, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    PromptButton button = new PromptButton("取消", null);

                    mmdialog.showAlertSheet("", true, button,
                            new PromptButton("取消关注", new PromptButtonListener() {
                                @Override
                                public void onClick(PromptButton button) {

                                    mc_guanzhu("2", oneData, position);

                                }
                            })
                    );


                }
            });


        }


    }

    /**
     * Sends the same request as the followed-room list, posting followType and roomId. On success
     * it removes the element at position, refreshes every row and calls the shared static
     * listener. Errors are only logged, and the response body is not parsed.
     */
    public void mc_guanzhu(final String type_t, final LiveTitleBean.DataBean.LiveBroadcastRoomsBean onedata, final int position) {


        HashMap<String, Object> data_put = new HashMap<>();
        data_put.put("followType", type_t);//    1=关注 2=取消关注
        data_put.put("roomId", onedata.getId());

        Okhttp3net.getInstance().post("api-v/liveBroadcastRoom/updateCancelAttentionRoom", data_put, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                    // Headers are elements of the same list, so they count in this index; position
                    // must still point at the room when the response arrives.
                    getList().remove(position);
                    notifyDataSetChanged();
                    listener.onItemDelete();
            }

            @Override
            public void onError(String error) {
                MyLog.e("----onError----", error);
            }
        });
    }

    public boolean isMinImg() {
        return minImg;
    }

    public void setMinImg(boolean minImg) {
        this.minImg = minImg;
    }

    /**
     * Filters a raw list down to room beans and copies only id and cover URL into new
     * zhibo_list_bean items, keeping their order. Other types, such as TitleBean, are skipped, and
     * a list with no rooms yields an empty list.
     */
    public ArrayList<zhibo_list_bean.DataBean.ListBean> typeLiveAdapter(List kKanClientList) {
        ArrayList<zhibo_list_bean.DataBean.ListBean> list = new ArrayList<>();
        for (Object object : kKanClientList) {
            if (object instanceof LiveTitleBean.DataBean.LiveBroadcastRoomsBean) {
                LiveTitleBean.DataBean.LiveBroadcastRoomsBean clientBean = (LiveTitleBean.DataBean.LiveBroadcastRoomsBean) object;
                zhibo_list_bean.DataBean.ListBean bean = new zhibo_list_bean.DataBean.ListBean();
                bean.setId(clientBean.getId());
                bean.setRoomCoverUrl(clientBean.getRoomCoverUrl());
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Replaces the one static listener for all instances.
     */
    public static void SetonRemoveListener(onRemoveListener listener) {
        wode_guanzhu_home_Adapter.listener = listener;
    }
    /**
     * Called after an unfollow succeeds and its row has been removed from the list.
     */
    public interface onRemoveListener{
        void onItemDelete();
    }

}
