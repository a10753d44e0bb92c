/*
 * Shows a paged, pull-to-refresh list of items for one user id, fetched from a server ten at a
 * time. onCreate wires the views, reads the target id and title from the launching intent and
 * makes the first request. The refresh and load-more listeners set page and loadtype before
 * calling findByBaskMarketMe, and its callback reads those same fields to decide whether to
 * replace or append to beanList and which indicator to stop. beanList is shared with the adapter,
 * so each change to it is followed by notifyDataSetChanged.
 */
package com.symenix.faxian.chashi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.rendador.GuanzhuBean;
import com.google.gson.Gson;
import com.symenix.faxian.chashi.adapter.WodeFensiAdapter;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFensiActivity extends myBaseActivity implements View.OnClickListener {
    /**
     * Returned by ButterKnife.bind and released in onDestroy; after unbind the bound view fields
     * are null.
     */
    private Unbinder bind;
    @BindView(R.id.title_name)
    TextView titlename;
    @BindView(R.id.linear_left)
    LinearLayout linearLeft;
    @BindView(R.id.mygzRecycleivew)
    RecyclerView myRecycleview;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout mRefreshlayout;
    private String TAG = "MyFensiActivity";
    /**
     * Target user sent as userId; set from the intent extra "myUserid", and 0 until then, which
     * the refresh and load-more listeners treat as no user.
     */
    private int userid;
    private WodeFensiAdapter adapter;
    /**
     * 1 means the pending request is a refresh that replaces beanList, 2 a load-more that appends;
     * the response and error handlers also use it to pick finishRefresh or finishLoadMore.
     */
    private int loadtype = 1;
    /**
     * One-based page number sent with each request; reset to 1 on refresh and increased on
     * load-more.
     */
    private int page = 1;
    /**
     * Same list instance the adapter holds, so it is cleared and filled in place rather than
     * replaced.
     */
    private List<GuanzhuBean.DataBean.ListBean> beanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanzhu);
        bind = ButterKnife.bind(this);
        setStatusBar_chen_cm(2);

        mRefreshlayout.setRefreshHeader(new MyClassHeadView(this));
        mRefreshlayout.setRefreshFooter(new ClassicsFooter(this));

        mRefreshlayout.setEnableRefresh(true);
        mRefreshlayout.setEnableLoadMore(true);
        adapter = new WodeFensiAdapter(this, beanList);

        myRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        myRecycleview.setAdapter(adapter);

        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both fields are set before the request because the callback reads them when the
                // reply arrives, not when it is sent.
                page = 1;
                loadtype = 1;
                if (userid != 0) {
                    findByBaskMarketMe(userid);
                }
            }
        });
        mRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after the first page, page becomes 2; if that request fails, onError
                // sets it back to 1, so the next pull asks for page 2 again.
                page++;
                loadtype = 2;
                if (userid != 0) {
                    findByBaskMarketMe(userid);
                }
            }
        });

        //标题
        Intent intent = getIntent();
        if (intent != null) {
            // 101 is the fallback when the extra is absent, and only a different value starts the
            // first load; otherwise a toast is shown and the list stays empty.
            userid = intent.getIntExtra("myUserid", 101);
            String titname = intent.getStringExtra("titname");
            if (titname != null) {
                titlename.setText("" + titname);
            } else {
                titlename.setText("粉丝");
            }
            if (userid != 101) {
                findByBaskMarketMe(userid);
            } else {
                ToastUtils.showInfo(this, "未找到该用户！");
            }
        }
        linearLeft.setOnClickListener(this);
        linearLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posts the paging request for userId using the current page field; the result is applied
     * asynchronously by the callback below.
     */
    public void findByBaskMarketMe(final int userId) {
        // The id stored under "userid" in SPUtils is read as a string; an empty value sends myId
        // 0.
        String s = SPUtils.get(this, "userid", "").toString();
        int myId = 0;
        if (!(TextUtils.isEmpty(s) || s.equals(""))) {
            myId = Integer.parseInt(s);
        }
        OkHttpUtils.post().url("http://203.0.113.10:8080/api-v/BaskMarket/findByAttentionOrFans")
                .addParams("userId",String.valueOf(userId)).addParams("page",String.valueOf(page))
                .addParams("pageSize","10").addParams("types","1").addParams("myId",String.valueOf(myId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG, "获取个人粉丝: " + e.getMessage());
                        // Undoes the page++ from load-more so the same page is retried; page never
                        // drops below 1 here.
                        if (loadtype == 2 && page > 1) {
                            page--;
                        }
                        // unbind in onDestroy nulls this field, so a reply arriving after the
                        // screen is gone returns without touching any view.
                        if (mRefreshlayout == null) {
                            return;
                        }
                        if (loadtype == 1) {
                            mRefreshlayout.finishRefresh();
                        } else if (loadtype == 2) {
                            mRefreshlayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "获取个人粉丝 : " + response);
                        if (mRefreshlayout == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only ret 200 changes beanList. Any other value only stops the
                            // indicator.
                            int ret = jsonObject.getInt("ret");
                            if (ret == 200) {
                                GuanzhuBean guanzhuBean = new Gson().fromJson(response, GuanzhuBean.class);
                                // A null or empty list leaves beanList untouched and only stops
                                // the indicator, so a refresh that returns nothing keeps the rows
                                // already shown.
                                if (guanzhuBean.getData().getList() != null && guanzhuBean.getData().getList().size() > 0) {
                                    final List<GuanzhuBean.DataBean.ListBean> list = guanzhuBean.getData().getList();
                                    if (loadtype == 1) {
                                        // Refresh replaces the contents: with 25 rows shown, a
                                        // refresh returning 10 leaves exactly those 10.
                                        if (beanList.size() > 0) {
                                            beanList.clear();
                                        }
                                        beanList.addAll(list);
                                        adapter.notifyDataSetChanged();
                                        mRefreshlayout.finishRefresh();
                                    } else if (loadtype == 2) {
                                        // Load-more appends, so page 2 adds rows 11 to 20 after
                                        // the first ten.
                                        beanList.addAll(list);
                                        adapter.notifyDataSetChanged();
                                        mRefreshlayout.finishLoadMore();
                                    }
                                } else {
                                    if (loadtype == 1) {
                                        mRefreshlayout.finishRefresh();
                                    } else if (loadtype == 2) {
                                        mRefreshlayout.finishLoadMore();
                                    }
                                }
                            } else {
                                if (loadtype == 1) {
                                    mRefreshlayout.finishRefresh();
                                } else if (loadtype == 2) {
                                    mRefreshlayout.finishLoadMore();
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
        bind.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.linear_left:
                finish();
                break;
            default:
                break;
        }
    }
}
