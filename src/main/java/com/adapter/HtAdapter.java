/*
 * Shows up to four topics, each with an icon, a name and a view count, and opens
 * HuaTiDetialActivity when a topic is tapped. ButterKnife fills the holder's fields in its
 * constructor through the matching ViewBinding class. The list reference is kept as given, and
 * getItemCount limits how much of it is shown.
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
import com.rendador.chashi_data.HutiBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.faxian.chashi.HuaTiDetialActivity;
import com.dorrolix.zhubao.R;

import java.util.List;

public class HtAdapter extends RecyclerView.Adapter<HtAdapter.ViewHolder> {
    private Context context;
    private List<HutiBean.DataBean> list;

    public HtAdapter(Context context, List<HutiBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.huati_item, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // asBitmap keeps the icon static; a failed load shows the mmlogo image.
        Glide.with(context)
                .load(list.get(position).getHeadUrl())
                .asBitmap()
                .error(R.mipmap.mmlogo)
                .into(holder.logoimg);

        // The name is wrapped in hash signs, e.g. tea becomes "#tea#".
        holder.hutiTv.setText("#" + list.get(position).getName() + "#");
        holder.lulanTv.setText(list.get(position).getLookNumber() + "浏览量");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of 0 makes the tap do nothing; any other id goes to the detail screen as
                // the tzid extra, read at the position captured at bind time.
                if (list.get(position).getId() == 0) {
                    return;
                }
                context.startActivity(new Intent(context, HuaTiDetialActivity.class).putExtra("tzid", list.get(position).getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        // Caps the row count at four, e.g. a list of 7 shows rows 0 to 3; a null list gives no
        // rows.
        if (list.size() > 4) {
            return 4;
        }
        return list.size();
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
            ButterKnife.bind(this, itemView);

        }
    }
}
