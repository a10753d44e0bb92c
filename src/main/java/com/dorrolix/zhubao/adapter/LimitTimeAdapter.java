/*
 * Shows limited-time GoodsBean items with a wide image, a struck-through original price, a
 * discount price, two limit buttons and an hours, minutes and seconds countdown. Each bind records
 * the holder in the public myViewHolderList and stores on it the position it shows. This lets
 * notifyData, called repeatedly from outside, rewrite the countdown text and buttons of those
 * recorded rows directly, without rebinding. clearData empties that record, and row clicks go to
 * the callback set through setMonItemClickCallBack.
 */
package com.dorrolix.zhubao.adapter;

import android.content.Context;
import android.graphics.Paint;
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

import java.util.ArrayList;
import java.util.List;

public class LimitTimeAdapter extends RecyclerView.Adapter<LimitTimeAdapter.MyViewHolder>
{
    private List<GoodsBean> goodsBeanList;
    private Context mcontext;
    private OnItemClickCallBack monItemClickCallBack;
    /**
     * Public so callers can see the recorded holders; each holder is added at most once, and the
     * list never grows beyond the number of goods.
     */
    public List<LimitTimeAdapter.MyViewHolder> myViewHolderList=new ArrayList<>();
    public LimitTimeAdapter(List<GoodsBean> goodsBeanList,Context mcontext)
    {
        this.goodsBeanList=goodsBeanList;
        this.mcontext=mcontext;
    }
    class MyViewHolder extends RecyclerView.ViewHolder
    {
        private LinearLayout adapterll;
        private ImageView bigGoodsImg;
        private TextView goodsName;
        private TextView goodsPrice,discountPrice,deadLineTimeH,deadLineTimeM,deadLineTimeS;
        private Button limitOff;
        private Button limitOn;
        /**
         * Index of the bean this holder last showed; notifyData uses it to look the bean up again,
         * so it must be updated on every bind.
         */
        private int position;



        private void setDataPosition(int position)
        {
            this.position=position;
        }

        public MyViewHolder(View itemView)
        {
            super(itemView);
            discountPrice=itemView.findViewById(R.id.goods_discount_price);
            adapterll=itemView.findViewById(R.id.adapter_ll);
            goodsName=itemView.findViewById(R.id.goods_name);
            goodsPrice=itemView.findViewById(R.id.goods_price);
            bigGoodsImg=itemView.findViewById(R.id.big_goods_img);
            limitOff=itemView.findViewById(R.id.limit_off);
            limitOn=itemView.findViewById(R.id.limit_on);
            deadLineTimeH=itemView.findViewById(R.id.deadline_time_h);
            deadLineTimeM=itemView.findViewById(R.id.deadline_time_m);
            deadLineTimeS=itemView.findViewById(R.id.deadline_time_s);
        }
    }

    @NonNull
    @Override
    public LimitTimeAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view=LayoutInflater.from(mcontext).inflate(R.layout.limit_time_adapter,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull LimitTimeAdapter.MyViewHolder holder, final int position)
    {
        GoodsBean goodsBean=goodsBeanList.get(position);
        // Set before the holder is recorded so notifyData always reads the position this holder
        // now shows.
        holder.setDataPosition(position);

        // The contains check keeps duplicates out and the size check caps the list; for example
        // with 3 goods, once 3 distinct holders are recorded any further holder is bound but not
        // recorded.
        if(!myViewHolderList.contains(holder))
        {
            if(myViewHolderList.size()<goodsBeanList.size())
            {
                myViewHolderList.add(holder);
            }
        }


        Glide.with(mcontext)
        .load(goodsBean.getGoodsImgUrl())
        .centerCrop()
        .override(400,200)
        .into(holder.bigGoodsImg);

        holder.goodsName.setText(goodsBean.getGoodsName());
        holder.goodsPrice.setText(goodsBean.getGoodsPrice());
        // setFlags replaces the paint's flags, so only strike-through and anti-alias remain set on
        // the original price.
        holder.goodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.discountPrice.setText(goodsBean.getGoodsDiscountPrice());
        // Status "0" shows limitOn and "1" shows limitOff; other values keep the visibility the
        // holder had before.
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
        // The row and both limit buttons report the same bind-time position, and the callback
        // tells them apart by the View passed.
        holder.adapterll.setOnClickListener(new View.OnClickListener()
        {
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
        return goodsBeanList.size();
    }
    /**
     * Only forgets the recorded holders; the goods list is untouched, and holders are recorded
     * again as rows are bound.
     */
    public void clearData()
    {
        myViewHolderList.clear();
    }
    public void notifyData()
    {
        // With an empty goods list nothing is updated.
        if(goodsBeanList.size()==0)
        {
            return;
        }
        // The size is read once before the loop, and each recorded holder's stored position is
        // used to look up its bean.
        int size=myViewHolderList.size();

            for (int i = 0; i < size; i++) {
                // A count time of 0 switches the row to limitOff, the same state status "1" shows
                // at bind time.
                if (goodsBeanList.get(myViewHolderList.get(i).position).getCountTime() == 0) {
                    myViewHolderList.get(i).limitOff.setVisibility(View.VISIBLE);
                    myViewHolderList.get(i).limitOn.setVisibility(View.INVISIBLE);
                }

                // The count text is split on colons and needs at least three parts; for example
                // "01:05:30" fills the hour, minute and second views with "01", "05" and "30".
                String deadlinetime[] = goodsBeanList.get(myViewHolderList.get(i).position).getStrCountTime().split(":");
                myViewHolderList.get(i).deadLineTimeH.setText(deadlinetime[0]);
                myViewHolderList.get(i).deadLineTimeM.setText(deadlinetime[1]);
                myViewHolderList.get(i).deadLineTimeS.setText(deadlinetime[2]);
            }

    }
    /**
     * Must be set before any row or limit button is clicked, since every listener calls it
     * directly.
     */
    public void setMonItemClickCallBack(OnItemClickCallBack onItemClickCallBack)
    {
        this.monItemClickCallBack=onItemClickCallBack;
    }
}
