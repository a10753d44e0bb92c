/*
 * Shows the goods list from /siteApi/goodsList in a vertical XRecyclerView with pull-to-refresh
 * and load-more, and shows at most two pages. The loading listener sets page_now and calls
 * get_mm_list_data. Its callback parses the JSON with Gson and hands the list to
 * mm_handle_adapter. That method waits 1000 ms, then either loads page 1 into the adapter or
 * appends a later page, and closes the refresh or load-more state. page_now is the only paging
 * state, and the listener, the network callbacks and the delayed runnables all share it.
 */
package com.renlavel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.renlavel.adapter.mctest001_Adapter;
import com.renlavel.data_bean.mctest001_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class mctest001 extends myBaseActivity {
    private Context context=this;
    private XRecyclerView mRecyclerView;
    private mctest001_Adapter mAdapter;
    /**
     * Page number sent with the next request. It starts at 1, is reset to 1 on refresh, and drops
     * back by one after a failed or empty load-more so that the same page is requested again.
     */
    private int page_now=1;
    /**
     * View inside the no-data header. It is shown when the first page is empty or null and hidden
     * when the first page has items.
     */
    LinearLayout no_datacc;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_mctest001);
        myfunction.setView(context,R.id.show_title,"APP");
        mRecyclerView = findViewById(R.id.mm_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);//VERTICAL 竖  HORIZONTAL 横 
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new mctest001_Adapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // The no-data layout is inflated against the list's parent only for layout params (attach
        // is false), then added as a list header so it scrolls with the items.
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
                // Incremented before the request so that get_mm_list_data asks for the next page.
                // handle_bottom_bug then sees 2 only on the first load-more after a refresh.
                page_now++;
                get_mm_list_data();
                handle_bottom_bug();
            }
        });
        // onCreate never calls get_mm_list_data directly, so the first load depends on the refresh
        // state entered here.
        mRecyclerView.setRefreshing(true);
    }
    public void get_mm_list_data(){
        Map<String,Object> params = new HashMap<>();
        // The current page_now is read when the request is built. A cid of "0" is always sent.
        params.put("page",page_now);
        params.put("cid","0");
        Okhttp3net.getInstance().get("/siteApi/goodsList",params,new Okhttp3net.HttpCallBack() {
            // onSusscess is the callback interface's own spelling, so the override must keep it.
            @Override public void onSusscess(String okHttp3Data) {
                // Gson leaves getData() null when the body has no data field. mm_handle_adapter
                // catches that through its size() probe.
                mctest001_bean	zhapianList = new Gson().fromJson(okHttp3Data,mctest001_bean.class);
                List<mctest001_bean.DataBean> mm_mydata = zhapianList.getData();
                // only the first two pages are shown
                if(page_now>=3){
                    // Page 3 and beyond go down the empty branch of mm_handle_adapter, which shows
                    // the no-more footer and moves page_now from 3 back to 2. A later load-more
                    // therefore asks for page 3 again and gets the same result.
                    mm_mydata=new ArrayList<>();
                }
                mm_handle_adapter(mm_mydata);
            }
            @Override public void onError(String error) { print.all(error);
                // A failed first page only ends the refresh spinner. A failed later page undoes
                // the increment from onLoadMore, so the next load-more retries that page.
                if(page_now==1){
                    mRecyclerView.refreshComplete();
                }else {
                    page_now--;
                    mRecyclerView.loadMoreComplete();
                }
            }
        });
    }
    public void handle_bottom_bug(){
        // nudge the list down after the first load-more
        if(page_now==2){
            // Runs 200 ms after the load-more request starts, which is well before the 1000 ms
            // delayed list update.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mRecyclerView.scrollBy(0,1000);
                }
            }, 200);
        }
    }
    public void mm_handle_adapter(List<mctest001_bean.DataBean> mm_mydata){
        // Results are applied 1000 ms after they arrive, through a Handler on the calling thread's
        // looper. The page 1 or later-page branch reads page_now when the runnable runs, not when
        // the response came in.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(page_now==1){
                    try {
                        // The size() call only probes for null. A null list throws here, and the
                        // catch treats it as no data: it disables load-more, shows the no-data
                        // header and returns.
                        int size = mm_mydata.size();
                    } catch (Exception e) {
                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);
                        mRecyclerView.refreshComplete();
                        return;
                    }
                    // If the first page is empty, load-more is switched off so the footer cannot
                    // ask for page 2.
                    if(mm_mydata.size()==0){
                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);
                    }else {
                        mRecyclerView.setLoadingMoreEnabled(true);
                        no_datacc.setVisibility(View.GONE);
                    }
                    // Page 1 goes through setListAll, while later pages go through addItemsToLast.
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                }else {
                    try {
                        int size = mm_mydata.size();
                    } catch (Exception e) {
                        // A null later page ends paging with the no-more footer but, unlike the
                        // empty case below, leaves page_now unchanged.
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
}
