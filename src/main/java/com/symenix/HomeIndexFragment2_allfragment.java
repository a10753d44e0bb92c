/*
 * Shows a list of flash-sale products for one rush type, taken from the "rushType" argument, under
 * two list headers: an ad banner and an empty-state view. onActivityCreated sets up the list, the
 * headers and pull-to-refresh, requests the banner ads, and then starts a refresh that resets
 * page_now to 1 and fetches the first page. Each product response is passed to mm_handle_adapter,
 * which waits one second. It then replaces the list for page 1 or appends for later pages, and
 * allows loading more only after a non-empty first page. page_now is shared by the loading
 * listener, the network callbacks and the delayed runnable. An error, or an empty list on a later
 * page, moves it back by one.
 */
package com.symenix;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.CustomRefreshHeader;
import com.adapter.HomeMiaoShaProductListAdapter;
import com.base.ccBaseFragment;
import com.rendador.MiaoSha;
import com.rendador.ad_list_bean;
import com.google.gson.Gson;
import com.json.gogogo;
import com.json.mmForBannerGlideImageLoader;
import com.dorrolix.zhubao.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;
import com.zhouyou.recyclerview.XRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

/**
 * 首页秒杀抢购
 */

public class HomeIndexFragment2_allfragment extends ccBaseFragment implements OnBannerListener {
    private HomeMiaoShaProductListAdapter mAdapter;
    private View mmView;
    private XRecyclerView mRecyclerView;
    private Context context;
    /**
     * The page number of the next product request. It starts at 1, onRefresh resets it to 1, and
     * onLoadMore increments it before each request.
     */
    private int page_now = 1;
    private String typeId;
    private LinearLayout no_datacc, heander_mmset;
    Banner mm_cc_banner;
    ad_list_bean ad_list_data_bean;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mmView = View.inflate(getActivity(), R.layout.mm_home_fragment_2_allfragment, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        // The fragment must be created with arguments that hold a non-null "rushType", because
        // both the switch below and every product request use it.
        typeId = getArguments().getString("rushType");
        mRecyclerView = mmView.findViewById(R.id.mm_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // totalDy collects the negative of each dy, so -totalDy is the net distance
                // scrolled down in pixels. After scrolling 2100 px down the button shows (2100 >
                // 2000), and after scrolling 200 px back up it hides again (1900).
                totalDy -= dy;
                if (-totalDy > 2000) {
                    mmView.findViewById(R.id.to_top).setVisibility(View.VISIBLE);
                } else {
                    mmView.findViewById(R.id.to_top).setVisibility(View.GONE);
                }
            }
        });
        mmView.findViewById(R.id.to_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the button right away instead of waiting for scroll events during the
                // smooth scroll.
                mmView.findViewById(R.id.to_top).setVisibility(View.GONE);
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
        mAdapter = new HomeMiaoShaProductListAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // The parent is passed only so the header's layout params resolve. attachToRoot is false
        // because XRecyclerView places the header itself.
        View nHeader = mInflater.inflate(R.layout.mm_home_1_1, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(nHeader);
        heander_mmset = nHeader.findViewById(R.id.heander_mmset);

        ImageView header_image = nHeader.findViewById(R.id.show_pcccc);
        header_image.setVisibility(View.GONE);

        mm_cc_banner = nHeader.findViewById(R.id.mm_cc_banner);


        // The second header holds the no-data view, which mm_handle_adapter shows when the first
        // page comes back empty or unreadable.
        View headerno = LayoutInflater.from(context).inflate(R.layout.zslistview_nodata, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(headerno);
        no_datacc = headerno.findViewById(R.id.no_datacc);


        mRecyclerView.setRefreshHeader(new CustomRefreshHeader(context));
        mRecyclerView.setFootViewText(context.getString(R.string.mloading), context.getString(R.string.mnomore));
        mRecyclerView.setPullRefreshEnabled(true);
        // Load-more starts disabled and is turned on only by mm_handle_adapter after a first page
        // with items.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page_now = 1;
                getMoaiSha_post_okhttp3_data();
            }

            @Override
            public void onLoadMore() {
                page_now++;
                getMoaiSha_post_okhttp3_data();
            }
        });

        // Each listed rush type asks for the same ad category, 3. Any other value sends no banner
        // request, so the banner keeps its layout state.
        switch (typeId) {
            case "1":
                post_okhttp3_data(3);
                break;

            case "2":
                post_okhttp3_data(3);
                break;
            case "3":
                post_okhttp3_data(3);
                break;
            case "4":
                post_okhttp3_data(3);
                break;
        }
        // Starts the pull-to-refresh, whose listener sets page_now to 1 and loads the first page.
        mRecyclerView.refresh();
    }

    //获取广告轮播图
    public void post_okhttp3_data(int adType) {
        // Asks for the first 10 ads. The method argument is sent under "second", while "adType" is
        // always "2".
        final HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pageSize", 10);
        map.put("second", adType);
        map.put("adType", "2");
        Okhttp3net.getInstance().postJsonNo("external/advertisementSelectAllByPaging", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                ad_list_bean bean;
                // A response that is not valid JSON for ad_list_bean hides the banner and stops
                // there.
                try {
                    bean = new Gson().fromJson(data, ad_list_bean.class);
                } catch (Exception e) {
                    mm_cc_banner.setVisibility(View.GONE);
                    return;
                }
                print.all(bean);
                // Any missing level or an empty list hides the banner. Otherwise the bean is kept
                // so OnBannerClick can look up the tapped ad.
                if (bean == null || bean.getData() == null || bean.getData().getList() == null
                        || bean.getData().getList().size() == 0) {
                    mm_cc_banner.setVisibility(View.GONE);
                } else {
                    ad_list_data_bean = bean;
                    mm_cc_banner.setVisibility(View.VISIBLE);
                    handle_flash_pic();
                }

            }

            @Override
            public void onError(String reason) {
                // On a network error only the reason is logged, and the banner keeps its current
                // visibility.
                print.all(reason);
            }
        });

    }

    /**
     * Builds two parallel lists from the stored ads, image URLs and ad ids used as titles, in list
     * order. Then it starts the banner and sizes it to the full screen width.
     */
    void handle_flash_pic() {
        List<String> imagesURL = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (ad_list_bean.DataBean.ListBean mm_data_bean : ad_list_data_bean.getData().getList()) {
            imagesURL.add(mm_data_bean.getImagesUrl());
            titles.add(mm_data_bean.getId());
        }

        // Slides change every 3000 ms, and this fragment receives the clicks through
        // OnBannerClick.
        mm_cc_banner.setImages(imagesURL).setBannerTitles(titles).setBannerAnimation(DefaultTransformer.class).
                setIndicatorGravity(7).
                setBannerStyle(1)
                .setDelayTime(3000)
                .setImageLoader(new mmForBannerGlideImageLoader())
                .setOnBannerListener(this)
                .start();
        int windowWidth = context.getResources().getDisplayMetrics().widthPixels;
        DecimalFormat decimalFormat = new DecimalFormat("0");//格式化设置  
        // The height is 0.43 of the screen width, rounded by the "0" pattern. A 1080 px wide
        // screen gives 464.4, which is formatted as "464" and parsed back to 464.
        String p = decimalFormat.format(windowWidth * 0.430);//format 返回的是字符串  
        ViewGroup.LayoutParams m_margin_params_tablayout = mm_cc_banner.getLayoutParams();
        m_margin_params_tablayout.width = windowWidth;
        m_margin_params_tablayout.height = Integer.parseInt(p);
        mm_cc_banner.setLayoutParams(m_margin_params_tablayout);
    }

    @Override
    public void OnBannerClick(int position) {
        // The position indexes the same list that handle_flash_pic used to build the images, so it
        // matches the tapped slide.
        gogogo.go_activity(context, ad_list_data_bean.getData().getList().get(position));
    }


    /**
     * Requests one page of 10 products for page_now and typeId. The loading dialog appears only
     * when the fragment is visible to the user.
     */
    public void getMoaiSha_post_okhttp3_data() {
        if (getUserVisibleHint()) {
            mmdialog.showLoading("正在加载");
        }
        final HashMap<String, Object> map = new HashMap<>();
        map.put("page", page_now);
        map.put("pageSize", 10);
        map.put("rushType", typeId);

        Okhttp3net.getInstance().postJson("api-p/product/findSeckill", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                mmdialog.dismissImmediately();

                List<MiaoSha.DataBean.ListBean> mm_mydata = null;

                print.all(data);
                try {
                    MiaoSha miaoSha = new Gson().fromJson(data, MiaoSha.class);
                    // A response without a data part gives a null list, which mm_handle_adapter
                    // treats like a failed load.
                    if (miaoSha.getData() != null) {
                        mm_mydata = miaoSha.getData().getList();
                    }
                    mm_handle_adapter(mm_mydata);
                } catch (Exception e) {
                    // Parsing failures also pass null, so a bad response ends the refresh or
                    // load-more instead of leaving it spinning.
                    mm_handle_adapter(null);
                }


            }

            @Override
            public void onError(String reason) {
                // On a later page the increment from onLoadMore is undone, so the next load-more
                // asks for the same page again. On the first page the progress bar is hidden and
                // the refresh is ended instead.
                if (page_now > 1) {
                    page_now--;
                    mRecyclerView.loadMoreComplete();
                } else {
                    mmView.findViewById(R.id.jindutiao).setVisibility(View.GONE);
                    mRecyclerView.refreshComplete();
                }
                print.all(reason);
                mmdialog.dismissImmediately();
            }
        });
    }

    /**
     * Applies a page result after a one-second delay. Which branch runs depends on page_now at
     * that moment.
     */
    public void mm_handle_adapter(final List<MiaoSha.DataBean.ListBean> mm_mydata) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (page_now == 1) {
                    mmView.findViewById(R.id.jindutiao).setVisibility(View.GONE);
                    try {
                        // Calling size() on a null list throws, which is how a null result is
                        // detected. For the first page this shows the empty view and ends the
                        // refresh without touching the adapter.
                        mm_mydata.size();
                    } catch (Exception e) {
                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);
                        mRecyclerView.refreshComplete();
                        return;
                    }
                    // An empty first page still goes through setListAll, which replaces any
                    // earlier items with the empty list.
                    if (mm_mydata.size() == 0) {
                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setLoadingMoreEnabled(true);
                        no_datacc.setVisibility(View.GONE);
                    }
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    try {
                        // A null later page marks the list as having no more items, but page_now
                        // is not decremented here.
                        mm_mydata.size();
                    } catch (Exception e) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);
                        return;
                    }
                    // An empty later page marks the end and moves page_now back, so page_now
                    // matches the last page that held items.
                    if (mm_mydata.size() == 0) {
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
        }, 1000);
    }
}
