/*
 * Shows a list of GoodsBean items as RecyclerView rows from goods_list_adapter, and the imageType
 * string given at construction picks one of three image slots and text sizes. The adapter keeps
 * the caller's list reference, so getItemCount and every bind read whatever that list holds at
 * that moment. Each bind picks the visible image view, loads the goods image URL through Glide at
 * a fixed override size, and sets the two limit buttons from the goods status. It then attaches
 * three click listeners that report the row position to the callback stored by
 * setMonItemClickCallBack, so that setter must run before a row is clicked.
 */
package com.dorrolix.zhubao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.GoodsBean;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.MyViewHolder>
{
    private Context mcontext;
    private OnItemClickCallBack monItemClickCallBack;
    /**
     * The empty list is replaced in the constructor by the caller's list, which is assigned, not
     * copied, so changes the caller makes to it are seen here.
     */
    private List<GoodsBean> goodsBeanList=new ArrayList<>();
    /**
     * Compared with "small" and "big" in onBindViewHolder; any other value, null included, falls
     * to the default branch, because the literal is the receiver of equals.
     */
    private String imageType;

    public GoodsListAdapter(Context mcontext,List<GoodsBean> goodsBeanList,String imageType)
    {
        this.mcontext=mcontext;
        this.goodsBeanList=goodsBeanList;
        this.imageType=imageType;
    }
    /**
     * Looks up each child view once per inflated row so a recycled row can be rebound without
     * searching the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder
    {
        private LinearLayout adapterll;
        /**
         * Only one of these three image views is made visible per bind, chosen by imageType.
         */
        private ImageView goodsImg,smallGoodsImg,bigGoodsImg;
        private TextView goodsName;
        private TextView goodsPrice;
        private Button limitOff;
        private Button limitOn;



        public MyViewHolder(View itemView)
        {
            super(itemView);
            adapterll=itemView.findViewById(R.id.adapter_ll);
            goodsImg=itemView.findViewById(R.id.goods_img);
            goodsName=itemView.findViewById(R.id.goods_name);
            goodsPrice=itemView.findViewById(R.id.goods_price);
            smallGoodsImg=itemView.findViewById(R.id.small_goods_img);
            bigGoodsImg=itemView.findViewById(R.id.big_goods_img);
            limitOff=itemView.findViewById(R.id.limit_off);
            limitOn=itemView.findViewById(R.id.limit_on);

        }
    }


    @NonNull
    @Override
    public GoodsListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout's params are resolved against it.
        View view=LayoutInflater.from(mcontext).inflate(R.layout.goods_list_adapter,parent,false);
        MyViewHolder holder=new MyViewHolder(view);


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsListAdapter.MyViewHolder holder, final int position)
    {
        GoodsBean goodsBean=goodsBeanList.get(position);
        // Small mode leaves the text sizes as the layout sets them and loads a 200x200
        // center-cropped image into the small view.
        if("small".equals(imageType))
        {
            holder.smallGoodsImg.setVisibility(View.VISIBLE);
            holder.goodsImg.setVisibility(View.GONE);
            holder.bigGoodsImg.setVisibility(View.GONE);
            Glide.with(mcontext)
                    .load(goodsBean.getGoodsImgUrl())
                    .centerCrop()
                    .override(200,200)
                    .into(holder.smallGoodsImg);
        }
        else if("big".equals(imageType))
        {
            // Big mode sets both text sizes from DensityUtil.dip2px with 6 and loads a wide
            // 400x200 image into the big view.
            holder.goodsName.setTextSize(DensityUtil.dip2px(mcontext,6));
            holder.goodsPrice.setTextSize(DensityUtil.dip2px(mcontext,6));
            holder.smallGoodsImg.setVisibility(View.GONE);
            holder.goodsImg.setVisibility(View.GONE);
            holder.bigGoodsImg.setVisibility(View.VISIBLE);
            Glide.with(mcontext)
                    .load(goodsBean.getGoodsImgUrl())
                    .centerCrop()
                    .override(400,200)
                    .into(holder.bigGoodsImg);
        }
        else
        {

            // Default mode uses DensityUtil.dip2px with 5 for the text sizes and a square 300x300
            // image in the middle-sized view.
            holder.goodsName.setTextSize(DensityUtil.dip2px(mcontext,5));
            holder.goodsPrice.setTextSize(DensityUtil.dip2px(mcontext,5));
            holder.smallGoodsImg.setVisibility(View.GONE);
            holder.goodsImg.setVisibility(View.VISIBLE);
            holder.bigGoodsImg.setVisibility(View.GONE);
            Glide.with(mcontext)
                    .load(goodsBean.getGoodsImgUrl())
                    .centerCrop()
                    .override(300,300)
                    .into(holder.goodsImg);
        }
        // Status "0" shows limitOn and "1" shows limitOff; any other status leaves both buttons as
        // a previous bind of this holder left them.
        if("0".equals(goodsBean.getGoodsStatus()))
        {
            holder.limitOff.setVisibility(View.INVISIBLE);
            holder.limitOn.setVisibility(View.VISIBLE);
        }
        else if("1".equals(goodsBean.getGoodsStatus()))
        {
            holder.limitOff.setVisibility(View.VISIBLE);
            holder.limitOn.setVisibility(View.INVISIBLE);
        }

        // Outside big mode both limit buttons are hidden whatever the status, so the status branch
        // above only has a visible effect on big rows.
        if(!"big".equals(imageType))
        {
            holder.limitOff.setVisibility(View.INVISIBLE);
            holder.limitOn.setVisibility(View.INVISIBLE);
        }

        holder.goodsName.setText(goodsBean.getGoodsName());
        holder.goodsPrice.setText(goodsBean.getGoodsPrice());
        // position is captured at bind time; the whole row, limitOff and limitOn all report it,
        // and the callback tells them apart by the View passed.
        holder.adapterll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                monItemClickCallBack.onItemClick(v,position);
            }
        });
        holder.limitOff.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                monItemClickCallBack.onItemClick(v,position);
            }
        });

        holder.limitOn.setOnClickListener(new View.OnClickListener()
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
        // The count follows the shared list's current size; the list is not copied.
        return goodsBeanList.size();
    }
    /**
     * Stores the single listener that every row's click handlers forward to.
     */
    public void setMonItemClickCallBack(OnItemClickCallBack onItemClickCallBack)
    {
        this.monItemClickCallBack=onItemClickCallBack;
    }
}
