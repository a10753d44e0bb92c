/*
 * Renders the spec options of a product as selectable chips and hands every tap to a static
 * listener. Each chip is colored by its bean's selected flag, and the adapter never changes that
 * flag itself. The listener gets the whole list, the tapped position and the current state, so it
 * must update the beans and refresh.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.base.MyBaseAdapter;
import com.news.data_bean.product_guige_info_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class PresionGuigeAdapter<T> extends MyBaseAdapter<T> {

    private Context context;

    public PresionGuigeAdapter(Context context,int... layout) {
        super(context, R.layout.suk_market);
        this.context=context;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHelper, int position, T item) {
        super.HelperBindData(viewHelper, position, item);
        // The backing list is captured here so the callback receives the same list the adapter
        // shows.
        final List<product_guige_info_bean.DataBean>  infos= (List<product_guige_info_bean.DataBean>) getList();
        final product_guige_info_bean.DataBean   data= (product_guige_info_bean.DataBean) getData(position);
        TextView sku_tv = viewHelper.getView(R.id.Suk_tv);
        sku_tv.setText(""+data.getSpecificationName());
        if(data.isSelected()){
            sku_tv.setTextColor(Color.parseColor("#11B67A"));
            sku_tv.setBackgroundResource(R.drawable.draw_select);
        }else{
            sku_tv.setTextColor(Color.parseColor("#313031"));
            sku_tv.setBackgroundResource(R.drawable.draw_select_hui);
        }

        sku_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so it must be registered through
                // SetOnClickPresionItemListener before any chip is tapped.
                listener.onItemClickListener(infos, position, data.isSelected());//回调点击位置和选中状态
            }
        });

    }

    //接口回调
    private static OnClickPresionItemListener listener;
    public static void SetOnClickPresionItemListener(OnClickPresionItemListener li){
        listener =li;
    }
    public  interface  OnClickPresionItemListener{
        void onItemClickListener(List<product_guige_info_bean.DataBean> list,int clickpostion,boolean isslect);
    }
}
