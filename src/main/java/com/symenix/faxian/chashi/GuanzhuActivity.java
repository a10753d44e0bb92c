/*
 * Shows a paged, pull-to-refresh list of entries for a user id from the launching intent, with the
 * title taken from the intent or a default. onCreate binds the views and builds the adapter around
 * beanList. It also registers refresh and load-more listeners, which set page and loadtype before
 * calling findByBaskMarketMe. That method adds the signed-in id read from SPUtils and posts one
 * page of 10. Its callbacks replace or extend beanList according to loadtype and stop the matching
 * spinner. onDestroy unbinds the views, and both callbacks return early once the refresh layout
 * field has been cleared.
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
import com.symenix.faxian.chashi.adapter.WodeGuanzhuAdapter;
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

public class GuanzhuActivity extends myBaseActivity implements View.OnClickListener {
    @BindView(R.id.title_name)
    TextView titlename;
    @BindView(R.id.linear_left)
    LinearLayout linearLeft;
    @BindView(R.id.mygzRecycleivew)
    RecyclerView myRecycleview;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout mRefreshlayout;
    /**
     * Kept so onDestroy can release the bindings; unbind sets the view fields to null, which the
     * network callbacks test for.
     */
    private Unbinder bind;


    private WodeGuanzhuAdapter adapter;
    /**
     * 1 means refresh (replace the list, stop the header) and 2 means load more (append, stop the
     * footer); the listeners set it just before each request.
     */
    private int loadtype = 1;
    /**
     * Current page: reset to 1 on refresh, incremented before load-more, and stepped back in
     * onError when a load-more fails.
     */
    private int page = 1;
    private List<GuanzhuBean.DataBean.ListBean> beanList = new ArrayList<>();
    /**
     * Stays 0 until the intent is read, so the listeners send no request when no intent was
     * present; otherwise it holds the extra or the 101 default.
     */
    private int userid;
    private String TAG = "GuanzhuActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanzhu);
        bind = ButterKnife.bind(this);
        setStatusBar_chen_cm(2);

        mRefreshlayout.setRefreshHeader(new MyClassHeadView(this));
        mRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshlayout.setEnableRefresh(true);// 下拉刷新
        mRefreshlayout.setEnableLoadMore(true);// 上啦加载

        adapter = new WodeGuanzhuAdapter(this, beanList);
        myRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        myRecycleview.setAdapter(adapter);

        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both fields must be set before the call because the callbacks read them when the
                // response arrives, not when the request was sent.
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
                // Incremented before the request, e.g. from 2 to 3, so the call asks for the next
                // page not yet loaded.
                page++;
                loadtype = 2;
                if (userid != 0) {
                    findByBaskMarketMe(userid);
                }

            }
        });


        Intent intent = getIntent();
        if (intent != null) {
            // The myUserid extra defaults to 101 when missing; a value of 101 shows a not-found
            // toast instead of sending a request.
            userid = intent.getIntExtra("myUserid", 101);
            String titname = intent.getStringExtra("titname");
            // A null titname falls back to the default title text.
            if (titname != null) {
                titlename.setText("" + titname);
            }else {
                titlename.setText("关注");
            }
            if (userid != 101) {
                findByBaskMarketMe(userid);
            } else {
                ToastUtils.showInfo(this, "未找到该用户！");
            }
        }

        linearLeft.setOnClickListener(this);


        // A View holds one click listener, so this replaces the one set just above; either way,
        // the back button finishes the activity.
        linearLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
    }


    /* 获取关注  粉丝*/
    public void findByBaskMarketMe(int userid) {
        String SPuSeID = SPUtils.get(this, "userid", "").toString();
        int myid = 0;
        // An empty stored id leaves myid at 0; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException before any request is sent.
        if (!TextUtils.isEmpty(SPuSeID) && !SPuSeID.equals("")) {
            myid = Integer.parseInt(SPuSeID);
        }
        // Besides userId and the paging values, sends a fixed types value of 2 and the caller's
        // own id as myId.
        OkHttpUtils.post()
                .url("http://203.0.113.1:8080/api-v/BaskMarket/findByAttentionOrFans")
                .addParams("userId", String.valueOf(userid))
                .addParams("page", String.valueOf(page))
                .addParams("pageSize", "10")
                .addParams("types", "2")
                .addParams("myId", String.valueOf(myid))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        MyLog.e(TAG, "获取个人关注: " + e.getMessage());
                        // Undoes the page++ of a failed load-more so the next try asks for the
                        // same page: a failed page 3 drops back to 2, and the next pull makes it 3
                        // again. A failed refresh keeps page at 1.
                        if (loadtype == 2 && page > 1) {
                            page--;
                        }
                        // After onDestroy has unbound the views, this field is null, so a late
                        // callback stops here instead of touching a destroyed layout.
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
                        MyLog.e(TAG, "获取个人关注 : " + response);
                        if (mRefreshlayout == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int ret = jsonObject.getInt("ret");
                            if (ret == 200) {
                                GuanzhuBean indexData = new Gson().fromJson(response, GuanzhuBean.class);
                                // Only a non-empty list changes beanList; a null or empty list
                                // just stops the active spinner and leaves the rows shown.
                                if (indexData.getData().getList() != null && indexData.getData().getList().size() > 0) {
                                    List<GuanzhuBean.DataBean.ListBean> liebiao = indexData.getData().getList();
                                    if (loadtype == 1) {
                                        // A refresh drops the old rows first, so after 30 loaded
                                        // rows a response of 10 leaves those 10.
                                        if (beanList.size() > 0) {
                                            beanList.clear();
                                        }
                                        beanList.addAll(liebiao);
                                        adapter.notifyDataSetChanged();
                                        mRefreshlayout.finishRefresh();
                                    } else if (loadtype == 2) {
                                        // Load-more appends in arrival order, so pages 1 and 2
                                        // give up to 20 rows.
                                        beanList.addAll(liebiao);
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
                                // Any ret other than 200 still stops the spinner so the layout
                                // does not stay in its loading state.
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
        // Clears the bound view fields; the null checks in the network callbacks rely on this.
        bind.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left://返回上一个界面
                finish();
                break;

        }
    }
}
