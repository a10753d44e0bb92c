/*
 * Loads a paged list of recommended items into a two-column staggered grid and shows an
 * empty-state layout when nothing is loaded. onCreateView resets to page 1 in replace mode and
 * initView makes the first request. After that, load-more at the bottom or a "Refresh" event
 * changes page and loadtype and calls get_mm_list_data_2 again. The response handler reads
 * loadtype to decide whether to replace or append, then sets which of the grid or the empty view
 * is visible. The bound views are nulled on destroy, and the handler checks for that before
 * touching them.
 */
package com.symenix.home_page;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adapter.Home_Tuijian_Adapter;
import com.base.ccBaseFragment;
import com.rendador.HomeDayTuijianData;
import com.rendador.HomePageEvemt;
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

public class HomeTuijianFragment extends ccBaseFragment {
    private String TAG = "HomeTuijianFragment";

    /**
     * Creates the fragment with no arguments; all state is set up later, in onAttach and
     * onCreateView.
     */
    public static HomeTuijianFragment getHomeTuijianFragmentInstence() {
        HomeTuijianFragment fragment = new HomeTuijianFragment();
        return fragment;
    }

    /**
     * Set in onAttach, which runs before onCreateView, so initView can hand it to the adapter.
     */
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    private Unbinder bind;
    @BindView(R.id.recyclerview)
    XRecyclerView mmRecyclerview;
    @BindView(R.id.no_datacc)
    LinearLayout noDatacc;
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once and reused when the fragment's view is recreated, but it
        // is rebound on every call.
        if (mView == null) {
            mView = View.inflate(getActivity(), R.layout.homenewtuijian_fragment, null);
        }
        bind = ButterKnife.bind(this, mView);
        register_event_bus();
        // Resetting to page 1 in replace mode makes the first response after view creation rebuild
        // the list instead of appending to it.
        page = 1;
        loadtype = 1;
        initView();
        return mView;
    }

    private void initView() {
        // Only bottom paging is used; a refresh comes through mmBusData instead of a pull gesture.
        mmRecyclerview.setPullRefreshEnabled(false);
        mmRecyclerview.setLoadingMoreEnabled(true);
        // Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items between
        // spans to fill gaps.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mmRecyclerview.setLayoutManager(staggeredGridLayoutManager);
        mAdapter = new Home_Tuijian_Adapter(mContext);
        mmRecyclerview.setAdapter(mAdapter);
        mmRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Advances the page and switches to append mode before requesting, so the response
                // is added to the end; for example, after the first load the page goes from 1 to
                // 2.
                page++;
                loadtype = 2;
                // The loading footer is cleared at once, before the request returns.
                mmRecyclerview.loadMoreComplete();
                get_mm_list_data_2();
            }
        });
        get_mm_list_data_2();
    }

    /**
     * Runs on the main thread. Only an event whose string is "Refresh" resets to page 1 in replace
     * mode and reloads; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//主线程执行
    public void mmBusData(HomePageEvemt event) {
        if (event != null) {
            if (event.getString().equals("Refresh")) {
                 page = 1;
                 loadtype = 1;
                get_mm_list_data_2();
            }
        }
    }

    /**
     * page is sent as the request parameter; loadtype 1 replaces the adapter list and 2 appends to
     * it.
     */
    private int page = 1;
    private int loadtype = 1;
    private Home_Tuijian_Adapter mAdapter;

    public void get_mm_list_data_2() {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("page", page);
        // Posts {"page": page} as JSON. loadtype is read when the response arrives, so a mode
        // change between sending and receiving affects how that response is applied.
        Okhttp3net.getInstance().postJson("external/getAndroidProductAndLive", mParams, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG,"每日推荐列表"+data);
                // The binding's unbind in onDestroy nulls these views, so a response arriving
                // after teardown returns here without touching them.
                if (mmRecyclerview == null || noDatacc == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("ret");
                    // Any other ret leaves the list and the visibility untouched.
                    if (code == 200) {

                        HomeDayTuijianData mData=new Gson().fromJson(data,HomeDayTuijianData.class);
                        if(mData!=null&&mData.getData()!=null&&mData.getData().size()>0){
                            List<HomeDayTuijianData.DataBean> mlist= mData.getData();
                            // Replace mode builds a fresh list with a placeholder bean of typefor
                            // 3 first, then the page items; for example, 10 results give 11
                            // entries with the placeholder at position 0.
                            if(loadtype==1){
                                mlists=new ArrayList<>();
                                HomeDayTuijianData.DataBean mBaseBean=new HomeDayTuijianData.DataBean();
                                mBaseBean.setTypefor(3);
                                mlists.add(mBaseBean);
                                mlists.addAll(mlist);
                                mAdapter.setListAll(mlists);
                               mlists.clear();
                            }else if(loadtype==2){
                                // Append mode adds the page items after the existing ones; a
                                // missing or empty data array changes nothing in either mode.
                                mAdapter.addItemsToLast(mlist);
                            }

                        }


                        // Visibility follows the adapter's whole list, so a load-more page with no
                        // results keeps the earlier items on screen; only a null or empty list
                        // shows noDatacc.
                        if (mAdapter.getList() != null) {
                            if (mAdapter.getList().size() > 0) {
                                mmRecyclerview.setVisibility(View.VISIBLE);
                                noDatacc.setVisibility(View.GONE);
                            } else {
                                mmRecyclerview.setVisibility(View.GONE);
                                noDatacc.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mmRecyclerview.setVisibility(View.GONE);
                            noDatacc.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String err) {
                // Failures are only printed; page keeps any increment made by onLoadMore.
                print.all(err);
            }
        });

    }

    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Scratch list used to build the replace-mode contents.
     */
    private List<HomeDayTuijianData.DataBean> mlists;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls mmRecyclerview and noDatacc, which the response handler checks for.
        bind.unbind();
    }
}
