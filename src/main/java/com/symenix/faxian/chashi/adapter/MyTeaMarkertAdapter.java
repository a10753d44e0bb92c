/*
 * Binds a list of circle posts (CircleDynamicBean items) into three row layouts chosen by each
 * post's types value: text only, text with images, and video. For every row it fills the topic,
 * headline, counters and avatar, then wires clicks that open the detail, image, player, profile
 * and share screens. The like control posts to a server through PostLike or CanclePostLike, and
 * their callbacks change the bound bean in place, so a later rebind of that row shows the new like
 * state and count. Deleting only tells the DeleteItemLintener passed to the constructor; removing
 * the row from the data is left to that listener.
 */
package com.symenix.faxian.chashi.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.BaseAdapter;
import com.adapter.NineImagelayout.CustomImageView;
import com.adapter.NineImagelayout.ImageBean;
import com.adapter.NineImagelayout.NineGridlayout;
import com.bumptech.glide.Glide;
import com.rendador.MineMeBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.ImageActivity;
import com.symenix.faxian.chashi.MineMeActivity;
import com.symenix.faxian.chashi.PlayerActivity;
import com.symenix.faxian.chashi.TeaPengyouQuan;
import com.symenix.faxian.chashi.TieziDetialActivity;
import com.news.common_share;
import com.util.CompanyUtil;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zly.widget.CollapsedTextView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every item is cast to MineMeBean.DataBean.CircleDynamicBean wherever it is read, so the data
 * given to this adapter must hold only that type, whatever T is.
 */
public class MyTeaMarkertAdapter<T> extends BaseAdapter<T> {

    /**
     * Used to start every screen opened from a row, to load images with Glide and to read the
     * stored user id.
     */
    private Context context;
    /**
     * Receives the post id and the bound position when a row's delete button is tapped.
     */
    private DeleteItemLintener lintener;
    private String TAG = "MyTeaMarkertAdapter";
    /**
     * Taken from the first image row's single-image view and then reused: the same object is
     * resized and assigned to the single-image view of every image row bound after it.
     */
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * The superclass always gets the three layouts below; they are listed in the same order as the
     * type values 0, 1 and 2 that checkLayout returns.
     */
    public MyTeaMarkertAdapter(Context context,DeleteItemLintener lintener, int... layoutResIds) {
        super(context, R.layout.text_item, R.layout.textimg_item, R.layout.tiezi_video_item);
        this.context = context;
        this.lintener=lintener;

    }

    /**
     * Maps the post's types field to a layout index: 0 is text, 1 is images and 2 is video. Any
     * other value falls through to 0, so an unknown type is drawn with the text layout.
     */
    @Override
    public int checkLayout(T o, int position) {
        MineMeBean.DataBean.CircleDynamicBean bean = (MineMeBean.DataBean.CircleDynamicBean) getData(position);
        int type = 0;
        if (bean.getTypes() == 0) {
            type = 0;
        } else if (bean.getTypes() == 1) {
            type = 1;
        } else if (bean.getTypes() == 2) {
            type = 2;
        }
        return type;
    }

    /**
     * The three type branches repeat the same header binding (topic, headline, nickname, counters,
     * avatar) and differ in their media views and in the extras sent to the detail screen. The
     * code after the branches then sets up like, profile, share and delete for every row.
     */
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, T item){
        super.HelperBindData(helper, position, item);

        getList();
        // The bean is read by position rather than cast from item; later click handlers capture
        // this final reference, so they always act on the object stored for this position at bind
        // time.
        final MineMeBean.DataBean.CircleDynamicBean oneData = (MineMeBean.DataBean.CircleDynamicBean) getData(position);
        int type = checkLayout(item, position);
        if (type == 0) {
            // The headline is prefixed with two ideographic spaces plus one for each topic
            // character, leaving room for the topic text drawn in topic_context. A 4-character
            // topic gives 6 leading spaces. With no topic the headline is shown bare and the topic
            // strip is hidden.
            String zanda = "　　";
            if (oneData.getTopic()!=null&&!oneData.getTopic().equals("")) {
                String topic = oneData.getTopic();
                for (int i=0;i<topic.length();i++){
                    zanda=zanda+"　";
                }

                ((TextView) helper.getView(R.id.topic_context)).setText(oneData.getTopic());
                ((CollapsedTextView) helper.getView(R.id.countex)).setText(zanda + oneData.getHeadlines());
                helper.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
            }else {

                ((CollapsedTextView) helper.getView(R.id.countex)).setText(oneData.getHeadlines());
                helper.getView(R.id.liner_huati).setVisibility(View.GONE);
            }

            // Counters are concatenated with an empty string so that numbers go in as text; the
            // browse count gets a fixed suffix.
            helper.setText(R.id.nickname,""+oneData.getNickName())
                    .setText(R.id.liulan,oneData.getBrowseNumber()+"浏览")
                    .setText(R.id.pinglun_number,""+oneData.getCommentNumber())
                    .setText(R.id.zhuanfa_number,""+oneData.getTranspondNumber());

            RoundedImageView headimg= helper.getView(R.id.iv_exclusiveCustomerService);
            // A missing or failed avatar URL falls back to the head_img drawable, so a recycled
            // row never keeps another user's picture.
            Glide.with(context).load(oneData.getHeadImgUrl()).asBitmap()
                    .error(R.mipmap.head_img).into(headimg);

            helper.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The detail screen gets types 0 and no media extras. The post id is sent
                    // twice, under both "tzid" and "id".
                    context.startActivity(new Intent(context, TieziDetialActivity.class)
                            .putExtra("types",0)
                            .putExtra("tzid",oneData.getId())
                            .putExtra("headimg",oneData.getHeadImgUrl())
                            .putExtra("nickname", oneData.getNickName())
                            .putExtra("countex",oneData.getHeadlines())
                            .putExtra("id",oneData.getId())
                            .putExtra("userid", oneData.getUserId())
                            .putExtra("topic",oneData.getTopic()));
                }
            });
            ImageView zan_img =helper.getView(R.id.zan);
            TextView zan_new =helper.getView(R.id.zan_number);
            //判断是否点赞
            if (oneData.getLike() == 2) {
                zan_img.setImageResource(R.mipmap.find_shaichashi_icon_like);
            } else if (oneData.getLike() == 1) {
                zan_img.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
            }
            zan_new.setText(""+oneData.getPraisNumber());

        } else if (type == 1) {
            // These lists are created anew on each bind and captured by the click handlers below,
            // so each row's handlers read only its own image URLs.
            final List<ImageBean> lists1 = new ArrayList<>();
            final List<List<ImageBean>> lists2 = new ArrayList<>();
            final ArrayList<String> imglist = new ArrayList<>();
            if (oneData.getTopic()!=null&&!oneData.getTopic().equals("")) {
                String topic = oneData.getTopic();
                String zanda = "　　";
                for (int i=0;i<topic.length();i++){
                    zanda=zanda+"　";
                }

                ((TextView) helper.getView(R.id.topic_context)).setText(oneData.getTopic());
                ((CollapsedTextView) helper.getView(R.id.countex)).setText(zanda + oneData.getHeadlines());
                helper.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
            }else {

                ((CollapsedTextView) helper.getView(R.id.countex)).setText(oneData.getHeadlines());
                helper.getView(R.id.liner_huati).setVisibility(View.GONE);
            }


            helper.setText(R.id.nickname,""+oneData.getNickName())
                    .setText(R.id.liulan,oneData.getBrowseNumber()+"浏览")
                    .setText(R.id.pinglun_number,""+oneData.getCommentNumber())
                    .setText(R.id.zhuanfa_number,""+oneData.getTranspondNumber());

            RoundedImageView headimg= helper.getView(R.id.iv_exclusiveCustomerService);
            Glide.with(context).load(oneData.getHeadImgUrl()).asBitmap()
                    .error(R.mipmap.head_img).into(headimg);

            NineGridlayout gridlayout = helper.getView(R.id.ivMore);

            CustomImageView ivone= helper.getView(R.id.ivOne);
            int width = ScreenUtils.getScreenWidth(context);
            // Sets each single image to a third of the screen width minus 20dp. For example, a
            // 1080px screen where 20dp converts to 60px gives 360 - 60 = 300px, applied to both
            // width and height to make a square.
            int image_width=width/3-CompanyUtil.dip2px(context,20.0F);
            if (layoutParams==null){
                layoutParams =(RelativeLayout.LayoutParams) ivone.getLayoutParams();
            }

            layoutParams.width=image_width;
            layoutParams.height=image_width;
            ivone.setLayoutParams(layoutParams);

            // contentPic holds a bracketed, comma-separated list: "[a,b]" becomes "a,b" and then
            // ["a","b"]. A value of "[]" leaves one empty entry, because splitting an empty string
            // returns one element, so it takes the single-image branch.
            if (oneData.getContentPic() != null && !oneData.getContentPic().equals("")) {
                String contentPic = oneData.getContentPic();
                String SetPic = contentPic.replace("[","").replace("]","");
                String[] picArray = SetPic.split(",");
                if (picArray.length > 0) {
                    if (lists1.size() > 0) {
                        lists1.clear();
                    }
                    for (int k = 0; k < picArray.length; k++) {
                        String pic_url = picArray[k];
                        ImageBean bean = new ImageBean(pic_url);
                        lists1.add(bean);
                    }

                }
            }


            if (lists2.size()>0){
                lists2.clear();
            }
            // lists2 only ever holds one element, the list just built, so every later read goes
            // through lists2.get(0).
            lists2.add(lists1);
            MyLog.e(TAG,"lists: "+lists2.toString());
            MyLog.e(TAG,"listsize: "+lists2.size());
            // The number of images picks the view: none hides both, exactly one shows the scaled
            // single view, and two or more fill the nine-grid layout.
            if (lists2.get(0).isEmpty()||lists2.get(0).size()==0){
                gridlayout.setVisibility(View.GONE);
                ivone.setVisibility(View.GONE);
            }else if (lists2.get(0).size() == 1) {
                gridlayout.setVisibility(View.GONE);
                ivone.setVisibility(View.VISIBLE);
                ivone.setClickable(true);
                ivone.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ivone.setImageUrl(lists2.get(0).get(0).getUrl());

            } else {
                gridlayout.setVisibility(View.VISIBLE);
                ivone.setVisibility(View.GONE);
                gridlayout.setImagesData(lists2.get(0));
            }


           // The image viewer gets every URL of the post, not only the tapped one. Each URL has
           // its double-quote characters removed first, which covers contentPic values whose
           // entries are quoted.
           ivone.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if (imglist.size() > 0) {
                       imglist.clear();
                   }
                   for (int l = 0; l < lists2.get(0).size(); l++) {
                       String url = lists2.get(0).get(l).getUrl().replace("\"","").replace("\"","");
                       imglist.add(url);
                   }

                   Intent intent=new Intent(context, ImageActivity.class);
                   intent.putStringArrayListExtra("imglists",imglist);
                   intent.putExtra("tzid",oneData.getId());
                   intent.putExtra("headimg",oneData.getHeadImgUrl());
                   intent.putExtra("nickname", oneData.getNickName());
                   intent.putExtra("countex",oneData.getHeadlines());
                   context.startActivity(intent);
               }
           });


            helper.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // imglist is shared by both click handlers of this row, so it is cleared
                    // before it is refilled to avoid duplicate URLs after repeated taps. Here the
                    // URLs are passed on as parsed, with any quotes still in them.
                    if (imglist.size() > 0) {
                        imglist.clear();
                    }
                    for (int l = 0; l < lists2.get(0).size(); l++) {
                        String url = lists2.get(0).get(l).getUrl();
                        imglist.add(url);
                    }

                    // The detail screen gets types 1 together with the image list built just
                    // above.
                    context.startActivity(new Intent(context, TieziDetialActivity.class)
                            .putExtra("types",1)
                            .putStringArrayListExtra("imglists",imglist)
                            .putExtra("tzid",oneData.getId())
                            .putExtra("headimg",oneData.getHeadImgUrl())
                            .putExtra("nickname", oneData.getNickName())
                            .putExtra("countex",oneData.getHeadlines())
                            .putExtra("id",oneData.getId())
                            .putExtra("userid", oneData.getUserId())
                            .putExtra("topic",oneData.getTopic()));
                }
            });

            ImageView zan_img =helper.getView(R.id.zan);
            TextView zan_new =helper.getView(R.id.zan_number);
            //判断是否点赞
            if (oneData.getLike() == 2) {
                zan_img.setImageResource(R.mipmap.find_shaichashi_icon_like);
            } else if (oneData.getLike() == 1) {
                zan_img.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
            }
            zan_new.setText(""+oneData.getPraisNumber());

        }
        else if (type == 2) {
            String zanda = "　　";
            if (oneData.getTopic()!=null&&!oneData.getTopic().equals("")) {
                String topic = oneData.getTopic();
                for (int i=0;i<topic.length();i++){
                    zanda=zanda+"　";
                }

                ((TextView) helper.getView(R.id.topic_context)).setText(oneData.getTopic());
                ((CollapsedTextView) helper.getView(R.id.countex)).setText(zanda + oneData.getHeadlines());
                helper.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
            }else {

                ((CollapsedTextView) helper.getView(R.id.countex)).setText(oneData.getHeadlines());
                helper.getView(R.id.liner_huati).setVisibility(View.GONE);
            }

            helper.setText(R.id.nickname,""+oneData.getNickName())
                    .setText(R.id.liulan,oneData.getBrowseNumber()+"浏览")
                    .setText(R.id.pinglun_number,""+oneData.getCommentNumber())
                    .setText(R.id.zhuanfa_number,""+oneData.getTranspondNumber());

            RoundedImageView headimg= helper.getView(R.id.iv_exclusiveCustomerService);
            Glide.with(context).load(oneData.getHeadImgUrl()).asBitmap()
                    .error(R.mipmap.head_img).into(headimg);
            final RoundedImageView thumbImageView = helper.getView(R.id.thumbImageView);
            //取视频截帧作为封面
            String videopic = oneData.getContentPic();
            if (!StringUtils.isEmpty(videopic)) {
                // The processing query appended here asks the host for a 300x300 JPEG frame taken
                // 1000 ms into the video.
                String url = videopic + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_300,h_300,m_fast";
                Glide.with(mContext).load(url).asBitmap()
                        .into(thumbImageView);

            } else {
                // Clearing the view drops any pending load and any bitmap from an earlier bind, so
                // a recycled row with no video shows no stale cover.
                Glide.clear(thumbImageView);
            }


            thumbImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The player receives the raw video URL, without the snapshot query.
                    context.startActivity(new Intent(context, PlayerActivity.class).putExtra("url", oneData.getContentPic()));
                }
            });


            helper.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    context.startActivity(new Intent(context, TieziDetialActivity.class)
                            .putExtra("types",2)
                            .putExtra("videourl",oneData.getContentPic())
                            .putExtra("tzid",oneData.getId())
                            .putExtra("headimg",oneData.getHeadImgUrl())
                            .putExtra("nickname", oneData.getNickName())
                            .putExtra("countex",oneData.getHeadlines())
                            .putExtra("id",oneData.getId())
                            .putExtra("userid", oneData.getUserId())
                            .putExtra("topic",oneData.getTopic()));
                }
            });

            }

        // This hide is overridden further down, where liner_follow is made visible again before
        // the method ends, so the row always finishes with it visible.
        helper.getView(R.id.liner_follow).setVisibility(View.GONE);

        // These must be final because the like click handler captures them and passes them to the
        // network callbacks, which update the icon and count after the request returns.
        final ImageView zan_img =helper.getView(R.id.zan);
        final TextView zan_new =helper.getView(R.id.zan_number);
        //判断是否点赞
        if (oneData.getLike() == 2) {
            zan_img.setImageResource(R.mipmap.find_shaichashi_icon_like);
        } else if (oneData.getLike() == 1) {
            zan_img.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
        }
        zan_new.setText(""+oneData.getPraisNumber());

        // The tap animation always plays at once, before the server answers. Whether to like or
        // unlike is decided from the bean's current like value: 2 sends a like and 1 sends a
        // cancel, both with types "2". Any other value makes no request.
        helper.getView(R.id.liner_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点赞事件
                zan_img.startAnimation(AnimationUtils.loadAnimation(context
                        , R.anim.anim_like));

                if (oneData.getLike() == 2) {


                    PostLike(zan_img,zan_new,oneData.getId(),"2",oneData);
                } else if (oneData.getLike() == 1) {

                    CanclePostLike(zan_img,zan_new,oneData.getId(), "2",oneData);
                }



            }
        });


        //点击头像进入个人主页
        RoundedImageView follow =helper.getView(R.id.iv_exclusiveCustomerService);
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A user id of 0 is treated as having no author, and the tap does nothing.
                int userId = oneData.getUserId();
                if (userId != 0) {

                    // The stored id defaults to "0" and is parsed as an integer. Tapping your own
                    // avatar opens TeaPengyouQuan; any other author opens MineMeActivity with that
                    // author's id under "NomuserId".
                    String spUser = SPUtils.get(context, "userid", "0").toString();
                    int uid = 0;
                    if (!TextUtils.isEmpty(spUser) && !spUser.equals("")) {
                        uid = Integer.parseInt(spUser);
                    }

                    if (uid==userId){

                        MyLog.e(TAG,"我...."+spUser);
                        context.startActivity(new Intent(context, TeaPengyouQuan.class));
                    }else {

                        MyLog.e(TAG,"他人...."+userId);
                        context.startActivity(new Intent(context, MineMeActivity.class)
                        .putExtra("NomuserId",oneData.getUserId()));
                    }
                }
            }
        });

        LinearLayout linerSharefx=helper.getView(R.id.liner_sharefx);
        linerSharefx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The share link puts the stored user id (empty if none) and the post id in its
                // query. use_bitmap is sent as the string "true", not as a boolean.
                String spUser = SPUtils.get(context,"userid","").toString();
                Intent intent = new Intent(context, common_share.class);
                intent.putExtra("share_url","http://h5.sharehost.example/Topic/#/details?userId="+spUser+"&id="+oneData.getId());
                intent.putExtra("share_title","" + oneData.getNickName());
                intent.putExtra("share_info","" + oneData.getHeadlines());
                intent.putExtra("share_imglogo","" + oneData.getHeadImgUrl());
                intent.putExtra("use_bitmap", "true");
                context.startActivity(intent);

            }
        });

        //删除帖子
        final RelativeLayout linerFollow = helper.getView(R.id.liner_follow);
        final LinearLayout liner_deleteview = helper.getView(R.id.liner_delete_tiezi);
        LinearLayout linerDeletetiezi = helper.getView(R.id.liner_deletetiezi);
        // The delete panel's container is always shown. The panel inside it is hidden when the
        // bean's isOpen is false; when isOpen is true, the panel keeps the visibility the view
        // already had.
        linerFollow.setVisibility(View.VISIBLE);
        if (oneData.isOpen()==false){

            liner_deleteview.setVisibility(View.GONE);
        }
        // Tapping the container toggles the delete panel between visible and gone. The toggle is
        // not saved to the bean, so a rebind brings back the visibility decided above.
        linerFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (liner_deleteview.getVisibility()==View.VISIBLE){
                    liner_deleteview.setVisibility(View.GONE);
                }else {
                    liner_deleteview.setVisibility(View.VISIBLE);
                }
            }
        });

        // The position given to the listener is the one captured when the row was bound, and the
        // adapter is notified before the listener is called.
        linerDeletetiezi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                notifyDataSetChanged();
                lintener.DeleteItem(oneData.getId(),position);
            }
        });



    }





    /**
     * Sends a like for the post whose id comes in as topuser (sent as topuserId), using the stored
     * user id and a fixed siteId of 1. Only a JSON reply with ret 200 changes anything: the filled
     * icon, count plus one, a toast and a like value of 1. Any other ret, a parse failure or a
     * network error is only logged, so the icon and count stay as they were.
     */
    public void PostLike(final ImageView zan, final TextView tv, int topuser, String types, final MineMeBean.DataBean.CircleDynamicBean oneData) {

        MyLog.e(TAG, "topuserId :" +topuser);
        MyLog.e(TAG, "types :" + types);
        OkHttpUtils.post().url("http://203.0.113.10:8080/api-v/liveBroadcastEvaluate/postLike")
                .addParams("userId",  SPUtils.get(context, "userid","").toString())
                .addParams("topuserId", String.valueOf(topuser))
                .addParams("siteId", "1")
                .addParams("types",types)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request changes no state; the user only saw the tap animation.
                MyLog.e(TAG, "添加点赞 :" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                MyLog.e(TAG, "添加点赞 ：" +  response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("ret")==200){

                        zan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
                        // The count is raised from the bean's value, not from the text shown, so
                        // the bean and the label stay in step.
                        oneData.setPraisNumber(oneData.getPraisNumber()+1);
                        tv.setText(""+oneData.getPraisNumber());
                        ToastUtils.showInfo(context,"点赞成功");
                        // The like flag changes last, so the next tap on this row sends a cancel.
                        oneData.setLike(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }



            }
        });
    }



    /**
     * Mirrors PostLike against the cancel endpoint with the same parameters. On ret 200 it
     * restores the outline icon, lowers the count by one, shows a toast and sets the like value to
     * 2, so the next tap sends a like again. Other outcomes are only logged.
     */
    public void CanclePostLike(final ImageView zan, final TextView tv, int topuser, String types, final MineMeBean.DataBean.CircleDynamicBean Data) {


        MyLog.e(TAG, "topuserId :" +topuser);
        MyLog.e(TAG, "types :" + types);
        OkHttpUtils.post().url("http://203.0.113.10:8080/api-v/liveBroadcastEvaluate/cancelPostFabulous")
                .addParams("userId",  SPUtils.get(context, "userid","").toString())
                .addParams("topuserId", String.valueOf(topuser))
                .addParams("siteId", "1")
                .addParams("types", types)
                .build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        MyLog.e(TAG, "取消点赞" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        MyLog.e(TAG, "取消点赞" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("ret")==200){
                                zan.setImageResource(R.mipmap.find_shaichashi_icon_like);
                                // The count is lowered from the bean's value on each success, with
                                // no check for a lower bound.
                                Data.setPraisNumber(Data.getPraisNumber()-1);
                                tv.setText(""+Data.getPraisNumber());
                                ToastUtils.showInfo(context,"取消点赞");
                                Data.setLike(2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 删除帖子接口
     */
    public interface DeleteItemLintener{
        /**
         * Called with the server id of the post and its adapter position; the code that implements
         * this decides how the post is removed.
         */
        public void DeleteItem(int tiezi_id,int position);

    }

}
