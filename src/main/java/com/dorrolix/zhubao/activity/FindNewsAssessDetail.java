/*
 * Lists comments for one article, whose id arrives in the "discoverid" intent extra, ten per page,
 * with pull-down refresh and pull-up paging. initDate requests page 1 and binds the adapter to the
 * list FindNet returns; refresh and load-more later reuse that same list object and only fire
 * requests. Every outcome arrives through the FindNet callback: a success advances the page
 * counter, ends whichever gesture pullDown records and switches the status layout between empty
 * and content. A failure shows the retry view, whose button runs initDate and initLitener again.
 */
package com.dorrolix.zhubao.activity;

import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.adapter.NewsAssessAdapter;
import com.dorrolix.zhubao.application.MyApplication;
import com.dorrolix.zhubao.bean.AssessBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.customview.MyStatusView;
import com.dorrolix.zhubao.customview.StatusLayout;
import com.dorrolix.zhubao.customview.TopBar;
import com.dorrolix.zhubao.net.FindNet.FindNet;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.List;

public class FindNewsAssessDetail extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private TopBar topBar;
    private RecyclerView newsAssessRecyclerView;
    private BGARefreshLayout bgaRefreshLayout;
    private FindNet findNet = new FindNet();
    private NewsAssessAdapter newsAssessAdapter;
    private List<AssessBean> assessBeanList;
    /**
     * Next page to request; starts at 1 and is bumped after each successful reply.
     */
    private int pagerNumber = 1;
    /**
     * Set to 0 by refresh and 1 by load-more so the success callback knows which indicator to
     * stop; initDate leaves it unchanged, and it starts at 0.
     */
    private int pullDown = 0;// 从上拉还是下拉刷新
    private StatusLayout statusLayout;
    private LinearLayout ll_content;
    private MyStatusView statusView;
    private String discoverid = "";

    @Override
    public int getContentView() {
        return R.layout.activity_find_news_assess_detail;
    }

    @Override
    protected void initView() {
        discoverid = getIntent().getStringExtra("discoverid");
        ll_content = findViewById(R.id.ll_content);
        // Retry reloads page 1 and registers both listeners again.
        statusView = MyStatusView.getInstance(this, "文章还没有评论！", new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                initDate();
                initLitener();
            }
        });
        // Wraps ll_content so the loading, empty, retry and content states swap over the list.
        statusLayout = new StatusLayout.Builder().setContentView(ll_content).setStatusView(statusView).build();
        topBar = findViewById(R.id.topBar);
        topBar.setmTitleView("文章评论");
        newsAssessRecyclerView = findViewById(R.id.news_assess_recyclerview);
        newsAssessRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bgaRefreshLayout = findViewById(R.id.news_assess_bgarefreshlayout);
        bgaRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        bgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        bgaRefreshLayout.setIsShowLoadingMoreView(true);
    }

    @Override
    protected void initDate() {
        // The loading view stays until the callback shows content, empty or retry.
        statusLayout.showLoading();
        pagerNumber = 1;
        map_regist.clear();
        map_regist.put("discoverid", discoverid);
        map_regist.put("page", "1");
        map_regist.put("rows", "10");
        // The adapter and the success callback both read this same list object; refresh clears it
        // in place instead of replacing it.
        assessBeanList = findNet.getNewsAssessBeanList(httpUtils, map_regist, mcontext);
        newsAssessAdapter = new NewsAssessAdapter(mcontext, assessBeanList);
        newsAssessRecyclerView.setAdapter(newsAssessAdapter);
    }

    @Override
    protected void initLitener() {
        findNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess(int requestType, Object data) {
                // 1: comment list request
                if (requestType == 1) {
                    // Example: the first load asks for page 1 and this makes pagerNumber 2, so the
                    // next load-more asks for page 2 and its success moves the counter to 3.
                    pagerNumber++;
                    // 1: loading more, 0: pull-down refresh
                    if (1 == pullDown) {
                        bgaRefreshLayout.endLoadingMore();
                    } else if (pullDown == 0) {
                        bgaRefreshLayout.endRefreshing();
                    }
                    // An empty list after a reply shows the empty view, whose text says the
                    // article has no comments yet.
                    if (assessBeanList.size() == 0) {
                        statusLayout.setEmptyView();
                    } else {
                        statusLayout.showContent();
                    }
                    newsAssessAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void netSuccess() {

            }

            @Override
            public void netFailed(int requestType) {
                // Any failed request, whatever its type, switches to the retry view.
                statusLayout.showRetry();
            }
        });
        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                findNet.unregistCallBack();
                activityManager.finishActivity();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Offline: show a toast, stop the spinner at once and skip the request, so pagerNumber and
        // the list stay as they were.
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            bgaRefreshLayout.endRefreshing();
            return;
        }
        // Refresh always restarts at page 1 and empties the list first, so the reply replaces
        // rather than appends; the success callback then sets pagerNumber to 2.
        pullDown = 0;
        pagerNumber = 1;
        assessBeanList.clear();
        map_regist.clear();
        map_regist.put("discoverid", discoverid);
        map_regist.put("page", "1");
        map_regist.put("rows", "10");
        findNet.getNewsAssessBeanList(httpUtils, map_regist, mcontext);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false here tells the layout that no loading began.
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            bgaRefreshLayout.endLoadingMore();
            return false;
        }
        pullDown = 1;
        map_regist.clear();
        map_regist.put("discoverid", discoverid);
        // Asks for the page after the last one received, e.g. page 3 after two successful replies.
        map_regist.put("page", pagerNumber + "");
        map_regist.put("rows", "10");
        findNet.getNewsAssessBeanList(httpUtils, map_regist, mcontext);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Unregisters the FindNet callback before finishing, the same as the top-bar back
            // button.
            findNet.unregistCallBack();
            activityManager.finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
