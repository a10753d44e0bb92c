/*
 * Buys a coupon in two server steps and then hands payment to the Alipay or WeChat SDK.
 * select_paytype sets pay_type, and start_payx calls create_web_order, which posts an order priced
 * from presentPrice. The returned order serial goes to create_pay_order, which asks for payment
 * parameters and passes them to aliPay or WxPay. Alipay's result comes back as a Handler message
 * with what 1 to mHandler. WeChat's result arrives as a bus_bean event on the subscribers
 * registered in onCreate. pay_type is read again when each reply arrives, so changing it mid-flow
 * changes which branch runs.
 */
package com.symenix.buy_coupon;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.base.myBaseActivity;
import com.rendador.PayEventBus;
import com.rendador.bus_bean;
import com.rendador.common_error_bean;
import com.rendador.order_nnnnmum_bean;
import com.rendador.weixin_info_bean;
import com.rendador.zhifubao_pay_info_bean;
import com.google.gson.Gson;
import com.pay_alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.IpUtils;
import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class BuyCouponActivity extends myBaseActivity {

    /**
     * The activity itself, cast to Activity for Alipay's PayTask and passed to the WeChat API
     * factory.
     */
    private Context context = this;
    private String TAG = "BuyCouponActivity";
    /**
     * A string price, sent unchanged as totalAmount, orderAmount and payAmount of the order.
     */
    private String presentPrice ="1";

    private int memberBenefitsType;
    private String resaleUserId;
    private String aliPayOrderInfo;
    /**
     * Created again and registered on each WxPay call, on a worker thread.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paycoupon);
        setStatusBar_setcolor(Color.WHITE);

        register_event_bus();

    }


    //微信支付成功回到界面,EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WXpayResp(bus_bean msg1) {
        // Both this method and mmBusData receive every bus_bean, so a code 106 event with the
        // exact message "支付成功!" finishes the screen from both. Only this one also posts
        // PayEventBus("OK") and shows a toast.
        if (msg1 == null) {
            return;
        } else {
            if (msg1.getCode() == 106) {
                if (msg1.getMessage().equals("支付成功!")) {

                    EventBus.getDefault().post(new PayEventBus("OK"));
                    ToastUtils.showInfo(this,"支付成功");
                    finish();

                }
            }
        }
    }





    /**
     * Defaults to Alipay. create_pay_order matches it with contains(), both when building the
     * request and again when the reply arrives.
     */
    private String pay_type = "zhifubao";

    public void select_paytype(View v) {

        PromptButton cancleBth = new PromptButton("取消", null);

        // Each sheet choice sets pay_type and writes the button's label into the R.id.paytext
        // view.
        mmdialog.showAlertSheet("", true, cancleBth,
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



    public void start_payx(View v)
    {
        mmdialog.showLoading("加载中...");
        // The loader is dismissed after a fixed 1500 ms, whether or not the network calls have
        // finished. Order creation starts at once, without waiting for the timer.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mmdialog.dismissImmediately();
            }
        }, 1500);


        create_web_order();
    }



    //创建服务订单
    public void create_web_order() {

        // A stored user id of "" is sent as userId 0; any other value goes through
        // Integer.parseInt.
        String userid = SPUtils.get(BuyCouponActivity.this, "userid", "").toString();

        // The single goods line, nested under orderGoods in the order body.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("siteId", 1);
        map.put("number", 1);
        map.put("productId", 0);
        map.put("price", 0);
        map.put("goodsName", "优惠卷");

        // Order body: the three amounts are presentPrice strings, the other amounts are integer 0,
        // and orderType is "17".
        Map<String, Object> map_json = new HashMap<String , Object>();
        map_json.put("couponPrice", 0);
        map_json.put("totalBargainingAmount", 0);
        map_json.put("siteId", 0);
        map_json.put("totalAmount", presentPrice);
        map_json.put("orderAmount", presentPrice);
        map_json.put("productId", 0);
        map_json.put("publicDonation", 0);
        map_json.put("prop1", memberBenefitsType);
        map_json.put("firstSpecificationId", 0);
        map_json.put("freight", 0);
        map_json.put("twoSpecificationId", 0);
        map_json.put("resaleUserId", resaleUserId);
        if (!TextUtils.isEmpty(userid)) {
            map_json.put("userId", Integer.parseInt(userid));
        } else {
            map_json.put("userId", 0);
        }
        map_json.put("productCount", 1);
        map_json.put("payAmount", presentPrice);
        map_json.put("orderType", "17");
        map_json.put("addresId", 0);
        map_json.put("appraisalFe", 0);
        map_json.put("orderGoods", map);
        // Only a log copy made with org.json; postJson sends map_json itself.
        MyLog.e(TAG,"json  :"+ new JSONObject(map_json).toString());


        Okhttp3net.getInstance().postJson("api-or/order/save", map_json, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "创建服务订单 :" + data);


                order_nnnnmum_bean bean = new Gson().fromJson(data, order_nnnnmum_bean.class);
                // Success requires data.orderSn. Any exception here, for example when getData() is
                // null, re-parses the reply as common_error_bean, shows its msg and calls
                // yanchi_finish.
                try {
                    String s = bean.getData().getOrderSn();
                    create_pay_order(s);
                } catch (Exception e) {

                    common_error_bean be = new Gson().fromJson(data,common_error_bean.class);

                    mmdialog.showError(be.getMsg());

                    myfunction.yanchi_finish(context);
                }


            }

            @Override
            public void onError(String data) {
                // Only logs; the loader is closed by the 1500 ms timer.
                Log.e(TAG, "创建服务订单 :" + data);

            }
        });

    }


    //创建支付订单
    public void create_pay_order(String order_sn) {

        String ipaddr = IpUtils.getIPAddress(context);

        if (ipaddr == null) {
            ipaddr = "0.0.0.0";
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ipAdress", ipaddr);
        map.put("orderSn", order_sn);
        map.put("siteId", 1);

        // Type "1" for Alipay and "2" for WeChat. If pay_type matches neither, the request carries
        // no type key.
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
                    JSONObject jsonObject = new JSONObject(data);
                    // A reply without ret throws JSONException, which is caught below. A ret other
                    // than 200 starts no payment.
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {

                        // Uses pay_type as it is when the reply arrives, not as it was when the
                        // request was sent.
                        if (pay_type.contains("zhifubao")) {
                            zhifubao_pay_info_bean bean = new Gson().fromJson(data, zhifubao_pay_info_bean.class);

                            // Each branch starts its payment only with the reply's data.
                            if (bean.getData() != null) {
                                aliPay(bean.getData().getOrderString());
                            }

                        } else if (pay_type.contains("weixin")) {
                            weixin_info_bean bean = new Gson().fromJson(data, weixin_info_bean.class);

                            if (bean != null && bean.getData() != null) {
                                WxPay(bean.getData());
                            }
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }



            }

            @Override
            public void onError(String data) {
                Log.e(TAG, "创建支付订单 :" + data);

            }
        });

    }

    public void WxPay(weixin_info_bean.DataBean all_data_bean)
    {
        // Copies the prepay fields from the reply one to one into a WeChat PayReq.
        print.object(all_data_bean);

        print.string("packageX:::"+all_data_bean.getPackageX());

        // Runs on a new thread. Exceptions from registering or sending are only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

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


    private void aliPay(String alipayOrderInfo) {

        // Kept in a field so the pay runnable reads the same order string.
        aliPayOrderInfo = alipayOrderInfo;

        print.string("aliPayOrderInfo=" + aliPayOrderInfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 waits for the Alipay flow to end, so it runs on its own thread. Its result
                // map is sent back to mHandler with what 1.
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = alipay.payV2(aliPayOrderInfo, true);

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
     * Created during field initialisation, so it is bound to the thread that constructs the
     * activity and handles the Alipay results there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The status string alone decides the outcome; only "9000" closes the screen.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        print.string("支付成功");

                        mmdialog.showSuccess("支付成功");
                        finish();
                    } else if (resultStatus.equals("4000")) {

                        // Status 4000 only logs, and the screen stays open.
                        print.string("支付失败");


                    } else if (resultStatus.equals("6001")) {//用户取消
                        print.string("取消支付");

                        // Cancellation is shown through showSuccess with a cancel text, and the
                        // screen stays open.
                        mmdialog.showSuccess("取消支付");


                    } else if (resultStatus.equals("8000")){

                        // Status 8000 only logs; nothing checks the order again later.
                        print.string("支付结果确认中");

                    }else
                    {

                        // Any other status only logs.
                        print.string("支付错误");
                    }
                    break;


                default:
                    break;
            }
        }
    };



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus_bean msg1) {

        // Logs every bus_bean before any code check.
        print.string("接收普通：" + msg1.getCode() + "__" + msg1.getMessage());

        if (msg1.getCode() == 106) {
            if (msg1.getMessage().equals("支付成功!")) {
                finish();
            }
        }

        // A code 106 cancel message matches here but does nothing.
        if (msg1.getCode() == 106) {
            if (msg1.getMessage().equals("取消支付!")) {


            }
        }


    }






}
