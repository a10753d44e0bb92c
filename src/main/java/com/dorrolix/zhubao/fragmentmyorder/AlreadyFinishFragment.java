/*
 * Lists the user's orders with state "5" and isdel "0", ten per page, in a vertical list with
 * pull-to-refresh and load-more. Every request goes through PersonNet. The callback set in
 * initListener handles flag 11: it advances the page, ends the indicator that pullDown selects,
 * and switches between the empty view and the content. initListener sets the click callback on the
 * adapter that initDate builds, so initDate must run first. Tapping an order opens OrderDetail
 * with that order. setUserVisibleHint reloads page 1 when ConstantUtil.IS_ORDER_CHANGE is set.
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

public class AlreadyFinishFragment extends BaseViewPagerFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private MyStatusView statusView;
    private StatusLayout statusLayout;
    private LinearLayout ll_content;

    private RecyclerView goodsOrderRecyclerView;
    private BGARefreshLayout goodsOrderBgarefresh;
    private List<OrderBean> orderBeanList;
    private PersonNet personNet = new PersonNet();
    private GoodsOrderAdapter goodsOrderAdapter;
    /**
     * Page to request next. It goes up after each flag 11 answer and goes back to 1 on refresh or
     * on a visible reload.
     */
    private int pagerNumber = 1;
    /**
     * 0 means refresh or initial load and 1 means load-more. It decides which indicator the
     * callbacks end.
     */
    private int pullDown = 0;

    @Override
    protected View getResourceView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_already_finish, container, false);
    }

    @Override
    protected void initView() {
        ll_content = view.findViewById(R.id.ll_content);
        // Retry builds a new adapter and sets its click callback again. The order list is not
        // cleared here first.
        statusView = MyStatusView.getInstance(getActivity(), "这里的数据空空如也！", new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                initDate();
                initListener();
            }
        });
        statusLayout = new StatusLayout.Builder().setContentView(ll_content).setStatusView(statusView).build();

        goodsOrderRecyclerView = view.findViewById(R.id.goods_order_recycler);
        goodsOrderBgarefresh = view.findViewById(R.id.goods_order_bgarefresh);
        goodsOrderBgarefresh.setDelegate(this);
        //设置下拉刷新视图
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(mcontext, true);
        goodsOrderBgarefresh.setRefreshViewHolder(holder);
        goodsOrderBgarefresh.setIsShowLoadingMoreView(true);

        goodsOrderRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
    }

    private void initOrderList() {
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
        map_regist.put("page", pagerNumber + "");
        map_regist.put("rows", "10");
        map_regist.put("state", "5");
        map_regist.put("isdel", "0");
        // The flag 11 branch of the PersonNet callback handles the answer to this request.
        orderBeanList = personNet.getOrderBeanList(httpUtils, map_regist, mcontext);
    }

    @Override
    protected void initDate() {
        // Shows the content area at once, not a loading state, before the first answer arrives.
        statusLayout.showContent();

        initOrderList();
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
            public void netSuccess(int flag, Object obj) {
                // Flag 11 is the order list answer; the callback ignores every other flag.
                if (flag == 11) {  //请求订单列表
                    pagerNumber++;
                    if (1 == pullDown) {
                        goodsOrderBgarefresh.endLoadingMore();
                    } else if (pullDown == 0) {
                        goodsOrderBgarefresh.endRefreshing();
                    }
                    // Shows the empty view when no orders exist after the answer, otherwise the
                    // list.
                    if (orderBeanList.size() == 0) {
                        statusLayout.showEmpty();
                    } else {
                        statusLayout.showContent();
                    }
                    goodsOrderAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void netFailed(int flag) {
                if (1 == pullDown) {
                    goodsOrderBgarefresh.endLoadingMore();
                } else if (pullDown == 0) {
                    goodsOrderBgarefresh.endRefreshing();
                }
                // A failure shows retry only when no orders are on screen. A failed load-more
                // keeps the loaded rows.
                if (orderBeanList.size() == 0) {
                    statusLayout.showRetry();
                }
            }
        });

        goodsOrderAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(getActivity(), OrderDetail.class);
                // Sends the order at the clicked position to OrderDetail under the "order" key.
                intent.putExtra("order", (Serializable) orderBeanList.get(postion));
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 1 whenever the tab becomes visible while ConstantUtil.IS_ORDER_CHANGE
        // is set. The flag is not reset here. statusLayout is null-checked because this can run
        // before initView has built it; before the first request there is nothing to reload.
        if (ConstantUtil.IS_ORDER_CHANGE && isVisibleToUser && orderBeanList != null) {
            if (statusLayout != null) {
                statusLayout.showLoading();
            }
            orderBeanList.clear();
            pullDown = 0;
            pagerNumber = 1;
            initOrderList();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            goodsOrderBgarefresh.endRefreshing();
            return;
        }
        // orderBeanList is null until initOrderList first runs. Clearing and notifying empties the
        // screen before page 1 arrives.
        if (orderBeanList != null) {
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
        // Marks this as a load-more, so the callbacks call endLoadingMore.
        pullDown = 1;
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
        map_regist.put("page", pagerNumber + "");
        map_regist.put("rows", "10");
        map_regist.put("state", "5");
        map_regist.put("isdel", "0");
        // Uses the same parameters as initOrderList but does not assign the result, so the adapter
        // keeps its current list.
        personNet.getOrderBeanList(httpUtils, map_regist, mcontext);
        // Returning true keeps the loading-more view visible until a callback ends it.
        return true;
    }

    @Override
    public void getmContext() {

    }

}
