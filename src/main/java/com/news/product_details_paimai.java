/*
 * Shows the detail page of one auction item, identified by the "gid" intent extra. onCreate binds
 * the views, then starts several independent requests: item details, favourite state, the latest
 * bids and a user lookup. get_data is the central one. It stores the parsed reply in all_data_bean
 * and derives from the auction times whether bidding is open, kept in is_pai. It then fills most
 * of the page, builds the image banner and chains the markup-step and recommendation requests. The
 * favourite toggle, sharing, the bid button and the banner fragments all depend on that stored
 * state. EventBus messages sent after a raised bid or a paid deposit refresh the price and bid
 * list or open the bid screen. A scroll listener keeps a five-tab strip, drawn both inline and as
 * a floating copy, in step with whichever content section is on screen.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.adapter.GoodsDetailsPingJiaRvAdapter;
import com.adapter.GoodsDetailsTuiJianRvAdapter;
import com.adapter.HomeKouBeiProductListAdapter;
import com.adapter.jiajia_listAdapter;
import com.adapter.my_ydt_diandian_listAdapter;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.bus_bean;
import com.rendador.good_details_bean_paimai;
import com.rendador.is_shoucang_bean;
import com.rendador.paimai_product_list_bean;
import com.rendador.tablayout_bean;
import com.rendador.userinfo_beannnc;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.itheima.view.BridgeWebView;
import com.symenix.RatedListActivity;
import com.news.adapter.product_paimai_attr_Adapter;
import com.news.adapter.xunbao_paimai_list_sousuo_Adapter;
import com.news.data_bean.jiajia_fudu_bean;
import com.news.data_bean.jiajia_list_bean;
import com.news.data_bean.sharee_paimai_bean;
import com.obtanix.common_webview;
import com.view.NoScrollGridLayoutManager;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.HomeKouBeiListBean;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.youth.banner.loader.ImageLoader;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import rennevia.myConfig.myfunction;
import rennevia.myTools.DateUtils;
import rennevia.myTools.print;
import rennevia.my_view.CustomDigitalClock;
import rennevia.okhttp3net.Okhttp3net;

/**
 * The activity is also the click listener for the go-to-top button. Several public methods take a
 * View and ignore it, so they can serve as click handlers.
 */
public class product_details_paimai extends myBaseActivity implements View.OnClickListener {
    /**
     * Set to this activity in onCreate. It is used for intents, Glide, adapters and SPUtils
     * lookups.
     */
    private Context context;
    private ScrollView sv;
    private View rl_title1;
    private View rl_title2;
    private View ll_details_evaluate_tab_top;
    private View ll_details_evaluate_tab_suspension;
    /**
     * These four arrays are parallel: index i is the same tab in the inline strip, the floating
     * strip and their two underline sets. Loops run to tv_details_evaluate_tabs.length, so all
     * four arrays must have the same length.
     */
    private TextView[] tv_details_evaluate_tabs;
    private TextView[] tv_details_evaluate_tabs_suspension;
    private View[] v_details_evaluate_tabs;
    private View[] v_details_evaluate_tabs_suspension;
    /**
     * The five content sections that tabs 0 to 4 jump to. The scroll listener also tests them to
     * decide which tab is highlighted.
     */
    private View ll_details_evaluate_tab_module1;
    private View ll_details_evaluate_tab_module2;
    private View ll_details_evaluate_tab_module3;
    private View ll_details_evaluate_tab_module4;
    private View ll_details_evaluate_tab_module5;

    /**
     * Replaced in onCreate by the "gid" extra, which is null when the extra is missing. It is the
     * auction id sent with every item, bid and favourite request.
     */
    private String gid = "";
    /**
     * Null until get_data succeeds. The share and favourite handlers return early while it is
     * null. The pager adapter reads it, but it only exists once get_data has filled this field.
     * The local variable of the same name in jiajia_ok_mmdatacc shadows this field and does not
     * replace it.
     */
    good_details_bean_paimai all_data_bean;
    /**
     * Favourite state. The server reply in is_shoucang sets it, and shoucang_cc flips it locally
     * without waiting for the server.
     */
    private Boolean is_shoucang = false;
    /**
     * Deposit amount as text from the item reply. mmdatacc_baozhengjin_ok shows it when the
     * deposit is not yet paid.
     */
    private String paimai_baozhengjin="";
    /**
     * True only while get_data found the current time inside the auction window. It is false until
     * that reply arrives, so the bid button and the deposit label update do nothing before then.
     */
    Boolean is_pai=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class supplies the status bar, event bus registration and the loading dialog
        // (mmdialog) used below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_details_paimai);
        context = this;
        setStatusBar_setcolor(Color.WHITE);
        // Registration must happen before any event is posted, or the two @Subscribe methods never
        // receive bus_bean messages.
        register_event_bus();
        myfunction.setView(context, R.id.show_title, "产品详情");
        gid = getIntent().getStringExtra("gid");
        print.string("gid=" + gid);
        // initView must run before any scrolling, because the scroll listener and tab handlers use
        // the arrays it fills. The requests below run in parallel and may complete in any order.
        initView();
        get_data();
        is_shoucang();
        getjiajia_list();
        post_okhttp3_data_getuser_infocc();
    }
    /**
     * Posts a member lookup for page 1 and parses the reply into a userinfo_beannnc local.
     * Failures are only printed.
     */
    public void post_okhttp3_data_getuser_infocc() {
        Map<String, Object> infoBean1 = new HashMap<>();
        infoBean1.put("page", 1);
        Okhttp3net.getInstance().post("api-m/multiUserMember/selectByUserId", infoBean1, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                userinfo_beannnc mmbean = new Gson().fromJson(data, userinfo_beannnc.class);
            }
            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }
    /**
     * Opens the shared web page screen with the membership-benefits title.
     */
    public void go_huiyuan_quanyi(View view){
        go_common_webview("会员权益");
    }
    /**
     * The title travels as the "ctitle" extra and is the only data passed to common_webview.
     */
    public void go_common_webview(String title){
        Intent intent=new Intent(context, common_webview.class);
        intent.putExtra("ctitle",title);
        startActivity(intent);
    }
    /**
     * Every bus_bean is delivered to both subscribers on the main thread. This one reacts when the
     * message contains the bid-raised text; contains, not equals, so surrounding text still
     * matches. It then reloads the bid list and the current price.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus_bean bus_bean) {
        print.string("接收普通：" + bus_bean.getCode() + "__" + bus_bean.getMessage());
        if (bus_bean.getMessage().contains("加价成功了")){
            getjiajia_list();
            jiajia_ok_mmdatacc();
        }
    }
    /**
     * Fetches the item again by gid but keeps only the current price. It asks for the markup step
     * at that price and writes the price, formatted by handle_money_wan, into both price views.
     * The item detail views and all_data_bean are left as they were.
     */
    public void jiajia_ok_mmdatacc(){
        Map<String, Object> infoBean1 = new HashMap<>();
        infoBean1.put("id", gid);
        Okhttp3net.getInstance().get("api-p/auctionProduct/selectByPrimaryKey", infoBean1, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                good_details_bean_paimai all_data_bean = new Gson().fromJson(data, good_details_bean_paimai.class);
                String currentPrice=all_data_bean.getData().getCurrentPrice();
                get_okhttp3_data_get_fudu(currentPrice);
                ((TextView) findViewById(R.id.goods_price)).setText(""+myfunction.handle_money_wan(currentPrice));
                ((TextView) findViewById(R.id.tv_goodsPrice_title)).setText("¥ "+myfunction.handle_money_wan(currentPrice));
            }
            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });
    }
    /**
     * Acts only when the code is 106 and the message equals the payment-success text exactly. It
     * first marks the deposit as paid, which changes the label only while is_pai is true. It then
     * opens the bid screen for this gid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusDataAs(bus_bean bus_bean) {
        print.string("接收普通：" + bus_bean.getCode() + "__" + bus_bean.getMessage());
        if (bus_bean.getCode() == 106&&bus_bean.getMessage().equals("支付成功!")) {
            try {
                mmdatacc_baozhengjin_ok("1");
                // The no-argument Handler posts to this thread's looper, the main thread here
                // because of ThreadMode.MAIN. The bid screen opens 400 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent=new Intent(context, product_details_paimai_chujia.class);
                        intent.putExtra("gid",gid);
                        startActivity(intent);
                    }
                },400);
            } catch (Exception e) {
            }
        }
    }
    /**
     * Opens the shared web page screen with the auction-rules title.
     */
    public void paimai_guize(View view){
        go_common_webview("拍卖规则");
    }
    /**
     * Opens the rated list screen with no extras, so it is not tied to this item.
     */
    public void show_more_pl(View view){
        startActivity(new Intent(product_details_paimai.this,RatedListActivity.class));
    }
    /**
     * Share click handler. All the work, including the guard on unloaded data, is in
     * get_okhttp3_data_shareee.
     */
    public void fenxiangcccpaimai(View view){
        get_okhttp3_data_shareee();
    }
    /**
     * Requests share data for the loaded item's id, then opens common_share with URL, title, text
     * and logo extras.
     */
    public void get_okhttp3_data_shareee() {
        if (all_data_bean == null) {
            return;
        }
        // Called before the share request is sent, so it runs even when that request later fails.
        post_okhttp3_data_gongyibi_add(7);
        Map<String, Object> infoBean1 = new HashMap<>();
        // This requires all_data_bean from a successful get_data. Until then, the share is
        // ignored.
        infoBean1.put("id", all_data_bean.getData().getId());
        Okhttp3net.getInstance().get("api-p/auctionProduct/shareAuction", infoBean1, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                sharee_paimai_bean sharee_paimai_bean = new Gson().fromJson(data, sharee_paimai_bean.class);
                Intent intent = new Intent(context, common_share.class);
                // The scheme is prepended here to the reply's shareUrl.
                intent.putExtra("share_url", "http://" + sharee_paimai_bean.getData().getShareUrl());
                intent.putExtra("share_title", sharee_paimai_bean.getData().getTitle());
                intent.putExtra("share_info", sharee_paimai_bean.getData().getContent());
                intent.putExtra("share_imglogo", sharee_paimai_bean.getData().getGoodsUrl());
                startActivity(intent);
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }
    /**
     * Posts for page 1 with 5 bids of this auction, with the current user id from SPUtils or ""
     * when none is stored. Each success builds a new layout manager and adapter, so a repeat call
     * from the event bus replaces the list instead of appending to it. Errors are ignored.
     */
    public void getjiajia_list() {
        Map<String, Object> infoBean1 = new HashMap<>();
        infoBean1.put("page", 1);
        infoBean1.put("pageSize", 5);
        infoBean1.put("auctionId", gid);
        infoBean1.put("currentUserId", SPUtils.get(context, "userid", "").toString());
        Okhttp3net.getInstance().postJson_nouserid("external/offerInfoSelectAllByPaging", infoBean1, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                jiajia_list_bean jiajia_list_bean = new Gson().fromJson(data, jiajia_list_bean.class);

                XRecyclerView mm_recyclerview = findViewById(R.id.mm_recyclerview_mmcc222);
                //嵌套必须修改
                mm_recyclerview.setNestedScrollingEnabled(false);
                mm_recyclerview.setFocusable(false);
                mm_recyclerview.setLayoutManager(new LinearLayoutManager(context));
                mm_recyclerview.setPullRefreshEnabled(false);//上拉加载,下拉刷新都设置false
                mm_recyclerview.setLoadingMoreEnabled(false);
                jiajia_listAdapter mAdapter = new jiajia_listAdapter(context);
                mm_recyclerview.setAdapter(mAdapter);
                // Passes the parsed list straight through; what the adapter does with a null list
                // is up to it.
                mAdapter.setListAll(jiajia_list_bean.getData().getList());
            }
            @Override
            public void onError(String error) {
            }
        });
    }
    /**
     * Reads the favourite state for this item. goodsType "2" is sent the same way here, in
     * quxiao_sc and in add_sc. A data value of 1 means favourited; any other value means not.
     */
    public void is_shoucang() {
        Map<String, Object> infoBean = new HashMap<>();
        infoBean.put("goodsId", gid);
        infoBean.put("goodsType", "2");
        Okhttp3net.getInstance().post("api-v/goodsCollection/getCollectionStateByGoodsId", infoBean, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                is_shoucang_bean bean = new Gson().fromJson(data, is_shoucang_bean.class);
                if (bean.getData() == 1) {//1已收藏
                    is_shoucang = true;
                    ((ImageView) findViewById(R.id.add_collection_bt)).setImageResource(R.mipmap.shoucang_on);
                } else {//未收藏
                    is_shoucang = false;
                    ((ImageView) findViewById(R.id.add_collection_bt)).setImageResource(R.mipmap.shoucang_off);
                }
            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });
    }
    /**
     * Click handler that switches the favourite state and sends the matching cancel or save
     * request.
     */
    public void shoucang_cc(View view) {
        // The toggle updates the flag, icon and count immediately, without waiting for the server
        // reply. It requires all_data_bean, so it is ignored if get_data has not succeeded yet.
        if (all_data_bean == null) {
            return;
        }
        if (is_shoucang) {
            is_shoucang = false;
            quxiao_sc();
            ((ImageView) findViewById(R.id.add_collection_bt)).setImageResource(R.mipmap.shoucang_off);
            // The count is adjusted locally, for example from 12 to 11. It is written back into
            // all_data_bean so that a later toggle starts from the new value.
            all_data_bean.getData().setCollectionNumber(all_data_bean.getData().getCollectionNumber()-1);
            ((TextView) findViewById(R.id.sc_num)).setText("收藏 "+all_data_bean.getData().getCollectionNumber());

        } else {
            is_shoucang = true;
            add_sc();
            ((ImageView) findViewById(R.id.add_collection_bt)).setImageResource(R.mipmap.shoucang_on);
            // For example 11 becomes 12. The server's own count is only read again the next time
            // get_data runs.
            all_data_bean.getData().setCollectionNumber(all_data_bean.getData().getCollectionNumber()+1);
            ((TextView) findViewById(R.id.sc_num)).setText("收藏 "+all_data_bean.getData().getCollectionNumber());
        }
    }
    /**
     * Form post that cancels the favourite. The reply is ignored and failures are only logged, so
     * the icon stays as toggled even when the server refuses.
     */
    public void quxiao_sc() {
        Map<String, Object> infoBean = new HashMap<>();
        infoBean.put("goodsId", gid);
        infoBean.put("goodsType", "2");
        Okhttp3net.getInstance().post("api-v/goodsCollection/cancelCollection", infoBean, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });
    }
    /**
     * Saves the favourite. Unlike quxiao_sc, it sends a JSON body.
     * post_okhttp3_data_user_ok_task(7) is called first, independent of whether the save succeeds.
     */
    public void add_sc() {
        post_okhttp3_data_user_ok_task(7);
        Map<String, Object> infoBean = new HashMap<>();
        infoBean.put("goodsId", gid);
        infoBean.put("goodsType", "2");
        Okhttp3net.getInstance().postJson("api-v/goodsCollection/save", infoBean, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });
    }
    /**
     * Binds the ScrollView, the two title bars, both tab strips in tab order 1 to 5 and the five
     * sections. It then attaches the tab and scroll listeners and loads reviews. The arrays must
     * be filled before details_evaluate_tab_itemClickListener iterates them.
     */
    private void initView() {
        sv = findViewById(R.id.sv);
        findViewById(R.id.iv_goToTop).setOnClickListener(this);

        rl_title1 = findViewById(R.id.rl_title1);
        rl_title2 = findViewById(R.id.rl_title2);
        ll_details_evaluate_tab_top = findViewById(R.id.ll_details_evaluate_tab_top);
        ll_details_evaluate_tab_suspension = findViewById(R.id.ll_details_evaluate_tab_suspension);
        tv_details_evaluate_tabs = new TextView[]
                {
                        findViewById(R.id.tv_details_evaluate_tab1),
                        findViewById(R.id.tv_details_evaluate_tab2),
                        findViewById(R.id.tv_details_evaluate_tab3),
                        findViewById(R.id.tv_details_evaluate_tab4),
                        findViewById(R.id.tv_details_evaluate_tab5),
                };
        tv_details_evaluate_tabs_suspension = new TextView[]
                {
                        findViewById(R.id.tv_details_evaluate_tab1_suspension),
                        findViewById(R.id.tv_details_evaluate_tab2_suspension),
                        findViewById(R.id.tv_details_evaluate_tab3_suspension),
                        findViewById(R.id.tv_details_evaluate_tab4_suspension),
                        findViewById(R.id.tv_details_evaluate_tab5_suspension),
                };
        v_details_evaluate_tabs = new View[]
                {
                        findViewById(R.id.v_details_evaluate_tab1),
                        findViewById(R.id.v_details_evaluate_tab2),
                        findViewById(R.id.v_details_evaluate_tab3),
                        findViewById(R.id.v_details_evaluate_tab4),
                        findViewById(R.id.v_details_evaluate_tab5),
                };
        v_details_evaluate_tabs_suspension = new View[]
                {
                        findViewById(R.id.v_details_evaluate_tab1_suspension),
                        findViewById(R.id.v_details_evaluate_tab2_suspension),
                        findViewById(R.id.v_details_evaluate_tab3_suspension),
                        findViewById(R.id.v_details_evaluate_tab4_suspension),
                        findViewById(R.id.v_details_evaluate_tab5_suspension),
                };
        ll_details_evaluate_tab_module1 = findViewById(R.id.ll_details_evaluate_tab_module1);
        ll_details_evaluate_tab_module2 = findViewById(R.id.ll_details_evaluate_tab_module2);
        ll_details_evaluate_tab_module3 = findViewById(R.id.ll_details_evaluate_tab_module3);
        ll_details_evaluate_tab_module4 = findViewById(R.id.ll_details_evaluate_tab_module4);
        ll_details_evaluate_tab_module5 = findViewById(R.id.ll_details_evaluate_tab_module5);

        details_evaluate_tab_itemClickListener();
        svListenerCreate();
        get_pinglun();


    }
    /**
     * Loads page 1, size 5, of reviews with typestatus 120 into a fixed, non-refreshing list. The
     * recycler is looked up before the request and captured by the callback.
     */
    public void get_pinglun(){
        final XRecyclerView mm_recyclerview = findViewById(R.id.mm_recyclerview_mmcc1212);
        Map<String, Object> infoBean = new HashMap<>();
        infoBean.put("page", 1);
        infoBean.put("pageSize", "5");
        infoBean.put("typestatus", 120);//120拍卖口碑
        Okhttp3net.getInstance().postJson_nouserid("external/liveBroadcastEvaluateSelectAllByPaging", infoBean, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e("debug", "口碑评价列表="+data);
                HomeKouBeiListBean koubeibean = new Gson().fromJson(data, HomeKouBeiListBean.class);
                List<HomeKouBeiListBean.DataBean.ListBean> datalist = koubeibean.getData().getList();
                // A review with no CurrentFabulousState gets "2" before it reaches the adapter. A
                // null list skips this step and still goes to setListAll.
                if (datalist != null) {
                    for (HomeKouBeiListBean.DataBean.ListBean dataBean : datalist) {
                        if (dataBean.getCurrentFabulousState()==null){
                            dataBean.setCurrentFabulousState("2");
                        }
                    }
                }
                mm_recyclerview.setNestedScrollingEnabled(false);
                mm_recyclerview.setFocusable(false);
                mm_recyclerview.setLayoutManager(new LinearLayoutManager(context));
                mm_recyclerview.setPullRefreshEnabled(false);//上拉加载,下拉刷新都设置false
                mm_recyclerview.setLoadingMoreEnabled(false);
                HomeKouBeiProductListAdapter mAdapter = new HomeKouBeiProductListAdapter(context);
                mm_recyclerview.setAdapter(mAdapter);
                mAdapter.setListAll(datalist);
            }
            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });
    }
    /**
     * Bid button handler. It opens the bid screen only while is_pai is true, so it is ignored
     * before get_data returns and outside the auction window.
     */
    public void ccbuy_buyccbuy_buy(View view) {
        if (!is_pai){
            return;
        }
        Intent intent = new Intent(context, product_details_paimai_chujia.class);
        intent.putExtra("gid",gid);
        startActivity(intent);
    }
    public void ccbuy_buy(View view) {

    }
    /**
     * Loads the item and fills most of the page from it: favourite count, auction state, deposit
     * label, countdown, counters, banner, images, attributes and the HTML details. It then chains
     * the markup-step and recommendation requests.
     */
    private void get_data() {
        // The loading dialog appears only after 200 ms and is dismissed 600 ms after the reply.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mmdialog.showLoading("加载中...");
            }
        }, 200);
        final Map<String, Object> infoBean1 = new HashMap<>();
        infoBean1.put("id", gid);
        Okhttp3net.getInstance().get("api-p/auctionProduct/selectByPrimaryKey", infoBean1, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // The dismissal is timed from the reply, not from the show. A reply at 100 ms
                // shows the dialog at 200 ms and dismisses it at 700 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mmdialog.dismissImmediately();
                    }
                }, 600);
                all_data_bean = new Gson().fromJson(data, good_details_bean_paimai.class);
                paimai_baozhengjin=all_data_bean.getData().getGuarantee();
                ((TextView) findViewById(R.id.sc_num)).setText("收藏 "+all_data_bean.getData().getCollectionNumber());
                String paimai_state="";
                long start_time_long=0;
                long end_time_long=0;
                long now_time_long=0;
                // switch_timestamp yields seconds as text; times 1000 gives milliseconds,
                // comparable with currentTimeMillis. For example "1700000000" becomes
                // 1700000000000.
                String startTime =DateUtils.switch_timestamp(all_data_bean.getData().getAuctionStartTime());//开始时间
                String endTime =DateUtils.switch_timestamp(all_data_bean.getData().getAuctionEndTime()); //结束时间
                start_time_long=Long.valueOf(startTime)*1000;
                end_time_long=Long.valueOf(endTime)*1000;
                now_time_long=System.currentTimeMillis();
                print.string("____start_time_long="+start_time_long);
                print.string("____end_time_long="+end_time_long);
                print.string("____curent_time="+now_time_long);
                // Both window ends count as in progress. With start 1000 and end 2000, now 999
                // means not started, 1000 through 2000 means in progress, and 2001 means ended.
                if (now_time_long<start_time_long){
                    //未开始
                    paimai_state="拍卖未开始";
                }else if (now_time_long>=start_time_long&& now_time_long<=end_time_long){
                    //进行中
                    paimai_state="进行中";
                }else if (now_time_long>end_time_long){
                    //已结束
                    paimai_state="拍卖已结束";
                }else {
                    paimai_state="";
                }
                // is_pai must be set before mmdatacc_baozhengjin_ok runs below, because that
                // method does nothing unless it is true.
                if (paimai_state.equals("进行中")){
                    is_pai=true;
                }else {
                    is_pai=false;
                }
                // Outside the window, both bottom bars turn grey, mcc001 is hidden and the button
                // label shows the state text.
                if (!is_pai){
                    print.string("____paimai_state="+paimai_state);
                    ((LinearLayout)findViewById(R.id.ccbgg001)).setBackgroundColor(getResources().getColor(R.color.tab_bottom_normal));
                    ((LinearLayout)findViewById(R.id.ccbgg002)).setBackgroundColor(getResources().getColor(R.color.tab_bottom_normal));
                    findViewById(R.id.mcc001).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.is_baozhengjin)).setText(paimai_state);
                }
                //保证金
                try {
                    // Per the inline comment, "1" means the deposit is paid. A null isMargin makes
                    // the equals call throw, and the surrounding try absorbs it.
                    String baozhengjin_state=all_data_bean.getData().getIsMargin();//是否已交保证金("1"为已交)
                    mmdatacc_baozhengjin_ok(baozhengjin_state);
                }catch (Exception e){}



                TextView paimaitime=findViewById(R.id.mmstate);
                LinearLayout paimaitimel=findViewById(R.id.paimaitimeee);

                // While in progress, the countdown layout replaces the state text; otherwise the
                // text is shown and the countdown is hidden.
                paimaitime.setText(paimai_state);
                if (paimai_state.equals("进行中")){
                    paimaitimel.setVisibility(View.VISIBLE);
                    paimaitime.setVisibility(View.GONE);
                }else {
                    paimaitimel.setVisibility(View.GONE);
                    paimaitime.setVisibility(View.VISIBLE);
                }
                if (paimai_state.equals("拍卖未开始")){
                    String shijian=all_data_bean.getData().getAuctionStartTime();
                    // Drops the first five and the last three characters of the start time before
                    // appending the start suffix. This line is not inside a try.
                    paimaitime.setText(shijian.substring(5,shijian.length()-3)+"开始");
                }

                final CustomDigitalClock remain_time_dinaymic_hour = findViewById(R.id.remainTime2);
                // The end time is given in milliseconds, the same value used for the state check
                // above.
                remain_time_dinaymic_hour.setEndTime(end_time_long);
                remain_time_dinaymic_hour.setClockListener(new CustomDigitalClock.ClockListener() {
                    @Override
                    public void remainFiveMinutes() {
                    }
                    @Override
                    public void timeEnd() {
                    }
                });





                try {
                    ((TextView) findViewById(R.id.weiguan)).setText("围观" + ((all_data_bean.getData().getWatchNumber()+1)) + "次");//WatchNumber浏览数量
                    ((TextView) findViewById(R.id.chujia)).setText("出价" + (all_data_bean.getData().getOfferNumber()) + "次");
                    ((TextView) findViewById(R.id.tixing)).setText("提醒" + (all_data_bean.getData().getRemindNumber()) + "人");
                }catch (Exception e){}

                print.string(all_data_bean.getData().getAuctionName());
                // The gallery is a JSON array in string form. It is read twice: by createBanner
                // now and by the details HTML builder 500 ms later.
                String gallery = all_data_bean.getData().getGallery();
                createBanner(gallery);

                ((TextView) findViewById(R.id.goods_name)).setText("　　　　　"+all_data_bean.getData().getAuctionName());
                ((TextView) findViewById(R.id.goods_price)).setText(""+myfunction.handle_money_wan(all_data_bean.getData().getCurrentPrice()));
                ((TextView) findViewById(R.id.tv_goodsPrice_title)).setText("¥ "+myfunction.handle_money_wan(all_data_bean.getData().getCurrentPrice()));


                try {
                    ImageView imageView_logo = findViewById(R.id.img);
                    // Loads the main picture at 500×500 with a fade, showing the logo while
                    // loading and on failure.
                    Glide.with(context)
                            .load(all_data_bean.getData().getPicUrl())
                            .override(500, 500)
                            .crossFade()
                            .placeholder(R.mipmap.mmlogo)
                            .error(R.mipmap.mmlogo)
                            .into(imageView_logo);
                }catch (Exception e){}
                try {
                    // isEmpty on a null URL throws, and the single try around both loads then also
                    // skips the guarantee image.
                    if (!all_data_bean.getData().getAuctionRuleUrl().isEmpty()){
                        ImageView imageView_logo = findViewById(R.id.guize);
                        Glide.with(context)
                                .load(all_data_bean.getData().getAuctionRuleUrl())
                                .into(imageView_logo);
                    }
                    if (!all_data_bean.getData().getGuaranteeUrl().isEmpty()){
                        ImageView imageView_logo2 = findViewById(R.id.baozhang);
                        Glide.with(context)
                                .load(all_data_bean.getData().getGuaranteeUrl())
                                .into(imageView_logo2);
                    }
                }catch (Exception e){}

                //属性
                try {
                    XRecyclerView mm_recyclerview = findViewById(R.id.mm_recyclerview_mmccsxc3);
                    //嵌套必须修改
                    mm_recyclerview.setNestedScrollingEnabled(false);
                    mm_recyclerview.setFocusable(false);
                    mm_recyclerview.setLayoutManager(new LinearLayoutManager(context));
                    mm_recyclerview.setPullRefreshEnabled(false);//上拉加载,下拉刷新都设置false
                    mm_recyclerview.setLoadingMoreEnabled(false);
                    product_paimai_attr_Adapter mAdapter = new product_paimai_attr_Adapter(context);
                    mm_recyclerview.setAdapter(mAdapter);
                    // Item attributes go to a fixed vertical list. Any failure leaves that section
                    // empty.
                    mAdapter.setListAll(all_data_bean.getData().getGoodsAttributeList());
                }catch (Exception e){}
                //商品详情
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String gallery_html = "<div></div><img src='" + all_data_bean.getData().getPicUrl() + "' />";
                        try {
                            JSONArray array = new JSONArray(gallery);
                            for (int i = 0; i <= array.length() - 1; i++) {
                                String anInt = array.getString(i);
                                if (i == 0) {

                                } else {
                                    gallery_html = gallery_html + "<div></div><img src='" + anInt + "' />";
                                }
                            }
                        } catch (Exception e) {
                        }
                        ((BridgeWebView) findViewById(R.id.mm_webview)).loadDataWithBaseURL("", "", "text/html", "utf-8", null);
                        BridgeWebView webview = findViewById(R.id.mm_webview);
                        // Caps images at the view width and keeps their aspect ratio.
                        String css = "<style>img{max-width:100%; height:auto;}</style>";
                        webview.loadDataWithBaseURL("http://203.0.113.10:8080/", css + all_data_bean.getData().getDetail() + gallery_html, "text/html", "utf-8", null);
                        webview.setWebViewClient(new WebViewClient());
                        webview.setWebChromeClient(new WebChromeClient());
                    }
                }, 500);
                // Both follow-up requests use values from this reply, so they can only start here.
                get_okhttp3_data_get_fudu(all_data_bean.getData().getCurrentPrice());
                get_mm_list_data_get_tuijian(all_data_bean.getData().getKeywords());

            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
                // The error path still schedules the dismissal, so the dialog shown at 200 ms does
                // not stay open.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mmdialog.dismissImmediately();
                    }
                }, 600);
            }
        });
    }
    /**
     * Asks for the markup step that applies at the given price and shows the reply's markupMargin
     * in add_price. Parse or view failures are swallowed.
     */
    public void get_okhttp3_data_get_fudu(String price) {
        Map<String, Object> infoBean = new HashMap<>();
        infoBean.put("currentPrice", price);
        Okhttp3net.getInstance().get("api-p/markupSet/findByCurrentPrice", infoBean, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                jiajia_fudu_bean bean = new Gson().fromJson(data, jiajia_fudu_bean.class);
                try {
                    ((TextView) findViewById(R.id.add_price)).setText(bean.getData().getMarkupMargin());
                }catch (Exception e){}
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }
    /**
     * Does nothing unless is_pai is true. "1" hides mcc001 and labels the button for bidding; any
     * other value shows the deposit amount. Both callers wrap this call in try, so a null argument
     * is absorbed there.
     */
    public void mmdatacc_baozhengjin_ok(String ss){
        if (is_pai){
            if (ss.equals("1")){
                findViewById(R.id.mcc001).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.is_baozhengjin)).setText("出价");
            }else {
                ((TextView) findViewById(R.id.is_baozhengjin)).setText("保证金:¥"+paimai_baozhengjin);
            }
        }
    }
    /**
     * Requests 4 recommended items of type 3 that match the item's keywords and shows them in a
     * two-column grid. Any failure while filling the grid is swallowed.
     */
    public void get_mm_list_data_get_tuijian(String keywordd){
        XRecyclerView mm_recyclerview = findViewById(R.id.mm_recyclerview_mmccXaaas);
        Map<String, Object> infoBean3 = new HashMap<>();
        infoBean3.put("page", 1);
        infoBean3.put("pageSize", "4");
        infoBean3.put("keyword", keywordd);
        infoBean3.put("type", 3);
        Okhttp3net.getInstance().postJson("api-p/getAll/selectAllByGoods", infoBean3, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                paimai_product_list_bean paimai_product_list_bean = new Gson().fromJson(data, paimai_product_list_bean.class);
                try {
                    List<paimai_product_list_bean.DataBean.ListBean> list = paimai_product_list_bean.getData().getList();

                    //嵌套必须修改
                    mm_recyclerview.setNestedScrollingEnabled(false);
                    mm_recyclerview.setFocusable(false);
                    mm_recyclerview.setLayoutManager(new GridLayoutManager(context, 2));
                    mm_recyclerview.setPullRefreshEnabled(false);//上拉加载,下拉刷新都设置false
                    mm_recyclerview.setLoadingMoreEnabled(false);
                    xunbao_paimai_list_sousuo_Adapter mAdapter = new xunbao_paimai_list_sousuo_Adapter(context);
                    mm_recyclerview.setAdapter(mAdapter);
                    mAdapter.setListAll(list);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }
    /**
     * Installs a new review adapter for the given list on the given recycler.
     */
    private void setPingJiaListAdapter(List<product_list_bean.DataBean.ListBean> dataList, RecyclerView rv_pingJia) {
        rv_pingJia.setAdapter(new GoodsDetailsPingJiaRvAdapter(context, dataList));
    }
    public void getPingJiaList() {

    }
    /**
     * Fills rv_tuiJian with up to 4 products from the default program of the stored site id. The
     * grid has two columns and scrolling is disabled so it lays out fully inside the outer
     * ScrollView.
     */
    public void getTuiJianList() {
        final RecyclerView rv_tuiJian = findViewById(R.id.rv_tuiJian);
        final NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(context, 2);//设置为不可滚动（RecyclerView嵌套在ScrollView中后面的所有item就会自动填充该view的高度，使得RecyclerView无法滑动，必须强制设置为不可滚动）
        layoutManager.setScrollEnabled(false);
        rv_tuiJian.setLayoutManager(layoutManager);

        final Map<String, Object> infoBean3 = new HashMap<>();
        infoBean3.put("pageNumber", "1");
        infoBean3.put("pageSize", "4");
        infoBean3.put("programeId", "0");//专场id
        infoBean3.put("siteId", SPUtils.get(context, "siteid", "").toString());//站点
        Okhttp3net.getInstance().postJson("external/getProductByPage", infoBean3, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                product_list_bean product_list_bean = new Gson().fromJson(data, product_list_bean.class);
                // A missing data object or list becomes an empty list, so the adapter always
                // receives a non-null list.
                List<product_list_bean.DataBean.ListBean> dataList = product_list_bean.getData() == null ? null : product_list_bean.getData().getList();
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                setTuiJianListAdapter(dataList,rv_tuiJian);
            }
            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });
    }
    /**
     * Installs a new recommendation adapter for the given list on the given recycler.
     */
    private void setTuiJianListAdapter(List<product_list_bean.DataBean.ListBean> dataList, RecyclerView rv_tuiJian) {
        rv_tuiJian.setAdapter(new GoodsDetailsTuiJianRvAdapter(context, dataList));
    }
//    //////////////////////////////////////////tab滑动//////////////////////////////////////////////
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_goToTop) {
            sv.fullScroll(ScrollView.FOCUS_UP);//滚动到顶部
            details_evaluate_tab_itemCheckUiCreate(0);
        }
    }
    /**
     * The listener is installed only on API 23 and above, where View.setOnScrollChangeListener
     * exists. On older devices the title swap and tab sync never happen.
     */
    private void svListenerCreate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Past 1000 px of scroll, the second title bar replaces the first. For
                    // example, scrollY 1001 shows rl_title2 and 1000 still shows rl_title1.
                    if (scrollY > 1000) {
                        rl_title1.setVisibility(View.GONE);
                        rl_title2.setVisibility(View.VISIBLE);
                    } else {
                        rl_title1.setVisibility(View.VISIBLE);
                        rl_title2.setVisibility(View.GONE);
                    }
                    svListenVShowAndHide();
                }
            });
        }
    }
    /**
     * Decides from on-screen visibility whether the floating tab strip is shown and which tab is
     * highlighted. getLocalVisibleRect returns true when any part of the view is visible, and it
     * overwrites visibleRect each time.
     */
    private void svListenVShowAndHide() {
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        int screenWidth = size.x;
        int screenHeight = size.y;
        Rect visibleRect = new Rect(0, 0, screenWidth, screenHeight);

        int[] location = new int[2];
        ll_details_evaluate_tab_top.getLocationInWindow(location);
        ll_details_evaluate_tab_module1.getLocationInWindow(location);
        ll_details_evaluate_tab_module2.getLocationInWindow(location);
        ll_details_evaluate_tab_module3.getLocationInWindow(location);
        ll_details_evaluate_tab_module4.getLocationInWindow(location);
        ll_details_evaluate_tab_module5.getLocationInWindow(location);

        // The floating copy appears only once the inline strip has scrolled completely out of
        // view.
        if (ll_details_evaluate_tab_top.getLocalVisibleRect(visibleRect)) {
            ll_details_evaluate_tab_suspension.setVisibility(View.GONE);
        } else {
            ll_details_evaluate_tab_suspension.setVisibility(View.VISIBLE);
        }

        // The first section that is visible while the one before it is not wins. With section 1
        // hidden and sections 2 and 3 visible, tab index 1 is chosen. If no case matches, the
        // highlight stays as it was.
        if (ll_details_evaluate_tab_module1.getLocalVisibleRect(visibleRect)) {
            details_evaluate_tab_itemCheckUiCreate(0);
        } else if (ll_details_evaluate_tab_module2.getLocalVisibleRect(visibleRect)
                &&
                !ll_details_evaluate_tab_module1.getLocalVisibleRect(visibleRect)) {
            details_evaluate_tab_itemCheckUiCreate(1);
        } else if (ll_details_evaluate_tab_module3.getLocalVisibleRect(visibleRect)
                &&
                !ll_details_evaluate_tab_module2.getLocalVisibleRect(visibleRect)) {
            details_evaluate_tab_itemCheckUiCreate(2);
        } else if (ll_details_evaluate_tab_module4.getLocalVisibleRect(visibleRect)
                &&
                !ll_details_evaluate_tab_module3.getLocalVisibleRect(visibleRect)) {
            details_evaluate_tab_itemCheckUiCreate(3);
        } else if (ll_details_evaluate_tab_module5.getLocalVisibleRect(visibleRect)
                &&
                !ll_details_evaluate_tab_module4.getLocalVisibleRect(visibleRect)) {
            details_evaluate_tab_itemCheckUiCreate(4);
        }
    }
    /**
     * Colours the chosen index as selected in both strips and every other index as unselected. The
     * index must be from 0 to 4.
     */
    private void details_evaluate_tab_itemCheckUiCreate(int checkItemIndex) {
        for (int i = 0; i < tv_details_evaluate_tabs.length; i++) {
            if (checkItemIndex == i) {
                tv_details_evaluate_tabs[i].setTextColor(getResources().getColor(R.color.goods_details_detailsEvaluate_tab_itemCheckTvColor));
                tv_details_evaluate_tabs_suspension[i].setTextColor(getResources().getColor(R.color.goods_details_detailsEvaluate_tab_itemCheckTvColor));
                v_details_evaluate_tabs[i].setBackgroundResource(R.color.goods_details_detailsEvaluate_tab_itemCheckUnderlineColor);
                v_details_evaluate_tabs_suspension[i].setBackgroundResource(R.color.goods_details_detailsEvaluate_tab_itemCheckUnderlineColor);
            } else {
                tv_details_evaluate_tabs[i].setTextColor(getResources().getColor(R.color.goods_details_detailsEvaluate_tab_itemCheckNoTvColor));
                tv_details_evaluate_tabs_suspension[i].setTextColor(getResources().getColor(R.color.goods_details_detailsEvaluate_tab_itemCheckNoTvColor));
                v_details_evaluate_tabs[i].setBackgroundResource(R.color.goods_details_detailsEvaluate_tab_itemCheckNoUnderlineColor);
                v_details_evaluate_tabs_suspension[i].setBackgroundResource(R.color.goods_details_detailsEvaluate_tab_itemCheckNoUnderlineColor);
            }
        }
    }
    /**
     * Each index gets the same response in both strips. finalI captures the loop value for the
     * listener.
     */
    private void details_evaluate_tab_itemClickListener() {
        for (int i = 0; i < tv_details_evaluate_tabs.length; i++) {
            final int finalI = i;
            tv_details_evaluate_tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    details_evaluate_tab_itemClickResponse(finalI);
                }
            });
            tv_details_evaluate_tabs_suspension[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    details_evaluate_tab_itemClickResponse(finalI);
                }
            });
        }
    }
    /**
     * Scrolls so the section's top sits 280 px below the ScrollView's top edge. For example, a
     * section top of 1500 gives scrollY 1220. An index outside 0 to 4 skips the scroll.
     */
    private void details_evaluate_tab_itemClickResponse(final int checkItemIndex) {
        if (checkItemIndex == 0) {
            sv.scrollTo(0, findViewById(R.id.ll_details_evaluate_tab_module1).getTop() - 280);//这个top是相对父View的顶部距离
        } else if (checkItemIndex == 1) {
            sv.scrollTo(0, findViewById(R.id.ll_details_evaluate_tab_module2).getTop() - 280);
        } else if (checkItemIndex == 2) {
            sv.scrollTo(0, findViewById(R.id.ll_details_evaluate_tab_module3).getTop() - 280);
        } else if (checkItemIndex == 3) {
            sv.scrollTo(0, findViewById(R.id.ll_details_evaluate_tab_module4).getTop() - 280);
        } else if (checkItemIndex == 4) {
            sv.scrollTo(0, findViewById(R.id.ll_details_evaluate_tab_module5).getTop() - 280);
        }
        // Posting, even with zero delay, runs the highlight after scrollTo returns. The clicked
        // tab therefore stays highlighted even if the scroll listener chose another section.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                details_evaluate_tab_itemCheckUiCreate(checkItemIndex);
            }
        }, 0);
    }
    ////////////////////////////////////////////轮播图实现////////////////////////////////////////////
    final ArrayList<tablayout_bean> flash_data_list = new ArrayList<tablayout_bean>();
    /**
     * Turns the gallery into banner entries and binds the dot list, the pager and the tab strip to
     * them. Only the first entry can be a video: it is an image when it contains .png, .jpg or
     * .gif, otherwise a video. Later entries are always images.
     */
    private void createBanner(String gallery) {
        TabLayout tablayout_tl;
        ViewPager viewpage_vp;
        print.string("gallery=" + gallery);
        try {
            JSONArray array = new JSONArray(gallery);
            for (int i = 0; i <= array.length() - 1; i++) {
                String anInt = array.getString(i);
                if (i == 0) {
                    if (anInt.contains(".png")||anInt.contains(".jpg")||anInt.contains(".gif")){//图片
                        flash_data_list.add(new tablayout_bean(1, anInt, "image"));
                    }else {//视频
                        flash_data_list.add(new tablayout_bean(1, anInt, "video"));
                    }
                } else {
                    flash_data_list.add(new tablayout_bean(1, anInt, "image"));
                }
            }
        } catch (Exception e) {
        }
        print.object(flash_data_list);
        try {
            // An empty or unparsable gallery falls back to the main picture, so the pager normally
            // has at least one page.
            if (flash_data_list.size() == 0) {//图集为空时用主图
                flash_data_list.add(new tablayout_bean(1, all_data_bean.getData().getPicUrl(), "image"));
            }
        }catch (Exception e){}
        for (tablayout_bean flash_datum : flash_data_list) {
            flash_datum.setOnme(false);
        }
        //替换成选中的
        try {
            // The first entry starts selected, to match the pager's initial page 0.
            flash_data_list.get(0).setOnme(true);
        } catch (Exception e) {
        }

        try {
            XRecyclerView mm_recyclerview = findViewById(R.id.mm_recyclerview_mmcc);
            //嵌套必须修改
            mm_recyclerview.setNestedScrollingEnabled(false);
            mm_recyclerview.setFocusable(false);
            // The span count equals the number of entries, so all dots fit on one row. A count
            // below 1 would throw, which the surrounding try absorbs.
            mm_recyclerview.setLayoutManager(new GridLayoutManager(context, flash_data_list.size()));
            mm_recyclerview.setPullRefreshEnabled(false);//上拉加载,下拉刷新都设置false
            mm_recyclerview.setLoadingMoreEnabled(false);
            // Kept in the field so the page listener can refresh the dots.
            mAdapter = new my_ydt_diandian_listAdapter(context);
            mm_recyclerview.setAdapter(mAdapter);
            mAdapter.setListAll(flash_data_list);
        } catch (Exception e) {
        }


        // 1、找到控件
        tablayout_tl = findViewById(R.id.tablayout_tl);
        viewpage_vp = findViewById(R.id.viewpage_vp);
        // 2、为ViewPager创建适配器
        viewpage_vp.setAdapter(new MymmccAdapter(getSupportFragmentManager()));
        // 3、绑定ViewPager，让ViewPager和TabLayout联动
        tablayout_tl.setupWithViewPager(viewpage_vp);
        //设置滑动事件监听
        viewpage_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }
            @Override
            public void onPageSelected(int position) {
                Log.e("--------", "to = " + position);
                for (tablayout_bean flash_datum : flash_data_list) {
                    flash_datum.setOnme(false);
                }
                flash_data_list.get(position).setOnme(true);
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The optional "default_postion" extra is a number in string form; a non-numeric value
        // throws NumberFormatException here.
        if (getIntent().hasExtra("default_postion")){
            String default_postion = getIntent().getStringExtra("default_postion");
            viewpage_vp.setCurrentItem(Integer.valueOf(default_postion));
        }
    }
    /**
     * Assigned in createBanner and used by the page listener. It stays null until the banner is
     * built.
     */
    my_ydt_diandian_listAdapter mAdapter;
    /**
     * Banner image loader. A null or empty path shows the default picture; anything else is cast
     * to String and loaded with Glide.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (path == null || TextUtils.isEmpty((String) path)){
                imageView.setImageResource(R.mipmap.defaultpic);
            }else {
                Log.e("debug", "商品详情bannerImg="+path);
                Glide.with(context).load((String) path).into(imageView);
            }
        }
    }
    /**
     * Builds one product_details_flash_fragment per banner entry, passing the entry as "data_bean"
     * and the rule image URL as "thumb". getItem reads all_data_bean, which is already set when
     * createBanner creates this adapter.
     */
    class MymmccAdapter extends FragmentPagerAdapter {
        public MymmccAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            // The count, titles and fragments all come from flash_data_list, so the pager, tab
            // strip and dots stay the same length.
            return flash_data_list.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return flash_data_list.get(position).getTitle();
        }
        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data_bean", flash_data_list.get(position));
            bundle.putString("thumb",all_data_bean.getData().getAuctionRuleUrl());
            Fragment fragment = new product_details_flash_fragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Left empty, so no page is detached when it scrolls out of range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
