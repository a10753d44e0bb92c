/*
 * Shows a shop's home screen: a pager of goods fragments under a MagicIndicator title strip, a
 * header filled from a shop-info request, and four sort labels with ascending and descending
 * arrows. Each call to SeletVpview starts queryShopInfo, whose success callback parses the reply
 * with Gson, fills the header in SetUi and posts a QuerySPGBean on the default EventBus. Sort
 * clicks post QuerySPGBean events through sendEvent, which stamps the current shopId and a type id
 * taken from fragmentIndex. The collect and price flags set by setTextColors decide which arrow
 * setImageColor may light, so a label has to be chosen before its arrows can be highlighted.
 */
package com.symenix.shop;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adapter.MySimplePopMenu;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.QuerySPGBean;
import com.rendador.ShopInfoBean;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ConstantUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import myview.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

/**
 * Handles its own clicks: initClicks registers this activity as the listener for the four labels,
 * four arrows, close button, search area and message button, and onClick dispatches on the view
 * id.
 */
public class ShopHomeActivity extends myBaseActivity implements View.OnClickListener {

    private static final int USER_ADD = 1;
    private static final int USER_SEARCH = 0;

    @BindView(R.id.real_close)
    RelativeLayout realClose;
    @BindView(R.id.liear_message)
    LinearLayout liearMessage;
    @BindView(R.id.real_shop_searchview)
    RelativeLayout realShopSearchview;
    @BindView(R.id.imgshoplogo)
    RoundedImageView imgshoplogo;
    @BindView(R.id.tv_shopname)
    TextView tvShopname;
    @BindView(R.id.tv_shopdesc)
    TextView tvShopdesc;
    @BindView(R.id.liner_collection)
    LinearLayout linerCollection;
    @BindView(R.id.mycouponrecycleview)
    RecyclerView mycouponrecycleview;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tvstaute1)
    TextView tvstaute1;
    @BindView(R.id.tvstaute2)
    TextView tvstaute2;
    @BindView(R.id.tvstaute3)
    TextView tvstaute3;
    @BindView(R.id.tvstaute4)
    TextView tvstaute4;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.liner_select_price)
    LinearLayout linerSelectPrice;
    @BindView(R.id.myViewpage)
    ViewPager myViewpage;
    @BindView(R.id.liner_collect_up)
    ImageView collectUp;
    @BindView(R.id.liner_collect_down)
    ImageView collectDown;
    @BindView(R.id.shop_tab_title)
    LinearLayout shopTabTitle;

    private int UNIT = 0;
    private final String TAG = "ShopHomeActivity";



    private ShopInfoBean shopInfoBean;
    private CommonNavigator commonNavigator;
    private MySimplePopMenu popMenu;




    private PopupWindow mPopupWindow;


    /**
     * Stays true until the first tap on the message button, so the popup menu is built at most
     * once.
     */
    private boolean mIsFirst = true;
    /**
     * Label order matters: index 2 is the collect label and index 3 the price label, and
     * setTextColors sets its flags from those positions.
     */
    private List<TextView> textViews;
    /**
     * Order collectUp, collectDown, img1, img2 is what setImageColor's index checks rely on: 0 and
     * 1 need collect, 2 and 3 need price.
     */
    private List<ImageView> imageViews;


    /**
     * One title, so the navigator shows one tab; titles and fragments are matched by index and
     * must stay the same length.
     */
    private String[] arrayTitle = {"商品"};

    private List<Fragment> fragments = new ArrayList<>();//fragment集合

    /**
     * The start value is replaced in initView by the intent extra and again in SetUi by the id the
     * server returns.
     */
    private int shopId=12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_home);

        ButterKnife.bind(this);
        //设置状态栏颜色
        setStatusBar_setcolor(Color.WHITE);


        initView();
    }

    /**
     * Set only when a title is tapped, not by swiping, and read by sendEvent as the type id; it
     * stays 0 until a tap.
     */
    private int fragmentIndex;

    private void initView() {

        // Missing extra gives 0, which is then sent as the shopId request parameter.
        shopId=getIntent().getIntExtra("shopId",0);
        // Must run before any click or sendEvent, because setTextColors and setImageColor index
        // into the lists built here.
        initClicks();
        fragments.add(ShopGoodsFragment1.getShopGoodsFragment1Instence());


        // Keeps one page on each side of the current one alive instead of rebuilding it.
        myViewpage.setOffscreenPageLimit(1);
        // The adapter reads the same fragments list, so entries must be added before it is set.
        myViewpage.setAdapter(new pagerAdapter(getSupportFragmentManager(), fragments));

        myViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every page change requests shop info again, passing the page index so it ends up
                // in the event SetUi posts.
                SeletVpview(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });



        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Count follows the titles array; a null array gives an empty strip.
                return arrayTitle == null ? 0 : arrayTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setNormalColor(Color.GRAY);  //未选中的标题颜色
                scaleTransitionPagerTitleView.setSelectedColor(Color.BLACK);  //被选中的标题颜色
                scaleTransitionPagerTitleView.setText(arrayTitle[index]);
                scaleTransitionPagerTitleView.setTextSize(20);
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The index is stored before switching pages so later sort events carry
                        // this tab's type id.
                        fragmentIndex=index;
                        myViewpage.setCurrentItem(index);

                    }
                });
                return scaleTransitionPagerTitleView;
            }



            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Makes the underline as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#99ffcc"));  //这个下划线的颜色
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's scroll and selection in step with the pager.
        ViewPagerHelper.bind(magicIndicator, myViewpage);

        myViewpage.setCurrentItem(0);
        // Called directly so the first shop-info request starts and the sort bar is shown without
        // waiting for a page change.
        SeletVpview(0);

    }


    private void initClicks() {

        textViews = new ArrayList<>();
        textViews.add(tvstaute1);
        textViews.add(tvstaute2);
        textViews.add(tvstaute3);
        textViews.add(tvstaute4);


        imageViews = new ArrayList<>();
        imageViews.add(collectUp);
        imageViews.add(collectDown);
        imageViews.add(img1);
        imageViews.add(img2);

        collectUp.setOnClickListener(this);
        collectDown.setOnClickListener(this);
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        tvstaute1.setOnClickListener(this);
        tvstaute2.setOnClickListener(this);
        tvstaute3.setOnClickListener(this);
        tvstaute4.setOnClickListener(this);

        realClose.setOnClickListener(this);
        realShopSearchview.setOnClickListener(this);
        liearMessage.setOnClickListener(this);


    }


    /**
     * Pages 0 to 3 each request shop info with their own index; only page 0 shows the sort bar,
     * and any other index does nothing.
     */
    public void SeletVpview(int which) {

        switch (which) {
            case 0:
                queryShopInfo(0);
                shopTabTitle.setVisibility(View.VISIBLE);
                break;
            case 1:
               queryShopInfo(1);
                shopTabTitle.setVisibility(View.GONE);
                break;
            case 2:
                queryShopInfo(2);
                shopTabTitle.setVisibility(View.GONE);
                break;
            case 3:


                queryShopInfo(3);

                shopTabTitle.setVisibility(View.GONE);

                break;


        }

    }


    /**
     * Set by setTextColors when the price label is chosen; lets img1 and img2 be highlighted.
     */
    boolean price;
    /**
     * Set by setTextColors when the collect label is chosen; lets the two collect arrows be
     * highlighted.
     */
    boolean collect;

    @Override
    public void onClick(View v) {
        // Each sort case recolors labels or arrows first, because setTextColors resets the flags
        // that setImageColor then checks, and posts a QuerySPGBean; for example img2 posts (3,
        // "DESC", 1, 0) while the price label and img1 post (3, "ASC", 1, 0).
        switch (v.getId()) {
            case R.id.real_close:
                finish();
                break;
            case R.id.tvstaute1://综合
                setTextColors(tvstaute1);

                setImageColor(null);

                sendEvent(new QuerySPGBean(1, "ASC", 1, 0));

                break;
            case R.id.tvstaute2://销量
                setTextColors(tvstaute2);
                setImageColor(null);

                sendEvent(new QuerySPGBean(1, "ASC", 1, 0));


                break;
            case R.id.tvstaute3://收藏
                setTextColors(tvstaute3);
                // collect was just set true by setTextColors, so the up arrow turns green straight
                // away.
                setImageColor(collectUp);
                sendEvent(new QuerySPGBean(2, "ASC", 1, 0));


                break;
            case R.id.tvstaute4://按价格查
                setTextColors(tvstaute4);
                setImageColor(img1);

                sendEvent(new QuerySPGBean(3, "ASC", 1, 0));


                break;
            case R.id.img1:
                setImageColor(img1);

                sendEvent(new QuerySPGBean(3, "ASC", 1, 0));


                break;
            case R.id.img2:
                setImageColor(img2);

                sendEvent(new QuerySPGBean(3, "DESC", 1, 0));


                break;
            case R.id.liear_message:
                if (mIsFirst) {
                    mIsFirst = false;
                    // The menu is created lazily on the first tap; later taps reuse the same
                    // PopupWindow.
                    popMenu = new MySimplePopMenu(this, -1);
                    mPopupWindow = popMenu.getMenu();
                }
                // If getMenu gave no window, this tap does nothing, and since mIsFirst is already
                // false later taps return here too.
                if (mPopupWindow == null) {
                    return;
                }
                // This click dismisses a menu that is showing and opens it below the button
                // otherwise.
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    mPopupWindow.showAsDropDown(liearMessage);
                }


                break;
            case R.id.liner_collect_up://点击了收藏的升序
                setImageColor(collectUp);
                sendEvent(new QuerySPGBean(2, "ASC", 1, 0));


                break;
            case R.id.liner_collect_down://点击了收藏的降序
                setImageColor(collectDown);
                sendEvent(new QuerySPGBean(2, "DESC", 1, 0));


                break;
        }
    }

    /**
     * Resets all four arrows to their grey drawables, then lights the passed view only when its
     * list position matches the active flag. Example: after the price label, price is true, so
     * img2 at index 3 gets jiangxu_green; with the collect label active instead, img2 stays grey.
     * A null view gives indexOf -1, so everything stays grey. A match breaks out of the loop;
     * otherwise the same reset repeats for each element.
     */
    private void setImageColor(ImageView view) {
        for (int i = 0; i < imageViews.size(); i++) {

            imageViews.get(0).setImageResource(R.drawable.shengxu_hui);
            imageViews.get(1).setImageResource(R.drawable.jiangxu_hui);
            imageViews.get(2).setImageResource(R.drawable.shengxu_hui);
            imageViews.get(3).setImageResource(R.drawable.jiangxu_hui);

            if (imageViews.indexOf(view) == 0 && collect) {
                imageViews.get(0).setImageResource(R.drawable.shengxu_green);
                break;
            } else if (imageViews.indexOf(view) == 1 && collect) {

                imageViews.get(1).setImageResource(R.drawable.jiangxu_green);

                break;
            } else if (imageViews.indexOf(view) == 2 && price) {
                imageViews.get(2).setImageResource(R.drawable.shengxu_green);
                break;
            } else if (imageViews.indexOf(view) == 3 && price) {
                imageViews.get(3).setImageResource(R.drawable.jiangxu_green);
                break;


            }
        }
    }

    /**
     * Clears both flags and paints every label the base color, then colors the matching label and
     * sets collect for index 2 or price for index 3. A view not in the list leaves all labels in
     * the base color and both flags false.
     */
    private void setTextColors(TextView view) {
        collect = false;
        price = false;
        textViews.get(0).setTextColor(Color.parseColor("#666666"));
        textViews.get(1).setTextColor(Color.parseColor("#666666"));
        textViews.get(2).setTextColor(Color.parseColor("#666666"));
        textViews.get(3).setTextColor(Color.parseColor("#666666"));
        for (int i = 0; i < textViews.size(); i++) {
            if (textViews.get(i) == view) {
                textViews.get(i).setTextColor(Color.parseColor("#00C37B"));
                if (i == 2) {//这个第三个是收藏的
                    collect = true;
                    break;

                } else if (i == 3) {//这个是价格的
                    price = true;
                    break;
                }

            }
        }
    }

    /**
     * Serves fragments from the list it was given, by position; FragmentPagerAdapter asks getItem
     * only for pages its FragmentManager does not already hold.
     */
    class pagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;


        public pagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;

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
     * Needs shopInfoBean and its data to be set, as the success callback ensures before calling.
     * Replacing shopId here means every later sendEvent uses the id from the server's reply.
     */
    private void SetUi(int which) {
        Log.d(TAG, "---------------SetUi: 被调用了几次");
        shopId = shopInfoBean.getData().getShopId();
        // The logo is loaded only when a URL is present, so an empty one keeps whatever the image
        // view already shows.
        if (!StringUtils.isEmpty(shopInfoBean.getData().getShopLogo())) {

            Glide.with(this).load(shopInfoBean.getData().getShopLogo()).into(imgshoplogo);

        }
        tvShopname.setText(shopInfoBean.getData().getShopName() + "");
        tvShopdesc.setText(shopInfoBean.getData().getShopProfile() + "");


        // The page index passed from SeletVpview goes in as the fourth argument, while the first
        // three are fixed.
        sendEvent(new QuerySPGBean(1, "ASC", 1, which));


    }


    /**
     * fragmentIndex 0 to 3 is copied into the type id; any other value leaves the bean's own type
     * id unchanged before it is posted on the default bus.
     */
    private void sendEvent(QuerySPGBean querySPGBean) {
        querySPGBean.setShopId(shopId);

        if (fragmentIndex == 0) {
            querySPGBean.setTypeId(0);

        } else if (fragmentIndex == 1) {
            querySPGBean.setTypeId(1);

        } else if (fragmentIndex == 2) {
            querySPGBean.setTypeId(2);

        } else if (fragmentIndex == 3) {
            querySPGBean.setTypeId(3);

        }
        EventBus.getDefault().post(querySPGBean);


    }


    /**
     * Sends shopId and the stored user id; the page index travels only through the callback
     * closure to SetUi.
     */
    public void queryShopInfo(final int which) {

        Map<String, Object> oMap = new HashMap<>();
        oMap.put("shopId", shopId);
        oMap.put("userId", ConstantUtil.getuserId(ShopHomeActivity.this));

        Okhttp3net.getInstance().getNow("http://203.0.113.10:8083/api-p/newShop/queryShopInfo",
                oMap, new Okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String data) {
                        // Replies can arrive after the activity is gone; returning here keeps
                        // SetUi from touching its views or starting a Glide load on a destroyed
                        // activity.
                        if (isDestroyed()) return;
                        try {
                            JSONObject oo = new JSONObject(data);
                            // The reply is read twice: JSONObject checks ret, then Gson maps the
                            // whole text into ShopInfoBean. Any ret other than 200 is ignored, and
                            // a reply without ret or not valid JSON ends in the catch.
                            if (oo.getInt("ret") == 200) {
                                Gson gson = new Gson();
                                shopInfoBean = gson.fromJson(data, ShopInfoBean.class);
                                if (shopInfoBean != null) {
                                    SetUi(which);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures are dropped: the header keeps its old content and no event is
                    // posted.
                    @Override
                    public void onError(String error) {

                    }
                });


    }


}
