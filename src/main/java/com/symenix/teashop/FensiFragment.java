/*
 * Runs pull-to-refresh and load-more for a list that requests invite data with type 1, from the
 * same endpoint that DianzhuFragment queries with type 2. Each reply, whether it succeeds or
 * fails, is only logged and then used to stop the active indicator through finishLoading; nothing
 * is given to the RecyclerView. The listeners set the shared loadtype and page fields before each
 * request, so the callback knows which indicator to close.
 */
package com.symenix.teashop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class FensiFragment extends Fragment {

    private View view;
    private String TAG = "FensiFragment";
    @BindView(R.id.myrecycleview)
    RecyclerView myrecycleview;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;

    /**
     * 1 for a refresh or the first load, 2 for load-more; finishLoading reads it to choose the
     * header or the footer.
     */
    private int loadtype = 1;
    /**
     * Reset to 1 on refresh and raised by one on each load-more, e.g. 1 → 2 after one pull up.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fensi_fragment, container, false);
        // Must come before initView, which uses the bound myRefreshlayout.
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    private void initView() {


        myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(true);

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

        // The first request goes out with loadtype 1 and page 1, so it closes the header when it
        // completes.
        findMyInvite();
    }


    /**
     * Posts the saved user id (default "0"), type 1, the current page and a page size of 10.
     */
    public void findMyInvite() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.1:8080/api-or/order/findMyInvite")
                .addParams("userId", SPUtils.get(getContext(), "userid", "0").toString())
                .addParams("type", "1")
                .addParams("page", String.valueOf(page))
                .addParams("pageSize", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG, "邀请管理 ：" + e.getMessage());
                        finishLoading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "邀请管理 ：" + response);
                        finishLoading();
                    }
                });
    }

    /**
     * Any loadtype other than 1 counts as load-more here, so the else branch stops the footer.
     */
    private void finishLoading() {
        if (loadtype == 1) myRefreshlayout.finishRefresh(); else myRefreshlayout.finishLoadMore();
    }
}
