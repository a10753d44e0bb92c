/*
 * Lists one tab's coupons. The tab bean's getZpar value, "0" or "1", serves as the request's
 * status field and as the filter for what is kept. Each response fills a two-column goods grid
 * inside the list footer. It also filters the coupons by status and hands them to
 * mm_handle_adapter. That method waits one second, then replaces the list for page 1 or appends
 * for later pages. page_now is shared state: refresh resets it, load-more increments it, and an
 * empty later page rolls it back.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.adapter.BaseAdapter;
import com.base.ccBaseFragment;
import com.rendador.mmTablayout_bean;
import com.google.gson.Gson;
import com.news.adapter.wodeyouhuiquan_Adapter;
import com.news.adapter.youhuiquanc_Adapter;
import com.news.data_bean.wodeyouhuiquan_bean;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public  class wodeyouhuiquan_fragment extends ccBaseFragment {
        public final String USER_COUPON = "0";   // 可用优惠券
        public final String UNUSER_COUPON = "1";  // 历史优惠券

    private View mmView;
    private Context context = null;
    private mmTablayout_bean data_bean;
    /**
     * Starts at 1. An empty later page decrements it so the next load-more asks for the same page
     * again.
     */
    private int page_now = 1;
    private String pageType;

    @Override
    public
    View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mmView = View.inflate(getActivity(), R.layout.activity_wodeyouhuiquan_fragment, null);

        return mmView;
    }
    @ Override
    public
    void onActivityCreated(
            Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        mmView.findViewById(R.id.guizeguige).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, wodeyouhuiquan_help.class));
            }
        });
        // Requires the "data_bean" argument set by the pager adapter; without it the cast or
        // getTitle fails.
        data_bean = (mmTablayout_bean) getArguments().getSerializable("data_bean");
        print.object(data_bean);
        Log.e("----", data_bean.getTitle());
        pageType = data_bean.getZpar();
        mRecyclerView = mmView.findViewById(R.id.mm_recyclerview);
        LinearLayoutManager ch_layoutManager = new LinearLayoutManager(context);
        ch_layoutManager.setAutoMeasureEnabled(true);
        ch_layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(ch_layoutManager);
        mAdapter = new wodeyouhuiquan_Adapter(context, data_bean);
        mRecyclerView.setAdapter(mAdapter);

        // Inflated against the list's parent for layout params but not attached, then added as a
        // footer. It hosts the goods grid that is filled after each response.
        footerProduct = LayoutInflater.from(context).inflate(R.layout.my_youhuiquan_footer_pro, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addFooterView(footerProduct);

        mRecyclerView.setPullRefreshEnabled(true);
        // Loading more is turned off here. onLoadMore and the page_now above 1 branch of
        // mm_handle_adapter only matter when it is turned on.
        mRecyclerView.setLoadingMoreEnabled(false);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page_now = 1;
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                page_now += 1;
                get_mm_list_data();

            }
        });

        // Puts the list into its refreshing state for the first load of page 1.
        mRecyclerView.setRefreshing(true);

    }

    private XRecyclerView mRecyclerView;
    private wodeyouhuiquan_Adapter mAdapter;
    View footerProduct;

    private
    String TAG = "wodeyouhuiquan_fragment";

    public
    void get_mm_list_data() {

        Map < String, Object > map = new HashMap();

        map.put("page", page_now);
        // The status sent is the tab's own value, the same value the response filter below
        // compares with.
        map.put("status", data_bean.getZpar());
        map.put("userId", SPUtils.get(context, "userid", "").toString());

        String mmurl = "api-ps/coupon/getCouponForUser";
        Okhttp3net.getInstance().postFrom(mmurl, map, new Okhttp3net.HttpCallBack() {
            @Override
            public
            void onSusscess(
                    String data) {
                if (data_bean.getZpar().equals("0")) {
                    Log.e(TAG, "获取未使用优惠卷 ：" + data);
                } else {
                    Log.e(TAG, "获取历史优惠卷 ：" + data);
                }

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only ret 200 updates the footer and the list; any other value leaves both as
                    // they were.
                    if (jsonObject.getInt("ret") == 200) {
                        wodeyouhuiquan_bean my_bean = new Gson().fromJson(data, wodeyouhuiquan_bean.class);
                        try {
                            XRecyclerView mRecyclerView_mmcc = footerProduct.findViewById(R.id.mm_recyclerview_mmcc);
                            mRecyclerView_mmcc.setNestedScrollingEnabled(false);
                            mRecyclerView_mmcc.setFocusable(false);

                            // The goods grid is rebuilt with two columns on every successful
                            // response, replacing the previous adapter.
                            GridLayoutManager ch_layoutManager = new GridLayoutManager(context, 2);

                            mRecyclerView_mmcc.setLayoutManager(ch_layoutManager);
                            mRecyclerView_mmcc.setPullRefreshEnabled(false);
                            mRecyclerView_mmcc.setLoadingMoreEnabled(false);
                            BaseAdapter mAdapter = new youhuiquanc_Adapter(context);
                            mRecyclerView_mmcc.setAdapter(mAdapter);
                            youhuiquanc_Adapter goodsAdapter = (youhuiquanc_Adapter) mAdapter;
                            goodsAdapter.setListAll(my_bean.getData().getGoods());
                        } catch (Exception e) {

                        }


                        try {
                            List< wodeyouhuiquan_bean.DataBean.CouponsBean> couponsBeanList = my_bean.getData().getCoupons();
                            List< wodeyouhuiquan_bean.DataBean.CouponsBean> couponList = couponsBeanList;
                            // A missing coupon array counts as empty, so page 1 is still cleared
                            // and the refresh ends.
                            if (couponList == null) {
                                couponList = new ArrayList<>();
                            }

                            List< wodeyouhuiquan_bean.DataBean.CouponsBean> unUsedCoupon = new ArrayList< wodeyouhuiquan_bean.DataBean.CouponsBean>();
                            for (wodeyouhuiquan_bean.DataBean.CouponsBean couponp:couponList){

                                // Status "1" is kept only on tab "0", and statuses "2" and "3"
                                // only on tab "1"; all others are dropped. For example, on tab "1"
                                // the statuses 1, 2 and 9 leave just the "2" coupon.
                                switch (couponp.getCouponStatus()) {
                                    case "1":
                                        if ("0".equals(data_bean.getZpar())) {
                                            unUsedCoupon.add(couponp);
                                        }
                                        break;
                                    case "2":
                                    case "3":
                                        if ("1".equals(data_bean.getZpar())) {
                                            unUsedCoupon.add(couponp);
                                        }
                                        break;
                                }

                            }

                            mm_handle_adapter(unUsedCoupon);

                        } catch (Exception e) {

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }


            }

            @Override
            public
            void onError(
                    String error) {
                Log.e("----onError----", error);
                mRecyclerView.refreshComplete();
            }
        });
    }


    public
    void mm_handle_adapter(List< wodeyouhuiquan_bean.DataBean.CouponsBean> mm_mydata) {
        // A null list skips the update, and the refresh indicator is not ended here.
        if (mm_mydata == null) {
            return;
        }

        // The list update runs after a 1000 ms delay rather than at once.
        new Handler().postDelayed(new Runnable() {
            public
            void run() {

                // The empty-state view is hidden even when the filtered list is empty.
                mmView.findViewById(R.id.no_data).setVisibility(View.GONE);
                if (page_now == 1) {
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();

                } else {

                    // An empty later page stops the loader, shows a short notice and steps back
                    // one page; for example, page 3 empty sets page_now back to 2.
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        myfunction.layout_ceng_alert(mRecyclerView, "没有数据了...");
                        page_now -= 1;
                    } else {
                        // A non-empty later page is appended after the existing items.
                        mAdapter.addItemsToLast(mm_mydata);
                        mRecyclerView.loadMoreComplete();
                    }
                }

            }
        }, 1000);

    }
}
