/*
 * Lists products in a two-column grid with pull-to-refresh and load-more paging. page_now is the
 * shared cursor: refresh resets it to 1, load-more advances it, and get_mm_list_data sends it to
 * the server. mm_handle_adapter then replaces the list on page 1 or appends on later pages, while
 * onError or an empty later page moves page_now back, so the next load-more asks for the same page
 * again. setRefreshing(true) at the end of onCreate starts the first load.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.adapter.okhttp3GridAdapter;
import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.okhttp3net.Okhttp3net;

public class okhttp3_XRecyclerView_Grid extends myBaseActivity {

    private Context context;
    private XRecyclerView mRecyclerView;
    private okhttp3GridAdapter mAdapter;
    /**
     * Page number for the next request, counted from 1.
     */
    private int page_now = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.okhttp3_gridview);

        context = this;
        mRecyclerView = findViewById(R.id.mm_recyclerview);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 2);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new okhttp3GridAdapter(context);
        mRecyclerView.setAdapter(mAdapter);

        //刷新 加载更多
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page_now = 1;
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                page_now++;
                get_mm_list_data();
            }
        });

        mRecyclerView.setRefreshing(true);//触发刷新
    }

    public void get_mm_list_data() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", page_now);
        // Each page holds 10 items; pageSize is sent as a string, pageNumber as an int.
        map.put("pageSize", "10");
        map.put("siteId", SPUtils.get(context, "siteid", "").toString());
        Okhttp3net.getInstance().postJson("external/getProductByPage", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                product_list_bean product_list_bean;
                try {
                    product_list_bean = new Gson().fromJson(data, com.dorrolix.zhubao.data_bean.product_list_bean.class);
                } catch (JsonParseException e) {
                    // Unparseable JSON is treated like a missing body and sent to onError below,
                    // which stops the spinner.
                    product_list_bean = null;
                }
                if (product_list_bean == null || product_list_bean.getData() == null) {
                    onError(data);
                    return;
                }
                List<product_list_bean.DataBean.ListBean> list = product_list_bean.getData().getList();

                mm_handle_adapter(list);
            }

            @Override
            public void onError(String msg) {
                Log.e("-------", msg);
                // On page 1 only the refresh spinner is stopped; on a later page the failed page
                // is undone, so after a failed load of page 3 page_now goes back to 2.
                if (page_now == 1) {
                    mRecyclerView.refreshComplete();
                } else {
                    page_now--;
                    mRecyclerView.loadMoreComplete();
                }
            }
        });
    }

    public void mm_handle_adapter(List<product_list_bean.DataBean.ListBean> mm_mydata) {
        // A null list returns at once without stopping the refresh or load-more spinner.
        if (mm_mydata == null) return;
        // The update is posted 200 ms later through a Handler on the calling thread's looper, and
        // page_now is read when the post runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.no_data).setVisibility(View.GONE);
                if (page_now == 1) {
                    ///下拉刷新的
                    if (mm_mydata.size() == 0) {
                        //没有数据 显示无消息图标
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the whole adapter list, so a refresh discards every page
                    // loaded before it.
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    // An empty later page means the end of the data: the user is told there is no
                    // more and page_now steps back, so another pull asks for that page again.
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        myfunction.layout_ceng_alert(mRecyclerView, "没有数据了...");
                        page_now--;
                    } else {
                        //上拉加载的
                        mAdapter.addItemsToLast(mm_mydata);
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }
        }, 200);
    }
}
