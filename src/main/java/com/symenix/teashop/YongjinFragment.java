/*
 * Shows the commission page of cumulative earnings: a recycler view inside a SmartRefreshLayout
 * that supports pull-to-refresh and load-more. Each request posts the stored user id, type "1",
 * the current page and a page size of 10. A refresh resets page to 1 and a load-more increments
 * it; both record loadtype first. When the reply or an error arrives, finishLoading uses loadtype
 * to stop the matching indicator. Replies are logged and then end loading.
 */
package com.symenix.teashop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class YongjinFragment  extends Fragment {
    @BindView(R.id.myrecycleview)
    RecyclerView myrecycleview;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;
    private String TAG="YongjinFragment";
    private Unbinder bind;
    private View view;

    // 1 = refresh, 2 = load more
    private int loadtype=1;
    /**
     * Starts at the field default of 0, so the first requests send page "0". A load-more then
     * sends 1; after a refresh resets it to 1, the next load-more sends 2.
     */
    private int page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the fragment manager
        // attaches it.
        view=inflater.inflate(R.layout.yongjin_fragment,container,false);
        // Binds against the inflated fragment view, not the activity window; the Unbinder is kept
        // for onDestroy.
        bind = ButterKnife.bind(this, view);

        initView();
        findMyDistribution();
        return view;
    }

    private void initView() {
        // A custom header view handles pull-to-refresh and a ClassicsFooter handles load-more.
        myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(true);
        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // loadtype is set before the request so that finishLoading ends the refresh
                // indicator, not the load-more one.
                loadtype = 1;
                page = 1;
                findMyDistribution();

            }
        });

        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each load-more asks for the next page; a failed request does not roll page back.
                loadtype = 2;
                page++;
                findMyDistribution();

            }
        });


        findMyDistribution();
    }

    /**
     * 累计收益
     */
    public void findMyDistribution() {
        // The id is read here only for logging; the request parameter reads the same key again.
        String userid = SPUtils.get(getContext(), "userid", "0").toString();
        MyLog.e(TAG, "userid: " + userid);
        OkHttpUtils.post()
                .url("http://203.0.113.10:8080/api-or/order/findMyDistribution")
                .addParams("userId", SPUtils.get(getContext(), "userid", "0").toString())
                .addParams("type", "1")
                .addParams("page", String.valueOf(page))
                .addParams("pageSize", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG, "累计收益 ：" + e.getMessage());
                        // Errors also stop the indicator, so the spinner does not keep running
                        // after a failed request.
                        finishLoading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "累计收益 ：" + response);
                        finishLoading();

                    }
                });
    }
    private void finishLoading() {
        // The field is null after onDestroy has unbound, so a reply that arrives late does
        // nothing.
        if (myRefreshlayout == null) return;
        // A loadtype of 1 ends the refresh indicator; any other value ends load-more. If requests
        // overlap, the most recent loadtype decides for every reply still pending.
        if (loadtype == 1) myRefreshlayout.finishRefresh(); else myRefreshlayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears myrecycleview and myRefreshlayout; finishLoading relies on that null.
        bind.unbind();
    }
}
