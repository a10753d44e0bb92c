/*
 * Runs a membership purchase screen: it loads the available membership tiers, shows the first tier
 * whose name contains a fixed literal, lets the user pick one of two payment channels, then
 * creates an order and pays it. The fields memberBenefitsType and presentPrice hold the chosen
 * tier and are filled either by get_vip_type or by an EventBus event in mmBusData, while pay_type
 * holds the channel. A payment runs start_payx, then create_web_order, then create_pay_order, each
 * step starting the next from its network callback. It ends in aliPay, whose result comes back
 * through mHandler, or in WxPay, which only hands a request to the WeChat SDK.
 */
package com.obtanix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.base.myBaseActivity;
import com.rendador.common_error_bean;
import com.rendador.order_nnnnmum_bean;
import com.rendador.vip_type_bean;
import com.rendador.weixin_info_bean;
import com.rendador.zhifubao_pay_info_bean;
import com.google.gson.Gson;
import com.pay_alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.IpUtils;
import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class payyy_vipp extends myBaseActivity {

    private Context context = this;
    private String TAG = "payyy_vipp";
    /**
     * Tier id of the membership being bought, sent as prop1 when the order is created; it stays 0
     * until get_vip_type or mmBusData sets it.
     */
    private int memberBenefitsType;
    /**
     * Price string of the chosen tier, copied unchanged into totalAmount, orderAmount and
     * payAmount of the order; null until a tier is chosen.
     */
    private String presentPrice;
    vip_type_bean vip_all_data_bean;
    private IWXAPI api;
    /**
     * Payment channel, either "zhifubao" or "weixin"; it starts at "zhifubao", so paying without
     * opening the chooser takes that branch, and create_pay_order tests it with contains().
     */
    private String pay_type = "zhifubao";
    /**
     * Order string returned by the server, kept in a field so the worker thread started in aliPay
     * can read it.
     */
    private String aliPayOrderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payyy_vipp);
        setStatusBar_setcolor(Color.WHITE);


        register_event_bus();

        myfunction.setView(context, R.id.show_title, "开通VIP");

        // Called after setContentView, so the views it fills already exist when its reply arrives.
        get_vip_type();
    }

    /**
     * Runs on the main thread for each posted vip_type_bean.DataBean while this activity is
     * subscribed, replacing whatever tier get_vip_type chose and updating the same four views in
     * the same way.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(vip_type_bean.DataBean bean) {
        print.all(bean);
        memberBenefitsType = bean.getMemberBenefitsType();
        presentPrice = bean.getPresentPrice();

        TextView vip_name = findViewById(R.id.vip_name);
        vip_name.setText(bean.getMemberBenefitsTypeName());
        TextView cc_yuanjia = findViewById(R.id.cc_yuanjia);
        cc_yuanjia.setText("原价¥" + bean.getPrimePrice());
        TextView cc_xianjia = findViewById(R.id.cc_xianjia);
        cc_xianjia.setText("¥" + bean.getPresentPrice());


        TextView lijizhifu_text = findViewById(R.id.showpciccc);
        lijizhifu_text.setText(bean.getPresentPrice() + "  立即支付");

        print.string("memberBenefitsType=" + memberBenefitsType);
        print.string("presentPrice=" + presentPrice);


    }


    /**
     * Click handler for the tier selector; it only logs, so the tier cannot be changed from this
     * screen.
     */
    public void select_vip_type(View v) {
        print.string("不能选择....................");
    }

    /**
     * Fetches every tier with an empty body and keeps only the first whose name contains the
     * literal below; the break stops the loop at that match, so later tiers with the same word are
     * ignored. If no tier matches, the fields and views keep their earlier values.
     */
    public void get_vip_type() {
        HashMap<String, Object> map = new HashMap<>();
        Okhttp3net.getInstance().post("api-m/multiUserMember/getAllMemberBenefits", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {

                try {
                    // Any failure in this block, such as unparseable JSON, a null data list or a
                    // tier with a null name, lands in the empty catch, so the screen shows no tier
                    // and nothing is logged.
                    vip_all_data_bean = new Gson().fromJson(data, vip_type_bean.class);

                    for (vip_type_bean.DataBean bean : vip_all_data_bean.getData()) {
                        if (bean.getMemberBenefitsTypeName().contains("黄金")) {
                            memberBenefitsType = bean.getMemberBenefitsType();
                            presentPrice = bean.getPresentPrice();


                            TextView vip_name = findViewById(R.id.vip_name);
                            vip_name.setText(bean.getMemberBenefitsTypeName());
                            TextView cc_yuanjia = findViewById(R.id.cc_yuanjia);
                            cc_yuanjia.setText("原价¥" + bean.getPrimePrice());
                            TextView cc_xianjia = findViewById(R.id.cc_xianjia);
                            cc_xianjia.setText("¥" + bean.getPresentPrice());


                            TextView lijizhifu_text = findViewById(R.id.showpciccc);
                            lijizhifu_text.setText(bean.getPresentPrice() + "  立即支付");

                            print.string("memberBenefitsType=" + memberBenefitsType);
                            print.string("presentPrice=" + presentPrice);


                            break;

                        }
                    }


                } catch (Exception e) {

                }

            }

            @Override
            public void onError(String result) {
                print.all(result);
            }
        });

    }


    /**
     * Opens a bottom sheet with a cancel button and two channel buttons; each channel button sets
     * pay_type and copies its own label into the paytext view, and cancel changes nothing.
     */
    public void select_paytype(View v) {


        PromptButton cancel = new PromptButton("取消", null);

        mmdialog.showAlertSheet("", true, cancel, new PromptButton("支付宝支付", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                pay_type = "zhifubao";
                myfunction.setView(context, R.id.paytext, button.getText());

            }
        })
                , new PromptButton("微信支付", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        pay_type = "weixin";
                        myfunction.setView(context, R.id.paytext, button.getText());

                    }
                }));
    }


    /**
     * Entry point for the pay button. The loading dialog is closed by a timer after 1500 ms
     * whether or not the order requests have finished, and the order is created at once without
     * waiting for that timer.
     */
    public void start_payx(View v) {

        mmdialog.showLoading("加载中...");

        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                mmdialog.dismissImmediately();
            }
        };
        handler.postDelayed(r, 1500);


        create_web_order();


    }


    /**
     * Creates the server-side order for the chosen tier and, on success, passes its order number
     * to create_pay_order; it uses presentPrice and memberBenefitsType as they are at the moment
     * of the call.
     */
    public void create_web_order() {

        // One line item, quantity 1 of the goods named below, nested into the order under
        // orderGoods.
        Map<String, Object> map_siteId = new HashMap<>();
        map_siteId.put("siteId", 1);


        map_siteId.put("number", 1);
        map_siteId.put("liveId", 0);
        map_siteId.put("productId", 0);
        map_siteId.put("price", 0);
        map_siteId.put("goodsId", 0);
        map_siteId.put("goodsName", "E手E茶升级黄金VIP");


        Map<String, Object> map_siteId2 = new HashMap<>();
        map_siteId2.put("couponPrice", 0);
        map_siteId2.put("totalBargainingAmount", 0);
        map_siteId2.put("siteId", 0);
        // Coupon, freight and bargaining amounts are all 0, so totalAmount, orderAmount and
        // payAmount carry the same price string.
        map_siteId2.put("totalAmount", presentPrice);
        map_siteId2.put("orderAmount", presentPrice);
        map_siteId2.put("productId", 0);
        map_siteId2.put("publicDonation", 0);
        // prop1 carries the tier id; no other field of the order holds it.
        map_siteId2.put("prop1", memberBenefitsType);
        map_siteId2.put("firstSpecificationId", 0);
        map_siteId2.put("freight", 0);
        map_siteId2.put("twoSpecificationId", 0);
        // The stored user id is a string: "42" becomes userId 42, while an empty value becomes 0.
        String mm_userid = SPUtils.get(this, "userid", "").toString();
        if (!TextUtils.isEmpty(mm_userid)) {

            int mima_userid = Integer.parseInt(mm_userid);
            map_siteId2.put("userId", mima_userid);

        } else {
            map_siteId2.put("userId", 0);
        }


        map_siteId2.put("productCount", 1);
        map_siteId2.put("payAmount", presentPrice);
        map_siteId2.put("orderType", "6");
        map_siteId2.put("addresId", 0);
        map_siteId2.put("appraisalFe", 0);


        map_siteId2.put("orderGoods", map_siteId);

        // Sent as a JSON body with postJson, whereas the tier list was fetched with post.
        Okhttp3net.getInstance().postJson("api-or/order/save", map_siteId2, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "创建支付订单 :" + data);
                // If getData() is null, the call below throws; the same reply is then read as an
                // error bean, its message is shown, and yanchi_finish is called with this context.
                order_nnnnmum_bean all_data_bean = new Gson().fromJson(data, order_nnnnmum_bean.class);
                try {
                    create_pay_order(all_data_bean.getData().getOrderSn());
                } catch (Exception e) {
                    common_error_bean common_error_bean = new Gson().fromJson(data, common_error_bean.class);
                    mmdialog.showError(common_error_bean.getMsg());
                    myfunction.yanchi_finish(context);

                }


            }

            @Override
            public void onError(String result) {
                // Errors are only logged; the loading dialog still closes through the timer set in
                // start_payx.
                Log.e("-------", result);
            }
        });

    }


    /**
     * Asks the server to prepare a payment for orderid on the current channel, then starts that
     * channel's SDK with the returned data.
     */
    public void create_pay_order(String orderid) {
        String ipv4 = IpUtils.getIPAddress(context);
        // When no address can be read, the fixed placeholder address is sent instead of null.
        if (ipv4 == null) {
            ipv4 = "0.0.0.0";
        }


        Map<String, Object> map = new HashMap<>();

        map.put("ipAdress", ipv4);
        map.put("orderSn", orderid);
        map.put("siteId", 1);
        // Channel codes: "zhifubao" sends type "1" and "weixin" sends type "2"; any other pay_type
        // sends no type key at all.
        if (pay_type.contains("zhifubao")) {
            map.put("type", "1");
        } else if (pay_type.contains("weixin")) {
            map.put("type", "2");
        }


        Okhttp3net.getInstance().postJson("api-or/order/getPreparePay", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "开始支付 :" + data);

                try {
                    JSONObject all = new JSONObject(data);
                    // Only ret 200 leads to a payment; other codes are dropped without a message,
                    // and a reply without ret makes getInt throw a JSONException that is only
                    // printed.
                    if (all.getInt("ret") == 200) {

                        // pay_type is read again when the reply arrives, so the reply is parsed
                        // for the channel chosen at that moment, not at request time.
                        if (pay_type.contains("zhifubao")) {
                            zhifubao_pay_info_bean zhifubao_pay_info_bean = new Gson().fromJson(data, zhifubao_pay_info_bean.class);
                            if (zhifubao_pay_info_bean.getData() != null) {
                                aliPay(zhifubao_pay_info_bean.getData().getOrderString());
                            }
                        } else if (pay_type.contains("weixin")) {
                            weixin_info_bean weixin_info_bean = new Gson().fromJson(data, weixin_info_bean.class);
                            // A null bean or a reply without a data section skips the payment.
                            if (weixin_info_bean != null && weixin_info_bean.getData() != null) {
                                WxPay(weixin_info_bean.getData());
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }


            @Override
            public void onError(String result) {
                Log.e("-------", result);
            }
        });

    }


    /**
     * Copies the server's fields into a payment request and sends it from a new thread; the
     * outcome of the payment is not handled in this class.
     */
    public void WxPay(weixin_info_bean.DataBean all_data_bean) {
        print.object(all_data_bean);

        print.string("packageX:::" + all_data_bean.getPackageX());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    // The app id from the reply is registered first and then reused as
                    // request.appId, so the two always match; the created API object is kept in
                    // the api field.
                    api = WXAPIFactory.createWXAPI(context, null);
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
     * Receives Alipay results posted from the worker thread in aliPay; the handler is built
     * together with the activity, so handleMessage runs on the main thread, where the views can be
     * touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 1 is the only message code aliPay sends, and its obj is the map returned by
                // payV2.
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    // Status codes are compared as strings; only 9000 and 6001 show a dialog,
                    // while 4000, 8000 and any other value are only logged.
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        print.string("支付成功");
                        mmdialog.showSuccess("支付成功");


                    } else if (resultStatus.equals("4000")) {
                        print.string("支付失败");


                    } else if (resultStatus.equals("6001")) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        print.string("取消支付");

                        // A cancelled payment uses the same success-style dialog as a completed
                        // one.
                        mmdialog.showSuccess("取消支付");


                    } else if (resultStatus.equals("8000")) {

                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        print.string("支付结果确认中");
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        print.string("支付错误");


                    }
                    break;
                }

                default:
                    break;
            }
        }
    };


    /**
     * Stores the order string and calls payV2 on a new thread; payV2 returns its result map only
     * when the payment flow is over, and that map is then posted to mHandler as message 1.
     */
    private void aliPay(String data) {
        aliPayOrderInfo = data;
        print.string("aliPayOrderInfo=" + aliPayOrderInfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = alipay.payV2(aliPayOrderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();


    }


}
