/*
 * Binds feed posts into list rows, choosing one of three row shapes from each post's type number:
 * text only, text with pictures, or text with a video. Each row gets the author's name, avatar,
 * counters and topic, plus tap handlers that open post detail, an image viewer, a video player,
 * the author's page or a share screen, each through an Intent carrying the post's fields. The like
 * control calls PostLike or CanclePostLike depending on the post's current like flag. Those
 * methods change the same data object and views only when the server answers 200, so the next tap
 * goes the other way.
 */
package com.symenix.faxian.chashi.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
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
import com.rendador.NewAndRe;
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
 * T is nominal only: every bind casts the element at the position to NewAndRe.DataBean.ListBean,
 * so the adapter must hold that type or binding throws ClassCastException.
 */
public class NewReTeaMarkertAdapter<T> extends BaseAdapter<T> {
    /**
     * Used for starting activities, loading images with Glide, reading the stored user id through
     * SPUtils and showing toasts.
     */
    private Context context;


    private String TAG = "TeaMarkertAdapter";
    /**
     * Taken from the first single-image view that is bound and then reused. The same LayoutParams
     * object is handed to the single-image view of every text-plus-image row afterwards.
     */
    private RelativeLayout.LayoutParams layoutParams;


    /**
     * Always registers text_item, textimg_item and tiezi_video_item in that order. The values 0, 1
     * and 2 returned by checkLayout line up with this order.
     */
    public NewReTeaMarkertAdapter(Context context, int... layouts) {
        super(context, R.layout.text_item, R.layout.textimg_item, R.layout.tiezi_video_item);
        this.context = context;

    }

    @Override
    public int checkLayout(T item, int position) {
        // Starts at 0, so any type other than 1 or 2 (for example 5) is bound as a plain text row.
        int types__ = 0;

        // Reads the post by position rather than from the item argument.
        NewAndRe.DataBean.ListBean data = (NewAndRe.DataBean.ListBean) getData(position);
        if (data.getTypes() == 0) {
            types__ = 0;
        } else {
            if (data.getTypes() == 1) {
                types__ = 1;
            } else if (data.getTypes() == 2) {
                types__ = 2;

            }
        }

        return types__;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        super.HelperBindData(holder, position, item);
        // Base indent of two full-width spaces. Each topic branch adds one more per topic
        // character.
        String blank = "　　";
        final NewAndRe.DataBean.ListBean oneData = (NewAndRe.DataBean.ListBean) getData(position);
        // Recomputes the same layout choice that selected this row's view, so the branch below
        // matches the inflated views.
        int types = checkLayout(item, position);
        if (types == 0) {    //文本信息
            // With no topic, the topic row is hidden and the headline is shown without padding.
            if (null == oneData.getTopic() || oneData.getTopic().equals("")) {
                ((CollapsedTextView) holder.getView(R.id.countex)).setText(oneData.getHeadlines());
                holder.getView(R.id.liner_huati).setVisibility(View.GONE);
            } else {    //有话题
                if (oneData.getTopic() != null) {
                    String podcast = oneData.getTopic();
                    // Example: the topic 新品 has length 2, so blank grows from two to four
                    // full-width spaces.
                    for (int i = 0; i < podcast.length(); i++) {
                        blank += "　";
                    }
                }
                ((TextView) holder.getView(R.id.topic_context)).setText(oneData.getTopic());
                ((CollapsedTextView) holder.getView(R.id.countex)).setText(blank + oneData.getHeadlines());
                holder.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
            }

            // Counters are numbers turned into text by the + "" concatenation. The browse count
            // gets the 浏览 suffix.
            holder.setText(R.id.nickname, oneData.getNickName() + "")
                    .setText(R.id.liulan, oneData.getBrowseNumber() + "浏览")
                    .setText(R.id.pinglun_number, oneData.getCommentNumber() + "")
                    .setText(R.id.zhuanfa_number, oneData.getTranspondNumber() + "");
            RoundedImageView imageView = holder.getView(R.id.iv_exclusiveCustomerService);
            // Loads the author's avatar as a bitmap and shows head_img if the load fails.
            Glide.with(context).load(oneData.getHeadImgUrl())
                    .asBitmap()
                    .error(R.mipmap.head_img)
                    .into(imageView);
            // Opens post detail with types 0. Both tzid and id carry the post id, and no media
            // extras are sent.
            holder.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {//跳转到帖子详情
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, TieziDetialActivity.class)
                            .putExtra("types", 0)
                            .putExtra("tzid", oneData.getId())
                            .putExtra("headimg", oneData.getHeadImgUrl())
                            .putExtra("nickname", oneData.getNickName())
                            .putExtra("countex", oneData.getHeadlines())
                            .putExtra("id", oneData.getId())
                            .putExtra("userid", oneData.getUserId())
                            .putExtra("topic", oneData.getTopic()));


                }
            });
            final ImageView zan = holder.getView(R.id.zan);
            final TextView zannumber = holder.getView(R.id.zan_number);
            // Flag 2 shows the outline like icon and 1 the filled one. Any other value leaves the
            // icon as it was, which on a recycled row is whatever the previous post set.
            if (oneData.getLike() == 2) {
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like);
            } else if (oneData.getLike() == 1) {
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
            }

            zannumber.setText(oneData.getPraisNumber() + "");//点赞数
            // The like flag is read when the tap happens, not when binding, so after a successful
            // like the next tap cancels.
            zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Animation animLike = AnimationUtils.loadAnimation(context, R.anim.anim_like);
                    zan.startAnimation(animLike);
                    // 1 取消点赞，2 点赞
                    if (oneData.getLike() == 2) {//点赞
                        // The post id goes in as topuserId. Both directions send the same types
                        // value "2".
                        PostLike(zan, zannumber, oneData.getId(), "2", oneData);
                    } else if (oneData.getLike() == 1) {
                        //取消点赞
                        CanclePostLike(zan, zannumber, oneData.getId(), "2", oneData);
                    }

                }
            });

        } else if (types == 1) {//文字+图片
            // Fresh lists are made on every bind. The click listeners below capture parsenImgs and
            // arrayList, so each row's handlers see only that bind's pictures.
            ArrayList<ImageBean> list = new ArrayList<>();
            final List<List<ImageBean>> parsenImgs = new ArrayList<>();
            final ArrayList<String> arrayList = new ArrayList<>();
            if (null == oneData.getTopic() || oneData.getTopic().equals("")) {
                ((CollapsedTextView) holder.getView(R.id.countex)).setText(oneData.getHeadlines());
                holder.getView(R.id.liner_huati).setVisibility(View.GONE);
            } else {    //有话题
                if (oneData.getTopic() != null) {
                    String podcast = oneData.getTopic();
                    for (int i = 0; i < podcast.length(); i++) {
                        blank += "　";
                    }
                }
                ((TextView) holder.getView(R.id.topic_context)).setText(oneData.getTopic());
                ((CollapsedTextView) holder.getView(R.id.countex)).setText(blank + oneData.getHeadlines());
                holder.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
            }

            holder.setText(R.id.nickname, oneData.getNickName() + "")
                    .setText(R.id.liulan, oneData.getBrowseNumber() + "浏览")
                    .setText(R.id.pinglun_number, oneData.getCommentNumber() + "")
                    .setText(R.id.zhuanfa_number, oneData.getTranspondNumber() + "");
            RoundedImageView imageView = holder.getView(R.id.iv_exclusiveCustomerService);
            Glide.with(context).load(oneData.getHeadImgUrl())
                    .asBitmap()
                    .error(R.mipmap.head_img)
                    .into(imageView);

            NineGridlayout ivMore = holder.getView(R.id.ivMore);
            final CustomImageView ivOne = holder.getView(R.id.ivOne);
            // Makes the single picture a square a third of the screen wide minus a 20 dp inset.
            // Example: a 1080-pixel screen where the inset comes to 60 px gives 360 − 60 = 300 px.
            int realWidth = ScreenUtils.getScreenWidth(context) / 3 - CompanyUtil.dip2px(context, 20.0F);

            // Cached once and shared across rows. The width and height are rewritten on every bind
            // before it is applied.
            if (layoutParams == null)
                layoutParams = (RelativeLayout.LayoutParams) ivOne.getLayoutParams();
            layoutParams.width = realWidth;
            layoutParams.height = realWidth;
            ivOne.setLayoutParams(layoutParams);


            if (null != oneData.getContentPic() && !oneData.getContentPic().equals("")) {
                // contentPic is treated as a bracketed, comma-separated list. Example:
                // "[a.jpg,b.jpg]" becomes "a.jpg,b.jpg", splits into two URLs and yields two
                // ImageBeans.
                String picUrlsText = oneData.getContentPic().replace("[", "").replace("]", "");
                String[] picUrls = picUrlsText.split(",");
                if (picUrls.length > 0) {
                    if (list.size() > 0)
                        list.clear();
                    for (String s : picUrls) {
                        list.add(new ImageBean(s));
                    }
                }
            }
            if (parsenImgs.size() > 0)
                parsenImgs.clear();
            // The picture list is wrapped in an outer list. Only index 0 is ever read.
            parsenImgs.add(list);
            MyLog.e(TAG, "lists: " + parsenImgs.toString());
            MyLog.e(TAG, "listsize: " + parsenImgs.size());
            // No pictures hides both views, one picture uses ivOne, and two or more go to the
            // nine-grid view.
            if (parsenImgs.get(0).isEmpty() || parsenImgs.get(0).size() == 0) {//没图
                ivMore.setVisibility(View.GONE);
                ivOne.setVisibility(View.GONE);
            } else if (parsenImgs.get(0).size() == 1) {//一张
                ivMore.setVisibility(View.GONE);
                ivOne.setVisibility(View.VISIBLE);
                ivOne.setClickable(true);
                ivOne.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Shows the picture fit-centered inside the square sized above.
                ivOne.setImageUrl(parsenImgs.get(0).get(0).getUrl());
            } else {
                ivMore.setVisibility(View.VISIBLE);
                ivOne.setVisibility(View.GONE);
                ivMore.setImagesData(parsenImgs.get(0));
            }

            // Rebuilds arrayList on each tap, clearing it first so repeated taps don't duplicate
            // URLs. Then opens the image viewer with the post's details.
            ivOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (arrayList.size() > 0)
                        arrayList.clear();
                    for (int i = 0; i < parsenImgs.get(0).size(); i++) {
                        arrayList.add(parsenImgs.get(0).get(i).getUrl());
                    }
                    Intent intent = new Intent(context, ImageActivity.class);
                    intent.putStringArrayListExtra("imglists", arrayList);
                    intent.putExtra("tzid", oneData.getId());
                    intent.putExtra("headimg", oneData.getHeadImgUrl());
                    intent.putExtra("nickname", oneData.getNickName());
                    intent.putExtra("countex", oneData.getHeadlines());
                    context.startActivity(intent);
                }
            });
            // Opens detail with types 1. It rebuilds the URL list the same way and sends it as
            // imglists along with the post fields.
            holder.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {//跳转到帖子详情
                @Override
                public void onClick(View v) {
                    if (arrayList.size() > 0)
                        arrayList.clear();
                    for (int i = 0; i < parsenImgs.get(0).size(); i++) {
                        arrayList.add(parsenImgs.get(0).get(i).getUrl());
                    }
                    context.startActivity(new Intent(context, TieziDetialActivity.class)
                            .putExtra("types", 1)
                            .putStringArrayListExtra("imglists", arrayList)   //传图片列表信息
                            .putExtra("tzid", oneData.getId())

                            .putExtra("headimg", oneData.getHeadImgUrl())
                            .putExtra("nickname", oneData.getNickName())
                            .putExtra("countex", oneData.getHeadlines())
                            .putExtra("id", oneData.getId())
                            .putExtra("userid", oneData.getUserId())
                            .putExtra("topic", oneData.getTopic()));


                }
            });
            final ImageView zan = holder.getView(R.id.zan);
            final TextView zannumber = holder.getView(R.id.zan_number);
            if (oneData.getLike() == 2) {
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like);
            } else if (oneData.getLike() == 1) {
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
            }

            zannumber.setText(oneData.getPraisNumber() + "");//点赞数
            zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Animation animLike = AnimationUtils.loadAnimation(context, R.anim.anim_like);
                    zan.startAnimation(animLike);
                    // 1 取消点赞，2 点赞
                    if (oneData.getLike() == 2) {//点赞
                        PostLike(zan, zannumber, oneData.getId(), "2", oneData);
                    } else if (oneData.getLike() == 1) {
                        //取消点赞
                        CanclePostLike(zan, zannumber, oneData.getId(), "2", oneData);
                    }

                }
            });
        } else if (types == 2) {//文字+视频
            if (null == oneData.getTopic() || oneData.getTopic().equals("")) {
                ((CollapsedTextView) holder.getView(R.id.countex)).setText(oneData.getHeadlines());
                holder.getView(R.id.liner_huati).setVisibility(View.GONE);
            } else {    //有话题
                if (oneData.getTopic() != null) {
                    String podcast = oneData.getTopic();
                    for (int i = 0; i < podcast.length(); i++) {
                        blank += "　";
                    }
                }
                ((TextView) holder.getView(R.id.topic_context)).setText(oneData.getTopic());
                ((CollapsedTextView) holder.getView(R.id.countex)).setText(blank + oneData.getHeadlines());
                holder.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
            }

            holder.setText(R.id.nickname, oneData.getNickName() + "")
                    .setText(R.id.liulan, oneData.getBrowseNumber() + "浏览")
                    .setText(R.id.pinglun_number, oneData.getCommentNumber() + "")
                    .setText(R.id.zhuanfa_number, oneData.getTranspondNumber() + "");
            RoundedImageView imageView = holder.getView(R.id.iv_exclusiveCustomerService);
            Glide.with(context).load(oneData.getHeadImgUrl())
                    .asBitmap()
                    .error(R.mipmap.head_img)
                    .into(imageView);

            // For video posts, contentPic holds the video URL rather than picture URLs.
            final RoundedImageView thumbImageView = holder.getView(R.id.thumbImageView);
            final String url = oneData.getContentPic();
            // 通过OSS视频截帧参数获取缩略图
            if (!StringUtils.isEmpty(url)) {
                // Appends the storage service's video-snapshot processing query, so Glide receives
                // a 300×300 JPEG frame instead of the video file.
                String thumbnailUrl = url + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_300,h_300,m_fast";
                Glide
                        .with(mContext)
                        .load(thumbnailUrl)
                        .asBitmap()
                        .into(thumbImageView);
            } else {
                // Clearing cancels any pending load on this recycled view, so it doesn't show the
                // previous post's frame.
                Glide.clear(thumbImageView);
                thumbImageView.setImageDrawable(null);
            }

            thumbImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The player receives the raw video URL, not the thumbnail URL.
                    context.startActivity(new Intent(context, PlayerActivity.class).putExtra("url", oneData.getContentPic()));

                }
            });
            holder.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {//跳转到帖子详情
                @Override
                public void onClick(View v) {
                    // Detail for types 2 receives the video URL as videourl instead of an image
                    // list.
                    context.startActivity(new Intent(context, TieziDetialActivity.class)
                            .putExtra("types", 2)
                            .putExtra("videourl", oneData.getContentPic())
                            .putExtra("tzid", oneData.getId())
                            .putExtra("headimg", oneData.getHeadImgUrl())
                            .putExtra("nickname", oneData.getNickName())
                            .putExtra("countex", oneData.getHeadlines())
                            .putExtra("id", oneData.getId())
                            .putExtra("userid", oneData.getUserId())

                            .putExtra("topic", oneData.getTopic()));


                }
            });
            final ImageView zan = holder.getView(R.id.zan);
            final TextView zannumber = holder.getView(R.id.zan_number);
            if (oneData.getLike() == 2) {
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like);
            } else if (oneData.getLike() == 1) {
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
            }

            zannumber.setText(oneData.getPraisNumber() + "");//点赞数
            // In video rows the whole liner_zan area takes the tap, while the other two layouts
            // listen on the icon only.
            holder.getView(R.id.liner_zan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Animation animLike = AnimationUtils.loadAnimation(context, R.anim.anim_like);
                    zan.startAnimation(animLike);
                    // 1 取消点赞，2 点赞
                    if (oneData.getLike() == 2) {//点赞
                        PostLike(zan, zannumber, oneData.getId(), "2", oneData);
                    } else if (oneData.getLike() == 1) {
                        //取消点赞
                        CanclePostLike(zan, zannumber, oneData.getId(), "2", oneData);
                    }

                }
            });

        }

        // The follow control is hidden in every row type.
        holder.getView(R.id.liner_follow).setVisibility(View.GONE);

        LinearLayout liner_sharefx = holder.getView(R.id.liner_sharefx);
        liner_sharefx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                String userinfoId = SPUtils.get(context, "userid", "").toString();
                // Sharing requires a stored user id. Without one, only a login prompt toast
                // appears.
                if (!TextUtils.isEmpty(userinfoId) && !userinfoId.equals("")) {
                    Intent intent1 = new Intent(context, common_share.class);

                    // The share link carries both the sharing user's id and the post id as query
                    // parameters.
                    intent1.putExtra("share_url", "http://h5.sample-host.example/Topic/#/details?userId=" + userinfoId + "&id=" + oneData.getId());
                    intent1.putExtra("share_title", "" + oneData.getNickName());
                    intent1.putExtra("share_info", "" + oneData.getHeadlines());
                    intent1.putExtra("share_imglogo", "" + oneData.getHeadImgUrl());
                    // The share title is the author's nickname, the text is the headline and the
                    // logo is the avatar URL, each forced to a string.
                    intent1.putExtra("use_bitmap", "true");

                    context.startActivity(intent1);
                } else {
                    ToastUtils.showInfo(context, "请登录后分享！");
                }

            }
        });
        //圈主头像跳转到个人主页
        RoundedImageView headimageView = holder.getView(R.id.iv_exclusiveCustomerService);
        headimageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A user id of 0 means no author is known, and the tap does nothing.
                int userId = oneData.getUserId();
                if (userId != 0) {  //有userId
                    // The default "0" makes a logged-out reader count as id 0, which never matches
                    // a nonzero author.
                    String userid_me = SPUtils.get(context, "userid", "0").toString();
                    int userId_Me = 0;
                    if (TextUtils.isEmpty(userid_me) || userid_me.equals("")) {
                        //还未登录
                    } else {
                        // parseInt throws NumberFormatException if the stored id is not numeric.
                        userId_Me = Integer.parseInt(userid_me);
                    }
                    // Your own avatar opens TeaPengyouQuan. Anyone else's opens MineMeActivity
                    // with their id as NomuserId.
                    if (userId_Me == userId) {   //我
                        MyLog.e(TAG, "我...." + userid_me);
                        context.startActivity(new Intent(context, TeaPengyouQuan.class));
                    } else {    //他人
                        MyLog.e(TAG, "他人...." + userId);
                        context.startActivity(new Intent(context, MineMeActivity.class).putExtra("NomuserId", oneData.getUserId()));
                    }
                }

            }
        });


    }

    /**
     * Sends a like for a post and, on success, updates the icon, counter and flag on both the view
     * and the shared data object. The view and TextView must be the ones from this row's bind.
     */
    public void PostLike(final ImageView view, final TextView tvnumber, int topuserId, String types, final NewAndRe.DataBean.ListBean oneData) {
        MyLog.e(TAG, "topuserId :" + topuserId);
        MyLog.e(TAG, "types :" + types);
        // Form POST with the stored user id (empty if none), the target id, a fixed site id of 1
        // and the types value.
        OkHttpUtils.post()
                .url("http://203.0.113.10:8080/api-v/liveBroadcastEvaluate/postLike")
                .addParams("userId", SPUtils.get(context, "userid", "").toString())
                .addParams("topuserId", String.valueOf(topuserId))
                .addParams("siteId", "1")    //网站id
                .addParams("types", types)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is only logged. Icon, count and flag stay as they
                        // were, so the user can tap again.
                        MyLog.e(TAG, "添加点赞 :" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "添加点赞 ：" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // getInt throws JSONException if ret is missing or not a number. That
                            // is caught below, with nothing changed.
                            int ret = jsonObject.getInt("ret");
                            // Only ret 200 changes anything. Example: a count of 5 becomes 6 and
                            // the flag becomes 1, so the next tap routes to CanclePostLike.
                            if (ret == 200) {
                                view.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
                                oneData.setPraisNumber(oneData.getPraisNumber() + 1);
                                tvnumber.setText(oneData.getPraisNumber() + "");
                                ToastUtils.showInfo(context, "点赞成功");
                                oneData.setLike(1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Mirror of PostLike against the cancel endpoint. On success it restores the outline icon,
     * lowers the count and sets the flag back to 2.
     */
    public void CanclePostLike(final ImageView view, final TextView tvnumber, int topuserId, String types, final NewAndRe.DataBean.ListBean oneData) {
        MyLog.e(TAG, "topuserId :" + topuserId);
        MyLog.e(TAG, "types :" + types);
        OkHttpUtils.post()
                .url("http://203.0.113.10:8080/api-v/liveBroadcastEvaluate/cancelPostFabulous")
                .addParams("userId", SPUtils.get(context, "userid", "").toString())
                .addParams("topuserId", String.valueOf(topuserId))
                .addParams("siteId", "1")
                .addParams("types", types)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the row is left as it was.
                        MyLog.e(TAG, "取消点赞" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "取消点赞" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            int ret = jsonObject.getInt("ret");
                            // Example: on ret 200 a count of 6 drops to 5 and the flag returns to
                            // 2, so the next tap likes again.
                            if (ret == 200) {
                                view.setImageResource(R.mipmap.find_shaichashi_icon_like);
                                oneData.setPraisNumber(oneData.getPraisNumber() - 1);
                                tvnumber.setText(oneData.getPraisNumber() + "");
                                ToastUtils.showInfo(context, "取消点赞");
                                oneData.setLike(2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


}
