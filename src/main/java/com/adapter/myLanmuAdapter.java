/*
 * Binds a single-layout list of product_list_bean ListBean products: a struck-through counter
 * price, the retail price split into whole and decimal parts, an indented name with a label
 * marker, and a rounded picture. Tapping the row or the picture opens product_details for that
 * product. typeTitleAdapter copies the ListBean items of a list into fresh ListBeans and skips any
 * item of another class.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.tablayout_bean;
import com.news.product_details;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import myview.SharpTextView;

import org.json.JSONArray;

import rennevia.myConfig.myfunction;

public class myLanmuAdapter<T> extends BaseAdapter<T> {
    private Context mcontext; private String TAG="myLanmuAdapter";

    /**
     * Every row uses the single home_tejia_listview_item layout.
     */
    public myLanmuAdapter(Context context,int ... main_temd) {
        super(context, R.layout.home_tejia_listview_item);
        this.mcontext=context;
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T t) {
        super.HelperBindData(viewHolder, position, t);
        product_list_bean.DataBean.ListBean oneData ;
       try{
          // A row that is not a ListBean logs the cast error and returns, leaving its views as the
          // recycled holder had them.
          oneData = (product_list_bean.DataBean.ListBean) getData(position);
       }
       catch ( Exception e)
       {
           Log.e("EROOR",":"+e.getMessage());
           return;
       }
      TextView tv_title=viewHolder.getView(R.id.title);
      TextView tv_times=viewHolder.getView(R.id.times);
      ImageView  imgplay=viewHolder.getView(R.id.playy);
        tv_times.setVisibility(View.GONE);
      // The counter price is formatted by handle_money_wan with no currency sign, then struck
      // through; setFlags replaces all paint flags with strike-through alone.
      viewHolder.setText(R.id.old_price,myfunction.handle_money_wan(oneData.getCounterPrice()));
        TextView tv_=viewHolder.getView(R.id.old_price);
        tv_ .getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        String  price=oneData.getRetailPrice();
        // The retail price is split at the dot into the main and decimal views. Example: "1299.50"
        // shows "1299" and ".50". A price without exactly one dot goes whole into price and clears
        // last_price; an empty price sets neither view.
        if(!StringUtils.isEmpty(price)){
            if(price.split("\\.").length==2)
            {
                ((TextView)viewHolder.getView(R.id.price)).setText(price.split("\\.")[0]);
                ((TextView)viewHolder.getView(R.id.last_price)).setText("."+price.split("\\.")[1]);
            }
            else
            {
                ((TextView)viewHolder.getView(R.id.price)).setText(price);
                ((TextView)viewHolder.getView(R.id.last_price)).setText("");
            }
        }
        // Four full-width spaces for label "3", five for any other label or null; the indent is
        // part of the title text itself.
        if( "3".equals(oneData.getLabelName()))
        {tv_title.setText("　　　　"+ oneData.getName());}
        else
        {tv_title.setText("　　　　　"+ oneData.getName());}

        SharpTextView  markTv=viewHolder.getView(R.id.markerTv);
        // Labels "1" to "5" each set a fixed marker text. A null or any other label leaves markTv
        // unchanged, and "x".equals keeps a null label from throwing.
        if( "1".equals(oneData.getLabelName()))
        {
            markTv.setText("今日特价");
        }
        else if( "2".equals(oneData.getLabelName()))
        {
            markTv.setText("精品秒杀");
        }
        else if( "3".equals(oneData.getLabelName()))
        {
            markTv.setText("高品质");
        }
        else if( "4".equals(oneData.getLabelName()))
        {
            markTv.setText("精选好货");
        }
        else if( "5".equals(oneData.getLabelName()))
        {
            markTv.setText("大师作品");
        }

        ImageView img = viewHolder.getView(R.id.img);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) img.getLayoutParams();
        img.setLayoutParams(layoutParams);

        // The picture loads at its own size with no override, center-cropped with 10px corners;
        // mmlogo covers loading and failure.
        Glide.with(context).load( oneData.getPicUrl()).bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL)).crossFade().placeholder(R.mipmap.mmlogo).error(R.mipmap.mmlogo).into(img);
        //产品视频 相关内容
        List<tablayout_bean> list=new ArrayList<tablayout_bean>();
        try {
            // Entry 0 of the gallery JSON is tagged video and the rest image; a parse error ends
            // the loop silently.
            JSONArray  jsonarray = new JSONArray(oneData.getGallery());
            for (int i = 0; i <= jsonarray.length()-1; i++)
            {
                String temp= jsonarray.getString(i);
                if(i==0)
                {
                    list.add(new tablayout_bean(i,temp,"video"));
                }
                else
                {
                    list.add(new tablayout_bean(i,temp,"image"));
                }
            }
        }
        catch ( Exception e)
        {

        }

        String img_path=oneData.getPicUrl();



        // Both the row and the picture open product_details with the same gid, and neither has a
        // fast-click gate.
        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, product_details.class);
                intent.putExtra("gid", ""+oneData.getId());
                context.startActivity(intent);
            }
        }) .setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(context, product_details.class);
                intent.putExtra("gid", ""+oneData.getId());
                context.startActivity(intent);
            }
        });



    }

    /**
     * Each ListBean in the input becomes a new ListBean carrying only the id, goodsSn, name,
     * retail price, gallery and keywords, with the id and price turned into strings. Items of
     * other classes are skipped and order is kept, so an empty list gives an empty result.
     */
    public ArrayList<product_list_bean.DataBean.ListBean> typeTitleAdapter(List data_list) {
        ArrayList<product_list_bean.DataBean.ListBean> list = new ArrayList<product_list_bean.DataBean.ListBean>();
        for (Object oneData_tem : data_list) {
            if (oneData_tem instanceof product_list_bean.DataBean.ListBean) {
                product_list_bean.DataBean.ListBean oneData = (product_list_bean.DataBean.ListBean) oneData_tem;

                product_list_bean.DataBean.ListBean item = new product_list_bean.DataBean.ListBean();
                item.setId(""+oneData.getId());
                item.setGoodsSn(oneData.getGoodsSn());
                item.setName(oneData.getName());
                item.setRetailPrice(""+oneData.getRetailPrice());
                item.setGallery(oneData.getGallery());
                item.setKeywords(oneData.getKeywords());
                list.add(item);
            }
        }
        return list;
    }
}
