/*
 * Binds shop rows, each with the shop logo, the shop name and a tap target that opens that shop's
 * home screen. The data comes from ProductListBean list items fetched by position.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.base.MyBaseAdapter;
import com.bumptech.glide.Glide;
import com.rendador.ProductListBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.shop.ShopHomeActivity;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class ProductListAdapter extends MyBaseAdapter {
    public ProductListAdapter(Context context, int... layout) {
        super(context, R.layout.productlist_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helperRecyclerViewHolder, int position, Object t) {
        final ProductListBean.DataBean.ListBean data= (ProductListBean.DataBean.ListBean) getData(position);
        RoundedImageView  productimg= helperRecyclerViewHolder.getView(R.id.product_img);
        TextView  shopmarket=helperRecyclerViewHolder.getView(R.id.product_market) ;
        TextView  productname=helperRecyclerViewHolder.getView(R.id.product_name);
        TextView  price=helperRecyclerViewHolder.getView(R.id.product_price);
        TextView  undprice=helperRecyclerViewHolder.getView(R.id.product_undprice);
        // The strike-through marks undprice as a former price.
        undprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间加一横线
        // The logo loads only when getShopLogo is non-empty, and it goes into the product_img
        // view.
        if(!StringUtils.isEmpty(data.getShopLogo())){
            String url=data.getShopLogo();
            if(!StringUtils.isEmpty(url)){
                Glide.with(context)
                        .load(url).into(productimg);
            }

        }
        // The shop name is prefixed with three ideographic spaces before display.
        productname.setText("　　　"+data.getShopName());


        helperRecyclerViewHolder.getView(R.id.liner_detaile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A shopId of -1 shows a toast saying the item was removed or deleted and opens
                // nothing. Any other id goes to ShopHomeActivity as the shopId extra.
                if(data.getShopId() ==-1){
                    ToastUtils.showInfo(context,"该商品已下架或已被删除！");
                }else{
                    context.startActivity(new Intent(context,ShopHomeActivity.class).putExtra("shopId",data.getShopId()));
                }

            }
        });
    }

}
