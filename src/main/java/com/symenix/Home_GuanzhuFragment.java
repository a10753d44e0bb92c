/*
 * Shows a logged-in user's followed items in a four-column grid above a two-column grid of new
 * goods, with pull-to-refresh and load-more. onCreateView binds views and calls InitView, which
 * wires adapters and listeners, sets isPrepared and then calls lazyLoad. lazyLoad does nothing
 * until the view is prepared and the inherited isVisible flag is true. A user counts as logged in
 * when both userid and token in SPUtils are non-empty; otherwise the no_login panel is shown
 * instead of sending requests. The shared page and loadtype fields tell the new-goods callback how
 * to merge a response and which indicator to finish.
 */
package com.symenix;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rendador.FaxianGzData;
import com.rendador.NewGoodsBean;
import com.google.gson.Gson;
import com.symenix.faxian.chashi.MyGuanzhuActivity;
import com.symenix.faxian.chashi.adapter.ChashiGuanzhuAdapter;
import com.news.zhibo_details.MyClassHeadView;
import com.obtanix.adapter.NewGoodAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLazyFragment;
import com.util.ScreenUtils;
import com.view.MyXRecyclerView;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

public class Home_GuanzhuFragment extends MyLazyFragment implements View.OnClickListener{
    private View view;
    @BindView(R.id.myrecycleview)
    MyXRecyclerView  mRecyclerView;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;
    @BindView(R.id.no_login)
    LinearLayout nologin;
    @BindView(R.id.btn_gologin)
    Button btngologin;
    @BindView(R.id.guanzhu_nodata)
    LinearLayout guanzhu_nodata;
    @BindView(R.id.btn_more)
    RelativeLayout btn_more;

    private boolean isPrepared;
    private Unbinder bind;
    private LinearLayout more_gz_linear;
    /**
     * A value of 1 means refresh, so the next new-goods response replaces newlists and finishes
     * the refresh. A value of 2 means load-more, so the response is appended and the load-more is
     * finished. The callback reads this field, so it must be set before FindByNewGoods is called.
     */
    private int loadtype=1;
    /**
     * Page number sent with the new-goods request. It starts at 1, is set back to 1 on refresh and
     * grows by one for each load-more.
     */
    private int page=1;
    private String TAG="Home_GuanzhuFragment";
    private NewGoodAdapter newGoodAdapter;

    /**
     * The new-goods list is changed in place and newGoodAdapter is notified after each change; the
     * field itself is never reassigned.
     */
    private List<NewGoodsBean.DataBean.ListBean> newlists=new ArrayList<>();
    /**
     * Followed items are replaced all at once, and only when a non-empty list arrives.
     */
    private List<FaxianGzData.DataBean> gzlist=new ArrayList<>();
    private ChashiGuanzhuAdapter guanzhuAdapter;
    private RecyclerView gzRecycleview;
    private RelativeLayout rela_gzdare,rela_gzlive,rela_gzht;

    public Home_GuanzhuFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_guanzhu, container, false);
        bind = ButterKnife.bind(this, view);
        InitView();
        return view;
    }

    private void InitView() {
        //让刷新控件和加载更多同时只存在一个
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        MyClassHeadView myClassHeadView=new MyClassHeadView(getContext());
        myRefreshlayout.setRefreshHeader(myClassHeadView);
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
//下边是创建的headView 我的关注
        more_gz_linear = view.findViewById(R.id.more_gznumber);
        gzRecycleview = view.findViewById(R.id.mygz_recycleview);
        btn_more.setOnClickListener(this);


        mRecyclerView.setHasFixedSize(true);//防止高度不一致时布局被重新测量
        mRecyclerView.setNestedScrollingEnabled(false);
        // Two columns, so 5 new goods fill rows of 2, 2 and 1.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        //设置适配器
        newGoodAdapter=new NewGoodAdapter(getContext(),newlists);
        mRecyclerView.setAdapter(newGoodAdapter);

//我的关注
        gzRecycleview.setLayoutManager(new GridLayoutManager(getContext(),4));
        guanzhuAdapter = new ChashiGuanzhuAdapter(getContext(),gzlist);
        gzRecycleview.setAdapter(guanzhuAdapter);

        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads both sections starting from the first page; only the new-goods
                // list is paged.
                page=1;
                loadtype=1;
                findByTopicAndDarenAndLive();
                FindByNewGoods();
            }
        });

        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, so the first load-more after a refresh asks
                // for page 2.
                page++;
                loadtype=2;
                FindByNewGoods();
            }
        });

        // isPrepared becomes true only after every view and listener exists, so any earlier
        // lazyLoad call returns at its guard without touching unset fields.
        isPrepared=true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared||!isVisible){
            return;
        }
        // Both values default to an empty string, so a missing entry counts as logged out.
        String uid = SPUtils.get(getContext(), "userid", "").toString();
        String token = SPUtils.get(getContext(), "token", "").toString();
        if (TextUtils.isEmpty(token)||TextUtils.isEmpty(uid)){
            nologin.setVisibility(View.VISIBLE);
            // This listener is set each time the branch runs. setOnClickListener replaces the
            // previous listener, so repeated calls do not stack up.
            btngologin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(new Intent(getContext(), LoginTelPhoneActivity.class));
                }
            });
        }else {
            nologin.setVisibility(View.GONE);//隐藏也可以防止多次请求
            //数据请求
            findByTopicAndDarenAndLive();
            FindByNewGoods();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG,"onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG,"onResume");
        //重新校验token
        String token = SPUtils.get(getContext(), "token", "").toString();
        String uid = SPUtils.get(getContext(), "userid", "").toString();
        if (TextUtils.isEmpty(token)||TextUtils.isEmpty(uid)){
        }else {
            Log.e(TAG,"onResume...");
            // Requests run here only while the no_login panel is still visible, meaning
            // credentials were missing at the last check and are present now. Otherwise resuming
            // does not reload.
            if (nologin.getVisibility()==View.VISIBLE){
                nologin.setVisibility(View.GONE);//隐藏也可以防止多次请求
                // Only page restarts at 1 here; loadtype keeps whatever value it last had, and
                // that value decides how the response is merged.
                page=1;
                //数据请求
                findByTopicAndDarenAndLive();
                FindByNewGoods();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData2345(String data){
        if (data.contains("获取到用户信息")){
        }
    }

    /**
     * Posts the current page as JSON through Okhttp3net. The callback reads loadtype when the
     * response arrives, not when the request was sent.
     */
    public void FindByNewGoods( ){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        Okhttp3net.getInstance().postDefaultJson2("external/findByNewGoods", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG,"新品推荐" + data);
                // A null myRefreshlayout means unbind has cleared the bound views, so the response
                // is dropped rather than touching null fields.
                if (myRefreshlayout == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only a ret of 200 is processed; any other value skips all the list and
                    // indicator handling below.
                    if (jsonObject.getInt("ret")==200){
                        NewGoodsBean bean=new Gson().fromJson(data,NewGoodsBean.class);
                        // With a null or empty list nothing is added, but the refresh or load-more
                        // for the current loadtype is still finished, so the indicator stops.
                        if (bean.getData().getList()!=null&&bean.getData().getList().size()>0){
                            List<NewGoodsBean.DataBean.ListBean> list = bean.getData().getList();
                            // Example: a refresh returns 10 items, which replace the old list. A
                            // following load-more returns 10 more, for a total of 20.
                            if (loadtype==1){
                                if (newlists.size()>0){newlists.clear();}
                                newlists.addAll(list);
                                newGoodAdapter.notifyDataSetChanged();
                                myRefreshlayout.finishRefresh();
                            }else if (loadtype==2){
                                newlists.addAll(list);
                                newGoodAdapter.notifyDataSetChanged();
                                myRefreshlayout.finishLoadMore();
                            }
                        }else {
                            if (loadtype==1){
                                myRefreshlayout.finishRefresh();
                            }else if (loadtype==2){
                                myRefreshlayout.finishLoadMore();
                            }
                        }
                        // The empty-state panel depends on the whole list. A load-more that
                        // returns nothing keeps the panel hidden when earlier pages had items.
                        if (newlists.size()>0){
                            guanzhu_nodata.setVisibility(View.GONE);
                        }else {
                            guanzhu_nodata.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {
                // On failure, only the indicator for the current loadtype is finished; both lists
                // stay as they were.
                if (myRefreshlayout == null) {
                    return;
                }
                if (loadtype==1){
                    myRefreshlayout.finishRefresh();
                }else if (loadtype==2){
                    myRefreshlayout.finishLoadMore();
                }
            }
        });
    }

    //请求关注的话题、达人和直播
    public void findByTopicAndDarenAndLive() {
        // Sends the stored userid as a form parameter, read at call time; an empty string is sent
        // when none is stored.
        OkHttpUtils.post().url("http://203.0.113.10:8080/api-v/BaskMarket/findByTopicAndDarenAndLive").addParams("userId", SPUtils.get(getContext(), "userid", "").toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "关注四条 ：" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG, "关注四条 ：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("ret") == 200) {
                        FaxianGzData faxianGzData = new Gson().fromJson(response, FaxianGzData.class);
                        // The followed list is replaced only when the response has at least one
                        // item, so an empty result leaves the earlier items on screen.
                        if(faxianGzData.getData()!=null&&faxianGzData.getData().size()>0){
                            if (gzlist.size()>0){gzlist.clear();}
                            List<FaxianGzData.DataBean> list = faxianGzData.getData();
                            gzlist.addAll(list);
                            guanzhuAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the inflated root. The ButterKnife fields stay bound until
        // onDestroy calls unbind.
        if (view != null) {
            view = null;
        }
        Log.e(TAG,"onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bind is assigned in onCreateView, so this relies on a view having been created. Calling
        // unbind on the same binder a second time throws.
        bind.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_more:
                // When ScreenUtils.isFastClick returns false, the tap is ignored and no activity
                // is started.
                if (!ScreenUtils.isFastClick()) return;
                startActivity(new Intent(getContext(),MyGuanzhuActivity.class).putExtra("jump","关注直播间"));
                break;
        }
    }
}
