/*
 * Binds one review entry per row of a list: reviewer name, text, star rating, like count, avatar,
 * a product or live-room cover and a grid of review pictures. HelperBindData reads each row from a
 * HomeKouBeiListBean.DataBean.ListBean, fills the views, then wires two taps. The cover area opens
 * product details or the live-room pager depending on the order type. The like area calls
 * mm_dianzan or mm_dianzan_quxiao and changes the bean's like state and count locally, and
 * notifyDataSetChanged then rebinds so the icon and count follow the bean. The request callbacks
 * are empty, so what the user sees comes only from that local change.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.news.product_details;
import com.news.zhibo_details.zhibo_page;
import com.util.ScreenUtils;
import com.view.NoScrollGridLayoutManager;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.HomeKouBeiListBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import rennevia.okhttp3net.Okhttp3net;

public class HomeKouBeiProductListAdapter<T> extends BaseAdapter<T> {

    public HomeKouBeiProductListAdapter(Context context) {
        super(context, R.layout.home_koubei_listview_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T model) {
        // The cast ignores T, so every item in the list must be a ListBean or binding throws
        // ClassCastException here.
        HomeKouBeiListBean.DataBean.ListBean oneData = (HomeKouBeiListBean.DataBean.ListBean) getData(position);
        String title = oneData.getUserNickName();
        String content = oneData.getEvaluateTxt();
        String description = oneData.getLiveName();
        // The like count is turned into text by string concatenation, so 12 becomes "12".
        String zan_number = oneData.getEvaluateFabulousNum() + "";
        String time = oneData.getCreateTime();
        // tv_description first gets the live name; the order-type branches below overwrite it for
        // types 0 and 2.
        holder.setText(R.id.title, title)
                .setText(R.id.tv_content, content)
                .setText(R.id.tv_description, description)
                .setText(R.id.tv_zanNumber, zan_number)
                .setText(R.id.tv_time, time);
        // Null or empty review text hides the view so no blank gap is left; the VISIBLE branch is
        // needed because rows are reused and may still be hidden from an earlier item.
        if (TextUtils.isEmpty(content)){
            holder.getView(R.id.tv_content).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
        }
        ImageView mm_jingxuan= (  ImageView)holder. getView(R.id.jingxuannnn);
        // The featured badge shows only when isSelected is exactly "2"; equals is called on the
        // value, so it must not be null.
        if (oneData.getIsSelected().equals("2")){
            mm_jingxuan.setVisibility(View.VISIBLE);
        }else {
            mm_jingxuan.setVisibility(View.GONE);
        }
        /// load head img
        String head_img_url = oneData.getUserHeadImage() ;
        ImageView ivUserIcon = holder.getView(R.id.iv_userIcon);
        // An empty avatar URL sets the default head image directly instead of going through Glide.
        if (TextUtils.isEmpty(head_img_url)){
            ivUserIcon.setImageResource(R.mipmap.head_img);
        }else {
            // The corner radius of 300 matches the 300x300 target size, so the avatar corners are
            // rounded as far as the image allows, not by a small margin like the cover below.
            Glide.with(context).load(head_img_url)
                    .override(300, 300)
                    .bitmapTransform(new CenterCrop(context),
                            new RoundedCornersTransformation(context, 300, 0,
                                    RoundedCornersTransformation.CornerType.ALL))
                    .crossFade()
                    .placeholder(R.mipmap.head_img)
                    .error(R.mipmap.head_img)
                    .into(ivUserIcon);
        }
//        load img
        ImageView mm_img= (  ImageView)holder. getView(R.id.img);
        // For order type 0 the cover and description come from the evaluate item; if reading it
        // throws, for example when getEvaluateItems() returns null, the catch shows the logo and
        // "--" instead.
        if (oneData.getOrderType()==0){
            try {
                Glide.with(context).load(oneData.getEvaluateItems().getUrl())
                        .override(300, 300)
                        .bitmapTransform(new CenterCrop(context),
                                new RoundedCornersTransformation(context, 20, 0,
                                        RoundedCornersTransformation.CornerType.ALL))
                        .crossFade()
                        .placeholder(R.mipmap.mmlogo)
                        .error(R.mipmap.mmlogo)
                        .into(mm_img);
                holder.setText(R.id.tv_description, oneData.getEvaluateItems().getName());
            }catch (Exception e){
                mm_img.setImageResource(R.mipmap.mmlogo);
                holder.setText(R.id.tv_description, "--");
            }
        }else  if(oneData.getOrderType()==2){
            // For order type 2 the room cover is used with a smaller radius of 10 and the
            // description is set back to the live name.
            Glide.with(context).load(oneData.getRoomCoverUrl())
                    .override(300, 300)
                    .bitmapTransform(new CenterCrop(context),
                            new RoundedCornersTransformation(context, 10, 0,
                                    RoundedCornersTransformation.CornerType.ALL))
                    .crossFade()
                    .placeholder(R.mipmap.mmlogo)
                    .error(R.mipmap.mmlogo)
                    .into( mm_img);
            holder.setText(R.id.tv_description,  oneData.getLiveName());
        }else {
            // Any other order type shows the logo and keeps the live name set above as the
            // description.
            mm_img.setImageResource(R.mipmap.mmlogo);
        }

        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        // Navigation runs only when ScreenUtils.isFastClick() returns true, so each tap is gated
        // by that check.
        holder.setOnClickListener(R.id.gogog_zhibo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ScreenUtils.isFastClick()){
                    if (oneData.getOrderType()==0){//-- 订单类型  0普通商品 1普通拍品 2直播间商品 3直播间拍品
                        Intent intent = new Intent(mContext, product_details.class);
                        // The goods id is passed under the key "gid", the same key the flash-sale
                        // adapter uses for product_details.
                        intent.putExtra("gid", oneData.getGoodsId());
                        mContext.startActivity(intent);
                    }else if(oneData.getOrderType()==2){
                        Intent intent = new Intent(context, zhibo_page.class);
                        ArrayList<String> rooms = new ArrayList<>();
                        ArrayList<String> imgbgs = new ArrayList<>();
                        ArrayList<String> livestate = new ArrayList<>();
                        int clickposition = 0;
                        // The three extras are parallel lists built from every ListBean in the
                        // adapter, so the live-room page gets all rooms, not just the tapped one.
                        // The livestate list is filled with live names. clickposition ends as the
                        // list index of the last entry whose live id equals the tapped one: for
                        // live ids A, B, A with A tapped it is 2.
                        for (int i = 0; i < getList().size(); i++) {
                            Object listItem = getList().get(i);
                            if (listItem instanceof HomeKouBeiListBean.DataBean.ListBean) {
                                HomeKouBeiListBean.DataBean.ListBean one = (HomeKouBeiListBean.DataBean.ListBean) listItem;
                                rooms.add(one.getLiveId());
                                imgbgs.add(one.getRoomCoverUrl());
                                livestate.add(one.getLiveName());
                                if (one.getLiveId().equals(oneData.getLiveId())) {
                                    clickposition = i;
                                }
                            }
                        }
                        intent.putStringArrayListExtra("rooms", rooms);
                        intent.putStringArrayListExtra("imgbgs", imgbgs);
                        intent.putStringArrayListExtra("livestate", livestate);
                        intent.putExtra("select_position", clickposition);
                        // roomID carries the review's own id, not its live id.
                        intent.putExtra("roomID",oneData.getId());
                        context.startActivity(intent);
                    }
                }
            }
        });


//        加动效和赞
        final ImageView mm_shoupicc= (  ImageView)holder. getView(R.id.shoupicc);
        View mm_dianzan_view = holder.getView(R.id.dianzannn);
        // A tap always plays the like animation first, then flips the state. With state "1" it
        // sends the cancel request, sets "2" and lowers the count by one; otherwise it sends the
        // like request, sets "1" and raises the count by one. The local change does not wait for
        // the server and is not undone on error. If anything throws, such as a null state, the
        // catch swallows it and the bean and rows stay as they were.
        mm_dianzan_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mm_shoupicc.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_like));
                try {
                    if(oneData.getCurrentFabulousState().equals("1")){//是否点赞：1点赞，2未点赞
                        mm_dianzan_quxiao(oneData.getId()+"");
                        oneData.setCurrentFabulousState("2");
                        oneData.setEvaluateFabulousNum(oneData.getEvaluateFabulousNum()-1);
                    }else {
                        mm_dianzan(oneData.getId()+"");
                        oneData.setCurrentFabulousState("1");
                        oneData.setEvaluateFabulousNum(oneData.getEvaluateFabulousNum()+1);

                    }
                    notifyDataSetChanged();

                }catch (Exception e){
                }
            }
        });
        try {
            // The icon follows the bean's like state; if the state is null the exception is
            // swallowed and the icon keeps whatever the reused row showed before.
            if (oneData.getCurrentFabulousState().equals("1")) {
                mm_shoupicc.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
            } else {
                mm_shoupicc.setImageResource(R.mipmap.find_shaichashi_icon_like);
            }
        }catch (Exception e){

        }
//        加星
        String mmxingxingxingxing=oneData.getRatingStar()+"";
        // The star count starts at 0 and stays 0 when parsing fails: "4" gives 4, while "4.5" or
        // "null" fail and give 0.
        int mm_star=0;
        try {
            mm_star=Integer.valueOf(mmxingxingxingxing);
        }catch (Exception e){

        }
        // Values above five are clamped so the bar never exceeds five stars, e.g. 7 becomes 5.
        if (mm_star>5) mm_star=5;
        RatingBar ratingBar =  (  RatingBar)holder. getView(R.id.rb_score);
        // The whole-number star count is turned into a float through its text form, so 3 becomes
        // 3.0.
        ratingBar.setRating(new Float(  mm_star+""));
//        加图片adapter
        RecyclerView recyclerView = holder.getView(R.id.rv);
        // The picture grid has four columns with scrolling turned off; a new layout manager is
        // built on every bind.
        NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(context, 4);
        gridLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);
        String picurl = oneData.getPictureUrls();
        ArrayList<String> pic = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(picurl)) {
                // The picture field is a JSON-like array in a string. Brackets, quotes and
                // backslashes are stripped and the rest is split on commas: ["a.jpg","b.jpg"]
                // becomes a.jpg and b.jpg. "[]" strips to empty and leaves the list empty; any
                // space after a comma stays in the next URL.
                picurl = picurl.replace("[", "").replace("]", "");
                if (!TextUtils.isEmpty(picurl)) {
                    picurl = picurl.replace("\"", "").replace("\\\\", "").replace("\\", "");
                    String[] chche = picurl.split(",");
                    for (int i = 0; i < chche.length; i++) {
                        pic.add(chche[i]);
                    }
                }
            }
        }catch (Exception e){

        }
        // A new image adapter is made on every bind, so the grid always shows this row's pictures
        // and never a recycled row's.
        HomeKouBeiItemImgRvAdapter adapter = new HomeKouBeiItemImgRvAdapter(context, pic);
        recyclerView.setAdapter(adapter);

    }


    //点赞接口
    public void  mm_dianzan(String evaluateId){
        // Sends the review id as the "evaluateId" field to the like endpoint; both callbacks are
        // empty, so success or failure has no effect on the row.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("evaluateId", evaluateId);
        Okhttp3net.getInstance().post("api-v/liveBroadcastEvaluate/evaluateFabulous" , hashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
            }
            @Override
            public void onError(String erro) {
            }
        });
    }

    public void  mm_dianzan_quxiao(String evaluateId){
        // Same request shape as mm_dianzan but to the cancel-like endpoint, with the result
        // ignored the same way.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("evaluateId", evaluateId);
        Okhttp3net.getInstance().post("api-v/liveBroadcastEvaluate/cancelEvaluateFabulous" , hashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
            }
            @Override
            public void onError(String erro) {
            }
        });
    }
}
