/*
 * Shows at most four HutiOneBean topic entries in a RecyclerView, each with a head image and its
 * name wrapped in '#' characters. The ViewHolder fields are injected by ButterKnife when a holder
 * is created. A click opens HuaTiDetialActivity with the topic id under "tzid". The list is kept
 * by reference, so getItemCount reads its current size on each call.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rendador.HutiOneBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.faxian.chashi.HuaTiDetialActivity;
import com.dorrolix.zhubao.R;

import java.util.List;

public class Home_GzHuaTiListAdapter extends RecyclerView.Adapter<Home_GzHuaTiListAdapter.ViewHolder> {
    private Context context;
    private List<HutiOneBean.DataBean.ListBean> list;

    public Home_GzHuaTiListAdapter(Context context, List<HutiOneBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logoimg)
        RoundedImageView logoimg;
        @BindView(R.id.huti_tv)
        TextView hutiTv;
        @BindView(R.id.lulan_tv)
        TextView lulanTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills logoimg, hutiTv and lulanTv through the generated ViewBinding class before the
            // holder is used.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.huati_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Glide.with(context).load(list.get(position).getHeadUrl()).asBitmap().error(R.mipmap.mmlogo).into(holder.logoimg);
        holder.hutiTv.setText("#" + list.get(position).getName() + "#");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of 0 is treated as no topic, so the click does nothing.
                if (list.get(position).getId() == 0) {
                    return;
                }
                context.startActivity(new Intent(context, HuaTiDetialActivity.class).putExtra("tzid", list.get(position).getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the count at four: seven entries give 4, two give 2.
        if (list.size() >= 4) {
            return 4;
        } else {
            return list.size();
        }
    }
}
