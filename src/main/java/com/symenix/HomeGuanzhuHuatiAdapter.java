/*
 * Shows a list of topic entries, inflating one homeguanzhu_huati row per entry. Each row shows the
 * entry's head image, loaded with Glide, and its name. The adapter keeps the list it was given, so
 * getItemCount and the bind calls read that same list.
 */
package com.symenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.LiveTitleBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeGuanzhuHuatiAdapter extends RecyclerView.Adapter<HomeGuanzhuHuatiAdapter.ViewHolder> {
    private List<LiveTitleBean.DataBean.TopicMarketsBean> list;
    private Context context;

    public HomeGuanzhuHuatiAdapter(Context context, List<LiveTitleBean.DataBean.TopicMarketsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.homeguanzhu_huati, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A head URL loads at 200x200, centre-cropped, with 20-unit rounded corners on every
        // corner. With no URL, any pending Glide load is cleared and the image is blanked, so a
        // recycled row does not keep the previous topic's picture.
        if (list.get(position).getHeadUrl() != null) {
            Glide.with(context)
                    .load(list.get(position).getHeadUrl()).override(200, 200)
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(holder.logoimg);
        } else {
            Glide.clear(holder.logoimg);
            holder.logoimg.setImageDrawable(null);
        }
        // Concatenating with "" turns a null name into the text "null" rather than passing null to
        // setText.
        holder.hutiTv.setText(list.get(position).getName() + "");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logoimg)
        RoundedImageView logoimg;
        @BindView(R.id.huti_tv)
        TextView hutiTv;
        @BindView(R.id.lulan_tv)
        TextView lulanTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }
}
