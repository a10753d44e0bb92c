/*
 * Shows forum posts as rows with a 150x150 cover image, title, read count and comment count, taken
 * from BBSbean items. The type string given at construction selects a branch in onBindViewHolder,
 * and both branches bind the same fields and the same tap handler, so rows look alike for any
 * type. Taps on the row layout go to the callback with the row position.
 */
package com.dorrolix.zhubao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.BBSbean;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;

import java.util.List;

public class BBSPagerAdapter extends RecyclerView.Adapter<BBSPagerAdapter.MyViewHolder> {
    private Context mcontext;
    private OnItemClickCallBack onItemClickCallBack;
    private List<BBSbean> bbSbeanList;
    /**
     * Compared against "0" on each bind; null or any other value takes the else branch.
     */
    private String type;

    public BBSPagerAdapter(Context mcontext, List<BBSbean> bbSbeanList, String type) {
        this.mcontext = mcontext;
        this.bbSbeanList = bbSbeanList;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BBSPagerAdapter.MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.bbs_pager_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder,  final int position) {
        if ("0".equals(type)){
            BBSbean bbSbean = bbSbeanList.get(position);
            Glide.with(mcontext).load(bbSbean.getBbsBookImage()).centerCrop().override(150, 150).into(myViewHolder.newsImg);
            myViewHolder.newsTitle.setText(bbSbean.getBbsTitle());
            myViewHolder.readNumber.setText(bbSbean.getBbsReadNumber());
            myViewHolder.assessNumber.setText(bbSbean.getBbsAssessNumber());
            // The position captured here is the bind-time index; the callback is called without a
            // check, so it must be set before taps arrive.
            myViewHolder.adapterll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickCallBack.onItemClick(view,position);
                }
            });
        }else{
            BBSbean bbSbean = bbSbeanList.get(position);
            Glide.with(mcontext).load(bbSbean.getBbsBookImage()).centerCrop().override(150, 150).into(myViewHolder.newsImg);
            myViewHolder.newsTitle.setText(bbSbean.getBbsTitle());
            myViewHolder.readNumber.setText(bbSbean.getBbsReadNumber());
            myViewHolder.assessNumber.setText(bbSbean.getBbsAssessNumber());
            myViewHolder.adapterll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickCallBack.onItemClick(view,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return bbSbeanList.size();
    }

    /**
     * Sets the single receiver for row taps from either branch; a later call replaces the earlier
     * one.
     */
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView newsImg;
        private TextView newsTitle;
        private TextView readNumber;
        private TextView assessNumber;
        private LinearLayout adapterll;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            newsImg = itemView.findViewById(R.id.news_img);
            assessNumber = itemView.findViewById(R.id.assess_number);
            readNumber = itemView.findViewById(R.id.read_number);
            newsTitle = itemView.findViewById(R.id.news_title);
            adapterll = itemView.findViewById(R.id.adapter_ll);
        }
    }
}
