/*
 * Shows one product and a grid of similar products. onCreate reads the product id gid from the
 * launching intent and calls get_data_product_details, which loads the product and fills the
 * header views. It then passes the product's keywords to get_like_data, whose reply fills a
 * two-column grid and toggles the heading showTv. gogogo_accc opens the full product page for the
 * same gid.
 */
package com.obtanix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.good_details_bean;
import com.google.gson.Gson;
import com.news.product_details;
import com.obtanix.adapter.product_likeccc_Adapter;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import myview.SharpTextView;

import okhttp3.Call;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class product_like extends myBaseActivity {

    private Context context = this;
    private String TAG = "product_like";
    /**
     * User id sent with the detail request; 0 when no id is stored.
     */
    int myuserid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_like);
        setStatusBar_setcolor(Color.WHITE);

        myfunction.setView(context, R.id.show_title, "相似宝贝");
        // showTv is looked up before any request starts, because get_like_data uses it from its
        // callback.
        showTv = findViewById(R.id.showTv);

        // Replaces the default empty gid with the intent extra; both the detail request and
        // gogogo_accc use this value.
        gid = getIntent().getStringExtra("gid");
        print.string("gid=" + gid);
        get_data_product_details();


    }

    /**
     * Opens the product_details screen for the product shown here, passing the same gid extra.
     */
    public void gogogo_accc(View v) {

        Intent intent = new Intent(context, product_details.class);
        intent.putExtra("gid", gid);
        context.startActivity(intent);

    }

    private TextView showTv;
    String gid = "";

    /**
     * Loads the product with a GET request carrying userId and id as query parameters, then fills
     * the marker, title, price and image.
     */
    private void get_data_product_details() {
        HashMap<String, Object> map = new HashMap<>();
        String userid = SPUtils.get(this, "userid", "").toString();
        if (!TextUtils.isEmpty(userid)) {
            // A stored id such as "17" becomes 17; an empty value becomes 0.
            myuserid = Integer.parseInt(userid);
        } else {
            myuserid = 0;

        }

        OkHttpUtils
                .get()
                .url("http://203.0.113.10:8080/external/getProductDetailByIdPost?userId=" + myuserid + "&id=" + gid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {


                    }

                    private SharpTextView markerTv;

                    @Override
                    public void onResponse(String response, int id) {
                        // A page closed before the answer came changes nothing.
                        if (isDestroyed()) return;
                        good_details_bean data_bean = new Gson().fromJson(response, good_details_bean.class);
                        markerTv = findViewById(R.id.markerTv);
                        // Any exception in this block, such as a null data section or labelName,
                        // skips the remaining marker, title and price updates without any message.
                        try {
                            // labelName codes "1" to "5" each pick one marker text; any other code
                            // leaves the marker as laid out.
                            if (data_bean.getData().getLabelName().equals("1")) {

                                markerTv.setText("今日特价");

                            } else if (data_bean.getData().getLabelName().equals("2")) {

                                markerTv.setText("精品秒杀");

                            } else if (data_bean.getData().getLabelName().equals("3")) {

                                markerTv.setText("高品质");

                            } else if (data_bean.getData().getLabelName().equals("4")) {

                                markerTv.setText("精选好货");

                            } else if (data_bean.getData().getLabelName().equals("5")) {

                                markerTv.setText("大师作品");

                            }

                            // The title is padded with full-width spaces, and the pad length
                            // depends on labelName: four for "3", five for every other value.
                            if (data_bean.getData().getLabelName().equals("3")) {


                                TextView title = findViewById(R.id.title);


                                title.setText("　　　　" + data_bean.getData().getName());


                            } else {

                                TextView title = findViewById(R.id.title);
                                title.setText("　　　　　" + data_bean.getData().getName());


                            }

                            TextView price = findViewById(R.id.price);

                            price.setText(myfunction.handle_money_wan(data_bean.getData().getRetailPrice()));
                        } catch (Exception x) {

                        }


                        // The similar-items request and the image load run only when data is
                        // present, even if the try block above stopped part way.
                        if (data_bean.getData() != null) {
                            get_like_data(data_bean.getData().getKeywords());

                            ImageView getpic = findViewById(R.id.img);
                            String gpic = data_bean.getData().getPicUrl();
                            // Glide loads the picture at 200x200 with a cross-fade and shows
                            // mmlogo both while loading and on error.
                            Glide.with(context).load(gpic).
                                    override(200, 200). crossFade()
                                    .placeholder(R.mipmap.mmlogo)
                                    .error(R.mipmap.mmlogo)
                                    .into(getpic);

                        }


                    }


                });


    }

    /**
     * Fetches the first page of 10 products matching label, without a user id, and shows them in
     * random order.
     */
    public void get_like_data(String label) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", "1");
        map.put("pageSize", "10");
        map.put("keywords", label);
        Okhttp3net.getInstance().postJson_nouserid("external/getProductByPage", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "首页特价商品列表数据 :" + data);
                product_list_bean product_list_bean = new Gson().fromJson(data, product_list_bean.class);
                // A null list hides the heading and leaves the grid untouched; an empty but
                // non-null list still shows the heading with an empty grid.
                if (product_list_bean.getData().getList() == null) {
                    showTv.setVisibility(View.GONE);


                } else {

                    showTv.setVisibility(View.VISIBLE);

                    List<product_list_bean.DataBean.ListBean> TData = product_list_bean.getData().getList();

                    // Shuffles the list in place, so the same keywords give a new order each time
                    // the page loads.
                    Collections.shuffle(TData);

                    XRecyclerView mm_recyclerview_mmcc = findViewById(R.id.mm_recyclerview_mmcc);
                    mm_recyclerview_mmcc.setNestedScrollingEnabled(false);
                    mm_recyclerview_mmcc.setFocusable(false);
                    // Two columns, with nested scrolling, pull-to-refresh and load-more all
                    // disabled, since only this single page is ever requested.
                    mm_recyclerview_mmcc.setLayoutManager(new GridLayoutManager(context, 2));

                    mm_recyclerview_mmcc.setPullRefreshEnabled(false);
                    mm_recyclerview_mmcc.setLoadingMoreEnabled(false);


                    product_likeccc_Adapter<product_list_bean.DataBean.ListBean> mm_adapter = new product_likeccc_Adapter(
                            context);
                    // The adapter is attached first and then receives the whole list in one
                    // setListAll call.
                    mm_recyclerview_mmcc.setAdapter(mm_adapter);


                    mm_adapter.setListAll(TData);

                }


            }

            @Override
            public void onError(String error) {
                MyLog.e("-------", error);
            }
        });
    }
}
