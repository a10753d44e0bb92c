/*
 * Shows forum comments, each with a circular avatar, name, time, text, floor number, a like icon
 * and an optional grid of attached images. onBindViewHolder fills the text fields from the
 * CommentDetailBean at that position, tints the like icon by its praise state, and parses the
 * comma-separated image URLs into a nested four-column RecyclerView backed by AssessImageAdapter.
 * Taps on the like icon go to the callback with the row position; taps on attached images are
 * handled inside AssessImageAdapter.
 */
package com.dorrolix.zhubao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.BBSassess.CommentDetailBean;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class BBSAssessAdapter extends RecyclerView.Adapter<BBSAssessAdapter.MyViewHolder> {
    private Context mcontext;
    private List<CommentDetailBean> commentBeanList;
    private OnItemClickCallBack onItemClickCallBack;
    /**
     * This and assessImageAdapter are replaced on each bind that has images, so they refer to
     * whichever row was bound last rather than to any particular row.
     */
    private GridLayoutManager gridLayoutManager;
    private AssessImageAdapter assessImageAdapter;

    public BBSAssessAdapter(Context mcontext, List<CommentDetailBean> commentBeanList) {
        this.mcontext = mcontext;
        this.commentBeanList = commentBeanList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BBSAssessAdapter.MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.comment_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        // CropCircleTransformation clips the center-cropped avatar to a circle.
        Glide.with(mcontext).load(commentBeanList.get(position).getUserHeadImg()).centerCrop().bitmapTransform(new CropCircleTransformation(mcontext)).into(myViewHolder.logo);
        myViewHolder.tv_name.setText(commentBeanList.get(position).getUserName());
        myViewHolder.tv_time.setText(commentBeanList.get(position).getCreateDate());
        myViewHolder.tv_content.setText(commentBeanList.get(position).getContent());
        myViewHolder.floor_numer.setText(commentBeanList.get(position).getFloorNumber());
        // Only "1" counts as praised and tints the icon red; anything else, including null, tints
        // it gray, and setting both cases keeps a recycled row from keeping an old tint.
        if("1".equals(commentBeanList.get(position).getIsPraise())){
            myViewHolder.iv_like.setColorFilter(Color.parseColor("#FF5C5C"));
        }else{
            myViewHolder.iv_like.setColorFilter(Color.parseColor("#aaaaaa"));
        }

        //设置图片网格布局
        List<String> list = new ArrayList<>();
        list.clear();
        // Splits the URL string on commas and keeps pieces longer than one character, so
        // "a.jpg,,b.jpg" gives two URLs and an empty string gives none, which hides the image
        // area.
        String[] ss = commentBeanList.get(position).getImgUrl().split(",");
        for (String s:ss) {
            if (s.length()>1){
                list.add(s);
            }
        }
        if(list.size() > 0){
            // Each bind builds a new layout manager and adapter for the nested list, so a recycled
            // row shows only the current comment's images.
            gridLayoutManager = new GridLayoutManager(mcontext,4);
            myViewHolder.assessImageRecyclerView.setLayoutManager(gridLayoutManager);
            myViewHolder.imageContent.setVisibility(View.VISIBLE);
            assessImageAdapter = new AssessImageAdapter(mcontext,list);
            myViewHolder.assessImageRecyclerView.setAdapter(assessImageAdapter);
            assessImageAdapter.notifyDataSetChanged();
        }else{
            myViewHolder.imageContent.setVisibility(View.GONE);
        }
        // The callback is called directly, so it must be set before the user can tap; it receives
        // the index captured at bind time.
        myViewHolder.iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickCallBack.onItemClick(view,position);
            }
        });
    }
    @Override
    public int getItemCount() {
        return commentBeanList.size();
    }
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView logo;
        private TextView tv_name;
        private TextView tv_content;
        private TextView tv_time;
        private TextView floor_numer;
        private ImageView iv_like;
        private LinearLayout imageContent;
        private RecyclerView assessImageRecyclerView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            floor_numer = itemView.findViewById(R.id.floor_number);
            logo = itemView.findViewById(R.id.comment_item_logo);
            tv_content = itemView.findViewById(R.id.comment_item_content);
            tv_name = itemView.findViewById(R.id.comment_item_userName);
            tv_time = itemView.findViewById(R.id.comment_item_time);
            iv_like = itemView.findViewById(R.id.comment_item_like);
            assessImageRecyclerView = itemView.findViewById(R.id.assess_image_recyclerview);
            imageContent = itemView.findViewById(R.id.image_content);
        }
    }
}
