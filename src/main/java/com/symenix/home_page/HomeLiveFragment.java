/*
 * Shows a two-column, paged grid of live entries fetched from "external/getLiveForColumn", keeping
 * only entries whose typefor is 3, and switches between the grid and an empty-state layout.
 * onCreateView inflates the layout once and binds the views, then initView configures the
 * XRecyclerView and requests page 1. Scrolling to the end increments page_now and sets loadtype to
 * 2, so results are appended. A HomePageEvemt carrying "Refresh" resets page_now and loadtype to
 * 1, so results replace the grid. Both fields are shared with the asynchronous callback, which
 * reads loadtype only when the response arrives.
 */
package com.symenix.home_page;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adapter.LiveHomeAdapter;
import com.base.ccBaseFragment;
import com.rendador.HomePageEvemt;
import com.rendador.zhibo_live_bean;
import com.google.gson.Gson;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class HomeLiveFragment extends ccBaseFragment {
    private String TAG = "HomeLiveFragment";
    private View mView;
    private Unbinder bind;
    private Context mContext;
    @BindView(R.id.no_datacc)
    LinearLayout noDatacc;
    @BindView(R.id.mrecycleview)
    XRecyclerView mrecycleview;
    /**
     * Page number sent with the next request; starts at 1, grows by one per load-more and is reset
     * to 1 on refresh.
     */
    private int page_now = 1;
    private LiveHomeAdapter mAdapter;
    /**
     * 1 means the next response replaces the adapter contents and 2 means it is appended; seTList
     * reads it when the response comes back, not when the request is sent.
     */
    private int loadtype = 1;
    /**
     * Scratch list reused for each response: it is cleared, then filled with the filtered items of
     * that one page before being handed to the adapter.
     */
    private List<zhibo_live_bean.DataBean.ListBean> listBeans = new ArrayList<>();


    public static HomeLiveFragment getHomeLiveFragmentInstence(){
        HomeLiveFragment  homeLiveFragment = new HomeLiveFragment();
        return homeLiveFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext=context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier call is detached from its old parent and returned as is, so
        // binding, event registration and the first request run only on the first inflation.
        if (mView!=null){
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent!=null){
                parent.removeView(mView);
            }
            return mView;
        }
        mView =  inflater.inflate(R.layout.homelive_fragment,container,false);

        bind = ButterKnife.bind(this,mView);

        register_event_bus();
        initView();
        return mView;
    }



    /**
     * Runs on the main thread and ignores any string other than "Refresh"; equals is called on
     * getString(), so the event must carry a non-null string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(HomePageEvemt evemtData){
        if (evemtData!=null) {
            if (evemtData.getString().equals("Refresh")) {
                page_now = 1;
                loadtype =1;
                get_mm_list_data();
            }
        }
    }

    private void initView(){
        // Pull-to-refresh is off, so fresh data comes only from the "Refresh" event, while
        // load-more stays enabled for paging.
        mrecycleview.setPullRefreshEnabled(false);//禁止刷新
        mrecycleview.setRefreshing(false);
        mrecycleview.setLoadingMoreEnabled(true);

        mAdapter = new LiveHomeAdapter(mContext);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
        mrecycleview.setLayoutManager(gridLayoutManager);
        mrecycleview.setAdapter(mAdapter);

        mrecycleview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Example: after the first load page_now is 1, so the first load-more requests
                // page 2 in append mode; the footer is closed right after the request is sent,
                // without waiting for the response.
                page_now++;
                loadtype =2;
                get_mm_list_data();
                mrecycleview.loadMoreComplete();
            }
        });

        // Initial request for page 1 in replace mode.
        get_mm_list_data();
    }



    /**
     * Posts a Runnable with an empty body to run 100 ms later on a Handler bound to the calling
     * thread's looper.
     */
    public void yanchifinishRefresh(){
        Handler mHandler =new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        },100L);
    }

    public void get_mm_list_data(){
        Map<String,Object> map =new HashMap<>();
        // page is sent as an int and pageSize as the string "10".
        map.put("page",page_now);
        map.put("pageSize","10");

        Okhttp3net.getInstance().PostJson("external/getLiveForColumn", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG,"直播间列表 "+data);

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    // Only ret 200 with a non-empty list reaches seTList; any other outcome leaves
                    // the grid and the empty-state views as they were. A body that is not JSON, or
                    // that lacks ret, throws JSONException, which is only printed.
                    if (ret==200){
                        zhibo_live_bean zhibo_live_bean = new Gson().fromJson(data, zhibo_live_bean.class);
                        if (zhibo_live_bean!=null){
                            if (zhibo_live_bean.getData()!=null){
                                List<zhibo_live_bean.DataBean.ListBean> list = zhibo_live_bean.getData().getList();
                                if (list!=null&&list.size()>0) {

                                    seTList(list);

                                }

                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }

    /**
     * Builds the page from entries with typefor 3, then replaces or appends the adapter contents
     * according to loadtype. Example: a page of 10 entries where 4 have typefor 3 adds 4 cells; if
     * none match, an empty list is passed to the adapter.
     */
    private void seTList(List<zhibo_live_bean.DataBean.ListBean> data) {
        if (listBeans.size()>0){
            listBeans.clear();
        }
        for (int y=0;y<data.size();y++){
            if (data.get(y).getTypefor()==3){
                listBeans.add(data.get(y));
            }
        }
        if (loadtype ==1){
            mAdapter.setListAll(listBeans);
        }else if (loadtype==2){
            mAdapter.addItemsToLast(listBeans);
        }


        // The views are null after unbind, so a response arriving after onDestroy only updates the
        // adapter and stops here.
        if (mrecycleview == null || noDatacc == null) {
            return;
        }
        // The grid is shown only when the adapter holds at least one item; a null or empty adapter
        // list shows the no-data layout instead.
        if (mAdapter.getList()!=null){
            if (mAdapter.getList().size()>0){
                mrecycleview.setVisibility(View.VISIBLE);
                noDatacc.setVisibility(View.GONE);
            }else {
                mrecycleview.setVisibility(View.GONE);
                noDatacc.setVisibility(View.VISIBLE);
            }
        }else {
            mrecycleview.setVisibility(View.GONE);
            noDatacc.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view references; the binding's unbind throws if it is called a
        // second time.
        bind.unbind();
    }
}
