/*
 * Loads a paged goods list with a GET request and shows it in an XRecyclerView whose header holds
 * an empty-state view. Refresh and load-more set page_now and call get_mm_list_data; the parsed
 * reply goes to mm_handle_adapter, which after one second replaces or appends adapter rows,
 * toggles the empty view and load-more, and ends the running indicator. Any page from 3 on is
 * treated as empty, so the list stops after two pages. cid, set by two click handlers, is sent
 * with the requests that follow.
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
import com.obtanix.adapter.zz_test_listview_Adapter;
import com.obtanix.data_bean.zz_test_listview_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class zz_test_listview extends myBaseActivity {
    private XRecyclerView mRecyclerView;
    private zz_test_listview_Adapter mAdapter;
    private Context context = zz_test_listview.this;
    /**
     * Empty-state view inside the header; shown when page 1 is null or empty, hidden otherwise.
     */
    LinearLayout no_datacc;
    private int page_now = 1;
    int cid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zz_test_listview);

        myfunction.setView(context, R.id.show_title, "APP");

        mRecyclerView = findViewById(R.id.mm_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new zz_test_listview_Adapter(this);
        mRecyclerView.setAdapter(mAdapter);

        View emptyView = LayoutInflater.from(context).inflate(R.layout.zslistview_nodata, (ViewGroup) mRecyclerView.getParent(), false);
        // Added as a header, so the empty view sits above the rows instead of replacing the list.
        mRecyclerView.addHeaderView(emptyView);

        no_datacc = emptyView.findViewById(R.id.no_datacc);
        // Footer texts shown while a page loads and after setNoMore(true).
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
                // Runs right after the request starts, so the scroll happens while the footer is
                // still loading.
                handle_bottom_bug();
            }
        });
        mRecyclerView.setRefreshing(true);


    }

    //进入第2页时底部加载中显示不完整，延时向下滚动一下
    public void handle_bottom_bug() {
        // Only the first load-more (page 2) scrolls, by 1000 px after 200 ms; later pages get no
        // nudge.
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
     * Only changes cid; nothing reloads until the next refresh or load-more reads it.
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
        // page and cid travel as query parameters of the GET.
        Okhttp3net.getInstance().get("http://goods.example/siteApi/goodsList", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                zz_test_listview_bean jsonlist = new Gson().fromJson(data, zz_test_listview_bean.class);

                List<zz_test_listview_bean.DataBean> list = jsonlist.getData();

                // Replies for page 3 or later are thrown away, e.g. the second load-more asks for
                // page 3, gets an empty list, sets no-more and steps page_now back to 2.
                if (page_now >= 3) {
                    list = new ArrayList<>();
                }
                mm_handle_adapter(list);
            }

            @Override
            public void onError(String data) {
                // Errors are printed and the refresh or load-more indicator is stopped.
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

    /**
     * Runs one second later. The size call inside try turns a null list into a caught exception,
     * which then gets its own branch for page 1 and for later pages.
     */
    public void mm_handle_adapter(List<zz_test_listview_bean.DataBean> mm_mydata) {
        Handler ce = new Handler();
        ce.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (page_now == 1) {
                    try {
                        mm_mydata.size();
                    } catch (Exception e) {
                        // Null first page: load-more is switched off, the empty view is shown and
                        // the refresh ends, while the adapter keeps whatever rows it had.
                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);
                        mRecyclerView.refreshComplete();
                        return;
                    }
                    // An empty first page turns load-more off so the footer cannot ask for page 2;
                    // a non-empty one turns it back on after an earlier empty refresh.
                    if (mm_mydata.size() == 0) {
                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setLoadingMoreEnabled(true);
                        no_datacc.setVisibility(View.GONE);
                    }
                    // The whole adapter list is replaced, also when it is empty, clearing rows
                    // from earlier pages.
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    try {
                        mm_mydata.size();
                    } catch (Exception e) {
                        // Null later page: the footer switches to the no-more text, but page_now
                        // keeps the number just asked for.
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);
                        return;
                    }
                    // Empty later page: same footer change, and page_now steps back so it again
                    // names the last page loaded.
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);
                        page_now--;
                    } else {
                        // Rows are appended after those already shown.
                        mAdapter.addItemsToLast(mm_mydata);
                        mRecyclerView.loadMoreComplete();
                    }
                }

            }
        }, 1000);
    }

}
