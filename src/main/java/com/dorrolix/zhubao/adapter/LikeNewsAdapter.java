/*
 * Shows NewsBean items as rows from like_news_adapter with a 150x150 center-cropped image, title,
 * content text and read count. The whole row container is clickable and reports its position to
 * the callback set through setOnItemClickCallBack. The list given to the constructor is kept by
 * reference, so the row count follows it.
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
import com.dorrolix.zhubao.bean.NewsBean;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;

import java.util.List;

public class LikeNewsAdapter extends RecyclerView.Adapter<LikeNewsAdapter.MyViewHolder>
{
    private Context mcontext;
    private List<NewsBean> newsBeanList;
    private OnItemClickCallBack onItemClickCallBack;
    public LikeNewsAdapter(Context mcontext,List<NewsBean> newsBeanList)
    {
        this.mcontext=mcontext;
        this.newsBeanList=newsBeanList;
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * newsReadNumber is found by the read_number id in the layout.
         */
        private TextView newsTitle,newsContent,newsReadNumber;
        private LinearLayout adapterll;
        private ImageView newsImage;

        public MyViewHolder(View itemView)
        {
            super(itemView);

            newsImage=itemView.findViewById(R.id.news_image);
            newsTitle=itemView.findViewById(R.id.news_title);
            newsContent=itemView.findViewById(R.id.news_content);
            newsReadNumber=itemView.findViewById(R.id.read_number);
            adapterll=itemView.findViewById(R.id.adapter_ll);

        }
    }

    @NonNull
    @Override
    public LikeNewsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view=LayoutInflater.from(mcontext).inflate(R.layout.like_news_adapter,parent,false);
        LikeNewsAdapter.MyViewHolder holder=new LikeNewsAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull LikeNewsAdapter.MyViewHolder holder, final int position)
    {
        NewsBean newsBean=newsBeanList.get(position);

        // The image comes from getNewsBookImage and is cropped to a fixed 150x150.
        Glide.with(mcontext)
                .load(newsBean.getNewsBookImage())
                .centerCrop()
                .override(150,150)
                .into(holder.newsImage);

        holder.newsTitle.setText(newsBean.getNewsTitle());
        // The content line is taken from getNewsBookcontain.
        holder.newsContent.setText(newsBean.getNewsBookcontain());
        // The read count goes to setText as getNewsReadNumber returns it.
        holder.newsReadNumber.setText(newsBean.getNewsReadNumber());
        // The listener reports the position captured at bind time; the callback must be set before
        // a row is tapped.
        holder.adapterll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                onItemClickCallBack.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return newsBeanList.size();
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack)
    {
        this.onItemClickCallBack=onItemClickCallBack;
    }
}
