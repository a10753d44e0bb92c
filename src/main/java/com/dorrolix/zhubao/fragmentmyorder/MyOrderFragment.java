/*
 * Shows the signed-in user's orders in a pull-to-refresh RecyclerView, ten rows per request with
 * no state filter, and opens a tapped order in OrderDetail. initView builds the status and refresh
 * layouts. initDate requests page 1 and binds the adapter to the returned list. initListener
 * routes PersonNet results into the refresh animation, the empty/content/retry status and adapter
 * refreshes. pagerNumber and pullDown are shared between the request methods and the callback, and
 * a 3000 result from OrderDetail removes the tapped row and sets the shared IS_ORDER_CHANGE flag.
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

public class MyOrderFragment extends BaseViewPagerFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private RecyclerView goodsOrderRecyclerView;
    private BGARefreshLayout goodsOrderBgarefresh;
    private PersonNet personNet = new PersonNet();
    private List<OrderBean> orderBeanList;
    /**
     * Next page to request. It starts at 1 and each handled success adds one, so once page 1
     * arrives a load-more asks for page 2.
     */
    private int pagerNumber = 1;
    /**
     * Which request is in flight: 0 for a refresh or first load, 1 for load-more. Both callbacks
     * read it to stop the matching animation.
     */
    private int pullDown = 0;
    private GoodsOrderAdapter goodsOrderAdapter;
    /**
     * Index of the row last opened, kept so onActivityResult removes that same row.
     */
    private int tempPosition;
    private StatusLayout statusLayout;
    private MyStatusView statusView;
    private LinearLayout ll_content;

    @Override
    public void getmContext() {

    }

    @Override
    protected View getResourceView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_my_order, container, false);
    }

    @Override
    protected void initView() {


        ll_content = view.findViewById(R.id.ll_content);
        // On retry the adapter is rebuilt first and the listeners second, because initListener
        // registers the click callback on goodsOrderAdapter, which initDate has just replaced.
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
        // The fragment itself receives the refresh and load-more events handled at the end of this
        // class.
        goodsOrderBgarefresh.setDelegate(this);
        BGANormalRefreshViewHolder normalRefreshViewHolder = new BGANormalRefreshViewHolder(mcontext, true);

        goodsOrderBgarefresh.setRefreshViewHolder(normalRefreshViewHolder);
        goodsOrderBgarefresh.setIsShowLoadingMoreView(true);
        goodsOrderRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
    }

    /**
     * The shared map is cleared first so keys from an earlier call don't linger. It is then filled
     * with the stored user id, the current page, page size 10 and isdel 0, and the returned list
     * replaces orderBeanList.
     */
    private void initOrderList() {
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
        map_regist.put("page", pagerNumber + "");
        map_regist.put("rows", "10");
        map_regist.put("isdel", "0");
        orderBeanList = personNet.getOrderBeanList(httpUtils, map_regist, mcontext);

    }

    @Override
    protected void initDate() {
        // The loading state stays until a callback switches to empty, content or retry.
        statusLayout.showLoading();
        initOrderList();
        // The adapter holds the list that the callbacks later size-check and notify on; the
        // callbacks never add rows themselves.
        goodsOrderAdapter=new GoodsOrderAdapter(mcontext,orderBeanList);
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
                // Only result code 11 is handled; any other code changes nothing here.
                if (what == 11) {
                    // The page also advances after a refresh. A refresh resets pagerNumber to 1,
                    // so after this step the next load-more asks for page 2.
                    pagerNumber++;
                    if (1 == pullDown) {
                        goodsOrderBgarefresh.endLoadingMore();
                    } else if (pullDown == 0) {
                        goodsOrderBgarefresh.endRefreshing();
                    }
                    // An empty result after a successful call shows the empty message, not the
                    // retry view.
                    if (orderBeanList.size()==0){
                        statusLayout.showEmpty();
                    }else{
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
                // Retry is shown only when nothing is loaded, so a failed load-more keeps the
                // existing rows visible.
                if (orderBeanList.size()==0){
                    statusLayout.showRetry();
                }

            }
        });
        // Needs initDate to have run first, because goodsOrderAdapter is created there.
        goodsOrderAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {

            @Override
            public void onItemClick(View view, int pos) {
                tempPosition = pos;
                Intent intent = new Intent(getActivity(), OrderDetail.class);
                // The order is sent as a Serializable extra, so the cast fails unless OrderBean is
                // serializable.
                intent.putExtra("order", (Serializable) orderBeanList.get(pos));
                startActivityForResult(intent, ConstantUtil.ACTIVITY_FORRESULT_ORDER_3007);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result 3000 for this tab's request code is acted on. The row removed is the one at
        // tempPosition, which is the last one tapped.
        if (resultCode == 3000) {
            switch (requestCode) {
                case ConstantUtil.ACTIVITY_FORRESULT_ORDER_3007:
                    orderBeanList.remove(tempPosition);
                    goodsOrderAdapter.notifyDataSetChanged();
                    // A static flag, so the other order tabs see the change in their own
                    // setUserVisibleHint.
                    ConstantUtil.IS_ORDER_CHANGE = true;
                    break;

            }
        }
    }

    /**
     * 当fragment重新可见时应该重新联网请求数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 1 only after some tab changed an order. The null checks skip the case
        // where the hint arrives before initView or initDate has run.
        if (ConstantUtil.IS_ORDER_CHANGE && isVisibleToUser && orderBeanList != null) {
            if (statusLayout!= null) {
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
        // When offline, the spinner is stopped at once because no request will be sent to end it.
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            goodsOrderBgarefresh.endRefreshing();
            return;
        }
        // Rows are cleared and the adapter is notified before the request, so old orders don't
        // stay on screen during the refresh.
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
        // Marks load-more so the callback ends the load-more animation and not the refresh one.
        pullDown = 1;
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
        map_regist.put("page", pagerNumber + "");
        map_regist.put("rows", "10");
        map_regist.put("isdel", "0");
        // Unlike initOrderList, this call does not assign the returned list, so orderBeanList
        // keeps the instance the adapter was built with.
        personNet.getOrderBeanList(httpUtils, map_regist, mcontext);
        // Returning true reports that a load-more has started. The offline branch ends the
        // animation and returns false.
        return true;
    }
}
