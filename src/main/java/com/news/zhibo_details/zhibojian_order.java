/*
 * Shows one order, fetched by the "orderid" intent extra, and lets the user pay it through the
 * Alipay or WeChat SDK or pass it on to buy_order_buy. onCreate wires the close and btn_play
 * buttons and starts get_okhttp3_data. That request fills all_data_bean along with the title,
 * price and image, and both order_payy and btn_play do nothing until the bean is set.
 * select_paytypeX sets pay_type, and create_pay_order reads it twice: once to choose the request
 * type and again to parse the reply. The Alipay result reaches mHandler from a worker thread as
 * message 1.
 */
package com.news.zhibo_details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.weixin_info_bean;
import com.rendador.zhibojian_order_bean;
import com.rendador.zhifubao_pay_info_bean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.news.buy_order_buy;
import com.pay_alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.IpUtils;
import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class zhibojian_order extends myBaseActivity {

    /**
     * Stays null until the detail request returns ret 200. After loading, its goods price holds
     * the truncated order total rather than the unit price.
     */
    zhibojian_order_bean all_data_bean;
    private Context context = this;
    private ArrayList<zhibojian_order_bean> lists;
    private String TAG = "zhibojian_order";
    String orderid = "";
    /**
     * Holds only "zhifubao" or "weixin". It defaults to "zhifubao" and changes only through the
     * sheet in select_paytypeX.
     */
    private String pay_type = "zhifubao";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhibojian_order);
        setStatusBar_chen_toumcc();
        orderid = getIntent().getStringExtra("orderid");
        print.all("orderid="+orderid);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is handled only when ScreenUtils.isFastClick returns true. The same
                // check guards btn_play.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                finish();
            }
        });

        findViewById(R.id.btn_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                if (all_data_bean == null) {
                    return;
                }
                // This activity finishes, and buy_order_buy receives the loaded bean as a
                // one-element list under "liveorder". That bean already carries the total written
                // back in get_okhttp3_data.
                finish();
                lists = new ArrayList<>();
                lists.add(all_data_bean);
                Intent intent = new Intent(context, buy_order_buy.class);
                intent.putExtra("liveorder", lists);
                startActivity(intent);
            }
        });

        get_okhttp3_data();
    }


    public void get_okhttp3_data() {
        Map<String, Object> params = new HashMap<>();
        // GET request with no query parameters. The order id is part of the path.
        Okhttp3net.getInstance().get("api-or/order/detail/" + orderid, params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                MyLog.e(TAG, "主播发起商品" + result);
                JSONObject reader = null;
                try {
                    reader = new JSONObject(result);
                    // getInt throws JSONException when "ret" is missing, and the catch below logs
                    // it. A ret other than 200 leaves all_data_bean and the views untouched.
                    int error_code = reader.getInt("ret");
                    if (error_code == 200) {
                        all_data_bean = new Gson().fromJson(result, zhibojian_order_bean.class);
                        int nub = all_data_bean.getData().getOrderGoods().getNumber();
                        double price = all_data_bean.getData().getOrderGoods().getPrice();
                        // The total is cast to int, so the fraction is dropped: 3 items at 9.99
                        // give 29.97, shown as 29元. A count of 0 gives 0.
                        int pay_price = 0;
                        if (nub != 0) {
                            pay_price = (int) (nub * price);
                        }
                        ((TextView) findViewById(R.id.title)).setText("" + all_data_bean.getData().getOrderGoods().getGoodsName());
                        ((TextView) findViewById(R.id.price)).setText(pay_price + "元");
                        // Overwrites the unit price with the truncated total, so later readers of
                        // this bean see the total.
                        all_data_bean.getData().getOrderGoods().setPrice(pay_price);
                        RoundedImageView imageView = findViewById(R.id.img);
                        // Decodes the image at 200x200 and falls back to the app logo on error.
                        Glide.with(context) .load(all_data_bean.getData().getOrderGoods().getPicUrl()).asBitmap() .override(200, 200) .error(R.mipmap.mmlogo) .into(imageView);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }


    public void select_paytypeX(View view) {
        // Cancel has no listener and leaves pay_type as it is. Each pay button sets pay_type and
        // copies its own label into R.id.paytext.
        PromptButton cancel = new PromptButton("取消", null);
        PromptButton promptButton1 = new PromptButton("支付宝支付", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                pay_type = "zhifubao";
                myfunction.setView(context, R.id.paytext, button.getText());
            }
        });
        PromptButton promptButton2 = new PromptButton("微信支付", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                pay_type = "weixin";
                myfunction.setView(context, R.id.paytext, button.getText());
            }
        });
        mmdialog.showAlertSheet("", true, cancel, promptButton1, promptButton2);
    }


    public void order_payy(View view) {
        // order details not loaded yet
        if (all_data_bean == null) {
            return;
        }
        // The loading dialog closes after a fixed 1.5 s, whether or not the pay request has
        // answered.
        mmdialog.showLoading("加载中...");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mmdialog.dismissImmediately();
            }
        }, 1500);
        // Sends the order's server-side sn from the loaded bean, not the intent's orderid.
        create_pay_order(all_data_bean.getData().getOrderSn());
    }


    public void create_pay_order(String orderid) {
        String ip = IpUtils.getIPAddress(context);
        if (ip == null) {
            ip = "0.0.0.0";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("ipAdress", ip);
        params.put("orderSn", orderid);
        params.put("siteId", SPUtils.get(context, "siteid", "").toString());
        // Sends "1" for zhifubao and "2" for weixin. Since pay_type only holds these two values, a
        // type is always sent.
        if (pay_type.contains("zhifubao")) {
            params.put("type", "1");
        } else if (pay_type.contains("weixin")) {
            params.put("type", "2");
        }
        Okhttp3net.getInstance().postJson("api-or/order/getPreparePay", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                try {
                    // The reply is parsed with the bean class that matches pay_type. A null bean
                    // or missing data starts no payment.
                    if (pay_type.contains("zhifubao")) {
                        zhifubao_pay_info_bean zhifubao_pay_info = new Gson().fromJson(result, zhifubao_pay_info_bean.class);
                        if (zhifubao_pay_info != null && zhifubao_pay_info.getData() != null) {
                            aliPay(zhifubao_pay_info.getData().getOrderString());
                        }
                    } else if (pay_type.contains("weixin")) {
                        weixin_info_bean weixin_info_bean = new Gson().fromJson(result, weixin_info_bean.class);
                        print.object(weixin_info_bean);
                        if (weixin_info_bean != null && weixin_info_bean.getData() != null) {
                            WxPay(weixin_info_bean.getData());
                        }

                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                // Any successful HTTP reply, even one that started no payment, closes the screen
                // 3.5 s later. onError leaves it open.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 3500);

            }

            @Override
            public void onError(String error) {
                MyLog.e("-------", error);
            }
        });
    }

    private IWXAPI api;
    /**
     * Builds a WeChat PayReq from the server's prepay fields on a new thread. registerApp runs
     * with the same appid before sendReq, and any exception is only logged.
     */
    public void WxPay(weixin_info_bean.DataBean all_data_bean) {
        print.object(all_data_bean);
        print.string("packageX:::" + all_data_bean.getPackageX());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    api = WXAPIFactory.createWXAPI(context, null);
                    api.registerApp(all_data_bean.getAppid());
                    PayReq req = new PayReq();
                    req.appId = all_data_bean.getAppid();
                    req.partnerId = all_data_bean.getPartnerid();
                    req.prepayId = all_data_bean.getPrepayid();
                    req.nonceStr = all_data_bean.getNoncestr();
                    req.timeStamp = all_data_bean.getTimestamp();
                    req.packageValue = all_data_bean.getPackageX();
                    req.sign = all_data_bean.getSign();
                    req.extData = "app data";
                    api.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                    print.string("error！");
                }
            }
        }).start();
    }

    private String aliPayOrderInfo;
    /**
     * The order string is stored in a field that the worker thread reads. payV2 blocks until the
     * payment UI is done, so it runs on its own thread, and its result map goes to mHandler as
     * message 1.
     */
    private void aliPay(String aliPayOrderInfo) {
        this.aliPayOrderInfo = aliPayOrderInfo;
        print.string("aliPayOrderInfo=" + this.aliPayOrderInfo);
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = alipay.payV2(zhibojian_order.this.aliPayOrderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Only message 1 is handled. Status 9000 shows a success prompt, and 6001 shows the cancel
     * text through showSuccess. 4000, 8000 and any other status are only logged.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (resultStatus.equals("9000")) {
                        print.string("支付成功");
                        mmdialog.showSuccess("支付成功");
                    } else if (resultStatus.equals("4000")) {
                        print.string("支付失败");
                    } else if (resultStatus.equals("6001")) {
                        print.string("取消支付");
                        mmdialog.showSuccess("取消支付");
                    } else if (resultStatus.equals("8000")) {
                        print.string("支付结果确认中");
                    } else {
                        print.string("支付错误");
                    }
                    break;
                }
            }
        }
    };



    @Override
    protected void setStatusBar_chen_toumcc() {
        // On API 21 and above, content is laid out under a status bar made transparent. Older
        // versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

}
