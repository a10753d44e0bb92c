/*
 * Lists goods in a RecyclerView, showing a picture, a name, a combined price and the original
 * price. The row and its buy button both open product_details with the same gid extra. Both drop
 * the tap unless ScreenUtils.isFastClick() returns true. The list passed to the constructor is
 * used as given, so getItemCount needs it to be non-null.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rendador.CommodityList;
import com.makeramen.roundedimageview.RoundedImageView;
import com.news.product_details;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;

import java.util.List;

public class JBuGoodsAdapter extends RecyclerView.Adapter<JBuGoodsAdapter.ViewHolder> {
    private String TAG = "JBuGoodsAdapter";
    private Context context;
    private List<CommodityList.DataBean> list;

    public JBuGoodsAdapter(Context context, List<CommodityList.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public JBuGoodsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root's layout_ attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_jibu_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JBuGoodsAdapter.ViewHolder holder, final int position) {
        // Requests a static 200x200 bitmap; defaultpic shows while loading and also on failure.
        Glide.with(context)
                .load(list.get(position).getPicUrl())
                .asBitmap()
                .override(200, 200)
                .placeholder(R.mipmap.defaultpic)
                .error(R.mipmap.defaultpic)
                .into(holder.goodsimg);
        holder.goodsname.setText(list.get(position).getName() + "");
        // Joins two values with fixed text, e.g. 50 and 9.9 give "50茶豆+9.9元".
        holder.chadou_price.setText(list.get(position).getCouponTeaBars() + "茶豆+" + list.get(position).getGiftPrice() + "元");
        // The original price gets a fixed prefix in front of getSmallMoney's value.
        holder.yuan_price.setText("原价：￥" + list.get(position).getSmallMoney());

        holder.item_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // The id is sent as a string extra under gid, taken from the position captured at
                // bind time.
                context.startActivity(new Intent(context, product_details.class).putExtra("gid", "" + list.get(position).getId()));
            }
        });

        /*
         * 立即购买
         * */
        holder.liji_goumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // The buy button opens the same screen with the same gid that a tap on the row
                // does.
                context.startActivity(new Intent(context, product_details.class).putExtra("gid", "" + list.get(position).getId()));
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row views, looked up once here so that binding only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final RoundedImageView goodsimg;
        private final Button liji_goumai;
        private final TextView goodsname;
        private final TextView chadou_price;
        private final TextView yuan_price;
        private final LinearLayout item_click;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsimg = itemView.findViewById(R.id.goodsimg);
            goodsname = itemView.findViewById(R.id.goodsname);
            chadou_price = itemView.findViewById(R.id.chadou_price);
            yuan_price = itemView.findViewById(R.id.yuan_price);
            liji_goumai = itemView.findViewById(R.id.liji_goumai);
            item_click = itemView.findViewById(R.id.item_click);

        }
    }
}
