/*
 * Shows an advertisement banner above a row of tabs, where each tab pages to a fragment of
 * live-broadcast listings. onCreate binds the views and then starts two independent requests: one
 * loads the tab list and builds the pager, and the other loads ads and fills the banner. The
 * fragment list and the tab data list share indexes, so the pager adapter reads the column id for
 * position i from data at i. Banner clicks read the ad list saved by the ad request, using the
 * same position.
 */
package com.symenix;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.myBaseActivity;
import com.rendador.MoreLiveTabBean;
import com.rendador.ad_list_bean;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.json.gogogo;
import com.json.mmForBannerGlideImageLoader;
import com.dorrolix.zhubao.R;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class MoreLiveActivity extends myBaseActivity implements View.OnClickListener, OnBannerListener
{
	private String TAG = "MoreLiveActivity";
	@BindView(R.id.backimg)
	ImageView backimg;
	@BindView(R.id.mm_cc_banner)
	Banner mmCcBanner;
	@BindView(R.id.mytablayout)
	TabLayout mytablayout;
	@BindView(R.id.myViewpage)
	ViewPager myViewpage;
	private List<Fragment> fragments = new ArrayList<>();
	private List<MoreLiveTabBean.DataBean> data;
	ad_list_bean ad_list_data_bean;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_morelive);
		ButterKnife.bind(this);
		setStatusBar_setcolor(Color.WHITE);
		initView();
		queryProgramList();
		// The two requests run in parallel and either may finish first; the banner and the tabs do
		// not depend on each other.
		post_okhttp3_data();
	}

	private void initView()
	{
		backimg.setOnClickListener(this);
	}

	public void post_okhttp3_data()
	{
		HashMap<String, Object> map = new HashMap<>();
		// Asks for the first page of ten ads; the "second" and "adType" values are sent as
		// strings.
		map.put("page", 1);
		map.put("pageSize", 10);
		map.put("second", "2");
		map.put("adType", "2");
		Okhttp3net.getInstance().postJson("external/advertisementSelectAllByPaging", map, new Okhttp3net.HttpCallBack()
		{
			@Override
			public void onSusscess(String data)
			{
				ad_list_bean bean;
				try
				{
					// A reply that Gson cannot parse hides the banner rather than leaving it
					// empty.
					bean = new Gson().fromJson(data, ad_list_bean.class);
				}
				catch (Exception e)
				{
					mmCcBanner.setVisibility(View.GONE);
					return;
				}
				print.all(bean);
				// An empty list, or a reply without data or list, hides the banner.
				if (bean == null || bean.getData() == null || bean.getData().getList() == null
						|| bean.getData().getList().size() == 0)
					mmCcBanner.setVisibility(View.GONE);
				else
				{
					// Saved only when the list has items, so OnBannerClick reads the same list the
					// banner was built from.
					ad_list_data_bean = bean;
					mmCcBanner.setVisibility(View.VISIBLE);
					handle_flash_pic();
				}

			}

			@Override
			public void onError(String data)
			{
				// A failed request only logs; the banner keeps whatever visibility the layout gave
				// it.
				print.all(data);
			}
		});
	}

	void handle_flash_pic()
	{
		// A raw List because the banner takes image sources of any type; here each entry is the
		// ad's image URL.
		List image_list = new ArrayList<>();
		List<String> titles = new ArrayList<>();
		for (ad_list_bean.DataBean.ListBean ad : ad_list_data_bean.getData().getList())
		{
			image_list.add(ad.getImagesUrl());
			// Each ad's id becomes its banner title, in the same order as the images.
			titles.add(ad.getId());
		}
		mmCcBanner.setImages(image_list)
				.setBannerTitles(titles)
				.setBannerAnimation(DefaultTransformer.class)
				.setIndicatorGravity(BannerConfig.RIGHT)
				.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
				.setDelayTime(3000)
				.setImageLoader(new mmForBannerGlideImageLoader())
				.setOnBannerListener(this)
				.start();
		int reScreenWidth = getResources().getDisplayMetrics().widthPixels;
		DecimalFormat df = new DecimalFormat("0");
		// The banner height is 0.43 times the screen width, rounded to a whole pixel by the "0"
		// pattern; for a width of 1080, 1080 * 0.43 = 464.4 formats to "464" and parses to 464.
		int reScreenHeight = Integer.parseInt(df.format(reScreenWidth * 0.43));
		ViewGroup.LayoutParams layoutParams = mmCcBanner.getLayoutParams();
		layoutParams.width = reScreenWidth;
		layoutParams.height = reScreenHeight;
		mmCcBanner.setLayoutParams(layoutParams);
	}

	private void queryProgramList()
	{
		OkHttpUtils.get().url("http://203.0.113.10:8080/api-c/programe/queryProgramList")
				.addParams("siteId", "1")
				.build()
				.execute(new StringCallback()
				{
					@Override
					public void onError(Call call, Exception e, int id)
					{
						Log.e(TAG, "更多源头直播栏目 ：" + e.getMessage());
					}

					@Override
					public void onResponse(String response, int id)
					{
						Log.e(TAG, "更多源头直播栏目 ：" + response);
						try
						{
							JSONObject jsonObject = new JSONObject(response);
							int retcode = jsonObject.getInt("ret");
							if (retcode == 200)
							{
								MoreLiveTabBean gsonbean = new Gson().fromJson(response, MoreLiveTabBean.class);
								// A null or empty column list leaves the tab row and pager empty,
								// and so does any ret other than 200.
								if (gsonbean.getData() != null)
								{
									if (gsonbean.getData().size() > 0)
									{
										data = gsonbean.getData();
										MoreLiveTabBean.DataBean bean = new MoreLiveTabBean.DataBean();
										bean.setPname("推荐");
										// A recommendation entry with only its name set goes in at
										// index 0, so index 0 of both data and fragments means the
										// recommendation page, and server columns start at index
										// 1.
										data.add(0,bean);
										SetTabUi(data);
									}
								}
							}
						}
						catch (JSONException e)
						{
							e.printStackTrace();
						}
					}
				});
	}


	private void SetTabUi(List<MoreLiveTabBean.DataBean> data)
	{
		if (data.size() > 0)
		{
			for (int i = 0; i < data.size(); i++)
			{
				// These tabs are placeholders; setupWithViewPager below rebuilds the tab row from
				// the adapter.
				mytablayout.addTab(mytablayout.newTab());
				// The name alone picks the fragment type, so a server column with the same name as
				// the inserted entry would also get a recommendation fragment.
				if (data.get(i).getPname().equals("推荐"))
				{
					fragments.add(MoreLiveTuijianFragment.MoreLiveTuijianFragmentgetIntence());
				}
				else
				{
					fragments.add(MoreLiveFragment.MoreLiveFragmentgetIntence());
				}

			}
			pagerAdapter pagerAdapte = new pagerAdapter(getSupportFragmentManager(), fragments);
			myViewpage.setAdapter(pagerAdapte);
			mytablayout.setupWithViewPager(myViewpage);
			// The adapter supplies no page titles, so the tabs created by setupWithViewPager are
			// removed and remade with each entry's pname as their text, in data order.
			mytablayout.removeAllTabs();
			for (int i = 0; i < data.size(); i++)
			{
				mytablayout.addTab(mytablayout.newTab().setText(data.get(i).getPname()));
			}
			myViewpage.setCurrentItem(0);
			// A limit equal to the page count keeps every page in memory, so switching tabs does
			// not rebuild them.
			myViewpage.setOffscreenPageLimit(fragments.size());
		}
	}


	@Override
	public void OnBannerClick(int position)
	{
		// The position indexes the saved ad list, which follows the banner's image order.
		gogogo.go_activity(this, ad_list_data_bean.getData().getList().get(position));
	}


	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.backimg:
				finish();
				break;
			default:
				break;
		}
	}

	class pagerAdapter extends FragmentPagerAdapter
	{
		private Bundle bundle;
		private List<Fragment> fragmentList;


		public pagerAdapter(FragmentManager fm, List<Fragment> fragmentList)
		{
			super(fm);
			this.fragmentList = fragmentList;
		}

		@Override
		public Fragment getItem(int position)
		{
			// The recommendation fragment is returned without arguments. Every other fragment gets
			// a new Bundle whose columnId is the id of the data entry at the same position, which
			// MoreLiveFragment reads in onCreateView.
			if (fragmentList.get(position) instanceof MoreLiveTuijianFragment)
			{
				return fragmentList.get(position);
			}
			else
			{
				Fragment fragment = fragmentList.get(position);
				bundle = new Bundle();
				bundle.putInt("columnId", data.get(position).getId());
				fragment.setArguments(bundle);
				return fragmentList.get(position);
			}

		}

		@Override
		public int getCount()
		{
			return fragmentList.size();
		}
	}

}
