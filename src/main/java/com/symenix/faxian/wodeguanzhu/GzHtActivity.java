/*
 * Shows the topics the signed-in user follows as a paged list, with pull-down to reload and
 * pull-up to fetch more. Rows live in htlist, which is handed to the adapter. This class changes
 * htlist only in place and follows each change with notifyDataSetChanged. Each successful
 * non-empty response appends to htlist, and a reload empties htlist first and resets page and
 * loadtype, so page 1 lands in an empty list. Pull-up stops once the server's total equals the
 * loaded row count. Unfollowing a topic removes its row locally after the server confirms, without
 * a reload.
 */
package com.symenix.faxian.wodeguanzhu;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.myBaseActivity;
import com.rendador.EventFollow;
import com.rendador.HutiOneBean;
import com.google.gson.Gson;
import com.symenix.faxian.chashi.adapter.HuaOneListAdapter;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

/**
 * 关注的话题
 */
public class GzHtActivity extends myBaseActivity implements HuaOneListAdapter.OnHuatiOneListener{
    private String TAG = "GzHtActivity";
    @BindView(R.id.myrecycleview)
    RecyclerView myrecycleview;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    private HuaOneListAdapter adapter;
    // 1 下拉刷新  2 上拉加载
    private int page = 1,loadtype = 1;
    /**
     * Backing rows for the adapter. Cleared on pull-down and on the follow event, grown by addAll,
     * and shrunk by remove on unfollow.
     */
    private List<HutiOneBean.DataBean.ListBean> htlist = new ArrayList<>();
    /**
     * total is the row count the server reports across all pages. It is updated on every ret 200
     * response that has data, and it decides when pull-up stops.
     */
    private int total,mycanclePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fanxian_gzht);
        ButterKnife.bind(this);
        register_event_bus();

        myRefreshlayout.setRefreshHeader(new MyClassHeadView(this));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(true);
        // The adapter is given htlist. Code below changes htlist in place and then calls
        // notifyDataSetChanged.
        adapter = new HuaOneListAdapter(this,this,htlist);
        myrecycleview.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        myrecycleview.setAdapter(adapter);

        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;loadtype = 1;
                // The list is emptied and the adapter notified before the request, because
                // responses always append. Without this step, page 1 would be added after the old
                // rows.
                if (htlist.size() > 0)htlist.clear();
                if (adapter != null)adapter.notifyDataSetChanged();
                FinishRefresh();
                findByKeepTopic();
            }
        });

        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When every reported row is already loaded, the footer switches to no-more-data
                // and no request goes out. For example, total 23 with 23 rows loaded stops here,
                // while total 23 with 20 rows loaded asks for page 3.
                if (htlist.size() >= 0 && total == htlist.size() && myRefreshlayout != null) {
                    myRefreshlayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                // On failure, onError steps page back, so the next pull-up asks for the same page
                // again.
                page++;loadtype = 2;
                FinishRefresh();
                findByKeepTopic();
            }
        });

        findByKeepTopic();
    }

    /**
     * Closes the header or footer after 1.5 s. The choice follows loadtype at that moment, and
     * nothing happens when myRefreshlayout is null.
     */
    public void FinishRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (myRefreshlayout != null) {
                    if (loadtype == 1) {
                        myRefreshlayout.finishRefresh();
                    } else {
                        myRefreshlayout.finishLoadMore();
                    }
                }

            }
        }, 1500);
    }

    /**
     * Main-thread subscriber. Only an event whose string equals the topic-follow marker triggers a
     * reload from page 1, with the list emptied first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusxx(EventFollow event) {
        if (event == null) return;
        if (event.getString().equals("话题相关注")) {
            page = 1;loadtype = 1;
            if (htlist.size() > 0)htlist.clear();
            if (adapter != null)adapter.notifyDataSetChanged();
            findByKeepTopic();
        }
    }

    /**
     * 关注的话题
     */
    public void findByKeepTopic() {
        // Same request shape as the followed-people list: user id, page and page size 10. loadtype
        // does not change how rows are merged here. It only decides whether a failure steps page
        // back.
        OkHttpUtils
                .post()
                .url("http://203.0.113.1:8080/api-v/BaskMarket/findByKeepTopic")
                .addParams("userId", SPUtils.get(this, "userid", "").toString())
                .addParams("page",String.valueOf(page))
                .addParams("pageSize",String.valueOf(10)).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG, "我关注的话题 error：" + e.getMessage());
                        if (loadtype == 2) {
                            page--;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "我关注的话题：" + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            int ret = jsonObject.getInt("ret");
                            if (ret == 200) {
                                HutiOneBean bean = new Gson().fromJson(response,HutiOneBean.class);
                                if (bean == null)return;
                                if (bean.getData() == null)return;
                                // total is stored even when the returned page is empty, so the
                                // load-more check always uses the latest server count.
                                total = bean.getData().getTotal();
                                // Only a non-empty page is appended. An empty one leaves htlist as
                                // it was.
                                if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                    List<HutiOneBean.DataBean.ListBean> list = bean.getData().getList();
                                    htlist.addAll(list);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // Runs for any ret value. A null bean or null data returns before
                            // reaching it, and a JSONException skips it.
                            if (htlist.size() > 0) {
                                myrecycleview.setVisibility(View.VISIBLE);
                                no_data.setVisibility(View.GONE);
                            }else{
                                no_data.setVisibility(View.VISIBLE);
                                myrecycleview.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 取消关注话题
     * @param id
     */
    @Override
    public void cancleListener(int id, int position) {
        // Forwards the topic id and the row position. The position is used to drop the row locally
        // once the server confirms.
        cancelWatchful( id, position);
    }

    /**
     * 取消关注话题
     * @param id
     */
    public void cancelWatchful ( int id,int position) {
        // The map holds Object values: the user id as a string, and mainId and types as integers,
        // with types fixed at 2. It is sent with postJson2.
        HashMap<String, Object> map = new HashMap<>();
        map.put("fansId", SPUtils.get(this, "userid", "").toString());
        map.put("mainId", id);
        map.put("types",2);
        Okhttp3net.getInstance().postJson2("api-v/BaskMarket/cancelWatchful", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "取消关注话题 :" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        ToastUtils.showInfo(GzHtActivity.this, "已取消关注话题");
                        // The row is removed only while position is still inside htlist. For
                        // example, position 4 with 3 rows left skips the removal and leaves the
                        // views as they are.
                        if (htlist.size() > 0 && position < htlist.size()) {
                            htlist.remove(position);
                            adapter.notifyDataSetChanged();
                            if (htlist.size() > 0) {
                                myrecycleview.setVisibility(View.VISIBLE);
                                no_data.setVisibility(View.GONE);
                            }else{
                                no_data.setVisibility(View.VISIBLE);
                                myrecycleview.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // Failures are only logged, and the row stays in the list.
                MyLog.e(TAG, "取消关注话题 :" + error);

            }
        });
    }

    private void refresh() {
        page = 1;loadtype = 1;
        FinishRefresh();
        findByKeepTopic();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
