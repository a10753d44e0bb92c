/*
 * Shows a single-choice list of names whose text color marks the selected CheckButtonBean. A tap
 * clears the check flag on every other bean and sets it on the tapped one. It then redraws the
 * whole list so the colors follow the new flags, and reports the position to the
 * OnItemClickCallBack.
 */
package com.dorrolix.zhubao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.CheckButtonBean;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;

import java.util.List;

public class SimpleTextAdapter extends RecyclerView.Adapter<SimpleTextAdapter.MyViewHolder> {
    private List<CheckButtonBean>stringList;
    private Context mcontext;
    private OnItemClickCallBack onItemClickCallBack;

    public SimpleTextAdapter(Context mcontext, List<CheckButtonBean> stringList) {
        this.mcontext = mcontext;
        this.stringList = stringList;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder=new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.simple_text_adapter,parent,false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        CheckButtonBean checkButtonBean=stringList.get(position);
        holder.bigClassify.setText(checkButtonBean.getName());
        // The first color is for the checked bean and the second for every other one. One of them
        // is set on each bind, so a recycled row does not keep its previous item's color.
        if (checkButtonBean.getCheck())
            holder.bigClassify.setTextColor(Color.parseColor("#00414e"));
        else
            holder.bigClassify.setTextColor(Color.parseColor("#7f7f7f"));
        holder.bigClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with three beans and a tap on position 1, the loop leaves only bean
                // 1 checked, whatever was checked before.
                int size = stringList.size();
                for (int i=0;i<size;i++){
                    if (position==i)
                        stringList.get(i).setCheck(true);
                    else
                        stringList.get(i).setCheck(false);
                }
                // The refresh runs before the callback, so the list already shows the new
                // selection when the listener is called.
                notifyDataSetChanged();
                onItemClickCallBack.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {

        return stringList.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView bigClassify;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            bigClassify=itemView.findViewById(R.id.big_classify_text);
        }
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
