/*
 * Shows a paged list of reviews for the goods id passed as "goodsid", five per page, filtered by a
 * state of "0" for all reviews or "1" for those with images. Each load fills the shared map_regist
 * with the same four parameters and calls GoodsNet.getGoodsAssessList. The result arrives in the
 * callback registered in initLitener under code 0, which advances the page counter, stops the
 * refresh or load-more spinner, updates the rating header and refreshes the adapter. Pull-down
 * refresh and the two filter buttons restart from page 1, while load-more requests the next page.
 * A StatusLayout switches between the loading, empty, content and retry views.
 */
package com.dorrolix.zhubao.activity;

import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.adapter.GoodsAssessFragmentAdapter;
import com.dorrolix.zhubao.application.MyApplication;
import com.dorrolix.zhubao.bean.AssessBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.customview.CustomRatingBar;
import com.dorrolix.zhubao.customview.MyStatusView;
import com.dorrolix.zhubao.customview.StatusLayout;
import com.dorrolix.zhubao.customview.TopBar;
import com.dorrolix.zhubao.net.GoodsNet;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.List;

/**
 * 评价界面
 */

public class GoodsAssess extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private GoodsNet goodsNet;
    private String goodsId;
    private RecyclerView goodsAssessRecyclerView;
    private List<AssessBean> assessBeansList;
    private GoodsAssessFragmentAdapter goodsAssessFragmentAdapter;
    private BGARefreshLayout bgaRefreshLayout;
    /**
     * Next page to request. It starts at 1 and grows by one after each successful response, so it
     * already points at the following page when load-more fires.
     */
    private int pagerNumber = 1;
    private Button allAssess, containImage;
    private TopBar topBar;
    private CustomRatingBar customRatingBar;
    // 0: pull-down refresh, 1: load more
    private int pullDown = 0;
    private TextView goodsAssessPercent;
    private LinearLayout ll_content;
    private StatusLayout statusLayout;
    private MyStatusView statusView;
    /**
     * Sent as the "state" parameter: "0" after the all-reviews button, "1" after the with-images
     * button.
     */
    private String status = "0";

    @Override
    protected void initView() {
        goodsId = getIntent().getStringExtra("goodsid");
        goodsNet = new GoodsNet();
        ll_content = findViewById(R.id.ll_content);
        // The retry action reruns initDate and initLitener, which rebuilds the adapter and
        // registers every listener and the network callback again.
        statusView = MyStatusView.getInstance(this, "评价数据获取失败！", new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                initDate();
                initLitener();
            }
        });
        statusLayout = new StatusLayout.Builder().setContentView(ll_content)
                .setStatusView(statusView)
                .build();
        allAssess = findViewById(R.id.all_assess_bt);
        containImage = findViewById(R.id.contain_image_assess_bt);
        goodsAssessRecyclerView = findViewById(R.id.goods_assess_recycylerview);
        goodsAssessRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bgaRefreshLayout = findViewById(R.id.goods_assess_bgarefresh);
        bgaRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder =
                new BGANormalRefreshViewHolder(this, true);
        bgaRefreshLayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        bgaRefreshLayout.setIsShowLoadingMoreView(true);
        topBar = findViewById(R.id.topBar);
        topBar.setmTitleView("评价");
        customRatingBar = findViewById(R.id.custom_ratingbar);
        // The header stars are display-only.
        customRatingBar.setIsClickable(false);
        goodsAssessPercent = findViewById(R.id.goods_assess_percent);

    }

    /**
     * The field takes the list the call returns. initDate hands that list to a new adapter, and
     * the callback later reads the same field.
     */
    private void initAssessList() {
        map_regist.clear();
        map_regist.put("goodsid", goodsId);
        map_regist.put("page", pagerNumber + "");
        map_regist.put("rows", "5");
        map_regist.put("state", status);
        assessBeansList = goodsNet.getGoodsAssessList(httpUtils,
                map_regist, mcontext);
    }

    @Override
    protected void initDate() {
        statusLayout.showLoading();
        initAssessList();
        // initAssessList must run first so the adapter is built around the list it assigned.
        goodsAssessFragmentAdapter = new GoodsAssessFragmentAdapter(mcontext, assessBeansList);
        goodsAssessRecyclerView.setAdapter(goodsAssessFragmentAdapter);
    }

    @Override
    protected void initLitener() {
        allAssess.setOnClickListener(this);
        containImage.setOnClickListener(this);
        goodsNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int i, Object o) {
                switch (i) {
                    // assess list loaded
                    case 0:
                        // Example: the first load asks for page 1 and leaves pagerNumber at 2, so
                        // the next load-more asks for page 2.
                        pagerNumber += 1;
                        // The filter buttons do not set pullDown, so their responses end whichever
                        // spinner the last refresh or load-more used. The initial load has
                        // pullDown 0 and calls endRefreshing.
                        if (1 == pullDown) {
                            bgaRefreshLayout.endLoadingMore();
                        } else if (pullDown == 0) {
                            bgaRefreshLayout.endRefreshing();
                        }
                        // An empty list shows the empty view and skips the header, which otherwise
                        // reads item 0.
                        if (assessBeansList.size() == 0) {
                            statusLayout.showEmpty();
                        } else {
                            // The stars show item 0's assessScore, and the percentage is its
                            // avgScore out of 5; for example, avgScore "4.5" gives 4.5 / 5 * 100 =
                            // 90.0, displayed as "90.0".
                            customRatingBar.setStar(
                                    Float.parseFloat(assessBeansList.get(0).getAssessScore()));
                            goodsAssessPercent.setText("" +
                                    (Float.parseFloat(assessBeansList.get(0).getAvgScore()) / 5 * 100));
                            statusLayout.showContent();
                        }
                        goodsAssessFragmentAdapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void netFailed(int i) {
                // Any failure code switches to the retry view; refresh and load-more spinners are
                // not ended here.
                statusLayout.showRetry();

            }
        });
        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                goodsNet.unregistCallBack();
                activityManager.finishActivity();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_goods_assess;
    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // The method parameter shadows the field, hence this.bgaRefreshLayout. Without a
        // connection the spinner stops at once and no request is sent.
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            this.bgaRefreshLayout.endRefreshing();
        } else {
            pullDown = 0;
            pagerNumber = 1;
            // The existing list object is cleared and kept, because this call's return value is
            // not assigned, unlike in load-more and the filter buttons.
            assessBeansList.clear();
            map_regist.clear();
            map_regist.put("goodsid", goodsId);
            map_regist.put("page", pagerNumber + "");
            map_regist.put("rows", "5");
            map_regist.put("state", status);
            goodsNet.getGoodsAssessList(httpUtils,
                    map_regist, mcontext);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Without a connection the load-more view is closed and false is returned; otherwise the
        // request is sent and true is returned.
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            this.bgaRefreshLayout.endLoadingMore();
            return false;
        } else {
            // Requests the page already stored in pagerNumber instead of resetting it.
            pullDown = 1;
            map_regist.clear();
            map_regist.put("goodsid", goodsId);
            map_regist.put("page", pagerNumber + "");
            map_regist.put("rows", "5");
            map_regist.put("state", status);
            assessBeansList = goodsNet.getGoodsAssessList(httpUtils,
                    map_regist, mcontext);
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Detaches the GoodsNet callback before finishing, as the top bar's left button
                // does.
                goodsNet.unregistCallBack();
                activityManager.finishActivity();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_assess_bt:
                // Both buttons set their state value, reset to page 1, clear the current list and
                // assign the field to the list the new request returns.
                status = "0";
                pagerNumber = 1;
                assessBeansList.clear();
                map_regist.clear();
                map_regist.put("goodsid", goodsId);
                map_regist.put("page", pagerNumber + "");
                map_regist.put("rows", "5");
                map_regist.put("state", status);
                assessBeansList = goodsNet.getGoodsAssessList(httpUtils,
                        map_regist, mcontext);
                break;
            case R.id.contain_image_assess_bt:
                status = "1";
                pagerNumber = 1;
                assessBeansList.clear();
                map_regist.clear();
                map_regist.put("goodsid", goodsId);
                map_regist.put("page", pagerNumber + "");
                map_regist.put("rows", "5");
                map_regist.put("state", status);
                assessBeansList = goodsNet.getGoodsAssessList(httpUtils,
                        map_regist, mcontext);
                break;
            default:
                break;
        }
    }
}
