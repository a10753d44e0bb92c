/*
 * Binds home-screen goods of type HomeGoodsBean.DataBean.ListBean into xunbao_buju0_pro rows. Each
 * row gets a retail price split into integer and decimal parts, a padded title, a marker text
 * chosen from the label name, a struck-through counter price and a rounded picture loaded with
 * Glide. Tapping the row or its image opens product_details with the goods id. typeTitleAdapter is
 * separate from binding and converts a mixed list into product_list_bean.DataBean.ListBean
 * objects, keeping only the HomeGoodsBean entries.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.HomeGoodsBean;
import com.news.product_details;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import rennevia.myConfig.myfunction;

public class HomeTeHuiAndNewGoodsAdapter<T> extends BaseAdapter<T> {
    private String TAG = "HomeTeHuiAndNewGoodsAdapter";
    public HomeTeHuiAndNewGoodsAdapter(Context context,int... id) {
        super(context, R.layout.xunbao_buju0_pro);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T itemData) {

        // The item is read through getData(position) and cast, so every item in this adapter must
        // be a HomeGoodsBean.DataBean.ListBean or binding throws ClassCastException.
        final HomeGoodsBean.DataBean.ListBean oneData = (HomeGoodsBean.DataBean.ListBean) getData(position);
        // Appending an empty string turns the collection count into a String before it is shown.
        holder.setText(R.id.shoucang,oneData.getCollectionCount()+"");
        String retailPrice = oneData.getRetailPrice();//商品出售价格
        if (!StringUtils.isEmpty(retailPrice)){
            // Example: "128.50" splits into "128" in price and ".50" in last_price. A value with
            // no dot, or with more than one, is shown whole in price and last_price is hidden. An
            // empty or null price skips both branches, so the two views keep whatever text they
            // already held.
            if(retailPrice.split("\\.").length==2){
                ((TextView)holder.getView(R.id.price)).setText(retailPrice.split("\\.")[0]);
                ((TextView)holder.getView(R.id.last_price)).setText("."+retailPrice.split("\\.")[1]);
                holder.getView(R.id.last_price).setVisibility(View.VISIBLE);
            }else {
                ((TextView)holder.getView(R.id.price)).setText(retailPrice);
                holder.getView(R.id.last_price).setVisibility(View.GONE);
            }
        }
        TextView viewById = holder.getView(R.id.title);
        // Label "3" gets four full-width spaces and the others five, matching the marker texts
        // below: 高品质 has three characters, the rest four. A null label name gets five.
        if ("3".equals(oneData.getLabelName())){
            viewById.setText("　　　　"+oneData.getGoodName());
        }else {
            viewById.setText("　　　　　"+oneData.getGoodName());
        }

        try {
            // equals is called on the label name itself, so a null label throws
            // NullPointerException here. The empty catch swallows it, and markerTv is left
            // unchanged, as it is for any label outside "1" to "5".
            if (oneData.getLabelName().equals("1")){
                holder.setText(R.id.markerTv,"今日特价");
            }else if (oneData.getLabelName().equals("2")){
                holder.setText(R.id.markerTv,"精品秒杀");
            }else if (oneData.getLabelName().equals("3")){
                holder.setText(R.id.markerTv,"高品质");
            }else if (oneData.getLabelName().equals("4")){
                holder.setText(R.id.markerTv,"精选好货");
            }else if (oneData.getLabelName().equals("5")){
                holder.setText(R.id.markerTv,"大师作品");
            }
        }catch (Exception e){

        }






        TextView price = holder.getView(R.id.tv_originalPrice);
        // setFlags replaces the paint flags with strike-through alone, so the original price is
        // drawn crossed out.
        price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        try {
            // If handle_money_wan throws, the catch shows "¥0.00" instead. A null counter price
            // reaches it as the text "null" because of the string concatenation.
            price.setText("¥"+myfunction.handle_money_wan(oneData.getCounterPrice()+""));
        }catch (Exception e){
            price.setText("¥"+"0.00");
        }
        ImageView img = holder.getView(R.id.img);
        // The picture is center-cropped, then given corners of radius 10 with no margin. The
        // mmlogo mipmap shows while loading and also when loading fails.
        Glide.with(context)
                .load(oneData.getPicUrl())
                .bitmapTransform(new CenterCrop(context),
                        new RoundedCornersTransformation(context,10,0,RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(img);
        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"当前商品id  :"+oneData.getId());
                Intent intent = new Intent(context, product_details.class);
                // The id is sent as a String extra under "gid". The image listener below sends the
                // same extra, so tapping either view opens the same details page.
                intent.putExtra("gid",oneData.getId()+"");
                context.startActivity(intent);
            }
        }).setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, product_details.class);
                intent.putExtra("gid",oneData.getId()+"");
                context.startActivity(intent);
            }
        });
    }
    /**
     * Copies id, goods number, name, retail price, gallery and keywords from each HomeGoodsBean
     * entry into a new product_list_bean entry, skipping objects of any other type and keeping
     * their order. Id and price are made into strings by concatenation, so a null price becomes
     * the text "null". An empty list gives an empty result, and a null list throws in the loop.
     */
    public ArrayList<product_list_bean.DataBean.ListBean> typeTitleAdapter(List list){
        ArrayList<product_list_bean.DataBean.ListBean> data = new ArrayList<>();
        for (Object t : list) {
            if (t instanceof HomeGoodsBean.DataBean.ListBean){
                HomeGoodsBean.DataBean.ListBean databean = (HomeGoodsBean.DataBean.ListBean) t;
                product_list_bean.DataBean.ListBean listBean = new product_list_bean.DataBean.ListBean();
                listBean.setId(databean.getId()+"");
                listBean.setGoodsSn(databean.getGoodsSn());
                listBean.setName(databean.getGoodName());
                listBean.setRetailPrice(databean.getRetailPrice()+"");
                listBean.setGallery(databean.getGallery());

                listBean.setKeywords(databean.getKeywords());
                data.add(listBean);
            }

        }
        return data;
    }

}
