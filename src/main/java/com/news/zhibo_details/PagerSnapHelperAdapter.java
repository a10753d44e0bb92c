/*
 * RecyclerView adapter that shows the cover image of each live-room entry, loaded with Glide from
 * the entry's room cover URL. Each item inflates zhibo_play_newvideo. Binding sets the layout
 * params of rel_box to match its parent in both directions.
 */
package com.news.zhibo_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;

import java.util.List;

public class PagerSnapHelperAdapter extends RecyclerView.Adapter<PagerSnapHelperAdapter.ViewHolder> {

    private String TAG = "PagerSnapHelperAdapter";
    private List<zhibo_list_bean.DataBean.ListBean> list;
    private Context context;

    public PagerSnapHelperAdapter(List<zhibo_list_bean.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // With a null parent, the layout_width and layout_height of the root are ignored, and the
        // RecyclerView gives the item its default layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.zhibo_play_newvideo, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The cast requires rel_box to sit inside a RelativeLayout in zhibo_play_newvideo, because
        // the parent decides the type of the params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.rel_box.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        Glide.with(context).
                load(list.get(position).getRoomCoverUrl()).
                crossFade().into(holder.coverImageView);


    }


    @Override
    public int getItemCount() {
        // Both branches return the list size, so the count is the current length of the shared
        // list.
        return list.size() == 0 ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rel_box;
        private ImageView coverImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            coverImageView = itemView.findViewById(R.id.showpiccccc);
            rel_box = itemView.findViewById(R.id.rel_box);

        }
    }
}
