/*
 * Binds a mixed feed of ChashiDataBean list entries into three row layouts: a single image, a post
 * and a live room. checkLayout turns each entry's typefor string into a layout index, and
 * HelperBindData calls it again to choose which views to fill and which click action to attach.
 * Post rows then branch on the numeric types field into picture, video-cover or text-only
 * variants, and a tap opens TieziDetialActivity with the same data. Live rows open zhibo_page only
 * after a first-tap permission prompt whose outcome is kept in AppPreferences. Two static helpers
 * measure a detached row's natural height.
 */
package com.symenix.faxian.chashi.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.rendador.chashi_data.ChashiDataBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.faxian.chashi.TieziDetialActivity;
import com.news.zhibo_details.zhibo_page;
import com.obtanix.common_webview;
import com.util.AppPreferences;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;

/**
 * T is not checked: every bind casts getData(position) to ChashiDataBean.DataBean.ListBean, so the
 * list must hold only that type or a ClassCastException follows.
 */
public class NewTeaMarkertAdapter<T>  extends BaseAdapter<T> {
    private String TAG="TeaMarkertAdapter";
    private SparseArray<Integer> heightArray = new SparseArray<Integer>();
    private SparseArray<Integer> heightTiziArray = new SparseArray<Integer>();
    private SparseArray<Integer> heightLiveArray = new SparseArray<Integer>();

    private Context context;

    public NewTeaMarkertAdapter(Context mContext, int... layoutId) {
        // The layouts are passed in the same order as the values 0, 1 and 2 that checkLayout
        // returns and HelperBindData branches on.
        super(mContext, R.layout.markete_log_item, R.layout.markete_imgtxt_item,R.layout.market_live_item);
        context = mContext;
    }

    /**
     * The item argument is ignored and the entry is fetched again by position; getTypefor() must
     * be non-null because equals is called on it.
     */
    @Override
    public int checkLayout(T item, int position) {
        int type=0;
        ChashiDataBean.DataBean.ListBean data = (ChashiDataBean.DataBean.ListBean) getData(position);
        if (data.getTypefor().equals("1")) {
            return 0;
        }else if (data.getTypefor().equals("3")) {
            //帖子
            return 1;
        }else if (data.getTypefor().equals("2")) {
            //直播
            return 2;
        }

        // Any typefor other than "1", "2" or "3" reaches here with type still 0, so unknown
        // entries are shown as image rows.
        return type;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        super.HelperBindData(helper, position, item);
        final ChashiDataBean.DataBean.ListBean oneData = (ChashiDataBean.DataBean.ListBean) getData(position);
        // A null entry returns before any view is touched, so the row keeps whatever it showed
        // when last bound.
        if (oneData==null){
            return;
        }
        int viewType = checkLayout(item, position);
        // Captured as final for the click listener below: 1 is a picture post, 2 a video post, any
        // other value a text-only post.
        final int types=oneData.getTypes();
        if (viewType == 0) {
            RoundedImageView logimage=helper.getView(R.id.logimg);
            Glide.with(mContext).load(oneData.getContentPic()).asBitmap().into(logimage);
            logimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap is dropped whenever ScreenUtils.isFastClick() returns false.
                    if (!ScreenUtils.isFastClick()) {
                        return;
                    }
                    // The page url comes from headImgUrl and the title from headlines; the "" +
                    // concatenation turns a null field into the text "null" rather than a null
                    // extra.
                    mContext.startActivity(new Intent(mContext, common_webview.class).putExtra("h5_url",""+oneData.getHeadImgUrl()).putExtra("ctitle",""+oneData.getHeadlines()));
                }
            });
        }else if (viewType == 1) {
            // Both branches set badge visibility and nickname colour, because a recycled row would
            // otherwise keep the previous entry's look; getIsService() must be non-null.
            if (oneData.getIsService().equals("1")){
                //新的官方标识
                helper.getView(R.id.guanfang_img).setVisibility(View.VISIBLE);
                //改变字体颜色
                ((TextView)helper.getView(R.id.user_head_nickname)).setTextColor(Color.parseColor("#00C37B"));
            }else {
                //没有官方标识
                helper.getView(R.id.guanfang_img).setVisibility(View.GONE);
                ((TextView)helper.getView(R.id.user_head_nickname)).setTextColor(Color.parseColor("#333333"));
            }
            //图片和纯文字
            if (types==1){
                //图片
                RoundedImageView imgv=helper.getView(R.id.imgview);
                //用户头像
                RoundedImageView headimg=helper.getView(R.id.user_header_img);
                if (oneData.getContentPic()!=null&&!oneData.getContentPic().equals("")){
                    // contentPic holds a bracketed, comma-separated list; for example
                    // ["a.jpg","b.jpg"] becomes "a.jpg","b.jpg", the first part "a.jpg" is kept
                    // and its quotes are stripped below to give a.jpg.
                    String contentPics=oneData.getContentPic().replace("[","").replace("]","");
                    String[] imgs=contentPics.split(",");
                    String imgurl;
                    // split returns an empty array only when the string is made of commas alone,
                    // e.g. "[,]" gives ",", and then the whole string is used as the url.
                    if (imgs.length>0){
                        imgurl=imgs[0];
                    }else {
                        imgurl=contentPics;
                    }
                    imgurl=imgurl.replace("\"", "");
                    Glide.with(context).load(imgurl).asBitmap().error(R.mipmap.mmlogo).into(imgv);
                }
                if (!StringUtils.isEmpty(oneData.getHeadImgUrl())){
                    Glide.with(context).load(oneData.getHeadImgUrl()).asBitmap().error(R.mipmap.head_img).into(headimg);
                }
                if (!StringUtils.isEmpty(oneData.getTopic())){
                    ((TextView)helper.getView(R.id.topic_context)).setText(""+oneData.getTopic());
                    helper.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.liner_huati).setVisibility(View.GONE);
                }
                helper.setText(com.sch.share.R.id.content,""+oneData.getHeadlines());
                //昵称
                helper.setText(R.id.user_head_nickname,""+oneData.getNickName());
                //点赞个数
                helper.setText(R.id.dianzan_num,""+oneData.getLikeNum());
                // Each post variant sets both real_header and playvideo: picture shows the header
                // and hides the play mark, video shows both, text-only hides both.
                helper.getView(R.id.real_header).setVisibility(View.VISIBLE);
                helper.getView(R.id.playvideo).setVisibility(View.GONE);
            }else if (types==2){
                //图片
                RoundedImageView imgv=helper.getView(R.id.imgview);
                String videopicsrc=oneData.getContentPic();
                String picurl = null;
                if (!StringUtils.isEmpty(videopicsrc)){
                    String videoPath = videopicsrc;
                    // Asks the OSS image service for a cover frame at 1000 ms as a 300×300 JPEG.
                    picurl = videoPath + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_300,h_300,m_fast";
                    Glide.with(mContext).load(picurl).asBitmap().into(imgv);
                } else {
                    // With no cover url, any image a recycled row had loaded is cleared instead of
                    // being left in place.
                    Glide.clear(imgv);
                }

                //用户头像
                RoundedImageView headimg=helper.getView(R.id.user_header_img);
                if (!StringUtils.isEmpty(oneData.getHeadImgUrl())){
                    Glide.with(context).load(oneData.getHeadImgUrl()).asBitmap().into(headimg);
                }
                if (!StringUtils.isEmpty(oneData.getTopic())){
                    ((TextView)helper.getView(R.id.topic_context)).setText(""+oneData.getTopic());
                    helper.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.liner_huati).setVisibility(View.GONE);
                }
                helper.setText(com.sch.share.R.id.content,""+oneData.getHeadlines());
                //昵称
                helper.setText(R.id.user_head_nickname,""+oneData.getNickName());
                //点赞个数
                helper.setText(R.id.dianzan_num,""+oneData.getLikeNum());
                helper.getView(R.id.real_header).setVisibility(View.VISIBLE);
                helper.getView(R.id.playvideo).setVisibility(View.VISIBLE);
            }else {
                if (!StringUtils.isEmpty(oneData.getTopic())){
                    ((TextView)helper.getView(R.id.topic_context)).setText(""+oneData.getTopic());
                    helper.getView(R.id.liner_huati).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.liner_huati).setVisibility(View.GONE);
                }
                //纯文字
                helper.setText(com.sch.share.R.id.content,""+oneData.getHeadlines());
                //昵称
                helper.setText(R.id.user_head_nickname,""+oneData.getNickName());
                //点赞个数
                helper.setText(R.id.dianzan_num,""+oneData.getLikeNum());
                helper.getView(R.id.real_header).setVisibility(View.GONE);
                helper.getView(R.id.playvideo).setVisibility(View.GONE);
            }
            // A new list is made on each bind and captured by the listener; clearing it before
            // refilling keeps repeated taps from adding the same images twice.
            ArrayList<String> imgLists=new ArrayList<>();
            helper.getView(R.id.click_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent tizidetail=new Intent(context, TieziDetialActivity.class);
                    if (types == 1) {
                        String contentPics;
                        if (oneData.getContentPic() != null && !oneData.getContentPic().equals("")) {
                            contentPics = oneData.getContentPic().replace("[", "").replace("]", "");
                            // Every split part is passed to the detail screen, without the quote
                            // stripping applied to the cover image above.
                            String[] imgs = contentPics.split(",");
                            if (imgLists.size() > 0) {
                                imgLists.clear();
                            }
                            if (imgs.length > 0) {
                                for (String d : imgs) {
                                    imgLists.add(d);
                                }
                            }else {
                                imgLists.add(contentPics);
                            }
                            tizidetail.putStringArrayListExtra("imglists",imgLists);
                        }
                        tizidetail.putExtra("types", 1);
                    } else if (types == 2) {
                        tizidetail.putExtra("types", 2);
                        // The video url is contentPic itself, the same value the cover snapshot
                        // url was built from.
                        tizidetail.putExtra("videourl", oneData.getContentPic());
                    }else {
                        tizidetail.putExtra("types", 0);
                    }
                    // The post id is sent under both "tzid" and "id".
                    tizidetail.putExtra("tzid",oneData.getId());
                    tizidetail.putExtra("headimg",oneData.getHeadImgUrl());
                    tizidetail.putExtra("nickname",oneData.getNickName());
                    tizidetail.putExtra("countex",oneData.getHeadlines());
                    tizidetail.putExtra("id",oneData.getId());
                    tizidetail.putExtra("userid",oneData.getUserId());
                    tizidetail.putExtra("topic",oneData.getTopic());
                    context.startActivity(tizidetail);
                }
            });

        }else if (viewType ==2) {
            RoundedImageView header=helper.getView(R.id.head_image);
            RoundedImageView bg=helper.getView(R.id.bg);

            if (!StringUtils.isEmpty(oneData.getHeadImgUrl())){
                Glide.with(context).load(oneData.getHeadImgUrl()).asBitmap().into(header);
            }
            if (!StringUtils.isEmpty(oneData.getContentPic())){
                Glide.with(context).load(oneData.getContentPic()).asBitmap().into(bg);
            }
            helper.setText(R.id.room_name,""+oneData.getNickName())
                    .setText(R.id.contentinfo,""+oneData.getHeadlines())
                    .setText(R.id.looknumber,oneData.getBrowseNumber()+" "+"观看");
            helper.getView(R.id.click_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ScreenUtils.isFastClick()) {
                        return;
                    }
                    // While isShow is empty, a tap only shows the permission prompt and sets
                    // isShow to "1"; the next tap goes on to open the live room.
                    if (!AppPreferences.getParam(context,"isShow","").toString().equals("")&&AppPreferences.getParam(context,"isShow","").toString()!=null) {
                        // Runs once: live_switch is set from the overlay permission on API 23 and
                        // above, and to "on" below it, then isWitch is set to "1" so later taps
                        // skip this step.
                        if (AppPreferences.getParam(context,"isWitch","").toString().equals("")||AppPreferences.getParam(context,"isWitch","").toString()==null) {
                            //第一次
                            if (Build.VERSION.SDK_INT >= 23) {
                                //6.0悬浮窗权限
                                if (Settings.canDrawOverlays(context)) {
                                    AppPreferences.setParam(context, "live_switch", "on");
                                }else {
                                    AppPreferences.setParam(context, "live_switch", "off");
                                }
                            } else {
                                AppPreferences.setParam(context, "live_switch", "on");
                            }
                            AppPreferences.setParam(context, "isWitch", "1");
                        }
                        // The player gets a one-element list built from this entry together with
                        // this row's adapter position.
                        ArrayList< zhibo_list_bean.DataBean.ListBean> tjzb=typeLiveAdapter(oneData);
                        Intent intent = new Intent(context, zhibo_page.class);
                        intent.putExtra("data_bean",  tjzb);
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                    }else {
                        ScreenUtils.showPressmion(context);
                        AppPreferences.setParam(context,"isShow","1");
                    }
                }
            });
        }
    }
    /**
     * Copies only the id, as a string (42 becomes "42"), and contentPic as the room cover; a null
     * entry yields an empty list.
     */
    public ArrayList< zhibo_list_bean.DataBean.ListBean> typeLiveAdapter( ChashiDataBean.DataBean.ListBean lj){
        ArrayList< zhibo_list_bean.DataBean.ListBean > ios=new ArrayList<>();
        if (lj!=null){
            zhibo_list_bean.DataBean.ListBean data_bean = new zhibo_list_bean.DataBean.ListBean();
            data_bean.setId(""+lj.getId());
            data_bean.setRoomCoverUrl(lj.getContentPic());
            ios.add(data_bean);
        }
        return ios;
    }
    /**
     * Measures a row that has no parent; the view must be a LinearLayout or the cast throws. The
     * width spec from getChildMeasureSpec(0, 0, lp.width) is unspecified, and the height is exact
     * for a positive lp.height (200 gives 200) and otherwise unspecified, so the result is the
     * content's natural height in pixels.
     */
    public static float getLinearHeight(View itemView) {
        LinearLayout layout = (LinearLayout) itemView;
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int childHeightSpec;
        if (lp.height > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        layout.measure(childWidthSpec, childHeightSpec);
        return layout.getMeasuredHeight();
    }
    /**
     * Same measurement as getLinearHeight, except the view must be a RelativeLayout.
     */
    public static float getRealHeight(View itemView) {
        RelativeLayout layout = (RelativeLayout) itemView;
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int childHeightSpec;
        if (lp.height > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        layout.measure(childWidthSpec, childHeightSpec);
        return layout.getMeasuredHeight();
    }




}
