/*
 * Activity listing bargain entries fetched for the stored user and site ids in a vertical
 * XRecyclerView with pull-to-refresh. The loading listener drives get_mm_list_data, with onRefresh
 * resetting page_now to 1 and onLoadMore advancing it. Each parsed reply goes to
 * mm_handle_adapter, which after a 1000 ms delay replaces the list for page 1 or appends a later
 * page.
 */
package com.obtanix;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.obtanix.adapter.wode_kanjia_Adapter;
import com.obtanix.data_bean.wode_kanjia_bean;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

//我的砍价
public class wode_kanjia extends myBaseActivity {

    /**
     * Refers to the activity itself; used for SPUtils lookups and the title view.
     */
    private Context context = this;
    private int page_now = 1;
    private XRecyclerView mRecyclerView;
    private wode_kanjia_Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wode_kanjia);
        setStatusBar_setcolor(Color.WHITE);
        myfunction.setView(context, R.id.show_title, "我的砍价");
        mRecyclerView = findViewById(R.id.mm_recyclerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(wode_kanjia.this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new wode_kanjia_Adapter(wode_kanjia.this);
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is on and the load-more gesture is off for this list.
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(false);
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
        // Called after the listener is set so that the opening refresh runs onRefresh and loads
        // page 1.
        mRecyclerView.setRefreshing(true);

    }

    public void get_mm_list_data() {
        // Sends page_now with the stored "userid" and "siteid", each empty when not saved.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page_now);
        params.put("userId", SPUtils.get(context, "userid", "").toString());
        params.put("siteId", SPUtils.get(context, "siteid", "").toString());

        Okhttp3net.getInstance().get("api-p/bargain/selectListBargain", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                wode_kanjia_bean mm_conutbean = new Gson().fromJson(data, wode_kanjia_bean.class);
                List<wode_kanjia_bean.DataBean.ListBean> mm_mydata = mm_conutbean.getData().getList();
                mm_handle_adapter(mm_mydata);
            }
            @Override
            public void onError(String data) {
                print.all(data);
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

    /**
     * Applies one reply after a 1000 ms delay; a null list returns at once without touching the
     * view or page_now.
     */
    public void mm_handle_adapter(final List<wode_kanjia_bean.DataBean.ListBean> mm_mydata) {
        if (mm_mydata == null) {
            return;
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.no_data).setVisibility(View.GONE);

                if (page_now == 1) {
                    if (mm_mydata.size() == 0) {
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }

                    // Page 1 replaces the whole adapter list, so a refresh drops earlier pages.
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();

                } else {
                    // An empty later page shows a no-more-data message and steps page_now back;
                    // for example, an empty page 3 leaves it at 2, so the next load asks for page
                    // 3 again.
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        myfunction.layout_ceng_alert(mRecyclerView, "没有数据了...");

                        page_now--;
                    } else {
                        // A non-empty later page is appended after the items already shown.
                        mAdapter.addItemsToLast(mm_mydata);
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }
        }, 1000);

    }



}
