/*
 * Binds posts from users the viewer follows into a recycler list, choosing one of three row
 * layouts from each post's type: text only, text with images, or video. HelperBindData first fills
 * the type-specific views and wires their clicks to the detail, image or player screens. It then
 * applies the parts common to every row: the like button, the official badge, the
 * unfollow-or-report menu, sharing and the avatar link. Like and unlike taps go through PostLike
 * and CanclePostLike, which post to the server and update the row's bean and views only on a
 * success reply. Follow, unfollow and report actions are handed to the OnFollowItemClickListener
 * supplied by the owner.
 */
package com.symenix.faxian.chashi.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.BaseAdapter;
import com.adapter.NineImagelayout.CustomImageView;
import com.adapter.NineImagelayout.ImageBean;
import com.adapter.NineImagelayout.NineGridlayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.rendador.chashi_data.ChashiDataBean;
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

public class TeaMarkerGuanzhuAdapter<T> extends BaseAdapter<T> {
    /**
     * Log tag used for every MyLog call in this adapter.
     */
    private String TAG="TeaMarkerGuanzhuAdapter_关注的人动态";
    /**
     * Receives follow, unfollow and report requests together with the row position and the
     * poster's user id.
     */
    private OnFollowItemClickListener listener;
    private Context context;
    private PopupWindow popupWindow;
    private int OldPosition;
    /**
     * Layout params taken from the first single-image view bound and then reused for every later
     * row, so all rows resize the same params object.
     */
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * The three layouts are passed in the same order as the numbers checkLayout returns: 0 for
     * text, 1 for text with images, 2 for video.
     */
    public TeaMarkerGuanzhuAdapter(Context context,  OnFollowItemClickListener listener, int... typeArrays) {
        super(context, R.layout.text_item, R.layout.textimg_item,R.layout.tiezi_video_item);
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int checkLayout(T o, int position) {
        ChashiDataBean.DataBean.ListBean shaicashi = (ChashiDataBean.DataBean.ListBean)getData(position);
        // Type 1 maps to layout 1 and type 2 to layout 2; every other value, including 0, falls
        // back to the text layout 0.
        int i =0;
        if(shaicashi.getTypes()==1)
        {
            i =1;
        }else if(shaicashi.getTypes()==2)
        {
            i =2;
        }
        return i;
    }

    @Override
    protected void HelperBindData(final HelperRecyclerViewHolder viewHolder, final int position, T itemData) {
        super.HelperBindData(viewHolder, position, itemData);
        // Every listener below captures this bean and this position, so clicks act on the post
        // shown when the row was last bound.
        final ChashiDataBean.DataBean.ListBean oneData =(ChashiDataBean.DataBean.ListBean) getData(position);
        int types = checkLayout(itemData,position);
        if (types == 0) {
            // Recycled rows can carry another post's topic, so both branches set the topic bar's
            // visibility.
            if(oneData.getTopic()!=null&&!oneData.getTopic().equals(""))
            {
                String resttopic = oneData.getTopic();
                // Pads the headline with full-width spaces: two, plus one per topic character. For
                // the topic "茶艺" that gives four spaces, leaving blank room at the start of the
                // text.
                String  kengtopic = "　　";
                for (int i=0;i<resttopic.length();i++)
                {
                    kengtopic =kengtopic +"　";
                }
                ((TextView)viewHolder.getView(R.id.topic_context)).setText(oneData.getTopic());
                ((CollapsedTextView)viewHolder.getView(R.id.countex)).setText(kengtopic+oneData.getHeadlines());
                viewHolder.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
            }else
            {
                ((CollapsedTextView)viewHolder.getView(R.id.countex)).setText(oneData.getHeadlines());
                viewHolder.getView(R.id.liner_huati).setVisibility(View.GONE);
            }
            // The counters are concatenated with "" or a suffix, so a null value shows as the text
            // "null" rather than failing.
            viewHolder
                    .setText(R.id.nickname, ""+oneData.getNickName())
                    .setText(R.id.liulan, oneData.getBrowseNumber()+"浏览")
                    .setText(R.id.pinglun_number, ""+oneData.getCommentNumber())
                    .setText(R.id.zhuanfa_number, ""+oneData.getTranspondNumber())
            ;

            RoundedImageView logoimg  =viewHolder.getView(R.id.iv_exclusiveCustomerService);
            // Loads the poster's avatar, showing the bundled head image if loading fails.
            Glide.with(context).load(oneData.getHeadImgUrl()).asBitmap()
                    .error(R.mipmap.head_img)
                    .into(logoimg);
            // Tapping the body opens the post detail with types 0; the post id is sent as both
            // "tzid" and "id".
            viewHolder.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, TieziDetialActivity.class).putExtra("types",0).putExtra("tzid",oneData.getId())
                            .putExtra("headimg",oneData.getHeadImgUrl())
                            .putExtra("nickname",oneData.getNickName()).putExtra("countex",oneData.getHeadlines()).putExtra("id",oneData.getId()).putExtra("userid",oneData.getUserId()).putExtra("topic",oneData.getTopic()));
                }
            });
        }else if(types == 1)
        {
            // These lists are created fresh on every bind, so the click listeners below capture
            // only this row's images.
            final List<ImageBean> list =new ArrayList<>();
            final List<List<ImageBean>>parsenImgs=new ArrayList<>();
            final ArrayList<String>arrayList =new ArrayList<>();

            if(oneData.getTopic()!=null&&!oneData.getTopic().equals(""))
            {

                // Same topic padding as the text layout: two full-width spaces plus one per topic
                // character.
                String resttopic = oneData.getTopic();
                String  kengtopic = "　　";
                for (int i=0;i<resttopic.length();i++){
                    kengtopic =kengtopic +"　";
                }
                ((TextView)viewHolder.getView(R.id.topic_context)).setText(oneData.getTopic());
                ((CollapsedTextView)viewHolder.getView(R.id.countex)).setText(kengtopic+oneData.getHeadlines());
                viewHolder.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
            }else
            {
                ((CollapsedTextView)viewHolder.getView(R.id.countex)).setText(oneData.getHeadlines());
                viewHolder.getView(R.id.liner_huati).setVisibility(View.GONE);
            }

            viewHolder
                    .setText(R.id.nickname, ""+oneData.getNickName())
                    .setText(R.id.liulan, oneData.getBrowseNumber()+"浏览")
                    .setText(R.id.pinglun_number, ""+oneData.getCommentNumber())
                    .setText(R.id.zhuanfa_number, ""+oneData.getTranspondNumber())
            ;

            RoundedImageView logoimg  =viewHolder.getView(R.id.iv_exclusiveCustomerService);
            Glide.with(context).load(oneData.getHeadImgUrl()).asBitmap()
                    .error(R.mipmap.head_img)
                    .into(logoimg);

            final  NineGridlayout more = viewHolder.getView(R.id.ivMore);
            CustomImageView one  = viewHolder.getView(R.id.ivOne);

            // Single-image side length is a third of the screen width minus dip2px(context,20). On
            // a 1080-pixel-wide screen where that call returns 60, the result is 360 - 60 = 300
            // pixels square.
            int oneP =  (ScreenUtils.getScreenWidth(context)/3- CompanyUtil.dip2px(context,20));

            // Only the first bind reads params from a view; later binds resize that same cached
            // object before applying it.
            if(layoutParams ==null)
            {
                layoutParams  = (RelativeLayout.LayoutParams)one.getLayoutParams();
            }
            layoutParams.width =oneP;
            layoutParams.height =oneP;
            one.setLayoutParams(layoutParams);
            if(oneData.getContentPic()!=null&&!oneData.getContentPic().equals(""))
            {
                // Treats the field as a bracketed comma list. "[a.jpg,b.jpg]" becomes "a.jpg" and
                // "b.jpg"; the parts are not trimmed.
                String [] imgs =oneData.getContentPic().replace("[","").replace("]","").split(",");

                if(imgs.length>0)
                {
                    if(list.size()>0)
                    {
                        list.clear();
                    }

                    for (String im:imgs)
                    {
                        list.add(new ImageBean(im));
                    }
                }
            }

            if(parsenImgs.size()>0)
            {
                parsenImgs.clear();
            }
            // Wraps the image list in an outer list, so get(0) below always refers to this row's
            // images.
            parsenImgs.add(list);
            MyLog.e(TAG,"lists: "+parsenImgs.toString());
            MyLog.e(TAG,"listsize: "+parsenImgs.size());
            // Exactly one image uses the single square view with FIT_CENTER; two or more go to the
            // nine-grid; none hides both.
            if(!parsenImgs.get(0).isEmpty()&&parsenImgs.get(0).size()!=0)
            {
                if(parsenImgs.get(0).size()==1)
                {
                    more.setVisibility(View.GONE);
                    one.setVisibility(View.VISIBLE);
                    one.setClickable(true);
                    one.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    one.setImageUrl(parsenImgs.get(0).get(0).getUrl());
                }else
                {
                    more.setVisibility(View.VISIBLE);
                    one.setVisibility(View.GONE);
                    more.setImagesData(parsenImgs.get(0));
                }

            }else
            {
                more.setVisibility(View.GONE);
                one.setVisibility(View.GONE);
            }

            // Rebuilds the URL list on each tap and clears it first, so repeated taps don't add
            // the same URLs twice.
            one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(arrayList.size()>0)
                    {
                        arrayList.clear();
                    }
                    for (int i=0;i<parsenImgs.get(0).size();i++)
                    {
                        arrayList.add(parsenImgs.get(0).get(i).getUrl());
                    }
                    Intent intent = new Intent(context, ImageActivity.class);
                    intent.putStringArrayListExtra("imglists",arrayList);
                    intent.putExtra("tzid",oneData.getId());
                    intent.putExtra("headimg",oneData.getHeadImgUrl());
                    intent.putExtra("nickname",oneData.getNickName());
                    intent.putExtra("countex",oneData.getHeadlines());
                    context.startActivity(intent);
                }
            });

            // Opens the detail screen with types 1 and the same rebuilt image list the image
            // viewer gets.
            viewHolder.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(arrayList.size()>0)
                    {
                        arrayList.clear();
                    }
                    for (int i=0;i<parsenImgs.get(0).size();i++)
                    {
                        arrayList.add(parsenImgs.get(0).get(i).getUrl());
                    }
                    context.startActivity(new Intent(context, TieziDetialActivity.class).putExtra("types",1).putStringArrayListExtra("imglists",arrayList).putExtra("tzid",oneData.getId())
                            .putExtra("headimg",oneData.getHeadImgUrl())
                            .putExtra("nickname",oneData.getNickName()).putExtra("countex",oneData.getHeadlines()).putExtra("id",oneData.getId()).putExtra("userid",oneData.getUserId()).putExtra("topic",oneData.getTopic()));
                }
            });
        }else if(types ==2)
        {
            // Same topic padding and topic-bar visibility handling as the other two layouts.
            if(oneData.getTopic()!=null&&!oneData.getTopic().equals(""))
            {
                String resttopic = oneData.getTopic();
                String  kengtopic = "　　";
                for (int i=0;i<resttopic.length();i++){
                    kengtopic =kengtopic +"　";
                }
                ((TextView)viewHolder.getView(R.id.topic_context)).setText(oneData.getTopic());
                ((CollapsedTextView)viewHolder.getView(R.id.countex)).setText(kengtopic+oneData.getHeadlines());
                viewHolder.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
            }else
            {
                ((CollapsedTextView)viewHolder.getView(R.id.countex)).setText(oneData.getHeadlines());
                viewHolder.getView(R.id.liner_huati).setVisibility(View.GONE);
            }

            viewHolder
                    .setText(R.id.nickname, ""+oneData.getNickName())
                    .setText(R.id.liulan, oneData.getBrowseNumber()+"浏览")
                    .setText(R.id.pinglun_number, ""+oneData.getCommentNumber())
                    .setText(R.id.zhuanfa_number, ""+oneData.getTranspondNumber())
            ;
            RoundedImageView logoimg  =viewHolder.getView(R.id.iv_exclusiveCustomerService);
            Glide.with(context).load(oneData.getHeadImgUrl()).asBitmap()
                    .error(R.mipmap.head_img)
                    .into(logoimg);

            final RoundedImageView thumbImageView = viewHolder.getView(R.id.thumbImageView);
            //读取视频缩略图

            String videoURL = oneData.getContentPic();
            // Clears any pending load and the old drawable first, so a recycled row never shows
            // the previous post's thumbnail while loading or when this post has no video URL.
            Glide.clear(thumbImageView);
            thumbImageView.setImageDrawable(null);
            if(!StringUtils.isEmpty(videoURL)) {
                // The thumbnail is requested from the video URL with an appended snapshot
                // processing query, so a still image is loaded rather than the video itself.
                String fishTimeImageURL = videoURL + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_300,h_300,m_fast";
                Glide.with(mContext).load(fishTimeImageURL).asBitmap().into(new BitmapImageViewTarget(thumbImageView));
            }
            thumbImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // For video posts the content picture field holds the video URL, which
                            // is handed to the player.
                            context.startActivity( new Intent(context, PlayerActivity.class).putExtra("url", oneData.getContentPic()));
                        }
                    });
            // Opens the detail screen with types 2 and passes the video URL as "videourl".
            viewHolder.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, TieziDetialActivity.class).putExtra("types",2).putExtra("videourl",oneData.getContentPic()).putExtra("tzid",oneData.getId())
                            .putExtra("headimg",oneData.getHeadImgUrl())
                            .putExtra("nickname",oneData.getNickName()).putExtra("countex",oneData.getHeadlines()).putExtra("id",oneData.getId()).putExtra("userid",oneData.getUserId()).putExtra("topic",oneData.getTopic()));
                }
            });
        }

        // Every row in this adapter shows the already-followed control and hides the follow
        // button.
        viewHolder.getView(R.id.liner_guanzhu).setVisibility(View.GONE);
        viewHolder.getView(R.id.liner_follow).setVisibility(View.VISIBLE);
        final ImageView zan  = viewHolder.getView(R.id.zan);
        final TextView zannumber  = viewHolder.getView(R.id.zan_number);

        // Like value 2 shows the empty icon and 1 the filled icon; any other value leaves whatever
        // icon the recycled view already had.
        if(oneData.getLike()==2)
        {
            zan.setImageResource(R.mipmap.find_shaichashi_icon_like);
        }else if(oneData.getLike()==1)
        {
            zan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
        }
        zannumber.setText(""+oneData.getPraisNumber());
        // Plays the like animation on every tap, then sends a like when the state is 2 or an
        // unlike when it is 1. The bean's state changes only after the server confirms.
        viewHolder.getView(R.id.liner_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation rotate =AnimationUtils.loadAnimation(context,R.anim.anim_like);
                zan.startAnimation(rotate);
                if(oneData.getLike()==2)
                {
                    PostLike(zan,zannumber, oneData.getId(),"2",oneData);
                }else if(oneData.getLike()==1)
                {
                    CanclePostLike(zan,zannumber, oneData.getId(),"2",oneData);
                }
            }
        });

        // Official accounts, marked by the value "1", get the badge and a green nickname; everyone
        // else gets a grey nickname and no badge.
        if(oneData.getIsService().equals("1"))
        {
            viewHolder.getView(R.id.guanfang_img).setVisibility(View.VISIBLE);
            ((TextView)viewHolder.getView(R.id.nickname)).setTextColor(Color.parseColor("#00C37B"));

        }else
        {
            viewHolder.getView(R.id.guanfang_img).setVisibility(View.GONE);
            ((TextView)viewHolder.getView(R.id.nickname)).setTextColor(Color.parseColor("#333333"));

        }

        final LinearLayout liner_quguandjubao =viewHolder.getView(R.id.liner_quguandjubao);
        final LinearLayout quxiaoLayout =viewHolder.getView(R.id.liner_quxiaoguanzhu);
        final LinearLayout jubaoLayout =viewHolder.getView(R.id.liner_jubao);

        // This only hides the unfollow-and-report menu; a true value leaves its current visibility
        // unchanged.
        if(!oneData.isQuguanJb())
        {
            liner_quguandjubao.setVisibility(View.GONE);
        }

        // Toggles the unfollow-and-report menu under the followed control.
        viewHolder.getView(R.id.liner_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击出现 一个 取消关注的界面
                MyLog.e(TAG,"已关注点击");
                if(liner_quguandjubao.getVisibility()==View.GONE)
                {
                    liner_quguandjubao.setVisibility(View.VISIBLE);
                }else
                {
                    liner_quguandjubao.setVisibility(View.GONE);
                }

            }
        });
        // Passes the poster's user id as a string, along with this row's position, to the owner.
        viewHolder.getView(R.id.liner_guanzhu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.AddFollow(position,""+oneData.getUserId());
            }
        });
        quxiaoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unfollow goes ahead only when ScreenUtils.isFastClick() returns true; otherwise
                // the tap is ignored.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                listener.Quguan(position,""+oneData.getUserId());
            }
        });
        // Passes the report to the owner, then closes the menu.
        jubaoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.JUBAO(position,""+oneData.getUserId());
                viewHolder.getView(R.id.liner_quguandjubao).setVisibility(View.GONE);
            }
        });
        viewHolder.getView(R.id.liner_sharefx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share link needs the viewer's stored user id; an empty value means the
                // viewer is not logged in, and only a toast is shown.
                String userid = SPUtils.get(context,"userid","").toString();

                if(TextUtils.isEmpty(userid)||userid.equals(""))
                {
                    ToastUtils.showInfo(context,"请登录后分享！");

                }else {
                    //1.需要一个分享的页面地址
                    //2.获取的相关数据去赋值给分享的页面
                    String share_url = "http://h5.sharehost.example/Topic/#/details?userId="+userid+"&id="+oneData.getId();
                    // The share screen gets the link, a fixed title and text, and the poster's
                    // avatar as its image, or the bundled logo URL when the avatar is empty.
                    Intent intent_share  = new Intent(context,common_share.class);
                    intent_share.putExtra("share_url",share_url);
                    intent_share.putExtra("share_title","好友向你推荐了一条精彩内容！");
                    intent_share.putExtra("share_info","我想把精彩的世界都分享给你！");
                    if(!StringUtils.isEmpty(oneData.getHeadImgUrl()))
                    {
                        intent_share.putExtra("share_imglogo",""+oneData.getHeadImgUrl());
                    }else
                    {
                        intent_share.putExtra("share_imglogo","https://cdn-bucket.example/alternate/APP/logo108.png");
                    }
                    intent_share.putExtra("use_bitmap","true");
                    context.startActivity(intent_share);
                }

            }
        });

        ((RoundedImageView) viewHolder.getView(R.id.iv_exclusiveCustomerService)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击头像 跳转到个人信息界面
                int topuserid = oneData.getUserId();
                // A missing stored id defaults to "0", which never equals a real poster id and so
                // opens the other-user page. A stored value that isn't numeric makes parseInt
                // throw.
                String userid =  SPUtils.get(context,"userid","0").toString();
                int userids =0;
                if (!TextUtils.isEmpty(userid) && !userid.equals("")) {
                    userids = Integer.parseInt(userid);
                }
                // Tapping one's own avatar opens the personal feed; any other poster opens their
                // profile, keyed by "NomuserId".
                if (userids ==topuserid) {
                    MyLog.e(TAG, "我...." + userid);
                    context.startActivity(new Intent(context, TeaPengyouQuan.class));
                } else {
                    MyLog.e(TAG, "他人...." + topuserid);
                    context.startActivity(new Intent(context, MineMeActivity.class).putExtra("NomuserId",oneData.getUserId()));
                }
            }
        });
    }

    /**
     * 添加点赞
     * @param tvnumber
     * @param topuserId
     * @param types
     */
    public void PostLike(final ImageView imageView, final TextView tvnumber, final int topuserId, final String types, final ChashiDataBean.DataBean.ListBean listBean)
    {
        // Callers pass the post id as topuserId, and the fixed value "2" as types.
        MyLog.e(TAG, "topuserId :" + topuserId);
        MyLog.e(TAG, "types :" + types);

        // Sends the viewer's stored user id, the target id, site 1 and the type as form
        // parameters.
        OkHttpUtils.post()
                .url("http://203.0.113.1:8080/api-v/liveBroadcastEvaluate/postLike")
                .addParams("userId", SPUtils.get(context, "userid", "").toString())
                .addParams("topuserId", String.valueOf(topuserId))
                .addParams("siteId", "1")
                .addParams("types", types)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        MyLog.e(TAG, "添加点赞 :" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        MyLog.e(TAG, "添加点赞 ：" + response);
                        JSONObject jb = null;
                        try {
                            jb = new JSONObject(response);
                            // A reply without "ret" throws JSONException, which is caught, so the
                            // UI stays unchanged. Any ret other than 200 is likewise ignored.
                            int ret = jb.getInt("ret");
                            if (200 == ret) {
                                imageView.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
                                // Increments the bean's count before showing it, so a later rebind
                                // shows the same number. For example, a count of 5 becomes 6.
                                listBean.setPraisNumber(listBean.getPraisNumber()+1);
                                tvnumber.setText(""+listBean.getPraisNumber());
                                ToastUtils.showInfo(context,"点赞成功");
                                // Marks the bean as liked so the next tap sends an unlike.
                                listBean.setLike(1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 提交取消点赞
     *
     * @param topuserId
     * @param types
     */
    public void CanclePostLike(final ImageView imageView, final TextView tvnumber, final int topuserId, final String types, final ChashiDataBean.DataBean.ListBean listBean)
    {
        MyLog.e(TAG, "topuserId :" + topuserId);
        MyLog.e(TAG, "types :" + types);

        // Same parameters as PostLike, sent to the cancel endpoint.
        OkHttpUtils.post()
                .url("http://203.0.113.1:8080/api-v/liveBroadcastEvaluate/cancelPostFabulous")
                .addParams("userId", SPUtils.get(context, "userid", "").toString())
                .addParams("topuserId",String.valueOf(topuserId))
                .addParams("siteId", "1")
                .addParams("types", types)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        MyLog.e(TAG, "取消点赞" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        MyLog.e(TAG, "取消点赞" + response);
                        JSONObject jb = null;
                        try {
                            jb = new JSONObject(response);
                            // Only ret 200 reverts the row; any other reply, or a reply without
                            // "ret", leaves it liked.
                            int ret = jb.getInt("ret");
                            if (200 == ret) {
                                imageView.setImageResource(R.mipmap.find_shaichashi_icon_like);
                                // Decrements the stored count and shows it. For example, a count
                                // of 6 becomes 5.
                                listBean.setPraisNumber(listBean.getPraisNumber()-1);
                                tvnumber.setText(""+listBean.getPraisNumber());
                                ToastUtils.showInfo(context,"取消点赞");
                                // Marks the bean as not liked so the next tap sends a like again.
                                listBean.setLike(2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Implemented by the screen that owns the list; each method gets the row position and the
     * poster's user id as a string.
     */
    public interface OnFollowItemClickListener {
        /**
         * Called from the follow button, which the binder always hides.
         */
        void AddFollow(int position,String id);
        /**
         * Called from the unfollow entry, subject to the isFastClick check in the binder.
         */
        void Quguan(int position,String id);
        /**
         * Called from the report entry, after which the binder hides the menu.
         */
        void JUBAO(int position,String id);

    }
}
