/*
 * Shows the user's browsing records as a paged list loaded from the server, with pull-to-refresh,
 * load-more, and batch selection and deletion. page_now and loadtype are shared between the
 * gesture listeners, FinishRefResh and the list reply handler, and they decide whether a reply
 * replaces or extends the list. onResume and a successful delete both reload from page 1 through
 * refresh(). In batch mode the adapter shows check icons, and select-all writes is_check on every
 * loaded item. dele_all then collects the checked ids, sends them to the batch-delete endpoint
 * and, on success, leaves batch mode and reloads.
 */
package com.symenix;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.adapter.wode_liulan_ListAdapter;
import com.base.ccBaseFragment;
import com.rendador.mmTablayout_bean;
import com.rendador.myliulan_bean;
import com.google.gson.Gson;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

/**
 * Implements View.OnClickListener so that one onClick switch handles the four batch-management
 * controls wired in onActivityCreated.
 */
public class HomeIndexFragment4_2fragment extends ccBaseFragment implements View.OnClickListener {

    private String TAG="HomeIndexFragment4_2fragment";
    private Context context;
    private View mmView;
    private XRecyclerView mRecyclerView;
    private wode_liulan_ListAdapter mAdapter;
    private SmartRefreshLayout myRefreshlayout;
    /**
     * Page number sent as "page", starting at 1; refresh gestures and refresh() reset it to 1, and
     * load-more raises it by one before each request.
     */
    private int page_now=1;
    /**
     * "1" means the next reply replaces the list and closes the refresh header; "2" means it is
     * appended and closes the load-more footer.
     */
    private String loadtype="1";
    private LinearLayout no_datacc;//没有数据内容
    private  int programeId=0;//节目
    private mmTablayout_bean data_bean;
    private Button btn_quguowu;

    private TextView tv_batch_manage;
    private View ll_batch_manage_expand;
    private ImageView iv_all_check_icon;
    /**
     * True while the batch panel with check icons is open; both batch buttons flip it.
     */
    private boolean isShowBatchManageExpand = false;
    /**
     * Select-all state; flipped by ll_all_check and forced back to false before each delete.
     */
    private boolean isCheckAllCheckIcon = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mmView=View.inflate(getActivity(), R.layout.mm_home_fragment_4_2fragment,null);
        return mmView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context=getActivity();
        register_event_bus();

        // Requires a "data_bean" argument; without arguments or that key, the getTitle call on the
        // next line throws a NullPointerException.
        data_bean = (mmTablayout_bean) getArguments().getSerializable("data_bean");
        Log.e("----",data_bean.getTitle());

        btn_quguowu=mmView.findViewById(R.id.btn_quguanzhu);
        no_datacc=mmView.findViewById(R.id.no_datacc);
        myRefreshlayout=mmView.findViewById(R.id.myRefreshlayout);
        mRecyclerView=mmView.findViewById(R.id.mm_recyclerview);
        // XRecyclerView's own pull and load-more handling is turned off so that only the
        // SmartRefreshLayout around it reacts to these gestures.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);

        myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        myRefreshlayout.setEnableLoadMore(true);
        myRefreshlayout.setEnableRefresh(true);


        LinearLayoutManager manager = new LinearLayoutManager(context);
        // 设置布局管理器
        manager.setAutoMeasureEnabled(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // 设置适配器
        mAdapter = new wode_liulan_ListAdapter(context);
        mRecyclerView.setAdapter(mAdapter);


        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The page and mode are reset before FinishRefResh, because its delayed task reads
                // loadtype when it runs.
                page_now = 1;
                loadtype="1";

                FinishRefResh();
                get_mm_list_data();
            }
        });
    
        //加载更多操作（上拉加载）
        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // For example, after the first page page_now goes from 1 to 2, so the request asks
                // for page 2 and the reply is appended.
                page_now++;
                loadtype="2";
                FinishRefResh();
                get_mm_list_data();
            }
        });
        //置顶操作
        mmView.findViewById(R.id.top_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });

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

        btn_quguowu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a fixed string on the default EventBus, which any subscriber for String
                // events receives.
                EventBus.getDefault().post("去逛市场");
            }
        });
    }

    /**
     * Closes whichever indicator matches loadtype 1500 ms later, even if the reply has not
     * arrived, so the header or footer cannot stay open when a reply is never handled. The Handler
     * is bound to the calling thread's looper, the main thread here, and the null check skips the
     * call when the layout reference is gone.
     */
    public void FinishRefResh(){

        Handler mHandler  = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                if (myRefreshlayout==null)
                {
                    return;
                }

                if (loadtype.equals("1")) {
                    myRefreshlayout.finishRefresh();
                } else {
                    myRefreshlayout.finishLoadMore();
                }
            }
         }, 1500);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads 800 ms after each resume from page 1, resetting page_now and loadtype through
        // refresh().
        Handler mHandler  = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
               refresh();
            }
        }, 800);

    }

    public void dele_all() {

        // Each exit below ends with showError or dismissImmediately, which replaces or closes this
        // loading dialog.
        mmdialog.showLoading("处理中...");

        List<myliulan_bean.DataBean.ListBean> mListAll = mAdapter.getList();
        if (mListAll == null) {
            mListAll = new ArrayList<>();
        }

        // For example, checked items with ids 5 and 9 build "5,9,"; the trailing comma is cut to
        // "5,9", and the split gives ["5","9"].
        String imgs_ids = "";
        for (int i = 0; i < mListAll.size(); i++) {
            String is_check = mListAll.get(i).getIs_check();
            // A missing or empty flag counts as unchecked.
            if (TextUtils.isEmpty(is_check)) {
                is_check = "0";
            }
            if (is_check.equals("1")) {
                imgs_ids = imgs_ids + mListAll.get(i).getId() + ",";
            }
        }

        // An empty string here means nothing was checked, so no request is sent.
        if (TextUtils.isEmpty(imgs_ids)) {//空的
            mmdialog.showError("您还没有选中任何删除项");
            return;
        }

        imgs_ids = imgs_ids.substring(0, imgs_ids.length() - 1);

        String[] strArray = imgs_ids.split(",");
        Log.e("debug", "我的宝贝批量删除接口入参=" + imgs_ids);

        Map<String, Object> map = new HashMap<>();
        // The ids go to the server as a String array under "ids".
        map.put("ids", strArray);

        Okhttp3net.getInstance().postJson("api-p/userBrowsingInfo/batchDelete", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String Json) {
                // An empty body then fails to parse as JSON and ends in the JSONException branch.
                if (TextUtils.isEmpty(Json)) {
                    Json = "";
                }
                Log.e("debug", "我的宝贝批量删除=" + Json);

                JSONObject jsonObject = null;

                try {
                    jsonObject = new JSONObject(Json);
                    // ret is read as a string here, so a numeric 200 in the reply also matches
                    // "200".
                    String code = jsonObject.getString("ret");
                    if (code.equals("200")) {

                        // After a successful delete, batch mode is closed in the same way as the
                        // close button, and the list is reloaded from page 1 without the deleted
                        // records.
                        isShowBatchManageExpand = false;
                        ll_batch_manage_expand.setVisibility(View.GONE);
                        tv_batch_manage.setVisibility(View.VISIBLE);
                        mAdapter.setIs_show_check_icon(false);


                        refresh();

                        // The loading dialog is dismissed once the reply has been handled.
                        mmdialog.dismissImmediately();
                    } else {
                        mmdialog.dismissImmediately();
                    }
                } catch (JSONException e) {
                    mmdialog.dismissImmediately();
                    ToastUtils.showInfo(context, "服务器解析异常");
                }
            }

            @Override
            public void onError(String error) {
                print.all(error);
                if (TextUtils.isEmpty(error)) {
                    error = "error";
                }
                mmdialog.showError(error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_batch_manage:
            case R.id.tv_batchmanage_expand_close: {
                //批量展开操作
               isShowBatchManageExpand = !isShowBatchManageExpand;
                if ( isShowBatchManageExpand) {
                    ll_batch_manage_expand.setVisibility(View.VISIBLE);
                    tv_batch_manage.setVisibility(View.GONE);
                    mAdapter.setIs_show_check_icon(true);
                    // A full rebind is needed so that every visible row shows or hides its check
                    // icon.
                    mAdapter.notifyDataSetChanged();
                } else {
                    ll_batch_manage_expand.setVisibility(View.GONE);
                    tv_batch_manage.setVisibility(View.VISIBLE);
                    mAdapter.setIs_show_check_icon(false);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            }
            case R.id.ll_all_check: {
                //全选之类的
                isCheckAllCheckIcon = !isCheckAllCheckIcon;
                if ( isCheckAllCheckIcon) {
                    iv_all_check_icon.setImageResource(R.drawable.collect_mycollect_btn_tick_s);
                    List<myliulan_bean.DataBean.ListBean> mListAll = mAdapter.getList();
                    if (mListAll == null) {
                        mListAll = new ArrayList<>();
                    }
                    for (int i = 0; i < mListAll.size(); i++) {
                        mListAll.get(i).setIs_check("1");
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    iv_all_check_icon.setImageResource(R.drawable.collect_mycollect_btn_tick_n);
                    List<myliulan_bean.DataBean.ListBean> mListAll = mAdapter.getList();
                    if (mListAll == null) {
                        mListAll = new ArrayList<>();
                    }
                    for (int i = 0;  i < mListAll.size(); i++) {
                        mListAll.get(i).setIs_check("0");
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            }
            case R.id.ll_batch_manage_del: {
                //删除之类的
                try {
                    // Select-all is reset before the delete, so the icon shows unchecked whatever
                    // the server replies.
                    isCheckAllCheckIcon = false;
                    iv_all_check_icon.setImageResource(R.drawable.collect_mycollect_btn_tick_n);
                }catch (Exception e){

                }

                dele_all();

                break;
            }

        }
    }

    /*****************************************************加载相关********************************************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusDataString(String msg) {
        print.string("接收普通：" + msg);
        // Only this exact message is acted on; every other string is just logged.
        if ( msg.equals("我的浏览，点击了联系客服")){
            // kefu_kefu is called with null.
            kefu_kefu(null);
        }
    }



    public void get_mm_list_data() {
        Map<String, Object> map = new HashMap<>();
        // page_now is sent as a number, while pageSize is the fixed string "10".
        map.put("page", page_now);
        map.put("pageSize", "10");

        Okhttp3net
                .getInstance()
                .postJson("api-p/userBrowsingInfo/selectAllByService", map, new Okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String Json) {
                        Log.e(TAG,  "我的浏览 :" + Json);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(Json);
                            // Here ret is read as an int, unlike the string comparison in
                            // dele_all.
                            int status = jsonObject.getInt("ret");
                            if (status==200) {
                                myliulan_bean request_data = new Gson().fromJson(Json, myliulan_bean.class);
                                // These early returns leave the indicators alone; the delayed task
                                // from FinishRefResh still closes them after a gesture.
                                if (request_data == null) {
                                    return;
                                }
                                if (request_data.getData() == null) {
                                    return;
                                }
                                List<myliulan_bean.DataBean.ListBean> list = request_data.getData().getList();


                                // loadtype is read when the reply arrives, so it reflects the most
                                // recent gesture or refresh() call.
                                if (loadtype.equals("1")) {//下拉
                                   mAdapter.setListAll(list);
                                   myRefreshlayout.finishRefresh();
                                } else if (loadtype.equals("2")) {
                                    mAdapter.addItemsToLast(list);
                                    myRefreshlayout.finishLoadMore();
                                }
                                // Runs after each successful page, so an empty first page shows
                                // the no-data view.
                                isNotDataview();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        Log.e(TAG,  "我的浏览 :" + error);
                        // On failure the list is left unchanged, and only the empty view is
                        // recomputed from what the adapter already holds.
                        isNotDataview();
                    }
                });
    }

    /**
     * Shows the list when the adapter holds at least one item, and shows no_datacc for a null or
     * empty list; when mAdapter is null, neither view changes.
     */
    public void isNotDataview()
    {
        if (mAdapter!=null) {
            if (mAdapter.getList()!=null) {
                if (mAdapter.getList().size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    no_datacc.setVisibility(View.GONE);
                } else {
                    no_datacc.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }else{
                no_datacc.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called from onResume and after a successful delete; it does not start FinishRefResh, so only
     * the reply's own finishRefresh call runs.
     */
    public void  refresh() {
        loadtype="1";
        page_now=1;
        get_mm_list_data();
     }
}
