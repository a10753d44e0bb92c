/*
 * Shows topics in a list for the user to choose from: each row has an image, the topic name
 * between # marks, its text, and join and view counts. A tap saves the chosen topic in SPUtils and
 * finishes the hosting Activity, so the screen that opened the list reads the choice from those
 * preferences.
 */
package com.symenix.faxian.chashi.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rendador.chashi_data.HutiBean;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;

import java.util.List;

public class SelectHuaTiListAdapter extends RecyclerView.Adapter<SelectHuaTiListAdapter.ViewHolder> {
    private String TAG = "HuaTiListAdapter";
    private Context context;
    private List<HutiBean.DataBean> list;

    public SelectHuaTiListAdapter(Context context, List<HutiBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes of the item layout's root are not applied when
        // it is inflated.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_huatilist_item, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Glide.with(context).load(list.get(position).getHeadUrl()).asBitmap().error(R.mipmap.mmlogo).into(holder.logoimg);
        // A topic named Tea is shown as #Tea#.
        holder.htname.setText("#" + list.get(position).getName() + "#");
        holder.htcontext.setText("" + list.get(position).getTextContent());
        holder.join_number.setText(list.get(position).getJoinNumber() + "参与");
        holder.look_number.setText(list.get(position).getLookNumber() + "浏览");
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the name, the id as a string and the marker value "101" before finishing;
                // context must be an Activity, since it is cast to one.
                SPUtils.put(context, "topic_name", list.get(position).getName());
                SPUtils.put(context, "topicId", list.get(position).getId() + "");
                SPUtils.put(context, "istopicname", "101");
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // list must be non-null, since size() is called on it here.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logoimg)
        ImageView logoimg;
        @BindView(R.id.htname)
        TextView htname;
        @BindView(R.id.htcontext)
        TextView htcontext;
        @BindView(R.id.join_number)
        TextView join_number;
        @BindView(R.id.look_number)
        TextView look_number;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through
            // SelectHuaTiListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }


}
