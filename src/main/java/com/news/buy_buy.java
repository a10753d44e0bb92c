/*
 * Drives an order-confirmation screen for one product and computes what the buyer pays. Product
 * details, the chosen specification, stock, a product-type code (isBuy) and gift settings come
 * from the launching Intent. Every price change ends in createTotalMoneyAndRefreshUi, which calls
 * initPriceAndTotalPrice and then subtracts any distribution-fund deduction; coupon, quantity and
 * deduction changes all recompute through it. Network calls for the wallet balance, the address
 * list, the best coupon and a donation count run at creation, and their callbacks fill shared
 * fields such as temp, youhuiprice and shouhuo_address_id. EventBus subscribers receive picked
 * coupons, addresses, quantity and cancel notices, and submitting creates a normal or gift order
 * that opens a follow-up screen.
 */
package com.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.bus_bean;
import com.rendador.common_error_bean;
import com.rendador.good_details_bean;
import com.rendador.order_nnnnmum_bean;
import com.rendador.weixin_info_bean;
import com.rendador.zhifubao_pay_info_bean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.news.data_bean.jianding_gongyi_bean;
import com.news.data_bean.shouhuo_list_bean;
import com.news.data_bean.youhuiquan_bannn;
import com.news.data_bean.zuijia_youhuiquan_bean;
import com.obtanix.common_webview;
import com.pay_alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.MyWalletBean;
import com.dorrolix.zhubao.data_bean.user_info_bean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import myview.SharpTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.IpUtils;
import rennevia.myConfig.myfunction;
import rennevia.myTools.CalcUtils;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

/**
 * Activity that handles its own clicks for the views registered in initViews and onCreate. The
 * public methods that take a single View (select_youhuiquan, select_paytype, quxiao_shouhuod,
 * add_shouhuodododod, true_pay) are not registered by any listener in this class, and they have
 * the signature Android uses for layout onClick handlers.
 */
public class buy_buy extends myBaseActivity implements View.OnClickListener {
    private String TAG = "buy_buy";
    /**
     * Product details read from the "data_bean" extra. Almost every label, price and order field
     * is read through data_bean.getData(), so the extra must be present for the screen to work.
     */
    good_details_bean data_bean;
    /**
     * Specification text from the "str_guige" extra. It is shown in guige_tv only when present.
     */
    private String stringExtra;
    private TextView marketv;
    private boolean isHaveAddress = true;
    private IWXAPI api;
    private Context context;
    /**
     * Purchase quantity, starting at 1. It is changed by the plus and minus buttons and by the
     * sticky event with code 21001, and it is multiplied into every total. The minus button never
     * lets it drop below 1.
     */
    private int number = 1;
    private RelativeLayout chaZhiBao;
    private TextView titlename;
    private EditText fenXiaoDiKou;
    private LinearLayout ll_yiyouhui;

    private String liveid;

    /**
     * Replaces the Intent that getIntent returns, so later reads see the new extras.
     * getIntentValues runs only in onCreate, so the parsed fields and the product already shown
     * are not refreshed here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Log.e(TAG, "//栈顶进入");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_buy);
        setStatusBar_setcolor(Color.WHITE);
        register_event_bus();
        context = this;
        // initViews must run before getIntentValues and the listener setup below, because the
        // following lines dereference the view fields it fills.
        initViews();
        getIntentValues();//获取intent 的值并打印的log
        if (stringExtra != null) {
            guige_tv.setText(stringExtra + "");
        }
        chaZhiBao.setOnClickListener(this);
        rlClose.setOnClickListener(this);
        no_address.setOnClickListener(this);

        // When the deduction field loses focus, the typed amount is validated and applied. The
        // keyboard listener clears focus when the keyboard closes, so closing the keyboard also
        // runs this check.
        fenXiaoDiKou.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    jianFenxiaoJin();
                }
            }
        });
        // Watches the window layout to detect the soft keyboard and hide the total bar while the
        // user types.
        fenXiaoDiKou.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutChangeListener1);

        // Must follow getIntentValues, because the gift layout depends on gifttype, giftTeaBeans
        // and giftPrice read from the Intent.
        isChaDou();

        // Shows the postage with a ¥ prefix when the product has one. Any failure while reading it
        // is ignored, so the freight label keeps its layout text.
        try {
            String postage = data_bean.getData().getPostage();
            if (postage != null && !postage.isEmpty()) {
                TextView yunfei = findViewById(R.id.yunfeiii);
                yunfei.setText("¥" + postage);
            }
        } catch (Exception e) {
        }

        titlename.setText("确认订单");
        //商品名称
        myfunction.setView(context, R.id.title, "" + data_bean.getData().getName());
        //商品图片
        if (!StringUtils.isEmpty(data_bean.getData().getPicUrl())) {
            ImageView image = findViewById(R.id.img);
            // Quote characters and spaces are stripped from the picture URL. Glide then loads the
            // result as a 200 by 200, center-cropped image with 16-pixel rounded corners, using
            // the logo for both the placeholder and the error image.
            String replace = data_bean.getData().getPicUrl().replace("\"", "");
            String replace1 = replace.replace("\"", "").replace(" ", "");
            Glide.with(context).load(replace1)
                    .override(200, 200)
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 16, 0, RoundedCornersTransformation.CornerType.ALL))
                    .crossFade()
                    .placeholder(R.mipmap.mmlogo)
                    .error(R.mipmap.mmlogo)
                    .into(image);
        }
        // These three requests are asynchronous. Their callbacks fill userid, shouhuo_address_id
        // and temp later, so nothing below in onCreate can rely on those values yet.
        get_user_info();//获取用户信息
        get_shouhuo_address();//获取收货地址
        getFenXiaoJinFromNet();
        // The first total is computed with no coupon or deduction. It is recomputed when the
        // coupon reply arrives or when the user changes the quantity, coupon or deduction.
        createTotalMoneyAndRefreshUi();

        // isBuy selects the pricing mode. Types 8, 9 and 3 hide the bargain and coupon rows, and 9
        // and 3 also show the flash-sale block with the retail minus sale price. For example, with
        // retail 100 and sale 50, type 9 shows -￥ followed by 50 formatted by baoliu_must, while
        // type 3 shows the raw double, -￥50.0.
        if (isBuy == 8) {
            linearkanjia.setVisibility(View.GONE);
            linearyouhuiquan.setVisibility(View.GONE);
            tvdesc.setText("送精选茶款");
        } else if (isBuy == 9) {   //五折秒杀
            linearkanjia.setVisibility(View.GONE);
            linearyouhuiquan.setVisibility(View.GONE);
            linermiaoshaview.setVisibility(View.VISIBLE);
            if (data_bean != null && data_bean.getData() != null) {
                goodsyuanprice.setText("￥" + data_bean.getData().getRetailPrice());
                if (!StringUtils.isEmpty(data_bean.getData().getRetailPrice()) && !StringUtils.isEmpty(data_bean.getData().getSalePrice())) {
                    double col_1 = Double.parseDouble(data_bean.getData().getRetailPrice());
                    double col_2 = Double.parseDouble(data_bean.getData().getSalePrice());
                    double sub = CalcUtils.sub(col_1, col_2);
                    msyhprice.setText("-￥" + CalcUtils.baoliu_must(sub));
                }
            }
        } else if (isBuy == 3) {   //限时秒杀
            linearkanjia.setVisibility(View.GONE);
            linearyouhuiquan.setVisibility(View.GONE);
            linermiaoshaview.setVisibility(View.VISIBLE);
            shuangShiEr.setVisibility(View.GONE);
            if (data_bean != null && data_bean.getData() != null) {
                goodsyuanprice.setText("￥" + data_bean.getData().getRetailPrice());
                if (!StringUtils.isEmpty(data_bean.getData().getRetailPrice()) && !StringUtils.isEmpty(data_bean.getData().getSalePrice())) {
                    double col_1 = Double.parseDouble(data_bean.getData().getRetailPrice());
                    double col_2 = Double.parseDouble(data_bean.getData().getSalePrice());
                    double sub = CalcUtils.sub(col_1, col_2);
                    msyhprice.setText("-￥" + sub);
                }
            }
        } else if (isBuy == 101) {
            isUserYouhuijuan = "禁用优惠券";
            linearkanjia.setVisibility(View.GONE);
            linearyouhuiquan.setVisibility(View.GONE);
        } else {
            // Types 11, 12, 13, 17 and 22 hide the bargain row but keep the coupon row.
            if (isBuy == 11) {
                linearkanjia.setVisibility(View.GONE);
            } else if (isBuy == 12) {
                linearkanjia.setVisibility(View.GONE);
            } else if (isBuy == 13) {
                linearkanjia.setVisibility(View.GONE);
            } else if (isBuy == 3) {
                linearkanjia.setVisibility(View.GONE);
            }
            if (isBuy == 17) {
                linearkanjia.setVisibility(View.GONE);
            } else if (isBuy == 22) {
                linearkanjia.setVisibility(View.GONE);
            }
            // Type 17 fetches a coupon only while retail price times quantity is under 100. At 100
            // or more, the tiered discount in initPriceAndTotalPrice replaces coupons. For
            // example, retail 40 with quantity 3 gives 120, so coupons are turned off and no
            // request is sent.
            if (isBuy == 17) {
                double sumprice = 0;
                try {
                    sumprice = CalcUtils.multiply(Double.parseDouble(data_bean.getData().getRetailPrice()), number);
                } catch (Exception e) {
                }
                if (sumprice >= 100) {
                    isUserYouhuijuan = "禁用优惠券";
                } else {
                    isUserYouhuijuan = "使用优惠券";
                    get_okhttp3_data_zuijia_youhuiquannnn();
                }
            } else {
                get_okhttp3_data_zuijia_youhuiquannnn();
            }

            // Type 22 keeps the coupon row but disables it. The coupon request above is still
            // sent, but createTotalMoneyAndRefreshUi forces coupons off for 22, so a returned
            // coupon never reduces the total.
            if (isBuy == 22) {
                linearyouhuiquan.setEnabled(false);
                isUserYouhuijuan = "禁用优惠券";
            }
        }

        // Runs after the type branches, so the GONE settings it applies win over the visibility
        // set above.
        hideYouHuiQuan();

        try {
            // Asks for the donation-coin count using the retail price. If the price cannot be
            // read, the failure is ignored and gongyibi_count stays "0".
            get_okhttp3_data_get_jianding_gongyi(data_bean.getData().getRetailPrice());
        } catch (Exception e) {
        }
    }

    /**
     * Hides promotion rows according to the type and gift codes. The conditions are independent
     * ifs, so each one applies its own rows; type 3, type 101, and type 24 without a gift type
     * lose the most rows, including the deduction and coupon rows.
     */
    private void hideYouHuiQuan() {
        if (isBuy == 0 || isBuy == 16 || isBuy == 20 || isBuy == 15) {
            shuangShiEr.setVisibility(View.GONE);
            ll_yiyouhui.setVisibility(View.GONE);
        }
        if (gifttype == 0 && isBuy == 24) {
            shuangShiEr.setVisibility(View.GONE);
            ll_yiyouhui.setVisibility(View.GONE);
            llFenXiaoJin.setVisibility(View.GONE);
            linearyouhuiquan.setVisibility(View.GONE);
        }
        if (isBuy == 3 || isBuy == 101) {
            shuangShiEr.setVisibility(View.GONE);
            ll_yiyouhui.setVisibility(View.GONE);
            llFenXiaoJin.setVisibility(View.GONE);
            linearyouhuiquan.setVisibility(View.GONE);
        }
        if (isBuy == 9) {
            shuangShiEr.setVisibility(View.GONE);
            linearyouhuiquan.setVisibility(View.GONE);
            ll_yiyouhui.setVisibility(View.GONE);
        }
        if (isBuy == 10) {
            shuangShiEr.setVisibility(View.GONE);
            llFenXiaoJin.setVisibility(View.GONE);
            ll_yiyouhui.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up gift pricing. With gifttype 1 the product is paid in tea beans only, so the cash,
     * total and payment-method rows are hidden. With gifttype 2 it is paid in cash plus beans.
     * Totals are unit values times number: for example, 100 beans and 5.0 yuan with quantity 2
     * show "10.0元+200茶豆". jianJiaClickResponse repeats the same arithmetic when the quantity
     * changes.
     */
    private void isChaDou() {
        if (gifttype == 1) {
            linearkanjia.setVisibility(View.GONE);
            linearyouhuiquan.setVisibility(View.GONE);
            liner_yuanprice.setVisibility(View.GONE);
            liearzhifu.setVisibility(View.GONE);
            liner_heji.setVisibility(View.GONE);
            sum_teaprice.setVisibility(View.VISIBLE);
            teabeans.setVisibility(View.VISIBLE);
            // "chadou" contains neither "zhifubao" nor "weixin", so the later order request adds
            // no payType key for bean-only gifts.
            pay_type = "chadou";
            teabeans.setText(giftTeaBeans + "茶豆");
            mgiftTeaBeans = this.giftTeaBeans * number;
            sum_teaprice.setText(mgiftTeaBeans + "茶豆");
        } else if (gifttype == 2) {
            linearkanjia.setVisibility(View.GONE);
            linearyouhuiquan.setVisibility(View.GONE);
            liner_yuanprice.setVisibility(View.GONE);
            liner_heji.setVisibility(View.GONE);
            sum_teaprice.setVisibility(View.VISIBLE);
            teabeans.setVisibility(View.VISIBLE);
            teaprice.setVisibility(View.VISIBLE);
            teaprice.setText(giftPrice + "元");
            teabeans.setText("+" + giftTeaBeans + "茶豆");
            mgiftTeaBeans = this.giftTeaBeans * number;
            mgiftPrice = this.giftPrice * number;
            sum_teaprice.setText(mgiftPrice + "元" + "+" + mgiftTeaBeans + "茶豆");
        }
    }

    /**
     * Second-level specification id, 0 when the extra is missing. For type 24 it is also used as a
     * list index into getGoodsSpecificationList.
     */
    private int child_guige_id;
    private String price;

    /**
     * Missing int extras default to 0. That makes isBuy 0 and gifttype 0 the plain cases, and a
     * missing stock value (kucnum 0) blocks any quantity increase.
     */
    private void getIntentValues() {
        data_bean = (good_details_bean) getIntent().getSerializableExtra("data_bean");
        stringExtra = getIntent().getStringExtra("str_guige");
        presion_guige_id = getIntent().getIntExtra("presion_guige_id", 0);
        child_guige_id = getIntent().getIntExtra("child_guige_id", 0);
        productId = getIntent().getIntExtra("productId", 0);
        kucnum = getIntent().getIntExtra("kucnum", 0);
        isBuy = getIntent().getIntExtra("isBuyNum", 0);
        gifttype = getIntent().getIntExtra("gifttype", 0);
        giftTeaBeans = getIntent().getIntExtra("giftTeaBeans", 0);
        giftPrice = getIntent().getFloatExtra("giftPrice", 0f);
        // giftPrice may arrive as either a float or a string extra. A float value below 0.5,
        // including the 0 default when the float extra is absent, triggers parsing of the string
        // extra. For example, a string "12.5" becomes 12.5f. A string that cannot be parsed leaves
        // the float value unchanged.
        if (giftPrice < 0.5) {
            String giftPrice = getIntent().getStringExtra("giftPrice");
            if (giftPrice != null) {
                try {
                    this.giftPrice = Float.parseFloat(giftPrice);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        liveid = getIntent().getStringExtra("liveid");
        //拿到商品规格一级 规格二级id
        Log.e(TAG, "一级规格id ：" + presion_guige_id);
        Log.e(TAG, "二级规格id ：" + child_guige_id);
        Log.e(TAG, "规格值" + stringExtra);
        Log.e(TAG, "productId :" + productId);
        Log.e(TAG, "当前商品库存 :" + kucnum);
        Log.e(TAG, "当前商品类型 :" + isBuy);

    }

    private View rl_address;
    private View rl_address_alert;
    private TextView tv_address_alert_cancel;
    private TextView tv_address_alert_add;
    private TextView username;
    private TextView phoneNumber;
    private TextView adress_detials;

    /**
     * Binds every view field and registers this activity as the click listener for the address,
     * quantity, donation and address-alert views. The close, guarantee and no-address listeners
     * are attached in onCreate.
     */
    private void initViews() {
        guige_tv = findViewById(R.id.guige_tv);
        tvdesc = findViewById(R.id.tvdesc);
        yiyouhui = findViewById(R.id.yiyouhui);
        ll_yiyouhui = findViewById(R.id.ll_yiyouhui);
        commitOrder = findViewById(R.id.commit_order);
        chaZhiBao = findViewById(R.id.iv_chazhibao);
        titlename = findViewById(R.id.titlename);
        hanFenXiaoJin = findViewById(R.id.han_FenXiaoJin);
        teaprice = findViewById(R.id.teaprice);
        teabeans = findViewById(R.id.teabeans);
        liner_yuanprice = findViewById(R.id.liner_yuanprice);
        linearkanjia = findViewById(R.id.linear_kanjia);
        linearyouhuiquan = findViewById(R.id.linearyouhuiquan);
        liearzhifu = findViewById(R.id.liear_zhifu);
        sum_teaprice = findViewById(R.id.sum_teaprice);
        liner_heji = findViewById(R.id.liner_heji);
        tv_sum_gonji = findViewById(R.id.tv_sum_gonji);
        llBottom = findViewById(R.id.mmbottommmd);
        tuijian_youhuiview = findViewById(R.id.tuijian_youhuiview);
        linermiaoshaview = findViewById(R.id.liner_miaoshaview);
        goodsyuanprice = findViewById(R.id.goodsyuanprice);
        msyhprice = findViewById(R.id.miaoshayouhui_price);
        lienr_singleview = findViewById(R.id.lienr_singleview);
        single_dieviceprice = findViewById(R.id.single_dievice_price);
        fenXiaoDiKou = findViewById(R.id.fenxiaojin_dikou);
        llFenXiaoJin = findViewById(R.id.ll_fenxiaojin);
        ll_heji = findViewById(R.id.ll_heji);
        rlClose = findViewById(R.id.close);
        isEdit = findViewById(R.id.is_edit);
        rl_address = findViewById(R.id.rl_address);
        have_address = findViewById(R.id.have_addresss);
        no_address = findViewById(R.id.no_addresss);
        shuangShiEr = findViewById(R.id.shuang_shier);
        username = findViewById(R.id.nickname);
        phoneNumber = findViewById(R.id.telphone);
        adress_detials = findViewById(R.id.tv_address_detial);
        marketv = findViewById(R.id.marketv);
        tvisflag = findViewById(R.id.btn_tv);
        tv_number_jian = findViewById(R.id.tv_number_jian);
        tv_number = findViewById(R.id.tv_number);
        tv_number_jia = findViewById(R.id.tv_number_jia);
        tv_total = findViewById(R.id.tv_total);
        kanjia_money = findViewById(R.id.kanjia_money);
        show_youhuiquan = findViewById(R.id.show_youhuiquan);
        iv_gongYiCheck = findViewById(R.id.iv_gongYiCheck);
        rl_address.setOnClickListener(this);
        tv_number_jian.setOnClickListener(this);
        tv_number_jia.setOnClickListener(this);
        iv_gongYiCheck.setOnClickListener(this);

        rl_address_alert = findViewById(R.id.rl_address_alert);
        tv_address_alert_cancel = findViewById(R.id.tv_address_alert_cancel);
        tv_address_alert_add = findViewById(R.id.tv_address_alert_add);
        rl_address_alert.setOnClickListener(this);
        tv_address_alert_cancel.setOnClickListener(this);
        tv_address_alert_add.setOnClickListener(this);
    }

    /**
     * Checks the typed distribution-fund deduction against a cap: the lower of the wallet balance
     * temp and the pre-deduction total. For example, a balance of 50 and a total of 120 give a cap
     * of 50. Typing 30 rewrites the field as 30.00 and the total becomes 90.00, while typing 60 is
     * rejected, the field resets to 0 and the label shows the cap.
     */
    private void jianFenxiaoJin() {
        //获取当前用户的分销金--------------> temp
        String fenXiaoText = fenXiaoDiKou.getText().toString();
        // An empty field counts as a deduction of 0.
        fenxiaojin = TextUtils.isEmpty(fenXiaoText) ? 0 : Double.parseDouble(fenXiaoText);
        // totalWithoutFenXiao is set by the last total computation, so the cap compares against
        // the total before any deduction.
        totalWithoutFenXiaoJin = totalWithoutFenXiao.doubleValue();
        double cap;
        if (temp < totalWithoutFenXiaoJin) {
            //用户分销金小于总价时，可抵扣上限为用户分销金
            cap = temp;
        } else {
            cap = totalWithoutFenXiaoJin;
        }
        if (fenxiaojin >= 0.00 && fenxiaojin <= cap) {
            fenXiaoDiKou.setText(CalcUtils.baoliu_must(fenxiaojin));
            hanFenXiaoJin.setText("分销金抵扣(已有" + temp + "金)");
            if (data_bean != null) {
                // A positive jianFenXiaoJinTotal tells createTotalMoneyAndRefreshUi to subtract
                // fenxiaojin from the total.
                jianFenXiaoJinTotal = Double.valueOf(fenxiaojin);
                //减去分销金重新算总价格
                createTotalMoneyAndRefreshUi();
            }
        } else {
            ToastUtils.showInfo(buy_buy.this, "超出最大分销金金额");
            fenXiaoDiKou.setText("0");
            hanFenXiaoJin.setText("分销金抵扣(不能大于" + cap + "金)");
        }
    }

    /**
     * Wallet balance from getFenXiaoJinFromNet. It stays 0 until that reply arrives, so a
     * deduction typed earlier is capped at 0.
     */
    private double temp;

    /**
     * Reads the wallet for the stored user id and keeps its treeFund balance in temp. A balance
     * below 1 disables the deduction field and greys its prefix; otherwise the field is enabled
     * with a red prefix. The request goes through the shared request_params map, so the "id" key
     * stays in that map for the later order requests that reuse it.
     */
    private void getFenXiaoJinFromNet() {
        String token = SPUtils.get(context, "token", "").toString();
        request_params.put("id", SPUtils.get(context, "userid", "").toString());
        Okhttp3net.getInstance().post("api-or/wallet/selectByUerId", request_params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jsonobject) {
                Log.e(TAG, "我的钱包 ：" + jsonobject);
                MyWalletBean my_wallet_bean = new Gson().fromJson(jsonobject, MyWalletBean.class);
                if (my_wallet_bean != null && my_wallet_bean.getData() != null) {
                    String id = my_wallet_bean.getData().getId() + "";
                    double treeFund = my_wallet_bean.getData().getTreeFund();
                    temp = treeFund;
                    hanFenXiaoJin.setText("分销金抵扣(已有" + temp + "金)");
                    if (treeFund < 1) {
                        fenXiaoDiKou.setEnabled(false);
                        isEdit.setTextColor(Color.GRAY);
                        isEdit.setText("-￥");
                    } else {
                        fenXiaoDiKou.setEnabled(true);
                        isEdit.setTextColor(Color.parseColor("#EA3B3D"));
                        isEdit.setText("-￥");
                    }
                    Log.d(TAG, "onSusscess: 输入金额大于等于0且小于等于" + temp);
                }
            }

            @Override
            public void onError(String errorCode) {
                Log.e("-------", errorCode);
                Log.e(TAG, "我的钱包 ：" + errorCode);
                mmdialog.showError(TextUtils.isEmpty(errorCode) ? "err" : errorCode);
            }
        });
    }

    /**
     * Posts the price as "money" and shows the returned donation-coin count in its sentence. The
     * count is also kept in gongyibi_count for create_gift_order, which sends it while the
     * donation box is checked. A reply without data leaves both the label and the default
     * unchanged.
     */
    public void get_okhttp3_data_get_jianding_gongyi(String retailPrice) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("money", retailPrice);
        Okhttp3net.getInstance().post("api-m/backstageMenu/selectAllocationNumber", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jsonobject) {
                jianding_gongyi_bean jianding_gongyi_bean = new Gson().fromJson(jsonobject, jianding_gongyi_bean.class);
                try {
                    gongyibi_count = jianding_gongyi_bean.getData().getMmoneys();
                    TextView gongyibi = findViewById(R.id.mc_gongyibi);
                    gongyibi.setText("确认收货后，献出" + gongyibi_count + "枚公益币助力建设希望小学");
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String errorCode) {
                print.all(errorCode);
            }
        });
    }

    /**
     * Donation count as text, "0" until the reply arrives.
     */
    String gongyibi_count = "0";
    /**
     * When true, both order requests add appraisalFe from jiandingbao_price. In this class it is
     * only ever set back to false, by the string event below.
     */
    Boolean jianding = false;
    String jiandingbao_price = "0";

    /**
     * Subscribes to plain String events. This method and mmBusDataStringxaasda both receive every
     * String posted, and each reacts only to its own exact message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0)
    public void mmBusDataString(String message) {
        print.string("接收普通：" + message);
        if (message.equals("不购买鉴定宝....")) {
            jianding = false;
            ImageView im = findViewById(R.id.iv_gongYiCheck222);
            im.setImageResource(R.mipmap.user_receivingaddress_add_default_checkno);
            createTotalMoneyAndRefreshUi();
        }
    }

    /**
     * Id of the coupon to redeem. Empty means no coupon; a non-empty id makes
     * post_okhttp3_data_shiyong_youhuiquan call employCoupon before creating the order.
     */
    String youhuiquan_couponId = "";
    /**
     * Id of the delivery address sent as addresId. While it is empty, true_pay shows the
     * add-address alert instead of ordering.
     */
    String shouhuo_address_id = "";
    /**
     * Bargain amount subtracted in initPriceAndTotalPrice and sent as totalBargainingAmount. It
     * starts as "0.00".
     */
    private String current_bargain_price = "0.00";

    /**
     * Asks the server for coupons for this product and its pre-total (retail price times quantity,
     * e.g. 30 x 3 = 90), then applies the first coupon returned. A null body, null data, an empty
     * list, JSON that cannot be parsed, or a network error all go to ResetPrice. A ret other than
     * 200 changes nothing.
     */
    public void get_okhttp3_data_zuijia_youhuiquannnn() {
        double sumprice = 0;
        try {
            sumprice = CalcUtils.multiply(Double.parseDouble(data_bean.getData().getRetailPrice()), number);
        } catch (Exception e) {
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", data_bean.getData().getId());
        map.put("money", sumprice);
        Okhttp3net.getInstance().postFrom("api-ps/coupon/newFindCouponRecord", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jsonobject) {
                Log.e(TAG, "获取最佳优惠券 ：" + jsonobject);
                try {
                    JSONObject js = new JSONObject(jsonobject);
                    int ret = js.getInt("ret");
                    if (ret == 200) {
                        zuijia_youhuiquan_bean fromJson = new Gson().fromJson(jsonobject, zuijia_youhuiquan_bean.class);
                        if (fromJson == null) {
                            ResetPrice();
                            return;
                        }
                        if (fromJson.getData() == null) {
                            ResetPrice();
                            return;
                        }
                        if (fromJson.getData().size() == 0) {
                            ResetPrice();
                            return;
                        }
                        zuijia_youhuiquan_bean.DataBean dataBean = fromJson.getData().get(0);
                        if (dataBean != null) {
                            double col3 = Double.parseDouble(data_bean.getData().getRetailPrice());
                            // Type "1" is a fixed amount off. Type "2" is a discount in tenths,
                            // stored as the saving per unit: retail 200 with discount 8 gives 160,
                            // so youhuiprice is 40, which is later multiplied by quantity. Any
                            // other type keeps the previous youhuiprice and couponType.
                            switch (dataBean.getCouponType()) {
                                case "1":
                                    couponType = "1";
                                    youhuiprice = Double.parseDouble(dataBean.getCouponAmount());
                                    break;
                                case "2":
                                    couponType = "2";
                                    price = String.valueOf(Double.parseDouble(dataBean.getDiscount()) * col3 / 10);
                                    youhuiprice = CalcUtils.sub(col3, Double.valueOf(price));
                                    break;
                            }

                            // The amount is shown only if coupons are on at this moment, but the
                            // state is then forced to "使用优惠券". createTotalMoneyAndRefreshUi may
                            // switch it off again, for types 22 and 101 or when a quantity tier
                            // applies.
                            if (isUserYouhuijuan.equals("使用优惠券")) {
                                String str = String.valueOf(youhuiprice);
                                show_youhuiquan.setText("-¥" + str);
                            }
                            if (youhuiprice == null) {
                                youhuiprice = 0.0;
                            }
                            Log.e(TAG, "优惠后价格 :" + price);
                            Log.e(TAG, " 优惠价格:" + String.valueOf(youhuiprice));
                            isUserYouhuijuan = "使用优惠券";
                            //保存优惠券id
                            youhuiquan_couponId = fromJson.getData().get(0).getId();
                            print.string("youhuiquan_couponId=" + youhuiquan_couponId);
                            // The recommendation marker appears only for coupons found by this
                            // request; ResetPrice hides it again.
                            tuijian_youhuiview.setVisibility(View.VISIBLE);//显示推荐优惠券
                            createTotalMoneyAndRefreshUi();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ResetPrice();
                }
            }

            @Override
            public void onError(String errorCode) {
                print.all(errorCode);
                ResetPrice();
            }
        });
    }

    /**
     * Final coupon saving computed in initPriceAndTotalPrice, e.g. the per-unit saving times
     * quantity for discount coupons. It is sent as couponPrice when it is not 0.
     */
    private double zuizhongyouhuprice = 0;

    /**
     * Coupon kind: "1" is a fixed amount and "2" is a discount. It selects the subtraction rule in
     * initPriceAndTotalPrice.
     */
    private String couponType = "1";

    /**
     * Sticky, so an event posted before this activity registered is still delivered. Code 21001
     * carries the quantity as text, and a message that is not a number is ignored. Only number and
     * its label change here; the total is not recomputed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void mmBusDataSticky(bus_bean eventMessage) {
        print.string("接收粘性事件：" + eventMessage.getCode() + "__" + eventMessage.getMessage());
        if (eventMessage.getCode() == 21001) {
            try {
                number = Integer.valueOf(eventMessage.getMessage());
                TextView tv = findViewById(R.id.tv_number);
                tv.setText(number + "");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Opens the coupon picker with the retail price, the quantity and the goods id. A coupon
     * DataBean or the no-coupon string posted on the bus is handled by the subscribers below.
     */
    public void select_youhuiquan(View view) {
        if (data_bean != null && data_bean.getData() != null) {
            Intent intent = new Intent(context, select_youhuiquan.class);
            intent.putExtra("RetailPrice", data_bean.getData().getRetailPrice());
            intent.putExtra("number", number);
            intent.putExtra("goodsid", data_bean.getData().getId());
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0)
    public void mmBusData(zuijia_youhuiquan_bean.DataBean bus_bean) {
        if (data_bean == null) {
            return;
        }
        double col3 = Double.parseDouble(data_bean.getData().getRetailPrice());
        String discountedPrice = "0";
        switch (bus_bean.getCouponType()) {
            case "1":
                couponType = "1";
                youhuiprice = Double.parseDouble(bus_bean.getCouponAmount());
                break;
            case "2":
                couponType = "2";
                discountedPrice = String.valueOf(Double.parseDouble(bus_bean.getDiscount()) * col3 / 10);
                youhuiprice = CalcUtils.sub(col3, Double.valueOf(discountedPrice));
                break;
        }
        //保存优惠券id

        youhuiquan_couponId = bus_bean.getId();

        if (show_youhuiquan != null) {
            String str = String.valueOf(youhuiprice);
            show_youhuiquan.setText("-¥" + str);
        }
        if (youhuiprice == null) {
            youhuiprice = 0.0;
        }

        Log.e(TAG, " 优惠了:" + youhuiprice);
        Log.e(TAG, "优惠后价格 :" + discountedPrice);
        isUserYouhuijuan = "使用优惠券";
        createTotalMoneyAndRefreshUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0)
    public void mmBusDataStringxaasda(String message) {
        // Clears the coupon id and the shown amount and records a manual opt-out. That state is
        // not "使用优惠券", so no coupon is subtracted. For types 17 and 22 it also stops
        // initPriceAndTotalPrice from turning coupons back on.
        if (message.equals("发送通知，不使用优惠券")) {
            Log.e(TAG, "不使用优惠券...");
            youhuiquan_couponId = "";
            if (show_youhuiquan != null) {
                show_youhuiquan.setText("-¥0");
            }
            zuizhongyouhuprice = 0;
            isUserYouhuijuan = "手动点击不使用优惠券";
            createTotalMoneyAndRefreshUi();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0)
    public void mmBusDatassss(bus_bean eventMessage) {
        if (eventMessage != null) {
            int commitsCode = eventMessage.getCode();
            String messageStr = eventMessage.getMessage();
            // Only code 102 with this exact message reloads the address list.
            if (commitsCode == 102 && messageStr.equals("shuo操作成功")) {
                Log.e(TAG, "刷新地址...");
                get_shouhuo_address();
            }
        }
    }

    /**
     * Loads the first page of saved addresses. A missing or empty list shows the no-address row
     * and opens the add-address popup. Otherwise the entry with defaultFlag 1 is shown, or the
     * first entry when none is the default. The chosen id goes into shouhuo_address_id, which
     * true_pay requires.
     */
    public void get_shouhuo_address() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        Okhttp3net.getInstance().get1("api-ps/userAddressInformation/selectBySelective", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jsonobject) {
                Log.e(TAG, "获取地址信息 ：" + jsonobject);
                try {
                    JSONObject js = new JSONObject(jsonobject);
                    int ret = js.getInt("ret");
                    if (ret == 200) {
                        shouhuo_list_bean fromJson = new Gson().fromJson(jsonobject, shouhuo_list_bean.class);
                        if (fromJson == null) {
                            return;
                        }
                        List<shouhuo_list_bean.DataBean> data = fromJson.getData();
                        if (data == null) {
                            have_address.setVisibility(View.GONE);
                            no_address.setVisibility(View.VISIBLE);
                            ShowPopupWindow();
                            return;
                        }
                        if (fromJson.getData().size() == 0) {
                            have_address.setVisibility(View.GONE);
                            no_address.setVisibility(View.VISIBLE);
                            ShowPopupWindow();
                            return;
                        }

                        have_address.setVisibility(View.VISIBLE);
                        no_address.setVisibility(View.GONE);

                        List<shouhuo_list_bean.DataBean> list01 = fromJson.getData();
                        boolean isMoRenTrue = false;
                        if (list01 != null && list01.size() > 0) {
                            // Every default entry is rendered in turn, so if several have
                            // defaultFlag 1 the last one stays on screen and in
                            // shouhuo_address_id.
                            for (shouhuo_list_bean.DataBean dataBean : list01) {
                                if (dataBean.getDefaultFlag() == 1) {
                                    isMoRenTrue = true;
                                    if (dataBean != null) {
                                        shouhuo_address_id = dataBean.getId() + "";
                                        username.setText(dataBean.getConsignee());
                                        phoneNumber.setText(dataBean.getConsigneeTelephone());
                                        if (dataBean.getDefaultFlag() == 1) {
                                            tvisflag.setVisibility(View.VISIBLE);
                                            // zwf is leading padding of full-width spaces, so the
                                            // address text starts after the default badge and the
                                            // tag label drawn on the same line. The badge sets it
                                            // to three spaces and each tag character adds one: a
                                            // default address with a two-character tag gets five,
                                            // plus the two appended before the text.
                                            zwf = "　　　";
                                        } else {
                                            tvisflag.setVisibility(View.GONE);
                                        }
                                        if (!StringUtils.isEmpty(dataBean.getTagName())) {
                                            marketv.setVisibility(View.VISIBLE);
                                            marketv.setText(dataBean.getTagName());
                                            for (int i = 0; i < dataBean.getTagName().length(); i++) {
                                                zwf += "　";
                                            }
                                            adress_detials.setText(zwf + "　　" + dataBean.getProvinceAndCity() + dataBean.getDetailedAddress());
                                        } else {
                                            marketv.setVisibility(View.GONE);
                                            adress_detials.setText(zwf + "　" + dataBean.getProvinceAndCity() + dataBean.getDetailedAddress());
                                        }
                                        // Reset to a single space so the next address shown starts
                                        // from the base padding.
                                        zwf = "　";
                                    }
                                }
                            }
                            if (isMoRenTrue == true) {
                                return;
                            }
                            // No default address exists, so the first saved address is used.
                            shouhuo_list_bean.DataBean dataBean = list01.get(0);
                            if (dataBean != null) {
                                shouhuo_address_id = dataBean.getId() + "";
                                username.setText(dataBean.getConsignee());
                                phoneNumber.setText(dataBean.getConsigneeTelephone());
                                if (dataBean.getDefaultFlag() == 1) {
                                    tvisflag.setVisibility(View.VISIBLE);
                                    zwf = "　　　";
                                } else {
                                    tvisflag.setVisibility(View.GONE);
                                }
                                if (!StringUtils.isEmpty(dataBean.getTagName())) {
                                    marketv.setVisibility(View.VISIBLE);
                                    marketv.setText(dataBean.getTagName());
                                    for (int i = 0; i < dataBean.getTagName().length(); i++) {
                                        zwf += "　";
                                    }
                                    if (tvisflag.getVisibility() == View.VISIBLE) {
                                        adress_detials.setText(zwf + "　　" + dataBean.getProvinceAndCity() + dataBean.getDetailedAddress());
                                    } else {
                                        adress_detials.setText(zwf + "　" + dataBean.getProvinceAndCity() + dataBean.getDetailedAddress());
                                    }
                                } else {
                                    marketv.setVisibility(View.GONE);
                                    adress_detials.setText(zwf + "　" + dataBean.getProvinceAndCity() + dataBean.getDetailedAddress());
                                }
                                zwf = "　";
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorCode) {
                Log.e(TAG, "获取地址信息 ：" + errorCode);
            }
        });
    }

    /**
     * Base padding for the address line: one full-width space, widened while the badge or a tag is
     * shown.
     */
    private String zwf = "　";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusDataxxxxx(final shouhuo_list_bean.DataBean bus_bean) {
        if (bus_bean == null) {
            return;
        }
        Log.e(TAG, "回传地址数据 :" + bus_bean.toString());
        shouhuo_address_id = bus_bean.getId() + "";
        username.setText(bus_bean.getConsignee());
        phoneNumber.setText(bus_bean.getConsigneeTelephone());
        if (bus_bean.getDefaultFlag() == 1) {
            tvisflag.setVisibility(View.VISIBLE);
            zwf = "　　　";
        } else {
            tvisflag.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(bus_bean.getTagName())) {
            marketv.setVisibility(View.VISIBLE);
            marketv.setText(bus_bean.getTagName());
            for (int i = 0; i < bus_bean.getTagName().length(); i++) {
                zwf += "　";
            }
            if (tvisflag.getVisibility() == View.VISIBLE) {
                adress_detials.setText(zwf + "　　" + bus_bean.getProvinceAndCity() + bus_bean.getDetailedAddress());
            } else {
                adress_detials.setText(zwf + "　" + bus_bean.getProvinceAndCity() + bus_bean.getDetailedAddress());
            }
        } else {
            marketv.setVisibility(View.GONE);
            adress_detials.setText(zwf + "　" + bus_bean.getProvinceAndCity() + bus_bean.getDetailedAddress());
        }
        zwf = "　";
        print.string("shouhuo_address_id=" + shouhuo_address_id);
    }

    //接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus_bean bus_bean) {
        // Any bus_bean whose message contains "支付" is shown as a success dialog. mmBusDatassss and
        // the sticky handler also receive bus_bean events and react to their own codes.
        print.string("接收普通：" + bus_bean.getCode() + "__" + bus_bean.getMessage());
        if (bus_bean.getMessage().contains("支付")) {
            mmdialog.showSuccess(bus_bean.getMessage());
        }

    }

    /**
     * Total before the distribution-fund deduction, set on each recomputation and used as the
     * deduction cap.
     */
    private BigDecimal totalWithoutFenXiao;
    private RelativeLayout have_address;
    private RelativeLayout no_address;
    /**
     * Fetches the current user and stores the id that order requests send as userId. An order
     * submitted before this reply arrives sends an empty userId.
     */
    public void get_user_info() {
        Okhttp3net.getInstance().get("api-m/users/current", request_params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jsonobject) {
                user_info_bean dataBean = new Gson().fromJson(jsonobject, user_info_bean.class);
                userid = dataBean.getData().getId() + "";

            }

            @Override
            public void onError(String errorCode) {
                Log.e("-------", errorCode);
            }
        });
    }

    private String userid = "";
    /**
     * Payment channel key: "weixin" by default, "zhifubao" after choosing Alipay, and "chadou" for
     * bean-only gifts. Order and payment requests test it with contains.
     */
    private String pay_type = "weixin";

    //支付方式
    public void select_paytype(View view) {
        // Shows an action sheet with Alipay and WeChat options. Choosing one sets pay_type and
        // copies the button text into the paytext label.
        PromptButton button = new PromptButton("取消", null);
        mmdialog.showAlertSheet("", true, button,
                new PromptButton("支付宝支付", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        pay_type = "zhifubao";
                        myfunction.setView(context, R.id.paytext, button.getText());

                    }
                }),
                new PromptButton("微信支付", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        pay_type = "weixin";
                        myfunction.setView(context, R.id.paytext, button.getText());

                    }
                }));
    }


    public void quxiao_shouhuod(View view) {
        rl_address_alert.setVisibility(View.GONE);
    }

    public void add_shouhuodododod(View view) {
        rl_address_alert.setVisibility(View.GONE);
        Intent in = new Intent(context, UserShouhuoAddressList.class);
        in.putExtra("from_order", "from_order");
        startActivity(in);
    }

    /**
     * Request map shared by the wallet, web-order and payment requests. It is never cleared, so
     * keys added by one request remain in it for the next.
     */
    Map request_params = new HashMap();
    private TextView yiyouhui;

    /**
     * Submits the order after three gates: the deduction text format, a chosen address, and then
     * routing to a gift order or a normal order. The loading dialog is dismissed after 1.5
     * seconds, whatever the request outcome.
     */
    public void true_pay(View view) {

        //先判断分销抵扣
        String words = fenXiaoDiKou.getText().toString();
        // Accepts whole amounts or amounts ending in .00: "12" and "12.00" pass, while "12.5",
        // "12.50" and "12." are rejected. A rejected value resets the field to 0.00 and shows
        // totalWithoutFenXiaoJin as the total.
        if (words.length() > 1 && words.contains(".") && !"00".equals(words.split("\\.", -1)[1])) {
            ToastUtils.showInfo(buy_buy.this, "分销金请输入XX.00的形式");
            fenXiaoDiKou.setText("0.00");
            tv_total.setText(totalWithoutFenXiaoJin + "");
            return;
        }

        // Without an address id the alert panel appears, and no request is sent.
        if (shouhuo_address_id.isEmpty()) {
            rl_address_alert.setVisibility(View.VISIBLE);
            return;
        }
        mmdialog.showLoading("加载中...");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mmdialog.dismissImmediately();
            }
        }, 1500);

        // Gift modes 1 and 2 go to the gift order endpoint and skip coupon redemption.
        if (gifttype == 1 || gifttype == 2) {
            create_gift_order();
            Log.e(TAG, "活动商品订单创建：");
        } else {
            post_okhttp3_data_shiyong_youhuiquan();
        }

    }

    /**
     * With a coupon, the order first marks the coupon used through employCoupon and creates the
     * order only after ret 200. Without a coupon id, the order is created directly. productId 0,
     * the default when the extra is missing, stops with a failure toast.
     */
    public void post_okhttp3_data_shiyong_youhuiquan() {
        if (StringUtils.isEmpty(youhuiquan_couponId)) {
            if (productId != 0) {
                create_web_order(productId);
            } else {
                ToastUtils.showInfo(context, "订单创建失败");
            }
            return;
        }
        Map mm2 = new HashMap();
        mm2.put("couponId", youhuiquan_couponId);
        Okhttp3net.getInstance().postJson("api-ps/coupon/employCoupon", mm2, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jsonobject) {
                Log.e(TAG, "使用优惠券 ：" + jsonobject);
                youhuiquan_bannn fromJson = new Gson().fromJson(jsonobject, youhuiquan_bannn.class);
                int ret = fromJson.getRet();
                if (ret == 200) {
                    if (productId != 0) {
                        create_web_order(productId);
                    } else {
                        ToastUtils.showInfo(context, "订单创建失败");
                    }
                } else {
                    mmdialog.showError(fromJson.getMsg());
                }
            }

            @Override
            public void onError(String errorCode) {
                print.all(errorCode);
            }
        });
    }

    /**
     * Builds the order payload: a goods map (mmg) nested as orderGoods, plus the amounts, type,
     * address, fees, deduction and specification added to the shared request_params, then posts it
     * to order/save.
     */
    public void create_web_order(int productID) {
        Log.e(TAG, "productID :" + productID);
        Map mmg = new HashMap();
        mmg.put("goodsId", data_bean.getData().getId());
        mmg.put("productId", productID);
        mmg.put("goodsName", data_bean.getData().getName());
        mmg.put("goodsSn", data_bean.getData().getGoodsSn());
        // The quantity is read back from the tv_number label, so it matches what the user sees.
        String goods_number = myfunction.getView(context, R.id.tv_number);
        mmg.put("number", goods_number);
        mmg.put("picUrl", data_bean.getData().getPicUrl());
        mmg.put("price", data_bean.getData().getRetailPrice());
        mmg.put("siteId", SPUtils.get(context, "siteid", "").toString());
        mmg.put("specifications", "");

        request_params.put("userId", userid);
        // Types 8, 9, 3 and 10 price the order at the sale price, and all other types at the
        // retail price. payAmount is always the displayed total, so it already includes coupon,
        // tier, bargain and deduction reductions.
        if (isBuy == 8) {
            request_params.put("orderAmount", data_bean.getData().getSalePrice());
            request_params.put("payAmount", tv_total.getText().toString());
            request_params.put("totalAmount", data_bean.getData().getSalePrice());
        } else if (isBuy == 9) {
            request_params.put("orderAmount", data_bean.getData().getSalePrice());
            request_params.put("payAmount", tv_total.getText().toString());
            request_params.put("totalAmount", data_bean.getData().getSalePrice());
        } else if (isBuy == 3) {
            request_params.put("orderAmount", data_bean.getData().getSalePrice());
            request_params.put("payAmount", tv_total.getText().toString());
            request_params.put("totalAmount", data_bean.getData().getSalePrice());
        } else if (isBuy == 10) {
            request_params.put("orderAmount", data_bean.getData().getSalePrice());
            request_params.put("payAmount", tv_total.getText().toString());
            request_params.put("totalAmount", data_bean.getData().getSalePrice());
        } else if (isBuy == 11) {
            request_params.put("orderAmount", data_bean.getData().getRetailPrice());
            request_params.put("payAmount", tv_total.getText().toString());
            request_params.put("totalAmount", data_bean.getData().getRetailPrice());
        } else if (isBuy == 12) {
            request_params.put("orderAmount", data_bean.getData().getRetailPrice());
            request_params.put("payAmount", tv_total.getText().toString());
            request_params.put("totalAmount", data_bean.getData().getRetailPrice());
        } else if (isBuy == 13) {
            request_params.put("orderAmount", data_bean.getData().getRetailPrice());
            request_params.put("payAmount", tv_total.getText().toString());
            request_params.put("totalAmount", data_bean.getData().getRetailPrice());
        } else if (isBuy == 17) {
            request_params.put("orderAmount", data_bean.getData().getRetailPrice());
            request_params.put("payAmount", tv_total.getText().toString());
            request_params.put("totalAmount", data_bean.getData().getRetailPrice());
        } else if (isBuy == 22) {
            request_params.put("orderAmount", data_bean.getData().getRetailPrice());
            request_params.put("payAmount", tv_total.getText().toString());
            request_params.put("totalAmount", data_bean.getData().getRetailPrice());
        } else {
            request_params.put("orderAmount", data_bean.getData().getRetailPrice());
            request_params.put("payAmount", tv_total.getText().toString());
            request_params.put("totalAmount", data_bean.getData().getRetailPrice());
        }

        request_params.put("siteId", 1);
        request_params.put("addresId", shouhuo_address_id);
        // Maps isBuy to orderType: 9 and 3 give "15", 10 gives "16", 11 gives "19", 13 gives "18",
        // 17 gives "20" and 22 gives "23". Every other value, including 12, ends with "0".
        try {
            if (isBuy == 8) {
                request_params.put("orderType", "14");
            }
            if (isBuy == 9) {
                request_params.put("orderType", "15");
            } else if (isBuy == 3) {
                request_params.put("orderType", "15");
            } else if (isBuy == 10) {
                request_params.put("orderType", "16");
            } else if (isBuy == 11) {
                request_params.put("orderType", "19");
            } else if (isBuy == 12) {
                request_params.put("orderType", "0");
            } else if (isBuy == 13) {
                request_params.put("orderType", "18");
            } else if (isBuy == 17) {
                request_params.put("orderType", "20");
            } else if (isBuy == 22) {
                request_params.put("orderType", "23");
            } else {
                request_params.put("orderType", "0");
            }

        } catch (Exception e) {
        }

        if (jianding) {
            request_params.put("appraisalFe", jiandingbao_price);
        }
        try {
            // Sends the bargain amount as a number. A value that cannot be parsed is simply left
            // out.
            request_params.put("totalBargainingAmount", Double.valueOf(current_bargain_price));
        } catch (Exception e) {
        }

        try {
            String postage = data_bean.getData().getPostage();
            if (!StringUtils.isEmpty(postage)) {
                request_params.put("freight", postage);
            }
        } catch (Exception e) {

        }
        request_params.put("note", ((EditText) findViewById(R.id.note)).getText().toString());
        request_params.put("orderGoods", mmg);
        // payType "1" is Alipay and "2" is WeChat. For bean-only gifts neither is added.
        if (pay_type.contains("zhifubao")) {
            request_params.put("payType", "1");
        } else if (pay_type.contains("weixin")) {
            request_params.put("payType", "2");
        }
        // couponPrice is sent only when a coupon saving was computed. It is the saving while
        // coupons are on and 0 otherwise.
        try {
            if (zuizhongyouhuprice != 0) {
                if (isUserYouhuijuan.equals("使用优惠券")) {
                    request_params.put("couponPrice", zuizhongyouhuprice);
                } else {
                    request_params.put("couponPrice", 0);
                }
            }
        } catch (Exception e) {

        }
        // The deduction is sent as a BigDecimal parsed from the field text, or as 0 when the field
        // is empty.
        String allocationAmount = fenXiaoDiKou.getText().toString();
        if (!StringUtils.isEmpty(allocationAmount)) {
            BigDecimal allocationAmountDecimal = new BigDecimal(allocationAmount);
            request_params.put("treeFund", allocationAmountDecimal);
        } else {
            request_params.put("treeFund", 0);
        }
        // If either specification id is 0, the first-level id is sent. The second-level id is sent
        // only when both ids are set.
        if (presion_guige_id == 0 || child_guige_id == 0) {
            request_params.put("firstSpecificationId", presion_guige_id);
            Log.e(TAG, "单规格id ：" + presion_guige_id);
        } else {
            Log.e(TAG, "多规格id ：" + child_guige_id);
            request_params.put("firstSpecificationId", child_guige_id);
        }
        Log.e(TAG, "创建订单：" + request_params.toString());
        //商品创建订单
        Okhttp3net.getInstance().postJson("api-or/order/save", request_params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jsonobject) {
                Log.e(TAG, "Http :创建订单：" + jsonobject);
                try {
                    JSONObject js = new JSONObject(jsonobject);
                    int ret = js.getInt("ret");
                    // On ret 200 the next screen receives the order bean, pay_type and the
                    // displayed total, and this screen finishes so Back does not reopen it.
                    if (ret == 200) {
                        order_nnnnmum_bean order_number_bean = new Gson().fromJson(jsonobject, order_nnnnmum_bean.class);
                        Intent intent = new Intent(context, com.news.buy_buy_ok_order.class);
                        intent.putExtra("data_bean", order_number_bean);
                        intent.putExtra("pay_type", pay_type);
                        intent.putExtra("pay_money", tv_total.getText().toString());
                        startActivity(intent);
                        finish();
                    } else {
                        // Any other ret shows the server message and then calls yanchi_finish with
                        // this context.
                        try {
                            common_error_bean fromJson = new Gson().fromJson(jsonobject, common_error_bean.class);
                            mmdialog.showError(fromJson.getMsg());
                            myfunction.yanchi_finish(context);
                        } catch (Exception e) {
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorCode) {
                Log.e(TAG, "Http :创建订单失败：" + errorCode);
            }
        });
    }

    /**
     * First-level specification id from the Intent, 0 when missing.
     */
    private int presion_guige_id;

    /**
     * Builds a gift order like create_web_order, but in a local map, so the shared request_params
     * is left untouched. orderType is always "9", and the bean and cash totals kept by isChaDou
     * and jianJiaClickResponse are sent with the gift type. The order is posted to
     * saveIntegralOrder.
     */
    public void create_gift_order() {
        Map mmg = new HashMap();
        mmg.put("goodsId", data_bean.getData().getId());
        mmg.put("productId", 0);
        mmg.put("goodsName", data_bean.getData().getName());
        mmg.put("goodsSn", data_bean.getData().getGoodsSn());
        String goods_number = myfunction.getView(context, R.id.tv_number);
        mmg.put("number", goods_number);
        mmg.put("picUrl", data_bean.getData().getPicUrl());
        mmg.put("price", data_bean.getData().getRetailPrice());
        mmg.put("siteId", SPUtils.get(context, "siteid", "").toString());
        mmg.put("specifications", "");

        Map request_params = new HashMap();
        request_params.put("userId", userid);
        request_params.put("orderAmount", data_bean.getData().getRetailPrice());
        request_params.put("payAmount", tv_total.getText().toString());
        request_params.put("totalAmount", data_bean.getData().getRetailPrice());
        request_params.put("siteId", SPUtils.get(context, "siteid", "").toString());
        request_params.put("addresId", shouhuo_address_id);
        try {
            request_params.put("orderType", "9");
            request_params.put("teaBeans", mgiftTeaBeans);
            request_params.put("giftPrice", mgiftPrice);
            request_params.put("giftType", gifttype);
        } catch (Exception e) {
        }
        if (jianding) {
            request_params.put("appraisalFe", jiandingbao_price);
        }
        try {
            request_params.put("totalBargainingAmount", Double.valueOf(current_bargain_price));
        } catch (Exception e) {
        }
        // The donation count is sent only while the donation box is checked, which is the default.
        if (isCheckGongYi) {
            try {
                request_params.put("publicDonation", gongyibi_count);
            } catch (Exception e) {

            }
        }
        try {
            String postage = data_bean.getData().getPostage();
            if (postage != null && !postage.isEmpty()) {
                request_params.put("freight", postage);
            }
        } catch (Exception e) {

        }
        request_params.put("note", ((EditText) findViewById(R.id.note)).getText().toString());
        request_params.put("orderGoods", mmg);
        if (pay_type.contains("zhifubao")) {
            request_params.put("payType", "1");
        } else if (pay_type.contains("weixin")) {
            request_params.put("payType", "2");
        }
        if (presion_guige_id == 0 || child_guige_id == 0) {
            request_params.put("firstSpecificationId", presion_guige_id);
            Log.e(TAG, "单规格id ：" + presion_guige_id);
        } else {
            Log.e(TAG, "多规格id ：" + child_guige_id);
            request_params.put("firstSpecificationId", child_guige_id);
        }
        Log.e(TAG, "创建订单：" + request_params.toString());
        //商品创建订单
        Okhttp3net.getInstance().postJson("api-or/order/saveIntegralOrder", request_params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jsonobject) {
                Log.e(TAG, "Http :活动创建订单：" + jsonobject);
                try {
                    JSONObject js = new JSONObject(jsonobject);
                    int ret = js.getInt("ret");
                    if (ret == 200) {
                        order_nnnnmum_bean order_number_bean = new Gson().fromJson(jsonobject, order_nnnnmum_bean.class);
                        try {
                            // Bean-only gifts open the order list at position "2". Cash-plus-bean
                            // gifts open the payment screen with the combined price label as
                            // pay_money.
                            if (gifttype == 1) {
                                Intent intent = new Intent(context, order_list.class);
                                intent.putExtra("default_postion", "2");
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(context, com.news.buy_buy_ok_order.class);
                                intent.putExtra("data_bean", order_number_bean);
                                intent.putExtra("pay_type", pay_type);
                                intent.putExtra("pay_money", sum_teaprice.getText().toString());
                                startActivity(intent);
                                finish();
                            }
                        } catch (Exception e) {
                            // Failures while starting the next screen fall back to showing the
                            // server message and dismissing the dialog.
                            common_error_bean fromJson = new Gson().fromJson(jsonobject, common_error_bean.class);
                            mmdialog.showError(fromJson.getMsg());
                            yanchidimmis();
                        }

                    } else if (ret == 201) {
                        common_error_bean fromJson = new Gson().fromJson(jsonobject, common_error_bean.class);
                        mmdialog.showError(fromJson.getMsg());
                        yanchidimmis();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorCode) {
                Log.e(TAG, "Http :创建订单失败：" + errorCode);
            }
        });
    }

    /**
     * Dismisses the dialog 600 ms later through a Handler on the calling thread's Looper, after
     * checking that the dialog still exists.
     */
    public void yanchidimmis() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mmdialog != null) {
                    mmdialog.dismissImmediately();
                }
            }
        }, 600);
    }


    public void create_pay_order(String order_sn) {
        String ipddress = IpUtils.getIPAddress(context);
        if (ipddress == null) {
            ipddress = "0.0.0.0";
        }
        request_params.put("ipAdress", ipddress);
        request_params.put("orderSn", order_sn);
        request_params.put("siteId", SPUtils.get(context, "siteid", "").toString());
        if (pay_type.contains("zhifubao")) {
            request_params.put("type", "1");
        } else if (pay_type.contains("weixin")) {
            request_params.put("type", "2");
        }
        Okhttp3net.getInstance().postJson("api-or/order/getPreparePay", request_params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jsonobject) {
                try {
                    // pay_type is checked again in the callback, so switching channels while the
                    // request is in flight changes which bean the reply is parsed as.
                    if (pay_type.contains("zhifubao")) {
                        zhifubao_pay_info_bean dataBean = new Gson().fromJson(jsonobject, zhifubao_pay_info_bean.class);
                        if (dataBean != null && dataBean.getData() != null) {
                            aliPay(dataBean.getData().getOrderString());
                        }
                    } else if (pay_type.contains("weixin")) {
                        weixin_info_bean dataBean = new Gson().fromJson(jsonobject, weixin_info_bean.class);
                        print.object(dataBean);
                        if (dataBean != null && dataBean.getData() != null) {
                            WxPay(dataBean.getData());
                        }
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorCode) {
                Log.e("-------", errorCode);
            }
        });

    }

    /**
     * Builds a WeChat PayReq from the server's prepay fields on a worker thread and sends it
     * through the OpenSDK. The app id is registered from the same reply just before sending. Any
     * exception is only logged, and no result comes back to this method.
     */
    public void WxPay(weixin_info_bean.DataBean all_data_bean) {
        print.object(all_data_bean);
        print.string("packageX:::" + all_data_bean.getPackageX());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    api = WXAPIFactory.createWXAPI(context, null);
                    //将AppId注册的微信中，
                    api.registerApp(all_data_bean.getAppid());
                    PayReq request = new PayReq();
                    request.appId = all_data_bean.getAppid();
                    request.partnerId = all_data_bean.getPartnerid();
                    request.prepayId = all_data_bean.getPrepayid();
                    request.nonceStr = all_data_bean.getNoncestr();
                    request.timeStamp = all_data_bean.getTimestamp();
                    request.packageValue = all_data_bean.getPackageX();
                    request.sign = all_data_bean.getSign();
                    request.extData = "app data"; // optional
                    api.sendReq(request);
                } catch (Exception e) {
                    e.printStackTrace();
                    print.string("error！");
                }
            }
        }).start();
    }

    /**
     * Last Alipay order string sent, kept so the worker runnable can read it.
     */
    private String aliPayOrderInfo;

    /**
     * 唤起支付宝支付APP，并获取支付结果
     *
     * @param aliPayOrderInfo 支付宝订单信息
     */
    private void aliPay(String aliPayOrderInfo) {
        this.aliPayOrderInfo = aliPayOrderInfo;
        print.string("aliPayOrderInfo=" + this.aliPayOrderInfo);
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a separate thread. Its
        // result map is sent back as a message with what 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);//构造PayTask 对象
                Map<String, String> result = alipay.payV2(aliPayOrderInfo, true);//调用支付接口，获取支付结果
                Message msgs = new Message();
                msgs.what = 1;
                msgs.obj = result;
                mHandler.sendMessage(msgs);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created on the thread that constructs the activity, the main thread, so handleMessage can
     * show dialogs. It only reacts to what 1.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    // Only statuses 9000 and 6001 show a dialog; the other statuses are just
                    // logged.
                    PayResult paragraph = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = paragraph.getResult();// 同步返回需要验证的信息
                    String resultStatus = paragraph.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        print.string("支付成功");

                        mmdialog.showSuccess("支付成功");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (resultStatus.equals("4000")) {
                            print.string("支付失败");
                        } else if (resultStatus.equals("6001")) {
                            print.string("取消支付");
                            mmdialog.showSuccess("取消支付");
                        } else if (resultStatus.equals("8000")) {
                            print.string("支付结果确认中");
                        } else {
                            print.string("支付错误");
                        }
                    }

                    break;
                default:
                    break;
            }
            ;
        }
    };
    /**
     * Bean cost of one unit from the Intent. mgiftTeaBeans holds that value times number.
     */
    private int giftTeaBeans;
    private int mgiftTeaBeans;
    /**
     * Cash part of a gifttype 2 order: the unit giftPrice times number, sent as giftPrice.
     */
    private float mgiftPrice;
    private float giftPrice;

    /**
     * Gift mode from the Intent: 1 means beans only, 2 means cash plus beans, and 0 or any other
     * value means a normal order.
     */
    private int gifttype;

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Opens the tea-guarantee page in common_webview with a fixed title and page address.
            case R.id.iv_chazhibao:
                intent = new Intent(this, common_webview.class).putExtra("ctitle", "茶质保").putExtra("h5_url", "https://activity.teashop.example/Protect");
                startActivity(intent);
                break;
            case R.id.close:
                finish();
                break;
            case R.id.iv_gongYiCheck:
                // The donation toggle flips the flag and its icon. It does not change the total.
                isCheckGongYi = !isCheckGongYi;
                gongYiCheckDataAndUiCreate(isCheckGongYi);
                break;
            case R.id.no_addresss:
                // The popup exists only after ShowPopupWindow has run once, and is shown again
                // only when hidden.
                if (popupWindow != null && !popupWindow.isShowing()) {
                    popupWindow.showAtLocation(llBottom, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.rl_address:
                // Opens the address list marked as coming from an order. An address later posted
                // as a shouhuo_list_bean.DataBean is shown by mmBusDataxxxxx.
                intent = new Intent(context, UserShouhuoAddressList.class);
                intent.putExtra("from_order", "from_order");
                startActivity(intent);
                break;
            case R.id.tv_address_alert_add:
                add_shouhuodododod(view);
                break;
            case R.id.tv_address_alert_cancel:
                rl_address_alert.setVisibility(View.GONE);
                break;
            case R.id.tv_number_jia:
                // Types 2, 4 and 5 are limited to one unit, 9 to five units and 3 to ten. The caps
                // compare number for equality, which works because the plus button raises number
                // by one at a time.
                if (isBuy == 17 || isBuy == 22) {
                    linearyouhuiquan.setVisibility(View.INVISIBLE);
                }
                if (isBuy == 2) {
                    ToastUtils.showInfo(this, "该商品限购一件");
                    return;
                }
                if (isBuy == 4) {
                    ToastUtils.showInfo(this, "该商品限购一件");
                    return;
                }
                if (isBuy == 5) {
                    ToastUtils.showInfo(this, "该商品限购一件");
                    return;
                }
                if (isBuy == 9) {
                    if (number == 5) {
                        ToastUtils.showInfo(this, "五折秒杀 最多只能购买5件~");
                        return;
                    }
                } else if (isBuy == 3) {
                    if (number == 10) {
                        ToastUtils.showInfo(this, "限时秒杀 最多只能购买10件~");
                        return;
                    }
                }

                jianJiaClickResponse(1);
                break;
            case R.id.tv_number_jian:
                if (isBuy == 17 || isBuy == 22) {
                    linearyouhuiquan.setVisibility(View.INVISIBLE);
                }
                jianJiaClickResponse(0);
                break;
        }
    }

    private TextView hanFenXiaoJin, tv_number_jian, tv_number,
            tv_number_jia, tv_total,
            guige_tv,
            teabeans, teaprice,
            tv_sum_gonji;
    private Button commitOrder;
    private LinearLayout
            liner_yuanprice,
            shuangShiEr;
    private LinearLayout linearkanjia;
    private RelativeLayout linearyouhuiquan;
    private LinearLayout liearzhifu, liner_heji;

    private SharpTextView tvdesc;
    private TextView sum_teaprice;
    private TextView tvisflag;
    private LinearLayout llBottom, llFenXiaoJin;
    private TextView tuijian_youhuiview;
    private LinearLayout linermiaoshaview, lienr_singleview;
    private TextView goodsyuanprice, msyhprice, single_dieviceprice;
    private TextView isEdit;
    private LinearLayout ll_heji;
    private int kucnum;
    private int productId;
    private TextView kanjia_money, show_youhuiquan;

    /**
     * Last accepted or typed deduction amount, subtracted from the total while jianFenXiaoJinTotal
     * is positive.
     */
    private double fenxiaojin;
    /**
     * Pre-deduction total as a double. true_pay shows it when it rejects a malformed deduction.
     */
    private double totalWithoutFenXiaoJin;
    private double jianQuFenXiaoJinHoutotal;
    private double jianFenXiaoJinTotal;

    private ImageView iv_gongYiCheck;
    /**
     * Donation opt-in, checked by default. It decides whether create_gift_order sends
     * publicDonation.
     */
    private boolean isCheckGongYi = true;

    /**
     * Recomputes the payable total shown in tv_total. Types 101 and 22 first force coupons off.
     * initPriceAndTotalPrice then produces the pre-deduction total, which is stored in
     * totalWithoutFenXiao, and an applied deduction is subtracted from it. For example, a
     * pre-total of 120 with a 30 deduction shows 90.00. A pre-total of exactly 0 shows 0.00, and
     * any exception leaves the previous display.
     */
    private void createTotalMoneyAndRefreshUi() {
        if (isBuy == 101) {
            isUserYouhuijuan = "禁用优惠券";
        }
        if (isBuy == 22) {
            isUserYouhuijuan = "禁用优惠券";
        }
        try {
            if (data_bean == null) {
                return;
            }
            double allPrice = 0;
            // giftPrice is passed as text only to label type 24; the starting total is 0.
            allPrice = initPriceAndTotalPrice(giftPrice + "", allPrice);
            totalWithoutFenXiao = new BigDecimal(allPrice);
            Log.e(TAG, "最终价格 :" + CalcUtils.baoliu_must(allPrice));
            if (allPrice != 0) {
                if (jianFenXiaoJinTotal > 0) {
                    jianQuFenXiaoJinHoutotal = CalcUtils.sub(allPrice, fenxiaojin);
                    tv_total.setText(CalcUtils.baoliu_must(jianQuFenXiaoJinHoutotal));
                } else {
                    tv_total.setText("" + CalcUtils.baoliu_must(allPrice));
                }
            } else {
                tv_total.setText("0.00");
            }
            tv_sum_gonji.setText("共" + number + "件");

        } catch (Exception e) {
        }
    }

    /**
     * Computes the pre-deduction total for each type and updates price labels and row visibility
     * as it goes. Types 8, 9 and 3 use sale price times quantity with coupons off; 10 uses the
     * sale price and subtracts youhuiprice once; 24 uses the activity price of the specification
     * entry at index child_guige_id. All other types start from retail price times quantity, then
     * apply tier discounts, the coupon and the bargain amount. When the sale price is empty, the
     * incoming allPrice is returned unchanged.
     */
    private double initPriceAndTotalPrice(String mgiftPrice1, double allPrice) {
        double CP = 0;
        if (isBuy == 8) {
            myfunction.setView(context, R.id.price, data_bean.getData().getSalePrice());
            isUserYouhuijuan = "禁用优惠券";
            if (!StringUtils.isEmpty(data_bean.getData().getSalePrice())) {
                double col = Double.parseDouble(data_bean.getData().getSalePrice());
                CP = CalcUtils.multiply(col, number);
                allPrice = CP;
            }
        } else if (isBuy == 9) {
            myfunction.setView(context, R.id.price, data_bean.getData().getSalePrice());
            isUserYouhuijuan = "禁用优惠券";
            if (!StringUtils.isEmpty(data_bean.getData().getSalePrice())) {
                double col = Double.parseDouble(data_bean.getData().getSalePrice());
                CP = CalcUtils.multiply(col, number);
                allPrice = CP;
                if (!StringUtils.isEmpty(data_bean.getData().getRetailPrice())) {
                    double col2 = Double.parseDouble(data_bean.getData().getRetailPrice());
                    double sumprice = CalcUtils.sub(col2, col);
                    msyhprice.setText("-￥" + CalcUtils.baoliu_must(sumprice));
                }
            }
        } else if (isBuy == 3) {
            myfunction.setView(context, R.id.price, data_bean.getData().getSalePrice());
            isUserYouhuijuan = "禁用优惠券";
            if (!StringUtils.isEmpty(data_bean.getData().getSalePrice())) {
                double col = Double.parseDouble(data_bean.getData().getSalePrice());
                CP = CalcUtils.multiply(col, number);
                allPrice = CP;
                if (!StringUtils.isEmpty(data_bean.getData().getRetailPrice())) {
                    double col2 = Double.parseDouble(data_bean.getData().getRetailPrice());
                    double sumprice = CalcUtils.sub(col2, col);
                    msyhprice.setText("-￥" + CalcUtils.baoliu_must(sumprice));
                }
            }
        } else if (isBuy == 10) {
            myfunction.setView(context, R.id.price, data_bean.getData().getSalePrice());
            isUserYouhuijuan = "使用优惠券";
            linearyouhuiquan.setVisibility(View.VISIBLE);
            linearkanjia.setVisibility(View.GONE);
            shuangShiEr.setVisibility(View.GONE);
            fenXiaoDiKou.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(data_bean.getData().getSalePrice())) {
                double col = Double.parseDouble(data_bean.getData().getSalePrice());
                CP = CalcUtils.multiply(col, number);
                allPrice = CP;
            }
            if (isUserYouhuijuan.equals("使用优惠券") && youhuiprice > 0) {
                allPrice = CalcUtils.sub(allPrice, youhuiprice);
            }
        } else if (isBuy == 24) {
            myfunction.setView(context, R.id.price, mgiftPrice1);
            double activityPrice = data_bean.getData().getGoodsSpecificationList().get(child_guige_id).getActivityPrice();
            CP = CalcUtils.multiply(activityPrice, number);
            allPrice = CP;
        } else {
            myfunction.setView(context, R.id.price, data_bean.getData().getRetailPrice());
            double col = Double.parseDouble(data_bean.getData().getRetailPrice());
            CP = CalcUtils.multiply(col, number);
            // Type 11 has two fixed tiers. For example, 60 x 2 = 120 becomes 100, and 60 x 4 = 240
            // becomes 190.
            if (isBuy == 11) {
                if (CP >= 100 && CP < 200) {
                    CP = CalcUtils.sub(CP, 20);
                } else if (CP >= 200) {
                    CP = CalcUtils.sub(CP, 50);
                }
            }
            // Type 17 takes a flat 600 off at 2000 and above. From 100 up it takes 30 off per full
            // 100: 350 gives 3 x 30 = 90 off, so the total is 260. Below 100 the coupon row
            // returns, unless the user opted out of coupons.
            if (isBuy == 17) {
                if (CP >= 2000) {
                    linearyouhuiquan.setVisibility(View.GONE);
                    CP = CalcUtils.sub(CP, 600);
                    isUserYouhuijuan = "禁用优惠券";
                    lienr_singleview.setVisibility(View.GONE);
                    single_dieviceprice.setText("￥600.00");
                } else {
                    linearyouhuiquan.setVisibility(View.GONE);
                    if (CP >= 100) {
                        double jianyierjieuu = ((int) (CP / 100)) * 30;
                        CP = CalcUtils.sub(CP, jianyierjieuu);
                        isUserYouhuijuan = "禁用优惠券";
                        lienr_singleview.setVisibility(View.VISIBLE);
                        single_dieviceprice.setText("￥" + CalcUtils.baoliu_must(jianyierjieuu));
                    } else {
                        if (isUserYouhuijuan.equals("手动点击不使用优惠券")) {
                            isUserYouhuijuan = "禁用优惠券";
                        } else {
                            isUserYouhuijuan = "使用优惠券";
                            linearyouhuiquan.setVisibility(View.VISIBLE);
                            lienr_singleview.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Type 22 always turns coupons off and applies the same 30-per-100 reduction from 100
            // up. For example, 250 gives 2 x 30 = 60 off, so the total is 190. It has no separate
            // branch for 2000 and above.
            if (isBuy == 22) {
                linearyouhuiquan.setEnabled(false);
                isUserYouhuijuan = "禁用优惠券";
                linearyouhuiquan.setVisibility(View.VISIBLE);
                shuangShiEr.setVisibility(View.VISIBLE);
                if (CP >= 100) {
                    double jianyierjieuu = ((int) (CP / 100)) * 30;
                    CP = CalcUtils.sub(CP, jianyierjieuu);
                    isUserYouhuijuan = "禁用优惠券";
                    lienr_singleview.setVisibility(View.VISIBLE);
                    single_dieviceprice.setText("￥" + CalcUtils.baoliu_must(jianyierjieuu));
                } else {
                    if (isUserYouhuijuan.equals("手动点击不使用优惠券")) {
                        isUserYouhuijuan = "禁用优惠券";
                    } else {
                        isUserYouhuijuan = "禁用优惠券";
                        linearyouhuiquan.setVisibility(View.VISIBLE);
                    }
                }
            } else if (isBuy == 0) {
                lienr_singleview.setVisibility(View.GONE);
            }

            Log.e(TAG, "是否使用优惠券 ：" + isUserYouhuijuan);
            Log.e(TAG, "商品类型 ：" + isBuy);
            Log.e(TAG, "商品原总价 ：" + CP);
            // Fixed coupons subtract youhuiprice once. Discount coupons subtract the per-unit
            // saving times quantity, e.g. 40 x 2 = 80 off 400, leaving 320. zuizhongyouhuprice
            // records the amount removed, for the order request.
            if (isUserYouhuijuan.equals("使用优惠券")) {
                if (couponType.equals("1")) {
                    Log.e(TAG, "满减优惠券...");
                    CP = CalcUtils.sub(CP, youhuiprice);
                    zuizhongyouhuprice = youhuiprice;
                    Log.e(TAG, "减去满减优惠券的价格 ：" + youhuiprice);
                    allPrice = CP;
                } else if (couponType.equals("2")) {
                    Log.e(TAG, "折扣优惠券...");
                    double youhuijine = Double.valueOf(youhuiprice) * number;
                    CP = CalcUtils.sub(CP, youhuijine);
                    allPrice = CP;
                    if (show_youhuiquan != null) {
                        zuizhongyouhuprice = Double.valueOf(youhuiprice) * number;
                        show_youhuiquan.setText("-¥" + CalcUtils.baoliu_must(zuizhongyouhuprice));
                    }
                    Log.e(TAG, "减去折扣优惠价格 ：" + zuizhongyouhuprice);
                }
            }
            // The bargain amount is subtracted last, after tiers and coupons.
            CP = CalcUtils.sub(CP, Double.valueOf(current_bargain_price));
            Log.e(TAG, "减去砍价金额 ：" + current_bargain_price);
            allPrice = CP;
        }
        return allPrice;
    }

    /**
     * 数量增加减少
     *
     * @param i 1增加 0减少
     */
    private void jianJiaClickResponse(int i) {
        // Types 22 and 17 hide the coupon row on every quantity change. initPriceAndTotalPrice
        // shows it again when the new total allows coupons.
        if (isBuy == 22 || isBuy == 17) {
            linearyouhuiquan.setVisibility(View.GONE);
        }
        if (i == 0) {//减少
            number--;
            if (number <= 0) {
                number = 1;
            }
            tv_number.setText(number + "");
        } else {//增加
            // An increase stops at the stock count kucnum. With the default stock of 0, no
            // increase is possible.
            if (number >= kucnum) {
                mmdialog.showError("库存不足");
                return;
            }
            number = number + 1;
            try {
                Integer.valueOf(number);
            } catch (Exception e) {
                mmdialog.showSuccess("商品数量异常");
                number = 1;
            }
            tv_number.setText(number + "");
        }
        // Gift totals are recomputed from the unit values on every change, matching the arithmetic
        // in isChaDou.
        if (gifttype == 1) {
            mgiftTeaBeans = this.giftTeaBeans * number;
            sum_teaprice.setText(mgiftTeaBeans + "茶豆");
        } else if (gifttype == 2) {
            mgiftTeaBeans = this.giftTeaBeans * number;
            mgiftPrice = this.giftPrice * number;
            sum_teaprice.setText(mgiftPrice + "元" + "+" + mgiftTeaBeans + "茶豆");
        }
        if (gifttype == 1 || gifttype == 2) {

        } else {
            // Types priced locally recompute at once. Every other type requests the best coupon
            // again, and that reply, or ResetPrice, recomputes the total, so the shown total
            // updates only once the reply arrives.
            if (isBuy == 8 || isBuy == 9 || isBuy == 3 || isBuy == 10 || isBuy == 17) {
                createTotalMoneyAndRefreshUi();//计算价格
            } else if (isBuy == 17) {
                double sumprice = 0;
                try {
                    sumprice = CalcUtils.multiply(Double.parseDouble(data_bean.getData().getRetailPrice()), number);
                } catch (Exception e) {
                }
                if (sumprice >= 100) {
                    isUserYouhuijuan = "禁用优惠券";
                    linearyouhuiquan.setVisibility(View.GONE);
                    lienr_singleview.setVisibility(View.VISIBLE);
                } else {
                    isUserYouhuijuan = "使用优惠券";
                    linearyouhuiquan.setVisibility(View.VISIBLE);
                    lienr_singleview.setVisibility(View.GONE);
                    get_okhttp3_data_zuijia_youhuiquannnn();
                }
            } else {
                linearyouhuiquan.setVisibility(View.VISIBLE);
                get_okhttp3_data_zuijia_youhuiquannnn();
            }
        }
    }

    /**
     * Swaps the donation checkbox icon to match the flag.
     */
    private void gongYiCheckDataAndUiCreate(boolean re) {
        if (re) {
            iv_gongYiCheck.setImageResource(R.mipmap.user_receivingaddress_add_default_check);
        } else {
            iv_gongYiCheck.setImageResource(R.mipmap.user_receivingaddress_add_default_checkno);
        }
    }

    private PopupWindow popupWindow;


    private RelativeLayout rlClose;

    //判断键盘是收起还是打开的，监听需要监听根View
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener1 = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Compares the root view's height with the bottom of the visible window frame. A gap
            // of more than 200 pixels counts as an open keyboard and hides the ll_heji total bar.
            Rect r = new Rect();
            fenXiaoDiKou.getWindowVisibleDisplayFrame(r);
            int screenHeight = fenXiaoDiKou.getRootView().getHeight();
            int heightDifference = screenHeight - (r.bottom);
            if (heightDifference > 200) {
                //键盘打开
                ll_heji.setVisibility(View.GONE);
                Log.e("TAG", "-------------mIsSoftKeyboardShowing 显示");
            } else {
                if (ll_heji.getVisibility() == View.GONE) {
                    ll_heji.setVisibility(View.VISIBLE);
                }
                // When the keyboard closes, clearing focus fires the focus listener from onCreate,
                // which validates and applies the deduction.
                if (fenXiaoDiKou.hasFocus()) {
                    fenXiaoDiKou.clearFocus();
                }
            }
        }
    };

    /**
     * Creates the full-screen add-address popup once and reuses it. showAtLocation is skipped
     * while the popup is showing, so repeated empty address replies never stack windows. The
     * settings button dismisses the popup and opens the new-address screen in "add" mode with
     * jump_page "buy_buy".
     */
    private void ShowPopupWindow() {
        if (popupWindow == null) {
            View v = View.inflate(this, R.layout.setting_adress_window, null);
            popupWindow = new PopupWindow(v
                    , ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setAnimationStyle(R.style.Animation_Design_BottomSheetDialog);
            v.findViewById(R.id.tvcancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
            v.findViewById(R.id.tvgosetting).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    startActivity(new Intent(buy_buy.this, NewAddShouhuoAdressActivity.class).putExtra("jumpstr", "add").putExtra("jump_page", "buy_buy"));
                }
            });
            if (!popupWindow.isShowing()) {
                popupWindow.showAtLocation(llBottom, Gravity.CENTER, 0, 0);
            }
        } else {
            if (!popupWindow.isShowing()) {
                popupWindow.showAtLocation(llBottom, Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * Returns to the no-coupon state: zero saving, empty coupon id, coupons off, no shown amount
     * and no recommendation marker, then recomputes. show_youhuiquan must already be bound by
     * initViews.
     */
    public void ResetPrice() {
        youhuiprice = 0.0;
        zuizhongyouhuprice = 0;
        youhuiquan_couponId = "";
        isUserYouhuijuan = "禁用优惠券";
        show_youhuiquan.setText("");
        tuijian_youhuiview.setVisibility(View.GONE);
        createTotalMoneyAndRefreshUi();
    }

    /**
     * Coupon saving: the whole amount for type "1" and the per-unit saving for type "2". The boxed
     * Double also allows a null check.
     */
    private Double youhuiprice = 0.0;
    /**
     * Coupon state compared by exact string. "使用优惠券" applies the coupon, "禁用优惠券" ignores it, and
     * "手动点击不使用优惠券" records the user's opt-out.
     */
    private String isUserYouhuijuan = "使用优惠券";
    /**
     * 0 when the extra is missing. Other codes select pricing, visibility, quantity caps and
     * orderType throughout this class.
     */
    private int isBuy;  //商品类型：9 五折秒杀，3 限时秒杀


    /**
     * Dismisses a visible popup so its window is not left attached to the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
