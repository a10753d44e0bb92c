/*
 * Binds AssessBean reviews into rows. The avatar and name come from the bean's assessUser, the
 * score string drives a read-only CustomRatingBar, and the comma-separated image URL string is
 * split into a four-column grid. The bean list is the caller's own, held by reference. Each bind
 * replaces the row's grid layout manager and adapter, so a recycled row never shows the images of
 * the review it held before.
 */
package com.dorrolix.zhubao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.AssessBean;
import com.dorrolix.zhubao.customview.CustomRatingBar;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Product reviews, each with avatar, name, time, star rating and an image grid. Each row gets its
 * own image adapter and URL list.
 */
public class GoodsAssessFragmentAdapter extends RecyclerView.Adapter<GoodsAssessFragmentAdapter.MyViewHolder> {
    private Context mcontext;
    private List<AssessBean>assessBeanList = new ArrayList<>();
    /**
     * Holds only the layout manager made by the latest bind; each row's RecyclerView keeps its
     * own.
     */
    private GridLayoutManager gridLayoutManager;

    private List<String>stringList = new ArrayList<>();
    private AssessImageAdapter assessImageAdapter;

    public GoodsAssessFragmentAdapter(Context mcontext, List<AssessBean> assessBeanList) {
        this.mcontext = mcontext;
        this.assessBeanList = assessBeanList;
        // Built once over stringList. Each bind makes its own list and adapter for its row.
        assessImageAdapter = new AssessImageAdapter(mcontext,stringList);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.goods_assess_fragment_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AssessBean assessBean = assessBeanList.get(position);
        // getAssessUser must be non-null; the head image is cropped to a circle and decoded at
        // 100x100 pixels.
        Glide.with(mcontext).load(assessBean.getAssessUser().getUserHeadImg())
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(mcontext))
                .override(100,100)
                .into(holder.userHeadImg);

        holder.userName.setText(assessBean.getAssessUser().getUserName());
        holder.assessTime.setText(assessBean.getAssessTime());
        holder.assessContent.setText(assessBean.getAssessContent());
        // The score is parsed as an int, so "4" gives four stars, while a null or non-numeric
        // score throws NumberFormatException.
        holder.customRatingBar.setStar(Integer.parseInt(assessBean.getAssessScore()));
        // With clicks off, the bar only displays the score and cannot change it.
        holder.customRatingBar.setIsClickable(false);

        // A new manager is made per bind because RecyclerView rejects a layout manager that is
        // already attached to another RecyclerView.
        gridLayoutManager = new GridLayoutManager(mcontext,4);
        holder.assessImageRecyclerView.setLayoutManager(gridLayoutManager);
        // A fresh list for this row, so each grid keeps its own URLs.
        List<String> stringList = new ArrayList<>();
        // "x.jpg,y.jpg,z.jpg" fills three of the four cells in the first grid row; a null URL
        // string throws.
        String[] str = assessBean.getAssessImgUrl().split(",");
        for (String s : str) {
            stringList.add(s);
        }
        AssessImageAdapter assessImageAdapter = new AssessImageAdapter(mcontext,stringList);
        holder.assessImageRecyclerView.setAdapter(assessImageAdapter);
        assessImageAdapter.notifyDataSetChanged();

    }
    @Override
    public int getItemCount() {
        return assessBeanList.size();
    }
    class  MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView userHeadImg;
        private TextView userName,assessTime,assessContent;
        private CustomRatingBar customRatingBar;
        private RecyclerView assessImageRecyclerView;
        public MyViewHolder(View view) {
            super(view);
            userHeadImg = view.findViewById(R.id.user_head_img);
            userName = view.findViewById(R.id.assess_user_name);
            assessTime = view.findViewById(R.id.assess_time);
            assessContent = view.findViewById(R.id.assess_content);
            customRatingBar = view.findViewById(R.id.custom_rating_bar);
            assessImageRecyclerView = view.findViewById(R.id.assess_image_recyclerview);

        }
    }

}
