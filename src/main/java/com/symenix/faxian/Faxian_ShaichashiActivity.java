/*
 * Shows a discovery-feed fragment: a staggered two-column list of posts loaded page by page from
 * external/findByBaskMarket. A header above the list holds a two-column topic grid filled by
 * findByTopic, an empty-data notice and a more-topics link. initView wires the views once and then
 * fires both requests. Pull-to-refresh belongs to the SmartRefreshLayout and resets page to 1 with
 * loadtype "1". Load-more belongs to the XRecyclerView, which bumps page with loadtype "2", and
 * the response callback reads loadtype to replace or append items. The isFlag field allows one
 * load-more request at a time, and total from the last response stops further paging.
 */
package com.symenix.faxian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adapter.HtAdapter;
import com.base.ccBaseFragment;
import com.rendador.chashi_data.ChashiDataBean;
import com.rendador.chashi_data.HutiBean;
import com.google.gson.Gson;
import com.symenix.faxian.chashi.HuaTiListActivity;
import com.symenix.faxian.chashi.SendDongTaiActivity;
import com.symenix.faxian.chashi.adapter.NewTeaMarkertAdapter;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.view.MyXSollorRecyclerView;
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

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

/**
 * 发现
 * 晒茶室
 */

public class Faxian_ShaichashiActivity extends ccBaseFragment implements View.OnClickListener, MyXSollorRecyclerView.ScrollViewListener {

    /**
     * Filled by the ButterKnife binding in onCreateView; opens the post-publishing screen, but
     * only when a user id and token are stored.
     */
    @BindView(R.id.circle_button)
    ImageView circleButton;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;
    /**
     * Back-to-top button, shown only after the feed has scrolled more than 2000 pixels down from
     * where it started.
     */
    @BindView(R.id.top_bar)
    ImageView topBar;
    private Context mContext;
    private String TAG = "Faxian_ShaichashiActivity";
    /**
     * Holds the ButterKnife binding, created once in onCreateView and released in onDestroy.
     */
    private Unbinder bind;
    /**
     * Cached root view, kept across onCreateView calls so the layout is inflated and initialized
     * only once.
     */
    private View view;
    private List<String> title_list; //标题集合
    private List<String> img_list;
    private NewTeaMarkertAdapter teaMarkertAdapter;
    private LinearLayout no_data;
    private MyXSollorRecyclerView chashiRecycleview;
    private List<String> mm_mydata = new ArrayList<String>();
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private RecyclerView htRecycleview;
    private HtAdapter htAdapter;

    /**
     * Topic items shown by htAdapter; findByTopic refills this same list object in place rather
     * than assigning a new one, because this instance was handed to HtAdapter's constructor.
     */
    private List<HutiBean.DataBean> htlist = new ArrayList<>();

    private LinearLayout morehuati;
    /**
     * Page number sent to findByBaskMarket: starts at 1, is reset to 1 on refresh, goes up on
     * load-more and goes back down when a load-more request fails.
     */
    private int page = 1;
    /**
     * Tells the feed response callback what to do with received items: "1" replaces the adapter
     * contents and "2" appends them.
     */
    private String loadtype = "1";

    public Faxian_ShaichashiActivity() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for the feed adapter built in initView; onAttach runs before onCreateView in the
        // fragment lifecycle.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view != null) {
            // A reused view may still be attached to the container from an earlier pass, and a
            // View can have only one parent, so it is detached before being returned again.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        } else {
            // First pass only: inflate, bind the annotated fields and wire everything, so the
            // requests are not repeated when the cached view is returned.
            view = inflater.inflate(R.layout.acitivity_faxian_shaichashi, container, false);
            bind = ButterKnife.bind(this, view);
            initView();
        }
        //避免多次从xml中加载布局文件
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The refresh layout handles pull-down refresh only; its load-more is disabled because the
        // XRecyclerView below handles paging.
        myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(false);
        myRefreshlayout.setAnimation(null);

        chashiRecycleview = view.findViewById(R.id.chashiRecycleview);
        // Pull refresh on the inner list is off so it does not compete with the outer
        // SmartRefreshLayout.
        chashiRecycleview.setRefreshing(false);
        chashiRecycleview.setPullRefreshEnabled(false);
        chashiRecycleview.setLoadingMoreEnabled(true);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated against the list's parent only for its layout parameters and not attached,
        // since addHeaderView inserts it into the list itself.
        View headerView = inflater.inflate(R.layout.mm_hom_chashi, (ViewGroup) chashiRecycleview.getParent(), false);
        chashiRecycleview.addHeaderView(headerView);
        no_data = headerView.findViewById(R.id.no_datacc);
        htRecycleview = headerView.findViewById(R.id.Ht_Recycleview);
        htAdapter = new HtAdapter(getContext(), htlist);
        htRecycleview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        htRecycleview.setAdapter(htAdapter);
        circleButton.setOnClickListener(this);

        morehuati = headerView.findViewById(R.id.liner_morehuti);
        morehuati.setOnClickListener(this);

        chashiRecycleview.setScrollViewListener(this);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        chashiRecycleview.setLayoutManager(staggeredGridLayoutManager);
        // With gap handling off, the layout manager does not rebalance columns on its own;
        // ScrollViewListener forces span reassignment instead.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        teaMarkertAdapter = new NewTeaMarkertAdapter(mContext);
        chashiRecycleview.setAdapter(teaMarkertAdapter);
        chashiRecycleview.setItemAnimator(null);
        chashiRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // totalDy adds the negative of every dy, so it falls as the user scrolls down. For
                // example, scrolls of 1500 and 600 give -2100 and show the top bar, and 300 back
                // up gives -1800 and hides it.
                totalDy = totalDy - dy;
                if (-totalDy > 2000) {
                    topBar.setVisibility(View.VISIBLE);
                } else {
                    topBar.setVisibility(View.GONE);
                }
            }
        });


        topBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chashiRecycleview.smoothScrollToPosition(0);
            }
        });


        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 in replace mode. FinishReresh closes the spinner on a
                // fixed 1500 ms timer, whenever the response arrives.
                page = 1;
                loadtype = "1";
                FinishReresh();
                findByBaskMarket();
            }
        });

        chashiRecycleview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The loading indicator is closed at once; the append itself happens when the
                // response arrives.
                chashiRecycleview.loadMoreComplete();
                List mlist = null;
                if (teaMarkertAdapter != null) {
                    mlist = teaMarkertAdapter.getList();
                    // Stops paging once the adapter holds as many items as the last reported
                    // total. total stays 0 until a response sets it, so a non-null list also stops
                    // load-more before then.
                    if (mlist != null && mlist.size() >= total) {
                        return;
                    }
                }
                // isFlag is cleared here and set back in both response callbacks, so more
                // load-more events are ignored while a page request is pending.
                if(isFlag) {
                    page = page + 1;
                    loadtype = "2";
                    isFlag= false;
                    findByBaskMarket();

                }
            }
        });
        findByBaskMarket();
        findByTopic();
    }

    public void FinishReresh() {
        // The Handler binds to the calling thread's looper, here the main thread of the refresh
        // listener, so finishRefresh runs on the UI thread. The null check covers the field being
        // cleared by unbind before the delay ends.
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (myRefreshlayout != null) {
                    myRefreshlayout.finishRefresh();
                }
            }
        }, 1500);
    }

    @Override
    public void ScrollViewListener() {
        // Called by MyXSollorRecyclerView; invalidating span assignments makes the staggered grid
        // place items into columns again on the next layout.
        if (staggeredGridLayoutManager != null) {
            staggeredGridLayoutManager.invalidateSpanAssignments();
        }
    }

    /**
     * Total item count from the last successful feed response, compared against the adapter size
     * in onLoadMore.
     */
    private int total;
    /**
     * True when no feed load-more request is pending.
     */
    private boolean isFlag=true;
    // 获取晒茶室
    public void findByBaskMarket() {
        Map<String, Object> parmars = new HashMap<>();
        String userid = SPUtils.get(getContext(), "userid", "").toString();
        // A missing user id is sent as the number 0; otherwise the stored string is sent.
        if (StringUtils.isEmpty(userid)) {
            parmars.put("userId", 0);
        } else {
            parmars.put("userId", userid);
        }
        parmars.put("types", 1);
        parmars.put("page", page);
        parmars.put("pageSize", 7);
        parmars.put("topId", 0);
        MyLog.e(TAG, "第" + page + "页数据...");
        Okhttp3net.getInstance().postNow("external/findByBaskMarket", parmars, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String json) {
                MyLog.e(TAG, "晒茶室朋友圈：" + json);
                // Re-enabled before parsing, so a malformed or non-200 response does not block
                // later load-more calls.
                isFlag= true;
                try {
                    JSONObject job = new JSONObject(json);
                    if (job.getInt("ret") == 200) {
                        ChashiDataBean data = new Gson().fromJson(json, ChashiDataBean.class);
                        if (data == null) return;
                        if (data.getData() == null) return;
                        // total is updated before the list check, so even a response without a
                        // list changes the paging limit.
                        total = data.getData().getTotal();
                        if (data.getData().getList() == null) return;
                        List<ChashiDataBean.DataBean.ListBean> listBeans = data.getData().getList();
                        // An empty page leaves the adapter untouched in both modes, and page is
                        // not stepped back in that case.
                        if (listBeans.size() > 0) {
                            if (loadtype.equals("1")) {
                                teaMarkertAdapter.setListAll(listBeans);
                            } else if (loadtype.equals("2")) {
                                teaMarkertAdapter.addItemsToLast(listBeans);
                            }
                        }
                        // The empty-data notice depends only on whether the adapter's list is
                        // null, not on its size.
                        if (teaMarkertAdapter.getList() != null) {
                            no_data.setVisibility(View.GONE);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {
                MyLog.e(TAG, "晒茶室朋友圈 error：" + e);
                // A failed load-more undoes the page increment, so the next attempt asks for the
                // same page; a failed refresh keeps page at 1.
                if (loadtype.equals("2")) {
                    page = page - 1;
                }
                isFlag= true;
            }
        });
    }

    //获取话题列表
    public void findByTopic() {
        // Requests topics with no parameters through OkHttpUtils, separately from the Okhttp3net
        // client used for the feed.
        OkHttpUtils.post().url("http://203.0.113.10:8080/external/findByTopic").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyLog.e(TAG, "晒茶室话题 error：" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                MyLog.e(TAG, "晒茶室话题：" + response);
                try {
                    JSONObject job = new JSONObject(response);
                    int ret = job.getInt("ret");
                    if (ret == 200) {
                        Gson gson = new Gson();
                        HutiBean data = gson.fromJson(response, HutiBean.class);
                        List<HutiBean.DataBean> list = data.getData();
                        if (list != null) {
                            // The topic list is cleared and refilled only when the response
                            // carries a list; a 200 response with a null list keeps the old topics
                            // but still notifies the adapter.
                            if (htlist.size() > 0) {
                                htlist.clear();
                            }
                            htlist.addAll(list);
                        }
                        htAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.circle_button:
                // Goes on only when ScreenUtils.isFastClick() returns true; otherwise the click is
                // dropped.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                String userid = SPUtils.get(getContext(), "userid", "").toString();
                String token = SPUtils.get(getContext(), "token", "").toString();
                // Publishing needs both a stored user id and a token; the three "101" preference
                // values are written before SendDongTaiActivity starts.
                if (!TextUtils.isEmpty(userid)&&!TextUtils.isEmpty(token)) {
                    SPUtils.put(getContext(), "topic_name", "101");
                    SPUtils.put(getContext(), "topicId", "101");
                    SPUtils.put(getContext(), "istopicname", "101");
                    startActivity(new Intent(getContext(), SendDongTaiActivity.class));
                } else {
                    ToastUtils.showInfo(getContext(), "登录后才可以发布动态呦！");
                }
                break;
            case R.id.liner_morehuti:
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(getContext(), HuaTiListActivity.class));
                break;
        }
    }
}
