/*
 * Binds each product entry into a simpler recommendation card: its name, its retail price as plain
 * text, a thumbnail and an original-price view drawn struck through. Tapping the click_item area
 * starts product_details with the id in the "gid" extra, passed as getId returns it. The row view
 * also tags its position so that onClick can pass it to an optional OnItemClickListener.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.news.product_details;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GoodsDetailsTuiJianRvAdapter22 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;

    private OnItemClickListener mItemClickListener;

    /**
     * Replaced by the constructor's list; a null list gives zero rows in getItemCount.
     */
    private List<product_list_bean.DataBean.ListBean> data = new ArrayList<>();


    public GoodsDetailsTuiJianRvAdapter22(Context mContext, List<product_list_bean.DataBean.ListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_* attributes are not applied.
        View view = View.inflate(mContext, R.layout.goodsdetails_tuijian_rv_item22, null);
        MyHolder holder = new MyHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The tag is set in initView, and the cast expects an Integer position.
            mItemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {//绑定数据
        initView(holder, position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;

    }


    @Override
    public int getItemCount() {
        if (data == null)
            return 0;

        return data.size();
    }


    public static class MyHolder extends RecyclerView.ViewHolder {

        private final ImageView img;
        private final TextView title,tv_originalPrice,price;
        private final View click_item;

        /**
         * Views are looked up once per holder and reused on every rebind.
         */
        public MyHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            title = view.findViewById(butterknife.R.id.title);

            click_item = view.findViewById(R.id.click_item);
            price = view.findViewById(R.id.price);
            tv_originalPrice = view.findViewById(R.id.tv_originalPrice);


        }
    }

    private void initView(RecyclerView.ViewHolder holder, int position) {
        MyHolder vholder = (MyHolder) holder;

        // Position read back by onClick.
        vholder.itemView.setTag(position);

        product_list_bean.DataBean.ListBean oneData = data.get(position);

        String retailPrice = oneData.getRetailPrice();

        // A null or empty price becomes "", so a missing price shows as blank text.
        if(TextUtils.isEmpty(retailPrice)){
           retailPrice= "";
        }

        vholder.title.setText(oneData.getName());
        vholder.price.setText(retailPrice);

        //加载图片
        if(TextUtils.isEmpty(oneData.getPicUrl()))
        {
            // With no picture URL the logo is set directly and Glide is not called.
            vholder.img.setImageResource(R.mipmap.mmlogo);
        }else {
            // Glide loads the URL at 300x300, centre-cropped with rounded corners of radius 10,
            // and shows the logo as placeholder and error image.
            Glide.with(mContext).load(oneData.getPicUrl())

                    .override(300, 300)
                    .bitmapTransform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                    .crossFade()
                    .placeholder(R.mipmap.mmlogo)
                    .error(R.mipmap.mmlogo)
                    .into(vholder.img);
        }


        //item
        vholder.click_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, product_details.class);
                // getId is put without conversion, so the extra has whatever type getId returns,
                // unlike the "" + id string in GoodsDetailsTuiJianRvAdapter.
                intent.putExtra("gid",oneData.getId());
                mContext.startActivity(intent);
            }
        });


        // Only the strike-through flag is set on this view; this adapter assigns it no text.
        vholder.tv_originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置中横线
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
