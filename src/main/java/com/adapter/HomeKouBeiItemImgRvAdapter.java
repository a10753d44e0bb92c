/*
 * Shows a row of image thumbnails from a list of url strings. Each row view stores its bind
 * position as a tag. A tap on the row root goes through the adapter's own onClick, which reads
 * that tag and forwards the position to an optional OnItemClickListener. A tap on the ImageView
 * instead opens show_pic_only_pic with the whole url list and the tapped index.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.news.show_pic_only_pic;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeKouBeiItemImgRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;

    /**
     * The constructor replaces this empty list with the caller's list, which may be null;
     * getItemCount then returns 0.
     */
    private ArrayList<String > data = new ArrayList<>();

    public HomeKouBeiItemImgRvAdapter(Context mContext, ArrayList<String> data) {
        this.mContext = mContext;
        this.data = data;
    }

    private OnItemClickListener mItemClickListener;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.home_koubei_itemimg_rv_item, null);
        MyHolder holder = new MyHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mItemClickListener.onItemClick((int)v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        initView((MyHolder)holder, position);
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private void initView(final MyHolder holder, final int position) {
        // The tag is set on every bind, so a reused view always reports its latest bound position.
        holder.itemView.setTag(position);
        //加载图片
        String url= data.get(position);
        // TextUtils.isEmpty is true for both null and "", so such entries show the logo directly
        // without calling Glide.
        if (TextUtils.isEmpty(url)){
            holder.iv.setImageResource(R.mipmap.mmlogo);
        }else{
            // The image is loaded at 300 by 300 pixels, center-cropped and given 20-pixel rounded
            // corners, with the logo shown while loading and on error.
            Glide
                    .with(mContext)
                    .load(url)
                    .override(300, 300)   /// 大小调整
                    .bitmapTransform(new CenterCrop(mContext),
                            new RoundedCornersTransformation(mContext, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                    .placeholder(R.mipmap.mmlogo)
                    .error(R.mipmap.mmlogo)
                    .into(holder.iv);
        }

        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, show_pic_only_pic.class);
                // The whole url list and the tapped index are sent, so the viewer can start at
                // this picture and page through the others.
                intent.putExtra("data_bean", data);
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
    }



    public static class MyHolder extends RecyclerView.ViewHolder {

        private final ImageView iv;


        public MyHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }

}
