/*
 * Supplies exactly four popular-search entries, each bound with the same literal label. A tap on
 * an entry's container is reported by its position to OnItemClickListener. The item count is fixed
 * and does not depend on the list passed in.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.List;

public class HomeXunBaoSearchPopularRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener    mItemClickListener;
    private List<String>           data = new ArrayList<>();
    private Context                mContext;



    public HomeXunBaoSearchPopularRvAdapter(Context mContext, List<String>data) {
        this.mContext = mContext;
        this.data=data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the root layout attributes from the XML are dropped and
        // the RecyclerView supplies default layout params.
        View                        view = View.inflate(mContext, R.layout.home_xunbao_search_popular_rvitem, null);
        RecyclerView.ViewHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        initView(holder, position);
    }

    public void setItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private void initView(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        // The tag holds the position, but the click handler uses the captured position instead.
        myHolder.itemView.setTag(position);
        myHolder.tv.setText("标签");

        // Re-registered on every bind so a recycled view reports its current position; taps are
        // ignored when no listener is set.
        myHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == mItemClickListener) return;
                mItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always four entries, whatever list was passed to the constructor.
        return 4;
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        private final TextView         tv;
        private final View             ll_all;

        public MyHolder(View itemView) {
            super(itemView);
            tv     = itemView.findViewById(R.id.tv);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
