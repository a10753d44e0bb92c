/*
 * Shows a vertical list of entries from a server endpoint, 10 per page, for a user id taken from
 * the launching intent, inside a pull-to-refresh layout with a header and a footer. onCreate binds
 * the views and calls initView. initView connects the adapter to mlist and then posts one page
 * request through findByLikeMessageAndPost. The response is read as a JSONObject to get ret, then
 * parsed with Gson into DianznTieziData. On ret 200 with a non-empty list, loadtype decides
 * whether mlist is replaced or extended before the adapter redraws.
 */
package com.symenix.faxian.chashi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.myBaseActivity;
import com.rendador.DianznTieziData;
import com.google.gson.Gson;
import com.symenix.faxian.chashi.adapter.DongTaiMessageAdapter;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//动态消息
public class DongtaiMessageActivity extends myBaseActivity implements View.OnClickListener {
    @BindView(R.id.linear_left)
    LinearLayout linearLeft;
    @BindView(R.id.myrecycleview)
    RecyclerView myrecycleview;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;

    private String TAG = "DongtaiMessageActivity";
    /**
     * Selects how a response is applied: 1 replaces mlist and stops the refresh header, 2 appends
     * and stops the load-more footer.
     */
    private int loadtype = 1;
    /**
     * Page number sent with each request; it starts at 1, and the page size is fixed at 10.
     */
    private int page = 1;
    /**
     * Given to the adapter at construction; responses change this list in place and then call
     * notifyDataSetChanged.
     */
    private List<DianznTieziData.DataBean.ListBean> mlist = new ArrayList<>();
    private DongTaiMessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dongtai_message);
        // Must follow setContentView so the @BindView fields are found in the inflated layout; a
        // missing view makes binding throw.
        ButterKnife.bind(this);
        setStatusBar_setcolor(Color.WHITE);

        initView();
    }


    /**
     * Sets up the refresh layout and the list before the request at the end starts, so the adapter
     * exists before any response can touch it.
     */
    private void initView() {
        linearLeft.setOnClickListener(this);
        myRefreshlayout.setRefreshHeader(new MyClassHeadView(this));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        myRefreshlayout.setEnableRefresh(true);// 下拉刷新
        myRefreshlayout.setEnableLoadMore(true);// 上啦加载

        myrecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DongTaiMessageAdapter(this, mlist);
        myrecycleview.setAdapter(adapter);


        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });


        Intent intent = getIntent();
        if (intent != null) {

            // getIntExtra returns 101 when the myuserid extra is absent, so 101 marks "no user": a
            // missing extra shows an info toast and sends no request, while an id such as 57
            // requests data for user 57.
            int userid = intent.getIntExtra("myuserid", 101);
            if (userid == 101) {
                ToastUtils.showInfo(DongtaiMessageActivity.this, "未发现此用户动态");
            } else {
                findByLikeMessageAndPost(userid);
            }
        }

    }


    /* 查询点赞自己帖子*/
    public void findByLikeMessageAndPost(int userid) {
        // Posts userId, page and a fixed pageSize of 10 as form parameters; the StringCallback
        // later receives either the raw body or the failure.
        OkHttpUtils.post()
                .url("http://203.0.113.1:8080/api-v/BaskMarket/findByLikeMessageAndPost")
                .addParams("userId", String.valueOf(userid))
                .addParams("page", String.valueOf(page))
                .addParams("pageSize", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a failed request the list stays as it was; only the spinner that
                        // matches loadtype is stopped.
                        MyLog.e(TAG, "查询点赞自己帖子 :" + e.getMessage());
                        if (loadtype == 1) {
                            myRefreshlayout.finishRefresh();
                        } else if (loadtype == 2) {
                            myRefreshlayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "查询点赞自己帖子 :" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getInt throws JSONException when ret is missing or not numeric,
                            // which lands in the catch below.
                            int ret = jsonObject.getInt("ret");
                            if (ret == 200) {
                                DianznTieziData indexData = new Gson().fromJson(response, DianznTieziData.class);
                                // Only a non-empty list changes mlist; a null or empty list just
                                // stops the active spinner and keeps the current rows.
                                if (indexData.getData().getList() != null && indexData.getData().getList().size() > 0) {
                                    List<DianznTieziData.DataBean.ListBean> liebiao = indexData.getData().getList();

                                    if (loadtype == 1) {
                                        // A refresh clears the old rows first, so after 30 loaded
                                        // rows a response of 10 leaves exactly those 10.
                                        if (mlist.size() > 0) {
                                            mlist.clear();
                                        }
                                        mlist.addAll(liebiao);
                                        adapter.notifyDataSetChanged();
                                        myRefreshlayout.finishRefresh();
                                    } else if (loadtype == 2) {
                                        // Load-more appends in arrival order, so two pages of 10
                                        // give 20 rows.
                                        mlist.addAll(liebiao);
                                        adapter.notifyDataSetChanged();
                                        myRefreshlayout.finishLoadMore();
                                    }
                                } else {
                                    if (loadtype == 1) {
                                        myRefreshlayout.finishRefresh();
                                    } else if (loadtype == 2) {
                                        myRefreshlayout.finishLoadMore();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Only linear_left is handled; any other view passed here does nothing.
        switch (v.getId()) {
            case R.id.linear_left://返回上一界面
                finish();
                break;

        }
    }
}
