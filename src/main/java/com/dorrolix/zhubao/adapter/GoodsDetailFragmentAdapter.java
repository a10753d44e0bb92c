/*
 * Shows a vertical strip of product detail images from a list of URLs, one ImageView per row. The
 * imgXY string, fixed at construction, picks one image shape for every row. Images bypass Glide's
 * memory cache, so each bind loads them again from the disk cache or the network.
 */
package com.dorrolix.zhubao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailFragmentAdapter extends RecyclerView.Adapter<GoodsDetailFragmentAdapter.MyViewHolder> {
    private Context mcontext;
    private List<String> mimgurlList = new ArrayList<>();
    private String imgXY;

    public GoodsDetailFragmentAdapter(Context mcontext, List<String> mimgurlList,String imgXY) {
        this.mcontext = mcontext;
        this.mimgurlList = mimgurlList;
        this.imgXY = imgXY;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.goods_detail_fragment_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if ("0".equals(imgXY)){
            // The cast needs the ImageView's layout params to be LinearLayout params; in "0" mode
            // the height is forced to 400dp on every bind.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.goodsDetailImg.getLayoutParams();
            layoutParams.height = SystemUtil.dp2px(mcontext,400);
            holder.goodsDetailImg.setLayoutParams(layoutParams);

            // A "0" image is center-cropped to 375x425 pixels to suit the fixed 400dp height.
            Glide.with(mcontext).load(mimgurlList.get(position))
                    .asBitmap()
                    .skipMemoryCache(true)
                    .centerCrop()
                    .override(375,425)
                    .into(holder.goodsDetailImg);
        }else {
            // Any other imgXY leaves the height set in the layout and decodes at 375x525 pixels, a
            // taller shape than the "0" mode.
            Glide.with(mcontext).load(mimgurlList.get(position))
                    .asBitmap()
                    .skipMemoryCache(true)
                    .centerCrop()
                    .override(375,525)
                    .into(holder.goodsDetailImg);

        }
    }

    @Override
    public int getItemCount() {
        return mimgurlList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView goodsDetailImg;
        public MyViewHolder(View view) {
            super(view);
            goodsDetailImg = view.findViewById(R.id.goods_detail_img);

        }

    }
}
