/*
 * Shows a paged list of posts from the people the signed-in user follows, inside a
 * SmartRefreshLayout. The initial load and pull-down fetch page 1 and replace the rows, while
 * pull-up fetches the next page and appends it. Both go through findByDaBaskMarketMe, and the page
 * and loadtype fields decide which branch runs. An EventBus refresh event, or a confirmed unfollow
 * from an adapter row, resets those fields to page 1 and reloads. After each parsed response, the
 * list and the empty-state view are swapped according to whether the adapter holds any rows.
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
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.rendador.DarenDongtaiBean;
import com.rendador.RefreshEvent;
import com.google.gson.Gson;
import com.symenix.faxian.chashi.adapter.DareDongtaiAdapter;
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
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

/**
 * 关注的达人的动态
 */
public class DarenActvitiy extends myBaseActivity implements DareDongtaiAdapter.OnCancleFollowListener{
    private String TAG = "DarenActvitiy_关注达人动态";
    @BindView(R.id.myrecycleview)
    XRecyclerView myrecycleview;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;
    private DareDongtaiAdapter adapter;
    /**
     * Handle returned by ButterKnife.bind. onDestroy calls unbind on it, which sets the three
     * bound views back to null.
     */
    private Unbinder bind;
    // 1 下拉刷新  2 上拉加载
    private int page = 1,loadtype = 1;
    @BindView(R.id.no_data)
    LinearLayout no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_darendongtai);
        bind = ButterKnife.bind(this);
        register_event_bus();

        myRefreshlayout.setRefreshHeader(new MyClassHeadView(this));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(this));

        // Pull gestures are handled by the SmartRefreshLayout listeners below, so the list's own
        // pull refresh is switched off.
        myrecycleview.setPullRefreshEnabled(false);
        myrecycleview.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        // This activity goes into both argument slots. It implements the adapter's
        // OnCancleFollowListener.
        adapter = new DareDongtaiAdapter<DarenDongtaiBean.DataBean.ListBean>(this,this);

        myrecycleview.setAdapter(adapter);

        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down restarts at page 1 in replace mode. FinishRefresh is queued before the
                // request, so the header closes after 1.5 s whether or not the response has
                // arrived.
                loadtype = 1;
                page = 1;
                FinishRefresh();
                findByDaBaskMarketMe();
            }
        });

        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pull-up moves to the next page in append mode. If the request fails, onError
                // steps page back: a failed load of page 3 leaves page at 2, and the next pull-up
                // asks for 3 again.
                loadtype = 2;
                page++;
                FinishRefresh();
                findByDaBaskMarketMe();
            }
        });

        // The initial load uses the field defaults, page 1 in replace mode.
        findByDaBaskMarketMe();
    }

    /**
     * Delivered on the main thread, like the gesture handlers. An event whose isRefresh is false
     * is ignored. A true one resets to page 1 and replaces the rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(RefreshEvent event) {
        if (event != null) {
            if (event.isRefresh()) {
                page = 1;loadtype = 1;
                findByDaBaskMarketMe();
            }
        }
    }

    /**
     * Closes the refresh header or the load-more footer 1.5 seconds later. Which one closes
     * depends on loadtype as read when the delay ends, not when it was queued. The null check
     * skips the call once onDestroy has unbound the views.
     */
    public void FinishRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (myRefreshlayout == null) {
                    return;
                }
                if (loadtype == 1) {
                    myRefreshlayout.finishRefresh();
                } else {
                    myRefreshlayout.finishLoadMore();

                }

            }
        }, 1500);
    }

    /**
     * 关注的达人的动态列表
     */
    public void findByDaBaskMarketMe() {
        // Posts the stored user id, the current page and a fixed page size of 10. The callback
        // reads loadtype when the response arrives: 1 replaces the adapter rows and 2 appends
        // them.
        OkHttpUtils
                .post()
                .url("http://203.0.113.1:8080/api-v/BaskMarket/findByMoreAndFew")
                .addParams("userId", SPUtils.get(this, "userid", "").toString())
                .addParams("page",String.valueOf(page))
                .addParams("pageSize",String.valueOf(10)).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is logged and a load-more page is stepped back. The rows
                        // and the empty view keep their current state.
                        MyLog.e(TAG, "关注达人动态列表 ：" + e.getMessage());
                        if (loadtype == 2) {
                            page--;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "关注达人动态列表 ：" + response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            // A body that is not JSON, or that lacks an integer ret, throws
                            // JSONException. The exception is only printed, and the rows and empty
                            // view stay untouched.
                            int ret = jsonObject.getInt("ret");
                            if (ret == 200) {
                                DarenDongtaiBean bean = new Gson().fromJson(response, DarenDongtaiBean.class);
                                // A null bean or null data returns before the empty-view update
                                // below.
                                if (bean == null)return;
                                if (bean.getData() == null)return;
                                List<DarenDongtaiBean.DataBean.ListBean> mylist =  bean.getData().getList();

                                if (loadtype == 1) {
                                    adapter.setListAll(mylist);
                                }else if (loadtype == 2) {
                                    adapter.addItemsToLast(mylist);
                                }

                            }
                            // Runs for any ret, including non-200 replies, so visibility follows
                            // whatever the adapter currently holds. The null checks cover a
                            // response that arrives after the views were unbound. A null or empty
                            // list shows no_data.
                            if (adapter != null && myrecycleview != null && no_data != null) {
                                if (adapter.getList() != null) {
                                    if (adapter.getList().size() > 0) {
                                        myrecycleview.setVisibility(View.VISIBLE);
                                        no_data.setVisibility(View.GONE);
                                    }else{
                                        no_data.setVisibility(View.VISIBLE);
                                        myrecycleview.setVisibility(View.GONE);
                                    }
                                }else{
                                    no_data.setVisibility(View.VISIBLE);
                                    myrecycleview.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 取消关注
     * @param id
     */
    @Override
    public void CancleFollow(int position,String id) {
        // position is not used. The row disappears through the page-1 reload that follows the
        // server's confirmation.
        cancelWatchful(id);
    }

    /**
     * 取消关注
     * @param id
     */
    public void cancelWatchful ( String id) {
        // Form fields are the stored user id as fansId, the followed person's id as mainId, and
        // followType fixed at "1".
        HashMap<String, String> map = new HashMap<>();
        map.put("fansId", SPUtils.get(this, "userid", "").toString());
        map.put("mainId", id);
        map.put("followType","1");
        MyLog.e(TAG, "取消关注 ：" + map.toString());
        Okhttp3net.getInstance().postNow("api-v/BaskMarket/followOrUnfollowALL", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "取消关注 :" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    // Only ret 200 counts as success: the list reloads from page 1 and a toast is
                    // shown. Other codes, and onError, only log.
                    if (ret == 200) {
                        refuresh();
                        ToastUtils.showInfo(DarenActvitiy.this, "已取消关注");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                MyLog.e(TAG, "取消关注 :" + error);

            }
        });
    }

    /**
     * Same reset as the EventBus handler: page 1 in replace mode, without queuing FinishRefresh.
     */
    private void refuresh() {
        page = 1;loadtype = 1;
        findByDaBaskMarketMe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the bound views to null. The delayed close and late network callbacks check for
        // that before touching them.
        bind.unbind();
    }
}
