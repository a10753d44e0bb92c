/*
 * Lists CircleCommentBean replies, showing each with a head image, nickname and relative time,
 * rendered content, a writer tag and a like toggle. Tapping the content forwards the bean to the
 * static listener registered through SetOnChildSanjiMessageClicklistener, so one listener serves
 * every instance. Tapping the like area calls PostLike or CanclePostLike according to the bean's
 * like flag (1 means liked, 2 means not liked). When the server answers with a ret of 200, the
 * callback flips that flag, moves the count by one and updates the icon and number views it was
 * handed.
 */
package com.symenix.faxian.chashi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rendador.TeaPinLunBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.util.DateUtil;
import com.util.KeyboardUtil;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ChildItemAdapter extends RecyclerView.Adapter<ChildItemAdapter.ChildViewHolder> {

    private Context context;
    /**
     * Held by reference; each row is read from it directly by position.
     */
    private List<TeaPinLunBean.DataBean.ListBean.CircleCommentBean> list;
    private String TAG = "ChildItemAdapter";

    public ChildItemAdapter(Context context, List<TeaPinLunBean.DataBean.ListBean.CircleCommentBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached, so its layout params come from
        // the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.chile_item_layout, parent, false);
        ChildViewHolder viewHolder = new ChildViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ChildViewHolder holder, final int position) {

        Glide.with(context).load(list.get(position).getUserHead()).asBitmap().error(R.mipmap.face).into(holder.logimg);
        // A timestamp of 0 counts as missing and shows the nickname alone; otherwise the nickname
        // is followed by a dot and the time-difference text from DateUtil.
        if (list.get(position).getTimestamp()!=0){
            String time = DateUtil.datenewDiff(DateUtil.stampToDate(list.get(position).getTimestamp()));
            holder.name.setText(list.get(position).getUserNickName() + "." + time );
        }else {
            holder.name.setText(list.get(position).getUserNickName() + "" );
        }

        // The writer tag is shown only when isWriter is exactly 1.
        if (list.get(position).getIsWriter() == 1) {
            holder.zuozhe.setVisibility(View.VISIBLE);
        } else {
            holder.zuozhe.setVisibility(View.GONE);
        }

        holder.zan_num.setText("" + list.get(position).getLikeNumber());
        // A like flag of 1 shows the filled icon and 2 shows the outline icon; any other value
        // leaves the icon as it was.
        if (list.get(position).getLike() == 1) {
            holder.zan_img.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
        } else if (list.get(position).getLike()==2){
            holder.zan_img.setImageResource(R.mipmap.find_shaichashi_icon_like);
        }

        // The content is rendered into countex through KeyboardUtil rather than plain setText.
        KeyboardUtil.ChangeFacePic2TextView(list.get(position).getContents(), holder.countex);
        //孙子评论点击
        holder.countex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is a static field set through SetOnChildSanjiMessageClicklistener,
                // and it must be registered before a tap reaches this handler.
                listener.OnChildSanjiMessageitemlistener(list.get(position));
            }
        });
        //赞
        holder.linearrig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.e(TAG, "点赞数 :" + list.get(position).getLikeNumber());
                MyLog.e(TAG, "是否点赞 :" + list.get(position).getLike());
                final TeaPinLunBean.DataBean.ListBean.CircleCommentBean bean = list.get(position);
                // The animation starts immediately on tap, while the icon and count change only
                // after the server confirms.
                holder.zan_img.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_like));
                if (bean != null) {
                    // A liked comment (1) sends a cancel and an unliked one (2) sends a like; both
                    // use types "3" with the comment id as topuserId.
                    if (list.get(position).getLike()==1) {
                        CanclePostLike(holder.zan_img, holder.zan_num, bean.getId(), "3",bean);
                    } else if (bean.getLike()==2) {
                        PostLike(holder.zan_img, holder.zan_num, bean.getId(), "3",bean);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logimg)
        RoundedImageView logimg;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.countex)
        TextView countex;
        @BindView(R.id.tv_zuozhe)
        TextView zuozhe;
        @BindView(R.id.zan_img)
        ImageView zan_img;
        @BindView(R.id.zan_num)
        TextView zan_num;
        @BindView(R.id.linear_rig)
        LinearLayout linearrig;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 评论孙子的监听
     */
    public interface OnChildSanjiMessageClicklistener {
        public void OnChildSanjiMessageitemlistener(TeaPinLunBean.DataBean.ListBean.CircleCommentBean bean);
    }

    /**
     * Because this field is static, the most recently registered listener serves every
     * ChildItemAdapter.
     */
    public static OnChildSanjiMessageClicklistener listener;

    public static void SetOnChildSanjiMessageClicklistener(OnChildSanjiMessageClicklistener listener) {
        ChildItemAdapter.listener = listener;
    }

    //点赞
    public void PostLike(final ImageView view, final TextView tvnumber, int topuserId, String types,final TeaPinLunBean.DataBean.ListBean.CircleCommentBean data) {
        // Posts the stored user id (an empty string when none is stored), the target id, siteId 1
        // and types. On a ret of 200 it shows the filled icon, raises the count by one (4 becomes
        // 5) and sets like to 1. Errors and other ret values are only logged and leave the bean
        // unchanged.
        MyLog.e(TAG, "topuserId :" + topuserId);
        MyLog.e(TAG, "types :" + types);
        OkHttpUtils
                .post()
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
                    public void onResponse(String response, int i) {
                        MyLog.e(TAG, "添加点赞 ：" + response);
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            int ret = jsonObject.getInt("ret");
                            if (ret == 200) {
                                view.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
                                // The bean itself is updated too, so binding this row again later
                                // reflects the new count and flag.
                                data.setLikeNumber(data.getLikeNumber()+1);
                                tvnumber.setText(""+data.getLikeNumber());
                                data.setLike(1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    //取消点赞
    public void CanclePostLike(final ImageView view, final TextView tvnumber, int topuserId, String types,final TeaPinLunBean.DataBean.ListBean.CircleCommentBean data) {
        // Mirrors PostLike against the cancel endpoint: on a ret of 200 it shows the outline icon,
        // lowers the count by one (5 becomes 4) and sets like back to 2.
        MyLog.e(TAG, "topuserId :" + topuserId);
        MyLog.e(TAG, "types :" + types);
        OkHttpUtils.post().url("http://203.0.113.10:8080/api-v/liveBroadcastEvaluate/cancelPostFabulous")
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
                    public void onResponse(String response, int i) {
                        MyLog.e(TAG, "取消点赞" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int ret = jsonObject.getInt("ret");
                            if (ret == 200) {
                                view.setImageResource(R.mipmap.find_shaichashi_icon_like);

                                data.setLikeNumber(data.getLikeNumber()-1);
                                tvnumber.setText(""+data.getLikeNumber());
                                data.setLike(2);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
