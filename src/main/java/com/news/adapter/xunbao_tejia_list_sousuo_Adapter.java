/*
 * Binds goods search results (product_list_bean rows) into the same goods card layout that the
 * mixed feed uses for type "1" rows. Each bind splits the price at the decimal point across two
 * views, pads the title by label, sets the marker text and the struck-through original price, and
 * loads the picture. Both the card and the picture open product_details with the id as a string.
 * typeTitleAdapter separately copies a reduced set of fields from a list into fresh beans.
 */
package com.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.adapter.BaseAdapter;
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

import org.json.JSONArray;

import rennevia.myConfig.myfunction;

public class xunbao_tejia_list_sousuo_Adapter<T> extends BaseAdapter<T> {

    /**
     * Used only as the log tag when a card is tapped.
     */
    private  String TAG="xunbao_tejia_list_sousuo_Adapter";

    public xunbao_tejia_list_sousuo_Adapter(Context context) {
        super(context, R.layout.xunbao_buju0_pro);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, T item) {
        final product_list_bean.DataBean.ListBean oneData = (product_list_bean.DataBean.ListBean) getData(position);

        // A null row returns before any view is touched, so the holder keeps whatever it showed
        // for its previous row.
        if(oneData==null){
            return;
        }

        holder.setText(R.id.shoucang, "" + oneData.getCollectionCount());//收藏数量
        holder.setText(R.id.zhuanshou, "" + oneData.getResaleCount());//转手数量

        //價位
        String maijia_price = oneData.getRetailPrice();
        // A null or empty price leaves both price views unchanged. "128.50" shows "128" plus a
        // visible ".50", and "128" shows whole with last_price gone. Split drops trailing empty
        // strings, so "128." gives one part and shows whole. "1.2.3" gives three parts and also
        // shows whole.
        if(!(StringUtils.isEmpty(maijia_price)==true)){
            if (maijia_price.split("\\.").length == 2) {
                ((TextView) holder.getView(R.id.price)).setText(maijia_price.split("\\.")[0]);
                ((TextView) holder.getView(R.id.last_price)).setText("." + maijia_price.split("\\.")[1]);
                holder.getView(R.id.last_price).setVisibility(View.VISIBLE);
            } else {
                ((TextView) holder.getView(R.id.price)).setText(maijia_price);
                holder.getView(R.id.last_price).setVisibility(View.GONE);
            }
        }

        TextView title_text = holder.getView(R.id.title);
        // A null label name takes the else branch, since this check is not inside the try below. Label "3"
        // gets four spaces for its three-character text; the others get five.
        if("3".equals(oneData.getLabelName())){
            title_text.setText("　　　　" + oneData.getName());
        }else{
            title_text.setText("　　　　　" + oneData.getName());
        }


        //标签
        try {
            // A value outside "1" to "5", or a null label caught below, sets no marker text, so a
            // recycled row keeps its old marker.
            if (oneData.getLabelName().equals("1")) {
                holder.setText(R.id.markerTv, "今日特价");
            } else if (oneData.getLabelName().equals("2")) {
                holder.setText(R.id.markerTv, "精品秒杀");
            } else if (oneData.getLabelName().equals("3")) {
                holder.setText(R.id.markerTv, "高品质");
            } else if (oneData.getLabelName().equals("4")) {
                holder.setText(R.id.markerTv, "精选好货");
            } else if (oneData.getLabelName().equals("5")) {
                holder.setText(R.id.markerTv, "大师作品");
            }
        } catch (Exception e) {
        }


        //原价显示
        TextView tvOriginalPrice = holder.getView(R.id.tv_originalPrice);
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        try {
            // Concatenating with "" keeps a null counter price from throwing here. Any exception
            // raised while formatting shows ¥0.00 instead.
            tvOriginalPrice.setText("¥" +  myfunction.handle_money_wan(oneData.getCounterPrice()+""));
        } catch (Exception e) {
            tvOriginalPrice.setText("¥0.00");
        }




        // There is no override here, unlike the other adapters, so Glide sizes the decode to the
        // target view.
        ImageView imageView = holder.getView(R.id.img);
        //图片显示，加载展示商品默认图片
        Glide.with(context)
                .load(oneData.getPicUrl())
                .bitmapTransform(
                        new CenterCrop(context),
                        new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL)
                )
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(imageView);



        final String thumb = oneData.getPicUrl();
        final ArrayList<tablayout_bean> mdata_bean = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(oneData.getGallery());
            for (int i = 0; i <= array.length() - 1; i++) {
                String gallery = array.getString(i);
                if (i == 0){
                    mdata_bean.add(new tablayout_bean(i,gallery,"video"));
                }else{
                    mdata_bean.add(new tablayout_bean(i,gallery,"image"));
                }
            }
        } catch (Exception e) {}


        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logs the id at error level on every tap.
                Log.e(TAG,"当前商品id  :"+oneData.getId());

                Intent intent = new Intent(context, product_details.class);
                // Prefixing "" always makes the extra a String whatever getId returns, and a null
                // id becomes the text "null".
                intent.putExtra("gid", ""+oneData.getId());
                context.startActivity(intent);

            }
        }).setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picture tap opens the same detail screen as the card tap, not a gallery.
                Intent intent = new Intent(context, product_details.class);
                intent.putExtra("gid", ""+oneData.getId());
                context.startActivity(intent);
            }
        });

    }



    /**
     * Builds a new list of new ListBean copies that keep only id, goodsSn, name, retailPrice,
     * gallery and keywords, leaving every other field at the bean's default. Null elements and
     * elements of other types are skipped, so the result can be shorter than data. An empty data
     * list gives an empty result, while a null one throws. The input beans are only read.
     */
    public ArrayList<product_list_bean.DataBean.ListBean> typeTitleAdapter(List<T> data){
        ArrayList<product_list_bean.DataBean.ListBean> type_title = new ArrayList();
        for(T  listData_data : data){
            if (listData_data != null) {
                if (listData_data instanceof product_list_bean.DataBean.ListBean) {
                    product_list_bean.DataBean.ListBean data_list = (product_list_bean.DataBean.ListBean) listData_data;
                    product_list_bean.DataBean.ListBean newdd = new product_list_bean.DataBean.ListBean();
                    // Prefixing "" turns a null id or retail price into the text "null" in the
                    // copy.
                    newdd.setId(""+data_list.getId());
                    newdd.setGoodsSn(data_list.getGoodsSn());
                    newdd.setName(data_list.getName());
                    newdd.setRetailPrice(""+data_list.getRetailPrice());
                    newdd.setGallery(data_list.getGallery());
                    newdd.setKeywords(data_list.getKeywords());
                    type_title.add(newdd);
                }
            }
        }
        return type_title;
    }
}
