/*
 * Lists the signed-in user's orders with state 4 in a pull-to-refresh RecyclerView, ten rows per
 * page, and opens a tapped order in OrderDetail. initView prepares the status and refresh layouts,
 * initDate sends the first request and binds the adapter to the returned list, and initListener
 * turns PersonNet results into animation stops, status changes and adapter refreshes. The page
 * counter and pullDown mode are shared by the request methods and the callback. A 3000 result from
 * OrderDetail removes the tapped row and sets the shared order-change flag that makes tabs reload
 * when shown.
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

public class WaitForAssessFragment extends BaseViewPagerFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private RecyclerView goodsOrderRecyclerView;
    private BGARefreshLayout goodsOrderBgarefresh;
    private PersonNet personNet = new PersonNet();
    private List<OrderBean> orderBeanList;
    private GoodsOrderAdapter goodsOrderAdapter;
    /**
     * Page to ask for next. A success with code 11 increments it, so a first load of page 1 leaves
     * it at 2 for the next load-more.
     */
    private int pagerNumber = 1;
    /**
     * 0 while a refresh or first load runs, 1 while a load-more runs. It selects which
     * BGARefreshLayout animation the callbacks end.
     */
    private int pullDown = 0;
    /**
     * Row opened last, read back in onActivityResult to remove that row.
     */
    private int tempPosition = 0;
    private StatusLayout statusLayout;
    private MyStatusView statusView;
    private LinearLayout ll_content;

    @Override
    public void getmContext() {

    }

    @Override
    protected View getResourceView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_wait_for_assess, container, false);
    }

    @Override
    protected void initView() {
        ll_content = view.findViewById(R.id.ll_content);
        // Retry rebuilds the adapter before re-registering listeners, because initListener
        // attaches the click callback to the adapter that initDate creates.
        statusView = MyStatusView.getInstance(getActivity(), "这里的数据空空如也！", new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                initDate();
                initListener();
            }
        });
        statusLayout = new StatusLayout.Builder().setContentView(ll_content).setStatusView(statusView).build();
        goodsOrderRecyclerView = ((RecyclerView) view.findViewById(R.id.goods_order_recycler));
        goodsOrderBgarefresh = ((BGARefreshLayout) view.findViewById(R.id.goods_order_bgarefresh));
        // Refresh and load-more gestures are delivered to this fragment's delegate methods.
        goodsOrderBgarefresh.setDelegate(this);
        BGANormalRefreshViewHolder normalRefreshViewHolder = new BGANormalRefreshViewHolder(mcontext, true);
        goodsOrderBgarefresh.setRefreshViewHolder(normalRefreshViewHolder);
        goodsOrderBgarefresh.setIsShowLoadingMoreView(true);
        goodsOrderRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
    }

    /**
     * The shared map is cleared so no key from another request survives. The state value 4 is the
     * only parameter that differs from the all-orders request, and the returned list replaces
     * orderBeanList.
     */
    private void initOrderList() {
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
        map_regist.put("page", pagerNumber + "");
        map_regist.put("rows", "10");
        map_regist.put("state", "4");
        map_regist.put("isdel", "0");
        orderBeanList = personNet.getOrderBeanList(httpUtils, map_regist, mcontext);
    }

    @Override
    protected void initDate() {
        // Loading shows until a callback picks the empty, content or retry view.
        statusLayout.showLoading();

        initOrderList();
        // The adapter wraps the same list the callbacks size-check; the success path only notifies
        // and never inserts rows.
        goodsOrderAdapter = new GoodsOrderAdapter(mcontext, orderBeanList);
        goodsOrderRecyclerView.setAdapter(goodsOrderAdapter);
    }

    @Override
    protected void initListener() {
        personNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int what, Object o) {
                // Results with any code but 11 are ignored by this branch.
                if (what == 11) {

                    // Incremented after refreshes too. A refresh sets the page back to 1, then
                    // this step makes it 2 for the next load-more.
                    pagerNumber++;
                    if (1 == pullDown) {
                        goodsOrderBgarefresh.endLoadingMore();
                    } else if (pullDown == 0) {
                        goodsOrderBgarefresh.endRefreshing();
                    }
                    // A successful but empty result shows the empty message rather than retry.
                    if (orderBeanList.size() == 0) {
                        statusLayout.showEmpty();
                    } else {
                        statusLayout.showContent();
                    }
                    goodsOrderAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void netFailed(int what) {
                if (1 == pullDown) {
                    goodsOrderBgarefresh.endLoadingMore();
                } else if (pullDown == 0) {
                    goodsOrderBgarefresh.endRefreshing();
                }
                // Retry replaces the view only when no rows exist, so rows already shown stay
                // after a failed load-more.
                if (orderBeanList.size() == 0) {
                    statusLayout.showRetry();
                }
            }
        });
        // Depends on initDate having created goodsOrderAdapter.
        goodsOrderAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {

            @Override
            public void onItemClick(View view, int pos) {
                tempPosition = pos;
                Intent intent = new Intent(getActivity(), OrderDetail.class);
                // The cast to Serializable lets the order travel as an Intent extra. It throws if
                // OrderBean does not implement Serializable.
                intent.putExtra("order", (Serializable) orderBeanList.get(pos));
                startActivityForResult(intent, ConstantUtil.ACTIVITY_FORRESULT_ORDER_3004);
            }

            @Override
            public void onItemClick() {

            }
        });
    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 当fragment重新可见时应该重新联网请求数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A reload happens only when the static flag says an order changed elsewhere. The null
        // checks cover a hint that arrives before the view or list exists.
        if (ConstantUtil.IS_ORDER_CHANGE && isVisibleToUser && orderBeanList != null) {
            if (statusLayout != null) {
                statusLayout.showLoading();
            }
            orderBeanList.clear();
            // Resetting mode and page makes the callback end the refresh animation and the next
            // load-more ask for page 2.
            pullDown = 0;
            pagerNumber = 1;
            initOrderList();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on result 3000 for request 3004, dropping the row at tempPosition.
        if (resultCode == 3000) {
            switch (requestCode) {
                case ConstantUtil.ACTIVITY_FORRESULT_ORDER_3004:
                    orderBeanList.remove(tempPosition);
                    goodsOrderAdapter.notifyDataSetChanged();
                    // Static, so every order tab reloads on its next visibility change.
                    ConstantUtil.IS_ORDER_CHANGE = true;
                    break;
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // With no connection nothing is sent, so the refresh animation is ended here.
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            goodsOrderBgarefresh.endRefreshing();
            return;
        }
        // Old rows are cleared and the adapter is notified before the request, so stale orders are
        // not shown while loading.
        if (null != orderBeanList) {
            orderBeanList.clear();
            goodsOrderAdapter.notifyDataSetChanged();
        }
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
        // The load-more mode tells the callbacks to end the load-more animation.
        pullDown = 1;
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
        map_regist.put("page", pagerNumber + "");
        map_regist.put("rows", "10");
        map_regist.put("state", "4");
        map_regist.put("isdel", "0");
        // The returned list is discarded here, so orderBeanList and the adapter keep their
        // existing list instance.
        personNet.getOrderBeanList(httpUtils, map_regist, mcontext);
        // Returning true reports that a load-more has begun. The offline branch stops the
        // animation and returns false.
        return true;
    }
}
