/*
 * Shows a two-column grid of products fetched page by page from api-p/getAll/selectAllByGoods,
 * with SmartRefreshLayout handling both pull-to-refresh and load-more. Every way of reloading
 * (pull, the three sort tabs, a price-range bus event, a sticky keyword event) first sets page_now
 * and loadtype and then calls get_mm_list_data. Its callback fills mAdapter and then calls
 * IsLoading and IsVisbillity. loadtype decides whether a response replaces the list (1) or is
 * appended to it (2). mydata keeps the last parsed data object so IsLoading can compare its total
 * with the adapter size. startValue, endValue, keyword and status persist between requests, so
 * each reload reuses whatever filter was last set.
 */
package com.renlavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.base.ccBaseFragment;
import com.rendador.bus_bean;
import com.google.gson.Gson;
import com.news.adapter.xunbao_tejia_list_sousuo_Adapter;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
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

public class test_Hs_fragment_2 extends ccBaseFragment {
	private String TAG="test_Hs_fragment_2";
  	private Context mContext;
  	private View mmView;
  	private xunbao_tejia_list_sousuo_Adapter mAdapter;
	/**
	 * Holds the last non-null data object from a successful response and stays set after later
	 * failures; IsLoading reads its total from here.
	 */
	private product_list_bean.DataBean mydata;
	private int total;
	private XRecyclerView mRecyclerView;
	private LinearLayout no_datacc;
	private SmartRefreshLayout myRefreshlayout;
	/**
	 * Price tab toggle state: it starts at 1, so the first price click picks 3, and further clicks
	 * alternate between 4 and 3.
	 */
	private int paixu_type=1;
	private String keyword="";
	private int page_now=1;
	/**
	 * 1 means the next response replaces the adapter contents and ends a refresh; 2 means it is
	 * appended and ends a load-more.
	 */
	private int loadtype=1;

	/**
	 * Sort order sent as the status parameter; it is only ever set to a value from 1 to 4 in this
	 * class.
	 */
	private int status=1;
	private String cc_title="特价";

	private List<product_list_bean.DataBean.ListBean> list_data_bean=new ArrayList<>();


  	@Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

  	public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The layout is inflated without a parent, and its root is kept in mmView for every later
        // findViewById call.
        return mmView = inflater.inflate(R.layout.hs_fragment2,  null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
		register_event_bus();//注册eventbus
 

		myRefreshlayout = mmView.findViewById(R.id.myRefreshlayout);
		myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));//设置 header
		myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));//设置 FooterView
		myRefreshlayout.setEnableRefresh(true);
		myRefreshlayout.setEnableLoadMore(true);

 
		no_datacc=mmView.findViewById(R.id.no_datacc);
 
		mRecyclerView=mmView.findViewById(R.id.mm_recyclerview);	
 		mRecyclerView.setPullRefreshEnabled(false);//本例子由myRefreshlayout 下拉刷新
		mRecyclerView.setLoadingMoreEnabled(false);//本例子由myRefreshlayout 加载更多多刷新 
		GridLayoutManager manager=new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new xunbao_tejia_list_sousuo_Adapter<product_list_bean.DataBean.ListBean>(mContext);
        mRecyclerView.setAdapter(mAdapter);

        //下拉刷新
        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Restart at page 1 in replace mode.
				loadtype=1;
	    		page_now=1;
	    		get_mm_list_data();
			}
		});

		//上拉加载
        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				loadtype=2;
				// page_now is advanced before the request; the callbacks step it back by one if
				// the page fails, so the next load-more asks for the same page again.
				page_now++;
				get_mm_list_data();
			 
			}
		});

		mmView.findViewById(R.id.zonghe).setOnClickListener(new View.OnClickListener() {//综合
			@Override
			public void onClick(View view) {
				// Resets all three tab labels to grey before the tapped one is highlighted.
				mmdatacc_setColor();
				((TextView)mmView.findViewById(R.id.ii1)).setTextColor(mContext.getResources().getColor(R.color.textColor_wrong));
				status=1;
				page_now=1;
	    		loadtype=1;
				get_mm_list_data();
			}
		});
		mmView.findViewById(R.id.xiaoliang).setOnClickListener(new View.OnClickListener() {//销量
			@Override
			public void onClick(View view) {
				mmdatacc_setColor();
				((TextView)mmView.findViewById(R.id.ii2)).setTextColor(mContext.getResources().getColor(R.color.textColor_wrong));
				status=2;
				loadtype=1;
				page_now=1;
				get_mm_list_data();
			}
		});

		mmView.findViewById(R.id.jiage).setOnClickListener(new View.OnClickListener() {//价格
			@Override
			public void onClick(View view) {
				mmdatacc_setColor();
				((TextView)mmView.findViewById(R.id.ii3)).setTextColor(mContext.getResources().getColor(R.color.textColor_wrong));
				// Each tap flips the direction: from anything but 3 (including the initial 1) it
				// goes to 3 with a down arrow, and from 3 it goes to 4 with an up arrow.
				if(paixu_type==3){
					paixu_type=4;
					((TextView)mmView.findViewById(R.id.jiagesss)).setText("↑");
					status=4;
				}else{
					paixu_type=3;
					((TextView)mmView.findViewById(R.id.jiagesss)).setText("↓");
					status=3;
				}
				loadtype=1;
				page_now=1;
				get_mm_list_data();
			 
			}
		});
		mmView.findViewById(R.id.go_shaixuannn).setOnClickListener(new View.OnClickListener() {//去筛选页面
			@Override
			public void onClick(View view) {
					Intent intent=new Intent(mContext, product_list_select_nav.class);
					startActivity(intent);
			}
		});

 
    }
   
   
	    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
	    public void mmBusDataxxxxxx(bus_bean bus_receive_bean) {
	        print.string("接收普通：" + bus_receive_bean.getCode() + "__" + bus_receive_bean.getMessage());
	        // Code 5102 carries a price range as "start,end"; for example, "100,500" sets
	        // startValue to 100 and endValue to 500.
	        if(bus_receive_bean.getCode()==5102){//价格筛选返回
	           	String priceRange=bus_receive_bean.getMessage();
	       		if(!StringUtils.isEmpty(priceRange)){
       				String[] bounds=priceRange.split(",");//startValue,endValue
       				// A single value updates only startValue and leaves endValue as it was. Any
       				// other number of parts changes neither bound, but the list is still reloaded
       				// below.
       				if(bounds.length==1){
       					startValue=bounds[0];
       				}else if(bounds.length==2){
       					startValue=bounds[0];
       					endValue=bounds[1];
       				}
       			}
           		loadtype=1;
   	        	page_now=1;
   	        	get_mm_list_data();	 
	        }
	    }
			   
	   /**
	    * Price range bounds as raw strings from the 5102 event; an empty value means no range
	    * filter.
	    */
	   String startValue="";
	   String endValue="";
	
	    //把button 恢复原来的颜色
	    public void mmdatacc_setColor(){
	    	((TextView)mmView.findViewById(R.id.ii1)).setTextColor(mContext.getResources().getColor(R.color.color_999));
		    ((TextView)mmView.findViewById(R.id.ii2)).setTextColor(mContext.getResources().getColor(R.color.color_999));
		    ((TextView)mmView.findViewById(R.id.ii3)).setTextColor(mContext.getResources().getColor(R.color.color_999));
	    }

	    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)    //sticky粘性 当前页面 刚刚进来就执行这个
	    public void mmBusData(bus_bean ccdata) {
	        if (ccdata == null) return;
	        Log.e(TAG,"茶市搜索内容 ："+ccdata.getMessage());
	  		if(ccdata.getCode()==11011){
	  			// mAdapter and myRefreshlayout are assigned only after register_event_bus() in
	  			// onActivityCreated, so a sticky event delivered at registration can find them
	  			// still null.
	  			if(mAdapter!=null){
					mAdapter.clear();  
				}
	  			keyword=ccdata.getMessage();
	  			page_now=1;
	  			loadtype=1;
	  			if(myRefreshlayout!=null){
	  				// Clears any no-more-data state left by IsLoading, so load-more works again
	  				// for the new keyword.
	  				myRefreshlayout.setNoMoreData(false);
	  			}
	  	        get_mm_list_data();
			 }

	    }
 
	    public void get_mm_list_data(){
	    	Map<String,Object> params=new HashMap<String,Object>();
			params.put("page",page_now);
			// pageSize is sent as the string "10", while page is sent as an int.
			params.put("pageSize","10");
			params.put("keyword",keyword);//搜索关键字
			params.put("type",2);
			params.put("siteId",1); 
			if(status!=0) {
				params.put("status", status);//排序： 1综合  2销量 3 价格最高 4 价格最低
			}
			// The range is sent only when both bounds are non-empty; a lone startValue is not
			// sent.
			if(!StringUtils.isEmpty(startValue) && !StringUtils.isEmpty(endValue)){
				params.put("startValue",startValue);
				params.put("endValue", endValue);
			}
		 
	    	// This object is built only for the log line below; the request itself is sent from
	    	// params.
	    	JSONObject ok=new JSONObject(params);
			Log.e(TAG, "搜索内容 ："+ok.toString());
			
			Okhttp3net.getInstance().postJson2("api-p/getAll/selectAllByGoods", params, new Okhttp3net.HttpCallBack() {
				@Override
				public void onSusscess(String data) {
					// The shared buffer is emptied first, so an empty or unreadable response
					// leaves it empty.
					list_data_bean.clear();
					Log.e(TAG,"搜索茶市商品列表： "+data);

					try {
						JSONObject jsonObject = new JSONObject(data);
						// Only ret 200 is treated as data; any other ret on a load-more rolls
						// page_now back, so the same page is requested next time.
						if (jsonObject.getInt("ret") == 200) {
							product_list_bean receive_data_bean = new Gson().fromJson(data,product_list_bean.class);
							if( null!=receive_data_bean &&  null!=receive_data_bean.getData()){
								mydata=receive_data_bean.getData();
								if(null!=receive_data_bean.getData().getList()){//列表
									if(receive_data_bean.getData().getList().size()>0){
										list_data_bean = receive_data_bean.getData().getList();
										if (loadtype == 1) {
											mAdapter.setListAll(list_data_bean);
										} else {
											mAdapter.addItemsToLast(list_data_bean);
										}	
							    	}else{
										// An empty page in replace mode clears the adapter,
										// because list_data_bean is still the emptied buffer; in
										// append mode it adds nothing.
										if (loadtype == 1) {//没有数据
											mAdapter.setListAll(list_data_bean);
										} else {
											mAdapter.addItemsToLast(list_data_bean);
										}
									}
								}
							}
						}else if(loadtype==2){
							page_now = page_now - 1;
						}
						
					} catch (JSONException e) {
						e.printStackTrace();
						if(loadtype==2){
							page_now = page_now - 1;
						}
					}
					// These run after the try block in both the success and JSONException paths,
					// so the indicator is closed even when ret is not 200 or the JSON cannot be
					// read.
					IsLoading();
					IsVisbillity();//设置il-no-data 是否显示
				}

				@Override
				public void onError(String err) {
					Log.e(TAG,"搜索茶市商品列表： "+err);
					list_data_bean.clear();
					if(loadtype==2){
						page_now = page_now - 1;
					}
					IsLoading();
					IsVisbillity();
				}
			});
	    }

		/**
		 * Ends the indicator that matches loadtype. For a load-more where the adapter holds
		 * exactly total items, the footer switches to no-more-data; for example, with total 23 and
		 * pages of 10, the adapter holds 23 after the third page and further load-more stops. If
		 * total is 0 or the counts differ, only the load-more animation ends.
		 */
		public void IsLoading(){
			// mydata is null until the first successful parse, so there is no total to compare and
			// only the animation is ended.
			if(null==mydata){
				if (loadtype == 1) {
					myRefreshlayout.finishRefresh(); //myRefreshlayout 的刷新结束
				} else {
					myRefreshlayout.finishLoadMore();//myRefreshlayout 的加载结束
				}
			}else{
				int total=mydata.getTotal();
				if (loadtype == 1) {
					myRefreshlayout.finishRefresh(); //myRefreshlayout 的刷新结束
				} else {
					if(null!=mAdapter){
						int adapter=mAdapter.getList().size();
						if(total>0 && total==adapter){//mAdapter 总数是否和total 相同！！
							myRefreshlayout.finishLoadMoreWithNoMoreData();
							return;
						}
					}

					myRefreshlayout.finishLoadMore();//myRefreshlayout 的加载结束
				}
			}
		}

		/**
		 * The empty-state view is shown and the grid is hidden whenever the adapter has no list or
		 * an empty one.
		 */
		private void IsVisbillity() {
			if(null!=mAdapter && null!=mAdapter.getList() ) {
				if (mAdapter.getList().size() > 0) {
					no_datacc.setVisibility(View.GONE);
					mRecyclerView.setVisibility(View.VISIBLE);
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
