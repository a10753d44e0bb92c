/*
 * Shows one auction item and a grid of related items. onCreate reads gid from the intent and calls
 * get_data, which loads the item and fills its title, price and image. It then passes the item's
 * keywords to get_like_data, whose reply fills a two-column grid with up to 20 results in random
 * order.
 */
package com.obtanix;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.adapter.BaseAdapter;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.good_details_bean_paimai;
import com.rendador.paimai_product_list_bean;
import com.google.gson.Gson;
import com.news.adapter.xunbao_paimai_list_sousuo_Adapter;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class product_like_paimai extends myBaseActivity {

    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_like_paimai);


        myfunction.setView(context, R.id.show_title, "相似推荐");


        // Replaces the default empty gid with the intent extra used as the id of the item request.
        gid = getIntent().getStringExtra("gid");
        print.string("gid=" + gid);
        get_data();

    }

    String gid = "";


    /**
     * Loads the auction item by its id; a reply that parses to null or has no data section stops
     * here, so no related items are requested.
     */
    private void get_data() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", gid);


        Okhttp3net.getInstance().get("api-p/auctionProduct/selectByPrimaryKey", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // A page closed before the answer came changes nothing.
                if (isDestroyed()) return;
                good_details_bean_paimai data_bean = new Gson().fromJson(data, good_details_bean_paimai.class);
                if (data_bean == null || data_bean.getData() == null) {
                    return;
                }

                // Exceptions while filling the title and price are swallowed, and the image and
                // related items still load afterwards.
                try {
                    TextView title = findViewById(R.id.title);
                    title.setText(data_bean.getData().getAuctionName());
                    TextView price = findViewById(R.id.price);

                    // The price is formatted by handle_money_wan and shown after a fixed label.
                    price.setText("当前价: " + myfunction.handle_money_wan(data_bean.getData().getCurrentPrice()));
                } catch (Exception x) {

                }
                ImageView getpic = findViewById(R.id.img);
                String gpic = data_bean.getData().getPicUrl();
                Glide.with(context).load(gpic).
                        override(200, 200). crossFade()
                        .placeholder(R.mipmap.mmlogo)
                        .error(R.mipmap.mmlogo)
                        .into(getpic);

                // Related items are requested only after the item itself has loaded, because its
                // keywords drive that search.
                get_like_data(data_bean.getData().getKeywords());

            }

            @Override
            public void onError(String result) {
                Log.e("-------", result);
            }
        });
    }


    /**
     * Searches with the item's keywords; page is sent as the number 1, pageSize as the string
     * "20", and type is fixed at 3.
     */
    public void get_like_data(String label) {
        Map<String, Object> map = new HashMap<>();

        map.put("page", 1);
        map.put("pageSize", "20");
        map.put("keyword", label);
        map.put("type", 3);


        Okhttp3net.getInstance().postJson("api-p/getAll/selectAllByGoods", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {


                paimai_product_list_bean paimai_sousuo_product_list_bean = new Gson().fromJson(data, paimai_product_list_bean.class);


                //判空（无数据）
                List<paimai_product_list_bean.DataBean.ListBean> waimai_data_list;
                // An exception while reading the list, or no list, falls back to an empty list, so
                // the grid is still set up and shown empty.
                try {
                    waimai_data_list = paimai_sousuo_product_list_bean.getData().getList();

                } catch (Exception x) {
                    waimai_data_list = new ArrayList<>();
                }
                if (waimai_data_list == null) {
                    waimai_data_list = new ArrayList<>();
                }


                // Shuffles in place, so the fallback empty list stays empty and a full list shows
                // in a new order on each load.
                Collections.shuffle(waimai_data_list);

                XRecyclerView mm_recyclerview_mmcc = findViewById(R.id.mm_recyclerview_mmcc);
                mm_recyclerview_mmcc.setNestedScrollingEnabled(false);
                mm_recyclerview_mmcc.setFocusable(false);
                // The grid is set up anew each time a reply arrives, with two columns and refresh
                // and load-more disabled.
                mm_recyclerview_mmcc.setLayoutManager(new GridLayoutManager(context, 2));

                mm_recyclerview_mmcc.setPullRefreshEnabled(false);
                mm_recyclerview_mmcc.setLoadingMoreEnabled(false);


                BaseAdapter<paimai_product_list_bean.DataBean.ListBean> mm_adapter =
                        new xunbao_paimai_list_sousuo_Adapter(context);
                mm_recyclerview_mmcc.setAdapter(mm_adapter);


                mm_adapter.setListAll(waimai_data_list);


            }


            @Override
            public void onError(String result) {
                Log.e("-------", result);
            }
        });

    }
}
