/*
 * Binds feed posts, each a MineMeBean.DataBean.CircleDynamicBean, into three row layouts: text
 * only, text with images, and text with a video thumbnail. checkLayout turns the post's type field
 * into a layout index, and HelperBindData branches on that index to fill the row and attach click
 * handlers. Each branch fills the same header, counters and like widgets, then adds its own media
 * area. The like handlers call PostLike or CanclePostLike, which post to the server and, on
 * success, update both the row views and the bound bean. Because the bean is updated, the next tap
 * and any later rebind see the new like state and count.
 */
package com.symenix.faxian.chashi.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adapter.NineImagelayout.CustomImageView;
import com.adapter.NineImagelayout.ImageBean;
import com.adapter.NineImagelayout.NineGridlayout;
import com.base.MBaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.rendador.MineMeBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.ImageActivity;
import com.symenix.faxian.chashi.PlayerActivity;
import com.symenix.faxian.chashi.TieziDetialActivity;
import com.news.common_share;
import com.util.MyLog;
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
 * Generic over T only so it fits MBaseAdapter; every bound item is cast to CircleDynamicBean, so
 * the data must hold that type.
 */
public class TaRenTeaMarkertAdapter<T> extends MBaseAdapter<T> {

    /**
     * Held for starting activities, loading images with Glide, reading SPUtils and showing toasts
     * from the click and network callbacks.
     */
    private Context context;
    /**
     * Log tag shared by the binding code and both like requests.
     */
    private String TAG = "TeaMarkertAdapter";

    public TaRenTeaMarkertAdapter(Context context, int... viewLayoutIds) {
        // The same three layouts are always passed here, whatever the caller supplies. Their order
        // lines up with the indices 0, 1 and 2 returned by checkLayout.
        super(context, R.layout.text_item, R.layout.textimg_item,
                R.layout.tiezi_video_item);
        this.context = context;
    }

    /**
     * Maps the bean at position i to a layout index. The t argument is ignored and the bean is
     * read from getData instead.
     */
    @Override
    public int checkLayout(T t, int i) {
        // Starts at 0, so a types value other than 0, 1 or 2 falls back to the text-only layout.
        int index = 0;
        // Throws ClassCastException if the adapter holds anything other than CircleDynamicBean.
        MineMeBean.DataBean.CircleDynamicBean bean = (MineMeBean.DataBean.CircleDynamicBean) getData(i);

        if (bean.getTypes() == 0) {
            index = 0;
        } else if (bean.getTypes() == 1) {
            index = 1;
        } else if (bean.getTypes() == 2) {
            index = 2;
        }
        return index;
    }

    /**
     * Binds one row. Each branch sets the topic and headline text, the counters, the avatar, the
     * row tap that opens TieziDetialActivity and the like toggle. After the branch, the follow
     * button is hidden and the share tap is wired for every type.
     */
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, T item) {
        super.HelperBindData(helper, position, item);

        // Final so the anonymous listeners can keep this bean. Changes they make through its
        // setters stay in the adapter's data.
        final MineMeBean.DataBean.CircleDynamicBean oneData = (MineMeBean.DataBean.CircleDynamicBean) getData(position);
        // Calls checkLayout again, so the branch chosen always agrees with the layout the row was
        // inflated from.
        int type = checkLayout(item, position);
        if (type == 0) {

            // The headline is prefixed with full-width spaces: two, plus one per topic character.
            // For example, the three-character topic "普洱茶" gives five spaces, leaving room at the
            // start of the line for the topic label.
            String tiltestr = "　　";
            if (oneData.getTopic() != null && !oneData.getTopic().equals("")) {
                String topic = oneData.getTopic();
                // Runs once per character of the topic, so the indent grows with the topic's
                // length.
                for (int i = 0; i < topic.length(); i++) {
                    tiltestr += "　";
                }
                ((TextView) helper.getView(R.id.topic_context)).setText(oneData.getTopic());
                ((CollapsedTextView) helper.getView(R.id.countex)).setText(tiltestr + oneData.getHeadlines());
                helper.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
            } else {
                ((CollapsedTextView) helper.getView(R.id.countex)).setText(oneData.getHeadlines());
                helper.getView(R.id.liner_huati).setVisibility(View.GONE);
            }

            // The "" + prefix turns numbers into strings and turns a null nickname into the text
            // "null" rather than throwing.
            helper.setText(R.id.nickname, "" + oneData.getNickName())
                    .setText(R.id.liulan, oneData.getBrowseNumber() + "浏览")
                    .setText(R.id.pinglun_number, "" + oneData.getCommentNumber())
                    .setText(R.id.zhuanfa_number, "" + oneData.getTranspondNumber());
            RoundedImageView headimg = ((RoundedImageView) helper.getView(R.id.iv_exclusiveCustomerService));
            // Loads the avatar as a bitmap. head_img is shown if the load fails.
            Glide.with(context).load(oneData.getHeadImgUrl()).asBitmap().error(R.mipmap.head_img).into(headimg);

            // Opens the post detail screen. "tzid" and "id" both carry the post id, and "types"
            // tells the detail screen which kind of post it is.
            helper.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, TieziDetialActivity.class)
                            .putExtra("types", 0)
                            .putExtra("tzid", oneData.getId())
                            .putExtra("headimg", oneData.getHeadImgUrl())
                            .putExtra("nickname", oneData.getNickName())
                            .putExtra("countex", oneData.getHeadlines())
                            .putExtra("id", oneData.getId())
                            .putExtra("userid", oneData.getUserId())
                            .putExtra("topic", oneData.getTopic())
                            .putExtra("isjump", "noIntent")
                    );
                }
            });

            // The like icon and count views are final because the click listener and the network
            // callbacks update them later.
            final ImageView zan = ((ImageView) helper.getView(R.id.zan));
            final TextView zannumber = ((TextView) helper.getView(R.id.zan_number));
            // A like value of 2 means not liked and shows the plain icon. A value of 1 means liked
            // and shows the _s icon.
            if (oneData.getLike() != 0) {
                if (oneData.getLike() == 2) {
                    zan.setImageResource(R.mipmap.find_shaichashi_icon_like);
                } else if (oneData.getLike() == 1) {
                    zan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
                }
            }
            zannumber.setText("" + oneData.getPraisNumber());

            // Tapping plays the like animation every time. A request is sent only when the like
            // value is 1 or 2, choosing between adding and cancelling the like.
            helper.getView(R.id.liner_zan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zan.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_like));

                    // The second argument is the post id, sent as topuserId, and "2" is always
                    // sent as the types parameter from this adapter.
                    if (oneData.getLike() == 2) {
                        PostLike(zan, zannumber, oneData.getId(), "2", oneData);
                    } else if (oneData.getLike() == 1) {
                        CanclePostLike(zan, zannumber, oneData.getId(), "2", oneData);
                    }

                }
            });

        } else if (type == 1) {

            // imgUrls holds a single inner list. Only index 0 is ever read, both by the grid and
            // by the click handlers below.
            final List<List<ImageBean>> imgUrls = new ArrayList<>();
            final List<ImageBean> lists = new ArrayList<>();
            // Filled only when one of the row's click handlers runs. It turns the image beans back
            // into plain URL strings for the intent extra.
            final List<String> newlists = new ArrayList<>();

            String tiltestr = "　　";
            if (oneData.getTopic() != null && !oneData.getTopic().equals("")) {
                String topic = oneData.getTopic();
                for (int i = 0; i < topic.length(); i++) {
                    tiltestr += "　";
                }
                ((TextView) helper.getView(R.id.topic_context)).setText(oneData.getTopic());
                ((CollapsedTextView) helper.getView(R.id.countex)).setText(tiltestr + oneData.getHeadlines());
                helper.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
            } else {
                ((CollapsedTextView) helper.getView(R.id.countex)).setText(oneData.getHeadlines());
                helper.getView(R.id.liner_huati).setVisibility(View.GONE);
            }

            helper.setText(R.id.nickname, "" + oneData.getNickName())
                    .setText(R.id.liulan, oneData.getBrowseNumber() + "浏览")
                    .setText(R.id.pinglun_number, "" + oneData.getCommentNumber())
                    .setText(R.id.zhuanfa_number, "" + oneData.getTranspondNumber());
            RoundedImageView headimg = ((RoundedImageView) helper.getView(R.id.iv_exclusiveCustomerService));
            Glide.with(context).load(oneData.getHeadImgUrl()).asBitmap().error(R.mipmap.head_img).into(headimg);

            NineGridlayout ivMore = helper.getView(R.id.ivMore);
            CustomImageView ivOne = helper.getView(R.id.ivOne);

            // contentPic is expected to be a bracketed, comma-separated list. A null or empty
            // value leaves lists empty, which hides both image views.
            if (oneData.getContentPic() != null && !oneData.getContentPic().equals("")){
                String contentpic = oneData.getContentPic();
                contentpic = contentpic.replace("[", "");
                contentpic = contentpic.replace("]", "");
                // After the brackets are removed, splitting on commas gives one URL per image. For
                // example, "[a.jpg,b.jpg]" becomes "a.jpg" and "b.jpg".
                String[] split = contentpic.split(",");
                if (split.length > 0) {
                    if (lists.size() > 0) {
                        lists.clear();
                    }
                    for (int i = 0; i < split.length; i++) {

                        lists.add(new ImageBean(split[i]));

                    }
                }

            }
            if (imgUrls.size() > 0) {
                imgUrls.clear();
            }
            // Always added, even when empty, so the get(0) calls below never go out of range.
            imgUrls.add(lists);
            MyLog.e(TAG, "lists: " + imgUrls.toString());
            MyLog.e(TAG, "listsize: " + imgUrls.size());
            // The count of images picks the view: zero hides both image views, one shows ivOne,
            // and two or more fill the nine-grid.
            if (imgUrls.get(0).isEmpty() || imgUrls.get(0).size() == 0) {

                ivMore.setVisibility(View.GONE);
                ivOne.setVisibility(View.GONE);

            } else {
                // A single image is shown at full width in ivOne with FIT_CENTER scaling instead
                // of in the grid.
                if (imgUrls.get(0).size() == 1) {

                    ivMore.setVisibility(View.GONE);
                    ivOne.setVisibility(View.VISIBLE);
                    ivOne.setClickable(true);
                    ivOne.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    ivOne.setImageUrl(imgUrls.get(0).get(0).getUrl());

                } else {

                    // The grid receives the whole list. ivOne is hidden so only one image area is
                    // visible.
                    ivMore.setVisibility(View.VISIBLE);
                    ivOne.setVisibility(View.GONE);
                    ivMore.setImagesData(imgUrls.get(0));

                }
            }

            // Set for every type-1 row, even when ivOne is hidden. It opens ImageActivity with
            // every image URL of the post, not only the one shown.
            ivOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // newlists is shared by this handler and the row handler and outlives each
                    // tap. Clearing it first stops repeated taps from appending duplicate URLs.
                    if (newlists.size() > 0) {
                        newlists.clear();
                    }

                    for (int i = 0; i < imgUrls.get(0).size(); i++){

                        newlists.add(imgUrls.get(0).get(i).getUrl());

                    }

                    Intent intent = new Intent(context, ImageActivity.class);
                    intent.putStringArrayListExtra("imglists", (ArrayList<String>) newlists);
                    intent.putExtra("tzid", oneData.getId());
                    intent.putExtra("headimg", oneData.getHeadImgUrl());
                    intent.putExtra("nickname", oneData.getNickName());
                    intent.putExtra("countex", oneData.getHeadlines());
                    context.startActivity(intent);
                }
            });

            // Opens the detail screen with types 1 and the image URL list, rebuilt the same way as
            // in the ivOne handler.
            helper.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (newlists.size() > 0) {
                        newlists.clear();
                    }

                    for (int i = 0; i < imgUrls.get(0).size(); i++){

                        newlists.add(imgUrls.get(0).get(i).getUrl());

                    }
                    // Logs the row position and how many images are passed on.
                    MyLog.e(TAG, "当前下标位置 :" + position);
                    MyLog.e(TAG, "传递" + newlists.size() + "张图");
                    context.startActivity(new Intent(context, TieziDetialActivity.class)
                            .putExtra("types", 1)
                            .putStringArrayListExtra("imglists", (ArrayList<String>) newlists)
                            .putExtra("tzid", oneData.getId())
                            .putExtra("headimg", oneData.getHeadImgUrl())
                            .putExtra("nickname", oneData.getNickName())
                            .putExtra("countex", oneData.getHeadlines())
                            .putExtra("id", oneData.getId())
                            .putExtra("userid", oneData.getUserId())
                            .putExtra("topic", oneData.getTopic())
                            .putExtra("isjump", "noIntent")
                    );

                }
            });

            // Same like handling as the text layout, but without the outer check for zero. Values
            // other than 1 or 2 leave the icon unchanged and send no request on tap.
            final ImageView zan = ((ImageView) helper.getView(R.id.zan));
            final TextView zannumber = ((TextView) helper.getView(R.id.zan_number));
            if (oneData.getLike() == 2) {
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like);
            } else if (oneData.getLike() == 1) {
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
            }

            zannumber.setText("" + oneData.getPraisNumber());

            // The toggle reads getLike at tap time, so it follows the state that an earlier
            // successful request wrote back into the bean.
            helper.getView(R.id.liner_zan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zan.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_like));

                    if (oneData.getLike() == 2) {
                        PostLike(zan, zannumber, oneData.getId(), "2", oneData);
                    } else if (oneData.getLike() == 1) {
                        CanclePostLike(zan, zannumber, oneData.getId(), "2", oneData);
                    }
                }
            });

        } else if (type == 2) {

            // Video posts reuse the same topic and headline indent as the other layouts.
            String tiltestr = "　　";
            if (oneData.getTopic() != null && !oneData.getTopic().equals("")) {
                String topic = oneData.getTopic();
                for (int i = 0; i < topic.length(); i++) {
                    tiltestr += "　";
                }
                ((TextView) helper.getView(R.id.topic_context)).setText(oneData.getTopic());
                ((CollapsedTextView) helper.getView(R.id.countex)).setText(tiltestr + oneData.getHeadlines());
                helper.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
            } else {
                ((CollapsedTextView) helper.getView(R.id.countex)).setText(oneData.getHeadlines());
                helper.getView(R.id.liner_huati).setVisibility(View.GONE);
            }

            helper.setText(R.id.nickname, "" + oneData.getNickName())
                    .setText(R.id.liulan, oneData.getBrowseNumber() + "浏览")
                    .setText(R.id.pinglun_number, "" + oneData.getCommentNumber())
                    .setText(R.id.zhuanfa_number, "" + oneData.getTranspondNumber());
            RoundedImageView headimg = ((RoundedImageView) helper.getView(R.id.iv_exclusiveCustomerService));
            Glide.with(context).load(oneData.getHeadImgUrl()).asBitmap().error(R.mipmap.head_img).into(headimg);

            // For video posts, contentPic holds the video URL rather than an image list.
            final RoundedImageView videoImg = helper.getView(R.id.thumbImageView);
            final String videoUrl = oneData.getContentPic();
            // Tags the view with the URL it is bound to, so a late image load can tell whether the
            // view still belongs to the same post.
            videoImg.setTag(R.id.thumbImageView, videoUrl);
            // Clears the previous thumbnail first, so a recycled view shows nothing until its own
            // frame arrives.
            videoImg.setImageDrawable(null);
            // The thumbnail URL is videoUrl with a fixed query string appended.
            if (!StringUtils.isEmpty(videoUrl)) {
                // 非空判断
                String s = videoUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_300,h_300,m_fast";
                //使用Glide加载视频截帧
                Glide.with(mContext)
                        .load(s)
                        .asBitmap().into(new SimpleTarget<Bitmap>() {
                    // Called when the frame image arrives, which may be after the view has been
                    // rebound to another post.
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // If the tag no longer matches this row's URL, the view was recycled for a
                        // different video and the bitmap is dropped.
                        if (!videoUrl.equals(videoImg.getTag(R.id.thumbImageView))) {
                            return;
                        }
                        videoImg.setImageBitmap(bitmap);    //在加载成功后加载图片
                    }
                });
            }
            // Tapping the thumbnail goes straight to playback, unlike the row tap, which opens the
            // detail screen.
            videoImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //打开播放页播放视频
                    context.startActivity(new Intent(context, PlayerActivity.class)
                            .putExtra("url", oneData.getContentPic()));
                }
            });

            // The detail intent for videos carries the video URL under "videourl" instead of an
            // image list.
            helper.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, TieziDetialActivity.class)
                            .putExtra("types", 2)
                            .putExtra("videourl", oneData.getContentPic())
                            .putExtra("tzid", oneData.getId())
                            .putExtra("headimg", oneData.getHeadImgUrl())
                            .putExtra("nickname", oneData.getNickName())
                            .putExtra("countex", oneData.getHeadlines())
                            .putExtra("id", oneData.getId())
                            .putExtra("userid", oneData.getUserId())
                            .putExtra("topic", oneData.getTopic())
                            .putExtra("isjump", "noIntent")
                    );
                }
            });

            final ImageView zan = ((ImageView) helper.getView(R.id.zan));
            final TextView zannumber = ((TextView) helper.getView(R.id.zan_number));
            if (oneData.getLike() == 2) {
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like);
            } else if (oneData.getLike() == 1) {
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
            }
            zannumber.setText("" + oneData.getPraisNumber());

            helper.getView(R.id.liner_zan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zan.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_like));

                    if (oneData.getLike() == 2) {
                        PostLike(zan, zannumber, oneData.getId(), "2", oneData);
                    } else if (oneData.getLike() == 1) {
                        CanclePostLike(zan, zannumber, oneData.getId(), "2", oneData);

                    }
                }
            });

        }
        helper.getView(R.id.liner_follow).setVisibility(View.GONE); //隐藏关注按钮

        ((LinearLayout) helper.getView(R.id.liner_sharefx)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is judged only by a stored user id. An empty value blocks sharing with a
                // toast.
                String userId = SPUtils.get(context, "userid", "").toString();
                if (TextUtils.isEmpty(userId) || userId.equals("")) {
                    ToastUtils.showInfo(context, "请登录后分享！");
                } else {
                    Intent intent_h5 = new Intent(context, common_share.class);
                    // The share link carries both the current user's id and the post id as query
                    // parameters.
                    intent_h5.putExtra("share_url", "http://h5.app.example/Topic/#/details?userId=" + userId + "&id=" + oneData.getId());
                    // Appending "" keeps the extras as strings, so a null field is sent as the
                    // text "null".
                    intent_h5.putExtra("share_title", oneData.getNickName() + "");
                    intent_h5.putExtra("share_info", oneData.getHeadlines() + "");
                    intent_h5.putExtra("share_imglogo", oneData.getHeadImgUrl() + "");
                    intent_h5.putExtra("use_bitmap", "true");
                    context.startActivity(intent_h5);
                }
            }
        });

    }

    /**
     * Adds a like for the post whose id is passed as topuserId. On a ret of 200, it switches the
     * icon to liked, raises the count by one and sets the bean's like value to 1. The next tap
     * then goes to CanclePostLike.
     */
    public void PostLike(final ImageView view, final TextView tvnumber, int topuserId, String types, final MineMeBean.DataBean.CircleDynamicBean data) {

        MyLog.e(TAG, "topuserId :" + topuserId);
        MyLog.e(TAG, "types :" + types);

        // The request sends the stored user id, the post id, a fixed siteId of "1" and the types
        // value passed in.
        OkHttpUtils.post()
                .url("http://203.0.113.10:8080/api-v/liveBroadcastEvaluate/postLike")
                .addParams("userId", SPUtils.get(context, "userid","").toString())
                .addParams("topuserId", String.valueOf(topuserId))
                .addParams("siteId", "1")
                .addParams("types", types)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG, "添加点赞 :" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "添加点赞 ："+response );
                        try {
                            JSONObject object = new JSONObject(response);
                            int ret = object.getInt("ret");
                            // Any ret other than 200 leaves the views and the bean unchanged.
                            if (ret == 200) {

                                view.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
                                // The count shown is taken from the bean after the increment, so
                                // the view and the data stay equal. For example, 5 becomes 6.
                                data.setPraisNumber(data.getPraisNumber() + 1);
                                tvnumber.setText("" + data.getPraisNumber());
                                ToastUtils.showInfo(context, "点赞成功");
                                // Set last, after the views are updated. This flips the next tap
                                // to the cancel request.
                                data.setLike(1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Mirror of PostLike for removing a like. On a ret of 200, it shows the not-liked icon, lowers
     * the count by one and sets the like value to 2.
     */
    public void CanclePostLike(final ImageView view, final TextView tvnumber , int topuserId, String types, final MineMeBean.DataBean.CircleDynamicBean data) {

        MyLog.e(TAG, "topuserId :" + topuserId);
        MyLog.e(TAG, "types :" + types);

        // Sends the same parameters as PostLike to the cancel endpoint.
        OkHttpUtils.post()
                .url("http://203.0.113.10:8080/api-v/liveBroadcastEvaluate/cancelPostFabulous")
                .addParams("userId", SPUtils.get(context, "userid","").toString())
                .addParams("topuserId", String.valueOf(topuserId))
                .addParams("siteId", "1")
                .addParams("types", types)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG, "取消点赞" + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "取消点赞" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            int ret = object.getInt("ret");
                            // Only ret 200 counts as success. Other codes and network errors leave
                            // the like state untouched.
                            if (ret == 200) {

                                view.setImageResource(R.mipmap.find_shaichashi_icon_like);
                                // Lowers the stored count and shows it. For example, 6 becomes 5.
                                data.setPraisNumber(data.getPraisNumber() - 1);
                                tvnumber.setText("" + data.getPraisNumber());
                                ToastUtils.showInfo(context, "取消点赞");
                                // Setting the like value back to 2 makes the next tap send a new
                                // like request.
                                data.setLike(2);
                            }
                        } catch (JSONException e) {
                            // A response that is not valid JSON or has no "ret" field is only
                            // printed, and nothing on screen changes.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
