/*
 * Shows a two-column grid of auction items from api-p/getAll/selectAllByGoods with type 3, using
 * XRecyclerView's own pull-to-refresh and load-more. The loading listener resets page_now to 1 or
 * increments it, then calls get_mm_list_data. The success callback parses the response and hands
 * the list to mm_handle_adapter, which replaces the adapter contents on page 1 and appends on
 * later pages. keyword is set by a sticky bus_bean event or by a bus2_bean whose title contains
 * cc_title; the bus2_bean path also starts a refresh. page_now is shared between the request and
 * the handlers, and it is stepped back when a later page fails or comes back empty.
 */
package com.renlavel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.adapter.CustomRefreshHeader;
import com.base.ccBaseFragment;
import com.rendador.bus2_bean;
import com.rendador.bus_bean;
import com.rendador.paimai_product_list_bean;
import com.google.gson.Gson;
import com.news.adapter.xunbao_paimai_list_sousuo_Adapter;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class test_Hs_fragment_3 extends ccBaseFragment {
 
	
  	private Context context;
  	private View mmView;
  	private xunbao_paimai_list_sousuo_Adapter mAdapter;
	private int page_now=1;
	private XRecyclerView mRecyclerView;
	private String cc_title="拍卖";
	
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hs_fragment3, null);
        mmView = view;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context=getActivity();
		register_event_bus();

		print.string("执行了一次 ... 3");

		mRecyclerView=mmView.findViewById(R.id.mm_recyclerview);		
		GridLayoutManager manager=new GridLayoutManager(context, 2);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new xunbao_paimai_list_sousuo_Adapter<paimai_product_list_bean.DataBean.ListBean>(context);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setRefreshHeader(new CustomRefreshHeader(context));//下拉刷新头部
        mRecyclerView.setPullRefreshEnabled(true);//开启下拉刷新功能
        mRecyclerView.setLoadingMoreEnabled(true);//开启上拉加载更多功能
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {//刷新列表
            	page_now=1;
            	get_mm_list_data();
            }

            @Override
            public void onLoadMore() {//加载下一页
            	page_now++;
                get_mm_list_data();
            }
            
        });
        // Starts a refresh as soon as the views are ready, so page 1 is loaded with whatever
        // keyword is set by then.
        mRecyclerView.setRefreshing(true);//自动刷新列表

    }
    
    
    //接收粘性广播，只会接收 最后一次推送的广播
    String keyword="";
	int status=1;
	/**
	 * Only stores the keyword and does not reload. Because register_event_bus() runs before
	 * setRefreshing(true), a sticky event delivered at registration sets the keyword in time for
	 * the first request.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void mmBusDataSticky(bus_bean ccdata) {
        print.string("接收粘性事件："+ccdata.getCode()+"__"+ccdata.getMessage());

		if(ccdata.getCode()==11011){
			keyword=ccdata.getMessage();
	 	}
    
        
    }

	//接收普通广播，，当前页面  第一次不会执行
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void mmBusData(bus_bean receive_bean) {
        print.string("接收普通："+receive_bean.getCode()+"__"+receive_bean.getMessage());
		receive_bean.getMessage().contains("123");
    }



    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void mmBusData(bus2_bean receive_bean) {
        print.string("接收普通："+receive_bean.getTitle()+"__"+receive_bean.getInfo());
        // Only events whose title contains cc_title apply; the keyword is replaced and a refresh
        // of the list is requested with it.
        if(receive_bean.getTitle().contains(cc_title)){
      	  keyword=receive_bean.getInfo();
      	  print.string("________keyword="+keyword);
      	  mRecyclerView.setRefreshing(true);//自动刷新
        }
    }

 
    public void get_mm_list_data(){
    	Map<String,Object> params=new HashMap<String,Object>();
		params.put("page",page_now);
		params.put("pageSize","10");
		params.put("keyword",keyword);//搜索关键字
		params.put("type",3);
		// status is not changed anywhere in this class, so it keeps its initial value of 1.
		params.put("status",status);
	       
		Okhttp3net.getInstance().postJson("api-p/getAll/selectAllByGoods", params, new Okhttp3net.HttpCallBack() {
			@Override
			public void onSusscess(String data) {

				paimai_product_list_bean receive_data_bean = new Gson().fromJson(data,paimai_product_list_bean.class);
				List<paimai_product_list_bean.DataBean.ListBean> mm_mydata=receive_data_bean.getData().getList();
				// A missing list becomes an empty one, so mm_handle_adapter takes its empty-page
				// branches instead of its null branch.
				if(mm_mydata==null){mm_mydata=new ArrayList();}

				mm_handle_adapter(mm_mydata);

			}
			@Override
			public void onError(String err) {
				 print.all(err);
				// Page 1 means the failed call came from a refresh. Otherwise it was a load-more,
				// and page_now is stepped back so the next pull asks for the same page.
				if(page_now==1){
					mRecyclerView.refreshComplete();//停止刷新
				}else{
					mRecyclerView.loadMoreComplete();//停止加载更多
					page_now--;
				}
			}
		});
    }
    
 
        
    public void mm_handle_adapter(final List<paimai_product_list_bean.DataBean.ListBean> mm_mydata){

		if(mm_mydata==null)  {
			  if(page_now==1){
			      mmView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
			  }
			  return;
		}
		// The update is posted after 5 ms to a Handler bound to the calling thread's looper.
		new Handler().postDelayed(new Runnable(){
			public void run() {
			    mmView.findViewById(R.id.no_data).setVisibility(View.GONE);
			    if(page_now==1){
					 if(mm_mydata.size()==0){
						 mmView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
					 }
					 mAdapter.setListAll(mm_mydata);
					 mRecyclerView.refreshComplete();//停止刷新
				 }else{
					 // An empty later page ends the load-more, shows a notice and rolls page_now
					 // back, for example from 4 to 3, so a further pull asks for page 4 again.
					 if(mm_mydata.size()==0){//没有数据了
						 mAdapter.notifyDataSetChanged();
						 mRecyclerView.loadMoreComplete();
						 myfunction.layout_ceng_alert(mRecyclerView,"没有数据了...");
						 page_now--;
					 }else{
						 mAdapter.addItemsToLast(mm_mydata);
						 mRecyclerView.loadMoreComplete();//停止加载更多
					 }
				}
			}
	   },5);

    }
 
 

	 

}
