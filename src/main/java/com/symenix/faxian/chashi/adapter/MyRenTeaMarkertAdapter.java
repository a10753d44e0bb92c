/*
 * Binds a recycler list of user posts, each read from the adapter's data as a
 * MineMeBean.DataBean.CircleDynamicBean, into one of three row layouts (text, images or video)
 * picked by the post's types value. Every row shows the headline with an optional coloured topic
 * prefix, counters, avatar and badges, and wires clicks that open the post detail screen, an image
 * viewer or the share screen. The like button calls PostLike or CanclePostLike, whose server
 * callbacks update the same bean and views, so the next click on that row goes the other way.
 * Delete clicks go to one static listener shared by all instances.
 */
package com.symenix.faxian.chashi.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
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
import com.rendador.MineMeBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.ImageActivity;
import com.symenix.faxian.chashi.TieziDetialActivity;
import com.news.common_share;
import com.util.CompanyUtil;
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

public class MyRenTeaMarkertAdapter<T> extends BaseAdapter<T>{

    /**
     * Context used for Glide loads, starting activities, reading the stored user id through
     * SPUtils and showing toasts.
     */
    private Context context;
    private String TAG="MyRenTeaMarkertAdapter";
    /**
     * Static, so every adapter instance reports deletes to whichever listener was registered last
     * through SetDeleteItemLintener.
     */
    private static DeleteItemLintener lintener;

    /**
     * Callback for the row delete button; gets the post id and the adapter position captured when
     * the row was bound.
     */
    public interface DeleteItemLintener{
        void DeleteItem(int dongtaiid, int position);
    }
    public static void SetDeleteItemLintener(DeleteItemLintener lintener){
        MyRenTeaMarkertAdapter.lintener=lintener;
    }

    /**
     * The three layouts are always these fixed ones, whatever is passed as layoutResIds.
     */
    public MyRenTeaMarkertAdapter(Context context, int... layoutResIds) {
        super(context, R.layout.text_item, R.layout.textimg_item, R.layout.video_item);
        this.context=context;
    }
    /**
     * Chooses the layout from the post at position rather than from item: types 0, 1 and 2 give 0,
     * 1 and 2, in the same order as the three layouts handed to the superclass, and any other
     * types value, such as 5, falls back to 0, the text layout.
     */
    @Override
    public int checkLayout(T item, int position) {
        MineMeBean.DataBean.CircleDynamicBean fx=(MineMeBean.DataBean.CircleDynamicBean) getData(position);
        if (fx.getTypes()==0) {
            return 0;
        } else if(fx.getTypes()==1){
            return 1;
        }else if(fx.getTypes()==2){
            return 2;
        }
        return 0;
    }
    /**
     * Fills one row by layout index; each branch repeats the shared header, counter, badge,
     * avatar, detail-click and like wiring, while the image branch adds the picture grid and the
     * video branch adds the player, thumbnail and sizing. Share and delete wiring runs for every
     * layout.
     */
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holper, int position, final T item) {
        super.HelperBindData(holper, position, item);
        final MineMeBean.DataBean.CircleDynamicBean oneData=(MineMeBean.DataBean.CircleDynamicBean) getData(position);
        if(checkLayout(item,position)==0){
            TextView countnex=holper.getView(R.id.countex);
            // A non-empty topic is shown as #topic# in red before the headline; both parts go
            // through htmlEncode first, so markup typed by users shows as plain text instead of
            // being parsed by Html.fromHtml.
            if(oneData.getTopic()!=null&&!oneData.getTopic().equals("")){
                Log.e(TAG,"获取到的话题 ："+oneData.getTopic());
                String curTopic="#"+TextUtils.htmlEncode(oneData.getTopic())+"#";
                String huati="<font color=\"#EA3B3D\">"+curTopic+"</font>"+TextUtils.htmlEncode(String.valueOf(oneData.getHeadlines()));
                countnex.setText(Html.fromHtml(huati));
            }else{
                // Without a topic the headline is set as plain text; a null headline shows as the
                // word null, as it also does through String.valueOf above.
                countnex.setText(""+oneData.getHeadlines());
            }
            holper.setText(R.id.nickname,""+oneData.getNickName())
                    .setText(R.id.liulan,oneData.getBrowseNumber()+"浏览")
                    .setText(R.id.pinglun_number,""+oneData.getCommentNumber())
                    .setText(R.id.zhuanfa_number,""+oneData.getTranspondNumber());
            // Follow badge is shown only when attention is exactly 1; the live badge below only
            // depends on roomId being non-null.
            if (oneData.getAttention()==1) {
                holper.getView(R.id.myguanzhu).setVisibility(View.VISIBLE);
            } else {
                holper.getView(R.id.myguanzhu).setVisibility(View.GONE);
            }
            if(oneData.getRoomId()!=null){
                holper.getView(R.id.start_zhibo).setVisibility(View.VISIBLE);
            }else{
                holper.getView(R.id.start_zhibo).setVisibility(View.GONE);
            }
            RoundedImageView iv_icon=holper.getView(R.id.iv_exclusiveCustomerService);
            // Avatar loads as a bitmap and falls back to the mmlogo image if the load fails.
            Glide.with(context)
                    .load(oneData.getHeadImgUrl())
                    .asBitmap()
                    .error(R.mipmap.mmlogo)
                    .into(iv_icon);
            LinearLayout layout_1=holper.getView(R.id.layout_1);//点击贴子详情
            layout_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The types extra repeats the layout index (0 here); tzid and id both carry
                    // the post id.
                    context.startActivity(new Intent(context, TieziDetialActivity.class)
                    .putExtra("types",0)
                    .putExtra("tzid",oneData.getId())
                    .putExtra("headimg",oneData.getHeadImgUrl())
                    .putExtra("nickname",oneData.getNickName())
                    .putExtra("countex",oneData.getHeadlines())
                    .putExtra("id",oneData.getId())
                    .putExtra("userid",oneData.getUserId())
                     .putExtra("topic",oneData.getTopic()));
                }
            });
            final ImageView zan=holper.getView(R.id.zan);//点赞
            final TextView zannumber=holper.getView(R.id.zan_number);
            // like 2 shows the not-liked icon and 1 the liked icon; any other value leaves
            // whatever icon the recycled view last had.
            if(oneData.getLike()==2){
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like);
            }else if(oneData.getLike()==1){
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
            }
            zannumber.setText(""+oneData.getPraisNumber());
            // The like state is read at click time, not at bind time, so once a request succeeds
            // and flips setLike, the next click on the same row sends the opposite request. Values
            // other than 1 or 2 make the click do nothing.
            zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(oneData.getLike()==2){
                        PostLike(zan,zannumber,oneData.getId(),"2",oneData);
                    }else if(oneData.getLike()==1){
                        CanclePostLike(zan,zannumber,oneData.getId(),"2",oneData);
                    }
                }
            });
        }else if(checkLayout(item,position)==1){
            // parsenImgs holds exactly one list, at index 0, which is the list of this post's
            // pictures built below.
            final List<List<ImageBean>> parsenImgs= new ArrayList<>();
            final List<ImageBean> list = new ArrayList<>();

            TextView countnex=holper.getView(R.id.countex);
            if(oneData.getTopic()!=null&&!oneData.getTopic().equals("")){
                Log.e(TAG,"获取到的话题 ："+oneData.getTopic());
                String curTopic="#"+TextUtils.htmlEncode(oneData.getTopic())+"#";
                String huati="<font color=\"#EA3B3D\">"+curTopic+"</font>"+TextUtils.htmlEncode(String.valueOf(oneData.getHeadlines()));
                countnex.setText(Html.fromHtml(huati));
            }else{
                countnex.setText(""+oneData.getHeadlines());
            }
            holper.setText(R.id.nickname,""+oneData.getNickName())
                    .setText(R.id.liulan,oneData.getBrowseNumber()+"浏览")
                    .setText(R.id.pinglun_number,""+oneData.getCommentNumber())
                    .setText(R.id.zhuanfa_number,""+oneData.getTranspondNumber());
            if (oneData.getAttention()==1) {
                holper.getView(R.id.myguanzhu).setVisibility(View.VISIBLE);
            } else {
                holper.getView(R.id.myguanzhu).setVisibility(View.GONE);
            }
            if(oneData.getRoomId()!=null){
                holper.getView(R.id.start_zhibo).setVisibility(View.VISIBLE);
            }else{
                holper.getView(R.id.start_zhibo).setVisibility(View.GONE);
            }
            RoundedImageView iv_icon=holper.getView(R.id.iv_exclusiveCustomerService);
            Glide.with(context)
                    .load(oneData.getHeadImgUrl())
                    .asBitmap()
                    .error(R.mipmap.mmlogo)
                    .into(iv_icon);
            NineGridlayout ivMore = holper.getView(R.id.ivMore);
            CustomImageView ivOne=holper.getView(R.id.ivOne);
            // contentPic is treated as a bracketed comma list: "[a.jpg,b.jpg,c.jpg]" loses its
            // brackets, splits into three strings and gives three ImageBeans, so the grid is used.
            // A value of "[]" is non-empty, becomes "" and splits into one empty string, giving a
            // single ImageBean with an empty url that goes to the single-image view.
            if(oneData.getContentPic()!=null&&!oneData.getContentPic().equals("")){
                String imgdata=oneData.getContentPic();
                Log.e(TAG,"原始图片数据 ："+imgdata);
                imgdata=imgdata.replace("[","");
                imgdata=imgdata.replace("]","");
                String[] split = imgdata.split(",");
                String imgurl = null;
                if(split.length>0){
                    if(list.size()>0){
                        list.clear();
                    }
                    for (int j = 0; j < split.length; j++) {
                        imgurl=split[j];
                        list.add(new ImageBean(imgurl));
                    }
                }
            }
            Log.e(TAG,"获取到的图片集合 ："+list.toString());
            if (parsenImgs.size() > 0) {
                parsenImgs.clear();
            }
            parsenImgs.add(list);
            Log.e(TAG,"lists: "+parsenImgs.toString());
            Log.e(TAG,"listsize: "+parsenImgs.size());
            // Exactly one picture shows the single centred view; two or more fill the nine-grid;
            // none hides both, as happens when contentPic is null or empty.
            if (!parsenImgs.get(0).isEmpty()&&parsenImgs.get(0).size() != 0) {
                if (parsenImgs.get(0).size() == 1) {
                    ivMore.setVisibility(View.GONE);
                    ivOne.setVisibility(View.VISIBLE);
                    ivOne.setClickable(true);
                    ivOne.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    ivOne.setImageUrl(parsenImgs.get(0).get(0).getUrl());
                } else {
                    ivMore.setVisibility(View.VISIBLE);
                    ivOne.setVisibility(View.GONE);
                    ivMore.setImagesData(parsenImgs.get(0));
                }
            } else {
                ivMore.setVisibility(View.GONE);
                ivOne.setVisibility(View.GONE);
            }
        // Shared by the single-image and detail click listeners of this row; each click clears and
        // refills it, so repeated clicks never pile up duplicate urls.
        final List<String> list_imgs=new ArrayList<>();
            ivOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer receives urls with any double-quote characters removed, for
                    // example an entry stored as "a.jpg" with quotes arrives as a.jpg.
                    if (list_imgs.size() > 0) {
                        list_imgs.clear();
                    }
                    for (int i = 0; i < parsenImgs.get(0).size(); i++) {
                        String str=parsenImgs.get(0).get(i).getUrl();
                        String str2=str.replace("\"", "");
                        String str3=str2.replace("\"", "");
                        list_imgs.add(str3);
                    }
                    Intent intent = new Intent(context, ImageActivity.class);
                    intent.putStringArrayListExtra("imglists", (ArrayList<String>) list_imgs);
                    intent.putExtra("tzid",oneData.getId());
                    intent.putExtra("headimg",oneData.getHeadImgUrl());
                    intent.putExtra("nickname",oneData.getNickName());
                    intent.putExtra("countex",oneData.getHeadlines());
                    context.startActivity(intent);
                }
            });
            LinearLayout layout_1=holper.getView(R.id.layout_1);//点击贴子详情
            layout_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the viewer path, the detail screen gets the urls exactly as split
                    // from contentPic, quotes included.
                    if (list_imgs.size() > 0) {
                        list_imgs.clear();
                    }
                    for (int i = 0; i < parsenImgs.get(0).size(); i++) {
                        String str=parsenImgs.get(0).get(i).getUrl();
                        list_imgs.add(str);
                    }
                    // types 1 marks an image post, and the picture list goes along as imglists.
                    context.startActivity(new Intent(context, TieziDetialActivity.class).putExtra("types",1).putStringArrayListExtra("imglists", (ArrayList<String>) list_imgs)
                            .putExtra("tzid",oneData.getId())
                            .putExtra("headimg",oneData.getHeadImgUrl())
                            .putExtra("nickname",oneData.getNickName())
                            .putExtra("countex",oneData.getHeadlines())
                            .putExtra("id",oneData.getId())
                            .putExtra("userid",oneData.getUserId())
                             .putExtra("topic",oneData.getTopic()));
                }
            });
            final ImageView zan=holper.getView(R.id.zan);//点赞
            final TextView zannumber=holper.getView(R.id.zan_number);
            if(oneData.getLike()==2){
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like);
            }else if(oneData.getLike()==1){
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
            }
            zannumber.setText(""+oneData.getPraisNumber());
            zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(oneData.getLike()==2){
                        PostLike(zan,zannumber,oneData.getId(),"2",oneData);
                    }else if(oneData.getLike()==1){
                        CanclePostLike(zan,zannumber,oneData.getId(),"2",oneData);
                    }
                }
            });
        }else if(checkLayout(item,position)==2){
            final TextView countnex=holper.getView(R.id.countex);
            if(oneData.getTopic()!=null&&!oneData.getTopic().equals("")){
                Log.e(TAG,"获取到的话题 ："+oneData.getTopic());
                String curTopic="#"+TextUtils.htmlEncode(oneData.getTopic())+"#";
                String huati="<font color=\"#EA3B3D\">"+curTopic+"</font>"+TextUtils.htmlEncode(String.valueOf(oneData.getHeadlines()));
                countnex.setText(Html.fromHtml(huati));
            }else{
                countnex.setText(""+oneData.getHeadlines());
            }
            holper.setText(R.id.nickname,""+oneData.getNickName())
                    .setText(R.id.liulan,oneData.getBrowseNumber()+"浏览")
                    .setText(R.id.pinglun_number,""+oneData.getCommentNumber())
                    .setText(R.id.zhuanfa_number,""+oneData.getTranspondNumber());
            if (oneData.getAttention()==1) {
                holper.getView(R.id.myguanzhu).setVisibility(View.VISIBLE);
            } else {
                holper.getView(R.id.myguanzhu).setVisibility(View.GONE);
            }
            if(oneData.getRoomId()!=null){
                holper.getView(R.id.start_zhibo).setVisibility(View.VISIBLE);
            }else{
                holper.getView(R.id.start_zhibo).setVisibility(View.GONE);
            }
            RoundedImageView iv_icon=holper.getView(R.id.iv_exclusiveCustomerService);
            Glide.with(context)
                    .load(oneData.getHeadImgUrl())
                    .asBitmap()
                    .error(R.mipmap.mmlogo)
                    .into(iv_icon);
            final JZVideoPlayerStandard myJzvideo=holper.getView(R.id.myJzvideo);
            // For video posts contentPic holds the video address rather than pictures, and it is
            // passed to both the player and the thumbnail maker.
            myJzvideo.setUp(oneData.getContentPic(), 0, "");
            // The Handler binds to the thread running this bind, the UI thread during normal
            // recycler binding, so the posted thumbnail update runs back on it.
            final Handler mHandler=new Handler();
            // Tagging the thumbnail view with this bean lets the result check whether the view
            // still shows the same post when the background work ends.
            myJzvideo.thumbImageView.setTag(oneData);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Thumbnail creation runs on a new thread to keep it off the UI
                            // thread, sized by the player's current width and height.
                            final Bitmap bitmap =  ScreenUtils.createVideoThumbnail(oneData.getContentPic(),myJzvideo.getWidth(),myJzvideo.getHeight());
                            if(bitmap!=null){
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A recycled row may have been rebound to another post
                                        // while the thumbnail was being made; the identity check
                                        // drops the bitmap in that case so a stale frame is never
                                        // shown.
                                        if(myJzvideo.thumbImageView.getTag()==oneData){
                                            myJzvideo.thumbImageView.setImageBitmap(bitmap);
                                        }
                                    }
                                });
                            }
                        }
                    }).start();
                }
            });
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) myJzvideo.getLayoutParams();
            int srceenWidyh= ScreenUtils.getScreenWidth(context);
            int viewWidth=myJzvideo.getWidth();
            int viewHeight=myJzvideo.getHeight();
           myJzvideo.setLayoutParams(linearParams);
             // Reads the player's current size: wider than tall gives nine tenths of the screen
             // width, for example a 1080 px screen gives (1080/10)*9 = 972 px, and taller than
             // wide gives a third of the screen minus 2 dp, 360 px minus 2 dp there. Both use a
             // 200 dp height, and equal sides, including both zero, leave the parameters
             // unchanged.
             if(viewWidth > viewHeight) {
                 linearParams.width = (srceenWidyh/10)*9;
                 linearParams.height = CompanyUtil.dip2px(context, 200.0F);
             }else if(viewWidth<viewHeight){
                 linearParams.width = (srceenWidyh/3)-CompanyUtil.dip2px(context, 2.0F);
                 linearParams.height = CompanyUtil.dip2px(context, 200.0F);
             }
            LinearLayout layout_1=holper.getView(R.id.layout_1);//点击贴子详情
            layout_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // types 2 marks a video post and the video address goes along as videourl.
                    context.startActivity(new Intent(context, TieziDetialActivity.class).putExtra("types",2).putExtra("videourl",oneData.getContentPic())
                            .putExtra("tzid",oneData.getId())
                            .putExtra("headimg",oneData.getHeadImgUrl())
                            .putExtra("nickname",oneData.getNickName())
                            .putExtra("countex",oneData.getHeadlines())
                            .putExtra("id",oneData.getId())
                            .putExtra("userid",oneData.getUserId())
                            .putExtra("topic",oneData.getTopic()));
                }
            });
            final ImageView zan=holper.getView(R.id.zan);//点赞
            final TextView zannumber=holper.getView(R.id.zan_number);
            if(oneData.getLike()==2){
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like);
            }else if(oneData.getLike()==1){
                zan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
            }
            zannumber.setText(""+oneData.getPraisNumber());
            zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(oneData.getLike()==2){
                        // Same toggle rule as the other layouts: the like state held in the bean
                        // decides which request the click sends.
                        PostLike(zan,zannumber,oneData.getId(),"2",oneData);
                    }else if(oneData.getLike()==1){
                        CanclePostLike(zan,zannumber,oneData.getId(),"2",oneData);
                    }
                }
            });
        }

        // Share wiring is the same for all three layouts and runs after the type branch.
        LinearLayout liner_sharefx=holper.getView(R.id.liner_sharefx);
        liner_sharefx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The stored user id, empty when none is saved, and the post id are placed
                    // into the shared link; the nickname becomes the title, the headline the text
                    // and the avatar the image.
                    String use_id = SPUtils.get(context, "userid", "").toString();
                    Intent intent_shareyq = new Intent(context, common_share.class);
                    intent_shareyq.putExtra("share_url", "http://h5.teaapp.example/Topic/#/details?userId=" + use_id+"&id="+oneData.getId());
                    intent_shareyq.putExtra("share_title", ""+oneData.getNickName());
                    intent_shareyq.putExtra("share_info", ""+oneData.getHeadlines());
                    intent_shareyq.putExtra("share_imglogo", "" + oneData.getHeadImgUrl());
                    intent_shareyq.putExtra("use_bitmap", "true");
                    context.startActivity(intent_shareyq);
            }
        });
        //删除按钮
        RelativeLayout delteitem=holper.getView(R.id.delet_item);
        // Forced visible on every bind, so every row in this adapter can be deleted.
        delteitem.setVisibility(View.VISIBLE);
       delteitem.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // isFastClick returning false drops the click, so quick repeated taps do not report
            // the same delete twice.
            if (!ScreenUtils.isFastClick()) return;
              // position is the one captured when this row was bound, so it can differ from the
              // row's current position if the list changed since.
              lintener.DeleteItem(oneData.getId(),position);
          }
       });
    }
    /**
     * Sends the like request with the stored user id, the post id as topuserId, site 1 and the
     * given types, which every caller here passes as "2". Views and bean change only when the
     * reply parses and its ret is 200. A network error is only logged, and a JSON error is only
     * printed, so the row keeps its old icon, count and state.
     */
    public void PostLike(final ImageView view, final TextView tvnumber, int id, String types, final MineMeBean.DataBean.CircleDynamicBean data){
        //添加点赞
        Log.e(TAG,"topuserId :"+id);
        Log.e(TAG,"types :"+types);
        OkHttpUtils
                .post()
                .url("http://api.teaapp.example:8080/api-v/liveBroadcastEvaluate/postLike")
                .addParams("userId", SPUtils.get(context,"userid","").toString())
                .addParams("topuserId", String.valueOf(id))
                .addParams("siteId","1")
                .addParams("types", types)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG,"添加点赞 :"+e.getMessage());
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG,"添加点赞 ："+response);
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            int codnumber=jsonObject.getInt("ret");
                            if(codnumber==200){
                                // Success switches to the liked icon, adds one to the count in
                                // both the bean and the text, and sets like to 1 so the next click
                                // cancels. A count of 4 becomes 5.
                                view.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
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
    /**
     * Mirror of PostLike against the cancel endpoint with the same parameters, the same ret check
     * and the same error handling that only logs.
     */
    public void CanclePostLike(final ImageView view, final TextView tvnumber, int id, String types, final MineMeBean.DataBean.CircleDynamicBean data){
        //取消点赞
        Log.e(TAG,"topuserId :"+id);
        Log.e(TAG,"types :"+types);
        OkHttpUtils
                .post()
                .url("http://api.teaapp.example:8080/api-v/liveBroadcastEvaluate/cancelPostFabulous")
                .addParams("userId", SPUtils.get(context,"userid","").toString())
                .addParams("topuserId", String.valueOf(id))
                .addParams("siteId","1")
                .addParams("types", types)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG,"取消点赞"+e.getMessage());
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG,"取消点赞"+response);
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            int codnumber=jsonObject.getInt("ret");
                            if(codnumber==200){
                                // Success restores the not-liked icon, takes one off the count in
                                // bean and text, for example 5 to 4, and sets like back to 2 so
                                // the next click likes again.
                                view.setImageResource(R.mipmap.find_shaichashi_icon_like);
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
