/*
 * Shows one home tab as a two-column product grid whose header holds an ad banner and a no-data
 * panel. On creation it reads the tab bean and page type from the arguments and maps the page type
 * to a type id. It then wires scrolling, the layout toggle and pull-to-refresh, and starts two
 * independent requests: category sections, which mmdatacc turns into a title row followed by that
 * section's goods, and banner ads, which handle_flash_pic shows. EventBus events on the main
 * thread change collection counts in rows already loaded, or switch the program section when their
 * big category id matches big_cid. page_now, big_cid, programeId_string and ad_list_data_bean are
 * shared between the request callbacks and the event handlers.
 */
package com.symenix;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.CustomRefreshHeader;
import com.adapter.HomeTejiaProductListAdapter2;
import com.base.ccBaseFragment;
import com.rendador.TitleBean;
import com.rendador.TypeTitleAllData;
import com.rendador.ad_list_bean;
import com.rendador.bus5_beanc;
import com.rendador.bus_bean;
import com.rendador.hengban_bean;
import com.rendador.mmTablayout_bean;
import com.google.gson.Gson;
import com.json.gogogo;
import com.json.mmForBannerGlideImageLoader;
import com.news.okhttp3_XRecyclerView_Grid;
import com.news.okhttp3_XRecyclerView_List;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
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

/**
 * Implements OnBannerListener so that taps on the banner arrive in OnBannerClick with the index of
 * the tapped ad.
 */
public class HomeIndexFragment1_1fragment extends ccBaseFragment implements OnBannerListener {

    private XRecyclerView mRecyclerView;
    private Context context;
    private HomeTejiaProductListAdapter2 mAdapter;
    /**
     * Tab bean taken from the fragment arguments; its cid is sent with every section fetch,
     * including each pull-to-refresh.
     */
    private mmTablayout_bean data_bean;
    /**
     * Either "tj" or "xp" is recognised; it picks both typeId and the banner's second parameter.
     */
    private String pageType;
    private String TAG = "HomeIndexFragment1_1fragment";
    /**
     * Page number for product paging; a value of 1 means the first page, which replaces the list
     * rather than appending to it.
     */
    private int page_now = 1;
    private int programeId = 0;
    /**
     * Holds the section title given to ccrefrash_data, and get_mm_list_data sends this string, not
     * the numeric programeId, as its programeId.
     */
    private String programeId_string = "0";
    private LinearLayout no_datacc, heander_mmset;
    Banner mm_cc_banner;
    /**
     * Last non-empty ad response; OnBannerClick indexes into its list by banner position.
     */
    ad_list_bean ad_list_data_bean;
    /**
     * Cid of the most recent section fetch; switch events carrying any other big category id are
     * ignored.
     */
    String big_cid = "";
    private List<TitleBean> titleList;
    /**
     * Stays null when pageType is missing or unrecognised, and then both cat_id and type are sent
     * as null.
     */
    private String typeId;
    private View mmView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in mmView because the listeners and network callbacks look up their views through
        // it long after creation.
        mmView = View.inflate(getActivity(), R.layout.mm_home_fragment_1_1fragment, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        register_event_bus();
        titleList = new ArrayList<>();
        // The arguments must carry data_bean, because the log below and every section fetch
        // dereference it.
        data_bean = (mmTablayout_bean) getArguments().getSerializable("data_bean");
        pageType = getArguments().getString("page_type");
        if (pageType != null) {
            switch (pageType) {
                case "tj":
                    typeId = "1";
                    break;
                case "xp":
                    typeId = "4";
                    break;
            }
        }
        Log.e("----", data_bean.getTitle());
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
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the negated sum of dy, so -totalDy is the net downward scroll in pixels;
            // scrolling down 2100 and back up 200 gives 1900, which hides the button.
            private int totalDy;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalDy -= dy;
                // 滚动超过 2000 像素后显示回到顶部按钮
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
                // Hidden at once instead of waiting for the scroll listener, which keeps it hidden
                // as the distance drops below the limit.
                mmView.findViewById(R.id.to_top).setVisibility(View.GONE);
                mRecyclerView.smoothScrollToPosition(0);
            }
        });

        mmView.findViewById(R.id.max_or_min).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between grid and single-column layouts, and tells the adapter which
                // image size to use with setMinImg: false for the list, true for the grid.
                if (mRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    // 切换布局
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setAutoMeasureEnabled(true);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

                    // 切换布局管理
                    mRecyclerView.setLayoutManager(linearLayoutManager);

                    // 切换视图
                    ImageView view1 = mmView.findViewById(R.id.max_or_min);
                    view1.setImageResource(R.mipmap.zhibo_switch_smallimg);
                    mAdapter.setMinImg(false);


                } else {
                    // 设置列表样式
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                    // 切换布局
                    mRecyclerView.setLayoutManager(gridLayoutManager);
                    // 改变图标
                    ImageView view2 = mmView.findViewById(R.id.max_or_min);
                    view2.setImageResource(R.mipmap.zhibo_switch_bigimg);
                    mAdapter.setMinImg(true);
                    // Runs the adapter's attach hook again so it sees the newly set grid manager;
                    // the list branch does not do this.
                    mAdapter.onAttachedToRecyclerView(mRecyclerView);
                }

            }
        });

        // The adapter must be set before headers are added and before the first fetch, because the
        // refresh and event handlers call it directly.
        mAdapter = new HomeTejiaProductListAdapter2(context);
        mRecyclerView.setAdapter(mAdapter);

        // Inflated against the parent only for layout params and not attached there; XRecyclerView
        // places it as a header row. Its container stays hidden until banner or section data
        // succeeds.
        View header = LayoutInflater.from(context).inflate(R.layout.mm_home_1_1, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(header);
        heander_mmset = header.findViewById(R.id.heander_mmset);
        heander_mmset.setVisibility(View.GONE);

        ImageView view1 = header.findViewById(R.id.show_pcccc);
        view1.setVisibility(View.GONE);

        // Second header row, holding the no-data panel that is shown when a response comes back
        // empty.
        View no_data = LayoutInflater.from(context).inflate(R.layout.zslistview_nodata, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(no_data);
        no_datacc = no_data.findViewById(R.id.no_datacc);

        mRecyclerView.setRefreshHeader(new CustomRefreshHeader(context));
        mRecyclerView.setFootViewText(context.getString(R.string.mloading), context.getString(R.string.mnomore));
        mRecyclerView.setPullRefreshEnabled(true);
        // Load-more is off and onLoadMore is empty, so in this flow new data only arrives through
        // pull-to-refresh.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 and clears the rows before refetching, because mmdatacc only
                // appends.
                page_now = 1;
                mAdapter.clear();
                get_okhttp3_data_fenlei(String.valueOf(data_bean.getCid()));
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Gives the adapter an empty list before the first section request returns.
        mAdapter.setListAll(new ArrayList<>());
        String cid = String.valueOf(data_bean.getCid());
        get_okhttp3_data_fenlei(cid);
        mm_cc_banner = header.findViewById(R.id.mm_cc_banner);
        mm_cc_banner.setVisibility(View.GONE);
        // The banner request is independent of the section request, and the two may complete in
        // either order.
        post_okhttp3_data();
    }


    /**
     * Reacts only to messages containing the collection-update marker. After 200 ms it finds the
     * first row whose id parses to the event code and adjusts its count by one, setting the flag
     * to 2 on removal or 1 on addition. An id that is not numeric throws, and the empty catch then
     * stops the scan. notifyDataSetChanged follows 200 ms later, so the redraw lands about 400 ms
     * after the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus_bean mm_data) {
        print.string("接收普通：" + mm_data.getCode() + "__" + mm_data.getMessage());

        if (mm_data.getMessage().contains("更新列表的收藏")) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<product_list_bean.DataBean.ListBean> listAll = mAdapter.getList();
                    //收藏取消了，更新列表的收藏num-
                    if (mm_data.getMessage().equals("收藏取消了，更新列表的收藏num-")) {
                        try {
                            for (product_list_bean.DataBean.ListBean item_data : listAll) {
                                if (Integer.valueOf(item_data.getId()) == mm_data.getCode()) {
                                    item_data.setCollectionCount(item_data.getCollectionCount() - 1);//收藏数量
                                    item_data.setCollection(2);
                                    break;
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                    // 添加收藏了，更新列表的收藏num+
                    if (mm_data.getMessage().equals("添加收藏了，更新列表的收藏num+")) {
                        try {
                            for (product_list_bean.DataBean.ListBean item_data : listAll) {
                                if (Integer.valueOf(item_data.getId()) == mm_data.getCode()) {
                                    item_data.setCollectionCount(item_data.getCollectionCount() + 1);//收藏数量
                                    item_data.setCollection(1);
                                    break;
                                }
                            }
                        } catch (Exception e) {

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


    //轮播
    public void post_okhttp3_data() {
        // Defaults to 1 and becomes 4 for "xp", matching the typeId mapping in onActivityCreated.
        int second = 1;
        if ("tj".equals(pageType)) {
            second = 1;
        } else if ("xp".equals(pageType)) {
            second = 4;
        }
        Map<String, Object> map = new HashMap();
        map.put("page", 1);
        map.put("pageSize", 10);
        map.put("second", second);
        map.put("adType", "2");

        Okhttp3net.getInstance().postJsonNo("external/advertisementSelectAllByPaging", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                Gson gson = new Gson();
                ad_list_bean bean;
                // If parsing fails, the banner is hidden and nothing is kept; onError changes no
                // visibility, so the banner stays hidden as set at creation.
                try {
                    bean = gson.fromJson(result, ad_list_bean.class);
                } catch (Exception e) {
                    mm_cc_banner.setVisibility(View.GONE);
                    return;
                }
                print.all(bean);
                if (bean == null || bean.getData() == null || bean.getData().getList() == null
                        || bean.getData().getList().size() == 0) {
                    mm_cc_banner.setVisibility(View.GONE);
                } else {
                    // Shows the header container too, because it starts hidden and the banner sits
                    // inside it.
                    heander_mmset.setVisibility(View.VISIBLE);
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

    /**
     * Builds two parallel lists, image URLs and ad ids, in response order; the ids serve as banner
     * titles. Banner positions therefore match indexes in ad_list_data_bean, which OnBannerClick
     * relies on.
     */
    void handle_flash_pic() {
        List<String> images = new ArrayList<>();
        List<String> imgid = new ArrayList<>();
        for (ad_list_bean.DataBean.ListBean data : ad_list_data_bean.getData().getList()) {
            images.add(data.getImagesUrl());
            imgid.add(data.getId());
        }
        mm_cc_banner
                .setImages(images)
                .setBannerTitles(imgid)
                .setBannerAnimation(DefaultTransformer.class)
                .setIndicatorGravity(7)
                .setBannerStyle(1)
                .setDelayTime(3000)
                .setImageLoader(new mmForBannerGlideImageLoader())
                .setOnBannerListener(this)
                .start();
        int swidth = context.getResources().getDisplayMetrics().widthPixels;
        //动态设置轮播图大小
        DecimalFormat df = new DecimalFormat("0");//返回的是String类型的
        // Height is 43% of screen width, rounded by the "0" pattern; with 1080 px, 464.4 formats
        // to "464", so the banner is 1080 × 464.
        int mm_hight = Integer.parseInt(df.format(swidth * 0.43));
        ViewGroup.LayoutParams layoutParams = mm_cc_banner.getLayoutParams();
        layoutParams.width = swidth;
        layoutParams.height = mm_hight;
        mm_cc_banner.setLayoutParams(layoutParams);
    }

    @Override
    public void OnBannerClick(int position) {
        // Finds the tapped ad by banner position. When its jump URL equals the fixed member
        // address, it appends userid and token from SPUtils, plus the ad's couponId and id, before
        // navigating. It then restores the stored URL so repeated taps don't stack query strings.
        ad_list_bean.DataBean.ListBean data_bean1 = ad_list_data_bean.getData().getList().get(position);
        Log.e("data", "===================" + ad_list_data_bean.getData().getList().get(position).toString());
        String returnUrl = data_bean1.getJumpUrl();
        String url = "http://member.example";
        if (url.equals(data_bean1.getJumpUrl())) {
            data_bean1.setJumpUrl(returnUrl + "?userid=" + SPUtils.get(context, "userid", "").toString() + "&id=" + ad_list_data_bean.getData().getList().get(position).getCouponId() + "&picid=" + ad_list_data_bean.getData().getList().get(position).getId() + "&token=" + SPUtils.get(context, "token", "").toString());
        }
        Log.e("url", "===================" + returnUrl);
        gogogo.go_activity(context, ad_list_data_bean.getData().getList().get(position));
        data_bean1.setJumpUrl(returnUrl);
    }

    public void get_okhttp3_data_fenlei(String cid) {
        // big_cid is recorded before the request so switch events for this tab match even while
        // the request is still pending.
        big_cid = cid;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("cat_id", typeId);
        map.put("type", typeId);
        // Requests page 1 and sends typeId as both cat_id and type; both callbacks end the refresh
        // spinner.
        Okhttp3net.getInstance().getNo("api-c/programe/getAllProgramNoPageType", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                mRecyclerView.refreshComplete();
                Gson gson = new Gson();
                TypeTitleAllData mm_data = gson.fromJson(result, TypeTitleAllData.class);
                mmdatacc(mm_data);
            }

            @Override
            public void onError(String error) {
                mRecyclerView.refreshComplete();
                print.all(error);
            }
        });
    }

    /**
     * Null or empty data shows the no-data panel and leaves existing rows as they are. Otherwise
     * each section adds a TitleBean row with its name and its id stored as the remark, followed by
     * its goods when there are any.
     */
    public void mmdatacc(TypeTitleAllData mm_data) {
        mRecyclerView.refreshComplete();

        if (mm_data.getData() == null || mm_data.getData().size() <= 0) {
            no_datacc.setVisibility(View.VISIBLE);
            return;
        }

        for (TypeTitleAllData.DataBean data : mm_data.getData()) {
            mAdapter.addItemToLast(new TitleBean(data.getPname()).setRemark(String.valueOf(data.getId())));
            if (data.getGoods() != null) {
                mAdapter.addItemsToLast(data.getGoods());
            }
        }
    }

    //    切换分区，重新刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(hengban_bean hengBan) {
        // Handled only when the event targets the category this tab loaded last.
        if (big_cid.equals(hengBan.getBig_cat_id())) {
            print.object(hengBan);
            ccrefrash_data(hengBan.getInfo(), hengBan.getTitle());
        }
    }

    //    切换分区，重新刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus5_beanc mmdata) {
        // Same filter as the hengban_bean handler, but the section id comes from getId instead of
        // getInfo.
        if (big_cid.equals(mmdata.getBig_cat_id())) {
            print.object(mmdata);
            ccrefrash_data(mmdata.getId(), mmdata.getTitle());
        }
    }

    /**
     * Shows the progress bar, stores the parsed id and the title, then puts the list into its
     * refreshing state. A non-numeric id throws NumberFormatException before any of the stored
     * values change.
     */
    public void ccrefrash_data(String pcidtejia, String title) {
        mmView.findViewById(R.id.jindutiao).setVisibility(View.VISIBLE);
        programeId = Integer.valueOf(pcidtejia);
        programeId_string = title;
        print.string("programeId=" + programeId);
        mRecyclerView.setRefreshing(true);
    }


    /**
     * Requests one page of ten products for the section title in programeId_string and hands the
     * list to mm_handle_adapter. On error the spinner is stopped only for page 1.
     */
    public void get_mm_list_data() {
        Map map = new HashMap<String, Object>();

        map.put("pageNumber", page_now);
        map.put("pageSize", "10");
        map.put("programeId", programeId_string);
        map.put("siteId", SPUtils.get(context, "siteid", "").toString());
        Okhttp3net.getInstance().postJson("external/getProductByPage", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                Log.e(TAG, "特价商品列表： " + result);
                Gson gson = new Gson();
                product_list_bean product_list_bean_mm = gson.fromJson(result, product_list_bean.class);
                List<product_list_bean.DataBean.ListBean> mm_mydata = product_list_bean_mm.getData().getList();
                mm_handle_adapter(mm_mydata);

            }

            @Override
            public void onError(String error) {
                //取消更新状态//
                print.all(error);
                if (page_now == 1) {
                    mRecyclerView.refreshComplete();
                }
            }
        });

    }


    /**
     * Loads sections one after another. Each success appends the title row and up to four of its
     * products, then requests index + 1. The guard returns once index reaches the last position in
     * titleList, so the following get stays in range.
     */
    public void get_mm_list_data(TitleBean tb, int index) {
        if (titleList != null && index >= titleList.size() - 1) {
            return;
        }


        Map map = new HashMap<String, Object>();

        map.put("pageNumber", page_now);
        map.put("pageSize", "4");
        map.put("programeId", tb.getRemark());
        map.put("siteId", SPUtils.get(context, "siteid", "").toString());
        Okhttp3net.getInstance().postJsonNo("external/getProductByPage", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                heander_mmset.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                product_list_bean product_list_bean_mm = gson.fromJson(result, product_list_bean.class);
                List<product_list_bean.DataBean.ListBean> mm_mydata = product_list_bean_mm.getData().getList();
                no_datacc.setVisibility(View.GONE);
                // The title row is added only after its request succeeds, so a failed section adds
                // neither a title nor goods, and the chain stops there.
                mAdapter.addItemToLast(tb);
                if (mm_mydata.size() != 0) {
                    mAdapter.addItemsToLast(mm_mydata);
                }

                // 依次加载下一个栏目
                get_mm_list_data(titleList.get(index + 1), index + 1);
                mRecyclerView.refreshComplete();

            }

            @Override
            public void onError(String error) {
                //取消更新状态//
                print.all(error);
                if (page_now == 1) {
                    mRecyclerView.refreshComplete();
                }
            }
        });

    }

    /**
     * Null data only ends the first-page spinner. Otherwise the rows are shuffled in place, so
     * their order changes on every load.
     */
    public void mm_handle_adapter(List<product_list_bean.DataBean.ListBean> mm_mydata) {
        if (mm_mydata == null) {
            if (page_now == 1) {
                mRecyclerView.refreshComplete();
            }
            return;
        }
        Collections.shuffle(mm_mydata);


        // Applied after a 10 ms post. Page 1 hides the progress bar, replaces all rows and shows
        // the no-data panel when the list is empty.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                no_datacc.setVisibility(View.GONE);

                if (page_now == 1) {
                    mmView.findViewById(R.id.jindutiao).setVisibility(View.GONE);

                    if (mm_mydata.size() == 0) {
                        no_datacc.setVisibility(View.VISIBLE);
                    }
                    mAdapter.setListAll(mm_mydata);

                    mRecyclerView.refreshComplete();
                } else {
                    // An empty later page marks the end and decrements page_now, so a following
                    // load repeats the same page number instead of skipping ahead; a non-empty
                    // page is appended.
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
        }, 10);

    }


}
