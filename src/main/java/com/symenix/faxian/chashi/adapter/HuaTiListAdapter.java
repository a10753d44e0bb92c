/*
 * Lists topics in a RecyclerView: image, #name#, text, and join and view counts. Tapping a row
 * opens HuaTiDetialActivity. The list is held by reference, and getItemCount reads its current
 * size.
 */
package com.symenix.faxian.chashi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rendador.chashi_data.HutiBean;
import com.symenix.faxian.chashi.HuaTiDetialActivity;
import com.dorrolix.zhubao.R;

import java.util.List;

public class HuaTiListAdapter extends RecyclerView.Adapter<HuaTiListAdapter.ViewHolder> {

    private Context context;
    private List<HutiBean.DataBean> list;
    private String TAG = "HuaTiListAdapter";

    public HuaTiListAdapter(Context context, List<HutiBean.DataBean> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewHolder holder;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_huatilist_item, null);
        holder =  new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // If the head URL fails to load, logoimg shows mmlogo instead.
        Glide.with(context)
                .load(list.get(position).getHeadUrl())
                .asBitmap()
                .error(R.mipmap.mmlogo)
                .into(viewHolder.logoimg);
        viewHolder.htname.setText("#"+list.get(position).getName()+"#");
        // Appending "" turns a null text content into the word null instead of passing null to
        // setText.
        viewHolder.htcontext.setText(list.get(position).getTextContent()+"");
        viewHolder.join_number.setText(list.get(position).getJoinNumber() + "参与");
        viewHolder.look_number.setText(list.get(position).getLookNumber() + "浏览");

        // The whole row is the tap target. An id of 0 is ignored; any other id is sent as the
        // extra "tzid".
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    /**
     * ButterKnife.bind fills these views. A missing id in the inflated item makes the constructor
     * throw.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.logoimg)
        ImageView logoimg;
        @BindView(R.id.htname)
        TextView htname;
        @BindView(R.id.htcontext)
        TextView htcontext;
        @BindView(R.id.join_number)
        TextView join_number;//参与
        @BindView(R.id.look_number)
        TextView look_number; //浏览

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
