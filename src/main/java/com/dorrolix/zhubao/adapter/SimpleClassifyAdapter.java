/*
 * Shows classify names as a list of text rows and reports a tap on a name to the
 * OnItemClickCallBack set through setOnItemClickCallBack, passing the position the row was bound
 * at.
 */
package com.dorrolix.zhubao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.ClassifyIconBean;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;

import java.util.List;

public class SimpleClassifyAdapter extends RecyclerView.Adapter<SimpleClassifyAdapter.MyViewHolder> {
    private List<ClassifyIconBean>classifyIconBeanList;
    private OnItemClickCallBack onItemClickCallBack;
    private Context mcontext;

    /**
     * Keeps the caller's list; the item count and names are read from it on each bind.
     */
    public SimpleClassifyAdapter(List<ClassifyIconBean> classifyIconBeanList, Context mcontext) {
        this.classifyIconBeanList = classifyIconBeanList;
        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder=new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.simple_classify_adapter,parent,false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ClassifyIconBean classifyIconBean=classifyIconBeanList.get(position);
        holder.classifyText.setText(classifyIconBean.getClassifyName());
        // Only the text view is clickable, not the whole row, and the callback must be set before
        // a tap.
        holder.classifyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickCallBack.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return classifyIconBeanList.size();
    }
    /**
     * Looks up the single text view once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView classifyText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            classifyText=itemView.findViewById(R.id.classify_text);
        }
    }
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
