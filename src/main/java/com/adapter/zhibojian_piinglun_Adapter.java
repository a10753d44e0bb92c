/*
 * Binds live-room comment rows in a recycler list and lets the user like or unlike each comment.
 * Each bind reads one comment bean and fills in the name, text, room name, like count and time. It
 * then loads the avatar and room cover with Glide and sets the like icon and a star rating.
 * Tapping the like area posts a like or cancel request through the Okhttp3net singleton, flips the
 * row's state and count in memory, and redraws the list so the new icon and number show.
 */
package com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.HomeKouBeiListBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.HashMap;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import rennevia.okhttp3net.Okhttp3net;

//直播间评论
public class zhibojian_piinglun_Adapter<T> extends BaseAdapter<T> {
    public zhibojian_piinglun_Adapter(Context context) {
        super(context, R.layout.zhibojian_pinglun_item);

    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        // The cast assumes every item in the data is a comment ListBean, whatever T is.
        final HomeKouBeiListBean.DataBean.ListBean oneData = (HomeKouBeiListBean.DataBean.ListBean) getData(position);

        String mm_tittle = oneData.getUserNickName();
        String mm_content = oneData.getEvaluateTxt();
        String mm_description = oneData.getLiveName();
        // Prefixing an empty string turns the numeric like count into text for setText.
        String mm_zanNumber = "" + oneData.getEvaluateFabulousNum();
        String mm_time = oneData.getCreateTime();
        helper.setText(R.id.title, mm_tittle)
                .setText(R.id.tv_content, mm_content)
                .setText(R.id.tv_description, mm_description)
                .setText(R.id.tv_zanNumber, mm_zanNumber)
                .setText(R.id.tv_time, mm_time);

        // Empty comment text hides its view instead of leaving a blank line.
        if (TextUtils.isEmpty(mm_content)) {
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
        }

        String mm_img = oneData.getUserHeadImage();
        String mm_imgroom = oneData.getRoomCoverUrl();

        //用户头像
        ImageView ivUserIcon = helper.getView(R.id.iv_userIcon);
        if (TextUtils.isEmpty(mm_img)) {
            ivUserIcon.setImageResource(R.mipmap.face);
        } else {
            // A corner radius of 300 on a 300 by 300 image rounds the avatar into a circle. The
            // default face shows while loading and on failure.
            Glide.with(context)
                    .load(mm_img)
                    .override(300, 300)
                    .bitmapTransform(
                            new CenterCrop(context),
                            new RoundedCornersTransformation(context, 300, 0, RoundedCornersTransformation.CornerType.ALL))
                    .crossFade()
                    .placeholder(R.mipmap.face) //占位图
                    .error(R.mipmap.face)//出错时的图片
                    .into(ivUserIcon);
        }

        //直播间
        ImageView ivRoomImg = helper.getView(R.id.img);
        if (TextUtils.isEmpty(mm_imgroom)) {
            ivRoomImg.setImageResource(R.mipmap.mmlogo);
        } else {
            // The cover gets only slightly rounded corners of radius 10. The logo stands in when
            // the URL is empty, while loading and on error.
            Glide.with(context)
                    .load(mm_imgroom)
                    .override(300, 300)
                    .bitmapTransform(
                            new CenterCrop(context),
                            new RoundedCornersTransformation(context,  10, 0, RoundedCornersTransformation.CornerType.ALL))
                    .crossFade()
                    .placeholder(R.mipmap.mmlogo) //占位图
                    .error(R.mipmap.mmlogo)//出错时的图片
                    .into(ivRoomImg);
        }

        //赞的状态，1已赞，2未赞
        final ImageView iv_state = helper.getView(R.id.shoupicc);

        helper.
                setOnClickListener(R.id.click_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        helper.setOnClickListener(R.id.dianzannn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                // State 1 means liked: a tap sends the cancel request, sets state 2 and lowers the
                // count by one. Otherwise it sends a like, sets state 1 and raises the count.
                // Example: a liked comment with 7 likes drops to 6 with state 2.
                if (oneData.getCurrentFabulousState().equals("1")){
                    mm_dianzan_quxiao(  ""+oneData.getId());
                    oneData.setCurrentFabulousState("2");

                    int currentNUm= oneData.getEvaluateFabulousNum();
                    int lastNum=currentNUm-1;
                    oneData.setEvaluateFabulousNum(lastNum);
                }else{
                    mm_dianzan(   ""+oneData.getId());
                    oneData.setCurrentFabulousState("1");
                    int currentNUm= oneData.getEvaluateFabulousNum();
                    int lastNum=currentNUm+1;
                    oneData.setEvaluateFabulousNum(lastNum);
                }
                // The local state and count change without waiting for the response, and the
                // rebind redraws the icon and number from them.
                notifyDataSetChanged();
                }catch (Exception ex){}
            }

        });



        try{
            // Only the exact string 1 shows the liked icon; any other non-null value shows the
            // unliked one.
            if ( oneData.getCurrentFabulousState().equals("1")){//赞的状态，1已赞，2未赞
            iv_state.setImageResource(R.mipmap.home_koubei_zan_ok);
        }else{
            iv_state.setImageResource(R.mipmap.home_koubei_zan);
        }
        }catch (Exception ex){}

        //评分星数，无法解析时为0，最多5颗星
        String RatingStar= "" + oneData.getRatingStar();
        // Example: 4 gives four stars and 7 is capped at 5. A value that does not parse as an
        // integer, such as 4.5 or null, stays 0.
        int RatingStartt=0;
        try {
            RatingStartt=Integer.valueOf(RatingStar);
         } catch (Exception e) {
        }

        if (RatingStartt>5){
            RatingStartt=5;
        }
        RatingBar re = helper.getView(R.id.rb_score);
        re.setRating( new Float(""+RatingStartt));

    }


    /**
     * Posts the comment id under evaluateId to the like endpoint; the click handler has already
     * updated the row itself.
     */
    public void mm_dianzan(String currentIdd) {


        HashMap<String, Object> params = new HashMap<>();
        params.put("evaluateId", currentIdd);//被点赞的评论id
        Okhttp3net.getInstance().post("api-v/liveBroadcastEvaluate/evaluateFabulous", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onError(String error_msg) {

            }

            @Override
            public void onSusscess(String data) {

            }
        });

    }

    /**
     * Same request shape as mm_dianzan, sent to the cancel-like endpoint.
     */
    public void mm_dianzan_quxiao(String currentIdd) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("evaluateId", currentIdd);//取消点赞的评论id
        Okhttp3net.getInstance().post("api-v/liveBroadcastEvaluate/cancelEvaluateFabulous", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onError(String error_msg) {

            }

            @Override
            public void onSusscess(String data) {
            }
        });



    }


}
