/*
 * Binds rows of a comment list: each row shows a commenter's avatar, name, relative time, author
 * badge, like state and count, and a nested list of replies. HelperBindData reads the item as a
 * TeaPinLunBean comment, fills the views and wires two clicks. Tapping the text calls the static
 * listener, and tapping the like area starts an animation and then calls PostLike or
 * CanclePostLike, depending on the current state. Those two methods post to the server. Only on a
 * response whose ret is 200 do they update the icon, the count view and the bean's like flag and
 * count, so a later bind of the row shows the new state.
 */
package com.symenix.faxian.chashi.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.rendador.TeaPinLunBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.util.DateUtil;
import com.util.KeyboardUtil;
import com.util.MyLog;
import com.util.MyRecyclerView;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpandableListAdapter<T> extends BaseAdapter<T> {
    private String TAG = "ExpandableListAdapter";
    private Context context;
    /**
     * Replaced on every bind that has replies, so it only refers to the nested adapter of the most
     * recently bound row.
     */
    private ChildItemAdapter childItemAdapter;
    /**
     * Static, so one listener is shared by every instance. It must be set through
     * SetOnChildMessageClicklistener before a comment's text is tapped, because the click handler
     * calls it without a check.
     */
    public static OnChildMessageClicklistener clicklistener;

    public ExpandableListAdapter(Context context, int... viewTypes) {
        super(context, R.layout.group_item);
        this.context = context;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, final T item) {
        super.HelperBindData(holder, position, item);
        // Reads through getData rather than the item parameter and casts the result, so the
        // adapter's data must hold TeaPinLunBean.DataBean.ListBean elements.
        final TeaPinLunBean.DataBean.ListBean bean = (TeaPinLunBean.DataBean.ListBean) getData(position);

        // A fresh list on each bind. The nested adapter below is built on this same list object,
        // so filling it later is what hands the replies to that adapter.
        List<TeaPinLunBean.DataBean.ListBean.CircleCommentBean> childItemlist = new ArrayList<>();

        RoundedImageView imageView = holder.getView(R.id.headimg);
        TextView nickName = holder.getView(R.id.nickName);
        TextView creatTime = holder.getView(R.id.creat_time);
        TextView contents = holder.getView(R.id.countex);


        LinearLayout liner_zan = holder.getView(R.id.liner_zan);
        ImageView zanImg = holder.getView(R.id.zan_img);
        TextView zannumber = holder.getView(R.id.zan_num);

        TextView tv_smworld = holder.getView(R.id.tv_zuozhe);

        MyRecyclerView childrecycleView = holder.getView(R.id.childrecycleview);

        // A timestamp of zero marks a missing time and shows a fixed placeholder text instead of a
        // relative time.
        if (bean.getTimestamp() != 0) {
            creatTime.setText(DateUtil.datenewDiff(DateUtil.stampToDate(bean.getTimestamp())) + "");
        } else {
            creatTime.setText("无时间");
        }


        if (bean.getIsWriter() == 1) {
            tv_smworld.setVisibility(View.VISIBLE);
        } else {
            tv_smworld.setVisibility(View.GONE);
        }
        // Like is 1 when the user has liked the comment and 2 when not. Any other value leaves the
        // icon as the recycled view had it.
        if (bean.getLike() == 1) {
            zanImg.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
        } else if (bean.getLike() == 2) {
            zanImg.setImageResource(R.mipmap.find_shaichashi_icon_like);
        }
        zannumber.setText("" + bean.getLikeNumber());
        // This block must come before the next one: it creates childItemAdapter, which the next
        // block notifies, and both run under the same null check.
        if (bean.getCircleComment() == null) {
            childrecycleView.setVisibility(View.GONE);
        } else {
            childrecycleView.setVisibility(View.VISIBLE);
            childItemAdapter = new ChildItemAdapter(context, childItemlist);
            childrecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            childrecycleView.setAdapter(childItemAdapter);
        }
        if (bean.getCircleComment() == null) {
            childrecycleView.setVisibility(View.GONE);
        } else {
            if (childItemlist.size() > 0) {
                childItemlist.clear();
            }
            // Copies the replies into the list the nested adapter holds, then notifies it so it
            // redraws with them.
            childItemlist.addAll(bean.getCircleComment());
            childItemAdapter.notifyDataSetChanged();
        }

        Glide.with(context).load(bean.getUserHead()).asBitmap().error(R.mipmap.face).into(imageView);
        nickName.setText("" + bean.getUserNickName());
        KeyboardUtil.ChangeFacePic2TextView(bean.getContents(), contents);
        contents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicklistener.OnChilditemClickListener(bean);

            }
        });
        liner_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.e(TAG, "点赞数 :" + bean.getLikeNumber());
                MyLog.e(TAG, "是否点赞 :" + bean.getLike());
                // The animation starts at once, before the server replies, so it plays even when
                // the request later fails.
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_like);
//                    动画开始
                zanImg.startAnimation(animation);
                // The current flag picks the request: a liked comment is unliked and an unliked
                // one is liked, both with type "3". The bean changes only in the callbacks, so a
                // second tap before a reply sends the same request again.
                if (bean.getLike() == 1) {
                    CanclePostLike(zanImg, zannumber, bean.getId(), "3", bean);
                } else if (bean.getLike() == 2) {
                    PostLike(zanImg, zannumber, bean.getId(), "3", bean);
                }

            }
        });
    }

    public static void SetOnChildMessageClicklistener(OnChildMessageClicklistener listener) {
        clicklistener = listener;
    }

    public interface OnChildMessageClicklistener {
        void OnChilditemClickListener(TeaPinLunBean.DataBean.ListBean bean);
    }


    /**
     * Asks the server to record a like by the stored user id on topUserId, with the site id fixed
     * at "1". The views and bean are passed in because the callback runs later and must update
     * exactly the row that was tapped.
     */
    public void PostLike(final ImageView likeImg, final TextView numberView, int topUserId, String types, final TeaPinLunBean.DataBean.ListBean bean) {
        MyLog.e(TAG, "topuserId :" + topUserId);
        MyLog.e(TAG, "types :" + types);
        OkHttpUtils.post().url("http://203.0.113.10:8080/api-v/liveBroadcastEvaluate/postLike")
                .addParams("userId", SPUtils.get(context, "userid", "").toString())
                .addParams("topuserId", String.valueOf(topUserId))
                .addParams("siteId", "1")
                .addParams("types", types)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, and the icon, count and bean stay as they
                        // were.
                        MyLog.e(TAG, "添加点赞 :" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "添加点赞 ：" + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            // Only ret 200 counts as success: for example, a count of 4 becomes 5
                            // and the flag becomes 1, so the next tap cancels. A missing ret or a
                            // malformed body throws JSONException and changes nothing.
                            if (jsonObject.getInt("ret") == 200) {
                                likeImg.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
                                bean.setLikeNumber(bean.getLikeNumber() + 1);
                                numberView.setText("" + bean.getLikeNumber());
                                bean.setLike(1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Mirrors PostLike for removing a like, sending the same parameters to the cancel endpoint.
     */
    public void CanclePostLike(final ImageView likeImg, final TextView numberView, int topUserId, String types, final TeaPinLunBean.DataBean.ListBean bean) {
        MyLog.e(TAG, "topuserId :" + topUserId);
        MyLog.e(TAG, "types :" + types);
        OkHttpUtils.post().url("http://203.0.113.10:8080/api-v/liveBroadcastEvaluate/cancelPostFabulous")
                .addParams("userId", SPUtils.get(context, "userid", "").toString())
                .addParams("topuserId", String.valueOf(topUserId))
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
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            // On ret 200 the count drops by one, say from 5 to 4, and the flag
                            // returns to 2, so the next tap likes again.
                            if (jsonObject.getInt("ret") == 200) {
                                likeImg.setImageResource(R.mipmap.find_shaichashi_icon_like);
                                bean.setLikeNumber(bean.getLikeNumber() - 1);
                                numberView.setText("" + bean.getLikeNumber());
                                bean.setLike(2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
