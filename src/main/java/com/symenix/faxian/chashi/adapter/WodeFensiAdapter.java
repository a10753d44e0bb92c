/*
 * Lists users with their name, avatar and either a follow or a followed button, chosen by the
 * entry's status: 1 shows follow and 0 shows followed. Tapping follow checks that a userid is
 * stored and passes a click gate, then calls alterWatchful. Tapping followed opens a confirm
 * dialog whose delete button calls cancelWatchful. Both methods post to the same endpoint with
 * followType "0" or "1". On ret 200 they set the status of every list entry with that userId and
 * swap the two buttons on the holder. Tapping the avatar opens either the current user's own page
 * or the other user's page.
 */
package com.symenix.faxian.chashi.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rendador.GuanzhuBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.faxian.chashi.MineMeActivity;
import com.symenix.faxian.chashi.TeaPengyouQuan;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

public class WodeFensiAdapter extends RecyclerView.Adapter<WodeFensiAdapter.ViewHolder> {
    private Context context;
    private String TAG = "WodeFensiAdapter";
    private List<GuanzhuBean.DataBean.ListBean> list;

    public WodeFensiAdapter(Context context, List<GuanzhuBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_guanzhu)
        LinearLayout linearGuanzhu;
        @BindView(R.id.linear_yiguanzhu)
        LinearLayout linearYiguanzhu;
        @BindView(R.id.headimg)
        RoundedImageView headimg;
        @BindView(R.id.head_name)
        TextView headName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the root's layout_ attributes are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.fensi_item, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.headName.setText(list.get(i).getNickName() + "");
        Glide.with(context).load(list.get(i).getHeadUrl()).asBitmap().error(R.mipmap.face).into(viewHolder.headimg);
        // Status values other than 1 or 0 change neither button, so a recycled row keeps the
        // visibility from its previous binding.
        if (list.get(i).getStatus() == 1) {
            viewHolder.linearGuanzhu.setVisibility(View.VISIBLE);
            viewHolder.linearYiguanzhu.setVisibility(View.GONE);
        } else if (list.get(i).getStatus() == 0) {
            viewHolder.linearYiguanzhu.setVisibility(View.VISIBLE);
            viewHolder.linearGuanzhu.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind and use the position i from that bind to pick the
        // list entry.
        viewHolder.linearGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SPUtils returns "" when no userid is stored, which is treated as not logged in
                // and only shows a toast.
                String sta = SPUtils.get(context, "userid", "").toString();
                if (TextUtils.isEmpty(sta) || sta.equals("")) {
                    ToastUtils.showInfo(context, "请登录后加关注！");
                } else {
                    // The request goes out only when ScreenUtils.isFastClick() returns true;
                    // otherwise the tap is dropped.
                    if (!ScreenUtils.isFastClick()) {
                        return;
                    }
                    alterWatchful(list.get(i).getUserId(), viewHolder);
                }
            }
        });
        viewHolder.linearYiguanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same click gate applies here, before the dialog is built.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // A new dialog is built from my_cancle_dialog on every accepted tap.
                final Dialog dialog = new Dialog(context);
                View view = View.inflate(context, R.layout.my_cancle_dialog, null);
                TextView tvquxiao = view.findViewById(R.id.tv_quxiao);
                TextView tvdelete = view.findViewById(R.id.tv_delete);
                dialog.setContentView(view);
                dialog.show();
                // The tv_quxiao button only closes the dialog and sends nothing.
                tvquxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                // The tv_delete button closes the dialog before sending the unfollow request.
                tvdelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                            cancelWatchful(list.get(i).getUserId(), viewHolder);
                        }
                    }
                });

            }
        });
        viewHolder.headimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored userid must be a numeric string here. Tapping your own avatar opens
                // TeaPengyouQuan, and any other avatar opens MineMeActivity.
                String uid = SPUtils.get(context, "userid", "").toString();
                if (!TextUtils.isEmpty(uid) && list.get(i).getUserId() == Integer.parseInt(uid)) {
                    context.startActivity(new Intent(context, TeaPengyouQuan.class));
                } else {
                    MyLog.e(TAG, "WodeFensiAdapter" + list.get(i).getRole());
                    // The other user's page receives the entry's mainId, not its userId, under the
                    // extra key "NomuserId".
                    context.startActivity(new Intent(context, MineMeActivity.class).putExtra("NomuserId",
                            list.get(i).getMainId()));
                }
            }
        });
    }

    /****
     * 添加关注请求
     */
    public void alterWatchful(int userId, final ViewHolder viewHolder) {
        // fansId is the stored current user and mainId is the row's user; followType "0" asks the
        // server to follow.
        HashMap<String, Object> params = new HashMap<>();
        params.put("fansId", SPUtils.get(context, "userid", "").toString());
        params.put("mainId", userId);
        params.put("followType", "0");
        // Okhttp3net is given a relative path. The callback parses the reply as JSON and reads
        // "ret"; a missing key or bad JSON is caught and printed.
        Okhttp3net.getInstance().postNow("api-v/BaskMarket/followOrUnfollowALL", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String s) {
                MyLog.e(TAG, "添加关注 :" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int ret = jsonObject.getInt("ret");
                    // Only ret 200 switches the row to the followed button and records it in the
                    // list, so a rebind shows it too. Other codes, bad JSON and errors leave both
                    // buttons as they were.
                    if (ret == 200) {
                        // Every entry with the same userId is updated, so duplicate rows for one
                        // user all switch to followed on their next bind.
                        for (GuanzhuBean.DataBean.ListBean bean : list) {
                            if (bean.getUserId() == userId) bean.setStatus(0);
                        }
                        ToastUtils.showInfo(context, "关注成功");
                        viewHolder.linearYiguanzhu.setVisibility(View.VISIBLE);
                        viewHolder.linearGuanzhu.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {
                // A failed request is only logged, and both buttons stay as they were.
                MyLog.e(TAG, "添加关注 :" + s);
            }
        });
    }

    /****
     * 取消关注请求
     */
    public void cancelWatchful(int userId, final ViewHolder viewHolder) {
        // Same request as alterWatchful except for followType "1", which asks the server to
        // unfollow.
        HashMap<String, Object> params = new HashMap<>();
        params.put("fansId", SPUtils.get(context, "userid", "").toString());
        params.put("mainId", userId);
        params.put("followType", "1");
        Okhttp3net.getInstance().postNow("api-v/BaskMarket/followOrUnfollowALL", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String s) {
                MyLog.e(TAG, "取消关注 :" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int ret = jsonObject.getInt("ret");
                    // On ret 200 the row goes back to the follow button, in the list too.
                    if (ret == 200) {
                        // Every matching entry gets status 1, so a rebind shows the follow button
                        // again.
                        for (GuanzhuBean.DataBean.ListBean bean : list) {
                            if (bean.getUserId() == userId) bean.setStatus(1);
                        }
                        ToastUtils.showInfo(context, "已取消关注");
                        viewHolder.linearYiguanzhu.setVisibility(View.GONE);
                        viewHolder.linearGuanzhu.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {
                // A failed request is only logged; the row keeps showing followed.
                MyLog.e(TAG, "取消关注 :" + s);
            }
        });

    }


    @Override
    public int getItemCount() {
        // Reads the size of the shared list on each call, so changes made by the caller to that
        // list show up once the adapter is notified.
        return list.size();
    }
}
