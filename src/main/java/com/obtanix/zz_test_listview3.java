/*
 * Fetches a goods list page by page over GET and lists it in an XRecyclerView that carries an
 * empty-state header. Pull-to-refresh resets page_now to 1 and load-more raises it; both then call
 * get_mm_list_data, whose parsed reply reaches mm_handle_adapter. After a one-second delay that
 * method fills or extends the adapter, shows or hides the empty view, switches load-more, and
 * completes the running indicator. Pages 3 and above are forced empty, so at most two pages are
 * shown. Two click handlers set cid for the requests that follow.
 */
package com.obtanix;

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
import com.obtanix.adapter.zz_test_listview3_Adapter;
import com.obtanix.data_bean.zz_test_listview3_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class zz_test_listview3 extends myBaseActivity {
    private XRecyclerView mRecyclerView;
    private zz_test_listview3_Adapter mAdapter;
    private Context context = zz_test_listview3.this;
    /**
     * Empty-state view from the header; visible only after a first page that is null or empty.
     */
    LinearLayout no_datacc;
    /**
     * 1-based page counter shared by the listeners, the callbacks and the delayed update.
     */
    private int page_now = 1;
    int cid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zz_test_listview3);

        myfunction.setView(context, R.id.show_title, "APP");

        mRecyclerView = findViewById(R.id.mm_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new zz_test_listview3_Adapter(this);
        mRecyclerView.setAdapter(mAdapter);

        View emptyView = LayoutInflater.from(context).inflate(R.layout.zslistview_nodata, (ViewGroup) mRecyclerView.getParent(), false);
        // The empty view is a header, so it shows above the list rows rather than in their place.
        mRecyclerView.addHeaderView(emptyView);

        no_datacc = emptyView.findViewById(R.id.no_datacc);
        // Footer texts used while loading and once setNoMore(true) has been called.
        mRecyclerView.setFootViewText(context.getString(R.string.mloading), context.getString(R.string.mnomore));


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
                page_now = page_now + 1;
                get_mm_list_data();
                // Called after the request has started, so the nudge lands while the footer still
                // shows loading.
                handle_bottom_bug();
            }
        });
        mRecyclerView.setRefreshing(true);


    }

    /**
     * Sets cid only; the next refresh or load-more picks it up.
     */
    public void ccccccc1(View view) {
        cid = 0;
    }

    public void ccccccc2(View view) {
        cid = 2;
    }

    public void get_mm_list_data() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page_now);
        map.put("cid", cid);
        // page and cid are sent as GET query parameters.
        Okhttp3net.getInstance().get("http://goods.example/siteApi/goodsList", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                zz_test_listview3_bean jsonlist = new Gson().fromJson(data, zz_test_listview3_bean.class);

                List<zz_test_listview3_bean.DataBean> list = jsonlist.getData();

                // Any reply for page 3 or higher becomes an empty list, e.g. the second load-more
                // asks for page 3, finds it empty, marks no-more and moves page_now back to 2.
                if (page_now >= 3) {
                    list = new ArrayList<>();
                }
                mm_handle_adapter(list);
            }

            @Override
            public void onError(String data) {
                // Failures are printed and the running refresh or load-more is completed.
                print.all(data);
                if (page_now == 1) {
                    mRecyclerView.refreshComplete();
                } else {
                    page_now--;
                    mRecyclerView.loadMoreComplete();
                }
            }
        });
    }

    //进入第2页时底部加载中显示不完整，延时向下滚动一下
    public void handle_bottom_bug() {
        // Only the first load-more scrolls the list, 1000 px down after 200 ms.
        if (page_now == 2) {
            print.string("当到底部以后，再进入第2页的时候， 底部加载中...出现不完整的bug..........page_now=" + page_now);
            Handler ce = new Handler();
            ce.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.scrollBy(0, 1000);
                }
            }, 200);

        }

    }

    /**
     * Applied after one second. Calling size inside try catches a null list as an exception and
     * sends it to a separate branch for page 1 and for later pages.
     */
    public void mm_handle_adapter(List<zz_test_listview3_bean.DataBean> mm_mydata) {
        Handler ce = new Handler();
        ce.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (page_now == 1) {
                    try {
                        mm_mydata.size();
                    } catch (Exception e) {
                        // Null first page: load-more off, empty view on, refresh ended; the
                        // adapter rows stay as they were.
                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);
                        mRecyclerView.refreshComplete();
                        return;
                    }
                    // An empty first page disables load-more so page 2 is never asked for; a
                    // non-empty one re-enables it after an earlier empty result.
                    if (mm_mydata.size() == 0) {
                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setLoadingMoreEnabled(true);
                        no_datacc.setVisibility(View.GONE);
                    }
                    // Replaces the whole adapter list, even with an empty one, so old rows
                    // disappear.
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    try {
                        mm_mydata.size();
                    } catch (Exception e) {
                        // Null later page: footer shows the no-more text while page_now stays at
                        // the page just requested.
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);
                        return;
                    }
                    // Empty later page: footer shows no-more and page_now goes back to the last
                    // page that had rows.
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);
                        page_now--;
                    } else {
                        // New rows go after the ones already in the list.
                        mAdapter.addItemsToLast(mm_mydata);
                        mRecyclerView.loadMoreComplete();
                    }
                }

            }
        }, 1000);
    }

}
