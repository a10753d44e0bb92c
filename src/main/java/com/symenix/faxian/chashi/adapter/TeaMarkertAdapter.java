/*
 * Binds a social feed of posts, each a ChashiDataBean list item, into one of three row layouts:
 * plain text, text with images, or text with a video. Every row gets the same header, counters,
 * avatar, share and profile handling. The body of each row is filled according to its kind. Clicks
 * open the post detail, image viewer, share or profile screens, or send a like or unlike request.
 * A successful like or unlike writes the new like state and count back into the item, so later
 * binds of that row show the change.
 */
package com.symenix.faxian.chashi.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.adapter.BaseAdapter;
import com.adapter.NineImagelayout.CustomImageView;
import com.adapter.NineImagelayout.ImageBean;
import com.adapter.NineImagelayout.NineGridlayout;
import com.bumptech.glide.Glide;
import com.rendador.chashi_data.ChashiDataBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.ImageActivity;
import com.symenix.faxian.chashi.MineMeActivity;
import com.symenix.faxian.chashi.TeaPengyouQuan;
import com.symenix.faxian.chashi.TieziDetialActivity;
import com.news.common_share;
import com.util.CompanyUtil;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type parameter is only nominal: every item read through getData is cast to
 * ChashiDataBean.DataBean.ListBean, so the adapter must be fed that bean type.
 */
public class TeaMarkertAdapter<T> extends BaseAdapter<T> {
    private String TAG=TeaMarkertAdapter.class.getSimpleName();
    private Context context;
    /**
     * The layouts varargs are ignored. The three row layouts are always passed to the base adapter
     * in the order text, text-with-images, video, matching the values 0, 1 and 2 that checkLayout
     * returns.
     */
    public TeaMarkertAdapter(Context context,int... layouts) {
        super(context, R.layout.text_item,R.layout.textimg_item,R.layout.video_item);
        this.context=context;
    }
    /**
     * Cached from the first single-image view this adapter binds, then reused and resized for
     * every later image row.
     */
    private RelativeLayout.LayoutParams layoutParams;
    @Override
    public int checkLayout(T item, int position) {
        ChashiDataBean.DataBean.ListBean data= (ChashiDataBean.DataBean.ListBean) getData(position);
        int layer = 0;
        if (data.getTypes() == 0) {
            layer = 0;      //默认是纯字体
        } else if (data.getTypes() == 1) {
            layer = 1;
        }else if (data.getTypes() == 2){
            layer = 2;
        }
        return layer;
    }
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        super.HelperBindData(holder, position, item);
        final ChashiDataBean.DataBean.ListBean oneData= (ChashiDataBean.DataBean.ListBean) getData(position);
        int TAG_DATA=checkLayout(item,position);
        if (TAG_DATA==0) {
            TextView headlines = holder.getView(R.id.countex);
            // With no topic, the headline is shown as is. Concatenating with "" turns a null
            // headline into the text "null".
            if (oneData.getTopic()==null||oneData.getTopic().equals("")) {
                headlines.setText(""+oneData.getHeadlines());
            }else{
                MyLog.e(TAG,"获取到的话题 ："+oneData.getTopic());
                String temp="#"+oneData.getTopic()+"#";
                // The topic is wrapped as "#topic#" and coloured red, with the headline appended.
                // Both are HTML-encoded before Html.fromHtml, so markup characters typed by users
                // show as literal text. For example, topic "茶" and headline "a<b" render as a red
                // "#茶#" followed by "a<b".
                headlines.setText(Html.fromHtml("<font color=\"#EA3B3D\">"+TextUtils.htmlEncode(temp)+"</font>"+TextUtils.htmlEncode(String.valueOf(oneData.getHeadlines()))));
            }
            // Counters are converted to text by concatenation. The browse count carries the "浏览"
            // suffix, while comments and forwards are bare numbers.
            holder.setText(R.id.nickname, ""+oneData.getNickName())
                            .setText(R.id.liulan,oneData.getBrowseNumber()+"浏览")
                            .setText(R.id.pinglun_number, ""+oneData.getCommentNumber())  //评论
                            .setText(R.id.zhuanfa_number, ""+oneData.getTranspondNumber());   //转发

            // The follow badge is shown only when attention is exactly 1. Every other value hides
            // it, so a recycled row never keeps a stale badge.
            if (oneData.getAttention()==1){ //关注
                holder.getView(R.id.myguanzhu).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.myguanzhu).setVisibility(View.GONE);
            }

            // A non-null roomId marks the poster as a broadcaster and shows the live badge.
            if (oneData.getRoomId()!=null){   //主播
                holder.getView(R.id.start_zhibo).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.start_zhibo).setVisibility(View.GONE);
            }
            RoundedImageView headimg= holder.getView(R.id.iv_exclusiveCustomerService);
            // Glide loads the avatar as a bitmap. If the load fails, it falls back to the bundled
            // head_img.
            Glide.with(context).load(oneData.getHeadImgUrl()).asBitmap().error(R.mipmap.head_img).into(headimg);

            holder.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text-post detail screen receives types 0. The post id is sent under both
                    // "tzid" and "id", together with the author, headline and topic, so the detail
                    // screen can render without refetching them.
                    context.startActivity(new Intent(context, TieziDetialActivity.class).putExtra("types",0).putExtra("tzid",oneData.getId()).putExtra("headimg",oneData.getHeadImgUrl())
                            .putExtra("nickname",oneData.getNickName()).putExtra("countex",oneData.getHeadlines()).putExtra("id",oneData.getId()).putExtra("userid",oneData.getUserId()).putExtra("topic",oneData.getTopic()));
                }
            });

            final ImageView zan= holder.getView(R.id.zan);
            final TextView zannumber= holder.getView(R.id.zan_number);
            // Like state is encoded as 2 for not liked (outline icon) and 1 for liked (filled
            // icon). For any other value the icon is left as it was, and the click handler does
            // nothing.
            if (oneData.getLike()==2){
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like);
            }else if(oneData.getLike()==1){
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
            }
            zannumber.setText(""+oneData.getPraisNumber());
            // The click reads like state from the bean at click time, not at bind time. After a
            // successful request flips the state, the next tap on the same row sends the opposite
            // request.
            zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String userid= SPUtils.get(context,"userid","").toString();
                    // The user counts as logged in only when a non-empty "userid" is stored in
                    // SPUtils. Otherwise a login prompt toast is shown and no request is sent.
                    if (!TextUtils.isEmpty(userid)&&!userid.equals("")){
                        if (oneData.getLike()==2){  //点赞
                            PostLike(zan,zannumber,oneData.getId(),"2",oneData);
                        }else if(oneData.getLike()==1){//取消点赞
                            CanclePostLike(zan,zannumber,oneData.getId(),"2",oneData);
                        }
                    }else{
                        ToastUtils.showInfo(context,"请登录后点赞！");
                    }
                }
            });

        } else if (TAG_DATA==1) {
            // These three lists are fresh per bind and captured by the click listeners below. Each
            // row's handlers therefore see only that row's images.
            final List< ImageBean >list=new ArrayList<>();
            final List<List<ImageBean>>parsenImgs=new ArrayList<>();
            final ArrayList<String> arrayList=new ArrayList<String>();
            TextView headlines = holder.getView(R.id.countex);
            if (oneData.getTopic()==null||oneData.getTopic().equals("")) {
                headlines.setText(""+oneData.getHeadlines());
            }else{
                MyLog.e(TAG,"获取到的话题 ："+oneData.getTopic());
                String temp="#"+oneData.getTopic()+"#";
                headlines.setText(Html.fromHtml("<font color=\"#EA3B3D\">"+TextUtils.htmlEncode(temp)+"</font>"+TextUtils.htmlEncode(String.valueOf(oneData.getHeadlines()))));
            }

            holder.setText(R.id.nickname, ""+oneData.getNickName())
                    .setText(R.id.liulan,oneData.getBrowseNumber()+"浏览")
                    .setText(R.id.pinglun_number, ""+oneData.getCommentNumber())  //评论
                    .setText(R.id.zhuanfa_number, ""+oneData.getTranspondNumber());   //转发

            if (oneData.getAttention()==1){ //关注
                holder.getView(R.id.myguanzhu).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.myguanzhu).setVisibility(View.GONE);
            }

            if (oneData.getRoomId()!=null){   //主播
                holder.getView(R.id.start_zhibo).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.start_zhibo).setVisibility(View.GONE);
            }

            RoundedImageView headimg= holder.getView(R.id.iv_exclusiveCustomerService);
            Glide.with(context).load(oneData.getHeadImgUrl()).asBitmap().error(R.mipmap.head_img).into(headimg);
            final NineGridlayout nineGrid= holder.getView(R.id.ivMore);
            final CustomImageView single_img= holder.getView(R.id.ivOne);
            // Thumbnail side is one third of the screen width minus 20 dp. For example, on a 1080
            // px screen where dip2px returns 60, the side is 360 - 60 = 300 px square.
            int imgWidth = (ScreenUtils.getScreenWidth(context) / 3) - CompanyUtil.dip2px(context,20);
            // The params object is taken once from the first bound single-image view. Every later
            // bind mutates that same object and applies it to the current view.
            if (layoutParams==null){
                layoutParams= (RelativeLayout.LayoutParams) single_img.getLayoutParams();
            }
            layoutParams.width=imgWidth;
            layoutParams.height=imgWidth;
            single_img.setLayoutParams(layoutParams);
            // contentPic holds a bracketed, comma-separated list. A null or empty value leaves the
            // list empty, which hides both image views below.
            if (oneData.getContentPic()!=null&&!oneData.getContentPic().equals("")) {
                String temp = oneData.getContentPic().replace("[", "").replace("]", "");
                // Only brackets are stripped, so any quote characters stay in each url. For
                // example, ["a.jpg","b.jpg"] yields "a.jpg" and "b.jpg" with their quotes. A value
                // of "[]" becomes one empty entry.
                String ss[] = temp.split(",");
                if (ss.length > 0) {
                    if (list.size() > 0) {
                        list.clear();
                    }
                    for (String url : ss) {
                        list.add(new ImageBean(url));
                    }
                }
            }
            if (parsenImgs.size()>0){
                parsenImgs.clear();
            }
            // parsenImgs always holds exactly this one list after the add, so get(0) below means
            // this post's images.
            parsenImgs.add(list);
            MyLog.e(TAG,"lists: "+parsenImgs.toString());
            MyLog.e(TAG,"listsize: "+parsenImgs.size());
            // Zero images hides both the grid and the single view.
            if (parsenImgs.get(0).isEmpty()||parsenImgs.get(0).size()==0){
                nineGrid.setVisibility(View.GONE);
                single_img.setVisibility(View.GONE);
            }else {
                // Exactly one image uses the large single view, fit-centred. Two or more go to the
                // nine-grid, and the other view is hidden either way.
                if (parsenImgs.get(0).size()==1){
                    nineGrid.setVisibility(View.GONE);
                    single_img.setVisibility(View.VISIBLE);
                    single_img.setClickable(true);
                    single_img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    single_img.setImageUrl(parsenImgs.get(0).get(0).getUrl());
                }else{
                    nineGrid.setVisibility(View.VISIBLE);
                    single_img.setVisibility(View.GONE);
                    nineGrid.setImagesData(parsenImgs.get(0));
                }
            }

            // Opens the full-screen image viewer with every url of the post, plus the post id,
            // author and headline.
            single_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(arrayList.size()>0){
                        arrayList.clear();
                    }
                    for (int i = 0; i < parsenImgs.get(0).size(); i++) {
                        // Double quotes are removed here so the viewer gets plain urls. The
                        // detail-screen handler below passes the urls with their quotes intact.
                        String url=parsenImgs.get(0).get(i).getUrl().replace("\"","").replace("\"","");
                        arrayList.add(url);
                    }
                    Intent intent=new Intent(context,ImageActivity.class);
                    intent.putStringArrayListExtra("imglists",arrayList);
                    intent.putExtra("tzid",oneData.getId());
                    intent.putExtra("headimg",oneData.getHeadImgUrl());
                    intent.putExtra("nickname",oneData.getNickName());
                    intent.putExtra("countex",oneData.getHeadlines());
                    context.startActivity(intent);
                }
            });
            // The image-post detail screen receives types 1 and the raw image url list. It gets
            // the same post, author and topic extras as the text case.
            holder.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(arrayList.size()>0){
                        arrayList.clear();
                    }
                    for (int i = 0; i < parsenImgs.get(0).size(); i++) {
                        arrayList.add(parsenImgs.get(0).get(i).getUrl());
                    }
                    context.startActivity(new Intent(context, TieziDetialActivity.class).putExtra("types",1).putStringArrayListExtra("imglists",arrayList)
                            .putExtra("tzid",oneData.getId()).putExtra("headimg",oneData.getHeadImgUrl())
                            .putExtra("nickname",oneData.getNickName()).putExtra("countex",oneData.getHeadlines()).putExtra("id",oneData.getId()).putExtra("userid",oneData.getUserId()).putExtra("topic",oneData.getTopic()));
                }
            });

            final ImageView zan= holder.getView(R.id.zan);
            final TextView zannumber= holder.getView(R.id.zan_number);
            if (oneData.getLike()==2){
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like);
            }else if(oneData.getLike()==1){
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
            }
            zannumber.setText(""+oneData.getPraisNumber());
            zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String userid= SPUtils.get(context,"userid","").toString();
                    if (!TextUtils.isEmpty(userid)&&!userid.equals("")){
                        if (oneData.getLike()==2){  //点赞
                            PostLike(zan,zannumber,oneData.getId(),"2",oneData);
                        }else if(oneData.getLike()==1){//取消点赞
                            CanclePostLike(zan,zannumber,oneData.getId(),"2",oneData);
                        }
                    }else{
                        ToastUtils.showInfo(context,"请登录后点赞！");
                    }
                }
            });

        } else if(TAG_DATA==2) {
            TextView headlines = holder.getView(R.id.countex);
            if (oneData.getTopic()==null||oneData.getTopic().equals("")) {
                headlines.setText(""+oneData.getHeadlines());
            }else{
                MyLog.e(TAG,"获取到的话题 ："+oneData.getTopic());
                String temp="#"+oneData.getTopic()+"#";
                headlines.setText(Html.fromHtml("<font color=\"#EA3B3D\">"+TextUtils.htmlEncode(temp)+"</font>"+TextUtils.htmlEncode(String.valueOf(oneData.getHeadlines()))));
            }
            holder.setText(R.id.nickname, ""+oneData.getNickName())
                    .setText(R.id.liulan,oneData.getBrowseNumber()+"浏览")
                    .setText(R.id.pinglun_number, ""+oneData.getCommentNumber())  //评论
                    .setText(R.id.zhuanfa_number, ""+oneData.getTranspondNumber());   //转发

            if (oneData.getAttention()==1){ //关注
                holder.getView(R.id.myguanzhu).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.myguanzhu).setVisibility(View.GONE);
            }

            if (oneData.getRoomId()!=null){   //主播
                holder.getView(R.id.start_zhibo).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.start_zhibo).setVisibility(View.GONE);
            }
            RoundedImageView headimg= holder.getView(R.id.iv_exclusiveCustomerService);
            Glide.with(context).load(oneData.getHeadImgUrl()).asBitmap().error(R.mipmap.head_img).into(headimg);

            // Video rows are set up only when contentPic, which here holds the video url, is
            // non-empty.
            if (!TextUtils.isEmpty(oneData.getContentPic())) {
                final JZVideoPlayerStandard myJzvideo = holder.getView(R.id.myJzvideo);
                // Sets the player source with screen mode 0 and an empty title.
                myJzvideo.setUp(oneData.getContentPic(), 0, "");
                // Handler() binds to the looper of the binding thread. The post defers the
                // thumbnail work until after the current bind, so the player's width and height
                // are read later rather than during binding.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Building the frame thumbnail runs on a separate thread to keep it off
                        // the binding thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final Bitmap bitmap = ScreenUtils.createVideoThumbnail(oneData.getContentPic(), myJzvideo.getWidth(), myJzvideo.getHeight());
                                // Views may only be changed on their UI thread, so the bitmap is
                                // handed back through the view's post. A null bitmap leaves the
                                // player's thumbnail untouched.
                                if (bitmap != null)
                                    myJzvideo.thumbImageView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            myJzvideo.thumbImageView.setImageBitmap(bitmap);
                                        }
                                    });
                            }
                        }).start();
                    }
                });
            }
            holder.getView(R.id.layout_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The video-post detail screen receives types 2 and the video url under
                    // "videourl", plus the shared post extras.
                    context.startActivity(new Intent(context, TieziDetialActivity.class).putExtra("types",2).putExtra("videourl",oneData.getContentPic())
                            .putExtra("tzid",oneData.getId()).putExtra("headimg",oneData.getHeadImgUrl())
                            .putExtra("nickname",oneData.getNickName()).putExtra("countex",oneData.getHeadlines()).putExtra("id",oneData.getId()).putExtra("userid",oneData.getUserId()).putExtra("topic",oneData.getTopic()));
                }
            });

            final ImageView zan= holder.getView(R.id.zan);
            final TextView zannumber= holder.getView(R.id.zan_number);
            if (oneData.getLike()==2){
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like);
            }else if(oneData.getLike()==1){
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
            }
            zannumber.setText(""+oneData.getPraisNumber());
            // In video rows the tap target is the whole liner_zan container rather than the icon.
            // The handler calls the like or unlike request directly from the current like state.
            holder.getView(R.id.liner_zan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (oneData.getLike()==2){  //点赞
                        PostLike(zan,zannumber,oneData.getId(),"2",oneData);
                    }else if(oneData.getLike()==1){//取消点赞
                        CanclePostLike(zan,zannumber,oneData.getId(),"2",oneData);
                    }
                }
            });
        }
        // The share action needs a logged-in user. It opens the share screen with a link built
        // from the current user id and the post id, the author as title, the headline as text, and
        // the avatar as logo.
        LinearLayout sharelayout= holder.getView(R.id.liner_sharefx);
        sharelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId=SPUtils.get(context,"userid","").toString();
                if (!TextUtils.isEmpty(userId)&&!userId.equals("")){
                    Intent intent=new Intent(context,common_share.class);
                    // The link embeds the sharer's user id and the post id as query parameters.
                    intent.putExtra("share_url", "http://h5.topic-share.example/Topic/#/details?userId="+userId+"&id=" + oneData.getId());
                    intent.putExtra("share_title",""+oneData.getNickName());
                    intent.putExtra("share_info",""+oneData.getHeadlines());
                    intent.putExtra("share_imglogo",""+oneData.getHeadImgUrl());
                    intent.putExtra("use_bitmap","true");
                    context.startActivity(intent);
                }else{
                    ToastUtils.showInfo(context,"请登录后分享！");
                }
            }
        });
        // Avatar taps are wired for every layout, because each one contains
        // iv_exclusiveCustomerService.
        RoundedImageView headimg= holder.getView(R.id.iv_exclusiveCustomerService);
        headimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int oneuserid=oneData.getUserId();
                // A poster id of 0 means there is no profile to open, so the tap does nothing.
                if (oneuserid!=0){
                    // The stored user id defaults to "0" and is parsed as an integer, so a
                    // logged-out viewer never matches a real poster id.
                    String oruserid= SPUtils.get(context,"userid","0").toString();
                    int myuserid=0;
                    if (!TextUtils.isEmpty(oruserid)&&!oruserid.equals("")){
                        myuserid= Integer.parseInt(oruserid);
                    }
                    // If the post is the viewer's own, for example stored "15" and poster 15, the
                    // viewer's own feed page opens. Otherwise the other user's profile opens with
                    // their id under "NomuserId".
                    if (myuserid==oneuserid){
                        MyLog.e(TAG,"我...."+oruserid);
                        context.startActivity(new Intent(context, TeaPengyouQuan.class));
                    }else{
                        MyLog.e(TAG,"他人...."+oneuserid);
                        context.startActivity(new Intent(context, MineMeActivity.class).putExtra("NomuserId",oneData.getUserId()));
                    }
                }
            }
        });
        // Every row gets a white background and a 20 px top margin. setMargins takes pixel values.
        LinearLayout linearLayout=holder.getView(R.id.linear_layout);
        linearLayout.setBackgroundResource(R.drawable.layout_noround_white);
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        params.setMargins(0,20,0,0);
    }

    /**
     * 点赞
     */
    public void PostLike(final ImageView likeIcon, final TextView tvnumber, int topuserId, String types, final ChashiDataBean.DataBean.ListBean data){
        // Sends a like request for the given id with the stored user id, or "0" if none is stored,
        // site 1, and the given types value. Callers in this adapter pass the post id as topuserId
        // and "2" as types.
        MyLog.e(TAG,"topuserId :"+topuserId);
        MyLog.e(TAG,"types :"+types);
        OkHttpUtils.post().url("http://203.0.113.10:8080/api-v/liveBroadcastEvaluate/postLike")
                .addParams("userId",SPUtils.get(context,"userid","0").toString())
                .addParams("topuserId",String.valueOf(topuserId))
                .addParams("siteId","1")
                .addParams("types",types)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG,"添加点赞 :"+e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG,"添加点赞 ："+response);
                        try {
                            JSONObject object=new JSONObject(response);
                            int ret=object.getInt("ret");
                            // Only ret 200 counts as success. Then the icon is filled, the bean's
                            // count is increased by one and shown, for example 7 becomes 8, and
                            // like is set to 1 so the next tap sends the cancel request. Any other
                            // ret leaves everything unchanged, and a response without "ret" ends
                            // in the JSONException branch.
                            if (ret==200){
                                likeIcon.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
                                data.setPraisNumber(data.getPraisNumber()+1);
                                tvnumber.setText(""+data.getPraisNumber());
                                ToastUtils.showInfo(context,"点赞成功");
                                data.setLike(1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void CanclePostLike(final ImageView likeIcon, final TextView tvnumber, int topuserId, String types, final ChashiDataBean.DataBean.ListBean data){
        // Sends the matching unlike request with the same parameters as PostLike. Its success
        // handling mirrors PostLike in the opposite direction.
        MyLog.e(TAG,"topuserId :"+topuserId);
        MyLog.e(TAG,"types :"+types);
        OkHttpUtils.post().url("http://203.0.113.10:8080/api-v/liveBroadcastEvaluate/cancelPostFabulous")
                .addParams("userId",SPUtils.get(context,"userid","0").toString())
                .addParams("topuserId",String.valueOf(topuserId))
                .addParams("siteId","1")
                .addParams("types",types)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG,"取消点赞"+e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG,"取消点赞"+response);
                        try {
                            JSONObject object=new JSONObject(response);
                            int ret=object.getInt("ret");
                            // On ret 200 the outline icon returns, the count drops by one, for
                            // example 8 becomes 7, and like is set back to 2 so the next tap likes
                            // again.
                            if (ret==200){
                                likeIcon.setImageResource(R.mipmap.find_shaichashi_icon_like);
                                data.setPraisNumber(data.getPraisNumber()-1);
                                tvnumber.setText(""+data.getPraisNumber());
                                ToastUtils.showInfo(context,"取消点赞");
                                data.setLike(2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
