/*
 * Shows the live rooms that the signed-in user follows. A login prompt appears when no credentials
 * are stored, and an empty-state panel appears when the list is empty. onResume checks the stored
 * token and userid and either shows the prompt or calls get_okhttp3_data_fenlei. That request
 * reads page_now and loadtype, which it shares with the refresh and load-more listeners and with
 * onItemDelete, to decide whether the response replaces or extends the adapter's list; it then
 * switches between the list and the empty panel by item count. The pull spinners are closed by a
 * 1500 ms timer rather than by the response.
 */
package com.symenix.live;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.ccBaseFragment;
import com.rendador.LiveTitleBean;
import com.google.gson.Gson;
import com.news.zhibo_details.MyClassHeadView;
import com.obtanix.adapter.wode_guanzhu_home_Adapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.activity.LoginActivity;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rennevia.okhttp3net.Okhttp3net;

/**
 * Receives the adapter's item-removal callback as well as clicks on the login and follow buttons.
 */
public class LiveGuanzhuActivity extends ccBaseFragment implements wode_guanzhu_home_Adapter.onRemoveListener, View.OnClickListener {

    private View view; //总view
    @BindView(R.id.mrecycleview)
    XRecyclerView mrecycleview;//recycleview
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;
    @BindView(R.id.no_login)
    LinearLayout nologin;
    @BindView(R.id.btn_gologin)
    Button btngologin;
    @BindView(R.id.guanzhu_nodata)
    LinearLayout guanzhu_nodata;
    @BindView(R.id.btn_quguanzhu)
    Button btnquguanzhu;
    private String TAG = "LiveGuanzhuActivity";
    private wode_guanzhu_home_Adapter adapter;
    private Unbinder bind;
    private int[][] points = {
            {70, 130},
            {160, 70},
            {260, 130},
            {100, 250},
            {220, 250}
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the cached root: it is detached from any previous parent before being returned,
        // and binding and setup run only on the first inflation.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) parent.removeView(view);
        } else {
            view = inflater.inflate(R.layout.activity_liveguanzhu, container, false);
            bind = ButterKnife.bind(this, view);
            this.initView();
        }
        return view;

    }
    private void initView() {
        myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));//刷新头
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));//加载尾
        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(true);
        // The removal listener is set through a static method on the adapter class, not on the
        // adapter instance created below.
        wode_guanzhu_home_Adapter.SetonRemoveListener(this);
        btngologin.setOnClickListener(this);
        btnquguanzhu.setOnClickListener(this);
        mrecycleview.setPullRefreshEnabled(false);//关闭下拉刷新
        mrecycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new wode_guanzhu_home_Adapter(getContext());
        adapter.setMinImg(false);
        mrecycleview.setAdapter(adapter);

        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page_now = 1;
                loadtype = 1;
                get_okhttp3_data_fenlei();//我关注
                // The spinner closes 1500 ms after the pull whether or not the response has
                // arrived; the null check covers a view that was unbound in the meantime.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (myRefreshlayout != null) {
                            myRefreshlayout.finishRefresh();
                        }
                    }
                }, 1500);
            }
        });
        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page_now++;
                loadtype = 2;
                get_okhttp3_data_fenlei();//我关注
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (myRefreshlayout != null) {
                            // Each load-more ends in the footer's no-more-data state after the
                            // same fixed delay.
                            myRefreshlayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }, 1500);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.e(TAG, "onResume");
        // Runs on every resume, so the list reloads each time the fragment returns to the
        // foreground; a request is made only when both token and userid are non-empty.
        String userid = SPUtils.get(getContext(), "userid", "").toString();
        String token = SPUtils.get(getContext(), "token", "").toString();
        if(TextUtils.isEmpty(token)||TextUtils.isEmpty(userid)){
            MyLog.e(TAG, "onResume...");
            nologin.setVisibility(View.VISIBLE);
            return;
        }else {
            nologin.setVisibility(View.GONE);
            get_okhttp3_data_fenlei();//我关注
        }
    }
    /**
     * 1-based page sent with each request; refresh and onItemDelete set it to 1, and load-more
     * increments it.
     */
    private int page_now = 1;
    /**
     * 1 means the response replaces the adapter's list, and 2 means it is appended.
     */
    private int loadtype = 1;
    //请求我关注的直播间列表
    public void get_okhttp3_data_fenlei() {

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("page", page_now);
        int i = 6 ;//6:我关注的
        // The same value is sent as both cat_id and type.
        map.put("cat_id",i);
        map.put("type",i);
        Okhttp3net.getInstance().get("api-c/programe/getAllProgramNoPageType/", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG,"我关注直播间信息："+data);
                // The bindings are cleared in onDestroy, so a late response returns here before
                // touching the adapter or any view.
                if (mrecycleview == null) {
                    return;
                }
                Gson m_gson = new Gson();
                LiveTitleBean info2 = m_gson.fromJson(data, LiveTitleBean.class);
                if (loadtype == 1) {
                    // A replace empties the adapter first, so a response with no data or no rooms
                    // still ends with zero items and the empty panel shown.
                    adapter.setListAll(new ArrayList<LiveTitleBean.DataBean.LiveBroadcastRoomsBean>());
                }
                if (info2.getData() != null) {
                    if(info2.getData().size()>0) {
                        // Only the first data entry is read, and its rooms make up the whole
                        // followed list for this page.
                        LiveTitleBean.DataBean dataBean = info2.getData().get(0);
                        List<LiveTitleBean.DataBean.LiveBroadcastRoomsBean> mliecyclrlist = dataBean.getLiveBroadcastRooms();
                        if (mliecyclrlist != null) {
                            MyLog.e(TAG, "我关注直播间" + mliecyclrlist.toString());
                            // A refresh replaces the adapter's list with the rooms in this
                            // response; a load-more appends them.
                            if (loadtype == 1) {
                            adapter.setListAll(mliecyclrlist);
                            }else if (loadtype == 2) {
                                adapter.addItemsToLast(mliecyclrlist);
                            }
                        }
                    }
                }
                // The empty state depends on whether the adapter has any items.
                if(adapter.getItemCount() > 0) {
                    guanzhu_nodata.setVisibility(View.GONE);
                    mrecycleview.setVisibility(View.VISIBLE);
                }else{
                    guanzhu_nodata.setVisibility(View.VISIBLE);
                    mrecycleview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String enent) {
                // Errors are only logged; the timers still close the spinners.
                MyLog.e(TAG, "error :" + enent);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @Override
    public void onClick(View v) {
        // Returns early when isFastClick reports false, so those taps do nothing.
        if (!ScreenUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_gologin:
                MyLog.e(TAG, "点击...");
                Intent intent = new Intent(getContext(), LoginActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.btn_quguanzhu:
                MyLog.e(TAG, "滑动...");
                // Posts a fixed String on the default EventBus, where subscribers registered for
                // String events receive it.
                EventBus.getDefault().post("我关注的直播间");
                break;
        }
    }

    @Override
    public void onItemDelete() {
        // After a removal, the list is reloaded from page 1 in replace mode so it matches the
        // server again.
        page_now = 1;
        loadtype = 1;
        //请求我的关注
        get_okhttp3_data_fenlei();
    }
}
