/*
 * Shows a product column screen whose tabs come from a category list fetched from the server. Each
 * tab is a GoodsColumnFragment, after a leading all tab, and a right-side drawer holds price
 * filters plus year or Rongliang filters, depending on the intent's type extra. Sort taps and the
 * drawer's confirm button pack the activity's shared filter fields (chooseId, statrValue/endValue,
 * startVal/endVal, year, chooseBy, index) into a SearchColumnBean and post it on the EventBus
 * instead of calling fragments directly. Changing page records the tab in index and resets those
 * fields. Tapping a tag in the drop-down popup moves the pager, and paging moves the popup's
 * highlight back.
 */
package com.symenix.goods_column;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adapter.PriceSelectAdapter;
import com.adapter.RonglSelectAdapter;
import com.adapter.YearSelectAdapter;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.EventTopPage;
import com.rendador.EventTopPage0;
import com.rendador.GoodsColumnBean;
import com.rendador.GoodsColumnTagBean;
import com.rendador.RongliangBean;
import com.rendador.SearchColumnBean;
import com.rendador.SelectPriceBean;
import com.rendador.SelectYearBean;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.HomeMessageActivity;
import com.news.sousuo;
import com.util.AppPreferences;
import com.util.MyLog;
import com.util.MyRecyclerView;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ConstantUtil;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

/**
 * Acts as the click listener for its own views, the selection callback for the three filter grids
 * and the page listener for the pager, so all of these feed the fields below.
 */
public class GoodsColumnActivity extends myBaseActivity implements View.OnClickListener, PriceSelectAdapter.OnPriceSelectListener, YearSelectAdapter.OnYearSelectListener, RonglSelectAdapter.OnRonglSelectListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.top_bar)
    ImageView topBar;
    @BindView(R.id.real_close)
    RelativeLayout realClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.real_search)
    RelativeLayout realSearch;
    @BindView(R.id.real_message)
    RelativeLayout realMessage;
    @BindView(R.id.liner_header_top)
    RelativeLayout linerHeaderTop;
    @BindView(R.id.real_seleck)
    RelativeLayout realSeleck;
    @BindView(R.id.tabview)
    TabLayout tabview;
    @BindView(R.id.myViewpage)
    ViewPager myViewpage;
    @BindView(R.id.liner_shaixuan)
    LinearLayout linerShaixuan;
    @BindView(R.id.btn_lingquyhj)
    TextView btnLingquyhj;
    @BindView(R.id.liner_select_price)
    LinearLayout linerSelectPrice;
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
    /**
     * Holds the same fragments list object that the category callback fills later, so a
     * notifyDataSetChanged on it is enough to show new pages.
     */
    private MyViewPageAdapter fgAdapter;
    private TagFlowLayout flowlayout_market;
    private PopupWindow topTagpopwindow;
    /**
     * Categories from the last successful response; page i+1 shows entry i because page 0 is the
     * all tab.
     */
    private List<GoodsColumnBean.DataBean.CategoryListBean> categoryList;
    private MyTagTAdapter tagTAdapter;
    /**
     * Callback type that receives a SearchColumnBean; an implementation is installed through
     * SetOnGoodsColumnListener.
     */
    public static interface OnGoodsColumnListener {
        void GoodsColumn(SearchColumnBean bean);
    }

    /**
     * Static, so it is shared by every instance of this activity and outlives each one.
     */
    public static OnGoodsColumnListener listener;

    /**
     * Last value received from an EventTopPage0 event; it decides whether topBar is visible.
     */
    private boolean istoTop;

    private int isFlag = 0;
    private int news = 0;
    private int collection = 0;
    private int price = 0;

    @BindView(R.id.mmtommon_ceng)
    RelativeLayout mmtommonCeng;
    @BindView(R.id.iv_exclusiveCustomerService)
    RoundedImageView ivExclusiveCustomerService;

    private String TAG = "GoodsColumnActivity";

    /**
     * Only index 1 is read, as the grey text colour for unselected sort labels.
     */
    private String[] COLORS = new String[]{"00C37B", "#666666"};

    /**
     * Parallel lists: fragments.get(i) is the page titled titles.get(i); queryHomeCategoryList
     * rebuilds both together and the pager adapter reads both.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @BindView(R.id.tvrongl)
    TextView tvrongl;
    @BindView(R.id.tvyear)
    TextView tvyear;
    /**
     * One selection entry per title, in page order, read by MyTagTAdapter; it is filled once in
     * ShowDialog and stays empty until the first successful category load.
     */
    private List<GoodsColumnTagBean> goodsColumnTagBeans = new ArrayList<GoodsColumnTagBean>();

    @BindView(R.id.pricerecycleview)
    MyRecyclerView pricerecycleview;
    @BindView(R.id.yearrecycleview)
    MyRecyclerView yearrecycleview;
    @BindView(R.id.rongliangrecycleview)
    MyRecyclerView rongliangrecycleview;
    @BindView(R.id.view_outouchv)
    View viewoutouchv;
    @BindView(R.id.btnrefunsh)
    Button btnrefunsh;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.imgjiantou)
    ImageView imgjiantou;
    @BindView(R.id.linear_lingjuan)
    LinearLayout linearLingjuan;
    @BindView(R.id.ed_minprice)
    EditText edMinprice;
    @BindView(R.id.ed_maxprice)
    EditText edMaxprice;
    @BindView(R.id.myrdawlayout)
    DrawerLayout myrdawlayout;

    /**
     * Backing lists for the three filter grids, handed to the adapters with setListAll; every
     * option starts unselected.
     */
    private List<SelectPriceBean> selectPriceBeans = new ArrayList<SelectPriceBean>();
    private List<SelectYearBean> selectYearBeans = new ArrayList<SelectYearBean>();
    private List<RongliangBean> selectRongliangBeans = new ArrayList<>();

    /**
     * PriceSelectClick splits each entry on the comma into bounds, e.g. "500,1000" gives
     * statrValue 500 and endValue 1000.
     */
    private String[] PriceInterval = new String[]{"0,500", "500,1000", "1000,5000", "5000,10000", "10000,100000"};
    /**
     * Year options, used only when type is 1; a tapped entry is stored unchanged in year.
     */
    private String[] YearInterval = new String[]{"2020", "2019", "2018", "2017", "2016", "2015", "2014", "2013", "2012", "2011", "2010"};
    /**
     * Rongliang options, used only when type is 2; RonglSelectClick splits on the hyphen, so
     * "200-500" gives startVal 200 and endVal 500.
     */
    private String[] Rongliang = new String[]{"0-100", "100-200", "200-500", "500-1000", "1000-10000"};

    private YearSelectAdapter yearSelectAdapter;
    private PriceSelectAdapter priceSelectAdapter;
    private RonglSelectAdapter rongliangAdapter;

    /**
     * Price bounds sent in every SearchColumnBean; 0 and 0 mean no price range was chosen or
     * typed.
     */
    private int statrValue = 0;
    private int endValue = 0;
    /**
     * Bounds from the Rongliang grid, sent after the price bounds; 0 and 0 when nothing is picked.
     */
    private int startVal = 0;
    private int endVal = 0;
    /**
     * Sort column: 0, 1 and 2 for the first three labels and 3 for the price label, set in
     * SelectView and reset to 0 on page change.
     */
    private int chooseId;
    private String year = "";
    /**
     * Sort direction, "DESC" or "ASC"; only SelectView(3) ever sets ASC, and it flips the value on
     * each tap.
     */
    private String chooseBy = "DESC";
    /**
     * Page marker sent with every search: 101 for the all page, otherwise the category's position
     * in categoryList, the same value each fragment gets as its second argument.
     */
    private int index = 101;
    private int type; // 1  普洱专区   2  精选茶具

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_column);
        // The @BindView fields stay null until this bind call, so it must come before any listener
        // or adapter setup below.
        ButterKnife.bind(this);
        register_event_bus();

        setStatusBar_setcolor(Color.WHITE);

        // Defaults to 101 when the extra is missing; a value other than 1 or 2 skips the title and
        // the type-specific filter setup below.
        type = getIntent().getIntExtra("type", 101);

        if (type == 1)      tvTitle.setText("普洱专区");
        else if (type == 2) tvTitle.setText("精选茶具");

        // Locked closed, the drawer can't be swiped open; only the openDrawer call on the filter
        // button opens it.
        myrdawlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // The list is still empty here, so the pager starts with no pages until the category
        // request succeeds.
        fgAdapter = new MyViewPageAdapter(getSupportFragmentManager(), fragments);
        myViewpage.setAdapter(fgAdapter);
        myViewpage.setOffscreenPageLimit(0);
        // Tab labels come from MyViewPageAdapter.getPageTitle, which reads the titles list.
        tabview.setupWithViewPager(myViewpage);
        myViewpage.addOnPageChangeListener(this);

        topBar.setOnClickListener(this);
        realClose.setOnClickListener(this);
        realSearch.setOnClickListener(this);
        realMessage.setOnClickListener(this);
        realSeleck.setOnClickListener(this);
        linerShaixuan.setOnClickListener(this);
        linerSelectPrice.setOnClickListener(this);

        tvstaute1.setOnClickListener(this);
        tvstaute2.setOnClickListener(this);
        tvstaute3.setOnClickListener(this);

        btnrefunsh.setOnClickListener(this);
        btnSure.setOnClickListener(this);

        viewoutouchv.setOnClickListener(this);

        pricerecycleview.setNestedScrollingEnabled(false);
        yearrecycleview.setNestedScrollingEnabled(false);

        // The price grid is built for every type; only the year and Rongliang sections depend on
        // type.
        for (String s : PriceInterval) {
            selectPriceBeans.add(new SelectPriceBean(s, false));
        }
        pricerecycleview.setLayoutManager(new GridLayoutManager(this, 3));
        priceSelectAdapter = new PriceSelectAdapter(this, this);
        pricerecycleview.setAdapter(priceSelectAdapter);
        priceSelectAdapter.setListAll(selectPriceBeans);

        // Only one of the year and Rongliang sections is built, so the other adapter stays null,
        // which is why later code checks each adapter for null.
        if (type == 1) {
            tvyear.setVisibility(View.VISIBLE);
            yearrecycleview.setVisibility(View.VISIBLE);

            tvrongl.setVisibility(View.GONE);
            rongliangrecycleview.setVisibility(View.GONE);

            for (String s : YearInterval) {
                selectYearBeans.add(new SelectYearBean(s, false));
            }

            yearrecycleview.setLayoutManager(new GridLayoutManager(this, 3));
            yearSelectAdapter = new YearSelectAdapter(this, this);
            yearrecycleview.setAdapter(yearSelectAdapter);

            yearSelectAdapter.setListAll(selectYearBeans);
        } else if (type == 2) {
            tvyear.setVisibility(View.GONE);
            yearrecycleview.setVisibility(View.GONE);

            tvrongl.setVisibility(View.VISIBLE);
            rongliangrecycleview.setVisibility(View.VISIBLE);

            for (String s : Rongliang) {
                selectRongliangBeans.add(new RongliangBean(s, false));
            }

            rongliangrecycleview.setLayoutManager(new GridLayoutManager(this, 3));
            rongliangAdapter = new RonglSelectAdapter(this, this);
            rongliangrecycleview.setAdapter(rongliangAdapter);

            rongliangAdapter.setListAll(selectRongliangBeans);
        }

        MyLog.e(TAG, "Type  :" + type);

        setKefu_Head();

        // The request is asynchronous; until it returns, the pager is empty and topTagpopwindow is
        // null.
        queryHomeCategoryList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates the customer-service views 500 ms after every resume; new Handler() binds to the
        // main looper because onResume runs on the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ConstantUtil.IShowkefuview(GoodsColumnActivity.this, mmtommonCeng, ivExclusiveCustomerService);
            }
        }, 500);
    }

    /**
     * 显示隐藏回到顶部图标
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isTopPageEvnet(EventTopPage0 page) {
        // Runs on the main thread, as its annotation asks, so the view can be changed directly
        // here.
        istoTop = page.istoTop();
        if (istoTop) {
            if (topBar.getVisibility() != View.VISIBLE) {
                topBar.setVisibility(View.VISIBLE);
            }
            topBar.setVisibility(View.VISIBLE);
        } else {
            if (topBar.getVisibility() != View.GONE) {
                topBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the category popup under the header bar; it does nothing while topTagpopwindow
            // is null, which means before the first successful category load.
            case R.id.real_seleck:
                if (topTagpopwindow != null && !topTagpopwindow.isShowing()){
                    topTagpopwindow.showAsDropDown(linerHeaderTop,0,0, Gravity.START);}
                break;
            // Posts EventTopPage(true) for subscribers; this activity only shows or hides the
            // button.
            case R.id.top_bar:
                EventBus.getDefault().post(new EventTopPage(true));
                break;
            case R.id.real_close:
                finish();
                break;
            case R.id.real_message:
                startActivity(new Intent(GoodsColumnActivity.this, HomeMessageActivity.class));
                break;
            case R.id.real_search:
                startActivity(new Intent(this, sousuo.class));
                break;
            // SelectView both restyles the sort bar and posts a new search with the current
            // filters.
            case R.id.tvstaute1:
                SelectView(0);
                break;
            case R.id.tvstaute2:
                SelectView(1);
                break;
            case R.id.tvstaute3:
                SelectView(2);
                break;
            // Each tap on the price label flips the direction through SelectView(3).
            case R.id.liner_select_price:
                SelectView(3);
                break;
            case R.id.liner_shaixuan:
                if (myrdawlayout != null && !myrdawlayout.isDrawerOpen(Gravity.RIGHT)){
                    myrdawlayout.openDrawer(Gravity.RIGHT);}
                break;
            // Checks the typed price range. When both boxes are empty, the current statrValue and
            // endValue are kept, either from a grid pick or 0. When only one box is filled, a
            // prompt shows and nothing is posted. When both are filled, both must parse as int:
            // min "100" and max "abc" throw NumberFormatException, show the error prompt and post
            // nothing.
            case R.id.btn_sure:
                String mincost = edMinprice.getText().toString();
                String maxcost = edMaxprice.getText().toString();
                if (StringUtils.isEmpty(mincost) && !StringUtils.isEmpty(maxcost)) {
                    ToastUtils.showInfo(GoodsColumnActivity.this, "请填写最低价！");
                    return;
                } else if (!StringUtils.isEmpty(mincost) && StringUtils.isEmpty(maxcost)) {
                    ToastUtils.showInfo(GoodsColumnActivity.this, "请填写最高价！");
                    return;
                } else if (!StringUtils.isEmpty(mincost) && !StringUtils.isEmpty(maxcost)) {
                    try {
                        int min = Integer.parseInt(mincost);
                        int max = Integer.parseInt(maxcost);
                        statrValue = min;
                        endValue = max;
                    } catch (NumberFormatException e) {
                        ToastUtils.showInfo(GoodsColumnActivity.this, "请填写正确的价格！");
                        return;
                    }
                }
                // The drawer closes first, then the bean carries every current filter field,
                // including the page marker in index.
                if (myrdawlayout != null && myrdawlayout.isDrawerOpen(Gravity.RIGHT)) {
                    myrdawlayout.closeDrawer(Gravity.RIGHT);
                }
                EventBus.getDefault().post(new SearchColumnBean(chooseId, statrValue, endValue, startVal, endVal, year, chooseBy, index));
                break;
            // refresh only clears the grid marks and the price boxes; the stored filter fields
            // keep their values.
            case R.id.btnrefunsh:
                refresh();
                break;
            // The area outside the drawer content closes the drawer when tapped.
            case R.id.view_outouchv:
                if (myrdawlayout != null && myrdawlayout.isDrawerOpen(Gravity.RIGHT)) {
                    myrdawlayout.closeDrawer(Gravity.RIGHT);
                }
                break;
        }
    }

    /**
     * Marks the tapped label green and the others grey, sets chooseId and chooseBy, then posts a
     * SearchColumnBean with all current filters. Positions 0 to 2 always set DESC and grey both
     * arrows. Position 3 flips the direction: from DESC a tap gives ASC with img1 green, and the
     * next tap gives DESC with img2 green. Any other position changes nothing but still posts.
     */
    public void SelectView(int position) {
        switch (position) {
            case 0:
                tvstaute1.setTextColor(Color.parseColor("#00C37B"));
                tvstaute2.setTextColor(Color.parseColor(COLORS[1]));
                tvstaute3.setTextColor(Color.parseColor(COLORS[1]));
                tvstaute4.setTextColor(Color.parseColor(COLORS[1]));

                img1.setImageResource(R.drawable.shengxu_hui);
                img2.setImageResource(R.drawable.jiangxu_hui);
                chooseBy = "DESC";
                chooseId = 0;
                break;
            case 1:
                tvstaute2.setTextColor(Color.parseColor("#00C37B"));
                tvstaute1.setTextColor(Color.parseColor(COLORS[1]));
                tvstaute3.setTextColor(Color.parseColor(COLORS[1]));
                tvstaute4.setTextColor(Color.parseColor(COLORS[1]));

                img1.setImageResource(R.drawable.shengxu_hui);
                img2.setImageResource(R.drawable.jiangxu_hui);
                chooseBy = "DESC";
                chooseId = 1;
                break;
            case 2:
                tvstaute3.setTextColor(Color.parseColor("#00C37B"));
                tvstaute2.setTextColor(Color.parseColor(COLORS[1]));
                tvstaute1.setTextColor(Color.parseColor(COLORS[1]));
                tvstaute4.setTextColor(Color.parseColor(COLORS[1]));

                img1.setImageResource(R.drawable.shengxu_hui);
                img2.setImageResource(R.drawable.jiangxu_hui);
                chooseBy = "DESC";
                chooseId = 2;
                break;
            case 3:
                tvstaute4.setTextColor(Color.parseColor("#00C37B"));
                tvstaute3.setTextColor(Color.parseColor(COLORS[1]));
                tvstaute2.setTextColor(Color.parseColor(COLORS[1]));
                tvstaute1.setTextColor(Color.parseColor(COLORS[1]));
                chooseId = 3;
                // Labels 0 to 2 and initSearchCondition all leave chooseBy at DESC, so the first
                // price tap after them always sorts ascending.
                if (chooseBy.equals("DESC")) {
                    chooseBy = "ASC";
                    MyLog.e(TAG, "升序");
                    img1.setImageResource(R.drawable.shengxu_green);
                    img2.setImageResource(R.drawable.jiangxu_hui);
                } else {
                    MyLog.e(TAG, "降序");
                    chooseBy = "DESC";
                    img1.setImageResource(R.drawable.shengxu_hui);
                    img2.setImageResource(R.drawable.jiangxu_green);
                }
                break;
        }
        // Posted for every call, so tapping the label that is already selected still sends a fresh
        // search.
        EventBus.getDefault().post(new SearchColumnBean(chooseId, statrValue, endValue, startVal, endVal, year, chooseBy, index));
    }

    /**
     * 分类查询
     */

    private void queryHomeCategoryList() {
        // siteId is fixed at 1 and type is the intent extra read in onCreate.
        Map<String, Object> map = new HashMap<>();
        map.put("siteId", 1);
        map.put("type", type);

        Okhttp3net.getInstance().getNow("api-c/category/queryHomeCategoryList", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                MyLog.e(TAG, "分类栏目 :" + result);
                JSONObject jsobj = null;
                try {
                    jsobj = new JSONObject(result);
                    // ret is read before the full parse; only 200 leads to Gson parsing, and a
                    // missing ret throws JSONException, which is only printed.
                    int ret = jsobj.getInt("ret");
                    if (ret == 200) {
                        GoodsColumnBean goodsColumnBean = new Gson().fromJson(result, GoodsColumnBean.class);
                        // Any null or empty level returns early and leaves the current pages as
                        // they are.
                        if (goodsColumnBean == null) return;
                        if (goodsColumnBean.getData() == null) return;
                        if (goodsColumnBean.getData().getCategoryList() == null) return;
                        if (goodsColumnBean.getData().getCategoryList().size() == 0) return;

                        categoryList = goodsColumnBean.getData().getCategoryList();

                        // Both lists are emptied and refilled in the same order, so fragments and
                        // titles stay aligned by index.
                        if (fragments.size() > 0) fragments.clear();
                        if (titles.size() > 0) titles.clear();

                        // Page 0 is the all page, built with category id 0 and marker 101.
                        fragments.add(GoodsColumnFragment.getGoodsColumnFragmentIntance(0, 101, type));
                        titles.add("全部");
                        for (int i = 0; i < categoryList.size(); i++) {
                            // Page i+1 gets the category id and position i, the value
                            // onPageSelected later stores in index. With two categories the pages
                            // are all, category 0 and category 1, and selecting page 2 sets index
                            // to 1.
                            fragments.add(GoodsColumnFragment.getGoodsColumnFragmentIntance(categoryList.get(i).getId(), i, type));
                            titles.add(categoryList.get(i).getCname());
                        }

                        // Both lists grew by the same count above, so the pager refresh and popup
                        // build run here.
                        if (fragments.size() == titles.size()) {
                            fgAdapter.notifyDataSetChanged();
                            // ShowDialog builds the popup only while topTagpopwindow is null, so a
                            // later reload refreshes the pager but not the popup tags.
                            ShowDialog();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                MyLog.e(TAG, "分类栏目 :" + error);
            }
        });
    }

    /**
     * Builds the category popup from the current titles and marks the first tag, to match page 0.
     * Tapping a tag marks only that tag, dismisses the popup and moves the pager. Moving to a
     * different page fires onPageSelected, which syncs the tags again and resets the filters.
     */
    private void ShowDialog() {
        if (topTagpopwindow == null) {
            View view = View.inflate(GoodsColumnActivity.this, R.layout.dialog_goods_column, null);
            topTagpopwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            topTagpopwindow.setContentView(view);
            topTagpopwindow.setTouchable(true);
            topTagpopwindow.setOutsideTouchable(true);

            flowlayout_market = view.findViewById(R.id.flowlayout_market);
            ImageView img_select = view.findViewById(R.id.img_select);

            for (int i = 0; i < titles.size(); i++) {
                GoodsColumnTagBean bean = new GoodsColumnTagBean();
                bean.setString(titles.get(i));
                if (i == 0) {
                    bean.setSelect(true);
                } else {
                    bean.setSelect(false);
                }
                goodsColumnTagBeans.add(bean);
            }

            tagTAdapter = new MyTagTAdapter(goodsColumnTagBeans);
            flowlayout_market.setAdapter(tagTAdapter);
            flowlayout_market.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Sets the select flag on only the tapped tag, so MyTagTAdapter draws exactly
                    // one tag highlighted.
                    for (int i = 0; i < goodsColumnTagBeans.size(); i++) {
                        if (i == position) {
                            goodsColumnTagBeans.get(i).setSelect(true);
                        } else {
                            goodsColumnTagBeans.get(i).setSelect(false);
                        }
                        tagTAdapter.notifyDataChanged();
                    }
                    if (topTagpopwindow != null && topTagpopwindow.isShowing()) {
                        topTagpopwindow.dismiss();
                    }
                    if (myViewpage != null) myViewpage.setCurrentItem(position);

                    return false;
                }
            });
            // Any touch on the close area dismisses the popup; returning false leaves the event
            // unconsumed.
            view.findViewById(R.id.view_close).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (topTagpopwindow != null && topTagpopwindow.isShowing()) {
                        topTagpopwindow.dismiss();
                    }
                    return false;
                }
            });

            // Looked up in the popup's own layout, so this header button only closes the popup.
            view.findViewById(R.id.real_seleck).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (topTagpopwindow != null && topTagpopwindow.isShowing()) {
                        topTagpopwindow.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps the popup tags in step with the pager, then stores the page in index and resets the
     * filters and sort bar. Page 0 maps to 101 and page n to n-1, so page 3 gives index 2. When
     * the tag list is still empty it returns early, and neither index nor the filters change.
     */
    @Override
    public void onPageSelected(int position) {
        if (goodsColumnTagBeans.size() == 0) return;
        for (int i = 0; i < goodsColumnTagBeans.size(); i++) {
            if (i == position) {
                goodsColumnTagBeans.get(i).setSelect(true);
            } else {
                goodsColumnTagBeans.get(i).setSelect(false);
            }

            if (tagTAdapter != null) tagTAdapter.notifyDataChanged();
        }
        if (position == 0)  index = 101;
        else index = position - 1;
        // Resets the fields and the sort bar look only; no search is posted until the next sort
        // tap or confirm.
        initSearchCondition();
    }

    /**
     * Returns every filter field to its default; index is left to the caller and the drawer's grid
     * marks stay as they are.
     */
    private void initSearchCondition() {
        chooseId = 0;
        statrValue = 0;
        endValue = 0;
        startVal = 0;
        endVal = 0;
        year = "";
        chooseBy = "DESC";
        restase();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pages come from the activity's fragments list and titles from its titles list, so the two
     * must have equal length.
     */
    class MyViewPageAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public MyViewPageAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
            // 0 is the default behavior constant of FragmentPagerAdapter,
            // BEHAVIOR_SET_USER_VISIBLE_HINT.
            super(fm, 0);
            this.fragments = fragments;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Draws each popup tag from the shared goodsColumnTagBeans list and reads isSelect at draw
     * time, so callers change the flags and then call notifyDataChanged.
     */
    class MyTagTAdapter extends TagAdapter {
        private List<GoodsColumnTagBean> GoodsColumnTagBeanslist;

        public MyTagTAdapter(List<GoodsColumnTagBean> datas) {
            super(datas);
            GoodsColumnTagBeanslist = datas;
        }

        @Override
        public View getView(FlowLayout parent, int position, Object o) {

            // Inflated against flowlayout_market without attaching; the flow layout adds the
            // returned view itself.
            TextView tv = (TextView) LayoutInflater.from(GoodsColumnActivity.this).inflate(R.layout.item_goodscolumntv, flowlayout_market, false);

            if (GoodsColumnTagBeanslist.get(position).isSelect()) {
                tv.setBackgroundResource(R.drawable.shape_small_greenbtn);
                tv.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                tv.setBackgroundResource(R.drawable.shape_f8);
                tv.setTextColor(Color.parseColor("#666666"));
            }
            tv.setText(GoodsColumnTagBeanslist.get(position).getString());
            return tv;
        }
    }

    /**
     * Position 101 clears the price fields and both boxes without touching the grid marks.
     * Otherwise it marks only the tapped item, splits content on the comma into the bounds and
     * writes them into the boxes, so the confirm button reads back the same numbers. "1000,5000"
     * gives 1000 and 5000; empty content gives 0 and 0, shown as "0".
     */
    @Override
    public void PriceSelectClick(String content, int position) {
        if (position == 101) {
            statrValue = 0;
            endValue = 0;
            edMinprice.getText().clear();
            edMaxprice.getText().clear();
            return;
        }

        if (priceSelectAdapter != null) {
            if (priceSelectAdapter.getList() != null) {
                List<SelectPriceBean> shopList = priceSelectAdapter.getList();
                if (shopList != null && shopList.size() > 0) {
                    for (int i = 0; i < shopList.size(); i++) {
                        if (position == i) {
                            shopList.get(i).setSelect(true);
                        } else {
                            shopList.get(i).setSelect(false);
                        }
                    }
                }
            }
            priceSelectAdapter.notifyDataSetChanged();
        }
        if (!StringUtils.isEmpty(content)) {
            String string[] = content.split(",");
            statrValue = Integer.parseInt(string[0]);
            endValue = Integer.parseInt(string[1]);
        } else {
            statrValue = 0;
            endValue = 0;
        }
        edMinprice.setText("" + statrValue);
        edMaxprice.setText("" + endValue);

    }

    /**
     * Stores the tapped text in year and marks only that item; position 101 only clears year and
     * leaves the marks.
     */
    @Override
    public void YearSelectClick(String content, int position) {

        if (position == 101) {
            this.year = "";
            return;
        }

        this.year = content;

        if (yearSelectAdapter != null) {
            if (yearSelectAdapter.getList() != null) {
                List<SelectYearBean> shopList = yearSelectAdapter.getList();
                if (shopList != null && shopList.size() > 0) {
                    for (int i = 0; i < shopList.size(); i++) {
                        if (position == i) {
                            shopList.get(i).setSelect(true);
                        } else {
                            shopList.get(i).setSelect(false);
                        }
                    }
                }
            }

            yearSelectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Works like PriceSelectClick, but splits on a hyphen into startVal and endVal and fills no
     * text boxes; "500-1000" gives 500 and 1000.
     */
    @Override
    public void RonglSelectClick(String content, int position) {
        if (position == 101) {
            startVal = 0;
            endVal = 0;
            return;
        }

        if (rongliangAdapter != null) {
            if (rongliangAdapter.getList() != null) {
                List<RongliangBean> shopList = rongliangAdapter.getList();
                if (shopList != null && shopList.size() > 0) {
                    for (int i = 0; i < shopList.size(); i++) {
                        if (position == i) {
                            shopList.get(i).setSelect(true);
                        } else {
                            shopList.get(i).setSelect(false);
                        }
                    }
                }
            }
            rongliangAdapter.notifyDataSetChanged();
        }

        if (!StringUtils.isEmpty(content)) {
            String string[] = content.split("-");
            startVal = Integer.parseInt(string[0]);
            endVal = Integer.parseInt(string[1]);
        } else {
            startVal = 0;
            endVal = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closes the drawer and dismisses a still-showing popup as the activity is destroyed, so
        // the popup is not left on screen after it.
        if (myrdawlayout != null && myrdawlayout.isDrawerOpen(Gravity.RIGHT)) {
            myrdawlayout.closeDrawer(Gravity.RIGHT);
        }
        if (topTagpopwindow!=null && topTagpopwindow.isShowing()){
            topTagpopwindow.dismiss();
        }
    }

    /**
     * Loads the image URL saved under kefu_headurl into the customer-service image, with the
     * kefu_header drawable if loading fails; with no saved URL, the layout's own image stays.
     */
    private void setKefu_Head() {
        String kefSrc = AppPreferences.getParam(this, "kefu_headurl", "").toString();
        if (!StringUtils.isEmpty(kefSrc))
            Glide.with(this).load(kefSrc).asBitmap().error(R.drawable.kefu_header).into(ivExclusiveCustomerService);
    }

    /**
     * Replaces the static listener for every instance; passing null clears it.
     */
    public static void SetOnGoodsColumnListener(OnGoodsColumnListener onGoodsColumnListener) {
        listener = onGoodsColumnListener;
    }

    /**
     * Unmarks every item in the price and year grids, and in the Rongliang grid when type is 2,
     * then empties both price boxes; the year adapter is null for type 2, and its check skips it.
     */
    private void refresh() {
        if (priceSelectAdapter != null) {
            if (priceSelectAdapter.getList() != null) {
                List<SelectPriceBean> priceList = priceSelectAdapter.getList();
                if (priceList != null && priceList.size() > 0) {
                    for (int i = 0; i < priceList.size(); i++) {
                        priceList.get(i).setSelect(false);
                    }
                }
            }
            priceSelectAdapter.notifyDataSetChanged();
        }

        if (yearSelectAdapter != null) {
            if (yearSelectAdapter.getList() != null) {
                List<SelectYearBean> shopList = yearSelectAdapter.getList();
                if (shopList != null && shopList.size() > 0) {
                    for (int i = 0; i < shopList.size(); i++) {
                        shopList.get(i).setSelect(false);
                    }
                }
            }
            yearSelectAdapter.notifyDataSetChanged();
        }

        if (type == 2) {
            if (rongliangAdapter != null) {
                if (rongliangAdapter.getList() != null) {
                    List<RongliangBean> shopList = rongliangAdapter.getList();
                    if (shopList != null && shopList.size() > 0) {
                        for (int i = 0; i < shopList.size(); i++) {
                            shopList.get(i).setSelect(false);
                        }
                    }
                }
                rongliangAdapter.notifyDataSetChanged();
            }
        }

        if (edMinprice != null) edMinprice.getText().clear();
        if (edMaxprice != null) edMaxprice.getText().clear();
    }

    /**
     * Restores the sort bar to the first label highlighted with both arrows grey; it sets no
     * fields, so callers reset chooseId and chooseBy themselves.
     */
    public void restase() {
        tvstaute1.setTextColor(Color.parseColor("#00C37B"));
        tvstaute2.setTextColor(Color.parseColor(COLORS[1]));
        tvstaute3.setTextColor(Color.parseColor(COLORS[1]));
        tvstaute4.setTextColor(Color.parseColor(COLORS[1]));

        img1.setImageResource(R.drawable.shengxu_hui);
        img2.setImageResource(R.drawable.jiangxu_hui);
    }
}
