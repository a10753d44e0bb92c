/*
 * Shows category icons with their names from a list of ClassifyIconBean and reports icon taps to a
 * callback. The item named "全部分类" shows a bundled drawable in a circle, while other items load
 * their remote image, circular when adapterType is "0" and square otherwise; all are 100x100
 * center crops. The list can be swapped through setClassifyIconBeanList.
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
import com.dorrolix.zhubao.bean.ClassifyIconBean;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ClassifyIconAdapter extends RecyclerView.Adapter<ClassifyIconAdapter.MyViewHolder> {
    private List<ClassifyIconBean> classifyIconBeanList;
    private Context mcontext;
    private OnItemClickCallBack onItemClickCallBack;
    private String adapterType;
    public ClassifyIconAdapter(List<ClassifyIconBean> classifyIconBeanList, Context mcontext,String adapterType) {
        this.classifyIconBeanList = classifyIconBeanList;
        this.mcontext = mcontext;
        this.adapterType = adapterType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ClassifyIconAdapter.MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.classify_icon_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        ClassifyIconBean classifyIconBean = classifyIconBeanList.get(position);
        // This name check comes before adapterType, so the special item gets the bundled
        // more_classify image and the circle crop in every adapter type.
        if ("全部分类".equals(classifyIconBean.getClassifyName())){
            Glide.with(mcontext).load(R.mipmap.more_classify).centerCrop().bitmapTransform(new CropCircleTransformation(mcontext)).override(100,100).into(myViewHolder.classfiyIconImg);
        }else{
            // Any adapterType other than "0", including null, gets the square image without the
            // circle crop.
            if("0".equals(adapterType)){
                Glide.with(mcontext).load(classifyIconBean.getClassifyImg()).centerCrop().bitmapTransform(new CropCircleTransformation(mcontext)).override(100,100).into(myViewHolder.classfiyIconImg);
            }else{
                Glide.with(mcontext).load(classifyIconBean.getClassifyImg()).centerCrop().override(100,100).into(myViewHolder.classfiyIconImg);
            }

        }

        myViewHolder.classifyName.setText(classifyIconBean.getClassifyName());
        // Only the image is clickable, not the name; the callback receives the bind-time position
        // and must be set beforehand, since it is called without a check.
        myViewHolder.classfiyIconImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickCallBack.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return classifyIconBeanList.size();
    }

    /**
     * Replaces the list reference without notifying, so the caller must call a notify method
     * afterwards or the RecyclerView keeps its old item count and rows.
     */
    public void setClassifyIconBeanList(List<ClassifyIconBean> classifyIconBeanList) {
        this.classifyIconBeanList = classifyIconBeanList;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView classfiyIconImg;
        private TextView classifyName;
        private LinearLayout adapterLL;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            classfiyIconImg = itemView.findViewById(R.id.classify_icon_img);
            classifyName = itemView.findViewById(R.id.classify_name);
            adapterLL = itemView.findViewById(R.id.adapter_ll);
        }
    }
}
