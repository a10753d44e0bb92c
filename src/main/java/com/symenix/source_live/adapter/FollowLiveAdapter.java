/*
 * Binds the rows of followed live rooms in a RecyclerView. Each bind casts the item to
 * FollowLiveRoomBean.DataBean.ListBean, loads the cover, avatar and up to two goods thumbnails
 * through Glide, and switches views by live state and follow state. Follow and unfollow taps only
 * pass the creator id out through OnFollowActionListener, so the hosting screen does the actual
 * work. Taps on the room or goods area go through a first-tap prompt and an overlay-permission
 * check stored in AppPreferences. They then convert the whole list with typeLiveAdapter and open
 * zhibo_page at the tapped position, while tapping the row opens MineMeActivity for the creator.
 */
package com.symenix.source_live.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.adapter.BaseAdapter;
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

/**
 * 关注直播间 主播数据适配器
 */
public class FollowLiveAdapter<T> extends BaseAdapter<T> {

    private String TAG="FollowLiveAdapter";
    /**
     * Called from the follow and unfollow click handlers without a null check, so it must be set
     * before any row is tapped.
     */
    private OnFollowActionListener listener;
    /**
     * The varargs layout ids are not used; every row is inflated from follow_item.
     */
    public FollowLiveAdapter(Context context, OnFollowActionListener listener,int...layoutId) {
        super(context, R.layout.follow_item);
        this.listener=listener;
    }

    /**
     * 数据绑定
     */
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, final T model) {
        // The item is fetched again by position and cast, so every element must be a
        // FollowLiveRoomBean.DataBean.ListBean or the cast throws ClassCastException; a null item
        // ends the bind before any view is touched.
        final  FollowLiveRoomBean.DataBean.ListBean   oneData = (FollowLiveRoomBean.DataBean.ListBean)getData(position);
        if (oneData==null){
            return;
        }

        //背景图片
        if (!StringUtils.isEmpty(oneData.getRoomCoverUrl())){
            // Glide is only called for a non-empty cover URL, so an empty value sends no request.
            Glide.with(context).load(oneData.getRoomCoverUrl())
                    .asBitmap().into((RoundedImageView)holder.getView(R.id.bg));
        }
        //主播头像
        if (!StringUtils.isEmpty(oneData.getHeadImgUrl())){
            Glide.with(mContext).load(oneData.getHeadImgUrl())
                    .asBitmap().into((RoundedImageView)holder.getView(R.id.live_headimg));
        }
        //主播昵称
        holder.setText(R.id.live_headnickname,""+oneData.getRoomName())
                .setText(R.id.addres_name,""+oneData.getRoomAddress())
                .setText(R.id.contentinfo,""+oneData.getRoomIntroduction())
                .setText(R.id.looknumber,oneData.getWatchNumber()+" 观看");

        // Only the exact string "2" hides imageV and shows zhibostauteimg; any other value,
        // including other numbers, takes the else branch.
        if (oneData.getLiveState().equals("2")){
            holder.getView(R.id.imageV).setVisibility(View.GONE);
            holder.getView(R.id.zhibostauteimg).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.imageV).setVisibility(View.VISIBLE);
            holder.getView(R.id.zhibostauteimg).setVisibility(View.GONE);
        }
        //商品数据展示

        List<String> GodosUrllist=oneData.getGoodPicUrl();
        // With no goods pictures the whole thumbnail strip is hidden, so its click handler below
        // cannot be reached from this row.
        if (GodosUrllist==null||GodosUrllist.size()==0){
            holder.getView(R.id.lienr_goosimgs).setVisibility(View.GONE);

        }
        else {

            if (GodosUrllist.size()==1){
                // The chain strips the quote-backslash-quote and backslash-quote-quote sequences,
                // then every remaining double quote, then every space. For example, a raw entry of
                // quote, backslash, quote, a.jpg, space, backslash, quote, quote ends as a.jpg.
                String  godosImgsUrl1  =  GodosUrllist.get(0).replace("\"\\\"","").replace("\\\"\"","").replace("\"","").replace("\"","").replace(" ","");

                MyLog.e(TAG, "商品图片1 ：" + godosImgsUrl1);

                // With a single picture, the same cleaned URL fills both goodsurl1 and goodsurl2,
                // so the two slots always show something.
                Glide.with(context). load(godosImgsUrl1).asBitmap()
                        .into((RoundedImageView) holder.getView(R.id.goodsurl1));

                Glide.with(context). load(godosImgsUrl1).asBitmap()
                        .into((RoundedImageView)holder.getView(R.id.goodsurl2));

            }else {
                // With two or more pictures only the first two are used. The second is cleaned in
                // two steps, which removes the same sequences, quotes and spaces as the first.
                String  gtwo  =  GodosUrllist.get(0).replace("\"\\\"","").replace("\\\"\"","").replace("\"","").replace("\"","").replace(" ","");
                String  gthre =  GodosUrllist.get(1).replace("\"\\\"","").replace("\\\"\"","");

                String  godosImgsUrl1  =   gtwo.replace("\"","").replace("\"","");
                String  godosImgsUrl2  =   gthre.replace("\"","").replace(" ","");


                MyLog.e(TAG, "商品图片1 ：" + godosImgsUrl1);
                MyLog.e(TAG, "商品图片2 ：" + godosImgsUrl2);


                Glide.with(context). load(godosImgsUrl1).asBitmap()
                        .into((RoundedImageView) holder.getView(R.id.goodsurl1));

                Glide.with(context). load(godosImgsUrl2).asBitmap()
                        .into((RoundedImageView)holder.getView(R.id.goodsurl2));
            }

            holder.getView(R.id.lienr_goosimgs).setVisibility(View.VISIBLE);
        }

        // Only "0" and "1" switch the follow button and the followed label; any other value leaves
        // their visibility unchanged.
        if (oneData.getFollowState().equals("0")){
            holder.getView(R.id.add_flower).setVisibility(View.VISIBLE);
            holder.getView(R.id.liner_yiguanzhu).setVisibility(View.GONE);

        }else  if (oneData.getFollowState().equals("1")){
            holder.getView(R.id.add_flower).setVisibility(View.GONE);
            holder.getView(R.id.liner_yiguanzhu).setVisibility(View.VISIBLE);
        }


        holder.getView(R.id.add_flower).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //快速点击判断
                if (!ScreenUtils.isFastClick()) {
                    // The click only goes on when ScreenUtils.isFastClick returns true; otherwise
                    // this toast is shown and the listener is not called.
                    ToastUtils.showInfo(context, "点击过于频繁！");
                    return;
                }

                // The creator id is sent, not the room id; the "" + concatenation turns a null id
                // into the text "null".
                listener.AddLiveFollow(""+oneData.getCreateId());

            }
        });


        holder.getView(R.id.liner_yiguanzhu).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //快速点击判断
                if (!ScreenUtils.isFastClick()) {
                    ToastUtils.showInfo(context, "点击过于频繁！");
                    return;
                }
                // Uses the same throttle and creator id as the follow click, but calls the cancel
                // callback.
                listener.CancleLiveFollow(""+oneData.getCreateId());



            }
        });

        // 关注开播
        holder.getView(R.id.layout_zhibujian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件
                //快速点击判断
                if (!ScreenUtils.isFastClick()) {
                    // A throttled tap on the room is dropped silently, with no toast.
                    return;
                }
                // isWitch marks that live_switch has already been computed, and isShow marks that
                // the permission prompt has already been shown once.
                String isShow=AppPreferences.getParam(context,"isWitch","").toString();
                String isShows=AppPreferences.getParam(context,"isShow","").toString();
                // On the very first tap isShow is still empty, so the else branch shows the prompt
                // instead of opening the room; only later taps get here.
                if (!isShows.equals("")&&isShows!=null) {

                    if (isShow.equals("")||isShow==null) {
                        // From API 23 the overlay permission decides live_switch; older versions
                        // have no runtime overlay check and always get "on".
                        if(Build.VERSION.SDK_INT>=23){
                            if (Settings.canDrawOverlays(context)){
                                AppPreferences.setParam(context,"live_switch","on");
                            }else {
                                AppPreferences.setParam(context,"live_switch","off");
                            }


                        }else {
                            AppPreferences.setParam(context,"live_switch","on");
                        }
                        // Setting isWitch means live_switch is only derived on the first
                        // qualifying tap and is not recomputed if the permission changes later.
                        AppPreferences.setParam(context,"isWitch","1");
                    }
                    // The whole list is converted on each tap, so zhibo_page receives every room,
                    // not just the tapped one.
                    ArrayList<zhibo_list_bean.DataBean.ListBean> emumlist = typeLiveAdapter(getList());
                    MyLog.e(TAG,""+emumlist.size());
                    Intent  intent=new Intent(context, zhibo_page.class);
                    intent.putExtra("data_bean", emumlist);
                    // The position is captured when the row is bound and indexes the converted
                    // list; the two only line up while every item converts.
                    intent.putExtra("position",position);
                    context.startActivity(intent);

                }
                else {

                    // Shows the permission prompt and records isShow, so the next tap takes the
                    // opening branch.
                    ScreenUtils.showPressmion(context);
                    AppPreferences.setParam(context,"isShow","1");
                }
            }
        });


        holder.getView(R.id.lienr_goosimgs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件
                //快速点击判断
                if (!ScreenUtils.isFastClick()) {
                    return;
                }

                String isShow=AppPreferences.getParam(context,"isWitch","").toString();
                String isShows=AppPreferences.getParam(context,"isShow","").toString();
                if (!isShows.equals("")&&isShows!=null) {


                    if (isShow.equals("")||isShow==null) {
                        if(Build.VERSION.SDK_INT>=23){
                            if (Settings.canDrawOverlays(context)){
                                AppPreferences.setParam(context,"live_switch","on");
                            }else {
                                AppPreferences.setParam(context,"live_switch","off");
                            }


                        }else {
                            AppPreferences.setParam(context,"live_switch","on");
                        }
                        AppPreferences.setParam(context,"isWitch","1");
                    }
                    ArrayList<zhibo_list_bean.DataBean.ListBean> emumlist = typeLiveAdapter(getList());
                    Intent  intent=new Intent(context, zhibo_page.class);
                    intent.putExtra("data_bean", emumlist);
                    intent.putExtra("position",position);
                    // This is the only difference from the room click: the extra tells zhibo_page
                    // to open with goods.
                    intent.putExtra("isOpenGoods","OpenGoods");
                    context.startActivity(intent);
                }
                else {

                    ScreenUtils.showPressmion(context);
                    AppPreferences.setParam(context,"isShow","1");
                }
            }
        });


        //点击进入主播主页
        holder.getView(R.id.real_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

           String  CreateId=oneData.getCreateId();

                // The id must be non-empty before any navigation happens.
                if (!StringUtils.isEmpty(CreateId)&&!oneData.getCreateId().equals("")){
                if (context==null){
                    return;
                }

                MyLog.e(TAG, "对方用户id :" + CreateId);
                   // Integer.parseInt throws NumberFormatException if the creator id is not a
                   // plain integer.
                   context.startActivity(new Intent(context,
                           MineMeActivity.class)
                           .putExtra("NomuserId",Integer.parseInt(CreateId)));
                }

            }
        });


    }


    /**
     * Converts adapter items into the parcel list for zhibo_page. An empty list gives an empty
     * result, and items of any other type are skipped, so the result can be shorter than the
     * input.
     */
    public ArrayList<zhibo_list_bean.DataBean.ListBean> typeLiveAdapter(List list) {
        ArrayList<zhibo_list_bean.DataBean.ListBean> videoList = new ArrayList<>();

        for (Object item : list) {
            if (item instanceof FollowLiveRoomBean.DataBean.ListBean) {
                FollowLiveRoomBean.DataBean.ListBean  httpData = (FollowLiveRoomBean.DataBean.ListBean) item;
                zhibo_list_bean.DataBean.ListBean zhiboData=new zhibo_list_bean.DataBean.ListBean();
                // Only the id and the cover URL are copied; the "" + concatenation turns a null id
                // into "null".
                zhiboData.setId(""+httpData.getId());
                zhiboData.setRoomCoverUrl(httpData.getRoomCoverUrl());
                videoList.add(zhiboData);
            }
        }
        return videoList;
    }


    /**
     * 关注 取关 监听事件
     */
   public  interface OnFollowActionListener{

        /**
         * Receives the creator id of a room whose follow button was tapped.
         */
        void  AddLiveFollow(String id);

        /**
         * Receives the creator id of a room whose followed label was tapped.
         */
        void  CancleLiveFollow(String  id);

    }

}
