/*
 * Binds one auction row: name, bid count, watch and collection counts, current price, and an
 * auction state derived by comparing the current time with the start and end timestamps. The
 * gallery JSON becomes a list of tablayout_bean entries that drives the play-video marker, the
 * second picture and the viewer screen. Tapping the collect button calls add_sc or quxiao_sc,
 * flips the bean's local state at once and rebinds every row. Tapping a picture runs go_activity,
 * which opens show_paimai and posts a sticky switch_p_flash_bean event.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.paimai_product_list_bean;
import com.rendador.tablayout_bean;
import com.news.data_bean.switch_p_flash_bean;
import com.news.product_details_paimai;
import com.news.show_paimai;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import rennevia.myConfig.myfunction;
import rennevia.myTools.DateUtils;
import rennevia.my_view.CustomDigitalClock;
import rennevia.okhttp3net.Okhttp3net;

public class HomePaiMai_f1_ListAdapter<T>  extends BaseAdapter<T> {

    public HomePaiMai_f1_ListAdapter(Context context) {
        super(context, R.layout.home_paimai_f1_rvitem);
    }

    @Override
    protected void HelperBindData(final HelperRecyclerViewHolder viewHolder, final int position,T item) {

        // Each item must be a paimai_product_list_bean.DataBean.ListBean; it is final so the click
        // listeners below can capture it.
        final paimai_product_list_bean.DataBean.ListBean  currentBean = (paimai_product_list_bean.DataBean.ListBean)getData(position);

            HelperRecyclerViewHolder mm =  viewHolder.setText(R.id.title, currentBean.getAuctionName())
                    .setText(R.id.offerNumber, currentBean.getOfferNumber()+"")
                    .setText(R.id.watchNumber, "围观"+currentBean.getWatchNumber()+"次")
                    .setText(R.id.collectionNumber, "收藏"+currentBean.getCollectionNumber())
                    .setText(R.id.price, "¥" +myfunction.handle_money_wan(currentBean.getCurrentPrice()));

        //设置拍卖状态
        String startTime = DateUtils.switch_timestamp(currentBean.getAuctionStartTime());
        String endTime = DateUtils.switch_timestamp(currentBean.getAuctionEndTime());
        // The converted times are parsed as seconds and multiplied by 1000 to compare with
        // System.currentTimeMillis(); a string that Long.valueOf cannot parse throws
        // NumberFormatException out of the bind.
        Long startLong = Long.valueOf(startTime)*1000;
        Long endLong = Long.valueOf(endTime)*1000;
        Long currentLong = System.currentTimeMillis();
        String mmstate = "";
        // Both bounds count as in progress: with start 1,000,000 ms and end 2,000,000 ms, a
        // current time of 2,000,000 is in progress and 2,000,001 is ended. The three branches
        // cover every case, so mmstate never stays empty.
        if(currentLong<startLong){
            mmstate = "拍卖未开始";
        }else if(currentLong >= startLong && currentLong<=endLong){
            mmstate = "进行中";
        }else if(currentLong > endLong){
            mmstate = "拍卖已结束";
        }
        viewHolder.setText(R.id.mmstate,mmstate);
        // Only the in-progress state shows the countdown container and hides the state text; the
        // other two states do the reverse. Both calls run in each branch because holders are
        // reused.
        if(mmstate.equals("进行中")){
            viewHolder.setVisible(R.id.paimaitimeee,true);
            viewHolder.setVisible(R.id.mmstate,false);
        }else{
            viewHolder.setVisible(R.id.paimaitimeee,false);
            viewHolder.setVisible(R.id.mmstate,true);
            if(mmstate.equals("拍卖未开始")){
                // Not-started rows replace the state text with the raw start time minus its first
                // five and last three characters, plus "开始"; a string shaped like yyyy-MM-dd
                // HH:mm:ss leaves MM-dd HH:mm. A string shorter than eight characters makes
                // substring throw.
                viewHolder.setText(R.id.mmstate,currentBean.getAuctionStartTime().substring(5,currentBean.getAuctionStartTime().length()-3)+"开始");
            }
        }

        //倒计时
        final CustomDigitalClock mClock = viewHolder.getView(R.id.remainTime2);
        // The end time is set on the clock for every row, whatever the state; only the countdown
        // container's visibility depends on the state.
        mClock.setEndTime(endLong);


        // Both callbacks are empty, so reaching five minutes before the end, or the end itself,
        // changes nothing here.
        mClock.setClockListener(new CustomDigitalClock.ClockListener() {
            @Override
            public void remainFiveMinutes() {
                //当前时间为活动结束前的五分钟，可以在这里做一些事情

            }

            @Override
            public void timeEnd() {
                //当倒计时结束的时候，可以在这里处理后续事件
            }
        });

        //解析图集，首项不是图片则视为视频
        final ArrayList<tablayout_bean> catNavListData = new ArrayList<>();
        // The gallery must be a JSON array of strings. Only entry 0 is classified: it is "image"
        // when its text contains .png, .jpg or .gif, and "video" otherwise; later entries are
        // always "image". Each bean is built as (index, url, type), and the code below reads the
        // type back with getTitle() and the url with getState(). A parse error stops the loop and
        // keeps the entries added so far.
        try {
            JSONArray jsonArray = new JSONArray(currentBean.getGallery());
            for (int i=0;i <= jsonArray.length() -1; i++) {
                String name = jsonArray.getString(i);
                if(i==0) {
                    if (name.contains(".png") || name.contains(".jpg") || name.contains(".gif")) {
                        catNavListData.add(new tablayout_bean(i, name, "image"));
                    } else {
                        catNavListData.add(new tablayout_bean(i, name, "video"));
                    }
                }else{
                    catNavListData.add(new tablayout_bean(i, name, "image"));
                }
            }

        } catch (Exception e) {
        }
        //现在数据加载上了，这边设置一下界面
        //列表block的是否播放视频
        try {
            // With no gallery entries the list gets one image entry built from the cover picture,
            // so get(0) below has something to read.
            if(catNavListData.size()==0){
                catNavListData.add(new tablayout_bean(1,currentBean.getPicUrl(),"image"));
            }
        } catch (Exception e) {
        }

        try {
            // The play marker shows only when the first entry was classed as video.
            if(catNavListData.get(0).getTitle().equals("video")){
                viewHolder.setVisible(R.id.playvideo,true);
            }else{
                viewHolder.setVisible(R.id.playvideo,false);
            }
        } catch (Exception e) {
        }

        //列表界面block设置图片
        ImageView imgView = viewHolder.getView(R.id.img);
        ImageView img2View = viewHolder.getView(R.id.img2);
        Glide.with(context)
                .load(currentBean.getPicUrl())
                .override(300,300)
                .bitmapTransform( new CenterCrop(context),new RoundedCornersTransformation(context,10,0,RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(imgView);
        try {
            // img always shows the cover; img2 shows the second gallery entry when there is one,
            // or the cover again. Example: a gallery of ["a.mp4","b.jpg"] gives a play marker, the
            // cover in img and b.jpg in img2.
            if(catNavListData.size()>1){
                Glide.with(context)
                        .load(catNavListData.get(1).getState())
                        .override(300,300)
                        .bitmapTransform( new CenterCrop(context),new RoundedCornersTransformation(context,10,0,RoundedCornersTransformation.CornerType.ALL))
                        .crossFade()
                        .placeholder(R.mipmap.mmlogo)
                        .error(R.mipmap.mmlogo)
                        .into(img2View);
            }else{
                Glide.with(context)
                        .load(currentBean.getPicUrl())
                        .override(300,300)
                        .bitmapTransform( new CenterCrop(context),new RoundedCornersTransformation(context,10,0,RoundedCornersTransformation.CornerType.ALL))
                        .crossFade()
                        .placeholder(R.mipmap.mmlogo)
                        .error(R.mipmap.mmlogo)
                        .into(img2View);
            }
        } catch (Exception e) {
        }


        ImageView shoucangIcon = viewHolder.getView(R.id.is_shoucanggggn);
        // A collection value of 1 means collected; any other value shows the off icon.
        if( currentBean.getCollection()==1){
            shoucangIcon.setImageResource(R.mipmap.shoucang_on);
        }else{
            shoucangIcon.setImageResource(R.mipmap.shoucang_off);
        }

        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(context, product_details_paimai.class);
                intent.putExtra("gid",currentBean.getId());
                context.startActivity(intent);
            }
        }).setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go_activity(catNavListData,currentBean);
            }
        }).setOnClickListener(R.id.img2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go_activity(catNavListData,currentBean);
            }
        }).setOnClickListener(R.id.mmmshoucccccc, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean changes before the request returns: collection becomes 2 or 1, the
                // count moves by one, and notifyDataSetChanged rebinds every row to show it.
                // Errors are only logged, so the local state stays flipped.
                if( currentBean.getCollection()==1){
                    //取消收藏
                    quxiao_sc(currentBean.getId());
                    //刷新图标
                    currentBean.setCollection(2);
                    currentBean.setCollectionNumber(currentBean.getCollectionNumber()-1);
                }else{
                    //增加收藏
                    add_sc(currentBean.getId());
                    //刷新图标
                    currentBean.setCollection(1);
                    currentBean.setCollectionNumber(currentBean.getCollectionNumber()+1);
                }
                notifyDataSetChanged();
            }
        });

    }
    /**
     * Posts goodsId and goodsType "2" through Okhttp3net.post to the cancel endpoint; success
     * shows a dialog message and errors are logged.
     */
    public void quxiao_sc( final String gid){
        Map<String,Object> map = new HashMap<>();
        map.put("goodsId",gid);
        map.put("goodsType","2");
        Okhttp3net.getInstance().post("api-v/goodsCollection/cancelCollection", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                mmdialog.showSuccess("取消成功");
            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });
    }
    /**
     * Sends the same two fields through postJson to the save endpoint; its callbacks mirror
     * quxiao_sc.
     */
    public void add_sc( final String gid){
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId",gid);
        map.put("goodsType","2");
        Okhttp3net.getInstance().postJson("api-v/goodsCollection/save", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                mmdialog.showSuccess("收藏成功");
            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });
    }

    /**
     * Starts show_paimai with the cover URL, the gallery list and the id, then posts a
     * switch_p_flash_bean with the id, name and current price. Because the event is sticky,
     * EventBus keeps it, so a subscriber that registers after the activity starts still receives
     * the latest one.
     */
    public void  go_activity(ArrayList<tablayout_bean> catNavListData, paimai_product_list_bean.DataBean.ListBean currentBean){
        Intent intent =new Intent(context, show_paimai.class);
        intent.putExtra("thumb",currentBean.getPicUrl());
        intent.putExtra("mdata_bean",catNavListData);
        intent.putExtra("gid",currentBean.getId());
        context.startActivity(intent);

        switch_p_flash_bean auctionEvent = new switch_p_flash_bean();
        auctionEvent.setId(currentBean.getId());
        auctionEvent.setAuctionName(currentBean.getAuctionName());
        auctionEvent.setCurrentPrice(currentBean.getCurrentPrice());
        EventBus.getDefault().postSticky(auctionEvent);

    }

}
