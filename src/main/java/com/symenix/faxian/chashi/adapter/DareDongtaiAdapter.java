/*
 * Renders a feed of posts in a RecyclerView, where each item is cast to
 * DarenDongtaiBean.DataBean.ListBean and its types field picks a text, image or video row.
 * HelperBindData fills the parts every row shares (topic, headline, author, counters, avatar),
 * then the type-specific content, then wires clicks that open detail, image, player, share and
 * profile screens. Like taps go through PostLike or CanclePostLike, which post to the server and,
 * only on ret 200, change the icon, the count and the bean's like flag. Beans are mutated in
 * place, so later clicks on the same row see the new like state. Cancelling a follow is passed to
 * the host through OnCancleFollowListener.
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
import com.rendador.DarenDongtaiBean;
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
 * The type parameter is nominal: every item is cast to DarenDongtaiBean.DataBean.ListBean, so a
 * list holding any other type fails with ClassCastException when it is bound.
 */
public class DareDongtaiAdapter<T> extends BaseAdapter<T> {

    private Context context;
    /**
     * One LayoutParams object shared by every image row: it is taken from the first single-image
     * view bound and then has its width and height overwritten on each later bind.
     */
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Called when the cancel-follow option is tapped; it is never null-checked before use.
     */
    public OnCancleFollowListener listener;
    private String TAG = "DareDongtaiAdapter";

    // The layout ids passed in are ignored; the three item layouts are fixed here.
    public DareDongtaiAdapter(Context context, OnCancleFollowListener listener, int... layouIds) {
        // checkLayout returns 0, 1 and 2 for text, image and video posts, in the same order these
        // layouts are listed here.
        super(context, R.layout.text_item, R.layout.textimg_item, R.layout.tiezi_video_item);
        this.context = context;
        this.listener = listener;
    }


    /**
     * 可根据数据的属性类型,返回对应的layoutId
     */
//如果列表item的布局类型和返回的是不一样，此时可以使用checkLayout()方法获取指定的layoutId
    @Override
    public int checkLayout(T item, int position) {
        // The item argument is ignored; the bean is fetched again by position.
        DarenDongtaiBean.DataBean.ListBean data = (DarenDongtaiBean.DataBean.ListBean) getData(position);
        // Any types value other than 1 or 2 falls through to 0, so types 5 is shown with the text
        // layout.
        int i = 0;
        if (data.getTypes() == 0) {
            i = 0;
            //文字
        } else if (data.getTypes() == 1) {
            i = 1;
            //图片
        } else if (data.getTypes() == 2) {
            i = 2;
            //视频
        }
        return i;
    }

    /**
     * 根据数据,设置item内容
     */
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        super.HelperBindData(helper, position, item);
        // Declared final so the click listeners can capture it; they read its like flag when
        // clicked, not when bound, so updates made by PostLike are seen by the next tap.
        final DarenDongtaiBean.DataBean.ListBean data = (DarenDongtaiBean.DataBean.ListBean) getData(position);
        /**
         * 设置数据/事件监听
         */
        int type = checkLayout(item, position);
        if (type == 0) {
            //文字
            if (data.getTopic() != null && !data.getTopic().equals("")) {
                //有话题
                String huatiString = data.getTopic();
                // The prefix is two full-width spaces plus one per topic character, so it grows
                // with the topic: a two-character topic gives four full-width spaces before the
                // headline.
                String dittips = "　　";
                for (int i = 0; i < huatiString.length(); i++) {
                    dittips = dittips + "　";
                }
                ((TextView) helper.getView(R.id.topic_context)).setText(data.getTopic());
                ((CollapsedTextView) helper.getView(R.id.countex)).setText(dittips + data.getHeadlines());
                // Visibility is set in both branches because rows are recycled; a row reused from
                // a post with a topic must hide the topic strip again.
                helper.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
            } else {
                //没有话题
                ((CollapsedTextView) helper.getView(R.id.countex)).setText(data.getHeadlines());
                helper.getView(R.id.liner_huati).setVisibility(View.GONE);
            }
            // The empty-string prefix turns each value into text, so a null nickname shows as
            // "null".
            helper.setText(R.id.nickname, "" + data.getNickName())
                    .setText(R.id.liulan, "" + data.getBrowseNumber() + "浏览")
                    .setText(R.id.pinglun_number, "" + data.getCommentNumber())
                    .setText(R.id.zhuanfa_number, "" + data.getTranspondNumber());
            RoundedImageView iv_exclusiveCustomerService = helper.getView(R.id.iv_exclusiveCustomerService);
            // When the avatar URL fails to load, the head_img placeholder is shown.
            Glide.with(context).load(data.getHeadImgUrl())
                    .asBitmap().error(R.mipmap.head_img)
                    .into(iv_exclusiveCustomerService);
            helper.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The post id is sent twice, under "tzid" and under "id", and types 0 tells
                    // the detail screen it is a text post.
                    context.startActivity(new Intent(context, TieziDetialActivity.class)
                            .putExtra("types", 0)
                            .putExtra("tzid", data.getId())
                            .putExtra("headimg", data.getHeadImgUrl())
                            .putExtra("nickname", data.getNickName())
                            .putExtra("countex", data.getHeadlines())
                            .putExtra("id",data.getId())
                            .putExtra("userid",data.getUserId())
                            .putExtra("topic",data.getTopic()));
                }
            });
            ImageView zan = helper.getView(R.id.zan);
            TextView zannumber = helper.getView(R.id.zan_number);
            // A like value of 2 shows the unliked icon and 1 shows the liked (_s) icon, matching
            // the values PostLike and CanclePostLike write back.
            if (data.getLike() == 2) {
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like);
            } else if (data.getLike() == 1) {
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
            }
            zannumber.setText("" + data.getPraisNumber());
            // The request is chosen from the like flag at click time: 2 sends a like, 1 cancels
            // it. The post id goes in as topuserId and "2" as types.
            zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The animation starts before the request, so it plays whether or not the
                    // server accepts the like.
                    zan.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_like));
                    if (data.getLike() == 2) {
                        PostLike(zan, zannumber, data.getId(), "2", data);
                    } else if (data.getLike() == 1) {
                        CanclePostLike(zan, zannumber, data.getId(), "2", data);
                    }
                }
            });
        } else if (type == 1) {
            //图片
            List<List<ImageBean>> lists = new ArrayList<>();
            // Holds one ImageBean per URL parsed from contentPic; it is wrapped in lists so that
            // lists.get(0) is the image set.
            List<ImageBean> imglist = new ArrayList<ImageBean>();
            // Shared by both click listeners below; each one clears and refills it before
            // launching, so taps never add to an earlier list.
            final ArrayList<String> imgurllist = new ArrayList<>();
            if (data.getTopic() != null && !data.getTopic().equals("")) {
                //有话题
                String huatiString = data.getTopic();
                String dittips = "　　";
                for (int i = 0; i < huatiString.length(); i++) {
                    dittips = dittips + "　";
                }
                ((TextView) helper.getView(R.id.topic_context)).setText(data.getTopic());
                ((CollapsedTextView) helper.getView(R.id.countex)).setText(dittips + data.getHeadlines());
                helper.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
            } else {
                //没有话题
                ((CollapsedTextView) helper.getView(R.id.countex)).setText(data.getHeadlines());
                helper.getView(R.id.liner_huati).setVisibility(View.GONE);
            }
            helper.setText(R.id.nickname, "" + data.getNickName())
                    .setText(R.id.liulan, "" + data.getBrowseNumber() + "浏览")
                    .setText(R.id.pinglun_number, "" + data.getCommentNumber())
                    .setText(R.id.zhuanfa_number, "" + data.getTranspondNumber());
            RoundedImageView iv_exclusiveCustomerService = helper.getView(R.id.iv_exclusiveCustomerService);
            Glide.with(context).load(data.getHeadImgUrl())
                    .asBitmap().error(R.mipmap.head_img)
                    .into(iv_exclusiveCustomerService);

            NineGridlayout ivMore = helper.getView(R.id.ivMore);
            CustomImageView iv = helper.getView(R.id.ivOne);
            /*日志列表图片适配*/
            int screenWidth = ScreenUtils.getScreenWidth(context);
            // Square side for the single image: a third of the screen minus 20dp. On a 1080px
            // screen at density 3 that is 360 - 60 = 300px.
            Integer px = screenWidth / 3 - CompanyUtil.dip2px(context, 20);
            if (layoutParams == null) {
                layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            }
            layoutParams.width = px;
            layoutParams.height = px;
            iv.setLayoutParams(layoutParams);
            if (data.getContentPic() != null && !data.getContentPic().equals("")) {
                // contentPic is read as a bracketed, comma-separated list. Brackets are removed
                // and the rest is split on commas, so any double quotes around each URL stay in
                // place.
                String strurl = data.getContentPic().replace("[", "").replace("]", "");
                String[] split = strurl.split(",");
                if (split.length > 0) {
                    if (imglist.size() > 0) {
                        imglist.clear();
                    }
                    for (String imgUrl : split) {
                        ImageBean imageBean = new ImageBean(imgUrl);
                        imglist.add(imageBean);
                    }
                }
            }
            if (lists.size() > 0) {
                lists.clear();
            }
            lists.add(imglist);
            MyLog.e(TAG, "lists: " + lists.toString());
            MyLog.e(TAG, "listsize: " + lists.size());
            // With no images, both image views are hidden. With exactly one, the single view is
            // used. With two or more, the grid is used.
            if (lists.get(0).isEmpty() || lists.get(0).size() == 0) {
                ivMore.setVisibility(View.GONE);
                iv.setVisibility(View.GONE);
            } else {
                if (lists.get(0).size() == 1) {
                    ivMore.setVisibility(View.GONE);
                    iv.setVisibility(View.VISIBLE);
                    iv.setClickable(true);
                    // FIT_CENTER keeps the whole picture visible inside the square computed above.
                    iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    iv.setImageUrl(lists.get(0).get(0).getUrl());
                } else {
                    ivMore.setVisibility(View.VISIBLE);
                    iv.setVisibility(View.GONE);
                    ivMore.setImagesData(lists.get(0));
                }
            }
            // Only the single-image view gets this listener; the grid view gets no listener from
            // this adapter.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imgurllist.size() > 0) {
                        imgurllist.clear();
                    }
                    for (int i = 0; i < lists.get(0).size(); i++) {
                        // Double quotes left over from the split are stripped here, so
                        // ImageActivity receives bare URLs.
                        String url = lists.get(0).get(i).getUrl().replace("\"", "").replace("\"", "");
                        imgurllist.add(url);
                    }
                    Intent intent1 = new Intent(context, ImageActivity.class);
                    intent1.putStringArrayListExtra("imglists", imgurllist);
                    intent1.putExtra("tzid", data.getId());
                    intent1.putExtra("headimg", data.getHeadImgUrl());
                    intent1.putExtra("nickname", data.getNickName());
                    intent1.putExtra("countex", data.getHeadlines());
                    context.startActivity(intent1);
                }
            });
            helper.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imgurllist.size() > 0) {
                        imgurllist.clear();
                    }
                    for (int i = 0; i < lists.get(0).size(); i++) {
                        // URLs are added exactly as parsed, without the quote stripping done for
                        // ImageActivity.
                        imgurllist.add(lists.get(0).get(i).getUrl());
                    }
                    // types 1 marks an image post, and the detail screen also receives the image
                    // list.
                    context.startActivity(new Intent(context, TieziDetialActivity.class)
                            .putExtra("types", 1)
                            .putStringArrayListExtra("imglists", imgurllist)
                            .putExtra("tzid", data.getId())
                            .putExtra("headimg", data.getHeadImgUrl())
                            .putExtra("nickname", data.getNickName())
                            .putExtra("countex", data.getHeadlines())
                            .putExtra("id",data.getId())
                            .putExtra("userid",data.getUserId())
                            .putExtra("topic",data.getTopic()));
                }
            });
            ImageView zan = helper.getView(R.id.zan);
            TextView zannumber = helper.getView(R.id.zan_number);
            if (data.getLike() == 2) {
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like);
            } else if (data.getLike() == 1) {
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
            }
            zannumber.setText("" + data.getPraisNumber());
            zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    zan.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_like));
                    if (data.getLike() == 2) {
                        PostLike(zan, zannumber, data.getId(), "2", data);
                    } else if (data.getLike() == 1) {
                        CanclePostLike(zan, zannumber, data.getId(), "2", data);
                    }
                }
            });
        } else if (type == 2) {
            //视频
            if (data.getTopic() != null && !data.getTopic().equals("")) {
                //有话题
                String huatiString = data.getTopic();
                String dittips = "　　";
                for (int i = 0; i < huatiString.length(); i++) {
                    dittips = dittips + "　";
                }
                ((TextView) helper.getView(R.id.topic_context)).setText(data.getTopic());
                ((CollapsedTextView) helper.getView(R.id.countex)).setText(dittips + data.getHeadlines());
                helper.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
            } else {
                //没有话题
                ((CollapsedTextView) helper.getView(R.id.countex)).setText(data.getHeadlines());
                helper.getView(R.id.liner_huati).setVisibility(View.GONE);
            }
            helper.setText(R.id.nickname, "" + data.getNickName())
                    .setText(R.id.liulan, "" + data.getBrowseNumber() + "浏览")
                    .setText(R.id.pinglun_number, "" + data.getCommentNumber())
                    .setText(R.id.zhuanfa_number, "" + data.getTranspondNumber());
            RoundedImageView iv_exclusiveCustomerService = helper.getView(R.id.iv_exclusiveCustomerService);
            Glide.with(context).load(data.getHeadImgUrl())
                    .asBitmap().error(R.mipmap.head_img)
                    .into(iv_exclusiveCustomerService);

            // Final because the thumbnail listener below captures it.
            final RoundedImageView thumbImageView = helper.getView(R.id.thumbImageView);
            String videoUrl = data.getContentPic();
            if (!StringUtils.isEmpty(videoUrl)) {
                // For video posts contentPic holds the video URL; the query string asks for a
                // snapshot frame as a 300x300 JPEG instead of the video itself.
                String reqUrl = videoUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_300,h_300,m_fast";
                Glide.with(mContext)
                        .load(reqUrl)
                        .asBitmap()
                        .into(thumbImageView);
            } else {
                // Cancels any pending load and clears the image, so a recycled row does not keep
                // showing another post's frame.
                Glide.clear(thumbImageView);
                thumbImageView.setImageDrawable(null);
            }
            thumbImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player receives the raw video URL, without the snapshot query.
                    context.startActivity(new Intent(context, PlayerActivity.class).putExtra("url", data.getContentPic()));
                }
            });
            helper.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // types 2 marks a video post, and the URL is passed as "videourl".
                    context.startActivity(new Intent(context, TieziDetialActivity.class)
                            .putExtra("types", 2)
                            .putExtra("videourl", data.getContentPic())
                            .putExtra("tzid", data.getId())
                            .putExtra("headimg", data.getHeadImgUrl())
                            .putExtra("nickname", data.getNickName())
                            .putExtra("countex", data.getHeadlines())
                            .putExtra("id",data.getId())
                            .putExtra("userid",data.getUserId())
                            .putExtra("topic",data.getTopic()));
                }
            });
            final ImageView zan = helper.getView(R.id.zan);
            final TextView zannumber = helper.getView(R.id.zan_number);
            if (data.getLike() == 2) {
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like);
            } else if (data.getLike() == 1) {
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
            }
            zannumber.setText("" + data.getPraisNumber());
            // Unlike text and image rows, the video row listens on the whole liner_zan container,
            // not only the icon.
            helper.getView(R.id.liner_zan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    zan.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_like));
                    if (data.getLike() == 2) {
                        PostLike(zan, zannumber, data.getId(), "2", data);
                    } else if (data.getLike() == 1) {
                        CanclePostLike(zan, zannumber, data.getId(), "2", data);
                    }
                }
            });
        }
        // The share and avatar handlers below are wired for every post type.
        LinearLayout sharefx = helper.getView(R.id.liner_sharefx);
        sharefx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty user id is used when none is stored, and it still goes into the link.
                String userid = SPUtils.get(context, "userid", "").toString();
                Intent intent = new Intent(context, common_share.class);
                // The share link's query carries the current user's id and the post id.
                intent.putExtra("share_url", "http://share.example/Topic/#/details?" + "userId=" + userid + "&id=" + data.getId());
                intent.putExtra("share_title", data.getNickName() + "");
                intent.putExtra("share_info", data.getHeadlines() + "");
                intent.putExtra("share_imglogo", data.getHeadImgUrl() + "");
                // The flag is passed as the string "true", not as a boolean extra.
                intent.putExtra("use_bitmap", "true");
                context.startActivity(intent);
            }
        });
        RoundedImageView headImage = helper.getView(R.id.iv_exclusiveCustomerService);
        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user id of 0 means there is no author to open, so the tap does nothing.
                Integer userId = data.getUserId();
                if (userId != 0) {
                    // "0" is the default, so a missing stored id compares as user 0.
                    String obj = SPUtils.get(context, "userid", "0").toString();
                    int myUserId = 0;
                    if (!TextUtils.isEmpty(obj) && !obj.equals("")) {
                        // Integer.parseInt throws NumberFormatException if the stored id is not
                        // numeric.
                        myUserId = Integer.parseInt(obj);
                    }
                    // The Integer is unboxed, so ids are compared by value: the own-feed screen
                    // opens for the current user, and MineMeActivity opens for anyone else.
                    if (myUserId == userId) {
                        //是我自己
                        MyLog.e(TAG, "我...." + obj);
                        context.startActivity(new Intent(context, TeaPengyouQuan.class));
                    } else {
                        //是他人
                        MyLog.e(TAG, "他人...." + userId);
                        context.startActivity(new Intent(context, MineMeActivity.class)
                                .putExtra("NomuserId", data.getUserId()));
                    }
                }
            }
        });
        final LinearLayout liner_quguandjubao = helper.getView(R.id.liner_quguandjubao);
        final LinearLayout liner_quxiaoguanzhu = helper.getView(R.id.liner_quxiaoguanzhu);
        LinearLayout liner_jubao = helper.getView(R.id.liner_jubao);
        // The unfollow/report menu starts hidden when isQuguanJb is false; the follow button then
        // toggles it between shown and hidden.
        if (!data.isQuguanJb()) {
            liner_quguandjubao.setVisibility(View.GONE);
        }
        helper.getView(R.id.liner_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.e(TAG, "已关注点击");
                if (liner_quguandjubao.getVisibility() == View.GONE) {
                    liner_quguandjubao.setVisibility(View.VISIBLE);
                } else {
                    liner_quguandjubao.setVisibility(View.GONE);
                }
            }
        });
        liner_quxiaoguanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called only when ScreenUtils.isFastClick() returns true;
                // otherwise the tap is dropped.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // position is captured at bind time, and the author id is passed as a string for
                // the host to act on.
                listener.CancleFollow(position, "" + data.getUserId());
            }
        });
        LinearLayout linear_layout = helper.getView(R.id.linear_layout);
        linear_layout.setBackgroundResource(R.drawable.layout_noround_white);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linear_layout.getLayoutParams();
        // A top margin of 20 pixels (not dp) is set on the row's existing layout params on every
        // bind.
        params.setMargins(0, 20, 0, 0);
    }

    /**
     * Sends a like for the post whose id arrives as topuserId. The user id comes from stored
     * preferences and siteId is fixed at 1. Only a response with ret 200 changes the UI and the
     * bean. A network error is only logged, any other ret leaves everything as it was, and
     * unparseable JSON is printed and ignored.
     */
    public void PostLike(final ImageView zan, final TextView zannumber, final int topuserId, final String types, final
            DarenDongtaiBean.DataBean.ListBean data) {
        MyLog.e(TAG, "topuserId :" + topuserId);
        MyLog.e(TAG, "types :" + types);
        OkHttpUtils.post()
                .url("http://203.0.113.1:8080/api-v/liveBroadcastEvaluate/postLike")
                .addParams("userId", SPUtils.get(context, "userid", "").toString())
                .addParams("topuserId", String.valueOf(topuserId))
                .addParams("siteId", "1")
                .addParams("types", types + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        MyLog.e(TAG, "添加点赞 :" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        MyLog.e(TAG, "添加点赞 ：" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt throws JSONException when "ret" is missing or not numeric,
                            // and the catch below handles it.
                            int ret = jsonObject.getInt("ret");
                            if (ret == 200) {
                                zan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
                                // The count is raised locally rather than fetched again, so 7
                                // becomes 8 and is stored back in the bean for later rebinds.
                                data.setPraisNumber(data.getPraisNumber() + 1);
                                zannumber.setText("" + data.getPraisNumber());
                                ToastUtils.showInfo(context, "点赞成功");
                                // The flag is set last, after the UI is updated, so the next tap
                                // on this row cancels the like.
                                data.setLike(1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Mirror of PostLike: it calls the cancel endpoint with the same parameters, and on ret 200
     * restores the unliked icon, lowers the count and sets like back to 2.
     */
    public void CanclePostLike(final ImageView zan, final TextView zannumber, final int topuserId, final
    String types, final DarenDongtaiBean.DataBean.ListBean data) {
        MyLog.e(TAG, "topuserId :" + topuserId);
        MyLog.e(TAG, "types :" + types);
        OkHttpUtils.post()
                .url("http://203.0.113.1:8080/api-v/liveBroadcastEvaluate/cancelPostFabulous")
                .addParams("userId", SPUtils.get(context, "userid", "").toString())
                .addParams("topuserId", String.valueOf(topuserId))
                .addParams("siteId", "1")
                .addParams("types", types + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        MyLog.e(TAG, "取消点赞" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        MyLog.e(TAG, "取消点赞" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int ret = jsonObject.getInt("ret");
                            if (ret == 200) {
                                zan.setImageResource(R.mipmap.find_shaichashi_icon_like);
                                // The count is lowered locally, so 8 becomes 7. Nothing stops it
                                // from going below 0.
                                data.setPraisNumber(data.getPraisNumber() - 1);
                                zannumber.setText("" + data.getPraisNumber());
                                ToastUtils.showInfo(context, "取消点赞");
                                // Resetting to 2 makes the next tap call PostLike again.
                                data.setLike(2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Implemented by the host screen, which receives the row position and the author's user id
     * when the unfollow option is tapped and performs the unfollow itself.
     */
    public interface OnCancleFollowListener {
        public void CancleFollow(int position, String userid);
    }
}
