/*
 * Binds one comment row per position from BaseAdapter's data. The row shows an author badge, the
 * like icon and count, the nickname, content with emoji rendered, a relative time, the avatar and
 * the reply count. Tapping the row opens PinglunDetialActivity for that comment. Tapping the like
 * area calls PostLike or CanclePostLike depending on the bean's like flag, where 1 means liked and
 * 2 means not liked. Those send a POST and, only when the server answers ret 200, update the icon,
 * the count and the bean itself, so later taps and rebinds see the new state.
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
import com.bumptech.glide.Glide;
import com.rendador.TeaPinLunBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.faxian.chashi.PinglunDetialActivity;
import com.util.DateUtil;
import com.util.KeyboardUtil;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TieziItemAdapter<T> extends BaseAdapter<T> {
    private List<TeaPinLunBean.DataBean.ListBean> mlist;
    private Context context;
    private String TAG = "TieziItemAdapter";

    public TieziItemAdapter(Context context, int... subItemLayoutId) {
        //展示数据的布局tiezi_text_item
        super(context, R.layout.tiezi_text_item);
        this.context = context;

    }

    //方法里面进行具体的数据设定
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolde, int position, Object item) {
        // The bean is read through getData(position) rather than the item argument and cast, so
        // the adapter's data must hold TeaPinLunBean.DataBean.ListBean items or a
        // ClassCastException follows. It is final so the click and network callbacks can keep it.
        final TeaPinLunBean.DataBean.ListBean data = (TeaPinLunBean.DataBean.ListBean) getData(position);
        TextView tvzuozhe = viewHolde.getView(R.id.tv_zuozhe);
        TextView tv_countex = viewHolde.getView(R.id.countex);
        TextView tv_hfnumber = viewHolde.getView(R.id.hfnumber);
        TextView tv_like_number = viewHolde.getView(R.id.like_num);
        TextView tv_time = viewHolde.getView(R.id.creat_time);
        RoundedImageView head = viewHolde.getView(R.id.logimg);
        // Final because the like listener and the request callbacks change this icon after the
        // bind returns.
        final ImageView dianzan = viewHolde.getView(R.id.dian_zan);
        RelativeLayout rel_box = viewHolde.getView(R.id.rel_box);
        LinearLayout linear_like = viewHolde.getView(R.id.linear_like);
        //判断是否是 楼主如果是 显示
        if (data.getIsWriter() == 1) {
            tvzuozhe.setVisibility(View.VISIBLE);
        } else {
            tvzuozhe.setVisibility(View.GONE);
        }
        //判断点赞情况
        if (data.getLike() == 1) {
            // Only like values 1 and 2 set an icon; any other value sets none, so a recycled row
            // keeps whatever icon it showed last.
            dianzan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
        } else if (data.getLike() == 2) {
            dianzan.setImageResource(R.mipmap.find_shaichashi_icon_like);
        }
        // The like count and nickname are turned into strings by appending "", so a null nickname
        // shows as the text null.
        viewHolde.setText(R.id.like_num, data.getLikeNumber() + "")
                .setText(R.id.titlename, data.getUserNickName() + "");
        //展示表情
        KeyboardUtil.ChangeFacePic2TextView(data.getContents(), tv_countex);
        //展示时间
        String stampToDate = DateUtil.stampToDate(data.getTimestamp());
        // The timestamp is first formatted as a date string, then turned into a difference from
        // now. An empty result hides the time view; otherwise the text is shown with a leading
        // ".".
        String diffFromNow = DateUtil.datenewDiff(stampToDate);
        if (!TextUtils.isEmpty(diffFromNow)) {
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText("." + diffFromNow);
        } else {
            tv_time.setVisibility(View.GONE);
        }
        //展示头像
        Glide.with(context).load(data.getUserHead()).asBitmap().error(R.mipmap.face).into(head);
        //展示回复条数
        String replyNumber = data.getReplyNumber();
        // A null or empty reply count hides the view, and so does "0". Any other value is shown
        // with a suffix, so "5" appears as "5条回复〉".
        if (!TextUtils.isEmpty(replyNumber)) {
            if (replyNumber.equals("0")) {
                tv_hfnumber.setVisibility(View.GONE);
            } else {
                tv_hfnumber.setVisibility(View.VISIBLE);
                tv_hfnumber.setText(replyNumber + "条回复〉");
            }
        } else {
            tv_hfnumber.setVisibility(View.GONE);
        }
        //帖子评论总模块点击事件跳转到评论详情
        rel_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comment's id goes to the detail screen under the extra key "id".
                context.startActivity(new Intent(context, PinglunDetialActivity.class).putExtra("id", data.getId()));
            }
        });
        //点赞事件
        linear_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.e(TAG, "点赞数 :" + data.getLikeNumber());
                MyLog.e(TAG, "是否点赞 :" + data.getLike());
                // The animation plays on every tap before any request is sent, whether or not the
                // request later succeeds.
                dianzan.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_like));
                if (data.getLike() == 1) {
                    // Both calls send types "3". A like value other than 1 or 2 sends no request
                    // at all.
                    CanclePostLike(dianzan, tv_like_number, data.getId(), "3", data);
                } else if (data.getLike() == 2) {
                    PostLike(dianzan, tv_like_number, data.getId(), "3", data);
                }

            }
        });

    }

    /****
     * 点赞事件
     */
    public void PostLike(final ImageView dianzan, final TextView tvnumber, int topuserid, String types, final TeaPinLunBean.DataBean.ListBean data) {
        MyLog.e(TAG, "topuserId :" + topuserid);
        MyLog.e(TAG, "types :" + types);
        // Form fields are the stored "userid" (empty string when none is stored), the comment id
        // as topuserId, siteId "1", and the given types.
        OkHttpUtils.post()
                .url("http://203.0.113.10:8080/api-v/liveBroadcastEvaluate/postLike")
                .addParams("userId", SPUtils.get(context, "userid", "").toString())
                .addParams("topuserId", String.valueOf(topuserid))
                .addParams("siteId", "1")
                .addParams("types", types)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged, so the icon and count stay as they
                        // were.
                        MyLog.e(TAG, "添加点赞 :" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "添加点赞 ：" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int ret = jsonObject.getInt("ret");
                            // Only ret 200 changes the row: the icon turns filled, the count goes
                            // up by one (4 becomes 5), and the like flag becomes 1 so the next tap
                            // cancels. A missing "ret" or bad JSON throws a JSONException, which
                            // is caught and printed, leaving the row unchanged.
                            if (ret == 200) {
                                dianzan.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
                                data.setLikeNumber(data.getLikeNumber() + 1);
                                tvnumber.setText(data.getLikeNumber() + "");
                                data.setLike(1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Mirrors PostLike, but posts to the cancel endpoint and, on success, moves the state back to
     * not liked.
     */
    public void CanclePostLike(final ImageView dianzan, final TextView tvnumber, int topuserid, String types, final TeaPinLunBean.DataBean.ListBean data) {
        MyLog.e(TAG, "topuserId :" + topuserid);
        MyLog.e(TAG, "types :" + types);
        OkHttpUtils.post()
                .url("http://203.0.113.10:8080/api-v/liveBroadcastEvaluate/cancelPostFabulous")
                .addParams("userId", SPUtils.get(context, "userid", "").toString())
                .addParams("topuserId", String.valueOf(topuserid))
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
                            JSONObject jsonObject = new JSONObject(response);
                            int ret = jsonObject.getInt("ret");
                            // On ret 200 the icon turns to the outline, the count drops by one (5
                            // becomes 4), and the like flag becomes 2 so the next tap likes again.
                            // Any other reply leaves the row untouched.
                            if (ret == 200) {
                                dianzan.setImageResource(R.mipmap.find_shaichashi_icon_like);
                                data.setLikeNumber(data.getLikeNumber() - 1);
                                tvnumber.setText(data.getLikeNumber() + "");
                                data.setLike(2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
