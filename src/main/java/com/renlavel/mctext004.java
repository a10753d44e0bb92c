/*
 * Shows the goods list from /siteApi/goodsList in a three-column grid with pull-to-refresh and
 * load-more. Pages keep loading until an empty or null page arrives. Each request captures the
 * page it asks for, and its callback and delayed update act on that captured page instead of the
 * live page_now. Rollbacks of page_now happen only when it still equals that page. The listener,
 * get_mm_list_data and the two-argument mm_handle_adapter work in that order, and
 * mm_handle_adapter applies results 1000 ms after they arrive.
 */
package com.renlavel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.renlavel.adapter.mctext004_Adapter;
import com.renlavel.data_bean.mctext004_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class mctext004 extends myBaseActivity {
    private Context context=this;
    private XRecyclerView mRecyclerView;
    private mctext004_Adapter mAdapter;
    /**
     * Next page to request. Callbacks lower it only if it still matches the page they loaded, so a
     * newer request's increment is kept.
     */
    private int page_now=1;
    LinearLayout no_datacc;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_mctext004);
        myfunction.setView(context,R.id.show_title,"APP");
        mRecyclerView = findViewById(R.id.mm_recyclerview);
        // Three items per row. The variable name aside, this is a grid layout.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this,3);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new mctext004_Adapter(this);
        mRecyclerView.setAdapter(mAdapter);
        View view = LayoutInflater.from(context).inflate(R.layout.zslistview_nodata, (ViewGroup)mRecyclerView.getParent(), false);
        // The no-data view sits in a list header, so no_datacc comes from that header view.
        mRecyclerView.addHeaderView(view);
        no_datacc = view.findViewById(R.id.no_datacc);
        mRecyclerView.setFootViewText(context.getString(R.string.mloading), context.getString(R.string.mnomore));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override public void onRefresh() {
                page_now=1;
                get_mm_list_data();
            }
            @Override public void onLoadMore() {
                // Raised before get_mm_list_data captures it, so the first load-more after a
                // refresh sends and captures page 2.
                page_now++;
                get_mm_list_data();
                handle_bottom_bug();
            }
        });
        // onCreate makes no direct request, so the first page load starts from the refresh state
        // set here.
        mRecyclerView.setRefreshing(true);
    }
    public void get_mm_list_data(){
        Map<String,Object> params = new HashMap<>();
        params.put("page",page_now);
        params.put("cid","0");
        // Fixes the page this request belongs to. If page_now changes while the request is in
        // flight, the callbacks still handle the right page.
        final int page = page_now;
        Okhttp3net.getInstance().get("/siteApi/goodsList",params,new Okhttp3net.HttpCallBack() {
            @Override public void onSusscess(String okHttp3Data) {
                mctext004_bean	zhapianList = new Gson().fromJson(okHttp3Data,mctext004_bean.class);
                List<mctext004_bean.DataBean> mm_mydata = zhapianList.getData();
                mm_handle_adapter(mm_mydata, page);
            }
            @Override public void onError(String error) { print.all(error);
                // Decided by the captured page. A failed page 1 only ends the refresh. For a later
                // page, page_now goes back by one only if no newer request has moved it. For
                // example, page 3 fails while page_now is still 3, so page_now becomes 2.
                if(page==1){
                    mRecyclerView.refreshComplete();
                }else {
                    if(page_now==page) page_now--;
                    mRecyclerView.loadMoreComplete();
                }
            }
        });
    }
    /**
     * Uses the current page_now as the page, for callers that have no captured page.
     */
    public void mm_handle_adapter(List<mctext004_bean.DataBean> mm_mydata){
        mm_handle_adapter(mm_mydata, page_now);
    }
    /**
     * The size() probes below only catch a null list. A null first page shows the no-data header
     * and returns before setListAll. A null later page shows the no-more footer without lowering
     * page_now.
     */
    private void mm_handle_adapter(final List<mctext004_bean.DataBean> mm_mydata, final int page){
        // The branch follows the page the request was sent for, not page_now when this runs
        // 1000 ms after posting.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(page==1){
                    try {
                        int size = mm_mydata.size();
                    } catch (Exception e) {
                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);
                        mRecyclerView.refreshComplete();
                        return;
                    }
                    // An empty first page turns load-more off, so no request for page 2 can start.
                    if(mm_mydata.size()==0){
                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);
                    }else {
                        mRecyclerView.setLoadingMoreEnabled(true);
                        no_datacc.setVisibility(View.GONE);
                    }
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                }else {
                    try {
                        int size = mm_mydata.size();
                    } catch (Exception e) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);
                        return;
                    }
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);
                        // An empty later page ends paging. The page counter is lowered only when
                        // it still points at this page.
                        if(page_now==page) page_now--;
                    }else {
                        mAdapter.addItemsToLast(mm_mydata);
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }
        }, 1000);
    }
    public void handle_bottom_bug(){
        // nudge the list down after the first load-more
        if(page_now==2){
            // The 200 ms scroll runs before the 1000 ms delayed data update.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mRecyclerView.scrollBy(0,1000);
                }
            }, 200);
        }
    }
}
