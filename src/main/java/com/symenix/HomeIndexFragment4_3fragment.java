/*
 * Shows the signed-in user's auction entries as a paged list fetched from the server, with
 * pull-to-refresh, load-more, multi-select batch deletion and a button that opens SeckillActivity.
 * The fields page_now and loadtype are shared state. Every path that fetches sets them first, and
 * get_mm_list_data reads them to choose between replacing the list and appending to it. onResume,
 * pull-to-refresh, a successful batch delete and the adapter's Delete callback all reset to page 1
 * and reload. Load-more advances the page and appends.
 */
package com.symenix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.adapter.wode_canpai_ListAdapter;
import com.base.ccBaseFragment;
import com.rendador.mmTablayout_bean;
import com.rendador.wode_miao_sha_bean;
import com.google.gson.Gson;
import com.symenix.teamarket_seckill.SeckillActivity;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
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

/**
 * Acts as both the adapter's delete listener and the single click handler for the button, the
 * batch-manage toggles, select-all and batch delete.
 */
public class HomeIndexFragment4_3fragment extends ccBaseFragment implements wode_canpai_ListAdapter.OnDeleteTXListener, View.OnClickListener {
    private String TAG = "HomeIndexFragment4_3fragment";
    /**
     * One-based page number sent as "page". It is reset to 1 on every reload and incremented by
     * load-more.
     */
    private int page_now = 1;
    /**
     * "1" means the next response replaces the adapter list, and "2" means it is appended.
     * FinishRefresh also reads it to decide which indicator to close.
     */
    private String loadtype = "1";
    private String MiaoShatype = "";
    /**
     * Whether the batch-manage panel is open. It flips on each toggle click and is forced back to
     * false after a successful delete.
     */
    private boolean isShowBatchManageExpand = false;
    private View ll_batch_manage_expand;
    /**
     * Select-all state. It is reset to false whenever batch delete is tapped.
     */
    private boolean isCheckAllCheckIcon = false;
    private ImageView iv_all_check_icon;
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from onAttach for the button that starts SeckillActivity.
        mContext = context;
    }

    private View mmView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params declared on the root element are not
        // applied.
        mmView = View.inflate(getActivity(), R.layout.mm_home_fragment_4_3fragment, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Used later for the layout manager, the adapter and the SPUtils lookup of userid.
        context = getActivity();
        register_event_bus();

        // Requires a Serializable "data_bean" argument. Without arguments, or without that key,
        // this line or the log call below throws a NullPointerException.
        data_bean = (mmTablayout_bean) getArguments().getSerializable("data_bean");
        MyLog.e("----", data_bean.getTitle());
        // Registered through the adapter class rather than the mAdapter instance created below, so
        // it can be set before that instance exists.
        wode_canpai_ListAdapter.SetOndeleteListener(this);

        no_datacc = mmView.findViewById(R.id.no_datacc);
        btn_quguanzhu = mmView.findViewById(R.id.btn_quguanzhu);
        refreshLayout = mmView.findViewById(R.id.myRefreshlayout);
        mRecyclerView = mmView.findViewById(R.id.mm_recyclerview);
        btn_quguanzhu.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        // The XRecyclerView's own pull and load-more are turned off so that only the
        // SmartRefreshLayout handles those gestures.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new wode_canpai_ListAdapter(context);
        mRecyclerView.setAdapter(mAdapter);

        refreshLayout.setRefreshHeader(new MyClassHeadView(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        //设置我的竞拍跳转页面
        mAdapter.setListener(new wode_canpai_ListAdapter.GoMiaoShaListener() {
            @Override
            public void gotoActivity() {
                FragmentActivity activity = getActivity();
                // The "go to auction" action only works when the host activity is symenix;
                // under any other host the tap does nothing.
                if (activity instanceof symenix) {
                    ((symenix) activity).miaoSha();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page_now = 1;
                loadtype = "1";
                // The indicator is closed by a fixed 1.5 s timer, not by the response, so it can
                // close before or after the data arrives.
                FinishRefresh();
                get_mm_list_data();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, after the initial page 1, the first load-more requests page 2. An
                // error or empty page does not step the count back, so the next load-more asks for
                // page 3.
                page_now += 1;
                loadtype = "2";
                FinishRefresh();
                get_mm_list_data();
            }
        });
        //回到顶部
        mmView.findViewById(R.id.top_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
        //设置批量管理监听事件
        tv_batch_manage = mmView.findViewById(R.id.tv_batch_manage);
        ll_batch_manage_expand = mmView.findViewById(R.id.ll_batch_manage_expand);
        View ll_all_check = mmView.findViewById(R.id.ll_all_check);
        View ll_batch_manage_del = mmView.findViewById(R.id.ll_batch_manage_del);
        View tv_batchmanage_expand_close = mmView.findViewById(R.id.tv_batchmanage_expand_close);
        iv_all_check_icon = mmView.findViewById(R.id.iv_all_check_icon);
        tv_batch_manage.setOnClickListener(this);
        ll_all_check.setOnClickListener(this);
        ll_batch_manage_del.setOnClickListener(this);
        tv_batchmanage_expand_close.setOnClickListener(this);
    }

    /**
     * Reads loadtype when the delayed task runs, not when it is posted, so a reload that starts
     * within the 1.5 s changes which indicator gets finished. The null check covers a layout that
     * was never bound.
     */
    public void FinishRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout == null) {
                    return;
                } else if (loadtype.equals("1")) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        }, 1500);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first display, so the initial list comes from here
        // 800 ms after the fragment resumes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page_now = 1;
                loadtype = "1";
                get_mm_list_data();
            }
        }, 800);
    }

    private XRecyclerView mRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private TextView tv_batch_manage;
    private mmTablayout_bean data_bean;
    private wode_canpai_ListAdapter mAdapter;
    private LinearLayout no_datacc;
    private Button btn_quguanzhu;

    private Context context;
    /**
     * Rebuilt on each dele_all call from the items whose is_check is "1".
     */
    private List<Integer> idList;
    private List<String> idName;

    /*
     * 批量刪除操作
     * */
    public void dele_all() {
        // The loading dialog is shown before the selection is checked. If nothing is selected,
        // showError takes its place.
        mmdialog.showLoading("处理中...");
        List<wode_miao_sha_bean.DataBean.ListBean> list = mAdapter.getList();
        if (list == null) list = new ArrayList<>();
        idList = new ArrayList<>();
        idName = new ArrayList<>();
        //取出所选项【选中 is_check=1】
        for (int i = 0; i < list.size(); i++) {
            String is_check = list.get(i).getIs_check();
            // A missing or empty flag counts as unchecked.
            if (TextUtils.isEmpty(is_check)) is_check = "0";
            if (is_check.equals("1")) idList.add(list.get(i).getId());
        }
        // With nothing selected, no request is sent and the panel stays open.
        if (idList.size() == 0) {
            mmdialog.showError("您还没有选中任何删除项");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("ids", idList);
        // userid falls back to an empty string when it is absent from shared preferences.
        map.put("userid", SPUtils.get(context, "userid", "").toString());
        Okhttp3net.getInstance().postJson12345("api-p/auctionProduct/deletMyAuctionByPaging", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                if (TextUtils.isEmpty(data)) data = "";
                MyLog.e("debug", "我的宝贝批量删除=" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only ret "200" closes batch mode, clears the adapter and reloads. Any other
                    // ret leaves the selection as it was. A missing "ret" throws JSONException and
                    // shows the parse toast.
                    if (jsonObject.getString("ret").equals("200")) {
                        isShowBatchManageExpand = false;
                        ll_batch_manage_expand.setVisibility(View.GONE);
                        tv_batch_manage.setVisibility(View.VISIBLE);
                        mAdapter.setIs_show_check_icon(false);
                        // The list is cleared before the reload because an empty first page does
                        // not replace adapter contents. Clearing it lets the empty placeholder
                        // appear when everything was deleted.
                        mAdapter.clear();
                        refresh();
                    }
                } catch (JSONException e) {
                    ToastUtils.showInfo(context, "服务器解析异常");
                }
                // The dialog is dismissed 2 s after any success callback, whether or not the
                // server accepted the delete.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mmdialog.dismissImmediately();
                    }
                }, 2000);
            }

            @Override
            public void onError(String data) {
                print.all(data);
                if (TextUtils.isEmpty(data)) data = "error";
                mmdialog.showError(data);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_quguanzhu:
                Intent intent = new Intent(mContext, SeckillActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_batch_manage:
            // Both the open label and the close button flip the same flag, so each click reverses
            // the current state. The item check icons are shown or hidden to match.
            case R.id.tv_batchmanage_expand_close:
                isShowBatchManageExpand = !isShowBatchManageExpand;
                if (isShowBatchManageExpand) {
                    ll_batch_manage_expand.setVisibility(View.VISIBLE);
                    tv_batch_manage.setVisibility(View.GONE);
                    mAdapter.setIs_show_check_icon(true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ll_batch_manage_expand.setVisibility(View.GONE);
                    tv_batch_manage.setVisibility(View.VISIBLE);
                    mAdapter.setIs_show_check_icon(false);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_batch_manage_del:
                // Clears the select-all icon before deleting so it does not stay ticked over the
                // reloaded list. Any exception from the icon is ignored so the delete still runs.
                try {
                    isCheckAllCheckIcon = false;
                    iv_all_check_icon.setImageResource(R.drawable.collect_mycollect_btn_tick_n);
                } catch (Exception e) {

                }
                dele_all();
                break;
            case R.id.ll_all_check:
                // Marks only the items currently held by the adapter. Pages not yet loaded are not
                // touched.
                isCheckAllCheckIcon = !isCheckAllCheckIcon;
                if (isCheckAllCheckIcon) {
                    iv_all_check_icon.setImageResource(R.drawable.collect_mycollect_btn_tick_s);
                    //设置所有项为选中
                    List<wode_miao_sha_bean.DataBean.ListBean> list = mAdapter.getList();
                    if (list == null) list = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) list.get(i).setIs_check("1");
                    mAdapter.notifyDataSetChanged();
                } else {
                    iv_all_check_icon.setImageResource(R.drawable.collect_mycollect_btn_tick_n);
                    //设置所有项为未选中
                    List<wode_miao_sha_bean.DataBean.ListBean> list = mAdapter.getList();
                    if (list == null) list = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) list.get(i).setIs_check("0");
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Delivered on the main thread. Only this exact posted string opens customer service, and any
     * other string is only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusDataString(String baojia) {
        print.string("接收普通：" + baojia);
        if (baojia.equals("我的参拍，点击了联系客服"))
            kefu_kefu(null);
    }
    //----------------------请求数据----------------


    public void get_mm_list_data() {
        Map<String, Object> map = new HashMap<>();
        // The page is sent as an integer, while pageSize is the string "10".
        map.put("page", page_now);
        map.put("pageSize", "10");
        Okhttp3net.getInstance().postJson(
                "api-p/auctionProduct/getMyAuctionByPaging"
                , map, new Okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String data) {
                        MyLog.e(TAG, "我的提醒 :" + data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int ret = jsonObject.getInt("ret");
                            // A non-200 ret leaves the list untouched, but the placeholder check
                            // below still runs.
                            if (ret == 200) {
                                wode_miao_sha_bean bean = new Gson().fromJson(data, wode_miao_sha_bean.class);
                                List<wode_miao_sha_bean.DataBean.ListBean> list = bean.getData().getList();
                                if (list != null) {
                                    // A null or empty page changes nothing, even when loadtype is
                                    // "1", so items already shown remain after a refresh that
                                    // returns none.
                                    if (list.size() > 0) {
                                        if (loadtype.equals("1")) {
                                            mAdapter.setListAll(list);
                                        } else if (loadtype.equals("2")) {
                                            mAdapter.addItemsToLast(list);
                                        }
                                    }
                                }
                            }
                            //判断是否显示没有数据页面
                            if (mAdapter != null) {
                                if (mAdapter.getList() != null) {
                                    if (mAdapter.getList().size() > 0) {
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        no_datacc.setVisibility(View.GONE);
                                    } else {
                                        no_datacc.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }
                                } else {
                                    no_datacc.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(String data) {
                        // Errors are only logged. page_now stays advanced and no message is shown.
                        print.all(data);
                    }
                });
    }

    //删除回调后刷新列表
    @Override
    public void Delete() {
        refresh();
    }

    /**
     * Same reset as pull-to-refresh, but without touching the refresh indicator.
     */
    public void refresh() {
        page_now = 1;
        loadtype = "1";
        get_mm_list_data();
    }
}
