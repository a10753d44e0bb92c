/*
 * Pages through the user's browsing records from api-p/userBrowsingInfo/selectAllByService, ten
 * per request, and shows them in a two-column grid. SmartRefreshLayout drives the paging: a
 * pull-down sets loadtype to "1" and page_now to 1, a pull-up sets loadtype to "2" and increments
 * page_now, and both call get_mm_list_data, whose callback replaces or appends adapter items
 * according to loadtype. Timers close the refresh and load-more spinners whatever the response,
 * and onError also closes them right away. ButterKnife binds the views once setContentView has
 * run.
 */
package com.news;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adapter.MySelectGoodsAdapter;
import com.base.myBaseActivity;
import com.rendador.myliulan_bean;
import com.google.gson.Gson;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

/**
 * 我的浏览记录
 */
public class kefu_select_product extends myBaseActivity implements View.OnClickListener {
    private MySelectGoodsAdapter mAdapter;
    /**
     * 1-based page number sent as "page"; load-more increments it before the request is made.
     */
    private int page_now = 1;
    private String TAG = "kefu_select_product";
    @BindView(R.id.show_title)
    TextView showTitle;
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.no_datacc)
    LinearLayout noDatacc;
    @BindView(R.id.mm_recyclerview)
    XRecyclerView mmRecyclerview;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kefu_select_product);
        setStatusBar_setcolor(Color.WHITE);
        // Must follow setContentView, because the bound fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        showTitle.setText("我的浏览");
        myRefreshlayout.setRefreshHeader(new MyClassHeadView(this));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(true);
        backimg.setOnClickListener(this);
        // The empty-state view shows until a response puts data into the adapter.
        noDatacc.setVisibility(View.VISIBLE);
        mmRecyclerview.setVisibility(View.GONE);
        mAdapter = new MySelectGoodsAdapter(this);
        mmRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        mmRecyclerview.setAdapter(mAdapter);
        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadtype = "1";
                page_now = 1;
                get_mm_list_data();
                // The spinner closes after 2000 ms whether or not the response has arrived.
                yanchirefreshfinish();
            }
        });
        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadtype = "2";
                // The counter advances even when the request fails or returns nothing, so the next
                // load-more asks for the page after that.
                page_now++;
                get_mm_list_data();
                yanchiloadmorefinish();
            }
        });
        // autoRefresh fires the refresh listener above, so page 1 loads when the screen opens.
        myRefreshlayout.autoRefresh();
    }

    private void yanchirefreshfinish() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (myRefreshlayout != null) {
                    myRefreshlayout.finishRefresh();
                }
            }
        }, 2000);
    }

    private void yanchiloadmorefinish() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (myRefreshlayout != null) {
                    myRefreshlayout.finishLoadMore();
                }
            }
        }, 1500);
    }

    /**
     * Read by the asynchronous callback, so when a refresh and a load-more overlap, each response
     * uses whichever value was set last.
     */
    private String loadtype = "1";

    public void get_mm_list_data() {
        Map<String, Object> rootMap = new HashMap<String, Object>();
        rootMap.put("page", page_now);
        // page is sent as a number and pageSize as the string "10".
        rootMap.put("pageSize", "10");
        Okhttp3net.getInstance().postJson("api-p/userBrowsingInfo/selectAllByService", rootMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "我的浏览 :" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A response without an integer ret field throws JSONException and leaves the
                    // list and visibility unchanged.
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        myliulan_bean myliulan_bean = new Gson().fromJson(data, myliulan_bean.class);
                        myliulan_bean.DataBean data1 = myliulan_bean.getData();
                        List<myliulan_bean.DataBean.ListBean> list = data1.getList();
                        // Only a non-empty list changes the adapter, so an empty later page keeps
                        // the items already shown.
                        if (list != null && list.size()>0) {
                            if (loadtype.equals("1")) {
                                mAdapter.setListAll(list);
                            } else if (loadtype.equals("2")) {
                                mAdapter.addItemsToLast(list);
                            }
                        }
                    }
                    // The choice rests on a null check of the adapter's list, not its size.
                    if (mAdapter.getList() == null) {
                        noDatacc.setVisibility(View.VISIBLE);
                        mmRecyclerview.setVisibility(View.GONE);
                    } else {
                        noDatacc.setVisibility(View.GONE);
                        mmRecyclerview.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String data) {
                print.all(data);
                // Closes the matching spinner immediately; the delayed finish scheduled by the
                // listener still runs later.
                if (loadtype.equals("1")) {
                    myRefreshlayout.finishRefresh();
                } else if (loadtype.equals("2")) {
                    myRefreshlayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backimg:
                finish();
                break;
        }
    }
}
