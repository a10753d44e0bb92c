/*
 * Shows keyword entries in a RecyclerView, one text row per entry, and reports taps through one
 * listener kept in a static field. Because that field is static, every instance of the adapter
 * shares it, and the latest SetGetKeywordslistener call replaces any earlier listener. A listener
 * must be set before any row is tapped.
 */
package com.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendador.Keywordbean;
import com.dorrolix.zhubao.R;

import java.util.List;

public class MyKeyWordAdapter extends RecyclerView.Adapter<MyKeyWordAdapter.ViewHolder> {
    private Context context;
    private List<Keywordbean.DataBean> list;
    /**
     * Static, so a single registration serves all instances of this adapter.
     */
    private static GetKeywordslistener keywordslistener;

    public interface GetKeywordslistener{
        void GetKewods(String keyname,View view);
    }

    public static void SetGetKeywordslistener(GetKeywordslistener getKeywordslistener) {
        keywordslistener = getKeywordslistener;
    }

    public MyKeyWordAdapter(Context context, List<Keywordbean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //得到视图
        View view = LayoutInflater.from(context).inflate(R.layout.keywor_item, null);
        //返回视图对象
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        //设置值
        viewHolder.keytv.setText(""+list.get(position).getKeyWord());
        // The handler captures the position from bind time, so a tap reports the keyword that was
        // at that index when the row was last bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keywordslistener.GetKewods(list.get(position).getKeyWord(),view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView keytv;

        public ViewHolder(View itemView) {
            super(itemView);
            keytv = itemView.findViewById(R.id.keytv);
        }
    }


}
