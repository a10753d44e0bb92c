/*
 * Shows a list of ChongzhiData recharge options in a RecyclerView, each row with its count and a
 * yuan price. onBindViewHolder styles a row with the green border and white text when its entry is
 * selected, and with the grey border and grey text otherwise. Taps on a row's layout go to one
 * static listener along with the row position. The adapter reads the caller's list directly, so
 * later changes to it show only once the adapter is notified.
 */
package com.news.zhibo_details.liwu_detial;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendador.ChongzhiData;
import com.dorrolix.zhubao.R;

import java.util.List;

public class ChongzhiAdapter extends RecyclerView.Adapter<ChongzhiAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied; bind positions index straight into it.
     */
    private List<ChongzhiData> list;
    /**
     * Static, so one listener is shared by every adapter instance and setting it replaces it for
     * all of them. If it is not set, tapping an item does nothing.
     */
    public static OnitemClickListener itemClickListener;

    /**
     * Replaces the shared static listener. Passing null turns tap handling off.
     */
    public static void SetOnItemClickListener(OnitemClickListener ls) {
        itemClickListener = ls;
    }

    public interface OnitemClickListener {
        public void itemClickListener(int position);
    }

    public ChongzhiAdapter(Context context, List<ChongzhiData> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the item root's layout_ params are not applied against
        // the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.price_item_layout, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Appending an empty string turns the count into a String before setText.
        viewHolder.jdnumber.setText(list.get(position).getJindouNumber() + "");
        viewHolder.price.setText("￥" + list.get(position).getPrice());
        // Both branches set the background and both text colors, so a recycled holder never keeps
        // the styling of an earlier row.
        if (list.get(position).isSelect()) {
            viewHolder.selectLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.draw_bolder_greens));
            viewHolder.price.setTextColor(Color.WHITE);
            viewHolder.jdnumber.setTextColor(Color.WHITE);

        } else {
            viewHolder.selectLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.draw_bolder_hui));
            viewHolder.price.setTextColor(Color.parseColor("#666666"));
            viewHolder.jdnumber.setTextColor(Color.parseColor("#666666"));
        }

        // A new listener is set on every bind and captures this bind's position, so it reports
        // that index even if the list shifts without a rebind.
        viewHolder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.itemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw a NullPointerException.
        return list.size();
    }

    /**
     * ButterKnife fills the three fields from itemView through the generated
     * ChongzhiAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.jdnumber)
        TextView jdnumber;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.select_layout)
        LinearLayout selectLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
