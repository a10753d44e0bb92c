/*
 * Shows one category tab: an ad banner and a paged product list that can switch between a
 * two-column grid and a single column, with pull-to-refresh and load-more. The TitleBean argument
 * gives the program id. That id drives the banner request, the category request and the product
 * requests. page_now and programeId_string are shared by the loading listener, the request
 * callback and mm_handle_adapter, so each product fetch uses whatever page and program they hold
 * at that moment. EventBus handlers update favourite counts in place, or switch the program id and
 * start a fresh refresh, but only for events whose big category matches big_cid.
 */
package com.symenix;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.CustomRefreshHeader;
import com.adapter.HomeTejiaProductListAdapter;
import com.adapter.test_hengban_listAdapter;
import com.base.ccBaseFragment;
import com.rendador.TitleBean;
import com.rendador.ad_list_bean;
import com.rendador.bus5_beanc;
import com.rendador.bus_bean;
import com.rendador.fenlei_bean;
import com.rendador.hengban_bean;
import com.google.gson.Gson;
import com.json.gogogo;
import com.json.mmForBannerGlideImageLoader;
import com.news.okhttp3_XRecyclerView_Grid;
import com.news.okhttp3_XRecyclerView_List;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.dorrolix.zhubao.data_bean.product_list_bean.DataBean.ListBean;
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

public class HomeIndexFragment1_1_1fragment extends ccBaseFragment implements OnBannerListener {

    private XRecyclerView mRecyclerView;
    private HomeTejiaProductListAdapter mAdapter;
    /**
     * page_now is 1-based. Refresh resets it to 1 and load-more increments it before fetching. A
     * failed or empty load-more decrements it again, so the next attempt asks for the same page.
     */
    private int page_now = 1;
    private int programeId = 0;
    /**
     * programeId_string is sent as "programeId" in product requests. It starts as the TitleBean
     * remark and is replaced by ccrefrash_data when a category event arrives.
     */
    private String programeId_string = "0";
    private Context context;

    private TitleBean data_bean;  //fragment 内带有栏目数据的对象
    private LinearLayout no_datacc;

    private LinearLayout heander_mmset;
    private View mmView;
    /**
     * big_cid is set by get_okhttp3_data_fenlei. The hengban_bean and bus5_beanc handlers ignore
     * events whose big category id differs from it.
     */
    private String big_cid = "";

    Banner mm_cc_banner;
    ad_list_bean ad_list_data_bean;
    test_hengban_listAdapter mmhengbanAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mmView = View.inflate(getActivity(), R.layout.mm_home_fragment_1_1fragment, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        register_event_bus();
        // Arguments must be present, and the remark is parsed with Integer.valueOf, so a
        // non-numeric remark throws here. The same remark is passed again to the category request
        // below.
        data_bean = (TitleBean) getArguments().getSerializable("title_bean");//使用 fragment 获取传递的数据
        if (data_bean != null) {
            programeId_string = data_bean.getRemark();
            programeId = Integer.valueOf(data_bean.getRemark());
            Log.e("----", data_bean.getTitle());
        }

        mmView.findViewById(R.id.listvv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myfunction.go_activity(context, okhttp3_XRecyclerView_List.class);
            }
        });
        mmView.findViewById(R.id.gridvv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myfunction.go_activity(context, okhttp3_XRecyclerView_Grid.class);
            }
        });

        mRecyclerView = mmView.findViewById(R.id.mm_recyclerview);
        //两列
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(manager);
        //返回顶部
        mmView.findViewById(R.id.to_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mmView.findViewById(R.id.to_top).setVisibility(View.GONE);
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
        mAdapter = new HomeTejiaProductListAdapter<ListBean>(context);
        mRecyclerView.setAdapter(mAdapter);

        //大小变化
        mmView.findViewById(R.id.max_or_min).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                // The toggle swaps between a grid and a vertical list. The grid branch shows the
                // small-image icon and calls setMinImg(false). The other branch restores a
                // two-column grid, calls setMinImg(true) and calls onAttachedToRecyclerView again
                // with the new manager in place.
                if (layoutManager instanceof GridLayoutManager) {
                    LinearLayoutManager maxlayoutManager = new LinearLayoutManager(context);
                    maxlayoutManager.setAutoMeasureEnabled(true);
                    maxlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    mRecyclerView.setLayoutManager(maxlayoutManager);
                    ImageView img = mmView.findViewById(R.id.max_or_min);
                    img.setImageResource(R.mipmap.zhibo_switch_smallimg);

                    mAdapter.setMinImg(false);
                } else {
                    GridLayoutManager minlayoutManager = new GridLayoutManager(context, 2);
                    mRecyclerView.setLayoutManager(minlayoutManager);
                    ImageView img = mmView.findViewById(R.id.max_or_min);
                    img.setImageResource(R.mipmap.zhibo_switch_bigimg);

                    mAdapter.setMinImg(true);
                    mAdapter.onAttachedToRecyclerView(mRecyclerView);
                }
            }
        });


        // The first header holds the banner and heander_mmset, with its show_pcccc image hidden.
        // The second header is the empty-result placeholder, which mm_handle_adapter shows when
        // page 1 returns no items.
        View fotviews = LayoutInflater.from(context).inflate(R.layout.mm_home_1_1, (ViewGroup) mRecyclerView.getParent(), false);

        mRecyclerView.addHeaderView(fotviews);
        heander_mmset = fotviews.findViewById(R.id.heander_mmset);
        ImageView header_image = fotviews.findViewById(R.id.show_pcccc);
        header_image.setVisibility(View.GONE);


        View fotviews1 = LayoutInflater.from(context).inflate(R.layout.zslistview_nodata, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(fotviews1);
        no_datacc = fotviews1.findViewById(R.id.no_datacc);


        mRecyclerView.setRefreshHeader(new CustomRefreshHeader(context));
        mRecyclerView.setFootViewText(context.getString(R.string.mloading), context.getString(R.string.mnomore));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        // Refresh restarts at page 1; load-more moves to the next page. Both go through
        // get_mm_list_data.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page_now = 1;
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                page_now++;
                get_mm_list_data();
            }
        });


        // The refresh indicator is shown first. The category and banner requests then start
        // independently, and their callbacks may arrive in either order.
        mRecyclerView.setRefreshing(true);
        get_okhttp3_data_fenlei(String.valueOf(data_bean.getRemark()));
        //广告图，直接设置外围全屏宽带43%的高度
        mm_cc_banner = fotviews.findViewById(R.id.mm_cc_banner);
        post_okhttp3_data(programeId);

        setKefu_face(mmView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus_bean mm_data) {
        // Only messages containing the favourite-update phrase are handled. After 200 ms, the
        // first item whose numeric id equals the event code is updated. For example, with code 42
        // and an item "42" that has 5 favourites, the cancel message sets the count to 4 and
        // collection to 2; the add message sets it to 6 and collection to 1. Any exception, such
        // as a non-numeric id, is swallowed. A further 200 ms later the adapter is redrawn.
        print.string("接收普通：" + mm_data.getCode() + "__" + mm_data.getMessage());
        //更新列表的收藏
        if (mm_data.getMessage().contains("更新列表的收藏")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<ListBean> list = mAdapter.getList();

                    if (mm_data.getMessage().equals("收藏取消了，更新列表的收藏num-")) {
                        try {
                            for (ListBean userBean : list) {
                                if (Integer.valueOf(userBean.getId()) == mm_data.getCode()) {
                                    userBean.setCollectionCount(userBean.getCollectionCount() - 1);
                                    userBean.setCollection(2);
                                    break;
                                }
                            }
                        } catch (Exception ex) {
                        }
                    }
                    if (mm_data.getMessage().equals("添加收藏了，更新列表的收藏num+")) {
                        try {
                            for (ListBean userBean : list) {
                                if (Integer.valueOf(userBean.getId()) == mm_data.getCode()) {
                                    userBean.setCollectionCount(userBean.getCollectionCount() + 1);
                                    userBean.setCollection(1);
                                    break;
                                }
                            }
                        } catch (Exception ex) {
                        }
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                        }
                    }, 200);
                }
            }, 200);
        }
    }

    //轮播图数据
    public void post_okhttp3_data(int programeId) {

        // Requests the first 10 ads of type "2" for this column. Only this first page feeds the
        // banner.
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pageSize", 10);
        map.put("columnId", programeId);
        map.put("adType", "2");

        Okhttp3net.getInstance().postJson("external/advertisementSelectAllByPaging", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {

                ad_list_bean bean;
                // If the JSON cannot be parsed, the banner is hidden. A null or empty ad list
                // hides it too; otherwise it is made visible and the list is kept for clicks.
                try {
                    bean = new Gson().fromJson(data, ad_list_bean.class);
                } catch (Exception e) {
                    mm_cc_banner.setVisibility(View.GONE);
                    return;
                }
                print.all(bean);
                if (bean == null || bean.getData() == null || bean.getData().getList() == null
                        || bean.getData().getList().size() == 0) {
                    mm_cc_banner.setVisibility(View.GONE);
                    return;
                } else {
                    mm_cc_banner.setVisibility(View.VISIBLE);
                }
                ad_list_data_bean = bean;
                handle_flash_pic();
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });

    }

    //广告图，直接设置外围全屏宽带43%的高度
    void handle_flash_pic() {

        // Image URLs and ad ids are filled in the same order, so banner index i matches ad i. The
        // ids serve as banner titles.
        List<String> mm_list_imgurl = new ArrayList<>();
        List<String> mm_list_title = new ArrayList<>();//数字显示
        for (ad_list_bean.DataBean.ListBean tmp : ad_list_data_bean.getData().getList()) {
            mm_list_imgurl.add(tmp.getImagesUrl());
            mm_list_title.add(tmp.getId());
        }

        //设置banner属性方法
        mm_cc_banner.setImages(mm_list_imgurl)//设置图片资源
                .setBannerTitles(mm_list_title)//设置标题
                .setBannerAnimation(DefaultTransformer.class)//设置轮播动画
                .setIndicatorGravity(7)//设置指示器位置
                .setBannerStyle(1)//设置指示器样式
                .setDelayTime(3000)
                .setImageLoader(new mmForBannerGlideImageLoader())//设置图片加载器
                .setOnBannerListener(this)
                .start();//开始轮播

        // The banner takes the full screen width and a height of 43% of it, formatted with no
        // decimals. For example, 1080 px wide gives 1080 × 0.43 = 464.4, which becomes 464.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;

        //-----------------设置控件数值时直接设置尺寸----------------------------
        DecimalFormat df = new DecimalFormat("0");
        double ratio_history = 0.43;
        int my_bili_double = Integer.parseInt(df.format(screenWidth * ratio_history));
        ViewGroup.LayoutParams layoutParams_tuijian_cache = mm_cc_banner.getLayoutParams();
        layoutParams_tuijian_cache.width = screenWidth;
        layoutParams_tuijian_cache.height = my_bili_double;
        mm_cc_banner.setLayoutParams(layoutParams_tuijian_cache);

    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes the same list that built the banner images, so the click opens the ad
        // that was shown.
        ad_list_bean.DataBean.ListBean mmdatacc = ad_list_data_bean.getData().getList().get(position);
        gogogo.go_activity(context, mmdatacc);
    }


    /**
     * item_numm is the number of items that common_go divides the strip's width by.
     */
    int item_numm = 0;

    // -------------------------------所有频道获取
    public void get_okhttp3_data_fenlei(String big_cid) {
        this.big_cid = big_cid;
        // The category id appears both in the path and as the "cat_id" query value; only page 1 is
        // requested.
        String json_comment_url = "api-c/programe/getProgrameListByCId/" + big_cid;

        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("cat_id", big_cid);

        Okhttp3net.getInstance().get(json_comment_url, map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                fenlei_bean mmbean_cat = new Gson().fromJson(data, fenlei_bean.class);
                mmdatacc(mmbean_cat);
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }

    /**
     * Turns each category into a hengban_bean with this fragment's big_cid and state false, then
     * marks the first one selected. With no categories, get(0) throws and the exception is
     * swallowed.
     */
    public void mmdatacc(fenlei_bean mmbean_cat) {
        print.object(mmbean_cat);
        try {
            mRecyclerView.setRefreshing(true);
        } catch (Exception ex) {
            Log.e("MLT", "mmdatacc: " + mmbean_cat.getMsg());
        }
        List<hengban_bean> hengban_string = new ArrayList<>();
        if (mmbean_cat.getData() != null) {
        for (fenlei_bean.DataBean cc : mmbean_cat.getData()) {
            hengban_bean mm_item = new hengban_bean(cc.getPname(), cc.getId() + "", false, big_cid);
            hengban_string.add(mm_item);
        }
        }
        try {
            hengban_string.get(0).setState(true);
        } catch (Exception ex) {
        }
    }

    //切换顶部分类栏目时刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(hengban_bean hengban_bean) {
        // Only category switches for this fragment's own big category trigger a reload.
        if (big_cid.equals(hengban_bean.getBig_cat_id())) {
            print.object(hengban_bean);
            ccrefrash_data(hengban_bean.getInfo(), hengban_bean.getTitle());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus5_beanc hengban_bean) {
        if (big_cid.equals(hengban_bean.getBig_cat_id())) {
            print.object(hengban_bean);
            ccrefrash_data(hengban_bean.getId(), hengban_bean.getTitle());
        }
    }

    /**
     * Shows the progress bar, which page-1 handling in mm_handle_adapter hides again, and stores
     * the new program id used by later product requests. The log line prints the int programeId,
     * not the new string.
     */
    public void ccrefrash_data(String info, String title) {
        mmView.findViewById(R.id.jindutiao).setVisibility(View.VISIBLE);

        programeId_string = info;
        print.string("programeId=" + programeId);
        mRecyclerView.setRefreshing(true);
    }

    /**
     * Centres the chosen tab in the horizontal strip. For example, with a strip of width 800 and
     * item_numm 4 the item width is 200; with 10 dp = 30 px, a screen of 1080 and position 2, the
     * target is (200 + 30) × 1 / 2 + 200 × 2 − 540 = −25.
     */
    public void common_go(int position) {
        //根据特定的item栏目大小刷新
        XRecyclerView mm_recyclerview_mmcc = mmView.findViewById(R.id.mm_recyclerview_mmcc);
        int itemWidth_pincre = mm_recyclerview_mmcc.getWidth() / item_numm;
        int screenWidth = myfunction.getScreenWidth(context);

        //单个item的宽
        int itemWidth_moren = itemWidth_pincre;

        //item间隔宽
        int horizontalSpacing_moren = myfunction.dip2px(context, 10);

        int p_num = 1;
        int mScrollX = (itemWidth_moren + horizontalSpacing_moren) * p_num / 2 + itemWidth_moren * position - screenWidth / 2;


        //使用scrollTo使所有item居中
        HorizontalScrollView ccmcmcmcmc = mmView.findViewById(R.id.ccmcmcmcmc);
        ccmcmcmcmc.smoothScrollTo(mScrollX, 0);

        // Clears every tab's selected state, then marks only the tapped tab and redraws.
        List<hengban_bean> list = mmhengbanAdapter.getList();
        for (hengban_bean aa : list) {
            aa.setState(false);
        }
        list.get(position).setState(true);
        mmhengbanAdapter.notifyDataSetChanged();
    }

    /**
     * Requests 10 products for the current page and program, with siteId read from preferences and
     * "" when none is saved.
     */
    public void get_mm_list_data() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", page_now);
        map.put("pageSize", "10");
        map.put("programeId", programeId_string);
        map.put("siteId", SPUtils.get(context, "siteid", "").toString());
        Okhttp3net.getInstance().postJsonNo("external/getProductByPage", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                product_list_bean product_list_bean = new Gson().fromJson(data, product_list_bean.class);
                List<ListBean> mm_mydata = product_list_bean.getData().getList();

                //显示返回顶部按钮
                try {
                    // The back-to-top button shows from page 2 onward, but stays hidden when page
                    // 2 comes back empty. Exceptions here, such as a null list, are swallowed so
                    // that mm_handle_adapter still runs.
                    if (page_now >= 2) {
                        mmView.findViewById(R.id.to_top).setVisibility(View.VISIBLE);
                    } else {
                        mmView.findViewById(R.id.to_top).setVisibility(View.GONE);
                    }
                    if (page_now == 2 && mm_mydata.size() == 0) {
                        mmView.findViewById(R.id.to_top).setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                }

                mm_handle_adapter(mm_mydata);
            }

            @Override
            public void onError(String error) {
                print.all(error);
                //xrecyclerview 刷新控件消失
                if (page_now == 1) {
                    mRecyclerView.refreshComplete();
                } else {
                    page_now--;
                    mRecyclerView.loadMoreComplete();
                }
            }
        });
    }

    public void mm_handle_adapter(List<ListBean> mm_mydata_all) {

        // A null list ends the refresh only on page 1; on a load-more it returns without ending
        // the footer.
        if (mm_mydata_all == null) {
            if (page_now == 1) {
                mRecyclerView.refreshComplete();
            }
            return;
        }
        final List<ListBean> mm_mydata = mm_mydata_all;

        //随机内容
        Collections.shuffle(mm_mydata);

        // The list update runs 10 ms later through a Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                no_datacc.setVisibility(View.GONE);
                //如果是刷新类型，直接设置list
                if (page_now == 1) {
                    mmView.findViewById(R.id.jindutiao).setVisibility(View.GONE);

                    if (mm_mydata.size() == 0) {
                        no_datacc.setVisibility(View.VISIBLE);
                    }
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    //如果是加载更多类型
                    if (mm_mydata.size() == 0) {//点击多次，还是刷新最后一条
                        mAdapter.notifyDataSetChanged();

                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);
                        page_now--;
                    } else {
                        // A non-empty later page is appended after the existing items.
                        mAdapter.addItemsToLast(mm_mydata);
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }
        }, 10);
    }
}
