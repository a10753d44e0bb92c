/*
 * Shows a paged list of items for one topic id in a pull-to-refresh layout, fetching each page
 * from a server into a NewReTeaMarkertAdapter. The factory stores the id both on the instance and
 * in the arguments bundle, and onCreateView reads it back before issuing the first request.
 * Pull-down resets page and loadtype to 1, and pull-up advances page and sets loadtype to 2. Both
 * call the same request method, whose response handler uses loadtype to decide whether to replace
 * or append the adapter's rows, and FinishRefresh uses it to stop the matching indicator. After
 * each parsed response, either the recycler view or the empty-data layout is shown, depending on
 * whether the adapter holds any rows.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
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

public class ZuixinFragmen extends Fragment {

    /**
     * These three view fields are filled by ButterKnife.bind in onCreateView and set back to null
     * by unbind, which is why the network callbacks check them for null before touching them.
     */
    @BindView(R.id.myrecycleview)
    XRecyclerView myrecycleview;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;
    @BindView(R.id.no_datacc)
    LinearLayout noDatacc;
    private Unbinder bind;
    private String TAG = "ZuixinFragmen";
    private Context mContext;
    /**
     * Topic id sent as the "id" parameter of every request; it is set by the factory and read
     * again from the arguments in onCreateView.
     */
    private int tzid;
    private NewReTeaMarkertAdapter adapter;
    /**
     * One-based page number sent with each ten-row request; it is reset to 1 on refresh and
     * incremented before each load-more.
     */
    private int page = 1;
    /**
     * A value of 1 marks the pending request as a refresh whose rows replace the list, and 2 marks
     * a load-more whose rows are appended; FinishRefresh also uses it to pick which indicator to
     * stop.
     */
    private int loadtype = 1;

    public ZuixinFragmen() {

    }
    /**
     * The id goes into the arguments bundle as well as the field, because the bundle is what
     * onCreateView reads; for example, passing 7 yields arguments holding tzid=7.
     */
    public static ZuixinFragmen ZuixinFragmengetIntence(int id) {
        ZuixinFragmen fragmen= new ZuixinFragmen();
        fragmen.tzid=id;
        Bundle args = new Bundle();
        args.putInt("tzid", id);
        fragmen.setArguments(args);
        return fragmen;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept for building the header, footer and adapter, and for reading the
        // stored user id inside each request.
        mContext=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.activity_zuixin,container,false);
        // Binding must happen before the refresh layout and recycler view are configured, since
        // those fields are null until this call.
        bind = ButterKnife.bind(this, view);
        myRefreshlayout.setRefreshHeader(new MyClassHeadView(mContext));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(mContext));
        myRefreshlayout.setEnableRefresh(true);//启用刷新功能
        myRefreshlayout.setEnableLoadMore(true);
        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadtype = 1;
                Req_findByTopicAndHotAndNe();
            }
        });
        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request is sent, so with two pages already shown a
                // load-more asks for page 3.
                page++;
                loadtype = 2;
                Req_findByTopicAndHotAndNe();
            }
        });
        // The recycler view's own pull-to-refresh is turned off, so only the SmartRefreshLayout
        // header handles the pull-down gesture.
        myrecycleview.setPullRefreshEnabled(false);
        adapter = new NewReTeaMarkertAdapter(mContext);
        myrecycleview.setLayoutManager(new LinearLayoutManager( mContext,LinearLayoutManager.VERTICAL, false));

        myrecycleview.setAdapter(adapter);
        myrecycleview.setHasFixedSize(true);
        myrecycleview.setNestedScrollingEnabled(false);
        // The id from the arguments takes precedence; if the key is absent, the field value set by
        // the factory serves as the default.
        if (getArguments() != null) {
            tzid = getArguments().getInt("tzid", tzid);
        }
        // The first load runs with page 1 and loadtype 1, so its rows replace whatever the adapter
        // holds.
        Req_findByTopicAndHotAndNe();
        return view;
    }
    /**
     * Posts the topic id, the stored "userid" (or "0" when none is stored), type 1, the current
     * page and a page size of 10; the callback then updates the adapter and the visibility of the
     * list and empty views.
     */
    private void Req_findByTopicAndHotAndNe() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10:8080/api-v/BaskMarket/findByTopicAndHotAndNew")
                .addParams("id",String.valueOf(tzid))
                .addParams("userId",SPUtils.get(mContext,"userid","0").toString())
                .addParams("type","1")
                .addParams("page",String.valueOf(page))
                .addParams("pageSize","10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                        // On a network failure only the running indicator is stopped; page keeps
                        // its already-advanced value.
                        MyLog.e(TAG,"话题最新 ："+e.getMessage());
                        FinishRefresh();
                    }

                    @Override
                    public void onResponse(String response, final int i) {

                        MyLog.e(TAG,"话题最新 ："+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int ret = jsonObject.getInt("ret");
                            // Only a ret of 200 is parsed into NewAndRe; if that response has a
                            // null or empty list, the indicator is stopped and the adapter keeps
                            // its current rows.
                            if (ret == 200) {
                                NewAndRe newAndRe = new Gson().fromJson(response, NewAndRe.class);
                                if (newAndRe.getData().getList() != null && newAndRe.getData().getList().size() > 0) {
                                    List<NewAndRe.DataBean.ListBean> list = newAndRe.getData().getList();

                                    // For example, a refresh returning 10 rows makes the adapter
                                    // hold exactly those 10, while a following load-more returning
                                    // 10 grows it to 20.
                                    if (loadtype == 1) {
                                        adapter.setListAll(list);
                                        FinishRefresh();
                                    } else if (loadtype == 2) {
                                        adapter.addItemsToLast(list);
                                        FinishRefresh();
                                    }

                                } else {
                                    FinishRefresh();
                                }
                            }
                            // Visibility depends on what the adapter holds after this update, not
                            // on this response alone, so an empty load-more page leaves the
                            // existing rows visible.
                            if (adapter.getList() != null) {
                                if (adapter.getList().size() > 0) {
                                    if (myrecycleview != null) {
                                        myrecycleview.setVisibility(View.VISIBLE);
                                    }
                                    if (noDatacc != null) {
                                        noDatacc.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (noDatacc != null) {
                                        noDatacc.setVisibility(View.VISIBLE);
                                    }
                                    if (myrecycleview != null) {
                                        myrecycleview.setVisibility(View.GONE);
                                    }
                                }

                            } else {
                                if (noDatacc != null) {
                                    noDatacc.setVisibility(View.VISIBLE);
                                }
                                if (myrecycleview != null) {
                                    myrecycleview.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    //结束刷新
    public void FinishRefresh() {
        // Stops the indicator that started the request: finishRefresh when loadtype is 1,
        // finishLoadMore otherwise; this is skipped once the views have been unbound.
        if (myRefreshlayout != null) {
            if (loadtype == 1) {
                myRefreshlayout.finishRefresh();
            } else {
                myRefreshlayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releasing the bindings nulls the view fields, so callbacks that arrive later find null
        // and skip their view updates.
        if (bind!=null){
            bind.unbind();
        }
        super.onDestroy();
    }
}
