/*
 * Order-confirmation screen for a single order passed in through the launching Intent. It shows
 * the goods and loads the user id, the default shipping address and the first coupon the server
 * returns, then keeps the displayed total equal to unit price × quantity minus the coupon
 * deduction. EventBus events from other screens update the quantity, the chosen coupon and the
 * address; all of them funnel into createTotalMoneyAndRefreshUi, which rewrites tv_total and then
 * lets handleee_price apply youhuiquan_price. Pressing pay needs a non-empty shouhuo_address_id,
 * consumes youhuiquan_couponId through employCoupon if it is set, then attaches the address to the
 * order and opens the result screen. create_pay_order, WxPay and aliPay pass server-prepared
 * payment data to the WeChat or Alipay SDK; the Alipay result comes back to the main thread
 * through mHandler.
 */
package com.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.bus_bean;
import com.rendador.weixin_info_bean;
import com.rendador.zhibojian_order_bean;
import com.rendador.zhifubao_pay_info_bean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.news.data_bean.jianding_gongyi_bean;
import com.news.data_bean.reccc_error_bean;
import com.news.data_bean.shouhuo_list_bean;
import com.news.data_bean.youhuiquan_bannn;
import com.news.data_bean.zuijia_youhuiquan_bean;
import com.pay_alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.user_info_bean;
import com.dorrolix.zhubao.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.IpUtils;
import rennevia.myConfig.myfunction;
import rennevia.myTools.CalcUtils;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class buy_order_buy extends myBaseActivity implements View.OnClickListener {
    private String TAG="buy_order_buy";
    private View rl_address;
    private View rl_address_add;
    private boolean isHaveAddress=true;
    /**
     * Quantity multiplied into the total; starts at 1 and is replaced only by the sticky bus_bean
     * event with code 21001.
     */
    private int number=1;
    private TextView tv_number_jian;
    private TextView tv_number_jia;
    private TextView tv_total;
    private View rl_address_alert;
    private TextView tv_address_alert_cancel;
    private TextView tv_address_alert_add;
    private ImageView iv_gongYiCheck;
    /**
     * Toggled by taps on iv_gongYiCheck; within this class it only decides which icon is shown.
     */
    private boolean isCheckGongYi=true;
    private TextView tv_number;
    private TextView guige_tv;
    private LinearLayout liner_beizhu;
    private Context context;
    /**
     * First element of the "data_bean" Intent extra. It stays null if the extra is missing or
     * empty, and onCreate then returns before any view setup or request.
     */
    private zhibojian_order_bean data_bean;
    /**
     * Holds the mmoneys value from the selectAllocationNumber response; stays "0" if that response
     * cannot be read.
     */
    String gongyibi_count="0";
    /**
     * Coupon deduction as a decimal string. Empty means no coupon has been handled yet, and
     * handleee_price returns at once; "0" subtracts nothing but still rewrites the coupon label.
     */
    String youhuiquan_price="";
    /**
     * Id of the coupon to consume at payment; empty makes post_okhttp3_data_shiyong_youhuiquan go
     * straight to create_web_order.
     */
    String youhuiquan_couponId="";
    /**
     * Id of the chosen shipping address; while it is empty, true_pay shows rl_address_alert
     * instead of submitting.
     */
    String shouhuo_address_id="";
    private String userid="";
    private String aliPayOrderInfo;
    /**
     * Either "zhifubao" or "weixin", set in select_paytype. It is passed to the result screen, and
     * create_pay_order maps it to type "1" or "2".
     */
    private String pay_type="zhifubao";
    /**
     * Replaced on every WxPay call by a new instance built on that call's worker thread.
     */
    private IWXAPI api;

    /**
     * Built with the no-argument constructor while the activity is constructed, so it is bound to
     * the main looper. aliPay posts what == 1 here from its worker thread, which lets the dialog
     * calls below run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1: {
                    // 支付
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于  支付的异步通知url（回调地址），商户可以用这个来接收支付宝的回调信息。
                     * 异步通知仅支持UTF-8编码
                     */
                    final String resultInfo = payResult.getResult();// 获取结果
                    //同步返回需要验证的信息，应该以异步通知为准
                    String resultStatus = payResult.getResultStatus();

                    // Only 9000 and 6001 show a dialog; the 4000, 8000 and fallback branches only
                    // log, so those outcomes leave the screen unchanged.
                    if (resultStatus.equals("9000")) {//支付成功
                        print.string("支付成功");
                        mmdialog.showSuccess("支付成功");

                    } else if (resultStatus.equals("4000")) {//订单支付失败
                        print.string("支付失败");

                    } else if (resultStatus.equals("6001")) {//用户中途取消
                        print.string("取消支付");
                        mmdialog.showSuccess("取消支付");

                    } else if (resultStatus.equals("8000")) {//正在支付，等待处理
                        print.string("支付结果确认中");

                    } else {// 其他原因
                        print.string("支付错误");
                    }
                }
                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_orderbuy);
        setStatusBar_setcolor(Color.WHITE);
        // Registering after setContentView matters: EventBus hands stored sticky events to sticky
        // subscribers during register, so a pending 21001 quantity can already find tv_number here
        // and set number before initView computes the first total.
        register_event_bus();
        context=this;
        myfunction.setView(context,R.id.show_title,"确认订单");
        guige_tv= findViewById(R.id.guige_tv);
        liner_beizhu= findViewById(R.id.liner_beizhu);
        // The extra is read as a list, and only its first element is used as the order.
        ArrayList list=  (ArrayList) getIntent().getSerializableExtra("data_bean");
        // Returning here skips initView and all network loads, so only the title is filled in.
        if(list==null || list.size()==0){
            return;
        }
        data_bean=(zhibojian_order_bean)list.get(0);

        if(data_bean==null){
            return;
        }

        if(!TextUtils.isEmpty(data_bean.getData().getNote())){
            myfunction.setView(context,R.id.note,""+data_bean.getData().getNote());
        }

        myfunction.setView(context,R.id.title,""+data_bean.getData().getOrderGoods().getGoodsName());
        myfunction.setView(context,R.id.price,""+data_bean.getData().getOrderGoods().getPrice());
        TextView yunfei= findViewById(R.id.yunfeiii);
        // Shipping is displayed as a fixed ¥0 and never enters the total.
        yunfei.setText("¥0");

        ImageView goodsImage= findViewById(R.id.img);
        // Loads a 200×200 thumbnail and shows the app logo while loading and on failure.
        Glide.with(context).load(data_bean.getData().getOrderGoods().getPicUrl()).override(200,200).crossFade().placeholder(R.mipmap.mmlogo).error(R.mipmap.mmlogo).into(goodsImage);
        // initView must run before the requests below because their callbacks write to tv_total
        // and the other bound views. The three requests run asynchronously and their callbacks may
        // arrive in any order.
        initView();
        get_user_info();
        get_shouhuo_address();
        get_okhttp3_data_zuijia_youhuiquannnn();
    }

    /**
     * Posts the amount and shows the returned mmoneys count in the mc_gongyibi line. If the
     * response has no data, the exception is swallowed and the label and gongyibi_count keep their
     * previous values.
     */
    public void get_okhttp3_data_get_jianding_gongyi(String price_total){
        Map<String,Object> params = new HashMap<>();
        params.put("money",price_total);
        Okhttp3net.getInstance().post("api-m/backstageMenu/selectAllocationNumber", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jsonResult) {

                // Parsing happens outside the try, so only the field access and view update below
                // are protected.
                jianding_gongyi_bean data_3333 = new Gson().fromJson(jsonResult, jianding_gongyi_bean.class);
                try{
                    gongyibi_count=data_3333.getData().getMmoneys();
                    TextView mc_gongyibi= findViewById(R.id.mc_gongyibi);
                    mc_gongyibi.setText("确认收货后，献出"+gongyibi_count+"枚公益币助力建设希望小学");
                }catch (Exception e){

                }

            }

            @Override
            public void onError(String jsonResult) {
                print.all(jsonResult);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusDataString(String dd) {
        print.string("接收普通："+dd);
    }

    /**
     * Asks for coupons that apply to this goods id at its unit price and treats the first record
     * as the coupon to apply.
     */
    public  void get_okhttp3_data_zuijia_youhuiquannnn() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId",data_bean.getData().getId());
        params.put("money",data_bean.getData().getOrderGoods().getPrice());
        Okhttp3net.getInstance().postFrom("api-ps/coupon/newFindCouponRecord", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jsonResult) {

                // This local name shadows the activity field, which is why the order is reached
                // below through buy_order_buy.this.data_bean.
                zuijia_youhuiquan_bean data_bean = new Gson().fromJson(jsonResult, zuijia_youhuiquan_bean.class);
                // With an empty list the coupon fields are left untouched, so no deduction is
                // applied.
                if (data_bean.getData().size() <= 0) {
                    return;//这里是因为下面数组越界了
                }
                String preset_price="0";
                try {
                    zuijia_youhuiquan_bean.DataBean bestCoupon=data_bean.getData().get(0);
                    if(buy_order_buy.this.data_bean==null || bestCoupon==null){
                    }else{
                        // The deduction is based on the unit price, not price × number; e.g.
                        // discount "8" on 100 gives 100 - 100 * 8 / 10 = 20.0, even when two items
                        // are bought.
                        double price_total= buy_order_buy.this.data_bean.getData().getOrderGoods().getPrice();
                        String couponDeduction="0";
                        // Coupon types other than "1" and "2" leave couponDeduction at "0".
                        switch (bestCoupon.getCouponType()){
                            case "1"://减价的优惠券
                                // The deduction computed here is stored as youhuiquan_price
                                // below.
                                couponDeduction=""+Double.parseDouble(bestCoupon.getCouponAmount());
                                break;
                            case "2"://折扣的优惠券
                                double discountDeduction=(price_total-price_total*Double.parseDouble(bestCoupon.getDiscount())/10);
                                couponDeduction=""+discountDeduction;
                                break;
                        }
                        // If parsing the amount or discount throws, preset_price stays "0", yet
                        // the coupon id below is still stored.
                        preset_price=couponDeduction;
                    }
                } catch (Exception e) {

                }



                try {
                    TextView show_youhuiquan= findViewById(R.id.show_youhuiquan);
                    // Reset first so the label reads -¥0 unless handleee_price finds a positive
                    // remainder and writes the real deduction.
                    show_youhuiquan.setText("-¥0");
                    youhuiquan_price=preset_price;
                    // Keeps the first record's id, so true_pay later consumes this coupon through
                    // employCoupon.
                    youhuiquan_couponId=data_bean.getData().get(0).getId();
                    print.string("youhuiquan_couponId="+youhuiquan_couponId);
                    // Recomputes from price × number so the new deduction is applied to a fresh
                    // total rather than to an already discounted one.
                    createTotalMoneyAndRefreshUi();
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(String jsonResult) {
                print.all(jsonResult);
            }
        });
    }

    /**
     * Sticky quantity event: code 21001 carries the count as text. A non-numeric message is
     * ignored, and the total is not recomputed here, so the new quantity only shows in the sum at
     * the next createTotalMoneyAndRefreshUi call.
     */
    @Subscribe(sticky=true ,threadMode = ThreadMode.MAIN)
    public void mmBusDataSticky(bus_bean dd) {
        print.string("接收粘性事件："+dd.getCode()+"__"+dd.getMessage());
        if(dd.getCode()==21001){
            try {
                number=Integer.valueOf(dd.getMessage());
                TextView tv_number= findViewById(R.id.tv_number);
                tv_number.setText(""+number);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Opens the coupon picker with the unit price and goods id. The choice comes back as a
     * DataBean event to mmBusData, or as the "不使用优惠券" string to mmBusDataStringxaasda.
     */
    public void select_youhuiquan(View v){
        Intent intent=new Intent(context,select_youhuiquan.class);
        intent.putExtra("RetailPrice",data_bean.getData().getOrderGoods().getPrice());
        intent.putExtra("goodsid",data_bean.getData().getId());
        startActivity(intent);
    }

    /**
     * Coupon picked on the picker screen. A null event or a missing order keeps the previous
     * coupon fields, but the total is still recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(zuijia_youhuiquan_bean.DataBean dd) {
        if(data_bean==null || dd==null){
        }else{
            double price_total=data_bean.getData().getOrderGoods().getPrice();
            String couponDeduction="0";
            // Type "1" deducts the amount, e.g. 20 off 100 gives "20.0"; type "2" deducts what
            // discount/10 removes, e.g. 100 - 100 * 8 / 10 = "20.0". Any other type leaves "0", so
            // handleee_price subtracts nothing.
            switch (dd.getCouponType()){
                case "1"://减价的优惠券
                    couponDeduction=""+Double.parseDouble(dd.getCouponAmount());
                    break;
                case "2"://折扣的优惠券
                    double discountDeduction=(price_total-price_total*Double.parseDouble(dd.getDiscount())/10);
                    couponDeduction=""+discountDeduction;
                    break;
            }
            youhuiquan_price=couponDeduction;
            youhuiquan_couponId=dd.getId();
        }
        print.string("youhuiquan_couponId="+youhuiquan_couponId);
        print.string("youhuiquan_price="+youhuiquan_price);
        createTotalMoneyAndRefreshUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusDataStringxaasda(String dd) {
        print.string("接收普通："+dd);
        if(dd.equals("发送通知，不使用优惠券")){
            youhuiquan_price="0";
            youhuiquan_couponId="";
            createTotalMoneyAndRefreshUi();
        }
    }

    /**
     * Reads the total just written by createTotalMoneyAndRefreshUi and subtracts youhuiquan_price
     * with CalcUtils.sub. The labels change only for a positive remainder: 200 - 20 = 180 shows
     * -¥20 and 180, while a 50 deduction on 30 leaves both labels unchanged and the total
     * undiscounted.
     */
    void handleee_price(){
        if(youhuiquan_price.isEmpty()){
            return;
        }
        try {
            // If tv_total holds text that is not a number, such as "¥--", valueOf throws and the
            // catch leaves the labels as they are.
            Double mm_shengyu_money = CalcUtils.sub((double) Double.valueOf(tv_total.getText().toString()),(double) Double.valueOf(youhuiquan_price));
            print.string("mm_shengyu_money="+mm_shengyu_money);
            if(mm_shengyu_money>0){
                TextView show_youhuiquan= findViewById(R.id.show_youhuiquan);
                show_youhuiquan.setText("-¥"+youhuiquan_price);
                // This local looks up the same view id as the tv_total field, so it writes to the
                // same view.
                TextView tv_total= findViewById(R.id.tv_total);
                tv_total.setText(""+CalcUtils.baoliu_must(mm_shengyu_money));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Loads the first page of addresses. It switches between the have-address and no-address
     * blocks and picks the entry whose defaultFlag is 1.
     */
    public void get_shouhuo_address(){
        HashMap<String,Object>  params=new HashMap<>();
        params.put("page",1);
        Okhttp3net.getInstance().get("api-ps/userAddressInformation/selectBySelective", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jsonResult) {
                Log.e(TAG,"获取收货地址"+jsonResult);
                shouhuo_list_bean data_1111 = new Gson().fromJson(jsonResult, shouhuo_list_bean.class);
                if(data_1111.getData().size()==0){
                    findViewById(R.id.have_addresss).setVisibility(View.GONE);
                    findViewById(R.id.no_addresss).setVisibility(View.VISIBLE);
                }else{
                    findViewById(R.id.have_addresss).setVisibility(View.VISIBLE);
                    findViewById(R.id.no_addresss).setVisibility(View.GONE);
                }
                // When several entries carry the default flag, the last one wins. When none does,
                // shouhuo_address_id keeps its previous value, so true_pay still asks for an
                // address.
                for(shouhuo_list_bean.DataBean address_bean :data_1111.getData()){
                    if(address_bean.getDefaultFlag()==1){
                        shouhuo_address_id= "" + address_bean.getId();
                        TextView xingmingw= findViewById(R.id.xingming);
                        xingmingw.setText(address_bean.getConsignee());

                        TextView tel= findViewById(R.id.tel);
                        tel.setText(address_bean.getConsigneeTelephone());

                        TextView address= findViewById(R.id.address);
                        address.setText(""+address_bean.getProvinceAndCity()+""+address_bean.getDetailedAddress());
                    }
                }

            }
            @Override
            public void onError(String jsonResult) {
                Log.e("----onError----",jsonResult);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusDataxxxxx(shouhuo_list_bean.DataBean event) {
        print.object(event);
        shouhuo_address_id= "" + event.getId();
        TextView xingmingw= findViewById(R.id.xingming);
        xingmingw.setText(event.getConsignee());

        TextView tel= findViewById(R.id.tel);
        tel.setText(event.getConsigneeTelephone());

        TextView address= findViewById(R.id.address);
        address.setText(""+event.getProvinceAndCity()+""+event.getDetailedAddress());
        print.string("shouhuo_address_id="+shouhuo_address_id);

        // The address block is shown only for a non-empty id; otherwise the visibility set earlier
        // is kept.
        if(!shouhuo_address_id.isEmpty()){
            findViewById(R.id.have_addresss).setVisibility(View.VISIBLE);
            findViewById(R.id.no_addresss).setVisibility(View.GONE);
        }
    }

    /**
     * Binds the views and listeners used by onClick. tv_total must be bound before
     * createTotalMoneyAndRefreshUi runs.
     */
    private void initView() {
        rl_address = findViewById(R.id.rl_address);
        rl_address_add = findViewById(R.id.rl_address_add);
        tv_number_jian = findViewById(R.id.tv_number_jian);
        tv_number = findViewById(R.id.tv_number);
        tv_number_jia = findViewById(R.id.tv_number_jia);
        tv_total = findViewById(R.id.tv_total);
        iv_gongYiCheck = findViewById(R.id.iv_gongYiCheck);

        rl_address.setOnClickListener(this);
        rl_address_add.setOnClickListener(this);
        tv_number_jian.setOnClickListener(this);
        tv_number_jia.setOnClickListener(this);
        iv_gongYiCheck.setOnClickListener(this);

        rl_address_alert = findViewById(R.id.rl_address_alert);
        tv_address_alert_cancel = findViewById(R.id.tv_address_alert_cancel);
        tv_address_alert_add = findViewById(R.id.tv_address_alert_add);

        rl_address_alert.setOnClickListener(this);
        tv_address_alert_cancel.setOnClickListener(this);
        tv_address_alert_add.setOnClickListener(this);

        // The first total is computed here. youhuiquan_price is still empty, so handleee_price
        // applies no coupon until the coupon request or an event sets it.
        createTotalMoneyAndRefreshUi();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus_bean dd) {
        print.string("接收普通："+dd.getCode()+"__"+dd.getMessage());
        if(dd.getMessage().contains("支付")){
            mmdialog.showSuccess(dd.getMessage());
        }
    }

    /**
     * Stores the current user's id as a string in userid.
     */
    public void get_user_info(){
        Map<String,Object> params = new HashMap<>();
        Okhttp3net.getInstance().get("api-m/users/current", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jsonResult) {
                user_info_bean event = new Gson().fromJson(jsonResult, user_info_bean.class);
                userid= "" + event.getData().getId();
            }

            @Override
            public void onError(String jsonResult) {
                Log.e("-------",jsonResult);
            }
        });
    }

    /**
     * Action sheet that sets pay_type and copies the tapped button's text into the paytext label;
     * the cancel button changes nothing.
     */
    public void select_paytype(View view){
        PromptButton cancel = new PromptButton("取消", null);
        mmdialog.showAlertSheet("", true, cancel,
                new PromptButton("支付宝支付", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        pay_type="zhifubao";
                        myfunction.setView(context,R.id.paytext,button.getText());
                    }
                }),
                new PromptButton("微信支付", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        pay_type="weixin";
                        myfunction.setView(context,R.id.paytext,button.getText());
                    }
                }));

    }

    /**
     * Hides the missing-address alert.
     */
    public void quxiao_shouhuod(View v){
        rl_address_alert.setVisibility(View.GONE);
    }

    /**
     * Hides the alert and opens the address list with the from_order extra; the chosen address
     * comes back as a shouhuo_list_bean.DataBean event.
     */
    public void add_shouhuodododod(View v){
        rl_address_alert.setVisibility(View.GONE);
        Intent intent=new Intent(context,UserShouhuoAddressList.class);
        intent.putExtra("from_order","from_order");
        startActivity(intent);
    }


    /**
     * Entry point for submitting the order: without an address it only shows the alert.
     */
    public void true_pay(View v){
        if(shouhuo_address_id.isEmpty()){
            rl_address_alert.setVisibility(View.VISIBLE);
            return;
        }
        // The loading dialog is closed by a 1500 ms timer, not by the requests, so it can close
        // before the server answers.
        mmdialog.showLoading("加载中...");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mmdialog.dismissImmediately();

            }
        }, 1500);

        post_okhttp3_data_shiyong_youhuiquan();
    }

    public void post_okhttp3_data_shiyong_youhuiquan(){
        // With no coupon selected there is nothing to consume, so the order is updated directly.
        if(youhuiquan_couponId.isEmpty()){
            create_web_order();
        }else{
            HashMap<String,Object>  params=new HashMap<>();
            params.put("couponId",""+youhuiquan_couponId);
            Okhttp3net.getInstance().postJson("api-ps/coupon/employCoupon", params, new Okhttp3net.HttpCallBack() {
                @Override
                public void onSusscess(String jsonResult) {
                    youhuiquan_bannn data_1111 = new Gson().fromJson(jsonResult, youhuiquan_bannn.class);
                    // The order is updated only after the server accepts the coupon with ret 200;
                    // otherwise its message is shown and the flow stops here. A transport error
                    // only logs.
                    if(data_1111.getRet()==200){
                        create_web_order();
                    }else{
                        mmdialog.showError(data_1111.getMsg());
                    }
                }

                @Override
                public void onError(String jsonResult) {
                    print.all(jsonResult);
                }
            });

        }
    }

    /**
     * Attaches the chosen address to the existing order, sending the order id from orderGoods
     * under the key "addresId". No payment starts here.
     */
    public void create_web_order(){
        Log.e(TAG,"订单id:"+data_bean.getData().getOrderGoods().getId());
        Log.e(TAG,"addresId:"+shouhuo_address_id);
        HashMap<String,Object>  params=new HashMap<>();

        params.put("id",data_bean.getData().getOrderGoods().getOrderId());
        params.put("addresId",""+shouhuo_address_id);

        Okhttp3net.getInstance().postJson("api-or/order/updateOrderUserAddress", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jsonResult) {

                reccc_error_bean data_1111 = new Gson().fromJson(jsonResult, reccc_error_bean.class);
                // On success, waits 500 ms so "下单成功" stays visible, then opens the result screen
                // and finishes this one. Any other ret is logged and an error is shown.
                if(data_1111.getRet()==200){
                    mmdialog.showSuccess("下单成功");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mmdialog.dismissImmediately();
                            Intent i1=new Intent(context, buy_buy_ok_order.class);
                            i1.putExtra("orderSn",data_bean.getData().getOrderSn());
                            i1.putExtra("pay_type",""+pay_type);
                            // pay_money is the label text at this moment, so it already includes
                            // any coupon deduction applied by handleee_price.
                            i1.putExtra("pay_money",""+tv_total.getText().toString());
                            startActivity(i1);
                            finish();

                        }
                    }, 500);

                }else{
                    Log.e(TAG,"addresId:"+shouhuo_address_id);
                    mmdialog.showError("下单失败");
                }
            }
            @Override
            public void onError(String jsonResult) {
                print.all(jsonResult);
            }
        });
    }


    public void create_pay_order(String orderSn){
        String ipAddress= IpUtils.getIPAddress(context);
        if (ipAddress == null) {
            ipAddress = "0.0.0.0";
        }
        Map<String,Object> params = new HashMap<String, Object>();
        params.put("ipAdress",""+ipAddress);
        params.put("orderSn",orderSn);
        params.put("siteId",""+SPUtils.get(context, "siteid", "").toString());
        // A pay_type matching neither name leaves "type" out of the request.
        if(pay_type.contains("zhifubao")){
            params.put("type","1");
        }else if(pay_type.contains("weixin")){
            params.put("type","2");
        }

        Okhttp3net.getInstance().postJson("api-or/order/getPreparePay", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jsonResult) {
                try {
                    // The response is parsed with the bean for the current pay_type; a missing
                    // data object skips the SDK call. Only JsonParseException is caught here.
                    if(pay_type.contains("zhifubao")){
                        zhifubao_pay_info_bean data_1111 = new Gson().fromJson(jsonResult, zhifubao_pay_info_bean.class);
                        if(data_1111!=null && data_1111.getData()!=null){
                            aliPay(data_1111.getData().getOrderString());
                        }
                    }else if(pay_type.contains("weixin")){
                        weixin_info_bean data_1111 = new Gson().fromJson(jsonResult, weixin_info_bean.class);
                        print.object(data_1111);
                        if(data_1111!=null && data_1111.getData()!=null){
                            WxPay(data_1111.getData());
                        }
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onError(String jsonResult) {
                Log.e("-------",jsonResult);
            }
        });
    }

    /**
     * Runs the WeChat call on a new thread. It registers the server-supplied appid and sends a
     * PayReq filled from the server fields, with packageX going into packageValue. Any exception
     * is only logged.
     */
    public void WxPay(weixin_info_bean.DataBean all_data_bean){

        print.object(all_data_bean);
        print.string("packageX:::"+all_data_bean.getPackageX());

        new Thread(new Runnable() {
            public void run() {
                try {
                    api = WXAPIFactory.createWXAPI(context, null);

                    // 将该appId注册到微信
                    api.registerApp(all_data_bean.getAppid());
                    //启动微信
                    PayReq req = new PayReq();
                    req.appId = all_data_bean.getAppid();
                    req.partnerId = all_data_bean.getPartnerid();
                    req.prepayId = all_data_bean.getPrepayid();
                    req.nonceStr = all_data_bean.getNoncestr();
                    req.timeStamp = all_data_bean.getTimestamp();
                    req.packageValue = all_data_bean.getPackageX();
                    req.sign = all_data_bean.getSign();
                    req.extData = "app data"; // optional
                    api.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                    print.string("error！");
                }
            }
        }).start();
    }

    /**
     * 支付宝支付
     */
    private void aliPay(String OrderString) {
        this.aliPayOrderInfo=OrderString;
        print.string("aliPayOrderInfo="+aliPayOrderInfo);

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // new出PayTask对象
                PayTask alipay = new PayTask((Activity) context);
                // 调用PayTask的payV2方法进行支付
                // 参数为构造好的订单信息字符串、是否显示加载蒙层(bool类型)
                // 如果设置为true，那么sdk就会显示加载Loading，
                // 直到支付成功或者失败回调，Loading会消失并回调给APP；如果设置为false，
                // 那么sdk就会立即返回给APP一个结果；该参数默认为 false，也就是不显示加载Loading。
                Map<String, String> result = alipay.payV2(aliPayOrderInfo, true);

                // Hands the result map to mHandler as what == 1, which is the only case
                // handleMessage treats.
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
     * Dispatches on view id: the charity icon toggles, the alert's add button and the address row
     * open the address list with from_order, and the alert's cancel button hides it.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_gongYiCheck) {
            isCheckGongYi=!isCheckGongYi;
            gongYiCheckDataAndUiCreate(isCheckGongYi);

        } else if (i == R.id.tv_address_alert_add) {
            rl_address_alert.setVisibility(View.GONE);
            Intent  se=new Intent(context,UserShouhuoAddressList.class);
            se.putExtra("from_order","from_order");
            startActivity(se);

        } else if (i == R.id.rl_address) {
            Intent  se=new Intent(context,UserShouhuoAddressList.class);
            se.putExtra("from_order","from_order");
            startActivity(se);
        } else if (i == R.id.tv_address_alert_cancel) {
            rl_address_alert.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the total as unit price × quantity, formatted by CalcUtils.baoliu_must, then lets
     * handleee_price subtract the coupon. For example, price 99.5 and number 2 give 199.0, and a
     * 20 deduction gives 179.0.
     */
    private void createTotalMoneyAndRefreshUi() {
        if(data_bean!=null){
            String priceg=""+data_bean.getData().getOrderGoods().getPrice();
            try {
                double price=Double.valueOf(priceg);
                double totalMoney = (price * number);
                tv_total.setText(""+CalcUtils.baoliu_must(totalMoney));

                handleee_price();

                // Returning skips the fallback below, which is shown only when there is no order
                // or the price does not parse.
                return;
            } catch (Exception e) {

            }


        }

        tv_total.setText(totalMoneyErrText);
    }

    /**
     * As an instance field it is set during construction, so it is already available even though
     * it is declared after the method that uses it.
     */
    private String totalMoneyErrText = "¥--";

    /**
     * Only swaps between the checked and unchecked icons for the given state.
     */
    private void gongYiCheckDataAndUiCreate(boolean isCheckGongYi) {
        if (isCheckGongYi) {
            iv_gongYiCheck.setImageResource(R.mipmap.user_receivingaddress_add_default_check);
        } else {
            iv_gongYiCheck.setImageResource(R.mipmap.user_receivingaddress_add_default_checkno);
        }

    }
}
