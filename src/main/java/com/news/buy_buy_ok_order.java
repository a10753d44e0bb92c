/*
 * Shows the payment-method screen for an order passed in the launching intent, lets the user pick
 * one of two payment channels, and starts payment through the server. The order bean, the selected
 * pay_type and the status flag stuautes are shared across callbacks. onCreate fills them, the
 * countdown clock sets stuautes to "no" on expiry, and the close and back actions read it to
 * either show a leave-confirmation popup or finish. Paying posts the order number and channel to
 * the server, then hands the reply to the WeChat SDK or to an Alipay PayTask on a worker thread.
 * Alipay results return through mHandler, and an event bus message can also report success; both
 * success paths post PayEventBus "OK" and finish after a short delay.
 */
package com.news;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.base.myBaseActivity;
import com.rendador.PayEventBus;
import com.rendador.bus_bean;
import com.rendador.order_nnnnmum_bean;
import com.rendador.weixin_info_bean;
import com.rendador.zhifubao_pay_info_bean;
import com.google.gson.Gson;
import com.pay_alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.IpUtils;
import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.my_view.CustomDigitalClock;
import rennevia.okhttp3net.Okhttp3net;

public class buy_buy_ok_order extends myBaseActivity {

    /**
     * Alias for this Activity, used for the IP lookup, preferences, WeChat API creation and the
     * cast to Activity that PayTask needs.
     */
    private Context context = this;
    private String TAG = "buy_buy_ok_order";
    private RelativeLayout rear_boday;
    /**
     * Order bean from the intent extra "data_bean"; its getData() supplies the order number and
     * the expiry minutes, so onCreate and cctry_payyyx1 depend on it having data.
     */
    order_nnnnmum_bean data_bean;

    private IWXAPI api;
    /**
     * "yes" while the order countdown runs and "no" once it has expired; it stays empty if
     * onCreate returns early. The close and back actions use it to choose between confirming and
     * leaving.
     */
    private String stuautes = "";
    private PopupWindow popupWindow;
    /**
     * Selected channel, either "weixin" or "zhifubao". onCreate replaces the default through
     * select_wx or select_zfb, and create_pay_order maps it to the request type.
     */
    private String pay_type = "weixin";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_buy_ok_order);
        ButterKnife.bind(this);
        setStatusBar_setcolor(Color.WHITE);
        register_event_bus();

        ((TextView) findViewById(R.id.titlename)).setText("选择付款方式");

        rear_boday = findViewById(R.id.rear_boday);

        data_bean = (order_nnnnmum_bean) getIntent().getSerializableExtra("data_bean");
        print.object(data_bean);
        // If reading the order number throws, the server message is shown as an error and
        // yanchi_finish is called. The return stops the rest of onCreate, which would otherwise
        // read the same missing data. The inner try keeps a null bean or message from crashing
        // here.
        try {
            print.string("getOrderSn=" + data_bean.getData().getOrderSn());
        } catch (Exception e) {
            try {
                print.string(data_bean.getMsg());
                mmdialog.showError(data_bean.getMsg());
                myfunction.yanchi_finish(context);
            } catch (Exception exception) {

            }
            return;
        }
        /**
         * 获取支付方式
         */
        String type = getIntent().getStringExtra("pay_type");
        // Preselects the channel chosen on the previous screen. Neither method reads its view
        // argument, so null is passed.
        if (type.equals("zhifubao")) {
            select_zfb(null);
        }
        if (type.equals("weixin")) {
            select_wx(null);
        }
        /**
         * 获取钱数
         */
        String pay_money = getIntent().getStringExtra("pay_money");
        // Splits the amount at the decimal point into two views. For example, "128.50" puts "128"
        // in price and ".50" in lastprice. Without a point, the whole string goes to price and
        // lastprice is left as laid out.
        if (!StringUtils.isEmpty(pay_money)) {
            if (pay_money.contains(".")) {
                ((TextView) findViewById(R.id.price)).setText("" + pay_money.split("\\.")[0]);
                ((TextView) findViewById(R.id.lastprice)).setText("." + pay_money.split("\\.")[1]);
            } else {
                ((TextView) findViewById(R.id.price)).setText("" + pay_money);
            }
        }

        // The deadline is now plus getExpiresIn() minutes in milliseconds; for example, 15 gives
        // now + 900000 ms. Because it is measured from the current time, the check below marks the
        // order cancelled only when expires-in is zero or negative.
        Long expiredtime = System.currentTimeMillis() + (data_bean.getData().getExpiresIn() * 60 * 1000);
        CustomDigitalClock mm_clockcc = findViewById(R.id.remainTime2);
        mm_clockcc.setEndTime(expiredtime);

        if (System.currentTimeMillis() >= expiredtime) {
            stuautes = "no";
            ((TextView) findViewById(R.id.tvpay)).setText("订单已取消！");
            mm_clockcc.setVisibility(View.GONE);
        } else {
            stuautes = "yes";
        }

        // When the clock runs out, the label switches to the cancelled text, the clock hides, and
        // stuautes becomes "no", so close and back then finish without asking.
        mm_clockcc.setClockListener(new CustomDigitalClock.ClockListener() {
            @Override
            public void remainFiveMinutes() {

            }

            @Override
            public void timeEnd() {
                ((TextView) findViewById(R.id.tvpay)).setText("订单已取消！");
                mm_clockcc.setVisibility(View.GONE);
                stuautes = "no";
            }
        });

        (findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the order is payable, closing shows the confirmation popup, and the return
                // keeps finish() from running. Once the order has expired, the screen finishes
                // straight away.
                if (stuautes.equals("yes")) {
                    if (popupWindow != null && popupWindow.isShowing() == false) {
                        popupWindow.showAtLocation(rear_boday, Gravity.CENTER, 0, 0);
                    }
                    return;
                }
                finish();
            }
        });
        // On the early-return path above this never runs, which leaves popupWindow null and
        // stuautes empty, so close and back simply finish.
        initWindow();
    }

    /**
     * Full-screen leave-confirmation popup. The true argument makes it focusable so it takes touch
     * and key input while shown, and disabling clipping lets it extend past the window bounds.
     */
    private void initWindow() {
        //创建离开确认的PopupWindow
        popupWindow = new PopupWindow(rear_boday, RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT, true);
        View myview = View.inflate(this, R.layout.layout_nofukuan, null);
        popupWindow.setContentView(myview);
        popupWindow.setClippingEnabled(false);

        // Cancel only hides the popup and keeps the user on the payment page.
        myview.findViewById(R.id.tv_quxiaozhifu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // Confirm hides the popup before finishing, so it is not left showing over a closing
        // activity.
        myview.findViewById(R.id.tv_querenlikai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                finish();
            }
        });
    }


    /**
     * Runs on the main thread for each bus_bean post. Only code 106 with a message containing 支付成功
     * counts as success, which shows the dialog, broadcasts PayEventBus("OK") and finishes after
     * the delay. All other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)    //在ui线程执行
    public void mmBusDataxxccc(bus_bean pay_data) {
        //推送数据
        if (pay_data == null) {
            return;
        }
        print.string("接收普通：" + pay_data.getCode() + "__" + pay_data.getMessage());
        if (pay_data.getCode() == 106 && pay_data.getMessage().contains("支付成功")) {
            dialogshow("支付成功");
            EventBus.getDefault().post(new PayEventBus("OK"));
            yanchifinish();
        }

    }

    /**
     * Records the WeChat channel and swaps the tick images, so only the wx row shows the selected
     * tick; select_zfb does the reverse.
     */
    public void select_wx(View view) {
        pay_type = "weixin";
        ((ImageView) findViewById(R.id.wx)).setImageResource(R.drawable.collect_mycollect_btn_tick_s);
        ((ImageView) findViewById(R.id.zfb)).setImageResource(R.drawable.collect_mycollect_btn_tick_n);
    }

    public void select_zfb(View view) {
        pay_type = "zhifubao";
        ((ImageView) findViewById(R.id.wx)).setImageResource(R.drawable.collect_mycollect_btn_tick_n);
        ((ImageView) findViewById(R.id.zfb)).setImageResource(R.drawable.collect_mycollect_btn_tick_s);
    }

    /**
     * Shows a loading dialog that is dismissed after 1500 ms whatever the request outcome, then
     * requests payment data for the current order number.
     */
    public void cctry_payyyx1(View view) {
        mmdialog.showLoading("加载中...");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mmdialog.dismissImmediately();
            }
        }, 1500);
        create_pay_order(data_bean.getData().getOrderSn());
    }

    public void create_pay_order(String orderSn) {

        String string_ip = IpUtils.getIPAddress(context);
        if (string_ip == null) {
            string_ip = "0.0.0.0";
        }
        Map<String, String> payParams = new HashMap<>();
        payParams.put("ipAdress", string_ip);
        payParams.put("orderSn", orderSn);
        // siteId comes from the preference key "siteid" and is empty if unset. Because pay_type
        // only ever holds the two channel names, exactly one type is set: "1" for zhifubao or "2"
        // for weixin.
        payParams.put("siteId", SPUtils.get(context, "siteid", "").toString());
        if (pay_type.contains("zhifubao")) {
            payParams.put("type", "1");
        } else if (pay_type.contains("weixin")) {
            payParams.put("type", "2");
        }
        Log.e(TAG, "发起支付传参 ：" + payParams.toString());
        // A payment starts only when the reply is JSON with ret 200 and non-null data. Other ret
        // values and parse failures are dropped or logged, and network errors are only logged.
        Okhttp3net.getInstance().postJson("api-or/order/getPreparePay", payParams, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "发起支付 ：" + data);
                try {
                    JSONObject rObject = new JSONObject(data);
                    int ret = rObject.getInt("ret");//获取ret值
                    if (ret == 200) {
                        // pay_type is read when the reply arrives. The Alipay reply carries an
                        // orderString for PayTask, and the WeChat reply carries the fields copied
                        // into a PayReq.
                        if (pay_type.contains("zhifubao")) {
                            zhifubao_pay_info_bean localReturnMessage_zhifubao = new Gson().fromJson(data, zhifubao_pay_info_bean.class);
                            if (localReturnMessage_zhifubao.getData() != null) {
                                aliPay(localReturnMessage_zhifubao.getData().getOrderString());
                            }
                        } else if (pay_type.contains("weixin")) {
                            weixin_info_bean localReturnMessage = new Gson().fromJson(data, weixin_info_bean.class);
                            print.object(localReturnMessage);
                            if (localReturnMessage.getData() != null) {
                                WxPay(localReturnMessage.getData());
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });

    }

    /**
     * Creates a WeChat API registered with the returned appid, fills a PayReq from the server's
     * prepay fields and sends it on a new thread. Any exception there is caught and only logged,
     * so the screen shows nothing on failure.
     */
    public void WxPay(weixin_info_bean.DataBean bean) {
        print.object(bean);
        print.string("packageX:::" + bean.getPackageX());
        final weixin_info_bean.DataBean all_data_bean = bean;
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


    /****
     * 支付宝
     * *******************************************
     */

    private String aliPayOrderInfo;

    /**
     * Keeps the signed order string and runs PayTask.payV2 on a worker thread, with true asking
     * the SDK to show its loading view. The result map travels in a Message with what = 1 to
     * mHandler, which was created on the main thread, so the result is handled there.
     */
    private void aliPay(String pay_info) {

        aliPayOrderInfo = pay_info;
        print.string("aliPayOrderInfo=" + aliPayOrderInfo);

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                //调起支付宝支付
                Map<String, String> result = alipay.payV2(aliPayOrderInfo, true);
                Message msg = new Message();
                //标识
                msg.what = 1;
                msg.obj = result;
                //交给handler处理
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /***************************************
     * 支付宝
     **********************************************************
     */

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 is the only message this class sends; other values fall through to default
            // and are ignored.
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    // 9000 is treated as success, which shows the dialog, posts PayEventBus "OK"
                    // and finishes after a delay. 6001 shows the cancel dialog. 4000, 8000 and any
                    // other status are only logged under their labels, leaving the user on the
                    // page.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        print.string("支付成功");
                        dialogshow("支付成功");
                        EventBus.getDefault().post(new PayEventBus("OK"));
                        yanchifinish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (resultStatus.equals("4000")) {
                            print.string("支付失败");
                        } else if (resultStatus.equals("6001")) {
                            print.string("取消支付");
                            dialogshow("取消支付");
                        } else if (resultStatus.equals("8000")) {
                            print.string("支付结果确认中");
                        } else {
                            print.string("支付错误");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back mirrors the close button: while the order is payable it shows the confirmation
        // popup, otherwise it finishes. Returning true in both cases stops the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (stuautes.equals("yes")) {
                if (popupWindow != null && popupWindow.isShowing() == false) {
                    popupWindow.showAtLocation(rear_boday, Gravity.CENTER, 0, 0);
                }
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing popup before teardown, so its window is not left attached to the
        // destroyed activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Uses mmdialog's success style for any message passed in, including the cancel text, and does
     * nothing when mmdialog is null.
     */
    public void dialogshow(String message) {
        if (mmdialog != null) {
            mmdialog.showSuccess(message + "");
        }
    }

    /**
     * Finishes after 600 ms, so the success dialog shown just before stays on screen for that
     * long.
     */
    private void yanchifinish() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 600);

    }
}
