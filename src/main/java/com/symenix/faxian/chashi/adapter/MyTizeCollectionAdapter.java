/*
 * Binds the user's collected posts into a list with three row layouts: plain text, images, or
 * video, picked from each post's type. HelperBindData first fills the part specific to that
 * layout, including a tap on the body that opens TieziDetialActivity. It then wires actions common
 * to every row: like and unlike through PostLike and CanclePostLike, the avatar link, sharing, and
 * a menu panel whose delete button reports the post id and position to the
 * OnCancleCollectionListener. Like requests run asynchronously. Only a reply with ret 200 updates
 * the bean's like flag and count, so the next tap sends the opposite request. The size of the
 * single-image view is kept in a field and reused for every row.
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
import com.rendador.TieziCollectionBean;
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
 * Every item is cast to TieziCollectionBean.DataBean.ListBean wherever data is read, so the list
 * given to this adapter must hold only that bean type or binding throws ClassCastException.
 */
public class MyTizeCollectionAdapter<T> extends BaseAdapter<T> {
    /**
     * Called from the delete tap with no null check, so the constructor must be given a non-null
     * listener.
     */
    public OnCancleCollectionListener listener;
    private String TAG = "MyTizeCollectionAdapter";
    /**
     * Shared by all rows: it is read once from the first single-image view that is bound, then
     * resized and assigned to every later one, so every single image gets the same square size.
     */
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * The three layouts go to the superclass in the order text, image, video, which matches the
     * indexes 0, 1 and 2 that checkLayout returns.
     */
    public MyTizeCollectionAdapter(Context context, OnCancleCollectionListener listener, int... resIds) {
        super(context, R.layout.text_item, R.layout.textimg_item, R.layout.tiezi_video_item);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Gets the post id and adapter position; the implementing screen decides how the entry is
     * removed.
     */
    public interface OnCancleCollectionListener {
        void CancleCollect(int id, int position);
    }

    /**
     * Reads the bean at the position rather than the item argument. Types 0, 1 and 2 map to the
     * same index, and any other value keeps the default 0, so it is shown with the plain-text
     * layout.
     */
    @Override
    public int checkLayout(T item, int position) {
        TieziCollectionBean.DataBean.ListBean infoBean = (TieziCollectionBean.DataBean.ListBean) getData(position);
        int layout = 0;
        if (infoBean.getTypes() == 0) {
            layout = 0;//纯文字
        } else if (infoBean.getTypes() == 1) {
            layout = 1;//图片
        } else if (infoBean.getTypes() == 2) {
            layout = 2;//视频
        }

        return layout;
    }

    /**
     * One branch per layout index fills text, avatar and media, then the section after the
     * branches binds the controls every layout shares. All listeners are created again on each
     * bind, so they capture the bean at the current position, never a recycled row's old one.
     */
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        super.HelperBindData(holder, position, item);
        getList();
        final TieziCollectionBean.DataBean.ListBean oneData = (TieziCollectionBean.DataBean.ListBean) getData(position);
        int layout = checkLayout(item, position);
        if (layout == 0) {
            // Headline indent: two full-width spaces plus one per topic character, so a
            // three-character topic gives five full-width spaces before the headline.
            String whilie = "　　";
            if (oneData.getTopic() != null && !oneData.getTopic().equals("")) {
                String str = oneData.getTopic();
                for (int i = 0; i < str.length(); i++) {
                    whilie = whilie + "　";
                }
                ((TextView) holder.getView(R.id.topic_context)).setText(oneData.getTopic());
                ((CollapsedTextView) holder.getView(R.id.countex)).setText(whilie + oneData.getHeadlines());
                // The topic row is shown only for a non-empty topic; otherwise the headline is set
                // without padding and the row is hidden, which also resets a recycled row.
                holder.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
            } else {
                ((CollapsedTextView) holder.getView(R.id.countex)).setText(oneData.getHeadlines());
                holder.getView(R.id.liner_huati).setVisibility(View.GONE);
            }
            // The browse count gets the suffix 浏览 (views); the other counts are turned into
            // Strings by concatenating "".
            holder.setText(R.id.nickname, "" + oneData.getNickName())
                    .setText(R.id.liulan, oneData.getBrowseNumber() + "浏览")
                    .setText(R.id.pinglun_number, oneData.getCommentNumber() + "")
                    .setText(R.id.zhuanfa_number, oneData.getTranspondNumber() + "");
            //头像
            RoundedImageView view1 = holder.getView(R.id.iv_exclusiveCustomerService);
            // The avatar falls back to the head_img placeholder when the load fails.
            Glide.with(context).load(oneData.getHeadImgUrl())
                    .asBitmap()
                    .error(R.mipmap.head_img)
                    .into(view1);
            //详情
            holder.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen gets the post id under both "tzid" and "id", and types 0
                    // marks a text post.
                    context.startActivity(new Intent(context, TieziDetialActivity.class)
                            .putExtra("types", 0)
                            .putExtra("tzid", oneData.getId())
                            .putExtra("headimg", oneData.getHeadImgUrl())
                            .putExtra("nickname", oneData.getNickName())
                            .putExtra("countex", oneData.getHeadlines())
                            .putExtra("id", oneData.getId())
                            .putExtra("userid", oneData.getUserId())
                            .putExtra("topic", oneData.getTopic())
                    );
                }
            });
            ImageView zan = holder.getView(R.id.zan);
            TextView zannumber = holder.getView(R.id.zan_number);
            // "2" shows the outline icon (not liked) and "1" the filled icon (liked); any other
            // value leaves whatever icon the view already had.
            if (oneData.getLike().equals("2")) {
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like);
            } else if (oneData.getLike().equals("1")) {
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
            }
            zannumber.setText(oneData.getPraisNumber() + "");

        } else if (layout == 1) {
            // lists gathers this post's image URLs, parsenImgs wraps it as its only element, and
            // arrayList is refilled by the click handlers just before an image screen starts.
            List<ImageBean> lists = new ArrayList<>();
            final List<List<ImageBean>> parsenImgs = new ArrayList<>();
            final ArrayList<String> arrayList = new ArrayList<>();

            String whilie = "　　";
            if (oneData.getTopic() != null && !oneData.getTopic().equals("")) {
                String str = oneData.getTopic();
                for (int i = 0; i < str.length(); i++) {
                    whilie = whilie + "　";
                }
                ((TextView) holder.getView(R.id.topic_context)).setText(oneData.getTopic());
                ((CollapsedTextView) holder.getView(R.id.countex)).setText(whilie + oneData.getHeadlines());
                holder.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
            } else {
                ((CollapsedTextView) holder.getView(R.id.countex)).setText(oneData.getHeadlines());
                holder.getView(R.id.liner_huati).setVisibility(View.GONE);
            }
            holder.setText(R.id.nickname, "" + oneData.getNickName())
                    .setText(R.id.liulan, oneData.getBrowseNumber() + "浏览")
                    .setText(R.id.pinglun_number, oneData.getCommentNumber() + "")
                    .setText(R.id.zhuanfa_number, oneData.getTranspondNumber() + "");
            RoundedImageView view1 = holder.getView(R.id.iv_exclusiveCustomerService);
            Glide.with(context).load(oneData.getHeadImgUrl())
                    .asBitmap()
                    .error(R.mipmap.head_img)
                    .into(view1);
            //九宫格

            NineGridlayout gridlayout = ((NineGridlayout) holder.getView(R.id.ivMore));
            CustomImageView onesimpleIV = ((CustomImageView) holder.getView(R.id.ivOne));

            // Square side for a single image: a third of the screen width minus 20 dp in pixels.
            // On a 1080-pixel screen where 20 dp is 60 pixels, 360 minus 60 gives 300.
            int width = ScreenUtils.getScreenWidth(context)/3 -CompanyUtil.dip2px(context,20);;
            // Only the first bind reads the view's own params; later binds change and reuse that
            // same object.
            if(layoutParams==null){
                layoutParams=(RelativeLayout.LayoutParams)onesimpleIV.getLayoutParams();
            }
            layoutParams.width=width;
            layoutParams.height=width;

            onesimpleIV.setLayoutParams(layoutParams);

            // The stored value is a bracketed list: both brackets are removed and the rest is
            // split on commas, so ["a.jpg","b.jpg"] gives two entries that still carry their quote
            // marks.
            if (oneData.getContentPic() != null && !oneData.getContentPic().equals("")) {
                String getcontentPic=oneData.getContentPic().replace("[","");
                String getcontentPic1=getcontentPic.replace("]","");
                String[] imgs = getcontentPic1.split(",");
                if (imgs.length > 0) {
                    if(lists.size()>0){
                        lists.clear();
                    }
                    for (String string : imgs) {
                        lists.add(new ImageBean(string));
                    }
                }

            }


            if(parsenImgs.size()>0){
                parsenImgs.clear();
            }
            // Exactly one inner list is always added, so index 0 stays valid for the checks and
            // click handlers below even when no image was parsed.
            parsenImgs.add(lists);
                MyLog.e(TAG, "lists: " + parsenImgs.toString());
                MyLog.e(TAG, "listsize: " + parsenImgs.size());
            // No images hides both views. One image shows only the single view, scaled with
            // FIT_CENTER. Two or more go to the grid and hide the single view.
            if(parsenImgs.get(0).isEmpty()||parsenImgs.get(0).size()==0){
                //无图片
                gridlayout.setVisibility(View.GONE);
                onesimpleIV.setVisibility(View.GONE);
            }else {
                if(parsenImgs.get(0).size()==1){
                    //一张图片
                    gridlayout.setVisibility(View.GONE);
                    onesimpleIV.setVisibility(View.VISIBLE);
                    onesimpleIV.setClickable(true);
                    onesimpleIV.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // Only the first URL is loaded here; the tap handler below still passes the
                    // whole list.
                    onesimpleIV.setImageUrl(parsenImgs.get(0).get(0).getUrl());
                }else {
                    gridlayout.setVisibility(View.VISIBLE);
                    onesimpleIV.setVisibility(View.GONE);
                    gridlayout.setImagesData(parsenImgs.get(0));
                }
            }




            // Copies every URL with its quote marks removed into arrayList, then opens
            // ImageActivity with those URLs plus the post id, avatar, nickname and headline.
            onesimpleIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (arrayList.size()>0){
                        arrayList.clear();
                    }
                    for (int i = 0; i < parsenImgs.get(0).size(); i++) {
                      String url= parsenImgs.get(0).get(i).getUrl().replace("\"","").replace("\"","");
                                arrayList.add(url);
                    }
                    Intent intent=new Intent(context, ImageActivity.class);
                    intent.putStringArrayListExtra("imglists", arrayList);
                    intent.putExtra("tzid", oneData.getId());
                    intent.putExtra("headimg", oneData.getHeadImgUrl());
                    intent.putExtra("nickname", oneData.getNickName());
                    intent.putExtra("countex", oneData.getHeadlines());

                    context.startActivity(intent);
                }
            });
            //详情
            holder.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The body tap of an image post sends the parsed URLs under "imglists"
                    // together with types 1.
                    if (arrayList.size()>0){
                        arrayList.clear();
                    }
                    for (int i = 0; i < parsenImgs.get(0).size(); i++) {
                        arrayList.add(parsenImgs.get(0).get(i).getUrl());
                    }
                    context.startActivity(new Intent(context, TieziDetialActivity.class)
                            .putExtra("types", 1)
                            .putStringArrayListExtra("imglists", arrayList)

                            .putExtra("tzid", oneData.getId())
                            .putExtra("headimg", oneData.getHeadImgUrl())
                            .putExtra("nickname", oneData.getNickName())
                            .putExtra("countex", oneData.getHeadlines())
                            .putExtra("id", oneData.getId())
                            .putExtra("userid", oneData.getUserId())
                            .putExtra("topic", oneData.getTopic())
                    );
                }
            });
            ImageView zan = holder.getView(R.id.zan);
            TextView zannumber = holder.getView(R.id.zan_number);
            if (oneData.getLike().equals("2")) {
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like);
            } else if (oneData.getLike().equals("1")) {
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
            }

            zannumber.setText(oneData.getPraisNumber() + "");
        } else if (layout == 2) {
            String whilie = "　　";
            if (oneData.getTopic() != null && !oneData.getTopic().equals("")) {
                String str = oneData.getTopic();
                for (int i = 0; i < str.length(); i++) {
                    whilie = whilie + "　";
                }
                ((TextView) holder.getView(R.id.topic_context)).setText(oneData.getTopic());
                ((CollapsedTextView) holder.getView(R.id.countex)).setText(whilie + oneData.getHeadlines());
                holder.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
            } else {
                ((CollapsedTextView) holder.getView(R.id.countex)).setText(oneData.getHeadlines());
                holder.getView(R.id.liner_huati).setVisibility(View.GONE);
            }
            holder.setText(R.id.nickname, "" + oneData.getNickName())
                    .setText(R.id.liulan, oneData.getBrowseNumber() + "浏览")
                    .setText(R.id.pinglun_number, oneData.getCommentNumber() + "")
                    .setText(R.id.zhuanfa_number, oneData.getTranspondNumber() + "");
            RoundedImageView view1 = holder.getView(R.id.iv_exclusiveCustomerService);
            //头像
            Glide.with(context).load(oneData.getHeadImgUrl())
                    .asBitmap()
                    .error(R.mipmap.head_img)
                    .into(view1);
            //用Glide加载封面
            final RoundedImageView thumbImageView = holder.getView(R.id.thumbImageView);
            // For video posts getContentPic holds the video address, which is used for the cover,
            // the player and the detail screen.
            final String videopic = oneData.getContentPic();
            if (!StringUtils.isEmpty(videopic)) {
                // The query parameters ask the storage server for a 300 by 300 JPEG still frame of
                // the video to use as the cover.
                String url = videopic + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_300,h_300,m_fast";

                Glide.with(mContext).load(url).asBitmap().into(thumbImageView);
            } else {
                // Clearing the target when there is no video keeps a recycled row from showing the
                // previous post's cover.
                Glide.clear(thumbImageView);
            }
            thumbImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the cover plays the video at once; a tap on the body opens the
                    // detail screen with the same video address.
                    context.startActivity(new Intent(context, PlayerActivity.class)
                            .putExtra("url", oneData.getContentPic())
                    );
                }
            });
            //详情
            holder.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    );
                }
            });
        }
        // The like state is bound here for every layout; the final references taken below are what
        // the like handler and the network callbacks update.
        holder.getView(R.id.liner_follow).setVisibility(View.GONE);
        final ImageView zan = holder.getView(R.id.zan);
        final TextView zannumber = holder.getView(R.id.zan_number);
        if (oneData.getLike().equals("2")) {
            zan.setImageResource(R.mipmap.find_shaichashi_icon_like);
        } else if (oneData.getLike().equals("1")) {
            zan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
        }
        zannumber.setText(oneData.getPraisNumber() + "");
        holder.getView(R.id.liner_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation plays on every tap before any request is sent, whatever the
                // outcome.
                zan.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_like));
                // Flag "2" sends a like and "1" a cancel, both with the post id as topuserId and
                // "2" as types. The flag changes only after a ret 200 reply, so a second tap
                // before the reply sends the same request again.
                if (oneData.getLike().equals("2")) {
                    PostLike(zan, zannumber, oneData.getId(), "2", oneData);
                } else if (oneData.getLike().equals("1")) {
                    CanclePostLike(zan, zannumber, oneData.getId(), "2", oneData);
                }
            }
        });
        RoundedImageView roundedImageView = holder.getView(R.id.iv_exclusiveCustomerService);
        roundedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An author id of 0 makes the avatar tap do nothing.
                int topUserId = oneData.getUserId();
                //如果不是0
                if (topUserId != 0) {
                    // The stored user id defaults to "0". A match with the author opens
                    // TeaPengyouQuan; otherwise MineMeActivity gets the author id as NomuserId.
                    String myuserId = SPUtils.get(context, "userid", "0").toString();
                    int userid = !TextUtils.isEmpty(myuserId) && !myuserId.equals("") ? Integer.parseInt(myuserId) : 0;
                    if (userid == topUserId) {
                        MyLog.e(TAG, "我...." + myuserId);
                        context.startActivity(new Intent(context, TeaPengyouQuan.class));
                    } else {
                        MyLog.e(TAG, "他人...." + topUserId);
                        context.startActivity(new Intent(context, MineMeActivity.class)
                                .putExtra("NomuserId", oneData.getUserId()));
                    }
                }
            }
        });
        LinearLayout fenxiang = holder.getView(R.id.liner_sharefx);
        fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share link holds the stored user id, which is empty when none is saved, and
                // the post id. Title, text and logo are the nickname, headline and avatar URL,
                // each prefixed with "" so they are always Strings.
                String userIds = SPUtils.get(context, "userid", "").toString();
                Intent intent = new Intent(context, common_share.class);
                intent.putExtra("share_url", "http://h5.example/Topic/#/details?userId=" + userIds + "&id=" + oneData.getId());
                intent.putExtra("share_title", "" + oneData.getNickName());
                intent.putExtra("share_info", "" + oneData.getHeadlines());
                intent.putExtra("share_imglogo", "" + oneData.getHeadImgUrl());
                intent.putExtra("use_bitmap", "true");
                context.startActivity(intent);
            }
        });
        final RelativeLayout follow = holder.getView(R.id.liner_follow);
        final LinearLayout liner_Canclecollectionview = holder.getView(R.id.liner_delete_collection);
        final LinearLayout deletecollec = holder.getView(R.id.liner_deletecollection);
        // The menu button is shown again for every collected post, whatever the layout.
        follow.setVisibility(View.VISIBLE);
        // A closed bean hides the delete panel; an open one keeps the panel as it is. The toggle
        // below changes only the view and never isOpen, so a closed item hides the panel again
        // whenever it is bound.
        if (!oneData.isOpen()){
            liner_Canclecollectionview.setVisibility(View.GONE);
        }
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liner_Canclecollectionview.getVisibility() == View.VISIBLE) {
                    liner_Canclecollectionview.setVisibility(View.GONE);
                } else {
                    liner_Canclecollectionview.setVisibility(View.VISIBLE);
                }
            }
        });
        deletecollec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All rows are refreshed first, then the id and current position are reported;
                // taking the entry out of the data is left to the listener.
                notifyDataSetChanged();
                listener.CancleCollect(oneData.getId(),position);
            }
        });
    }

    ;

    /**
     * Posts a like with the stored user id, the post id as topuserId, site 1 and the given types.
     * Only a JSON reply with ret 200 changes anything: the filled icon, the count plus one, a
     * toast, and like flag "1". Network errors are only logged, and a reply that is not JSON or
     * has no ret is caught as JSONException.
     */
    public void PostLike(final ImageView view, final TextView tvnumber, int topuserId, String types, final TieziCollectionBean.DataBean.ListBean listBean) {
        MyLog.e(TAG, "topuserId :" + topuserId);
        MyLog.e(TAG, "types :" + types);
        OkHttpUtils.post()
                .url("http://203.0.113.10:8080/api-v/liveBroadcastEvaluate/postLike")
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
                    public void onResponse(String s, int i) {
                        MyLog.e(TAG, "添加点赞 ：" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int ret = jsonObject.getInt("ret");
                            if (ret == 200) {
                                view.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
                                // The bean's count changes before the text, so the new number is
                                // kept when the row is bound again.
                                listBean.setPraisNumber(listBean.getPraisNumber() + 1);
                                tvnumber.setText(listBean.getPraisNumber()+"");
                                ToastUtils.showInfo(context, "点赞成功");
                                // With "1" stored, the next tap on this row calls CanclePostLike.
                                listBean.setLike("1");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Does the reverse of PostLike against the cancel endpoint. On ret 200 it restores the outline
     * icon, subtracts one from the count, shows a toast and sets flag "2", so the next tap likes
     * again. Other replies and errors only log and leave the row as it was.
     */
    public void CanclePostLike(final ImageView view, final TextView tvnumber, int topuserId, String types, final TieziCollectionBean.DataBean.ListBean dataBean) {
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
                                view.setImageResource(R.mipmap.find_shaichashi_icon_like);
                                dataBean.setPraisNumber(dataBean.getPraisNumber() - 1);
                                tvnumber.setText(dataBean.getPraisNumber()+"");
                                ToastUtils.showInfo(context, "取消点赞");
                                dataBean.setLike("2");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
