/*
 * Binds a mixed feed of DayTuijianData.DataBean rows: typefor 1 marks a product, 2 a live room,
 * and any other value falls to layout 0. checkLayout sorts each position into 0, 1 or 2, and
 * HelperBindData calls it again so the branch it fills always matches. Taps on a product image or
 * a live room rebuild a product-only or live-only list from the whole feed with typeTitleAdapter
 * or typeLiveAdapter, then pass an index into that list. Both lists keep the feed's order so that
 * the index lands on the tapped row. Live-room taps also keep first-use flags in AppPreferences.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.DayTuijianData;
import com.rendador.tablayout_bean;
import com.news.product_details;
import com.news.product_show_picc_updown;
import com.news.zhibo_details.zhibo_page;
import com.obtanix.common_webview;
import com.util.AppPreferences;
import com.util.ScreenUtils;
import com.view.MyBasemanagerAdapter;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONArray;

import rennevia.myConfig.myfunction;

public class home_xunbao_all_new_data_Adapter<T> extends MyBasemanagerAdapter<T> {
    private List<Integer> mHeights; private String TAG="home_xunbao_all_new_data_Adapter";


    /**
     * Registers three row layouts with the base adapter, one for each of the three values
     * checkLayout can return.
     */
    public home_xunbao_all_new_data_Adapter(Context context ) {
       super(context, R.layout.xunbao_buju2_paimai, R.layout.xunbao_buju0_pro, R.layout.xunbao_all_new_dataitem);
        mHeights = new ArrayList<>();
    }
    @Override
    public int checkLayout(T data, int position) {
        // The data argument is ignored; the row is read again by position and cast, so every item
        // must be a DayTuijianData.DataBean. Only typefor 1 and 2 get their own value; typefor 0,
        // 3 or any other number gives 0.
        DayTuijianData.DataBean model = (DayTuijianData.DataBean) getData(position);
        int layout_id = 0;
        if (model.getTypefor() == 1) {
            layout_id = 1;
        } else if (model.getTypefor() == 2) {
            layout_id = 2;
        }
        return layout_id;
    }
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, final int position, T t) {
      final DayTuijianData.DataBean oneData = (DayTuijianData.DataBean) getData(position);
        // Recomputed here so the views touched below always belong to the layout checkLayout chose
        // for this position.
        int layout_id = checkLayout(t, position);
        if (layout_id == 0) {
            // Layout 0 binds no row data; its image only opens common_webview with a fixed title
            // extra.
            viewHolder.getView(R.id.iv_title_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, common_webview.class);
                    intent.putExtra("ctitle", "热销排行榜");
                    context.startActivity(intent);
                }
            });
        } else if (layout_id == 1) {
            // Counts are shown as plain numbers; the retail price goes through handle_money_wan
            // and gets a ￥ prefix.
            viewHolder.setText(R.id.shoucang,""+oneData.getCollectionCount())
                    .setText(R.id.zhuanshou,""+oneData.getResaleCount())
                    .setText(R.id.price,"￥"+ myfunction.handle_money_wan(oneData.getRetailPrice()));
            TextView tv_title=viewHolder.getView(R.id.title);
            // The name is pushed right by full-width spaces: four when the label is "3" and five
            // otherwise. "3".equals sends a null label down the five-space path instead of
            // throwing.
            if( "3".equals(oneData.getLabelName()))
            {
                tv_title.setText("　　　　"+ oneData.getName());
            }
            else
            {
                tv_title.setText("　　　　　"+ oneData.getName());
            }
            // Labels "1" to "5" each set a fixed marker text. Any other label sets nothing, and a
            // null label throws inside getLabelName().equals and is swallowed, so in both cases
            // markerTv keeps whatever text the view already held.
            try {
                if( oneData.getLabelName().equals("1"))
                {
                    viewHolder.setText(R.id.markerTv,"今日特价");
                }
                else if( oneData.getLabelName().equals("2"))
                {
                    viewHolder.setText(R.id.markerTv,"精品秒杀");
                }
                else if( oneData.getLabelName().equals("3"))
                {
                    viewHolder.setText(R.id.markerTv,"高品质");
                }
                else if( oneData.getLabelName().equals("4"))
                {
                    viewHolder.setText(R.id.markerTv,"精选好货");
                }
                else if( oneData.getLabelName().equals("5"))
                {
                    viewHolder.setText(R.id.markerTv,"大师作品");
                }
            }catch (Exception e){}

            TextView tv_originalPrice=viewHolder.getView(R.id.tv_originalPrice);
            // setFlags replaces the paint's whole flag set with strike-through alone rather than
            // adding it to the existing flags.
            tv_originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Any exception while formatting the counter price falls back to a fixed ¥0.00.
            try {
                tv_originalPrice.setText("¥"+ myfunction.handle_money_wan(""+oneData.getCounterPrice()));
            }
            catch (Exception e)
            {
                tv_originalPrice.setText("¥0.00");
            }
            ImageView img = viewHolder.getView(R.id.img);
            // Loads the picture at 300x300, center-cropped with 10px rounded corners; the mmlogo
            // mipmap shows while loading and when the load fails.
            Glide.with(context).load( oneData.getPicUrl()).override(300,300).bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL)).crossFade().placeholder(R.mipmap.mmlogo).error(R.mipmap.mmlogo).into(img);
            String img_path=oneData.getPicUrl();

            //产品视频 相关内容
            List<tablayout_bean> list=new ArrayList<tablayout_bean>();
            try {
                // Gallery entry 0 is tagged video and every later entry image. A null or malformed
                // gallery throws, and the catch ends parsing with whatever entries were already
                // added.
                JSONArray  jsonarray = new JSONArray(oneData.getGallery());
                for (int i = 0; i <= jsonarray.length()-1; i++)
                {
                    String temp= jsonarray.getString(i);
                    if(i==0)
                    {
                        list.add(new tablayout_bean(i,temp,"video"));

                    }
                    else
                    {
                        list.add(new tablayout_bean(i,temp,"image"));
                    }

                }
            }
            catch ( Exception e)
            {

            }

            // Tapping anywhere on the row opens product_details with the id as the string extra
            // gid; this handler has no fast-click gate.
            viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "当前商品id  :" +oneData.getId());
                    Intent intent = new Intent(context, product_details.class);
                    intent.putExtra("gid", ""+oneData.getId());
                    context.startActivity(intent);
                }
            }) .setOnClickListener(R.id.img, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap goes on only when ScreenUtils.isFastClick() returns true; otherwise
                    // it is dropped.
                    if (!ScreenUtils.isFastClick()){
                        return;
                    }
                    List<T> lst = getList();
                    // Built from the whole feed, so its order matches the position arithmetic
                    // below.
                    ArrayList<product_list_bean.DataBean.ListBean> data_list = typeTitleAdapter(getList());
                    // Converts the feed position into an index in the product-only list. Live rows
                    // before the position are subtracted, plus 1 for a single leading non-product
                    // row. Example: [header, p, live, live, p, p] at position 5 gives liveRowsBefore=2 and
                    // index 5-2-1=2, the third product. This holds only when exactly one
                    // non-product, non-live row comes before the tapped one.
                    int liveRowsBefore = 0;
                    for (int i = 0; i < position; i++) {
                        DayTuijianData.DataBean oneData2 = (DayTuijianData.DataBean)lst.get(i);
                        if (oneData2.getTypefor()==2) {
                            liveRowsBefore++;
                        }
                    }
                    Intent intent = new Intent(context, product_show_picc_updown.class);
                    intent.putExtra("mm_all_data_bean", data_list);
                    intent.putExtra("position", position - liveRowsBefore - 1 );
                    context.startActivity(intent);
                }
            });

        } else if (layout_id == 2) {

            // Live rows show the watch count with a 观看 suffix, the activity name, the room address
            // and the anchor introduction.
            viewHolder.setText(R.id.watchnaum,oneData.getWatchNumber()+"观看")
                    .setText(R.id.nike_name,oneData.getActivityName())
                    .setText(R.id.address_name,oneData.getRoomAddress())
                    .setText(R.id.title,""+oneData.getAnchorIntroduce());

            ImageView img = viewHolder.getView(R.id.bg);
            // The cover uses 20px rounded corners and has no placeholder; the head image below is
            // cropped to a circle at 300x300.
            Glide.with(context).load(oneData.getRoomCoverUrl()).bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL)).into(img);
            ImageView head_image= viewHolder.getView(R.id.head_image);
            Glide.with(context).load(oneData.getHeadImgUrl()).override(300,300).bitmapTransform(new CropCircleTransformation(context)).into(head_image);

            //直播条 状态改变
            try{
                // liveState "2" shows zhibostauteimg and hides imageV, and every other state does
                // the reverse. Both views are set each time because rows are recycled. A null
                // state throws, is swallowed, and leaves both views as they were.
                if(oneData.getLiveState().equals("2"))
                {
                    viewHolder.getView(R.id.zhibostauteimg).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.imageV).setVisibility(View.GONE);
                }else
                {
                    viewHolder.getView(R.id.imageV).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.zhibostauteimg).setVisibility(View.GONE);
                }
            }catch (Exception e)
            {
            }

            viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ScreenUtils.isFastClick()){
                        return;
                    }
                   // Both flags are read as strings with an empty default, so a missing key reads
                   // as empty.
                   String isShow= AppPreferences.getParam(context,"isShow","").toString();
                   String isWitch=  AppPreferences.getParam(context,"isWitch","").toString();
                   // The first live tap ever only shows the permission prompt and stores isShow.
                   // It does not open the room, so the user must tap again to enter.
                   if(isShow.equals("")||isShow==null){
                       ScreenUtils.showPressmion(context);
                       AppPreferences.setParam(context,"isShow","1");//已经提示 这里标记
                   }
                  else {
                       // On the first tap that enters, the overlay permission state is saved once
                       // as live_switch. On API 23 and up it follows Settings.canDrawOverlays;
                       // below 23 it is always on, since that check exists only from API 23.
                       // Setting isWitch afterwards keeps this block from running again.
                       if(isWitch.equals("")||isWitch==null){
                           //第一次进入直播页面,记录悬浮窗权限状态
                           if (android.os.Build.VERSION.SDK_INT >= 23) {
                               if (!Settings.canDrawOverlays(context)) {
                                   AppPreferences.setParam(context,"live_switch","off");
                               }else{
                                   AppPreferences.setParam(context,"live_switch","on");
                               }
                           }else{
                               AppPreferences.setParam(context,"live_switch","on");
                           }
                           AppPreferences.setParam(context,"isWitch","1");
                       }
                       List<T> lst = getList();
                       // Converts the feed position into an index in the live-only list by
                       // subtracting every non-live row before it. Example: [header, p, live, p,
                       // live] at position 4 gives otherRowsBefore=3 and index 1, the second live room.
                       int otherRowsBefore=0;
                       for (int i = 0; i <position; i++) {
                           DayTuijianData.DataBean oneData= (DayTuijianData.DataBean)lst.get(i);
                           if (oneData.getTypefor()!=2) {
                               otherRowsBefore++;
                           }
                       }
                       // Only the id and cover URL survive the conversion; the index computed
                       // above points into this list.
                       ArrayList<zhibo_list_bean.DataBean.ListBean> data_list = typeLiveAdapter(getList());
                       Intent intent = new Intent(context, zhibo_page.class);
                       intent.putExtra("data_bean", data_list);
                       intent.putExtra("position", position-otherRowsBefore);
                       context.startActivity(intent);
                   }
                }
            });
        }
    }



    /**
     * Copies each typefor 1 DataBean into a product_list_bean ListBean, keeping feed order. Rows
     * of any other typefor and items of any other class are skipped, and an empty feed gives an
     * empty list. The id and retail price are turned into strings by concatenation.
     */
    public ArrayList<product_list_bean.DataBean.ListBean> typeTitleAdapter(List data_list) {
        ArrayList<product_list_bean.DataBean.ListBean> list = new ArrayList<product_list_bean.DataBean.ListBean>();
        for (Object oneData_tem : data_list) {

            if (oneData_tem instanceof DayTuijianData.DataBean) {
                DayTuijianData.DataBean oneData = (DayTuijianData.DataBean) oneData_tem;
                if (oneData.getTypefor()==1)
                {
                    product_list_bean.DataBean.ListBean item = new product_list_bean.DataBean.ListBean();
                    item.setId(""+oneData.getId());
                    item.setGoodsSn(oneData.getGoodsSn());
                    item.setName(oneData.getName());
                    item.setRetailPrice(""+oneData.getRetailPrice());
                    item.setGallery(oneData.getGallery());
                    item.setKeywords(oneData.getKeywords());
                    list.add(item);
                }
            }

        }
        return list;
    }

    /**
     * Works the same way as typeTitleAdapter but keeps only typefor 2 rows, carrying just the id,
     * as a string, and the room cover URL.
     */
    public ArrayList<zhibo_list_bean.DataBean.ListBean> typeLiveAdapter(List data_list) {
        ArrayList<zhibo_list_bean.DataBean.ListBean> list = new ArrayList<zhibo_list_bean.DataBean.ListBean>();
        for (Object oneData_tem : data_list) {
            if (oneData_tem instanceof DayTuijianData.DataBean) {

                DayTuijianData.DataBean oneData = (DayTuijianData.DataBean) oneData_tem;
                if (oneData.getTypefor()==2)
                {
                    zhibo_list_bean.DataBean.ListBean item = new zhibo_list_bean.DataBean.ListBean();
                    item.setId(""+oneData.getId());
                    item.setRoomCoverUrl(oneData.getRoomCoverUrl());
                    list.add(item);
                }
            }

        }
        return list;
    }

}
