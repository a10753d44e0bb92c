/*
 * Lists products in a vertical list under a header view, with pull-to-refresh and load-more
 * paging. page_now is the shared cursor: refresh resets it to 1, load-more advances it, and
 * get_mm_list_data sends it with a page size of 10. A network error, unparseable JSON or a body
 * without data all go through mm_handle_error, which stops the spinner and undoes a failed
 * load-more. mm_handle_adapter replaces the list on page 1 and appends on later pages.
 * setRefreshing(true) at the end of onCreate starts the first load.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.adapter.okhttp3ListAdapter;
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

public class okhttp3_XRecyclerView_List extends myBaseActivity {

    private Context context;
    private XRecyclerView mRecyclerView;
    private okhttp3ListAdapter mAdapter;
    /**
     * Page number for the next request, counted from 1.
     */
    private int page_now = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.okhttp3_list);

        context = this;
        mRecyclerView = findViewById(R.id.mm_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new okhttp3ListAdapter(context);
        mRecyclerView.setAdapter(mAdapter);


        //这里关联头部布局
        View view = LayoutInflater.from(context).inflate(R.layout.my_test_my_layout_header, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) view.findViewById(R.id.test_header_0011)).setText("10086___10086_10086");
        mRecyclerView.addHeaderView(view);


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

        // Setting refreshing fires onRefresh, which sets page 1 and loads it.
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
                    // getMessage can be null, and String.valueOf turns that into "null" so the log
                    // call still gets a string.
                    Log.e("-------", String.valueOf(e.getMessage()));
                    mm_handle_error();
                    return;
                }
                // A body that parsed but has no data is handled the same as a failed request.
                if (product_list_bean == null || product_list_bean.getData() == null) {
                    mm_handle_error();
                    return;
                }
                List<product_list_bean.DataBean.ListBean> list = product_list_bean.getData().getList();

                mm_handle_adapter(list);
            }

            @Override
            public void onError(String msg) {
                Log.e("-------", msg);
                mm_handle_error();
            }
        });
    }

    private void mm_handle_error() {
        // On page 1 only the refresh spinner is stopped; on a later page the failed page is
        // undone, so a failed load of page 4 leaves page_now at 3 for the next attempt.
        if (page_now == 1) {
            mRecyclerView.refreshComplete();
        } else {
            page_now--;
            mRecyclerView.loadMoreComplete();
        }
    }

    public void mm_handle_adapter(List<product_list_bean.DataBean.ListBean> mm_mydata) {
        // A null list returns at once without stopping the refresh or load-more spinner.
        if (mm_mydata == null) return;
        // The update is posted 200 ms later through a Handler on the calling thread's looper, and
        // page_now is read when the post runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The empty-state view is hidden first and shown again only when page 1 comes back
                // empty.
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
