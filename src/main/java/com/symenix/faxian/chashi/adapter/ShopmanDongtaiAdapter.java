/*
 * Binds a feed of circle posts into one of three row layouts: text only, text with images, or
 * video. checkLayout picks the layout from each post's types value, and HelperBindData fills the
 * row for that layout and wires taps to the detail, image viewer, video player and share screens.
 * The like button reads the post's like flag and calls PostLike or CanclePostLike. These send a
 * form POST and, only when the JSON reply has ret 200, change the icon, adjust the count and
 * update the flag on the same bean, so the next tap sees the new state. The size settings for the
 * single-image view are cached in a field and shared by every row.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.BaseAdapter;
import com.adapter.NineImagelayout.CustomImageView;
import com.adapter.NineImagelayout.ImageBean;
import com.adapter.NineImagelayout.NineGridlayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.rendador.MineMeBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.ImageActivity;
import com.symenix.faxian.chashi.PlayerActivity;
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
 * Every item is cast to MineMeBean.DataBean.CircleDynamicBean when it is read, so the data must
 * hold that type whatever T is declared as.
 */
public class ShopmanDongtaiAdapter<T> extends BaseAdapter<T> {
    private String TAG = "TeaMarkertAdapter";
    private Context context;
    /**
     * Taken from the first single-image view that is bound, then reused as the same object for
     * every later row's single image; its width and height are rewritten on each bind.
     */
    private RelativeLayout.LayoutParams layoutParams;

    public ShopmanDongtaiAdapter(Context context, int... layouts) {
        // Registers the three row layouts in the order text, text with images, video; the values
        // 0, 1 and 2 from checkLayout follow this order, as the comment on type 0 below shows.
        super(context, R.layout.text_item, R.layout.textimg_item,
                R.layout.tiezi_video_item);
        this.context = context;
    }

    @Override
    public int checkLayout(T item, int position) {
        int type = 0;// R.layout.text_item
        // The post is fetched again by position rather than taken from item. A types value of 1 or
        // 2 picks that layout, and any other value, including 0, gives 0, the text-only row.
        MineMeBean.DataBean.CircleDynamicBean myBean = (MineMeBean.DataBean.CircleDynamicBean) getData(position);
        if (myBean.getTypes() == 0)
            type = 0;
        else if (myBean.getTypes() == 1)
            type = 1;
        else if (myBean.getTypes() == 2)
            type = 2;
        return type;
    }

    @Override
    protected void HelperBindData(final HelperRecyclerViewHolder holder, int viewtype, T item) {
        super.HelperBindData(holder, viewtype, item);
        // The int parameter is used as the row position: it indexes getData here and is passed as
        // the position to checkLayout, so both read the same post.
        final MineMeBean.DataBean.CircleDynamicBean oneData = (MineMeBean.DataBean.CircleDynamicBean) getData(viewtype);
        switch (checkLayout(item, viewtype)) {
            case 0:
                // The headline gets two full-width spaces plus one per topic character, so its
                // text starts past the width of the topic; a three-character topic gives five
                // full-width spaces. With no topic the headline is shown unpadded and the topic
                // strip is hidden.
                String s0 = "　　";
                if (oneData.getTopic() != null && !oneData.getTopic().equals("")) {
                    String tpoickxt = oneData.getTopic();
                    for (int i = 0; i < tpoickxt.length(); i++)
                        s0 += "" + "　";
                    ((TextView) holder.getView(R.id.topic_context)).setText(oneData.getTopic());
                    ((CollapsedTextView) holder.getView(R.id.countex)).setText(s0 + oneData.getHeadlines());
                    holder.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
                } else {
                    ((CollapsedTextView) holder.getView(R.id.countex)).setText(oneData.getHeadlines());
                    holder.getView(R.id.liner_huati).setVisibility(View.GONE);
                }
                // Each value is made into a String by concatenation, so a null nickname shows as
                // the text "null".
                holder.setText(R.id.nickname, oneData.getNickName() + "")//用户名
                        .setText(R.id.liulan, oneData.getBrowseNumber() + "浏览")
                        .setText(R.id.pinglun_number, oneData.getCommentNumber() + "")
                        .setText(R.id.zhuanfa_number, oneData.getTranspondNumber() + "");

                RoundedImageView imagevipheader0 = holder.getView(R.id.iv_exclusiveCustomerService);
                // When the avatar URL fails to load, Glide shows the bundled head image instead.
                Glide.with(context).load(oneData.getHeadImgUrl()).asBitmap().error(R.mipmap.head_img).into
                        (imagevipheader0);  //头像
                holder.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen gets the post id under both "tzid" and "id", and types
                        // 0, the same value checkLayout uses for a text-only post.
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
                // Declared final because the click listener captures them; they are handed to the
                // like request so its reply can update these same views.
                final ImageView zan0 = holder.getView(R.id.zan);
                final TextView zannumber0 = holder.getView(R.id.zan_number);

                // A like value of 2 shows the not-liked icon and 1 shows the liked icon; any other
                // value leaves the icon as it was, and tapping then sends nothing.
                if (oneData.getLike() == 2) {
                    zan0.setImageResource(R.mipmap.find_shaichashi_icon_like);
                } else if (oneData.getLike() == 1) {
                    zan0.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
                }
                zannumber0.setText(oneData.getPraisNumber() + "");

                holder.getView(R.id.liner_zan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        zan0.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_like));

                        // The flag is read when the tap happens, not at bind time, so after a
                        // successful like the same button cancels on the next tap. Every call
                        // passes types "2", and the flag changes only in the success branch of the
                        // reply handlers.
                        if (oneData.getLike() == 2) {
                            PostLike(zan0, zannumber0, oneData
                                    .getId(), "2", oneData);
                        } else if (oneData.getLike() == 1) {
                            CanclePostLike(zan0, zannumber0, oneData
                                    .getId(), "2", oneData);
                        }
                    }
                });
                break;
            case 1:
                // Created afresh on each bind and captured by the click listeners below. listimg1
                // always holds exactly one inner list, the post's images, which the code reads
                // back as listimg1.get(0).
                final List<List<ImageBean>> listimg1 = new ArrayList<>();
                final List<ImageBean> imglists1 = new ArrayList<ImageBean>();
                final List<String> pics_imglists1 = new ArrayList<>();
                if (oneData.getTopic() != null && !oneData.getTopic().equals("")) {
                    String tpoickxt = oneData.getTopic();
                    String ks0 = "　　";

                    for (int i = 0; i < tpoickxt.length(); i++)
                        ks0 += "" + "　";
                    ((TextView) holder.getView(R.id.topic_context)).setText(oneData.getTopic());

                    ((CollapsedTextView) holder.getView(R.id.countex)).setText(ks0 + oneData
                            .getHeadlines());
                    holder.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
                } else {
                    ((CollapsedTextView) holder.getView(R.id.countex)).setText(oneData.getHeadlines());
                    holder.getView(R.id.liner_huati).setVisibility(View.GONE);
                }
                holder.setText(R.id.nickname, oneData.getNickName() + "")//用户名
                        .setText(R.id.liulan, oneData.getBrowseNumber() + "浏览")
                        .setText(R.id.pinglun_number, oneData.getCommentNumber() + "")
                        .setText(R.id.zhuanfa_number, oneData.getTranspondNumber() + "");

                RoundedImageView imagevipheader1 = holder.getView(R.id.iv_exclusiveCustomerService);
                Glide.with(context).load(oneData.getHeadImgUrl()).asBitmap().error(R.mipmap.head_img)
                        .into(imagevipheader1);  //头像
                // ivMore shows two or more images in a grid, and ivOne shows a lone image.
                NineGridlayout ivMore = holder.getView(R.id.ivMore);
                final CustomImageView ivone = holder.getView(R.id.ivOne);

                // The single image is a square one third of the screen wide, less 20 dp. For
                // example, on a 1080-pixel-wide screen where dip2px gives 60, the side is 360 − 60
                // = 300 pixels.
                int margin = CompanyUtil.dip2px(context, 20);
                int screenWidth = ScreenUtils.getScreenWidth(context);
                int imageWidth = screenWidth / 3;
                imageWidth -= margin;

                // Only the first bind reads the view's own settings; every later row reuses and
                // resizes that one object.
                if (layoutParams == null) {
                    layoutParams = (RelativeLayout.LayoutParams) ivone.getLayoutParams();
                }
                layoutParams.width = imageWidth;
                layoutParams.height = imageWidth;
                ivone.setLayoutParams(layoutParams);

                if (oneData.getContentPic() != null && !oneData.getContentPic().equals("")) {
                    String imgUrl = oneData.getContentPic();
                    // contentPic is read as a bracketed, comma-separated URL list, so
                    // "[a.jpg,b.jpg]" yields two ImageBeans for a.jpg and b.jpg. Any space after a
                    // comma stays part of the URL.
                    String[] imgs1 = imgUrl.replace("[", "").replace("]", "").split(",");
                    if (imgs1.length > 0) {
                        if (imglists1.size() > 0)
                            imglists1.clear();
                        for (String url : imgs1) {
                            ImageBean imageBean = new ImageBean(url);
                            imglists1.add(imageBean);
                        }
                    }
                }
                if (listimg1.size() > 0)
                    listimg1.clear();
                listimg1.add(imglists1);
                MyLog.e(TAG, "lists: " + listimg1.toString());
                MyLog.e(TAG, "listsize: " + listimg1.size());

                // Zero images hides both image views. One image goes to the square view, scaled to
                // fit and clickable, and two or more go to the grid.
                if (listimg1.get(0).isEmpty() || listimg1.get(0).size() == 0) {
                    ivMore.setVisibility(View.GONE);
                    ivone.setVisibility(View.GONE);
                } else if (listimg1.get(0).size() == 1) {
                    ivMore.setVisibility(View.GONE);
                    ivone.setVisibility(View.VISIBLE);
                    ivone.setClickable(true);
                    ivone.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    ivone.setImageUrl(listimg1.get(0).get(0).getUrl());
                } else {
                    ivMore.setVisibility(View.VISIBLE);
                    ivone.setVisibility(View.GONE);
                    ivMore.setImagesData(listimg1.get(0));
                }
                ivone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL list is rebuilt from scratch on each tap, so repeated taps never
                        // stack duplicates; the cast to ArrayList holds because the list was
                        // created as one.
                        if (pics_imglists1.size() > 0)
                            pics_imglists1.clear();
                        for (int i = 0; i < listimg1.get(0).size(); i++) {
                            pics_imglists1.add(listimg1.get(0).get(i).getUrl());
                        }
                        // The image viewer receives every URL of the post, not just the one shown,
                        // together with the post's id, author and headline.
                        Intent intent = new Intent(context, ImageActivity.class);
                        intent.putStringArrayListExtra("imglists", (ArrayList<String>) pics_imglists1);
                        intent.putExtra("tzid", oneData.getId())
                                .putExtra("headimg", oneData.getHeadImgUrl())
                                .putExtra("nickname", oneData.getNickName())
                                .putExtra("countex", oneData.getHeadlines());
                        context.startActivity(intent);
                    }
                });
                // A tap on the row body rebuilds the same URL list and opens the detail screen
                // with types 1 and the full image list, plus the same ids as the text row.
                holder.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pics_imglists1.size() > 0)
                            pics_imglists1.clear();
                        for (int i = 0; i < listimg1.get(0).size(); i++) {
                            pics_imglists1.add(listimg1.get(0).get(i).getUrl());
                        }
                        context.startActivity(new Intent(context, TieziDetialActivity.class)
                                .putExtra("types", 1)
                                .putStringArrayListExtra("imglists", (ArrayList<String>) pics_imglists1)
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
                // These are not declared final but are effectively final, which is what lets the
                // listener below capture them.
                ImageView zan1 = holder.getView(R.id.zan);
                TextView zannumber1 = holder.getView(R.id.zan_number);

                if (oneData.getLike() == 2) {
                    zan1.setImageResource(R.mipmap.find_shaichashi_icon_like);
                } else if (oneData.getLike() == 1) {
                    zan1.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
                }
                zannumber1.setText(oneData.getPraisNumber() + "");

                holder.getView(R.id.liner_zan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        zan1.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_like));
                        if (oneData.getLike() == 2) {
                            PostLike(zan1, zannumber1, oneData
                                    .getId(), "2", oneData);
                        } else if (oneData.getLike() == 1) {
                            CanclePostLike(zan1, zannumber1, oneData
                                    .getId(), "2", oneData);
                        }
                    }
                });
                break;
            case 2:
                // Same topic padding and counters as the text row.
                String ks1 = "　　";
                if (oneData.getTopic() != null && !oneData.getTopic().equals("")) {
                    String tpoickxt = oneData.getTopic();
                    for (int i = 0; i < tpoickxt.length(); i++)
                        ks1 += "" + "　";
                    ((TextView) holder.getView(R.id.topic_context)).setText(oneData.getTopic());
                    ((CollapsedTextView) holder.getView(R.id.countex)).setText(ks1 + oneData.getHeadlines());
                    holder.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
                } else {
                    ((CollapsedTextView) holder.getView(R.id.countex)).setText(oneData.getHeadlines());
                    holder.getView(R.id.liner_huati).setVisibility(View.GONE);
                }
                holder.setText(R.id.nickname, oneData.getNickName() + "")//用户名
                        .setText(R.id.liulan, oneData.getBrowseNumber() + "浏览")
                        .setText(R.id.pinglun_number, oneData.getCommentNumber() + "")
                        .setText(R.id.zhuanfa_number, oneData.getTranspondNumber() + "");

                RoundedImageView imagevipheader2 = holder.getView(R.id.iv_exclusiveCustomerService);
                Glide.with(context).load(oneData.getHeadImgUrl()).asBitmap().error(R.mipmap.head_img).into
                        (imagevipheader2);  //头像
                // For a video row, contentPic holds the video URL. The bare URL is stored as a tag
                // on the thumbnail before the load starts, and the callback sets the bitmap only
                // if the tag still matches, so a late result for a post this view no longer shows
                // is dropped.
                final RoundedImageView thumbImageView = holder.getView(R.id.thumbImageView);
                String videoImage = oneData.getContentPic();
                final String thumbKey = videoImage;
                thumbImageView.setTag(R.id.thumbImageView, thumbKey);
                if (!StringUtils.isEmpty(videoImage)) {
                    // The appended query asks the server for a still snapshot image of the video
                    // instead of the video itself; thumbKey keeps the bare URL for the tag check.
                    videoImage += "?x-oss-process=video/snapshot,t_1000,f_jpg,w_300,h_300,m_fast";
                    Glide.with(mContext)
                            .load(videoImage)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    if (TextUtils.equals(thumbKey, (String) thumbImageView.getTag(R.id.thumbImageView)))
                                        thumbImageView.setImageBitmap(resource);
                                }
                            });
                } else {
                    // With no video URL the old thumbnail is cleared, so a reused view does not
                    // keep another post's frame.
                    thumbImageView.setImageDrawable(null);
                }
                // The player is given the bare video URL from the bean, not the snapshot address.
                thumbImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, PlayerActivity.class)
                                .putExtra("url", oneData.getContentPic()));
                    }
                });
                holder.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen gets types 2 and the video URL under "videourl", plus
                        // the same ids as the other rows.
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
                ImageView zan2 = holder.getView(R.id.zan);
                TextView zannumber2 = holder.getView(R.id.zan_number);

                if (oneData.getLike() == 2) {
                    zan2.setImageResource(R.mipmap.find_shaichashi_icon_like);
                } else if (oneData.getLike() == 1) {
                    zan2.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
                }
                zannumber2.setText(oneData.getPraisNumber() + "");

                holder.getView(R.id.liner_zan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        zan2.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_like));
                        if (oneData.getLike() == 2) {
                            PostLike(zan2, zannumber2, oneData
                                    .getId(), "2", oneData);
                        } else if (oneData.getLike() == 1) {
                            CanclePostLike(zan2, zannumber2, oneData
                                    .getId(), "2", oneData);
                        }
                    }
                });
                break;
        }
        // Runs for every layout after the switch: the follow control is always hidden, and the
        // share control is wired whatever the row type.
        holder.getView(R.id.liner_follow).setVisibility(View.GONE);
        //分享
        LinearLayout liner_shar = holder.getView(R.id.liner_sharefx);
        liner_shar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored user id is read when the share tap happens, so a login made after
                // binding is picked up without a rebind; an empty id shows a login prompt instead
                // of opening the share screen.
                String my_userId = SPUtils.get(context, "userid", "").toString();
                if (!TextUtils.isEmpty(my_userId) && !my_userId.equals("")) {
                    Intent pyq = new Intent(context, common_share.class);
                    // The share link carries both the current user's id and the post id. The
                    // title, text and logo come from the author's nickname, headline and avatar,
                    // each made into a String, so nulls become "null".
                    pyq.putExtra("share_url", "http://h5.app.example/Topic/#/details?userId=" + my_userId + "&id=" + oneData.getId());
                    pyq.putExtra("share_title", oneData.getNickName()+"");
                    pyq.putExtra("share_info", oneData.getHeadlines()+"");
                    pyq.putExtra("share_imglogo", oneData.getHeadImgUrl()+"");
                    pyq.putExtra("use_bitmap", "true");
                    context.startActivity(pyq);
                } else {
                    ToastUtils.showInfo(context, "请登录后分享！");
                }
            }
        });
    }

    //点赞
    public void PostLike(final ImageView view, final TextView tvnumber, int
            topuserId, final String types, MineMeBean.DataBean.CircleDynamicBean
                                 oneData) {
        // Posts a like for the item whose id arrives as topuserId, sending the stored user id, a
        // fixed siteId of 1 and the given types. Network errors are only logged. On a reply with
        // ret 200 the icon turns to liked, the count rises by one in both the bean and the label,
        // and the flag becomes 1, so the next tap on that row calls CanclePostLike. Any other
        // reply leaves everything unchanged.
        MyLog.e(TAG, "topuserId :" + topuserId);
        MyLog.e(TAG, "types :" + types);
        // The reply updates this bean, the same one the tap listener read the like flag from, so
        // later taps and counts see the change.
        final MineMeBean.DataBean.CircleDynamicBean data = oneData;
        OkHttpUtils.post().url("http://203.0.113.10:8080/api-v/liveBroadcastEvaluate/postLike")
                .addParams("userId", SPUtils.get(context, "userid", "").toString())
                .addParams("topuserId", String.valueOf(topuserId))
                .addParams("siteId", "1")
                .addParams("types", types)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyLog.e(TAG, "添加点赞 :" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                MyLog.e(TAG, "添加点赞 ：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException when ret is missing or not a number, and the
                    // catch below then only prints the stack trace.
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        view.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
                        // The bean's count is raised first and then copied to the label, so the
                        // two stay equal; for example 4 becomes 5 in both.
                        data.setPraisNumber(data.getPraisNumber() + 1);
                        tvnumber.setText(data.getPraisNumber() + "");
                        ToastUtils.showInfo(context, "点赞成功");
                        data.setLike(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Mirrors PostLike against the cancel endpoint. On ret 200 it shows the not-liked icon, lowers
     * the count by one in the bean and the label, and sets the flag back to 2, so the next tap
     * likes again. Network errors and any other reply change nothing.
     */
    public void CanclePostLike(final ImageView view, final TextView tvnumber, int
            topuserId, final String types, MineMeBean.DataBean.CircleDynamicBean
                                       oneData) {
        MyLog.e(TAG, "topuserId :" + topuserId);
        MyLog.e(TAG, "types :" + types);
        final MineMeBean.DataBean.CircleDynamicBean data = oneData;
        OkHttpUtils.post().url("http://203.0.113.10:8080/api-v/liveBroadcastEvaluate/cancelPostFabulous")
                .addParams("userId", SPUtils.get(context, "userid", "").toString())
                .addParams("topuserId", String.valueOf(topuserId))
                .addParams("siteId", "1")
                .addParams("types", types)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyLog.e(TAG, "取消点赞" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                MyLog.e(TAG, "取消点赞" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        view.setImageResource(R.mipmap.find_shaichashi_icon_like);
                        data.setPraisNumber(data.getPraisNumber() - 1);
                        tvnumber.setText(data.getPraisNumber() + "");
                        ToastUtils.showInfo(context, "取消点赞");
                        data.setLike(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
