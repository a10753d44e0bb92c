/*
 * Shows thumbnails of images being uploaded, each with a progress indicator, from a list of
 * ImageUpLoadBean. Each bind loads the bean's object through Glide as a 100x100 center crop and
 * copies its progress into the UpLoadImgProgress view, so a change in progress shows only when the
 * list owner notifies the adapter and the row is rebound. Image taps go to the callback with the
 * row position.
 */
package com.dorrolix.zhubao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.ImageUpLoadBean;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.customview.UpLoadImgProgress;

import java.util.List;

public class AssessAddImageAdapter extends RecyclerView.Adapter<AssessAddImageAdapter.MyViewHolder> {
    private Context mcontext;
    private List<ImageUpLoadBean> bitmapList;
    private OnItemClickCallBack onItemClickCallBack;
    public AssessAddImageAdapter(Context mcontext, List<ImageUpLoadBean> bitmapList) {
        this.mcontext = mcontext;
        this.bitmapList = bitmapList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.assess_image_adapter,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        Glide.with(mcontext)
                .load(bitmapList.get(position).getObject())
                .centerCrop().override(100,100).into(myViewHolder.assessImageView);
        myViewHolder.imgProgress.setProgress(bitmapList.get(position).getProgress());
        // Progress above 92 counts as finished: 93 hides the indicator and sets the bean's success
        // flag, while 92 keeps it visible. The flag is set only here, so it turns true when the
        // row is bound after progress passes the threshold.
        if(bitmapList.get(position).getProgress() > 92){
            myViewHolder.imgProgress.setVisibility(View.GONE);
            bitmapList.get(position).setSussess(true);
        }else{
            myViewHolder.imgProgress.setVisibility(View.VISIBLE);
        }
        // The callback is called directly, so it must be set before the user can tap a thumbnail.
        myViewHolder.assessImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickCallBack.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bitmapList.size();
    }
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView assessImageView;
        private UpLoadImgProgress imgProgress;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            assessImageView = itemView.findViewById(R.id.assess_image);
            imgProgress = itemView.findViewById(R.id.img_progress);
        }
    }
}
