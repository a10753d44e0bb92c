/*
 * Supplies a list of tablayout_bean tags to an AdapterView, one SharpTextView per item, styled as
 * selected or not. getView reuses convertView together with the ViewHolder stored in its tag, sets
 * the title, and then paints the view through one of the two public styling methods.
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

public class henglistview22Adapter extends android.widget.BaseAdapter {
    /**
     * Read on every call; getCount and getItem index it directly, so it must be non-null.
     */
    private ArrayList<tablayout_bean> dataList;
    private LayoutInflater layoutInflater;
    private Context context;

    public henglistview22Adapter(ArrayList<tablayout_bean> dataList, Context context) {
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
        // The position doubles as the id, so ids follow list order.
        return i;
    }
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.heng_lstv22_item, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = convertView.findViewById(R.id.category_lstv_item_txt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        tablayout_bean shouye_lanmu_bean = dataList.get(i);
        viewHolder.textView.setText(shouye_lanmu_bean.getTitle());
        // Only a state of exactly "on" counts as selected; every other value gets the unselected
        // style, and since one style is always applied, a recycled view never keeps the previous
        // item's colors.
        if(shouye_lanmu_bean.getState().equals("on")){
            mm_set_on_findId(viewHolder.textView);
        }else{
            mm_set_off_findId(viewHolder.textView);
        }
        return convertView;
    }

    //选中的标签
    public void mm_set_on_findId(SharpTextView textView){
        // Sets the text color, plus the border and background drawn by the render proxy, all from
        // the *_on1 color resources.
        textView.setTextColor(this.context.getResources().getColor(R.color.text_color_on1));
        textView.getRenderProxy().setBorderColor(this.context.getResources().getColor(R.color.border_color_on1));
        textView.getRenderProxy().setBackgroundColor(this.context.getResources().getColor(R.color.bg_color_on1));
    }
    //未选中的标签
    public void mm_set_off_findId(SharpTextView textView){
        // Applies the same three settings from the *_off1 resources, so the style fully replaces
        // the selected one.
        textView.setTextColor(this.context.getResources().getColor(R.color.text_color_off1));
        textView.getRenderProxy().setBorderColor(this.context.getResources().getColor(R.color.border_color_off1));
        textView.getRenderProxy().setBackgroundColor(this.context.getResources().getColor(R.color.bg_color_off1));
    }

    private class ViewHolder {
        SharpTextView textView;
    }
}
