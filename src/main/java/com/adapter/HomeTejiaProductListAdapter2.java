/*
 * Binds a mixed list of TitleBean section headers and TypeTitleAllData.DataBean.GoodsBean goods
 * into two row layouts, and checkLayout tells the two apart by type. A title row shows its title
 * and opens ProductListActivity with that TitleBean. A goods row shows a padded name, prices, a
 * label marker and a picture sized by minImg. Tapping the picture converts all goods into
 * product_list_bean entries with typeTitleAdapter and passes the goods-only position to
 * product_show_picc_updown. quxiao_sc and add_sc send collection requests for a goods id.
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
import com.rendador.TitleBean;
import com.rendador.TypeTitleAllData;
import com.rendador.tablayout_bean;
import com.symenix.ProductListActivity;
import com.news.product_details;
import com.news.product_show_picc_updown;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import myview.SharpTextView;

import org.json.JSONArray;

import rennevia.myConfig.myfunction;
import rennevia.okhttp3net.Okhttp3net;

public class HomeTejiaProductListAdapter2<T> extends BaseAdapter<T> {
    /**
     * Chooses a square 1:1 picture when true (the default) and a wide 2:1 one when false, for rows
     * bound after a change.
     */
    private boolean minImg = true;
    public HomeTejiaProductListAdapter2(Context context) {
        // The goods layout is listed first and the title layout second, the same order as the
        // values 0 and 1 returned by checkLayout.
        super(context, R.layout.home_tejia_listview_item,R.layout.home_tejia_title_listview_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T itemData) {
        // Title rows are recognised by item type, matching checkLayout. Any other item is treated
        // as goods and cast below, so the list may hold only these two types.
        if (itemData instanceof TitleBean){
            View view = holder.getItemView();
            TextView tversion = view.findViewById(R.id.tejia_title);
            tversion.setText(((TitleBean)itemData).getTitle());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The TitleBean itself travels in the intent as "title_bean", so
                    // ProductListActivity receives the section that was tapped.
                    Intent intent = new Intent(context, ProductListActivity.class);
                    intent.putExtra("title_bean",(TitleBean)itemData);
                    context.startActivity(intent);
                }
            });
        }else {
            // Goods are read again through getData(position) and cast. A list item of a third type
            // would fail here.
            final TypeTitleAllData.DataBean.GoodsBean oneData = (TypeTitleAllData.DataBean.GoodsBean) getData(position);
            TextView textView = holder.setText(R.id.title, "　　　　　" + oneData.getName())
                    .setText(R.id.price, myfunction.handle_money_wan(oneData.getRetailPrice()))
                    .setText(R.id.old_price, myfunction.handle_money_wan(oneData.getCounterPrice()))
                    .getView(R.id.old_price);
            // setFlags leaves strike-through as the only paint flag, which crosses out the counter
            // price.
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            SharpTextView markerTv = holder.getView(R.id.markerTv);
            // A label outside "1" to "5", or a null one, leaves markerTv unchanged.
            if ("1".equals(oneData.getLabelName())){
                markerTv.setText("今日特价");
            }else if ("2".equals(oneData.getLabelName())){
                markerTv.setText("精品秒杀");
            }else if ("3".equals(oneData.getLabelName())){
                markerTv.setText("高品质");
            }else if ("4".equals(oneData.getLabelName())){
                markerTv.setText("精选好货");
            }else if ("5".equals(oneData.getLabelName())){
                markerTv.setText("大师作品");
            }

            ImageView img = holder.getView(R.id.img);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) img.getLayoutParams();
            int w;
            int h;
            // The ratio and the Glide override change together, 300 by 300 for 1:1 and 800 by 400
            // for 2:1, so the decoded bitmap fits the shape the view takes.
            if (minImg){
                params.dimensionRatio = "1:1";
                w = 300;
                h = 300;
            }else {
                params.dimensionRatio = "2:1";
                w = 800;
                h = 400;
            }
            // Setting the params back makes the view apply the changed ratio on its next layout
            // pass.
            img.setLayoutParams(params);
            Glide.with(context)
                    .load(oneData.getPicUrl())
                    .override(w,h)
                    .bitmapTransform(new CenterCrop(context),
                            new RoundedCornersTransformation(context,10,0,RoundedCornersTransformation.CornerType.ALL))
                    .crossFade()
                    .placeholder(R.mipmap.mmlogo)
                    .error(R.mipmap.mmlogo)
                    .into(img);
            ArrayList<tablayout_bean> tablayout_beans = new ArrayList<>();
            try {
                // Index 0 of the gallery is tagged "video" and later entries "image". A null or
                // malformed gallery throws, and the empty catch keeps any entries already added.
                JSONArray ar = new JSONArray(oneData.getGallery());
                //集合中添加多张图片
                for (int j = 0; j <= ar.length() - 1; j++) {//循环一遍，添加详情图片
                    String string = ar.getString(j);
                    if (j==0){
                        tablayout_beans.add(new tablayout_bean(j, string, "video"));
                    }else {
                        tablayout_beans.add(new tablayout_bean(j, string, "image"));
                    }

                }
            }catch (Exception e){

            }

            holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, product_details.class);
                    // This listener opens details for this single goods item only, with its id
                    // under "gid".
                    intent.putExtra("gid",oneData.getId());
                    context.startActivity(intent);
                }
            }).setOnClickListener(R.id.img, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // list2 holds goods only, so its indices differ from adapter positions
                    // whenever title rows come earlier.
                    ArrayList<product_list_bean.DataBean.ListBean> list2 = typeTitleAdapter(getList());
                    // position among goods only, title rows before it are not counted
                    int positions = position;
                    // Example: for items [title, goods, goods, title, goods], tapping the picture
                    // at position 4 passes two titles, so positions becomes 2, which is that goods
                    // item's index in list2.
                    for (int i = 0; i < position; i++) {
                        if (getList().get(i) instanceof TitleBean){
                            positions--;
                        }
                    }
                    Intent intent = new Intent(context, product_show_picc_updown.class);
                    intent.putExtra("mm_all_data_bean",list2);
                    intent.putExtra("position",positions);
                    // Detail text and label name go as separate extras because typeTitleAdapter
                    // does not copy them into list2.
                    intent.putExtra("detial",oneData.getDetail());
                    intent.putExtra("labelname",oneData.getLabelName());
                    context.startActivity(intent);
                }
            });
        }
    }
    /**
     * Builds one product_list_bean entry per GoodsBean in list order, copying id, goods number,
     * name, retail price, gallery and keywords. TitleBean rows and any other types are skipped. An
     * empty list gives an empty result, and a null list throws in the loop.
     */
    public ArrayList<product_list_bean.DataBean.ListBean> typeTitleAdapter(List list){
        ArrayList<product_list_bean.DataBean.ListBean> data = new ArrayList<>();
        for (Object t : list) {
            if (t instanceof TypeTitleAllData.DataBean.GoodsBean){
                TypeTitleAllData.DataBean.GoodsBean databean = (TypeTitleAllData.DataBean.GoodsBean) t;
                product_list_bean.DataBean.ListBean listBean = new product_list_bean.DataBean.ListBean();
                listBean.setId(databean.getId());
                listBean.setGoodsSn(databean.getGoodsSn());
                listBean.setName(databean.getName());
                listBean.setRetailPrice(databean.getRetailPrice());
                listBean.setGallery(databean.getGallery());

                listBean.setKeywords(databean.getKeywords());
                data.add(listBean);
            }

        }
        return data;
    }

    /**
     * Returns 1 for TitleBean rows and 0 for everything else; the position argument plays no part.
     */
    @Override
    public int checkLayout(T t, int position) {
        if (t instanceof TitleBean){
            return 1;
        }
        return 0;
    }

    /**
     * Posts goodsId with goodsType "1" to the cancel endpoint. Success shows "取消成功" through
     * mmdialog, and an error is only logged.
     */
    public void quxiao_sc(String goodsId){
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("goodsType","1");
        Okhttp3net.getInstance().post("api-v/goodsCollection/cancelCollection",
                map,
                new Okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String s) {
                        mmdialog.showSuccess("取消成功");
                    }

                    @Override
                    public void onError(String s) {
                        Log.e("-------",s);
                    }
                });
    }
    /**
     * Sends the same parameters as quxiao_sc with postJson to the save endpoint. Success shows
     * "收藏成功" and an error is only logged.
     */
    public void add_sc(String goodsId){
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId",goodsId);
        map.put("goodsType","1");
        Okhttp3net.getInstance().postJson("api-v/goodsCollection/save",map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String s) {
                mmdialog.showSuccess("收藏成功");
            }

            @Override
            public void onError(String s) {
                Log.e("-------",s);
            }
        });
    }

    public boolean isMinImg() {
        return minImg;
    }

    public void setMinImg(boolean minImg) {
        this.minImg = minImg;
    }
}
