/*
 * Shows OrderBean items as order rows from goods_order_adapter: order number, a status label,
 * goods name, price, quantity, total and a rounded goods image. A numeric status string is turned
 * into a fixed Chinese label in two steps, first to an index and then to a text. Only the
 * order-detail view reacts to clicks, passing the row position to the callback set through
 * setOnItemClickCallBack, which must be set before such a click.
 */
package com.dorrolix.zhubao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.OrderBean;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GoodsOrderAdapter extends RecyclerView.Adapter<GoodsOrderAdapter.MyViewHolder>
{
    private Context mcontext;
    /**
     * The caller's list is kept by reference; the adapter never adds to it or removes from it.
     */
    private List<OrderBean> orderBeanList;
    private OnItemClickCallBack onItemClickCallBack;
    public GoodsOrderAdapter(Context mcontext,List<OrderBean> orderBeanList)
    {
        this.mcontext=mcontext;
        this.orderBeanList=orderBeanList;
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        private TextView orderNumber,orderStatusSendOut,goodsName,goodsPrice,goodsNumber,totalMoney,orderDetail;
        private ImageView goodsImage;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            orderNumber=itemView.findViewById(R.id.order_number);
            orderStatusSendOut=itemView.findViewById(R.id.order_status_send_out);
            goodsName=itemView.findViewById(R.id.goods_name);
            goodsPrice=itemView.findViewById(R.id.goods_price);
            goodsNumber=itemView.findViewById(R.id.goods_number);
            totalMoney=itemView.findViewById(R.id.total_money);
            orderDetail=itemView.findViewById(R.id.order_detail);
            goodsImage=itemView.findViewById(R.id.goods_image);
        }
    }

    @NonNull
    @Override
    public GoodsOrderAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view=LayoutInflater.from(mcontext).inflate(R.layout.goods_order_adapter,parent,false);
        GoodsOrderAdapter.MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsOrderAdapter.MyViewHolder holder, final int position)
    {
        OrderBean orderBean=orderBeanList.get(position);
        holder.orderNumber.setText(orderBean.getOrderNumber());
        // getStatus must not return null, because a switch on a String calls hashCode on it.
        String status=orderBean.getStatus();
        // i stays -1 for any status other than "1" to "6", so the second switch matches nothing
        // and the status view keeps the text from its layout or from an earlier bind.
        int i=-1;
        switch (status) {
            case "1":
                i = 0;
                break;
            case "2":
                i = 1;
                break;
            case "3":
                i = 2;
                break;
            case "4":
                i = 3;
                break;
            case "5":
                i = 4;
                break;
            case "6":
                i=5;
                break;
        }
        // Index to label, for example status "3" becomes i = 2 and shows "待收货"; "6" becomes i = 5
        // and shows "待退款".
        switch (i)
        {
            case 0:
                holder.orderStatusSendOut.setText("待确认");
                break;
            case 1:
                holder.orderStatusSendOut.setText("待发货");
                break;
            case 2:
                holder.orderStatusSendOut.setText("待收货");
                break;
            case 3:
                holder.orderStatusSendOut.setText("待评价");
                break;
            case 4:
                holder.orderStatusSendOut.setText("已完成");
                break;
            case 5:
                holder.orderStatusSendOut.setText("待退款");
                break;
        }

        holder.goodsName.setText(orderBean.getGoodsName());
        holder.goodsPrice.setText(orderBean.getGoodsPrice());
        // Quantity is shown with a multiplication-sign prefix, so a goods number of 2 reads "×2".
        holder.goodsNumber.setText("×"+orderBean.getGoodsNumber());
        holder.totalMoney.setText(orderBean.getTotalMoney());
        // CenterCrop is listed first so the 15-pixel rounded corners, with 0 margin on all four
        // corners, are cut from the already cropped bitmap.
        Glide.with(mcontext)
                .load(orderBean.getGoodsImg())
                .bitmapTransform(new CenterCrop(mcontext),
                        new RoundedCornersTransformation(mcontext, 15, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(holder.goodsImage);
        // Only the order-detail view is clickable; the rest of the row has no listener.
        holder.orderDetail.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onItemClickCallBack.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return orderBeanList.size();
    }
    /**
     * Needs to be called before any order-detail click, since the listener calls the stored
     * callback directly.
     */
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack)
    {
        this.onItemClickCallBack=onItemClickCallBack;
    }
}
