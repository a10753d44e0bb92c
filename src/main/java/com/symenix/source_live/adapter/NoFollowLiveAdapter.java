/*
 * Binds the recommended live rooms that are shown before following, and marks only the first row
 * with a recommendation header. Each bind casts the raw item to
 * FollowLiveRoomBean.DataBean.ListBean, loads the cover, avatar and up to two goods thumbnails,
 * and sets the live-state and follow-state views. Follow and unfollow taps hand the creator id to
 * OnNoFollowActionListener. Room and goods taps share a first-tap prompt and a one-time overlay
 * check in AppPreferences, then open zhibo_page with the whole list converted by typeLiveAdapter.
 * Tapping the row opens the creator's MineMeActivity.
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
 * The base adapter is used as a raw type, so items come in as Object and are cast in each bind.
 */
public class NoFollowLiveAdapter extends BaseAdapter {

    private String  TAG="NoFollowLiveAdapter";
    /**
     * Used by both follow click handlers without a null check, so it must be set before rows are
     * tapped.
     */
    public OnNoFollowActionListener listener;
    /**
     * Every row uses no_follow_item; the varargs layout ids are ignored.
     */
    public NoFollowLiveAdapter(Context context, OnNoFollowActionListener listener, int...layoutId) {
        super(context, R.layout.no_follow_item);
        this.listener=listener;
    }



    /**
     * 数据绑定
     */
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, Object model) {

        // Every item must be a FollowLiveRoomBean.DataBean.ListBean or the cast fails; a null item
        // leaves the row unbound.
        final  FollowLiveRoomBean.DataBean.ListBean   oneData = (FollowLiveRoomBean.DataBean.ListBean)getData(position);
        if (oneData==null){
            return;
        }

        //相关推荐
         if (position==0){
             // Only the row at adapter position 0 shows the recommendation header. The explicit
             // GONE in the else branch is needed because a recycled holder may still have it
             // visible from position 0.
             holder.getView(R.id.liner_tuijian).setVisibility(View.VISIBLE);

         }else {
             holder.getView(R.id.liner_tuijian).setVisibility(View.GONE);
         }

        //背景图片
        if (!StringUtils.isEmpty(oneData.getRoomCoverUrl())){
            // No load is started for an empty cover URL.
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

        // Only the exact string "2" shows zhibostauteimg and hides imageV; every other value does
        // the reverse.
        if (oneData.getLiveState().equals("2")){
            holder.getView(R.id.imageV).setVisibility(View.GONE);
            holder.getView(R.id.zhibostauteimg).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.imageV).setVisibility(View.VISIBLE);
            holder.getView(R.id.zhibostauteimg).setVisibility(View.GONE);
        }
        //商品数据展示
        List<String> GodosUrllist=oneData.getGoodPicUrl();
        // Three cases: no pictures hides the strip, one picture fills both slots, and two or more
        // use only the first two.
        if (GodosUrllist==null||GodosUrllist.size()==0){
            holder.getView(R.id.lienr_goosimgs).setVisibility(View.GONE);

        }
        else  if (GodosUrllist.size()==1){
            // Removes the quote-backslash-quote and backslash-quote-quote sequences, then all
            // double quotes, then all spaces; a raw entry of quote, backslash, quote, b.png,
            // backslash, quote, quote becomes b.png.
            String  godosImgsUrl1  =  GodosUrllist.get(0).replace("\"\\\"","").replace("\\\"\"","").replace("\"","").replace("\"","").replace(" ","");
            MyLog.e(TAG, "商品图片1 ：" + godosImgsUrl1);
            // The single cleaned URL is loaded into both thumbnail slots.
            Glide.with(context). load(godosImgsUrl1)
                    .asBitmap().into((RoundedImageView) holder.getView(R.id.goodsurl1));

            Glide.with(context). load(godosImgsUrl1)
                    .asBitmap().into((RoundedImageView)holder.getView(R.id.goodsurl2));

            holder.getView(R.id.lienr_goosimgs).setVisibility(View.VISIBLE);


        }

        else if (GodosUrllist.size()>=2){
            // Both URLs get the same cleaning chain; entries after the second are never read.
            String  godosImgsUrl1  =  GodosUrllist.get(0).replace("\"\\\"","").replace("\\\"\"","").replace("\"","").replace("\"","").replace(" ","");
            String  godosImgsUrl2  =  GodosUrllist.get(1).replace("\"\\\"","").replace("\\\"\"","").replace("\"","").replace("\"","").replace(" ","");


            Glide.with(context). load(godosImgsUrl1)
                    .asBitmap().into((RoundedImageView) holder.getView(R.id.goodsurl1));

            Glide.with(context). load(godosImgsUrl2)
                    .asBitmap().into((RoundedImageView)holder.getView(R.id.goodsurl2));

            holder.getView(R.id.lienr_goosimgs).setVisibility(View.VISIBLE);
        }

      //动态设置关注样式图标
        if (oneData.getFollowState().equals("0")){
            // Follow state "0" shows the follow button and "1" shows the followed label; other
            // values leave both views as they are.
            holder.getView(R.id.add_flower).setVisibility(View.VISIBLE);
            holder.getView(R.id.liner_yiguanzhu).setVisibility(View.GONE);
        }else  if (oneData.getFollowState().equals("1")){
            holder.getView(R.id.add_flower).setVisibility(View.GONE);
            holder.getView(R.id.liner_yiguanzhu).setVisibility(View.VISIBLE);
        }


            //点击关注主播

            holder.getView(R.id.add_flower).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //快速点击判断
                    if (!ScreenUtils.isFastClick()) {
                        // Clicks only pass when ScreenUtils.isFastClick returns true; otherwise
                        // this toast is shown and nothing is sent.
                        ToastUtils.showInfo(context, "点击过于频繁！");
                        return;
                    }

                    // The creator id goes to the listener as a string; a null id becomes "null"
                    // through concatenation.
                    listener.NoFollowAddLiveFollow(""+oneData.getCreateId());

                }
            });
            //关注之后  在进行取消关注操作
            holder.getView(R.id.liner_yiguanzhu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //快速点击判断
                    if (!ScreenUtils.isFastClick()) {
                        ToastUtils.showInfo(context, "点击过于频繁！");
                        return;
                    }

                    // Has the same throttle as the follow click, but reports a request to
                    // unfollow.
                    listener.NoFollowCancleLiveFollow(""+oneData.getCreateId());


                }
            });









        holder.getView(R.id.layout_zhibujian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件
                //快速点击判断
                if (!ScreenUtils.isFastClick()) {
                    // A throttled room tap is ignored without a toast.
                    return;
                }
                // isWitch is set once live_switch has been computed, and isShow is set once the
                // permission prompt has been shown.
                String isShow=AppPreferences.getParam(context,"isWitch","").toString();
                String isShows=AppPreferences.getParam(context,"isShow","").toString();
                if (!isShows.equals("")&&isShows!=null) {

                    // Runs only while isWitch is empty, so live_switch is written once and kept
                    // afterwards.
                    if (isShow.equals("")||isShow==null) {
                        // On API 23 and above, live_switch follows Settings.canDrawOverlays; below
                        // 23 it is always "on".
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
                    // Converts every adapter item, so zhibo_page gets the full room list along
                    // with the start index.
                    ArrayList<zhibo_list_bean.DataBean.ListBean> emumlist = typeLiveAdapter(getList());
                    MyLog.e(TAG,""+emumlist.size());
                    Intent  intent=new Intent(context, zhibo_page.class);
                    intent.putExtra("data_bean", emumlist);
                    // The bound position is used as the index into the converted list, which
                    // matches only if no item was skipped during conversion.
                    intent.putExtra("position",position);
                    context. startActivity(intent);


                }
                else {

                    // On the first tap the prompt is shown instead of opening the room, and isShow
                    // is stored so later taps open it.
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
                    // The goods tap differs from the room tap only by this extra, which asks
                    // zhibo_page to open with goods.
                    intent.putExtra("isOpenGoods","OpenGoods");
                    context. startActivity(intent);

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

                // Navigation needs a non-empty creator id; Integer.parseInt below throws
                // NumberFormatException on a non-numeric id.
                if (!StringUtils.isEmpty(CreateId)&&!oneData.getCreateId().equals("")){
                    if (context==null){
                        return;
                    }

                    MyLog.e(TAG, "对方用户id :" + CreateId);
                    // Opens the creator's page, passing the parsed id under NomuserId.
                    context.startActivity(new Intent(context,
                            MineMeActivity.class)
                            .putExtra("NomuserId",Integer.parseInt(CreateId)));
                }

            }
        });

    }

   /**
    * Implemented by the host to carry out follow and unfollow for a creator id.
    */
   public interface OnNoFollowActionListener{
                //关注
                void NoFollowAddLiveFollow(String id);

                //取消关注
                void NoFollowCancleLiveFollow(String id);

   }


    //转化
    public  ArrayList<zhibo_list_bean.DataBean.ListBean> typeLiveAdapter(List list) {
        // Builds a new list and never changes the adapter's own data; an empty input gives an
        // empty result.
        ArrayList<zhibo_list_bean.DataBean.ListBean> videoList = new ArrayList<>();
        for (Object item : list) {
            // Items that are not FollowLiveRoomBean.DataBean.ListBean are dropped, so the result
            // can be shorter than the input.
            if (item instanceof FollowLiveRoomBean.DataBean.ListBean) {
                FollowLiveRoomBean.DataBean.ListBean  httpData = (FollowLiveRoomBean.DataBean.ListBean) item;
                zhibo_list_bean.DataBean.ListBean zhiboData=new zhibo_list_bean.DataBean.ListBean();
                // Only the id, as a string, and the cover URL are carried over to the
                // zhibo_list_bean entry.
                zhiboData.setId(""+httpData.getId());
                zhiboData.setRoomCoverUrl(httpData.getRoomCoverUrl());
                videoList.add(zhiboData);
            }
        }
        return videoList;
    }



}
