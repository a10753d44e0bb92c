/*
 * Shows the current user's collected posts in a paged list with pull-to-refresh and load-more, and
 * lets the user remove a post from the collection. Paging state lives in page and loadtype.
 * refresh resets both to 1, load-more bumps page and sets loadtype to 2, and
 * queryCollectDynamicList reads both to decide whether a response replaces or extends the adapter
 * list. After every response, success or error, IsVisbility switches between the list and the
 * empty view, and IsLoading stops the matching spinner. A row tap from the adapter goes through
 * CancleCollect to a shared confirm popup, whose confirm button calls CancleCollection; on success
 * that removes the row locally and reloads page one.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendador.TieziCollectionBean;
import com.google.gson.Gson;
import com.symenix.faxian.chashi.adapter.MyTizeCollectionAdapter;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

public class MineTieziCollectionFragment extends Fragment implements MyTizeCollectionAdapter.OnCancleCollectionListener{


    @BindView(R.id.myrecycleview)
    XRecyclerView myrecycleview;
    @BindView(R.id.mySmartLayout)
    SmartRefreshLayout mySmartLayout;

    @BindView(R.id.no_datacc)
    LinearLayout noDatacc;

    private String TAG = "MineTieziCollectionFragment";

    private Context mContext;
    private View mView;
    private MyTizeCollectionAdapter myTizeCollectionAdapter;
    /**
     * Data block of the latest successful response; IsLoading reads its total to decide whether
     * more pages remain. It stays null until the first success and keeps its previous value after
     * an error.
     */
    private TieziCollectionBean.DataBean mydata;

    /**
     * 1-based page number sent to the server; refresh resets it to 1 and load-more increments it
     * before each request.
     */
    private int page = 1;
    /**
     * 1 means the response replaces the adapter list and 2 means it is appended; it also picks
     * which spinner IsLoading stops.
     */
    private int loadtype = 1;
    /**
     * Post id and row index chosen through CancleCollect and read when the popup's confirm button
     * is tapped. id is 0 until a row is chosen, and CancleCollection treats 0 as nothing selected.
     */
    private int id;
    private int position;

    /**
     * Built once on first use and reused. Its buttons read id and position at click time, so the
     * most recent selection is the one that gets cancelled.
     */
    private PopupWindow popupWindow;
    private View popupview;
    private TextView delete_cancle;
    private TextView delte_item;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflating views, building the refresh header and footer, and reading the stored
        // user id, so these calls assume the fragment is attached.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.tizicollection_fragment,null);
        ButterKnife.bind(this,mView);
        initView();
        return  mView;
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
                queryCollectDynamicList();
            }
        });
        // The SmartRefreshLayout handles pull-to-refresh, so the list's own pull gesture is turned
        // off and only one refresh gesture is active.
        myrecycleview.setPullRefreshEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        myrecycleview.setLayoutManager(manager);
        myTizeCollectionAdapter = new MyTizeCollectionAdapter(mContext,this);
        myrecycleview.setAdapter(myTizeCollectionAdapter);

        // The first load runs with page 1 and loadtype 1, the field defaults.
        queryCollectDynamicList();
    }

    /**
     * Fetches one page of 10 collected posts for the stored user id. A missing or empty list
     * leaves the adapter unchanged, so a load-more past the end appends nothing. Example: with
     * page 3 and loadtype 2, the ten rows returned are added after the twenty already shown.
     */
    private void queryCollectDynamicList()  {
        final String userid = SPUtils.get(mContext, "userid", "").toString();
        Map<String,Object> map = new HashMap<>();
        map.put("pageNumber",page);
        map.put("pageSize",10);
        map.put("userId",userid);

        Okhttp3net.getInstance().getNow2("api-v/BaskMarket/queryCollectDynamicList", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG,"我收藏的帖子 ："+data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    // Any ret other than 200 is ignored and falls through to the UI updates below.
                    if (ret == 200){
                        Gson gson = new Gson();
                        TieziCollectionBean tieziCollectionBean = gson.fromJson(data, TieziCollectionBean.class);
                        if (tieziCollectionBean!=null&&tieziCollectionBean.getData()!=null){
                            mydata = tieziCollectionBean.getData();
                            if (tieziCollectionBean.getData().getList()!=null&&tieziCollectionBean.getData().getList().size()>0){
                                List<TieziCollectionBean.DataBean.ListBean> list = tieziCollectionBean.getData().getList();
                                if (loadtype == 1){
                                    myTizeCollectionAdapter.setListAll(list);
                                }else {
                                    myTizeCollectionAdapter.addItemsToLast(list);
                                }

                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // These run after success, a non-200 ret and a parse failure alike, so the spinner
                // stops and the empty view matches the adapter in every case.
                IsVisbility();
                IsLoading();
            }

            @Override
            public void onError(String data) {
                MyLog.e(TAG,"我收藏的帖子 ："+data);
                IsVisbility();
                IsLoading();
            }
        });
    }

    /**
     * Shows the list only when the adapter holds at least one row; a null adapter, a null list or
     * an empty list all show the empty view.
     */
    public void IsVisbility() {
        if (myTizeCollectionAdapter!=null){
            if (myTizeCollectionAdapter.getList()!=null){
                if (myTizeCollectionAdapter.getList().size() > 0){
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
     * Stops whichever spinner loadtype says is active. For load-more it compares the server total
     * with the rows now in the adapter. With total 25 and pages of 10, the second page gives 20
     * rows and a normal finish, and the third gives 25 and finishLoadMoreWithNoMoreData. A total
     * of 0 or less always finishes normally.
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
        int total = mydata.getTotal();
        if (loadtype == 1){
            mySmartLayout.finishRefresh();
        }else {
            if (myTizeCollectionAdapter!=null){
                int size = myTizeCollectionAdapter.getList().size();
                if (total >0){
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
    public void CancleCollect(int id,int position) {
        this.id = id;
        this.position = position;
        ShowPopupWindow();
    }

    private void ShowPopupWindow() {
        if (popupWindow == null){
            popupview = View.inflate(mContext, R.layout.layout_delete_item,null);
            popupWindow = new PopupWindow(popupview,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,true);
            popupWindow.setTouchable(true);
            popupWindow.setClippingEnabled(false);
            TextView popcontext = popupview.findViewById(R.id.tvpopcontext);
            popcontext.setText("确认取消收藏？");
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
                    CancleCollection();
                }
            });
            popupWindow.showAtLocation(myrecycleview, Gravity.CENTER,0,0);
        }else {
            popupWindow.showAtLocation(myrecycleview, Gravity.CENTER,0,0);
        }
    }

    /**
     * Sends the user id and post id to the server. On ret 200 it removes the row locally, then
     * reloads page one. The local removal matters when the last item goes: an empty reload skips
     * setListAll, and only the removal leaves the adapter empty for IsVisbility. Other ret values
     * show the server's msg, or a default text when it is empty. A network error is only logged,
     * and the popup stays open.
     */
    public void CancleCollection() {
        if (id == 0){
            return;
        }
        String userid = SPUtils.get(mContext, "userid", "").toString();
        OkHttpUtils.get().url("http://203.0.113.10:8080/api-v/BaskMarket/saveCollectDynamic")
                .addParams("userId",userid)
                .addParams("dynamicId",id+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyLog.e(TAG,"取消收藏失败");
            }

            @Override
            public void onResponse(String response, int id) {
                MyLog.e(TAG,"取消收藏："+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200){
                        MyLog.e(TAG,"取消成功");
                        ToastUtils.showInfo(mContext,"取消成功");
                        delete_item();
                        refresh();
                        popupWindow.dismiss();
                    }else {
                        String msg = jsonObject.getString("msg");
                        if (TextUtils.isEmpty(msg)){
                            msg = "取消失败";
                        }
                        ToastUtils.showInfo(mContext,""+msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Removes the stored position only when it lies inside the current list, so an index taken
     * from a longer, older list cannot overrun it.
     */
    private void delete_item() {
        if (myTizeCollectionAdapter!=null&&myTizeCollectionAdapter.getList()!=null&&position < myTizeCollectionAdapter.getList().size()){
            myTizeCollectionAdapter.getList().remove(position);
            myTizeCollectionAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Resets paging so the next response replaces the list, starting from the first page.
     */
    private void refresh() {
        page = 1;
        loadtype = 1;
        queryCollectDynamicList();
    }


    @Override
    public void onDestroy() {
        // A popup still showing is dismissed so it does not outlive the fragment.
        super.onDestroy();
        if (popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }
}
