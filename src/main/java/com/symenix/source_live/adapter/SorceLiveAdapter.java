/*
 * Binds a list of live-room items into three row layouts, chosen from each item's typefor value by
 * getItemViewType. Type 0 rows show the room cover, host, product thumbnails and follow state.
 * Their taps go to the follow listener, a profile screen, or the live page. Type 1 rows open
 * LiveNumberoneActivity, and type 2 rows open a web view when a jump URL exists. Opening the live
 * page passes through a first-run gate kept in AppPreferences: the first tap only shows a
 * permission prompt, and later taps set live_switch once and start zhibo_page with a trimmed copy
 * of the whole list and the tapped position.
 */
package com.symenix.source_live.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.base.MyBaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.LiveNumberoneActivity;
import com.symenix.faxian.chashi.MineMeActivity;
import com.news.zhibo_details.zhibo_page;
import com.obtanix.common_webview;
import com.util.AppPreferences;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SorceLiveAdapter extends MyBaseAdapter {

    private String TAG = "SorceLiveAdapter";
    /**
     * Receives follow and unfollow requests keyed by the creator id as a string; it is called
     * without a null check, so it must be set whenever follow buttons can be tapped.
     */
    private OnSourceLiveActionListener listener;

    /**
     * The adapter only reports the tap; changing followState and rebinding the row are left to the
     * implementer.
     */
    public interface OnSourceLiveActionListener {

        void CancleLiveFollow(String userid);

        void AddLiveFollow(String userid);
    }

    public SorceLiveAdapter(Context context, OnSourceLiveActionListener listener, int... layoutIds) {
        // Three row layouts are registered with the base adapter, and HelperBindData reads
        // different view ids for view types 0, 1 and 2, so each type has to land on the layout
        // that holds those ids.
        super(context, R.layout.sorcelive_item, R.layout.sorceliveone_itme, R.layout.sorcelogo_item);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {

        // getData returns Object, so any entry that is not a ListBean fails this cast; a null
        // entry falls back to type 0.
        zhibo_list_bean.DataBean.ListBean item = (zhibo_list_bean.DataBean.ListBean) getData(position);

        if (item == null) {
            return 0;
        }

        // Values outside 1 to 3 keep this default, so an item with typefor 4 is bound as a full
        // live row; typefor 2 gives type 1 and typefor 1 gives type 2.
        int itemViewType = 0;

        //1-APP定制功能 2-直播推荐 3-商品推荐
        switch (item.getTypefor()) {
            case 3: {
                itemViewType = 0;
                break;
            }
            case 2: {
                itemViewType = 1;
                break;
            }
            case 1: {
                itemViewType = 2;
                break;
            }
        }

        return itemViewType;

    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, Object item) {

        // The row is read again by position instead of through the item argument, and the same
        // position feeds getItemViewType just below.
        final zhibo_list_bean.DataBean.ListBean oneData = (zhibo_list_bean.DataBean.ListBean) getData(position);
        if (oneData == null) {
            return;
        }
        // Recomputing the type keeps the binding branch in step with the layout chosen for this
        // position.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            if (!StringUtils.isEmpty(oneData.getRoomCoverUrl())) {
                Glide.with(context).load(oneData.getRoomCoverUrl()).asBitmap().into((RoundedImageView) holder.getView(R.id.bg));
            }
            if (!StringUtils.isEmpty(oneData.getHeadImgUrl())) {
                Glide.with(mContext).load(oneData.getHeadImgUrl()).asBitmap().into((RoundedImageView) holder.getView(R.id.live_headimg));
            }
            // Appending an empty string turns non-String fields such as the watch count into text
            // for setText.
            holder.setText(R.id.live_headnickname, oneData.getRoomName() + "")
                    .setText(R.id.addres_name, oneData.getRoomAddress() + "")
                    .setText(R.id.contentinfo, oneData.getRoomIntroduction() + "")
                    .setText(R.id.looknumber, oneData.getWatchNumber() + " 观看");
            // Both views get their visibility set on every bind because recycled holders keep the
            // state of the row they showed before.
            if (oneData.getLiveState().equals("2")) {
                holder.getView(R.id.imageV).setVisibility(View.GONE);
                holder.getView(R.id.zhibostauteimg).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.imageV).setVisibility(View.VISIBLE);
                holder.getView(R.id.zhibostauteimg).setVisibility(View.GONE);
            }

            // A null or empty product list hides the thumbnail strip; otherwise at most the first
            // two URLs are shown.
            List<String> goods = oneData.getGoodPicUrl();
            //判断是否有商品
            if (null != goods && 0 != goods.size()) {

                // With one product, the same image fills both slots, so a list of one URL still
                // shows two thumbnails.
                if (goods.size() == 1) {//只有一件商品
                    // Strips wrapping quotes, escaped quote pairs and spaces from the stored
                    // string, so a value such as "a.jpg" with literal quote characters around it
                    // loads as a.jpg.
                    String goodsurl = goods.get(0).replace("\"\\\"", "").replace("\\\"\"", "").replace("\"", "").replace("\"", "").replace(" ", "");
                    Glide.with(context).load(goodsurl).asBitmap().into((RoundedImageView) holder.getView(R.id.goodsurl1));
                    Glide.with(context).load(goodsurl).asBitmap().into((RoundedImageView) holder.getView(R.id.goodsurl2));
                } else if (goods.size() >= 2) {
                    String goodsurl1 = goods.get(0).replace("\"\\\"", "").replace("\\\"\"", "").replace("\"", "").replace("\"", "").replace(" ", "");
                    String goodsurl2 = goods.get(1).replace("\"\\\"", "").replace("\\\"\"", "").replace("\"", "").replace("\"", "").replace(" ", "");
                    Glide.with(context).load(goodsurl1).asBitmap().into((RoundedImageView) holder.getView(R.id.goodsurl1));
                    Glide.with(context).load(goodsurl2).asBitmap().into((RoundedImageView) holder.getView(R.id.goodsurl2));
                }
                holder.getView(R.id.lienr_goosimgs).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.lienr_goosimgs).setVisibility(View.GONE);
            }
            //判断是否已经关注
            if (oneData.getFollowState().equals("0")) {//未关注
                // Only "0" and "1" change these two views; any other value leaves them as the
                // recycled holder last had them.
                holder.getView(R.id.add_flower).setVisibility(View.VISIBLE);
                holder.getView(R.id.liner_yiguanzhu).setVisibility(View.GONE);
            } else if (oneData.getFollowState().equals("1")) {//已关注
                holder.getView(R.id.add_flower).setVisibility(View.GONE);
                holder.getView(R.id.liner_yiguanzhu).setVisibility(View.VISIBLE);
            }
            //添加关注
            holder.getView(R.id.add_flower).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isFastClick returning false means the tap came too soon after the last one,
                    // so a toast is shown and the listener is not called.
                    if (!com.util.ScreenUtils.isFastClick()) {
                        ToastUtils.showInfo(context, "点击过于频繁！");
                        return;
                    }
                    // The captured oneData is the item for this bind, so the id sent is the
                    // creator of the row as it was when bound.
                    listener.AddLiveFollow(oneData.getCreateId() + "");
                }
            });
            //取消关注
            holder.getView(R.id.liner_yiguanzhu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!com.util.ScreenUtils.isFastClick()) {
                        ToastUtils.showInfo(context, "点击过于频繁！");
                        return;
                    }
                    listener.CancleLiveFollow(oneData.getCreateId() + "");
                }
            });

            holder.getView(R.id.layout_zhibujian).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!com.util.ScreenUtils.isFastClick()) {
                        return;
                    }

                    // Both flags are read as strings with an empty default, so an unset key reads
                    // as "".
                    String isWitch = AppPreferences.getParam(context, "isWitch", "").toString();//是否已经设置过悬浮窗权限
                    String isShow = AppPreferences.getParam(context, "isShow", "").toString();//是否已经提示过去设置权限

                    // The first tap only shows the permission prompt and records isShow; the live
                    // page opens on a later tap.
                    if (isShow.equals("") || isShow == null) {//首次进入
                        ScreenUtils.showPressmion(context);
                        AppPreferences.setParam(context, "isShow", "1");//已经提示弹框
                    } else {//假如不是首次进入 ，判断有没有设置悬浮窗
                        // live_switch is decided once, when isWitch is still unset; afterwards
                        // isWitch is "1" and later taps skip the check even if the overlay
                        // permission changes.
                        if (isWitch.equals("") || isWitch == null) {
                            // Before API 23 overlays are not a runtime permission, so the switch
                            // is set to "on" without asking Settings.
                            if (Build.VERSION.SDK_INT >= 23) {
                                if (!Settings.canDrawOverlays(context)) {
                                    AppPreferences.setParam(context, "live_switch", "off");//没有权限暂不弹框
                                } else {
                                    AppPreferences.setParam(context, "live_switch", "on");//拥有权限弹框
                                }
                            } else {
                                AppPreferences.setParam(context, "live_switch", "on");
                            }
                            AppPreferences.setParam(context, "isWitch", "1");//已经设置悬浮窗标示
                        }

                        // The position sent along indexes the converted list only while every list
                        // entry is a ListBean, because typeLiveAdapter drops all other entries.
                        ArrayList type = typeLiveAdapter(getList());

                        MyLog.e(TAG, "" + type.size());
                        Intent openLise = new Intent(context, zhibo_page.class);
                        openLise.putExtra("data_bean", type);
                        openLise.putExtra("position", position);
                        context.startActivity(openLise);
                    }
                }
            });
            // Runs the same gate as the live-room tap, then opens the live page with the extra
            // that asks it to open the product view.
            holder.getView(R.id.lienr_goosimgs).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!com.util.ScreenUtils.isFastClick()) {
                        return;
                    }

                    String isWitch = AppPreferences.getParam(context, "isWitch", "").toString();//是否已经设置过悬浮窗权限
                    String isShow = AppPreferences.getParam(context, "isShow", "").toString();//是否已经提示过去设置权限

                    if (isShow.equals("") || isShow == null) {//首次进入
                        ScreenUtils.showPressmion(context);
                        AppPreferences.setParam(context, "isShow", "1");//已经提示弹框
                    } else {//假如不是首次进入 ，判断有没有设置悬浮窗
                        if (isWitch.equals("") || isWitch == null) {
                            if (Build.VERSION.SDK_INT >= 23) {
                                if (!Settings.canDrawOverlays(context)) {
                                    AppPreferences.setParam(context, "live_switch", "off");//没有权限暂不弹框
                                } else {
                                    AppPreferences.setParam(context, "live_switch", "on");//拥有权限弹框
                                }
                            } else {
                                AppPreferences.setParam(context, "live_switch", "on");
                            }
                            AppPreferences.setParam(context, "isWitch", "1");//已经设置悬浮窗标示
                        }


                        ArrayList adizt = typeLiveAdapter(getList());
                        Intent openLise = new Intent(context, zhibo_page.class);
                        openLise.putExtra("data_bean", adizt);
                        openLise.putExtra("position", position);
                        openLise.putExtra("isOpenGoods", "OpenGoods");//开启商品
                        context.startActivity(openLise);
                    }


                }
            });

            //个人详情
            holder.getView(R.id.real_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A non-empty creator id opens the profile screen; Integer.parseInt throws
                    // NumberFormatException if the id is not a decimal integer.
                    final String createId = oneData.getCreateId();
                    if (!StringUtils.isEmpty(createId) && !oneData.getCreateId().equals("")) {
                        // A null context ends the tap here, before anything is logged or started.
                        if (context == null) {
                            return;
                        }
                        MyLog.e(TAG, "对方用户id :" + createId);
                        context.startActivity(new Intent(context, MineMeActivity.class).putExtra("NomuserId", Integer.parseInt(createId)));
                    }
                }
            });

        } else if (itemViewType == 1) {
            // Type 1 rows carry only a cover image, and tapping it opens the activity with no
            // extras.
            RoundedImageView live_img = holder.getView(R.id.live_img);
            if (!StringUtils.isEmpty(oneData.getRoomCoverUrl())) {
                Glide.with(context).load(oneData.getRoomCoverUrl()).asBitmap().into(live_img);
            }

            holder.getView(R.id.live_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!com.util.ScreenUtils.isFastClick()) {
                        return;
                    }
                    context.startActivity(new Intent(context, LiveNumberoneActivity.class));
                }
            });
        } else if (itemViewType == 2) {
            ImageView img = holder.getView(R.id.img);
            if (!StringUtils.isEmpty(oneData.getRoomCoverUrl())) {
                // The center crop runs before the 16-pixel rounded corners, so the corners are cut
                // from the cropped image and all four are rounded.
                Glide.with(context)
                        .load(oneData.getRoomCoverUrl())
                        .bitmapTransform(new CenterCrop(context),
                                new RoundedCornersTransformation(context, 16, 0, RoundedCornersTransformation.CornerType.ALL))
                        .into(img);
            }
            holder.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!com.util.ScreenUtils.isFastClick()) {
                        return;
                    }
                    // Without a jump URL the tap does nothing; otherwise the room name is passed
                    // as the page title.
                    if (!StringUtils.isEmpty(oneData.getJumpUrl())) {
                        final String ctitle = oneData.getRoomName();
                        context.startActivity(new Intent(context, common_webview.class)
                                .putExtra("ctitle", ctitle)
                                .putExtra("h5_url", oneData.getJumpUrl()));
                    }
                }
            });
        }


    }


    //数据转换
    public ArrayList<zhibo_list_bean.DataBean.ListBean> typeLiveAdapter(List list) {
        //得到数据之,装入新的集合
        ArrayList<zhibo_list_bean.DataBean.ListBean> type = new ArrayList<zhibo_list_bean.DataBean.ListBean>();
        // Builds new beans holding only the id, as a string, and the cover URL; every other field
        // stays at its default, so the live page gets a trimmed copy and the adapter's items are
        // left unchanged.
        for (int j = 0; j < list.size(); j++) {
            Object data = list.get(j);
            if (data instanceof zhibo_list_bean.DataBean.ListBean) {
                zhibo_list_bean.DataBean.ListBean oneData = (zhibo_list_bean.DataBean.ListBean) data;
                //装入
                zhibo_list_bean.DataBean.ListBean bean = new zhibo_list_bean.DataBean.ListBean();
                // The id is converted through string concatenation, which is why the setter takes
                // a String here.
                bean.setId(oneData.getId() + "");
                bean.setRoomCoverUrl(oneData.getRoomCoverUrl());
                type.add(bean);
            }
        }
        // An empty input list, or one with no ListBean entries, gives an empty list rather than
        // null.
        return type;
    }


}
