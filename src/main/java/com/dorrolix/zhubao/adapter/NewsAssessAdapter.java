/*
 * Shows a list of comments without click handling: each AssessBean supplies its author's avatar
 * and name through getAssessUser, plus the comment time and text.
 */
package com.dorrolix.zhubao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.AssessBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class NewsAssessAdapter extends RecyclerView.Adapter<NewsAssessAdapter.MyViewHolder> {
    private Context mcontext;
    private List<AssessBean>assessBeanList;

    public NewsAssessAdapter(Context mcontext, List<AssessBean> assessBeanList) {
        this.mcontext = mcontext;
        this.assessBeanList = assessBeanList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so that RecyclerView itself attaches the row.
        return new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.news_assess_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final AssessBean assessBean=assessBeanList.get(position);
        //设置头像
        Glide.with(mcontext).load(assessBean.getAssessUser().getUserHeadImg()).centerCrop()
                .bitmapTransform(new CropCircleTransformation(mcontext))
                .override(100,100).into(holder.userHeadImg);
        holder.userName.setText(assessBean.getAssessUser().getUserName());
        //设置时间
        holder.assessTime.setText(assessBean.getAssessTime());
        //设置评论内容
        holder.assessContent.setText(assessBean.getAssessContent());
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly; changes to it appear only after the adapter is
        // notified.
        return assessBeanList.size();
    }

    /**
     * Holds the four views, looked up once per inflated row and reused on each rebind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView userHeadImg;
        private TextView userName;
        private TextView assessTime;
        private TextView assessContent;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            userHeadImg=itemView.findViewById(R.id.user_head_img);
            userName=itemView.findViewById(R.id.user_name);
            assessTime=itemView.findViewById(R.id.assess_time);
            assessContent=itemView.findViewById(R.id.assess_content);
        }
    }
}
