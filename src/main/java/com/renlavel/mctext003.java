/*
 * Shows the goods list from /siteApi/goodsList in a three-column grid with pull-to-refresh and
 * load-more, and shows at most two pages. The loading listener moves page_now and calls
 * get_mm_list_data. Its callback parses the JSON with Gson, empties any page from 3 on, and passes
 * the list to mm_handle_adapter. That method waits 1000 ms before replacing or appending items and
 * closing the refresh or load-more state. page_now is the only paging state, and the listener,
 * callbacks and delayed runnables all share it.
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
import com.renlavel.adapter.mctext003_Adapter;
import com.renlavel.data_bean.mctext003_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class mctext003 extends myBaseActivity {
    private Context context=this;
    private XRecyclerView mRecyclerView;
    private mctext003_Adapter mAdapter;
    /**
     * Page sent with the next request. It starts at 1 and is rolled back by one after a failed or
     * empty load-more.
     */
    private int page_now=1;
    LinearLayout no_datacc;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_mctext003);
        myfunction.setView(context,R.id.show_title,"APP");
        mRecyclerView = findViewById(R.id.mm_recyclerview);
        // Three items per row. Despite the variable name, this is a GridLayoutManager.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this,3);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new mctext003_Adapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Inflated against the parent for layout params only, then added as a list header that
        // holds the no-data view.
        View view = LayoutInflater.from(context).inflate(R.layout.zslistview_nodata, (ViewGroup)mRecyclerView.getParent(), false);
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
                // Incremented before the request, so the first load-more after a refresh requests
                // page 2.
                page_now++;
                get_mm_list_data();
                handle_bottom_bug();
            }
        });
        // onCreate makes no direct request, so loading begins through the refresh state set here.
        mRecyclerView.setRefreshing(true);
    }
    public void get_mm_list_data(){
        Map<String,Object> params = new HashMap<>();
        // page_now is read now, and cid is always "0".
        params.put("page",page_now);
        params.put("cid","0");
        Okhttp3net.getInstance().get("/siteApi/goodsList",params,new Okhttp3net.HttpCallBack() {
            @Override public void onSusscess(String okHttp3Data) {
                mctext003_bean	zhapianList = new Gson().fromJson(okHttp3Data,mctext003_bean.class);
                // getData() is null when the JSON has no data field. mm_handle_adapter catches
                // that case.
                List<mctext003_bean.DataBean> mm_mydata = zhapianList.getData();
                // only the first two pages are shown
                if(page_now>=3){
                    // An empty list for page 3 sends it down the no-more branch, which moves
                    // page_now from 3 back to 2. A later load-more therefore repeats page 3 with
                    // the same outcome.
                    mm_mydata=new ArrayList<>();
                }
                mm_handle_adapter(mm_mydata);
            }
            @Override public void onError(String error) { print.all(error);
                // A failure on page 1 only stops the refresh spinner. On a later page, the
                // onLoadMore increment is undone so the page can be retried.
                if(page_now==1){ mRecyclerView.refreshComplete(); }else { page_now--; mRecyclerView.loadMoreComplete(); }
            }
        });
    }
    public void mm_handle_adapter(List<mctext003_bean.DataBean> mm_mydata){
        // Applied 1000 ms after the response on a Handler for the calling thread's looper. The
        // page 1 test reads page_now at that later moment.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(page_now==1){
                    try {
                        // The size() call only checks for null. A null first page disables
                        // load-more, shows the no-data header and returns without touching the
                        // adapter.
                        int size = mm_mydata.size();
                    } catch (Exception e) {
                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);
                        mRecyclerView.refreshComplete();
                        return;
                    }
                    // An empty first page also disables load-more, so the footer cannot request
                    // page 2.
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
                        // A null later page ends paging without moving page_now back, unlike the
                        // empty case below.
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);
                        return;
                    }
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);
                        page_now--;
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
            // Scrolls the grid 1000 px down 200 ms after the first load-more starts, ahead of the
            // 1000 ms data update.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mRecyclerView.scrollBy(0,1000);
                }
            }, 200);
        }
    }
}
