/*
 * Shows the amount due for one order, counts down to its end time, and lets the user pay by one of
 * two methods before the order expires. onCreate reads the order from the intent extra "data_bean"
 * and the optional "freight" extra, fills in the price and starts the clock. select_wx and
 * select_zfb set pay_type, and cctry_payyy passes the order number to create_pay_order, which asks
 * the server for prepared payment data and hands it to WxPay or aliPay. Both payment paths run off
 * the main thread: the Alipay result comes back through mHandler, and the WeChat result arrives as
 * a bus_bean event on WXpayResp. stuautes decides whether back or close asks for confirmation or
 * simply finishes.
 */
package com.news;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.base.myBaseActivity;
import com.rendador.PayEventBus;
import com.rendador.UserOrderListBean;
import com.rendador.bus_bean;
import com.rendador.weixin_info_bean;
import com.rendador.zhifubao_pay_info_bean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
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

import rennevia.myConfig.IpUtils;
import rennevia.myTools.DateUtils;
import rennevia.myTools.print;
import rennevia.my_view.CustomDigitalClock;
import rennevia.okhttp3net.Okhttp3net;

public class my_order_for_pay extends myBaseActivity {

    /**
     * Holds the activity itself; it is used as the Context for the IP lookup, the preferences, the
     * WeChat API and the cast to Activity for PayTask.
     */
    private Context context = this;
    private RelativeLayout rear_boday;
    private IWXAPI api;
    private PopupWindow popupWindow;
    private RelativeLayout realclose;
    /**
     * Set to "yes" while the order can still be paid and to "no" once its end time has passed; the
     * close button and the back key read it to choose between the confirmation popup and
     * finishing.
     */
    private String stuautes = "";
    private String TAG = "my_order_for_pay";
    private String aliPayOrderInfo;
    /**
     * Starts as "weixin", so the first method counts as chosen until select_zfb runs;
     * create_pay_order checks it with contains, and both the request type and the parser used on
     * the response depend on it.
     */
    private String pay_type = "weixin";
    /**
     * The order passed in by the caller; it is read with no null check, so the starting intent
     * must carry a serializable "data_bean" extra.
     */
    UserOrderListBean.DataBean.ListBean data_bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_order_for_pay);
        ButterKnife.bind(this);
        register_event_bus();

        setStatusBar_setcolor(0xFFFFFFFF);
        ((TextView) findViewById(R.id.titlename)).setText("选择付款方式");
        rear_boday = findViewById(R.id.rear_boday);
        realclose = findViewById(R.id.close);
        data_bean = (UserOrderListBean.DataBean.ListBean) getIntent().getSerializableExtra("data_bean");

        String freight = getIntent().getStringExtra("freight");
        // The price shown depends on the order: gift type 2 shows the gift price, order type 13
        // shows only the "freight" extra, and every other order shows getPayAmount; gift type 1
        // leaves the price views as the layout set them.
        if (data_bean.getGiftType() == 1) {
            //虚拟
        }
        else if (data_bean.getGiftType() == 2) {
            //实物
            double giftPrice = data_bean.getGiftPrice();
            // The amount is split at the decimal point into a large whole part and a separate
            // fraction, so 128.0 becomes "128" in price and ".0" in lastprice.
            String s = String.valueOf(giftPrice);
            if (s.contains(".")) {
                ((TextView) findViewById(R.id.price)).setText("" + s.split("\\.")[0]);
                ((TextView) findViewById(R.id.lastprice)).setText("." + s.split("\\.")[1]);
            } else {
                ((TextView) findViewById(R.id.price)).setText("" + giftPrice);
            }
        }
        else {
                if (data_bean.getOrderType() == 13){
                    //竞拍
                    if (!StringUtils.isEmpty(freight)) {
                        Log.e(TAG,"运费 ："+freight);
                        if (freight.contains(".")) {
                            ((TextView) findViewById(R.id.price)).setText("" + freight.split("\\.")[0]);
                            ((TextView) findViewById(R.id.lastprice)).setText("." + freight.split("\\.")[1]);
                        } else {
                            ((TextView) findViewById(R.id.price)).setText("" + freight);
                        }

                    }
                }
                else {
                    //商城产品
                    Log.e(TAG,"支付金额 ："+data_bean.getPayAmount());
                    String price = data_bean.getPayAmount();
                    // getPayAmount is already a string, so its digits are shown as written:
                    // "99.90" gives "99" and ".90", while "100" fills only the whole part.
                    if (price.contains(".")) {
                        ((TextView) findViewById(R.id.price)).setText("" + price.split("\\.")[0]);
                        ((TextView) findViewById(R.id.lastprice)).setText("." + price.split("\\.")[1]);
                    } else {
                        ((TextView) findViewById(R.id.price)).setText("" + price);
                    }
                }
        }

        // The result of switch_timestamp is multiplied by 1000 so it can be compared with
        // System.currentTimeMillis; for example, 1000 becomes 1,000,000 ms.
        Long endtime = 1000L * Long.valueOf(DateUtils.switch_timestamp(data_bean.getEndTime()));
        long currentTimeMillis = System.currentTimeMillis();

        final CustomDigitalClock mm_clockcc = findViewById(R.id.remainTime2);
        mm_clockcc.setEndTime(endtime);
        stuautes = "yes";
        // An order already past its end time shows as cancelled at once, the clock is hidden and
        // stuautes becomes "no", so closing no longer asks for confirmation.
        if (currentTimeMillis >= endtime) {
            stuautes = "no";
            ((TextView) findViewById(R.id.tvpay)).setText("订单已取消！");
            mm_clockcc.setVisibility(View.GONE);
        }

        // When the countdown reaches zero while the screen is open, the same cancelled state is
        // applied; the five-minute callback only logs.
        mm_clockcc.setClockListener(new CustomDigitalClock.ClockListener() {
            @Override
            public void timeEnd() {
                ((TextView) findViewById(R.id.tvpay)).setText("订单已取消！");
                mm_clockcc.setVisibility(View.GONE);
                stuautes = "no";
            }

            @Override
            public void remainFiveMinutes() {
                print.string("remain five minutes....");
            }
        });


        realclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "stuates :" + stuautes);
                // While payment is still possible, close shows the leave-confirmation popup
                // instead of finishing; the null check covers a tap before initWindow has run.
                if (stuautes.equals("yes")) {
                    if (popupWindow != null && !popupWindow.isShowing()) {
                        popupWindow.showAtLocation(rear_boday, Gravity.CENTER, 0, 0);
                    }
                } else
                    finish();
            }
        });


        initWindow();


    }

    private void initWindow() {
        // The popup is focusable and fills the parent; with clipping disabled it may extend past
        // the screen edges.
        popupWindow = new PopupWindow(rear_boday, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View level_one_pop = View.inflate(this, R.layout.layout_nofukuan, null);
        popupWindow.setContentView(level_one_pop);
        popupWindow.setClippingEnabled(false);

        // This button only hides the popup, so the user stays on the payment screen.
        level_one_pop.findViewById(R.id.tv_quxiaozhifu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        // This button hides the popup and then closes the activity, leaving the order unpaid.
        level_one_pop.findViewById(R.id.tv_querenlikai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                finish();
            }
        });

    }

    /**
     * Changes only pay_type and the two tick images; nothing is sent until cctry_payyy runs.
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
     * The loading dialog is dismissed after a fixed 1.5 seconds whether or not the server has
     * answered, and the request goes out right after the dialog is shown.
     */
    public void cctry_payyy(View view) {
        String orderSn = data_bean.getOrderSn();
        mmdialog.showLoading("加载中...");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mmdialog.dismissImmediately();
            }
        }, 1500);
        create_pay_order(orderSn);
    }

    public void create_pay_order(String orderSn) {
        String ipAddress = IpUtils.getIPAddress(context);
        if (ipAddress == null) {
            ipAddress = "0.0.0.0";
        }

        Map<String, Object> map = new HashMap<>();
        map.put("ipAdress", ipAddress);
        map.put("orderSn", orderSn);
        map.put("siteId", SPUtils.get(context, "siteid", "").toString());

        // Type "1" requests the data that aliPay consumes and "2" the data for WxPay; the same
        // pay_type test later picks the parser for the response.
        if (pay_type.contains("zhifubao"))
            map.put("type", "1");
        else if (pay_type.contains("weixin"))
            map.put("type", "2");

        Okhttp3net.getInstance().postJson("api-or/order/getPreparePay", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    if (pay_type.contains("zhifubao")) {
                        zhifubao_pay_info_bean zhifubao_pay_info_bean = new Gson().fromJson(data, com.rendador.zhifubao_pay_info_bean.class);
                        // A response without data is dropped with no message, and the user sees
                        // only the loading dialog time out.
                        if (zhifubao_pay_info_bean != null && zhifubao_pay_info_bean.getData() != null) {
                            aliPay(zhifubao_pay_info_bean.getData().getOrderString());
                        }

                    } else if (pay_type.contains("weixin")) {
                        weixin_info_bean weixin_info_bean = new Gson().fromJson(data, com.rendador.weixin_info_bean.class);
                        if (weixin_info_bean != null && weixin_info_bean.getData() != null) {
                            WxPay(weixin_info_bean.getData());
                        }
                    }
                } catch (JsonParseException e) {
                    // Parse errors are only printed and the user gets no feedback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // Network errors are only logged.
                Log.e("-------", msg);
            }
        });

    }


    public void WxPay(final weixin_info_bean.DataBean all_data_bean) {
        print.object(all_data_bean);
        print.string("packageX:::" + all_data_bean.getPackageX());
        // The request is built and sent on a new thread; the outcome reaches WXpayResp later, not
        // this method.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The WeChat API is created and registered with the server-supplied app id on
                    // each payment, and every PayReq field is copied from the server's prepared
                    // data.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WXpayResp(bus_bean resp) {
        if (resp == null) return;
        // Success is recognised only when the event has code 106 and exactly the message "支付成功!";
        // any other event is ignored.
        if (resp.getCode() == 106 && resp.getMessage().equals("支付成功!")) {
            Log.e(TAG, "微信支付成功...");
            dialogshow("支付成功");
            // Listeners for PayEventBus hear of the payment before this activity closes.
            EventBus.getDefault().post(new PayEventBus("OK"));
            // Finishing waits 600 ms, so the success dialog stays on screen briefly.
            yanchifinish();
        }
    }

    private void aliPay(String object) {
        aliPayOrderInfo = object;
        print.string("aliPayOrderInfo=" + aliPayOrderInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask((Activity) context);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(aliPayOrderInfo, true);
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread; its
                // result map goes to mHandler with what set to 1 so the UI work happens on the
                // main thread.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付接口
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Used by both success paths; it finishes the activity 600 ms after it is called.
     */
    private void yanchifinish() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 600);
    }


    /**
     * Created with the activity, so handleMessage runs on the main thread; only messages with what
     * 1, which aliPay posts, are handled.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // resultStatus is compared as a string: "9000" counts as paid and does the same as
                // the WeChat success path, "6001" shows a cancelled notice, and "4000", "8000" and
                // every other code are only logged, leaving the user on this screen.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (resultStatus.equals("9000")) {
                    print.string("支付成功");
                    dialogshow("支付成功");
                    Log.e(TAG, "支付宝支付成功....");
                    EventBus.getDefault().post(new PayEventBus("OK"));
                    yanchifinish();
                } else if (resultStatus.equals("4000")) {
                    print.string("支付失败");
                } else if (resultStatus.equals("6001")) {
                    // 用户中途取消
                    print.string("取消支付");
                    dialogshow("取消支付");
                } else if (resultStatus.equals("8000")) {
                    print.string("支付结果确认中");
                } else {
                    print.string("支付错误");
                }
            }
        }

        ;
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves exactly like the close button; returning true stops the default handling
        // from also finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (stuautes.equals("yes")) {
                if (popupWindow != null && !popupWindow.isShowing()) {
                    popupWindow.showAtLocation(rear_boday, Gravity.CENTER, 0, 0);
                }
            } else
                finish();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // An open popup is dismissed before teardown so its window does not outlive the activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        super.onDestroy();
    }


    /**
     * mmdialog comes from the base class; when it is null nothing is shown.
     */
    public void dialogshow(String text) {
        if (mmdialog != null)
            mmdialog.showSuccess("" + text);
    }
}
