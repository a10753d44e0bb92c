/*
 * Shows a paged product grid with pull-to-refresh and load-more. A refresh resets page_now to 1
 * and a load-more raises it; both then call get_mm_list_data, which requests that page for the
 * current cid. The result goes to mm_handle_adapter, which one second later passes page 1 to
 * setListAll and later pages to addItemsToLast. page_now is the shared state: a failed load-more
 * and an empty later page both step it back, so the next load-more asks for the same page again.
 */
package com.obtanix;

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
import com.obtanix.adapter.zz_test_listview4_Adapter;
import com.obtanix.data_bean.zz_test_listview4_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class zz_test_listview4 extends myBaseActivity {
    private Context context = this;
    private XRecyclerView mRecyclerView;
    private zz_test_listview4_Adapter mAdapter;
    private int page_now = 1;
    LinearLayout no_datacc;
    /**
     * This is the category id sent with each request. ccccccc1 and ccccccc2 change it but do not
     * reload, so the new value applies from the next refresh or load-more.
     */
    int cid =0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zz_test_listview4);

        myfunction.setView(context, R.id.show_title, "APP");
        mRecyclerView = findViewById(R.id.mm_recyclerview);
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        mRecyclerView.setLayoutManager(layoutManager);
        //创建并设置Adapter
        mAdapter = new zz_test_listview4_Adapter(zz_test_listview4.this);
        mRecyclerView.setAdapter(mAdapter);
        // The header is inflated against the list's parent for its layout params but not attached,
        // and addHeaderView attaches it. The no_datacc view inside it is shown or hidden by
        // mm_handle_adapter.
        View headerView = LayoutInflater.from(context).inflate(R.layout.zslistview_nodata, (ViewGroup)mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(headerView);
        no_datacc = headerView.findViewById(R.id.no_datacc);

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
                ++page_now;
                get_mm_list_data();
                handle_bottom_bug();
            }
        });
        // This runs after setLoadingListener so that the listener is already there to run
        // onRefresh for the first page.
        mRecyclerView.setRefreshing(true);
     }

    public void ccccccc1(View view) {
        cid =0;
    }

    public void ccccccc2(View view) {
        cid =2;
    }

    public void get_mm_list_data() {
        Map<String, Object> map=new HashMap<>();
        map.put("page",page_now);
        map.put("cid",cid);
        Okhttp3net.getInstance().get("http://shop.example/siteApi/goodsList", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                zz_test_listview4_bean mBean = new Gson().fromJson(result, zz_test_listview4_bean.class);
                List<zz_test_listview4_bean.DataBean> data = mBean.getData();
                // Pages from 3 on are replaced with an empty list, so at most two pages are shown.
                // Page 3 arrives empty, the footer switches to no-more, and page_now goes back to
                // 2.
                if (page_now >= 3) {
                    data = new ArrayList<>();
                }
                mm_handle_adapter(data);
            }

            @Override
            public void onError(String msg) {
                print.all(msg);
                // A failed refresh stays on page 1. A failed load-more steps page_now back so the
                // next attempt requests the same page.
                if (page_now == 1) {
                    mRecyclerView.refreshComplete();
                } else {
                    --page_now;
                    mRecyclerView.loadMoreComplete();
                }
            }
        });

    }



    public void handle_bottom_bug(){
        // This only acts when page_now has just become 2, which is the first load-more since a
        // refresh. It then scrolls 1000 px down after 200 ms.
        if (page_now==2) {
            print.string("当到底部以后，再进入第2页的时候， 底部加载中...出现不完整的bug.........."+"page_now="+page_now);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //向下滚动，让底部加载中显示完整
                    int totalHeight= 1000;
                    mRecyclerView.scrollBy(0, totalHeight);
                }
            }, 200);
        }
    }

    public void mm_handle_adapter(List<zz_test_listview4_bean.DataBean> mm_mydata) {
        new Handler().postDelayed(new Runnable() {
            //用Handler来处理延迟， 1s 后再执行
            @Override
            public void run() {
                //刷新，赋值，会重新填充
                if (page_now == 1) {
                    boolean is_pass = false;
                    // Calling size() detects a null list: the NullPointerException sets is_pass. A
                    // null first page then gets the no-data handling without the adapter contents
                    // being replaced.
                    try {
                        int data_size = mm_mydata.size();
                    } catch (Exception e) {
                        is_pass = true;
                    }
                    if (is_pass) {
                        //设置，这样底部加载不会再出现了。
                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);
                        mRecyclerView.refreshComplete();
                        return;
                    }

                    // An empty first page shows the no-data header and turns off load-more. A
                    // non-empty one hides the header and turns load-more back on, since an earlier
                    // empty refresh may have turned it off.
                    if (mm_mydata.size() == 0) {
                        //设置，这样底部加载不会再出现了。
                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);
                    } else {
                        //设置，这样底部加载会再出现
                        mRecyclerView.setLoadingMoreEnabled(true);
                        no_datacc.setVisibility(View.GONE);
                    }
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    //加载，添加
                    boolean is_pass = false;
                    try {
                        int data_size = mm_mydata.size();
                    } catch (Exception e) {
                        is_pass = true;
                    }
                    if (is_pass) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);
                        return;
                    }

                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);
                        --page_now;
                    } else {
                        mAdapter.addItemsToLast(mm_mydata);
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }
        }, 1000);
    }
    

}
