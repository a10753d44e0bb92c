/*
 * Shows a paged list of evaluations for one live room, named by the "liveId" intent extra, in an
 * XRecyclerView with pull-to-refresh and load-more. Both gestures set page_now and call
 * get_mm_list_data, which posts the page request and hands the parsed rows to mm_handle_adapter.
 * That method either replaces the adapter contents (page 1) or appends to them, and closes the
 * running refresh or load-more indicator. page_now is shared by the listeners, the network
 * callback and the delayed UI update, and it is stepped back when a later page fails or comes back
 * empty. Three tab buttons restyle themselves and restart the refresh.
 */
package com.obtanix;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.CustomRefreshHeader;
import com.adapter.zhibojian_piinglun_Adapter;
import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.HomeKouBeiListBean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import myview.SharpTextView;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class zhibojian_pinglun extends myBaseActivity {
    private XRecyclerView mRecyclerView;
    private zhibojian_piinglun_Adapter mAdapter;
    /**
     * The activity itself, passed to the layout manager, adapter and refresh header.
     */
    private Context context = zhibojian_pinglun.this;
    private String TAG = "zhibojian_pinglun";
    /**
     * 1-based number of the page last asked for; reset to 1 on refresh and raised before each
     * load-more.
     */
    private int page_now = 1;
    /**
     * Filled from the intent in onCreate and sent with every request; getStringExtra gives null
     * when the extra is absent.
     */
    String liveId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhibojian_pinglun);


        setStatusBar_chen_toumcc();
        liveId = getIntent().getStringExtra("liveId");
        print.string("liveId=" + liveId);

        mRecyclerView = findViewById(R.id.mm_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new zhibojian_piinglun_Adapter(context);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setRefreshHeader(new CustomRefreshHeader(context));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);

        // Load-more raises page_now before the reply is known, so a failure or an empty page has
        // to undo the increment.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page_now = 1;
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                page_now = page_now + 1;
                get_mm_list_data();
            }
        });
        // With the listener already set and pull refresh enabled, this starts a refresh that calls
        // onRefresh, so page 1 is loaded when the screen opens.
        mRecyclerView.setRefreshing(true);

        findViewById(R.id.realclose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity closes only when ScreenUtils.isFastClick() returns true; otherwise
                // the click is ignored.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                finish();
            }
        });
    }

    /**
     * Reads page_now at call time, so callers must set it first. pageSize goes as the string "10",
     * and userId comes from SPUtils under "userid", falling back to "0" when nothing is stored.
     */
    public void get_mm_list_data() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page_now);
        map.put("pageSize", "10");
        map.put("liveId", liveId);
        map.put("userId", SPUtils.get(zhibojian_pinglun.this, "userid", "0").toString());
        Okhttp3net.getInstance().postJsonNow("external/liveBroadcastEvaluateSelectAllByPaging", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "直播间评价列表=" + data);
                // Gson maps the whole reply onto HomeKouBeiListBean; the rows sit under data.list.
                HomeKouBeiListBean jsonlist = new Gson().fromJson(data, HomeKouBeiListBean.class);

                List<HomeKouBeiListBean.DataBean.ListBean> list = jsonlist.getData().getList();

                // Rows with no CurrentFabulousState get "2", so the adapter never sees a null
                // state.
                if (list != null) {
                    for (HomeKouBeiListBean.DataBean.ListBean oo : list) {
                        if (oo.getCurrentFabulousState() == null) {
                            oo.setCurrentFabulousState("2");
                        }
                    }
                }

                // A null list is passed on unchanged; mm_handle_adapter deals with that case.
                mm_handle_adapter(list);
            }

            @Override
            public void onError(String data) {
                print.all(data);
                // A failed first page ends the refresh indicator; a failed later page ends load-more
                // and steps page_now back so the same page is asked for again.
                if (page_now == 1) {
                    mRecyclerView.refreshComplete();
                } else {
                    mRecyclerView.loadMoreComplete();
                    page_now--;
                }
            }
        });
    }

    /**
     * Applies one page of rows. A null list only ends the refresh indicator on page 1 and
     * otherwise returns without touching the view; a non-null list is applied after a 5 ms delay
     * through a Handler made here.
     */
    public void mm_handle_adapter(List<HomeKouBeiListBean.DataBean.ListBean> mm_mydata) {
        if (mm_mydata == null) {
            if (page_now == 1) {
                mRecyclerView.refreshComplete();
            }
            return;
        }
        Handler ce = new Handler();
        ce.postDelayed(new Runnable() {
            @Override
            public void run() {
                // no_data is hidden first and shown again below only for an empty first page.
                findViewById(R.id.no_data).setVisibility(View.GONE);
                if (page_now == 1) {
                    findViewById(R.id.jindutiao).setVisibility(View.GONE);

                    if (mm_mydata.size() == 0) { //提示数据为空
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces every adapter row, so a refresh drops rows loaded from
                    // earlier pages.
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();

                } else {
                    // An empty later page marks the end: the indicator stops, an alert is shown,
                    // and page_now steps back, e.g. an empty page 4 leaves page_now at 3 so the
                    // next load-more asks for page 4 again.
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        myfunction.layout_ceng_alert(mRecyclerView, "没有数据了...");
                        page_now--;
                    } else {
                        // Non-empty later pages are appended after the rows already shown.
                        mAdapter.addItemsToLast(mm_mydata);
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }
        }, 5);
    }

    @Override
    protected void setStatusBar_chen_toumcc() {
        // Only on API 21 and above; older versions keep the default status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //内容延伸到状态栏下面
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Shows jindutiao, which mm_handle_adapter hides again once page 1 arrives, and starts a
     * refresh that reloads from page 1.
     */
    public void cc_data_refrash() {
        findViewById(R.id.jindutiao).setVisibility(View.VISIBLE);
        //刷新数据
        mRecyclerView.setRefreshing(true);
    }

    /**
     * Resets all three tabs, marks the clicked one, then reloads. get_mm_list_data sends no value
     * taken from the tab, so each of the three handlers repeats the same request.
     */
    public void yifuk(View view) {
        all_view_offss();
        mm_set_on_findId(view.getId());
        cc_data_refrash();
    }

    public void weifuk(View view) {
        all_view_offss();
        mm_set_on_findId(view.getId());
        cc_data_refrash();
    }

    public void yiwanc(View view) {
        all_view_offss();
        mm_set_on_findId(view.getId());
        cc_data_refrash();
    }

    /**
     * Must run before mm_set_on_findId so that only the clicked tab keeps the selected colours.
     */
    public void all_view_offss() {
        mm_set_off_findId(R.id.yifuk);
        mm_set_off_findId(R.id.weifuk);
        mm_set_off_findId(R.id.yiwanc);

    }

    /**
     * id must name a SharpTextView in the current layout; the text colour is set on the view, the
     * border and background colours through its render proxy.
     */
    public void mm_set_on_findId(int id) {
        SharpTextView bb = findViewById(id);
        bb.setTextColor(getResources().getColor(R.color.text_color_on));
        bb.getRenderProxy().setBorderColor(getResources().getColor(R.color.border_color_on));
        bb.getRenderProxy().setBackgroundColor(getResources().getColor(R.color.bg_color_on));

    }

    /**
     * Same steps as mm_set_on_findId, using the unselected colours.
     */
    public void mm_set_off_findId(int id) {
        SharpTextView bb = findViewById(id);
        bb.setTextColor(getResources().getColor(R.color.text_color_off));
        bb.getRenderProxy().setBorderColor(getResources().getColor(R.color.border_color_off));
        bb.getRenderProxy().setBackgroundColor(getResources().getColor(R.color.bg_color_off));
    }

}
