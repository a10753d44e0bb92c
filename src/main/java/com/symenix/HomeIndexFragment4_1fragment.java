/*
 * Shows the user's favourited goods as a paged list with pull-to-refresh, load-more, and a batch
 * mode for selecting and deleting several items at once. Every list load goes through
 * get_mm_list_data, which sends the shared page_now. When the response arrives it reads loadtype
 * to either replace the adapter's rows ("1") or append to them ("2"). Refresh, load-more, resume,
 * a single delete from the adapter and a successful batch delete each set these two fields before
 * fetching. The selection lives in each item's is_check flag inside the adapter's list: onClick
 * writes it and dele_all reads it to build the batch-delete request.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.shoucangListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.ccBaseFragment;
import com.rendador.mmTablayout_bean;
import com.rendador.myshoucang_bean;
import com.news.zhibo_details.MyClassHeadView;
import com.obtanix.test_play_video;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ToastUtils;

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

//商城 -收藏
public class HomeIndexFragment4_1fragment extends ccBaseFragment implements shoucangListAdapter.onDeleteshouchangGoodsLinstener, View.OnClickListener {


    /**
     * Root view from onCreateView; every findViewById in onActivityCreated goes through it, so it
     * must be set before that callback runs.
     */
    private View mmView;
    private Context context;
    int beforePosition = 0;
    private String TAG = "HomeIndexFragment4_1fragment";
    /**
     * Read from the arguments under "data_bean"; here only its title is used, for logging.
     */
    private mmTablayout_bean data_bean;
    private SmartRefreshLayout myRefreshlayout;
    private RecyclerView mRecyclerView;
    /**
     * One-based page number sent as "page"; the response handler also checks it to decide whether
     * an empty result means an empty collection.
     */
    private int page_now = 1;
    /**
     * "1" means the next response replaces the list and "2" means it is appended; the value is
     * read when the response arrives.
     */
    private String loadtype = "1";
    /**
     * Holds the shown rows; their is_check values are the batch selection used by the select-all
     * toggle and dele_all.
     */
    private shoucangListAdapter mAdapter;
    /**
     * Empty-state view, made visible only when page 1 comes back with no items.
     */
    private LinearLayout no_datacc;
    private Button btnquguanzhu;

    private ImageView iv_all_check_icon;
    private TextView tv_batch_manage;
    private View ll_batch_manage_expand;
    //隐藏底部管理栏
    private boolean isShowBatchManageExpand = false;
    //全选状态
    private boolean isCheckAllCheckIcon = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's own layout params are not resolved
        // against a container.
        mmView = View.inflate(getActivity(), R.layout.mm_home_fragment_4_1fragment, null);

        return mmView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        register_event_bus();
        // The fragment must be created with arguments holding a Serializable mmTablayout_bean
        // under "data_bean"; a missing bundle or key makes this line or the next throw.
        data_bean = (mmTablayout_bean) getArguments().getSerializable("data_bean");
        Log.e("----", data_bean.getTitle());
        //监听商品删除

        shoucangListAdapter.SetonDeleteshouchangGoodsLinstener(this);

        // Button that opens the test_play_video activity.
        mmView.findViewById(R.id.test_fresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, test_play_video.class));
            }
        });

        //没有数据
        no_datacc = mmView.findViewById(R.id.no_datacc);
        btnquguanzhu = mmView.findViewById(R.id.btn_quguanzhu);
        //下拉刷新控件
        myRefreshlayout = mmView.findViewById(R.id.myRefreshlayout);
        mRecyclerView = mmView.findViewById(R.id.mm_recyclerview);
        LinearLayoutManager linearLayoutManager0 = new LinearLayoutManager(context);
        linearLayoutManager0.setAutoMeasureEnabled(true);
        linearLayoutManager0.setOrientation(LinearLayoutManager.VERTICAL);
        // Vertical linear list; auto-measure lets the RecyclerView size itself to its rows.
        mRecyclerView.setLayoutManager(linearLayoutManager0);
        MyClassHeadView myClassHeadView = new MyClassHeadView(getContext());
        myRefreshlayout.setRefreshHeader(myClassHeadView);

        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        // Custom header for pull-to-refresh and the library's classic footer for load-more.
        myRefreshlayout.setRefreshFooter(classicsFooter);


        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(true);


        // Created empty; rows appear only after the first fetch, which onResume schedules.
        mAdapter = new shoucangListAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
        btnquguanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送去逛市场消息
                EventBus.getDefault().post("去逛市场");
            }
        });

        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 1 in replace mode.
                page_now = 1;
                loadtype = "1";
                get_mm_list_data();
            }
        });


        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // The page counter moves forward before the request is sent, and a refresh, a
                // delete or the reload on resume resets it to 1.
                page_now = page_now + 1;
                // Append mode, so the next page's rows are added below the existing ones.
                loadtype = "2";
                get_mm_list_data();
            }
        });
        mmView.findViewById(R.id.top_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the top bar scrolls the list back to its first row.
                mRecyclerView.smoothScrollToPosition(0);

            }
        });


        tv_batch_manage = mmView.findViewById(R.id.tv_batch_manage);
        ll_batch_manage_expand = mmView.findViewById(R.id.ll_batch_manage_expand);

        View ll_all_check = mmView.findViewById(R.id.ll_all_check);
        View mingXi = mmView.findViewById(R.id.ll_batch_manage_del);
        View close = mmView.findViewById(R.id.tv_batchmanage_expand_close);
        iv_all_check_icon = mmView.findViewById(R.id.iv_all_check_icon);
        // All four batch-mode controls share this fragment's onClick switch.
        tv_batch_manage.setOnClickListener(this);
        ll_all_check.setOnClickListener(this);
        mingXi.setOnClickListener(this);
        close.setOnClickListener(this);


    }


    @Override
    public void onResume() {
        super.onResume();

        //延迟加载数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This fetch resets page_now and loadtype, so it reloads the first page.
                page_now = 1;
                loadtype = "1";
                get_mm_list_data();

            }
        }, 800);

    }

    @Override
    public void deleteGoods() {
        //刷新
        page_now = 1;
        loadtype = "1";
        get_mm_list_data();
    }

    /**
     * Collects every checked row and posts one batch delete. A row's id goes into "ids"; its
     * goodId and goodType go into "goodsIds". A loading dialog is shown first; if nothing is
     * checked, an error is shown and no request is sent.
     */
    public void dele_all() {

        List<HashMap<String, Object>> list_cc = new ArrayList<>();
        mmdialog.showLoading("处理中...");
        List<myshoucang_bean.DataBean.ListBean> mDatas = mAdapter.getList();
        if (mDatas == null) {

            mDatas = new ArrayList<myshoucang_bean.DataBean.ListBean>();
        }
        String all_id = "";
        for (int j = 0; j < mDatas.size(); j++) {
            // A null or empty is_check counts as unchecked.
            String isCheck = mDatas.get(j).getIs_check();
            if (TextUtils.isEmpty(isCheck)) {
                isCheck = "0";
            }
            if (isCheck.equals("1")) {
                // The id is appended before the goodId check below, so every checked row
                // contributes to ids.
                all_id = all_id + mDatas.get(j).getId() + ",";

                HashMap<String, Object> map = new HashMap<>();
                // A checked item with goodId 0 is sent only in ids, without a goodsIds entry.
                if (mDatas.get(j).getGoodId() == 0) {
                    continue;
                }
                map.put("goodsId", mDatas.get(j).getGoodId());
                map.put("goodsType", mDatas.get(j).getGoodType());
                list_cc.add(map);

            }
        }
        if (TextUtils.isEmpty(all_id)) {
            mmdialog.showError("您还没有选中任何删除项");
            return;
        }
        // Drops the trailing comma; for checked ids 5 and 9, "5,9," becomes "5,9" and splits into
        // ["5","9"], giving ids [5, 9].
        all_id = all_id.substring(0, all_id.length() - 1);
        String[] list = all_id.split(",");
        List<Integer> list_intt = new ArrayList<>();
        for (int j = 0; j < list.length; j++) {
            // A piece that does not parse as an integer is skipped silently, so ids can hold fewer
            // entries than there were checked rows.
            try {
                list_intt.add(Integer.valueOf(list[j]));
            } catch (Exception e) {
            }
        }
        MyLog.e(TAG, "我的宝贝批量删除商品 id =" + all_id);
        HashMap<String, Object> map = new HashMap<>();
        // The request body carries "ids" as a list of integers and "goodsIds" as a list of
        // {goodsId, goodsType} maps, one for each checked item with a goodId.
        map.put("ids", list_intt);
        map.put("goodsIds", list_cc);
        Okhttp3net.getInstance().postJson("api-v/goodsCollection/batchDelete", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                // An empty or null body becomes "", which JSONObject rejects, so it ends in the
                // JSONException branch with a toast.
                if (TextUtils.isEmpty(response)) {
                    response = "";
                }

                MyLog.e(TAG, "我的宝贝批量删除=" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String ret = jsonObject.getString("ret");

                    // On success, batch mode is closed, the check icons are hidden and page 1 is
                    // reloaded before the dialog is dismissed.
                    if (ret.equals("200")) {
                        isShowBatchManageExpand = false;
                        ll_batch_manage_expand.setVisibility(View.GONE);
                        tv_batch_manage.setVisibility(View.VISIBLE);
                        mAdapter.setIs_show_check_icon(false);
                        page_now = 1;
                        loadtype = "1";
                        get_mm_list_data();
                        mmdialog.dismissImmediately();

                    } else if (ret.equals("201")) {
                        String msg = jsonObject.getString("msg");
                        if (TextUtils.isEmpty(msg)) {
                            msg = "error";
                        }
                        mmdialog.showError(msg);
                    }
                } catch (
                        JSONException e) {


                    // Reached when the body is not JSON or has no "ret" or "msg" field; only a
                    // toast is shown.
                    ToastUtils.showInfo(context, "服务器解析异常");
                }

            }

            @Override
            public void onError(String error) {
                Log.e(TAG, "我的宝贝批量删除=" + error);
                if (TextUtils.isEmpty(error)) {
                    error = "error";
                }
                mmdialog.showError(error);
            }
        });


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_batch_manage://批量管理
            case R.id.tv_batchmanage_expand_close://收起
                // Both the manage button and the close button flip the same flag, so either one
                // toggles batch mode. The adapter is told to show or hide check icons and then
                // redraw.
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
            case R.id.ll_all_check://全选
                // Select-all writes "1" or "0" into every loaded item's is_check and swaps the
                // icon. It only covers rows already loaded, and dele_all later reads these flags.
                isCheckAllCheckIcon = !isCheckAllCheckIcon;
                if (isCheckAllCheckIcon) {
                    iv_all_check_icon.setImageResource(R.drawable.collect_mycollect_btn_tick_s);
                    List<myshoucang_bean.DataBean.ListBean> mDatas = mAdapter.getList();
                    if (mDatas == null) {

                        mDatas = new ArrayList<myshoucang_bean.DataBean.ListBean>();
                    }
                    for (int j = 0; j < mDatas.size(); j++) {
                        mDatas.get(j).setIs_check("1");
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    iv_all_check_icon.setImageResource(R.drawable.collect_mycollect_btn_tick_n);
                    List<myshoucang_bean.DataBean.ListBean> mDatas = mAdapter.getList();
                    if (mDatas == null) {

                        mDatas = new ArrayList<myshoucang_bean.DataBean.ListBean>();
                    }
                    for (int j = 0; j < mDatas.size(); j++) {
                        mDatas.get(j).setIs_check("0");
                    }

                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_batch_manage_del://删除 我的宝贝批量删除商品
                try {
                    // Flips the select-all flag and shows the unticked icon before deleting; the
                    // items' is_check values are not touched, so dele_all still sees the current
                    // selection.
                    isCheckAllCheckIcon = !isCheckAllCheckIcon ? true : false;
                    iv_all_check_icon.setImageResource(R.drawable.collect_mycollect_btn_tick_n);
                } catch (Exception e) {
                }
                dele_all();
                break;
        }
    }

    /**
     * Every String posted on the default EventBus reaches all three String subscribers in this
     * class on the main thread, and each one acts only on its exact text; this one calls the base
     * kefu_kefu with null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusDataString(String string) {
        print.string("接收普通：" + string);
        if (string.equals("我的收藏，点击了联系客服")) {
            kefu_kefu(null);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusDataccccc(String string) {
        print.string("接收普通：" + string);
        if (string.equals("收藏数据发生了变化，，更新数据001201")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 200);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(String string) {
        print.string("接收普通：" + string);
        // Only redraws the current rows from the adapter's data; nothing is fetched.
        if (string.equals("收藏已发生变化，刷新我的收藏列表")) {
            mAdapter.notifyDataSetChanged();
        }

    }

    //获取用户收藏的商品列表
    public void get_mm_list_data() {
        // Requests one page of ten items; page is sent as a number and pageSize as the string
        // "10".
        Map<String, Object> map = new HashMap<>();
        map.put("page", page_now);
        map.put("pageSize", "10");

        Okhttp3net.getInstance().postJson("api-v/goodsCollection/queryGoodFavoriteList", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                Log.e(TAG, "我的收藏 ：" + response);
                // fastjson maps the body onto myshoucang_bean, and the rows are read from
                // data.list.
                myshoucang_bean bean = JSON.parseObject(response, myshoucang_bean.class);
                List<myshoucang_bean.DataBean.ListBean> list_cc = bean.getData().getList();
                if (list_cc != null && list_cc.size() > 0) {


                    no_datacc.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    if (loadtype.equals("1")) {
                        mAdapter.setListAll(list_cc);
                        myRefreshlayout.finishRefresh();
                    } else if (loadtype.equals("2")) {
                        mAdapter.addItemsToLast(list_cc);
                        myRefreshlayout.finishLoadMore();
                    }
                } else {
                    // An empty page after page 1, for example load-more on page 3, keeps the rows
                    // already shown and only stops the indicators.
                    if (page_now == 1) {
                        no_datacc.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                    // Both finish calls are made, so whichever indicator is running stops,
                    // whatever the mode.
                    myRefreshlayout.finishRefresh();
                    myRefreshlayout.finishLoadMore();

                }
            }

            @Override
            public void onError(String error) {
                print.all(error);
                // On failure only the indicator for the current mode is stopped; the list and
                // page_now are left unchanged.
                if (loadtype.equals("1")) {
                    myRefreshlayout.finishRefresh();
                } else if (loadtype.equals("2")) {
                    myRefreshlayout.finishLoadMore();
                }

            }
        });
    }
}
