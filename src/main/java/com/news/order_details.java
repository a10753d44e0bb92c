/*
 * Shows the detail screen for one order. It reads an order id from the launching intent and
 * fetches that order. It then fills a header with status text, prices, address, logistics and
 * action buttons, and below it a two-column grid of recommended goods that pages in on pull-up.
 * get_ordetail keeps the response both as raw JSON in datajson and as the parsed data_bean, calls
 * initData to fill and wire the header, and then starts queryOrderRecommendGoodList with the
 * order's goods id. The three tab buttons get their labels from the order status and type, and
 * their click handlers dispatch on those labels. Status changes are posted to the server and
 * announced as EventBus strings, and incoming strings either reload the order or close the screen.
 */
package com.news;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adapter.HomeOrderTuijianGoodsAdapter;
import com.adapter.OrderHostsellAdapter;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.HomeGoodsBean;
import com.rendador.OrderDetailBean;
import com.rendador.UserOrderListBean;
import com.rendador.order_res_bean;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.WaitDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.NewKefuActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.util.MyRecyclerView;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ConstantUtil;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import myview.SharpTextView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.myTools.CalcUtils;
import rennevia.myTools.DateUtils;
import rennevia.myTools.print;
import rennevia.my_view.CustomDigitalClock;
import rennevia.okhttp3net.Okhttp3net;

//订单详情
public class order_details extends myBaseActivity implements View.OnClickListener {

    private String TAG = "order_details";
    /**
     * Outer list. initView adds the order header as its header view, the recommended goods fill it
     * two per row, and both popups use it as their anchor and initial content view.
     */
    @BindView(R.id.myGoodsRecycleview)
    XRecyclerView myGoodsRecycleview;
    /**
     * Bottom bar holding the three tab buttons. It is made visible only once initData has run.
     */
    @BindView(R.id.liner_tab_btn)
    LinearLayout linerTabBtn;
    private SharpTextView fukuan;    //付款
    private SharpTextView quxiao;       //取消订单

    /**
     * Empty-state view. It is shown in place of the list when the detail response parses to no
     * bean or to a bean without data.
     */
    @BindView(R.id.no_datacc)
    LinearLayout noDatacc;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * The three tab buttons have no fixed role. initData sets their text and visibility from the
     * order status and type, and each click handler branches on the text the button had when it
     * was wired.
     */
    @BindView(R.id.btn_tab2)
    Button btnTab2;
    @BindView(R.id.btn_tab3)
    Button btnTab3;
    /**
     * Shown only for order type 18 with a status from 1 to 3. It opens the share screen through
     * gotoShare.
     */
    @BindView(R.id.btn_shareorder)
    Button btnShareorder;
    @BindView(R.id.btn_tab1)
    Button btnTab1;
    /**
     * Recommended-goods adapter. Its list is replaced when loadtype is 1 and appended to when
     * loadtype is 2.
     */
    private HomeOrderTuijianGoodsAdapter myAdapter;
    private TextView tvcopy;
    private TextView ssnn;
    /**
     * Clipboard service fetched in initView. The copy action in onClick uses it to copy the order
     * number.
     */
    private ClipboardManager cm;
    private ClipData mClipData;
    private TextView tv_weinituijian;

    /**
     * Copied from data_bean in initData. The tab handlers and setManjian read it later, so they
     * depend on initData having run for the current bean.
     */
    private int orderType;//商品类型
    private LinearLayout liner_fukanshijian;
    private TextView tvstaute;
    private TextView tvstaute_content;
    /**
     * Payment countdown in the header. It is configured only for unpaid orders (status 0).
     */
    private CustomDigitalClock mm_clockcc;
    private SharpTextView tuikuan_jindu;
    /**
     * Raw body of the last detail response. initData reads the express list from this JSON rather
     * than from data_bean.
     */
    private String datajson;

    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.close)
    RelativeLayout close;
    private Context context;
    private Button btn_refund;//退款按钮
    private RelativeLayout reale_wuliu;
    private TextView exname;
    private TextView extime;
    private SharpTextView pingjia;
    private TextView huodongmanjian;
    private TextView sumbensteaprice;
    private TextView teandprice;
    private TextView topsumbensteaprice;
    private TextView goodsprice;
    private TextView total_money;
    private TextView price22;
    /**
     * Parsed detail response. It is replaced on every successful detail load and read by every
     * handler that initData wires, so those handlers always see the latest loaded order.
     */
    private OrderDetailBean data_bean;
    private SharpTextView chakanwuliu;
    private SharpTextView ok_shouhuo;
    private SharpTextView tui_tui;
    private SharpTextView update_shouhuo;
    /**
     * Confirm-receipt popup built once in initWindow. It is opened only from the tab 3 handler.
     */
    private PopupWindow popupWindow;
    /**
     * Delete-confirmation popup built in DeleteinitWindow. It stays null if initView returned
     * early for lack of an order id.
     */
    private PopupWindow deletepopupWindow;
    private Unbinder bind;
    /**
     * Order id taken from the intent. It is kept so the address-changed event can reload the same
     * order.
     */
    private String ordetail_id;
    /**
     * Id of the order to delete. The tab 2 handler writes it just before opening the delete popup,
     * and DeleteOrder reads it.
     */
    private int id;
    /**
     * Recommendation page number. It starts at 1 and is only ever increased by pull-up.
     */
    private int page = 1;
    private LinearLayout golinear;//带商品图片的样式
    /**
     * Goods entry built by getListBean. It is overwritten on every call.
     */
    private UserOrderListBean.DataBean.ListBean.OrderGoodsBean orderGoodsBean;
    /**
     * Goods picture passed to the share screen. Only gotoShare sets it.
     */
    private String picUrl;
    private Toast toast;
    private View view;
    private String orderStatusStr;
    //订单状态文字，下标为订单状态
    String[] orderStatusStrs = {"待付款", "待发货", "待收货", "已完成",
            "订单取消", "超时关闭", "退款申请中",
            "退款失败", "退款成功", "支付失败"};

    /**
     * Runs when the existing activity is started again with a new intent. setIntent makes later
     * getIntent calls return the new intent. An empty id leaves the current screen as it is;
     * otherwise the order is fetched again and initData rebuilds the header.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        /**
         * 用新传入的intent覆盖原始的intent
         */
        setIntent(intent);
        //获取传值
        ordetail_id = intent.getStringExtra("ordetail_id");
        if (StringUtils.isEmpty(ordetail_id)) return;
        //获取详情
        get_ordetail(ordetail_id);
    }

    /**
     * Order matters here. The layout must be set before ButterKnife binds the annotated views, and
     * initView needs those views and starts the first fetch. initWindow uses the bound
     * myGoodsRecycleview for the popup. The two DialogSettings assignments go to static fields, so
     * they affect WaitDialog styling everywhere, not only here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_details);
        register_event_bus();
        context = this;
        setStatusBar_setcolor(Color.parseColor("#2CE29F"));
        DialogSettings.use_blur = false;
        DialogSettings.style = 2;
        bind = ButterKnife.bind(order_details.this);
        initView();
        initWindow();
    }

    /**
     * @param message 接收eventbus消息，地址修改后刷新详情，提交退款后关闭页面
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void mmBusDataSticky(String message) {
        // Only two exact strings have an effect: the address-changed message reloads the order,
        // and the refund-submitted message closes the screen. Every other string is ignored. The
        // reload is skipped while no order id has been read.
        if (StringUtils.isEmpty(message)) return;
        if (message.equals("收货地址已修改，，更新列表")) {
            if (!StringUtils.isEmpty(ordetail_id)) {
                Log.e(TAG, "修改地址刷新 ...");
                get_ordetail(ordetail_id);
            }
        } else if (message.equals("提交退款")) {
            finish();
        }
    }

    /**
     * Almost every detail widget lives in the inflated header, so its children are looked up on
     * that header view rather than on the activity. The method returns before DeleteinitWindow
     * when the intent has no order id, leaving the delete popup null.
     */
    private void initView() {
        titlename.setText("订单详情");
        cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Pull-down refresh is switched off and pull-up paging is switched on. Paging serves only
        // the recommendation grid.
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefresh.setEnableRefresh(false);
        mSmartRefresh.setEnableLoadMore(true);
        myGoodsRecycleview.setPullRefreshEnabled(false);
        // Inflated without a parent and handed to the list as a header, so it scrolls together
        // with the recommendations.
        View heaver = View.inflate(this, R.layout.layout_order_header, null);
        myGoodsRecycleview.addHeaderView(heaver);
        tvcopy = heaver.findViewById(R.id.tvcopy);//复制
        pingjia = heaver.findViewById(R.id.pingjia);//去评价
        chakanwuliu = heaver.findViewById(R.id.chakanwuliu);//查看物流
        quxiao = heaver.findViewById(R.id.quxiao);//取消订单
        fukuan = heaver.findViewById(R.id.fukuan);//立即付款
        update_shouhuo = heaver.findViewById(R.id.update_shouhuo);//修改地址
        tuikuan_jindu = heaver.findViewById(R.id.tuikuan_jindu);//退款进度
        ok_shouhuo = heaver.findViewById(R.id.ok_shouhuo);//确认收货
        tui_tui = heaver.findViewById(R.id.tui_tui);//申请退款
        liner_fukanshijian = heaver.findViewById(R.id.liner_fukanshijian);//付款倒计时
        tvstaute = heaver.findViewById(R.id.tvstaute);//订单状态
        tvstaute_content = heaver.findViewById(R.id.tvstaute_content);//状态说明
        mm_clockcc = heaver.findViewById(R.id.remainTime2);
        btn_refund = heaver.findViewById(R.id.btn_refund);
        reale_wuliu = heaver.findViewById(R.id.reale_wuliu);
        exname = heaver.findViewById(R.id.exname);
        extime = heaver.findViewById(R.id.extime);
        ssnn = heaver.findViewById(R.id.ssnn);
        tv_weinituijian = heaver.findViewById(R.id.tv_weinituijian);
        huodongmanjian = heaver.findViewById(R.id.huodongmanjian);
        this.relasingprice = heaver.findViewById(R.id.rela_singprice);


        // Looked up inside the header, so this is the header's own list for multi-item type 21 and
        // 22 orders, separate from the bound outer list that shares the id.
        myGoodsHostsellrecycleview = heaver.findViewById(R.id.myGoodsRecycleview);
        goodsprice = heaver.findViewById(R.id.price);  //商品的金额
        price22 = heaver.findViewById(R.id.price22);
        total_money = heaver.findViewById(R.id.total_money);  //总价
        golinear = heaver.findViewById(R.id.go_linear);
        teandprice = heaver.findViewById(R.id.teandprice);
        topsumbensteaprice = heaver.findViewById(R.id.topsumbensteaprice);
        sumbensteaprice = heaver.findViewById(R.id.sumbensteaprice);

        this.gohostsell_linear = heaver.findViewById(R.id.gohostsell_linear);
        this.hostselle_img = heaver.findViewById(R.id.hostselle_img);
        this.hostsell_title = heaver.findViewById(R.id.hostsell_title);
        this.hostsell_tvtype = heaver.findViewById(R.id.hostsell_tvtype);
        this.hostsell_buynum = heaver.findViewById(R.id.hostsell_buynum);
        this.relahostsell_singview = heaver.findViewById(R.id.relahostsell_singview);
        this.hostsell_singerprice = heaver.findViewById(R.id.hostsell_singerprice);

        close.setOnClickListener(this);
        tvcopy.setOnClickListener(this);
        myAdapter = new HomeOrderTuijianGoodsAdapter(this);
        // Two columns for recommendations. The header is added through addHeaderView on this list.
        myGoodsRecycleview.setLayoutManager(new GridLayoutManager(this, 2));
        myGoodsRecycleview.setAdapter(myAdapter);
        orderHostsellAdapter = new OrderHostsellAdapter(this);
        myGoodsHostsellrecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        myGoodsHostsellrecycleview.setAdapter(orderHostsellAdapter);

        // Pull-up does nothing until a detail load has set goodsId. The footer is finished at
        // once, before the request returns, and loadtype 2 makes the reply append. After a first
        // load of page 1, each pull-up requests pages 2, 3 and so on; the page is never reset.
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (StringUtils.isEmpty(goodsId)) return;
                page++;
                loadtype = 2;
                mSmartRefresh.finishLoadMore();
                queryOrderRecommendGoodList(goodsId);
            }
        });
        //获取传值
        if (getIntent() != null) {
            ordetail_id = getIntent().getStringExtra("ordetail_id");//订单id
            if (StringUtils.isEmpty(ordetail_id)) return;
            //获取详情
            get_ordetail(ordetail_id);
        }
        //删除订单提示框
        DeleteinitWindow();
    }

    //初始化数据
    private void initData() {

        //订单状态
        int orderStatus = data_bean.getData().getOrderStatus();

        // Fills the header from data_bean and wires every action. get_ordetail calls it only when
        // data, and the goods inside it, are non-null. The status blocks run first and set the
        // button labels, and later type blocks (13, 6, 8) and the countdown override some of them,
        // so block order decides the final labels.
        orderType = data_bean.getData().getOrderType();
        Log.e(TAG, "订单状态 ：" + orderStatus);
        Log.e(TAG, "订单类型 ：" + orderType);
        //待付款和待发货时
        if (orderStatus == 0 || orderStatus == 1) {
            String s = "";
            if (orderStatus == 0) {
                btnTab3.setText("去支付");
                s = "等待卖家发货";
            } else if (orderStatus == 1) {
                btnTab3.setText("提醒发货");
                btn_refund.setVisibility(View.VISIBLE);//退款
                s = "买家已付款";
            }

            btnTab1.setVisibility(View.GONE);
            btnTab2.setVisibility(View.VISIBLE);
            btnTab3.setVisibility(View.VISIBLE);
            btnTab2.setText("修改地址");
            tvstaute.setText(s);
        }
        // Shipped orders show the logistics row and the refund button. Tab 2 views logistics and
        // tab 3 confirms receipt.
        if (orderStatus == 2) {
            reale_wuliu.setVisibility(View.VISIBLE);
            btn_refund.setVisibility(View.VISIBLE);//退款
            btnTab1.setVisibility(View.GONE);
            btnTab2.setVisibility(View.VISIBLE);
            btnTab3.setVisibility(View.VISIBLE);
            btnTab2.setText("查看物流");
            btnTab3.setText("确认收货");
            tvstaute.setText("卖家已发货");
        }
        // A comment status other than "0" hides tab 3 and shows the rebuy button. With "0", tab 3
        // is shown with the review label and the logistics row appears. All three labels are set
        // in both cases.
        if (orderStatus == 3) {
            if (!data_bean.getData().getCommentStatus().equals("0")) {//已经评价过
                btnTab3.setVisibility(View.GONE);
                btnTab1.setVisibility(View.VISIBLE);
            } else {
                btnTab1.setVisibility(View.GONE);
                btnTab3.setVisibility(View.VISIBLE);
                reale_wuliu.setVisibility(View.VISIBLE);
            }

            btnTab2.setVisibility(View.VISIBLE);

            btnTab1.setText("再次购买");
            btnTab2.setText("查看物流");
            btnTab3.setText("去评价");
            tvstaute.setText("交易成功");
        }

        // Statuses 4 and 5 both show the cancelled look with delete and rebuy. Only the reason
        // text differs, and the payment countdown row is hidden.
        if (orderStatus == 4 || orderStatus == 5) {
            data_bean.getData().getCommentStatus();

            btnTab1.setVisibility(View.GONE);
            btnTab2.setVisibility(View.VISIBLE);
            btnTab2.setText("删除订单");
            btnTab3.setVisibility(View.VISIBLE);
            btnTab3.setText("再次购买");
            tvstaute.setText("订单已取消");
            if (orderStatus == 4) {
                tvstaute_content.setText("订单取消");
            } else if (orderStatus == 5) {
                tvstaute_content.setText("取消原因：超时未支付");
            }
            tvstaute_content.setVisibility(View.VISIBLE);
            liner_fukanshijian.setVisibility(View.GONE);

        }

        //type为21，22的订单
        if (orderType == 21 || orderType == 22) {
            // For types 21 and 22 the single-goods row and the unit-price row give way to the
            // header list. More than one item fills the list through orderHostsellAdapter. Exactly
            // one item switches to a single card whose quantity text comes from the type (3 for
            // 21, 2 for 22), not from the goods number. A null or empty list leaves the list shown
            // but unfilled.
            golinear.setVisibility(View.GONE);
            relasingprice.setVisibility(View.GONE);
            myGoodsHostsellrecycleview.setVisibility(View.VISIBLE);
            if (data_bean.getData().getOrderGoodsList() != null) {
                if (data_bean.getData().getOrderGoodsList().size() > 1) {
                    orderHostsellAdapter.setOrdertype(orderType);
                    orderHostsellAdapter.setListAll(data_bean.getData().getOrderGoodsList());
                } else if (data_bean.getData().getOrderGoodsList().size() == 1) {
                    int xdnum = 1;
                    if (orderType == 21) {
                        hostsell_tvtype.setText("3件99");
                        xdnum = 3;
                    } else if (orderType == 22) {
                        hostsell_tvtype.setText("2件7折");
                        xdnum = 2;
                    }
                    Glide.with(this).load(data_bean.getData().getOrderGoodsList().get(0).getPicUrl()).asBitmap().into(hostselle_img);
                    hostsell_title.setText(data_bean.getData().getOrderGoodsList().get(0).getGoodsName());
                    hostsell_buynum.setText("x" + xdnum);
                    hostsell_singerprice.setText("￥" + data_bean.getData().getOrderGoodsList().get(0).getPrice());
                    myGoodsHostsellrecycleview.setVisibility(View.GONE);
                    relahostsell_singview.setVisibility(View.VISIBLE);
                    gohostsell_linear.setVisibility(View.VISIBLE);
                }

            }
        }
        //活动商品（type为13）不支持退款
        if (orderType == 13) {
            // This runs after the status blocks, so it reads the label they left on tab 3. The
            // button is hidden when that label is rebuy, as for statuses 4 and 5, and shown
            // otherwise. An empty label leaves its visibility unchanged.
            Log.e(TAG, "活动商品不支持退款");
            btn_refund.setVisibility(View.GONE);
            btnTab1.setVisibility(View.GONE);
            String btntext = btnTab3.getText().toString();
            if (!StringUtils.isEmpty(btntext)) {
                if (btntext.equals("再次购买")) {
                    btnTab3.setVisibility(View.GONE);
                } else {
                    btnTab3.setVisibility(View.VISIBLE);
                }
            }
        }
        Log.e(TAG, "商品类型 ：" + orderType);
        try {
            myfunction.setView(context, R.id.title, data_bean.getData().getOrderGoods().getGoodsName());
            //单价为0时用总价除以数量计算单价
            double orderAmount = data_bean.getData().getOrderAmount();
            // Example: a total of 90 for 3 items gives a unit price of 30. The result is written
            // back into data_bean, so later reads such as price22 and setManjian see 30. If the
            // division throws, orderprice stays 0, and that value goes through baoliu_must to the
            // label.
            if (orderAmount == 0 || orderAmount == 0 || orderAmount == 0) {
                double orderprice = 0;
                try {
                    int number = data_bean.getData().getOrderGoods().getNumber();
                    orderprice = data_bean.getData().getTotalAmount();
                    orderprice = CalcUtils.divide(Double.valueOf(orderprice), Double.valueOf(number));
                    data_bean.getData().setOrderAmount(orderprice);
                } catch (Exception e) {

                }

                goodsprice.setText("" + CalcUtils.baoliu_must(Double.valueOf(orderprice)));
            } else {
                goodsprice.setText("" + data_bean.getData().getOrderAmount());
            }
        } catch (Exception e) {
        }
        Log.e(TAG, "商品单价 ：" + data_bean.getData().getOrderAmount());
        //满减活动类型，计算优惠金额
        if (orderType == 19) {
            setManjian();
        }
        // setManjian picks its rule from orderType. It must run after the unit-price step above,
        // because it multiplies getOrderAmount by the quantity.
        if (orderType == 20 || orderType == 23) {
            setManjian();
        }
        // Type 7 orders never offer a refund. Their remind-shipping button opens customer service
        // instead.
        if (orderType == 7) {
            btn_refund.setVisibility(View.GONE);
        }
        //类型18在已付款到已完成之间显示分享按钮
        if (orderStatus >= 1 && orderStatus < 4) {
            // Outside statuses 1 to 3 this block is skipped, and the share button keeps whatever
            // visibility the layout gave it.
            if (orderType == 18) {
                Log.e(TAG, "type ：" + data_bean.getData().getOrderType());
                Log.e(TAG, "orderType ：" + orderType);
                btnShareorder.setVisibility(View.VISIBLE);
                btnShareorder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoShare(data_bean);
                    }
                });
            } else {
                btnShareorder.setVisibility(View.GONE);
            }
        }
        // The bar stays hidden until here, so it only appears once an order has loaded.
        linerTabBtn.setVisibility(View.VISIBLE);
        //物流
        try {
            // Only the first entry of expressList is read, supplying the time and status lines.
            // getJSONObject, getJSONArray and getString throw when a key is missing, and the catch
            // then leaves the logistics texts unchanged.
            if (!StringUtils.isEmpty(datajson)) {
                JSONObject jsonObject = new JSONObject(datajson);
                JSONObject data = jsonObject.getJSONObject("data");
                JSONArray expressList = data.getJSONArray("expressList");
                if (expressList != null) {
                    if (expressList.length() > 0) {
                        for (int i = 0; i < expressList.length(); i++) {
                            if (i == 0) {
                                JSONObject object = expressList.getJSONObject(i);
                                if (object != null) {
                                    String time = object.getString("time");
                                    String status = object.getString("status");
                                    if (!StringUtils.isEmpty(time)) {
                                        extime.setText("" + time);
                                    }
                                    if (!StringUtils.isEmpty(status)) {
                                        exname.setText("" + status);
                                    }
                                }
                            }
                        }

                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //开通VIP或茶铺
        int isVip = data_bean.getData().getOrderType();
        // Types 6 and 8 leave only the delete button. This overrides any tab 2 label the status
        // blocks set, so such an order can be deleted from here whatever its status.
        if (isVip == 6) {
            btnTab2.setText("删除订单");
            btnTab1.setVisibility(View.GONE);
            btnTab3.setVisibility(View.GONE);
        } else if (isVip == 8) {
            btnTab2.setText("删除订单");
            btnTab1.setVisibility(View.GONE);
            btnTab3.setVisibility(View.GONE);
        }
        //查看物流
        reale_wuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(data_bean.getData().getShipSn())) {
                    Toast.makeText(context, "未找到物流单号!", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(context, chakanwuliu.class);
                intent.putExtra("orderid", "" + data_bean.getData().getId());
                intent.putExtra("shipsn", data_bean.getData().getShipSn());
                context.startActivity(intent);
            }
        });
        // Expects a status from 0 to 9. The status text table is indexed directly, and this call
        // sits outside any try.
        myfunction.setView(context, R.id.state, orderStatusStrs[data_bean.getData().getOrderStatus()]);
        // Each label is read once into a final string. Later setText calls, such as those in the
        // countdown's timeEnd, change what a button shows but not which branch its click takes.
        final String btn1s = btnTab1.getText().toString();//再次购买
        btnTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(btn1s)) return;
                //跳转相应界面
                if (btn1s.equals("再次购买")) {
                    Intent intent = new Intent(context, product_details.class);
                    intent.putExtra("gid", "" + data_bean.getData().getOrderGoods().getGoodsId());
                    startActivity(intent);
                }
            }
        });

        //查看物流，修改地址,取消订单
        final String btn2s = btnTab2.getText().toString();
        // Tab 2 dispatches to the address change, logistics, cancel or delete, depending on the
        // label captured above.
        btnTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes on only when ScreenUtils.isFastClick returns true; otherwise a
                // toast asks the user not to tap so often.
                if (!ScreenUtils.isFastClick()) {
                    ToastUtils.showInfo(order_details.this, "请不要频繁点击~");
                    return;
                }
                if (StringUtils.isEmpty(btn2s)) return;
                //跳转相应界面
                if (btn2s.equals("修改地址")) {
                    if (data_bean == null) return;
                    if (data_bean.getData() == null) return;
                    // The address screen receives the order in the order-list bean shape, so
                    // getListBean converts data_bean first.
                    UserOrderListBean.DataBean.ListBean data_bean_for2 = getListBean(data_bean);
                    //修改地址
                    Intent mmalook = new Intent(context, update_shouhuo_address.class);
                    mmalook.putExtra("data_bean", data_bean_for2);
                    context.startActivity(mmalook);
                } else if (btn2s.equals("查看物流")) {
                    if (data_bean == null) return;
                    if (data_bean.getData() == null) return;
                    if (StringUtils.isEmpty(data_bean.getData().getShipSn())) {
                        Toast.makeText(context, "未找到物流单号!", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Intent intent = new Intent(context, chakanwuliu.class);
                    intent.putExtra("orderid", "" + data_bean.getData().getId());
                    intent.putExtra("shipsn", data_bean.getData().getShipSn());
                    context.startActivity(intent);
                } else if (btn2s.equals("取消订单")) {
                    CancleOrder("" + data_bean.getData().getId());
                } else if (btn2s.equals("删除订单")) {
                    // Stores the id for DeleteOrder, which reads this field instead of taking a
                    // parameter, then opens the confirmation. The delete itself runs only when the
                    // user confirms.
                    id = data_bean.getData().getId();
                    if (deletepopupWindow != null && !deletepopupWindow.isShowing()) {
                        deletepopupWindow.showAtLocation(myGoodsRecycleview, Gravity.CENTER, 0, 0);
                    }
                }
            }
        });

        //立即付款，去支付
        final String btn3s = btnTab3.getText().toString();
        btnTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick()) {
                    ToastUtils.showInfo(context, "请不要频繁点击~");
                    return;
                }
                if (data_bean == null) return;
                if (data_bean.getData() == null) return;
                if (StringUtils.isEmpty(btn3s)) return;
                //跳转相应界面
                if (btn3s.equals("提醒发货")) {
                    // Type 7 orders open customer service here instead of calling the remind
                    // endpoint.
                    if (orderType == 7) {
                        startActivity(new Intent(order_details.this, NewKefuActivity.class));
                    } else {
                        remindMerchantShip("" + data_bean.getData().getId());
                    }
                } else if (btn3s.equals("去支付")) {
                    if (data_bean == null) return;
                    UserOrderListBean.DataBean.ListBean data_bean_for2 = getListBean(data_bean);
                    Intent intent = new Intent(context, my_order_for_pay.class);
                    intent.putExtra("data_bean", data_bean_for2);
                    intent.putExtra("freight", data_bean.getData().getFreight());
                    context.startActivity(intent);
                    // context is this activity (set in onCreate), so the cast holds and this
                    // screen closes behind the payment screen.
                    if (context != null) {
                        ((Activity) context).finish();
                    }
                } else if (btn3s.equals("确认收货")) {
                    // Only opens the confirmation. The receipt is posted from the popup's confirm
                    // button.
                    if (popupWindow != null && !popupWindow.isShowing()) {
                        popupWindow.showAtLocation(myGoodsRecycleview, Gravity.CENTER, 0, 0);
                    }
                } else if (btn3s.equals("再次购买")) {
                    Intent intent = new Intent(context, product_details.class);
                    intent.putExtra("gid", "" + data_bean.getData().getOrderGoods().getGoodsId());
                    startActivity(intent);
                } else if (btn3s.equals("去评价")) {
                    UserOrderListBean.DataBean.ListBean data_bean_for2 = getListBean(data_bean);
                    Intent intent = new Intent(context, pingjia_order.class);
                    intent.putExtra("data_bean", data_bean_for2);
                    context.startActivity(intent);
                }
            }
        });


        //退款
        btn_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderStatus is the local read at the start of initData. A later reload wires
                // this listener again with the fresh value. Status 1 and status 2 open different
                // refund screens, each given the whole OrderDetailBean, and any other status does
                // nothing.
                if (orderStatus == 1) {
                    Intent intent = new Intent(order_details.this, CreateRefundMueActivity.class);
                    intent.putExtra("jumpStr", "daifahuo");
                    intent.putExtra("data_bean", data_bean);
                    startActivity(intent);
                } else if (orderStatus == 2) {
                    Intent intent = new Intent(order_details.this, CreateFahuoRefundMueActivity.class);
                    intent.putExtra("data_bean", data_bean);
                    startActivity(intent);
                }
            }
        });

        //订单备注
        try {
            String note = data_bean.getData().getNote();
            if (note == null || note.isEmpty()) {
                note = "--";
            }
            TextView beizhu = findViewById(R.id.beizhu);
            beizhu.setText(note);
        } catch (Exception e) {

        }

        //待付款订单显示付款倒计时
        if (orderStatus == 0) {
            // The converted end time is multiplied by 1000 to compare with the clock in
            // milliseconds, so 5000 becomes 5000000. If conversion fails the deadline stays 0, the
            // current time is always later, and the order shows as cancelled.
            String endTime = DateUtils.switch_timestamp(data_bean.getData().getEndTime());
            Long endtime_str = 0L;
            try {
                endtime_str = Long.valueOf(endTime) * 1000;
            } catch (Exception e) {
            }

            //判断当前时间是否大于支付截止时间
            boolean try_cancel = System.currentTimeMillis() > endtime_str;
            if (try_cancel) {
                liner_fukanshijian.setVisibility(View.GONE);//隐藏付款时间
                tvstaute_content.setVisibility(View.VISIBLE);
                tvstaute.setText("订单已取消");
                tvstaute_content.setText("取消原因：超时未支付");
            } else {
                liner_fukanshijian.setVisibility(View.VISIBLE);
                tvstaute_content.setVisibility(View.GONE);
            }

            // The deadline is handed to the clock whether or not it has passed. timeEnd switches
            // to the cancelled look, relabels tabs 2 and 3, and keeps rebuy hidden for type 13.
            mm_clockcc.setEndTime(endtime_str);
            mm_clockcc.setClockListener(new CustomDigitalClock.ClockListener() {
                @Override
                public void timeEnd() {
                    //只有待付款才有截止时间
                    liner_fukanshijian.setVisibility(View.GONE);
                    tvstaute_content.setVisibility(View.VISIBLE);
                    tvstaute.setText("订单已取消");
                    tvstaute_content.setText("取消原因：超时未支付");
                    btnTab2.setText("删除订单");
                    btnTab3.setText("再次购买");
                    /**
                     * 13活动不能再购
                     */
                    if (orderType == 13) {
                        btnTab3.setVisibility(View.GONE);
                    } else {
                        btnTab3.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void remainFiveMinutes() {
                }
            });
        }
        // As written, this branch runs only when the gift type is "2". Plain prices are hidden and
        // amounts are shown as money plus beans. Example: a gift price of 10 and 50 beans with 3
        // items gives 30.0元+150茶豆. With a quantity of 0 the per-item figures are shown without the
        // 元 suffix.
        if (!data_bean.getData().getGiftType().equals("1") && data_bean.getData().getGiftType().equals("2")) {
            price22.setVisibility(View.GONE);
            goodsprice.setVisibility(View.GONE);
            total_money.setVisibility(View.GONE);
            topsumbensteaprice.setVisibility(View.VISIBLE);
            sumbensteaprice.setVisibility(View.VISIBLE);
            teandprice.setVisibility(View.VISIBLE);
            teandprice.setText(data_bean.getData().getGiftPrice() + "元+" + data_bean.getData().getTeaBeans() + "茶豆");
            topsumbensteaprice.setText(data_bean.getData().getGiftPrice() + "元+" + data_bean.getData().getTeaBeans() + "茶豆");
            if (data_bean.getData().getOrderGoods().getNumber() != 0) {
                double gprice=  data_bean.getData().getGiftPrice()*data_bean.getData().getOrderGoods().getNumber();
                int prices = data_bean.getData().getTeaBeans()*data_bean.getData().getOrderGoods().getNumber();
                sumbensteaprice.setText(gprice+ "元+" +prices +"茶豆");
            } else {
                sumbensteaprice.setText(data_bean.getData().getGiftPrice() + "+" + data_bean.getData().getTeaBeans() + "茶豆");
            }
        }
        int buynum = 0;
        try {
            buynum = data_bean.getData().getOrderGoods().getNumber();
            TextView guanyubuynum = findViewById(R.id.buynum);
            guanyubuynum.setText("x" + buynum);
        } catch (Exception e) {

        }
        /**
         * 规格
         */
        try {
            TextView guige_tv = findViewById(R.id.guige_tv);
            guige_tv.setText("" + data_bean.getData().getOrderGoods().getSpecifications());
        } catch (Exception e) {
        }
        price22.setText("" + data_bean.getData().getOrderAmount());
        try {
            // 加载地址
            OrderDetailBean.DataBean.UserAddressInformationBean userAddressInformation = data_bean.getData().getUserAddressInformation();
            if (userAddressInformation != null) {
                TextView xingming = findViewById(R.id.xingming);
                xingming.setText(userAddressInformation.getConsignee());
                TextView address = findViewById(R.id.address);
                address.setText(userAddressInformation.getProvinceAndCity() + userAddressInformation.getDetailedAddress());
                String consigneeTelephone = userAddressInformation.getConsigneeTelephone();
                if (!StringUtils.isEmpty(consigneeTelephone)) {
                    // Masks the middle of the phone number: 12345678901 becomes 123****8901. A
                    // number shorter than 7 characters makes substring throw, the catch swallows
                    // it, and the phone label is left unset.
                    String s = consigneeTelephone.substring(0, 3) + "****" + consigneeTelephone.substring(7);
                    TextView tel = findViewById(R.id.tel);
                    tel.setText("" + s);
                }
            }
        } catch (Exception e) {

        }

        // 加载金额
        try {
            // A missing freight shows as ¥0. Each amount below comes straight from the bean, and
            // any exception in this block skips the rest of it.
            String freight = data_bean.getData().getFreight();
            if (freight == null || freight.isEmpty()) {
                freight = "0";
            }
            TextView yunfei = findViewById(R.id.yunfei);
            yunfei.setText("¥" + freight);
            //公益捐款
            TextView gongyijuankuan = findViewById(R.id.gongyijuankuan);
            gongyijuankuan.setText("¥" + data_bean.getData().getPublicDonation());
            //鉴定
            TextView jianding = findViewById(R.id.jianding);
            jianding.setText("¥" + data_bean.getData().getAppraisalFe());
            //优惠券价格
            TextView couponPrice = findViewById(R.id.couponPrice);
            couponPrice.setText("-¥" + data_bean.getData().getCouponPrice());
            /**
             * 保留两位小数
             */
            String treeFund = data_bean.getData().getTreeFund() + "";
            if (!StringUtils.isEmpty(treeFund)) {
                if (!treeFund.equals("")) {
                    double treted = Double.parseDouble(treeFund);
                    TextView totalBargainingAmount = findViewById(R.id.totalBargainingAmount);
                    totalBargainingAmount.setText("-¥" + CalcUtils.baoliu_must(Double.valueOf(treted)));
                }
            }

            //积分价格
            TextView integralPrice = findViewById(R.id.integralPrice);
            integralPrice.setText("-¥" + data_bean.getData().getIntegralPrice());
        } catch (Exception e) {

        }

        //下单时间
        try {
            myfunction.setView(context, R.id.time, data_bean.getData().getAddTime());

            //订单号
            ssnn.setText(data_bean.getData().getOrderNo());
            //实付款
            myfunction.setView(context, R.id.total_money, "¥" + data_bean.getData().getPayAmount());
        } catch (Exception e) {

        }

        //活动商品显示运费
        if (orderType == 13) {
            // For type 13 the paid-amount label set just above is replaced by the freight value,
            // without a currency sign.
            total_money.setText("" + data_bean.getData().getFreight());
        }

        //开通VIP和茶铺订单隐藏地址和运费
        if (data_bean.getData().getOrderType() == 6) {
            TextView mmc_tit1 = findViewById(R.id.mmc_tit1);
            mmc_tit1.setText("开通VIP订单");
            findViewById(R.id.is_showwww).setVisibility(View.GONE);
            findViewById(R.id.rl_address).setVisibility(View.GONE);
            findViewById(R.id.is_show_yunfei).setVisibility(View.GONE);
        } else if (data_bean.getData().getOrderType() == 8) {
            TextView mmc_tit1 = findViewById(R.id.mmc_tit1);
            mmc_tit1.setText("开通茶铺订单");
            findViewById(R.id.is_showwww).setVisibility(View.GONE);
            findViewById(R.id.rl_address).setVisibility(View.GONE);
            findViewById(R.id.is_show_yunfei).setVisibility(View.GONE);
        } else if (data_bean.getData().getOrderType() == 4 || data_bean.getData().getOrderType() == 2 || data_bean.getData().getOrderType() == 3) {
            findViewById(R.id.is_showwww).setVisibility(View.GONE);
        }

        //状态
        myfunction.setView(context, R.id.state, orderStatusStrs[data_bean.getData().getOrderStatus()]);
        //商品
        if (data_bean.getData().getOrderGoods() == null) return;
        RoundedImageView imageView = findViewById(R.id.img);//商品图片
        String picUrl = data_bean.getData().getOrderGoods().getPicUrl();
        if (!StringUtils.isEmpty(picUrl)) {
            // Backslashes, double quotes and spaces are stripped before loading. Glide decodes the
            // image at 200x200 and shows the app logo on failure.
            picUrl = picUrl.replace("\\", "").replace("\"", "").replace("\"", "").replace(" ", "");
            Log.e(TAG, "商品图片:" + picUrl);
            Glide.with(context).load(picUrl).asBitmap().override(200, 200).error(R.mipmap.mmlogo).into(imageView);
        }

        //点击查看商品
        try {
            LinearLayout go_linear = findViewById(R.id.go_linear);
            go_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the product page only when isFastClick allows it, the order id is
                    // non-zero, and the type is not 6, 8 or 13.
                    if (!ScreenUtils.isFastClick()) return;
                    if (data_bean.getData().getId() == 0) return;
                    if (data_bean.getData().getOrderType() == 6) return;//开通VIP详情页
                    if (data_bean.getData().getOrderType() == 8) return;//开通茶铺详情页
                    if (data_bean.getData().getOrderType() == 13) return;//活动商品

                    Log.e(TAG, "订单详情商品id :" + data_bean.getData().getOrderGoods().getGoodsId());
                    Intent intent = new Intent(context, product_details.class);
                    intent.putExtra("gid", "" + data_bean.getData().getOrderGoods().getGoodsId());
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
        }


    }

    //取消订单
    public void quxiao_order(int id) {
        // Posts status "4" as a string for the given id. The success callback shows the server
        // message and broadcasts the refresh string whether or not the server accepted the change,
        // and it does not close the screen. A parse failure skips the message but still
        // broadcasts.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("orderStatus", "4");//取消订单状态为4
        Okhttp3net.getInstance().postJson("api-or/order/updateOrderStatus", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    Gson gson = new Gson();
                    order_res_bean order_res_beanbean = gson.fromJson(data, order_res_bean.class);
                    mmdialog.showSuccess(order_res_beanbean.getMsg());
                } catch (Exception e) {
                }
                //刷新订单数据
                EventBus.getDefault().post("取消订单操作，刷新列表");
            }

            @Override
            public void onError(String data) {
                print.all("" + data);
            }
        });
    }


    //确认收货
    public void post_okhttp3_data_ok(int data_id) {
        // Marks the order received by sending confirmStatus 1 and status 3. Only ret 200 updates
        // the local bean, posts 收货成功 for other screens and closes this one. Any other ret only
        // shows the server message. The receipt popup's confirm button calls it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("confirmStatus", "1");
        map.put("id", data_id);
        map.put("orderStatus", "3");
        Okhttp3net.getInstance().postJson("api-or/order/updateOrderStatus", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    Gson gson = new Gson();
                    order_res_bean order_res_beanbean = gson.fromJson(data, order_res_bean.class);
                    mmdialog.showSuccess(order_res_beanbean.getMsg());
                    if (order_res_beanbean.getRet() == 200) {
                        data_bean.getData().setOrderStatus(3);//设置为已完成状态
                        ToastUtils.showInfo(context, "已成功收货" );
                        EventBus.getDefault().post("收货成功");
                        finish();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String data) {
                print.all("" + data);
            }
        });
    }

    /**
     * 订单详情
     *
     * @param ordetail_id 订单id号
     */
    private void get_ordetail(String ordetail_id) {
        Log.e(TAG, "订单id ：" + ordetail_id);
        WaitDialog.show(this, "请稍后~");

        HashMap<String, String> map = new HashMap<>();
        // The order id goes into the URL path. The map stays empty, so no extra parameters are
        // sent.
        Okhttp3net.getInstance().getNo2("api-or/order/detail/" + ordetail_id, map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "订单详情 ：" + data);
                // Stored before parsing, so initData can read the express list from the raw JSON
                // even though the bean does not expose it.
                datajson = data;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = 0;
                    ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        // The wait dialog is dismissed here on ret 200, on any other ret, in the
                        // JSONException catch, and in onError.
                        WaitDialog.dismiss();
                        Gson gson = new Gson();
                        data_bean = gson.fromJson(data, OrderDetailBean.class);
                        if (data_bean == null) {
                            noDatacc.setVisibility(View.VISIBLE);
                            myGoodsRecycleview.setVisibility(View.GONE);
                            return;
                        }
                        if (data_bean.getData() == null) {
                            noDatacc.setVisibility(View.VISIBLE);
                            myGoodsRecycleview.setVisibility(View.GONE);
                            return;
                        }
                        // Without goods the method stops here. The dialog is already closed, but
                        // neither the header nor the recommendations are filled, and the
                        // empty-state view keeps its previous state.
                        if (data_bean.getData().getOrderGoods() == null) return;
                        /*
                        关联推荐的字段
                         */
                        noDatacc.setVisibility(View.GONE);
                        myGoodsRecycleview.setVisibility(View.VISIBLE);
                        // initData runs before goodsId is set, so pull-up paging stays inactive
                        // until the header is built. Recommendations use the current page and
                        // loadtype, which are both 1 on the first load.
                        initData();
                        goodsId = data_bean.getData().getOrderGoods().getGoodsId();
                        queryOrderRecommendGoodList(data_bean.getData().getOrderGoods().getGoodsId() + "");
                    } else {
                        WaitDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    WaitDialog.dismiss();
                }


            }

            @Override
            public void onError(String data) {
                Log.e(TAG, "订单详情 ：" + data);
                WaitDialog.dismiss();
            }
        });
    }


    /**
     * Copies the detail bean field by field into the order-list bean that the address, payment and
     * review screens take. It also replaces the orderGoodsBean field. An empty goods id becomes 0;
     * otherwise Integer.parseInt parses it and throws NumberFormatException on non-numeric text.
     * Without goods, no goods entry is attached.
     */
    public UserOrderListBean.DataBean.ListBean getListBean(OrderDetailBean data_bean) {
        UserOrderListBean.DataBean.ListBean for2ListBean = new UserOrderListBean.DataBean.ListBean();
        for2ListBean.setId(data_bean.getData().getId());
        for2ListBean.setUserId(data_bean.getData().getUserId());
        for2ListBean.setOrderSn(data_bean.getData().getOrderSn());
        for2ListBean.setOrderNo(data_bean.getData().getOrderNo());
        for2ListBean.setOrderStatus(data_bean.getData().getOrderStatus());
        for2ListBean.setOrderType(data_bean.getData().getOrderType());
        for2ListBean.setAddresId(data_bean.getData().getAddresId());
        for2ListBean.setOrderAmount(data_bean.getData().getOrderAmount());
        for2ListBean.setPayAmount(data_bean.getData().getPayAmount());
        for2ListBean.setTotalAmount(data_bean.getData().getTotalAmount());
        for2ListBean.setDiscountAmount(data_bean.getData().getDiscountAmount());
        for2ListBean.setCouponPrice(data_bean.getData().getCouponPrice());
        for2ListBean.setIntegralPrice(data_bean.getData().getIntegralPrice());
        for2ListBean.setPayType(data_bean.getData().getPayType());
        for2ListBean.setPayId(data_bean.getData().getPayId());
        for2ListBean.setPayTime(data_bean.getData().getPayTime());
        for2ListBean.setShipSn(data_bean.getData().getShipSn());
        for2ListBean.setShipChannel(data_bean.getData().getShipChannel());
        for2ListBean.setShipTime(data_bean.getData().getShipTime());
        for2ListBean.setConfirmStatus(data_bean.getData().getCommentStatus());
        for2ListBean.setConfirmTime(data_bean.getData().getConfirmTime());
        for2ListBean.setAutoConfirmDay(data_bean.getData().getAutoConfirmDay());
        for2ListBean.setCommentOvertime(data_bean.getData().getCommentOvertime());
        for2ListBean.setEndTime(data_bean.getData().getEndTime());
        for2ListBean.setAddTime(data_bean.getData().getAddTime());
        for2ListBean.setIntegration(data_bean.getData().getIntegration());
        for2ListBean.setGrowth(data_bean.getData().getGrowth());
        for2ListBean.setPromotionInfo(data_bean.getData().getPromotionInfo());
        for2ListBean.setBillType(data_bean.getData().getBillType());
        for2ListBean.setBillHeader(data_bean.getData().getBillHeader());
        for2ListBean.setBillContent(data_bean.getData().getBillContent());
        for2ListBean.setBillReceiverPhone(data_bean.getData().getBillReceiverPhone());
        for2ListBean.setBillReceiverEmail(data_bean.getData().getBillReceiverEmail());
        for2ListBean.setNote(data_bean.getData().getNote());
        for2ListBean.setDeleted(data_bean.getData().getDeleted());
        for2ListBean.setModifyTime(data_bean.getData().getModifyTime());
        for2ListBean.setDeleteTime(data_bean.getData().getDeleteTime());
        for2ListBean.setChangeTime(data_bean.getData().getChangeTime());
        for2ListBean.setQuitTime(data_bean.getData().getQuitTime());
        for2ListBean.setVersion(data_bean.getData().getVersion());
        for2ListBean.setSiteId(data_bean.getData().getSiteId());
        for2ListBean.setProp1(data_bean.getData().getProp1());
        for2ListBean.setProp2(data_bean.getData().getProp2());
        for2ListBean.setProp3(data_bean.getData().getProp3());
        for2ListBean.setProp4(data_bean.getData().getProp4());
        for2ListBean.setProp5(data_bean.getData().getProp5());
        for2ListBean.setProp6(data_bean.getData().getProp6());
        for2ListBean.setGoodsUrl(data_bean.getData().getGoodsUrl());
        for2ListBean.setGoodName(data_bean.getData().getGoodName());
        orderGoodsBean = new UserOrderListBean.DataBean.ListBean.OrderGoodsBean();
        OrderDetailBean.DataBean.OrderGoodsBean orderGoods = data_bean.getData().getOrderGoods();
        if (orderGoods != null) {
            orderGoodsBean.setAddTime(orderGoods.getAddTime());
            orderGoodsBean.setChangeTime(orderGoods.getChangeTime());
            orderGoodsBean.setDeleted(orderGoods.getDeleted());
            orderGoodsBean.setDeleteTime(orderGoods.getDeleteTime());
            if (StringUtils.isEmpty(orderGoods.getGoodsId())) {
                orderGoodsBean.setGoodsId(0);
            } else {
                if (!orderGoods.getGoodsId().equals("")) {
                    orderGoodsBean.setGoodsId(Integer.parseInt(orderGoods.getGoodsId()));
                }

            }
            orderGoodsBean.setGoodsName(orderGoods.getGoodsName());
            orderGoodsBean.setGoodsSn(orderGoods.getGoodsSn());
            orderGoodsBean.setId(orderGoods.getId());
            orderGoodsBean.setLiveId(orderGoods.getLiveId());
            orderGoodsBean.setModifyTime(orderGoods.getModifyTime());
            orderGoodsBean.setNumber(orderGoods.getNumber());
            orderGoodsBean.setOrderId(orderGoods.getOrderId());
            orderGoodsBean.setPicUrl(orderGoods.getPicUrl());
            orderGoodsBean.setNumber(orderGoods.getNumber());
            orderGoodsBean.setPrice(orderGoods.getPrice());
            orderGoodsBean.setProductId(orderGoods.getProductId());
            orderGoodsBean.setProp1(orderGoods.getProp1());
            orderGoodsBean.setProp2(orderGoods.getProp2());
            orderGoodsBean.setProp3(orderGoods.getProp3());
            orderGoodsBean.setQuitTime(orderGoods.getQuitTime());
            orderGoodsBean.setSiteId(orderGoods.getSiteId());
            orderGoodsBean.setSpecifications(orderGoods.getSpecifications());
            orderGoodsBean.setVersion(orderGoods.getVersion());
            for2ListBean.setOrderGoods(orderGoodsBean);
        }
        for2ListBean.setProductId(data_bean.getData().getProductId());
        for2ListBean.setCurrentTime(data_bean.getData().getCurrentTime());
        return for2ListBean;

    }

    /**
     * Widgets for type 21 and 22 orders, bound in initView. initData either fills the list adapter
     * or, for a single item, the card fields.
     */
    private OrderHostsellAdapter orderHostsellAdapter;
    private LinearLayout gohostsell_linear;
    private RoundedImageView hostselle_img;
    private TextView hostsell_title;
    private TextView hostsell_tvtype;
    private TextView hostsell_buynum;
    private TextView hostsell_singerprice;

    private RelativeLayout relasingprice;
    private RelativeLayout relahostsell_singview;
    private MyRecyclerView myGoodsHostsellrecycleview;

    /**
     * 1 makes a recommendation reply replace the grid, and 2 makes it append. It starts at 1,
     * becomes 2 at the first pull-up, and is never set back.
     */
    private int loadtype = 1;
    /**
     * Goods id of the loaded order, set after each successful detail load. While it is empty,
     * pull-up paging does nothing.
     */
    private String goodsId;

    /**
     * Requests one page of ten recommendations for the goods id, using the page field. On ret 200
     * the list replaces or extends the grid according to loadtype, and the recommendation title
     * becomes visible. A missing data or list leaves the grid unchanged, and errors are only
     * logged.
     */
    public void queryOrderRecommendGoodList(final String goodId) {
        if (StringUtils.isEmpty(goodId)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", 10);
        map.put("siteId", 1);
        map.put("goodId", goodId);
        Okhttp3net.getInstance().postJson2("api-p/product/queryOrderRecommendGoodList", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "商品推荐 :" + data);
                print.all("商品推荐 :" + data);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        Gson gson = new Gson();
                        HomeGoodsBean homeGoodsBean = gson.fromJson(data, HomeGoodsBean.class);
                        if (homeGoodsBean == null) return;
                        if (homeGoodsBean.getData() == null) return;
                        if (homeGoodsBean.getData().getList() == null) return;
                        List<HomeGoodsBean.DataBean.ListBean> list = homeGoodsBean.getData().getList();
                        if (loadtype == 1) {
                            myAdapter.setListAll(list);
                        } else if (loadtype == 2) {
                            myAdapter.addItemsToLast(list);
                        }
                        tv_weinituijian.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String data) {
                Log.e(TAG, "商品推荐 :" + data);
            }
        });
    }

    //提醒发货
    public void remindMerchantShip(final String orderId) {
        // Sends a GET with the order id to the remind-shipping endpoint. Ret 200 shows a
        // confirmation toast, any other ret shows the server's msg, and a network error shows the
        // exception message.
        OkHttpUtils.get()
                .url("http://203.0.113.10:8080/api-or/order/remindMerchantShip")
                .addParams("orderId", orderId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showInfo(context, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "提醒发货.." + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int ret = jsonObject.getInt("ret");
                            if (ret == 200) {
                                ToastUtils.showInfo(context, "已提醒卖家发货~");
                            } else {
                                ToastUtils.showInfo(context, jsonObject.get("msg").toString());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    //取消订单
    public void CancleOrder(final String orderId) {
        // Sends status 4 as a number through postJson2. Only on ret 200 does it toast, broadcast
        // the list refresh and close the screen. Other replies change nothing, and errors are only
        // logged.
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("orderStatus", 4);
        Okhttp3net.getInstance().postJson2("api-or/order/updateOrderStatus", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "取消订单 ：" + data);
                try {
                    JSONObject object = new JSONObject(data);
                    int ret = object.getInt("ret");
                    if (ret == 200) {
                        ToastUtils.showInfo(order_details.this, "订单已取消");

                        EventBus.getDefault().post("取消订单操作，刷新列表");
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String data) {
                Log.e(TAG, "取消订单 ：" + data);
            }
        });
    }

    //删除订单
    public void DeleteOrder() {
        // Deletes the order whose id the tab 2 handler stored. On ret 200 it broadcasts 删除订单,
        // toasts and closes. Any other ret shows a failure toast, a parse failure shows nothing,
        // and a network error shows the error text.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        Okhttp3net.getInstance().postNow("api-or/order/delete", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "删除订单 ：" + data);
                try {
                    Gson gson = new Gson();
                    order_res_bean order_res_beanbean = gson.fromJson(data, order_res_bean.class);
                    if (order_res_beanbean.getRet() == 200) {
                        //删除操作，刷新列表
                        EventBus.getDefault().post("删除订单");
                        ToastUtils.showInfo(order_details.this, "删除订单成功");
                        finish();
                    } else {
                        ToastUtils.showInfo(order_details.this, "删除订单失败！");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String data) {
                ToastUtils.showInfo(order_details.this, "" + data);
            }
        });
    }

    /**
     * Builds the receipt confirmation once as a focusable full-screen popup whose content view is
     * replaced by the dialog layout. Cancel only dismisses it. Confirm dismisses it and posts the
     * receipt using data_bean, which is set by then because the popup is opened only from the tab
     * 3 handler that initData wires.
     */
    private void initWindow() {

        // 创建PopupWindow对象
        popupWindow = new PopupWindow(myGoodsRecycleview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        View inflate = View.inflate(this, R.layout.layout_nofukuan, null);
        // 设置PopupWindow的内容view
        popupWindow.setContentView(inflate);

        popupWindow.setClippingEnabled(false);//设置为true,视图就被局限在屏幕内

        //设置文字进去
        ((TextView) inflate.findViewById(R.id.tv_title)).setText("确认收货");
        ((TextView) inflate.findViewById(R.id.tv_content)).setText("确认收货后，平台将把货款 打给商家，请仔细确认");
        ((TextView) inflate.findViewById(R.id.tv_quxiaozhifu)).setText("取消");
        ((TextView) inflate.findViewById(R.id.tv_querenlikai)).setText("确认");

        //设置监听
        inflate.findViewById(R.id.tv_quxiaozhifu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        inflate.findViewById(R.id.tv_querenlikai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                post_okhttp3_data_ok(data_bean.getData().getId());
            }
        });


    }

    //点击事件
    @Override
    public void onClick(View v) {
        // Only the close button and the copy label are given this listener in initView. Copy puts
        // the displayed order number on the clipboard as plain text. An empty number only shows a
        // toast, and a missing clipboard service makes it return silently.
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.tvcopy://复制按钮
                String ssnn_str = ssnn.getText().toString();
                if (!StringUtils.isEmpty(ssnn_str)) {
                    mClipData = ClipData.newPlainText("Label", ssnn.getText().toString());
                    if (cm == null) return;
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showInfo(order_details.this, "已复制到粘贴板~");
                } else {
                    ToastUtils.showInfo(order_details.this, "未发现到订单编号！");
                }
                break;

        }
    }

    //删除订单的弹框
    private void DeleteinitWindow() {

        // 创建PopupWindow对象
        deletepopupWindow = new PopupWindow(myGoodsRecycleview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // Uses the same layout as the receipt popup with delete texts. Confirm dismisses it and
        // calls DeleteOrder, which relies on the id the tab 2 handler stored just before opening
        // it.
        View inflate = View.inflate(this, R.layout.layout_nofukuan, null);

        // 设置PopupWindow的内容view
        deletepopupWindow.setContentView(inflate);

        //设置文字进去
        ((TextView) inflate.findViewById(R.id.tv_title)).setText("删除订单");
        ((TextView) inflate.findViewById(R.id.tv_content)).setText("删除之后将删除订单相关 信息，且不可恢复");
        ((TextView) inflate.findViewById(R.id.tv_quxiaozhifu)).setText("取消");
        ((TextView) inflate.findViewById(R.id.tv_querenlikai)).setText("确认");

        //设置监听
        inflate.findViewById(R.id.tv_quxiaozhifu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deletepopupWindow != null && deletepopupWindow.isShowing()) {
                    deletepopupWindow.dismiss();
                }
            }
        });
        inflate.findViewById(R.id.tv_querenlikai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deletepopupWindow != null && deletepopupWindow.isShowing()) {
                    deletepopupWindow.dismiss();
                }
                DeleteOrder();//删除订单
            }
        });
    }

    /**
     * Takes the goods picture if there is one, then opens the share screen with a link carrying
     * the current user id from ConstantUtil and the order id, a fixed title and text, and
     * use_bitmap set to the string "true". When the order has no goods, picUrl keeps its previous
     * value.
     */
    private void gotoShare(OrderDetailBean data_bean) {
        if (data_bean == null) return;
        if (data_bean.getData().getOrderGoods() != null) {
            picUrl = data_bean.getData().getOrderGoods().getPicUrl();
        }
        int id = data_bean.getData().getId();


        Intent intent = new Intent(this, common_share.class);
        intent.putExtra("share_url", "https://activity.example/sfes/#/midAutumnOut?userId=" + ConstantUtil.getuserId(context) + "&orderId=" + id);
        intent.putExtra("share_title", "中秋特惠茶礼");
        intent.putExtra("share_info", "中秋茶礼全场私人订制，1元抵100元，口碑好茶，稀世典藏，分享赢免单大奖！");
        intent.putExtra("share_imglogo", "" + picUrl);
        intent.putExtra("use_bitmap", "true");

        context.startActivity(intent);
    }

    public void noOpClick(View view) {
    }

    //设置满减
    public void setManjian() {
        // Works out the discount label for types 19, 20 and 23 from the list total, the unit
        // amount times the quantity, so it needs the unit amount fixed in initData first. Any
        // exception, such as a pay amount or coupon price that is not a number, leaves
        // huodongmanjian unchanged.
        try {
            Double payAmount = Double.valueOf(data_bean.getData().getPayAmount());
            double totalAmount = data_bean.getData().getTotalAmount();
            double treeFund = data_bean.getData().getTreeFund();
            double price = 0;
            int number = data_bean.getData().getOrderGoods().getNumber();
            price = data_bean.getData().getOrderAmount();//原单价
            double totalOrderPrice = CalcUtils.multiply(Double.valueOf(price), Double.valueOf(number));
            Log.e(TAG, "原单价 ：" + price);
            Log.e(TAG, "原总价 ：" + totalOrderPrice);


            if (orderType == 19) {
                // Example: a total of 150 shows -¥20.00, and 250 shows -¥50.00. Below 100 the
                // label is left as it was.
                if ( totalOrderPrice >= 100.0 && totalOrderPrice < 200.0){
                    huodongmanjian.setText("-¥20.00");
                }else if(totalOrderPrice >= 200.0){
                    huodongmanjian.setText("-¥50.00");
                }
            }

            if (orderType == 20) {
                // Totals of 2000 or more get a flat 600. Below that, the cast keeps only whole
                // hundreds before multiplying: 350 gives 3 × 30 = 90 and 1999 gives 19 × 30 = 570,
                // each passed through baoliu_must. Under 100 the label stays unchanged.
                if (totalOrderPrice >= 2000.00) {
                    huodongmanjian.setText("-¥600.00");
                } else if (totalOrderPrice >= 100.00) {
                    //每满100减30
                    int multiple = (int) (totalOrderPrice / 100.0) * 30;
                    huodongmanjian.setText("-¥" + CalcUtils.baoliu_must(Double.valueOf(multiple)));
                }
            } else if (orderType == 23) {
                // Shows the gap between the list total less the fund amount and what was actually
                // paid: 300 − 10 − 250 = 40. The coupon parse that follows must succeed for the
                // label to be set.
                final double v4 = totalOrderPrice - treeFund;
                final double v5 = v4- payAmount;
                Log.d(TAG, "setManjian: totalAmount="+totalAmount+"treeFund="+treeFund+"bd="+payAmount);
                final String yuan = CalcUtils.baoliu_must(v5);

                //优惠券金额不是数字时不显示
                Double.parseDouble(data_bean.getData().getCouponPrice());
                huodongmanjian.setText("-￥" + yuan);
            }
        } catch (Exception e) {
        }
    }
}
