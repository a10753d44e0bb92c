/*
 * Works like henglistview22Adapter: each tablayout_bean becomes a SharpTextView whose title is set
 * and whose colors depend on whether its state is "on". It differs only in inflating
 * heng_lstv22_f3_item and in reading the *_f3 color resources, so the two tag strips can be styled
 * separately.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rendador.tablayout_bean;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;

import myview.SharpTextView;

public class henglistview22_f3Adapter extends android.widget.BaseAdapter {
    /**
     * Must be non-null; counts and lookups go straight to it.
     */
    private ArrayList<tablayout_bean> dataList;
    private LayoutInflater layoutInflater;
    private Context context;

    public henglistview22_f3Adapter(ArrayList<tablayout_bean> dataList, Context context) {
        this.layoutInflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
    }
    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A row is inflated only when no view is offered for reuse; the ViewHolder kept in the tag
        // saves the findViewById on later calls.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.heng_lstv22_f3_item, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = convertView.findViewById(R.id.category_lstv_item_txt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        tablayout_bean shouye_lanmu_bean = dataList.get(i);
        viewHolder.textView.setText(shouye_lanmu_bean.getTitle());
        // Any state other than "on" is treated as unselected; because each call sets one of the
        // two styles, recycled rows never carry an earlier item's colors.
        if(shouye_lanmu_bean.getState().equals("on")){
            mm_set_on_findId(viewHolder.textView);
        }else{
            mm_set_off_findId(viewHolder.textView);
        }
        return convertView;
    }

    //选中的标签
    public void mm_set_on_findId(SharpTextView textView){
        // All three colors come from the *_on1_f3 resources.
        textView.setTextColor(this.context.getResources().getColor(R.color.text_color_on1_f3));
        textView.getRenderProxy().setBorderColor(this.context.getResources().getColor(R.color.border_color_on1_f3));
        textView.getRenderProxy().setBackgroundColor(this.context.getResources().getColor(R.color.bg_color_on1_f3));
    }
    //未选中的标签
    public void mm_set_off_findId(SharpTextView textView){
        // All three colors come from the *_off1_f3 resources, overwriting any selected style.
        textView.setTextColor(this.context.getResources().getColor(R.color.text_color_off1_f3));
        textView.getRenderProxy().setBorderColor(this.context.getResources().getColor(R.color.border_color_off1_f3));
        textView.getRenderProxy().setBackgroundColor(this.context.getResources().getColor(R.color.bg_color_off1_f3));
    }

    private class ViewHolder {
        SharpTextView textView;
    }
}
