/*
 * Binds product rows for a MyBaseAdapter list using the hostsell_item layout, with a tag label
 * chosen by the type given at construction. Each row shows the name, a formatted retail price and,
 * when a URL is present, a picture.
 */
package com.adapter;

import android.content.Context;
import android.widget.TextView;

import com.base.MyBaseAdapter;
import com.bumptech.glide.Glide;
import com.rendador.HostsellDataBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import rennevia.myConfig.myfunction;

public class HostsellAdapter extends MyBaseAdapter {
    private int type;

    public HostsellAdapter(Context context, int  type, int... layoutResIds) {
        super(context, R.layout.hostsell_item);
        this.type=type;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, Object item) {
        HostsellDataBean.DataBean bean= (HostsellDataBean.DataBean) getData(position);
        // A type of 1 selects the first fixed label; every other value, including 0, selects the
        // second.
        if(type==1){
            helper.setText(R.id.tvtype,"3件99");
        }else {
            helper.setText(R.id.tvtype,"两件7折");
        }
        helper.setText(R.id.title,bean.getName()+"");
        TextView textView=helper.getView(R.id.price);
        // The retail price is converted with Double.valueOf and passed to myfunction.changTVsize,
        // and its result becomes the price text.
        textView.setText(myfunction.changTVsize(Double.valueOf(bean.getRetailPrice())));

        // The picture is requested only for a non-empty URL; with an empty one no Glide request is
        // made for this row.
        if(!StringUtils.isEmpty(bean.getPicUrl())){
            RoundedImageView img_ds= helper.getView(R.id.img);
            Glide.with(context).load(bean.getPicUrl()).into(img_ds);
        }
    }
}
