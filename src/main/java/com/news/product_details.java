/*
 * Shows one product's detail screen. onCreate reads the product id and display flags from the
 * launching Intent and from stored preferences, wires the bottom-bar and share-popup handlers,
 * then starts independent requests for the details, the favourite state, the member level and the
 * reviews. The details response is parsed into all_data_bean, which later click handlers read.
 * That response decides which price, seckill, bargain and gift-exchange blocks are visible, and it
 * also builds the image banner and the HTML detail page shown in the WebView. Timed seckill
 * products count down against the server clock and reload their data when the countdown ends. A
 * ScrollView listener and two TabLayouts keep the visible section and the selected tab in step.
 */
package com.news;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.adapter.BaseAdapter;
import com.adapter.GoodsDetailsPingJiaRvAdapter;
import com.adapter.GoodsDetailsTuiJianRvAdapter;
import com.adapter.HomeKouBeiProductListAdapter;
import com.adapter.my_ydt_diandian_listAdapter;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.TimeData;
import com.rendador.bus_bean;
import com.rendador.good_details_bean;
import com.rendador.is_shoucang_bean;
import com.rendador.tablayout_bean;
import com.rendador.userinfo_beannnc;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.itheima.view.BridgeWebView;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.NewKefuActivity;
import com.symenix.RatedListActivity;
import com.symenix.buy_coupon.BuyCouponActivity;
import com.symenix.shop.ShopHomeActivity;
import com.news.adapter.product_details_attr_Adapter;
import com.news.data_bean.jianding_gongyi_bean;
import com.news.data_bean.kkkanjia_bean;
import com.news.data_bean.share_kanjia_bean;
import com.obtanix.common_webview;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.util.DateUtil;
import com.util.NetBroadcastReceiver;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.view.NoScrollGridLayoutManager;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.HomeKouBeiListBean;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.youth.banner.loader.ImageLoader;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zly.widget.CollapsedTextView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import myview.SharpTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.myTools.CalcUtils;
import rennevia.myTools.print;
import rennevia.my_time_out.TimeViewComm;
import rennevia.okhttp3net.Okhttp3net;

public class product_details extends myBaseActivity implements View.OnClickListener {
    /**
     * Holds the parsed detail response and stays null until the first details request succeeds,
     * which is why ccbuy_buy, fenxiangccc and shoucang_cc return early on null.
     * get_data_product_details_kanjia and get_data_productseclill_details replace it with a new
     * instance. Views drawn from the earlier instance keep their content, except the parts those
     * two methods redraw.
     */
    private good_details_bean all_data_bean;
    /**
     * Result of the last bargain-save request. When it is non-null, fenxiangccc uses its bargain
     * id instead of the one in all_data_bean, so a share right after starting a bargain on this
     * screen uses the newly created bargain.
     */
    private kkkanjia_bean all_data_beanX;
    private TextView mm;
    private TextView hh;
    private TextView ss;
    private TextView lingshouprice;
    private TextView sharekajiatop1;
    private TextView sharekajiatop;
    private Button btn_tixingwo;
    private LinearLayout linerkanjiaview;
    private ViewPager viewpage_vp;
    private TextView tvpage;
    private LinearLayout liner_fivekucnview;
    private TextView seckikk_price;
    private TextView seckill_kcnum;
    private LinearLayout linerwuzhe_view;
    private LinearLayout linertime_view;
    private LinearLayout lier_daojishiview;
    private LinearLayout load_img;
    private LinearLayout box;
    private LinearLayout body;
    private LinearLayout linear_weixin;
    private LinearLayout linear_weixinCircle;
    private RoundedImageView headimg;
    private TextView username;
    private ImageView goods_pic;
    private TextView goods_price;
    private TextView goods_name;
    private ImageView erweima;
    private View inflate;
    private TextView tvbtnkanjia;
    private ImageView goods_background;
    private PopupWindow popupWindow;
    private ImageView iv_goToTop;
    private ScrollView sv;
    private View rl_title1;
    private View rl_title2;
    private View ll_details_evaluate_tab_top;
    private View ll_details_evaluate_tab_suspension;
    private TabLayout select_tablayout;
    private TabLayout mytablayout;
    private View ll_details_evaluate_tab_module1;
    private View ll_details_evaluate_tab_module2;
    private View ll_details_evaluate_tab_module3;
    private View ll_details_evaluate_tab_module4;
    private BridgeWebView mm_webview;
    private Button buy;
    private LinearLayout linearShop;
    /**
     * Product id from the "gid" extra. It is sent as id or goodsId in the detail, favourite,
     * review and bargain requests. shoucang_cc converts it with Integer.valueOf, where a
     * non-numeric value throws NumberFormatException.
     */
    private String gid = "";
    private String TAG = "product_details";
    private CommonNavigator commonNavigator;
    String only_buy = "";
    String zhuanshou = "";
    private TabLayout tablayout_tl;
    private Context context;
    private TextView goods_tea;
    private TextView goods_teaprice;
    private String liveid;
    /**
     * Path prefix for the mini-program share in the share popup. The handler appends the user id,
     * "&shareGood=" and the product id, so user 42 and product 7 end the path with
     * "42&shareGood=7".
     */
    private String path = "/pages/home/goodDetail/index?shareUser=";
    private com.util.ShareUtils shareUtils;
    private LinearLayout linear_salesNumberlayout;
    private TextView salesNumber;
    private LinearLayout linertop_shoucang;
    private LinearLayout linerbottom_shoucang;
    private RelativeLayout realcuxiao_layout;
    private TextView cuxiaoprice;
    private RelativeLayout real_seckill_layout;
    private TextView timedesc;
    private RelativeLayout real_chazhibao;
    private TextView tv_timecontent;
    private TextView tvseckilltype;
    private Button maichu;
    private double CPrice = 0.0;
    /**
     * Target time of day in "HH:mm:ss", written by SetSeckillUi and read by getcurrentTimeMillis.
     * SetSeckillUi first resets it to empty, and an empty value means no countdown is started.
     */
    private String endtime = "";
    /**
     * Copied from the "isdToay" extra, with null turned into an empty string. The value "2" makes
     * the details response call ShowRemind.
     */
    private String isdToay = "";
    /**
     * Copied from the "isRemind" extra, with null turned into an empty string. ShowRemind treats
     * "1" as not yet reminded and "2" as already reminded, and the empty default keeps its equals
     * calls from failing when the extra is missing.
     */
    private String isRemind = "";
    private NetBroadcastReceiver receiver;
    /**
     * Set to true when the details show no active bargain: no bargain object, or status "0" or
     * "2". In that case fenxiangccc starts a new bargain instead of sharing an existing one. Any
     * response to post_okhttp3_data_kanjia sets it back to false, whether or not the save
     * succeeded.
     */
    private Boolean is_can_kanjia = false;
    private TextView zhongqiu_price;
    private TextView zhongqiu_scleprice;
    private RelativeLayout real_zhongqioulayout;
    private RelativeLayout real_goodprice_view;
    private RelativeLayout real_hljx_layout;
    private TextView shuangdanZhengShu;
    private TextView shuangdanYuShu;
    private ImageView ivChaShiPic;
    private LinearLayout llChaShiBanner;
    private final static int REQUEST_PERMISSION = 2;
    private String isChaShiMiaoSha;
    private String user_distribut;
    private TextView haolijiaxuan_price;
    private TextView single_price;
    private RelativeLayout real_singlelayout;
    private LinearLayout shuangShiErBanner;
    private String[] strings = new String[]{"\u5360\u4f4d", "\u5360\u4f4d", "\u5360\u4f4d", "\u5360\u4f4d"};
    private String userid1;
    /**
     * Tab captions added to mytablayout in this order. Positions 0 to 3 match
     * ll_details_evaluate_tab_module1 to module4 in both tab listeners and in the range checks of
     * svListenerCreate, so adding or reordering a caption means changing all three places.
     */
    private String[] ArrayTitles = new String[]{"\u8be6\u60c5", "\u8bc4\u8bba", "\u4fdd\u969c", "\u63a8\u8350"};
    private int[] Pictures = new int[]{R.drawable.copunt_100};
    /**
     * Pixel offset added to a section's top, both when scrolling to a section and when mapping the
     * scroll position back to a tab. With -280, selecting a section whose top is 1500 scrolls to
     * 1220, so the section's top shows 280 pixels below the top edge of the ScrollView.
     */
    int deviation = -280;
    private int selectPosition;
    private int tabIndex = 0;
    /**
     * Set to true by the scroll listener just before it selects a tab itself, so the tab listener
     * skips its scrollTo and does not pull the view back during a user scroll. The scroll listener
     * and select_tablayout's listener both clear it afterwards, so a later tap by the user scrolls
     * again.
     */
    private boolean scrollviewFlag = false;
    int myuserid;
    /**
     * HTML for the detail WebView. The delayed runnable in the details response puts a style rule
     * in front that limits image width to the page width, then appends the image tags produced by
     * GetProductPicture.
     */
    private String string_html = "";
    /**
     * Favourite state. is_shoucang sets it from the server, and shoucang_cc flips it locally
     * before its add or cancel request has answered.
     */
    private Boolean is_shoucang = false;
    /**
     * Banner items shared by the dot-list adapter, MymmccAdapter and the page-change listener.
     * createBanner fills the list and returns at once when it already has items, so a second call
     * does not add duplicate pages.
     */
    final ArrayList<tablayout_bean> flash_data_list = new ArrayList<>();
    private Bitmap mccmyBitmap;
    private String userid;
    private ImageView zhongquiumanjuan;
    private ImageView zhongquiweigoumai;
    private TextView closetv;
    private boolean intnet;
    private String msg;


    @Override
    protected void onStart() {
        super.onStart();
        register_event_bus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before the findViewById calls below; before it, those lookups
        // return null.
        setContentView(R.layout.product_details);
        setStatusBar_setcolor(Color.BLACK);
        buy = findViewById(R.id.buy_right_now);
        maichu = findViewById(R.id.buy_mai2);
        viewgroup = findViewById(R.id.viewgroup);
        goods_tea = findViewById(R.id.goods_tea);
        goods_teaprice = findViewById(R.id.goods_teaprice);
        linerkanjiaview = findViewById(R.id.liner_kanjia_view);
        sharekajiatop = findViewById(R.id.share_kajia_top);
        sharekajiatop1 = findViewById(R.id.share_kajia_top1);
        real_chazhibao = findViewById(R.id.real_chazhibao);
        real_chazhibao = findViewById(R.id.real_chazhibao);
        salesNumber = findViewById(R.id.salesNumber);
        linear_salesNumberlayout = findViewById(R.id.linear_salesNumberlayout);
        linertop_shoucang = findViewById(R.id.liner_top_shoucang);
        linerbottom_shoucang = findViewById(R.id.liner_bottom_shoucang);
        tvbtnkanjia = findViewById(R.id.tvbtn_kanjia);
        realcuxiao_layout = findViewById(R.id.real_cuxiao_layout);
        tvpage = findViewById(R.id.tvpage);
        cuxiaoprice = findViewById(R.id.cuxiaoprice);
        goods_background = findViewById(R.id.goods_background);
        real_seckill_layout = findViewById(R.id.real_seckill_layout);
        seckikk_price = findViewById(R.id.seckikk_price);
        timedesc = findViewById(R.id.timedesc);
        linearShop = findViewById(R.id.liner_bottom_shop);
        tv_timecontent = findViewById(R.id.tv_timecontent);
        btn_tixingwo = findViewById(R.id.btn_tixingwo);
        tvseckilltype = findViewById(R.id.tvseckilltype);
        linertime_view = findViewById(R.id.liner_time_view);
        linerwuzhe_view = findViewById(R.id.liner_wuzhe_view);
        liner_fivekucnview = findViewById(R.id.liner_fivekucnview);
        seckill_kcnum = findViewById(R.id.seckill_kcnum);
        lier_daojishiview = findViewById(R.id.lier_daojishiview);
        zhongquiumanjuan = findViewById(R.id.zhongquiumanjuan);
        zhongquiweigoumai = findViewById(R.id.zhongquiweigoumai);
        real_goodprice_view = findViewById(R.id.real_goodprice_view);
        real_zhongqioulayout = findViewById(R.id.real_zhongqiou_layout);
        zhongqiu_price = findViewById(R.id.zhongqiu_retialprice);
        zhongqiu_scleprice = findViewById(R.id.zhongqiu_dikouprice);
        shuangdanZhengShu = findViewById(R.id.goods_zhengShu);
        shuangdanYuShu = findViewById(R.id.goods_yuShu);
        ivChaShiPic = findViewById(R.id.iv_chashi_pic);
        llChaShiBanner = findViewById(R.id.ll_chaShi_banner);
        real_singlelayout = findViewById(R.id.real_single_layout);
        single_price = findViewById(R.id.single_price);
        shuangShiErBanner = findViewById(R.id.shuang_shier_banner);
        real_hljx_layout = findViewById(R.id.real_hljx_layout);
        haolijiaxuan_price = findViewById(R.id.haolijiaxuan_price);
        hh = findViewById(R.id.hh);
        mm = findViewById(R.id.mm);
        ss = findViewById(R.id.ss);
        context = product_details.this;
        // userid1 is used in share links, and userid, read again further down, is used in the QR
        // code and the mini-program path. Both come from the same "userid" preference and are
        // empty for a logged-out user.
        userid1 = SPUtils.get(product_details.this, "userid", "").toString();
        user_distribut = SPUtils.get(product_details.this, "user_distribut", "").toString();
        // Distribution role from preferences: "1" hides the sell-and-earn button and "2" shows it,
        // while any other value keeps the visibility set in the layout. The details response can
        // hide the button again for some product kinds.
        if (user_distribut.equals("1")) {
            maichu.setVisibility(View.GONE);
        } else if (user_distribut.equals("2")) {
            maichu.setVisibility(View.VISIBLE);
        }
        if (getIntent().hasExtra("only_buy")) {
            only_buy = getIntent().getStringExtra("only_buy");
            print.string("only_buy=" + only_buy);
        }
        // Missing extras arrive as null and are replaced with empty strings, so the later equals
        // checks on isdToay and isRemind cannot throw.
        String mmisdToAy = getIntent().getStringExtra("isdToay");
        String mmisRemind = getIntent().getStringExtra("isRemind");
        if (!StringUtils.isEmpty(mmisdToAy)) {
            isdToay = mmisdToAy;
        } else {
            isdToay = "";
        }
        if (!StringUtils.isEmpty(mmisRemind)) {
            isRemind = mmisRemind;
        } else {
            isRemind = "";
        }

        Log.e(TAG, "isdToay :" + mmisdToAy);
        Log.e(TAG, "isRemind :" + mmisRemind);

        if (getIntent().hasExtra("zhuanshou")) {
            zhuanshou = getIntent().getStringExtra("zhuanshou");
            print.string("zhuanshou=" + zhuanshou);
        }
        // The connectivity receiver is registered here and unregistered in onDestroy. The listener
        // set below closes the screen when the network drops, or when it is connected but no
        // product id was passed.
        receiver = new NetBroadcastReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);
        shareUtils = new com.util.ShareUtils(this);
        userid = SPUtils.get(product_details.this, "userid", "").toString();

        myfunction.setView(context, R.id.show_title, "\u4ea7\u54c1\u8be6\u60c5");

        gid = getIntent().getStringExtra("gid");
        isChaShiMiaoSha = getIntent().getStringExtra("chashimiaoshao");
        // The condition is true whenever the "chashimiaoshao" extra is present, even as an empty
        // string, and then the banner and picture are hidden. The details response shows them
        // again for importances 24.
        if (isChaShiMiaoSha != null || !StringUtils.isEmpty(isChaShiMiaoSha)) {
            ivChaShiPic.setVisibility(View.GONE);
            llChaShiBanner.setVisibility(View.GONE);
        }
        print.string("gid=" + gid);

        // On a connected callback the screen closes only when gid is empty, after a toast, through
        // yanchi_finish. On a disconnected callback it shows a network toast and closes whatever
        // the product.
        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean net) {
                if (net) {
                    if (TextUtils.isEmpty(gid)) {
                        ToastUtils.showInfo(product_details.this, "\u5546\u54c1\u5df2\u4e0b\u67b6\uff01");
                        myfunction.yanchi_finish(context);
                    }
                } else {
                    ToastUtils.showInfo(product_details.this, "\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e\uff01");
                    myfunction.yanchi_finish(context);
                }
            }
        });
        // The sell button opens the share poster, which reads name, picture, price and id from
        // all_data_bean. It therefore waits until the details have loaded with a non-empty picture
        // URL and id. isFastClick drops rapid repeat taps.
        maichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick())
                    return;
                if (all_data_bean == null || all_data_bean.getData() == null)
                    return;
                String picUrl1 = all_data_bean.getData().getPicUrl();
                if (TextUtils.isEmpty(picUrl1)) {
                    return;
                }
                String id = all_data_bean.getData().getId();
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                ShowShareWindow();
            }
        });
        findViewById(R.id.liner_kefu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick())
                    return;
                Intent intent = new Intent(product_details.this, NewKefuActivity.class);
                startActivity(intent);
            }
        });
        real_chazhibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(product_details.this, common_webview.class).putExtra("ctitle", "\u8336\u8d28\u4fdd"));
            }
        });
        // ccbuy_buy does not use its View argument, so passing null is enough to open the purchase
        // screen from this coupon image.
        zhongquiumanjuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick())
                    return;
                ccbuy_buy(null);
            }
        });
        zhongquiweigoumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick())
                    return;
                startActivity(new Intent(product_details.this, BuyCouponActivity.class));
            }
        });
        linearShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(product_details.this, ShopHomeActivity.class));
            }
        });

        // initView runs first so the tab bars and the scroll listener exist before any data
        // arrive. The three requests below and the review request started in initView are
        // asynchronous, and their callbacks can finish in any order. Of these, only the details
        // response sets all_data_bean.
        initView();
        get_data_product_details();
        is_shoucang();
        post_okhttp3_data_getuser_infocc();

    }

    private RelativeLayout viewgroup;

    /**
     * Builds the share-poster popup on the first call and keeps it. Later calls only show it
     * again, so the user name, avatar, product picture and price stay as they were at first
     * opening. The popup fills the screen, is centred on viewgroup, and a tap on box closes it.
     */
    private void ShowShareWindow() {
        if (popupWindow == null) {
            inflate = View.inflate(this, R.layout.dialog_shareview, null);
            popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setAnimationStyle(com.kongzue.dialog.R.style.Animation_Design_BottomSheetDialog);
            body = inflate.findViewById(R.id.body);
            headimg = inflate.findViewById(R.id.headimg);
            username = inflate.findViewById(R.id.username);
            goods_pic = inflate.findViewById(R.id.goods_pic);
            goods_price = inflate.findViewById(R.id.goods_price);
            goods_name = inflate.findViewById(R.id.goods_name);
            linear_weixin = inflate.findViewById(R.id.linear_weixin);
            linear_weixinCircle = inflate.findViewById(R.id.linear_weixinCircle);
            load_img = inflate.findViewById(R.id.load_img);
            erweima = inflate.findViewById(R.id.erweima);
            box = inflate.findViewById(R.id.box);

            // The QR code is a 300 by 300 bitmap encoding the share page with the user id and the
            // product id. If creating it returns null, the poster keeps the layout's default
            // image.
            Bitmap mBitmap = ScreenUtils.createQRCodeBitmap("https://share.shop.example/mini?shareUser=" + userid + "&shareGood=" + gid, 300, 300);
            if (mBitmap != null) {
                erweima.setImageBitmap(mBitmap);
            }

            // 微信
            linear_weixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ScreenUtils.isFastClick())
                        return;
                    String id = all_data_bean.getData().getId();
                    String pa = path + userid + "&shareGood=" + id;
                    com.util.ShareUtils.WXMiniPrograshare(product_details.this, pa, all_data_bean.getData().getName(), all_data_bean.getData().getPicUrl());
                    popupWindow.dismiss();
                }
            });
            // 保存到本地
            load_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ScreenUtils.isFastClick())
                        return;

                    // getViewBps takes a snapshot of the poster view body, so the saved image
                    // matches what is on screen. Without both storage permissions this tap only
                    // requests them with REQUEST_PERMISSION and saves nothing. With both granted,
                    // it writes the JPEG through saveFile, shows a toast half a second later and
                    // closes the popup.
                    Bitmap viewBps = shareUtils.getViewBps(body);
                    if (viewBps != null) {
                        boolean verifyPermissions = PermissionChecker.checkSelfPermission(product_details.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        boolean verifyPermissions2 = PermissionChecker.checkSelfPermission(product_details.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (!verifyPermissions || !verifyPermissions2) {
                            PermissionChecker.requestPermissions(product_details.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
                        } else {
                            try {
                                saveFile(product_details.this, viewBps);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showInfo(product_details.this, "\u5df2\u6210\u529f\u4fdd\u5b58\u81f3\u76f8\u518c~");
                                }
                            }, 500);
                            popupWindow.dismiss();
                        }
                    }

                }
            });
            // 发到朋友圈
            linear_weixinCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ScreenUtils.isFastClick())
                        return;
                    // The WEIXIN_CIRCLE share posts the poster snapshot with the product name as
                    // its text. The popup closes even when the snapshot is null and nothing was
                    // shared.
                    Bitmap viewBps = shareUtils.getViewBps(body);
                    if (viewBps != null) {
                        new ShareAction(product_details.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText("" + all_data_bean.getData().getName()).
                                withMedia(new UMImage(product_details.this, viewBps)).setCallback(new UmshaerListener()).share();
                    }
                    popupWindow.dismiss();
                }
            });
            // 发到QQ好友
            inflate.findViewById(R.id.liner_share_qq).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ScreenUtils.isFastClick())
                        return;
                    // The QQ share uses the same storage-permission gate as saving and requests
                    // both permissions before sharing. Unlike the other share buttons, it leaves
                    // the popup open.
                    Bitmap viewBps = shareUtils.getViewBps(body);
                    if (viewBps != null) {
                        boolean verifyPermissions = PermissionChecker.checkSelfPermission(product_details.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        boolean verifyPermissions2 = PermissionChecker.checkSelfPermission(product_details.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (!verifyPermissions || !verifyPermissions2) {
                            PermissionChecker.requestPermissions(product_details.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
                        } else {
                            new ShareAction(product_details.this).setPlatform(SHARE_MEDIA.QQ).withText("" + all_data_bean.getData().getName()).
                                    withMedia(new UMImage(product_details.this, viewBps)).setCallback(new UmshaerListener()).share();
                        }
                    }
                }
            });
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
            // Name and avatar come from stored preferences. Glide shows the app logo when either
            // image, or the product picture, fails to load.
            String mm_username = SPUtils.get(this, "user_name", "").toString();
            String mm_headimg = SPUtils.get(this, "user_imgage", "").toString();
            username.setText("" + mm_username);
            Glide.with(this).load(mm_headimg).error(R.mipmap.mmlogo).into(headimg);
            Glide.with(this).load(all_data_bean.getData().getPicUrl()).error(R.mipmap.mmlogo).into(goods_pic);
            goods_price.setText("" + all_data_bean.getData().getRetailPrice());
            popupWindow.showAtLocation(viewgroup, Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置
        } else if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(viewgroup, Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 into DCIM/Camera on external storage, using a
     * random UUID file name so repeated saves get distinct names. It then broadcasts
     * ACTION_MEDIA_SCANNER_SCAN_FILE so the gallery indexes the file. The existence check covers
     * the storage root only. If DCIM/Camera is absent, FileOutputStream throws
     * FileNotFoundException, which reaches the caller as an IOException.
     */
    public static void saveFile(Context context, Bitmap bm) throws IOException {
        File dirFile = new File(Environment.getExternalStorageDirectory().getPath());
        if (!dirFile.exists()) { //如果文件夹不存在，则创建文件夹
            dirFile.mkdir();
        }
        String s = UUID.randomUUID().toString() + ".jpg";
        File myCaptureFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + s);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(myCaptureFile));
        context.sendBroadcast(intent);
    }

    /**
     * Posts the price as "money" and writes the two returned fields into the mcjianding and
     * mcgongyi views. The body is parsed with Gson without checking a status code.
     */
    @Deprecated
    public void get_okhttp3_data_get_jianding_gongyi(String price) {
        HashMap<String, Object> paramss = new HashMap<>();
        paramss.put("money", price);
        Okhttp3net.getInstance().post("api-m/backstageMenu/selectAllocationNumber",
                paramss,
                new Okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String res) {
                        jianding_gongyi_bean gongyiBean = new Gson().fromJson(res, jianding_gongyi_bean.class);
                        ((TextView) findViewById(R.id.mcjianding)).setText(gongyiBean.getData().getAuthenticate());
                        ((TextView) findViewById(R.id.mcgongyi)).setText(gongyiBean.getData().getBenefit());
                    }

                    @Override
                    public void onError(String ss) {
                        print.all(ss);
                    }
                }
        );
    }

    /**
     * Requests the member record and hides the member-benefits entry when memberType parses to 3
     * or more: "2" keeps it, while "3" or "5" hides it. A missing or non-numeric type, or a null
     * data object, ends in the swallowed exception and leaves the entry visible.
     */
    public void post_okhttp3_data_getuser_infocc() {
        HashMap<String, Object> paramss = new HashMap<>();
        paramss.put("page", 1);
        Okhttp3net.getInstance().post("api-m/multiUserMember/selectByUserId",
                paramss,
                new Okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String res) {
                        userinfo_beannnc userInfo = new Gson().fromJson(res, userinfo_beannnc.class);
                        try {
                            String memberLevel = userInfo.getData().getMemberType();
                            if (!StringUtils.isEmpty(memberLevel) && !memberLevel.equals("")) {
                                if (Integer.parseInt(memberLevel) >= 3) {
                                    findViewById(R.id.go_huiyuan_quanyix).setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(String ss) {
                        print.all(ss);
                    }
                }
        );
    }

    /*
     * 查询中秋满减优惠券
     */
    private void findautumnCoupon() {
        // The user id comes from getUserId_2, which sends 0 for a logged-out user. Ret 200 shows
        // the coupon image and any other ret shows the buy-coupon image. A network error also
        // shows the coupon image, while a body that is not JSON leaves both images unchanged. The
        // details response calls this for importances 12 and 13.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getUserId_2());

        Okhttp3net.getInstance().postNow("api-ps/coupon/autumnCoupon", params,
                new Okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String res) {
                        try {
                            JSONObject object = new JSONObject(res);
                            if (object.getInt("ret") == 200) {
                                IsVisBillity(1);
                            } else {
                                IsVisBillity(0);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String ss) {
                        Log.e(TAG, "\u662f\u5426\u663e\u793a\u4e2d\u79cb\u6ee1\u51cf\u4f18\u60e0\u5377 :" + ss);
                        IsVisBillity(1);
                    }
                });
    }

    /**
     * Leaves exactly one of the two autumn images visible: type 1 shows zhongquiumanjuan, and any
     * other value shows zhongquiweigoumai. The null check covers a call made before the views are
     * bound.
     */
    private void IsVisBillity(int type) {
        if (zhongquiumanjuan != null && zhongquiweigoumai != null) {
            if (type == 1) {
                zhongquiumanjuan.setVisibility(View.VISIBLE);
                zhongquiweigoumai.setVisibility(View.GONE);
            } else {
                zhongquiweigoumai.setVisibility(View.VISIBLE);
                zhongquiumanjuan.setVisibility(View.GONE);
            }
        }

    }

    public void product_zhuanshou(View view) {
        // Does nothing until the details have loaded. The whole bean goes into the Intent, so the
        // resale screen works from the same data without another request.
        if (all_data_bean == null) return;
        Intent intent = new Intent(context, product_zhuanshou.class);
        intent.putExtra("data_bean", all_data_bean);
        startActivity(intent);
    }

    public void mgongyibaobei(View view) {
        go_common_webview("\u6211\u7684\u516c\u76ca");
    }

    public void mjiandingbao(View view) {
        go_common_webview("\u9274\u5b9a\u5b9d");
    }

    public void go_huiyuan_quanyi(View view) {
        // The member-benefits page needs a stored user id. Without one, a login toast is shown and
        // no page opens.
        String frist_userid = SPUtils.get(this, "userid", "").toString();
        if (TextUtils.isEmpty(frist_userid) || frist_userid.equals("")) {
            ToastUtils.showInfo(this, "\u8bf7\u767b\u5f55\u540e\u780d\u4ef7\uff01");
            return;
        }
        go_common_webview("\u4f1a\u5458\u6743\u76ca");
    }

    public void go_common_webview(String title) {
        Intent url = new Intent(context, common_webview.class);
        url.putExtra("ctitle", title);
        startActivity(url);
    }

    public void kanjia_guize001(View view) {
        go_common_webview("\u780d\u4ef7\u89c4\u5219");
    }

    public void fenxiangccc_222(View view) {
    }

    /**
     * Chooses between a plain share and the bargain flow. With no stored user it shows a toast,
     * and with no details yet it does nothing. typefor "1" or "2", goodsType 3, giftType 1 or 2,
     * or importances 8, 9, 10, 17 or 22 lead to gtotoShare. Importances 0 uses the bargain flow,
     * and any other importances opens the same exchange-page share built inline.
     */
    public void fenxiangccc(View view) {
        if (!ScreenUtils.isFastClick())
            return;
        String fid = SPUtils.get(this, "userid", "").toString();
        if (TextUtils.isEmpty(fid) || fid.equals("")) {
            ToastUtils.showInfo(this, "\u8bf7\u767b\u5f55\u540e\u780d\u4ef7\uff01");
            return;
        }

        if (all_data_bean == null) return;
        String typefor = all_data_bean.getData().getTypefor();
        // Both seckill types skip bargaining and go straight to a plain share. This check runs
        // before the goods, gift and importances checks, so it decides the case when several
        // apply.
        if (typefor.equals("1") || typefor.equals("2")) {
            Log.e(TAG, "\u79d2\u6740\u7c7b\u578b\u5206\u4eab\u7981\u6b62\u780d\u4ef7\uff01");
            gtotoShare();
            return;
        }
        if (all_data_bean.getData().getGoodsType() == 3) {
            gtotoShare();
            return;
        }

        if (all_data_bean.getData().getGiftType() == 1 || all_data_bean.getData().getGiftType() == 2) {
            // 1-只兑换  2-选择兑换
            gtotoShare();
        } else if (all_data_bean.getData().getImportances() == 8) {
            gtotoShare();
        } else if (all_data_bean.getData().getImportances() == 9) {
            gtotoShare();
        } else if (all_data_bean.getData().getImportances() == 10) {
            gtotoShare();
        } else if (all_data_bean.getData().getImportances() == 17 || all_data_bean.getData().getImportances() == 22) {
            gtotoShare();
        } else if (all_data_bean.getData().getImportances() == 0) {
            // When no bargain is running, a new one is saved and is_can_kanjia is cleared.
            // Otherwise the existing bargain is shared after 10 ms, using the id from
            // all_data_beanX if this screen created the bargain, or the one from the details if
            // not. A missing bargain object throws inside the runnable, the exception is
            // swallowed, and the tap then does nothing.
            if (is_can_kanjia) {
                post_okhttp3_data_kanjia();
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (all_data_beanX == null) {
                                post_okhttp3_data_for_shareee(all_data_bean.getData().getBargain().getBargainId());
                            } else {
                                post_okhttp3_data_for_shareee(all_data_beanX.getData().getBargainId());
                            }
                        } catch (Exception e) {
                        }
                    }
                }, 10);
            }
        } else {
            Intent intent = new Intent(this, common_share.class);
            String url = "http://activity.shop.example/details/#/exchange?userId=" + userid1 + "&id=" + gid;
            intent.putExtra("share_url", url);
            intent.putExtra("share_title", "" + all_data_bean.getData().getName());
            intent.putExtra("share_info", "" + all_data_bean.getData().getName());
            intent.putExtra("share_imglogo", "" + all_data_bean.getData().getPicUrl());
            intent.putExtra("use_bitmap", "true");
            startActivity(intent);
        }


    }

    /**
     * Opens common_share with the exchange-page link built from userid1 and gid, using the product
     * name as both title and description and the main picture as the logo. "use_bitmap" is passed
     * as the string "true".
     */
    private void gtotoShare() {
        Intent intent = new Intent(this, common_share.class);
        String url = "http://activity.shop.example/details/#/exchange?userId=" + userid1 + "&id=" + gid;
        intent.putExtra("share_url", url);
        intent.putExtra("share_title", "" + all_data_bean.getData().getName());
        intent.putExtra("share_info", "" + all_data_bean.getData().getName());
        intent.putExtra("share_imglogo", "" + all_data_bean.getData().getPicUrl());
        intent.putExtra("use_bitmap", "true");
        startActivity(intent);
    }

    public void post_okhttp3_data_for_shareee(String gid) {
        post_okhttp3_data_user_ok_task(2);
        post_okhttp3_data_gongyibi_add(6);
        HashMap<String, Object> paramss = new HashMap<>();
        paramss.put("bargainId", gid);
        Okhttp3net.getInstance().post("api-p/bargain/getShare",
                paramss,
                new Okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String res) {
                        Log.e(TAG, "\u53d1\u8d77\u780d\u4ef7\u63a5\u53e3 \uff1a" + res);
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if (jsonObject.getInt("ret") == 200) {
                                share_kanjia_bean share_kanjia_bean = new Gson().fromJson(res, share_kanjia_bean.class);
                                Intent intent = new Intent(context, common_share.class);
                                intent.putExtra("share_url", "http://" + share_kanjia_bean.getData().getPlayUrl());
                                intent.putExtra("share_title", share_kanjia_bean.getData().getHeadings());
                                intent.putExtra("share_info", share_kanjia_bean.getData().getContent());
                                intent.putExtra("share_imglogo", share_kanjia_bean.getData().getPicUrl());
                                intent.putExtra("use_bitmap", "true");
                                intent.putExtra("pic9", "pic9");
                                intent.putExtra("gallery", all_data_bean.getData().getGallery());
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String ss) {
                        Log.e(TAG, "\u53d1\u8d77\u780d\u4ef7\u63a5\u53e3 \uff1a" + ss);
                    }
                }
        );
    }

    /**
     * Starts a bargain by posting the product id, the retail price, and the stored nickname and
     * face URL as JSON. On ret 200 it refreshes the bargain block through
     * get_data_product_details_kanjia, shows the server message and opens the success screen with
     * the saved bean; otherwise it shows the message as an error. is_can_kanjia is cleared in both
     * cases, so the next share tap shares the bargain instead of starting another.
     */
    public void post_okhttp3_data_kanjia() {
        String wx_usernickname = SPUtils.get(context, "nickname", "").toString();
        String wx_userimage = SPUtils.get(context, "face", "").toString();
        HashMap<String, Object> paramss = new HashMap<>();
        paramss.put("goodsId", gid);
        paramss.put("price", all_data_bean.getData().getRetailPrice());
        paramss.put("userName", wx_usernickname);
        paramss.put("userUrl", wx_userimage);
        Okhttp3net.getInstance().postJson("api-p/bargain/save",
                paramss,
                new Okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String res) {
                        Log.e(TAG, "\u53d1\u8d77\u780d\u4ef7 \uff1a" + res);
                        all_data_beanX = new Gson().fromJson(res, kkkanjia_bean.class);
                        int ret = all_data_beanX.getRet();
                        if (ret == 200) {
                            get_data_product_details_kanjia();
                            mmdialog.showSuccess(all_data_beanX.getMsg());
                            Intent intent = new Intent(context, product_detaiils_kanjia_success.class);
                            intent.putExtra("all_data_beanX", all_data_beanX);
                            startActivity(intent);
                        } else {
                            mmdialog.showError(all_data_beanX.getMsg());
                        }
                        is_can_kanjia = false;
                    }

                    @Override
                    public void onError(String ss) {
                        print.all(ss);
                    }
                }
        );
    }

    /**
     * EventBus delivers posted bargain beans on the main thread. Each one opens the share flow for
     * its bargain id, the same path fenxiangccc takes for an existing bargain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(kkkanjia_bean str) {
        post_okhttp3_data_for_shareee(str.getData().getBargainId());
    }

    /**
     * Receives String events, including the one shoucang_cc posts, and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(String str) {
    }

    /**
     * Asks the server whether this product, with goodsType "1", is a favourite. Data equal to 1
     * sets is_shoucang and turns both heart icons on; any other value turns them off. An error
     * only logs, so the icons keep their layout state.
     */
    public void is_shoucang() {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", gid);
        params.put("goodsType", "1");
        Okhttp3net.getInstance().post("api-v/goodsCollection/getCollectionStateByGoodsId",
                params,
                new Okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String res) {
                        is_shoucang_bean stateBean = new Gson().fromJson(res, is_shoucang_bean.class);
                        if (stateBean.getData() == 1) {
                            is_shoucang = true;
                            ((ImageView) findViewById(R.id.add_collection_bt)).setImageResource(R.mipmap.xin_on);
                            ((ImageView) findViewById(R.id.topshouchangimg)).setImageResource(R.mipmap.xin_on);
                        } else {
                            is_shoucang = false;
                            ((ImageView) findViewById(R.id.add_collection_bt)).setImageResource(R.mipmap.xin_off);
                            ((ImageView) findViewById(R.id.topshouchangimg)).setImageResource(R.mipmap.xin_off);
                        }
                    }

                    @Override
                    public void onError(String ss) {
                        Log.e("-------", ss);
                    }
                }
        );
    }

    /**
     * Toggles optimistically: the flag, both icons and the local collection count change at once,
     * while the add or cancel request runs in the background and its errors are only logged. It
     * then posts a bus_bean carrying the product id so lists can change their count by one,
     * followed by a plain String event. Integer.valueOf(gid) throws for a non-numeric id.
     */
    public void shoucang_cc(View view) {
        if (all_data_bean == null) return;
        if (is_shoucang) {// true
            is_shoucang = false;
            //已收藏，取消收藏
            quxiao_sc();
            ((ImageView) findViewById(R.id.add_collection_bt)).setImageResource(R.mipmap.xin_off);
            ((ImageView) findViewById(R.id.topshouchangimg)).setImageResource(R.mipmap.xin_off);
            EventBus.getDefault().post(new bus_bean(Integer.valueOf(gid), "\u6536\u85cf\u53d6\u6d88\u4e86\uff0c\u66f4\u65b0\u5217\u8868\u7684\u6536\u85cfnum-"));
            all_data_bean.getData().setCollectionCount(all_data_bean.getData().getCollectionCount() - 1);
        } else {//没收藏,点击添加收藏
            is_shoucang = true;
            add_sc();
            ((ImageView) findViewById(R.id.add_collection_bt)).setImageResource(R.mipmap.xin_on);
            ((ImageView) findViewById(R.id.topshouchangimg)).setImageResource(R.mipmap.xin_on);
            EventBus.getDefault().post(new bus_bean(Integer.valueOf(gid), "\u6dfb\u52a0\u6536\u85cf\u4e86\uff0c\u66f4\u65b0\u5217\u8868\u7684\u6536\u85cfnum+"));
            all_data_bean.getData().setCollectionCount(all_data_bean.getData().getCollectionCount() + 1);
        }
        EventBus.getDefault().post("\u6536\u85cf\u6570\u636e\u53d1\u751f\u4e86\u53d8\u5316\uff0c\uff0c\u66f4\u65b0\u6570\u636e001201");
    }

    /**
     * Cancels the favourite with a form post and shows a success dialog on any successful
     * callback, without reading the body.
     */
    public void quxiao_sc() {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", gid);
        params.put("goodsType", "1");
        Okhttp3net.getInstance().post("api-v/goodsCollection/cancelCollection",
                params,
                new Okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String res) {
                        mmdialog.showSuccess("\u53d6\u6d88\u6210\u529f");
                    }

                    @Override
                    public void onError(String ss) {
                        Log.e("-------", ss);
                    }
                }
        );
    }

    /**
     * Reports task 7 before saving the favourite. The save is posted as JSON, unlike the form post
     * used to cancel, and any successful callback shows a success dialog.
     */
    public void add_sc() {
        post_okhttp3_data_user_ok_task(7);
        Map<String, Object> param = new HashMap<>();
        param.put("goodsId", gid);
        param.put("goodsType", "1");
        Okhttp3net.getInstance().postJson("api-v/goodsCollection/save", param,
                new Okhttp3net.HttpCallBack() {

                    @Override
                    public void onSusscess(String res) {
                        product_details.this.mmdialog.showSuccess("\u6536\u85cf\u6210\u529f");
                    }

                    @Override
                    public void onError(String ss) {
                        Log.e("-------", ss);
                    }
                });
    }

    private void initView() {
        sv = findViewById(R.id.sv);
        iv_goToTop = findViewById(R.id.iv_goToTop);
        iv_goToTop.setOnClickListener(this);
        rl_title1 = findViewById(R.id.rl_title1);
        rl_title2 = findViewById(R.id.rl_title2);
        ll_details_evaluate_tab_top = findViewById(R.id.ll_details_evaluate_tab_top);
        ll_details_evaluate_tab_suspension = findViewById(R.id.ll_details_evaluate_tab_suspension);
        select_tablayout = findViewById(R.id.select_tablayout);
        mytablayout = findViewById(R.id.mytablayout);
        ll_details_evaluate_tab_module1 = findViewById(R.id.ll_details_evaluate_tab_module1);
        ll_details_evaluate_tab_module2 = findViewById(R.id.ll_details_evaluate_tab_module2);
        ll_details_evaluate_tab_module3 = findViewById(R.id.ll_details_evaluate_tab_module3);
        ll_details_evaluate_tab_module4 = findViewById(R.id.ll_details_evaluate_tab_module4);
        mm_webview = findViewById(R.id.mm_webview);
        // With a WebViewClient set, links tapped inside the detail page load in this WebView
        // instead of being handed to another app.
        mm_webview.setWebViewClient(new WebViewClient());
        mm_webview.setWebChromeClient(new WebChromeClient());
        // The upper tab bar scrolls to the tapped tab's section, unless the scroll listener is the
        // one selecting it. Either way, it then copies the selection onto the floating bar.
        select_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!scrollviewFlag) {
                    int position = tab.getPosition();
                    switch (position) {
                        case 0:
                            sv.scrollTo(0, ll_details_evaluate_tab_module1.getTop() + deviation);
                            break;
                        case 1:
                            sv.scrollTo(0, ll_details_evaluate_tab_module2.getTop() + deviation);
                            break;
                        case 2:
                            sv.scrollTo(0, ll_details_evaluate_tab_module3.getTop() + deviation);
                            break;
                        case 3:
                            sv.scrollTo(0, ll_details_evaluate_tab_module4.getTop() + deviation);
                            break;

                    }
                }
                // The floating tab bar follows the selected section.
                mytablayout.selectTab(mytablayout.getTabAt(tab.getPosition()));
                // Cleared after every selection, so the next tap by the user scrolls again even if
                // the scroll listener had raised the flag.
                scrollviewFlag = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Adds four tabs in ArrayTitles order, so tab positions 0 to 3 match the cases in the
        // switch below.
        for (String Title : ArrayTitles) {
            mytablayout.addTab(mytablayout.newTab().setText(Title));
        }
        // The floating bar scrolls the same way, but it neither resets scrollviewFlag nor updates
        // the upper bar. The scroll listener brings the upper bar back in line as the ScrollView
        // moves.
        mytablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!scrollviewFlag) {
                    int position = tab.getPosition();
                    switch (position) {
                        case 0:
                            sv.scrollTo(0, ll_details_evaluate_tab_module1.getTop() + deviation);
                            break;
                        case 1:
                            sv.scrollTo(0, ll_details_evaluate_tab_module2.getTop() + deviation);
                            break;
                        case 2:
                            sv.scrollTo(0, ll_details_evaluate_tab_module3.getTop() + deviation);
                            break;
                        case 3:
                            sv.scrollTo(0, ll_details_evaluate_tab_module4.getTop() + deviation);
                            break;

                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        svListenerCreate();

        get_pinglun();
    }

    /**
     * Loads the first five reviews of this product, sending userId 0 when no user is stored.
     * Reviews whose like state is null get "2" before display, so the adapter always has a value.
     * The list goes into an XRecyclerView with nested scrolling, refresh and load-more turned off,
     * so it scrolls together with the outer ScrollView.
     */
    public void get_pinglun() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageSize", "5");
        params.put("typestatus", 120);
        params.put("goodsId", gid);
        if (TextUtils.isEmpty(SPUtils.get(this, "userid", "").toString())) {
            params.put("userId", 0);
        } else {
            params.put("userId", SPUtils.get(this, "userid", "0").toString());
        }
        Okhttp3net.getInstance().postJsonNow("external/liveBroadcastEvaluateSelectAllByPaging", params,
                new Okhttp3net.HttpCallBack() {

                    @Override
                    public void onSusscess(String res) {
                        Log.e(TAG, "\u5546\u54c1\u8be6\u60c5\u8bc4\u4ef7\u5217\u8868=====" + res);
                        List<HomeKouBeiListBean.DataBean.ListBean> mlist = new Gson().fromJson(res, HomeKouBeiListBean.class).getData().getList();
                        if (mlist != null) {
                            for (HomeKouBeiListBean.DataBean.ListBean myBean : mlist) {
                                if (myBean.getCurrentFabulousState() == null) {
                                    myBean.setCurrentFabulousState("2");
                                }
                            }
                        }
                        XRecyclerView recyclerview = findViewById(R.id.mm_recyclerview_mmcc1212);
                        recyclerview.setNestedScrollingEnabled(false);
                        recyclerview.setFocusable(false);
                        recyclerview.setLayoutManager(new LinearLayoutManager(context));
                        recyclerview.setPullRefreshEnabled(false);
                        recyclerview.setLoadingMoreEnabled(false);
                        BaseAdapter<HomeKouBeiListBean.DataBean.ListBean> my_home_02Adapter = new HomeKouBeiProductListAdapter<>(context);
                        recyclerview.setAdapter(my_home_02Adapter);
                        my_home_02Adapter.setListAll(mlist);

                    }

                    @Override
                    public void onError(String ss) {
                        Log.e(TAG, "\u5546\u54c1\u8bc4\u4ef7 error\uff1a" + ss);
                    }
                });
    }

    public void show_more_pl(View view) {
        startActivity(new Intent(this, RatedListActivity.class));
    }


    /**
     * Opens the spec-selection screen. The "price" extra depends on importances: 8, 9, 10 and 19
     * send the sale price, 24 sends the retail price, and other values send none. goodsType 3 then
     * overwrites it with the sale price and sends isBuyNum 3; otherwise isBuyNum is the
     * importances value. For example, importances 24 with goodsType 3 ends with the sale price and
     * isBuyNum 3, because the later putExtra replaces the same key.
     */
    public void ccbuy_buy(View view) {

        if (all_data_bean == null) {
            return;
        }

        Intent intent = new Intent(context, product_details_duo_guige.class);

        //根据不同类型的商品，加载不同的数据
        switch (all_data_bean.getData().getImportances()) {
            case 8:
                intent.putExtra("price", all_data_bean.getData().getSalePrice());
                break;
            case 9:
                intent.putExtra("price", all_data_bean.getData().getSalePrice());
                break;
            case 10:
                intent.putExtra("price", all_data_bean.getData().getSalePrice());
                break;
            case 19:
                intent.putExtra("price", all_data_bean.getData().getSalePrice());
                break;
            case 24:
                intent.putExtra("price", all_data_bean.getData().getRetailPrice());
                break;
            default:
                break;
        }
        intent.putExtra("img", all_data_bean.getData().getPicUrl());
        if (all_data_bean.getData().getGoodsType() == 3) {
            intent.putExtra("price", all_data_bean.getData().getSalePrice());
            intent.putExtra("isBuyNum", 3);
        } else {
            intent.putExtra("isBuyNum", all_data_bean.getData().getImportances());
        }
        intent.putExtra("salePrice", all_data_bean.getData().getSalePrice());
        intent.putExtra("gid", gid);
        intent.putExtra("giftype", all_data_bean.getData().getGiftType());
        intent.putExtra("giftTeaBeans", all_data_bean.getData().getGiftTeaBeans());
        intent.putExtra("giftPrice", all_data_bean.getData().getGiftPrice());
        intent.putExtra("liveid", liveid);
        startActivity(intent);
    }

    /**
     * 获取商品详情
     */
    private void get_data_product_details() {
        // myuserid is parsed from the stored id, so a non-numeric id throws NumberFormatException
        // here, and a missing id becomes 0. The request itself sends only the product id; myuserid
        // appears in the log line.
        final String mm_userid = SPUtils.get(this, "userid", "").toString();
        if (!TextUtils.isEmpty(mm_userid)) {
            myuserid = Integer.parseInt(mm_userid);
        } else {
            myuserid = 0;
        }
        Log.e(TAG, "\u5546\u54c1\u8be6\u60c5\u8bf7\u6c42 \uff1ahttp://203.0.113.10:8080/external/getProductDetailByIdPost?userId=" + myuserid + "&id=" + gid);

        Map<String, Object> params = new HashMap<>();
        params.put("id", gid);
        Okhttp3net.getInstance().get(
                "external/getProductDetailByIdPost",
                params,
                new Okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String response) throws JSONException {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only ret 200 builds the page. Ret 201 shows a not-found toast and
                            // closes the screen after 300 ms, and other codes change nothing. A
                            // body without a data object leaves getData() null, which the checks
                            // below stop at.
                            if (jsonObject.getInt("ret") == 200) {
                                all_data_bean = new Gson().fromJson(response, good_details_bean.class);
                                if (all_data_bean == null)
                                    return;
                                if (all_data_bean.getData() == null)
                                    return;
                                // The sales count is shown by default. The importances 8 branch
                                // hides it again, together with both favourite buttons and the
                                // bargain row.
                                linear_salesNumberlayout.setVisibility(View.VISIBLE);
                                salesNumber.setText(all_data_bean.getData().getSalesNumber() + "");
                                if (all_data_bean.getData().getImportances() == 8) {
                                    // 促销
                                    linertop_shoucang.setVisibility(View.GONE);
                                    linerbottom_shoucang.setVisibility(View.GONE);
                                    linear_salesNumberlayout.setVisibility(View.GONE);
                                    linerkanjiaview.setVisibility(View.GONE);
                                    realcuxiao_layout.setVisibility(View.VISIBLE);
                                    if (!StringUtils.isEmpty(all_data_bean.getData().getSalePrice())) {
                                        cuxiaoprice.setText(all_data_bean.getData().getSalePrice() + "");
                                    } else {
                                        cuxiaoprice.setText("0");
                                    }
                                } else if (all_data_bean.getData().getImportances() == 10) {
                                    // 好礼甲选
                                    linerkanjiaview.setVisibility(View.GONE);
                                    real_hljx_layout.setVisibility(View.VISIBLE);
                                    haolijiaxuan_price.setText(all_data_bean.getData().getSalePrice() + "");
                                }
                                // 秋交会
                                if (all_data_bean.getData().getImportances() == 11
                                        || all_data_bean.getData().getImportances() == 12
                                        || all_data_bean.getData().getImportances() == 13) {
                                    // Autumn products, importances 11, 12 and 13, swap the normal
                                    // price block for the autumn one. The full price is shown
                                    // without decimals, and the coupon price subtracts a tier. For
                                    // 11, retail 150 becomes 130 and 250 becomes 200; for 12 and
                                    // 13, 350 becomes 250 while 280 stays 280. An unparsable
                                    // retail price counts as 0, and only 12 and 13 then ask
                                    // whether the coupon applies.
                                    double retail = 0.0;
                                    try {
                                        retail = Double.parseDouble(all_data_bean.getData().getRetailPrice());
                                    } catch (Exception e) {
                                    }
                                    int importances1 = all_data_bean.getData().getImportances();

                                    real_zhongqioulayout.setVisibility(View.VISIBLE);
                                    real_goodprice_view.setVisibility(View.GONE);
                                    String s = all_data_bean.getData().getRetailPrice();
                                    zhongqiu_price.setText("" + s.split("\\.")[0]);
                                    if (importances1 == 11) {
                                        if (retail >= 100 && retail < 200) {
                                            retail = CalcUtils.sub(retail, 20);
                                        } else if (retail >= 200) {
                                            retail = CalcUtils.sub(retail, 50);
                                        }
                                    } else {
                                        if (retail >= 299) {
                                            retail = CalcUtils.sub(retail, 100);
                                        }
                                    }
                                    // String.valueOf(130.0) gives "130.0", so splitting on "." and
                                    // keeping part 0 leaves the integer text "130".
                                    String yhjPrice = String.valueOf(retail);
                                    zhongqiu_scleprice.setText("\uffe5" + yhjPrice.split("\\.")[0]);
                                    if (importances1 != 11) {
                                        findautumnCoupon();
                                    }
                                }
                                // Importances 21 and 23 show the banner with the sale price. 17
                                // and 22 take 30 off for each full 100 of retail: 250 has two full
                                // hundreds, so it shows 250 - 60 = 190, while 99 stays 99. Other
                                // importances show the retail price here, and only the integer
                                // part is displayed.
                                if (all_data_bean.getData().getImportances() == 21
                                        || all_data_bean.getData().getImportances() == 23) {
                                    shuangShiErBanner.setVisibility(View.VISIBLE);
                                    String ss = String.valueOf(Double.parseDouble(all_data_bean.getData().getSalePrice()));
                                    single_price.setText("" + ss.split("\\.")[0]);
                                } else if (all_data_bean.getData().getImportances() == 17
                                        || all_data_bean.getData().getImportances() == 22) {
                                    linerkanjiaview.setVisibility(View.GONE);
                                    shuangShiErBanner.setVisibility(View.VISIBLE);
                                    real_singlelayout.setVisibility(View.VISIBLE);
                                    double retail1 = 0.0;
                                    try {
                                        retail1 = Double.parseDouble(all_data_bean.getData().getRetailPrice());
                                    } catch (Exception e) {
                                    }
                                    try {
                                        String ss = "";
                                        if (retail1 >= 100) {
                                            int i = (int) (retail1 / 100);
                                            ss = String.valueOf(CalcUtils.sub(retail1, i * 30));
                                        } else {
                                            ss = String.valueOf(retail1);
                                        }
                                        single_price.setText("" + ss.split("\\.")[0]);
                                    } catch (Exception e) {
                                    }
                                } else {
                                    String ss = String.valueOf(Double.parseDouble(all_data_bean.getData().getRetailPrice()));
                                    single_price.setText("" + ss.split("\\.")[0]);
                                }
                                // For importances 24, shows again the banner that onCreate hides
                                // when the "chashimiaoshao" extra is present.
                                if (all_data_bean.getData().getImportances() == 24) {
                                    ivChaShiPic.setVisibility(View.VISIBLE);
                                    llChaShiBanner.setVisibility(View.VISIBLE);
                                }

                                // typefor "1" is the quantity-limited seckill. The sell and
                                // bargain rows hide, the seckill block shows the sale price or "0"
                                // when it is empty, and a stock of "0" replaces the stock row with
                                // a sold-out text. typefor "2" is the timed seckill, whose
                                // countdown SetSeckillUi sets up.
                                String typefor = all_data_bean.getData().getTypefor();
                                if (typefor.equals("1")) {//5-折
                                    //有秒杀信息
                                    maichu.setVisibility(View.GONE);
                                    linerkanjiaview.setVisibility(View.GONE);
                                    real_seckill_layout.setVisibility(View.VISIBLE);
                                    tv_timecontent.setVisibility(View.VISIBLE);
                                    linertime_view.setVisibility(View.GONE);
                                    linerwuzhe_view.setVisibility(View.VISIBLE);
                                    if (!StringUtils.isEmpty(all_data_bean.getData().getSalePrice())) {
                                        seckikk_price.setText(all_data_bean.getData().getSalePrice() + "");
                                    } else {
                                        seckikk_price.setText("0");
                                    }
                                    tvseckilltype.setText("5\u6298\u79d2\u6740");
                                    tv_timecontent.setText("\u9650\u91cf\u62a2\u8d2d");
                                    if (all_data_bean.getData().getNumber().equals("0")) {
                                        liner_fivekucnview.setVisibility(View.GONE);
                                        tv_timecontent.setVisibility(View.VISIBLE);
                                        tv_timecontent.setText("\u5df2\u62a2\u5b8c");
                                    } else {
                                        seckill_kcnum.setText(all_data_bean.getData().getNumber() + "");
                                    }
                                } else if (typefor.equals("2")) {
                                    maichu.setVisibility(View.GONE);
                                    linerkanjiaview.setVisibility(View.GONE);
                                    real_seckill_layout.setVisibility(View.VISIBLE);
                                    linertime_view.setVisibility(View.VISIBLE);
                                    linerwuzhe_view.setVisibility(View.GONE);
                                    if (!StringUtils.isEmpty(all_data_bean.getData().getSalePrice())) {
                                        seckikk_price.setText(all_data_bean.getData().getSalePrice() + "");
                                    } else {
                                        seckikk_price.setText("0");
                                    }
                                    tvseckilltype.setText("\u8336\u5e02\u79d2\u6740");
                                    //判断时间
                                    SetSeckillUi();
                                }
                                // The sell button shows 5 percent of the retail price through
                                // DecimalFormat "#.00". Retail 199 gives 9.95, and retail 10 gives
                                // ".50" because "#" drops a leading zero. The button is labelled
                                // only for user_distribut "2", and hidden for importances 4, 8, 9
                                // or 10 and for goodsType 3.
                                String price = all_data_bean.getData().getRetailPrice();
                                Log.e(TAG, "\u5546\u54c1\u8be6\u60c5\u4ef7\u683c\u662f \uff1a" + price);
                                if (price != null && !price.equals("")) {
                                    DecimalFormat df = new DecimalFormat("#.00");
                                    double adouble_price = Double.parseDouble(price);
                                    double price_5 = adouble_price * 0.05;
                                    String str_price_5 = df.format(price_5);
                                    if (user_distribut.equals("2")) {
                                        Log.e(TAG, "\u7528\u6237\u8eab\u4efd...");
                                        buy.setText("\u7acb\u5373\u8d2d\u4e70");
                                        maichu.setText("\u5356 \u8d5a\u00a5" + str_price_5);
                                        if (all_data_bean.getData().getImportances() == 4) {
                                            maichu.setVisibility(View.GONE);
                                        }
                                        if (all_data_bean.getData().getImportances() == 8
                                                || all_data_bean.getData().getImportances() == 9
                                                || all_data_bean.getData().getGoodsType() == 3
                                                || all_data_bean.getData().getImportances() == 10) {
                                            maichu.setVisibility(View.GONE);
                                        }
                                    } else if (user_distribut.equals("1")) {
                                        Log.e(TAG, "\u7528\u6237\u8eab\u4efd...");
                                        buy.setText("\u7acb\u5373\u8d2d\u4e70");
                                    }
                                }

                                // 检查砍价状态
                                if (all_data_bean.getData().getBargain() == null) {
                                    // Bargain status: no bargain object, or status "0" or "2",
                                    // hides the bargain block and allows a new bargain. Status "1"
                                    // shows the bargain count and the amount cut so far, and
                                    // starts the countdown from a number of seconds; 3725 splits
                                    // into 1 hour, 2 minutes and 5 seconds.
                                    findViewById(R.id.mmkanjia).setVisibility(View.GONE);
                                    is_can_kanjia = true;
                                } else if (all_data_bean.getData().getBargain().getBargain().equals("0") ||
                                        all_data_bean.getData().getBargain().getBargain().equals("2")
                                        ) {
                                    findViewById(R.id.mmkanjia).setVisibility(View.GONE);
                                    is_can_kanjia = true;
                                } else if (all_data_bean.getData().getBargain().getBargain().equals("1")) {
                                    findViewById(R.id.mmkanjia).setVisibility(View.VISIBLE);
                                    ((TextView) findViewById(R.id.kanjia_cctt)).setText("\u780d\u4ef7\u6b21\u6570\uff1a" + all_data_bean.getData().getBargain().getBargainCount() + "   \u5df2\u780d\u91d1\u989d\uff1a" + all_data_bean.getData().getBargain().getCurrentBargaining());
                                    String timestamp = all_data_bean.getData().getBargain().getBargainingTimestamp();
                                    int sit = Integer.valueOf(timestamp);
                                    TimeViewComm time1 = findViewById(R.id.time1);
                                    if (sit <= 0) {
                                        time1.startTime(0, 0, 0);
                                    } else {
                                        time1.startTime(sit / 60 / 60, (sit % 3600) / 60, sit % 60);
                                    }
                                }

                                // 检查是不是鉴定宝
                                try {
                                    String shi = all_data_bean.getData().getBeIdentified();
                                    if (shi.equals("1")) {
                                        findViewById(R.id.mjiandingbao).setVisibility(View.GONE);
                                    } else {
                                        findViewById(R.id.mjiandingbao).setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                }
                                // 我的公益
                                try {
                                    String shi = all_data_bean.getData().getWelfareBaby();
                                    if (shi.equals("1")) {
                                        findViewById(R.id.mgongyibaobei).setVisibility(View.GONE);
                                    } else {
                                        findViewById(R.id.mgongyibaobei).setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                }

                                // 转售
                                try {
                                    ((TextView) findViewById(R.id.zhuanshou_numm)).setText("\u8f6c\u552e " + all_data_bean.getData().getResaleCount());
                                } catch (Exception e) {
                                }

                                //从产品返回的顶部属性
                                try {
                                    // Attribute rows from the product go into a list with nested
                                    // scrolling off, inside the page. Any failure here is caught,
                                    // and the list stays empty.
                                    XRecyclerView recyclerview = findViewById(R.id.mm_recyclerview_mmccsxc3);
                                    recyclerview.setNestedScrollingEnabled(false);
                                    recyclerview.setFocusable(false);
                                    recyclerview.setLayoutManager(new LinearLayoutManager(context));
                                    recyclerview.setPullRefreshEnabled(false);
                                    recyclerview.setLoadingMoreEnabled(false);
                                    BaseAdapter<good_details_bean.DataBean.GoodsAttributeListBean> my_home_02Adapter =
                                            new product_details_attr_Adapter<>(context);
                                    recyclerview.setAdapter(my_home_02Adapter);
                                    my_home_02Adapter.setListAll(all_data_bean.getData().getGoodsAttributeList());
                                } catch (Exception e) {
                                }

                                //产品保障
                                try {
                                    String baozhangurl = all_data_bean.getData().getGuaranteeUrl();
                                    print.string("baozhangurl=" + baozhangurl);
                                    if (baozhangurl != null) {
                                        ImageView baozhang = findViewById(R.id.baozhang);
                                        Glide.with(context).load(baozhangurl).into(baozhang);
                                    }
                                } catch (Exception e) {
                                }

                                //描述 全部内容
                                CollapsedTextView desctvs = findViewById(R.id.desctvs);

                                // 零售价
                                lingshouprice = findViewById(R.id.lingshouprice);
                                lingshouprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


                                // 获取推荐数据
                                getTuiJianList(all_data_bean.getData().getKeywords());

                                print.string(all_data_bean.getData().getName());
                                // The keyword recommendations requested above fill their grid when
                                // they arrive. The banner is built from this gallery string, and
                                // createBanner ignores the call once the banner already has items.
                                String strg = all_data_bean.getData().getGallery();
                                // 创建一个banner
                                createBanner(strg);
                                // The name is indented with four ideographic spaces, plus one
                                // ASCII space for every label other than "3".
                                if ("3".equals(all_data_bean.getData().getLabelName())) {
                                    ((TextView) findViewById(R.id.goods_name)).setText("\u3000\u3000\u3000\u3000"
                                            + all_data_bean.getData().getName());
                                } else {
                                    ((TextView) findViewById(R.id.goods_name)).setText("\u3000\u3000\u3000\u3000 "
                                            + all_data_bean.getData().getName());
                                }
                                //添加标签
                                SharpTextView mytv = findViewById(R.id.markert);
                                Log.e(TAG, "LABELName: " + all_data_bean.getData().getLabelName());
                                // Label codes "1" to "5" choose the badge text. Any other code
                                // leaves the badge text from the layout.
                                if ("1".equals(all_data_bean.getData().getLabelName())) {
                                    mytv.setText("\u4eca\u65e5\u7279\u4ef7");
                                } else if ("2".equals(all_data_bean.getData().getLabelName())) {
                                    mytv.setText("\u7cbe\u54c1\u79d2\u6740");
                                } else if ("3".equals(all_data_bean.getData().getLabelName())) {
                                    mytv.setText("\u9ad8\u54c1\u8d28");
                                } else if ("4".equals(all_data_bean.getData().getLabelName())) {
                                    mytv.setText("\u7cbe\u9009\u597d\u8d27");
                                } else if ("5".equals(all_data_bean.getData().getLabelName())) {
                                    mytv.setText("\u5927\u5e08\u4f5c\u54c1");
                                }
                                // 商品描述
                                if (!TextUtils.isEmpty(all_data_bean.getData().getBrief())) {
                                    String miaoshu = all_data_bean.getData().getBrief();
                                    Log.e(TAG, "\u5546\u54c1\u63cf\u8ff0" + miaoshu);
                                    desctvs.setText(miaoshu);
                                }
                                // 零售价
                                String counterPrice1 = all_data_bean.getData().getCounterPrice();
                                Log.e(TAG, counterPrice1 + "");
                                // The crossed-out counter price is formatted by baoliu_must and
                                // shown after a currency sign. An empty or missing value, or an
                                // empty formatted result, leaves the text unset.
                                if (!StringUtils.isEmpty(counterPrice1)) {
                                    String s = CalcUtils.baoliu_must(Double.valueOf(counterPrice1));
                                    if (!StringUtils.isEmpty(s)) {
                                        lingshouprice.setText("\u00a5" + s);
                                    }
                                }

                                Log.d(TAG, "+++++++++++++ShowShareWindow: all_data_bean==" + all_data_bean.toString());
                                // The large price is the sale price, with the retail price used
                                // instead when the sale price is "0" and forced for typefor "1" or
                                // "2" and importances 3 or 10. It is then split at the decimal
                                // point: "128.50" shows "128" and ".50", "128" goes whole into the
                                // first view, and a string with two points splits into three parts
                                // and sets neither view.
                                String goods_price_str = all_data_bean.getData().getSalePrice();
                                Log.d(TAG, "+++++++++++onSusscess: salePrice==" + goods_price_str);
                                if (goods_price_str.equals("0")) {
                                    goods_price_str = all_data_bean.getData().getRetailPrice();
                                }

                                if (all_data_bean.getData().getTypefor().equals("1")
                                        || all_data_bean.getData().getTypefor().equals("2")
                                        || all_data_bean.getData().getImportances() == 3
                                        || all_data_bean.getData().getImportances() == 10) {
                                    goods_price_str = all_data_bean.getData().getRetailPrice();
                                }

                                if (goods_price_str.contains(".")) {
                                    String[] split = goods_price_str.split("\\.");
                                    if (split.length == 2) {
                                        ((TextView) findViewById(R.id.goods_price)).setText("" + split[0]);
                                        ((TextView) findViewById(R.id.goods_price_yu)).setText("." + split[1]);
                                    }
                                } else {
                                    ((TextView) findViewById(R.id.goods_price)).setText("" + goods_price_str);
                                }

                                // The retail price is split the same way into the integer and
                                // decimal views of the festival price block.
                                String zhong_price1 = all_data_bean.getData().getRetailPrice();
                                if (zhong_price1.contains(".")) {
                                    String[] split = zhong_price1.split("\\.");
                                    if (split.length == 2) {
                                        shuangdanZhengShu.setText("" + split[0]);
                                        shuangdanYuShu.setText("." + split[1]);
                                    }
                                } else {
                                    shuangdanZhengShu.setText("" + zhong_price1);
                                }

                                ((TextView) findViewById(R.id.goods_serial_number)).setText(all_data_bean.getData().getGoodsSn());
                                // Stock comes from the first entry of the product list. An empty
                                // or missing list throws inside the try and leaves the text unset.
                                try {
                                    ((TextView) findViewById(R.id.goods_number)).setText(all_data_bean.getData().getProductList().get(0).getNumber() + "\u4ef6");
                                } catch (Exception e) {
                                }
                                try {
                                    ((TextView) findViewById(R.id.huohao)).setText(all_data_bean.getData().getGoodsSn());
                                } catch (Exception e) {
                                }


                                try {
                                    ImageView img = findViewById(R.id.img);
                                    Glide.with(context).load(all_data_bean.getData().getPicUrl())
                                            .override(500, 500)
                                            .crossFade()
                                            .placeholder(R.mipmap.mmlogo)
                                            .error(R.mipmap.mmlogo)
                                            .into(img);
                                } catch (Exception e) {
                                }

                                // Builds the detail HTML half a second after the response. A
                                // non-empty detail field contributes all of its images; otherwise
                                // the gallery is used with its first entry skipped, the entry
                                // createBanner tags as video. The base URL lets relative image
                                // paths resolve against the API host.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 商品详情图片
                                        String detail = all_data_bean.getData().getDetail();
                                        String gallery = all_data_bean.getData().getGallery();
                                        String string1;
                                        if (!StringUtils.isEmpty(detail)) {
                                            string1 = GetProductPicture(detail, 0);
                                            string_html = "<style>img{max-width:100%; height:auto;}</style>" + string_html + string1;
                                        } else {
                                            string1 = GetProductPicture(gallery, 1);
                                            string_html = "<style>img{max-width:100%; height:auto;}</style>" + string_html + string1;
                                        }
                                        if (mm_webview != null) {
                                            String humanLoginUrl = "http://203.0.113.10:8080/";

                                            mm_webview.loadDataWithBaseURL(humanLoginUrl, string_html, "text/html", "utf-8", null);
                                        }
                                    }
                                }, 500);

                                // This second bargain pass also handles a countdown of 0 seconds
                                // or less, hiding both the countdown and the bargain block. The
                                // gift, importances, buy-button and remind steps below sit inside
                                // this block, so they run only when the details carry a bargain
                                // object.
                                if (all_data_bean.getData().getBargain() != null) {
                                    if (all_data_bean.getData().getBargain().getBargain() != null) {
                                        if (!all_data_bean.getData().getBargain().getBargain().equals("0")) {
                                            ((TextView) findViewById(R.id.kanjia_cctt)).setText("\u780d\u4ef7\u6b21\u6570\uff1a" + all_data_bean.getData().getBargain().getBargainCount() + "   \u5df2\u780d\u91d1\u989d\uff1a" + all_data_bean.getData().getBargain().getCurrentBargaining());
                                            String timestamp = all_data_bean.getData().getBargain().getBargainingTimestamp();
                                            int sit = Integer.valueOf(timestamp);
                                            TimeViewComm time1 = findViewById(R.id.time1);
                                            if (sit <= 0) {
                                                time1.startTime(0, 0, 0);
                                                findViewById(R.id.kan_djs).setVisibility(View.GONE);
                                                findViewById(R.id.mmkanjia).setVisibility(View.GONE);
                                            } else {
                                                time1.startTime(sit / 60 / 60, (sit % 3600) / 60, sit % 60);
                                            }
                                        } else {
                                            findViewById(R.id.mmkanjia).setVisibility(View.GONE);
                                            is_can_kanjia = true;
                                        }
                                    }
                                    // giftType 1 is exchange-only: the buy button becomes an
                                    // exchange button on an orange background, the cash price,
                                    // sell and bargain rows hide, and the tea-bean cost is shown.
                                    // giftType 2 shows the cash part and the beans, so price 20
                                    // with 300 beans shows "20" and "+300" followed by the unit.
                                    if (all_data_bean.getData().getGiftType() == 1) {//1-只兑换  2-选择兑换
                                        Log.e(TAG, "\u7eaf\u8336\u8c46\u5546\u54c1");
                                        buy.setText("\u7acb\u5373\u5151\u6362");
                                        sharekajiatop.setText("");
                                        sharekajiatop1.setText("");
                                        buy.setBackgroundResource(R.drawable.draw_orange_tea);
                                        findViewById(R.id.goods_price).setVisibility(View.GONE);
                                        findViewById(R.id.yang).setVisibility(View.GONE);
                                        findViewById(R.id.goods_price_yu).setVisibility(View.GONE);
                                        maichu.setVisibility(View.GONE);
                                        linerkanjiaview.setVisibility(View.GONE);
                                        goods_tea.setText("" + all_data_bean.getData().getGiftTeaBeans()
                                                + "\u8336\u8c46");
                                    } else if (all_data_bean.getData().getGiftType() == 2) {//2-选择兑换
                                        Log.e(TAG, "\u8336\u8c46\u4ef7\u683c\u5151\u6362\u5546\u54c1");

                                        buy.setText("\u7acb\u5373\u5151\u6362");
                                        sharekajiatop.setText("");
                                        sharekajiatop1.setText("");
                                        buy.setBackgroundResource(R.drawable.draw_orange_tea);
                                        findViewById(R.id.goods_price).setVisibility(View.GONE);
                                        findViewById(R.id.yang).setVisibility(View.GONE);
                                        findViewById(R.id.goods_price_yu).setVisibility(View.GONE);
                                        maichu.setVisibility(View.GONE);
                                        linerkanjiaview.setVisibility(View.GONE);
                                        goods_teaprice.setText("" + all_data_bean.getData().getGiftPrice());
                                        goods_tea.setText("+" + all_data_bean.getData().getGiftTeaBeans() + "\u8336\u8c46");
                                    }

                                    // Bargaining is tied to importances 0, so every other kind
                                    // clears the bargain texts and hides the bargain row.
                                    if (all_data_bean.getData().getImportances() != 0) {
                                        sharekajiatop.setText("");
                                        sharekajiatop1.setText("");
                                        linerkanjiaview.setVisibility(View.GONE);
                                    }

                                    buy.setVisibility(View.VISIBLE);
                                    //显示提醒界面
                                    if(isdToay.equals("2")){
                                        ShowRemind();
                                    }
                                }
                                // The placeholder background stays until a ret 200 response has
                                // been drawn, so a 201 response or a failed load keeps it on
                                // screen.
                                goods_background.setVisibility(View.GONE);

                            } else if (jsonObject.getInt("ret") == 201) {
                                ToastUtils.showInfo(product_details.this, "\u5546\u54c1\u4fe1\u606f\u4e0d\u5b58\u5728");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 300);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String ss) {
                        Log.d(TAG, "onError: meg");
                    }
                });


    }

    //显示提醒界面
    private void ShowRemind() {
        // Runs when the screen was opened with isdToay "2". The buy button and stock row hide, and
        // a start-time text and the remind button appear. With isRemind "1" a tap requests a
        // reminder for this product, and with "2" it shows an already-added toast. Other values
        // keep the button text from the layout, and taps then do nothing.
        buy.setVisibility(View.GONE);
        liner_fivekucnview.setVisibility(View.GONE);
        tv_timecontent.setVisibility(View.VISIBLE);
        tv_timecontent.setText("\u660e\u65e512:00\u5f00\u62a2");
        btn_tixingwo.setVisibility(View.VISIBLE);
        if(isRemind.equals("1")){
            btn_tixingwo.setText("\u63d0\u9192\u6211");
        }else if(isRemind.equals("2")){
            btn_tixingwo.setText("\u5df2\u63d0\u9192");
        }
        btn_tixingwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isRemind.equals("1")){
                    getAddremind(all_data_bean.getData().getId());
                }else if(isRemind.equals("2")){
                    ToastUtils.showInfo(context,"\u5df2\u6dfb\u52a0\u8fc7\u63d0\u9192~");
                }
            }
        });

    }

    //秒杀时段信息
    private void SetSeckillUi() {
        // rushType chooses the session and rush says whether it is upcoming ("1") or running
        // ("2"). An upcoming session counts down to its start and a running one to its end; any
        // other rush value shows the ended text and hides the countdown. For example, rushType "2"
        // with rush "2" sets endtime to "18:00:00" and then fetches the server clock. A rushType
        // outside 1 to 4 leaves endtime empty, and no countdown starts.
        real_seckill_layout.setVisibility(View.VISIBLE);
        String timequee = all_data_bean.getData().getRushType();//1 10:00—14:00  2 14:00—18:00  3 18:00—22:00  4 22:00—24:00
        String timein = all_data_bean.getData().getRush();//1 开始 2 结束
        Log.e(TAG, "\u79d2\u6740\u662f\u5426\u62a2\u8d2d\u65f6\u6bb5 \uff1a" + all_data_bean.getData().getGoodsType());
        Log.e(TAG, "\u79d2\u6740\u5546\u54c1\u573a\u6b21 \uff1a" + timequee);
        Log.e(TAG, "\u79d2\u6740\u5546\u54c1\u62a2\u8d2d\u72b6\u6001 \uff1a" + timein);
        endtime = "";
        if (timequee.equals("1")) {
            if (timein.equals("1")) {//开始
                endtime = "10:00:00";
                tv_timecontent.setVisibility(View.VISIBLE);
                tv_timecontent.setText("\u4eca\u65e510:00\u5f00\u59cb");
                timedesc.setText("\u8ddd\u5f00\u59cb\u8fd8\u6709");
                getcurrentTimeMillis();
            } else if (timein.equals("2")) {   //结束
                endtime = "14:00:00";
                tv_timecontent.setVisibility(View.GONE);
                timedesc.setText("\u8ddd\u7ed3\u675f\u8fd8\u5269");
                getcurrentTimeMillis();
            } else {
                timedesc.setText("\u62a2\u8d2d\u5df2\u7ed3\u675f");
                lier_daojishiview.setVisibility(View.GONE);
            }
        } else if (timequee.equals("2")) {
            if (timein.equals("1")) {//开始
                endtime = "14:00:00";
                tv_timecontent.setVisibility(View.VISIBLE);
                tv_timecontent.setText("\u4eca\u65e514:00\u5f00\u59cb");
                timedesc.setText("\u8ddd\u5f00\u59cb\u8fd8\u6709");
                getcurrentTimeMillis();
            } else if (timein.equals("2")) {   //结束
                endtime = "18:00:00";
                tv_timecontent.setVisibility(View.GONE);
                timedesc.setText("\u8ddd\u7ed3\u675f\u8fd8\u5269");
                getcurrentTimeMillis();
            } else {
                timedesc.setText("\u62a2\u8d2d\u5df2\u7ed3\u675f");
                lier_daojishiview.setVisibility(View.GONE);
            }
        } else if (timequee.equals("3")) {
            if (timein.equals("1")) {//开始
                endtime = "18:00:00";
                tv_timecontent.setVisibility(View.VISIBLE);
                tv_timecontent.setText("\u4eca\u65e518:00\u5f00\u59cb");
                timedesc.setText("\u8ddd\u5f00\u59cb\u8fd8\u6709");
                getcurrentTimeMillis();
            } else if (timein.equals("2")) {   //结束  22:00:00；
                endtime = "22:00:00";
                tv_timecontent.setVisibility(View.GONE);
                timedesc.setText("\u8ddd\u7ed3\u675f\u8fd8\u5269");
                getcurrentTimeMillis();
            } else {
                timedesc.setText("\u62a2\u8d2d\u5df2\u7ed3\u675f");
                lier_daojishiview.setVisibility(View.GONE);
            }
        } else if (timequee.equals("4")) {
            if (timein.equals("1")) {//开始
                endtime = "22:00:00";
                tv_timecontent.setVisibility(View.VISIBLE);
                tv_timecontent.setText("\u4eca\u65e522:00\u5f00\u59cb");
                timedesc.setText("\u8ddd\u5f00\u59cb\u8fd8\u6709");
                getcurrentTimeMillis();
            } else if (timein.equals("2")) {   //结束
                endtime = "24:00:00";
                tv_timecontent.setVisibility(View.GONE);
                timedesc.setText("\u8ddd\u7ed3\u675f\u8fd8\u5269");
                getcurrentTimeMillis();
            } else {
                timedesc.setText("\u62a2\u8d2d\u5df2\u7ed3\u675f");
                lier_daojishiview.setVisibility(View.GONE);
            }
        }

    }

    private CountDownTimer countDownTimer;


    /**
     * Counts down the given number of milliseconds, ticking once per second, and writes hours,
     * minutes and seconds as two digits each, so 5 shows as "05" and 12 as "12". Ticks that arrive
     * after the activity starts finishing are skipped. Each call replaces countDownTimer, and
     * onDestroy cancels the timer stored there.
     */
    private void startTime(long time) {
        countDownTimer = new CountDownTimer(time, 1000) {
            private Message msg;

            public void onTick(long millisUntilFinished) {
                if (!isFinishing()) {
                    long hour = DateUtil.getDateTimeFromMillisecond(millisUntilFinished, 1);
                    long minute = DateUtil.getDateTimeFromMillisecond(millisUntilFinished, 2);
                    long second = DateUtil.getDateTimeFromMillisecond(millisUntilFinished, 3);
                    if (hour > 9) {
                        hh.setText(hour + "");
                    } else {
                        hh.setText("0" + hour);
                    }
                    if (minute > 9) {
                        mm.setText(minute + "");
                    } else {
                        mm.setText("0" + minute);
                    }
                    if (second > 9) {
                        ss.setText(second + "");
                    } else {
                        ss.setText("0" + second);
                    }
                }
            }

            public void onFinish() {
                if (countDownTimer != null)
                    countDownTimer.cancel();
                // Three seconds after the countdown ends, a session that was upcoming or running
                // reloads the seckill data. That reload runs SetSeckillUi again and can start the
                // next countdown. Any other rush value shows the ended text and hides the
                // countdown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String timein = all_data_bean.getData().getRush();//1 开始 2 结束
                        if (timein.equals("1") || timein.equals("2")) {
                            if (all_data_bean != null && all_data_bean.getData() != null) {
                                get_data_productseclill_details();
                                return;
                            } else {
                                return;
                            }
                        }
                        Log.e(TAG, "\u79d2\u6740\u7ed3\u675f...");
                        timedesc.setText("\u62a2\u8d2d\u5df2\u7ed3\u675f");
                        lier_daojishiview.setVisibility(View.GONE);
                    }
                }, 1000 * 3);


            }
        };
        countDownTimer.start();
    }

    /**
     * Reloads the details after a bargain is saved, with the user id and product id in the query
     * string, and replaces all_data_bean. Only the bargain block is redrawn, using the same two
     * passes as the first load. Prices, banner and gift views keep what was drawn earlier.
     */
    private void get_data_product_details_kanjia() {

        Log.e(TAG, "\u780d\u4ef7\u5012\u8ba1\u65f6.......");
        String mm_userid = SPUtils.get(this, "userid", "").toString();
        if (!TextUtils.isEmpty(mm_userid)) {
            myuserid = Integer.parseInt(mm_userid);
        } else {
            myuserid = 0;
        }
        OkHttpUtils.
                get().
                url("http://203.0.113.10:8080/external/getProductDetailByIdPost?userId=" + myuserid + "&id=" + gid).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "\u5546\u54c1\u8be6\u60c5 \u780d\u4ef7\u8c03\uff1a" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "\u5546\u54c1\u8be6\u60c5 \u780d\u4ef7\u8c03\uff1a" + response);
                        try {
                            JSONObject jsonObject_msg = new JSONObject(response);
                            if (jsonObject_msg.getInt("ret") == 200) {
                                all_data_bean = new Gson().fromJson(response, good_details_bean.class);
                                if (all_data_bean.getData().getBargain() == null) {
                                    findViewById(R.id.mmkanjia).setVisibility(View.GONE);
                                    is_can_kanjia = true;
                                } else if (all_data_bean.getData().getBargain().getBargain().equals("0") ||
                                        all_data_bean.getData().getBargain().getBargain().equals("2")
                                        ) {
                                    findViewById(R.id.mmkanjia).setVisibility(View.GONE);
                                    is_can_kanjia = true;
                                } else if (all_data_bean.getData().getBargain().getBargain().equals("1")) {
                                    findViewById(R.id.mmkanjia).setVisibility(View.VISIBLE);
                                    ((TextView) findViewById(R.id.kanjia_cctt)).setText("\u780d\u4ef7\u6b21\u6570\uff1a" + all_data_bean.getData().getBargain().getBargainCount() + "   \u5df2\u780d\u91d1\u989d\uff1a" + all_data_bean.getData().getBargain().getCurrentBargaining());
                                    String timestamp = all_data_bean.getData().getBargain().getBargainingTimestamp();
                                    int sit = Integer.valueOf(timestamp);
                                    TimeViewComm time1 = findViewById(R.id.time1);
                                    if (sit <= 0) {
                                        time1.startTime(0, 0, 0);
                                    } else {
                                        time1.startTime(sit / 60 / 60, (sit % 3600) / 60, sit % 60);
                                    }
                                }

                                print.all(all_data_bean.getData().getBargain());
                                if (all_data_bean.getData().getBargain() != null) {
                                    if (all_data_bean.getData().getBargain().getBargain() != null) {
                                        if (!all_data_bean.getData().getBargain().getBargain().equals("0")) {
                                            ((TextView) findViewById(R.id.kanjia_cctt)).setText("\u780d\u4ef7\u6b21\u6570\uff1a" + all_data_bean.getData().getBargain().getBargainCount() + "   \u5df2\u780d\u91d1\u989d\uff1a" + all_data_bean.getData().getBargain().getCurrentBargaining());
                                            String timestamp = all_data_bean.getData().getBargain().getBargainingTimestamp();
                                            int sit = Integer.valueOf(timestamp);
                                            TimeViewComm time1 = findViewById(R.id.time1);
                                            if (sit <= 0) {
                                                time1.startTime(0, 0, 0);
                                                findViewById(R.id.kan_djs).setVisibility(View.GONE);
                                                findViewById(R.id.mmkanjia).setVisibility(View.GONE);
                                            } else {
                                                time1.startTime(sit / 60 / 60, (sit % 3600) / 60, sit % 60);
                                            }
                                        } else {
                                            findViewById(R.id.mmkanjia).setVisibility(View.GONE);
                                            is_can_kanjia = true;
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


    /**
     * Share callbacks for the WEIXIN_CIRCLE and QQ buttons. All four callbacks are empty, so
     * success, failure and cancel leave the screen unchanged.
     */
    class UmshaerListener implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }

    private void details_evaluate_tab_itemClickResponse(int selectedTabPosition) {
    }

    private void setPingJiaListAdapter(List<product_list_bean.DataBean.ListBean> list, RecyclerView mRvSummary) {
        GoodsDetailsPingJiaRvAdapter goodsDetailsPingJiaRvAdapter = new GoodsDetailsPingJiaRvAdapter(context, list);
        mRvSummary.setAdapter(goodsDetailsPingJiaRvAdapter);
    }

    /**
     * 获取推荐数据
     */
    public void getTuiJianList(String keywords) {
        // Recommendations appear as a two-column grid with scrolling turned off, so the outer
        // ScrollView moves them. The first eight products matching the keywords for the stored
        // site are requested without a user id. A null list becomes an empty one so the adapter
        // receives a list rather than null, and a non-200 ret leaves the grid without an adapter.
        RecyclerView rv_tuiJian = findViewById(R.id.rv_tuiJian);
        NoScrollGridLayoutManager rvManager = new NoScrollGridLayoutManager(context, 2);
        rvManager.setScrollEnabled(false);
        rv_tuiJian.setLayoutManager(rvManager);

        Map postParams = new HashMap();
        postParams.put("pageNumber", "1");
        postParams.put("pageSize", "8");
        postParams.put("keywords", keywords);
        postParams.put("siteId", SPUtils.get(context, "siteid", "").toString());
        Okhttp3net.getInstance().postJson_nouserid(
                "external/getProductByPage", postParams,
                new Okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String res) {
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if (jsonObject.getInt("ret") == 200) {
                                product_list_bean product_list_bean = new Gson().fromJson(res.toString(), product_list_bean.class);
                                if (product_list_bean != null && product_list_bean.getData() != null) {
                                    List<product_list_bean.DataBean.ListBean> panXmmccData = product_list_bean.getData().getList();
                                    if (panXmmccData == null) {
                                        panXmmccData = new ArrayList<>();
                                    }
                                    setTuiJianListAdapter(panXmmccData, rv_tuiJian);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(String ss) {
                        Log.e("-------", ss);
                    }
                }
        );
    }

    private void setTuiJianListAdapter(List<product_list_bean.DataBean.ListBean> list, RecyclerView mRvSummary) {
        GoodsDetailsTuiJianRvAdapter goodsDetailsTuiJianRvAdapter = new GoodsDetailsTuiJianRvAdapter(context, list);
        mRvSummary.setAdapter(goodsDetailsTuiJianRvAdapter);
    }


    @Override
    public void onClick(View v) {
        // Only the go-to-top button registers this listener; fullScroll(FOCUS_UP) moves the
        // ScrollView back to its top.
        if (v.getId() == R.id.iv_goToTop) {
            sv.fullScroll(ScrollView.FOCUS_UP);
        }
    }

    /**
     * View.setOnScrollChangeListener exists from API 23, so on older devices the title swap, the
     * go-to-top button and the tab sync are not wired. Once the scroll passes the first section's
     * top, the second title, the go-to-top button and the floating tab bar appear. The scroll
     * position is then matched to a section using each section's top plus deviation. With tops
     * 1000, 2000, 3000 and 4000 and deviation -280, scrollY 1800 falls between 1720 and 2720 and
     * selects tab 1.
     */
    private void svListenerCreate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // The flag is raised before selectTab, so select_tablayout's listener, which
                    // TabLayout calls during selectTab, skips its scrollTo. It is lowered again at
                    // the end, so later taps by the user scroll again.
                    scrollviewFlag = true;
                    tabIndex = select_tablayout.getSelectedTabPosition();
                    if (scrollY >= ll_details_evaluate_tab_module1.getTop()) {
                        rl_title1.setVisibility(View.GONE);
                        rl_title2.setVisibility(View.VISIBLE);
                        iv_goToTop.setVisibility(View.VISIBLE);
                        mytablayout.selectTab(mytablayout.getTabAt(tabIndex));
                        ll_details_evaluate_tab_suspension.setVisibility(View.VISIBLE);
                    } else {
                        rl_title1.setVisibility(View.VISIBLE);
                        rl_title2.setVisibility(View.GONE);
                        iv_goToTop.setVisibility(View.GONE);
                        ll_details_evaluate_tab_suspension.setVisibility(View.GONE);
                    }
                    if (scrollY >= ll_details_evaluate_tab_module1.getTop() + deviation && scrollY < ll_details_evaluate_tab_module2.getTop() + deviation) {
                        if (tabIndex != 0) {
                            select_tablayout.selectTab(select_tablayout.getTabAt(0));
                        }
                    } else if (scrollY >= ll_details_evaluate_tab_module2.getTop() + deviation && scrollY < ll_details_evaluate_tab_module3.getTop() + deviation) {
                        if (tabIndex != 1) {
                            select_tablayout.selectTab(select_tablayout.getTabAt(1));
                        }
                    } else if (scrollY >= ll_details_evaluate_tab_module3.getTop() + deviation && scrollY < ll_details_evaluate_tab_module4.getTop() + deviation) {
                        if (tabIndex != 2) {
                            select_tablayout.selectTab(select_tablayout.getTabAt(2));
                        }
                    } else {
                        if (tabIndex != 3) {
                            select_tablayout.selectTab(select_tablayout.getTabAt(3));
                        }
                        scrollviewFlag = false;
                    }
                    scrollviewFlag = false;

                }
            });
        }
    }

    /**
     * Image loader for the banner. A non-empty String path is loaded with Glide, and anything else
     * shows the default picture. The path is cast to String, so a path of another type throws
     * ClassCastException.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (path != null) {
                String s = (String) path;
                if (!TextUtils.isEmpty(s)) {
                    Log.e("debug", "\u5546\u54c1\u8be6\u60c5bannerImg=" + path);
                    Glide.with(context).load(s).into(imageView);
                    return;
                }
            }
            imageView.setImageResource(R.mipmap.defaultpic);
        }
    }

    /**
     * Builds the image banner from the gallery string once. The string is stripped of spaces and
     * brackets and split on commas, the first piece is quoted if it has no quote mark, and the
     * list's toString rebuilds a JSON array. For example, ["v.mp4","a.jpg"] becomes the pieces
     * "v.mp4" and "a.jpg", still quoted, which toString joins into a two-element array that
     * JSONArray reads as two strings.
     */
    private void createBanner(String gallery_source) {
        if (flash_data_list.size() > 0) return;
        if (StringUtils.isEmpty(gallery_source)) return;

        List<String> stringList_Splits = new ArrayList<>();
        String zhanshi008[] = gallery_source.replace(" ", "")
                .replace("[", "")
                .replace("]", "")
                .split(",");
        for (int c = 0; c < zhanshi008.length; c++) {
            if (c == 0) {
                if (!zhanshi008[c].contains("\"")) {
                    stringList_Splits.add("\"" + zhanshi008[c] + "\"");
                } else {
                    stringList_Splits.add(zhanshi008[c]);
                }
            } else {
                stringList_Splits.add(zhanshi008[c]);
            }
        }

        try {
            //添加视频图片
            JSONArray jsonArray = new JSONArray(stringList_Splits.toString());
            for (int i = 0; i <= jsonArray.length() - 1; i++) {
                String string_x = jsonArray.getString(i);
                // The first gallery entry is tagged as video and the rest as images.
                // GetProductPicture in gallery mode skips this same first entry.
                if (i == 0) {
                    flash_data_list.add(new tablayout_bean(1, string_x, "video"));
                } else {
                    flash_data_list.add(new tablayout_bean(1, string_x, "image"));
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "\u56fe\u7247 eror \uff1a" + e.getMessage());
        }

        for (tablayout_bean bean : flash_data_list) {
            bean.setOnme(false);
        }
        // Highlights the first dot. With an empty list, get(0) throws, and the catch replaces the
        // banner area with the static product image.
        try {
            flash_data_list.get(0).setOnme(true);
        } catch (Exception e) {
            findViewById(R.id.img).setVisibility(View.VISIBLE);
            findViewById(R.id.mmflalalsh).setVisibility(View.GONE);
        }
        XRecyclerView recyclerview = findViewById(R.id.mm_recyclerview_mmcc);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setFocusable(false);
        try {
            // The dot row gets one column per item. An empty list would give a span count of 0,
            // which GridLayoutManager rejects with IllegalArgumentException, so the catch falls
            // back to one column.
            recyclerview.setLayoutManager(new GridLayoutManager(context, flash_data_list.size()));
        } catch (Exception e) {
            recyclerview.setLayoutManager(new GridLayoutManager(context, 1));
        }
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadingMoreEnabled(false);
        BaseAdapter<tablayout_bean> mAdapter = new my_ydt_diandian_listAdapter<>(context);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setListAll(flash_data_list);
        tablayout_tl = findViewById(R.id.tablayout_tl);
        viewpage_vp = findViewById(R.id.viewpage_vp);
        // Each banner item becomes a ViewPager page, the tab strip follows the pager, and the page
        // counter starts at "1/N".
        viewpage_vp.setAdapter(new MymmccAdapter(getSupportFragmentManager()));
        tablayout_tl.setupWithViewPager(viewpage_vp);
        tvpage.setText("1/" + flash_data_list.size());
        viewpage_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int to) {
                // Moves the highlight to the selected dot and shows a counter that starts at 1:
                // page index 2 of 5 shows "3/5".
                Log.e("--------", "to = " + to);
                for (tablayout_bean bean : flash_data_list) {
                    bean.setOnme(false);
                }
                flash_data_list.get(to).setOnme(true);
                mAdapter.notifyDataSetChanged();

                int size = flash_data_list.size();
                int current = to + 1;
                if (tvpage != null)
                    tvpage.setText(current + "/" + size);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The optional "default_postion" extra is a numeric string that opens the banner at that
        // page. A non-numeric value throws NumberFormatException.
        if(getIntent().hasExtra("default_postion")){
            String postion = getIntent().getStringExtra("default_postion");
            viewpage_vp.setCurrentItem(Integer.valueOf(postion));
        }
    }

    /**
     * Creates one fragment per banner item and passes it the item plus the product's main picture
     * as a thumbnail. getItem reads all_data_bean, which is already set because createBanner runs
     * from the details response.
     */
    class MymmccAdapter extends FragmentPagerAdapter {

        public MymmccAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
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
            bundle.putString("thumb", all_data_bean.getData().getPicUrl());
            product_details_flash_fragment firstFragment = new product_details_flash_fragment();
            firstFragment.setArguments(bundle);

            return firstFragment;
        }

        /**
         * Leaving destroyItem empty skips FragmentPagerAdapter's detach step, so fragments of
         * pages that leave the offscreen window stay attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }


    @Override
    protected void onDestroy() {
        // Cancels the last countdown, whose onFinish would otherwise reload data after the screen
        // is gone, and unregisters the connectivity receiver registered in onCreate.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Asks the server for the current time and turns it into a time-of-day string with
     * stampToDatesssss, so the countdown follows the server clock rather than the device clock.
     * dateDiff2 gives the gap to endtime, which startTime takes as milliseconds. A gap of zero or
     * less starts no timer, and an empty endtime skips the step.
     */
    private void getcurrentTimeMillis() {

        OkHttpUtils.get().url("http://203.0.113.10:8080/external/querySystemDate").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "\u83b7\u53d6\u670d\u52a1\u5668\u65f6\u95f4:" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG, "\u83b7\u53d6\u670d\u52a1\u5668\u65f6\u95f4:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("ret") == 200) {
                        TimeData timeData = new Gson().fromJson(response, TimeData.class);
                        if (timeData != null) {
                            String ServerTime = DateUtil.stampToDatesssss(timeData.getData());
                            Log.e(TAG, "\u83b7\u53d6\u65f6\u95f4\u8f6c\u6362\u65f6\u5206\u79d2 \uff1a" +ServerTime);
                            if (!StringUtils.isEmpty(endtime)) {
                                long timeDifference = DateUtil.dateDiff2(ServerTime, endtime);
                                if (endtime.equals("24:00:00")) {
                                    timeDifference =  timeDifference +  timeDifference;
                                }
                                if (timeDifference > 0) {
                                    startTime(timeDifference);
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

    /**
     * Requests a reminder for this product with site "1" and the stored user id. Ret 200 shows a
     * success toast and other codes are silent; a body that is not JSON, or a network error, shows
     * a failure toast. isRemind is not changed here, so the button text stays as it was.
     */
    public void getAddremind(String auctionId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("auctionId", auctionId);
        params.put("siteId", "1");
        params.put("userId", SPUtils.get(this, "userid", "").toString());
        Okhttp3net.getInstance().postJson2(
                "api-p/auctionProduct/Addremind", params,
                new Okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String res) {
                        Log.e(TAG, "\u6dfb\u52a0\u63d0\u9192\uff1a" + res);
                            try {
                                JSONObject jsonObject = new JSONObject(res);
                                if (jsonObject.getInt("ret") == 200) {
                                    ToastUtils.showInfo(product_details.this,"\u6210\u529f\u6dfb\u52a0\u63d0\u9192");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showInfo(product_details.this,"\u6dfb\u52a0\u63d0\u9192\u5931\u8d25\uff01");
                            }
                    }

                    @Override
                    public void onError(String s) {
                        Log.e(TAG, s + "");
                        ToastUtils.showInfo(product_details.this,"\u6dfb\u52a0\u63d0\u9192\u5931\u8d25\uff01");
                    }
                }
        );
    }

    /**
     * Reloads the details after a seckill countdown ends, replaces all_data_bean and redraws only
     * the seckill block. typefor "2" runs SetSeckillUi again, which fetches the server time and
     * can start the next countdown, and ret 201 shows a data-error toast. Unlike the first load,
     * the stock number is shown even when it is "0".
     */
    private void get_data_productseclill_details() {
        String mm_userid = SPUtils.get(this, "userid", "").toString();
        if (!TextUtils.isEmpty(mm_userid)) {
            myuserid = Integer.parseInt(mm_userid);
        } else {
            myuserid = 0;
        }
        String goodsId = all_data_bean.getData().getId();
        Log.e(TAG, "\u79d2\u6740\u66f4\u65b0\u8bf7\u6c42...\u5546\u54c1id" + goodsId);
        OkHttpUtils.
                get().
                url("http://203.0.113.10:8080/external/getProductDetailByIdPost?userId=" + myuserid + "&id=" + goodsId).
                build().
                execute(new StringCallback() {
                    private TextView lingshouprice;

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "\u5546\u54c1\u8be6\u60c5 \uff1a" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "\u5546\u54c1\u8be6\u60c5 \uff1a" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("ret") == 200) {
                                all_data_bean = new Gson().fromJson(response, good_details_bean.class);
                                if (all_data_bean == null)
                                    return;
                                if (all_data_bean.getData() == null)
                                    return;
                                // 判断秒杀类型
                                String typefor = all_data_bean.getData().getTypefor();
                                if (typefor.equals("1")) {//5-折
                                    //有秒杀信息
                                    linerkanjiaview.setVisibility(View.GONE);
                                    real_seckill_layout.setVisibility(View.VISIBLE);
                                    tv_timecontent.setVisibility(View.VISIBLE);
                                    linertime_view.setVisibility(View.GONE);
                                    linerwuzhe_view.setVisibility(View.VISIBLE);
                                    if (!StringUtils.isEmpty(all_data_bean.getData().getSalePrice())) {
                                        seckikk_price.setText(all_data_bean.getData().getSalePrice() + "");
                                    } else {
                                        seckikk_price.setText("0");
                                    }
                                    tvseckilltype.setText("5\u6298\u79d2\u6740");
                                    tv_timecontent.setText("\u9650\u91cf\u62a2\u8d2d");

                                    seckill_kcnum.setText(all_data_bean.getData().getNumber() + "");

                                } else if (typefor.equals("2")) {
                                    linerkanjiaview.setVisibility(View.GONE);
                                    real_seckill_layout.setVisibility(View.VISIBLE);
                                    linertime_view.setVisibility(View.VISIBLE);
                                    linerwuzhe_view.setVisibility(View.GONE);
                                    if (!StringUtils.isEmpty(all_data_bean.getData().getSalePrice())) {
                                        seckikk_price.setText(all_data_bean.getData().getSalePrice() + "");
                                    } else {
                                        seckikk_price.setText("0");
                                    }
                                    tvseckilltype.setText("\u8336\u5e02\u79d2\u6740");
                                    //判断时间
                                    SetSeckillUi();
                                }

                            }else if(jsonObject.getInt("ret") == 201){
                                ToastUtils.showInfo(product_details.this,"\u6570\u636e\u5f02\u5e38\uff01");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    //获取图片链接
    public String GetProductPicture(String picurl, int type) {

        // Turns a list-like string of image URLs into HTML. Each comma-separated piece has its
        // brackets, quotes and spaces removed and becomes an img tag after an empty div. Type 0
        // uses every piece and type 1 skips the first. For example, ["a.jpg","b.jpg"] with type 1
        // gives the starting div, one more div and an img tag for b.jpg. A null input throws
        // inside the try, and the method returns only the starting div.
        String string_html = "<div></div>";
        try {
            String[] takaes = picurl
                    .replace("[", "")
                    .replace("]", "")
                    .split(",");
            for (int b = 0; b < takaes.length; b++) {
                String xx = takaes[b].replace("\"", "")
                        .replace("\"", "").replace(" ", "");
                if (type == 0) {
                    string_html = string_html + "<div></div>" + "<img src='" + xx + "' />";
                } else {
                    if (b != 0) {
                        string_html = string_html + "<div></div>" + "<img src='" + xx + "' />";
                    }
                }
            }
        } catch (Exception e) {

        }

        return string_html;
    }

    /**
     * Parses the stored user id as an int. An empty or non-numeric id returns 0, so the coupon
     * request is still sent for a logged-out user.
     */
    private int getUserId_2() {
        int myuserid;
        try {
            String mm_userid = SPUtils.get(this, "userid", "").toString();
            if (!StringUtils.isEmpty(mm_userid)) {
                myuserid = Integer.parseInt(mm_userid);
            } else {
                myuserid = 0;
            }
        } catch (Exception e) {
            myuserid = 0;
        }
        return myuserid;
    }


}
