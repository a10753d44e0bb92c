/*
 * Binds the goods rows of an order detail: a promotion tag, name, price and optional picture for
 * each OrderGoodsListBean.
 */
package com.adapter;

import android.content.Context;
import android.widget.TextView;

import com.base.MyBaseAdapter;
import com.bumptech.glide.Glide;
import com.rendador.OrderDetailBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import rennevia.myConfig.myfunction;

public class OrderHostsellAdapter extends MyBaseAdapter {
    /**
     * Stays 0 until setOrdertype is called, and 0 does not match the 22 branch.
     */
    private int ordertype;

    public OrderHostsellAdapter(Context context, int... layout) {
        super(context, R.layout.order_hostsellitem);
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHelper, int position, Object item) {
        OrderDetailBean.DataBean.OrderGoodsListBean topsallbeans= (OrderDetailBean.DataBean.OrderGoodsListBean) getData(position);
        // The tag depends on two inputs. View type 21 shows 3件99. Otherwise an order type of 22
        // shows 两件7折, and any other combination leaves tvtype untouched.
        if(getItemViewType(position)==21){
            viewHelper.setText(R.id.tvtype,"3件99");
        }else{
            if(ordertype==22){
                viewHelper.setText(R.id.tvtype,"两件7折");
            }
        }
        viewHelper.setText(R.id.title,""+topsallbeans.getGoodsName());
        TextView pricetv= viewHelper.getView(R.id.price);
        // The price is converted to Double and formatted by changTVsize before it is shown.
        pricetv.setText(myfunction.changTVsize(Double.valueOf(topsallbeans.getPrice())));
        // The picture loads only when picUrl is non-empty; otherwise no load is started.
        if(!StringUtils.isEmpty(topsallbeans.getPicUrl())){
            RoundedImageView img= viewHelper.getView(R.id.img);
            Glide.with(context)
                    .load(topsallbeans.getPicUrl())
                    .into(img);
        }

    }

    public void setOrdertype(int type){
        this.ordertype=type;
    }
}
