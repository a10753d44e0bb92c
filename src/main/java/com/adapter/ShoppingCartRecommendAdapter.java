/*
 * Binds "guess you like" product cards: picture, a hot-sale badge, title, a struck-through
 * original price, and a current price split into integer and decimal parts that are shown in
 * separate views. The adapter keeps its own context field, set in the constructor, for Glide
 * loads.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.MyBaseAdapter;
import com.bumptech.glide.Glide;
import com.rendador.SimilarGoodsBean;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import myview.SharpTextView;

import rennevia.myConfig.myfunction;

//猜你喜欢
public class ShoppingCartRecommendAdapter extends MyBaseAdapter {


    private Context context;

    public ShoppingCartRecommendAdapter(Context context, int... resLayout) {
        super(context, R.layout.shoppingcart_recommend);
        this.context=context;
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, Object item) {
        SimilarGoodsBean.DataBean.ListBean beanData = (SimilarGoodsBean.DataBean.ListBean) item;

        ImageView iv_detail_pic = helper.getView(R.id.iv_detail_pic);
        SharpTextView sharpTextView = helper.getView(R.id.markerTv);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_originalPrice = helper.getView(R.id.tv_originalPrice);

        // Paint.setFlags replaces all of the paint's existing flags rather than adding
        // strike-through to them.
        tv_originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        //原价
        try {


            // If formatting the under price throws any exception, the label falls back to ¥0.00.
            tv_originalPrice.setText("¥"+ myfunction.handle_money_wan(beanData.getUnderPrice() + "")) ;
        } catch (Exception e) {
            tv_originalPrice.setText("¥0.00");
        }
        //现价
        String price=String.valueOf(beanData.getShoppePrice());


        if (!StringUtils.isEmpty(price)) {

            // Example: "128.5" splits into "128" and "5", and the one-digit decimal is padded to
            // "50", so the views show 128 and .50. Text without exactly one dot is shown whole,
            // and the decimal view is hidden.
            if (price.split("\\.").length==2){
                helper.<TextView>getView(R.id.price).setText(price.split("\\.")[0]);
                String xiaoshu=price.split("\\.")[1];
                if (xiaoshu.length()==1){
                    xiaoshu=price.split("\\.")[1]+"0";
                }
                helper.<TextView>getView(R.id.last_price).setText("."+xiaoshu);
                helper.getView(R.id.last_price).setVisibility(View.VISIBLE);

            }else {
                helper.<TextView>getView(R.id.price).setText(price);
                helper.getView(R.id.last_price).setVisibility(View.GONE);
            }
        }


        //商品图片
        String url = beanData.getMasterPicture().replace("[\"", "").replace("\"]", "");

        // The picture URL is made by stripping the [" and "] wrapping by plain text replacement,
        // so ["a.jpg"] becomes a.jpg. Only a single-entry array yields a bare URL.
        Glide.with(context).load(url).into(iv_detail_pic);

        sharpTextView.setText("热卖");

        tv_title.setText("　　　　"+beanData.getName());
    }


}
