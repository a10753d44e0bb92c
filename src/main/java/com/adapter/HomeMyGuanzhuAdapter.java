/*
 * Shows at most the first three followed live rooms as a cover, room name and live badge. Tapping
 * a row opens zhibo_page with every real room in the list and the tapped room's index among them.
 * getItemCount caps the visible rows at three, while the click handler walks the whole list, so
 * the pager can reach rooms that are not shown here.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rendador.LiveTitleBean;
import com.news.zhibo_details.zhibo_page;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.List;

public class HomeMyGuanzhuAdapter extends RecyclerView.Adapter<HomeMyGuanzhuAdapter.ViewHolder> {
    private String TAG = "HomeMyGuanzhuAdapter";
    private Context context;
    private List<LiveTitleBean.DataBean.LiveBroadcastRoomsBean> list;

    public HomeMyGuanzhuAdapter(Context context, List<LiveTitleBean.DataBean.LiveBroadcastRoomsBean> list) {
        this.context = context;
        // The list reference is kept as given, so later changes to it show up here after a notify.
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.home_wodegz_item, null);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The cover loads as a bitmap at 200x200, and defaultpic shows while loading and on error.
        Glide.with(context)
                .load(list.get(position).getRoomCoverUrl())
                .asBitmap()
                .override(200, 200)
                .placeholder(R.mipmap.defaultpic)
                .error(R.mipmap.defaultpic)
                .into(holder.gzliveimg);

        // The badge shows only for live state "2"; the state must not be null, since equals is
        // called on it.
        if (list.get(position).getLiveState().equals("2")){
            holder.livestate.setVisibility(View.VISIBLE);
        }else {
            holder.livestate.setVisibility(View.GONE);
        }

        // Appending "" makes a null room name display as the text "null".
        holder.livename.setText(list.get(position).getRoomName() + "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ScreenUtils.isFastClick()){
                    Intent intent = new Intent(context, zhibo_page.class);
                    ArrayList<String> rooms = new ArrayList<>();
                    ArrayList<String> imgbgs = new ArrayList<>();
                    ArrayList<String> livestate = new ArrayList<>();

                    // Entries with liveState "img" or "keywords" are placeholders and are left out
                    // of rooms. select_position counts the rooms before the tapped row, so it
                    // points at the tapped room in rooms.
                    int selectPosition = 0;
                    // For rooms A, img, B, C with C tapped at position 3, the img entry is
                    // skipped, rooms becomes A, B, C and selectPosition counts A and B to reach 2,
                    // the index of C.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getLiveState().equals("img") || list.get(i).getLiveState().equals("keywords")) {//img是占位符
                        } else {
                            if (i < position) {
                                selectPosition++;
                            }
                            rooms.add(list.get(i).getId());
                            imgbgs.add(list.get(i).getRoomCoverUrl());
                            livestate.add(list.get(i).getLiveState());
                        }
                    }
                    intent.putStringArrayListExtra("rooms", rooms);
                    intent.putStringArrayListExtra("imgbgs", imgbgs);
                    intent.putStringArrayListExtra("livestate", livestate);
                    intent.putExtra("select_position", selectPosition);
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Caps the list at three rows, so a list of five shows three and a list of two shows two.
        if (list.size()>3){
            return 3;
        }else {
            return list.size();
        }
    }

    /**
     * Holds the three views found once when the row is created, so binding reuses them without
     * looking them up again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView gzliveimg;
        private TextView livestate;
        private TextView livename;

        public ViewHolder(View view) {
            super(view);

            gzliveimg = view.findViewById(R.id.gzliveimg);
            livestate = view.findViewById(R.id.livestate);
            livename = view.findViewById(R.id.livename);

        }
    }
}
