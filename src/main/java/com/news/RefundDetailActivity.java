/*
 * Shows the state of one refund request and lets the buyer edit it, withdraw it or hand over
 * return shipping details. onCreate reads the order id from the launching Intent and starts
 * getRefundInfo. On a 200 reply, getRefundInfo stores the parsed data and calls SetUi. SetUi sends
 * the data to RefundDaiFa or RefundYiFa, which pick which panels to show and may start the
 * countdown in loadingtime or a logistics lookup. EventBus messages of type EventRefund cause a
 * refetch or a logistics lookup, and the countdown posts one of those messages itself when it
 * ends. The withdraw popup is shared by three buttons and calls Chexiaorefund once confirmed.
 */
package com.news;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.EventRefund;
import com.rendador.RefundDetialBean;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.news.adapter.wuliuada_Adapter;
import com.news.data_bean.wuliu_data_bean;
import com.news.data_bean.wuliu_data_info;
import com.util.CustomDigitalClock2;
import com.util.MyRecyclerView;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.DateUtils;
import rennevia.myTools.print;
import rennevia.my_view.CustomDigitalClock;
import rennevia.okhttp3net.Okhttp3net;

/**
 * Activity behind the refund detail screen. It handles its own button clicks and receives
 * EventRefund posts through mmBusData.
 */
public class RefundDetailActivity extends myBaseActivity implements View.OnClickListener {

    /**
     * ButterKnife fills these view fields in onCreate. They stay usable until bind.unbind() runs
     * in onDestroy.
     */
    @BindView(R.id.btn_shoulijichu)
    Button btnShoulijichu;
    @BindView(R.id.btn_shoulichexiao)
    Button btnShoulichexiao;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.tvstautetitle)
    TextView tvstautetitle;
    @BindView(R.id.tvstautecontext)
    TextView tvstautecontext;
    @BindView(R.id.goodimg)
    RoundedImageView goodimg;
    @BindView(R.id.goodsname)
    TextView goodsname;
    @BindView(R.id.guige_tv)
    TextView guigeTv;
    @BindView(R.id.tv_payprice)
    TextView tvPayprice;
    @BindView(R.id.refund_creatime)
    TextView refundCreatime;
    @BindView(R.id.refund_price)
    TextView refundPrice;
    @BindView(R.id.refund_content)
    TextView refundContent;
    @BindView(R.id.linear_daifahuo_refundsuccess)
    LinearLayout lineardaifahuo_refundsuccess;
    @BindView(R.id.btn_weifahuochexiaorefund)
    Button btnWeifahuochexiaorefund;
    @BindView(R.id.tv_pay_pt)
    TextView tvPayPt;
    @BindView(R.id.refund_top_price)
    TextView refundtop_price;
    @BindView(R.id.tvrson)
    TextView tvrson;
    @BindView(R.id.btn_updataRefund)
    Button btnUpdataRefund;
    @BindView(R.id.btn_chexiaorefund)
    Button btnChexiaorefund;
    @BindView(R.id.btn_updatayf_refund)
    Button btnUpdatayfRefund;
    @BindView(R.id.liner_daifahuo_refunerror)
    LinearLayout linerDaifahuoRefunerror;
    @BindView(R.id.close)
    RelativeLayout close;
    @BindView(R.id.shouli_name)
    TextView shouliName;
    @BindView(R.id.shouli_phone)
    TextView shouliPhone;
    @BindView(R.id.shouli_address)
    TextView shouliAddress;
    @BindView(R.id.liner_shouli)
    LinearLayout linerShouli;
    /**
     * Countdown clock. loadingtime sets its end time and a listener that triggers a refetch when
     * the clock runs out.
     */
    @BindView(R.id.remainTime2)
    CustomDigitalClock2 remainTime2;
    @BindView(R.id.liner_daichulitime)
    LinearLayout linerdaichulitime;
    @BindView(R.id.liner_persion)
    LinearLayout linerpersion;
    @BindView(R.id.shouli_rason)
    TextView shouliRason;
    @BindView(R.id.liner_wuliugongsi)
    LinearLayout liner_wuliugongsi;
    @BindView(R.id.wuliu_name)
    TextView wuliuName;
    @BindView(R.id.wuliu_number)
    TextView wuliuNumber;
    @BindView(R.id.liner_tuikuan_daichuli)
    LinearLayout linerTuikuanDaichuli;
    @BindView(R.id.liner_yifahuo_tuikuanzhong)
    LinearLayout linerYifahuoTuikuanzhong;
    @BindView(R.id.liner_yifahuo_tuiwuliu)
    LinearLayout lineryifahuo_tuiwuliu;
    @BindView(R.id.success_content)
    TextView successContent;
    /**
     * List of logistics tracking entries. post_okhttp3_data_huoquwuliu fills it through
     * wuliuada_adapter.
     */
    @BindView(R.id.wuliu_myrecycleview)
    MyRecyclerView wuliumyrecycleview;

    /**
     * Stays null until getRefundInfo gets a 200 reply with a non-null data object, and each later
     * successful fetch replaces it. The edit buttons return early while it is null.
     */
    private RefundDetialBean.DataBean refundDetialBeanData;
    /**
     * Starts as the Intent extra "orderId". A "修改完成" event replaces it, so later fetches and a
     * withdrawal use the new id.
     */
    private String orderId;
    private Unbinder bind;
    private String TAG = "RefundDetailActivity";
    /**
     * types, confirmStatus and orderStatus copy values from the last rendered response and stay 0
     * until SetUi first runs. The edit buttons read orderStatus to block editing.
     */
    private int types;
    /**
     * One confirmation popup serves all three withdraw buttons. It is built once in initWindow.
     */
    private PopupWindow chexiaopopupWindow;
    private int confirmStatus;
    private int orderStatus;
    private wuliuada_Adapter wuliuada_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        // The Unbinder is kept so onDestroy can release the bound views.
        bind = ButterKnife.bind(this);
        setStatusBar_chen_cm(1);
        register_event_bus();
        titlename.setText("退款详情");
        close.setOnClickListener(this);
        btnUpdataRefund.setOnClickListener(this);
        btnChexiaorefund.setOnClickListener(this);
        btnUpdatayfRefund.setOnClickListener(this);
        btnShoulichexiao.setOnClickListener(this);
        btnShoulijichu.setOnClickListener(this);
        btnWeifahuochexiaorefund.setOnClickListener(this);
        // Every server request on this screen is keyed by this id.
        orderId = getIntent().getStringExtra("orderId");


        // With an empty id the screen shows a toast and closes itself one second later. The setup
        // below still runs during that second.
        if (StringUtils.isEmpty(orderId)) {
            ToastUtils.showInfo(RefundDetailActivity.this, "数据异常！");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
        // The popup has to exist before any withdraw click, because the click handlers only show
        // it when it is non-null. The adapter is set up after the fetch starts and is used only by
        // the logistics callback.
        initWindow();
        getRefundInfo();
        wuliumyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        wuliuada_adapter = new wuliuada_Adapter<>(this);
        wuliumyrecycleview.setAdapter(wuliuada_adapter);
    }

    /**
     * Runs on the main thread, so it can update views directly. The message text decides the
     * action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(EventRefund eventRefund) {
        if (eventRefund != null) {
            String message = eventRefund.getMessage();
            if (message.equals("修改完成")) {
                // The edit screen sends back an id in the event's orderid field, and the page then
                // reloads with that id.
                orderId = eventRefund.getOrderid();
                Log.e(TAG, "修改完成，刷新退款详情页 id ：" + orderId);
                getRefundInfo();
            } else if (message.equals("我已寄出")) {

                // For this message the orderid field carries the courier number that was entered,
                // not an order id.
                String confirmnumber = eventRefund.getOrderid();
                if (refundDetialBeanData != null) {
                    linerShouli.setVisibility(View.GONE);
                    // Hides the return address card and looks up logistics for the courier number,
                    // keyed by the refund's own order id. Nothing happens if no refund data has
                    // loaded yet.
                    post_okhttp3_data_huoquwuliu(confirmnumber, refundDetialBeanData.getOrderid() + "");

                }

            } else if (message.equals("订单超时未处理")) {
                // loadingtime's timer posts this message when the countdown ends. A reload shows
                // the status the server reports after the timeout.
                if (StringUtils.isEmpty(orderId)) {
                    return;
                }
                getRefundInfo();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every click on this screen comes here. Ids that are not listed do nothing.
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.btn_updataRefund:
                if (refundDetialBeanData == null) {
                    return;
                }
                // Status 10 blocks editing with a toast. The btn_updatayf_refund case below
                // repeats the same rule.
                if (orderStatus == 10) {
                    ToastUtils.showInfo(RefundDetailActivity.this, "商家正在受理，不能修改退款申请！");
                    return;
                }
                // The edit screen receives the whole loaded data object as the "data_bean" extra.
                startActivity(new Intent(RefundDetailActivity.this, UpdataRefundActivity.class).putExtra("data_bean", refundDetialBeanData));
                break;
            case R.id.btn_updatayf_refund:
                if (refundDetialBeanData == null) {
                    return;
                }
                if (orderStatus == 10) {
                    ToastUtils.showInfo(RefundDetailActivity.this, "商家正在受理，不能修改退款申请！");
                    return;
                }
                startActivity(new Intent(RefundDetailActivity.this, UpdataRefundActivity.class).putExtra("data_bean", refundDetialBeanData));
                break;
            case R.id.btn_chexiaorefund:
                // The isShowing check keeps an already open popup from being shown again. It is
                // centred over linerpersion and covers the whole window.
                if (chexiaopopupWindow != null && !chexiaopopupWindow.isShowing()) {
                    chexiaopopupWindow.showAtLocation(linerpersion, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.btn_weifahuochexiaorefund:
                if (chexiaopopupWindow != null && !chexiaopopupWindow.isShowing()) {
                    chexiaopopupWindow.showAtLocation(linerpersion, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.btn_shoulijichu:
                // Opens the screen for entering return shipping details with the current data
                // object. That screen is expected to post "我已寄出" back with the courier number.
                startActivity(new Intent(RefundDetailActivity.this, RefundWritewuliuActivity.class).putExtra("data_bean", refundDetialBeanData));
                break;
            case R.id.btn_shoulichexiao:
                if (chexiaopopupWindow != null && !chexiaopopupWindow.isShowing()) {
                    chexiaopopupWindow.showAtLocation(linerpersion, Gravity.CENTER, 0, 0);
                }
                break;
        }
    }


    /**
     * Sends the withdraw request for orderId with a fixed siteId of 1. Only the confirm button in
     * the popup calls it.
     */
    private void Chexiaorefund() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("siteId", 1);
        Okhttp3net.getInstance().getRefund("http://203.0.113.10:8080/api-or/OrderRefund/deleteRefund", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                Log.e(TAG, "撤销退款申请 ：" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only ret 200 changes anything. Other ret values and onError just log, and a
                    // body that is not JSON has its exception printed.
                    if (jsonObject.getInt("ret") == 200) {
                        // The posted event is a plain String, so mmBusData, which takes
                        // EventRefund, never receives it. Only String subscribers elsewhere do.
                        EventBus.getDefault().post("撤销退款操作");
                        ToastUtils.showInfo(RefundDetailActivity.this, "撤销退款成功");
                        // The screen is updated in place without a refetch: the pending panels and
                        // the countdown are hidden and the title is changed.
                        linerYifahuoTuikuanzhong.setVisibility(View.GONE);
                        linerTuikuanDaichuli.setVisibility(View.GONE);
                        linerdaichulitime.setVisibility(View.GONE);
                        tvstautecontext.setVisibility(View.GONE);
                        tvstautetitle.setText("退款申请已撤销");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String result) {
                Log.e(TAG, "撤销退款申请 ：" + result);
            }
        });
    }

    /**
     * Fetches the refund record for the current orderId. Any non-200 ret, parse failure or null
     * data leaves the old data and UI as they were.
     */
    private void getRefundInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("siteId", 1);
        Log.e(TAG, "orderid :" + orderId);
        Okhttp3net.getInstance().getRefund("http://203.0.113.10:8080/api-or/OrderRefund/getRefundInfo", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                Log.e(TAG, "查询退款信息 ：" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ret") == 200) {
                        Gson gson = new Gson();
                        // The whole reply body is parsed a second time with Gson into
                        // RefundDetialBean. The JSONObject above is used only to check ret.
                        RefundDetialBean refundDetialBean = gson.fromJson(result, RefundDetialBean.class);
                        if (refundDetialBean == null) {
                            return;
                        }

                        if (refundDetialBean.getData() == null) {
                            return;
                        }

                        // The data is stored first because SetUi and the methods it calls read the
                        // field rather than taking a parameter.
                        refundDetialBeanData = refundDetialBean.getData();

                        SetUi();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String result) {
                Log.e(TAG, "查询退款信息 ：" + result);
            }
        });
    }

    /**
     * Fills the common product and refund fields, records the three status codes and dispatches on
     * them. Other panels are only shown by RefundDaiFa and RefundYiFa.
     */
    private void SetUi() {
        String goodPicUrl = refundDetialBeanData.getGoodPicUrl();
        if (!StringUtils.isEmpty(goodPicUrl)) {
            Log.e(TAG, "商品图片 ：" + goodPicUrl);
            Glide.with(this)
                    .load(goodPicUrl)
                    .asBitmap()
                    .error(R.mipmap.mmlogo)
                    .into(goodimg);
        }

        // Concatenating with "" turns a null value into the text "null" instead of throwing.
        goodsname.setText(refundDetialBeanData.getGoodName() + "");
        guigeTv.setText(refundDetialBeanData.getGoodSpecification() + "");

        refundContent.setText("退款原因：" + refundDetialBeanData.getReason());
        refundPrice.setText("退款金额：￥" + refundDetialBeanData.getMoney());
        refundCreatime.setText("申请时间：" + refundDetialBeanData.getStartTime());
        //退款类型 1=仅退款，2=退货退款
        types = refundDetialBeanData.getTypes();
        //发货状态 0待发货 1已发货
        confirmStatus = refundDetialBeanData.getConfirmStatus();
        //订单状态
        orderStatus = refundDetialBeanData.getOrderStatus();

        Log.e(TAG, "退款状态 ：" + types);
        Log.e(TAG, "是否待发货 ：" + confirmStatus);
        Log.e(TAG, "订单状态 ：" + orderStatus);

        // A confirmStatus other than 0 or 1 leaves every status panel alone. Any types value other
        // than 1 takes the RefundYiFa(2) path, so 0 and 2 are treated the same.
        if (confirmStatus == 0) {
            RefundDaiFa();
        } else if (confirmStatus == 1) {
            if (types == 1) {
                RefundYiFa(1);
            } else {
                RefundYiFa(2);
            }
        }
    }

    /**
     * Starts the countdown when getConfirmTime() is not empty and hides the status text; when it
     * is empty, shows getStartTime() in the status text instead. All callers are status branches
     * that are already rendering.
     */
    private void loadingtime() {
        String endTime = refundDetialBeanData.getConfirmTime();
        if (!StringUtils.isEmpty(endTime)) {
            if (endTime.equals("")) {
                return;
            }
            // DateUtils turns the date text into a timestamp string. It is multiplied by 1000, so
            // "1600" becomes an end time of 1600000.
            String switch_timestamp = DateUtils.switch_timestamp(endTime);
            long daojishi = 0L;
            try {
                // If the string does not parse, the end time stays 0.
                daojishi = Long.valueOf(switch_timestamp) * 1000;
            } catch (Exception ex) {

            }
            long currentTimeMillis = System.currentTimeMillis();
            remainTime2.setEndTime(daojishi);
            remainTime2.setClockListener(new CustomDigitalClock.ClockListener() {
                @Override
                public void timeEnd() {
                    // When the clock runs out, an event is posted after one second. mmBusData
                    // receives it and refetches the refund.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new EventRefund("订单超时未处理", ""));
                        }
                    }, 1000);
                }

                @Override
                public void remainFiveMinutes() {

                }
            });
            tvstautecontext.setVisibility(View.GONE);
            linerdaichulitime.setVisibility(View.VISIBLE);
        } else {
            tvstautecontext.setVisibility(View.VISIBLE);
            linerdaichulitime.setVisibility(View.GONE);
            tvstautecontext.setText(refundDetialBeanData.getStartTime() + "");
        }
    }

    @Override
    protected void onDestroy() {
        bind.unbind();
        super.onDestroy();
    }

    /**
     * 待发货订单的退款状态
     */
    public void RefundDaiFa() {
        // Status 6 shows the pending panel with its countdown. Status 7 shows the refusal panel
        // with the merchant's reason from getRecontent(). Status 8 shows the success panel. Any
        // other status adds no panel.
        if (orderStatus == 6) {
            tvstautetitle.setText("请等待商家处理");
            linerTuikuanDaichuli.setVisibility(View.VISIBLE);
            loadingtime();
        } else if (orderStatus == 7) {
            tvstautetitle.setText("退款失败");
            tvstautecontext.setText("商家拒绝退款");
            linerdaichulitime.setVisibility(View.GONE);
            tvstautecontext.setVisibility(View.VISIBLE);
            linerDaifahuoRefunerror.setVisibility(View.VISIBLE);
            tvrson.setText(refundDetialBeanData.getRecontent() + "");
        }
        else if (orderStatus == 8) {
            linerdaichulitime.setVisibility(View.GONE);
            tvstautecontext.setVisibility(View.VISIBLE);
            lineardaifahuo_refundsuccess.setVisibility(View.VISIBLE);
            tvstautetitle.setText("退款成功");
            tvstautecontext.setText(refundDetialBeanData.getEndTime() + "");
            refundtop_price.setText("￥" + refundDetialBeanData.getMoney() + "");
            tvPayprice.setText("￥" + refundDetialBeanData.getMoney() + "");

            String payType = refundDetialBeanData.getPayType();
            // payType "1" and "2" choose one of two refund destination labels. Any other value
            // leaves the label unchanged.
            if (payType.equals("1")) {
                tvPayPt.setText("退回支付宝");
            } else if (payType.equals("2")) {
                tvPayPt.setText("退回微信");
            }
            // loadingtime runs here as well, so success pages with a confirm time show the
            // countdown and hide the end time that was just written to tvstautecontext.
            loadingtime();
        }
    }

    /**
     * 已发货退款方式
     * 1仅退款 2退款退货
     *
     * @param i
     */
    public void RefundYiFa(int i) {


        // i is 1 for refund-only and 2 for return-and-refund. Both use the same handling for
        // statuses 6 and 7. Only i == 2 handles status 10, which covers return shipping.
        if (i == 1) {
            if (orderStatus == 6) {
                tvstautetitle.setText("请等待商家处理");
                linerYifahuoTuikuanzhong.setVisibility(View.VISIBLE);
                loadingtime();
            } else if (orderStatus == 7) {
                tvstautetitle.setText("退款失败");
                tvstautecontext.setText("商家拒绝退款");
                linerdaichulitime.setVisibility(View.GONE);
                tvstautecontext.setVisibility(View.VISIBLE);
                linerDaifahuoRefunerror.setVisibility(View.VISIBLE);
                tvrson.setText(refundDetialBeanData.getRecontent() + "");
            }
            else if (orderStatus == 8) {
                linerdaichulitime.setVisibility(View.GONE);
                tvstautecontext.setVisibility(View.VISIBLE);
                lineardaifahuo_refundsuccess.setVisibility(View.VISIBLE);
                tvstautetitle.setText("退款成功");
                tvstautecontext.setText(refundDetialBeanData.getEndTime() + "");
                refundtop_price.setText("￥" + refundDetialBeanData.getMoney() + "");
                tvPayprice.setText("￥" + refundDetialBeanData.getMoney() + "");

                String payType = refundDetialBeanData.getPayType();
                if (payType.equals("1")) {
                    tvPayPt.setText("退回支付宝");
                } else if (payType.equals("2")) {
                    tvPayPt.setText("退回微信");
                }

                loadingtime();
            }
        } else if (i == 2) {

            if (orderStatus == 6) {
                tvstautetitle.setText("请等待商家处理");
                linerYifahuoTuikuanzhong.setVisibility(View.VISIBLE);
                loadingtime();
            } else if (orderStatus == 7) {
                tvstautetitle.setText("退款失败");
                tvstautecontext.setText("商家拒绝退款");
                linerdaichulitime.setVisibility(View.GONE);
                tvstautecontext.setVisibility(View.VISIBLE);
                linerDaifahuoRefunerror.setVisibility(View.VISIBLE);
                tvrson.setText(refundDetialBeanData.getRecontent() + "");
            }
            else if (orderStatus == 10){

                // Status "2" shows the return address card with the merchant's note and starts the
                // countdown. If no address object came back, the address fields keep their
                // previous text.
                if (refundDetialBeanData.getStatus().equals("2")) {
                    linerShouli.setVisibility(View.VISIBLE);
                    lineryifahuo_tuiwuliu.setVisibility(View.GONE);
                    tvstautetitle.setText("请退货并填写物流信息");
                    loadingtime();

                    if (refundDetialBeanData.getBuyerReceiptAddr() != null) {
                        RefundDetialBean.DataBean.BuyerReceiptAddrBean buyerReceiptAddr = refundDetialBeanData.getBuyerReceiptAddr();
                        shouliName.setText("收货人:" + buyerReceiptAddr.getLegalName());
                        shouliPhone.setText(buyerReceiptAddr.getPhone() + "");
                        // The address line is hidden when empty, so the card doesn't show a blank
                        // row.
                        if (!StringUtils.isEmpty(buyerReceiptAddr.getCompanyAddr())) {
                            shouliAddress.setVisibility(View.VISIBLE);
                            shouliAddress.setText(buyerReceiptAddr.getCompanyAddr() + "");
                        } else {
                            shouliAddress.setVisibility(View.GONE);
                        }

                    }

                    shouliRason.setText(refundDetialBeanData.getRemark() + "");
                }
                // This check does not depend on the status check above. If both match, this block
                // runs second: it overrides the title and hides the address card and the
                // countdown.
                if (refundDetialBeanData.getReturnStatus().equals("1")) {
                    lineryifahuo_tuiwuliu.setVisibility(View.VISIBLE);
                    tvstautetitle.setText("商品已退回，等待商家退款");
                    linerdaichulitime.setVisibility(View.GONE);
                    tvstautecontext.setVisibility(View.GONE);
                    linerShouli.setVisibility(View.GONE);

                    // Looks up logistics for the courier number stored on the refund, so the
                    // tracking list comes back after a reload.
                    post_okhttp3_data_huoquwuliu(refundDetialBeanData.getExpressNumber(), refundDetialBeanData.getOrderid() + "");
                }
            }
            else if (orderStatus == 8) {
                linerdaichulitime.setVisibility(View.GONE);
                tvstautecontext.setVisibility(View.VISIBLE);
                lineardaifahuo_refundsuccess.setVisibility(View.VISIBLE);
                tvstautetitle.setText("退款成功");
                tvstautecontext.setText(refundDetialBeanData.getEndTime() + "");
                refundtop_price.setText("￥" + refundDetialBeanData.getMoney() + "");
                tvPayprice.setText("￥" + refundDetialBeanData.getMoney() + "");

                String payType = refundDetialBeanData.getPayType();
                if (payType.equals("1")) {
                    tvPayPt.setText("退回支付宝");
                } else if (payType.equals("2")) {
                    tvPayPt.setText("退回微信");
                }



                // For a return-and-refund success, the confirm time picks the explanation text
                // instead of a countdown. If it is empty, the text keeps its previous value.
                String endTime = refundDetialBeanData.getConfirmTime();
                if (!StringUtils.isEmpty(endTime)) {
                    if (endTime.equals("")) {
                        return;
                    }

                    long daojishi = 0L;
                    try {
                        // Here the confirm time is read as a number. It goes through
                        // getDate2String and then back through switch_timestamp, so it ends up on
                        // the same scale as in loadingtime.
                        daojishi = Long.valueOf(endTime);
                    } catch (Exception ex) {

                    }

                    // If a parse fails, daojishi keeps its last successful value, which is 0 when
                    // the first parse failed.
                    String date2String = DateUtils.getDate2String(daojishi);
                    if (!StringUtils.isEmpty(date2String)) {

                        String switch_timestamp = DateUtils.switch_timestamp(date2String);
                        try {
                            daojishi = Long.valueOf(switch_timestamp) * 1000;
                        } catch (Exception ex) {

                        }
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    // If the current time has reached or passed the converted confirm time, the
                    // refund is explained as caused by the merchant timing out. Otherwise the
                    // plain success text is shown.
                    if (currentTimeMillis >= daojishi) {
                        successContent.setText("因商家超时未处理，交易支持退款");
                    } else {
                        successContent.setText("退款成功");
                    }
                }

            }
        }
    }

    private void initWindow() {
        // The popup fills the window and is focusable. linerpersion is only its first content and
        // is replaced straight away by the inflated layout.
        chexiaopopupWindow = new PopupWindow(linerpersion, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final View popupView = View.inflate(this, R.layout.layout_nofukuan, null);
        chexiaopopupWindow.setContentView(popupView);
        // Turning off clipping lets the full-size popup draw past the normal window bounds.
        chexiaopopupWindow.setClippingEnabled(false);
        ((TextView) popupView.findViewById(R.id.tv_title)).setText("撤销申请");
        ((TextView) popupView.findViewById(R.id.tv_content)).setText("请确认问题是否解决。本次申请主动 撤销后，您将不能再次发起申请");
        ((TextView) popupView.findViewById(R.id.tv_quxiaozhifu)).setText("取消");
        ((TextView) popupView.findViewById(R.id.tv_querenlikai)).setText("确认");
        // Cancel only closes the popup. Nothing is sent.
        popupView.findViewById(R.id.tv_quxiaozhifu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (chexiaopopupWindow != null && chexiaopopupWindow.isShowing()) {
                    chexiaopopupWindow.dismiss();
                }
            }
        });

        // Confirm closes the popup first and then sends the withdraw request. Its result updates
        // the screen underneath.
        popupView.findViewById(R.id.tv_querenlikai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chexiaopopupWindow != null && chexiaopopupWindow.isShowing()) {
                    chexiaopopupWindow.dismiss();
                }

                Chexiaorefund();
            }
        });
    }


    /******************
     * 拉取物流
     *
     * @param courierNumber
     * @param refundOrderId
     */
    public void post_okhttp3_data_huoquwuliu(String courierNumber, String refundOrderId) {
        // Both values are sent as request body fields: the courier number to track and the refund
        // order it belongs to.
        HashMap<String, Object> map = new HashMap<>();
        map.put("courierNumber", courierNumber);
        map.put("orderId", refundOrderId);

        // Uses post with a relative path, unlike the two getRefund calls, which take a full
        // address. Errors are only printed.
        Okhttp3net.getInstance().post("api-or/OrderRefund/getInformation", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                Log.e(TAG, "查询物流 ：" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // As with the other calls, only ret 200 is handled, and null wrappers or null
                    // data end the method quietly.
                    if (jsonObject.getInt("ret") == 200) {
                        Gson gson = new Gson();
                        wuliu_data_info wuliu_data_info = gson.fromJson(result, wuliu_data_info.class);
                        if (wuliu_data_info == null) {
                            return;
                        }
                        if (wuliu_data_info.getData() == null) {
                            return;
                        }

                        String expressInfo = wuliu_data_info.getData().getExpressInfo();
                        // expressInfo holds JSON stored as text with escaping backslashes.
                        // Removing every backslash lets Gson parse it into wuliu_data_bean.
                        String replace = expressInfo.replace("\\", "");
                        Log.e(TAG, "物流详情json ：" + replace);
                        wuliu_data_bean wuliu_data_bean = gson.fromJson(replace, wuliu_data_bean.class);
                        if (wuliu_data_bean == null) {
                            return;
                        }
                        // The company name and tracking number are shown even when the list is
                        // missing, which is why the null list check comes after them.
                        liner_wuliugongsi.setVisibility(View.VISIBLE);
                        wuliuName.setText("" + wuliu_data_bean.getExpName());
                        wuliuNumber.setText("" + wuliu_data_bean.getNumber());
                        if (wuliu_data_bean.getList() == null) {
                            return;
                        }
                        List<wuliu_data_bean.ListBean> listBeans = wuliu_data_bean.getList();
                        // The adapter's whole list is replaced with the entries from this reply.
                        wuliuada_adapter.setListAll(listBeans);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String result) {
                print.all(result);
            }
        });
    }
}
