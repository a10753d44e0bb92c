/*
 * Binds one recommended-goods card per row: collection count, a price split into whole and
 * fractional parts, a title indented to leave room for a label badge, a struck-through counter
 * price and a rounded thumbnail. Tapping the card opens product_details with the item id. Tapping
 * the picture converts the adapter's whole list into product_list_bean items through
 * typeTitleAdapter and opens product_show_picc_updown at the tapped position.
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
import com.news.product_show_picc_updown;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import rennevia.myConfig.myfunction;

public class HomeOrderTuijianGoodsAdapter<T> extends BaseAdapter<T> {

    private String TAG = "HomeTeHuiAndNewGoodsAdapter";

    public HomeOrderTuijianGoodsAdapter(Context context, int... layoutId) {
        super(context,R.layout.xunbao_buju0_pro);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position,T item) {

        // Rows are read through getData(position) and cast, so every item in the list must be a
        // HomeGoodsBean.DataBean.ListBean or the bind throws ClassCastException.
        HomeGoodsBean.DataBean.ListBean currentBean =  (HomeGoodsBean.DataBean.ListBean)getData(position);
        viewHolder.setText(R.id.shoucang,currentBean.getCollectionCount()+"");
        String money  = currentBean.getRetailPrice();
        if(!StringUtils.isEmpty(money)){
            // Splitting on a literal dot: "128.50" gives two parts, so price shows "128" and
            // last_price shows ".50"; "128" gives one part and "1.2.3" three, so both put the
            // whole string in price and hide last_price. An empty price leaves both views as they
            // were.
            if(money.split("\\.").length==2){
                ((TextView)viewHolder.getView(R.id.price)).setText(money.split("\\.")[0]);
                ((TextView)viewHolder.getView(R.id.last_price)).setText("."+money.split("\\.")[1]);
                viewHolder.getView(R.id.last_price).setVisibility(View.VISIBLE);
            }else{
                ((TextView)viewHolder.getView(R.id.price)).setText(money);
                viewHolder.getView(R.id.last_price).setVisibility(View.GONE);
            }
        }
        //控制排版
        TextView mmtitle = viewHolder.getView(R.id.title);
        // Label "3" gets four leading full-width spaces and every other label, or a null one, gets
        // five.
        if("3".equals(currentBean.getLabelName())){
            mmtitle.setText("　　　　"+currentBean.getName());
        }else{
            mmtitle.setText("　　　　　"+currentBean.getName());
        }
        // Labels "1" to "5" each map to a badge text; any other label leaves markerTv unchanged,
        // and a null label throws inside the try, which swallows it with the same result.
        try {
            if (currentBean.getLabelName().equals("1")) {
                viewHolder.setText(R.id.markerTv, "今日特价");
            }else  if (currentBean.getLabelName().equals("2")) {
                viewHolder.setText(R.id.markerTv, "精品秒杀");
            }else  if (currentBean.getLabelName().equals("3")) {
                viewHolder.setText(R.id.markerTv, "高品质");
            }else  if (currentBean.getLabelName().equals("4")) {
                viewHolder.setText(R.id.markerTv, "精选好货");
            }else  if (currentBean.getLabelName().equals("5")) {
                viewHolder.setText(R.id.markerTv, "大师作品");
            }
        } catch (Exception e){}
        //原价
        TextView originalPriceText =  viewHolder.getView(R.id.tv_originalPrice);
        //设置中划线
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The strike-through above is set with setFlags, which replaces all other paint flags. The
        // counter price is turned into a string and formatted by myfunction.handle_money_wan; any
        // exception on that path shows "¥0.00" instead.
        try {
            originalPriceText.setText("¥" + myfunction.handle_money_wan(currentBean.getCounterPrice() + ""));
        }catch (Exception e){
            originalPriceText.setText("¥0.00");
        }

        ImageView goodsImage = viewHolder.getView(R.id.img);
        // Loads the thumbnail at 300x300, center-cropped and then given 10-pixel rounded corners
        // on all sides; the logo mipmap shows while loading and on failure.
        Glide.with(context)
                .load(currentBean.getPicUrl())
                .override(300,300)
                .bitmapTransform( new CenterCrop(context),new RoundedCornersTransformation(context,10,0,RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(goodsImage);


        // Card taps open product_details with the id as a string under "gid"; currentBean is
        // captured per bind, so a reused holder gets a fresh listener for its new row.
        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"当前商品id  :"+currentBean.getId());
                Intent intent =new Intent(context, product_details.class);
                intent.putExtra("gid",currentBean.getId()+"");
                context.startActivity(intent);
            }
        }).setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //图片浏览
                if (!ScreenUtils.isFastClick()) { //点击太快就不给点了
                    return;
                }
                // The tap goes on only when ScreenUtils.isFastClick() returns true. The viewer
                // gets the converted list plus this row's adapter position, so the index matches
                // only while every list item is a HomeGoodsBean.DataBean.ListBean, because
                // typeTitleAdapter drops other items and would shift later ones.
                ArrayList<product_list_bean.DataBean.ListBean> mmdata = typeTitleAdapter(getList());
                Intent in=new Intent(context, product_show_picc_updown.class);
                in.putExtra("mm_all_data_bean",mmdata);
                in.putExtra("position",position);
                context.startActivity(in);

            }
        });
    }


    /**
     * Builds a new list with a product_list_bean copy of each HomeGoodsBean.DataBean.ListBean in
     * lst, in order, and skips anything else, so the result can be shorter than the input; an
     * empty input gives an empty list.
     */
    public ArrayList<product_list_bean.DataBean.ListBean> typeTitleAdapter(List lst) {
        ArrayList<product_list_bean.DataBean.ListBean> mdata = new ArrayList<>();
        for (Object temp : lst) {
            if (temp instanceof HomeGoodsBean.DataBean.ListBean) {
                HomeGoodsBean.DataBean.ListBean cc = (HomeGoodsBean.DataBean.ListBean) temp;
                product_list_bean.DataBean.ListBean productBean =  new product_list_bean.DataBean.ListBean();
                // The id and the retail price are stored as strings by concatenating them with an
                // empty string.
                productBean.setId(cc.getId()+"");
                productBean.setGoodsSn(cc.getGoodsSn());
                // The copied name comes from getGoodName(), not from the getName() used for the
                // card title.
                productBean.setName(cc.getGoodName());
                productBean.setRetailPrice(cc.getRetailPrice()+"");
                productBean.setGallery(cc.getGallery());
                productBean.setKeywords(cc.getKeywords());

                mdata.add(productBean);

            }
        }

        return mdata;

    }
}
