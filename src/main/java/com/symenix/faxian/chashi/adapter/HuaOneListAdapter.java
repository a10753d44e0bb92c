/*
 * Shows topic entries in a RecyclerView; each row has an image, a name wrapped in #, and join and
 * view counts. The adapter keeps the caller's list by reference, so later changes show only after
 * the caller notifies the adapter. Tapping linear_yiguanzhu opens a dialog. Confirming it passes
 * the row's id and bound position to OnHuatiOneListener. Tapping the row's real_layout opens
 * HuaTiDetialActivity with the id.
 */
package com.symenix.faxian.chashi.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rendador.HutiOneBean;
import com.rendador.chashi_data.Attentions;
import com.symenix.faxian.chashi.HuaTiDetialActivity;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.List;

public class HuaOneListAdapter extends RecyclerView.Adapter<HuaOneListAdapter.ViewHolder> {

    private Context context;
    private List<HutiOneBean.DataBean.ListBean> list;
    public OnHuatiOneListener listener;
    private String TAG = "HuaOneListAdapter";
    /**
     * Holds one Attentions entry per list item. It is rebuilt on every bind and read only at the
     * bound position.
     */
    private List<Attentions> attentions = new ArrayList<>();

    public HuaOneListAdapter(Context context, OnHuatiOneListener listener, List<HutiOneBean.DataBean.ListBean> list){
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewHolder holder;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_huatione_item, null);
        holder =  new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Each bind clears attentions and refills it with list.size() entries, all with attention
        // 1. So an entry always exists at position, and the first branch below runs:
        // linear_yiguanzhu is shown and linear_guanzhu is hidden.
        if(attentions.size() > 0){
            attentions.clear();
        }
        for (int i = 0; i< list.size(); i++){
            Attentions attentions1 = new Attentions();
            attentions1.setAttention(1);
           attentions.add(attentions1);
        }
        // If the head URL fails to load, Glide puts mmlogo into logoimg instead.
        Glide.with(context)
                .load(list.get(position).getHeadUrl())
                .asBitmap()
                .error(R.mipmap.mmlogo)
                .into(viewHolder.logoimg);
        // A name of Tea shows as #Tea#. A joinNumber of 12 shows as 12参与, and a lookNumber of 40
        // shows as 40浏览.
        viewHolder.htname.setText("#"+list.get(position).getName()+"#");
        viewHolder.tvcanyu.setText(list.get(position).getJoinNumber() + "参与");
        viewHolder.tvliulan.setText(list.get(position).getLookNumber() + "浏览");
        if(attentions.size() > 0){
            if(attentions.get(position).getAttention() == 1){
                viewHolder.linear_yiguanzhu.setVisibility(View.VISIBLE);
                viewHolder.linear_guanzhu.setVisibility(View.GONE);
            }else  if(attentions.get(position).getAttention() == 2){
                viewHolder.linear_yiguanzhu.setVisibility(View.GONE);
                viewHolder.linear_guanzhu.setVisibility(View.VISIBLE);
            }
        }


        //已关注
        viewHolder.linear_yiguanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Dialog is built from my_cancle_dialog on every tap. tv_quxiao only closes
                // it. tv_delete closes it and then calls the listener.
                final Dialog dialog = new Dialog(context);
                View view1 = View.inflate(context, R.layout.my_cancle_dialog, null);
                TextView tv_quxiao = view1.findViewById(R.id.tv_quxiao);
                TextView tv_delete = view1.findViewById(R.id.tv_delete);
                dialog.setContentView(view1);
                dialog.show();

                tv_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });

                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog != null) {
                            dialog.dismiss();
                            // The position here is the one captured when the row was bound. It is
                            // sent with the item's id so the listener can find the row.
                            listener.cancleListener(list.get(position).getId(), position);
                        }
                    }
                });
            }
        });

        //点击进详情
        viewHolder.real_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An id of 0 opens nothing. Any other id goes to HuaTiDetialActivity as the int
                // extra "tzid".
                if(list.get(position).getId() == 0){
                    return;
                }
                context.startActivity(new Intent(context, HuaTiDetialActivity.class).putExtra("tzid",list.get(position).getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.logoimg)
        ImageView logoimg;
        @BindView(R.id.htname)
        TextView htname;
        @BindView(R.id.linear_guanzhu)
        LinearLayout linear_guanzhu;
        @BindView(R.id.linear_yiguanzhu)
        LinearLayout linear_yiguanzhu;
        @BindView(R.id.real_layout)
        RelativeLayout real_layout;
        @BindView(R.id.tvcanyu)
        TextView tvcanyu;//参与
        @BindView(R.id.tvliulan)
        TextView tvliulan;//浏览

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    //点击取消关注
    public interface OnHuatiOneListener{
        /**
         * Called with the id and adapter position of the row whose dialog was confirmed. The
         * adapter changes neither its list nor the row's views on this call.
         */
        void cancleListener(int id, int position);
    }
}
