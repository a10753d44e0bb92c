/*
 * Shows search results for a keyword from the launching intent in a two-column grid that supports
 * pull-to-refresh and load-more. Each refresh or load-more first sets page_now, then calls
 * get_mm_list_data. That method posts the page number, a page size of 10, the stored site id and
 * the keyword to the product endpoint. It hands the parsed list to mm_handle_adapter, which
 * replaces or appends the adapter items after a one-second delay. page_now is shared state, and
 * the failure and empty load-more paths step it back so the next load-more asks for the same page
 * again.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.news.adapter.product_list_sousuo_Adapter;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.okhttp3net.Okhttp3net;

/**
 * 商品列表
 */
public class product_list_sousuo extends myBaseActivity {

    private Context context = this;
    private XRecyclerView mRecyclerView;
    private product_list_sousuo_Adapter mAdapter;
    /**
     * One-based number of the page most recently requested. onRefresh resets it to 1, and
     * onLoadMore increments it before the request is sent.
     */
    private int page_now=1;
    private int programeId=0;
    String keyword="";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list_sousuo);
        myfunction.setView(context,R.id.show_title,"搜索结果");

        try{
            // getStringExtra returns null when the extra is absent, so keyword can be sent as null
            // rather than as the empty string.
            keyword=getIntent().getStringExtra("keyword");
        }catch (Exception e){

        }


        mRecyclerView = findViewById(R.id.mm_recyclerview);
        GridLayoutManager manager;
        manager=new GridLayoutManager(context,2);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new product_list_sousuo_Adapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setPullRefreshEnabled(true);// 启用下拉刷新功能
        mRecyclerView.setLoadingMoreEnabled(true);// 启用上拉加载功能

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page_now=1;
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                page_now++;
                get_mm_list_data();
            }
        });
        // Starts the refresh, which loads page 1 through the listener's onRefresh, so the listener
        // must be registered before this call.
        mRecyclerView.setRefreshing(true);//加载第一页
    }
    //获取后台数据
    public void get_mm_list_data(){
        Map<String, Object> map;
        map = new HashMap<>();
        map.put("pageNumber", page_now);
        map.put("pageSize", "10");
        map.put("siteId", SPUtils.get(context,"siteid","").toString());
        map.put("keywords", keyword);
        Okhttp3net.getInstance().postJson("external/getProductByPage", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String mydata) {
                // A null list from getList is treated by mm_handle_adapter as no data.
                List<product_list_bean.DataBean.ListBean> mm_mydata=new Gson().fromJson(mydata, product_list_bean.class).getData().getList();

                mm_handle_adapter(mm_mydata);
            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
                // Ends the spinner that started the request; a failed load-more steps page_now
                // back so the same page is asked for again.
                if (page_now == 1) {
                    mRecyclerView.refreshComplete();
                } else {
                    mRecyclerView.loadMoreComplete();
                    page_now--;
                }
            }
        });
    }

    //自行处理adapter
    public void mm_handle_adapter(List<product_list_bean.DataBean.ListBean> mm_mydata){
        // A null list only shows the no-data view and ends the spinner, stepping a load-more's
        // page_now back; the adapter is left unchanged.
        if(mm_mydata==null){
            findViewById(R.id.no_data).setVisibility(View.VISIBLE);
            if (page_now == 1) {
                mRecyclerView.refreshComplete();
            } else {
                mRecyclerView.loadMoreComplete();
                page_now--;
            }
            return;
        }
        findViewById(R.id.no_data).setVisibility(View.GONE);
        // Applies the result one second later, and the branch below reads page_now at that later
        // time.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                findViewById(R.id.no_data).setVisibility(View.GONE);
                // Page 1 replaces the whole list. For example, a refresh after three loaded pages
                // sets page_now to 1, and setListAll drops those 30 items.
                if (page_now == 1) {
                    if(mm_mydata.size()==0){
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    // An empty load-more keeps the current items and shows a notice. For example,
                    // an empty page 3 steps page_now back to 2, so the next load-more asks for
                    // page 3 again.
                    if(mm_mydata.size()==0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        myfunction.layout_ceng_alert(mRecyclerView,"没有数据了...");
                        page_now--;
                        return;
                    }
                    // Any later non-empty page is appended after the items already shown.
                    mAdapter.addItemsToLast(mm_mydata);
                    mRecyclerView.loadMoreComplete();
                }
            }
        }, 1000);

    }


}
