/*
 * Shows one page-by-page, pull-to-refresh list of the user's orders, filtered by the status held
 * in the fragment's tab bean, and lets the user delete an order or confirm its receipt through two
 * confirmation popups. lazyinitView binds the views and calls register_event_bus. It then wires
 * the refresh layout so that a pull resets to page 1, load-more moves to the next page, and both
 * run get_mm_list_data, and it starts the first load with an automatic refresh. The shared fields
 * page_now and loadtype decide whether a response replaces or extends the adapter's list, and
 * which indicator gets closed. The fields id and deleteposition carry the chosen order from the
 * adapter callbacks to the popup confirm handlers, and bus messages about payment or order changes
 * trigger another automatic refresh.
 */
package com.news;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.BaseFragment;
import com.rendador.PayEventBus;
import com.rendador.UserOrderListBean;
import com.rendador.mmTablayout_bean;
import com.rendador.order_res_bean;
import com.google.gson.Gson;
import com.news.adapter.order_list_Adapter;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

/**
 * The adapter calls DelteOrder and Receipt on this fragment when a row's delete or confirm-receipt
 * action is used.
 */
public class order_list_fragment extends BaseFragment implements order_list_Adapter.OnDeletOrderListener {
    @BindView(R.id.no_datacc)
    LinearLayout noDatacc;
    @BindView(R.id.mm_recyclerview)
    XRecyclerView mmRecyclerview;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;
    private View mmView;
    private mmTablayout_bean data_bean;
    private Context mContext;
    private Unbinder bind;
    /**
     * 1-based page sent as pageNumber: reset to 1 on refresh, raised before each load-more, and
     * lowered again when a load-more request fails.
     */
    private int page_now = 1;
    /**
     * 1 means refresh, where the response replaces the list and finishRefresh runs; 2 means load
     * more, where the response is appended and finishLoadMore runs.
     */
    private int loadtype = 1;
    private UserOrderListBean mm_listdata;
    private order_list_Adapter mAdapter;
    private String TAG = "order_list_fragment";
    /**
     * Order picked by the last DelteOrder or Receipt call; the popup confirm handlers send it, so
     * it must be set before a popup is shown.
     */
    private String id = "";
    /**
     * Status filter from the tab bean; the value "-1" means no orderStatus is sent, so all orders
     * are listed.
     */
    private String status;
    private PopupWindow repicepopupWindow;
    private PopupWindow deletepopupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.order_list_fragment;
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        // Kept for building the layout manager and adapter, which need a Context before the views
        // are used.
        this.mContext = mContext;
    }

    @Override
    protected void lazyinitView(View view) {
        // Must run first, because every later step touches the bound views; the returned Unbinder
        // is released in onDestroy.
        bind = ButterKnife.bind(this, view);
        register_event_bus();
        data_bean = (mmTablayout_bean) getArguments().getSerializable("data_bean");
        // Without the bean, the fragment stops here with a toast, so no adapter, listeners or
        // popups are set up.
        if (data_bean == null) {
            Toast.makeText(getActivity(), "订单数据异常！", Toast.LENGTH_LONG).show();
            return;
        }
        status = data_bean.getZpar();
        myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(true);
        // The list's own pull gesture is turned off so that only SmartRefreshLayout handles
        // refresh and load-more.
        mmRecyclerview.setPullRefreshEnabled(false);
        mmRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new order_list_Adapter(mContext, this);
        mmRecyclerview.setAdapter(mAdapter);
        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page_now = 1;
                loadtype = 1;
                get_mm_list_data();
            }
        });

        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page_now++;
                loadtype = 2;
                get_mm_list_data();
            }
        });
        // Fires onRefresh, so the first page loads along the same path as a manual pull.
        myRefreshlayout.autoRefresh();

        // Built after binding, because both popups are created on mmRecyclerview.
        DeleteinitWindow();
        RepicepopupWindow();
    }

    @Override
    public void DelteOrder(String orderId, int delete_position) {
        id = orderId;
        deleteposition = delete_position;
        if (deletepopupWindow != null && !deletepopupWindow.isShowing()) {
            deletepopupWindow.showAtLocation(mmRecyclerview, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void Receipt(String orderId) {
        id = orderId;
        if (repicepopupWindow != null && !repicepopupWindow.isShowing()) {
            repicepopupWindow.showAtLocation(mmRecyclerview, Gravity.CENTER, 0, 0);
        }
    }

    private void funRefandLoad(int fromwhere) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //每次进到这里来 ， 结束头 部刷新 ... ...
                if (mm_listdata != null) {
                    if (fromwhere == 1) {
                        myRefreshlayout.finishRefresh();
                    } else {
                        myRefreshlayout.finishLoadMore();
                    }
                }
            }
        }, 1500);//1.5秒后
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayEventBuss(PayEventBus payEventBus) {
        if (payEventBus == null) {
            return;
        }
        if (payEventBus.getIsPay().equals("OK")) {
            Log.e(TAG, "支付成功...");
            autoRefresh();
        }
    }

    /**
     * Adapter index of the row to remove after a successful delete; set together with id in
     * DelteOrder.
     */
    private int deleteposition;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(String mEventBus_data) {
        Log.e(TAG, "订单列表 ： 接收普通：" + mEventBus_data);
        if (mEventBus_data.equals("订单评价已完成，刷新列表...")) {
            autoRefresh();
        }
        if (mEventBus_data.contains("取消订单操作，刷新列表")) {
            autoRefresh();
        }
        if (mEventBus_data.contains("删除订单")) {
            autoRefresh();
        }
        if (mEventBus_data.equals("提交退款")) {
            autoRefresh();
        }
        if (mEventBus_data.equals("收货成功")) {
            autoRefresh();
        }
        if (mEventBus_data.equals("退款撤销操作")) {
            autoRefresh();
        }
    }

    /**
     * The null check covers events that arrive before binding or after onDestroy has cleared the
     * views.
     */
    public void autoRefresh() {
        if (myRefreshlayout != null) {
            myRefreshlayout.autoRefresh(); //自动刷新 ...
        }
    }

    /**
     * Builds the page request from the shared page state. For example, a refresh on a tab whose
     * status is "2" sends pageNumber 1, pageSize "10" and orderStatus "2", and a following
     * load-more sends pageNumber 2 with the same filter.
     */
    public void get_mm_list_data() {
        Map<String, Object> par_data = new HashMap<>();
        par_data.put("pageNumber", page_now);
        par_data.put("pageSize", "10");
        if (!status.equals("-1")) {
            par_data.put("orderStatus", status);
        }
        Okhttp3net.getInstance().postJson("api-or/order/getOrderListAllByPage", par_data, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "订单列表：" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only a body whose ret is 200 is mapped into the bean; any other ret just
                    // closes the active indicator.
                    if (jsonObject.getInt("ret") == 200) {
                        Gson mGson = new Gson();
                        mm_listdata = mGson.fromJson(data, UserOrderListBean.class);
                        // A missing response, data or list at any level closes the indicator and
                        // leaves the adapter's rows as they were.
                        if (mm_listdata == null) {
                            funFinishSmart();
                            return;
                        }
                        if (mm_listdata.getData() == null) {
                            funFinishSmart();
                            return;
                        }
                        if (mm_listdata.getData().getList() == null) {
                            funFinishSmart();
                            return;
                        }
                        List<UserOrderListBean.DataBean.ListBean> mmdata = mm_listdata.getData().getList();
                        // loadtype is read when the response arrives, so it follows the most
                        // recent refresh or load-more request.
                        if (loadtype == 1) {
                            funFinishSmart();
                            mAdapter.setListAll(mmdata);
                        } else if (loadtype == 2) {
                            funFinishSmart();
                            mAdapter.addItemsToLast(mmdata);
                        }
                        // The empty view depends on the adapter's whole list, not on this page. An
                        // empty third page keeps earlier rows visible, while an empty first page
                        // after a refresh shows noDatacc.
                        if (mAdapter != null) {
                            if (mAdapter.getList() != null) {
                                if (mAdapter.getList().size() > 0) {
                                    if (mmRecyclerview != null) {
                                        mmRecyclerview.setVisibility(View.VISIBLE);
                                    }
                                    if (noDatacc != null) {
                                        noDatacc.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (mmRecyclerview != null) {
                                        mmRecyclerview.setVisibility(View.GONE);
                                    }
                                    if (noDatacc != null) {
                                        noDatacc.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                if (mmRecyclerview != null) {
                                    mmRecyclerview.setVisibility(View.GONE);
                                }
                                if (noDatacc != null) {
                                    noDatacc.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    } else {
                        funFinishSmart();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String data) {
                print.all(data);
                // Undoes the page step so the next load-more asks for the same page again. For
                // example, a failure on page 3 sets page_now back to 2, and the next load-more
                // requests 3 again; the guard keeps the page at 1 or above.
                if (loadtype == 2 && page_now > 1) {
                    page_now--;
                }
                funFinishSmart();
            }
        });

    }

    /**
     * Closes only the indicator that matches loadtype; the null check covers callbacks that arrive
     * after unbind has cleared the view fields.
     */
    public void funFinishSmart() {
        if (myRefreshlayout == null) {
            return;
        }
        if (loadtype == 1) {
            myRefreshlayout.finishRefresh();
        } else if (loadtype == 2) {
            myRefreshlayout.finishLoadMore();
        }
    }

    private void DeleteinitWindow() {
        // A focusable popup that fills its parent; with clipping off, it may extend past the
        // screen edges. Both popups reuse layout_nofukuan and only change its texts.
        deletepopupWindow = new PopupWindow(mmRecyclerview, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        View view = View.inflate(getContext(), R.layout.layout_nofukuan, null);
        deletepopupWindow.setContentView(view);
        deletepopupWindow.setClippingEnabled(false);

        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("删除订单");
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText("删除之后将删除订单相关 信息，且不可恢复");

        TextView tv_quxiaozhifu = view.findViewById(R.id.tv_quxiaozhifu);
        tv_quxiaozhifu.setText("取消");
        TextView tv_querenlikai = view.findViewById(R.id.tv_querenlikai);
        tv_querenlikai.setText("确认");

        view.findViewById(R.id.tv_quxiaozhifu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deletepopupWindow != null && deletepopupWindow.isShowing()) {
                    deletepopupWindow.dismiss();
                }
            }
        });

        // Dismisses the popup before sending the delete, so the request runs on the id stored by
        // DelteOrder.
        view.findViewById(R.id.tv_querenlikai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deletepopupWindow != null && deletepopupWindow.isShowing()) {
                    deletepopupWindow.dismiss();
                }
                DeleteOrder();
            }
        });

    }

    private void RepicepopupWindow() {
        // Same popup setup as DeleteinitWindow, with the title and message changed to confirming
        // receipt.
        repicepopupWindow = new PopupWindow(mmRecyclerview, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        View view = View.inflate(getContext(), R.layout.layout_nofukuan, null);
        repicepopupWindow.setContentView(view);
        repicepopupWindow.setClippingEnabled(false);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("确认收货");
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText("确认收货后，平台将把货款 打给商家，请仔细确认");

        TextView tv_quxiaozhifu = view.findViewById(R.id.tv_quxiaozhifu);
        tv_quxiaozhifu.setText("取消");
        TextView tv_querenlikai = view.findViewById(R.id.tv_querenlikai);
        tv_querenlikai.setText("确认");


        view.findViewById(R.id.tv_quxiaozhifu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (repicepopupWindow != null && repicepopupWindow.isShowing()) {
                    repicepopupWindow.dismiss();
                }
            }
        });

        // Dismisses first, then sends the receipt confirmation for the stored id.
        view.findViewById(R.id.tv_querenlikai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (repicepopupWindow != null && repicepopupWindow.isShowing()) {
                    repicepopupWindow.dismiss();
                }
                post_okhttp3_data_ok();
            }
        });

    }

    /**
     * Asks the server to set the order to orderStatus "3" with confirmStatus "1". On ret 200 it
     * reloads page 1 directly, without the pull animation; errors are only printed.
     */
    public void post_okhttp3_data_ok() {
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("confirmStatus", "1");
        mParams.put("id", id);
        mParams.put("orderStatus", "3");
        Okhttp3net.getInstance().postJson("api-or/order/updateOrderStatus", mParams, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    Gson mGson = new Gson();
                    order_res_bean mres = mGson.fromJson(data, order_res_bean.class);
                    if (mres.getRet() == 200) {
                        ToastUtils.showInfo(getContext(), "已成功收货");
                        page_now = 1;
                        loadtype = 1;
                        get_mm_list_data();
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onError(String data) {
                print.all(data);
            }
        });
    }

    //删除订单  ..
    public void DeleteOrder() {
        // On success, the row is removed locally at deleteposition instead of reloading the page.
        // For example, deleting the third row removes index 2 and rebinds the whole list.
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("id", id);
        Okhttp3net.getInstance().postNow("api-or/order/delete", mParams, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "删除订单 ：" + data);
                try {
                    Gson mGson = new Gson();
                    order_res_bean mres = mGson.fromJson(data, order_res_bean.class);
                    if (mres.getRet() == 200) {
                        ToastUtils.showInfo(getContext(), "删除订单成功");
                        if (mAdapter != null) {
                            if (mAdapter.getList() != null) {
                                List<UserOrderListBean.DataBean.ListBean> mconst_mmdata = mAdapter.getList();
                                if (mconst_mmdata != null) {
                                    // If the list has shrunk since the tap, for example after a
                                    // refresh, the removal is skipped but the adapter is still
                                    // notified.
                                    if (deleteposition < mconst_mmdata.size()) {
                                        mconst_mmdata.remove(deleteposition);
                                    }
                                    Log.e(TAG, "删除订单条目...");
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else {
                        ToastUtils.showInfo(getContext(), "删除订单失败！");
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onError(String data) {
                ToastUtils.showInfo(getContext(), "删除订单失败！");
                Log.e(TAG, "删除订单 ：" + data);
            }
        });

    }


    @Override
    public void onDestroy() {
        if (bind != null) {
            bind.unbind();
        }
        if (repicepopupWindow != null && repicepopupWindow.isShowing()) {
            repicepopupWindow.dismiss();
        }
        if (deletepopupWindow != null && deletepopupWindow.isShowing()) {
            deletepopupWindow.dismiss();
        }
        super.onDestroy();
    }


}
