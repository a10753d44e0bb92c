/*
 * Shows a paged list of items for one tzid, ten per page, with pull-to-refresh and load-more, and
 * shows a separate "no data" view when nothing is there. The factory stores tzid, onCreateView
 * reads it back, connects the SmartRefreshLayout listeners and the adapter, and sends the first
 * request. Each request carries the current page, and the callback uses loadtype to choose between
 * replacing the adapter's rows and appending to them. After every reply that parses, the list view
 * and the empty view are switched based on what the adapter now holds.
 */
package com.symenix.faxian.chashi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rendador.NewAndRe;
import com.google.gson.Gson;
import com.symenix.faxian.chashi.adapter.NewReTeaMarkertAdapter;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ZuiReFragment extends Fragment {

    @BindView(R.id.myrecycleview)
    XRecyclerView myrecycleview;
    private Context mContext;
    private NewReTeaMarkertAdapter adapter;
    private Unbinder bind;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;
    @BindView(R.id.no_datacc)
    LinearLayout noDatacc;
    /**
     * The id sent as "id" with each request. It is set by the factory and read again from the
     * arguments in onCreateView.
     */
    private int tzid;
    /**
     * 1 marks a refresh and 2 marks a load-more. The callback reads the latest value to pick
     * setListAll or addItemsToLast and the indicator to stop.
     */
    private int loadtype = 1;
    /**
     * Page number, starting at 1. It is reset by a refresh, raised before each load-more, and
     * never lowered when a page comes back empty.
     */
    private int page = 1;
    private String TAG = "ZuiReFragment";

    /**
     * tzid goes into the arguments Bundle as well as the field, because only the arguments survive
     * when the system rebuilds the fragment through its no-argument constructor.
     */
    public static ZuiReFragment ZuiReFragmentgetIntence(int tzid) {
        ZuiReFragment fragment = new ZuiReFragment();
        fragment.tzid = tzid;
        Bundle args = new Bundle();
        args.putInt("tzid", tzid);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is stored here and used later for the header, the footer, the adapter and the
        // SPUtils lookup. It is set before onCreateView runs.
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_zuire, container, false);
        bind = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // The field's current value is the default, so a Bundle without "tzid" keeps whatever
            // the factory set.
            tzid = getArguments().getInt("tzid", tzid);
        }
        //设置刷新头
        myRefreshlayout.setRefreshHeader(new MyClassHeadView(mContext));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Load-more is switched on here, and refresh is left at the layout's own default.
        myRefreshlayout.setEnableLoadMore(true);
        myRefreshlayout.setEnableLoadMore(true);
        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh goes back to page 1 and marks the response to replace all rows.
                page = 1;
                loadtype = 1;
                Req_findByTopicAndHotAndNe();
            }
        });
        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A load-more asks for the next page, and its response is appended.
                page++;
                loadtype = 2;
                Req_findByTopicAndHotAndNe();
            }
        });


        // The list's own pull-to-refresh is turned off, so only the SmartRefreshLayout handles the
        // refresh gesture.
        myrecycleview.setPullRefreshEnabled(false);
        adapter = new NewReTeaMarkertAdapter(mContext);
        myrecycleview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        myrecycleview.setAdapter(adapter);
        myrecycleview.setHasFixedSize(true);
        // Nested scrolling is turned off on the list inside the refresh layout.
        myrecycleview.setNestedScrollingEnabled(false);

        // The first load uses the starting values page 1 and loadtype 1, so it acts like a
        // refresh.
        Req_findByTopicAndHotAndNe();
        return view;
    }


    /**
     * 查询最新话题和最热
     */
    private void Req_findByTopicAndHotAndNe() {
        // Sends tzid as id, the stored "userid" (an empty string if absent), a fixed type of "2",
        // the current page and a pageSize of 10.
        OkHttpUtils.post().url("http://203.0.113.10:8080/api-v/BaskMarket/findByTopicAndHotAndNew")
                .addParams("id", String.valueOf(tzid))
                .addParams("userId", SPUtils.get(mContext, "userid", "").toString())
                .addParams("type", "2")
                .addParams("page", String.valueOf(page)).addParams("pageSize", "10")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyLog.e(TAG, "话题最新 ：" + e.getMessage());
                // On error the rows and their visibility are left unchanged, and only the
                // indicator started by the current gesture is stopped.
                if (loadtype == 1) {
                    myRefreshlayout.finishRefresh();
                } else if (loadtype == 2) {
                    myRefreshlayout.finishLoadMore();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                MyLog.e(TAG, "话题最新 ：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    // Only ret 200 is parsed into NewAndRe. Other codes stop no indicator here but
                    // still reach the visibility check below.
                    if (ret == 200) {
                        Gson gson = new Gson();
                        NewAndRe dongtaidata = gson.fromJson(response, NewAndRe.class);
                        if (dongtaidata.getData().getList() != null && dongtaidata.getData().getList().size() > 0) {
                            List<NewAndRe.DataBean.ListBean> list = dongtaidata.getData().getList();
                            // A refresh replaces everything through setListAll, and a load-more
                            // appends through addItemsToLast. An empty or null page changes no
                            // rows.
                            if (loadtype == 1) {
                                adapter.setListAll(list);
                                myRefreshlayout.finishRefresh();
                            } else if (loadtype == 2) {
                                adapter.addItemsToLast(list);
                                myRefreshlayout.finishLoadMore();
                            }
                        } else {
                            if (loadtype == 1) {
                                myRefreshlayout.finishRefresh();
                            } else if (loadtype == 2) {
                                myRefreshlayout.finishLoadMore();
                            }
                        }
                    }

                    // Visibility follows what the adapter holds, not the last page. For example,
                    // 10 rows shown and then an empty load-more still counts 10, so the list stays
                    // visible. Only an empty or null adapter list shows noDatacc.
                    if (adapter.getList() != null) {
                        if (adapter.getList().size() > 0) {
                            myrecycleview.setVisibility(View.VISIBLE);
                            noDatacc.setVisibility(View.GONE);
                        } else {
                            noDatacc.setVisibility(View.VISIBLE);
                            myrecycleview.setVisibility(View.GONE);
                        }
                    } else {
                        noDatacc.setVisibility(View.VISIBLE);
                        myrecycleview.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON, or has no numeric "ret", ends up here and
                    // skips the visibility update.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
