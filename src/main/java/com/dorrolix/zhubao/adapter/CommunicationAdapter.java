/*
 * Shows a RecyclerView list of messages, each row filled with the user name and content of one
 * CommunicationBean. The list is held by reference, so a caller that changes it must notify the
 * adapter itself. Rows have no click handling.
 */
package com.dorrolix.zhubao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.CommunicationBean;

import java.util.List;

public class CommunicationAdapter extends RecyclerView.Adapter<CommunicationAdapter.MyViewHolder> {

    private List<CommunicationBean> communicationBeanList;
    private Context mcontext;

    public CommunicationAdapter(Context mcontext, List<CommunicationBean> communicationBeanList) {
        this.mcontext = mcontext;
        this.communicationBeanList = communicationBeanList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.communication_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Both text views are set on every bind, so a recycled row never keeps the previous
        // message's text.
        CommunicationBean bean = communicationBeanList.get(position);
        holder.userName.setText(bean.getUsername());
        holder.communicationContent.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return communicationBeanList.size();
    }

    /**
     * Caches the two text views, looked up once when a row is inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView userName,communicationContent;
        public MyViewHolder(View view) {
            super(view);
            userName = view.findViewById(R.id.user_name);
            communicationContent = view.findViewById(R.id.communication_content);


        }
    }
}
