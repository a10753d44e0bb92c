/*
 * Shows a paged, two-column grid of search results from the goods endpoint with type 1. The
 * keyword arrives as a sticky EventBus bus_bean with code 11011, which clears the list and reloads
 * page 1. Pull-down refreshes the list, and pull-up requests the next page. Each request goes
 * through get_mm_list_data, which stores the response's data in mydata and replaces or appends
 * items depending on loadtype. IsLoading and IsVisibility then close the animation and choose
 * between the grid and the no-data view. page_now, loadtype, keyword and mydata are shared between
 * the listeners and the async callback.
 */
package com.renlavel;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.adapter.Xunbao_HomeZhiboListAdapter;
import com.base.ccBaseFragment;
import com.rendador.bus_bean;
import com.google.gson.Gson;
import com.news.zhibo_details.MyClassHeadView;
import com.renlavel.data_bean.san_rp_bean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

//直播
public class test_Hs_fragment_1 extends ccBaseFragment {
    private Context mContext;
    private View mmView;
    private String TAG = "test_Hs_fragment_1";
    private String cc_title="直播";

    private SmartRefreshLayout myRefreshlayout;
    private XRecyclerView mRecyclerView;
    private Xunbao_HomeZhiboListAdapter  mAdapter;//mRecyclerView适配器
    private LinearLayout no_datacc;



    // 网络请求
    private san_rp_bean.DataBean mydata;
    /**
     * This 1-based page number is sent with every request. Its value is meaningful together with
     * loadtype, which tells the callback whether the page replaces the list or extends it.
     */
    private int page_now = 1;
    private  int loadtype=1;//1是下拉刷新,2是上拉加载更多
    private  String keyword="";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext =context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //意思是被分离的view移除它的parent后才能被其他的view添加
        mmView = inflater.inflate(R.layout.hs_fragment1, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A sticky event may arrive as soon as the fragment subscribes, before mAdapter and
        // myRefreshlayout are assigned below, so mmBusDataSticky checks both for null.
        register_event_bus();
        no_datacc =mmView.findViewById(R.id.no_datacc);
        mRecyclerView =mmView.findViewById(R.id.mm_recyclerview);
        mRecyclerView.setPullRefreshEnabled(false);
        // The list's built-in refresh and load-more are disabled, so paging is driven only by the
        // SmartRefreshLayout's listeners.
        mRecyclerView.setLoadingMoreEnabled(false);
        myRefreshlayout =   mmView.findViewById(R.id.myRefreshlayout);
        GridLayoutManager manager=new GridLayoutManager(mContext,2);
        mRecyclerView.setLayoutManager(manager);

        mAdapter=new Xunbao_HomeZhiboListAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);


        // 自定义一个header
        myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(true);

        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always restarts at page 1, and its response replaces the list.
                page_now = 1;
                loadtype = 1;
                get_mm_list_data();
            }
        });
        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request and is stepped back if the
                // request fails.
                page_now = page_now + 1;
                loadtype = 2;
                get_mm_list_data();
            }
        });





    }
    //订阅观察者进行事件处理,粘性消息订阅
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void mmBusDataSticky(bus_bean  data){
        if(data==null){
            return;
        }

        Log.e(TAG,"直播搜索关键词 ："+data.getMessage());
        // Only code 11011 carries a keyword here. The list is emptied and the no-more-data state
        // is reset so the new search starts again at page 1 with load-more enabled.
        if(data.getCode()==11011){

            if(mAdapter!=null){
                mAdapter.clear();
            }
            keyword =data.getMessage();
            page_now = 1;
            loadtype = 1;
            if(myRefreshlayout!=null){
                myRefreshlayout.setNoMoreData(false);
            }
            get_mm_list_data();
        }
    }

    //网络请求
    public void get_mm_list_data() {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", page_now);
        params.put("pageSize","10");
        params.put("keyword",keyword);
        // type 1 and the selectAllByGoods path set this request apart from the all-results search.
        // pageSize goes as the string "10", while the other numbers are integers.
        params.put("type",1);
        params.put("siteId",1);

        Okhttp3net.getInstance().postJson2("api-p/getAll/selectAllByGoods", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String retunJson) {
                Log.e(TAG, "搜索直播数据 ："+retunJson);
                try {
                    JSONObject returnData = new JSONObject(retunJson);
                    int ret = returnData.getInt("ret");

                    switch (ret) {
                        case 200:
                            //数据成功
                            san_rp_bean mm_alldata = new Gson().fromJson(retunJson, san_rp_bean.class);
                            // mydata is kept from an earlier response when this one has no data,
                            // so IsLoading may compare against an older total.
                            if (mm_alldata != null && mm_alldata.getData() != null) {

                                mydata=mm_alldata.getData();
                                List<san_rp_bean.DataBean.ListBean> mylist = mm_alldata.getData().getList();

                                // Only a non-empty page touches the adapter. An empty list leaves
                                // the current items in place on refresh, and leaves page_now
                                // advanced on load-more.
                                if(mylist!=null&&mylist.size()>0){
                                    if(loadtype==1){
                                        mAdapter.setListAll(mylist);
                                    }else {
                                        mAdapter.addItemsToLast(mylist);
                                    }
                                }
                            }
                            break;
                        default:
                            // The failed load-more's page advance is undone. For example, if page
                            // 3 fails, page_now returns to 2. The page_now > 1 check keeps it from
                            // dropping below 1.
                            if (loadtype == 2 && page_now > 1) {
                                page_now = page_now - 1;
                            }
                            break;
                    }
                } catch (JSONException e) {
                    // A parse failure does not roll back page_now, so after it a load-more asks
                    // for the following page.
                    e.printStackTrace();
                }
                // Every parse outcome ends here, so the animation for the current loadtype is
                // always closed and the empty view is refreshed.
                IsLoading();
                IsVisibility();

            }

            @Override
            public void onError(String retunJson) {
                Log.e(TAG, "搜索直播数据 ："+retunJson);
                if (loadtype == 2 && page_now > 1) {
                    page_now = page_now - 1;
                }
                IsLoading();
                IsVisibility();
            }
        });

    }
    //根据数据判断 列表是否显示
    private void IsVisibility() {
        // A missing or empty adapter list shows no_datacc instead of the grid.
        if(mAdapter!=null&&mAdapter.getList()!=null){
            if( mAdapter.getList().size()>0){
                //控件显示
                no_datacc.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }else {
                //控件隐藏
                no_datacc.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }else {
            //控件隐藏
            no_datacc.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }

    }

    //判断加载状态
    public void IsLoading() {
        // Until a response with data arrives there is no total, so only the animation for the
        // current loadtype is finished.
        if (mydata == null) {
            if (loadtype == 1) {
                myRefreshlayout.finishRefresh();
            }else {
                myRefreshlayout.finishLoadMore();
            }
            return;
        }

        // total is the server's count across all pages. For example, with total 23 and 10 per
        // page, the third load-more brings the adapter to 23, which matches, so the footer reports
        // no more data.
        int  total =mydata.getTotal();

        if (loadtype == 1) {
            myRefreshlayout.finishRefresh();
        }else {

            if(mAdapter!=null){
                int  listcount2=mAdapter.getList().size();
                // The end is declared only for a non-empty list that matches total, so an empty
                // result with total 0 still leaves load-more available.
                if(listcount2>0&&total==listcount2){
                    myRefreshlayout.finishLoadMoreWithNoMoreData();//没有数据,，不在继续加载
                }else {
                    myRefreshlayout.finishLoadMore();
                }

            }else {
                myRefreshlayout.finishLoadMore();
            }
        }

    }
}
