/*
 * Presents a pull-to-refresh, load-more list of news articles that FindNet fetches with status 2,
 * ten per page, inside a StatusLayout with loading, content, empty and retry views. initView sets
 * up views and FindNet; initDate shows loading, requests page 1 and wraps the returned list in an
 * adapter; initListener then attaches the network callback and item click to that adapter, so it
 * must come after initDate. pagerNumber and pullDown are shared between the gesture handlers and
 * the network callback, which advances the page and stops the right animation. Tapping a row opens
 * FindNewsDetail for that article.
 */
package com.dorrolix.zhubao.fragmentfind;

import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.activity.FindNewsDetail;
import com.dorrolix.zhubao.adapter.FindCommonArticleListAdapter;
import com.dorrolix.zhubao.application.MyApplication;
import com.dorrolix.zhubao.bean.NewsBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.customview.MyStatusView;
import com.dorrolix.zhubao.customview.StatusLayout;
import com.dorrolix.zhubao.fragment.BaseViewPagerFragment;
import com.dorrolix.zhubao.net.FindNet.FindNet;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 宝石学堂
 */
public class EmeraldStudyFragment extends BaseViewPagerFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * Sends each news request and reports back through the callback set in initListener; must be
     * built in initView before any request.
     */
    private FindNet findNet;
    /**
     * 1-based page for the next request; after page 1 succeeds it holds 2, and a refresh resets it
     * to 1.
     */
    private int pagerNumber = 1;

    private RecyclerView studyRecyclerView;
    private StatusLayout statusLayout;
    private LinearLayout ll_content;
    private MyStatusView statusView;
    private BGARefreshLayout studyBgaRefreshLayout;

    /**
     * 0 marks a refresh or the first load, 1 a load-more; the callbacks use it to end the right
     * animation.
     */
    private int pullDown = 0; // 上下拉

    private FindCommonArticleListAdapter findCommonArticleListAdapter;
    /**
     * The list FindNet returned; the adapter shows it and the callbacks test its size, but items
     * are added only by FindNet.
     */
    private List<NewsBean> newsBeanList;

    @Override
    protected View getResourceView(LayoutInflater inflater, ViewGroup container) {
        View view     = null;
        view = inflater.inflate(R.layout.fragment_emerald_study, container, false);
        return view;
    }

    @Override
    protected void initView() {
        findNet = new FindNet();
        ll_content = view.findViewById(R.id.ll_content);
        // On retry, initDate runs before initListener because the listener registers on the
        // adapter initDate rebuilds.
        statusView = MyStatusView.getInstance(getActivity(), "数据获取失败！", new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                initDate();
                initListener();
            }
        });
        // Lets the fragment switch ll_content between content and the status view's loading, empty
        // and retry states.
        statusLayout = new StatusLayout.Builder().setContentView(ll_content).setStatusView(statusView) .build();

        studyBgaRefreshLayout = view.findViewById(R.id.study_bgarefreshlayout);
        // Gestures from the refresh layout arrive at the two onBGARefreshLayout methods below.
        studyBgaRefreshLayout.setDelegate(this);

        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(mcontext, true);
        studyBgaRefreshLayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);

        studyRecyclerView = view.findViewById(R.id.study_recyclerview);
        studyRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
    }

    private void initList() {
        // The shared map_regist is emptied so nothing from a previous request remains; status 2 is
        // the only value that differs from the sibling fragments, and rows sets the page size to
        // ten.
        map_regist.clear();
        map_regist.put("status", "2");
        map_regist.put("page", pagerNumber + "");
        map_regist.put("rows", "10");
        map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
        newsBeanList = findNet.getNewsList(httpUtils, map_regist, mcontext);
    }

    @Override
    protected void initDate() {
        // Loading stays up until a callback swaps it for content, empty or retry.
        statusLayout.showLoading();
        initList();

        // Built here, after the first request, so initListener can then attach the click callback.
        findCommonArticleListAdapter = new FindCommonArticleListAdapter(mcontext,newsBeanList);
        studyRecyclerView.setAdapter(findCommonArticleListAdapter);
    }

    @Override
    protected void initListener() {
        findNet.setNetSuccessCallBack(new NetSuccessCallBack() {

            /**
             * 网络请求成功
             */
            @Override
            public void netSuccess() {
            }

            /**
             * 网络请求成功
             * @param method
             */
            @Override
            public void netSuccess(int method, Object obj) {
                // Result code 0 alone moves the page on and redraws; other codes do nothing here.
                if (method == 0) {
                    // Incremented first so the next load-more requests the following page; on the
                    // first load 1 becomes 2.
                    pagerNumber++;
                    // The first load leaves pullDown at 0, so it ends a refresh animation that
                    // never started.
                    if (1 == pullDown) { // 上拉加载
                        studyBgaRefreshLayout.endLoadingMore();
                    } else if (0 == pullDown) { // 下拉刷新
                        studyBgaRefreshLayout.endRefreshing();
                    }
                    if (newsBeanList.size() == 0) {

                        statusLayout.showEmpty();
                    } else {
                        statusLayout.showContent();
                    }
                    findCommonArticleListAdapter.notifyDataSetChanged();
                }
            }

            /**
             * 网络请求失败
             * @param method
             */
            @Override
            public void netFailed(int method) {
                if (1 == pullDown) { // 上拉加载
                    studyBgaRefreshLayout.endLoadingMore();
                } else if (0 == pullDown) { // 下拉刷新
                    studyBgaRefreshLayout.endRefreshing();
                }
                // With rows already shown, a failure keeps them and skips the retry view.
                if (newsBeanList.size() == 0){
                    statusLayout.showRetry();
                }
            }
        });

        findCommonArticleListAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick() {

            }

            /**
             * recycler view 点击监听
             * @param view
             * @param i
             */
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(mcontext, FindNewsDetail.class);
                // Passes the tapped NewsBean under "newsBean"; i indexes the same list the adapter
                // displays.
                intent.putExtra("newsBean", (Serializable) newsBeanList.get(i));
                startActivity(intent);
            }
        });
    }

    /**
     * 下拉刷新
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Offline: show a toast and stop refreshing without changing page or list.
        if (!MyApplication.isConnected){
            ToastUtils.showInfo(mcontext, "无网络连接");
            studyBgaRefreshLayout.endRefreshing();
            return;
        }
        pullDown = 0;
        // Back to page 1; clearing in place keeps the adapter's list reference valid.
        pagerNumber = 1;
        newsBeanList.clear();
        initList();

    }

    /**
     * 上拉加载
     * @param refreshLayout
     * @return
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!MyApplication.isConnected){
            ToastUtils.showInfo(mcontext, "无网络连接");
            studyBgaRefreshLayout.endLoadingMore();
            // false tells the layout that no load-more is running.
            return false;
        }
        // Marks a load-more so the callback calls endLoadingMore; the request repeats initList
        // with the current page, e.g. 3 after two pages.
        pullDown = 1;
        map_regist.clear();
        map_regist.put("status", "2");
        map_regist.put("page", pagerNumber + "");
        map_regist.put("rows", "10");
        map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
        newsBeanList = findNet.getNewsList(httpUtils, map_regist, mcontext);
        return true;
    }

    /**
     * Messages are not handled by this fragment.
     */
    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void getmContext() {

    }
}
