/*
 * Shows one column's live-broadcast rooms in a list with pull-to-refresh and load-more. The column
 * id comes from the arguments set by the activity's pager adapter, and every request sends it
 * along with the current page. loadtype records whether the latest request came from a refresh (1)
 * or a load-more (2). The reply handler uses it to replace or append the list and to finish the
 * matching indicator. The first load waits until the view is built and the fragment is visible.
 */
package com.symenix;

import android.os.Bundle;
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
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class MoreLiveFragment extends MyLazyFragment
{
	private String TAG = "MoreLiveFragment";
	private View view;
	/**
	 * Set only once the views are bound, so lazyLoad cannot send a request before then.
	 */
	private boolean isPrepared;
	@BindView(R.id.mrecycleview)
	XRecyclerView mrecycleview;
	@BindView(R.id.myRefreshlayout)
	SmartRefreshLayout myRefreshlayout;
	private int columnId;
	private MoreLivesAdapter moreLivesAdapter;
	/**
	 * Shared by the refresh and load-more listeners and read by the reply handler, so a reply is
	 * handled according to whichever request set it last.
	 */
	private int loadtype = 1;
	private int page = 1;
	private int cid;
	private String pname;

	public static MoreLiveFragment MoreLiveFragmentgetIntence()
	{
		MoreLiveFragment fragment = new MoreLiveFragment();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.fragment_moredlive, container, false);
		ButterKnife.bind(this, view);
		Bundle arguments = getArguments();
		// Arguments must be set before the view is created; for a fragment with no Bundle,
		// getArguments returns null.
		columnId = arguments.getInt("columnId", 0);

		myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));
		myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
		myRefreshlayout.setEnableRefresh(true);//启用刷新
		myRefreshlayout.setEnableLoadMore(true);

		// The list's own pull and load-more behaviour is switched off, so only the
		// SmartRefreshLayout drives refreshing.
		mrecycleview.setRefreshing(false);//不显示刷新状态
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
				// A refresh starts over at page 1, and its reply replaces the whole list.
				page=1;
				selectAllByPaging(columnId);
			}
		});
		myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener()
		{
			@Override
			public void onLoadMore(RefreshLayout refreshlayout)
			{
				// The page is advanced before the request. loadtype 2 passes the reply to
				// addItemsToLast.
				loadtype = 2;
				page++;
				selectAllByPaging(columnId);
			}
		});
		isPrepared = true;
		// Covers the case where the fragment is already visible when its view is built.
		lazyLoad();
		return view;
	}

	@Override
	protected void lazyLoad()
	{
		// isVisible comes from MyLazyFragment; both flags must be true before anything is fetched.
		if (!isPrepared || !isVisible)
		{
			return;
		}
		else
		{
			selectAllByPaging(columnId);
		}
	}

	/**
	 * 更多源头直播栏目方法
	 */
	public void selectAllByPaging(int columnId)
	{
		Map<String, Object> map = new HashMap<>();
		map.put("page", page);
		// pageSize is sent as the string "10", while page and columnId are sent as numbers.
		map.put("pageSize", "10");
		map.put("columnId", columnId);
		map.put("siteId", "1");
		Okhttp3net.getInstance().postJsonNo("external/liveBroadcastRoomSelectAllByPaging", map, new Okhttp3net.HttpCallBack()
		{
			@Override
			public void onSusscess(String data)
			{
				MyLog.e(TAG, "栏目 ：" + data);
				try
				{
					JSONObject jsonObject = new JSONObject(data);
					int retcode = jsonObject.getInt("ret");
					if (retcode == 200)
					{
						MoLiveBean gsonbean = new Gson().fromJson(data, MoLiveBean.class);
						// An empty or null page leaves the list unchanged; it finishes the
						// indicator, and a load-more steps page back.
						if (gsonbean.getData().getList() != null && gsonbean.getData().getList().size() > 0)
						{
							List<MoLiveBean.DataBean.ListBean> list = gsonbean.getData().getList();
							if (loadtype == 1)
							{
								moreLivesAdapter.setListAll(list);
								myRefreshlayout.finishRefresh();
							}

							else if (loadtype == 2)
							{
								moreLivesAdapter.addItemsToLast(list);
								myRefreshlayout.finishLoadMore();
							}
						}
						else if (loadtype == 2)
						{
							// Example: a load-more moves page from 3 to 4; an empty reply steps it
							// back to 3, so the next load-more asks for page 4 again.
							page--;
							myRefreshlayout.finishLoadMore();
						}
						else
						{
							myRefreshlayout.finishRefresh();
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
				MyLog.e(TAG, "error: " + data);
				// A failure finishes the active indicator with false, marking it as failed, and a
				// failed load-more also steps page back.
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
