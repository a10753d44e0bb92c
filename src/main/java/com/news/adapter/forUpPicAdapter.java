/*
 * Backs a grid of picked pictures for an AdapterView. Each bean's title is either an image source
 * loaded by Glide or the marker "add", which shows the add tile instead. Taps never change the
 * list here: each tap posts a bus_bean_for_jiugongge event on the default EventBus with the row's
 * position and a text tag. The subscriber decides what to change and refreshes the data.
 */
package com.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rendador.tablayout_bean;
import com.news.data_bean.bus_bean_for_jiugongge;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class forUpPicAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<tablayout_bean> dataList;
    private LayoutInflater layoutInflater;

    public forUpPicAdapter(ArrayList<tablayout_bean> dataList, Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates the row and caches its child views only when no recycled view is offered; a
        // recycled row reuses the holder stored in its tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.for_up_pic_listview_item, null);
            holder=new ViewHolder();
            holder.mm_imageview=convertView.findViewById(R.id.mm_imageview);
            holder.yichupic=convertView.findViewById(R.id.yichupic);
            convertView.setTag(holder);
        }
        holder= (ViewHolder) convertView.getTag();
        final tablayout_bean bean = dataList.get(position);
        // The "add" tile hides the remove control and every other row shows it. Both branches are
        // needed because a recycled row keeps its last visibility.
        if (bean.getTitle().equals("add")){
            holder.yichupic.setVisibility(View.GONE);
        }else {
            holder.yichupic.setVisibility(View.VISIBLE);
        }
        ImageView mm_imageview = holder.mm_imageview;
        if (bean.getTitle().equals("add")){
            // Both paths scale the image to 200x200. The "add" tile loads a bundled resource, and
            // other rows load their title as the image source.
            Glide.with(context).load(R.mipmap.add).override(200,200).into(mm_imageview);
        }else {
            Glide.with(context).load(bean.getTitle()).override(200, 200).into(mm_imageview);
        }

        mm_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the picture, including the add tile, posts the "增加" tag with this row's
                // position.
                EventBus.getDefault().post(new bus_bean_for_jiugongge(position, "增加"));
            }
        });
        holder.yichupic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the remove control posts the "移除" tag with this row's position.
                EventBus.getDefault().post(new bus_bean_for_jiugongge(position, "移除"));
            }
        });

        return convertView;
    }
    private class ViewHolder {
        ImageView mm_imageview;
        TextView yichupic;

    }
}
