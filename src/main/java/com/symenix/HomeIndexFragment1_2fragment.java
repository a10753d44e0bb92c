/*
 * Runs one home-screen tab: a pull-to-refresh, load-more list of live broadcast rooms under two
 * header views, one with an ad banner and a horizontal category strip, the other with the user's
 * followed rooms. On creation it reads the tab's bean, requests the categories for its cid, and
 * the first category sets both the banner ad request and the column used for the room list. Later
 * category changes arrive as EventBus events, filtered by big_cid so only this tab reacts. These
 * handlers update programeId and programeId_string before reloading. Paging state lives in
 * page_now, which refresh, load-more and the error and empty-page paths all change.
 */
package com.symenix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.adapter.BaseAdapter;
import com.adapter.CustomRefreshHeader;
import com.adapter.HomeZhiboListAdapter;
import com.adapter.test_hengban_listAdapter;
import com.base.ccBaseFragment;
import com.rendador.ad_list_bean;
import com.rendador.bus5_beanc;
import com.rendador.fenlei_bean;
import com.rendador.hengban_bean;
import com.rendador.mmTablayout_bean;
import com.rendador.zhibo_guanzhu_bean;
import com.google.gson.Gson;
import com.json.gogogo;
import com.json.mmForBannerGlideImageLoader;
import com.news.mmselect_fenlei;
import com.obtanix.adapter.zhibo_guanzhu_adapter_Adapter;
import com.obtanix.wode_guanzhu;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;
import com.zhouyou.recyclerview.XRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class HomeIndexFragment1_2fragment extends ccBaseFragment implements OnBannerListener {
	private View mmView;
	private Context context;
	private mmTablayout_bean data_bean;
	private XRecyclerView mRecyclerView;
	/**
	 * Page 1 means the room list is replaced and higher pages are appended. Load-more raises it
	 * before the request, and a failed or empty page lowers it again so the next load-more asks
	 * for the same page.
	 */
	private int page_now = 1;
	private HomeZhiboListAdapter mAdapter;
	/**
	 * Stays null until the category response arrives, so the all-categories button does nothing
	 * before then.
	 */
	test_hengban_listAdapter mmhengbanAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mmView = View.inflate(getActivity(), R.layout.mm_home_fragment_1_2fragment, null);
		return mmView;
	}

	/**
	 * The selected category's id is sent as "second" to the banner request, and its name is sent
	 * as "columnId" to the room list request. Both keep these defaults until categories load.
	 */
	private int programeId = 3;
	private String programeId_string = "0";
	View header_guanzhu;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		register_event_bus();

		// The arguments must hold a Serializable "data_bean", and its cid becomes big_cid through
		// get_okhttp3_data_fenlei.
		data_bean = (mmTablayout_bean) getArguments().getSerializable("data_bean");
		Log.e("----", data_bean.getTitle());

		//全部分类
		mmView.findViewById(R.id.go_fenlei).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mmhengbanAdapter == null) return;
				ArrayList catNavListData = (ArrayList) mmhengbanAdapter.getList();
				Intent intent = new Intent(context, mmselect_fenlei.class);
				intent.putExtra("catNavListData", catNavListData);
				startActivity(intent);
			}
		});

		mRecyclerView = mmView.findViewById(R.id.mm_recyclerview);
		LinearLayoutManager groupLayoutManager_1 = new LinearLayoutManager(context);
		groupLayoutManager_1.setAutoMeasureEnabled(true);
		groupLayoutManager_1.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(groupLayoutManager_1);

		mAdapter = new HomeZhiboListAdapter(context);
		mRecyclerView.setAdapter(mAdapter);

		//头部
		View header = LayoutInflater.from(context).inflate(R.layout.mm_home_1_1, (ViewGroup) mRecyclerView.getParent(), false);
		mRecyclerView.addHeaderView(header);

		//头部我的关注
		header_guanzhu = LayoutInflater.from(context).inflate(R.layout.mm_home_1_2_zhibo, (ViewGroup) mRecyclerView.getParent(), false);
		mRecyclerView.addHeaderView(header_guanzhu);
		header_guanzhu.findViewById(R.id.wode_guanzhuccc).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, wode_guanzhu.class));
			}
		});


		mRecyclerView.setRefreshHeader(new CustomRefreshHeader(context));
		mRecyclerView.setFootViewText(context.getString(R.string.mloading), context.getString(R.string.mnomore));

		//下拉刷新
		mRecyclerView.setPullRefreshEnabled(true);
		//加载更多
		mRecyclerView.setLoadingMoreEnabled(true);
		mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				page_now = 1;
				get_mm_list_data();
				post_okhttp3_data_guanzhu();
			}

			@Override
			public void onLoadMore() {
				page_now++;
				get_mm_list_data();
			}
		});

		//直播类型分类
		get_okhttp3_data_fenlei(String.valueOf(data_bean.getCid()));

		// The banner lives in the first header and is hidden again if the ad request fails or
		// returns no ads.
		mm_cc_banner = header.findViewById(R.id.mm_cc_banner);
		mm_cc_banner.setVisibility(View.VISIBLE);

		post_okhttp3_data_guanzhu();
	}




	//广播 接收 关注变化后刷新
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void mmBusDataxg(String fenleiary) {
		print.string("接收普通："+fenleiary);
		// Only this exact message triggers a refetch, which runs 200 ms later.
		if (fenleiary.equals("直播的关注，发生了变化，刷新数据...")){
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					//数据
					post_okhttp3_data_guanzhu();
				}
			}, 200);
		}
	}

	//获取，我的关注的直播
	public void post_okhttp3_data_guanzhu() {
		// Always asks for the first 10 rooms for the stored userid, which is an empty string when
		// none is saved.
		Map<String, Object> params = new HashMap<>();
		params.put("page",1);
		params.put("pageSize",10);
		params.put("createId",SPUtils.get(context,"userid","").toString());
		Okhttp3net.getInstance().postJson("api-v/liveBroadcastRoom/getRoomListByUserId", params, new Okhttp3net.HttpCallBack() {
			@Override
			public void onSusscess(String result) {
				zhibo_guanzhu_bean mydata = new Gson().fromJson(result, zhibo_guanzhu_bean.class);
				// Any exception in this block, for example from a null data object, is caught and
				// leaves the header as it was.
				try {
					LinearLayout guanzhu_toubu_layout = header_guanzhu.findViewById(R.id.toubu_is_showww);
					if (mydata.getData().getList()!=null&&mydata.getData().getList().size()!= 0){
						guanzhu_toubu_layout.setVisibility(View.VISIBLE);


						//给标签赋值
						XRecyclerView mRecyclerView = header_guanzhu.findViewById(R.id.mm_recyclerview_mmccxa);
						mRecyclerView.setNestedScrollingEnabled(false);
						mRecyclerView.setFocusable(false);
						// The span count equals the number of rooms, so all rooms sit in one row.
						// For example, 4 rooms make 4 columns.
						mRecyclerView.setLayoutManager(new GridLayoutManager(context, mydata.getData().getList().size()));
						mRecyclerView.setPullRefreshEnabled(false);
						mRecyclerView.setLoadingMoreEnabled(false);
						// Each response builds a new adapter that replaces the previous one.
						BaseAdapter mAdapter = new zhibo_guanzhu_adapter_Adapter(context);
						mRecyclerView.setAdapter(mAdapter);
						mAdapter.setListAll(mydata.getData().getList());
					}else {
						guanzhu_toubu_layout.setVisibility(View.GONE);
					}
				}catch (Exception e){

				}
			}

			@Override
			public void onError(String error) {
				print.all(error);


			}
		});
	}


	ad_list_bean ad_list_data_bean;
	Banner mm_cc_banner;
	public void post_okhttp3_data(int second) {
		Map<String, Object> params = new HashMap<>();
		params.put("page",1);
		params.put("pageSize",10);
		params.put("second",second);
		params.put("adType","2");
		Okhttp3net.getInstance().postJsonNo("external/advertisementSelectAllByPaging", params, new Okhttp3net.HttpCallBack() {
			@Override
			public void onSusscess(String result) {
				ad_list_bean bean;
				// A parse failure or an empty ad list hides the banner. Otherwise the bean is kept
				// because handle_flash_pic and OnBannerClick both read it.
				try {
					bean = new Gson().fromJson(result, ad_list_bean.class);
				} catch (Exception e) {
					mm_cc_banner.setVisibility(View.GONE);
					return;
				}
				print.all(bean);
				if (bean == null || bean.getData() == null || bean.getData().getList() == null
						|| bean.getData().getList().size() == 0) {
					mm_cc_banner.setVisibility(View.GONE);
				} else {
					mm_cc_banner.setVisibility(View.VISIBLE);
					ad_list_data_bean = bean;
					handle_flash_pic();
				}
			}

			@Override
			public void onError(String error) {
				print.all(error);
			}
		});
	}

	void handle_flash_pic() {
		List<String> bannerImageUrls = new ArrayList<String>();
		List<String> bannerAdIds = new ArrayList<String>();
		// The two lists are filled in the same order, so banner position i matches list item i.
		// The titles given to the banner are the ad ids.
		for (ad_list_bean.DataBean.ListBean onedata : ad_list_data_bean.getData().getList()) {
			bannerImageUrls.add(onedata.getImagesUrl());
			bannerAdIds.add(onedata.getId());
		}
		mm_cc_banner.setImages(bannerImageUrls)
				.setBannerTitles(bannerAdIds)
				.setBannerAnimation(DefaultTransformer.class)
				.setIndicatorGravity(7)
				.setBannerStyle(1)
				.setDelayTime(3000)
				.setImageLoader(new mmForBannerGlideImageLoader())
				.setOnBannerListener(this)
				.start();

		//根据高度比例加载布局高度
		int widthPixels = getResources().getDisplayMetrics().widthPixels;
		DecimalFormat df = new DecimalFormat("0");
		String mm_result = df.format(widthPixels * 0.43);
		int is_height = Integer.parseInt(mm_result);
		ViewGroup.LayoutParams para;
		para = mm_cc_banner.getLayoutParams();
		para.width = widthPixels;
		para.height = is_height;
		mm_cc_banner.setLayoutParams(para);
	}

	/*---点击广告跳转------------------------------------------------------------------------*/
	@Override
	public void OnBannerClick(int position) {
		// The position indexes the same list that supplied the banner images.
		gogogo.go_activity(context, ad_list_data_bean.getData().getList().get(position));
	}



	//获取，直播类型分类
	String big_cid = "";
	public void get_okhttp3_data_fenlei(String cidd) {
		// Stored so the EventBus handlers ignore events meant for other tabs.
		this.big_cid = cidd;
		Map<String, Object> params = new HashMap<>();
		params.put("page", 1);
		params.put("cat_id", "12");
		Okhttp3net.getInstance().get("api-c/programe/getProgrameListByCId/" + cidd, params, new Okhttp3net.HttpCallBack() {
			@Override
			public void onSusscess(String result) {
				fenlei_bean mydata = new Gson().fromJson(result, fenlei_bean.class);
				mmdatacc(mydata);
			}

			@Override
			public void onError(String error) {
				print.all(error);
			}
		});

	}

	int item_numm = 0;
	public void mmdatacc(fenlei_bean mydata) {
		//给当前数据请求直播
		try {
			programeId_string = mydata.getData().get(0).getPname();
			programeId = mydata.getData().get(0).getId();
			mRecyclerView.setRefreshing(true);
			post_okhttp3_data(programeId);
		} catch (Exception e) {
		}

		List<hengban_bean> mmary = new ArrayList<>();
		if (mydata.getData() != null) {
		for (fenlei_bean.DataBean onedata : mydata.getData()) {
			// Each chip carries its name, its id as a string, an unselected state and big_cid, so
			// its click event can be routed back to this tab.
			mmary.add(new hengban_bean(onedata.getPname(), onedata.getId()+"", false,big_cid));
		}
		}
		//给第一个元素 选择
		try {
			mmary.get(0).setState(true);
		} catch (Exception e) {
		}

		// common_go divides the strip width by this count to get one item's width.
		item_numm = mmary.size();

		//给标签赋值
		XRecyclerView mRecyclerView = mmView.findViewById(R.id.mm_recyclerview_mmcc);
		mRecyclerView.setNestedScrollingEnabled(false);
		mRecyclerView.setFocusable(false);
		// With no categories the span count is kept at 1, since GridLayoutManager rejects 0.
		mRecyclerView.setLayoutManager(new GridLayoutManager(context, Math.max(1, mmary.size())));
		mRecyclerView.setPullRefreshEnabled(false);
		mRecyclerView.setLoadingMoreEnabled(false);
		mmhengbanAdapter = new test_hengban_listAdapter(context);
		mRecyclerView.setAdapter(mmhengbanAdapter);
		mmhengbanAdapter.setListAll(mmary);

	}


	//广播 接收 直播刷新
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void mmBusData(hengban_bean oneData) {
		// Events for other tabs are ignored. For a match, the list reloads for the event's info
		// id, and after 200 ms the strip scrolls to the event's itemleng offset.
		if (big_cid.equals(oneData.getBig_cat_id())){
			print.object(oneData);
			ccrefrash_data(oneData.getInfo(),oneData.getTitle());
			//定位到位置
			HorizontalScrollView mncmcmc = mmView.findViewById(R.id.ccmcmcmcmc);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					mncmcmc.smoothScrollTo(oneData.getItemleng(), 0);
				}
			}, 200);
		}
	}

	//广播 点击 直播刷新
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void mmBusData(bus5_beanc oneData) {
		if (big_cid.equals(oneData.getBig_cat_id())){
			print.object(oneData);
			// Moves the highlight and scroll to the clicked chip first, then reloads for its id.
			common_go(oneData.getMposition());
			ccrefrash_data(oneData.getId(),oneData.getTitle());
		}
	}

	public void ccrefrash_data(String id,String title){
		// Shows the progress view that mm_handle_adapter hides when a first page arrives.
		mmView.findViewById(R.id.jindutiao).setVisibility(View.VISIBLE);
		// Integer.valueOf throws NumberFormatException if the id is not numeric.
		programeId = Integer.valueOf(id);
		programeId_string = title;
		print.string("programeId="+programeId);
		mRecyclerView.setRefreshing(true);
		post_okhttp3_data(programeId);
	}

	public void common_go(int mposition){
		//获取 RecyclerView
		XRecyclerView mmcc = mmView.findViewById(R.id.mm_recyclerview_mmcc);
		//获得布局宽度
		int mm_width = mmcc.getWidth();

		// For example, a 1000 px strip with 5 items gives 200 px items. With 30 px spacing, a 1080
		// px screen and position 3, scrollX is 600 + 115 - 540 = 175, which roughly centers that
		// chip.
		int item_width = mm_width/item_numm;

		//获取屏幕宽度
		int screenWidth = myfunction.getScreenWidth(context);
		//item宽度加间隔


		int spacing = myfunction.dip2px(context,10);

		int itemWithSpacing = item_width+spacing;

		int scrollX= item_width*mposition+itemWithSpacing*1/2-screenWidth/2;


		HorizontalScrollView mncmcmc = mmView.findViewById(R.id.ccmcmcmcmc);
		mncmcmc.smoothScrollTo(scrollX, 0);


		//改变状态
		List<hengban_bean> hengban_listDatas = mmhengbanAdapter.getList();
		for (hengban_bean onedata : hengban_listDatas) {
			onedata.setState(false);
		}
		hengban_listDatas.get(mposition).setState(true);
		mmhengbanAdapter.notifyDataSetChanged();
	}


	/**
	 * The list is filtered by the category name in programeId_string and by the stored siteid.
	 */
	public void get_mm_list_data() {
		Map<String, Object> params = new HashMap<>();
		params.put("page", page_now);
		params.put("pageSize", "10");
		params.put("columnId", programeId_string);
		params.put("siteId", SPUtils.get(context,"siteid","").toString());
		Okhttp3net.getInstance().postJson("external/liveBroadcastRoomSelectAllByPaging", params, new Okhttp3net.HttpCallBack() {
			@Override
			public void onSusscess(String result) {
				zhibo_list_bean mydata = new Gson().fromJson(result, zhibo_list_bean.class);
				List<zhibo_list_bean.DataBean.ListBean> onedata = mydata.getData().getList();
				for (zhibo_list_bean.DataBean.ListBean onedataaaa : onedata) {
					// Rooms with no watch count get "0".
					if (onedataaaa.getWatchNumber()==null){
						onedataaaa.setWatchNumber("0");
					}
				}
				mm_handle_adapter(onedata);
			}

			@Override
			public void onError(String error) {
				print.all(error);
				// On page 1 the refresh indicator is simply stopped. On later pages, paging steps
				// back so the next load-more asks for the same page.
				if (page_now == 1) mRecyclerView.refreshComplete();
				else {
					page_now--;
					mRecyclerView.loadMoreComplete();
				}
			}
		});
	}

	public void mm_handle_adapter(final List<zhibo_list_bean.DataBean.ListBean> mm_mydata) {

		if (mm_mydata == null) {
			if (page_now == 1) mRecyclerView.refreshComplete();
			return;
		}

		// Unless the stored userid equals "443", each page is shown in random order.
		if (!SPUtils.get(context, "userid", "").toString().equals("443")){
			Collections.shuffle(mm_mydata);
		}

		// The adapter changes are applied after a 10 ms delay.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				mmView.findViewById(R.id.no_data).setVisibility(View.GONE);
				// The first page replaces the list and hides the progress view. An empty later
				// page marks the list as having no more items and steps paging back. Any other
				// page is appended.
				if (page_now == 1) {
					mmView.findViewById(R.id.jindutiao).setVisibility(View.GONE);
					//数据
					mAdapter.setListAll(mm_mydata);
					mRecyclerView.refreshComplete();
				} else {
					if (mm_mydata.size() == 0) {
						//显示没有更多了
						mAdapter.notifyDataSetChanged();
						mRecyclerView.loadMoreComplete();
						mRecyclerView.setNoMore(true);
						page_now--;
					} else {
						mAdapter.addItemsToLast(mm_mydata);
						mRecyclerView.loadMoreComplete();
					}
				}
			}
		}, 10);
	}



}
