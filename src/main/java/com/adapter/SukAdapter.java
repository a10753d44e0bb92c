/*
 * Binds specification chips: each shows its spec text, in green on one background when selected
 * and in grey otherwise. Taps go to a static listener shared by all SukAdapter instances. It
 * receives the whole list, the position and the current selected flag, and decides how the
 * selection changes, since the adapter never changes the flag itself.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.rendador.ChildGuigeBean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class SukAdapter<T> extends BaseAdapter<T> {

    public SukAdapter(Context context, int... resLayout) {
        // The resLayout arguments are ignored and the layout is fixed.
        super(context, R.layout.suk_market);

        this.context = context;
    }


    private Context context;

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, T item) {
        final   ChildGuigeBean onData = (ChildGuigeBean) getData(position);
        // The raw list is passed on as the listener's List<ChildGuigeBean>, so every item is
        // expected to be a ChildGuigeBean.
        final List list = getList();
        TextView Suk_tv = helper.getView(R.id.Suk_tv);
        Suk_tv.setText(""+onData.getSpecification());

        if (onData.isSelected()) {
            Suk_tv.setTextColor(Color.parseColor("#11B67A"));
            Suk_tv.setBackgroundResource(R.drawable.draw_select);
        } else {
            Suk_tv.setTextColor(Color.parseColor("#313031"));
            Suk_tv.setBackgroundResource(R.drawable.draw_select_hui);
        }


        Suk_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag sent is the one held before any change the listener makes.
                listener.onChildItemClickListener(list,position,onData.isSelected());
            }


        });

    }


    //传递RecyclerView每一个Item1监听
    public static OnChildClickPresionItemListener listener;

    /**
     * The listener is stored statically, so the last one set applies to every SukAdapter and stays
     * referenced by the class until it is replaced.
     */
    public static void SetOnChildClickPresionItemListener(OnChildClickPresionItemListener listener) {
        SukAdapter.listener = listener;
    }

    //定义一个点击Item的的接口
    public interface OnChildClickPresionItemListener{

        void onChildItemClickListener(List<ChildGuigeBean> list,int position,boolean isSlt);


    }

}
