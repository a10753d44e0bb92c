/*
 * Shows the recommended live-broadcast rooms with the same layout and refresh controls as
 * MoreLiveFragment, but without a column id. Every page fetched is collected in allList, and the
 * adapter receives a full copy of that list, so a load-more redraws every item gathered so far.
 * loadtype and page are shared between the two refresh listeners and the reply handler. The first
 * request waits for the view to exist and the fragment to be visible.
 */
package com.symenix;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adapter.MoreLivesAdapter;
import com.rendador.MoLiveBean;
import com.google.gson.Gson;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLazyFragment;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class MoreLiveTuijianFragment extends MyLazyFragment
{
	private String TAG = "MoreLiveTuijianFragment";
	private View view;
	@BindView(R.id.mrecycleview)
	XRecyclerView mrecycleview;
	@BindView(R.id.myRefreshlayout)
	SmartRefreshLayout myRefreshlayout;
	private MoreLivesAdapter moreLivesAdapter;
	private boolean isPrepared;
	private int loadtype = 1;
	private int page = 1;
	/**
	 * Grows by one page per successful load-more, and is emptied only when a refresh reply with
	 * items arrives.
	 */
	private List<MoLiveBean.DataBean.ListBean> allList = new ArrayList<>();

	public static MoreLiveTuijianFragment MoreLiveTuijianFragmentgetIntence()
	{
		MoreLiveTuijianFragment fragment = new MoreLiveTuijianFragment();
		return fragment;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.fragment_moredlive, container, false);
		ButterKnife.bind(this, view);
		myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));
		myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
		myRefreshlayout.setEnableRefresh(true);//启用刷新
		myRefreshlayout.setEnableLoadMore(true);

		mrecycleview.setRefreshing(false);//不显示刷新状态
		// Pull and load-more on the list itself are off; the SmartRefreshLayout handles both
		// gestures.
		mrecycleview.setPullRefreshEnabled(false);//不显示下拉刷新
		mrecycleview.setLoadingMoreEnabled(false);
		moreLivesAdapter = new MoreLivesAdapter(getContext());
		mrecycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		mrecycleview.setAdapter(moreLivesAdapter);
		myRefreshlayout.setOnRefreshListener(new OnRefreshListener()
		{
			@Override
			public void onRefresh(RefreshLayout refreshlayout)
			{
				loadtype = 1;
				page = 1;
				getLiveForColumn();
			}
		});
		myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener()
		{
			@Override
			public void onLoadMore(RefreshLayout refreshlayout)
			{
				loadtype = 2;
				// The page is advanced before the request. The reply is appended to the items
				// already shown.
				page++;
				getLiveForColumn();
			}
		});
		// Marks the views as bound, so lazyLoad may now send a request.
		isPrepared = true;
		lazyLoad();
		return view;
	}

	@Override
	protected void lazyLoad()
	{

		if (!isPrepared || !isVisible)
		{
			return;
		}
		else
		{
			getLiveForColumn();
		}
	}

	/**
	 * 获取推荐数据方法
	 */
	public void getLiveForColumn()
	{
		Map<String, Object> map = new HashMap<>();
		// "type" and "siteId" are sent as strings, while page and pageSize are sent as numbers.
		map.put("type", "2");
		map.put("siteId", "1");
		map.put("page", page);
		map.put("pageSize", 10);

		Okhttp3net.getInstance().postDefaultJson("external/getLiveForColumn", map, new Okhttp3net.HttpCallBack()
		{
			@Override
			public void onSusscess(String data)
			{
				Log.e(TAG, "推荐 ：" + data);
				try
				{
					JSONObject jsonObject = new JSONObject(data);
					int retcode = jsonObject.getInt("ret");
					if (retcode == 200)
					{
						MoLiveBean gsonbean = new Gson().fromJson(data, MoLiveBean.class);
						if (gsonbean.getData().getList() != null && gsonbean.getData().getList().size() > 0)
						{
							List<MoLiveBean.DataBean.ListBean> list = gsonbean.getData().getList();
							if (loadtype == 1)
							{
								// Example: after pages 1 and 2, allList holds 20 items; a refresh
								// reply of 10 clears it first and leaves 10, while a load-more
								// reply of 10 would make 30.
								allList.clear();
							}
							allList.addAll(list);
							// A new ArrayList is passed, so the list handed to the adapter is
							// separate from allList.
							moreLivesAdapter.setListAll(new ArrayList<>(allList));
						}
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void onError(String data)
			{
				print.all(data);
				Log.e(TAG, "error: " + data);
				// A failed load-more steps page back by one so the next attempt asks for the same
				// page; in both cases the active indicator finishes as failed.
				if (loadtype == 2)
				{
					page--;
					myRefreshlayout.finishLoadMore(false);
				}
				else
				{
					myRefreshlayout.finishRefresh(false);
				}
			}
		});
	}
}
