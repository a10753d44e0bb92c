/*
 * Lists the user's collected news articles ten per page in a pull-to-refresh list, with loading,
 * empty and retry states around the content. initNews builds the request from the stored user id
 * and pagerNumber; personNet reports back through the callback set in initLitener, which advances
 * the page, stops whichever refresh animation pullDown marks and switches the status view.
 * Pull-down resets to page one, pull-up asks for the next page, and tapping an item opens its
 * detail screen.
 */
package com.dorrolix.zhubao.activity;

import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.adapter.LikeNewsAdapter;
import com.dorrolix.zhubao.application.MyApplication;
import com.dorrolix.zhubao.bean.NewsBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.customview.MyStatusView;
import com.dorrolix.zhubao.customview.StatusLayout;
import com.dorrolix.zhubao.customview.TopBar;
import com.dorrolix.zhubao.net.personnet.PersonNet;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

public class PersonCollection extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout likeNewsBGARefresh;
    private RecyclerView likeNewsRecyclerView;
    private LikeNewsAdapter likeNewsAdapter;
    private PersonNet personNet = new PersonNet();
    /**
     * Next page to request: starts at 1, rises by one on each successful load and returns to 1 on
     * pull-down refresh.
     */
    private int pagerNumber = 1;
    /**
     * 0 while a pull-down refresh is running, 1 while loading more; the network callbacks read it
     * to end the matching animation.
     */
    private int pullDown = 0;
    private List<NewsBean> newsBeanList;
    private StatusLayout statusLayout;
    private MyStatusView statusView;
    private LinearLayout ll_content;
    private TopBar topBar;

    @Override
    protected void initView() {
        ll_content = findViewById(R.id.ll_content);
        statusView = MyStatusView.getInstance(this, "收藏的文章空空如也", new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                // initLitener runs again because initDate builds a new adapter, and the item click
                // callback is set on the adapter instance.
                initDate();
                initLitener();
            }
        });
        statusLayout = new StatusLayout.Builder().setContentView(ll_content).setStatusView(statusView).build();
        topBar = findViewById(R.id.topBar);
        topBar.setmTitleView("文章收藏");
        likeNewsBGARefresh = findViewById(R.id.like_news_bgarefresh);
        likeNewsBGARefresh.setDelegate(this);
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(mcontext, true);
        likeNewsBGARefresh.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        likeNewsRecyclerView = findViewById(R.id.like_news_recyclerview);
        likeNewsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initNews() {
        String userId = (String) SPUtils.get(mcontext, "userid", "");
        // map_regist is shared across requests in the activity, so it is cleared first to keep
        // keys from an earlier request out of this one.
        map_regist.clear();
        map_regist.put("userid", userId);
        map_regist.put("page", pagerNumber + "");
        map_regist.put("rows", "10");
        newsBeanList = personNet.getCollectionNewsList(httpUtils, map_regist, mcontext);
    }

    @Override
    protected void initDate() {
        statusLayout.showLoading();
        initNews();
        likeNewsAdapter = new LikeNewsAdapter(mcontext, newsBeanList);
        likeNewsRecyclerView.setAdapter(likeNewsAdapter);
    }

    /**
     * Dereferences likeNewsAdapter, so it needs initDate to have run first.
     */
    @Override
    protected void initLitener() {
        personNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess(int code, Object mObject) {
                // 9: collected news list loaded
                if (code == 9) {
                    // Example: the first load requests page 1 and leaves pagerNumber at 2, so the
                    // next pull-up asks for page 2.
                    pagerNumber++;
                    if (1 == pullDown) {
                        likeNewsBGARefresh.endLoadingMore();
                    } else if (pullDown == 0) {
                        likeNewsBGARefresh.endRefreshing();
                    }
                    likeNewsAdapter.notifyDataSetChanged();
                    // The empty view shows only when no article is in the list after the update.
                    if (newsBeanList.size() == 0) {
                        statusLayout.showEmpty();
                    } else {
                        statusLayout.showContent();
                    }
                }
            }

            @Override
            public void netSuccess() {

            }

            @Override
            public void netFailed(int code) {
                if (1 == pullDown) {
                    likeNewsBGARefresh.endLoadingMore();
                } else if (pullDown == 0) {
                    likeNewsBGARefresh.endRefreshing();
                }
                // Retry is shown only when the list is empty, so a failed load-more keeps the
                // articles already on screen.
                if (newsBeanList.size() == 0) {
                    statusLayout.showRetry();
                }
            }
        });

        likeNewsAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View v, int position) {
                //跳转到新闻详情
                Intent toNewsDetail = new Intent(PersonCollection.this, FindNewsDetail.class);
                // position indexes newsBeanList directly, so the list and the adapter's rows must
                // stay in the same order.
                toNewsDetail.putExtra("newsBean", (Serializable) newsBeanList.get(position));
                startActivity(toNewsDetail);
            }

            @Override
            public void onItemClick() {
            }
        });

        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                // The top-bar back button and the back key both unregister the network callback
                // before finishing, as in onKeyDown below.
                personNet.unregistCallBack();
                activityManager.finishActivity();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Offline: the load-more animation is stopped and false returned, leaving pullDown and
        // pagerNumber unchanged.
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            likeNewsBGARefresh.endLoadingMore();
            return false;
        }
        pullDown = 1;
        initNews();
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            likeNewsBGARefresh.endRefreshing();
            return;
        }
        pullDown = 0;
        // Page and list are reset before requesting, so a refresh always reloads from page 1;
        // without the reset it would fetch the page after the last one loaded.
        pagerNumber = 1;
        newsBeanList.clear();
        initNews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            personNet.unregistCallBack();
            activityManager.finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_like_news;
    }

    @Override
    public void onClick(View v) {

    }
}
