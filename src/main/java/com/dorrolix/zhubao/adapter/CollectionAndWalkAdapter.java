/*
 * Shows goods as rows with a 100x100 image, name and mark text, one per GoodsBean, and reports row
 * taps to a callback with the row position. onCreateViewHolder inflates the row, MyViewHolder
 * looks up the views once, and onBindViewHolder fills them from the bean at that index. The list
 * given at construction is read directly, so the caller notifies the adapter after changing it.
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

import java.util.List;

public class CollectionAndWalkAdapter extends RecyclerView.Adapter<CollectionAndWalkAdapter.MyViewHolder> {
    private Context mcontext;
    private List<GoodsBean> goodsBeanList;
    private OnItemClickCallBack onItemClickCallBack;

    public CollectionAndWalkAdapter(Context mcontext, List<GoodsBean> goodsBeanList) {
        this.mcontext = mcontext;
        this.goodsBeanList = goodsBeanList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CollectionAndWalkAdapter.MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.collection_and_walk_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        GoodsBean goodsBean = goodsBeanList.get(position);
        Glide.with(mcontext).load(goodsBean.getGoodsImgUrl()).centerCrop().override(100,100).into(myViewHolder.goodsImg);
        myViewHolder.goodsName.setText(goodsBean.getGoodsName());
        // The goods mark from the bean is what fills the goodsOrderNumber view.
        myViewHolder.goodsOrderNumber.setText(goodsBean.getGoodsMark());
        // The whole row layout is the tap target; the callback is called directly, so it must be
        // set before the list is shown, and it receives the index captured at bind time.
        myViewHolder.adapterll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickCallBack.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsBeanList.size();
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView goodsImg;
        private TextView goodsName;
        private TextView goodsOrderNumber;
        private LinearLayout adapterll;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            goodsImg = itemView.findViewById(R.id.goods_image);
            goodsOrderNumber = itemView.findViewById(R.id.goods_order_number);
            goodsName = itemView.findViewById(R.id.goods_name);
            adapterll = itemView.findViewById(R.id.adapter_ll);
        }
    }
}
