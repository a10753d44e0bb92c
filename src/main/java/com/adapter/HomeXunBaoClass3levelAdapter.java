/*
 * Shows third-level categories in a list that can wrap the data with one header view and one
 * footer view. The header takes position 0 and the footer the last position, and data items sit
 * between them, shifted by one when a header exists. When the RecyclerView uses a
 * GridLayoutManager, a span lookup makes the header and footer fill the whole row while items take
 * one span. Tapping an item posts a sticky bus_bean with code 11011 and the category name. It then
 * opens Hscrollview_activity2 with the name as "keyword".
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rendador.HomeXunBaoClassRightListBean;
import com.rendador.bus_bean;
import com.renlavel.Hscrollview_activity2;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeXunBaoClass3levelAdapter extends RecyclerView.Adapter<HomeXunBaoClass3levelAdapter.MyHolder> {
    private List<HomeXunBaoClassRightListBean.DataBean.CategoryListBean> data;//item子项内容
    private RecyclerView mRecyclerView;
    private Context mContext;

    /**
     * Distinct view types keep RecyclerView from recycling header or footer holders into item
     * slots or the reverse.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;

    public HomeXunBaoClass3levelAdapter(List<HomeXunBaoClassRightListBean.DataBean.CategoryListBean> categoryListBeans, Context context) {
        data = categoryListBeans;
        mContext = context;

    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_goodsImg;
        private final TextView tv_goodsName;
        private final LinearLayout ll_searchItem;
        private final View v_top;

        public MyHolder(View itemView) {
            super(itemView);

            iv_goodsImg =  itemView.findViewById(R.id.iv_classImg);
            tv_goodsName = itemView.findViewById(R.id.tv_className);
            ll_searchItem =  itemView.findViewById(R.id.ll_searchItem);
            v_top = itemView.findViewById(R.id.v_top);


        }
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the single stored views; their child lookups are never
        // used because binding returns early for them.
        if (viewType == TYPE_FOOTER) {
            return new MyHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MyHolder(VIEW_HEADER);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_xunbao_class3level_rv_item, parent, false);
        MyHolder holder = new MyHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        if (isHeaderView(position) || isFooterView(position)) return;
        // With a header and five items, adapter positions 1 to 5 map to data indices 0 to 4.
        initViewDate(holder, haveHeaderView() ? position - 1 : position);

    }


    /**
     * Position is the data index with any header already subtracted, so the item is data[position].
     */
    private void initViewDate(final MyHolder holder, final int position) {

        // Only the first three data items show the top spacer view; every other item hides it with
        // GONE so it takes no space.
        if (position== 0 || position== 1 || position== 2){
            holder.v_top.setVisibility(View.VISIBLE);
        }else {
            holder.v_top.setVisibility(View.GONE);
        }

        String pic_url2 = data.get(position).getIconUrl();
        // A null or empty URL shows the default picture directly; otherwise Glide loads at 200 by
        // 200 and falls back to the same picture on error.
        if (!TextUtils.isEmpty(pic_url2)) {
            Glide.with(mContext).load(pic_url2).override(200,200).crossFade().error(R.mipmap.defaultpic).into(holder.iv_goodsImg);
        } else {
            holder.iv_goodsImg.setImageResource(R.mipmap.defaultpic);
        }

        String name = data.get(position).getCname();
        if (TextUtils.isEmpty(name))
            name = "";
        holder.tv_goodsName.setText(name);
        holder.ll_searchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is read again at click time from the data list at the captured index,
                // and null or empty becomes an empty string.
                String callbackValue = data.get(position).getCname();

                if (StringUtils.isEmpty(callbackValue))
                    callbackValue = "";

                if (mContext == null) return;

                // The event is posted sticky, so it stays on the bus for subscribers that register
                // after this post.
                EventBus.getDefault().postSticky(new bus_bean(11011,callbackValue));
                mContext.startActivity(new Intent(mContext, Hscrollview_activity2.class).putExtra("keyword",callbackValue));

            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero items; five items plus a header and a footer give a count of 7.
        int begin=data==null?0:data.size();
        if (VIEW_FOOTER != null) {
            begin++;
        }
        if (VIEW_HEADER != null) {
            begin++;
        }
        return begin;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // The reference is set only while it is still null, so later attachments keep the
            // first RecyclerView.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * At most one header is allowed, and a second call throws IllegalStateException. The header is
     * given full width and wrapping height, and the span lookup is set again so it fills the row.
     */
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // VIEW_FOOTER is already set here, so getItemCount includes the footer and
            // getItemCount() - 1 is its position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Does nothing until a RecyclerView has been attached, and then only if it uses a grid. With a
     * span count of 3, the header and footer get 3 spans and each item gets 1. The manager's
     * earlier lookup is replaced.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isHeaderOrFooter = isHeaderView(position) || isFooterView(position);
                    return isHeaderOrFooter ? gridLayoutManager.getSpanCount() : 1;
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
        // The footer position follows the current count, so it moves when the data size changes.
        return haveFooterView() && position == (getItemCount() - 1);
    }

    public interface OnItemClickListener {
        void onItemClickListener(String preView, String currentView);
    }

    /**
     * The listener is stored by setOnItemClickListener, but nothing in this class calls it.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }




}
