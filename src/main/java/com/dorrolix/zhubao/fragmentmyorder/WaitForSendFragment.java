/*
 * Presents the user's orders queried with state "2" as a paged, pull-to-refresh list with
 * load-more and a status layout for the loading, empty, retry and content states. initView sets up
 * the views, initDate requests page 1 and creates the GoodsOrderAdapter over the returned list,
 * and initListener then registers the network callback and item clicks on that adapter. Requests
 * record pagerNumber and pullDown, and the shared callback uses pullDown to close the right
 * spinner and then advances pagerNumber. When the detail screen returns result 3000, the clicked
 * order leaves the list and ConstantUtil.IS_ORDER_CHANGE is raised, so visible tabs reload from
 * page 1.
 */
package com.dorrolix.zhubao.fragmentmyorder;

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
import com.dorrolix.zhubao.activity.OrderDetail;
import com.dorrolix.zhubao.adapter.GoodsOrderAdapter;
import com.dorrolix.zhubao.application.MyApplication;
import com.dorrolix.zhubao.bean.OrderBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.customview.MyStatusView;
import com.dorrolix.zhubao.customview.StatusLayout;
import com.dorrolix.zhubao.fragment.BaseViewPagerFragment;
import com.dorrolix.zhubao.net.personnet.PersonNet;
import com.dorrolix.zhubao.utils.ConstantUtil;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

/**
 * <p>待发货</p>
 */
public class WaitForSendFragment extends BaseViewPagerFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private PersonNet personNet = new PersonNet();

    private BGARefreshLayout goodsOrderBgarefresh;

    private RecyclerView goodsOrderRecyclerView;

    private GoodsOrderAdapter goodsOrderAdapter;

    private List<OrderBean> orderBeanList;

    /**
     * Page to ask for next. It returns to 1 on a refresh or reload and gains one per code 11
     * success. For example, a refresh asks for page 1 and leaves it at 2, then a load more asks
     * for page 2 and leaves it at 3.
     */
    private int pagerNumber = 1;

    /**
     * 0 means the pending request came from a refresh or reload, 1 from load more; the callback
     * closes the matching spinner.
     */
    private int pullDown = 0;

    private StatusLayout statusLayout;
    private MyStatusView statusView;

    private LinearLayout ll_content;
    /**
     * 某一项被删除了，需要在adapter中去掉这条数据
     */
    private int tempPosition;

    @Override
    protected View getResourceView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_wait_for_send, container, false);
    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    protected void initView() {

        ll_content = view.findViewById(R.id.ll_content);
        // On retry initDate runs before initListener, because initListener registers the item
        // click callback on the adapter that initDate creates.
        statusView = MyStatusView.getInstance(getActivity(),
                "这里的数据空空如也！", new MyStatusView.onRetryClickLister() {
                    @Override
                    public void onRetryClick() {
                        initDate();
                        initListener();
                    }
                });
        // statusLayout toggles between ll_content and statusView for the loading, empty, retry and
        // content states.
        statusLayout = new StatusLayout.Builder()
                .setContentView(ll_content)
                .setStatusView(statusView)
                .build();
        goodsOrderRecyclerView = view.findViewById(R.id.goods_order_recycler);
        goodsOrderBgarefresh = view.findViewById(R.id.goods_order_bgarefresh);

        // The delegate sends a pull down to onBGARefreshLayoutBeginRefreshing and scrolling past
        // the end to onBGARefreshLayoutBeginLoadingMore.
        goodsOrderBgarefresh.setDelegate(this);
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(mcontext, true);
        goodsOrderBgarefresh.setRefreshViewHolder(holder);
        goodsOrderBgarefresh.setIsShowLoadingMoreView(true);
        goodsOrderRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
    }

    /**
     * Resets the shared map_regist, then requests 10 rows of the current page with state "2" and
     * isdel "0" for the stored userid, or "" if none is stored. The result replaces orderBeanList.
     */
    private void initOrderList() {
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
        map_regist.put("page", "" + pagerNumber);
        map_regist.put("rows", "10");
        map_regist.put("state", "2");
        map_regist.put("isdel", "0");
        orderBeanList = personNet.getOrderBeanList(httpUtils, map_regist, mcontext);
    }

    @Override
    protected void initDate() {
        // The loading view is held until a callback chooses empty, content or retry.
        statusLayout.showLoading();
        initOrderList();

        // The adapter wraps the list object stored by initOrderList.
        goodsOrderAdapter = new GoodsOrderAdapter(mcontext, orderBeanList);
        goodsOrderRecyclerView.setAdapter(goodsOrderAdapter);
    }

    @Override
    protected void initListener() {
        personNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess(int what, Object object) {
                // Codes other than 11 are ignored here.
                if (what == 11) {
                   pagerNumber++;
                    if (1 == pullDown) {
                        goodsOrderBgarefresh.endLoadingMore();
                    } else if (pullDown == 0) {
                        goodsOrderBgarefresh.endRefreshing();
                    }
                    // With nothing returned the empty view is shown; otherwise the list appears.
                    if (orderBeanList.size() == 0) {
                        statusLayout.showEmpty();
                    } else {
                        statusLayout.showContent();
                    }
                    goodsOrderAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void netSuccess() {

            }

            @Override
            public void netFailed(int what) {
                // The page number is not advanced on failure, so load more asks for the same page
                // again.
                if (1 == pullDown) {
                    goodsOrderBgarefresh.endLoadingMore();
                } else if (pullDown == 0) {
                    goodsOrderBgarefresh.endRefreshing();
                }
                // Unlike a success, a failure with rows already loaded keeps the content visible
                // rather than showing retry.
                if (orderBeanList.size() == 0)
                    statusLayout.showRetry();
                else
                    statusLayout.showContent();

            }
        });
        goodsOrderAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
                                                     @Override
                                                     public void onItemClick() {

                                                     }

                                                     @Override
                                                     public void onItemClick(View view, int postion) {
                                                         // Saved for onActivityResult, which removes this
                                                         // index when the detail screen reports a change.
                                                         tempPosition=postion;
                                                         Intent intent = new Intent(getActivity(), OrderDetail.class);
                                                         intent.putExtra("order",(Serializable)orderBeanList.get(postion));
                                                         // 3002 is the request code checked in
                                                         // onActivityResult.
                                                         startActivityForResult(intent,3002);

                                                     }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 3000 removes the order; other results are ignored.
        if (resultCode != 3000) {
            return;
        }
        switch (requestCode){
            case 3002:
                orderBeanList.remove(tempPosition);
                goodsOrderAdapter.notifyDataSetChanged();
                // The shared flag tells these fragments to reload page 1 when they next become
                // visible.
                ConstantUtil.IS_ORDER_CHANGE=true;
                break;
        }
    }
    //viewpager中，fragment切换的监听
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A reload needs the flag, a visible tab and a list created by initDate. The flag is not
        // cleared here.
        if (ConstantUtil.IS_ORDER_CHANGE) {
            if (isVisibleToUser && orderBeanList != null) {
                //statusLayout防止加载用时长，白屏时间长
                if (statusLayout != null)
                statusLayout.showLoading();
                if (orderBeanList != null)
                    orderBeanList.clear();
                // The reload restarts paging and ends with the refresh spinner in the callback.
                pullDown = 0;
                pagerNumber = 1;
                initOrderList();
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void getmContext() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Offline, the refresh is stopped immediately and nothing else changes.
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            goodsOrderBgarefresh.endRefreshing();
            return;
        }
        // The null check lets a refresh that starts before initDate skip the clearing and go
        // straight to the request.
        if (orderBeanList != null) {
           orderBeanList.clear();
           goodsOrderAdapter.notifyDataSetChanged();
        }
        // Paging restarts at page 1 and the callback will end the refresh spinner.
        pullDown = 0;
        pagerNumber = 1;
        initOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            goodsOrderBgarefresh.endLoadingMore();
            return false;
        }
        // Sends the state "2" query for the current pagerNumber without reassigning orderBeanList.
        // Returning true tells BGARefreshLayout that loading more is underway; false, when
        // offline, tells it that it is not.
        pullDown = 1;
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
        map_regist.put("page", "" + pagerNumber);
        map_regist.put("rows", "10");
        map_regist.put("state", "2");
        map_regist.put("isdel", "0");
        personNet.getOrderBeanList(httpUtils, map_regist, mcontext);
        return true;
    }
}
