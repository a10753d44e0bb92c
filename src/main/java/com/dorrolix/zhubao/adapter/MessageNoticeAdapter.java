/*
 * Lists message conversations, binding each MessageBean's sender name, latest text, time and
 * unread count into a row. Row clicks are forwarded through the OnItemClickCallBack set with
 * setOnItemClickCallBack. The avatar in every row comes from the value stored in shared
 * preferences under "userheadimg", not from the bean.
 */
package com.dorrolix.zhubao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.MessageBean;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.utils.SPUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MessageNoticeAdapter extends RecyclerView.Adapter<MessageNoticeAdapter.MyViewHolder> {
    private Context mcontext;
    private List<MessageBean>messageBeanList;
    private OnItemClickCallBack onItemClickCallBack;

    public MessageNoticeAdapter(Context mcontext, List<MessageBean> messageBeanList) {
        this.mcontext = mcontext;
        this.messageBeanList = messageBeanList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder=new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.message_notice_adapter,parent,false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final MessageBean messageBean=messageBeanList.get(position);
        holder.userName.setText(messageBean.getUserName());
        holder.newMessage.setText(messageBean.getNewMessage());
        holder.time.setText(messageBean.getTime());
        //信息条数是否显示
        if ("0".equals(messageBean.getNewMessageNumber())){
            holder.newMessageNumber.setVisibility(View.INVISIBLE);
        }else {
            holder.newMessageNumber.setVisibility(View.VISIBLE);
        }
        holder.newMessageNumber.setText(messageBean.getNewMessageNumber());
        //设置头像
        Object userImgUrl= SPUtils.get(mcontext,"userheadimg","");
        Glide.with(mcontext).load(userImgUrl).centerCrop()
                .bitmapTransform(new CropCircleTransformation(mcontext))
                .override(100,100).into(holder.userHeadImg);

        holder.messageLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time; the callback must be set before the
                // first click.
                onItemClickCallBack.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return messageBeanList.size();
    }

    /**
     * Caches the row's views once per inflated layout, so rebinds skip the lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout messageLL;
        private TextView newMessageNumber;
        private ImageView userHeadImg;
        private TextView userName;
        private TextView newMessage;
        private TextView time;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            messageLL=itemView.findViewById(R.id.message_ll);
            newMessageNumber=itemView.findViewById(R.id.new_message_number);
            userHeadImg=itemView.findViewById(R.id.user_head_img);
            userName=itemView.findViewById(R.id.user_name);
            newMessage=itemView.findViewById(R.id.new_message);
            time=itemView.findViewById(R.id.time);
        }
    }
    //设置监听
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
