/*
 * Binds new-product rows on top of BaseAdapter, casting each item to
 * product_list_bean.DataBean.ListBean whatever T is. Each row fills text fields and builds a list
 * of gallery media for a nested horizontal grid. It also loads a rounded thumbnail and shows the
 * collection state. Taps open product details or open the resale screen with a minimal
 * good_details_bean. A third tap target toggles collection: it changes the bean at once, sends a
 * request, posts an EventBus string and rebinds every row.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.good_details_bean;
import com.rendador.tablayout_bean;
import com.news.product_details;
import com.news.product_zhuanshou;
import com.obtanix.adapter.Xinpain_hengTu_Adapter;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import rennevia.myConfig.myfunction;
import rennevia.okhttp3net.Okhttp3net;

public class HomeXinpinProductListAdapter<T> extends BaseAdapter<T> {
    public HomeXinpinProductListAdapter(Context context) {
        super(context, R.layout.home_xinpin_listview_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T itemData) {
        // Any item that is not a ListBean throws ClassCastException here at bind time.
        final product_list_bean.DataBean.ListBean oneData = (product_list_bean.DataBean.ListBean) getData(position);
        // The substring keeps the first ten characters of addTime, so "YYYY-MM-DD hh:mm:ss" shows
        // as "YYYY-MM-DD"; a value shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        holder.setText(R.id.title, oneData.getName())
                .setText(R.id.time, oneData.getAddTime().substring(0, 10))
                .setText(R.id.shoucang, " 收藏 " + oneData.getCollectionCount())
                .setText(R.id.price, myfunction.handle_money_wan(oneData.getRetailPrice()));

        // Every row shows the second display variant and hides the first.
        holder.setVisible(R.id.show_type1, false);
        holder.setVisible(R.id.show_type2, true);
        String picurl = oneData.getPicUrl();
        List<tablayout_bean> lunboList = new ArrayList<>();
        try {
            // The gallery is parsed as a JSON array of strings, with index 0 tagged "video" and
            // the rest "image": ["a","b","c"] gives (0,a,video), (1,b,image), (2,c,image). A parse
            // failure is swallowed, and entries added before it stay.
            JSONArray jsonArray2 = new JSONArray(oneData.getGallery());
            for (int i2 = 0; i2 <= jsonArray2.length() - 1; i2++) {
                String xuanfuchuang = jsonArray2.getString(i2);
                if (i2 == 0) {
                    lunboList.add(new tablayout_bean(i2, xuanfuchuang, "video"));
                } else {
                    lunboList.add(new tablayout_bean(i2, xuanfuchuang, "image"));
                }
            }
        } catch (Exception e) {

        }
        try {
            // If the gallery was empty or could not be parsed, a single image entry from picUrl is
            // added. This keeps the list non-empty for the grid below, because GridLayoutManager
            // rejects a span count below one.
            if (lunboList.size() == 0) {
                lunboList.add(new tablayout_bean(0, oneData.getPicUrl(), "image"));
            }
        } catch (Exception e) {

        }

        try {
            XRecyclerView mmrecycerview_mmcc0123 = holder.getView(R.id.mm_recyclerview_mmcc0123);
            mmrecycerview_mmcc0123.setNestedScrollingEnabled(false);
            mmrecycerview_mmcc0123.setFocusable(false);
            // The span count equals the number of media entries, so they all sit in one row: three
            // entries give three columns.
            mmrecycerview_mmcc0123.setLayoutManager(new GridLayoutManager(context,lunboList.size() ));
            mmrecycerview_mmcc0123.setPullRefreshEnabled(false);
            mmrecycerview_mmcc0123.setLoadingMoreEnabled(false);
            // A fresh nested adapter is built on every bind; it gets the cover URL and the bean
            // first, then the media list through setListAll.
            Xinpain_hengTu_Adapter den_mm_recyclerView_adapter123 = new Xinpain_hengTu_Adapter(context, picurl, oneData);
            mmrecycerview_mmcc0123.setAdapter(den_mm_recyclerView_adapter123);
            den_mm_recyclerView_adapter123.setListAll(lunboList);
        } catch (Exception e) {

        }
        ImageView img = holder.getView(R.id.img);
        // The thumbnail is requested at 300 by 300, center-cropped and given corners of radius 10
        // on every side, with the logo as placeholder and error image.
        Glide.with(context)
                .load(oneData.getPicUrl())
                .override(300, 300)
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(img);
        ImageView shoucang_icon = holder.getView(R.id.is_shoucanggggn);
        // A value of 1 means collected; any other value shows the off icon.
        if (oneData.getCollection() == 1) {
            shoucang_icon.setImageResource(R.mipmap.shoucang_on);
        } else {
            shoucang_icon.setImageResource(R.mipmap.shoucang_off);
        }


        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, product_details.class);
                intent.putExtra("gid", oneData.getId());
                context.startActivity(intent);
            }
        }).setOnClickListener(R.id.zhuashouuuu, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The resale screen receives only id, name, retail price and picture URL, packed
                // into a new good_details_bean under the extra "data_bean".
                good_details_bean.DataBean gooddata = new good_details_bean.DataBean();
                gooddata.setId(oneData.getId());
                gooddata.setName(oneData.getName());
                gooddata.setRetailPrice(oneData.getRetailPrice());
                gooddata.setPicUrl(oneData.getPicUrl());
                good_details_bean goodDetailsBean = new good_details_bean();
                goodDetailsBean.setData(gooddata);
                Intent aa = new Intent(context, product_zhuanshou.class);
                aa.putExtra("data_bean", goodDetailsBean);
                context.startActivity(aa);
            }
        }).setOnClickListener(R.id.mmmshoucccccc, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //1代表收藏 2代表未收藏
                if (oneData.getCollection() == 1) {
                    quxiao_sc(oneData.getId());
                    oneData.setCollection(2);
                    oneData.setCollectionCount(oneData.getCollectionCount() - 1);
                } else {
                    add_sc(oneData.getId());
                    oneData.setCollection(1);
                    oneData.setCollectionCount(oneData.getCollectionCount() + 1);
                }
                EventBus.getDefault().post("收藏数据发生了变化，，更新数据001201");
                // Rebinding every row also rebuilds each row's nested gallery adapter.
                notifyDataSetChanged();


            }
        });

    }


    /**
     * Sends goodsId and goodsType "1" to the cancel endpoint through post; success shows a message
     * and failure is only logged.
     */
    public void quxiao_sc(String good_id) {

        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", good_id);
        map.put("goodsType", "1");
        Okhttp3net.getInstance().post("api-v/goodsCollection/cancelCollection", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                mmdialog.showSuccess("取消成功");
            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });
    }

    /**
     * Sends the same two fields as quxiao_sc, but to the save endpoint and through postJson.
     */
    public void add_sc(String good_id) {
        Map map = new HashMap<>();
        map.put("goodsId", good_id);
        map.put("goodsType", "1");
        Okhttp3net.getInstance().postJson( "api-v/goodsCollection/save", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                mmdialog.showSuccess("收藏成功");


            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });
    }
}
