/*
 * Shows one colored marker per entry: each row's myview gets a green background when the entry's
 * isLotd is true and the plain one otherwise. The list is held by reference and its size is read
 * live by getItemCount.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;

import java.util.List;

public class LotdAdapter extends RecyclerView.Adapter<LotdAdapter.ViewHolder>{
        private Context context;
        private List<zhibo_list_bean.DataBean.ListBean> list;

        public LotdAdapter(Context context, List<zhibo_list_bean.DataBean.ListBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_lotd, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Both branches set a background, so a recycled row never keeps the previous entry's
            // color.
            if (list.get(position).isLotd()){
                holder.myview.setBackgroundResource(R.drawable.draw_lote_green);
            }else{
                holder.myview.setBackgroundResource(R.drawable.draw_lote);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final View myview;

            public ViewHolder(View itemView) {
                super(itemView);
                // myview is looked up once per holder; the layout must contain that id, or binding
                // meets a null view.
                myview=itemView.findViewById(R.id.myview);
            }
        }
}
