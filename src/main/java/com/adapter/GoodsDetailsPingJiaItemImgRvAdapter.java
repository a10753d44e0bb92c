/*
 * Shows a list of image URLs as thumbnails through a plain RecyclerView adapter. The adapter
 * itself is the click listener for every item view. Binding stores the position in the view's tag,
 * and onClick reads it back to report the index to the optional OnItemClickListener.
 */
package com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsPingJiaItemImgRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<String> data = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public GoodsDetailsPingJiaItemImgRvAdapter(Context mContext, List<String> data) {
        this.mContext = mContext;
        // The caller's list reference is kept as is and may be null, in which case getItemCount
        // reports zero.
        this.data=data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout = View.inflate(mContext, R.layout.goodsdetails_pingjia_itemimg_rv_item, null);
        MyHolder myHolder = new MyHolder(layout);
        layout.setOnClickListener(this);
        return myHolder;
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The tag is rewritten on each bind, so a recycled view reports its current position;
            // with no listener set the tap is ignored.
            mItemClickListener.onItemClick((int) v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        initView(viewHolder, i);
    }

    public void setItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private void initView(RecyclerView.ViewHolder viewHolder, int i) {
        MyHolder myHolder = (MyHolder) viewHolder;
        myHolder.itemView.setTag(i);
        String url = data.get(i);
        // Null or empty URLs show the default picture directly without a Glide request. Other URLs
        // load at 200 by 200, with the same picture as placeholder and on error.
        if (TextUtils.isEmpty(url)) {
            myHolder.iv.setImageResource(R.mipmap.defaultpic);
        } else {
            Glide.with(mContext)
                    .load(url)
                    .override(200, 200)
                    .placeholder(R.mipmap.defaultpic)
                    .error(R.mipmap.defaultpic)
                    .into(myHolder.iv);
        }
    }


    public static class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView iv;

        public MyHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }
}
