/*
 * Renders ButtonBean filter chips and keeps each chip's selected state in its bean, so its look
 * survives scrolling and rebinding. A tap updates the bean and the background at once, then
 * reports the position to the OnItemClickCallBack, which must be set before the first tap. Beans
 * of type "0" can only be switched on by a tap, while other types toggle on and off.
 */
package com.dorrolix.zhubao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.ButtonBean;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.MyViewHolder> {
    private Context mcontext;
    private List<ButtonBean>stringList;
    private OnItemClickCallBack onItemClickCallBack;

    public FilterAdapter(Context mcontext, List<ButtonBean> stringList) {
        this.mcontext = mcontext;
        this.stringList = stringList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.filter_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.filterTv.setText(stringList.get(position).getName());
        // On bind, every item gets its background set from the stored check state.
        if ("0".equals(stringList.get(position).getType())){
            // Both branches of the type test pick the same drawable: pressed when the bean is
            // checked, normal otherwise.
            if (stringList.get(position).getCheck() ){
                holder.filterTv.setBackgroundResource(R.drawable.filter_tv_bg_press);
            }else {
                holder.filterTv.setBackgroundResource(R.drawable.filter_tv_bg_nomal);
            }

        }else {
            holder.filterTv.setBackgroundResource(stringList.get(position).getCheck() ? R.drawable.filter_tv_bg_press : R.drawable.filter_tv_bg_nomal);
        }

        holder.filterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A type "0" chip is only ever set to checked here; this adapter does not clear it
                // or any other chip.
                if ("0".equals(stringList.get(position).getType())){
                    stringList.get(position).setCheck(true);
                    holder.filterTv.setBackgroundResource(R.drawable.filter_tv_bg_press);
                }else {
                    // Other types flip: a checked chip becomes unchecked with the normal
                    // background, an unchecked one becomes checked with the pressed background.
                    if (stringList.get(position).getCheck()){
                        stringList.get(position).setCheck(false);
                        holder.filterTv.setBackgroundResource(R.drawable.filter_tv_bg_nomal);
                    }else {
                        holder.filterTv.setBackgroundResource(R.drawable.filter_tv_bg_press);
                        stringList.get(position).setCheck(true);

                    }
                }
                // The callback runs after the bean is updated, so it sees the new check state.
                onItemClickCallBack.onItemClick(v,position);
            }
        });
    }
    @Override
    public int getItemCount() {
        return stringList.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView filterTv;
        public MyViewHolder(View view) {
            super(view);
            filterTv = view.findViewById(R.id.filter_tv);
        }
    }
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
