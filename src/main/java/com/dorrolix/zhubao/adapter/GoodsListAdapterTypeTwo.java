/*
 * Shows GoodsBean items as RecyclerView rows from goods_list_adapter_type_two, each with a 250x250
 * image, name, price and a resale view. The resaleVisiable flag given at construction applies to
 * every row. Clicks on the image, the name or the resale view all go to the callback set through
 * setMonItemClickCallBack with the row position, and the callback tells them apart by the View it
 * receives.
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
import com.dorrolix.zhubao.bean.GoodsBean;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapterTypeTwo extends RecyclerView.Adapter<GoodsListAdapterTypeTwo.MyViewHolder>
{
    private Context mcontext;
    private OnItemClickCallBack monItemClickCallBack;
    private List<GoodsBean> goodsBeanList=new ArrayList<>();
    /**
     * Only the value "0" has an effect, hiding the resale view on each row; any other value, null
     * included, leaves it as it is.
     */
    private String resaleVisiable;

    public GoodsListAdapterTypeTwo(Context mcontext,List<GoodsBean> goodsBeanList,String resaleVisiable)
    {
        this.mcontext=mcontext;
        this.goodsBeanList=goodsBeanList;
        this.resaleVisiable=resaleVisiable;
    }
    class MyViewHolder extends RecyclerView.ViewHolder
    {
        private LinearLayout adapterll;
        /**
         * resalebt is found by the second_sell id.
         */
        private ImageView goodsImg,resalebt;
        private TextView goodsName;
        private TextView goodsPrice;


        public MyViewHolder(View itemView)
        {
            super(itemView);

            adapterll=itemView.findViewById(R.id.adapter_ll);
            goodsImg=itemView.findViewById(R.id.goods_img);
            goodsName=itemView.findViewById(R.id.goods_name);
            goodsPrice=itemView.findViewById(R.id.goods_price);
            resalebt=itemView.findViewById(R.id.second_sell);

        }
    }


    @NonNull
    @Override
    public GoodsListAdapterTypeTwo.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view=LayoutInflater.from(mcontext).inflate(R.layout.goods_list_adapter_type_two,parent,false);
        MyViewHolder holder=new MyViewHolder(view);


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsListAdapterTypeTwo.MyViewHolder holder, final int position)
    {
        GoodsBean goodsBean=goodsBeanList.get(position);
        // Every row uses the same fixed 250x250 center crop, whatever the source image size.
        Glide.with(mcontext)
                .load(goodsBean.getGoodsImgUrl())
                .centerCrop()
                .override(250,250)
                .into(holder.goodsImg);


        holder.goodsName.setText(goodsBean.getGoodsName());
        holder.goodsPrice.setText(goodsBean.getGoodsPrice());
        // Only the hiding case is handled; for other flag values the resale view keeps the
        // visibility it already has.
        if("0".equals(resaleVisiable))
        {
            holder.resalebt.setVisibility(View.GONE);
        }
        // Only the image and the name open the item; the row container itself has no listener
        // here.
        holder.goodsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                monItemClickCallBack.onItemClick(v,position);
            }
        });

        holder.goodsName.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                monItemClickCallBack.onItemClick(v,position);
            }
        });

        // The resale view reports through the same callback as the image and name, so the receiver
        // has to check the view to tell the actions apart.
        holder.resalebt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                monItemClickCallBack.onItemClick(v,position);
            }
        });
    }



    @Override
    public int getItemCount()
    {
        // Reads the size of the list passed to the constructor, which may have changed since.
        return goodsBeanList.size();
    }
    public void setMonItemClickCallBack(OnItemClickCallBack onItemClickCallBack)
    {
        this.monItemClickCallBack=onItemClickCallBack;
    }
}
