/*
 * Shows at most the first three flash-sale items, each with an image, a name and a retail price.
 * Any tap calls one shared static listener with no position or item, so every row triggers the
 * same action.
 */
package com.adapter;

import android.content.Context;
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
import com.dorrolix.zhubao.R;

import java.util.List;

public class MiaoShaItemAdapter extends RecyclerView.Adapter<MiaoShaItemAdapter.ViewHolder> {
    private List<MiaoShaBean.DataBean.ListBean> list;
    private Context context;
    private String TAG = "MiaoShaGoodsAdapter";

    public interface OnmsItemLinstener {
        void onItemListeners();
    }


    /**
     * This static field is shared across instances and overwritten by each constructor, so taps
     * reach the listener of the adapter that was built last.
     */
    public  static OnmsItemLinstener linstener;
    public MiaoShaItemAdapter(Context context, List<MiaoShaBean.DataBean.ListBean> list, OnmsItemLinstener linstener) {
        this.context = context;
        this.list = list;
        this.linstener=linstener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_itme_ms, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Glide.with(context)
                .load(list.get(position).getPicUrl())
                .asBitmap()
                .placeholder(R.mipmap.defaultpic)
                .error(R.mipmap.defaultpic)
                .into(holder.goodsimg);
        holder.title_name.setText(list.get(position).getName()+"");
        // Name and price are concatenated with "" so that any value becomes a string; a null
        // becomes the text "null".
        holder.price.setText(list.get(position).getRetailPrice()+"");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // The listener takes no arguments, so the receiver cannot tell which of the three
                // items was tapped.
                linstener.onItemListeners();
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is capped at three; for example, a list of 7 binds only positions 0 to 2.
        if (list.size() >= 3) {
            return 3;
        } else {
            return list.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final RoundedImageView goodsimg;
        private final TextView title_name;
        private final TextView price;
        private final LinearLayout linear_boday;

        public ViewHolder(View view) {
            super(view);
            goodsimg = view.findViewById(R.id.goodsimg);
            title_name = view.findViewById(R.id.title_name);
            price = view.findViewById(R.id.price);
            linear_boday = view.findViewById(R.id.linear_boday);
        }
    }
}
