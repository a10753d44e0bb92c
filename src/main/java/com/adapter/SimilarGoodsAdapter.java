/*
 * Binds similar-product cards: the first picture from a JSON array field, the shop name, a
 * formatted current price and a struck-through original price. Tapping a card opens the product
 * detail screen, or shows a toast when the id is 0.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.base.MyBaseAdapter;
import com.bumptech.glide.Glide;
import com.rendador.SimilarGoodsBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.product.ProductDetailActivity;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import org.json.JSONArray;

import rennevia.myConfig.myfunction;

public class SimilarGoodsAdapter extends MyBaseAdapter {
    public SimilarGoodsAdapter(Context context, int... resLayout) {
        super(context,R.layout.productlist_item);

    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, Object item) {
        final SimilarGoodsBean.DataBean.ListBean oneData = (SimilarGoodsBean.DataBean.ListBean) getData(position);


        RoundedImageView img=helper.getView(R.id.product_img);
        TextView name=helper.getView(R.id.product_market);
        TextView product_name=helper.getView(R.id.product_name);

        TextView message=helper.getView(R.id.product_price);

        TextView undPrice=helper.getView(R.id.product_undprice);

        // Paint.setFlags replaces the paint's existing flags with strike-through only.
        undPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // The picture text is parsed as a JSON array and only its first URL is loaded. Parse
        // errors are swallowed, and an empty array loads nothing.
        if (!StringUtils.isEmpty(oneData.getMasterPicture())){
            String urls = oneData.getMasterPicture();

            if (!StringUtils.isEmpty(urls)){

                try {
                    JSONArray json = new JSONArray(urls);
                    if (json.length()>0){
                        Glide.with(context).load(json.getString(0)).into(img);
                    }

                }catch (Exception e){


                }

            }

        }

        // The shop name goes into this view after three full-width spaces. The view held in name
        // is not set by this method.
        product_name.setText("　　　"+  oneData.getShopName());
        // Double.valueOf converts the price before changTVsize formats it. Text that is not a
        // number makes it throw.
        message.setText(myfunction.changTVsize(Double.valueOf(oneData.getShoppePrice())));
        // The under price is appended as it comes, without the formatting used for the current
        // price.
        undPrice.setText("￥"+  oneData.getUnderPrice());




        helper.getView(R.id.liner_detaile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of 0 means the product is delisted or deleted. Any other id goes as the
                // "gid" extra to the detail screen.
                if (oneData.getId()==0){
                    ToastUtils.showInfo(context, "该商品已下架或已被删除！");
                }else {
                    context.startActivity(new Intent(context, ProductDetailActivity.class)
                            .putExtra("gid",oneData.getId()));
                }

            }
        });
    }


}
