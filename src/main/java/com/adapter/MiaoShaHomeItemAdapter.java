/*
 * Shows at most the first three flash-sale items from the list. Each has an image, a counter price
 * that is truncated to an integer and struck through, and a retail price that is parsed from a
 * string and truncated. Tapping any item calls the static listener with no position, so every item
 * triggers the same action.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rendador.MiaoShaBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;

import java.util.List;

public class MiaoShaHomeItemAdapter extends RecyclerView.Adapter<MiaoShaHomeItemAdapter.MyViewHolder> {
    private List<MiaoShaBean.DataBean.ListBean> list;
    private Context context;
    private String TAG = "MiaoShaGoodsAdapter";
    /**
     * The listener is static, so it is shared by every instance; each constructor call replaces
     * it, and the most recently built adapter's listener handles taps from all of them.
     */
    public static OnmsItemLinstener linstener;


    public MiaoShaHomeItemAdapter(Context context, List<MiaoShaBean.DataBean.ListBean> list, OnmsItemLinstener linstener) {
        this.context = context;
        this.list = list;
        this.linstener = linstener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_itmehome_ms, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Glide.with(context)
                .load(list.get(position).getPicUrl())
                .asBitmap()
                .placeholder(R.mipmap.defaultpic)
                .error(R.mipmap.defaultpic)
                .into(holder.goodsimg);
        holder.customPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        double counterPrice = list.get(position).getCounterPrice();
        String retailPrice = list.get(position).getRetailPrice();
        // The condition holds for any non-zero counter price. A price of 0 leaves the text as it
        // was. A price of 1299.9 is cast to 1299 and shown as "￥1299".
        if (counterPrice != 0 || counterPrice != 0.0) {
            int custom = (int) counterPrice;
            holder.customPrice.setText("￥" + custom);
        }

        // The retail price arrives as a string and is parsed, then truncated: "1999.50" shows as
        // 1999. A string that is not a number throws NumberFormatException during bind.
        if (!StringUtils.isEmpty(retailPrice)  && !retailPrice.equals("")) {
            int realPrice = (int) Double.parseDouble(retailPrice);
            holder.price.setText(realPrice + "");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                linstener.onItemListeners();
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is capped at three, so with a list of 5 only positions 0 to 2 are ever bound,
        // and a shorter list shows all of its items.
        if (list.size() >= 3) {
            return 3;
        } else {
            return list.size();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final RoundedImageView goodsimg;
        private final TextView customPrice;
        private final TextView price;
        private final LinearLayout linear_boday;

        public MyViewHolder(View view) {
            super(view);
            goodsimg = view.findViewById(R.id.goodsimg);
            customPrice = view.findViewById(R.id.customPrice);
            price = view.findViewById(R.id.realPrice);
            linear_boday = view.findViewById(R.id.linear_boday);
        }
    }

    public interface OnmsItemLinstener {
        void onItemListeners();
    }
}
