/*
 * Lists the user's orders queried with state "6", page by page, with pull-to-refresh, load-more
 * and a status layout for the loading, empty, retry and content states. initView prepares the
 * views and the refresh delegate, and initDate requests page 1 and wraps the returned list in a
 * GoodsOrderAdapter. initListener must follow initDate, since it registers the network callback
 * and the item click handler on that adapter. pagerNumber and pullDown carry the paging state from
 * each request to the shared callback. A detail screen that returns result 3000 drops the clicked
 * order and raises ConstantUtil.IS_ORDER_CHANGE, which triggers a page 1 reload when the tab is
 * next shown.
 */
package com.dorrolix.zhubao.fragmentmyorder;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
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

public class WaitForRefundFragment extends BaseViewPagerFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private PersonNet personNet = new PersonNet();

    private BGARefreshLayout goodsOrderBgarefresh;

    private RecyclerView goodsOrderRecyclerView;

    private GoodsOrderAdapter goodsOrderAdapter;

    private List<OrderBean> orderBeanList;

    /**
     * Page sent with the next request. It is reset to 1 by a refresh or a reload and incremented
     * after each code 11 success. For example, after two successful loads starting from a refresh
     * it holds 3.
     */
    private int pagerNumber = 1;

    /**
     * Set to 0 by a refresh or reload and to 1 by load more, so the callback ends the matching
     * spinner.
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
        return inflater.inflate(R.layout.fragment_wait_for_refund, container, false);
    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    protected void initView() {

        ll_content = view.findViewById(R.id.ll_content);
        // Retry rebuilds the adapter through initDate and then reattaches the listeners to it,
        // because the old click callback belongs to the replaced adapter.
        statusView = MyStatusView.getInstance(getActivity(),
                "这里的数据空空如也！", new MyStatusView.onRetryClickLister() {
                    @Override
                    public void onRetryClick() {
                        initDate();
                        initListener();
                    }
                });
        // All state changes of this screen go through statusLayout, which swaps ll_content and
        // statusView.
        statusLayout = new StatusLayout.Builder()
                .setContentView(ll_content)
                .setStatusView(statusView)
                .build();
        goodsOrderRecyclerView = view.findViewById(R.id.goods_order_recycler);
        goodsOrderBgarefresh = view.findViewById(R.id.goods_order_bgarefresh);

        // The delegate hooks route a pull down to onBGARefreshLayoutBeginRefreshing and scrolling
        // to the end to onBGARefreshLayoutBeginLoadingMore.
        goodsOrderBgarefresh.setDelegate(this);
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(mcontext, true);
        goodsOrderBgarefresh.setRefreshViewHolder(holder);

        goodsOrderRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
    }

    /**
     * map_regist is shared, so it is cleared before the query for 10 rows of pagerNumber with
     * state "6" and isdel "0" is filled in. The userid comes from SPUtils, with "" when none is
     * stored.
     */
    private void initOrderList() {
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
        map_regist.put("page", "" + pagerNumber);
        map_regist.put("rows", "10");
        map_regist.put("state", "6");
        map_regist.put("isdel", "0");
        orderBeanList = personNet.getOrderBeanList(httpUtils, map_regist, mcontext);
    }

    @Override
    protected void initDate() {
        // Loading is shown until the success or failure callback replaces it.
        statusLayout.showLoading();
        initOrderList();

        // The adapter holds whatever list object initOrderList returned.
        goodsOrderAdapter = new GoodsOrderAdapter(mcontext, orderBeanList);
        goodsOrderRecyclerView.setAdapter(goodsOrderAdapter);
    }

    @Override
    protected void initListener() {
        personNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess(int what, Object object) {
                // Other codes are ignored, so the spinners and the status view stay unchanged for
                // them.
                if (what == 11) {
                    pagerNumber++;
                    if (1 == pullDown) {
                        goodsOrderBgarefresh.endLoadingMore();
                    } else if (pullDown == 0) {
                        goodsOrderBgarefresh.endRefreshing();
                    }
                    // Logs the list size after each successful load.
                    Log.e("changdu",""+orderBeanList.size());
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
                // The page number stays where it was on failure, so load more repeats the same
                // page. Retry is shown only when the list is empty.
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
                // onActivityResult uses this index to drop the row when the detail screen reports
                // a change.
                tempPosition=postion;
                Intent intent = new Intent(getActivity(), OrderDetail.class);
                intent.putExtra("order",(Serializable)orderBeanList.get(postion));
                // 4006 is the request code matched in onActivityResult.
                startActivityForResult(intent,4006);
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than 3000 leave the list and the flag untouched.
        if (resultCode != 3000) {
            return;
        }
        switch (requestCode){
            case 4006:
                orderBeanList.remove(tempPosition);
                goodsOrderAdapter.notifyDataSetChanged();
                // The raised flag makes these fragments reload page 1 when they next become
                // visible.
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
        // The list is non-null only after initDate, so a reload happens when the flag is set and
        // the tab is becoming visible after setup. The flag stays raised afterwards.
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
        // Without a connection the refresh is ended immediately with a message.
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            goodsOrderBgarefresh.endRefreshing();
            return;
        }
        // Refresh starts again from page 1 and empties the rows before the request so stale orders
        // do not remain on screen.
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
        // Load more repeats the state "6" query for the current page but does not reassign
        // orderBeanList. Returning true reports to BGARefreshLayout that loading more is in
        // progress; false, when offline, reports that it is not.
        pullDown = 1;
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
        map_regist.put("page", "" + pagerNumber);
        map_regist.put("rows", "10");
        map_regist.put("state", "6");
        map_regist.put("isdel", "0");
        personNet.getOrderBeanList(httpUtils, map_regist, mcontext);
        return true;
    }
}
