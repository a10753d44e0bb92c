/*
 * Shows a list of search keywords in a RecyclerView, one TextView for each Keywordbean.DataBean.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendador.Keywordbean;
import com.dorrolix.zhubao.R;

import java.util.List;

public class NkenengxiangmaiAdapter extends RecyclerView.Adapter<NkenengxiangmaiAdapter.ViewHolder>{
    private List<Keywordbean.DataBean> cover_data_list_item1;
    private Context context;

    public NkenengxiangmaiAdapter(Context mcontextt, List<Keywordbean.DataBean> mcover_data_list_item) {
      this.context=mcontextt;
      this.cover_data_list_item1=mcover_data_list_item;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the item root's XML layout params, so the
        // LayoutManager's default params apply instead.
        View view = LayoutInflater.from(context).inflate(R.layout.home_1_3_keyword_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Prefixing an empty string turns a null keyword into the text null instead of failing.
        holder.keywordtv.setText(""+cover_data_list_item1.get(position).getKeyWord());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return cover_data_list_item1 == null ? 0 : cover_data_list_item1.size();
    }
    class  ViewHolder extends RecyclerView.ViewHolder{
        private final TextView keywordtv;

        public ViewHolder(View itemView) {
            super(itemView);
            keywordtv=itemView.findViewById(R.id.keywordtv);
        }
    }
}
