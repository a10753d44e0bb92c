/*
 * Shows a paged, pull-to-refresh list of resale items and lets the user select and delete several
 * at once. Refresh sets page_now to 1 and load-more raises it, then get_mm_list_data posts the
 * page number. The parsed list goes to mm_handle_adapter, which replaces or appends the adapter
 * rows and switches the empty-state header and the no-more footer. A batch bar turns on check
 * icons in the adapter, marks every row checked or unchecked, and sends the checked ids to
 * dele_all, which reloads on success. EventBus messages handled on the main thread start a
 * refresh, call kefu_kefu, or fetch share details and open the share screen.
 */
package com.symenix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.adapter.CustomRefreshHeader;
import com.adapter.wode_zhuanshou_ListAdapter;
import com.base.ccBaseFragment;
import com.rendador.mmTablayout_bean;
import com.rendador.wode_zhuanshou_bean;
import com.google.gson.Gson;
import com.news.common_share;
import com.news.data_bean.zhuanshou_data_bean;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class HomeIndexFragment4_4fragment extends ccBaseFragment implements View.OnClickListener {
    private View mmView;
    private XRecyclerView mRecyclerView;
    /**
     * One-based number of the page most recently requested. It is stepped back by one when a later
     * page fails or comes back empty, so the next load-more asks for that page again.
     */
    private int page_now = 1;
    private wode_zhuanshou_ListAdapter mAdapter;
    LinearLayout no_datacc;
    private Context context;


    private TextView tv_batch_manage;

    //点击管理显示出来的：全选、批量删除、关闭管理框--------------------------start---------------------------
    private View ll_batch_manage_expand;
    /**
     * True while the batch bar is open and the adapter shows check icons. Both the manage text and
     * the close button flip it, so it must stay in step with the bar's visibility.
     */
    private boolean isShowBatchManageExpand = false;
    private ImageView iv_all_check_icon;
    //是否是全选
    private boolean isCheckAllCheckIcon = false;
    //点击管理显示出来的：全选、批量删除、关闭管理框--------------------------end---------------------------


    private mmTablayout_bean data_bean;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The root view is kept in mmView because onActivityCreated looks up every child view from
        // it.
        mmView = View.inflate(getActivity(), R.layout.mm_home_fragment_4_4fragment, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        register_event_bus();
        // Precondition: the arguments must carry a Serializable under "data_bean", because
        // getTitle is called on it just below.
        data_bean = (mmTablayout_bean) getArguments().getSerializable("data_bean");
        print.object(data_bean);
        Log.e("----", data_bean.getTitle());
        mRecyclerView = mmView.findViewById(R.id.mm_recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setAutoMeasureEnabled(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new wode_zhuanshou_ListAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
        // The no-data layout is inflated against the recycler's parent without being attached,
        // then added as a header. mm_handle_adapter shows or hides no_datacc inside it.
        View viewtop = LayoutInflater.from(context).inflate(R.layout.zslistview_nodata, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(viewtop);// 设置无数据头
        no_datacc = viewtop.findViewById(R.id.no_datacc);
        mRecyclerView.setRefreshHeader(new CustomRefreshHeader(context));
        mRecyclerView.setFootViewText(context.getString(R.string.mloading), context.getString(R.string.mnomore));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, so mm_handle_adapter replaces the rows
                // instead of appending.
                page_now = 1;
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page. If that page comes back empty or fails,
                // mm_handle_adapter or onError steps page_now back.
                page_now = page_now + 1;
                get_mm_list_data();
            }
        });
        // The same call is used after a successful delete and on a refresh message to reload the
        // list from page 1.
        mRecyclerView.setRefreshing(true);

        //顶部管理-------------------------start----------------------------
        tv_batch_manage = mmView.findViewById(R.id.tv_batch_manage);
        ll_batch_manage_expand = mmView.findViewById(R.id.ll_batch_manage_expand);
        View ll_all_check = mmView.findViewById(R.id.ll_all_check);
        View ll_batch_manage_del = mmView.findViewById(R.id.ll_batch_manage_del);
        View tv_batchmanage_expand_close = mmView.findViewById(R.id.tv_batchmanage_expand_close);
        iv_all_check_icon = mmView.findViewById(R.id.iv_all_check_icon);
        // All four controls share onClick, which picks the action by view id.
        tv_batch_manage.setOnClickListener(this);
        ll_all_check.setOnClickListener(this);
        ll_batch_manage_del.setOnClickListener(this);
        tv_batchmanage_expand_close.setOnClickListener(this);
    }

    /**
     * Collects the id of every row whose is_check is "1", treating an empty value as "0". The ids
     * are joined with commas, the trailing comma is cut, and the string is split into the
     * "deleteids" array. For example, rows 5 and 9 checked give "5,9," then "5,9" then ["5","9"].
     * With nothing checked, the loading dialog is replaced by an error and no request is sent.
     */
    public void dele_all() {
        mmdialog.showLoading("处理中...");
        List<wode_zhuanshou_bean.DataBean.ListBean> mydata = mAdapter.getList();
        if (mydata == null) {
            mydata = new ArrayList<>();
        }
        String checkedIds = "";
        for (int i = 0; i < mydata.size(); i++) {
            String is_check_mm = mydata.get(i).getIs_check();
            if (TextUtils.isEmpty(is_check_mm)) {
                is_check_mm = "0";
            }
            if (is_check_mm.equals("1")) {
                checkedIds = checkedIds + mydata.get(i).getId() + ",";
            }
        }

        if (TextUtils.isEmpty(checkedIds)) {
            mmdialog.showError("您还没有选中任何删除项");
            return;
        }
        // Cutting the last character is sound only because the check above guarantees at least one
        // "id," was appended.
        checkedIds = checkedIds.substring(0, checkedIds.length() - 1);
        String[] array = checkedIds.split(",");
        Log.e("debug", "我的宝贝批量删除接口入参=" + checkedIds);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("deleteids", array);
        Okhttp3net.getInstance().postJson("api-p/resaleGoods/deleteByIds", hashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // A null body becomes "", so new JSONObject throws JSONException and the
                // parse-error toast shows.
                if (TextUtils.isEmpty(data)) {
                    data = "";
                }
                Log.e("debug", "我的宝贝批量删除=" + data);
                JSONObject obj = null;
                try {
                    obj = new JSONObject(data);
                    String ret = obj.getString("ret");
                    // Only ret "200" closes the bar, hides the check icons and reloads page 1; any
                    // other code leaves the bar open. A missing "ret" key throws JSONException,
                    // which the catch handles.
                    if (ret.equals("200")) {
                        isShowBatchManageExpand = false;
                        ll_batch_manage_expand.setVisibility(View.GONE);
                        tv_batch_manage.setVisibility(View.VISIBLE);
                        mAdapter.setIs_show_check_icon(isShowBatchManageExpand);


                        mRecyclerView.setRefreshing(true);
                    }
                } catch (JSONException e) {
                    ToastUtils.showInfo(context, "服务器解析异常");
                }
                // The dialog is dismissed two seconds after every success callback, whatever ret
                // was.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mmdialog.dismissImmediately();
                    }
                }, 2000);
            }

            @Override
            public void onError(String mjson) {
                print.all(mjson);
                if (TextUtils.isEmpty(mjson)) {
                    mjson = "error";
                }
                // An empty error text becomes "error" so the dialog still shows a message.
                mmdialog.showError(mjson);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_batch_manage:
                // With the flag starting false, the first tap opens the bar and hides the manage
                // text. The adapter is told to redraw so the check icons appear or vanish.
                isShowBatchManageExpand = !isShowBatchManageExpand;
                if (isShowBatchManageExpand) {
                    ll_batch_manage_expand.setVisibility(View.VISIBLE);
                    tv_batch_manage.setVisibility(View.GONE);
                    mAdapter.setIs_show_check_icon(isShowBatchManageExpand);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ll_batch_manage_expand.setVisibility(View.GONE);
                    tv_batch_manage.setVisibility(View.VISIBLE);
                    mAdapter.setIs_show_check_icon(isShowBatchManageExpand);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_all_check:
                // Select-all writes "1" or "0" into is_check on each adapter row in place.
                // dele_all later reads those same values.
                isCheckAllCheckIcon = !isCheckAllCheckIcon;
                if (isCheckAllCheckIcon) {//全部选中
                    iv_all_check_icon.setImageResource(R.mipmap.check_true);
                    List<wode_zhuanshou_bean.DataBean.ListBean> mydata = mAdapter.getList();
                    if (mydata == null) {
                        mydata = new ArrayList<>();
                    }
                    for (int i = 0; i < mydata.size(); i++) {
                        mydata.get(i).setIs_check("1");
                    }
                    mAdapter.notifyDataSetChanged();
                } else {//全不选中
                    iv_all_check_icon.setImageResource(R.mipmap.check_false);
                    List<wode_zhuanshou_bean.DataBean.ListBean> mydata = mAdapter.getList();
                    if (mydata == null) {
                        mydata = new ArrayList<>();
                    }
                    for (int i = 0; i < mydata.size(); i++) {
                        mydata.get(i).setIs_check("0");
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_batch_manage_del:
                try {
                    // The expression equals plain negation, so the flag flips while the icon is
                    // reset to unchecked before dele_all reads the rows.
                    isCheckAllCheckIcon = !isCheckAllCheckIcon ? true : false;
                    iv_all_check_icon.setImageResource(R.mipmap.check_false);
                } catch (Exception e) {
                }
                dele_all();
                break;
            case R.id.tv_batchmanage_expand_close:
                // Same toggle as the manage text, so with the bar open this tap closes it and
                // turns off the check icons.
                isShowBatchManageExpand = !isShowBatchManageExpand;
                if (isShowBatchManageExpand) {
                    ll_batch_manage_expand.setVisibility(View.VISIBLE);
                    tv_batch_manage.setVisibility(View.GONE);
                    mAdapter.setIs_show_check_icon(isShowBatchManageExpand);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ll_batch_manage_expand.setVisibility(View.GONE);
                    tv_batch_manage.setVisibility(View.VISIBLE);
                    mAdapter.setIs_show_check_icon(isShowBatchManageExpand);
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Receives a list row posted on the bus and starts the share flow for that row's id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(wode_zhuanshou_bean.DataBean.ListBean zhuanshou_data_bean) {
        print.all(zhuanshou_data_bean);
        print.string("分享转售的商品..................................." );
        get_okhttp3_datastart_zhuanshou( zhuanshou_data_bean);
    }

    /**
     * Requests the share details for one resale item, always sending page 1. The JSON on success
     * is parsed with Gson and handed to fenxiangccc_222; an error is only logged.
     */
    public void  get_okhttp3_datastart_zhuanshou(wode_zhuanshou_bean.DataBean.ListBean mbean) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", 1);
        hashMap.put("resaleGoodId", mbean.getId());
        Okhttp3net.getInstance().get("api-p/resaleGoods/shareResaleGoods", hashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                zhuanshou_data_bean o = new Gson().fromJson(data, zhuanshou_data_bean.class);
                fenxiangccc_222(null, o);
            }

            @Override
            public void onError(String s) {
                print.all(s);
            }
        });
    }

    public void fenxiangccc_222(View view, zhuanshou_data_bean mdata) {
        Intent intent = new Intent(context, common_share.class);
        intent.putExtra("share_url", "http://" + mdata.getData().getShareUrl());
        intent.putExtra("share_title", mdata.getData().getTitle());
        intent.putExtra("share_info", mdata.getData().getContent());
        intent.putExtra("share_imglogo", mdata.getData().getGoodsUrl());
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(String message) {
        print.string("接收普通：" + message);
        if (message.contains("我的转售列表，刷新操作")) {
            mRecyclerView.setRefreshing(true);
        }

        if (message.equals("点击了转售，，联系客服...")) {
            kefu_kefu(null);
        }
    }

    /**
     * Posts the page and a pageSize of "10" (sent as a string). The list taken from the parsed
     * response may be null; mm_handle_adapter handles that.
     */
    public void get_mm_list_data() {
        Map<String, Object> mpar = new HashMap<String, Object>();
        mpar.put("page", page_now);
        mpar.put("pageSize", "10");
        Okhttp3net.getInstance().postJson("external/resaleGoodsSelectAllByPaging", mpar, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                List<wode_zhuanshou_bean.DataBean.ListBean> mm_mydata = new Gson().fromJson(data, wode_zhuanshou_bean.class).getData().getList();
                mm_handle_adapter(mm_mydata);
            }

            @Override
            public void onError(String mjson) {
                print.all(mjson);
                // On error the page-1 refresh state or the load-more state is cleared, and a
                // failed later page is stepped back so it is requested again.
                if (page_now == 1) {
                    mRecyclerView.refreshComplete();
                } else {
                    page_now = page_now - 1;
                    mRecyclerView.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Applies the rows after a one-second delay. On page 1, a null or empty list shows the no-data
     * header and turns off load-more; otherwise it replaces every row. On a later page, a null or
     * empty list shows the no-more footer, and an empty one also steps page_now back. For example,
     * an empty page 3 sets page_now to 2.
     */
    public void mm_handle_adapter(final List<wode_zhuanshou_bean.DataBean.ListBean> mm_mydata) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (page_now == 1) {
                    try {
                        // Calling size() here only tests for null: a null list throws, and the
                        // catch takes the no-data path.
                        mm_mydata.size();
                    } catch (Exception e) {
                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);
                        mRecyclerView.refreshComplete();
                        return;
                    }
                    if (mm_mydata.size() == 0) {
                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setLoadingMoreEnabled(true);
                        no_datacc.setVisibility(View.GONE);
                    }
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    try {
                        // Same null test for a later page; the catch marks no more pages without
                        // changing page_now.
                        mm_mydata.size();
                    } catch (Exception e) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);
                        return;
                    }
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);
                        page_now = page_now - 1;
                        return;
                    } else {
                        mAdapter.addItemsToLast(mm_mydata);
                        mRecyclerView.loadMoreComplete();
                    }
                }

            }
        }, 1 * 1000);
    }
}
