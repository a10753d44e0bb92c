/*
 * Shows news items in two row layouts chosen per item. getItemViewType returns each NewsBean's own
 * newsType, and onCreateViewHolder inflates the matching layout for type 1 or 2. onBindViewHolder
 * then casts the holder back by the same type before filling the image, title and summary. Both
 * row kinds forward taps on their container to the same OnItemClickCallBack with the bound
 * position. Because the view type is the data value itself, these constants must agree with the
 * types the beans carry.
 */
package com.dorrolix.zhubao.adapter;

import android.annotation.SuppressLint;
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
import com.dorrolix.zhubao.bean.NewsBean;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;

import java.util.ArrayList;
import java.util.List;

public class NewsFindTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * These values must match what NewsBean.getNewsType returns; only these two get a layout.
     */
    public static final  int VIEW_TYPE_ONE=1;
    public static final int VIEW_TYPE_TWO=2;
    /**
     * This empty list is replaced by the constructor argument.
     */
    private List<NewsBean>newsBeanList=new ArrayList<>();
    private Context mcontext;
    private OnItemClickCallBack monItemClickCallBack;

    public NewsFindTypeAdapter(List<NewsBean> newsBeanList, Context mcontext) {
        this.newsBeanList = newsBeanList;
        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A viewType other than 1 or 2 matches no case and null is returned, so every bean's
        // newsType must be one of the two constants.
        RecyclerView.ViewHolder myViewHolder=null;
        switch(viewType){
            case VIEW_TYPE_ONE:
                myViewHolder=new NewsFindTypeAdapter.MyViewHolderOne(LayoutInflater.from(mcontext).inflate(R.layout.news_find_type_one_adapter,parent,false));
                break;
            case VIEW_TYPE_TWO:
                myViewHolder=new NewsFindTypeAdapter.MyViewHolderTwo(LayoutInflater.from(mcontext).inflate(R.layout.news_find_type_two_adapter,parent,false));
                break;

        }

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Switches on the holder's own type rather than re-reading the bean, so the cast matches
        // the class that onCreateViewHolder created for that type.
        int viewType=holder.getItemViewType();
        switch (viewType){
            case VIEW_TYPE_ONE:
                NewsFindTypeAdapter.MyViewHolderOne myViewHolderOne = (NewsFindTypeAdapter.MyViewHolderOne) holder;
                NewsBean newsBeanOne=newsBeanList.get(position);
                //设置图片
                Glide.with(mcontext).load(newsBeanOne.getNewsBookImage()).centerCrop().into(myViewHolderOne.newsBookImage);
                myViewHolderOne.newsTitle.setText(newsBeanOne.getNewsTitle());
                myViewHolderOne.newsBookContain.setText(newsBeanOne.getNewsBookcontain());
                // The position is captured when bound, and the callback must be set before a tap.
                myViewHolderOne.adapterllOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        monItemClickCallBack.onItemClick(v,position);
                    }
                });
                break;
            case VIEW_TYPE_TWO:
                // Same binding as type one, against the same view ids but in the second layout.
                NewsFindTypeAdapter.MyViewHolderTwo myViewHolderTwo = (NewsFindTypeAdapter.MyViewHolderTwo) holder;
                NewsBean newsBeanTwo=newsBeanList.get(position);
                //设置图片
                Glide.with(mcontext).load(newsBeanTwo.getNewsBookImage()).centerCrop().into(myViewHolderTwo.newsBookImage);
                myViewHolderTwo.newsTitle.setText(newsBeanTwo.getNewsTitle());
                myViewHolderTwo.newsBookContain.setText(newsBeanTwo.getNewsBookcontain());
                myViewHolderTwo.adapterllTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        monItemClickCallBack.onItemClick(v,position);
                    }
                });
                break;

        }

    }

    @Override
    public int getItemCount() {

        return newsBeanList.size();
    }

    /**
     * For example, a bean with newsType 2 yields view type 2, so its row is inflated from the
     * type-two layout and bound as MyViewHolderTwo.
     */
    @Override
    public int getItemViewType(int position) {
        int type=newsBeanList.get(position).getNewsType();

        return type;
    }



    /**
     * Each holder looks up four views once per inflated row. Both use the same ids, so each layout
     * must define all of them.
     */
    class MyViewHolderOne extends RecyclerView.ViewHolder{
        private TextView newsBookContain;
        private TextView newsTitle;
        private ImageView newsBookImage;
        private LinearLayout adapterllOne;
        public MyViewHolderOne(@NonNull View itemView) {
            super(itemView);
            newsBookImage=itemView.findViewById(R.id.news_book_img);
            newsTitle=itemView.findViewById(R.id.news_title);
            newsBookContain=itemView.findViewById(R.id.news_book_contain);
            adapterllOne=itemView.findViewById(R.id.adapter_ll);
        }
    }
    class MyViewHolderTwo extends RecyclerView.ViewHolder{
        private TextView newsBookContain;
        private TextView newsTitle;
        private ImageView newsBookImage;
        private LinearLayout adapterllTwo;
        public MyViewHolderTwo(@NonNull View itemView) {
            super(itemView);
            newsBookImage=itemView.findViewById(R.id.news_book_img);
            newsTitle=itemView.findViewById(R.id.news_title);
            newsBookContain=itemView.findViewById(R.id.news_book_contain);
            adapterllTwo=itemView.findViewById(R.id.adapter_ll);
        }
    }
    //设置监听
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.monItemClickCallBack = onItemClickCallBack;
    }
}
