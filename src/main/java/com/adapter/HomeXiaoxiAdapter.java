/*
 * Renders message rows from home_msg_rv_item, but the row count is fixed at two and binding never
 * reads the string list, so both rows show only what the layout holds. The only view that reacts
 * to a tap with an action is the "see" text view, which opens HomeXiaoxiDetails with no extras. A
 * row click listener can be stored through setItemClickListener, but nothing in this class calls
 * it.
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

import com.news.HomeXiaoxiDetails;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.List;

public class HomeXiaoxiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<String> data = new ArrayList<>();

    public HomeXiaoxiAdapter(Context context, List<String> initData) {
        mContext = context;
        data = initData;
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView img;
        private final View click_item;
        private final TextView tv_title;
        private final TextView tv_time;
        private final TextView tv_see;

        public MyHolder(View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.img);
            click_item=itemView.findViewById(R.id.click_item);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_see=itemView.findViewById(R.id.tv_see);
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false lets the row take layout params from the RecyclerView
        // while leaving the attaching to RecyclerView itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.home_msg_rv_item, parent, false);
        MyHolder holder = new MyHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        initView(holder, position);
    }

    private void initView(RecyclerView.ViewHolder holder, final int i) {
        MyHolder viewHolder = (MyHolder) holder;
        // The bound position is stored as the row's tag; nothing in this class reads it back.
        viewHolder.itemView.setTag(i);
        viewHolder.click_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        viewHolder.tv_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, HomeXiaoxiDetails.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is constant, so two rows are shown even when the list passed in is empty.
        return 2;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    private OnItemClickListener mItemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


}
