/*
 * Builds a live-broadcast home tab: a category request fills the main XRecyclerView with column
 * titles, and a header holds an ad banner, a horizontal featured-live strip with a sliding
 * indicator line, and a two-column grid of daily recommended goods. onActivityCreated wires the
 * views and then starts the ad, category, featured-live and daily-recommendation requests, whose
 * callbacks fill their adapters as each reply arrives, in any order. Event bus events whose big
 * category id equals big_cid reload the category list. page_now, big_cid and zhibolist are shared
 * state read and written by several callbacks and helpers.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.HomeZhibo_f3_1ListAdapter;
import com.adapter.HomejxzbListAdapter;
import com.adapter.test_hengban_listAdapter;
import com.base.ccBaseFragment;
import com.rendador.LiveTitleBean;
import com.rendador.TitleBean;
import com.rendador.ad_list_bean;
import com.rendador.bus5_beanc;
import com.rendador.hengban_bean;
import com.rendador.mmTablayout_bean;
import com.rendador.tablayout_bean;
import com.google.gson.Gson;
import com.json.gogogo;
import com.json.mmForBannerGlideImageLoader;
import com.news.adapter.xunbao_all_new_data_Adapter;
import com.news.zhibo_details.MyClassHeadView;
import com.renlavel.data_bean.xunbao_all_bean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.ScreenUtils;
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
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

/**
 * Registered as its own banner click listener, so OnBannerClick maps a banner position back into
 * the ad list stored by post_okhttp3_data.
 */
public class HomeIndexFragment3_3fragment extends ccBaseFragment implements OnBannerListener {
    private String TAG = "HomeIndexFragment3_1fragment";  //log标签
    private List<String> pmdlist = new ArrayList();//跑马灯
    /**
     * Running sum of every horizontal dx from the featured strip, including negative dx when
     * scrolling back; divided by an estimated range to place mLine.
     */
    float endX = 0;
    private Context context;
    private XRecyclerView meirtjRecyview;//底部回收控件
    private RecyclerView JmRecycleview;//精品推荐回收控件
    private View mmView;
    private ArrayList<tablayout_bean> catNavListData = new ArrayList<>(); //顶部导航集合
    /**
     * Featured-live rows handed to jxliveAdapter at construction; callbacks clear and refill this
     * same list and never reassign it, then notify the adapter.
     */
    private List<zhibo_list_bean.DataBean.ListBean> zhibolist = new ArrayList<>();
    private SmartRefreshLayout myRefreshlayout;
    private XRecyclerView mRecyclerView;
    private mmTablayout_bean data_bean;
    private HomeZhibo_f3_1ListAdapter mAdapter;
    test_hengban_listAdapter mmhengbanAdapter;
    private HomejxzbListAdapter jxliveAdapter;
    private xunbao_all_new_data_Adapter xbAdapter;
    private List<TitleBean> titleBeans;
    private View mLine;

    private LinearLayout heander_mmset, no_datacc;
    /**
     * Page sent to the column-room and recommendation requests; set to 1 on refresh and reload,
     * and stepped back by one when a later page comes back empty.
     */
    private int page_now = 1;
    private int recyclerScrollHeight;

    /**
     * Set by ccrefrash_data from the event's id string; Integer.valueOf throws if that string is
     * not numeric.
     */
    private int programeId = 2;
    private String programeId_string = "0";
    private RecyclerView mRecycleview;

    /**
     * Last category id passed to get_okhttp3_data_fenlei; both event bus handlers ignore events
     * whose big category id differs from it.
     */
    String big_cid = "";
    int item_numm = 0;
    Banner mm_cc_banner;

    View header_guanzhu;
    ad_list_bean ad_list_data_bean;
    private String typeId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and cached, so a recreated fragment view returns the same
        // instance with the headers and listeners already attached to it.
        if (mmView == null) {
            mmView = View.inflate(getActivity(), R.layout.mm_home_fragment_3_3fragment, null);
        }
        return mmView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        register_event_bus();
        // Arguments must hold a serializable mmTablayout_bean under "data_bean"; its getCid is
        // passed to every category reload, and missing arguments would throw here.
        data_bean = (mmTablayout_bean) getArguments().getSerializable("data_bean");
        // Example: play_type "yt" gives typeId "2", anything else "5"; typeId becomes "second" in
        // the ad request and both cat_id and type in the category request.
        if ("yt".equals(getArguments().getString("play_type"))) typeId = "2";
        else typeId = "5";
        print.object(data_bean);
        // The current layout manager picks the direction: a grid switches to a vertical list with
        // large images, anything else switches to a two-column grid with small images, and the
        // icon follows the new state.
        mmView.findViewById(R.id.switch_c).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    LinearLayoutManager myLinearLayoutManager = new LinearLayoutManager(context);
                    myLinearLayoutManager.setAutoMeasureEnabled(true);
                    myLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    mRecyclerView.setLayoutManager(myLinearLayoutManager);
                    ((ImageView) mmView.findViewById(R.id.switch_c)).setImageResource(R.mipmap.zhibo_switch_smallimg);
                    mAdapter.setMinImg(false);
                } else {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                    mRecyclerView.setLayoutManager(gridLayoutManager);
                    ((ImageView) mmView.findViewById(R.id.switch_c)).setImageResource(R.mipmap.zhibo_switch_bigimg);
                    mAdapter.setMinImg(true);
                    // Re-runs the adapter's attach hook so it sees the new grid manager.
                    mAdapter.onAttachedToRecyclerView(mRecyclerView);
                }
            }
        });
        // Assigned after the toggle listener is set; that listener reads it only when clicked, by
        // which time this line has run.
        mRecyclerView = mmView.findViewById(R.id.mm_recyclerview);
        myRefreshlayout = mmView.findViewById(R.id.myRefreshlayout);
        myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        myRefreshlayout.setEnableRefresh(true);
        // Load-more is off here and on the XRecyclerView below, so the empty onLoadMore listener
        // is not reached through either control.
        myRefreshlayout.setEnableLoadMore(false);
        LinearLayoutManager myLinearLayoutManager_fl = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        mRecyclerView.setLayoutManager(myLinearLayoutManager_fl);
        mAdapter = new HomeZhibo_f3_1ListAdapter(context);
        mAdapter.setMinImg(false);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        // Refresh restarts at page 1 and empties the title adapter before reloading, so titles
        // from the new reply are not appended after the old ones.
        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page_now = 1;
                mAdapter.clear();
                get_okhttp3_data_fenlei(String.valueOf(data_bean.getCid()));
            }
        });
        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });
        // Inflated against the list's parent only for layout params (attachToRoot false), then
        // added as the first header of the XRecyclerView.
        View heander_mm = LayoutInflater.from(context).inflate(R.layout.mm_home_3_3, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(heander_mm);

        mm_cc_banner = heander_mm.findViewById(R.id.mm_cc_banner);

        heander_mmset = heander_mm.findViewById(R.id.heander_mmset);
        mLine = heander_mm.findViewById(R.id.main_line);
        jxliveAdapter = new HomejxzbListAdapter(getContext(), zhibolist);
        JmRecycleview = heander_mm.findViewById(R.id.jingxuan_recycleview);
        LinearLayoutManager mLayoutManage = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        JmRecycleview.setLayoutManager(mLayoutManage);
        JmRecycleview.setAdapter(jxliveAdapter);
        // Moves mLine across its container in proportion to how far the featured strip has
        // scrolled.
        JmRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //可滚动的总宽度，用来换算滑动比例
                float horizontalScrollViewWidth =
                        JmRecycleview.computeHorizontalScrollRange() + (Float.valueOf(getActivity().getWindowManager().getDefaultDisplay().getWidth()+"")*10)+5 - ScreenUtils.getScreenWidth(getContext());
                endX += dx;
                // Continuing the example: endX 1000 gives fraction 1000 / 12725 ≈ 0.0786.
                float fraction = endX / horizontalScrollViewWidth;
                /*水平方向LinearLayout容器的宽度*/
                int containterViewWidth = ((ViewGroup) mLine.getParent()).getWidth();
                // Free travel for the line; a 200 px container with a 40 px line gives 160, so the
                // example moves the line about 160 × 0.0786 ≈ 12.6 px.
                int translateViewWidth = containterViewWidth - mLine.getWidth();
                /* 计算滑动距离 */
                float horizontalTranslationX = translateViewWidth * fraction;
                mLine.setTranslationX(horizontalTranslationX);//左右位置

            }
        });

        // Daily recommendation grid, two columns, lives inside the header and does not page on its
        // own.
        xbAdapter = new xunbao_all_new_data_Adapter(context);
        meirtjRecyview = heander_mm.findViewById(R.id.meirtjRecyview);
        meirtjRecyview.setLoadingMoreEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        meirtjRecyview.setLayoutManager(gridLayoutManager);
        meirtjRecyview.setAdapter(xbAdapter);
        // The banner block starts hidden; only an ad reply with at least one item makes it
        // visible.
        heander_mmset.setVisibility(View.GONE);
        // Second header holding no_datacc, shown when the category reply is empty or a column
        // reply is null.
        View heander = LayoutInflater.from(context).inflate(R.layout.zslistview_nodata, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(heander);
        no_datacc = heander.findViewById(R.id.no_datacc);

        // Ad and category requests are asynchronous, so the listener setup below runs before
        // either reply arrives.
        post_okhttp3_data();
        get_okhttp3_data_fenlei(String.valueOf(data_bean.getCid()));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Accumulates the negative of every vertical dy, so -totalDy is the net distance
            // scrolled down.
            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy -= dy;
                // Example: 2500 px down gives totalDy -2500 and -totalDy 2500 > 2000, so the
                // back-to-top button shows; scrolling back to 1500 hides it again.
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
                // Hides the button at once; the scroll listener then updates it as the smooth
                // scroll reports its deltas.
                mmView.findViewById(R.id.to_top).setVisibility(View.GONE);
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
        //精选直播
        get_mm_list_datas();
        //每日推荐
        get_mm_list_data_2();
    }

    /**
     * Requests the first 10 ads of adType "2" for the current typeId; on success with items the
     * banner is filled and shown.
     */
    public void post_okhttp3_data() {
        Map datax = new HashMap();
        datax.put("page", 1);
        datax.put("pageSize", 10);
        datax.put("second", typeId);
        datax.put("adType", "2");
        Okhttp3net.getInstance().postJson("external/advertisementSelectAllByPaging", datax, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                ad_list_bean bean;
                // A reply Gson cannot parse hides the banner and leaves ad_list_data_bean
                // unchanged.
                try {
                    bean = new Gson().fromJson(data, ad_list_bean.class);
                } catch (Exception e) {
                    mm_cc_banner.setVisibility(View.GONE);
                    return;
                }
                print.all(bean);
                // An empty ad list, or a reply without data or list, hides only the banner.
                // heander_mmset keeps whatever visibility it had.
                if (bean == null || bean.getData() == null || bean.getData().getList() == null
                        || bean.getData().getList().size() == 0) {
                    mm_cc_banner.setVisibility(View.GONE);
                } else {
                    heander_mmset.setVisibility(View.VISIBLE);
                    mm_cc_banner.setVisibility(View.VISIBLE);
                    // Stored before handle_flash_pic because that method and OnBannerClick both
                    // read the ad list from this field.
                    ad_list_data_bean = bean;
                    handle_flash_pic();
                }
            }

            @Override
            public void onError(String data) {
                print.all(data);
            }
        });
    }

    /**
     * Builds parallel lists of image urls and ad ids; index i in both refers to the same ad, which
     * the banner shows as image and title.
     */
    void handle_flash_pic() {//处理几个轮播图
        List urls = new ArrayList();
        List titles = new ArrayList();
        for (ad_list_bean.DataBean.ListBean bean : ad_list_data_bean.getData().getList()) {
            urls.add(bean.getImagesUrl());
            titles.add(bean.getId());
        }
        // Auto-plays every 3000 ms and reports clicks to this fragment.
        mm_cc_banner
                .setImages(urls)
                .setBannerTitles(titles)
                .setBannerAnimation(DefaultTransformer.class)
                .setIndicatorGravity(7)
                .setBannerStyle(1)
                .setDelayTime(3000)
                .setImageLoader(new mmForBannerGlideImageLoader())
                .setOnBannerListener(this)
                .start();
        /**********轮播图宽为屏幕宽，高为宽的0.43倍*********/
        DisplayMetrics dm2 = context.getResources().getDisplayMetrics();
        int mscreenWidth = dm2.widthPixels;//通过这个方法还可以获取到屏幕的宽度
        double d_high = mscreenWidth * 0.43;
        // DecimalFormat "0" rounds half-even to a whole number; example: a 1080 px wide screen
        // gives 1080 × 0.43 = 464.4, so the banner becomes 1080 × 464.
        int hight = Integer.parseInt(new DecimalFormat("0").format(d_high));//四舍五入取整
        ViewGroup.LayoutParams layoutParams_01 = mm_cc_banner.getLayoutParams();
        layoutParams_01.width = mscreenWidth;
        layoutParams_01.height = hight;
        mm_cc_banner.setLayoutParams(layoutParams_01);
    }

    @Override
    public void OnBannerClick(int position) {
        // The position indexes the same list the images were built from, so the clicked ad is
        // passed on to gogogo.go_activity.
        gogogo.go_activity(context, ad_list_data_bean.getData().getList().get(position));
    }


    /**
     * get请求分类类型的数据
     */
    // 一次性获取所有分类数据
    public void get_okhttp3_data_fenlei(String x_big_cid) {
        // Stored before the request so the event bus handlers filter on the category being shown.
        big_cid = x_big_cid;
        Map<String, Object> params = new HashMap<String, Object>();
        // Only page 1 is fetched, and x_big_cid itself is not sent; the server is queried by
        // typeId alone.
        params.put("page", 1);
        params.put("cat_id", typeId);
        params.put("type", typeId);
        Okhttp3net.getInstance().getNo("api-c/programe/getAllProgramNoPageType/", params, new Okhttp3net.HttpCallBack() {//new Okhttp3net.HttpCallBack() 作用：返回网络访问状态
            @Override
            public void onSusscess(String data) {
                // Both success and error stop the refresh animation and hide the progress bar
                // shown by ccrefrash_data.
                myRefreshlayout.finishRefresh();
                mmView.findViewById(R.id.jindutiao).setVisibility(View.GONE);
                LiveTitleBean rb = new Gson().fromJson(data, LiveTitleBean.class);
                if (rb.getData() != null && rb.getData().size() > 0) {
                    for (LiveTitleBean.DataBean bean : rb.getData()) {
                        // Each category becomes a title row named by pname with its id stored in
                        // remark; get_mm_list_data sends that remark as columnId.
                        TitleBean titleBean=new TitleBean(bean.getPname());
                        titleBean.setRemark(""+bean.getId());
                        mAdapter.addItemToLast(titleBean);
                        bean.getLiveBroadcastRooms();
                    }
                } else no_datacc.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String data) {
                myRefreshlayout.finishRefresh();
                mmView.findViewById(R.id.jindutiao).setVisibility(View.GONE);
                print.all(data);
            }
        });
    }

    /**
     * Runs on the main thread; a hengban_bean passes its info field as the column id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(hengban_bean bean) {
        if (big_cid.equals(bean.getBig_cat_id())) {
            print.object(bean);
            ccrefrash_data(bean.getInfo(), bean.getTitle());
        }
    }

    /**
     * Same filter as the handler above, but a bus5_beanc passes its id field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus5_beanc bean) {
        if (big_cid.equals(bean.getBig_cat_id())) {
            print.object(bean);
            ccrefrash_data(bean.getId(), bean.getTitle());
        }
    }

    /**
     * Shows the progress bar, records the event's id and title, empties the list and reloads
     * categories for data_bean's cid rather than the event's id.
     */
    public void ccrefrash_data(String programeId_cc, String programeId_cc_string) {
        mmView.findViewById(R.id.jindutiao).setVisibility(View.VISIBLE);
        programeId = Integer.valueOf(programeId_cc);
        programeId_string = programeId_cc_string;
        print.string("programeId=" + programeId);
        page_now = 1;
        mAdapter.clear();
        get_okhttp3_data_fenlei(String.valueOf(data_bean.getCid()));
    }

    /**
     * Walks the field titleBeans one column at a time: each successful reply requests index i + 1.
     * Example: with 3 titles, the call for index 2 ends the chain because 3 >= 3. The parameter
     * shadows the field and is the single title being loaded.
     */
    public void get_mm_list_data(TitleBean titleBeans, int i) {
        if (this.titleBeans != null && i >= this.titleBeans.size()) {
            mRecyclerView.refreshComplete();
            return;
        }
        Map datax = new HashMap();
        // page_now is sent as a number while pageSize is sent as the string "4".
        datax.put("page", page_now);
        datax.put("pageSize", "4");
        datax.put("isNeedGoodsList", "2");
        datax.put("columnId", titleBeans.getRemark());
        // siteId comes from the saved "siteid" preference, defaulting to an empty string.
        datax.put("siteId", SPUtils.get(context, "siteid", "").toString());
        Okhttp3net.getInstance().postJsonNo("external/liveBroadcastRoomSelectAllByPaging", datax, new Okhttp3net.HttpCallBack() {  // callBack() 作用：返回网络访问状态
            @Override
            public void onSusscess(String data) {
                zhibo_list_bean year_classify_data_bean = new Gson().fromJson(data, zhibo_list_bean.class);
                List<zhibo_list_bean.DataBean.ListBean> title0 = year_classify_data_bean.getData().getList();
                for (zhibo_list_bean.DataBean.ListBean bean : title0) {
                    // Rooms without a watch count get "0" so later display code has a value.
                    if (bean.getWatchNumber() == null) {
                        bean.setWatchNumber("0");
                    }
                }
                Log.e(TAG, "精选直播插入数据");
                // Each column's reply replaces the featured strip, so after the chain it shows the
                // rooms of the last column loaded.
                if (zhibolist.size() > 0) {
                    zhibolist.clear();
                }
                zhibolist.addAll(title0);
                jxliveAdapter.notifyDataSetChanged();
                // The column title is added only for page 1 so later pages do not repeat it.
                if (page_now == 1) {
                    mAdapter.addItemToLast(titleBeans);
                }
                // mm_handle_adapter shuffles title0 after addAll has already copied its elements
                // into zhibolist, so the featured strip keeps server order.
                mm_handle_adapter(title0);
                if (HomeIndexFragment3_3fragment.this.titleBeans != null && i + 1 >= HomeIndexFragment3_3fragment.this.titleBeans.size()) {
                    mRecyclerView.refreshComplete();
                    myRefreshlayout.finishLoadMore();
                } else {//加载下一操作
                    get_mm_list_data(HomeIndexFragment3_3fragment.this.titleBeans.get(i + 1), i + 1);
                }

            }

            @Override
            public void onError(String data) {
                print.all(data);
            }
        });
    }

    /**
     * 精选直播
     */
    public void get_mm_list_datas() {
        // Featured live always asks page 1 of column "52" with 4 rooms.
        Map datax = new HashMap();
        datax.put("page", "1");
        datax.put("pageSize", "4");
        datax.put("isNeedGoodsList", "2");
        datax.put("columnId", "52");
        datax.put("siteId", SPUtils.get(context, "siteid", "").toString());
        Okhttp3net.getInstance().postJsonNo("external/liveBroadcastRoomSelectAllByPaging", datax, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {

                Log.e(TAG, "推荐 selectAllByPaging ：" + data);
                zhibo_list_bean mrzbListBean = new Gson().fromJson(data, zhibo_list_bean.class);
                if (mrzbListBean != null) {
                    List<zhibo_list_bean.DataBean.ListBean> title0 = mrzbListBean.getData().getList();
                    // An empty reply leaves the strip showing whatever it held before.
                    if (title0.size() > 0) {
                        if (zhibolist.size() > 0) {
                            zhibolist.clear();
                        }
                        zhibolist.addAll(title0);
                        jxliveAdapter.notifyDataSetChanged();
                        Log.e(TAG, "精选直播插入数据");
                    }
                }
            }

            @Override
            public void onError(String data) {
                print.all(data);
            }
        });
    }

    /**
     * 每日推荐
     */
    public void get_mm_list_data_2() {
        // Requests recommendations matching the fixed keyword, 10 per page, at page_now.
        Map datax = new HashMap();
        datax.put("page", page_now);
        datax.put("pageSize", "10");
        datax.put("keyword", "普洱茶");
        Okhttp3net.getInstance().postJson("api-p/getAll/selectAllByGoodsAndKeyword", datax, new Okhttp3net.HttpCallBack() {  // callBack() 作用：返回网络访问状态
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "搜索列表数据" + data);
                // A malformed reply only prints the JSONException here; the Gson parse below still
                // runs on the same data.
                try {
                    JSONObject jsobject = new JSONObject(data);
                    int code = jsobject.getInt("ret");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                xunbao_all_bean year_classify_data_bean = new Gson().fromJson(data, xunbao_all_bean.class);
                List<xunbao_all_bean.DataBean.ListBean> mm_mydata = year_classify_data_bean.getData().getList();
                // A missing list becomes empty so xb_handle_adapter takes its non-null branch and
                // can show no_data on page 1.
                if (mm_mydata == null) mm_mydata = new ArrayList<>();
                xb_handle_adapter(mm_mydata);
            }

            @Override
            public void onError(String data) {
                print.all(data);
            }
        });
    }

    /**
     * Null data shows no_data only on page 1. Otherwise no_data is hidden, and after 1000 ms page
     * 1 replaces the grid (showing no_data if empty) while later pages append or step page_now
     * back.
     */
    public void xb_handle_adapter(List<xunbao_all_bean.DataBean.ListBean> mm_mydata) {
        if (mm_mydata == null) {
            if (page_now == 1) {
                mmView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
            }
        } else {
            mmView.findViewById(R.id.no_data).setVisibility(View.GONE);
            // new Handler() binds to the looper of the thread calling this method, and the delayed
            // task runs on that same thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mmView.findViewById(R.id.no_data).setVisibility(View.GONE);
                    if (page_now == 1) {
                        if (mm_mydata.size() == 0) mmView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                        xbAdapter.setListAll(mm_mydata);
                    } else {
                        if (mm_mydata.size() == 0) {
                            xbAdapter.notifyDataSetChanged();
                            // An empty later page steps page_now back so the next request asks for
                            // the same page again.
                            page_now--;
                        } else xbAdapter.addItemsToLast(mm_mydata);
                    }
                }
            }, 1000);

        }
    }

    /**
     * Shuffles the passed list in place, hides the no-data header and settles the refresh or
     * load-more state for the current page.
     */
    public void mm_handle_adapter(List<zhibo_list_bean.DataBean.ListBean> mm_mydata) {
        if (mm_mydata == null) {
            no_datacc.setVisibility(View.VISIBLE);
            return;
        }
        Collections.shuffle(mm_mydata);
        no_datacc.setVisibility(View.GONE);
        if (page_now == 1) {
            // The progress bar shown in ccrefrash_data is also hidden when page 1 arrives.
            mmView.findViewById(R.id.jindutiao).setVisibility(View.GONE);
            myRefreshlayout.finishRefresh();
        } else {
            // On a later page an empty reply marks the list as having no more items and steps
            // page_now back by one.
            if (mm_mydata.size() == 0) {
                mAdapter.notifyDataSetChanged();
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setNoMore(true);
                page_now--;
            } else {
                mRecyclerView.loadMoreComplete();
            }
        }
    }
}
