/*
 * Shows a two-column grid of goods under a header image, fetched page by page from a product
 * endpoint. onCreate sets the layout, binds the views and sets a white status bar, then initView
 * wires the back button, the grid and the SmartRefreshLayout. Pull-down resets loadtype and page
 * and fetches again; pull-up only stops its footer, so in the shown code page stays 1 and loadtype
 * stays 1. The request callback checks the bound layout for null because the reply can arrive
 * after onDestroy has cleared the bindings.
 */
package com.symenix.teashop;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adapter.BindAdapter;
import com.base.myBaseActivity;
import com.rendador.BindFensiBean;
import com.google.gson.Gson;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TeaBindFenActivity extends myBaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    LinearLayout back;
    ImageView bgBanner;
    @BindView(R.id.myrecycleview)
    XRecyclerView myrecycleview;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;
    private String TAG = "TeaBindFenActivity";
    /**
     * Kept so onDestroy can release the view bindings.
     */
    private Unbinder bind;
    private View headview;
    private BindAdapter adapter;
    /**
     * Read by the callback to choose replace or append and header or footer; only ever set to 1 in
     * this class.
     */
    private int loadtype = 1;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindfensi);
        // Binding happens after setContentView so the ids can be found in the activity's window.
        bind = ButterKnife.bind(this);
        setStatusBar_setcolor(Color.WHITE);
        initView();
    }

    private void initView() {

        // The header is inflated with no parent and added as a list header; the banner image is
        // then looked up inside it.
        headview = LayoutInflater.from(this).inflate(R.layout.bind_head, null);
        myrecycleview.addHeaderView(headview);
        bgBanner = headview.findViewById(R.id.bg_banner);
        // The grid's own pull refresh is disabled so only the SmartRefreshLayout handles the
        // gesture.
        myrecycleview.setPullRefreshEnabled(false);
        myrecycleview.setRefreshing(false);
        back.setOnClickListener(this);

        adapter = new BindAdapter(this);
        // A span count of 2 lays the goods out two per row.
        myrecycleview.setLayoutManager(new GridLayoutManager(this, 2));
        myrecycleview.setAdapter(adapter);

        myRefreshlayout.setRefreshHeader(new MyClassHeadView(this));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(true);

        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadtype = 1;
                page = 1;
                distributionGoods();
            }
        });

        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only closes the footer: no request is sent and page does not advance.
                myRefreshlayout.finishLoadMore();
            }
        });

        distributionGoods();
    }

    private void distributionGoods() {
        // Sends just page and a page size of 10; unlike the fragments, there is no user id.
        OkHttpUtils
                .post()
                .url("http://203.0.113.1:8080/api-p/product/distributionGoods")
                .addParams("page", String.valueOf(page))
                .addParams("pageSize", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG, "绑粉专区 ：" + e.getMessage());
                        // unbind in onDestroy nulls this field, so a reply arriving after the
                        // activity is gone returns here instead of throwing.
                        if (myRefreshlayout == null) {
                            return;
                        }
                        if (loadtype == 1) {
                            myRefreshlayout.finishRefresh();
                        } else if (loadtype == 2) {
                            myRefreshlayout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "绑粉专区 ：" + response);
                        if (myRefreshlayout == null) {
                            return;
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int ret = jsonObject.getInt("ret");
                            if (ret == 200) {
                                BindFensiBean bindFensiBean = new Gson().fromJson(response, BindFensiBean.class);
                                // Null or empty data only stops the indicator, so the items
                                // already shown stay on screen.
                                if (bindFensiBean.getData() != null && bindFensiBean.getData().size() > 0) {
                                    List<BindFensiBean.DataBean> data = bindFensiBean.getData();
                                    if (loadtype == 1) {
                                        // A refresh replaces the whole grid with this page's
                                        // items.
                                        adapter.setListAll(data);
                                        myRefreshlayout.finishRefresh();
                                    } else if (loadtype == 2) {
                                        // The load-more branch puts the new items before the
                                        // existing ones.
                                        adapter.addItemsToHead(data);
                                        myRefreshlayout.finishLoadMore();
                                    }
                                } else {
                                    if (loadtype == 1) {
                                        myRefreshlayout.finishRefresh();
                                    } else if (loadtype == 2) {
                                        myRefreshlayout.finishLoadMore();
                                    }
                                }

                            } else {
                                // A ret other than 200 keeps the current items and only ends the
                                // load.
                                if (loadtype == 1) {
                                    myRefreshlayout.finishRefresh();
                                } else if (loadtype == 2) {
                                    myRefreshlayout.finishLoadMore();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the bound fields are null, which is what the callback's null checks test
        // for.
        bind.unbind();
    }


    @Override
    public void onClick(View view) {

        // Dispatches on the view id; back is the only registered view, and it closes the activity.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }

    }

}
