/*
 * Feeds a RecyclerView the second-level categories of a category page. Each row shows a name, an
 * all-items link and a nested three-column grid of its third-level categories. Header and footer
 * handling matches the left-side adapter: position 0 is the header if one is set, and the last
 * position is the footer. onBindViewHolder strips the header offset before initViewDate reads the
 * data. The all-items link posts a sticky EventBus event and then starts Hscrollview_activity2
 * with the name as keyword. A tap on the row reports its id and name to OnItemClickListener, while
 * taps inside the nested grid pass through to OnItemItemClickListener.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendador.HomeXunBaoClassRightListBean;
import com.rendador.bus_bean;
import com.renlavel.Hscrollview_activity2;
import com.view.NoScrollGridLayoutManager;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeXunBaoClassRightAdapter extends RecyclerView.Adapter<HomeXunBaoClassRightAdapter.MyHolder> {
    /**
     * Second-level categories; a null list counts as zero rows.
     */
    private          List<HomeXunBaoClassRightListBean.DataBean> data;
    private          Context                                     mContext;
    private          RecyclerView                                mRecyclerView;
    private          View                                        VIEW_HEADER;
    private          View                                        VIEW_FOOTER;
    private          int                                         TYPE_NORMAL = 1000;
    private          int                                         TYPE_HEADER = 1001;
    private          int                                         TYPE_FOOTER = 1002;
    /**
     * Receives taps on a whole row; it may stay null, and taps are then ignored.
     */
    private          OnItemClickListener                         onItemClickListener;
    /**
     * Receives taps on third-level entries inside a row's nested grid; it may stay null.
     */
    private          OnItemItemClickListener                     onItemItemClickListener;


    public HomeXunBaoClassRightAdapter(List<HomeXunBaoClassRightListBean.DataBean> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHolder myHolder = null;

        if (viewType == TYPE_FOOTER) {
            // Header and footer views share the MyHolder type. Its fields are never used for them,
            // because binding returns early at those positions.
            myHolder = new MyHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            myHolder = new MyHolder(VIEW_HEADER);
        } else {
            // Inflating against the parent without attaching lets the row take its layout params
            // from the RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_xunbao_classright_rv_item, parent, false);
            myHolder = new MyHolder(view);
        }
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        if (isHeaderView(position) || isFooterView(position)) return;
        // Passes the data index, not the adapter position: with a header, position 1 binds
        // data.get(0).
        initViewDate(holder, haveHeaderView() ? position - 1 : position);
    }

    private void initViewDate(MyHolder holder, int position) {

        // Captured as final so the all-items click uses the name bound with this row.
        final String name = data.get(position).getCname();

        holder.tv_goodsName.setText(name);

        holder.tv_fenleiAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posted as sticky so a subscriber that registers after this call still receives
                // the name.
                EventBus.getDefault().postSticky(new bus_bean(11011, name));
                Intent intent = new Intent(mContext, Hscrollview_activity2.class);
                intent.putExtra("keyword", name);
                mContext.startActivity(intent);
            }
        });

        // Listeners are set on every bind, so a recycled view always reports the data it currently
        // shows.
        holder.ll_searchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == onItemClickListener) return;
                // Re-read at click time from the data index captured at bind time; a null name is
                // sent as an empty string.
                String name = data.get(position).getCname();
                if (name == null) {
                    name = "";
                }
                // The id is turned into a String by appending an empty string.
                onItemClickListener.onItemClickListener(data.get(position).getId() + "", name);
            }
        });

        List<HomeXunBaoClassRightListBean.DataBean.CategoryListBean> categoryListBeans;
        categoryListBeans = data.get(position).getCategoryList();
        // A missing third-level list becomes an empty one, so the nested adapter always gets a
        // list.
        if (categoryListBeans == null) {
            categoryListBeans = new ArrayList<HomeXunBaoClassRightListBean.DataBean.CategoryListBean>();
        }
        // A fresh nested adapter and layout manager are built on every bind, replacing whatever
        // the recycled view held.
        HomeXunBaoClass3levelAdapter adapter = new HomeXunBaoClass3levelAdapter(categoryListBeans, mContext);
        NoScrollGridLayoutManager    layoutManager = new NoScrollGridLayoutManager(mContext, 3);
        // Scrolling is switched off on the nested grid's layout manager.
        layoutManager.setScrollEnabled(false);
        holder.rv.setLayoutManager(layoutManager);
        holder.rv.setAdapter(adapter);
        // Third-level taps are forwarded as they arrive; if no outer listener is set they are
        // dropped.
        adapter.setOnItemClickListener(new HomeXunBaoClass3levelAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(String id, String name) {
                if (null == onItemItemClickListener) return;
                onItemItemClickListener.onItemItemClickListener(id, name);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Data rows plus one each for header and footer: 4 categories with only a header give 5.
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
            // True only while no RecyclerView is stored, so the first attached one is kept.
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
            // A second header is refused with an exception.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            // The header is set before notifying, so position 0 already resolves to TYPE_HEADER.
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
            // getItemCount() already counts the new footer, so this is the footer's position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {
        if (null == mRecyclerView) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer span the full grid width; every other cell takes one span.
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
        // Depends on getItemCount, so the footer always follows the last data row.
        return haveFooterView() && position == getItemCount() - 1;
    }

    // 点击事件
    public interface OnItemClickListener {
        void onItemClickListener(String id, String name);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    // 点击事件
    public interface OnItemItemClickListener {
        void onItemItemClickListener(String id, String name);
    }

    public void setOnItemItemClickListener(OnItemItemClickListener listener) {
        this.onItemItemClickListener = listener;
    }


    /**
     * Holds the name text, the all-items link, the row container and the nested grid.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        private final TextView         tv_goodsName;
        private final LinearLayout     ll_searchItem;
        private final RecyclerView     rv;
        private final TextView         tv_fenleiAll;

        public MyHolder(View itemView) {
            super(itemView);

            tv_goodsName = itemView.findViewById(R.id.tv_className);
            tv_fenleiAll = itemView.findViewById(R.id.fenlei_alllc);

            ll_searchItem = itemView.findViewById(R.id.ll_searchItem);

            rv = itemView.findViewById(R.id.rv);
        }
    }
}
