/*
 * Shows one resale item's detail page and drives its collect, bargain, share and buy actions.
 * onCreate reads the gid extra and starts the resale-record, collection-state and review requests;
 * each callback fills its own views, so they may finish in any order. The resale record
 * (all_data_beaXcn) feeds the banner, price labels and detail WebView, while the product record
 * (all_data_bean) feeds collection counts, bargain state, spec groups and the purchase screens.
 * Buying goes out as a sticky EventBus post of the spec list and comes back as an ArrayList event
 * that opens the order page. A two-bar tab strip is kept in step with the ScrollView position.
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
import com.adapter.my_ydt_diandian_listAdapter;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.bus_bean;
import com.rendador.good_details_bean;
import com.rendador.is_shoucang_bean;
import com.rendador.tablayout_bean;
import com.rendador.userinfo_beannnc;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.itheima.view.BridgeWebView;
import com.symenix.RatedListActivity;
import com.news.adapter.product_details_attr_Adapter;
import com.news.data_bean.jianding_gongyi_bean;
import com.news.data_bean.kkkanjia_bean;
import com.news.data_bean.share_kanjia_bean;
import com.news.data_bean.sku_cc_bean;
import com.news.data_bean.zhuanshou_details_bean;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.my_time_out.TimeViewComm;
import rennevia.okhttp3net.Okhttp3net;

/**
 * The View.OnClickListener implementation serves only the go-to-top button; the other buttons
 * reach their public handlers (shoucang_cc, ccbuy_buy and so on) directly, and the tab labels get
 * their own listeners in details_evaluate_tab_itemClickListener.
 */
public class product_details_zhuanshou extends myBaseActivity implements View.OnClickListener{
    private Context context;
    /**
     * Item id taken from the "gid" extra and sent with every request; shoucang_cc parses it with
     * Integer.valueOf, so it must hold a decimal integer by the time the collect button is used.
     */
    private String gid = "";
    /**
     * When this equals "only_buy", get_data_product_details opens spec selection on its own 500 ms
     * after the product loads; the "" default keeps the equals call from failing when the extra is
     * absent.
     */
    String only_buy = "";
    String zhuanshou = "";
    /**
     * is_shoucang mirrors the server's collection state and drives the icon toggle; is_can_kanjia
     * picks the branch in fenxiangccc, true meaning "start a bargain" and false meaning "share the
     * existing one".
     */
    private Boolean is_shoucang = false, is_can_kanjia = true;
    /**
     * Resale record, null until post_okhttp3_data_get_paimaiDetails returns;
     * post_okhttp3_data_kanjia returns early while it is null, and MymmccAdapter.getItem reads its
     * picture URL for every page.
     */
    zhuanshou_details_bean all_data_beaXcn;
    /**
     * Product record, set only by get_data_product_details and get_data_product_details_kanjia;
     * product_zhuanshou and ccbuy_buy do nothing while it is null, and shoucang_cc skips the count
     * update.
     */
    good_details_bean all_data_bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_details_zhuanshou);
        // The three mmBusData overloads below receive events only after the subscription is in
        // place, so it happens before any request that can lead to a posted event.
        register_event_bus();//接收消息
        context = this;
        setStatusBar_setcolor(Color.WHITE);
        // Both extras are optional; when one is missing its field keeps the "" default rather than
        // null.
        if (getIntent().hasExtra("only_buy")) {
            only_buy = getIntent().getStringExtra("only_buy");
            print.string("only_buy=" + only_buy);
        }
        if (getIntent().hasExtra("zhuanshou")) {
            zhuanshou = getIntent().getStringExtra("zhuanshou");
            print.string("zhuanshou=" + zhuanshou);
        }
        myfunction.setView(context,R.id.show_title,"产品详情");
        gid = getIntent().getStringExtra("gid");
        print.string("gid=" + gid);
        // initView has to run before any scrolling, because the scroll listener it installs reads
        // the tab arrays and module views that it binds.
        initView();
        // These requests run side by side, and nothing here depends on their order: the resale
        // callback fills the banner and labels and is_shoucang sets only the collect icon.
        post_okhttp3_data_get_paimaiDetails();
        is_shoucang();

        // First-launch guide: the preference stays empty until this block writes "1", so the
        // overlay appears once per install; cgcgx hides it.
        if (SPUtils.get(context, "first_piccccc23", "").toString().isEmpty()) {
            findViewById(R.id.cgcg).setVisibility(View.VISIBLE);
            SPUtils.put(context, "first_piccccc23", "1");
        }

        post_okhttp3_data_getuser_infocc();
    }

    /**
     * Posts id=gid to the resale lookup, parses the reply into all_data_beaXcn and fills the
     * banner, name, price, serial number and main image. After 500 ms it builds the detail WebView
     * from the detail text plus the gallery images. Failures are only logged.
     */
    public void post_okhttp3_data_get_paimaiDetails(){
        final Map<String, Object> map = new HashMap<>();
        map.put("id", gid);
        Okhttp3net.getInstance().post("api-p/resaleGoods/selectByPrimaryKey", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                all_data_beaXcn = new Gson().fromJson(data, zhuanshou_details_bean.class);
                // Reads the name for the log only; an exception here, such as from a missing data
                // block, is swallowed and the lines below still run.
                try {
                    String mname = all_data_beaXcn.getData().getName();
                    print.string("name="+mname);
                }catch (Exception e){}

                final String gallery = all_data_beaXcn.getData().getGallery();

                createBanner(gallery);
                ((TextView) findViewById(R.id.goods_name)).setText(all_data_beaXcn.getData().getName());
                // One formatted string goes to both the in-page price and the title-bar price, so
                // the two always match.
                String moneycc = myfunction.handle_money_wan(all_data_beaXcn.getData().getRetailPrice());
                ((TextView) findViewById(R.id.goods_price)).setText(moneycc);
                ((TextView) findViewById(R.id.tv_goodsPrice_title)).setText(moneycc);
                ((TextView) findViewById(R.id.goods_serial_number)).setText(all_data_beaXcn.getData().getGoodsSn());
                // The stock label always shows a fixed "0件" on this path; only
                // get_data_product_details fills it from the product list.
                try {
                    ((TextView) findViewById(R.id.goods_number)).setText("0件");
                } catch (Exception e) {
                }
                try {
                    ((TextView) findViewById(R.id.huohao)).setText(all_data_beaXcn.getData().getGoodsSn());
                } catch (Exception e) {
                }

                // The main image is loaded at 500x500, with the app logo shown while loading and
                // on failure.
                try {
                    ImageView img = findViewById(R.id.img);
                    Glide.with(context).load(all_data_beaXcn.getData().getPicUrl()).override(500, 500).crossFade().placeholder(R.mipmap.mmlogo).error(R.mipmap.mmlogo).into(img);
                } catch (Exception e) {
                }

                // The HTML is built on a Handler posted 500 ms later, so the page text and banner
                // are already set before the WebView loads.
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                        // htmlEncode escapes quotes and angle brackets in the URL, so a URL cannot
                        // close the src attribute early; String.valueOf turns a null picture URL
                        // into the text "null" instead of throwing.
                        String imagesHtml = "<div></div><img src='" + TextUtils.htmlEncode(String.valueOf(all_data_beaXcn.getData().getPicUrl())) + "' />";
                        try {
                            // Gallery entry 0 is skipped because createBanner tags it as the video
                            // slot; for ["a","b","c"] the page holds picUrl, then b, then c. A
                            // gallery that is not a JSON array throws into the empty catch and
                            // leaves just the picUrl image.
                            JSONArray js2 = new JSONArray(gallery);
                            for (int o = 0; o <= js2.length() - 1; o++) {
                                String url = js2.getString(o);
                                if (o == 0) {
                                    continue;
                                }
                                imagesHtml = imagesHtml + "<div></div><img src='" + TextUtils.htmlEncode(String.valueOf(url)) + "' />";
                            }
                        } catch (Exception e) {
                        }
                        // A null detail becomes "" so the concatenation below does not insert the
                        // text "null".
                        String data = all_data_beaXcn.getData().getDetail();
                        if (data == null) {
                            data = "";
                        }
                        ((BridgeWebView) findViewById(R.id.mm_webview)).loadDataWithBaseURL("", "", "text/html", "utf-8", null);
                        BridgeWebView mm_webview = findViewById(R.id.mm_webview);//初始化webview
                        String realurl = "http://203.0.113.10:8080/";
                        // The base URL lets relative paths inside the detail HTML resolve, and the
                        // style rule scales every image down to the view width while keeping its
                        // aspect ratio.
                        mm_webview.loadDataWithBaseURL(realurl,"<style>img{max-width:100%; height:auto;}</style>" + data + imagesHtml, "text/html", "utf-8", null);
                        // With a plain WebViewClient set, clicked links load inside this WebView
                        // instead of being handed to an outside browser.
                        mm_webview.setWebViewClient(new WebViewClient());
                        mm_webview.setWebChromeClient(new WebChromeClient());
                    }
                }, 500);
            }

            @Override
            public void onError(String data) {
                print.all(data);
            }
        });
    }

    /**
     * Opens the full review list with no extras, so that screen is not told which item this is.
     */
    public void show_more_pl(View v) {
        startActivity(new Intent(this, RatedListActivity.class));
    }

    /**
     * GETs the product record for gid into all_data_bean and fills the rest of the page: fee
     * texts, badge visibility, attributes, guarantee image, collection count, recommendations,
     * banner, spec groups, detail HTML and the bargain countdown. Every failure is treated as a
     * delisted item and closes the page.
     */
    private void get_data_product_details() {
        Map<String, Object> map = new HashMap<>();
        Okhttp3net.getInstance().get("external/getProductDetailByIdPost/" + gid, map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                all_data_bean = new Gson().fromJson(data, good_details_bean.class);

                try {
                    // The fee lookup is keyed on the retail price; if the data block is missing
                    // the exception is swallowed and the fee labels keep their layout text.
                    get_okhttp3_data_get_jianding_gongyi(all_data_bean.getData().getRetailPrice());
                } catch (Exception e) {
                }
                try {
                    // A flag of "1" hides the badge and any other value shows it; a null flag
                    // throws inside the try and the view keeps its layout visibility.
                    if (all_data_bean.getData().getBeIdentified().equals("1")) {
                        findViewById(R.id.mjiandingbao).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.mjiandingbao).setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
                try {
                    if (all_data_bean.getData().getWelfareBaby().equals("1")) {
                        findViewById(R.id.mgongyibaobei).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.mgongyibaobei).setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
                try {
                    ((TextView) findViewById(R.id.zhuanshou_numm)).setText("转售 " + all_data_bean.getData().getResaleCount());
                } catch (Exception e) {
                }
                try {
                    // Nested scrolling and focus are turned off so the outer ScrollView does all
                    // the scrolling and does not jump to this list when it fills.
                    XRecyclerView mmrecy = findViewById(R.id.mm_recyclerview_mmccsxc3);
                    mmrecy.setNestedScrollingEnabled(false);
                    mmrecy.setFocusable(false);
                    mmrecy.setLayoutManager(new LinearLayoutManager(context));
                    mmrecy.setPullRefreshEnabled(false);//下拉刷新
                    mmrecy.setLoadingMoreEnabled(false);//上啦加载
                    product_details_attr_Adapter mAdapter = new product_details_attr_Adapter(context);//初始化adapter
                    mmrecy.setAdapter(mAdapter);
                    mAdapter.setListAll(all_data_bean.getData().getGoodsAttributeList());
                } catch (Exception e) {
                }
                try {
                    String baozhangurl = all_data_bean.getData().getGuaranteeUrl();
                    print.string("baozhangurl=" + baozhangurl);
                    // The guarantee banner is loaded only when the record has a URL; otherwise the
                    // ImageView keeps its layout content.
                    if (baozhangurl != null) {
                        ImageView imgx = findViewById(R.id.baozhang);
                        Glide.with(context).load(baozhangurl).into(imgx);
                    }
                } catch (Exception e) {
                }
                ((TextView) findViewById(R.id.sc_num)).setText("收藏 " + all_data_bean.getData().getCollectionCount());

                // Recommendations are looked up by this item's keywords, so items sharing them
                // fill the grid.
                getTuiJianList(all_data_bean.getData().getKeywords());

                print.string(all_data_bean.getData().getName());
                final String gallery = all_data_bean.getData().getGallery();

                createBanner(gallery);
                ((TextView) findViewById(R.id.goods_name)).setText("                         " + all_data_bean.getData().getName());
                String moneycc = myfunction.handle_money_wan(all_data_bean.getData().getRetailPrice());
                ((TextView) findViewById(R.id.goods_price)).setText(moneycc);
                ((TextView) findViewById(R.id.tv_goodsPrice_title)).setText(moneycc);
                ((TextView) findViewById(R.id.goods_serial_number)).setText(all_data_bean.getData().getGoodsSn());
                try {
                    ((TextView) findViewById(R.id.goods_number)).setText(all_data_bean.getData().getProductList().get(0).getNumber() + "件");
                } catch (Exception e) {
                }
                try {
                    ((TextView) findViewById(R.id.huohao)).setText(all_data_bean.getData().getGoodsSn());
                } catch (Exception e) {
                }
                // mmdatacc_sku reads all_data_bean, so it has to come after the assignment at the
                // top of this callback.
                mmdatacc_sku();
                try {
                    ImageView img = findViewById(R.id.img);
                    Glide.with(context).load(all_data_bean.getData().getPicUrl()).override(500, 500).crossFade().placeholder(R.mipmap.mmlogo).error(R.mipmap.mmlogo).into(img);
                } catch (Exception e) {
                }

                // Same 500 ms delayed HTML build as the resale path, here from the product record.
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                        String imagesHtml = "<div></div><img src='" + TextUtils.htmlEncode(String.valueOf(all_data_bean.getData().getPicUrl())) + "' />";
                        try {
                            JSONArray js2 = new JSONArray(gallery);
                            for (int o = 0; o <= js2.length() - 1; o++) {
                                String url = js2.getString(o);
                                if (o == 0) {
                                    continue;
                                }
                                imagesHtml = imagesHtml + "<div></div><img src='" + TextUtils.htmlEncode(String.valueOf(url)) + "' />";
                            }
                        } catch (Exception e) {
                        }
                        String data = all_data_bean.getData().getDetail();
                        if (data == null) {
                            data = "";
                        }
                        ((BridgeWebView) findViewById(R.id.mm_webview)).loadDataWithBaseURL("", "", "text/html", "utf-8", null);
                        BridgeWebView mm_webview = findViewById(R.id.mm_webview);//初始化webview
                        String realurl = "http://203.0.113.10:8080/";
                        mm_webview.loadDataWithBaseURL(realurl, "<style>img{max-width:100%; height:auto;}</style>" + data + imagesHtml, "text/html", "utf-8", null);//加载本地代码
                        mm_webview.setWebViewClient(new WebViewClient());
                        mm_webview.setWebChromeClient(new WebChromeClient());
                    }
                }, 500);

                print.all(all_data_bean.getData().getBargain());
                // A bargain flag other than "0" means a bargain is active, so its count and the
                // amount cut so far are shown along with a countdown.
                if (!all_data_bean.getData().getBargain().getBargain().equals("0")) {
                    ((TextView) findViewById(R.id.kanjia_cctt)).setText("砍价次数：" + all_data_bean.getData().getBargain().getBargainCount()
                            + "   已砍金额：" + all_data_bean.getData().getBargain().getCurrentBargaining());
                    // The remaining time arrives as a string of seconds and is split into h/m/s:
                    // 3725 gives 3725/3600 = 1 hour, (3725 % 3600)/60 = 2 minutes and 3725 % 60 =
                    // 5 seconds. A non-numeric string makes Integer.valueOf throw here.
                    int secondsLeft = Integer.valueOf(all_data_bean.getData().getBargain().getBargainingTimestamp());
                    TimeViewComm mtime1 = findViewById(R.id.time1);
                    // An expired bargain (zero or negative seconds) gets a zeroed timer, and both
                    // the countdown row and the bargain panel are hidden.
                    if(secondsLeft<=0){
                        mtime1.startTime(0,0,0);
                        findViewById(R.id.kan_djs).setVisibility(View.GONE);
                        findViewById(R.id.mmkanjia).setVisibility(View.GONE);
                    }else {
                        mtime1.startTime(secondsLeft / 60 / 60, (secondsLeft % (3600)) / 60, secondsLeft % 60);
                    }
                } else {
                    findViewById(R.id.mmkanjia).setVisibility(View.GONE);
                    is_can_kanjia = true;
                }
                // Auto-buy mode: ccbuy_buy runs 500 ms later with a null View, which it never
                // reads.
                if (only_buy.equals("only_buy")) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ccbuy_buy(null);
                        }
                    }, 500);
                }
            }

            @Override
            public void onError(String data) {
                // Any failure of this request is shown as "商品已下架!" and the page is then closed
                // through myfunction.yanchi_finish.
                Log.e("-------", data);
                mmdialog.showError("商品已下架!");
                myfunction.yanchi_finish(context);
            }
        });
    }

    /**
     * Posts the price and puts the two returned strings (authenticate and benefit) into the
     * matching fee labels; errors are only logged.
     */
    public void get_okhttp3_data_get_jianding_gongyi(String money) {
        final Map<String, Object> map = new HashMap<>();
        map.put("money", money);
        Okhttp3net.getInstance().post("api-m/backstageMenu/selectAllocationNumber", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                jianding_gongyi_bean all_data_bean = new Gson().fromJson(data, jianding_gongyi_bean.class);
                ((TextView) findViewById(R.id.mcjianding)).setText(all_data_bean.getData().getAuthenticate());
                ((TextView) findViewById(R.id.mcgongyi)).setText(all_data_bean.getData().getBenefit());
            }

            @Override
            public void onError(String data) {
                print.all(data);
            }
        });
    }

    public void post_okhttp3_data_getuser_infocc(){
        final Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        Okhttp3net.getInstance().post("api-m/multiUserMember/selectByUserId", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                userinfo_beannnc all_data_bean = new Gson().fromJson(data, userinfo_beannnc.class);
                try {
                    all_data_bean.getData().getMemberType();
                }catch (Exception e){}
            }

            @Override
            public void onError(String data) {
                print.all(data);
            }
        });
    }

    /**
     * Passes the whole product record as an extra to the resale form, so good_details_bean must be
     * Serializable or Parcelable for putExtra to accept it.
     */
    public void product_zhuanshou(View v) {
        if (all_data_bean == null) {
            return;
        }
        Intent intent = new Intent(context, product_zhuanshou.class);
        intent.putExtra("data_bean", all_data_bean);
        startActivity(intent);
    }

    public void mgongyibaobei(View v) {
        go_common_webview("我的公益");
    }

    public void mjiandingbao(View v) {
        go_common_webview("鉴定宝");
    }
    public void go_huiyuan_quanyi(View v) {
        go_common_webview("会员权益");
    }
    /**
     * The three info buttons share this helper and differ only in the "ctitle" extra, which is the
     * only data common_webview gets.
     */
    public void go_common_webview(String title) {
        Intent intent = new Intent(context, common_webview.class);
        intent.putExtra("ctitle", title);
        startActivity(intent);
    }

    /**
     * Hides the first-launch guide that onCreate shows once.
     */
    public void cgcgx(View v) {
        findViewById(R.id.cgcg).setVisibility(View.GONE);
    }

    /**
     * Receives every String posted on the default bus on the main thread, including the one
     * shoucang_cc posts; only a message containing the resale-submitted marker starts a share, and
     * all others are just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(String busdata) {
        print.string("接收普通：" + busdata);
        if (busdata.contains("转售已提交，开启分享001")) {
            fenxiangccc_222(null);
        }
    }

    public void kanjia_guize001(View v) {
        go_common_webview("砍价规则");
    }

    /**
     * Shares the product by name and picture with use_bitmap set to "true"; it reads all_data_bean
     * directly, so the product record must already be loaded.
     */
    public void fenxiangccc_222(View v) {
        Intent intent = new Intent(context, common_share.class);
        intent.putExtra("share_url", "https://www.pgyer.com/APP_ID");
        intent.putExtra("share_title", all_data_bean.getData().getName());
        intent.putExtra("share_info", all_data_bean.getData().getName());
        intent.putExtra("share_imglogo", all_data_bean.getData().getPicUrl());
        intent.putExtra("use_bitmap", "true");
        startActivity(intent);
    }

    /**
     * With is_can_kanjia true a new bargain is requested. Otherwise, 10 ms later, the current
     * bargain id is read and its share data fetched; if reading the id throws (for example with no
     * bargain block) a plain product share opens instead, and a failure there too is ignored.
     */
    public void fenxiangccc(View v) {
        if (is_can_kanjia) {//可以砍价
            post_okhttp3_data_kanjia();
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    try {//分享砍价
                        String bargainId = all_data_bean.getData().getBargain().getBargainId();
                        post_okhttp3_data_for_shareee(bargainId);
                    } catch (Exception e) {
                        try {
                            Intent intent = new Intent(context, common_share.class);
                            intent.putExtra("share_url", "欢迎使用示例APP ： https://www.pgyer.com/APP_ID");
                            intent.putExtra("share_title", all_data_bean.getData().getName());
                            intent.putExtra("share_info", all_data_bean.getData().getName());
                            intent.putExtra("share_imglogo", all_data_bean.getData().getPicUrl());
                            intent.putExtra("use_bitmap", "true");
                            startActivity(intent);
                        } catch (Exception exx) {
                        }
                    }
                }
            }, 10);
        }
    }
    public void post_okhttp3_data_for_shareee(String bargainId){
        post_okhttp3_data_user_ok_task(2);//公益币任务
        post_okhttp3_data_gongyibi_add(6);//公益币任务
        final Map<String, Object> map = new HashMap<>();
        map.put("bargainId", bargainId);
        Okhttp3net.getInstance().post("api-p/bargain/getShare", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                share_kanjia_bean bargain_bean = new Gson().fromJson(data, share_kanjia_bean.class);
                //分享砍价
                Intent intent = new Intent(context, common_share.class);
                intent.putExtra("share_url", "http://" + bargain_bean.getData().getPlayUrl());
                intent.putExtra("share_title", bargain_bean.getData().getHeadings());
                intent.putExtra("share_info", bargain_bean.getData().getContent());
                intent.putExtra("share_imglogo", bargain_bean.getData().getPicUrl());
                intent.putExtra("use_bitmap", "true");
                startActivity(intent);
            }

            @Override
            public void onError(String data) {
                print.all(data);
            }
        });
    }

    /**
     * Starts a bargain for gid at the resale record's retail price, sending the stored nickname
     * and avatar and using a default avatar when none is stored. On ret 200 it shows the message,
     * refreshes the bargain panel and opens the success page with the reply; any other ret just
     * shows the message.
     */
    public void post_okhttp3_data_kanjia() {
        if (all_data_beaXcn == null) {
            return;
        }
        String nickname = SPUtils.get(context, "nickname", "").toString();
        String face = SPUtils.get(context, "face", "").toString();
        if (face.isEmpty()) {
            face = "http://media.example/20190518145437459.png";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", gid);
        map.put("price", all_data_beaXcn.getData().getRetailPrice());
        map.put("userName", nickname);
        map.put("userUrl", face);
        Okhttp3net.getInstance().postJson("api-p/bargain/save", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                kkkanjia_bean all_data_bean = new Gson().fromJson(data, kkkanjia_bean.class);
                if (all_data_bean.getRet() == 200) {
                    mmdialog.showSuccess(all_data_bean.getMsg());
                    get_data_product_details_kanjia();
                    Intent intent = new Intent(context, product_detaiils_kanjia_success.class);
                    intent.putExtra("all_data_beanX", all_data_bean);
                    startActivity(intent);
                } else {
                    mmdialog.showError(all_data_bean.getMsg());
                }
                // is_can_kanjia is cleared after any parsed reply, success or not, so the next tap
                // on the share button shares instead of starting another bargain.
                is_can_kanjia = false;
            }

            @Override
            public void onError(String data) {
                print.all(data);
            }
        });
    }

    /**
     * A kkkanjia_bean posted on the bus starts the share for the bargain id it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//接收砍价成功的消息
    public void mmBusData(kkkanjia_bean data) {
        post_okhttp3_data_for_shareee(data.getData().getBargainId());
    }

    /**
     * Asks for this item's collection state; data == 1 sets the "on" icon and any other value sets
     * "off", and is_shoucang follows the same choice.
     */
    public void is_shoucang() {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", gid);
        map.put("goodsType", "1");
        Okhttp3net.getInstance().post("api-v/goodsCollection/getCollectionStateByGoodsId", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                is_shoucang_bean is_shoucang_bean = new Gson().fromJson(data, is_shoucang_bean.class);
                if (is_shoucang_bean.getData() == 1) {
                    is_shoucang = true;
                    ((ImageView) findViewById(R.id.add_collection_bt)).setImageResource(R.mipmap.shoucang_on);
                } else {
                    is_shoucang = false;
                    ((ImageView) findViewById(R.id.add_collection_bt)).setImageResource(R.mipmap.shoucang_off);
                }
            }

            @Override
            public void onError(String data) {
                Log.e("-------", data);
            }
        });
    }

    /**
     * Toggles optimistically: the flag, icon and count change at once, before the server replies,
     * and quxiao_sc/add_sc only show a dialog when the request succeeds. With a loaded product
     * record a count of 12 becomes 13 on collect and 11 on uncollect.
     */
    public void shoucang_cc(View v) {
        if (is_shoucang) {
            is_shoucang = false;
            quxiao_sc();
            ((ImageView) findViewById(R.id.add_collection_bt)).setImageResource(R.mipmap.shoucang_off);
            // The bus_bean carries the numeric gid so list screens can adjust that item's count; a
            // non-numeric gid makes Integer.valueOf throw here, before the count is updated.
            EventBus.getDefault().post(new bus_bean(Integer.valueOf(gid), "收藏取消了，更新列表的收藏num-"));
            if (all_data_bean != null) {
                all_data_bean.getData().setCollectionCount(all_data_bean.getData().getCollectionCount() - 1);
                ((TextView) findViewById(R.id.sc_num)).setText("收藏 " + all_data_bean.getData().getCollectionCount());
            }
        } else {
            is_shoucang = true;
            add_sc();
            ((ImageView) findViewById(R.id.add_collection_bt)).setImageResource(R.mipmap.shoucang_on);
            EventBus.getDefault().post(new bus_bean(Integer.valueOf(gid), "添加收藏了，更新列表的收藏num+"));
            if (all_data_bean != null) {
                all_data_bean.getData().setCollectionCount(all_data_bean.getData().getCollectionCount() + 1);
                ((TextView) findViewById(R.id.sc_num)).setText("收藏 " + all_data_bean.getData().getCollectionCount());
            }
        }
        // A general change notice is posted after either branch; this activity's own String
        // subscriber also gets it and ignores it because it lacks the resale marker.
        EventBus.getDefault().post("收藏数据发生了变化，，更新数据001201");
    }


    /**
     * Removes the collection for gid with the same goodsType "1" as the state check; failures are
     * only logged.
     */
    public void quxiao_sc() {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", gid);
        map.put("goodsType", "1");
        Okhttp3net.getInstance().post("api-v/goodsCollection/cancelCollection", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                mmdialog.showSuccess("取消成功");
            }

            @Override
            public void onError(String data) {
                Log.e("-------", data);
            }
        });
    }

    /**
     * Saves the collection, reporting a base-class task first; unlike cancel it posts JSON, and
     * failures are only logged.
     */
    public void add_sc() {
        post_okhttp3_data_user_ok_task(7);//公益币任务
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", gid);
        map.put("goodsType", "1");
        Okhttp3net.getInstance().postJson("api-v/goodsCollection/save", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                mmdialog.showSuccess("收藏成功");
            }

            @Override
            public void onError(String data) {
                Log.e("-------", data);
            }
        });
    }

    /**
     * The tab strip exists twice: an inline bar (tab_top) and a floating copy (suspension) shown
     * once the inline bar scrolls away. The four-element arrays run in parallel, and index i
     * matches module i+1.
     */
    private ScrollView sv;
    private View rl_title1, rl_title2;
    private View ll_details_evaluate_tab_top;
    private View ll_details_evaluate_tab_suspension;
    private TextView[] tv_details_evaluate_tabs;
    private TextView[] tv_details_evaluate_tabs_suspension;
    private View[] v_details_evaluate_tabs;
    private View[] v_details_evaluate_tabs_suspension;
    private View ll_details_evaluate_tab_module1;
    private View ll_details_evaluate_tab_module2;
    private View ll_details_evaluate_tab_module3;
    private View ll_details_evaluate_tab_module4;

    /**
     * Binds the views, wires the tab clicks and the scroll listener, then starts the review
     * request. Each array must list its tabs in module order, because index i scrolls to module
     * i+1.
     */
    private void initView() {
        sv = findViewById(R.id.sv);
        findViewById(R.id.iv_goToTop).setOnClickListener(this);
        rl_title1 = findViewById(R.id.rl_title1);
        rl_title2 = findViewById(R.id.rl_title2);
        ll_details_evaluate_tab_top = findViewById(R.id.ll_details_evaluate_tab_top);
        ll_details_evaluate_tab_suspension = findViewById(R.id.ll_details_evaluate_tab_suspension);
        tv_details_evaluate_tabs = new TextView[]{(TextView) findViewById(R.id.tv_details_evaluate_tab1), (TextView) findViewById(R.id.tv_details_evaluate_tab2), (TextView) findViewById(R.id.tv_details_evaluate_tab3), (TextView) findViewById(R.id.tv_details_evaluate_tab4)};
        tv_details_evaluate_tabs_suspension = new TextView[]{(TextView) findViewById(R.id.tv_details_evaluate_tab1_suspension), (TextView) findViewById(R.id.tv_details_evaluate_tab2_suspension), (TextView) findViewById(R.id.tv_details_evaluate_tab3_suspension), (TextView) findViewById(R.id.tv_details_evaluate_tab4_suspension)};
        v_details_evaluate_tabs = new View[]{findViewById(R.id.v_details_evaluate_tab1), findViewById(R.id.v_details_evaluate_tab2), findViewById(R.id.v_details_evaluate_tab3), findViewById(R.id.v_details_evaluate_tab4)};
        v_details_evaluate_tabs_suspension = new View[]{findViewById(R.id.v_details_evaluate_tab1_suspension), findViewById(R.id.v_details_evaluate_tab2_suspension), findViewById(R.id.v_details_evaluate_tab3_suspension), findViewById(R.id.v_details_evaluate_tab4_suspension)};
        ll_details_evaluate_tab_module1 = findViewById(R.id.ll_details_evaluate_tab_module1);
        ll_details_evaluate_tab_module2 = findViewById(R.id.ll_details_evaluate_tab_module2);
        ll_details_evaluate_tab_module3 = findViewById(R.id.ll_details_evaluate_tab_module3);
        ll_details_evaluate_tab_module4 = findViewById(R.id.ll_details_evaluate_tab_module4);
        details_evaluate_tab_itemClickListener();
        svListenerCreate();
        get_pinglun();
    }

    /**
     * Posts for the first page of 5 reviews with typestatus 120 and shows them in a non-scrolling
     * list. Items with no like state are given "2" before the adapter sees them.
     */
    public void get_pinglun() {//评论列表
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pageSize", "5");
        map.put("typestatus", 120);
        Okhttp3net.getInstance().postJson_nouserid("external/liveBroadcastEvaluateSelectAllByPaging", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e("debug", "口碑评价列表=" + data);
                HomeKouBeiListBean all_data_bean = new Gson().fromJson(data, HomeKouBeiListBean.class);
                List<HomeKouBeiListBean.DataBean.ListBean> list = all_data_bean.getData().getList();
                if (list != null) {
                    for (HomeKouBeiListBean.DataBean.ListBean item : list) {
                        if (item.getCurrentFabulousState() == null) {
                            item.setCurrentFabulousState("2");
                        }
                    }
                }
                final XRecyclerView rv_pingJia = findViewById(R.id.mm_recyclerview_mmcc1212);
                rv_pingJia.setNestedScrollingEnabled(false);
                rv_pingJia.setFocusable(false);
                rv_pingJia.setLayoutManager(new LinearLayoutManager(context));
                rv_pingJia.setPullRefreshEnabled(false);//下拉刷新
                rv_pingJia.setLoadingMoreEnabled(false);//上啦加载
                HomeKouBeiProductListAdapter mAdapter = new HomeKouBeiProductListAdapter(context);//初始化adapter
                rv_pingJia.setAdapter(mAdapter);
                mAdapter.setListAll(list);
            }

            @Override
            public void onError(String data) {
                Log.e("-------", data);
            }
        });
    }

    /**
     * Posts the spec groups as a sticky event, so the spec page gets them even if it subscribes
     * after starting, then opens it with price, image and gid. With no specs the posted list is
     * empty.
     */
    public void ccbuy_buy(View v) {
        if (all_data_bean == null) {
            return;
        }
        EventBus.getDefault().postSticky(mcmcm_data_list_duo_data);
        Intent intent = new Intent(context, product_details_duo_guige.class);
        intent.putExtra("price", all_data_bean.getData().getRetailPrice());
        intent.putExtra("img", all_data_bean.getData().getPicUrl());
        intent.putExtra("gid", gid);
        startActivity(intent);
    }

    /**
     * Receives the chosen spec list from the spec page and opens the order page 500 ms later.
     * Because of type erasure EventBus matches any ArrayList, including the sticky sku_cc_bean
     * list from ccbuy_buy, so the get(0).get("name") probe throws a ClassCastException for that
     * list (or an index error for an empty one) and returns early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(ArrayList<HashMap<String, Object>> data) {
        try {
            print.object(data);
            data.get(0).get("name");
        } catch (Exception e) {
            return;
        }
        print.string("无论是不是多规格，，都走这里了............");
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(context, buy_buy.class);
                intent.putExtra("data_bean", all_data_bean);
                startActivity(intent);
            }
        }, 500);
    }

    /**
     * Reloads the product record after a bargain is saved but only refreshes the bargain panel.
     * Unlike the full load, an expired countdown leaves the panel visible with a zero timer, and
     * an active bargain forces the panel visible again.
     */
    private void get_data_product_details_kanjia() {
        Map<String, Object> map = new HashMap<>();
        Okhttp3net.getInstance().get("external/getProductDetailByIdPost/" + gid, map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                all_data_bean = new Gson().fromJson(data, good_details_bean.class);
                print.all(all_data_bean.getData().getBargain());
                if (!all_data_bean.getData().getBargain().getBargain().equals("0")) {
                    findViewById(R.id.mmkanjia).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.kanjia_cctt)).setText("砍价次数：" + all_data_bean.getData().getBargain().getBargainCount()
                            + "   已砍金额：" + all_data_bean.getData().getBargain().getCurrentBargaining());
                    int secondsLeft = Integer.valueOf(all_data_bean.getData().getBargain().getBargainingTimestamp());
                    TimeViewComm mtime1 = findViewById(R.id.time1);
                    if(secondsLeft<=0){
                        mtime1.startTime(0,0,0);
                    }else {
                        mtime1.startTime(secondsLeft / 60 / 60, (secondsLeft % (3600)) / 60, secondsLeft % 60);
                    }
                } else {
                    findViewById(R.id.mmkanjia).setVisibility(View.GONE);
                    is_can_kanjia = true;
                }
            }

            @Override
            public void onError(String data) {
                Log.e("-------", data);
            }
        });
    }

    /**
     * Spec groups built by mmdatacc_sku and sent as the sticky event in ccbuy_buy; groups are
     * added to it and never removed here.
     */
    List<sku_cc_bean> mcmcm_data_list_duo_data = new ArrayList<>();
    private Boolean is_duo_guige = false ;

    /**
     * Groups the product's spec rows by type and name and turns them into sku_cc_bean entries. An
     * empty spec list returns at once and leaves mcmcm_data_list_duo_data unchanged.
     */
    public void mmdatacc_sku() {
        List<good_details_bean.DataBean.GoodsSpecificationListBean> GoodsSpecificationList = all_data_bean.getData().getGoodsSpecificationList();
        if (GoodsSpecificationList.size() > 0) {
            is_duo_guige = true;
        } else {
            is_duo_guige = false;
            return;
        }
        Map<String, String> guige_value_map = new HashMap<>();
        for (good_details_bean.DataBean.GoodsSpecificationListBean item : GoodsSpecificationList) {
            // Each group is packed into one string and split apart below, so "_@_", "_@id@_" and
            // "_@iva@_" must not appear in the type, spec, id or value text. Rows (id 5, type 1,
            // Color, Red) and (id 6, type 1, Color, Blue) give key "1_@_Color" and value
            // "5_@id@_Red_@iva@_6_@id@_Blue".
            String key = item.getSpecificationType() + "_@_" + item.getSpecification();
            String value = item.getId() + "_@id@_" + item.getValue();
            if (guige_value_map.containsKey(key)) {
                guige_value_map.put(key, guige_value_map.get(key) + "_@iva@_" + value);
            } else {
                guige_value_map.put(key, value);
            }
        }
        // The example above becomes one bean with id "1", name "Color" and sku list [5/Red,
        // 6/Blue]; groups come out in HashMap order, not server order.
        Iterator<Map.Entry<String, String>> snew = guige_value_map.entrySet().iterator();
        while (snew.hasNext()) {
            Map.Entry<String, String> entry = snew.next();
            String key = entry.getKey();
            String value = entry.getValue();
            sku_cc_bean allbean = new sku_cc_bean();
            allbean.setId(key.split("_@_")[0]);
            allbean.setName(key.split("_@_")[1]);
            List<sku_cc_bean.SkuListBean> data_bean_info = new ArrayList<>();
            String[] guige_values = value.split("_@iva@_");
            for (int i = 0; i <= guige_values.length-1; i++) {
                sku_cc_bean.SkuListBean infobeanlist = new sku_cc_bean.SkuListBean();
                infobeanlist.setSid(guige_values[i].split("_@id@_")[0]);
                infobeanlist.setSvalue(guige_values[i].split("_@id@_")[1]);
                data_bean_info.add(infobeanlist);
            }
            allbean.setSku_list(data_bean_info);
            mcmcm_data_list_duo_data.add(allbean);
        }
        print.object(mcmcm_data_list_duo_data);
    }


    private void setPingJiaListAdapter(List<product_list_bean.DataBean.ListBean> list, RecyclerView rv_pingJia) {
        GoodsDetailsPingJiaRvAdapter pingJiaRvAdapter = new GoodsDetailsPingJiaRvAdapter(context, list);
        rv_pingJia.setAdapter(pingJiaRvAdapter);
    }

    public void getPingJiaList() {
    }

    /**
     * Loads the first 16 recommended products for the keywords and the stored site id into a
     * two-column grid with scrolling turned off, so the outer ScrollView scrolls it. A null list
     * from the server becomes an empty one before the adapter is built.
     */
    public void getTuiJianList(String keywords) {
        final RecyclerView rv_tuiJian = findViewById(R.id.rv_tuiJian);

        NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(context, 2);
        gridLayoutManager.setScrollEnabled(false);
        rv_tuiJian.setLayoutManager(gridLayoutManager);

        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", "1");
        map.put("pageSize", "16");
        map.put("keywords", keywords);
        map.put("siteId", SPUtils.get(context, "siteid", "").toString());
        Okhttp3net.getInstance().postJson("external/getProductByPage", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                product_list_bean all_data_bean = new Gson().fromJson(data, product_list_bean.class);
                List<product_list_bean.DataBean.ListBean> list = all_data_bean.getData().getList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                setTuiJianListAdapter(list, rv_tuiJian);
            }

            @Override
            public void onError(String data) {
                Log.e("-------", data);
            }
        });
    }

    private void setTuiJianListAdapter(List<product_list_bean.DataBean.ListBean> list, RecyclerView rv_tuiJian) {
        GoodsDetailsTuiJianRvAdapter tuiJianRvAdapter = new GoodsDetailsTuiJianRvAdapter(context, list);
        rv_tuiJian.setAdapter(tuiJianRvAdapter);
    }

    /**
     * Go-to-top jumps the ScrollView to its start and marks the first tab.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goToTop:
                sv.fullScroll(ScrollView.FOCUS_UP);
                details_evaluate_tab_itemCheckUiCreate(0);
                break;
        }
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, so on older devices the title swap,
     * floating bar and tab highlight never follow scrolling. Past 1000 px of scroll (for example
     * scrollY 1200) the second title bar replaces the first.
     */
    private void svListenerCreate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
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
     * Chooses the floating bar's visibility and the highlighted tab from what is on screen.
     * getLocalVisibleRect reports whether any part of a view is visible, and it also writes into
     * scrollBounds, so that rect serves only as scratch space across the calls.
     */
    private void svListenVShowAndHide() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);//屏幕宽、高
        int screenWidth = point.x;
        int screenHeight = point.y;

        Rect scrollBounds = new Rect(0, 0, screenWidth, screenHeight);//屏幕所在的矩形区域
        int[] location = new int[2];
        ll_details_evaluate_tab_top.getLocationInWindow(location);//置顶的位置
        ll_details_evaluate_tab_module1.getLocationInWindow(location);
        ll_details_evaluate_tab_module2.getLocationInWindow(location);
        ll_details_evaluate_tab_module3.getLocationInWindow(location);
        ll_details_evaluate_tab_module4.getLocationInWindow(location);
        //置顶显示/隐藏
        if (ll_details_evaluate_tab_top.getLocalVisibleRect(scrollBounds)) {//置顶可见时
            ll_details_evaluate_tab_suspension.setVisibility(View.GONE);
        } else {//置顶不可见时
            ll_details_evaluate_tab_suspension.setVisibility(View.VISIBLE);
        }
        //tab选中状态监听
        if (ll_details_evaluate_tab_module1.getLocalVisibleRect(scrollBounds)) {
            details_evaluate_tab_itemCheckUiCreate(0);
        } else if (ll_details_evaluate_tab_module2.getLocalVisibleRect(scrollBounds) && !ll_details_evaluate_tab_module1.getLocalVisibleRect(scrollBounds)) {
            details_evaluate_tab_itemCheckUiCreate(1);
        } else if (ll_details_evaluate_tab_module3.getLocalVisibleRect(scrollBounds) && !ll_details_evaluate_tab_module2.getLocalVisibleRect(scrollBounds)) {
            details_evaluate_tab_itemCheckUiCreate(2);
        } else if (ll_details_evaluate_tab_module4.getLocalVisibleRect(scrollBounds) && !ll_details_evaluate_tab_module3.getLocalVisibleRect(scrollBounds)) {
            details_evaluate_tab_itemCheckUiCreate(3);
        }
    }

    /**
     * Restyles all four tabs in both bars so the two always agree; an index outside 0 to 3 leaves
     * every tab unselected.
     */
    private void details_evaluate_tab_itemCheckUiCreate(int checkItemIndex) {
        for (int i = 0; i < tv_details_evaluate_tabs.length; i++) {
            if (checkItemIndex == i) {//设置选中样式
                tv_details_evaluate_tabs[i].setTextColor(getResources().getColor(R.color.goods_details_detailsEvaluate_tab_itemCheckTvColor));
                tv_details_evaluate_tabs_suspension[i].setTextColor(getResources().getColor(R.color.goods_details_detailsEvaluate_tab_itemCheckTvColor));
                v_details_evaluate_tabs[i].setBackgroundResource(R.color.goods_details_detailsEvaluate_tab_itemCheckUnderlineColor);
                v_details_evaluate_tabs_suspension[i].setBackgroundResource(R.color.goods_details_detailsEvaluate_tab_itemCheckUnderlineColor);
            } else {//设置非选中样式
                tv_details_evaluate_tabs[i].setTextColor(getResources().getColor(R.color.goods_details_detailsEvaluate_tab_itemCheckNoTvColor));
                tv_details_evaluate_tabs_suspension[i].setTextColor(getResources().getColor(R.color.goods_details_detailsEvaluate_tab_itemCheckNoTvColor));
                v_details_evaluate_tabs[i].setBackgroundResource(R.color.goods_details_detailsEvaluate_tab_itemCheckNoUnderlineColor);
                v_details_evaluate_tabs_suspension[i].setBackgroundResource(R.color.goods_details_detailsEvaluate_tab_itemCheckNoUnderlineColor);
            }
        }
    }

    /**
     * Inline and floating tabs with the same index share one response, and finalI captures the
     * loop index for each listener.
     */
    private void details_evaluate_tab_itemClickListener() {
        for (int i = 0; i < tv_details_evaluate_tabs.length; i++) {
            final int finalI = i;
            tv_details_evaluate_tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    details_evaluate_tab_itemClickResponse(finalI);
                }
            });
            tv_details_evaluate_tabs_suspension[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    details_evaluate_tab_itemClickResponse(finalI);
                }
            });
        }
    }

    /**
     * Scrolls so the module's top sits 280 px below the top of the ScrollView: a module at top
     * 2000 scrolls to 1720.
     */
    private void details_evaluate_tab_itemClickResponse(final int checkItemIndex) {
        if (checkItemIndex == 0) {
            sv.scrollTo(0, findViewById(R.id.ll_details_evaluate_tab_module1).getTop() - 280);
        } else if (checkItemIndex == 1) {
            sv.scrollTo(0, findViewById(R.id.ll_details_evaluate_tab_module2).getTop() - 280);
        } else if (checkItemIndex == 2) {
            sv.scrollTo(0, findViewById(R.id.ll_details_evaluate_tab_module3).getTop() - 280);
        } else if (checkItemIndex == 3) {
            sv.scrollTo(0, findViewById(R.id.ll_details_evaluate_tab_module4).getTop() - 280);
        }
        // scrollTo triggers the scroll listener at once, and that listener may highlight a
        // different tab by visibility; posting the restyle runs it afterwards, so the tapped tab
        // wins.
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                details_evaluate_tab_itemCheckUiCreate(checkItemIndex);
            }
        }, 0);
    }


    private TabLayout tablayout_tl;
    private ViewPager viewpage_vp;
    /**
     * Shared by the marker list, the pager adapter and the page listener; exactly one entry is
     * marked as selected at a time.
     */
    final ArrayList<tablayout_bean> flash_data_list = new ArrayList<>();

    /**
     * Turns the gallery JSON array into banner entries, with the first URL as "video" and the rest
     * as "image", then builds the marker row and the pager. Entries are appended to
     * flash_data_list, which is never cleared here, so every call adds to what earlier calls put
     * there.
     */
    private void createBanner(String gallery) {
        print.string("gallery=" + gallery);
        try {
            JSONArray jsonArray = new JSONArray(gallery);
            for (int i = 0; i <= jsonArray.length() - 1; i++) {
                String url = jsonArray.getString(i);
                if (i == 0) {
                    flash_data_list.add(new tablayout_bean(1, url, "video"));
                } else {
                    flash_data_list.add(new tablayout_bean(1, url, "image"));
                }
            }
        } catch (Exception e) {
        }
        for (tablayout_bean item : flash_data_list) {
            item.setOnme(false);
        }
        // With an empty list get(0) throws, and the fallback shows the single still image and
        // hides the banner area.
        try {
            flash_data_list.get(0).setOnme(true);
        } catch (Exception e) {
            findViewById(R.id.img).setVisibility(View.VISIBLE);
            findViewById(R.id.mmflalalsh).setVisibility(View.GONE);
        }

        //----------------rv_tablayout

        final XRecyclerView mRecyclerView = findViewById(R.id.mm_recyclerview_mmcc);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
        try {
            // One grid column per entry keeps all markers in a single row; GridLayoutManager
            // rejects a span count below 1, so an empty list falls back to one column.
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, flash_data_list.size()));
        } catch (Exception e) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        }
        mRecyclerView.setPullRefreshEnabled(false);//下拉刷新
        mRecyclerView.setLoadingMoreEnabled(false);//上啦加载
        final my_ydt_diandian_listAdapter mAdapter = new my_ydt_diandian_listAdapter(context);//初始化adapter
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListAll(flash_data_list);

        //----------------tablayout
        tablayout_tl = findViewById(R.id.tablayout_tl);
        viewpage_vp = findViewById(R.id.viewpage_vp);
        MymmccAdapter mMymmccAdapter = new MymmccAdapter(getSupportFragmentManager());

        viewpage_vp.setAdapter(mMymmccAdapter);
        tablayout_tl.setupWithViewPager(viewpage_vp);
        // Each page change clears every marker, sets the new page's marker and redraws the row, so
        // the dots follow the pager.
        viewpage_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("--------", "to = " + position);
                for (tablayout_bean item : flash_data_list) {
                    item.setOnme(false);
                }
                flash_data_list.get(position).setOnme(true);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The optional start page comes as a string extra and is parsed outside any try, so it
        // must hold a decimal integer.
        if (getIntent().hasExtra("default_postion")) {
            String postion = getIntent().getStringExtra("default_postion");
            viewpage_vp.setCurrentItem(Integer.valueOf(postion));
        }
    }

    /**
     * Glide loads a non-empty string path; a null or empty path shows the default picture.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (path != null) {
                String imgSrc = (String) path;
                if (!TextUtils.isEmpty(imgSrc)) {
                    Log.e("debug", "商品详情bannerImg=" + path);
                    Glide.with(context).load(imgSrc).into(imageView);
                    return;
                }
            }

            imageView.setImageResource(R.mipmap.defaultpic);
        }
    }


    //---------------------------------------------适配tab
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

        /**
         * Builds one banner page from its entry plus the resale thumbnail, so pages can be built
         * only after all_data_beaXcn has loaded.
         */
        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data_bean", flash_data_list.get(position));
            bundle.putString("thumb", all_data_beaXcn.getData().getPicUrl());
            Fragment mfragment = new product_details_flash_fragment();
            mfragment.setArguments(bundle);
            return mfragment;
        }

        /**
         * The body is empty, so the base class's handling of pages that leave the offscreen range
         * does not run and their fragments stay as they are.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
