/*
 * Builds a scrolling home screen: a collapsing header whose search bar narrows as the AppBarLayout
 * scrolls, an ad banner, a five-icon menu grid, a flash-sale strip with a countdown, and a
 * ViewPager of four child fragments under a tab indicator. onCreateView inflates once and caches
 * the view. It then runs initllSearchView, initHeader, initVpAndIndicator and initView in that
 * order, and the last of these fires the network requests. Server time drives the flash sale:
 * getcurrentTimeMillis feeds SetSeckillUi, which starts a CountDownTimer and loads the sale list.
 * When the timer ends, an EventBus string loops back to fetch the time again. A separate chain
 * checks new-user status, may show a one-time highlight guide, then fetches a coupon ad and shows
 * it in a full-screen popup.
 */
package com.symenix;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adapter.CaidanAdapter;
import com.adapter.MiaoShaHomeItemAdapter;
import com.base.ccBaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.HomePageEvemt;
import com.rendador.MarqueetvBean;
import com.rendador.MiaoShaBean;
import com.rendador.MoreLiveTabBean;
import com.rendador.RecommendCategoryBean;
import com.rendador.TimeData;
import com.rendador.ad_list_bean;
import com.rendador.home_ad_list_bean;
import com.rendador.userinfo_beannnc;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.json.gogogo;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.goods_column.GoodsColumnActivity;
import com.symenix.goods_column.GoodsColumnTestbubbleActivity;
import com.symenix.home_page.HomeLiveFragment;
import com.symenix.home_page.HomeNewGoodsFragment;
import com.symenix.home_page.HomeTehuiFragment;
import com.symenix.home_page.HomeTuijianFragment;
import com.symenix.teamarket_seckill.SeckillActivity;
import com.symenix.teashop.TeaShopActivity;
import com.news.HomeXunBaoActivity;
import com.news.sousuo;
import com.obtanix.common_webview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.IMarqueeItem;
import com.sunfusheng.marqueeview.MarqueeView;
import com.util.AppPreferences;
import com.util.CommonUtil;
import com.util.CompanyUtil;
import com.util.DateUtil;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.view.MyTeaClassHeadView1;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import evlato.EvlaToActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.samlss.lighter.Lighter;
import me.samlss.lighter.interfaces.OnLighterListener;
import me.samlss.lighter.parameter.LighterParameter;
import me.samlss.lighter.parameter.MarginOffset;
import me.samlss.lighter.shape.OvalShape;
import me.samlss.lighter.shape.RectShape;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

/**
 * Implements the click interfaces of its own views, the menu grid, the flash-sale list and the
 * banner, so all of those callbacks land in this one object and share its fields.
 */
public class HomeIndexFragment1 extends ccBaseFragment implements View.OnClickListener, CaidanAdapter.onCaidanClickListener, MiaoShaHomeItemAdapter.OnmsItemLinstener, OnBannerListener {


    private String isTotop = "isTotop";
    private String isNotop = "isNotop";

    private String TAG = HomeIndexFragment1.class.getSimpleName();
    /**
     * Filled by handle_flash_pic only after post_okhttp3_data gets a non-empty ad list; until then
     * it has no images.
     */
    @BindView(R.id.mm_cc_banner)
    Banner mmCcBanner;
    @BindView(R.id.search_tdgd)
    TextView searchtdgd;
    @BindView(R.id.xiaoxicon)
    RelativeLayout xiaoxicon;
    @BindView(R.id.badredview)
    View badredview;
    /**
     * Shows hot search keywords from loadingMarqueeView. The message at its current position is
     * passed to the search screen when the search box is tapped.
     */
    @BindView(R.id.marqueeView)
    MarqueeView mMarqueeview;
    @BindView(R.id.background_img)
    ImageView backgroundImg;
    @BindView(R.id.erweima)
    RelativeLayout erweima;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.search_rl_top)
    RelativeLayout searchRlTop;
    @BindView(R.id.liner_livezhibo)
    LinearLayout linerLivezhibo;
    @BindView(R.id.linertablayouview)
    RelativeLayout linertablayouview;
    @BindView(R.id.search_ll_search)
    LinearLayout ll_search;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.mCoordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.tv_live)
    TextView tvlive;
    @BindView(R.id.tv_live_desc)
    TextView tv_live_desc;
    @BindView(R.id.tv_newgoods_desc)
    TextView tv_newgoods_desc;
    @BindView(R.id.tv_tehui_desc)
    TextView tv_tehui_desc;
    @BindView(R.id.tv_tuijian_desc)
    TextView tv_tuijian_desc;
    @BindView(R.id.linear_newgoods)
    LinearLayout linearnewgoods;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    /**
     * Coupon strip: showPopupWindow makes it visible, and HideLinjuan hides it when no usable
     * coupon ad comes back.
     */
    @BindView(R.id.linear_lingjuan)
    LinearLayout linearLingjuan;
    /**
     * Row holding the header GIF; the offset listener hides it after more than 20px of scroll.
     */
    @BindView(R.id.liner_gifimg)
    RelativeLayout linerGifimg;
    /**
     * Holds the four child fragments; its 0-based pages 0 to 3 match SeletVpview's 1-based indices
     * 1 to 4.
     */
    @BindView(R.id.myViewpage)
    ViewPager myViewpage;
    @BindView(R.id.tv_tuijian)
    TextView tvtuijian;
    @BindView(R.id.tv_newgoods)
    TextView tvnewgoods;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_tehui)
    TextView tvtehui;
    @BindView(R.id.linear_live)
    LinearLayout linearlive;
    @BindView(R.id.linear_tuijian)
    LinearLayout lineartuijian;
    @BindView(R.id.linear_tehui)
    LinearLayout lineartehui;
    /**
     * Five-column menu grid filled in initHeader; taps come back through onCaidanItemClick.
     */
    @BindView(R.id.caidanRecycle)
    RecyclerView caidanRecycle;
    @BindView(R.id.liner_meir)
    LinearLayout linerMeir;
    @BindView(R.id.liner_xinyuan)
    LinearLayout linerXinyuan;
    @BindView(R.id.liner_gift)
    LinearLayout linerGift;
    @BindView(R.id.liner_puer)
    LinearLayout linerPuer;
    @BindView(R.id.liner_chaju)
    LinearLayout linerChaju;
    /**
     * Bar behind the tab header; the offset listener switches its background between white at full
     * collapse and light gray while partly scrolled.
     */
    @BindView(R.id.linerAppBarLayout)
    AppBarLayout linerAppBarLayout;
    @BindView(R.id.linear_luck_draw)
    LinearLayout linearluckdraw;
    @BindView(R.id.miaoshatop)
    LinearLayout miaoshatop;
    /**
     * Pull-to-refresh container; it is also the anchor view the coupon popup is shown against.
     */
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;
    /**
     * Flash-sale grid backed by mslist through itemAdapter.
     */
    @BindView(R.id.myMiaoshaRecycleview)
    RecyclerView myMiaoshaRecycleview;
    @BindView(R.id.liner_newuseryindao)
    LinearLayout linerNewuseryindao;
    @BindView(R.id.eshouecha_banner)
    LinearLayout eshouechabanner;
    @BindView(R.id.mmtommon_ceng)
    RelativeLayout mmtommonCeng;
    @BindView(R.id.real_headview)
    RelativeLayout realHeadview;
    @BindView(R.id.chazhibaoimg)
    ImageView chazhibaoimg;
    @BindView(R.id.real_luckdraw)
    RelativeLayout realLuckdraw;
    /**
     * New-user card; IsNewUserYouhuijuan shows it on ret 200 and hides it on ret 201.
     */
    @BindView(R.id.img_xinrenzhuanxiang)
    ImageView imgXinrenzhuanxiang;
    @BindView(R.id.iv_exclusiveCustomerService)
    RoundedImageView ivExclusiveCustomerService;
    /**
     * Back-to-top button; the offset listener shows it only once the app bar has scrolled more
     * than 1350 raw pixels.
     */
    @BindView(R.id.top_bar)
    ImageView topBar;
    /**
     * Pixel bounds for the animated search bar, all set in initllSearchView. As the header
     * collapses, the top margin moves from MAX down to MIN and the width from MAX down to MIN.
     */
    private float LL_SEARCH_MAX_TOP_MARGIN;
    private float LL_SEARCH_MIN_TOP_MARGIN;
    private float LL_SEARCH_MAX_WIDTH;
    private float LL_SEARCH_MIN_WIDTH;
    private float TV_TITLE_MAX_TOP_MARGIN;
    /**
     * Cached root view. onCreateView returns it on later calls, so the bound views, listeners and
     * loaded data survive the fragment's view being recreated.
     */
    private View mmView;
    private int myScorll;
    /**
     * Child pages in tab order: live, recommend, special offer, new goods. This is the same order
     * SeletVpview's indices 1 to 4 use.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Layout params of the search bar. They are mutated in place by every offset change and by the
     * back-to-top click, then reapplied with setLayoutParams.
     */
    private ViewGroup.MarginLayoutParams searchLayoutParams;
    private ViewGroup.MarginLayoutParams titleLayoutParams;
    /**
     * Kept so the back-to-top click can reset the app bar offset directly. It stays null if the
     * layout's behavior is not an AppBarLayout.Behavior, and that click then only resets the
     * search bar.
     */
    private AppBarLayout.Behavior appBarLayoutBehavior;

    /**
     * Animated header GIF taken from gifimg in initHeader. The offset listener starts, stops and
     * fades it, and onDestroy stops it.
     */
    private GifDrawable gifDrawable;

    /**
     * Coupon popup built anew in each showPopupWindow call; both of its click handlers dismiss it.
     */
    private PopupWindow popupWindow;

    /**
     * Host context saved in onAttach; intents, resources, adapters and dp conversions throughout
     * the class go through it.
     */
    private Context mContext;
    @BindView(R.id.real_seckill)
    RelativeLayout realSeckill;
    @BindView(R.id.hh)
    TextView hh;
    @BindView(R.id.mm)
    TextView mm;
    @BindView(R.id.ss)
    TextView ss;
    @BindView(R.id.gifimg)
    GifImageView gifimg;
    @BindView(R.id.real_zhongzhichashu)
    RelativeLayout realZhongzhichashu;
    @BindView(R.id.real_zhuanshuchapu)
    RelativeLayout realZhuanshuchapu;
    @BindView(R.id.go_xiaoxi)
    RelativeLayout goXiaoxi;
    @BindView(R.id.go_fenlei)
    LinearLayout goFenlei;
    @BindView(R.id.tvfenlei)
    TextView tvfenlei;
    @BindView(R.id.tvxiaoxi)
    TextView tvxiaoxi;
    @BindView(R.id.btn_lingquyhj)
    TextView btnLingquyhj;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * mmBusData receives the countdown-finished string only while this fragment is registered with
     * the default EventBus.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        register_event_bus();
    }

    /**
     * Inflates and initialises only on the first call, so the init methods and their network
     * requests run once per fragment instance, not once per view creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mmView != null) {
            // A view that still has a parent cannot be added to a new container, so the cached
            // view is detached from its old parent before being returned.
            ViewGroup parent = (ViewGroup) mmView.getParent();
            if (parent != null) {
                parent.removeView(mmView);
            }
            return mmView;
        }
        mmView = inflater.inflate(R.layout.mm_home_newfragment_1, container, false);
        // Binding must happen before any init method, because they all read the @BindView fields.
        ButterKnife.bind(this, mmView);
        // initllSearchView registers an offset listener that uses gifDrawable, which initHeader
        // sets just after. Layout and scrolling only happen after onCreateView returns, so the
        // drawable is in place before the listener can fire.
        initllSearchView();
        //火焰动画
        initHeader();
        //ViewPager与指示器
        initVpAndIndicator();
        //各种点击
        initView();
        return mmView;
    }

    /**
     * Shows the first-run guide over two views after 1.5 seconds. When the user dismisses it, the
     * new-user chain continues with initNewUserYouhuiJuan, so the coupon popup follows the guide
     * instead of appearing during it.
     */
    private void smalssLighter() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }
                // The flag is written before the guide shows. IsNewUserYouhuijuan only tests
                // whether it is empty, so any stored value suppresses the guide on later launches,
                // even if this one is closed mid-guide.
                AppPreferences.setParam(mContext, "isNewuseryindao", "isNewuser");
                // Casts the context to Activity, so the fragment must be hosted by an Activity.
                // Both tips use relative direction 2. The second tip is offset by margins 150, 0,
                // 30, 0. The backdrop is black at alpha 150 out of 255.
                Lighter.with((Activity) mContext)
                        .addHighlight(//高亮一个View
                                new LighterParameter.Builder()
                                .setHighlightedViewId(R.id.songlizhuanqu)
                                .setTipLayoutId(R.layout.layout_tip_1)
                                .setLighterShape(new OvalShape())
                                .setTipViewRelativeDirection(2)
                                .build())
                        .addHighlight(//高亮另一个View
                                new LighterParameter.Builder()
                                .setHighlightedViewId(R.id.real_luckdraw)
                                .setTipLayoutId(R.layout.layout_tip_2)
                                .setLighterShape(new RectShape())
                                .setTipViewRelativeDirection(2)
                                .setTipViewRelativeOffset(new MarginOffset(150, 0, 30, 0))
                                .build())
                        .setBackgroundColor(Color.argb(150, 0, 0, 0))
                        .setOnLighterListener(new OnLighterListener() {
                            @Override
                            public void onShow(int id) {
                            }

                            @Override
                            public void onDismiss() {
                                // Resumes the coupon step for users who saw the guide;
                                // IsNewUserYouhuijuan skips it for them while the guide is
                                // pending.
                                initNewUserYouhuiJuan();
                            }
                        })
                        .show();
            }
        }, 1500);
    }

    /**
     * Wires every clickable header view to onClick, sets up pull-to-refresh and the flash-sale
     * grid, then starts four independent requests: server time, banner ads, new-user status and
     * hot keywords. The adapter is created before the time request because that chain ends in
     * itemAdapter.notifyDataSetChanged.
     */
    private void initView() {
        //热销排行榜
        eshouechabanner.setOnClickListener(this);
        //搜索框
        ll_search.setOnClickListener(this);
        //直播点击
        linearlive.setOnClickListener(this);
        //推荐点击
        lineartuijian.setOnClickListener(this);
        //特惠点击
        lineartehui.setOnClickListener(this);
        //新品点击
        linearnewgoods.setOnClickListener(this);
        //分类
        goFenlei.setOnClickListener(this);
        //消息
        goXiaoxi.setOnClickListener(this);
        //扫一扫
        erweima.setOnClickListener(this);
        //点击茶质保
        chazhibaoimg.setOnClickListener(this);
        //点击直播
        linerLivezhibo.setOnClickListener(this);
        //抽奖
        linearluckdraw.setOnClickListener(this);
        //种植：
        realZhongzhichashu.setOnClickListener(this);
        //专属茶铺
        realZhuanshuchapu.setOnClickListener(this);
        //返回顶部
        topBar.setOnClickListener(this);
        //用户免费领取
        btnLingquyhj.setOnClickListener(this);
        //新人卡
        imgXinrenzhuanxiang.setOnClickListener(this);
        //秒杀
        realSeckill.setOnClickListener(this);
        //每日好货
        linerMeir.setOnClickListener(this);
        //心愿寻茶
        linerXinyuan.setOnClickListener(this);
        //送礼专区
        linerGift.setOnClickListener(this);
        //普洱专区
        linerPuer.setOnClickListener(this);
        //精选茶具
        linerChaju.setOnClickListener(this);
        // Pull-to-refresh only broadcasts a HomePageEvemt carrying "Refresh" and ends the
        // animation at once. Listeners of that event do any reloading; this fragment's own banner,
        // keywords and sale list are not requested again here.
        myRefreshlayout.setRefreshHeader(new MyTeaClassHeadView1(mContext));
        myRefreshlayout.setEnableRefresh(true);//是否启用下拉刷新功能
        myRefreshlayout.setEnableLoadMore(false);//是否启用上拉加载功能
        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                EventBus.getDefault().post(new HomePageEvemt("Refresh"));
                myRefreshlayout.finishRefresh();
            }
        });
        //秒杀列表
        itemAdapter = new MiaoShaHomeItemAdapter(mContext, mslist, this);
        // Three columns: a full page of 10 sale items fills three rows plus one item of a fourth.
        myMiaoshaRecycleview.setLayoutManager(new GridLayoutManager(mContext, 3));
        myMiaoshaRecycleview.setAdapter(itemAdapter);
        //初始化秒杀时间
        getcurrentTimeMillis();
        //获取轮播数据
        post_okhttp3_data();
        //新人优惠券
        IsNewUserYouhuijuan();
        //热门 搜索 热词
        loadingMarqueeView();
    }

    /**
     * Builds the four child pages and a MagicIndicator tab strip bound to the ViewPager, then
     * starts on the recommend page. The indicator titles call setCurrentItem directly, and the
     * custom header tabs go through SeletVpview. The page-change listener feeds every page change
     * back into SeletVpview, so the custom tab colors and sizes follow both paths.
     */
    private void initVpAndIndicator() {
        // Cleared first so a repeated call cannot add a second set of pages.
        fragments.clear();
        fragments.add(new HomeLiveFragment());
        fragments.add(new HomeTuijianFragment());
        fragments.add(new HomeTehuiFragment());
        fragments.add(new HomeNewGoodsFragment());
        // A limit of 4 with four pages keeps every page alive, so switching tabs never recreates a
        // child fragment's view.
        myViewpage.setOffscreenPageLimit(4);
        // getChildFragmentManager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        myViewpage.setAdapter(new pagerAdapter(getChildFragmentManager(), fragments));

        myViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages are 0-based and SeletVpview takes 1-based indices, hence the +1.
                // SeletVpview then calls setCurrentItem with the page that is already current,
                // which ViewPager ignores, so this does not recurse.
                SeletVpview(i + 1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Adjust mode spreads the titles evenly across the indicator width instead of letting it
        // scroll.
        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count comes from strings, which has four entries to match the four
                // fragments. The two must stay the same length, or a title would point at a
                // missing page.
                return strings.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setText(strings[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final and captured per title, so each title always selects its
                        // own page.
                        myViewpage.setCurrentItem(index);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // Uses the same red as Colors[0], the selected-tab color in SeletVpview.
                indicator.setColors(Color.parseColor("#E64A3E"));

                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, myViewpage);

        // Starts on the second page. SeletVpview(2) also applies the header colors and text sizes
        // for that tab, which setCurrentItem alone does not.
        myViewpage.setCurrentItem(1);
        SeletVpview(2);
    }

    /**
     * Starts the header GIF, fills the menu grid and captures the app bar behavior. Casting
     * gifimg's drawable to GifDrawable requires the layout to give that view a GIF drawable;
     * anything else throws here.
     */
    private void initHeader() {
        //火焰动画
        gifDrawable = (GifDrawable) gifimg.getDrawable();
        gifDrawable.start();
        // Five drawable ids in a five-column grid make a single row; their order is the order the
        // adapter shows them.
        list = new ArrayList<>();
        list.add(R.mipmap.meirhaohuo);
        list.add(R.mipmap.xinyuanxunchaicon);
        list.add(R.mipmap.homepag_haolijiaxuan);
        list.add(R.mipmap.puerzhuanquicon);
        list.add(R.mipmap.jingxuanchajvicon);
        caidanAdapter = new CaidanAdapter(mContext, this);
        caidanAdapter.setListAll(list);
        caidanRecycle.setLayoutManager(new GridLayoutManager(mContext, 5));
        caidanRecycle.setAdapter(caidanAdapter);
        // The behavior is read from the app bar's CoordinatorLayout params. It is kept only when
        // it is an AppBarLayout.Behavior, which the back-to-top click needs in order to reset the
        // offset.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
        }
    }

    //初始化顶部搜索栏
    private void initllSearchView() {
        // Top margin runs from 49dp down to 3dp. Width runs from the screen width minus 30dp down
        // to the screen width minus 102dp, so at full collapse the bar is 72dp narrower. On a
        // 1080px screen at density 3, the width goes from 990px to 774px.
        searchLayoutParams = (ViewGroup.MarginLayoutParams) ll_search.getLayoutParams();
        LL_SEARCH_MIN_TOP_MARGIN = CommonUtil.dp2px(mContext, 3);
        LL_SEARCH_MAX_TOP_MARGIN = CommonUtil.dp2px(mContext, 49);
        LL_SEARCH_MAX_WIDTH = CommonUtil.getScreenWidth(mContext) - CommonUtil.dp2px(mContext, 30);
        LL_SEARCH_MIN_WIDTH = CommonUtil.getScreenWidth(mContext) - CommonUtil.dp2px(mContext, 102);
        TV_TITLE_MAX_TOP_MARGIN = CommonUtil.dp2px(mContext, 11.5f);
        // Called on each app bar offset change, with 0 when fully expanded and negative values as
        // it collapses. Everything below works on the absolute value.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int offsetAbs = Math.abs(verticalOffset);
                // Beyond 20px of scroll the GIF is stopped and its row hidden; back within 20px,
                // it restarts and the row shows. The visibility checks avoid calling setVisibility
                // on every frame when nothing changes.
                if (offsetAbs > 20) {
                    gifDrawable.stop();
                    if (linerGifimg.getVisibility() == View.VISIBLE) {
                        linerGifimg.setVisibility(View.GONE);
                    }
                } else {
                    gifDrawable.start();
                    if (linerGifimg.getVisibility() == View.GONE) {
                        linerGifimg.setVisibility(View.VISIBLE);
                    }
                }
                // The 1350 threshold is raw pixels, not scaled by density, so the button appears
                // after less physical scrolling on denser screens.
                if (offsetAbs > 1350) {
                    if (topBar.getVisibility() == View.GONE) {
                        topBar.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (topBar.getVisibility() == View.VISIBLE) {
                        topBar.setVisibility(View.GONE);
                    }
                }
                // All geometry moves at 0.65 of the scroll. Example at density 3 on a 1080px
                // screen with 900px of scroll: offset 585, top margin 147 − 585 clamps to 9, width
                // 990 − 1755 clamps to 774, and the text margin 34.5 − 292.5 goes negative, so the
                // alpha below clamps to 0.
                float offset = offsetAbs * 0.65f;
                // At offset 0 the bar's background and AlphaView state are left as they were. At
                // full collapse, where the offset reaches the total scroll range, the bar turns
                // white and AlphaView(0) compacts the tabs. Any partial scroll uses light gray and
                // AlphaView(1).
                if (verticalOffset != 0) {
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        linerAppBarLayout.setBackgroundColor(Color.parseColor(Colors[3]));
                        AlphaView(0);
                    } else {
                        linerAppBarLayout.setBackgroundColor(Color.parseColor(Colors[4]));
                        AlphaView(1);
                    }
                }
                float topMargin = LL_SEARCH_MAX_TOP_MARGIN - offset;
                float width = LL_SEARCH_MAX_WIDTH - 3 * offset;
                float textTopMargin = (float) (TV_TITLE_MAX_TOP_MARGIN - 0.5 * offset);
                // Values are clamped from below only. offsetAbs is never negative, so width and
                // margin can never exceed their maxima.
                width = width < LL_SEARCH_MIN_WIDTH ? LL_SEARCH_MIN_WIDTH : width;
                topMargin = topMargin < LL_SEARCH_MIN_TOP_MARGIN ? LL_SEARCH_MIN_TOP_MARGIN : topMargin;
                width = width < LL_SEARCH_MIN_WIDTH ? LL_SEARCH_MIN_WIDTH : width;
                // Maps the shrinking text margin linearly to a 0–255 alpha: 255 at offset 0, and 0
                // once 0.325 × offsetAbs reaches the margin. With a margin of about 34.5px, that
                // is after roughly 106px of scroll. At 50px the margin is about 18.25 and the
                // alpha about 134.
                float tex2Topmagr = 255 * textTopMargin / TV_TITLE_MAX_TOP_MARGIN;
                tex2Topmagr = tex2Topmagr < 0 ? 0 : tex2Topmagr;
                // getAlpha returns the value set on the previous call, so hiding at 0 and
                // reshowing at 255 trail the fade by one offset change. At 0 the animation stops
                // and the view is hidden; at 255 it is shown and restarted.
                if (gifDrawable != null) {
                    if (gifDrawable.getAlpha() == 0) {
                        gifDrawable.stop();
                        gifimg.setVisibility(View.GONE);
                    } else if (gifDrawable.getAlpha() == 255) {
                        gifimg.setVisibility(View.VISIBLE);
                        gifDrawable.start();
                    }
                    gifDrawable.setAlpha((int) tex2Topmagr);
                }
                // The params object is mutated in place. setLayoutParams is what triggers the new
                // layout pass that applies the width and margin.
                searchLayoutParams.width = (int) (width);
                searchLayoutParams.topMargin = (int) (topMargin);
                ll_search.setLayoutParams(searchLayoutParams);
            }
        });
    }


    /**
     * Handles every view registered in initView. The user counts as logged in when both the stored
     * userid and the token are non-empty, and only the tea-planting and exclusive-shop entries
     * check this. Where isFastClick returns false, the click is dropped before anything opens,
     * which throttles repeated taps.
     */
    @Override
    public void onClick(View v) {
        String userid = SPUtils.get(getContext(), "userid", "").toString();
        String userinfo = SPUtils.get(getContext(), "token", "").toString();
        switch (v.getId()) {
            case R.id.img_xinrenzhuanxiang:
            case R.id.btn_lingquyhj:
                // The coupon card and the claim button share this branch and open the same web
                // page; the popup image in showPopupWindow opens it too.
                mContext.startActivity(new Intent(mContext, common_webview.class).putExtra("ctitle", "新人优惠券"));
                break;
            case R.id.top_bar:
                // Back to top: the search bar returns to the same values as its MAX bounds. The
                // app bar offset is then set straight to 0 through its behavior rather than by
                // scrolling.
                if (searchLayoutParams != null) {
                    searchLayoutParams.width = CommonUtil.getScreenWidth(mContext) - CommonUtil.dp2px(mContext, 30);
                    searchLayoutParams.topMargin = CommonUtil.dp2px(mContext, 49);
                    ll_search.setLayoutParams(searchLayoutParams);
                }
                if (appBarLayoutBehavior != null) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                }
                break;
            case R.id.real_seckill:
                mContext.startActivity(new Intent(mContext, SeckillActivity.class));
                break;
            case R.id.real_zhongzhichashu:
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(userinfo)) {
                    Intent st = new Intent(mContext, common_webview.class);
                    st.putExtra("ctitle", "种植茶树");
                    mContext.startActivity(st);
                } else {
                    ToastUtils.showInfo(getContext(), "请登录后查看！");
                }
                break;
            case R.id.real_zhuanshuchapu:
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(userinfo)) {
                    isOpenTeaShop();
                } else {
                    ToastUtils.showInfo(getContext(), "请登录后查看！");
                }
                break;
            case R.id.go_xiaoxi:
                //全部消息
                startActivity(new Intent(getContext(), HomeMessageActivity.class));
                break;
            case R.id.go_fenlei:
                startActivity(new Intent(mContext, HomeXunBaoActivity.class));
                break;
            case R.id.search_ll_search:

                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // Passes the keyword the marquee is currently showing as searchStr, with jumptype
                // "home". With a null or empty keyword list, the search screen opens with no
                // extras.
                List<String> listsearch = mMarqueeview.getMessages();
                if (listsearch != null) {
                    if (listsearch.size() > 0) {
                        String jumpstr = listsearch.get(mMarqueeview.getPosition());
                        startActivity(new Intent(mContext, sousuo.class).putExtra("searchStr", jumpstr).putExtra("jumptype", "home"));
                    } else {
                        startActivity(new Intent(mContext, sousuo.class));
                    }
                } else {
                    startActivity(new Intent(mContext, sousuo.class));
                }
                break;
            case R.id.liner_meir:
            case R.id.liner_gift:
            case R.id.liner_xinyuan:
            case R.id.liner_puer:
            case R.id.liner_chaju:
                // Maps each header shortcut to the same 1–5 index that onCaidanItemClick uses, so
                // a shortcut and its matching grid entry open the same page.
                int SearchType2 = 0;
                switch (v.getId()) {
                    case R.id.liner_meir:
                        SearchType2 = 1;
                        break;
                    case R.id.liner_xinyuan:
                        SearchType2 = 2;
                        break;
                    case R.id.liner_gift:
                        SearchType2 = 3;
                        break;
                    case R.id.liner_puer:
                        SearchType2 = 4;
                        break;
                    case R.id.liner_chaju:
                        SearchType2 = 5;
                        break;
                }
                gotoDetailPage(SearchType2);
                break;
            case R.id.linear_luck_draw:
                Intent AwrdBannerIntent = new Intent(mContext, common_webview.class);
                AwrdBannerIntent.putExtra("ctitle", "抽奖");
                mContext.startActivity(AwrdBannerIntent);
                break;
            case R.id.linear_live:
                // The four tab buttons select pages through SeletVpview's 1-based index, which
                // also restyles the tab titles.
                SeletVpview(1);
                break;
            case R.id.linear_tuijian:
                SeletVpview(2);
                break;
            case R.id.linear_tehui:
                SeletVpview(3);
                break;
            case R.id.linear_newgoods:
                SeletVpview(4);
                break;
            case R.id.chazhibaoimg:
                //茶质保
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                mContext.startActivity(new Intent(mContext, common_webview.class).putExtra("ctitle", "茶质保").putExtra("h5_url","https://activity.app.example/Protect"));
                break;
            case R.id.erweima:
                // When camera permission is granted, the scanner opens. Otherwise the permission
                // is requested with request code 2 and a hint is shown, and the scanner opens only
                // on a later tap once permission exists.
                if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.CAMERA)) {
                    startActivity(new Intent(getContext(), MyCaptureActivity.class));
                } else {
                    PermissionChecker.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CAMERA}, 2);
                    ToastUtils.showInfo(getContext(), "请同意调用摄像头权限，如果拒绝请手动开启");
                }

                break;
            case R.id.eshouecha_banner:
                Intent eshouechaintent = new Intent(getContext(), common_webview.class);
                eshouechaintent.putExtra("ctitle", "热销排行榜");
                getContext().startActivity(eshouechaintent);
                break;
        }
    }

    //指定选中哪个页面
    public void SeletVpview(int typeindex) {
        // The null check covers calls made before the view is bound. Each case paints its own
        // title and description in Colors[0] with the title at sp_16. It resets the other titles
        // to Colors[2], their descriptions to Colors[1], at sp_14, then shows the matching 0-based
        // page. Any other index does nothing.
        if (myViewpage == null) {
            return;
        }
        switch (typeindex) {
            case 1:
                tvlive.setTextColor(Color.parseColor(Colors[0]));
                tv_live_desc.setTextColor(Color.parseColor(Colors[0]));
                tvtuijian.setTextColor(Color.parseColor(Colors[2]));
                tv_tuijian_desc.setTextColor(Color.parseColor(Colors[1]));
                tvtehui.setTextColor(Color.parseColor(Colors[2]));
                tv_tehui_desc.setTextColor(Color.parseColor(Colors[1]));
                tvnewgoods.setTextColor(Color.parseColor(Colors[2]));
                tv_newgoods_desc.setTextColor(Color.parseColor(Colors[1]));
                //改变下字号
                tvlive.setTextSize(UNIT, mContext.getResources().getDimensionPixelSize(com.chad.library.R.dimen.sp_16));
                tvtuijian.setTextSize(UNIT, mContext.getResources().getDimensionPixelSize(com.chad.library.R.dimen.sp_14));
                tvtehui.setTextSize(UNIT, mContext.getResources().getDimensionPixelSize(com.chad.library.R.dimen.sp_14));
                tvnewgoods.setTextSize(UNIT, mContext.getResources().getDimensionPixelSize(com.chad.library.R.dimen.sp_14));
                myViewpage.setCurrentItem(0);
                break;
            case 2:
                tvtuijian.setTextColor(Color.parseColor(Colors[0]));
                tv_tuijian_desc.setTextColor(Color.parseColor(Colors[0]));
                tvlive.setTextColor(Color.parseColor(Colors[2]));
                tv_live_desc.setTextColor(Color.parseColor(Colors[1]));
                tvtehui.setTextColor(Color.parseColor(Colors[2]));
                tv_tehui_desc.setTextColor(Color.parseColor(Colors[1]));
                tvnewgoods.setTextColor(Color.parseColor(Colors[2]));
                tv_newgoods_desc.setTextColor(Color.parseColor(Colors[1]));
                //改变下字号
                tvtuijian.setTextSize(UNIT, mContext.getResources().getDimensionPixelSize(com.chad.library.R.dimen.sp_16));
                tvlive.setTextSize(UNIT, mContext.getResources().getDimensionPixelSize(com.chad.library.R.dimen.sp_14));
                tvtehui.setTextSize(UNIT, mContext.getResources().getDimensionPixelSize(com.chad.library.R.dimen.sp_14));
                tvnewgoods.setTextSize(UNIT, mContext.getResources().getDimensionPixelSize(com.chad.library.R.dimen.sp_14));
                myViewpage.setCurrentItem(1);
                break;
            case 3:
                tvtehui.setTextColor(Color.parseColor(Colors[0]));
                tv_tehui_desc.setTextColor(Color.parseColor(Colors[0]));
                tvlive.setTextColor(Color.parseColor(Colors[2]));
                tv_live_desc.setTextColor(Color.parseColor(Colors[1]));
                tvtuijian.setTextColor(Color.parseColor(Colors[2]));
                tv_tuijian_desc.setTextColor(Color.parseColor(Colors[1]));
                tvnewgoods.setTextColor(Color.parseColor(Colors[2]));
                tv_newgoods_desc.setTextColor(Color.parseColor(Colors[1]));
                //改变下字号
                tvtehui.setTextSize(UNIT, mContext.getResources().getDimensionPixelSize(com.chad.library.R.dimen.sp_16));
                tvlive.setTextSize(UNIT, mContext.getResources().getDimensionPixelSize(com.chad.library.R.dimen.sp_14));
                tvtuijian.setTextSize(UNIT, mContext.getResources().getDimensionPixelSize(com.chad.library.R.dimen.sp_14));
                tvnewgoods.setTextSize(UNIT, mContext.getResources().getDimensionPixelSize(com.chad.library.R.dimen.sp_14));
                myViewpage.setCurrentItem(2);
                break;
            case 4:
                tvnewgoods.setTextColor(Color.parseColor(Colors[0]));
                tv_newgoods_desc.setTextColor(Color.parseColor(Colors[0]));
                tvlive.setTextColor(Color.parseColor(Colors[2]));
                tv_live_desc.setTextColor(Color.parseColor(Colors[1]));
                tvtuijian.setTextColor(Color.parseColor(Colors[2]));
                tv_tuijian_desc.setTextColor(Color.parseColor(Colors[1]));
                tvtehui.setTextColor(Color.parseColor(Colors[2]));
                tv_tehui_desc.setTextColor(Color.parseColor(Colors[1]));
                //改变下字号
                tvnewgoods.setTextSize(UNIT, mContext.getResources().getDimensionPixelSize(com.chad.library.R.dimen.sp_16));
                tvlive.setTextSize(UNIT, mContext.getResources().getDimensionPixelSize(com.chad.library.R.dimen.sp_14));
                tvtehui.setTextSize(UNIT, mContext.getResources().getDimensionPixelSize(com.chad.library.R.dimen.sp_14));
                tvtuijian.setTextSize(UNIT, mContext.getResources().getDimensionPixelSize(com.chad.library.R.dimen.sp_14));
                myViewpage.setCurrentItem(3);
                break;
        }
    }

    //悬停切换页的头部
    private String[] strings = {"占位", "占位", "占位", "占位"};
    /**
     * Palette by index: 0 selected red, 1 description gray, 2 unselected black, 3 white for the
     * fully collapsed bar, 4 light gray while partly scrolled.
     */
    private String[] Colors = {"#E64A3E", "#999999", "#000000", "#FFFFFF", "#F5F5F5"};
    /**
     * 0 is TypedValue.COMPLEX_UNIT_PX. Text sizes come from getDimensionPixelSize already in
     * pixels, so they are applied without being scaled a second time.
     */
    private int UNIT = 0;

    /**
     * Switches the tab header between two layouts. 0 is compact: descriptions hidden, and the row
     * 35dp high and vertically centered in its parent. 1 is full: descriptions shown, row 45dp
     * high. Any other value changes nothing.
     */
    public void AlphaView(int typeIndex) {
        if (typeIndex == 0) {
            tv_live_desc.setVisibility(View.GONE);
            tv_tuijian_desc.setVisibility(View.GONE);
            tv_tehui_desc.setVisibility(View.GONE);
            tv_newgoods_desc.setVisibility(View.GONE);
            // The params are cast to RelativeLayout.LayoutParams, so linear_top's parent must be a
            // RelativeLayout. They are edited in place without a setLayoutParams call.
            RelativeLayout.LayoutParams linearTop_layoutParams = (RelativeLayout.LayoutParams) mmView.findViewById(R.id.linear_top).getLayoutParams();
            linearTop_layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            linearTop_layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            linearTop_layoutParams.height = CompanyUtil.dip2px(mContext, 35f);
        } else if (typeIndex == 1) {
            tv_live_desc.setVisibility(View.VISIBLE);
            tv_tuijian_desc.setVisibility(View.VISIBLE);
            tv_tehui_desc.setVisibility(View.VISIBLE);
            tv_newgoods_desc.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams linearTop_layoutParams = (RelativeLayout.LayoutParams) mmView.findViewById(R.id.linear_top).getLayoutParams();
            linearTop_layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            linearTop_layoutParams.height = CompanyUtil.dip2px(mContext, 45f);
        }
    }

    private CommonNavigator commonNavigator;
    private List<MoreLiveTabBean.DataBean> data;
    /**
     * Subcategory names and ids of the first recommended category, filled by queryRecommendList
     * and read by GotoFenlei. The two lists are parallel: entry i of one belongs to entry i of the
     * other.
     */
    private ArrayList<String> datachildtab;
    private ArrayList<String> datachildtabid;

    /**
     * The same parallel name and id lists for the category taken from position 5 of the
     * recommendation response.
     */
    private ArrayList<String> datachajuchildtab;
    private ArrayList<String> datachajuildtabid;

    /**
     * Drawable ids for the menu grid, set once in initHeader.
     */
    private List<Integer> list;
    private CaidanAdapter caidanAdapter;
    /**
     * Category beans taken from positions 0 and 5 of the recommendation response; GotoFenlei needs
     * them non-null to open a category.
     */
    private RecommendCategoryBean.DataBean dataPuerBean;
    private RecommendCategoryBean.DataBean dataChaJuBean;
    /**
     * Last banner response. OnBannerClick indexes into its list by banner position, so it must be
     * the same list the banner was built from.
     */
    private ad_list_bean ad_list_data_bean;

    /**
     * Builds the banner from ad_list_data_bean. Image URLs go into img_list and ids as strings
     * into title_list, both in response order. Glide center-crops each image and rounds all
     * corners by 12dp. It runs only after post_okhttp3_data has checked that the list is non-null
     * and non-empty.
     */
    void handle_flash_pic() {
        img_list = new ArrayList<>();
        title_list = new ArrayList<>();
        for (ad_list_bean.DataBean.ListBean bean : ad_list_data_bean.getData().getList()) {
            img_list.add(bean.getImagesUrl());
            title_list.add(String.valueOf(bean.getId()));
        }
        mmCcBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context)
                        .load(path)
                        .bitmapTransform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, CommonUtil.dp2px(mContext, 12), 0, RoundedCornersTransformation.CornerType.ALL)).into(imageView);
            }
        });
        mmCcBanner.setImages(img_list);
        //设置轮播时间
        mmCcBanner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        mmCcBanner.setIndicatorGravity(BannerConfig.CENTER);
        //设置监听
        mmCcBanner.setOnBannerListener(this);
        //banner设置方法全部调用完毕时最后调用
        mmCcBanner.start();
    }

    /**
     * Every flash-sale item tap opens the flash-sale screen; which item was tapped is not passed
     * on.
     */
    @Override
    public void onItemListeners() {
        Intent intent = new Intent(mContext, SeckillActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Matches the grid item's title text to the 1–5 page index used by gotoDetailPage. A title
     * that differs by any character does nothing.
     */
    @Override
    public void onCaidanItemClick(String str_title) {
        if (str_title.equals("每日好货")) {
            gotoDetailPage(1);
        } else if (str_title.equals("心愿寻茶")) {
            gotoDetailPage(2);
        } else if (str_title.equals("送礼专区")) {
            gotoDetailPage(3);
        } else if (str_title.equals("普洱专区")) {
            gotoDetailPage(4);
        } else if (str_title.equals("精选茶具")) {
            gotoDetailPage(5);
        }
    }

    /**
     * Indices 1 and 2 open web pages with a title and URL, and 3 to 5 open native screens, with 4
     * passing type 1. It returns when there is no context; other indices do nothing.
     */
    public void gotoDetailPage(int index) {
        if (mContext == null) {
            return;
        }
        switch (index) {
            case 1:
                mContext.startActivity(new Intent(mContext, common_webview.class).putExtra("ctitle", "每日好货").putExtra("h5_url","https://activity.app.example/Good"));
                break;
            case 2:
                mContext.startActivity(new Intent(mContext, common_webview.class).putExtra("ctitle", "心愿寻茶").putExtra("h5_url","https://activity.app.example/wish"));
                break;
            case 3:
                //送礼专区
                mContext.startActivity(new Intent(mContext, EvlaToActivity.class));
                break;
            case 4:
                mContext.startActivity(new Intent(mContext, GoodsColumnActivity.class).putExtra("type", 1));
                break;
            case 5:
                mContext.startActivity(new Intent(mContext, GoodsColumnTestbubbleActivity.class));
                break;
        }
    }

    private List<String> img_list;
    private List<String> title_list;

    @Override
    public void OnBannerClick(int position) {
        // Taps are throttled like the other entries. Users with no stored userid are sent to
        // login; everyone else is routed by gogogo.go_activity with the ad at the tapped position.
        if (!ScreenUtils.isFastClick()) {
            return;
        }
        String userid = SPUtils.get(getContext(), "userid", "").toString();
        if (TextUtils.isEmpty(userid)) {
            getContext().startActivity(new Intent(getContext(), LoginTelPhoneActivity.class));
            return;
        }
        gogogo.go_activity(getContext(), ad_list_data_bean.getData().getList().get(position));
    }

    @Override
    public void onDestroy() {
        // Stops the GIF and cancels the countdown so no more ticks run. The timer field is nulled
        // so it holds no finished timer.
        super.onDestroy();
        if (gifDrawable != null && gifDrawable.isRunning()) {
            gifDrawable.stop();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    //跳转详情type 1：普洱 5：茶具
    public void GotoFenlei(int type) {
        // Opens the category screen only when queryRecommendList has filled the matching bean and
        // both parallel lists at equal sizes; otherwise the call returns silently. Types other
        // than 1 and 5 do nothing.
        if (type == 1) {
            if (dataPuerBean != null && datachildtab != null && datachildtabid != null && datachildtab.size() == datachildtabid.size()) {
                getContext().startActivity(new Intent(getContext(), GoodsFenleiActivity.class).putExtra("cname", "普洱专区").putExtra("cid", dataPuerBean.getId()).putExtra("datachildtab", datachildtab).putExtra("datachildtabid", datachildtabid));
            }
        } else if (type == 5) {
            if (dataChaJuBean != null && datachajuchildtab != null && datachajuildtabid != null && datachajuchildtab.size() == datachajuildtabid.size()) {
                getContext().startActivity(new Intent(getContext(), GoodsFenleiActivity.class).putExtra("cname", "精选茶具").putExtra("cid", dataChaJuBean.getId()).putExtra("datachildtab", datachajuchildtab).putExtra("datachildtabid", datachajuildtabid));
            }
        }
    }

    //获取首页推荐分类
    public void queryRecommendList() {
        // Fetches the recommended categories for siteId 1. On ret 200 with a non-empty list,
        // entries 0 and 5 become the two category beans, and their subcategory names and ids, ids
        // turned to strings, fill fresh parallel lists. Errors and other codes leave the previous
        // values in place.
        OkHttpUtils.get().url("http://203.0.113.10:8080/external/queryRecommendCategoryList")
                .addParams("siteId", "1").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyLog.e(TAG, "去普洱茶_首页菜单列表: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                MyLog.e(TAG, "去普洱茶_首页菜单列表:" + response);

                try {
                    JSONObject json = new JSONObject(response);
                    int ret = json.getInt("ret");
                    if (ret == 200) {
                        Gson gson = new Gson();
                        RecommendCategoryBean from_json = gson.fromJson(response, RecommendCategoryBean.class);
                        List<RecommendCategoryBean.DataBean> data = from_json.getData();
                        if (data != null && data.size() > 0) {
                            datachildtab = new ArrayList<>();
                            datachildtabid = new ArrayList<>();
                            datachajuchildtab = new ArrayList<>();
                            datachajuildtabid = new ArrayList<>();
                            dataPuerBean = data.get(0);
                            dataChaJuBean = data.get(5);
                            if (dataPuerBean != null) {
                                List<RecommendCategoryBean.DataBean.CategoryListBean> categoryList = dataPuerBean.getCategoryList();
                                if (categoryList != null && categoryList.size() > 0) {
                                    for (int i = 0; i < categoryList.size(); i++) {
                                        datachildtab.add(categoryList.get(i).getCname());
                                        datachildtabid.add(categoryList.get(i).getId() + "");
                                    }
                                }
                            }
                            if (dataChaJuBean != null) {
                                List<RecommendCategoryBean.DataBean.CategoryListBean> categoryList = dataChaJuBean.getCategoryList();
                                if (categoryList != null && categoryList.size() > 0) {
                                    for (int i = 0; i < categoryList.size(); i++) {
                                        datachajuchildtab.add(categoryList.get(i).getCname());
                                        datachajuildtabid.add(categoryList.get(i).getId() + "");
                                    }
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
     * The running flash-sale countdown, assigned by startTimer and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Server time of day as text, from DateUtil.stampToDatesssss; SetSeckillUi measures from it to
     * each session end.
     */
    private String startTime;
    /**
     * Server time stamp from querySystemDate; both startTime and hour are derived from it.
     */
    private long svtMillis;
    /**
     * Hour of day of svtMillis; SetSeckillUi picks the sale session from it.
     */
    private int hour;

    /**
     * CountDownTimer reads the first argument as milliseconds and ticks every 1000ms. The caller
     * passes the DateUtil.dateDiff2 result straight in.
     */
    private void startTimer(long second) {
        countDownTimer = new CountDownTimer(second, 1000) {
            private Message msg;

            @Override
            public void onTick(long millisUntilFinished) {
                // Once the host activity is finishing, ticks stop writing to the views.
                if (getActivity().isFinishing()) {
                    return;
                }
                //计时
                long hourValue = DateUtil.getDateTimeFromMillisecond(millisUntilFinished, 1);
                long minuteValue = DateUtil.getDateTimeFromMillisecond(millisUntilFinished, 2);
                long secondValue = DateUtil.getDateTimeFromMillisecond(millisUntilFinished, 3);
                if (hourValue > 9) {
                    hh.setText(hourValue + "");
                } else {
                    hh.setText("0" + hourValue);
                }
                if (minuteValue > 9) {
                    mm.setText(minuteValue + "");
                } else {
                    mm.setText("0" + minuteValue);
                }
                if (secondValue > 9) {
                    ss.setText(secondValue + "");
                } else {
                    ss.setText("0" + secondValue);
                }
            }

            @Override
            public void onFinish() {
                // One second after the countdown ends, this posts the plain string that mmBusData
                // listens for. That fetches the server time again, so the next session's countdown
                // and sale list start without user action.
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post("开始下一个时间");
                    }
                }, 1000);
            }
        };
        countDownTimer.start();

    }

    /**
     * Receives every String posted on the default bus, on the main thread. Only the exact text
     * posted by onFinish restarts the time fetch; any other string is just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(String Str) {
        MyLog.e(TAG, Str + "");
        if (Str.equals("开始下一个时间")) {
            getcurrentTimeMillis();
        }
    }

    //秒杀数据
    private MiaoShaHomeItemAdapter itemAdapter;
    private String MiaoShatype = "";
    /**
     * Session sent with the sale query: 1 before 14:00 (including before 10:00), 2 from 14:00, 3
     * from 18:00, 4 from 22:00. SetSeckillUi sets it before calling MiaoShaListData.
     */
    private int rushType = 1;
    /**
     * Backing list shared with itemAdapter. It is refilled in place, cleared then added to, so the
     * adapter keeps the same list object.
     */
    private List<MiaoShaBean.DataBean.ListBean> mslist = new ArrayList<>();

    /**
     * Requests page 1 of up to 10 goods of type 3 for the current rushType and the stored userid,
     * which is empty when logged out. On ret 200 the list is cleared and refilled. An empty result
     * therefore empties the grid, while errors and other codes leave it unchanged.
     */
    public void MiaoShaListData() {
        String UserId = SPUtils.get(mContext, "userid", "").toString();
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", UserId);
        params.put("siteId", 1);
        params.put("rushType", rushType);
        params.put("goodsType", 3);
        params.put("pageNumber", 1);
        params.put("pageSize", 10);
        Okhttp3net.getInstance().postJson("external/querySpikeGoodList", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "秒杀商品  :" + data);
                try {
                    JSONObject js = new JSONObject(data);
                    int ret = js.getInt("ret");
                    if (ret == 200) {
                        Gson gson = new Gson();
                        MiaoShaBean bean = gson.fromJson(data, MiaoShaBean.class);
                        List<MiaoShaBean.DataBean.ListBean> list = bean.getData().getList();
                        if (mslist.size() > 0) {
                            mslist.clear();
                        }
                        if (list != null && list.size() > 0) {
                            mslist.addAll(list);
                        }
                        // Notified on every ret 200, so items that disappeared from the response
                        // are removed from the grid as well.
                        itemAdapter.notifyDataSetChanged();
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

    //检查是否开通茶铺
    public void isOpenTeaShop() {
        // Looks up the user's member record and routes on its distributions field. "1" opens a web
        // page with a title and URL, and "2" opens TeaShopActivity. Any other value, a non-200
        // code or a null bean or data does nothing.
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("userId", SPUtils.get(getContext(), "userid", "").toString());
        parmas.put("siteId", 1);
        Okhttp3net.getInstance().postNow("api-m/multiUserMember/selectByUserId", parmas, new Okhttp3net.HttpCallBack() {
            private String distributions;

            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "个人信息：" + data);
                try {
                    JSONObject js = new JSONObject(data);
                    int ret = js.getInt("ret");
                    if (ret == 200) {
                        Gson gson = new Gson();
                        userinfo_beannnc bean = gson.fromJson(data, userinfo_beannnc.class);
                        if (bean == null) {
                            return;
                        }
                        if (bean.getData() == null) {
                            return;
                        }
                        // Any exception from the getter leaves distributions at its initial null.
                        // Each call creates a new callback, so null matches neither branch.
                        try {
                            distributions = bean.getData().getDistributions();
                        } catch (Exception e) {
                        }
                        if ("1".equals(distributions)) {
                            //还没开通的去开通
                            Intent intentst = new Intent(mContext, common_webview.class);
                            intentst.putExtra("ctitle", "邀请开茶铺");
                            intentst.putExtra("h5_url", "https://activity.app.example/road");
                            mContext.startActivity(intentst);
                        } else if ("2".equals(distributions)) {
                            //二级跳转-----TeaShopActivity
                            mContext.startActivity(new Intent(getContext(), TeaShopActivity.class));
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


    //获取轮播图
    public void post_okhttp3_data() {
        // Requests page 1 of up to 10 ads with adType "2" and second 1. Each null or empty level
        // of the response ends processing, so handle_flash_pic runs only with at least one ad.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageSize", 10);
        params.put("second", 1);
        params.put("adType", "2");
        Okhttp3net.getInstance().postJson("external/advertisementSelectAllByPaging", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "首页轮播数据 :" + data);
                try {
                    JSONObject js = new JSONObject(data);
                    int ret = js.getInt("ret");
                    if (ret == 200) {
                        Gson gson = new Gson();
                        ad_list_data_bean = gson.fromJson(data, ad_list_bean.class);
                        if (ad_list_data_bean == null) {
                            return;
                        }
                        if (ad_list_data_bean.getData() == null) {
                            return;
                        }
                        if (ad_list_data_bean.getData().getList() == null) {
                            return;
                        }
                        if (ad_list_data_bean.getData().getList().size() == 0) {
                            return;
                        }
                        handle_flash_pic();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String data) {
                MyLog.e(TAG, "首页轮播数据 :" + data);
            }
        });

    }

    /**
     * Keyword beans from the last successful hot-word response, null until one arrives;
     * isMarqueeVisbility picks the search hint from it.
     */
    private List<MarqueetvBean.DataBean> marquedata;

    public class CustomModel implements IMarqueeItem {
        @Override
        public CharSequence marqueeMessage() {
            return "";
        }
    }


    /**
     * Serves the fragments from the list it was given, held by reference. Its size is the page
     * count, so the list must not change after the adapter is set.
     */
    class pagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;

        public pagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            fragmentList = fragments;
        }


        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    /**
     * Fetches the server's current time. On ret 200 it stores the stamp and its text form, then
     * calls SetSeckillUi. Network or parse errors are only logged, so no countdown starts and the
     * sale list is not loaded.
     */
    private void getcurrentTimeMillis() {
        OkHttpUtils.get().url("http://203.0.113.10:8080/external/querySystemDate")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyLog.e(TAG, "获取服务器时间:" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                MyLog.e(TAG, "获取服务器时间:" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    int ret = json.getInt("ret");
                    if (ret == 200) {
                        Gson gson = new Gson();
                        TimeData bean = gson.fromJson(response, TimeData.class);
                        if (bean != null) {
                            svtMillis = bean.getData();
                            startTime = DateUtil.stampToDatesssss(svtMillis);
                            MyLog.e(TAG, "获取时间转换时分秒 ：" + startTime);
                            //计算当前时间
                            SetSeckillUi();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void SetSeckillUi() {
        // Picks the session from the server hour: 10–13 counts to 14:00, 14–17 to 18:00, 18–21 to
        // 22:00, 22–23 to 24:00, and 0–9 to 10:00. For example, 15:30:00 gives hour 15, the
        // 18:00:00 target and rushType 2. The timer starts only when the difference is non-zero
        // and its text has no minus sign, that is, when it is positive.
        hour = DateUtil.stampToHourDate(svtMillis);
        if (StringUtils.isEmpty(startTime)) {
            MyLog.e(TAG, "计算时间 ：获取异常");
            return;
        }
        MyLog.e(TAG, "cal_HOUR_OF_DAY：" + hour);
        if (hour >= 10 && hour < 14) {
            long dd = DateUtil.dateDiff2(startTime, "14:00:00");
            String dds = String.valueOf(dd);
            if (dd != 0 && !dds.contains("-")) {
                MyLog.e(TAG, "开始10点场 :" + dd);
                rushType = 1;
                startTimer(dd);
            }
        } else if (hour >= 14 && hour < 18) {
            long dd = DateUtil.dateDiff2(startTime, "18:00:00");
            String dds = String.valueOf(dd);
            if (dd != 0 && !dds.contains("-")) {
                MyLog.e(TAG, "开始14点场 :" + dd);
                rushType = 2;
                startTimer(dd);
            }
        } else if (hour >= 18 && hour < 22) {
            long dd = DateUtil.dateDiff2(startTime, "22:00:00");
            String dds = String.valueOf(dd);
            if (dd != 0 && !dds.contains("-")) {
                MyLog.e(TAG, "开始18点场：" + dd);
                rushType = 3;
                startTimer(dd);
            }
        } else if (hour >= 22 && hour < 24) {
            long dd = DateUtil.dateDiff2(startTime, "24:00:00");
            long end = dd;
            String dds = String.valueOf(end);
            if (end != 0 && !dds.contains("-")) {
                MyLog.e(TAG, "开始22点场 :" + end);
                rushType = 4;
                startTimer(end);
            }
        } else if (hour < 10) {
            long dd = DateUtil.dateDiff2(startTime, "10:00:00");
            String dds = String.valueOf(dd);
            if (dd != 0 && !dds.contains("-")) {
                MyLog.e(TAG, "重置 第二天10点场即将开始 :" + dd);
                rushType = 1;
                startTimer(dd);
            }
        }
        // Runs whether or not a timer started, with rushType as just set or as left from before.
        // It is skipped only when startTime is empty.
        MiaoShaListData();
    }

    //热词
    private void loadingMarqueeView() {
        // Loads hot keywords for siteId 1 into the marquee, one per entry in response order.
        // isMarqueeVisbility runs on both the error and the response path, so the plain hint
        // returns whenever no keywords arrived.
        OkHttpUtils.get().url("http://203.0.113.10:8080/external/queryKeyWordList")
                .addParams("siteId", "1").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyLog.e(TAG, "搜素热词 :" + e.getMessage());
                isMarqueeVisbility();
            }

            @Override
            public void onResponse(String response, int id) {
                MyLog.e(TAG, "搜素热词 :" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    int ret = json.getInt("ret");
                    if (ret == 200) {
                        Gson gson = new Gson();
                        MarqueetvBean bean = gson.fromJson(response, MarqueetvBean.class);
                        if (bean != null && bean.getData() != null) {
                            marquedata = bean.getData();
                            List<String> Marqueedata = new ArrayList<>();
                            for (MarqueetvBean.DataBean dd : marquedata) {
                                Marqueedata.add(dd.getKeyword());
                            }
                            mMarqueeview.startWithList(Marqueedata);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                isMarqueeVisbility();
            }
        });
    }


    /**
     * Reads the ANDROID_ID setting on API 29 and above, and the telephony device id below that.
     * Any exception leaves the empty string.
     */
    public String getIMEI(Context context) {
        String imei = "";
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                imei = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
        }
        return imei;
    }

    //判读搜索热词是否显示
    public void isMarqueeVisbility() {
        // The marquee shows only when at least one keyword is loaded; null or empty data shows the
        // static hint text instead.
        if (marquedata != null) {
            if (marquedata.size() > 0) {
                searchtdgd.setVisibility(View.GONE);
                mMarqueeview.setVisibility(View.VISIBLE);

            } else {
                searchtdgd.setVisibility(View.VISIBLE);
                mMarqueeview.setVisibility(View.GONE);
            }
        } else {
            searchtdgd.setVisibility(View.VISIBLE);
            mMarqueeview.setVisibility(View.GONE);

        }
    }

    private void IsNewUserYouhuijuan() {
        // Asks whether the stored user counts as new, sending userId 0 when no id is stored. Ret
        // 200 shows the card, then runs either the one-time guide or, if already seen, the coupon
        // step. Ret 201 hides the card and goes straight to the coupon step. Network errors also
        // reach the coupon step; other codes end the chain.
        String userid = SPUtils.get(getContext(), "userid", "").toString();
        int userid_int = 0;
        if (!StringUtils.isEmpty(userid)) {
            userid_int = Integer.parseInt(userid);
        }
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("userId", userid_int);
        Okhttp3net.getInstance().postNow("api-or/order/HomePageNewUser", parmas, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "是否属于新人 ：" + data);
                try {
                    JSONObject json = new JSONObject(data);
                    int ret = json.getInt("ret");
                    if (ret == 200) {
                        imgXinrenzhuanxiang.setVisibility(View.VISIBLE);
                        if (StringUtils.isEmpty(AppPreferences.getParam(mContext, "isNewuseryindao", "").toString())) {
                            smalssLighter();
                        }else{
                            initNewUserYouhuiJuan();
                        }
                    } else if (ret == 201) {
                        imgXinrenzhuanxiang.setVisibility(View.GONE);
                        initNewUserYouhuiJuan();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String data) {
                MyLog.e(TAG, "是否显示优惠卷 ：" + data);
                initNewUserYouhuiJuan();
            }
        });
    }

    /**
     * Fetches the coupon ad list with an empty body. A null bean, a null or empty list, a null
     * first entry or an empty image URL hides the coupon strip. Otherwise the first entry goes to
     * the popup after two seconds. Network errors are only printed and leave the strip as it was.
     */
    private void initNewUserYouhuiJuan() {
        HashMap<String, Object> mparams = new HashMap<>();
        Okhttp3net.getInstance().postJson("api-v/advertisement/selectByskip", mparams, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "是否领取了优惠卷:" + data);
                Gson gson = new Gson();
                home_ad_list_bean bean = gson.fromJson(data, home_ad_list_bean.class);
                if (bean == null) {
                    HideLinjuan();
                    return;
                } else {
                    if (bean.getData() == null) {
                        HideLinjuan();
                        return;
                    } else {
                        if (bean.getData().size() == 0) {
                            HideLinjuan();
                            return;
                        } else {
                            home_ad_list_bean.DataBean datt = null;
                            try {
                                datt = bean.getData().get(0);
                                if (datt == null) {
                                    HideLinjuan();
                                    return;
                                }
                                if (datt.getImagesUrl() == null) {
                                    HideLinjuan();
                                    return;
                                }
                                if (datt.getImagesUrl().length() == 0) {
                                    HideLinjuan();
                                    return;
                                }
                            } catch (Exception e) {
                                HideLinjuan();
                                return;
                            }
                            home_ad_list_bean.DataBean finalDatt = datt;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showPopupWindow(finalDatt);
                                }
                            }, 2000);
                        }
                    }
                }
            }

            @Override
            public void onError(String data) {
                print.all(data);
            }
        });
    }

    //优惠卷弹窗
    private void showPopupWindow(home_ad_list_bean.DataBean bean) {
        // Needs both a jump URL and an image URL. If either is null or empty, nothing is shown and
        // the coupon strip keeps its current visibility.
        if (bean.getJumpUrl() == null) {
            return;
        }
        if (bean.getJumpUrl().length() == 0) {
            return;
        }
        if (bean.getImagesUrl() == null) {
            return;
        }
        if (bean.getImagesUrl().length() == 0) {
            return;
        }
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.index_popup_window, null);
        ImageView imageView = contentView.findViewById(com.sch.share.R.id.image);
        // skipMemoryCache keeps this image out of Glide's in-memory cache.
        Glide.with(mContext).load(bean.getImagesUrl()).skipMemoryCache(true).into(imageView);
        // Full-screen and focusable, so it takes input until one of the two handlers below
        // dismisses it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置触摸点击外部
        popupWindow.setTouchable(true);
        // 弹窗出现和消失动画
        popupWindow.setAnimationStyle(com.kongzue.dialog.R.style.Animation_Design_BottomSheetDialog);
        // 设置背景颜色
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // A background drawable is set so the popup handles outside touches and back presses.
        // Disabling clipping lets it extend past the window's normal bounds.
        popupWindow.setClippingEnabled(false);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the image opens the same coupon page as the card and claim button in
                // onClick, then closes the popup.
                startActivity(new Intent(mContext, common_webview.class).putExtra("ctitle", "新人优惠券"));
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        if (popupWindow != null && !popupWindow.isShowing()) {
            // Anchored to the refresh layout at the top with no offset; a shown popup also makes
            // the coupon strip visible.
            popupWindow.showAtLocation(myRefreshlayout, Gravity.TOP, 0, 0);
        }
        linearLingjuan.setVisibility(View.VISIBLE);
    }

    public void HideLinjuan() {
        // The null check covers a callback arriving before the views are bound.
        if (linearLingjuan != null) {
            linearLingjuan.setVisibility(View.GONE);
        }
    }

}
