/*
 * Binds recommended-product rows with picture, name and formatted price, and opens the product
 * detail screen when a row is tapped. The picture field holds a JSON array of URLs, and only the
 * first one is loaded with Glide. A row whose id is 0 shows a toast instead of navigating.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.base.MyBaseAdapter;
import com.bumptech.glide.Glide;
import com.rendador.ShopRecommendBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.product.ProductDetailActivity;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import org.json.JSONArray;

import rennevia.myConfig.myfunction;

public class ShopRecommendAdapter extends MyBaseAdapter {
    public ShopRecommendAdapter(Context context, int... resLayout) {
        super(context,R.layout.shoprecommend_item);

    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, Object item) {
        final ShopRecommendBean.DataBean oneData = (ShopRecommendBean.DataBean) getData(position);


        RoundedImageView img=helper.getView(R.id.product_img);
        TextView name=helper.getView(R.id.product_name);

        TextView message=helper.getView(R.id.product_price);

        // The picture text is parsed as a JSON array, so ["a.jpg","b.jpg"] loads a.jpg. Any parse
        // error is swallowed and no new image is loaded for the row.
        if (!StringUtils.isEmpty(oneData.getMasterPicture())){
            String urls = oneData.getMasterPicture();

            if (!StringUtils.isEmpty(urls)){

                try {
                    JSONArray json = new JSONArray(urls);
                    // An empty array loads nothing.
                    if (json.length()>0){
                       Glide.with(context).load(json.getString(0)).into(img);
                    }

                }catch (Exception e){


                }

            }

        }
        name.setText("" + oneData.getName());
        // The price is converted with Double.valueOf before changTVsize formats it. A price that
        // is not a number makes that conversion throw.
        message.setText(myfunction.changTVsize(Double.valueOf(oneData.getShoppePrice())));
        helper.getView(R.id.liner_detaile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of 0 means the product is delisted or deleted. Any other id is passed as
                // the "gid" extra to the detail screen.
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
