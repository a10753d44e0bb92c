/*
 * Shows a paged news list. initView builds a StatusLayout that switches between loading, content,
 * empty and retry states, and makes this fragment the BGARefreshLayout delegate. initDate sends
 * the first request through FindNet and binds the returned list to the adapter. initListener
 * registers the one network callback and the item clicks. The shared pullDown and pagerNumber
 * fields tell that callback which animation to end and which page comes next. initListener uses
 * the adapter made in initDate, so initDate must run first.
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

public class RecentNewsFragment extends BaseViewPagerFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private StatusLayout statusLayout;
    private MyStatusView statusView;
    private LinearLayout ll_content;
    private RecyclerView recentRecyclerView;
    private BGARefreshLayout recentBgaRefreshLayout;
    private FindNet findNet;
    /**
     * Reassigned by each request; the network callback reads its size to choose between the empty
     * and content states, and item clicks index into it by adapter position.
     */
    private List<NewsBean> newsBeanList;
    //定义一个页数
    private int pagerNumber = 1;
    //0表示下拉，1表示上拉
    private int pullDown = 0;
    private FindCommonArticleListAdapter findCommonArticleListAdapter;

    @Override
    public void getmContext() {

    }

    @Override
    protected View getResourceView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_recent_news,container,false);
    }

    @Override
    protected void initView() {
        findNet = new FindNet();

        ll_content = view.findViewById(R.id.ll_content);
        // Retry keeps the first-load order: initDate creates the adapter that initListener then
        // dereferences, so swapping the two calls would fail on a null adapter.
        statusView = MyStatusView.getInstance(getActivity(), "数据获取失败！", new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                initDate();
                initListener();
            }
        });
        /**
         * 构建statusLayout
         * */
        statusLayout = new StatusLayout.Builder()
                .setContentView(ll_content)
                .setStatusView(statusView)
                .build();

        recentBgaRefreshLayout = view.findViewById(R.id.recent_bgarefreshlayout);
        recentBgaRefreshLayout.setDelegate(this);
        //设置下拉刷新和上拉加载更多的风格
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mcontext,true);
        recentBgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        recentRecyclerView = view.findViewById(R.id.recent_recyclerview);
        recentRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
    }

    /**
     * 初始化集合
     * */
    private void initList(){
        // map_regist is shared request state, so it is cleared first to drop keys left by an
        // earlier request.
        map_regist.clear();
        map_regist.put("status","4");
        // Asks for the page in pagerNumber with 10 rows per page; the first call after a refresh
        // sends page 1.
        map_regist.put("page",pagerNumber+"");
        map_regist.put("rows","10");
        map_regist.put("userid", (String) SPUtils.get(mcontext,"userid",""));
        newsBeanList = findNet.getNewsList(httpUtils,map_regist,mcontext);
    }

    @Override
    protected void initDate() {
        statusLayout.showLoading();
        initList();
        findCommonArticleListAdapter = new FindCommonArticleListAdapter(mcontext,newsBeanList);
        recentRecyclerView.setAdapter(findCommonArticleListAdapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // When offline, the spinner is stopped at once and the current list and page number are
        // left as they were.
        if (!MyApplication.isConnected){
            ToastUtils.showInfo(mcontext,"无网络连接");
            recentBgaRefreshLayout.endRefreshing();
        }else {
            // Resets to the first page and marks the request as a refresh, so the callback ends
            // the pull-down animation rather than the load-more one.
            pullDown = 0;
            pagerNumber = 1;
            newsBeanList.clear();
            initList();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!MyApplication.isConnected){
            ToastUtils.showInfo(mcontext,"无网络连接");
            recentBgaRefreshLayout.endLoadingMore();
            // Returning false means no load was started; true tells the layout a load is under way
            // until endLoadingMore is called.
            return false;
        }else {
            // pagerNumber is not changed here because the success callback has already moved it
            // past the last loaded page: after page 1 loads it is 2, so this request asks for page
            // 2.
            pullDown = 1;
            map_regist.clear();
            map_regist.put("status","4");
            map_regist.put("page",pagerNumber+"");
            map_regist.put("rows","10");
            newsBeanList = findNet.getNewsList(httpUtils,map_regist,mcontext);
            return true;
        }
    }

    @Override
    protected void initListener() {
        findNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess(int flag, Object data) {
                if (flag == 0){
                    // The page counter advances only on a successful response with flag 0, so
                    // after a failed request the same page is asked for again.
                    pagerNumber++;
                    if (1 == pullDown){
                        recentBgaRefreshLayout.endLoadingMore();
                    }else if (0 == pullDown){
                        recentBgaRefreshLayout.endRefreshing();
                    }
                    if (newsBeanList.size() == 0){
                        statusLayout.showEmpty();
                    }else {
                        statusLayout.showContent();
                    }
                    findCommonArticleListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void netFailed(int flag) {
                if (1 == pullDown){
                    recentBgaRefreshLayout.endLoadingMore();
                }else if (0 == pullDown){
                    recentBgaRefreshLayout.endRefreshing();
                }
                // Retry is shown only when nothing is listed, so a failed load-more keeps the
                // items already loaded on screen.
                if (newsBeanList.size() == 0){
                    statusLayout.showRetry();
                }
            }

            @Override
            public void netSuccess() {

            }
        });

        findCommonArticleListAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(mcontext, FindNewsDetail.class);
                // The clicked NewsBean is passed under the key newsBean; the cast needs NewsBean
                // to implement Serializable, or it throws ClassCastException.
                intent.putExtra("newsBean",(Serializable) newsBeanList.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemClick() {

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void delHandler(Message msg) {

    }



}
