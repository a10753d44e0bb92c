/*
 * Shows the current user's own posts in a paged list with pull-to-refresh and load-more, and lets
 * the user delete a post after confirming in a popup. Paging uses a page/loadtype pair. refresh
 * resets both to 1 and reloads, load-more bumps page and appends, and every response ends with
 * IsVisbility and IsLoading updating the empty view and the spinner. An EventBus subscription lets
 * other screens request a reload. A delete tapped in the adapter reaches DeleteItem(int, int),
 * which stores the target and shows the shared popup; the popup's confirm button calls the server
 * delete.
 */
package com.symenix.faxian.chashi;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.ccBaseFragment;
import com.rendador.EventTeaPyQBean;
import com.rendador.MineMeBean;
import com.google.gson.Gson;
import com.symenix.faxian.chashi.adapter.MyTeaMarkertAdapter;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MineTieziFragment extends ccBaseFragment implements MyTeaMarkertAdapter.DeleteItemLintener{

    @BindView(R.id.myrecycleview)
    XRecyclerView myrecycleview;
    @BindView(R.id.mySmartLayout)
    SmartRefreshLayout mySmartLayout;
    @BindView(R.id.no_datacc)
    LinearLayout noDatacc;

    private String TAG = "MineTieziFragment";

    private Context mContext;
    private View mView;
    private MyTeaMarkertAdapter adapter;
    private List<MineMeBean.DataBean.CircleDynamicBean> mlist = new ArrayList<>();
    /**
     * Data block of the latest successful response; its total drives the no-more-data check in
     * IsLoading. It is null until the first success.
     */
    private MineMeBean.DataBean mydata;

    /**
     * 1-based page sent as the page parameter. refresh resets it to 1 and load-more increments it
     * before each request.
     */
    private int page = 1;
    /**
     * 1 means the response replaces the adapter list and 2 means it is appended; IsLoading also
     * uses it to choose between finishRefresh and finishLoadMore.
     */
    private int loadtype = 1;
    /**
     * Post id and row index for the pending delete, set by ShowPopupWindow and read when confirm
     * is tapped. id 0 means nothing has been chosen yet, and DeleteItem() then returns without a
     * request.
     */
    private int id;
    private int selectPosition;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.mine_tiezifragment,null);
        register_event_bus();
        ButterKnife.bind(this,mView);
        initView();
        return mView;
    }

    private void initView() {
        mySmartLayout.setRefreshHeader(new MyClassHeadView(mContext));
        mySmartLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mySmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mySmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadtype = 2;
                findByBaskMarket();
            }
        });
        // The SmartRefreshLayout handles pull-to-refresh, so the list's own pull gesture is turned
        // off and only one refresh gesture is active.
        myrecycleview.setPullRefreshEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        myrecycleview.setLayoutManager(manager);
        adapter = new MyTeaMarkertAdapter(mContext,this);
        myrecycleview.setAdapter(adapter);

        findByBaskMarket();
    }

    /**
     * EventBus delivers this on the main thread. A null event, or one whose isRefresh is false, is
     * ignored; otherwise the list reloads from page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusPyQ(final EventTeaPyQBean tizhi){
        if (tizhi == null){
            return;
        }
        if (tizhi.isRefresh()){
            refresh();
        }
    }

    @Override
    public void DeleteItem(int id, int position) {
        ShowPopupWindow(id,position);
    }

    //MyuserId 我userid
    //userId 发布人（动态）的id
    public void findByBaskMarket(){
        // Posts the page number, a fixed page size of 10, and the stored user id as both userId
        // and MyuserId. The circleDynamic list in the response replaces the adapter list for
        // loadtype 1 and is appended for loadtype 2. A missing or empty list changes nothing.
        OkHttpUtils.post().url("http://203.0.113.10:8080/external/findByBaskMarketMe")
                .addParams("userId", SPUtils.get(mContext, "userid", "").toString())
                .addParams("page",String.valueOf(page))
                .addParams("pageSize","10")
                .addParams("MyuserId",SPUtils.get(mContext, "userid", "").toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors still update the empty view and stop the spinner; mydata keeps the
                // previous response's value.
                MyLog.e(TAG,"茶友圈 : "+e.getMessage());
                IsVisbility();
                IsLoading();
            }
            @Override
            public void onResponse(String response, int id) {
                MyLog.e(TAG,"茶友圈 : "+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200){
                        Gson gson = new Gson();
                        MineMeBean tiezi = gson.fromJson(response, MineMeBean.class);
                        // mydata is updated even when circleDynamic is empty, so IsLoading still
                        // sees the latest total.
                        if (tiezi!=null&&tiezi.getData()!=null){
                            mydata = tiezi.getData();
                            if (tiezi.getData().getCircleDynamic()!=null&&tiezi.getData().getCircleDynamic().size()>0){
                                List<MineMeBean.DataBean.CircleDynamicBean> circleDynamic = tiezi.getData().getCircleDynamic();
                                if (loadtype == 1){
                                    adapter.setListAll(circleDynamic);
                                }else if (loadtype == 2){
                                    adapter.addItemsToLast(circleDynamic);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                IsVisbility();
                IsLoading();
            }
        });
    }

    /**
     * Stores the selection first because the popup is built only once and its confirm listener
     * reads id and selectPosition at click time. Later calls just show the existing popup again.
     */
    private void ShowPopupWindow(int id,int selectPosition) {
        this.id = id;
        this.selectPosition = selectPosition;
        if (popupWindow == null){
            popupview = View.inflate(mContext,R.layout.layout_delete_item,null);
            popupWindow = new PopupWindow(popupview,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,true);
            popupWindow.setTouchable(true);
            popupWindow.setClippingEnabled(false);
            delete_cancle = popupview.findViewById(R.id.delete_cancle);
            delte_item = popupview.findViewById(R.id.delte_item);

            delete_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            delte_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteItem();
                }
            });
            popupWindow.showAtLocation(myrecycleview, Gravity.CENTER,0,0);
        }else {
            popupWindow.showAtLocation(myrecycleview, Gravity.CENTER,0,0);
        }
    }
    /**
     * The popup and its two buttons are created lazily by ShowPopupWindow and reused for every
     * delete.
     */
    private TextView delete_cancle;
    private TextView delte_item;
    private PopupWindow popupWindow;
    private View popupview;
    /**
     * Deletes the stored post for the stored user. On ret 200 it closes the popup, removes the row
     * locally and reloads page one. Removing locally keeps the list right when the last post goes:
     * an empty reload never calls setListAll, so the removed row would otherwise stay. Other ret
     * values show the server msg or a default text. A network error is only logged, and the popup
     * stays open.
     */
    public void DeleteItem() {
        if (id == 0){
            return;
        }
        String userid = SPUtils.get(mContext, "userid", "").toString();
        OkHttpUtils.get().url("http://203.0.113.10:8080/api-v/BaskMarket/deleteMyBaskMarket")
                .addParams("userId",userid)
                .addParams("id",id+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyLog.e(TAG,"删除失败");
            }

            @Override
            public void onResponse(String response, int id) {
                MyLog.e(TAG,"删除动态："+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200){
                        MyLog.e(TAG,"删除成功");
                        ToastUtils.showInfo(mContext,"删除成功");
                        dimessWindow();
                        delete_item();
                        refresh();
                    }else {
                        String msg = jsonObject.getString("msg");
                        if (TextUtils.isEmpty(msg)){
                            msg = "删除失败";
                        }
                        ToastUtils.showInfo(mContext,""+msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void delete_item() {
        // The index is checked against the current list size before removal, so a stale position
        // past the end is skipped.
        if (adapter!=null&&adapter.getList()!=null&&selectPosition < adapter.getList().size()){
            adapter.getList().remove(selectPosition);
            adapter.notifyDataSetChanged();
        }
    }
    private void dimessWindow() {
        // Guarded so it can run whether or not the popup was ever created or shown.
        if (popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }
    private void refresh() {
        page = 1;
        loadtype = 1;
        findByBaskMarket();
    }
    /**
     * The empty view shows whenever the adapter, its list or its rows are missing; the list shows
     * only when there is at least one row.
     */
    public void IsVisbility() {
        if (adapter!=null){
            if (adapter.getList()!=null){
                if (adapter.getList().size()>0){
                    myrecycleview.setVisibility(View.VISIBLE);
                    noDatacc.setVisibility(View.GONE);
                }else {
                    noDatacc.setVisibility(View.VISIBLE);
                    myrecycleview.setVisibility(View.GONE);
                }
            }else {
                noDatacc.setVisibility(View.VISIBLE);
                myrecycleview.setVisibility(View.GONE);
            }
        }else {
            noDatacc.setVisibility(View.VISIBLE);
            myrecycleview.setVisibility(View.GONE);
        }
    }

    /**
     * After a refresh only the refresh spinner stops. After load-more, reaching the server total
     * marks no more data. With total 12, page one holds 10 rows and the second load brings the
     * adapter to 12, equal to total, so finishLoadMoreWithNoMoreData runs. A total of 0 or less
     * always finishes normally.
     */
    public void IsLoading() {
        if (mydata == null){
            if (loadtype == 1){
                mySmartLayout.finishRefresh();
            }else {
                mySmartLayout.finishLoadMore();
            }
            return;
        }
        int total = mydata.getTotal();//总条数
        if (loadtype == 1){
            mySmartLayout.finishRefresh();
        }else {
            if (adapter!=null){
                int size = adapter.getList().size();//当前size
                if (total > 0){
                    if (total == size){
                        mySmartLayout.finishLoadMoreWithNoMoreData();
                    }else {
                        mySmartLayout.finishLoadMore();
                    }
                }else {
                    mySmartLayout.finishLoadMore();
                }
            }else {
                mySmartLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A popup still showing is dismissed so it does not outlive the fragment.
        if (popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }
}
