/*
 * Shows a list of comment rows, each with a user name and content, taken from a
 * ZhiBoJianPingLunListBean.DataBean list owned by the caller. onBindViewHolder hands off to
 * initView, which tags the row with its position and writes both texts, using empty text in place
 * of null. A click listener can be stored through setItemClickListener.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendador.ZhiBoJianPingLunListBean;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.List;

public class ZhiBoJianPingJiaRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    /**
     * The constructor replaces this list with the caller's reference. Changes the caller makes
     * appear after a notify call, and a null argument makes getItemCount return 0.
     */
    private List<ZhiBoJianPingLunListBean.DataBean> data=new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public ZhiBoJianPingJiaRvAdapter(Context mContext,List<ZhiBoJianPingLunListBean.DataBean> data) {
        this.mContext = mContext;
        this.data = data;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

      // Because the item is inflated with no parent, the layout params of the item layout's root
      // are not applied.
      View view=View.inflate(mContext, R.layout.zhibojian_pingjia_rv_item, null);

        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        initView(viewHolder, position);

    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }



    private void initView(RecyclerView.ViewHolder viewHolder, int position) {

        MyHolder holder=(MyHolder)viewHolder;
        // The bound position is stored on the row view as an Integer tag.
        holder.itemView.setTag(Integer.valueOf(position));

        String  name=data.get(position).getName();
        // Null name or content is shown as empty text.
        if (name==null){
            name="";
        }
        holder.tv_userName.setText(name);

        String  content=data.get(position).getContent();


        if (content==null){
            content="";
        }
        holder.tv_content.setText(content);

    }


    public static class MyHolder extends RecyclerView.ViewHolder{

        private final TextView tv_userName;
        private final TextView tv_content;


        public MyHolder(View itemView) {
            super(itemView);

         tv_userName=itemView.findViewById(R.id.tv_userName);
         tv_content=itemView.findViewById(R.id.tv_content);

        }



    }
}
