/*
 * Shows one product's detail page, keyed by the integer extra "gid", which defaults to 0. onCreate
 * binds the views, sets up the promotion, shop-recommendation, attribute and similar-goods lists,
 * and then calls queryGoodList. A ret of 200 there stores productData, fills the texts, builds the
 * banner pager and schedules the detail-image page for the web view. Only then does it fire the
 * shop-recommendation and similar-goods requests, because both read the shop id from productData.
 * Until that response arrives productData is null, so the buy and shop clicks return at once;
 * flash_data_list is shared by the banner pager, its dot list and the page listener.
 */
package com.symenix.product;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adapter.ProductAttebuteAdapter;
import com.adapter.PromotionAdapter;
import com.adapter.ShopRecommendAdapter;
import com.adapter.SimilarGoodsAdapter;
import com.adapter.my_ydt_diandian_listAdapter;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.ProductDetailBean;
import com.rendador.ShopRecommendBean;
import com.rendador.SimilarGoodsBean;
import com.rendador.tablayout_bean;
import com.google.gson.Gson;
import com.itheima.view.BridgeWebView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.shop.ShopHomeActivity;
import com.news.product_details_flash_fragment;
import com.util.CommonUtil;
import com.util.MyLog;
import com.util.MyRecyclerView;
import com.util.StringUtils;
import com.view.ScrollStaggeredGridLayoutManager;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zly.widget.CollapsedTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import myview.PriceView;

import org.json.JSONArray;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.okhttp3net.Okhttp3net;

/**
 * 商品详情
 */
public class ProductDetailActivity extends myBaseActivity implements View.OnClickListener {

    @BindView(R.id.goods_name)
    TextView tvgoodsname;
    @BindView(R.id.goods_price)
    TextView tvgoodsprice;
    @BindView(R.id.tvshopname)
    TextView tvshopname;
    @BindView(R.id.tvbaozhang)
    TextView tvbaozhang;
    @BindView(R.id.tvshopdesc)
    TextView tvshopdesc;
    @BindView(R.id.desctvs)
    CollapsedTextView tvdesctvs;
    /**
     * Looked up by hand in onCreate rather than bound by ButterKnife, so it stays null until that
     * findViewById call runs.
     */
    private PriceView tvlineprice;
    @BindView(R.id.tvpage)
    TextView tvpage;
    @BindView(R.id.imgshoplogo)
    RoundedImageView imgshoplogo;
    @BindView(R.id.goods_background)
    ImageView goodsBackground;
    @BindView(R.id.imageBaozhang)
    ImageView ImageBaozhang;
    @BindView(R.id.viewpage_vp)
    ViewPager masterViewpager;

    private PromotionAdapter promotionAdapter;
    private ShopRecommendAdapter shopRecommendAdapter;
    private SimilarGoodsAdapter similarGoodsAdapter;
    private ProductAttebuteAdapter productAttebuteAdapter;

    /**
     * 商品促销，优惠券
     */
    @BindView(R.id.promotionRecycleview)
    MyRecyclerView promotionRecycleview;

    /**
     * 相似商品推荐
     */
    @BindView(R.id.SimilarRecycleview)
    RecyclerView SimilarRecycleview;
    /**
     * 店铺推荐
     */
    @BindView(R.id.ShopRecommendReycleview)
    RecyclerView ShopRecommendReycleview;
    @BindView(R.id.mAttrbuteRecycleview)
    MyRecyclerView mAttrbuteRecycleview;

    @BindView(R.id.mm_webview)
    BridgeWebView mDetilWebview;

    @BindView(R.id.real_gotoshop_view)
    RelativeLayout real_gotoshop_view;
    /**
     * 立刻购买
     */
    @BindView(R.id.buy_right_now)
    Button buy;
    @BindView(R.id.ll_guige)
    LinearLayout llGuige;
    @BindView(R.id.liner_shoprecommend)
    LinearLayout linershoprecommend;
    @BindView(R.id.rale_promotion)
    RelativeLayout ralepromotion;
    /**
     * Read from the intent in onCreate; sent as goodId in the detail request and as id in the
     * similar-goods request.
     */
    private int gid;
    @BindView(R.id.rela_openmore)
    RelativeLayout relaopenmore;
    @BindView(R.id.liner_similargoods)
    LinearLayout linerSimilargoods;
    @BindView(R.id.liner_bottom_shop)
    LinearLayout liner_bottom_shop;

    /**
     * Built inside the delayed runnable: a style rule that caps image width, followed by the
     * generated img tags.
     */
    private String string_html;
    /**
     * The attribute list's own params object, taken once in onCreate; the expand toggle changes
     * its height and sets it back on the view.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Reused list that always holds just the current product when passed to SkuActivity under
     * "productDteails".
     */
    private ArrayList<ProductDetailBean.DataBean> productlistBeans;
    /**
     * Null until a ret 200 detail response parses with non-null data; the click handlers and the
     * follow-up requests read it.
     */
    private ProductDetailBean.DataBean productData;
    private final String TAG = "ProductDetailActivity";

    /**
     * Banner entries, one per master picture, read by the pager adapter, the dot adapter and the
     * page listener, so all three see the same order and size.
     */
    final ArrayList<tablayout_bean> flash_data_list = new ArrayList<>();


    /**
     * 店铺推荐商品list
     */
    private List<ShopRecommendBean.DataBean> mShopRecommendlist = new ArrayList<>();
    /**
     * False means the attribute list is at the fixed collapsed height, or at whatever height the
     * layout sets before the first tap.
     */
    private boolean isOpneMore = false;

    /**
     * Loaded into ImageBaozhang in onCreate.
     */
    private String baozhangurl = "https://assets.example/alternate/appgoods/APP.png";

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_product_details);
        // Must run before any bound field is used; without it the setOnClickListener calls below
        // would hit null views.
        ButterKnife.bind(this);
        setStatusBar_setcolor(Color.BLACK);
        // A missing extra gives 0, which is still sent to the server as the goods id.
        gid = getIntent().getIntExtra("gid", 0);

        tvlineprice = findViewById(R.id.lingshouprice11);

        real_gotoshop_view.setOnClickListener(this);
        liner_bottom_shop.setOnClickListener(this);
        relaopenmore.setOnClickListener(this);
        buy.setOnClickListener(this);

        Glide.with(this).load(baozhangurl).into(ImageBaozhang);
        // With a WebViewClient set, links opened in the page load inside this view instead of
        // being handed to an outside browser.
        mDetilWebview.setWebViewClient(new WebViewClient());
        mDetilWebview.setWebChromeClient(new WebChromeClient());

        // Nested scrolling is turned off so this list does not run its own scroll; the page around
        // it scrolls instead.
        promotionRecycleview.setNestedScrollingEnabled(false);
        promotionAdapter = new PromotionAdapter(this);
        promotionRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        promotionRecycleview.setAdapter(promotionAdapter);


        ShopRecommendReycleview.setNestedScrollingEnabled(false);
        shopRecommendAdapter = new ShopRecommendAdapter(this);
        // Three columns, matching the cap of three items that queryShopGoodSuggestList puts into
        // mShopRecommendlist.
        ShopRecommendReycleview.setLayoutManager(new GridLayoutManager(this, 3));
        ShopRecommendReycleview.setAdapter(shopRecommendAdapter);

        productAttebuteAdapter = new ProductAttebuteAdapter(this);
        mAttrbuteRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAttrbuteRecycleview.setAdapter(productAttebuteAdapter);
        // The cast requires the attribute list's parent to be a LinearLayout; the same object is
        // later changed in place by the expand toggle.
        layoutParams = (LinearLayout.LayoutParams) mAttrbuteRecycleview.getLayoutParams();
        // Two staggered columns with scrolling disabled. GAP_HANDLING_NONE stops the manager from
        // moving items around to fill gaps.
        ScrollStaggeredGridLayoutManager layoutManager = new ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setScrollEnabled(false);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        SimilarRecycleview.setLayoutManager(layoutManager);
        similarGoodsAdapter = new SimilarGoodsAdapter(this);
        SimilarRecycleview.setAdapter(similarGoodsAdapter);
        /**
         * 获取商品详情
         */
        queryGoodList();


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buy_right_now:
                // The button does nothing until the detail response has set productData.
                if (productData == null) {
                    return;
                }
                // A product with a null or empty SKU label list shows an info toast instead of
                // opening the SKU screen.
                if (productData.getGoodsSkulabes() == null || productData.getGoodsSkulabes().size() <= 0) {
                    ToastUtils.showInfo(this, "无规格选择！");
                    return;
                }
                // Created on first use, then cleared and refilled, so repeat taps never send more
                // than one product.
                if (productlistBeans == null) {
                    productlistBeans = new ArrayList<>();
                }
                productlistBeans.clear();
                productlistBeans.add(productData);
                Intent intent = new Intent(this, SkuActivity.class);
                intent.putExtra("productDteails", productlistBeans);
                startActivity(intent);
                break;
            case R.id.rela_openmore:
                // Toggles the attribute list between full height and a fixed 176 dp. The params
                // object is the one held by mAttrbuteRecycleview, changed in place and then set back.
                if (!isOpneMore) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = CommonUtil.dp2px(this, 176.0f);
                }
                mAttrbuteRecycleview.setLayoutParams(layoutParams);
                isOpneMore = !isOpneMore;
                break;
            // The shop header and the bottom shop button share one path through gotoShop.
            case R.id.real_gotoshop_view:
                gotoShop();
                break;
            case R.id.liner_bottom_shop:
                gotoShop();
                break;
            default:
                break;
        }
    }

    public void gotoShop() {
        // Same guard as the buy button: no navigation before the detail data exists.
        if (productData == null) {
            return;
        }
        // A shop id of 0 counts as no shop: it shows a toast and does not start ShopHomeActivity.
        if (productData.getShopId() == 0) {
            ToastUtils.showInfo(this, "该商家不存在或已关闭店铺！");
            return;
        }
        startActivity(new Intent(ProductDetailActivity.this, ShopHomeActivity.class).putExtra("shopId", productData.getShopId()));
    }

    /**
     * 商品详情
     */
    public void queryGoodList() {
        // One query parameter, goodId, taken from gid.
        Map<String, Object> beanAttr = new HashMap<>();
        beanAttr.put("goodId", gid);
        Okhttp3net.getInstance().get8083("api-p/goods/queryGoodDetail", beanAttr, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String responce) {
                MyLog.e(TAG, "商品详情 :" + responce);
                // Any exception in this block, such as a missing ret or an unparsable price, lands
                // in the empty catch, so the remaining steps are skipped without notice.
                try {
                    JSONObject json = new JSONObject(responce);
                    // The body is read twice: first as a JSONObject just for ret, then wholly by
                    // Gson into ProductDetailBean.
                    int code = json.getInt("ret");
                    if (code == 200) {
                        ProductDetailBean detailBean = new Gson().fromJson(responce, ProductDetailBean.class);
                        if (detailBean == null) return;
                        if (detailBean.getData() == null) return;
                        // Saved before the UI is filled because the delayed runnable, the click
                        // handlers and both follow-up requests read it later.
                        productData = detailBean.getData();

                        // The banner is built only for a non-empty master picture value; otherwise
                        // flash_data_list stays empty and the pager is never given an adapter.
                        if (!StringUtils.isEmpty(productData.getMasterPicture())) {
                            SetMasterBanner(productData.getMasterPicture());
                        }

                        // The shop price goes through Double.valueOf, then through
                        // myfunction.changTVsize to get the displayed text.
                        tvgoodsprice.setText(myfunction.changTVsize(Double.valueOf(productData.getShoppePrice())));
                        tvlineprice.setText("" + productData.getUnderPrice());
                        String pname = productData.getName();
                        tvgoodsname.setText("　　" + pname);
                        tvdesctvs.setText("" + productData.getBrief());
                        // isTen equal to 1 selects the longer guarantee text; any other value gets
                        // the single-line one.
                        if (productData.getIsTen() == 1) {
                            tvbaozhang.setText("保证品质；假一赔百；\n七天无理由退换；");
                        } else {
                            tvbaozhang.setText("七天无理由退换；");
                        }

                        // The promotion block is made visible only when the list has at least one
                        // entry; a null or empty list leaves it as the layout set it.
                        if (productData.getPromotionActivityList() != null && productData.getPromotionActivityList().size() > 0) {
                            ralepromotion.setVisibility(View.VISIBLE);
                            promotionAdapter.setListAll(productData.getPromotionActivityList());
                        }

                        // Runs 500 ms later. The particulars picture list is used when it is
                        // non-empty; otherwise it falls back to the master pictures.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                String picture1 = productData.getParticulars();
                                String head_Picture = productData.getMasterPicture();
                                if (!StringUtils.isEmpty(picture1)) {
                                    string_html = "<style>img{max-width:100%; height:auto;}</style>" + SetProductDetilsPicture(picture1);
                                } else {
                                    string_html = "<style>img{max-width:100%; height:auto;}</style>" + SetProductDetilsPicture(head_Picture);
                                }
                                if (mDetilWebview != null) {
                                    MyLog.e(TAG, "商品详情图数据：" + string_html);
                                    // The web view may be gone by the time the delay ends, hence
                                    // the null check; the base URL gives the page an origin for
                                    // resolving relative paths.
                                    mDetilWebview.loadDataWithBaseURL("http://203.0.113.1:8080/", string_html, "text/html", "utf-8", null);
                                }
                            }
                        }, 500);
                        if (!StringUtils.isEmpty(productData.getShopLogo())) {
                            Glide.with(ProductDetailActivity.this).load(productData.getShopLogo()).into(imgshoplogo);
                        }
                        tvshopname.setText("" + productData.getShopName());
                        tvdesctvs.setText("" + productData.getBrief());
                        //商品规格（属性）
                        if (productData.getAttributes() != null) {
                            if (productData.getAttributes().size() > 0) {
                                // More than four attributes shows the expand control, so five
                                // entries show it and four do not; an empty list hides the whole
                                // spec block; a null list changes nothing.
                                if (productData.getAttributes().size() > 4) {
                                    relaopenmore.setVisibility(View.VISIBLE);
                                }
                                productAttebuteAdapter.setListAll(productData.getAttributes());
                            } else {
                                llGuige.setVisibility(View.GONE);
                            }
                        }

                        // Both follow-up requests start only here, after productData is set, since
                        // each reads productData.getShopId().
                        queryShopGoodSuggestList();
                        querySimilarGoodList();


                        // The placeholder background is hidden only after every step above has
                        // succeeded.
                        goodsBackground.setVisibility(View.GONE);
                    } else {
                        String msg = json.getString("msg");
                        ToastUtils.showInfo(ProductDetailActivity.this, msg + "");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String error) {
                MyLog.e(TAG, "商品详情 :" + error);
            }
        });
    }

    /**
     * 店铺推荐商品（店铺更多商品）
     */
    private void queryShopGoodSuggestList() {
        // Queried by the product's shop id with type fixed at 1.
        Map<String, Object> beanAttr = new HashMap<>();
        beanAttr.put("shopId", productData.getShopId());
        beanAttr.put("type", 1);
        Okhttp3net.getInstance().get8083("api-p/newShop/queryShopGoodSuggestList", beanAttr, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String responce) {
                MyLog.e(TAG, "店铺推荐商品 :" + responce);
                try {
                    JSONObject json = new JSONObject(responce);
                    int code = json.getInt("ret");
                    if (code == 200) {
                        ShopRecommendBean shopRecommendBean = new Gson().fromJson(responce, ShopRecommendBean.class);
                        if (shopRecommendBean == null) return;
                        if (shopRecommendBean.getData() == null) return;
                        // A null or empty result returns early, leaving the recommendation block's
                        // visibility as it was.
                        if (shopRecommendBean.getData().size() == 0) return;
                        List<ShopRecommendBean.DataBean> ShopRecommendlist = shopRecommendBean.getData();
                        // Cleared first so a repeated response does not pile up items.
                        mShopRecommendlist.clear();
                        // Keeps at most the first three items: five returned gives three shown,
                        // and two returned gives both.
                        if (ShopRecommendlist.size() >= 3) {
                            mShopRecommendlist.add(ShopRecommendlist.get(0));
                            mShopRecommendlist.add(ShopRecommendlist.get(1));
                            mShopRecommendlist.add(ShopRecommendlist.get(2));
                        } else {
                            for (int i = 0; i < ShopRecommendlist.size(); i++) {
                                mShopRecommendlist.add(ShopRecommendlist.get(i));
                            }
                        }
                        linershoprecommend.setVisibility(View.VISIBLE);
                        shopRecommendAdapter.setListAll(mShopRecommendlist);

                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String error) {
                MyLog.e(TAG, "店铺推荐商品 :" + error);
            }
        });
    }

    private int pageNumber = 1;

    /**
     * 相似推荐
     */
    private void querySimilarGoodList() {
        // Always asks for page pageNumber with ten items, filtered by this goods id, its shop and
        // its category.
        Map<String, Object> beanAttr = new HashMap<>();
        beanAttr.put("id", gid);
        beanAttr.put("page", pageNumber);
        beanAttr.put("pageSize", 10);
        beanAttr.put("shopId", productData.getShopId());
        beanAttr.put("categoryId", productData.getCategoryId());
        // Sent through post8083Json with a JSON body, while the other two requests use get8083.
        Okhttp3net.getInstance().post8083Json("api-p/goods/querySimilarGoodList", beanAttr, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String responce) {
                MyLog.e(TAG, "相似推荐 :" + responce);
                try {
                    JSONObject json = new JSONObject(responce);
                    int code = json.getInt("ret");
                    if (code == 200) {
                        SimilarGoodsBean similarGoodsBean = new Gson().fromJson(responce, SimilarGoodsBean.class);
                        if (similarGoodsBean == null) return;
                        if (similarGoodsBean.getData() == null) return;
                        if (similarGoodsBean.getData().getList() == null) return;
                        // The similar-goods section becomes visible only when the list has at
                        // least one entry.
                        if (similarGoodsBean.getData().getList().size() == 0) return;
                        linerSimilargoods.setVisibility(View.VISIBLE);
                        similarGoodsAdapter.setListAll(similarGoodsBean.getData().getList());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String error) {
                MyLog.e(TAG, "相似推荐 :" + error);
            }
        });
    }

    /**
     * 商品详情图
     */
    public String SetProductDetilsPicture(String pictureJson) {
        // Parses pictureJson as a JSON array and adds one img tag per entry; a parse failure
        // returns whatever was built so far, which is empty if the array itself is invalid.
        String url = "";
        try {
            JSONArray jsonArray = new JSONArray(pictureJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                String string = jsonArray.get(i).toString();
                // Any entry containing "mp4" anywhere is skipped, so ["a.jpg","b.mp4"] yields a
                // single img tag.
                if (!string.contains("mp4")) { //跳过视频链接
                    // htmlEncode escapes quotes and angle brackets, so an entry cannot close the
                    // single-quoted src attribute.
                    url += "<div></div><img src='" + TextUtils.htmlEncode(string) + "' />";
                }
            }
        } catch (Exception e) {

        }
        return url;
    }


    /**
     * 商品轮播图、视频
     */
    private void SetMasterBanner(String pictureJson) {
        // Appends to flash_data_list rather than replacing it, so entries from any earlier call
        // stay in front.
        try {
            JSONArray jsonArray = new JSONArray(pictureJson);
            for (int i = 0; i <= jsonArray.length() - 1; i++) {
                String string = jsonArray.getString(i);
                // Only the first entry can become a video slide (when it contains "mp4"); every
                // later entry is typed "image" even if it is an mp4.
                if (i == 0) {
                    if (string.contains("mp4")) {
                        flash_data_list.add(new tablayout_bean(1, string, "video"));
                    } else {
                        flash_data_list.add(new tablayout_bean(1, string, "image"));
                    }
                } else {
                    flash_data_list.add(new tablayout_bean(1, string, "image"));
                }
            }
        } catch (Exception e) {
            Log.e("ProductDetailActivity", "图片 eror ：" + e.getMessage());
        }
        // Clears every highlight and then marks the first entry, which matches the pager starting
        // at page 0.
        for (tablayout_bean one : flash_data_list) {
            one.setOnme(false);
        }
        try {
            // On an empty list get(0) throws, and the catch swaps the banner container for the
            // fallback image view.
            flash_data_list.get(0).setOnme(true);
        } catch (Exception es) {
            findViewById(R.id.img).setVisibility(View.VISIBLE);
            findViewById(R.id.mmflalalsh).setVisibility(View.GONE);
        }

        final my_ydt_diandian_listAdapter mAdapter;
        XRecyclerView mm_recyclerview_mmcc = findViewById(R.id.mm_recyclerview_mmcc);
        mm_recyclerview_mmcc.setNestedScrollingEnabled(false);
        mm_recyclerview_mmcc.setFocusable(false);
        try {
            // One grid column per banner entry, so three pictures give one row of three dots; zero
            // entries is an invalid span count, which the catch turns into one column.
            mm_recyclerview_mmcc.setLayoutManager(new GridLayoutManager(ProductDetailActivity.this, flash_data_list.size()));
        } catch (Exception es) {
            mm_recyclerview_mmcc.setLayoutManager(new GridLayoutManager(ProductDetailActivity.this, 1));
        }
        mm_recyclerview_mmcc.setPullRefreshEnabled(false);
        mm_recyclerview_mmcc.setLoadingMoreEnabled(false);
        mAdapter = new my_ydt_diandian_listAdapter(ProductDetailActivity.this);
        mm_recyclerview_mmcc.setAdapter(mAdapter);
        mAdapter.setListAll(flash_data_list);
        // The pager adapter reads flash_data_list directly, so the list must be complete before
        // this call.
        masterViewpager.setAdapter(new MymmccAdapter(getSupportFragmentManager()));
        // Page counter starts at the first page, for example "1/4" for four entries.
        tvpage.setText("1/" + flash_data_list.size());
        masterViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int to) {
                Log.e("--------", "to = " + to);
                for (tablayout_bean one : flash_data_list) {
                    one.setOnme(false);
                }
                flash_data_list.get(to).setOnme(true);
                mAdapter.notifyDataSetChanged();

                int current = to + 1;
                int max = flash_data_list.size();
                if (tvpage != null) {
                    tvpage.setText(current + "/" + max);
                }
            }


            @Override
            public void onPageScrollStateChanged(int positionOffset) {
            }
        });

        // The optional "default_postion" extra is a string that must parse as an integer page
        // index; the pager then jumps to that page, which also fires onPageSelected.
        if (getIntent().hasExtra("default_postion")) {
            String default_postion = getIntent().getStringExtra("default_postion");
            masterViewpager.setCurrentItem(Integer.valueOf(default_postion));
        }
    }

    /**
     * Builds one product_details_flash_fragment per banner entry, reading flash_data_list live for
     * the count and the items.
     */
    class MymmccAdapter extends FragmentPagerAdapter {

        public MymmccAdapter(final FragmentManager fm) {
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
            // Each fragment gets its bean under "data_bean" and the bean's state string under
            // "thumb".
            Bundle data = new Bundle();
            data.putSerializable("data_bean", flash_data_list.get(position));
            data.putString("thumb", flash_data_list.get(position).getState());
            Fragment fragment = new product_details_flash_fragment();
            fragment.setArguments(data);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

}
