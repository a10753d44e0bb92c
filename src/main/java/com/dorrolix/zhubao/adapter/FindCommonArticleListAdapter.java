/*
 * Lists news articles as cards with a cover image, title and summary from each NewsBean. Each
 * card's root layout forwards taps to the OnItemClickCallBack with the card's position, so the
 * callback must be set before any card is tapped.
 */
package com.dorrolix.zhubao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.NewsBean;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;

import java.util.ArrayList;
import java.util.List;

public class FindCommonArticleListAdapter extends RecyclerView.Adapter<FindCommonArticleListAdapter.MyViewHolder> {

    /**
     * The empty default is overwritten by the constructor, so getItemCount relies on the caller
     * passing a non-null list.
     */
    private List<NewsBean> newsBeanList = new ArrayList<>();

    private Context mcontext;
    private OnItemClickCallBack monItemClickCallBack;


    public FindCommonArticleListAdapter(Context mcontext, List<NewsBean> newsBeans) {
        this.mcontext = mcontext;
        this.newsBeanList = newsBeans;
    }

    @Override
    public FindCommonArticleListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.news_find_type_one_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        NewsBean newsBean = newsBeanList.get(position);

        // The cover is center-cropped and decoded at 600x330 pixels.
        Glide.with(mcontext)
                .load(newsBean.getNewsBookImage())
                .centerCrop()
                .override(600,330)
                .into(holder.newsBookImage);
        holder.newsTitle.setText(newsBean.getNewsTitle());
        holder.newsBookContain.setText(newsBean.getNewsBookcontain());
        // The listener sits on the card's root layout, so a tap anywhere on the card reports this
        // position.
        holder.adapterll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickCallBack.onItemClick(v,position);
            }
        });



    }

    @Override
    public int getItemCount() {
        return newsBeanList.size();
    }

    class  MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView newsBookImage;
        private TextView newsTitle;
        private TextView newsBookContain;
        private LinearLayout adapterll;

        public MyViewHolder(View view) {
            super(view);
            newsBookImage = view.findViewById(R.id.news_book_img);
            newsTitle = view.findViewById(R.id.news_title);
            newsBookContain = view.findViewById(R.id.news_book_contain);
            adapterll = view.findViewById(R.id.adapter_ll);
        }
    }
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack){
        this.monItemClickCallBack=onItemClickCallBack;
    }
}
