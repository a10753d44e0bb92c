/*
 * Feeds a RecyclerView a list of category labels, one of them highlighted, and allows one optional
 * header view and one optional footer view. Adapter positions run header at 0, then the data rows,
 * then the footer last, so every data lookup subtracts one when a header exists. Each row carries
 * its adapter position as a view tag. The adapter itself is the click listener and passes that tag
 * on to OnItemClickListener. setSelectedIndex moves the highlight by rebinding every row, and on a
 * grid the span lookup makes the header and footer fill a whole row.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendador.HomeXunBaoClassLeftListBean;
import com.dorrolix.zhubao.R;

import java.util.List;

public class HomeXunBaoClassLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Category options shown as rows; a null list counts as zero rows.
     */
    private          List<HomeXunBaoClassLeftListBean.DataBean.OptionsBean> data;
    private          Context                                                mContext;
    private          RecyclerView                                           mRecyclerView;
    /**
     * Header view; null means no header, and a non-null value shifts every data row down by one
     * position.
     */
    private          View                                                   VIEW_HEADER;
    private          View                                                   VIEW_FOOTER;
    /**
     * View types returned by getItemViewType and matched again in onCreateViewHolder.
     */
    private          int                                                    TYPE_NORMAL = 1000;
    private          int                                                    TYPE_HEADER = 1001;
    private          int                                                    TYPE_FOOTER = 1002;
    private          OnItemClickListener                                    mItemClickListener;
    /**
     * Adapter position of the highlighted row, compared directly with the bound position. With a
     * header present, position 0 is the header, so the default of 0 then highlights no data row.
     */
    private          int                                                    selectedIndex = 0;


    public HomeXunBaoClassLeftAdapter(List<HomeXunBaoClassLeftListBean.DataBean.OptionsBean> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // RecyclerView.ViewHolder is abstract, so the header and footer views are wrapped in
            // empty anonymous subclasses.
            return new RecyclerView.ViewHolder(VIEW_HEADER) {};
        } else if (viewType == TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(VIEW_FOOTER) {};
        }
        View    view   = LayoutInflater.from(mContext).inflate(R.layout.home_xunbao_classleft_rv_item, parent, false);
        MyHolder holder = new MyHolder(view);
        // One listener, the adapter, serves every row; which row was tapped is read back from the
        // tag set in initViewDate.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        if (null != mItemClickListener) {
            // The tag is the adapter position, so with a header the listener receives the data
            // index plus one.
            mItemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are supplied ready-made and have nothing to bind.
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        initViewDate(holder, position);
    }

    public void setItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Data rows plus one for each extra view: 5 options with both a header and a footer give
        // 7.
        int itemCount = data == null ? 0 : data.size();
        itemCount = VIEW_FOOTER == null ? itemCount : itemCount + 1;
        return VIEW_HEADER == null ? itemCount : itemCount + 1;
    }

    @Override
    public int getItemViewType(int position) {

        if (isHeaderView(position)) {
            return TYPE_HEADER;
        } else if (isFooterView(position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // The condition holds only while no RecyclerView is stored, so the first one attached
            // is kept.
            if (null == mRecyclerView && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            // Only one header is allowed; a second call throws instead of replacing the first.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            // Re-installs the span lookup so a grid gives the new header a full row, then reports
            // it inserted at position 0.
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // VIEW_FOOTER is already set here, so getItemCount() - 1 is the footer's own position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {
        // Before attachment there is no RecyclerView to inspect, so nothing is done.
        if (null == mRecyclerView) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, the header and footer take all 3 spans and each data
                    // row takes 1.
                    return (isHeaderView(position) || isFooterView(position)) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // The footer is always the last position, whatever the size of the data.
        return haveFooterView() && position == getItemCount() - 1;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setSelectedIndex(int poistion) {
        this.selectedIndex = poistion;
        // A full rebind is needed so the previously highlighted row is also redrawn in the plain
        // style.
        notifyDataSetChanged();

    }

    private void initViewDate(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myholder = (MyHolder) holder;
        // Stores the adapter position for onClick to read back.
        myholder.itemView.setTag(position);
        // The selected row gets the highlight background and text colour at 16sp; every other row
        // gets a white background and 14sp text.
        if (selectedIndex == position) {
            myholder.ll_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.xunBaoClassLeft_check_BgColor));
            myholder.tv_list.setTextColor(ContextCompat.getColor(mContext, R.color.xunBaoClassLeft_check_textColor));
            myholder.tv_list.setTextSize(16);
        } else {
            myholder.ll_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.mm_white));
            myholder.tv_list.setTextColor(ContextCompat.getColor(mContext, R.color.xunBaoClassLeft_checkNot_textColor));
            myholder.tv_list.setTextSize(14);
        }

        String label;
        // Converts the adapter position to a data index: with a header, position 3 reads
        // data.get(2).
        label = data.get(haveHeaderView() ? position - 1 : position).getLabel();
        // A missing label shows as blank text.
        if (label == null) {
            label = "";
        }
        myholder.tv_list.setText(label);
    }

    /**
     * Holds the row container, whose background marks the selection, and the label text view.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        private final TextView     tv_list;
        private final LinearLayout ll_item;

        public MyHolder(View itemView) {
            super(itemView);

            ll_item = itemView.findViewById(R.id.ll_item);
            tv_list = itemView.findViewById(R.id.tv_list);
        }
    }
}
