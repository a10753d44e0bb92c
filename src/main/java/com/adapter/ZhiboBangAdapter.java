/*
 * Shows a ranked list of live rooms. Each row gets its rank number and badge, cover and host
 * images via Glide, the room name, the watch count with "人气", the activity name and a live-state
 * label. The caller's list is kept by reference and read on every bind. A row tap, unless
 * ScreenUtils.isFastClick returns false, rebuilds the whole list through typeLiveAdapter as new
 * entries holding only id and cover URL, then opens zhibo_page with that list and the tapped
 * position.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.news.zhibo_details.zhibo_page;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;

import java.util.ArrayList;
import java.util.List;

//直播榜单
public class ZhiboBangAdapter extends RecyclerView.Adapter<ZhiboBangAdapter.ViewHolder> {

    private Context context;
    private List<zhibo_list_bean.DataBean.ListBean> list;

    public ZhiboBangAdapter(Context context,  List<zhibo_list_bean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;


    }

    @Override
    public ZhiboBangAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the item is inflated with a null parent, the root layout params of the item
        // layout are dropped.
        View shopbean = LayoutInflater.from(context).inflate(R.layout.layout_zhibobang_item, null);
        ZhiboBangAdapter.ViewHolder holder = new ZhiboBangAdapter.ViewHolder(shopbean);
        return holder;
    }

    @Override
    public void onBindViewHolder(ZhiboBangAdapter.ViewHolder holder, final int position) {


        // The rank is the position plus one, so position 0 shows "1".
        holder.numberTv.setText(position+1+"");



        // Positions 0 to 2 get the number1 to number3 badges, and every later row shares
        // number_now.
        if (position==0){
            holder.numberImg.setImageResource(R.mipmap.number1);
        }else if (position==1){
            holder.numberImg.setImageResource(R.mipmap.number2);
        }else if (position==2){
            holder.numberImg.setImageResource(R.mipmap.number3);
        }else {
            holder.numberImg.setImageResource(R.mipmap.number_now);
        }


        // A null or empty cover URL skips the network load. Glide.clear cancels any load still
        // pending for this recycled view, which could otherwise finish later and replace the
        // default picture.
        if (list.get(position).getRoomCoverUrl() != null && !list.get(position).getRoomCoverUrl().equals("")) {
            Glide.with(context).
                    load(list.get(position).getRoomCoverUrl()).
                    asBitmap().
                    override(200,200).
                    error(R.mipmap.defaultpic).
                    into(holder.goodsimg);

        } else {
            Glide.clear(holder.goodsimg);
            holder.goodsimg.setImageResource(R.mipmap.defaultpic);
        }


        holder.goodsCount.setText(list.get(position).getRoomName()+"");



        // For example, a watch number of 35 shows "35人气".
        holder.tvRenqi.setText(list.get(position).getWatchNumber()+"人气");

        Glide.with(context).
                load(list.get(position).getHeadImgUrl()).
                asBitmap().
                override(200,200).
                error(R.mipmap.face).
                into(holder.shoplog);


        holder.goodsTitle.setText(list.get(position).getActivityName()+"");


        // State "2" is shown as "正在直播" on the draw_zhibozhong background and anything else as
        // "休息中" on draw_xiuxi. A null state throws here, since no catch surrounds it.
        if (list.get(position).getLiveState().equals("2")){
            holder.liveStaute.setText("正在直播");
            holder.liveStaute.setBackgroundResource(R.drawable.draw_zhibozhong);
        }else {
            holder.liveStaute.setText("休息中");
            holder.liveStaute.setBackgroundResource(R.drawable.draw_xiuxi);
        }



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick()){
                    return;
                }

                // Every element of list is a zhibo_list_bean entry, so the rebuilt list has the
                // same order and the position sent along indexes the tapped row.
                ArrayList<zhibo_list_bean.DataBean.ListBean> types= typeLiveAdapter(list);

                Intent intent=new Intent(context,zhibo_page.class);
                intent.putExtra("data_bean",types);
                intent.putExtra("position",position);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    /**
     * Copies the id, turned into a string by concatenation, and the cover URL into fresh entries
     * in list order. Elements of other types are skipped, and the source entries stay unchanged.
     */
    public ArrayList<zhibo_list_bean.DataBean.ListBean> typeLiveAdapter(List list) {
        ArrayList<zhibo_list_bean.DataBean.ListBean> zhibo_list_beans = new ArrayList<>();


        for (Object boolean_typ : list) {
            if (boolean_typ instanceof zhibo_list_bean.DataBean.ListBean) {
                zhibo_list_bean.DataBean.ListBean type_bean = (zhibo_list_bean.DataBean.ListBean) boolean_typ;
                zhibo_list_bean.DataBean.ListBean  listBean=new zhibo_list_bean.DataBean.ListBean();


                listBean.setId(type_bean.getId()+"");
                listBean.setRoomCoverUrl(type_bean.getRoomCoverUrl());
                zhibo_list_beans.add(listBean);
            }
        }


        return zhibo_list_beans;

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsimg)
        RoundedImageView goodsimg;
        @BindView(R.id.goods_count)
        TextView goodsCount;
        @BindView(R.id.tv_renqi)
        TextView tvRenqi;
        @BindView(R.id.shoplog)
        RoundedImageView shoplog;
        @BindView(R.id.goods_title)
        TextView goodsTitle;
        @BindView(R.id.number_img)
        ImageView numberImg;
        @BindView(R.id.number_tv)
        TextView numberTv;
        @BindView(R.id.live_staute)
        TextView liveStaute;

        /**
         * ButterKnife.bind fills the annotated fields from itemView, so the adapter can use them
         * right after construction.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }


    }


}
