/*
 * Builds a home screen whose scrolling feed has a large header above it: an ad banner, a
 * flash-sale block with four timed sessions, a category grid, live-room strips and entry buttons,
 * followed by a two-column paged product list. onActivityCreated wires every view and starts the
 * first requests. Each Okhttp3net or OkHttpUtils callback parses the JSON with Gson and then
 * either fills a list that was handed to an adapter when it was built, or passes the items to the
 * adapter directly. The feed's paging state lives in page_now: a refresh sets it to 1, load-more
 * raises it, and a failed or empty page lowers it again. The flash-sale countdown loops on its
 * own: startTimer ends by posting an EventBus string, and mmBusData(String) then picks the next
 * session, restarts the timer and reloads that session's goods.
 */
package com.symenix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.adapter.HomeTuijianRecyAdapter;
import com.adapter.HomeZhibo_f3_1ListAdapter;
import com.adapter.HomejxzbListAdapter;
import com.adapter.LotdAdapter;
import com.adapter.MiaoShaItemAdapter;
import com.adapter.home_xunbao_all_new_data_Adapter;
import com.adapter.test_hengban_listAdapter;
import com.base.ccBaseFragment;
import com.rendador.DayTuijianData;
import com.rendador.Knowledge;
import com.rendador.LiveTitleBean;
import com.rendador.MiaoShaBean;
import com.rendador.RecommendCategoryBean;
import com.rendador.TitleBean;
import com.rendador.ad_list_bean;
import com.rendador.bus5_beanc;
import com.rendador.hengban_bean;
import com.rendador.mmTablayout_bean;
import com.rendador.tablayout_bean;
import com.rendador.userinfo_beannnc;
import com.google.gson.Gson;
import com.json.gogogo;
import com.json.mmForBannerGlideImageLoader;
import com.symenix.teashop.TeaShopActivity;
import com.news.zhibo_details.MyClassHeadView;
import com.obtanix.common_webview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;
import com.util.DateUtil;
import com.util.ScreenUtils;
import com.view.LooperLayoutManager;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.activity.LoginActivity;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

/**
 * Serves three listener roles: OnBannerListener for the ad banner,
 * MiaoShaItemAdapter.OnmsItemLinstener for taps on flash-sale items, and View.OnClickListener,
 * whose onClick is empty. The header buttons get their own anonymous listeners in
 * onActivityCreated.
 */
public class HomeIndexFragment3_1fragment extends ccBaseFragment implements OnBannerListener, MiaoShaItemAdapter.OnmsItemLinstener, View.OnClickListener {

    private String TAG = "HomeIndexFragment3_1fragment";
    private mmTablayout_bean data_bean;
    private home_xunbao_all_new_data_Adapter xbAdapter;
    private LinearLayout heander_mmset;
    private View header;
    private XBanner xbane;
    private MarqueeView marqueeview;
    /**
     * Each knowledge item's title and URL go to the same index in pmdlist and pmdUrllist, so
     * get_mm_list_zhishi always clears and fills the two lists together.
     */
    private List<String> pmdlist = new ArrayList<>();
    private List<String> pmdUrllist = new ArrayList<>();
    /**
     * Running sum of every horizontal dx reported by the live-room strip. It is never reset, so
     * the indicator's offset reflects all scrolling since the view was built.
     */
    float endX = 0;//结束时X轴的位置
    private MiaoShaItemAdapter itemAdapter;
    private LinearLayout line_tuike, linear_miaosha;
    private View mLine;
    /**
     * Code of the current flash-sale session: "0" before 10:00, then "10", "14", "18" and "22". It
     * stays empty if getTimes finds no time left in the current slot. It is sent as the mstype
     * extra and selects the branch taken in mmBusData(String).
     */
    private String MiaoShatype = "";
    private HomeTuijianRecyAdapter homeTuijianRecyAdapter;
    private List<DayTuijianData.DataBean> beanList = new ArrayList<>();
    private List<MiaoShaBean.DataBean.ListBean> mslist = new ArrayList<>();
    /**
     * Sent as rushType to external/findSeckill. getTimes and mmBusData(String) set it in the same
     * step as MiaoShatype; it stays 0 until one of them does.
     */
    private int rushType = 0;
    private List<zhibo_list_bean.DataBean.ListBean> lotdlist = new ArrayList<>();
    private Context context;
    private List<TitleBean> titleBeans;//拿到对应名称
    private RecyclerView JmRecycleview;
    private ViewPager jxliveVp;
    private RecyclerView myMiaoshaRecycleview;
    private RecyclerView mRecycleview;
    private HomeZhibo_f3_1ListAdapter mAdapter;
    private ArrayList<tablayout_bean> catNavListData = new ArrayList<>();
    private Timer timer;
    private LinearLayout no_datacc;
    private CountDownTimer countDownTimer;
    Banner mm_cc_banner;
    test_hengban_listAdapter mmhengbanAdapter;
    private List<zhibo_list_bean.DataBean.ListBean> zhibolist = new ArrayList<>();
    private XRecyclerView mRecyclerView;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private SmartRefreshLayout myRefreshlayout;
    private HomejxzbListAdapter jxliveAdapter;
    private LotdAdapter lotdAdapter;
    private TextView hh, mm, ss;
    private TextView time1, time1_jjkq, time1_qgz;
    private TextView time2, time2_jjkq, time2_qgz;
    private TextView time3, time3_jjkq, time3_qgz;
    private TextView time4, time4_jjkq, time4_qgz;
    /**
     * Captured once in onActivityCreated, so getTimes judges the hour at creation time, not at the
     * moment of a later call.
     */
    private Calendar cal;
    private LinearLayout zoulu;
    private int recyclerScrollHeight;

    private List<RecommendCategoryBean.DataBean> dataBeanList = new ArrayList<>();
    private RecyclerView mylotd;
    private RecyclerView meirtjRecyview;
    /**
     * Root view cached across onCreateView calls and set back to null in onDestroyView.
     */
    private View mmView;
    View header_guanzhu;
    /**
     * Sent as both cat_id and type by get_okhttp3_data_fenlei; onActivityCreated sets it to "2" or
     * "5".
     */
    private String typeId;
    /**
     * Page index shared by the feed, get_mm_list_data, mm_handle_adapter and get_mm_list_zhishi.
     * Any change made by one path is seen by the others.
     */
    private int page_now = 1;
    private int programeId = 2;
    private String programeId_string = "0";
    int item_numm = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because the root is reused, a second onCreateView before onDestroyView returns the same
        // view with its listeners and adapters still attached.
        if (mmView == null)
            mmView = View.inflate(getActivity(), R.layout.mm_home_fragment_3_1fragment, null);
        return mmView;
    }

    /*
     * activity创建时初始化过程
     * */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The Activity is kept in context and used by the click handlers and the network callbacks
        // to start screens.
        context = getActivity();
        register_event_bus();
        // Arguments must be present with a Serializable mmTablayout_bean under "data_bean". If
        // getArguments() returns null, this line throws.
        data_bean = (mmTablayout_bean) getArguments().getSerializable("data_bean");
        // Calling equals on the constant means a missing play_type counts as not "yt" and gives
        // typeId "5" without a null check.
        if ("yt".equals(getArguments().getString("play_type"))) {
            typeId = "2";
        } else {
            typeId = "5";
        }
        print.object(data_bean);

        mRecyclerView = mmView.findViewById(R.id.mm_recyclerview);
        myRefreshlayout = mmView.findViewById(R.id.myRefreshlayout);
        myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(true);

        // Two vertical columns. GAP_HANDLING_NONE stops the manager from moving items on its own;
        // the feed's scroll listener calls invalidateSpanAssignments on each state change to
        // recompute spans instead.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        xbAdapter = new home_xunbao_all_new_data_Adapter(getContext());
        mRecyclerView.setAdapter(xbAdapter);
        // XRecyclerView's own pull-to-refresh and load-more are switched off, so only
        // myRefreshlayout drives paging and no request is issued twice.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1. xb_handle_adapter then replaces the whole list
                // rather than appending to it.
                page_now = 1;
                get_mm_list_data_2();
            }
        });
        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page_now is raised before the request goes out. If it fails,
                // finish_paging_failed lowers it again; for example, a failed load of page 3
                // leaves page_now at 2, so the next load-more asks for 3 again.
                page_now++;
                get_mm_list_data_2();
            }
        });
        // Inflated without a parent and added before the no-data view, so it sits at the top of
        // the feed. Every view looked up through header below lives inside it.
        header = LayoutInflater.from(context).inflate(R.layout.mm_hom_3_1, null, false);
        mRecyclerView.addHeaderView(header);
        mm_cc_banner = header.findViewById(R.id.mm_cc_banner);
        heander_mmset = header.findViewById(R.id.heander_mmset);
        mLine = header.findViewById(R.id.main_line);
        myMiaoshaRecycleview = header.findViewById(R.id.myMiaoshaRecycleview);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        myMiaoshaRecycleview.setLayoutManager(gridLayoutManager);
        // itemAdapter is given mslist itself. MiaoShaListData later clears and refills that same
        // list object and then notifies, which is how the grid updates.
        itemAdapter = new MiaoShaItemAdapter(getContext(), mslist, this);
        myMiaoshaRecycleview.setAdapter(itemAdapter);

        linear_miaosha = header.findViewById(R.id.linear_miaosha);
        linear_miaosha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each header handler goes on only when ScreenUtils.isFastClick() returns true;
                // otherwise the tap is dropped.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(context, MiaoShaActivity.class);
                // The extra carries whatever session code is current at tap time, which may be ""
                // if getTimes set none.
                intent.putExtra("mstype", MiaoShatype);
                context.startActivity(intent);
            }
        });
        zoulu = header.findViewById(R.id.zoulu);
        line_tuike = header.findViewById(R.id.line_tuike);
        line_tuike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // Both the stored userid and token must be non-empty. If either is missing, only a
                // toast appears and no request is made.
                String user_id = SPUtils.get(getContext(), "userid", "").toString();
                String token = SPUtils.get(getContext(), "token", "").toString();
                if (!TextUtils.isEmpty(user_id) && !TextUtils.isEmpty(token)) {
                    // The screen opened is chosen only after the server's member lookup returns;
                    // see isOpenTeaShop.
                    isOpenTeaShop();
                } else {
                    ToastUtils.showInfo(getContext(), "请登录后查看！");
                }
            }
        });
        LinearLayout new_people = header.findViewById(R.id.new_people);
        new_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                String user_id = SPUtils.get(getContext(), "userid", "").toString();
                String token = SPUtils.get(getContext(), "token", "").toString();
                if (!TextUtils.isEmpty(user_id) && !TextUtils.isEmpty(token)) {
                    context.startActivity(new Intent(context, common_webview.class).putExtra("ctitle", "新人优惠券"));
                } else {
                    ToastUtils.showInfo(getContext(), "请登录后查看！");
                }
            }
        });
        ImageView chazhibao = header.findViewById(R.id.chazhibao);
        chazhibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // Unlike the neighbouring entries, this one opens the webview without a login
                // check. It passes a title and an address as extras.
                Intent intent = new Intent(context, common_webview.class);
                intent.putExtra("ctitle", "茶质保");
                intent.putExtra("chazhibao", "https://activity.teamarket.example/Protect");
                context.startActivity(intent);
            }
        });
        LinearLayout liear_tree = header.findViewById(R.id.liear_tree);
        liear_tree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                String user_id = SPUtils.get(getContext(), "userid", "").toString();
                String token = SPUtils.get(getContext(), "token", "").toString();
                if (!TextUtils.isEmpty(user_id) && !TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(context, common_webview.class);
                    intent.putExtra("ctitle", "种植茶树");
                    context.startActivity(intent);
                } else {
                    ToastUtils.showInfo(getContext(), "请登录后查看！");
                }
            }
        });
        // dataBeanList is passed here while still empty; queryRecommendCategoryList fills it later
        // and calls notifyDataSetChanged on this adapter.
        homeTuijianRecyAdapter = new HomeTuijianRecyAdapter(getContext(), dataBeanList);
        mRecycleview = header.findViewById(R.id.myrecycleview);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 4);
        mRecycleview.setLayoutManager(gridLayoutManager1);
        mRecycleview.setAdapter(homeTuijianRecyAdapter);

        //精品直播
        jxliveAdapter = new HomejxzbListAdapter(getContext(), zhibolist);
        JmRecycleview = header.findViewById(R.id.jingxuan_recycleview);
        // LooperLayoutManager with looping enabled. Its horizontal offset is what the scroll
        // listener below turns into the indicator position.
        LooperLayoutManager looperLayoutManager = new LooperLayoutManager();
        looperLayoutManager.setLooperEnable(true);
        JmRecycleview.setLayoutManager(looperLayoutManager);
        JmRecycleview.setAdapter(jxliveAdapter);
        jxliveVp = header.findViewById(R.id.jx_viewpager);
        mylotd = header.findViewById(R.id.mylotd);
        mylotd.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));//给RecyclerView设置排版方式
        lotdAdapter = new LotdAdapter(getContext(), lotdlist);
        mylotd.setAdapter(lotdAdapter);
        zoulu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                String user_id = SPUtils.get(getContext(), "userid", "").toString();
                String token = SPUtils.get(getContext(), "token", "").toString();
                if (!TextUtils.isEmpty(user_id) && !TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(getContext(), JBuActivity.class);
                    getContext().startActivity(intent);
                } else {
                    ToastUtils.showInfo(getContext(), "请登录后查看！");
                }
            }
        });

        JmRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /*
             * RecyclerView滑动变化时
             * */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                /*RecyclerView滑动事件监听 recyclerView.computeHorizontalScrollRange()获取模拟列表的实际宽度*/
                float mmwidth = JmRecycleview.computeHorizontalScrollRange() + (Float.valueOf(String.valueOf(getActivity().getWindowManager().getDefaultDisplay().getWidth())) * 10) + 5 - ScreenUtils.getScreenWidth(getContext());
                //底部距离就是滑动的距离的总和（注意不要理解成列表高度总和）
                endX += dx;
                //已滑动距离占可滑动总距离的比例
                float scrollYs = (endX / mmwidth);
                int maxs = ((ViewGroup) mLine.getParent()).getWidth() - mLine.getWidth();
                mLine.setTranslationX(scrollYs * maxs);
            }
        });


        // These countdown and slot views must be looked up before getTimes runs, because getTimes
        // calls SetSelect and startTimer, which write to them.
        hh = header.findViewById(R.id.hh);
        mm = header.findViewById(R.id.mm);
        ss = header.findViewById(R.id.ss);
        time1 = header.findViewById(R.id.time1);
        time1_jjkq = header.findViewById(R.id.time1_jjkq);
        time1_qgz = header.findViewById(R.id.time1_qgz);
        time2 = header.findViewById(R.id.time2);
        time2_jjkq = header.findViewById(R.id.time2_jjkq);
        time2_qgz = header.findViewById(R.id.time2_qgz);
        time3 = header.findViewById(R.id.time3);
        time3_jjkq = header.findViewById(R.id.time3_jjkq);
        time3_qgz = header.findViewById(R.id.time3_qgz);
        time4 = header.findViewById(R.id.time4);
        time4_jjkq = header.findViewById(R.id.time4_jjkq);
        time4_qgz = header.findViewById(R.id.time4_qgz);
        // Read only by getTimes. The hour it holds decides which session the countdown starts in.
        cal = Calendar.getInstance();
        // Runs after itemAdapter exists and after the slot views are found, since it ends by
        // calling MiaoShaListData, whose callback notifies itemAdapter.
        getTimes();
        marqueeview = header.findViewById(R.id.marqueeview);
        // The header section stays hidden until post_okhttp3_data gets a non-empty ad list and
        // makes it visible.
        heander_mmset.setVisibility(View.GONE);

        // Added as the second header, below the main one. no_datacc inside it is shown by
        // get_okhttp3_data_fenlei when no titles come back and hidden again by mm_handle_adapter.
        View v = View.inflate(getContext(), R.layout.zslistview_nodata, null);
        mRecyclerView.addHeaderView(v);
        no_datacc = v.findViewById(R.id.no_datacc);

        /*请求列表数据+其他*/
        post_okhttp3_data();//flash_pic
        // Both this listener and the to_top button depend on mmView, which is cached, so a reused
        // root keeps them attached.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Total vertical movement with the sign flipped. Scrolling down makes it more
            // negative, so -t_dy is the net distance scrolled down since the listener was added.
            private int t_dy = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Lets the staggered grid reassign spans whenever scrolling starts or stops. This
                // pairs with GAP_HANDLING_NONE.
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                t_dy = t_dy - dy;
                // Example: scrolling down 1500 and then 600 makes t_dy -2100, and 2100 > 2000
                // shows to_top. Scrolling back up 200 gives 1900, which hides it again.
                if (-t_dy > 2000) {
                    mmView.findViewById(R.id.to_top).setVisibility(View.VISIBLE);
                } else {
                    mmView.findViewById(R.id.to_top).setVisibility(View.GONE);
                }
            }
        });
        mmView.findViewById(R.id.to_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // smoothScrollToPosition reports negative dy as the list moves up, so t_dy shrinks
                // and the button hides itself on the way.
                mRecyclerView.smoothScrollToPosition(0);
            }
        });


        // These four requests run in parallel and may finish in any order. Each writes to its own
        // lists, and get_mm_list_zhishi and get_mm_list_data_2 both read page_now, which is still
        // 1 here.
        get_mm_list_zhishi();
        get_mm_list_datas();
        get_mm_list_data_2();
        queryRecommendCategoryList();

    }


    public void post_okhttp3_data() {
        // Asks for the first page of 10 ads with second set to 1 and adType "2". The response is
        // stored in ad_list_data_bean for the banner and for click handling.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pageSize", 10);
        map.put("second", 1);
        map.put("adType", "2");
        Okhttp3net.getInstance().postJson("external/advertisementSelectAllByPaging", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // Stored in a field because OnBannerClick looks up the tapped ad by index in this
                // same object.
                ad_list_data_bean = new Gson().fromJson(data, ad_list_bean.class);
                if (ad_list_data_bean == null)
                    return;
                // A null body, data or list leaves the banner and header as they are. Only an
                // empty list explicitly hides the banner.
                if (ad_list_data_bean.getData() == null)
                    return;
                if (ad_list_data_bean.getData().getList() == null)
                    return;
                if (ad_list_data_bean.getData().getList().size() == 0) {
                    mm_cc_banner.setVisibility(View.GONE);
                    return;
                }
                // Shown before handle_flash_pic starts the banner, so the section is visible once
                // images load.
                heander_mmset.setVisibility(View.VISIBLE);
                mm_cc_banner.setVisibility(View.VISIBLE);
                handle_flash_pic();
            }

            @Override
            public void onError(String data) {
                print.all(data);
            }
        });

    }

    ad_list_bean ad_list_data_bean;


    void handle_flash_pic() {
        // Images and titles are built in the ad list's order. A banner position therefore equals
        // the index into ad_list_data_bean's list, which OnBannerClick relies on.
        List<String> list = new ArrayList<>();
        List<String> list_title = new ArrayList<>();
        for (ad_list_bean.DataBean.ListBean listBean : ad_list_data_bean.getData().getList()) {
            list.add(listBean.getImagesUrl());
            list_title.add(String.valueOf(listBean.getId()));
        }
        // Titles are the ad ids as strings. The loader, animation, three-second delay and this
        // fragment as the click listener are set before start().
        mm_cc_banner.setImages(list)
                .setBannerTitles(list_title)
                .setBannerAnimation(DefaultTransformer.class)
                .setIndicatorGravity(7)
                .setBannerStyle(1)//设置轮播样式
                .setDelayTime(3000)//设置轮播时间
                .setImageLoader(new mmForBannerGlideImageLoader())
                .setOnBannerListener(this)
                .start();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // The height is 43% of the screen width, rounded by DecimalFormat("0") and parsed back to
        // an int. Example: width 1080 gives 464.4, which becomes 464; width 1440 gives 619.2,
        // which becomes 619.
        double mm = screenWidth * 0.43;
        int screenHeight = Integer.parseInt(new DecimalFormat("0").format(mm));
        ViewGroup.LayoutParams params = mm_cc_banner.getLayoutParams();
        params.width = screenWidth;
        params.height = screenHeight;
        mm_cc_banner.setLayoutParams(params);
    }

    @Override
    public void OnBannerClick(int position) {
        // Taps only count when isFastClick() returns true, the same rule used by the header
        // buttons.
        if (!ScreenUtils.isFastClick())
            return;

        String user_id = SPUtils.get(getContext(), "userid", "").toString();
        // Only userid is checked here, not the token. With no stored id the login screen opens
        // instead of the ad target.
        if (TextUtils.isEmpty(user_id)) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            getContext().startActivity(intent);
        } else {
            // position indexes the stored ad list directly. That works because handle_flash_pic
            // fed the banner in list order.
            String type = ad_list_data_bean.getData().getList().get(position).getSecond();
            String goodsId = ad_list_data_bean.getData().getList().get(position).getId();
            // For an ad whose second is "1" and id is "215", the category lookup also runs.
            // go_activity is called for every ad either way, so both calls may start a screen.
            if (type.equals("1") && goodsId.equals("215")) {
                queryRecommendList();
            }
            gogogo.go_activity(getContext(), ad_list_data_bean.getData().getList().get(position));
        }
    }

    /**
     * Last category id passed to get_okhttp3_data_fenlei. Both object-typed mmBusData handlers
     * ignore events whose big category differs from it.
     */
    String big_cid = "";

    public void get_okhttp3_data_fenlei(String big_cids) {
        // big_cid is stored before the request, so bus events for this category are accepted even
        // while the title list is still loading.
        big_cid = big_cids;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        // The same typeId value goes into both cat_id and type.
        map.put("cat_id", typeId);
        map.put("type", typeId);
        Okhttp3net.getInstance().getNo("api-c/programe/getAllProgramNoPageType/", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                /*
                 * 获取标题列表
                 * */
                myRefreshlayout.finishRefresh();
                LiveTitleBean liveTitleBean = new Gson().fromJson(data, LiveTitleBean.class);
                // An empty or missing data array shows no_datacc and adds nothing. The refresh
                // indicator has already been closed above in either case.
                if (liveTitleBean.getData() == null || liveTitleBean.getData().size() <= 0) {
                    no_datacc.setVisibility(View.VISIBLE);
                    return;
                }

                for (LiveTitleBean.DataBean datab : liveTitleBean.getData()) {
                    // Each title is added as a TitleBean whose remark holds its id as text.
                    // get_mm_list_data later sends that remark as columnId, and the title's rooms,
                    // when present, follow it in the adapter.
                    mAdapter.addItemToLast(new TitleBean(datab.getPname()).setRemark("" + datab.getId()));
                    if (datab.getLiveBroadcastRooms() != null) {
                        mAdapter.addItemsToLast(datab.getLiveBroadcastRooms());
                    }
                }

            }

            @Override
            public void onError(String data) {
                myRefreshlayout.finishRefresh();
                print.all(data);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(hengban_bean data) {
        // Events meant for another big category are dropped, so several fragments can listen to
        // the same bus without reacting to each other's data.
        if (!big_cid.equals(data.getBig_cat_id())) {
            return;
        }

        print.object(data);

        // Only switches the column and resets paging; ccrefrash_data sends no request of its own.
        ccrefrash_data(data.getInfo(), data.getTitle());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus5_beanc data) {
        if (!big_cid.equals(data.getBig_cat_id())) {
            return;
        }

        print.object(data);
        ccrefrash_data(data.getId(), data.getTitle());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(String data) {
        Log.e(TAG, data + "");
        // Every String event is logged, but only this exact text, posted by startTimer's onFinish,
        // moves the flash sale to its next session.
        if (data.equals("开始下一个时间")) {
            // Each branch handles the session that just ended. Example: when the "14" countdown
            // ends at 18:00, the next branch counts to 22:00, selects slot 2 and sets "18" with
            // rushType 3.
            if (MiaoShatype.equals("10")) {
                long time = DateUtil.dateDiff("18:00:00");
                String times = String.valueOf(time);
                // A zero or negative difference (a minus sign in its text) starts no timer and
                // leaves MiaoShatype unchanged. The goods list below is reloaded anyway.
                if (time != 0 && !times.contains("-")) {
                    Log.e(TAG, "即将开始22点场 :" + time);
                    startTimer(time);
                    SetSelect(1);
                    MiaoShatype = "14";
                    rushType = 2;
                }
            } else if (MiaoShatype.equals("14")) {
                long time = DateUtil.dateDiff("22:00:00");
                String times = String.valueOf(time);
                if (time != 0 && !times.contains("-")) {
                    Log.e(TAG, "即将开始10点场 :" + time);
                    startTimer(time);
                    SetSelect(2);
                    MiaoShatype = "18";
                    rushType = 3;
                }
            } else if (MiaoShatype.equals("18")) {
                long time = DateUtil.dateDiff("24:00:00");
                String times = String.valueOf(time);
                if (time != 0 && !times.contains("-")) {
                    Log.e(TAG, "即将开始10点场 :" + time);
                    startTimer(time);
                    SetSelect(3);
                    MiaoShatype = "22";
                    rushType = 4;
                }
            } else if (MiaoShatype.equals("22")) {
                long time = DateUtil.dateDiff("10:00:00");
                String times = String.valueOf(time);
                if (time != 0 && !times.contains("-")) {
                    Log.e(TAG, "重置 第二天10点场即将开始 :" + time);
                    startTimer(time);
                    SetSelect(4);
                    // After the evening session the state returns to "0", the pre-10:00 state, and
                    // SetSelect(4) shows the first slot as upcoming.
                    MiaoShatype = "0";
                    rushType = 4;
                }
            } else if (MiaoShatype.equals("0")) {
                long time = DateUtil.dateDiff("14:00:00");
                String times = String.valueOf(time);
                if (time != 0 && !times.contains("-")) {
                    Log.e(TAG, "重置 第二天10点场即将开始 :" + time);
                    startTimer(time);
                    SetSelect(0);
                    MiaoShatype = "10";
                    rushType = 1;
                }
            }
            // Runs after whichever branch applied, so the request sends the new rushType, or the
            // old one when nothing changed.
            MiaoShaListData();
        }
    }

    /*
     * 切换当前栏目并重置页码
     * */
    public void ccrefrash_data(String programe_id, String remark) {
        // Shows the jindutiao progress view. mm_handle_adapter hides it when a first page of rooms
        // arrives.
        mmView.findViewById(R.id.jindutiao).setVisibility(View.VISIBLE);
        // Integer.valueOf throws NumberFormatException for a non-numeric id, so the event's id
        // must be digits.
        programeId = Integer.valueOf(programe_id);
        programeId_string = remark;
        print.string("programeId=" + programeId);
        page_now = 1;
    }


    /*
     * 按标题顺序依次请求各栏目的直播间列表
     * */
    public void get_mm_list_data(TitleBean titleBean, int i) {
        // Walks the titles one request at a time. Each success calls the method again with i + 1,
        // and an index past the end ends the walk with refreshComplete. A failed request stops the
        // chain, because onError does not continue.
        if (titleBeans != null) {
            if (i >= titleBeans.size()) {
                mRecyclerView.refreshComplete();
                return;
            }
        }

        Map<String, Object> map = new HashMap<>();
        // Every column is asked for the same page_now, four rooms per page, together with the
        // stored siteid.
        map.put("page", page_now);
        map.put("pageSize", "4");
        map.put("isNeedGoodsList", "2");
        map.put("columnId", titleBean.getRemark());
        map.put("siteId", SPUtils.get(context, "siteid", "").toString());

        Okhttp3net.getInstance().postJsonNo("external/liveBroadcastRoomSelectAllByPaging", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {

                Log.e(TAG, "直播间列表 " + data);

                zhibo_list_bean bean = new Gson().fromJson(data, zhibo_list_bean.class);
                // No null checks here: a body without data or list fails at this line instead of
                // being skipped.
                List<zhibo_list_bean.DataBean.ListBean> list = bean.getData().getList();
                for (zhibo_list_bean.DataBean.ListBean listBean : list) {
                    // A missing watch count is replaced with "0", so the adapters can show it
                    // without a null case.
                    if (listBean.getWatchNumber() == null) {
                        listBean.setWatchNumber("0");
                    }
                }

                Log.e(TAG, "精选直播插入数据");

                // Each column's response replaces zhibolist, so when the chain ends the strip
                // shows the last column's rooms.
                if (zhibolist.size() > 0)
                    zhibolist.clear();
                zhibolist.addAll(list);
                jxliveAdapter.notifyDataSetChanged();

                int k = page_now;

                // addAll copied the elements into zhibolist first, so the shuffle inside
                // mm_handle_adapter reorders only list and leaves the strip in server order.
                mm_handle_adapter(list);

                if (titleBeans != null) {
                    if (i + 1 >= titleBeans.size()) {
                        return;
                    }
                }

                /*
                 * 连续请求
                 * */
                get_mm_list_data(titleBeans.get(i + 1), i + 1);
            }

            @Override
            public void onError(String data) {
                print.all(data);
            }
        });
    }

    public void get_mm_list_datas() {

        // Fixed query: page "1", six rooms, column "52". The response is parsed and logged.
        Map<String, Object> map = new HashMap<>();
        map.put("page", "1");
        map.put("pageSize", "6");//请求多少条数据
        map.put("isNeedGoodsList", "2");
        map.put("columnId", "52");
        map.put("siteId", SPUtils.get(context, "siteid", "").toString());

        Okhttp3net.getInstance().postJsonNo("external/liveBroadcastRoomSelectAllByPaging", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {

                Log.e(TAG, "推荐精选直播 ：" + data);

                zhibo_list_bean bean = new Gson().fromJson(data, zhibo_list_bean.class);
                if (bean != null) {
                    bean.getData().getList();
                }
            }

            @Override
            public void onError(String data) {
                print.all(data);
                Log.e(TAG, "error: " + data);
            }
        });
    }

    public void get_mm_list_data_2() {
        HashMap<String, Object> map = new HashMap<>();
        // Only the page number is sent. The same endpoint serves both refresh and load-more, told
        // apart by page_now.
        map.put("page", page_now);
        Okhttp3net.getInstance().postJson("external/getAndroidProductAndLive", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "每日推荐列表" + data);
                try {
                    JSONObject object = new JSONObject(data);
                    // Only ret 200 is parsed. Any other code, or a body that is not JSON, goes
                    // through finish_paging_failed so the refresh or load-more indicator is
                    // closed.
                    int code = object.getInt("ret");
                    if (code == 200) {
                        DayTuijianData bean = new Gson().fromJson(data, DayTuijianData.class);
                        List<DayTuijianData.DataBean> mm_mydata = bean.getData();
                        // A null data list returns without closing the indicator; only the error
                        // paths and xb_handle_adapter finish it.
                        if (mm_mydata == null)
                            return;
                        xb_handle_adapter(mm_mydata);
                    } else {
                        finish_paging_failed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    finish_paging_failed();
                }
            }

            @Override
            public void onError(String data) {
                print.all(data);
                finish_paging_failed();
            }
        });
    }

    private void finish_paging_failed() {
        // Above page 1 the failed page is given back and load-more is closed. On page 1 only the
        // refresh is closed, since nothing needs to be undone.
        if (page_now > 1) {
            page_now--;
            myRefreshlayout.finishLoadMore();
        } else {
            myRefreshlayout.finishRefresh();
        }
    }

    public void xb_handle_adapter(final List<DayTuijianData.DataBean> mm_mydata) {
        if (mm_mydata == null)
            return;
        // The adapter update runs 300 ms later on the main thread. page_now is read when the
        // runnable runs, not when the request was sent, so a refresh in between changes the branch
        // taken.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (page_now == 1) {
                    DayTuijianData.DataBean s = new DayTuijianData.DataBean();
                    // The passed list is changed in place: page 1 gets an empty DataBean at index
                    // 0 before it replaces the adapter's content, so the first feed slot is always
                    // this blank item.
                    mm_mydata.add(0, s);  //第一页首位插入一个空占位项
                    xbAdapter.setListAll(mm_mydata);
                    myRefreshlayout.finishRefresh();
                } else {
                    // Later pages are appended and only load-more is closed.
                    xbAdapter.addItemsToLast(mm_mydata);
                    myRefreshlayout.finishLoadMore();
                }
            }
        }, 300);
    }

    /*
     * 打乱直播列表顺序并处理加载状态
     * */
    public void mm_handle_adapter(List<zhibo_list_bean.DataBean.ListBean> list) {
        // Runs after the rooms were copied into zhibolist. It reorders only the passed list and
        // updates the loading state.
        if (list == null)
            return;
        // The shuffle changes the caller's list object, so the caller must not rely on its order
        // afterwards.
        Collections.shuffle(list);
        no_datacc.setVisibility(View.GONE);
        if (page_now == 1) {
            mmView.findViewById(R.id.jindutiao).setVisibility(View.GONE);
            myRefreshlayout.finishRefresh();
        } else {
            // On later pages an empty result gives the page number back, so the next load asks for
            // the same page again.
            if (list.size() == 0)
                page_now--;
        }
    }

    @Override
    public void onItemListeners() {
        // Opens the flash-sale screen with the current session code, the same extra the block's
        // own click handler sends.
        Intent intent = new Intent(context, MiaoShaActivity.class);
        intent.putExtra("mstype", MiaoShatype);
        context.startActivity(intent);
    }

    public void getTimes() {
        // Picks the session from the hour in cal and counts to the end of its slot. Example: at
        // 15:20 the 14 to 18 branch counts to 18:00 with SetSelect(1), "14" and rushType 2. At
        // 08:00 the last branch counts to 10:00 with SetSelect(4), "0" and rushType 1.
        Log.e(TAG, "cal_HOUR_OF_DAY：" + cal.get(Calendar.HOUR_OF_DAY));
        if (cal.get(Calendar.HOUR_OF_DAY) >= 10 && (cal.get(Calendar.HOUR_OF_DAY) < 14)) {
            long time = DateUtil.dateDiff("14:00:00");
            String times = String.valueOf(time);
            // A zero or negative difference (minus sign) leaves the countdown, the slot highlight
            // and the session code untouched.
            if (time == 0) {
            } else if (times.contains("-")) {
            } else {
                Log.e(TAG, "开始10点场 :" + time);
                startTimer(time);
                SetSelect(0);
                MiaoShatype = "10";
                rushType = 1;
            }
        } else if (cal.get(Calendar.HOUR_OF_DAY) >= 14 && (cal.get(Calendar.HOUR_OF_DAY) < 18)) {
            long time = DateUtil.dateDiff("18:00:00");
            String times = String.valueOf(time);
            if (time == 0) {
            } else if (times.contains("-")) {
            } else {
                Log.e(TAG, "开始14点场 :" + time);
                startTimer(time);
                SetSelect(1);
                MiaoShatype = "14";
                rushType = 2;
            }
        } else if (cal.get(Calendar.HOUR_OF_DAY) >= 18 && (cal.get(Calendar.HOUR_OF_DAY) < 22)) {
            long time = DateUtil.dateDiff("22:00:00");
            String times = String.valueOf(time);
            if (time == 0) {
            } else if (times.contains("-")) {
            } else {
                Log.e(TAG, "开始18点场：" + time);
                startTimer(time);
                SetSelect(2);
                MiaoShatype = "18";
                rushType = 3;
            }
        } else if (cal.get(Calendar.HOUR_OF_DAY) >= 22 && (cal.get(Calendar.HOUR_OF_DAY) < 24)) {
            // Used for the 22:00 slot, so the countdown runs until midnight.
            long time = DateUtil.dateDiff("24:00:00");
            String times = String.valueOf(time);
            if (time == 0) {
            } else if (times.contains("-")) {
            } else {
                Log.e(TAG, "开始22点场 :" + time);
                startTimer(time);
                SetSelect(3);
                MiaoShatype = "22";
                rushType = 4;
            }
        } else if (cal.get(Calendar.HOUR_OF_DAY) < 10) {
            // Before 10:00 the first slot is shown as upcoming, and the timer counts to its start
            // rather than its end.
            long time = DateUtil.dateDiff("10:00:00");
            String times = String.valueOf(time);
            if (time == 0) {
            } else if (times.contains("-")) {
            } else {
                Log.e(TAG, "重置 第二天10点场即将开始 :" + time);
                startTimer(time);
                SetSelect(4);
                MiaoShatype = "0";
                rushType = 1;
            }
        }
        // Always runs, even when no branch set a session, in which case the request sends rushType
        // 0.
        MiaoShaListData();
    }


    private void startTimer(long total) {
        // Only one countdown may run at a time; the old one is cancelled before a new one is
        // built.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        //创建定时器
        countDownTimer = new CountDownTimer(total, 1000) {
            private Message msg;

            //按照总时长,每隔一秒会执行一次onTick()方法
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks that arrive while the activity is finishing skip the text updates.
                if (getActivity().isFinishing()) {
                    return;
                }
                // DateUtil.getDateTimeFromMillisecond is called with selectors 1, 2 and 3 to fill
                // the hour, minute and second views.
                hh.setText(DateUtil.getDateTimeFromMillisecond(millisUntilFinished, 1) + "");
                mm.setText(DateUtil.getDateTimeFromMillisecond(millisUntilFinished, 2) + "");
                ss.setText(DateUtil.getDateTimeFromMillisecond(millisUntilFinished, 3) + "");
            }

            //执行完总时长的时候执行
            @Override
            public void onFinish() {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                //一秒后通知切换到下一个场次
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        EventBus.getDefault().post("开始下一个时间");
                    }
                }, 1000);
            }
        };
        countDownTimer.start();//开始执行
    }

    public void SetSelect(int position) {
        // Slot 0 to 3 marks that slot red with its in-progress label, earlier slots "已开抢" and
        // later slots "即将开抢". Slot 4 marks the first slot as upcoming, and any other value changes
        // nothing.
        switch (position) {
            case 0:
                time1.setTextColor(Color.RED);
                time1_jjkq.setVisibility(View.GONE);
                time1_qgz.setVisibility(View.VISIBLE);
                // Clears the red background and white text that case 4 gives time1_jjkq, so moving
                // from the pre-10:00 state to the first session restores its plain look.
                time1_jjkq.setBackground(null);
                time1_jjkq.setTextColor(Color.parseColor("#999999"));
                time2_jjkq.setText("即将开抢");
                time3_jjkq.setText("即将开抢");
                time4_jjkq.setText("即将开抢");
                time2.setTextColor(Color.parseColor("#999999"));
                time3.setTextColor(Color.parseColor("#999999"));
                time4.setTextColor(Color.parseColor("#999999"));
                time2_qgz.setVisibility(View.GONE);
                time3_qgz.setVisibility(View.GONE);
                time4_qgz.setVisibility(View.GONE);
                time2_jjkq.setVisibility(View.VISIBLE);
                time3_jjkq.setVisibility(View.VISIBLE);
                time4_jjkq.setVisibility(View.VISIBLE);
                break;
            case 1:
                time2.setTextColor(Color.RED);
                time2_jjkq.setVisibility(View.GONE);
                time2_qgz.setVisibility(View.VISIBLE);
                time1_jjkq.setText("已开抢");
                time3_jjkq.setText("即将开抢");
                time4_jjkq.setText("即将开抢");
                time1.setTextColor(Color.parseColor("#999999"));
                time3.setTextColor(Color.parseColor("#999999"));
                time4.setTextColor(Color.parseColor("#999999"));
                time1_qgz.setVisibility(View.GONE);
                time3_qgz.setVisibility(View.GONE);
                time4_qgz.setVisibility(View.GONE);
                time1_jjkq.setVisibility(View.VISIBLE);
                time3_jjkq.setVisibility(View.VISIBLE);
                time4_jjkq.setVisibility(View.VISIBLE);
                break;
            case 2:
                time3.setTextColor(Color.RED);
                time3_jjkq.setVisibility(View.GONE);
                time3_qgz.setVisibility(View.VISIBLE);
                time1_jjkq.setText("已开抢");
                time2_jjkq.setText("已开抢");
                time4_jjkq.setText("即将开抢");
                time1.setTextColor(Color.parseColor("#999999"));
                time2.setTextColor(Color.parseColor("#999999"));
                time4.setTextColor(Color.parseColor("#999999"));
                time1_qgz.setVisibility(View.GONE);
                time2_qgz.setVisibility(View.GONE);
                time4_qgz.setVisibility(View.GONE);
                time1_jjkq.setVisibility(View.VISIBLE);
                time2_jjkq.setVisibility(View.VISIBLE);
                time4_jjkq.setVisibility(View.VISIBLE);
                break;
            case 3:
                time4.setTextColor(Color.RED);
                time4_jjkq.setVisibility(View.GONE);
                time4_qgz.setVisibility(View.VISIBLE);
                time1_jjkq.setText("已开抢");
                time2_jjkq.setText("已开抢");
                time3_jjkq.setText("已开抢");
                time1.setTextColor(Color.parseColor("#999999"));
                time3.setTextColor(Color.parseColor("#999999"));
                time2.setTextColor(Color.parseColor("#999999"));
                time1_qgz.setVisibility(View.GONE);
                time3_qgz.setVisibility(View.GONE);
                time2_qgz.setVisibility(View.GONE);
                time1_jjkq.setVisibility(View.VISIBLE);
                time3_jjkq.setVisibility(View.VISIBLE);
                time2_jjkq.setVisibility(View.VISIBLE);
                break;
            case 4:
                time1.setTextColor(Color.RED);
                time1_jjkq.setVisibility(View.VISIBLE);
                time1_qgz.setVisibility(View.GONE);
                // Only this case gives time1_jjkq the red background and white text; case 0
                // removes them again.
                time1_jjkq.setBackgroundResource(R.drawable.darw_red_background);
                time1_jjkq.setTextColor(Color.WHITE);
                time1_jjkq.setText("即将开抢");
                time2_jjkq.setText("即将开抢");
                time3_jjkq.setText("即将开抢");
                time4_jjkq.setText("即将开抢");
                time2.setTextColor(Color.parseColor("#999999"));
                time3.setTextColor(Color.parseColor("#999999"));
                time4.setTextColor(Color.parseColor("#999999"));
                time2_qgz.setVisibility(View.GONE);
                time3_qgz.setVisibility(View.GONE);
                time4_qgz.setVisibility(View.GONE);
                time2_jjkq.setVisibility(View.VISIBLE);
                time3_jjkq.setVisibility(View.VISIBLE);
                time4_jjkq.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 获取商品分类列表
     */
    public void queryRecommendCategoryList() {
        // Sends siteId "1" and, on ret 200, shows the server categories followed by the appended
        // "最近上新" entry in the grid.
        OkHttpUtils.get()
                .url("http://203.0.113.10:8080/external/queryRecommendCategoryList")
                .addParams("siteId", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "首页菜单列表: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String data, int id) {
                        Log.e(TAG, "首页菜单列表:" + data);
                        /*
                         * 为首页菜单栏设置数据 对应图标
                         * */
                        try {
                            JSONObject object = new JSONObject(data);
                            int code = object.getInt("ret");
                            if (code == 200) {
                                RecommendCategoryBean bean = new Gson().fromJson(data, RecommendCategoryBean.class);
                                List<RecommendCategoryBean.DataBean> datalist = bean.getData();
                                if (datalist != null) {
                                    // An extra "最近上新" entry is appended after the server
                                    // categories. Each call replaces the content of dataBeanList.
                                    RecommendCategoryBean.DataBean dataBean = new RecommendCategoryBean.DataBean();
                                    dataBean.setCname("最近上新");
                                    datalist.add(dataBean);
                                    dataBeanList.clear();
                                    dataBeanList.addAll(datalist);
                                }
                                // Notifies on every ret 200, even when data was null and
                                // dataBeanList kept its old content.
                                homeTuijianRecyAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void isOpenTeaShop() {
        HashMap<String, Object> map = new HashMap<>();
        String user_id = SPUtils.get(getContext(), "userid", "").toString();
        // Looks up the member record for the stored userid with siteId 1; the result decides which
        // shop screen opens.
        map.put("userId", user_id);
        map.put("siteId", 1);

        Okhttp3net.getInstance().postNow("api-m/multiUserMember/selectByUserId", map, new Okhttp3net.HttpCallBack() {

            private String distributions;

            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "个人信息：" + data);
                try {
                    JSONObject object = new JSONObject(data);
                    int ret = object.getInt("ret");
                    if (ret == 200) {
                        userinfo_beannnc bean = new Gson().fromJson(data, userinfo_beannnc.class);
                        if (bean != null) {
                            try {
                                // A null data object makes this throw, which is swallowed, so
                                // distributions keeps its previous value (null on first use) and
                                // no screen opens.
                                distributions = bean.getData().getDistributions();
                            } catch (Exception e) {

                            }
                            // "1" opens the invitation webview and "2" opens TeaShopActivity; any
                            // other value, or null, does nothing.
                            if ("1".equals(distributions)) {
                                Intent intent = new Intent(context, common_webview.class);
                                intent.putExtra("ctitle", "邀请开茶铺");
                                context.startActivity(intent);
                            } else if ("2".equals(distributions)) {
                                context.startActivity(new Intent(getContext(), TeaShopActivity.class));
                            }

                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String data) {
                print.all(data);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled so no further ticks or finish events fire after the fragment
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void MiaoShaListData() {
        // Fetches the first 10 goods of the session in rushType; the grid is only updated when the
        // response has ret 200.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pageSize", 10);
        map.put("rushType", rushType);
        Okhttp3net.getInstance().postJson("external/findSeckill", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "秒杀商品  :" + data);
                try {
                    JSONObject object = new JSONObject(data);
                    int ret = object.getInt("ret");
                    if (ret == 200) {
                        MiaoShaBean bean = new Gson().fromJson(data, MiaoShaBean.class);
                        List<MiaoShaBean.DataBean.ListBean> list = bean.getData().getList();
                        // An empty or missing list keeps the previous session's goods on screen
                        // instead of clearing the grid.
                        if (list != null && list.size() > 0) {
                            if (mslist.size() > 0)
                                mslist.clear();
                            mslist.addAll(list);
                            itemAdapter.notifyDataSetChanged();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String data) {
            }
        });

    }

    public void get_mm_list_zhishi() {
        Map<String, Object> map = new HashMap<>();
        // Uses page_now, which is 1 when onActivityCreated calls this, and asks for three items.
        map.put("page", page_now);
        map.put("pageSize", "3");//请求多少条数据
        Okhttp3net.getInstance().postJson_nouserid("external/selectNewsKnowledge", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "快讯=" + data);
                try {
                    JSONObject object = new JSONObject(data);
                    int ret = object.getInt("ret");
                    if (ret == 200) {
                        Knowledge knowledge = new Gson().fromJson(data, Knowledge.class);
                        if (knowledge.getData().getList() != null && knowledge.getData().getList().size() > 0) {
                            //获取列表
                            List<Knowledge.KnowleBean> mChengjieList = knowledge.getData().getList();
                            if (mChengjieList != null && mChengjieList.size() > 0) {
                                // Both lists are cleared together before refilling, so index i in
                                // each always belongs to the same item.
                                if (pmdlist.size() > 0)
                                    pmdlist.clear();
                                if (pmdUrllist.size() > 0)
                                    pmdUrllist.clear();
                                for (int i = 0; i < mChengjieList.size(); i++) {
                                    pmdlist.add(mChengjieList.get(i).getTitle());
                                    pmdUrllist.add(mChengjieList.get(i).getUrl());
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String data) {
                Log.e(TAG, "快讯：" + data);
            }
        });
    }

    /**
     * 获取商品分类列表，并打开第一个分类的商品页
     */
    public void queryRecommendList() {
        // Same request as queryRecommendCategoryList, but nothing on screen changes here. It only
        // opens GoodsFenleiActivity, and only when the first category has at least one child.
        OkHttpUtils.get()
                .url("http://203.0.113.10:8080/external/queryRecommendCategoryList")
                .addParams("siteId", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "去普洱茶_首页菜单列表: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String data, int id) {
                        Log.e(TAG, "去普洱茶_首页菜单列表:" + data);
                        ArrayList<String> datachildtab;
                        ArrayList<String> datachildtabid;
                        try {
                            JSONObject object = new JSONObject(data);
                            int code = object.getInt("ret");
                            if (code == 200) {
                                RecommendCategoryBean bean = new Gson().fromJson(data, RecommendCategoryBean.class);
                                List<RecommendCategoryBean.DataBean> datalist = bean.getData();
                                // Only the first category is used, and an empty data array opens
                                // nothing.
                                if (datalist != null && datalist.size()>0) {
                                    datachildtab = new ArrayList<>();
                                    datachildtabid = new ArrayList<>();
                                    RecommendCategoryBean.DataBean bean1 = datalist.get(0);
                                    if(bean1!=null){
                                        List<RecommendCategoryBean.DataBean.CategoryListBean> categoryList = datalist.get(0).getCategoryList();
                                            if(categoryList!=null && categoryList.size()>0){
                                                for (int i = 0; i < categoryList.size(); i++) {
                                                    datachildtab.add(categoryList.get(i).getCname());
                                                    // The child ids are turned into strings, so the two
                                                    // extras are parallel ArrayList<String> lists of
                                                    // names and ids with matching indices.
                                                    datachildtabid.add(categoryList.get(i).getId()+"");
                                                }
                                                getContext().startActivity(new Intent(getContext(),GoodsFenleiActivity.class)
                                                        .putExtra("cname",bean1.getCname())
                                                        .putExtra("cid",bean1.getId())
                                                .putExtra("datachildtab",datachildtab)
                                                .putExtra("datachildtabid",datachildtabid));
                                            }
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached root makes the next onCreateView inflate a new layout, which
        // onActivityCreated then wires again.
        if (mmView != null)
            mmView = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    public void onResume() {
        super.onResume();
        if (xbane != null) {
            xbane.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (xbane != null) {
            xbane.stopAutoPlay();
        }
    }

    public ArrayList<zhibo_list_bean.DataBean.ListBean> typeLiveAdapter(List Mylist) {
        ArrayList<zhibo_list_bean.DataBean.ListBean> infos = new ArrayList<>();

        // Takes a raw List and keeps only ListBean elements, so other element types are skipped
        // and an empty input gives an empty result.
        for (Object info : Mylist) {
            if (info instanceof zhibo_list_bean.DataBean.ListBean) {
                zhibo_list_bean.DataBean.ListBean live = (zhibo_list_bean.DataBean.ListBean) info;
                zhibo_list_bean.DataBean.ListBean live1 = new zhibo_list_bean.DataBean.ListBean();
                // Each copy is a new ListBean carrying only the id, turned into a string, and the
                // cover URL; every other field stays at its default.
                live1.setId(live.getId() + "");
                live1.setRoomCoverUrl(live.getRoomCoverUrl());
                infos.add(live1);
            }
        }
        return infos;
    }
}
