/*
 * Screen showing what the user follows, in two parts: a header grid of followed items loaded by
 * findByTopicAndDarenAndLive, and a paged vertical list below it loaded by findByBaskMarket. The
 * header reloads on every resume after a short delay. The list loads once at setup, then again on
 * pull-to-refresh, load-more, a RefreshEvent or a follow change. The fields page and loadtype are
 * state shared by all of these paths: each trigger sets them before calling findByBaskMarket, and
 * its response reads loadtype to decide whether to replace or append rows. Follow and unfollow
 * callbacks from the list adapter post to the server and, on success, reload both parts through
 * refuresh.
 */
package com.symenix.faxian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.ccBaseFragment;
import com.rendador.FaxianGzData;
import com.rendador.RefreshEvent;
import com.rendador.chashi_data.ChashiDataBean;
import com.google.gson.Gson;
import com.symenix.faxian.chashi.MyGuanzhuActivity;
import com.symenix.faxian.chashi.adapter.ChashiGuanzhuAdapter;
import com.symenix.faxian.chashi.adapter.TeaMarkerGuanzhuAdapter;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLog;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

/**
 * 发现 关注列表
 */
public class Faxian_GuanzhuActivity extends ccBaseFragment implements TeaMarkerGuanzhuAdapter.OnFollowItemClickListener {

    /**
     * Outer list. Its single header view holds the followed-items grid, both empty views and the
     * more button, and its rows come from adapter.
     */
    @BindView(R.id.myrecycleview)
    XRecyclerView myrecycleview;
    /**
     * Drives both gestures: pull-to-refresh starts a page-1 reload and load-more asks for the next
     * page.
     */
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;

    /**
     * Handle returned by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    private Unbinder bind;

    private PopupWindow popupWindow;

    private TeaMarkerGuanzhuAdapter adapter;

    /**
     * Total page count from the last successful list reply. It stays 0 until the first reply, and
     * while it is 0 onLoadMore always sends a request.
     */
    private int pages;
    private int total;
    private String userid;

    /**
     * Scratch list rebuilt on every list reply. It holds only the filtered rows of that one page
     * before they go to adapter.
     */
    private List<ChashiDataBean.DataBean.ListBean> mlist = new ArrayList();
    /**
     * 1 means the current list load replaces the rows and ends a refresh; 2 means it appends the
     * rows and ends a load-more. It is read by FinishRefresh and by the list reply handler.
     */
    private int loadtype = 1;
    /**
     * 1-based page number sent as the page parameter.
     */
    private int page = 1;

    private String TAG = "Faxian_GuanzhuActivity";

    /**
     * Backing list of the header grid. It is passed to guanzhuAdapter at construction and refilled
     * in place before notifyDataSetChanged.
     */
    private List<FaxianGzData.DataBean> gzlist = new ArrayList<>();
    private ChashiGuanzhuAdapter guanzhuAdapter;
    private RecyclerView gzRecycleview;
    private LinearLayout nodatacc;
    private LinearLayout lienr_more_gz;
    private LinearLayout guanzhu_nodata;

    /**
     * Root view kept across onCreateView calls, so the screen is inflated, bound and set up only
     * once.
     */
    private View view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept here because findByBaskMarket and the follow requests use it for SPUtils lookups
        // and toasts.
        mContext = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached root may still be attached to the container of an earlier view, and Android
        // refuses to add a view that already has a parent. So the root is detached first and
        // returned without binding, registering or loading again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        } else {
            view = inflater.inflate(R.layout.acitivity_faxian_guanzhu, container, false);
            bind = ButterKnife.bind(this, view);
        }

        // Empty string when no user is stored.
        userid = SPUtils.get(Faxian_GuanzhuActivity.this.getContext(), "userid", "").toString();
        register_event_bus();
        initView();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(RefreshEvent event) {
        // Runs on the main thread, so it can touch views and paging state directly. It reloads
        // only the list, not the header grid.
        if (event == null) return;
        if (event.isRefresh()) {
            page = 1;
            loadtype = 1;
            findByBaskMarket();
        }
    }

    private void initView() {
        myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(true);
        // Leaves pull-to-refresh to the surrounding SmartRefreshLayout, whose header and listeners
        // are set above and below.
        myrecycleview.setPullRefreshEnabled(false);
        View header = View.inflate(getContext(), R.layout.faxian_header, null);
        myrecycleview.addHeaderView(header);

        lienr_more_gz = header.findViewById(R.id.lienr_more_gz);
        guanzhu_nodata = header.findViewById(R.id.guanzhu_nodata);
        // The empty views sit inside the list header, so they scroll with the list.
        tea_nodata = header.findViewById(R.id.tea_nodata);

        myrecycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new TeaMarkerGuanzhuAdapter(getContext(), this);
        myrecycleview.setAdapter(adapter);

        gzRecycleview = header.findViewById(R.id.myGzdr_recycleview);
        // Four-column grid of followed items inside the header.
        gzRecycleview.setLayoutManager(new GridLayoutManager(getContext(), 4));
        guanzhuAdapter = new ChashiGuanzhuAdapter(getContext(), gzlist);
        gzRecycleview.setAdapter(guanzhuAdapter);

        RelativeLayout btn_more = header.findViewById(R.id.btn_more);
        btn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full followed list in another screen, passing a "jump" extra.
                startActivity(new Intent(Faxian_GuanzhuActivity.this.getContext(), MyGuanzhuActivity.class).putExtra("jump", "关注直播间"));
            }
        });

        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadtype = 1;
                // The spinner is closed on a fixed 1.5 s timer and not by the reply, so it stops
                // even if the request fails or never answers.
                FinishRefresh();
                findByBaskMarket();
            }
        });

        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with pages 3 and page 3, the footer shows no more data and nothing is
                // requested. With pages 0 (no reply yet, or zero pages reported), a request is
                // always made.
                if (pages > 0 && page == pages) { //判断是否已经是最后一页
                    if (myRefreshlayout != null) {
                        myRefreshlayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // page is advanced before the request and stepped back if the request fails.
                    page++;
                    loadtype = 2;
                    FinishRefresh();
                    findByBaskMarket();
                }
            }
        });

        myrecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Net vertical scroll since the listener was added, kept with reversed sign.
            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down, so totalDy goes negative and -totalDy is the
                // net downward distance in pixels. Example: 2500 down then 600 up gives 1900,
                // which hides the top button again.
                totalDy -= dy;
                if (-totalDy > 2000) {// 设置 一个阈值
                    view.findViewById(R.id.top_bar).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.top_bar).setVisibility(View.GONE);
                }
            }
        });

        view.findViewById(R.id.top_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top button scrolls back to position 0, which is the header.
                myrecycleview.smoothScrollToPosition(0);//处理item 定位
            }
        });
        findByBaskMarket();
    }


    private void FinishRefresh() {
        // The Handler is created on the calling thread, which is the main thread for these
        // listeners. loadtype is read when the runnable runs, so a later trigger within the 1.5 s
        // decides which finish call is made.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (myRefreshlayout == null) return;
                if (loadtype == 1) {
                    myRefreshlayout.finishRefresh();
                } else {
                    myRefreshlayout.finishLoadMore();
                }
            }
        }, 1500);
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.e(TAG, "onResume");
        // Runs on every resume, including the first, after 600 ms. Only the header grid is
        // reloaded here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findByTopicAndDarenAndLive();
            }
        }, 600);
    }

    //查询头部的关注列表
    public void findByTopicAndDarenAndLive() {
        // Errors and non-200 replies are only logged, and the grid keeps its previous content.
        OkHttpUtils.post().url("http://203.0.113.10:8080/api-v/BaskMarket/findByTopicAndDarenAndLive")
                .addParams("userId", SPUtils.get(Faxian_GuanzhuActivity.this.getContext(), "userid", "").toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        MyLog.e(TAG, "关注四条 ：" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        MyLog.e(TAG, "关注四条 ：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            int ret = object.getInt("ret");
                            if (ret == 200) {//成功
                                FaxianGzData gzdata = new Gson().fromJson(s, FaxianGzData.class);
                                // A non-empty result replaces the grid contents. An empty or
                                // missing list hides the grid and shows guanzhu_nodata instead.
                                if (gzdata.getData() != null && gzdata.getData().size() > 0) {
                                    gzRecycleview.setVisibility(View.VISIBLE);
                                    guanzhu_nodata.setVisibility(View.GONE);
                                    if (gzlist.size() > 0) gzlist.clear();
                                    List<FaxianGzData.DataBean> data = gzdata.getData();
                                    gzlist.addAll(data);
                                    guanzhuAdapter.notifyDataSetChanged();
                                } else {
                                    guanzhu_nodata.setVisibility(View.VISIBLE);
                                    gzRecycleview.setVisibility(View.GONE);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 分页查看所有关注的话题
     * userId、types、page、pageSize、topId
     */
    public void findByBaskMarket() {
        // Re-read on every call so a login change takes effect. The same value is used below to
        // filter rows.
        userid = SPUtils.get(mContext, "userid", "").toString();
        Map<String, Object> map = new HashMap<>();
        // With no stored user the request still goes out, with userId 0.
        if (StringUtils.isEmpty(userid)) {
            map.put("userId", 0);
        } else {
            map.put("userId", userid);
        }
        // Fixed query of types 2, 10 rows per page and topId 0; only page changes between calls.
        map.put("types", 2);
        map.put("page", page);
        map.put("pageSize", 10);
        map.put("topId", 0);
        Okhttp3net.getInstance().postNow("external/findByBaskMarket",
                map, new Okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String res) {
                        MyLog.e(TAG, "晒茶室关注：" + res);
                        try {
                            JSONObject object = new JSONObject(res);
                            int ret = object.getInt("ret");
                            if (ret == 200) {
                                ChashiDataBean bean = new Gson().fromJson(res, ChashiDataBean.class);
                                if (bean != null && bean.getData() != null) {
                                    // pages is updated before the row checks, so onLoadMore sees
                                    // the new count even when this page has no rows.
                                    pages = bean.getData().getPages();
                                    if (bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                                        List listBean = bean.getData().getList();
                                        mlist.clear();
                                        // Rows whose userId, as a string, equals the current
                                        // userid are skipped. A page of 10 rows may therefore add
                                        // fewer than 10.
                                        for (int i = 0; i < listBean.size(); i++) {
                                            String s = ((ChashiDataBean.DataBean.ListBean) listBean.get(i)).getUserId() + "";
                                            if (!s.equals(userid)) {
                                                mlist.add((ChashiDataBean.DataBean.ListBean) listBean.get(i));
                                            }

                                        }
                                        // A null or empty page never reaches this point; on page
                                        // 1 it empties the adapter below.
                                        if (loadtype == 1) {
                                            adapter.setListAll(mlist);
                                        } else if (loadtype == 2) {
                                            adapter.addItemsToLast(mlist);
                                        }
                                    } else if (loadtype == 1) {
                                        mlist.clear();
                                        adapter.setListAll(mlist);
                                    }
                                }
                            }
                            // Runs after every parsed reply, also when ret is not 200. tea_nodata
                            // follows whatever the adapter now holds.
                            if (adapter != null) {
                                if (adapter.getList() != null) {
                                    if (adapter.getList().size() > 0) {
                                        tea_nodata.setVisibility(View.GONE);
                                    } else {
                                        tea_nodata.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    tea_nodata.setVisibility(View.VISIBLE);
                                }

                            }

                        } catch (JSONException e) {
                            // An unparsable reply is only printed, and the list and empty view
                            // stay unchanged.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(String error) {
                        MyLog.e(TAG, "晒茶室关注 error：" + error);
                        // A failed page-1 load needs no step back, because page is already 1.
                        if (loadtype == 2) {
                            page--;
                        }
                    }
                });
    }

    @BindView(R.id.no_login)
    LinearLayout nologin;
    @BindView(R.id.btn_gologin)
    Button btngologin;
    private LinearLayout tea_nodata;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings, which nulls the bound view fields. The binding throws
        // if it is unbound twice.
        bind.unbind();
    }

    @Override
    public void Quguan(int position, String baskingId) {//取消关注
        cancelWatchful(baskingId);
    }

    @Override
    public void JUBAO(int position, String baskingId) {//举报

    }

    @Override
    public void AddFollow(int position, String baskingId) {//添加关注
        alterWatchful(baskingId);
    }

    private Context mContext;

    /**
     * 取消关注
     */
    public void cancelWatchful(String mainId) {
        HashMap map = new HashMap<>();
        map.put("fansId", SPUtils.get(mContext, "userid", "").toString());
        map.put("mainId", mainId);
        // The same endpoint handles both directions: followType 1 here and 0 in alterWatchful,
        // with the current user as fansId.
        map.put("followType", "1");
        MyLog.e(TAG, "取消关注 ：" + map.toString());
        Okhttp3net.getInstance().postNow("api-v/BaskMarket/followOrUnfollowALL",
                map, new Okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String res) {
                        MyLog.e(TAG, "取消关注 :" + res);
                        try {
                            JSONObject object = new JSONObject(res);
                            int ret = object.getInt("ret");
                            if (ret == 200) {//成功
                                // On success both parts reload from page 1, so the grid and list
                                // show the new follow state.
                                refuresh();
                                ToastUtils.showInfo(mContext, "已取消关注");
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
     * 添加关注 (关注/取消关注晒茶话题)
     *
     * @param baskingId 话题的id
     */
    public void alterWatchful(String baskingId) {
        HashMap map = new HashMap<>();
        map.put("fansId", SPUtils.get(mContext, "userid", "").toString());
        map.put("mainId", baskingId);
        // Sends followType 0 to the endpoint used by cancelWatchful. On ret 200 it reloads the
        // same way.
        map.put("followType", "0");
        MyLog.e(TAG, "添加关注 ：" + map.toString());
        Okhttp3net.getInstance().postNow("api-v/BaskMarket/followOrUnfollowALL",
                map, new Okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String res) {
                        MyLog.e(TAG, "添加关注话题 :" + res);
                        try {
                            JSONObject object = new JSONObject(res);
                            int ret = object.getInt("ret");
                            if (ret == 200) {//成功
                                refuresh();
                                ToastUtils.showInfo(mContext, "关注成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        MyLog.e(TAG, "添加关注话题 :" + error);
                    }
                });
    }

    /**
     * Resets to a fresh first-page load, then starts the header and list requests together. Each
     * request updates its own views when it returns.
     */
    public void refuresh() {
        page = 1;
        loadtype = 1;
        findByTopicAndDarenAndLive();
        findByBaskMarket();
    }

}
