/*
 * Shows a knowledge-article list fragment, filled with pages of ten from
 * external/selectNewsKnowledge through HomeKnowledgeListAdapter. Pull-to-refresh and load-more are
 * both driven by its SmartRefreshLayout. The refresh listener resets page_now to 1 with loadtype
 * 1, and the load-more listener increments page_now with loadtype 2. get_mm_list_data reads
 * loadtype to choose between replacing and appending and to pick which spinner to close. initView
 * also requests one page of advertisements, whose parsed result is kept in ad_list_data_bean.
 */
package com.symenix.faxian;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.HomeKnowledgeListAdapter;
import com.rendador.Knowledge;
import com.rendador.ad_list_bean;
import com.google.gson.Gson;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class Faxian_zhishiActivity extends Fragment {

    private View view;
    private List<String> title_list;
    private List<String> img_list; //图的集合

    /**
     * Page sent by get_mm_list_data; reset to 1 on refresh, incremented before a load-more request
     * and decremented when that request fails.
     */
    private int page_now = 1;
    /**
     * Last parsed advertisement response, set by post_okhttp3_data when the server returns ret
     * 200.
     */
    private ad_list_bean ad_list_data_bean;
    private String TAG = "Faxian_zhishiActivity";
    private SmartRefreshLayout myRefreshlayout;
    private XRecyclerView mRecyclerView;
    /**
     * 1 means refresh (replace items, close the header) and 2 means load-more (append items, close
     * the footer).
     */
    private int loadtype = 1;
    //适配器
    private HomeKnowledgeListAdapter mAdapter;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view != null) {
            // A cached view can have only one parent, so it is detached from any earlier container
            // before being returned again.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        } else {
            // Inflation and initView run only on the first call, so the requests are not repeated
            // when the cached view is returned.
            view = inflater.inflate(R.layout.acitivity_faxian_zhishi, container, false);
            initView();
        }
        return view;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        myRefreshlayout = view.findViewById(R.id.myRefreshlayout);
        mRecyclerView = view.findViewById(R.id.mm_recyclerview);
        // The inner list's own pull refresh is disabled; both gestures go through the
        // SmartRefreshLayout set up below.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshing(false);
        myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(true);
       /*adapter */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new HomeKnowledgeListAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Downward scrolls make totalDy negative, so the button shows once the net
                // downward distance passes 2000 pixels; for example 2500 down and 400 up give
                // -2100.
                totalDy = totalDy - dy;
                if (-totalDy > 2000) {
                    // The button is looked up by id on every scroll event, since no field holds
                    // it.
                    view.findViewById(R.id.top_bar).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.top_bar).setVisibility(View.GONE);
                }
            }
        });

        view.findViewById(R.id.top_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadtype = 1;
                page_now = 1;
                get_mm_list_data();

            }
        });
        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadtype = 2;
                // The page moves forward before the request; onError steps it back so a retry asks
                // for the same page.
                page_now++;
                get_mm_list_data();
            }
        });
        post_okhttp3_data(7);
        get_mm_list_data();
    }

    public void get_mm_list_data() {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("page", page_now);
        // pageSize is sent as a string, while page is sent as an integer.
        mMap.put("pageSize", "10");
        Okhttp3net.getInstance().postJson_nouserid("external/selectNewsKnowledge", mMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "知识列表=" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        com.rendador.Knowledge knowledge = new Gson().fromJson(data, com.rendador.Knowledge.class);
                        // A missing body or data still closes whichever spinner the current mode
                        // opened, so the header or footer does not stay visible.
                        if (knowledge == null || knowledge.getData() == null) {
                            if (loadtype == 1) {
                                myRefreshlayout.finishRefresh();
                            } else if (loadtype == 2) {
                                myRefreshlayout.finishLoadMore();
                            }
                            return;
                        }
                        List<com.rendador.Knowledge.KnowleBean> list = knowledge.getData().getList();
                        // Non-empty pages replace the list on refresh and append on load-more; an
                        // empty page only closes the spinner and leaves page_now advanced.
                        if (list.size() > 0) {
                            if (loadtype == 1) {
                                mAdapter.setListAll(list);
                                myRefreshlayout.finishRefresh();
                            } else if (loadtype == 2) {
                                mAdapter.addItemsToLast(list);
                                myRefreshlayout.finishLoadMore();
                            }
                        } else {
                            if (loadtype == 1) {
                                myRefreshlayout.finishRefresh();
                            } else if (loadtype == 2) {
                                myRefreshlayout.finishLoadMore();
                            }
                        }
                    } else {
                        // Non-200 codes close the spinner without touching the adapter.
                        if (loadtype == 1) {
                            myRefreshlayout.finishRefresh();
                        } else if (loadtype == 2) {
                            myRefreshlayout.finishLoadMore();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String data) {
                print.all(data);
                if (loadtype == 1) {
                    myRefreshlayout.finishRefresh();
                } else if (loadtype == 2) {
                    // Only load-more rolls the page back; a refresh failure leaves page_now at 1.
                    page_now--;
                    myRefreshlayout.finishLoadMore();
                }

            }
        });
    }

    public void post_okhttp3_data(int type) {
        HashMap<String, Object> mMap = new HashMap<>();
        // Requests the first page of ten advertisements, with second set to 8 and adType "2".
        mMap.put("page", 1);
        mMap.put("pageSize", 10);
        mMap.put("second", 8);
        mMap.put("adType", "2");
        Okhttp3net.getInstance().postJsonNo("external/advertisementSelectAllByPaging", mMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        // The parsed response is stored before the null and empty checks, so the
                        // field holds it even when its list is missing or empty.
                        ad_list_data_bean = new Gson().fromJson(data, ad_list_bean.class);
                        if (ad_list_data_bean == null) return;
                        if (ad_list_data_bean.getData() == null) return;
                        if (ad_list_data_bean.getData().getList() == null) return;
                        if (ad_list_data_bean.getData().getList().size() == 0) {
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String data) {
                print.all(data);
            }
        });
    }


}
