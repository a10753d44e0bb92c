/*
 * Shows the user's orders, queried with state "3", as a paged list inside a view pager, with
 * pull-to-refresh, load-more and a status layout for the loading, empty, retry and content states.
 * initView builds the views. initDate asks for the first page and binds a GoodsOrderAdapter to the
 * returned list. initListener then hooks the network callback and the item clicks onto that
 * adapter. The request methods set pagerNumber and pullDown, and the callback reads pullDown to
 * close the right spinner and advances pagerNumber. Opening an order can remove it from the list
 * and raise the shared ConstantUtil.IS_ORDER_CHANGE flag, which makes these fragments reload page
 * 1 when next shown.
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
 * <p>待收货</p>
 */
public class WaitForReciveFragment extends BaseViewPagerFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private PersonNet personNet = new PersonNet();

    private BGARefreshLayout goodsOrderBgarefresh;

    private RecyclerView goodsOrderRecyclerView;

    private GoodsOrderAdapter goodsOrderAdapter;

    private List<OrderBean> orderBeanList;

    /**
     * Next page to request. It starts at 1, goes back to 1 on a refresh or a visible reload, and
     * rises by one after each success callback with code 11. For example, a refresh asks for page
     * 1, success sets it to 2, and load more then asks for page 2.
     */
    private int pagerNumber = 1;

    /**
     * Tells the callback which spinner to close: 0 after a refresh or reload ends refreshing, 1
     * after load more ends loading more.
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
        return inflater.inflate(R.layout.fragment_wait_for_recive, container, false);
    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    protected void initView() {

        ll_content = view.findViewById(R.id.ll_content);
        // The retry handler runs initDate before initListener because initListener attaches the
        // item click callback to the adapter that initDate has just replaced.
        statusView = MyStatusView.getInstance(getActivity(),
                "这里的数据空空如也！", new MyStatusView.onRetryClickLister() {
                    @Override
                    public void onRetryClick() {
                        initDate();
                        initListener();
                    }
                });
        // StatusLayout switches between ll_content and statusView, and every showLoading,
        // showEmpty, showRetry and showContent call below goes through it.
        statusLayout = new StatusLayout.Builder()
                .setContentView(ll_content)
                .setStatusView(statusView)
                .build();

        goodsOrderRecyclerView = view.findViewById(R.id.goods_order_recycler);
        goodsOrderBgarefresh = view.findViewById(R.id.goods_order_bgarefresh);

        // With this fragment as delegate, a pull down calls onBGARefreshLayoutBeginRefreshing and
        // reaching the end calls onBGARefreshLayoutBeginLoadingMore.
        goodsOrderBgarefresh.setDelegate(this);
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(mcontext, true);
        goodsOrderBgarefresh.setRefreshViewHolder(holder);
        goodsOrderBgarefresh.setIsShowLoadingMoreView(true);

        goodsOrderRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
    }

    /**
     * Clears the shared map_regist first so no key from an earlier request survives, then asks for
     * 10 rows of the current page for the saved userid, which falls back to "". The returned list
     * replaces orderBeanList.
     */
    private void initOrderList() {
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
        map_regist.put("page", "" + pagerNumber);
        map_regist.put("rows", "10");
        map_regist.put("state", "3");
        map_regist.put("isdel", "0");
        orderBeanList = personNet.getOrderBeanList(httpUtils, map_regist, mcontext);
    }

    @Override
    protected void initDate() {
        // The loading view stays up until a callback picks empty, content or retry.
        statusLayout.showLoading();
        initOrderList();

        // The adapter is built on the list object that initOrderList has just stored.
        goodsOrderAdapter = new GoodsOrderAdapter(mcontext, orderBeanList);
        goodsOrderRecyclerView.setAdapter(goodsOrderAdapter);
    }

    @Override
    protected void initListener() {
        personNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess(int what, Object object) {
                // Only code 11 is handled; any other code leaves the spinners and the status view
                // as they are.
                if (what == 11) {
                   pagerNumber++;
                    if (1 == pullDown) {
                        goodsOrderBgarefresh.endLoadingMore();
                    } else if (pullDown == 0) {
                        goodsOrderBgarefresh.endRefreshing();
                    }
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
                // A failure does not advance pagerNumber, so the next load more asks for the same
                // page again. The retry view replaces the list only when there are no rows to
                // show.
                if (1 == pullDown) {
                    goodsOrderBgarefresh.endLoadingMore();
                } else if (pullDown == 0) {
                    goodsOrderBgarefresh.endRefreshing();
                }
                if (orderBeanList.size() == 0)
                    statusLayout.showRetry();

            }
        });
        goodsOrderAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick() {

            }

            @Override
            public void onItemClick(View view, int postion) {
                // Stored so onActivityResult knows which row to drop when the detail screen
                // reports a change.
                tempPosition=postion;
                Intent intent = new Intent(getActivity(), OrderDetail.class);
                intent.putExtra("order",(Serializable)orderBeanList.get(postion));
                startActivityForResult(intent,3003);
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 3000 removes the order; any other result leaves the list untouched.
        if (resultCode != 3000) {
            return;
        }
        switch (requestCode){
            case 3003:
                orderBeanList.remove(tempPosition);
                goodsOrderAdapter.notifyDataSetChanged();
                // Raising the shared flag makes these order fragments reload page 1 when they next
                // become visible.
                ConstantUtil.IS_ORDER_CHANGE=true;
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void getmContext() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when the flag is raised, the fragment is turning visible and the list
        // exists, which means initDate has already run. The flag is not cleared here.
        if (ConstantUtil.IS_ORDER_CHANGE) {
            if (isVisibleToUser && orderBeanList != null) {
                if (statusLayout != null)
                    statusLayout.showLoading();
                if (orderBeanList != null)
                    orderBeanList.clear();
                pullDown = 0;
                pagerNumber = 1;
                initOrderList();
            }
        }
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // With no connection the spinner is closed at once and the list is left as it is.
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            goodsOrderBgarefresh.endRefreshing();
            return;
        }
        // A refresh restarts paging at page 1 and empties the list first, so old rows are not
        // shown while the request runs.
        pullDown = 0;
        pagerNumber = 1;
        orderBeanList.clear();
        goodsOrderAdapter.notifyDataSetChanged();
        initOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            goodsOrderBgarefresh.endLoadingMore();
            return false;
        }
        // Sends the same query as initOrderList for the current pagerNumber but keeps the existing
        // orderBeanList reference. Returning true tells BGARefreshLayout that loading more has
        // started; the false above tells it that it has not.
        pullDown = 1;
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
        map_regist.put("page", "" + pagerNumber);
        map_regist.put("rows", "10");
        map_regist.put("state", "3");
        map_regist.put("isdel", "0");
        personNet.getOrderBeanList(httpUtils, map_regist, mcontext);
        return true;
    }
}
