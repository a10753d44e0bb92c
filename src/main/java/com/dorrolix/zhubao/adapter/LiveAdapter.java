/*
 * Shows a list of live sessions, each row with a cover image, a status line, a time range, a title
 * and a remark. onBindViewHolder compares the current clock with the bean's begin and end strings
 * and writes a status code ("0", "1" or "2") back into the bean. It also sets the row's text to
 * match that code. The row's click listener later reads the stored code and either shows a toast
 * only, or shows a toast and calls the callback supplied through setOnItemClickCallBack.
 */
package com.dorrolix.zhubao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.LiveBean;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.MyViewHolder> {
    private Context mcontext;
    /**
     * Held by reference, because each bind writes a bean's status back into this same list.
     */
    private List<LiveBean>liveBeanList;
    private OnItemClickCallBack onItemClickCallBack;

    public LiveAdapter(Context mcontext, List<LiveBean> liveBeanList) {
        this.mcontext = mcontext;
        this.liveBeanList = liveBeanList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder=new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.live_adapter,parent,false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final LiveBean liveBean=liveBeanList.get(position);

        Glide.with(mcontext).load(liveBean.getCoverimg()).centerCrop().into(holder.liveBookImg);

        // Begin and end strings must follow this pattern; a new formatter is built on every bind.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=null;
        Date endDate=null;
        long time=0;
        long endTime=0;
        // If either string fails to parse, the exception is only printed and both millis values
        // stay 0. The current time is then past endTime, so the row falls into the ended branch.
        try {
            date = simpleDateFormat.parse(liveBean.getBegintime());
            endDate=simpleDateFormat.parse(liveBean.getEndtime());
            time=date.getTime();
            endTime=endDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long nowTimer=System.currentTimeMillis();
        // The comparisons are strict, so a row counts as live only strictly between begin and end.
        // The code stored here ("1" live, "0" not started, "2" ended) is what the click listener
        // switches on.
        if (nowTimer>time&&nowTimer<endTime){//直播开始
           holder.isLive.setText("直播中......");
           liveBean.setIsLive("1");
        }else if (nowTimer<time){//尚未开播
           holder.isLive.setText("尚未开播");
            liveBean.setIsLive("0");
        }else if (nowTimer>endTime){//直播结束
            holder.isLive.setText("直播已结束");
            liveBean.setIsLive("2");
        }
        String startTime=liveBean.getBegintime();
        String endTime2=liveBean.getEndtime();
        // Characters 10 to 15 of the pattern are the space and HH:mm. So "yyyy-MM-dd 19:30:00" to
        // "yyyy-MM-dd 21:00:00" shows as " 19:30-- 21:00", and the dates are dropped.
        String liveString=startTime.substring(10,16)+"--"+endTime2.substring(10,16);
        holder.liveTime.setText(liveString);
        holder.liveTitle.setText(liveBean.getTitle());
        holder.liveRemark.setText(liveBean.getRemark());
        holder.live_content.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Reads the status stored at the last bind, not the current clock, so a row stays
                // as bound until it is bound again. Only the live case calls the callback, which
                // must be set by then, with the position captured at bind.
                switch (liveBean.getIsLive()){
                    case "0"://尚未开播
                        ToastUtils.showInfo(mcontext,"直播尚未开始");
                        break;
                    case "1"://开播时
                        ToastUtils.showInfo(mcontext,"欢迎进入直播间");
                        onItemClickCallBack.onItemClick(v,position);
                        break;
                    case "2"://直播结束
                        ToastUtils.showInfo(mcontext,"直播已结束，下次要提前来哦");
                        break;
                }

            }
        });



    }

    @Override
    public int getItemCount() {
        return liveBeanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView liveTime;
        private FrameLayout live_content;
        private ImageView liveBookImg;
        private TextView isLive;
        private TextView liveTitle;
        private TextView liveRemark;
        private TextView personNumber;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            liveTime=itemView.findViewById(R.id.live_time);
            live_content=itemView.findViewById(R.id.live_content);
            liveBookImg=itemView.findViewById(R.id.live_book_img);
            isLive=itemView.findViewById(R.id.is_live);
            liveTitle=itemView.findViewById(R.id.live_title);
            liveRemark=itemView.findViewById(R.id.live_remark);

        }
    }
    //设置监听
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
