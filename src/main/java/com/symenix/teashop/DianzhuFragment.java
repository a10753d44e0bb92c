/*
 * Shows a paged list of invite records, with a summed amount in a header row, fetched by HTTP POST
 * with type 2. onCreateView inflates and binds the views, then initView sets up a
 * SmartRefreshLayout. Its pull-down and pull-up listeners set the shared loadtype and page fields
 * and then call findMyInvite. The asynchronous callback reads loadtype to decide whether to
 * replace or append the adapter's items and which indicator to stop, so loadtype must be set
 * before each request is sent. The RecyclerView's own pull refresh is switched off, so only the
 * outer layout starts loads.
 */
package com.symenix.teashop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adapter.GuanliAdapter;
import com.rendador.GuanliBean;
import com.google.gson.Gson;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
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

public class DianzhuFragment extends Fragment {

    private View view;
    private String TAG = "DianzhuFragment";
    @BindView(R.id.myrecycleview)
    XRecyclerView myrecycleview;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;

    private GuanliAdapter adapter;
    private TextView sumAmount;

    /**
     * 1 means a full reload (first load or pull-down) and 2 means appending the next page; the
     * response handlers branch only on these two values.
     */
    private int loadtype = 1;
    /**
     * One-based page number sent to the server: reset to 1 on refresh and raised by one on each
     * load-more, so two pulls up go 1 → 2 → 3.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.dianzhua_fragment, container, false);
        // Binding has to happen before initView, because initView dereferences the @BindView
        // fields at once.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    private void initView() {

        // The header is inflated with no parent and added as a list header; it holds the sumAmount
        // text filled in from each successful response.
        View headListtemp_1 = View.inflate(getContext(),R.layout.layouy_bind_head, null);  //添加头部
        myrecycleview.addHeaderView(headListtemp_1);

        // Looked up on the header view, not on the fragment root, because the TextView belongs to
        // the header layout.
        sumAmount = (TextView)headListtemp_1.findViewById(R.id.sumAmount);


        myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(true);


        // The list's built-in pull refresh is disabled so that only the SmartRefreshLayout handles
        // refresh and load-more gestures.
        myrecycleview.setPullRefreshEnabled(false);
        myrecycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new GuanliAdapter(getContext());
        myrecycleview.setAdapter(adapter);

        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadtype = 1;
                page = 1;
                findMyInvite();
            }
        });

        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadtype = 2;
                page = page + 1;
                findMyInvite();
            }
        });

        // The first load runs with the default loadtype 1 and page 1, so it is treated as a
        // refresh and replaces the list.
        findMyInvite();
    }

    /**
     * Posts the saved user id ("0" if none is stored), type 2, the current page and a fixed page
     * size of 10; the reply is handled asynchronously in the callback below.
     */
    public void findMyInvite() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.1:8080/api-or/order/findMyInvite")
                .addParams("userId", SPUtils.get(getContext(), "userid", "0").toString())
                .addParams("type", "2")
                .addParams("page", String.valueOf(page))
                .addParams("pageSize", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a request failure only the active indicator is stopped; the adapter's
                        // items and the page counter are left as they are.
                        MyLog.e(TAG, "邀请管理 ：" + e.getMessage());
                        if (loadtype == 1){
                            myRefreshlayout.finishRefresh();
                        }else if (loadtype == 2){
                            myRefreshlayout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "邀请管理 ：" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getInt throws JSONException if "ret" is missing or not numeric, and
                            // that goes to the catch block below.
                            int ret = jsonObject.getInt("ret");
                            if (ret == 200){
                                // Only once ret is 200 is the whole body parsed again with Gson
                                // into the typed bean.
                                GuanliBean guanliBean = new Gson().fromJson(response, GuanliBean.class);
                                GuanliBean.DataBean.ObjectsBean objects = guanliBean.getData().getObjects();
                                // twitterRelation is null whenever objects is null, so the later
                                // null check on it also covers a missing objects block.
                                List<GuanliBean.DataBean.ObjectsBean.TwitterRelationBean> twitterRelation = objects != null ? objects.getTwitterRelation() : null;
                                if (objects != null){
                                    // The sum is shown even when the list is absent; appending an
                                    // empty string turns the value into text for setText.
                                    sumAmount.setText(objects.getSumAmount()+"");
                                    if (twitterRelation != null){
                                        if (loadtype == 1){
                                            // A refresh replaces every item with this page's rows.
                                            adapter.setListAll(twitterRelation);
                                            myRefreshlayout.finishRefresh();
                                        }else if (loadtype == 2){
                                            // Load-more appends this page after the existing rows;
                                            // for example, page 2 adds up to 10 more items.
                                            adapter.addItemsToLast(twitterRelation);
                                            myRefreshlayout.finishLoadMore();
                                        }
                                    }
                                }
                                // Reached for a null objects block or a null list; the indicator
                                // is stopped so it does not keep spinning.
                                if (twitterRelation == null){
                                    if (loadtype == 1){
                                        myRefreshlayout.finishRefresh();
                                    }else if (loadtype == 2){
                                        myRefreshlayout.finishLoadMore();
                                    }
                                }
                            }else {
                                // Any ret other than 200 leaves the list unchanged and only ends
                                // the current load.
                                if (loadtype == 1){
                                    myRefreshlayout.finishRefresh();
                                }else if (loadtype == 2){
                                    myRefreshlayout.finishLoadMore();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
