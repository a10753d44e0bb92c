/*
 * Shows a paged, two-column staggered list of search results whose keyword arrives as a sticky
 * EventBus bus_bean with code 11011. A new keyword clears the list and requests page 1. Pull-down
 * refreshes the list, and pull-up asks for the next page. Every request goes through
 * get_mm_list_data_2, which replaces or appends items depending on loadtype. After every response
 * or error, IsLoading closes the matching SmartRefreshLayout animation and IsVisbillity swaps
 * between the list and the no-data view. page_now, loadtype, keyword and mydata are shared between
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.base.ccBaseFragment;
import com.rendador.bus_bean;
import com.google.gson.Gson;
import com.news.adapter.xunbao_all_data_Adapter;
import com.news.zhibo_details.MyClassHeadView;
import com.renlavel.data_bean.xunbao_all_bean;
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

//全部
public class test_Hs_fragment_0 extends ccBaseFragment {

    private Context mContext;
    private View mmView;
    private String TAG = "test_Hs_fragment_0";
    private SmartRefreshLayout myRefreshlayout;
    private XRecyclerView mRecyclerView;
    private com.news.adapter.xunbao_all_data_Adapter mAdapter;//列表适配器
    private LinearLayout no_datacc;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;


    // 网络请求
    private xunbao_all_bean.DataBean mydata;
    /**
     * This 1-based page is sent to the server. It is advanced before a load-more request and
     * stepped back when that request fails, so the next load-more asks for the same page again.
     */
    private int page_now = 1;
    private  int loadtype=1;//1是下拉刷新,2是上拉加载更多
    /**
     * This search text is taken from the latest code-11011 event. It stays empty until then and is
     * sent with every page request.
     */
    private  String keyword="";



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext =context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //意思是被分离的view移除它的parent后才能被其他的view添加
        mmView = inflater.inflate(R.layout.hs_fragment0, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A sticky event can be delivered as soon as the fragment subscribes. That happens before
        // mAdapter and myRefreshlayout are assigned below, which is why mmBusDataSticky
        // null-checks them.
        register_event_bus();
        no_datacc =mmView.findViewById(R.id.no_datacc);

        mRecyclerView =mmView.findViewById(R.id.mm_recyclerview);
        //关闭刷新和加载
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);

        myRefreshlayout =   mmView.findViewById(R.id.myRefreshlayout);
        // 竖向一行2个显示
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //解决自动填充问题
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        mAdapter=new xunbao_all_data_Adapter(getContext());
        mRecyclerView.setAdapter(mAdapter);

        // 自定义一个header
        myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(true);

        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always restarts from page 1, and its result replaces the whole list.
                page_now = 1;
                loadtype = 1;
                get_mm_list_data_2();
            }
        });
        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page_now = page_now + 1;
                loadtype = 2;
                get_mm_list_data_2();
            }
        });


    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//订阅观察者进行事件处理,粘性消息订阅
    public void mmBusDataSticky(bus_bean  data){
        if(data==null){
            return;
        }

        Log.e(TAG,"全部搜索内容 ："+data.getMessage());
        // Only code 11011 carries a keyword, and other codes are ignored. The adapter is cleared
        // and the no-more-data state is reset, so a new search can page again from 1 even if the
        // last search reached its end.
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
            get_mm_list_data_2();
        }
    }


    //网络请求
    public void get_mm_list_data_2() {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", page_now);
        // pageSize is sent as the string "10", while page and siteId are integers. The end of the
        // list is detected from the server's total, not from this size.
        params.put("pageSize","10");
        params.put("keyword",keyword);
        params.put("siteId",1);

        Okhttp3net.getInstance().postJson2("api-p/getAll/selectAllByGoodsAndKeyword", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String retunJson) {
                Log.e(TAG, "搜索全部列表数据 ："+retunJson);
                try {
                    JSONObject returnData = new JSONObject(retunJson);
                    int ret = returnData.getInt("ret");

                    switch (ret) {
                        case 200:
                            //数据成功
                            xunbao_all_bean mm_alldata = new Gson().fromJson(retunJson, xunbao_all_bean.class);
                            // mydata is replaced only when the response has data. A response
                            // without data leaves the previous total in place for IsLoading.
                            if (mm_alldata != null && mm_alldata.getData() != null) {
                                mydata=mm_alldata.getData();

                                if(mm_alldata.getData().getList()!=null){

                                    List<xunbao_all_bean.DataBean.ListBean> mylist = mm_alldata.getData().getList();
                                    // A refresh (loadtype 1) replaces the adapter's items, and a
                                    // load-more appends the new page after the existing ones.
                                    if(loadtype==1){
                                        mAdapter.setListAll(mylist);
                                    }else {
                                        mAdapter.addItemsToLast(mylist);
                                    }

                                }


                            }

                            break;
                        default:
                            // A non-200 ret on a load-more undoes the advance made in onLoadMore.
                            // For example, if page 3 fails, page_now goes back to 2, so the next
                            // pull asks for 3 again.
                            if(loadtype==2){
                                page_now = page_now - 1;
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(loadtype==2){
                        page_now = page_now - 1;
                    }
                }
                // Every parse outcome reaches these two calls, so the running animation is always
                // closed and the empty view reflects the current list.
                IsLoading();
                IsVisbillity();
            }

            @Override
            public void onError(String retunJson) {
                Log.e(TAG, "搜索全部列表数据 "+retunJson);
                if(loadtype==2){
                    page_now = page_now - 1;
                }
                IsLoading();
                IsVisbillity();
            }
        });

    }
    //判断加载状态
    public void IsLoading() {

        // With no successful data yet there is no total to compare, so the animation for the
        // current loadtype is simply closed.
        if(mydata==null){
            if (loadtype == 1) {
                myRefreshlayout.finishRefresh();
            }else {
                myRefreshlayout.finishLoadMore();
            }
            return;
        }
        // total is the server's full count across pages. With total 25 and 10 per page, the
        // adapter holds 25 items after the third page, which matches total, so the footer switches
        // to no more data. A total of 0 never triggers this.
        int  total =mydata.getTotal();

        if (loadtype == 1) {
            myRefreshlayout.finishRefresh();
        }else {

            if(mAdapter!=null){
                int listcount2=mAdapter.getList().size();
                if(total>0&&total==listcount2){
                    myRefreshlayout.finishLoadMoreWithNoMoreData();//没有数据,，不在继续加载
                }else {
                    myRefreshlayout.finishLoadMore();
                }

            }else {
                myRefreshlayout.finishLoadMore();
            }


        }

    }
    //根据数据判断 列表是否显示
    private void IsVisbillity() {

        // A missing or empty adapter list shows no_datacc in place of the grid.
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
}
