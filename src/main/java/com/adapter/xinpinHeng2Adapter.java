/*
 * Serves image cells for an AdapterView from a list of tablayout_bean items. The first cell always
 * shows the separately passed thumb with a play overlay, and each later cell loads the image named
 * by its bean's getState(). Views are recycled through a ViewHolder kept in each view's tag.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rendador.tablayout_bean;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;

public class xinpinHeng2Adapter extends android.widget.BaseAdapter{

    private ArrayList<tablayout_bean> dataList;
    private LayoutInflater layoutInflater;
    private Context context;
    private String thumb;

    public xinpinHeng2Adapter(ArrayList<tablayout_bean> old_image_list,Context context,String thumb){
        this.layoutInflater=LayoutInflater.from(context);
        // The list is stored by reference, so the adapter reads whatever the caller's list holds
        // when it next draws.
        this.dataList = old_image_list;
        this.context=context;
        this.thumb=thumb;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the slot, not the bean.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        //获取每个item的view
        if(convertView==null){
            convertView=layoutInflater.inflate(R.layout.xinpin_heng_lstv22_item,null);

            holder=new ViewHolder();
            holder.img=convertView.findViewById(R.id.img);
            holder.pplay=convertView.findViewById(R.id.pplay);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }

        final tablayout_bean bean=dataList.get(position);

        // Both branches set visibility because a recycled view may still carry the overlay from
        // position 0.
        if (position==0){
            holder.pplay.setVisibility(View.VISIBLE);
        }else{
            holder.pplay.setVisibility(View.GONE);
        }


        // Cell 0 ignores its own bean and loads thumb; with three beans, cell 0 shows thumb while
        // cells 1 and 2 show the second and third beans' state values.
        if (position==0){
            Glide.with(context).load(thumb).override(200,200).crossFade()
                    .placeholder(R.mipmap.mmlogo)
                    .error(R.mipmap.mmlogo)
                    .into(holder.img);
        }else {
            Glide.with(context).load(bean.getState()).override(200,200).crossFade()
                    .placeholder(R.mipmap.mmlogo)
                    .error(R.mipmap.mmlogo)
                    .into(holder.img);
        }

        return  convertView;
    }

    private class ViewHolder{
        ImageView img,pplay;
    }
}
