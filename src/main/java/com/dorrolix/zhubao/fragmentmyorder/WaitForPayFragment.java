/*
 * Lists the signed-in user's orders with state 1 in a pull-to-refresh RecyclerView, ten per page,
 * and opens a tapped order in OrderDetail. initView wires the status and refresh layouts, initDate
 * loads page 1 and binds the adapter to the returned list, and initListener maps PersonNet results
 * to animation stops, empty/content/retry states and adapter updates. The request methods and the
 * callback share the page counter and the pullDown mode. A 3000 result from OrderDetail removes
 * the tapped row and raises the static order-change flag read when tabs become visible.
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

public class WaitForPayFragment extends BaseViewPagerFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private RecyclerView goodsOrderRecyclerView;
    private BGARefreshLayout goodsOrderBgarefresh;
    private PersonNet personNet = new PersonNet();
    private List<OrderBean> orderBeanList;
    private GoodsOrderAdapter goodsOrderAdapter;
    /**
     * Next page number. Each code-11 success adds one, so with page 1 loaded the next load-more
     * requests page 2.
     */
    private int pagerNumber = 1;
    /**
     * Request mode: 0 means refresh or first load, 1 means load-more. The callbacks use it to end
     * the right animation.
     */
    private int pullDown = 0;
    /**
     * Position of the order last opened, used to remove it after OrderDetail returns.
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
        return inflater.inflate(R.layout.fragment_wait_for_pay, container, false);
    }


    @Override
    protected void initView() {
        ll_content = view.findViewById(R.id.ll_content);
        // initDate must come before initListener, since the listener registers on the adapter that
        // initDate recreates.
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
        // Pull and load-more events come back to the delegate methods below.
        goodsOrderBgarefresh.setDelegate(this);
        BGANormalRefreshViewHolder normalRefreshViewHolder = new BGANormalRefreshViewHolder(mcontext, true);
        goodsOrderBgarefresh.setRefreshViewHolder(normalRefreshViewHolder);
        goodsOrderBgarefresh.setIsShowLoadingMoreView(true);
        goodsOrderRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
    }

    /**
     * The map is cleared before filling so earlier keys don't leak into this request. State 1 is
     * what sets this tab apart from the others, and the returned list becomes orderBeanList.
     */
    private void initOrderList() {
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
        map_regist.put("page", pagerNumber + "");
        map_regist.put("rows", "10");
        map_regist.put("state", "1");
        map_regist.put("isdel", "0");
        orderBeanList = personNet.getOrderBeanList(httpUtils, map_regist, mcontext);
    }

    @Override
    protected void initDate() {
        // Stays in loading until a callback decides between empty, content and retry.
        statusLayout.showLoading();
        initOrderList();
        // Rows reach the screen only through this list, since the success callback merely notifies
        // the adapter.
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
                // Only code 11 is acted on.
                if (what == 11) {
                    // Also incremented after a refresh. The refresh reset it to 1, so it becomes 2
                    // for the following load-more.
                    pagerNumber++;
                    if (1 == pullDown) {
                        goodsOrderBgarefresh.endLoadingMore();
                    } else if (pullDown == 0) {
                        goodsOrderBgarefresh.endRefreshing();
                    }
                    // An empty successful result shows the empty message instead of retry.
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
                // Retry appears only with no rows loaded, so a failed load-more leaves the current
                // list in place.
                if (orderBeanList.size() == 0) {
                    statusLayout.showRetry();
                }
            }
        });
        // goodsOrderAdapter must already exist here, which initDate ensures.
        goodsOrderAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {

            @Override
            public void onItemClick(View view, int pos) {
                tempPosition = pos;
                Intent intent = new Intent(getActivity(), OrderDetail.class);
                // OrderBean is cast to Serializable to travel as the Intent extra, and the cast
                // throws if the class is not serializable.
                intent.putExtra("order", (Serializable) orderBeanList.get(pos));
                startActivityForResult(intent, ConstantUtil.ACTIVITY_FORRESULT_ORDER_3001);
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
        // Reload only after an order changed in some tab. The null guards skip hints delivered
        // before initView or initDate.
        if (ConstantUtil.IS_ORDER_CHANGE && isVisibleToUser && orderBeanList != null) {
            if (statusLayout != null) {
                statusLayout.showLoading();
            }
            orderBeanList.clear();
            // Back to refresh mode and page 1, so a later load-more continues from page 2.
            pullDown = 0;
            pagerNumber = 1;
            initOrderList();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result 3000 for request 3001 counts. The row at tempPosition is removed and the
        // adapter notified.
        if (resultCode == 3000) {

            switch (requestCode) {
                case ConstantUtil.ACTIVITY_FORRESULT_ORDER_3001:

                    orderBeanList.remove(tempPosition);
                    goodsOrderAdapter.notifyDataSetChanged();
                    // Static flag that makes every order tab reload on its next visibility change.
                    ConstantUtil.IS_ORDER_CHANGE = true;
                    break;
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Offline: the refresh animation is ended here because no request will be sent to end it.
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            goodsOrderBgarefresh.endRefreshing();
            return;
        }
        // Existing rows are cleared and the adapter notified before the request, so old orders
        // aren't shown during the reload.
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
        // Switching to load-more mode makes the callbacks end the load-more animation.
        pullDown = 1;
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
        map_regist.put("page", pagerNumber + "");
        map_regist.put("rows", "10");
        map_regist.put("state", "1");
        map_regist.put("isdel", "0");
        // The return value is not assigned here, so the list bound to the adapter stays the same
        // instance.
        personNet.getOrderBeanList(httpUtils, map_regist, mcontext);
        // Returning true reports that a load-more has started. The offline path ends the animation
        // and returns false.
        return true;
    }
}
