/*
 * Lets the user pick a coupon for a purchase. It reads the goods id, unit retail price and
 * quantity from the launching intent and computes the order total. It posts the goods id and total
 * to the best-coupon endpoint and lists the returned coupons in an XRecyclerView, showing an
 * empty-state view when the list is empty. Declining a coupon posts a plain String event on the
 * default EventBus and closes the screen. okhttp3_request_data is a second loader that fetches the
 * user's coupons by status and installs a different adapter.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.adapter.BaseAdapter;
import com.adapter.youhuiquanMM_listAdapter;
import com.adapter.youhuiquan_listAdapter;
import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.news.data_bean.wodeyouhuiquan_bean;
import com.news.data_bean.zuijia_youhuiquan_bean;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.myTools.CalcUtils;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class select_youhuiquan extends myBaseActivity {

    /**
     * The activity itself, used as the Context for views, adapters and the SPUtils preference
     * lookup.
     */
    private Context context = this;
    private String TAG = "select_youhuiquan";
    private LinearLayout no_datacc;
    private XRecyclerView mReview;
    private BaseAdapter mAdapter;
    /**
     * Quantity from the intent. A missing extra gives 1 and an explicit 0 is raised to 1, so
     * quantity never zeroes the total.
     */
    private int number = 1;
    private String RetailPrice = "";
    private String goodsid = "";
    /**
     * Order total sent as the money parameter. It stays 0 when the price cannot be parsed.
     */
    private double sumpprice = 0;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_youhuiquan);
        myfunction.setView(context, R.id.show_title, "APP");
        setStatusBar_chen_cm(1);
        goodsid = getIntent().getStringExtra("goodsid");
        RetailPrice = getIntent().getStringExtra("RetailPrice");
        number = getIntent().getIntExtra("number", 1);
        if (number == 0) {
            number = 1;
        }
        // Multiplies the price text by number, e.g. "12.5" and 3 give 37.5. A null or non-numeric
        // price throws, the exception is swallowed, and sumpprice stays 0.
        try {
            sumpprice = CalcUtils.multiply(Double.parseDouble(RetailPrice), Double.valueOf(number));
        } catch (Exception ee) {
        }
        Log.e(TAG, "商品id ：" + goodsid);
        Log.e(TAG, "总价格 ：" + sumpprice);
        no_datacc = findViewById(R.id.no_datacc);
        mReview = findViewById(R.id.mm_recyclerview_mmcc);
        mReview.setNestedScrollingEnabled(false);
        mReview.setFocusable(false);
        mReview.setLayoutManager(new LinearLayoutManager(context));
        // Pull-to-refresh and load-more are off because the coupon list comes from a single
        // request with no paging.
        mReview.setPullRefreshEnabled(false);
        mReview.setLoadingMoreEnabled(false);
        //处理需要桥接的数据内容
        mAdapter = new youhuiquanMM_listAdapter(context, RetailPrice);
        // The adapter is attached empty before the request is sent, so the callback only has to
        // fill it.
        mReview.setAdapter(mAdapter);
        get_okhttp3_data_zuijia_youhuiquannnn();
    }


    /**
     * 查询最佳优惠券 api-ps/coupon/newFindCouponRecord
     */
    public void get_okhttp3_data_zuijia_youhuiquannnn() {
        // The request body holds the goods id and the computed total. A total of 0 is still sent
        // when the price failed to parse.
        Map map = new HashMap();
        map.put("goodsId", goodsid);
        map.put("money", sumpprice);
        Log.e(TAG, "查询最佳优惠卷 :" + new JSONObject(map).toString());
        Okhttp3net.getInstance().postFrom("api-ps/coupon/newFindCouponRecord", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String json) {
                Log.e(TAG, "我的优惠卷 ：" + json);
                try {
                    JSONObject mmobj = new JSONObject(json);
                    int ret_int = mmobj.getInt("ret");
                    // The list is replaced only when ret is 200 and the data array is non-empty.
                    // Otherwise the adapter keeps whatever it already held.
                    if (ret_int == 200) {
                        zuijia_youhuiquan_bean tmp_bean = new Gson().fromJson(json, zuijia_youhuiquan_bean.class);
                        if (tmp_bean.getData() != null) {
                            if (tmp_bean.getData().size() > 0) {
                                List<zuijia_youhuiquan_bean.DataBean> listData_mm = tmp_bean.getData();
                                mAdapter.setListAll(listData_mm);
                            }
                        }
                    }
                    // This visibility check runs for any ret value. A failed lookup with an empty
                    // adapter therefore still shows the no-data view instead of the list.
                    if (mAdapter != null) {
                        if (mAdapter.getList() != null) {
                            if (mAdapter.getList().size() > 0) {
                                mReview.setVisibility(View.VISIBLE);
                                no_datacc.setVisibility(View.GONE);
                            } else {
                                mReview.setVisibility(View.GONE);
                                no_datacc.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mReview.setVisibility(View.GONE);
                            no_datacc.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String error_msg) {
                // A network failure is only printed. The list and the empty view keep their
                // current visibility.
                print.all(error_msg);
            }
        });

    }

    /**
     * Bound from the layout. Any subscriber for String events on the default bus receives this
     * text, and finish returns to the previous screen without a coupon chosen.
     */
    public void no_use_youhuiquan(View v) {
        EventBus.getDefault().post("发送通知，不使用优惠券");
        finish();
    }

    public void click_select_youhuiquan(View v) {
    }

    /**
     * 获取接口数据
     */
    public void okhttp3_request_data() {
        // Requests page 1 of coupons with status "0" for the user id stored in SPUtils under
        // "userid", which defaults to an empty string.
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("status", "0");
        map.put("userId", SPUtils.get(context, "userid", "").toString());
        Okhttp3net.getInstance().get("api-ps/coupon/selectCouponStatus", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onError(String error_msg) {
                Log.e("----onError----", error_msg);
            }

            @Override
            public void onSusscess(String json) {
                wodeyouhuiquan_bean m_wodeyouhuiquan_bean = new Gson().fromJson(json, wodeyouhuiquan_bean.class);
                List<wodeyouhuiquan_bean.DataBean.CouponsBean> listData = m_wodeyouhuiquan_bean.getData().getCoupons();
                List<wodeyouhuiquan_bean.DataBean.CouponsBean> listData_mm = listData;
                // A null coupon list is replaced by an empty one, so setListAll always receives a
                // list.
                if (listData_mm == null) {
                    listData_mm = new ArrayList<>();
                }
                // Finds and reconfigures the same recycler view, then installs a new
                // youhuiquan_listAdapter. The mAdapter field still points at the previous adapter,
                // so later visibility checks read that adapter, not the one on screen.
                XRecyclerView mReview = findViewById(R.id.mm_recyclerview_mmcc);
                mReview.setNestedScrollingEnabled(false);
                mReview.setFocusable(false);
                mReview.setLayoutManager(new LinearLayoutManager(context));
                mReview.setPullRefreshEnabled(false);
                mReview.setLoadingMoreEnabled(false);

                //处理需要桥接的数据内容
                BaseAdapter mAdapter = new youhuiquan_listAdapter(context, RetailPrice);
                mReview.setAdapter(mAdapter);
                mAdapter.setListAll(listData_mm);

            }

        });
    }

}
