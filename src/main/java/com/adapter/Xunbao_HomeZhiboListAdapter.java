/*
 * Binds each room entry of a home live list: a san_rp_bean.DataBean.ListBean fills the watch
 * count, room name, address and intro text, Glide loads the cover and avatar, and the live state
 * picks one of two status views. A row tap first passes ScreenUtils.isFastClick, then reads the
 * "isShow" and "isWitch" preferences. While "isShow" is empty, the tap only calls
 * ScreenUtils.showPressmion and stores that preference. Later taps record "live_switch" once,
 * convert the whole list through typeLiveAdapter and open zhibo_page with that list and the tapped
 * position.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.news.zhibo_details.zhibo_page;
import com.renlavel.data_bean.san_rp_bean;
import com.util.AppPreferences;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

//直播列表信息

public class Xunbao_HomeZhiboListAdapter <T> extends BaseAdapter<T> {
    private String TAG="Xunbao_HomeZhiboListAdapter";

    public Xunbao_HomeZhiboListAdapter(Context context) {
        super(context, R.layout.new_zhibo_listview_item);
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, T item) {
        // getData(position) is cast to the san_rp_bean row type, so any other item type in the
        // list throws ClassCastException here.
        final san_rp_bean.DataBean.ListBean data_Bean= (san_rp_bean.DataBean.ListBean) getData(position);

        data_Bean.getRoomIntroduction();
        // String concatenation turns a null intro into the text "null" instead of empty text; the
        // watch count gets the "观看" suffix, e.g. 120 shows "120观看".
        holder.setText(R.id.looknumber,data_Bean.getWatchNumber()+"观看")
                . setText(R.id.room_name,data_Bean.getRoomName())
                .setText(R.id.addres_name,data_Bean.getRoomAddress())
                . setText(R.id.contentinfo,data_Bean.getAnchorIntroduce()+"");

        RoundedImageView bg= holder.getView(R.id.bg);
        RoundedImageView head_image= holder.getView(R.id.head_image);


        // When a load fails, the cover falls back to mmlogo and the avatar to head_img.
        Glide.with(context)
                .load(data_Bean.getRoomCoverUrl())
                .asBitmap()
                .error(R.mipmap.mmlogo)
                .into(bg);

        Glide.with(context)
                .load(data_Bean.getHeadImgUrl())
                .asBitmap()
                .error(R.mipmap.head_img)
                .into(head_image);

        // A state of "2" shows zhibostauteimg and hides imageV, and any other value does the
        // reverse. A null state throws inside equals, and the catch then leaves both views as the
        // recycled row had them.
        try {
            if (data_Bean.getLiveState().equals("2")){
                holder.getView(R.id.zhibostauteimg).setVisibility(View.VISIBLE);
                holder.getView(R.id.imageV).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.imageV).setVisibility(View.VISIBLE);
                holder.getView(R.id.zhibostauteimg).setVisibility(View.GONE);
            }
        }catch (Exception e){

        }
        try {
            if (data_Bean.getLiveState().equals("2")){
                holder.getView(R.id.zhibostauteimg).setVisibility(View.VISIBLE);
                holder.getView(R.id.imageV).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.imageV).setVisibility(View.VISIBLE);
                holder.getView(R.id.zhibostauteimg).setVisibility(View.GONE);
            }
        }catch (Exception e){

        }



        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is dropped whenever ScreenUtils.isFastClick returns false.
                if (!ScreenUtils.isFastClick()){
                    return;
                }
                String isWitch= AppPreferences.getParam(context,"isWitch","").toString();
                String isShow= AppPreferences.getParam(context,"isShow","").toString();

                // While "isShow" is still empty, the tap only calls ScreenUtils.showPressmion and
                // stores "1", so the next tap takes this branch and opens zhibo_page.
                if (!isShow.equals("")&& isShow!=null){

                    // Runs only while "isWitch" is empty. The overlay permission result is stored
                    // as "live_switch": "on" when granted, and always "on" below API 23, where
                    // Settings.canDrawOverlays does not exist. Setting "isWitch" to "1" makes
                    // later taps skip this step.
                    if (isWitch.equals("") || isWitch==null ){
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (Settings.canDrawOverlays(context)) {
                                AppPreferences.setParam(context,"live_switch","on");
                            } else {
                                AppPreferences.setParam(context,"live_switch","off");
                            }
                        } else {
                            AppPreferences.setParam(context,"live_switch","on");
                        }
                        AppPreferences.setParam(context,"isWitch","1");
                    }


                    // Elements of other types are skipped during conversion, so the position sent
                    // along points at the tapped row only when every element is a san_rp_bean row.
                    ArrayList<zhibo_list_bean.DataBean.ListBean> types= typeLiveAdapter(getList());

                    Intent intent=new Intent(context,zhibo_page.class);
                    intent.putExtra("data_bean",types);
                    intent.putExtra("position",position);
                    context.startActivity(intent);
                }else {
                    ScreenUtils.showPressmion(context);
                    AppPreferences.setParam(context,"isShow","1");


                }



            }
        });



    }


    /**
     * Builds new zhibo_list_bean entries in list order, copying only id and cover URL from each
     * san_rp_bean row; an empty list yields an empty result.
     */
    public ArrayList<zhibo_list_bean.DataBean.ListBean> typeLiveAdapter(List list) {
        ArrayList<zhibo_list_bean.DataBean.ListBean> zhibo_list_beans = new ArrayList<>();


        for (Object boolean_typ : list) {
            if (boolean_typ instanceof san_rp_bean.DataBean.ListBean) {
                san_rp_bean.DataBean.ListBean type_bean = (san_rp_bean.DataBean.ListBean) boolean_typ;
                zhibo_list_bean.DataBean.ListBean  listBean=new zhibo_list_bean.DataBean.ListBean();


                listBean.setId(type_bean.getId());
                listBean.setRoomCoverUrl(type_bean.getRoomCoverUrl());
                zhibo_list_beans.add(listBean);
            }
        }


        return zhibo_list_beans;

    }


}
