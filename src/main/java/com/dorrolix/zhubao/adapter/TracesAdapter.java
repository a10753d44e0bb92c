/*
 * Turns a list of TracesBean entries into RecyclerView rows, each inflated from the traces_adapter
 * layout and showing the entry's accept time and accept station text. Both text views of the final
 * list item are painted with one fixed color, while every other row gets the colors its views had
 * when first inflated. Those defaults are captured once per holder at creation, so a recycled row
 * that was last before can be put back to normal.
 */
package com.dorrolix.zhubao.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.TracesBean;

import java.util.List;

public class TracesAdapter extends RecyclerView.Adapter<TracesAdapter.MyViewHolder> {

    private Context mcontext;
    private List<TracesBean> tracesBeanList;

    /**
     * Keeps a reference to the caller's list rather than a copy, so edits to that list show up
     * once the adapter is notified of them.
     */
    public TracesAdapter(Context mcontext,List<TracesBean> tracesBeanList){
        this.mcontext = mcontext;
        this.tracesBeanList = tracesBeanList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.traces_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final TracesBean bean = tracesBeanList.get(position);
        // Example: with 3 entries only position 2 takes the fixed color; the else branch matters
        // because a recycled holder may still carry that color from an earlier bind.
        if(position == tracesBeanList.size()-1){
            holder.acceptTime.setTextColor(Color.parseColor("#00414e"));
            holder.acceptStation.setTextColor(Color.parseColor("#00414e"));
        } else {
            holder.acceptTime.setTextColor(holder.defaultTimeColors);
            holder.acceptStation.setTextColor(holder.defaultStationColors);
        }
        holder.acceptTime.setText(bean.getAcceptTime());
        holder.acceptStation.setText(bean.getAcceptStation());
    }

    @Override
    public int getItemCount() {
        return tracesBeanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView acceptTime;
        private TextView acceptStation;
        private ColorStateList defaultTimeColors;
        private ColorStateList defaultStationColors;

        /**
         * Reads the text colors before any bind has changed them, which is what lets the else
         * branch restore the layout's own colors.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            acceptTime = itemView.findViewById(R.id.accep_time);
            acceptStation = itemView.findViewById(R.id.accep_station);
            defaultTimeColors = acceptTime.getTextColors();
            defaultStationColors = acceptStation.getTextColors();
        }
    }

}
