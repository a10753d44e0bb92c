/*
 * Drives the bid and deposit screen for the item whose id arrives as the "gid" intent extra.
 * onCreate fetches the item; when is_margin is "2" only the deposit payment section is shown,
 * otherwise the current price is shown and a second request supplies the bid step (paimai_fudu)
 * and cap (fengding_money) used by the plus and minus buttons. A bid posts the step-adjusted
 * amount plus the current price to the server. Paying the deposit creates an order, asks for
 * prepay data and hands it to the WeChat or Alipay SDK on a background thread. Alipay results
 * return through mHandler, whose EventBus code 106 messages make mmBusData finish this activity.
 */
package com.news;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.base.myBaseActivity;
import com.rendador.bus_bean;
import com.rendador.common_error_bean;
import com.rendador.good_details_bean_paimai;
import com.rendador.order_nnnnmum_bean;
import com.rendador.paimaichujia_bean;
import com.rendador.weixin_info_bean;
import com.rendador.zhifubao_pay_info_bean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.news.data_bean.jiajia_fudu_bean;
import com.pay_alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.IpUtils;
import rennevia.myConfig.myfunction;
import rennevia.myTools.CalcUtils;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class product_details_paimai_chujia extends myBaseActivity {
    good_details_bean_paimai all_data_bean;
    private Context context;
    private IWXAPI api;
    private String gid = "";
    String is_margin = "";
    String paimai_baozhengjin = "";
    /**
     * Stays "0" until the step request succeeds, so the plus and minus buttons compute with a zero
     * step before then.
     */
    private String paimai_fudu = "0";
    /**
     * Until the cap is loaded this is 0.0, and chujia_jia rejects any total above zero.
     */
    private Double fengding_money = 0.0;
    /**
     * Only select_wx and select_zfb change this; it decides both the order payType and the prepay
     * request type.
     */
    private String pay_type = "weixin";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_details_paimai_chujia);
        // Registering before the data fetch lets mmBusData receive events as soon as payments can
        // start.
        register_event_bus();
        context = this;
        gid = getIntent().getStringExtra("gid");
        print.string("gid=" + gid);
        get_data();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void mmBusData(bus_bean bus_bean) {
        print.string(
                "接收普通：" + bus_bean.getCode() + "__" + bus_bean.getMessage());
        // Both messages checked here are the exact texts that mHandler posts with code 106, so a
        // finished or cancelled Alipay payment closes the activity.
        if (bus_bean.getCode() == 106 && bus_bean.getMessage()
                .equals("支付成功!")) {
            finish();
        }
        if (bus_bean.getCode() == 106 && bus_bean.getMessage()
                .equals("取消支付!")) {
            finish();
        }
    }

    public void chujia_jian(View view) {
        if (paimai_fudu.isEmpty()) return;
        TextView mChu_money = findViewById(R.id.chu_money);
        // The shown amount must parse as a number or Double.valueOf throws. With a step of 100:
        // 300 becomes 200, then 100, and 0 is rejected, so the amount never drops below one step.
        Double c1 = CalcUtils.sub(
                Double.valueOf(mChu_money.getText().toString()),
                Double.valueOf(paimai_fudu));
        if (c1 <= 0) return;
        mChu_money.setText(CalcUtils.baoliu_must(c1));
    }

    public void chujia_jia(View view) {
        if (paimai_fudu.isEmpty()) return;
        TextView mChu_money = findViewById(R.id.chu_money);
        Double c1 = CalcUtils.add(
                Double.valueOf(mChu_money.getText().toString()),
                Double.valueOf(paimai_fudu));
        // With a step of 100 and a cap of 500, 400 becomes 500 but 500 stays, because 600 exceeds
        // the cap.
        if (c1 > fengding_money) return;
        mChu_money.setText(CalcUtils.baoliu_must(c1));
    }

    private void get_data() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", gid);
        Okhttp3net.getInstance()
                .get("api-p/auctionProduct/selectByPrimaryKey", params,
                        new Okhttp3net.HttpCallBack() {
                            @Override public void onSusscess(String data) {
                                all_data_bean =
                                        new Gson().fromJson(data, good_details_bean_paimai.class);
                                paimai_baozhengjin = all_data_bean.getData()
                                        .getGuarantee();
                                ((TextView) findViewById(R.id.mmcbaozj)).setText(
                                        paimai_baozhengjin);
                                is_margin = all_data_bean.getData()
                                        .getIsMargin();
                                // Items needing a deposit show only the payment section and return
                                // early, so the step and cap are never fetched and the bid buttons
                                // keep the zero defaults.
                                if (is_margin.equals("2")) {
                                    findViewById(R.id.ccisshowww).setVisibility(
                                            View.GONE);
                                    findViewById(R.id.pay_baozhengjineeee)
                                            .setVisibility(View.VISIBLE);
                                    findViewById(R.id.mmcc_jiajia).setVisibility(
                                            View.GONE);
                                    return;
                                }
                                findViewById(R.id.ccisshowww).setVisibility(
                                        View.VISIBLE);
                                findViewById(R.id.pay_baozhengjineeee)
                                        .setVisibility(View.GONE);
                                findViewById(R.id.mmcc_jiajia).setVisibility(
                                        View.VISIBLE);
                                String currentPrice =
                                        all_data_bean.getData().getCurrentPrice();
                                ((TextView) findViewById(R.id.dangqian_pirce)).setText(
                                        CalcUtils.baoliu_must(
                                                Double.valueOf(currentPrice)));
                                // The same current price string chosen above is sent to look up
                                // the step and cap.
                                get_okhttp3_data_get_fudu(currentPrice);
                            }

                            @Override
                            public void onError(String error_msg) {
                                Log.e("-------", error_msg);
                            }
                        });
    }

    public void get_okhttp3_data_get_fudu(String currentPrice) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("currentPrice", currentPrice);
        Okhttp3net.getInstance()
                .get("api-p/markupSet/findByCurrentPrice", params,
                        new Okhttp3net.HttpCallBack() {
                            @Override public void onSusscess(String data) {
                                jiajia_fudu_bean data_bean =
                                        new Gson().fromJson(data, jiajia_fudu_bean.class);
                                // If any field is missing the exception is ignored and the
                                // previous step, cap and amount are kept.
                                try {
                                    paimai_fudu =
                                            data_bean.getData().getMarkupMargin();
                                    fengding_money =
                                            Double.valueOf(data_bean.getData().getCappedPrice());
                                    ((TextView) findViewById(R.id.showwcccid)).setText(
                                            "加价幅度¥" + paimai_fudu + "，本次加价封顶 ¥" + String.valueOf(
                                                    fengding_money));
                                    ((TextView) findViewById(R.id.chu_money)).setText(
                                            CalcUtils.baoliu_must(
                                                    Double.valueOf(paimai_fudu)));
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onError(String error_msg) {
                                print.all(error_msg);
                            }
                        });
    }

    public void chujia_mmm(View view) {
        // No bid can be sent until the item request has filled all_data_bean.
        if (all_data_bean == null) return;
        if (myfunction.getView(context, R.id.chu_money).isEmpty()) {
            mmdialog.showError("输入出价金额");
            return;
        }
        // post_okhttp3_data_user_ok_task(5) runs before the bid request, and the bid is sent
        // whatever that call does.
        post_okhttp3_data_user_ok_task(5);
        //对接接口
        cc_mm_okhttp3_request_data();
    }

    public void cc_mm_okhttp3_request_data() {
        String currentPrice = all_data_bean.getData().getCurrentPrice();
        String addPrice = ((TextView) findViewById(R.id.chu_money)).getText()
                .toString();
        // The shown amount is treated as an increment: a current price of 1000 and an amount of
        // 100 give an offerPrice of 1100.0, while addPrice is sent as the raw text.
        Double offerPrice =
                CalcUtils.add(Double.valueOf(currentPrice), Double.valueOf(addPrice));
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("addPrice", addPrice);
        params.put("auctionId", gid);
        params.put("offerPrice", offerPrice);
        params.put("userName", SPUtils.get(context, "nickname", "").toString());
        params.put("userHeadUrl", SPUtils.get(context, "face", "").toString());
        Okhttp3net.getInstance()
                .postJson("api-p/offerInfo/save", params, new Okhttp3net.HttpCallBack() {
                    @Override public void onSusscess(String data) {
                        paimaichujia_bean paimaichujia_bean =
                                new Gson().fromJson(data, paimaichujia_bean.class);
                        // On ret 200 the bid is confirmed, code 102 is broadcast on EventBus and
                        // the screen closes after a delay.
                        if (paimaichujia_bean.getRet() == 200) {
                            mmdialog.showSuccess("加价成功");
                            EventBus.getDefault().post(new bus_bean(102, "加价成功了"));
                            myfunction.yanchi_finish(context);
                        } else {
                            // A failure whose message contains this specific text goes to
                            // pay_baozhengjine; any other failure message is shown to the user.
                            if (paimaichujia_bean.getMsg()
                                    .contains("没有拍卖保证金不能出价")) {
                                pay_baozhengjine();
                            } else {
                                mmdialog.showSuccess(paimaichujia_bean.getMsg());
                            }
                        }
                    }

                    @Override public void onError(String error_msg) {
                        Log.e("-------", error_msg);
                    }
                });
    }

    public void chujia_mmm_baozhengjine(View view) {
        //对接接口
        true_pay();
    }

    public void pay_baozhengjine() {
    }

    /*--------------------------以下是支付-----------------------------------*/
    //微信支付
    public void select_wx(View view) {
        pay_type = "weixin";
        ((ImageView) findViewById(R.id.wx)).setImageResource(R.mipmap.check_true);
        ((ImageView) findViewById(R.id.zfb)).setImageResource(
                R.mipmap.check_false);
    }

    //支付宝
    public void select_zfb(View view) {
        pay_type = "zhifubao";
        ((ImageView) findViewById(R.id.wx)).setImageResource(
                R.mipmap.check_false);
        ((ImageView) findViewById(R.id.zfb)).setImageResource(R.mipmap.check_true);
    }

    public void true_pay() {
        // The loading dialog shows at 400 ms and is dismissed at 1500 ms on fixed timers,
        // independent of when the order request below finishes.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mmdialog.showLoading("加载中...");
            }
        }, 400);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                mmdialog.dismissImmediately();
            }
        }, 1500);
        // The order request starts at once, before either timer fires.
        create_web_order();
    }

    public void create_web_order() {
        Map<String, Object> products = new HashMap<>();
        products.put("goodsId", all_data_bean.getData().getId());
        products.put("goodsName", all_data_bean.getData().getAuctionName());
        products.put("picUrl", all_data_bean.getData().getPicUrl());
        // siteId comes from shared preferences and is an empty string when none is stored.
        products.put("siteId", SPUtils.get(context, "siteid", "").toString());
        products.put("specifications", "");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("productId", gid);
        // The deposit value fetched with the item is used as order, pay and total amount, and
        // orderType "5" is sent with it.
        params.put("orderAmount", paimai_baozhengjin);
        params.put("payAmount", paimai_baozhengjin);
        params.put("totalAmount", paimai_baozhengjin);
        params.put("orderType", "5");
        params.put("orderGoods", products);
        // "1" marks Alipay and "2" WeChat; pay_type is always one of these two values, so one
        // branch always runs.
        if (pay_type.contains("zhifubao")) {
            params.put("payType", "1");
        } else if (pay_type.contains("weixin")) {
            params.put("payType", "2");
        }
        Okhttp3net.getInstance()
                .postJson("api-or/order/save", params, new Okhttp3net.HttpCallBack() {
                    @Override public void onSusscess(String data) {
                        order_nnnnmum_bean order_number_bean =
                                new Gson().fromJson(data, order_nnnnmum_bean.class);
                        try {
                            // A missing data object or order number throws here, and the catch
                            // reads the same body as an error response, shows its message and
                            // closes the screen.
                            create_pay_order(order_number_bean.getData().getOrderSn());
                        } catch (Exception e) {
                            common_error_bean commom_error_bean =
                                    new Gson().fromJson(data, common_error_bean.class);
                            mmdialog.showError(commom_error_bean.getMsg());
                            myfunction.yanchi_finish(context);
                        }
                    }

                    @Override
                    public void onError(String error_msg) {
                        Log.e("-------", error_msg);
                    }
                });
    }

    //微信和支付宝调整支付
    public void create_pay_order(String sn) {
        String ip = IpUtils.getIPAddress(context);
        // 当前手机的IP

        // 判断是否从联网状态下获取到ip，如果没有获取到标明手机断网了，我们将ip地址置为0.0.0.0。
        if (ip == null) {
            ip = "0.0.0.0";
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ipAdress", ip);
        params.put("orderSn", sn);
        params.put("siteId", SPUtils.get(context, "siteid", "").toString());
        if (pay_type.contains("zhifubao")) {
            // Uses the same "1"/"2" mapping as payType in create_web_order.
            params.put("type", "1");
        } else if (pay_type.contains("weixin")) {
            params.put("type", "2");
        }
        Okhttp3net.getInstance()
                .postJson("api-or/order/getPreparePay", params, new Okhttp3net.HttpCallBack() {
                    @Override public void onSusscess(String data) {
                        try {
                            // The body is parsed into the bean for the selected payment type; a
                            // null bean or data object skips the SDK call with no message.
                            if (pay_type.contains("zhifubao")) {
                                zhifubao_pay_info_bean zhifubao_pay_info_bean =
                                        new Gson().fromJson(data, zhifubao_pay_info_bean.class);
                                if (zhifubao_pay_info_bean != null && zhifubao_pay_info_bean.getData() != null) {
                                    aliPay(zhifubao_pay_info_bean.getData()
                                            .getOrderString());
                                }
                            } else if (pay_type.contains("weixin")) {
                                weixin_info_bean weixin_info_bean =
                                        new Gson().fromJson(data, weixin_info_bean.class);
                                print.object(weixin_info_bean);
                                if (weixin_info_bean != null && weixin_info_bean.getData() != null) {
                                    WxPay(weixin_info_bean.getData());
                                }
                            }
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String error_msg) {
                        Log.e("-------", error_msg);
                    }
                });
    }

    /*--------------------------以下是微信支付
     * ---------------------------------------------*/
    //调起微信支付的方法
    public void WxPay(weixin_info_bean.DataBean all_data_bean) {
        print.object(all_data_bean);
        print.string("packageX:::" + all_data_bean.getPackageX());
        // The WeChat request is built and sent on a new worker thread, and the API object is
        // created again on each call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //生成prepayid之后，获取支付所需要的参数
                try {
                    api = WXAPIFactory.createWXAPI(context, null);
                    // The app id comes from the server response, so registration always uses the
                    // id that matches the signed request.
                    api.registerApp(all_data_bean.getAppid());
                    PayReq req = new PayReq();
                    req.appId = all_data_bean.getAppid();
                    req.partnerId = all_data_bean.getPartnerid();
                    req.prepayId = all_data_bean.getPrepayid();
                    req.nonceStr = all_data_bean.getNoncestr();
                    req.timeStamp = all_data_bean.getTimestamp();
                    req.packageValue = all_data_bean.getPackageX();
                    req.sign = all_data_bean.getSign();
                    req.extData
                            = "app data"; // optional
                    // sendReq only hands the request to the WeChat app; no result from it is
                    // handled in this activity.
                    api.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                    print.string("error！");
                }
            }
        })
                .start();
    }

    /*--------------------------以下是支付宝支付
     * ---------------------------------------------*/
    private String aliPayOrderInfo;
    /**
     * Created while the activity is constructed, so it uses the main thread's Looper and
     * handleMessage can update dialogs and post events to main-thread subscribers.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            switch (msg.what) {
                // Only messages with what 1 are handled, which aliPay sends with the result map
                // from PayTask.
                case 1:
                    @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Status 9000 and 6001 post code 106 with the texts mmBusData matches, so
                    // those two outcomes close the screen, while 4000, 8000 and any other status
                    // are only logged.
                    if (resultStatus.equals("9000")) {
                        print.string("支付成功");
                        EventBus.getDefault().post(new bus_bean(106, "支付成功!"));
                        mmdialog.showSuccess("支付成功");
                    } else if (resultStatus.equals("4000")) {
                        print.string("支付失败");
                    } else if (resultStatus.equals("6001")) {
                        print.string("取消支付");
                        EventBus.getDefault().post(new bus_bean(106, "取消支付!"));
                        mmdialog.showSuccess("取消支付");
                    } else if (resultStatus.equals("8000")) {
                        //支付结果确认中
                        print.string("支付结果确认中");
                    } else {
                        //支付失败
                        print.string("支付错误");
                    }
                    break;
            }
        }
    };

    private void aliPay(String aliPayOrderInfo) {
        this.aliPayOrderInfo = aliPayOrderInfo;
        print.string("aliPayOrderInfo=" + this.aliPayOrderInfo);
        // 必须异步调用
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //boolean isShowLoading=true,控制支付宝的Loading动画//
                Map<String, String> result =
                        new PayTask((Activity) context).payV2(aliPayOrderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // Passing the result through the handler keeps the UI updates and EventBus posts
                // off the worker thread.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
