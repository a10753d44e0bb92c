/*
 * Binds one auction row with name, watch and collection counts, price, and the same time-based
 * auction state and countdown as the other auction list. The gallery JSON becomes a list of
 * tablayout_bean entries, shown in a nested XRecyclerView whose grid has one column per entry and
 * is filled by paimai_pic_show_Adapter. The card and the ccgogogo view both open
 * product_details_paimai, while img and img2 run go_activity, which opens show_paimai and posts a
 * sticky switch_p_flash_bean event.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.paimai_product_list_bean;
import com.rendador.tablayout_bean;
import com.news.data_bean.switch_p_flash_bean;
import com.news.product_details_paimai;
import com.news.show_paimai;
import com.renlavel.adapter.paimai_pic_show_Adapter;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import rennevia.myConfig.myfunction;
import rennevia.myTools.DateUtils;
import rennevia.my_view.CustomDigitalClock;

public class HomePaiMai_f3_ListAdapter<T>  extends BaseAdapter<T> {

    public HomePaiMai_f3_ListAdapter(Context context) {
        super(context, R.layout.home_paimai_f3_rvitem);
    }

    @Override
    protected void HelperBindData(final HelperRecyclerViewHolder viewHolder, final int position,T item) {

        // Each item must be a paimai_product_list_bean.DataBean.ListBean; it is final so the
        // listeners below can capture it.
        final paimai_product_list_bean.DataBean.ListBean  currentBean = (paimai_product_list_bean.DataBean.ListBean)getData(position);

            HelperRecyclerViewHolder mm =  viewHolder.setText(R.id.title, currentBean.getAuctionName())
                    .setText(R.id.watchNumber, "围观"+currentBean.getWatchNumber()+"次")
                    .setText(R.id.collectionNumber, "收藏"+currentBean.getCollectionNumber())
                    .setText(R.id.price, "¥" +myfunction.handle_money_wan(currentBean.getCurrentPrice()));

        //设置拍卖状态
        String startTime = DateUtils.switch_timestamp(currentBean.getAuctionStartTime());
        String endTime = DateUtils.switch_timestamp(currentBean.getAuctionEndTime());
        // The converted times are read as seconds and scaled to milliseconds to match
        // System.currentTimeMillis(); an unparsable string throws NumberFormatException out of the
        // bind.
        Long startLong = Long.valueOf(startTime)*1000;
        Long endLong = Long.valueOf(endTime)*1000;
        Long currentLong = System.currentTimeMillis();
        String mmstate = "";
        // The window is inclusive at both ends: with start 5,000 ms and end 9,000 ms, a current
        // time of 9,000 is in progress and 9,001 is ended.
        if(currentLong<startLong){
            mmstate = "拍卖未开始";
        }else if(currentLong >= startLong && currentLong<=endLong){
            mmstate = "进行中";
        }else if(currentLong > endLong){
            mmstate = "拍卖已结束";
        }

        viewHolder.setText(R.id.mmstate,mmstate);
        // Only in progress shows the countdown container and hides the state text; each branch
        // sets both views because holders are reused.
        if(mmstate.equals("进行中")){
            viewHolder.setVisible(R.id.paimaitimeee,true);
            viewHolder.setVisible(R.id.mmstate,false);
        }else{
            viewHolder.setVisible(R.id.paimaitimeee,false);
            viewHolder.setVisible(R.id.mmstate,true);
            if(mmstate.equals("拍卖未开始")){
                // Not-started rows show the start time minus its first five and last three
                // characters, plus "开始"; a string shorter than eight characters makes substring
                // throw.
                viewHolder.setText(R.id.mmstate,currentBean.getAuctionStartTime().substring(5,currentBean.getAuctionStartTime().length()-3)+"开始");
            }
        }

        //倒计时
        final CustomDigitalClock mClock = viewHolder.getView(R.id.remainTime2);
        mClock.setEndTime(endLong);
        mClock.setClockListener(new CustomDigitalClock.ClockListener() {
            @Override
            public void remainFiveMinutes() {
            }
            @Override
            public void timeEnd() {
                //当倒计时结束的时候，可以在这里处理后续事件
            }
        });

        //解析图集，首项不是图片则视为视频
        final ArrayList<tablayout_bean> catNavListData = new ArrayList<>();
        try {
            // Only entry 0 is tested: "image" if its text contains .png, .jpg or .gif, otherwise
            // "video"; later entries are always "image". A parse error keeps the entries added
            // before it.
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
            // The cover fallback leaves at least one entry, which both get(0) below and the grid's
            // span count rely on.
            if(catNavListData.size()==0){
                catNavListData.add(new tablayout_bean(1,currentBean.getPicUrl(),"image"));
            }
        } catch (Exception e) {
        }

        try {
            if(catNavListData.get(0).getTitle().equals("video")){
                viewHolder.setVisible(R.id.playvideo,true);
            }else{
                viewHolder.setVisible(R.id.playvideo,false);
            }
        } catch (Exception e) {
        }

        //列表界面block设置图片

        XRecyclerView recyclerView = viewHolder.getView(R.id.mm_recyclerview_mmcc00125);
        // Nested scrolling and focus are turned off so the inner grid does not scroll on its own
        // or take focus from the outer list; pull-to-refresh and load-more are off as well.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        // The span count equals the number of entries, so all of them sit in one row: three
        // entries give three columns. GridLayoutManager rejects a span count below 1, which the
        // fallback above prevents.
        recyclerView.setLayoutManager(new GridLayoutManager(context,catNavListData.size()));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        // The row's adapter receives the list and bean in its constructor and the same list again
        // through setListAll; a new adapter is built on every bind.
        BaseAdapter adapter = new paimai_pic_show_Adapter(context,catNavListData,currentBean);
        recyclerView.setAdapter(adapter);
        adapter.setListAll(catNavListData);

        ImageView imgView = viewHolder.getView(R.id.img);
        // img always shows the cover at 300x300, center-cropped with 10-pixel rounded corners and
        // the logo as placeholder and error image.
        Glide.with(context)
                .load(currentBean.getPicUrl())
                .override(300,300)
                .bitmapTransform( new CenterCrop(context),new RoundedCornersTransformation(context,10,0,RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(imgView);


        // The card and ccgogogo both open the auction details with the same id under "gid".
        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(context, product_details_paimai.class);
                intent.putExtra("gid",currentBean.getId());
                context.startActivity(intent);
            }
        }).setOnClickListener(R.id.ccgogogo, new View.OnClickListener() {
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
        });

    }



    /**
     * Starts show_paimai with the cover URL, the gallery list and the id, then posts a sticky
     * switch_p_flash_bean with id, name and current price, which EventBus keeps for subscribers
     * that register later.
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
