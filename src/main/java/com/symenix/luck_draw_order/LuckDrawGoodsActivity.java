/*
 * Shows a prize item won in a draw, has the user confirm a shipping address, and submits an order
 * in which the user pays only postage, then opens the payment screen. onCreate reads gid and
 * logsId from the intent and userid from SPUtils, then starts the address-list request and the
 * product-details request, which may finish in either order. The address data fills the address
 * card, or shows the add-address popup when the list is empty. Event-bus handlers let another
 * screen replace the chosen address or trigger a reload. Submitting needs both a non-zero adressid
 * and loaded all_data_bean. pay_type is set through select_paytype and passed along to the payment
 * screen.
 */
package com.symenix.luck_draw_order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.bus_bean;
import com.rendador.good_details_bean;
import com.rendador.order_nnnnmum_bean;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.WaitDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.news.NewAddShouhuoAdressActivity;
import com.news.UserShouhuoAddressList;
import com.news.buy_buy_ok_order;
import com.news.data_bean.shouhuo_list_bean;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.okhttp3net.Okhttp3net;

/*
 *
 *  兑奖站
 *
 *  主要功能：领取抽奖商品，确认信息，下单并支付
 * */
public class LuckDrawGoodsActivity extends myBaseActivity implements View.OnClickListener {
    /**
     * Holds the binding returned by ButterKnife.bind in onCreate; onDestroy releases the bound
     * views through it.
     */
    private Unbinder bind;
    private String TAG = "LuckDrawGoodsActivity";
    @BindView(R.id.real_presion)
    RelativeLayout realpresion;//父布局
    /**
     * Created lazily by ShowPopupWindow the first time the address list comes back empty; until
     * then it is null, so tapping the no-address row does nothing.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.real_close)
    RelativeLayout realclose;

    @BindView(R.id.no_addresss)
    RelativeLayout noAddress;
    @BindView(R.id.have_addresss)
    RelativeLayout haveAddress;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.telphone)
    TextView telphone;
    @BindView(R.id.btn_tv)
    TextView tvisflag;
    @BindView(R.id.marketv)
    TextView marketv;
    @BindView(R.id.tv_address_detial)
    TextView tvAddressDetial;
    @BindView(R.id.btn_save)
    Button btnSave;

    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_lasttotal_price)
    TextView tvLasttotalPrice;
    @BindView(R.id.postage_tv)
    TextView postageTv;
    @BindView(R.id.ed_note)
    EditText edNote;

    /**
     * Padding prefix of full-width spaces for the address line. Each render grows it from this
     * one-space start and resets it afterwards, so repeated renders don't pile up spaces.
     */
    private String zwf = "　";
    private String userid;
    private String gid;
    private String logsId;
    private String postage;
    /**
     * Chosen address id. 0 means none has been chosen and blocks order creation in onClick. Both
     * the address-list load and the DataBean event handler write it, and whichever runs last wins.
     */
    private int adressid;
    /**
     * Parsed product-details response. It stays null until get_data_product_details succeeds, and
     * create_web_order does nothing while it is null.
     */
    private good_details_bean all_data_bean;
    /**
     * Payment choice, changed only by select_paytype; it is forwarded to the payment screen after
     * an order is created.
     */
    private String pay_type = "weixin";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luckdraw);
        setStatusBar_setcolor(Color.WHITE);
        DialogSettings.use_blur = false;
        // Binding must run before the listener lines below, because the @BindView fields are null
        // until then.
        bind = ButterKnife.bind(this);
        register_event_bus();
        //获取抽奖商品id
        Intent intent = getIntent();
        // gid selects which product details are fetched; logsId is sent unchanged as logsId in the
        // order body.
        gid = intent.getStringExtra("gid");
        logsId = intent.getStringExtra("logsId");

        // An empty string is passed as the default when no user id is stored, and that value is
        // then used as-is in the product URL and the order.
        userid = SPUtils.get(LuckDrawGoodsActivity.this, "userid", "").toString();

        realclose.setOnClickListener(this);
        noAddress.setOnClickListener(this);
        haveAddress.setOnClickListener(this);
        // Submit is wired before any data arrives. onClick and create_web_order check adressid and
        // all_data_bean before sending anything, so an early tap is harmless.
        btnSave.setOnClickListener(this);

        //获取收货地址 数据
        get_shouhuo_address();
        //获取商品 详情 页面数据
        get_data_product_details();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus_bean bus_bean) {
        if (bus_bean != null) {
            //刷新地址
            int code = bus_bean.getCode();
            String src = bus_bean.getMessage();
            // Only a bus_bean with code 102 and exactly this message reloads the whole address
            // list; any other code or message is ignored.
            if (code == 102 && src.equals("shuo操作成功")) {
                MyLog.e(TAG, "刷新地址...");
                get_shouhuo_address();
                return;
            }
        }
    }

    //设置收货地址之后
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(shouhuo_list_bean.DataBean data) {
        // Renders an address posted on the event bus the same way as the loaded default, and
        // replaces adressid with its id.
        if (data == null) {
            return;
        }
        MyLog.e(TAG, "回传地址...");
        adressid = data.getId();
        nickname.setText(data.getConsignee());
        telphone.setText(data.getConsigneeTelephone());
        // Padding example: a default address with a two-character tag starts at 3 spaces, the tag
        // adds 2 to make 5, and the badge branch adds 2 more, giving 7. A non-default address
        // without a tag gets 1 + 1 = 2.
        if (data.getDefaultFlag() == 1) {
            tvisflag.setVisibility(View.VISIBLE);
            zwf = "　　　";
        } else {
            tvisflag.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(data.getTagName())) {
            marketv.setVisibility(View.VISIBLE);
            marketv.setText(data.getTagName());
            for (int i = 0; i < (data.getTagName().length()); i++) {
                zwf += "　";
            }
            if (tvisflag.getVisibility() == View.VISIBLE) {
                tvAddressDetial.setText(zwf + "　" + "　" + data.getProvinceAndCity() + data.getDetailedAddress());
            } else {
                tvAddressDetial.setText(zwf + "　" + data.getProvinceAndCity() + data.getDetailedAddress());
            }
        } else {
            marketv.setVisibility(View.GONE);
            tvAddressDetial.setText(zwf + "　" + data.getProvinceAndCity() + data.getDetailedAddress());
        }
        // Reset so the next render starts again from a single space.
        zwf = "　";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.real_close:
                finish();
                break;
            case R.id.no_addresss://无收货地址 跳转输入收货地址
                // The popup exists only after ShowPopupWindow has run once, so this reopens it
                // rather than creating it.
                if (popupWindow != null && !popupWindow.isShowing()) {
                    popupWindow.showAtLocation(realpresion, Gravity.CENTER, 0, 0);
                }

                break;
            case R.id.have_addresss:
                // Opens the address list with the from_order extra. This screen changes its
                // address only through the event handlers above.
                Intent intent = new Intent(this, UserShouhuoAddressList.class);
                intent.putExtra("from_order", "from_order");
                startActivity(intent);
                break;

            case R.id.btn_save: //支付生成订单
                //防止手速过快多次点击
                if (!ScreenUtils.isFastClick())
                    return;
                // 0 is the field's initial value, so this catches the case where neither the
                // address load nor an event has supplied an id.
                if (adressid == 0) {
                    ToastUtils.showInfo(this, "请设置您的收货地址！");
                    return;
                }
                create_web_order();
                break;
        }
    }

    /**
     * 获取用户收货地址 信息
     */

    public void get_shouhuo_address() {
        // Only page 1 is requested, so the default or first address is chosen from that page
        // alone.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        Okhttp3net.getInstance().get("api-ps/userAddressInformation/selectBySelective", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                MyLog.e(TAG, "获取用户地址信息 ：" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ret = jsonObject.getInt("ret");
                    // Any ret other than 200 leaves the address views as they were. A body without
                    // ret throws a JSONException, which is caught below.
                    if (ret == 200) {
                        shouhuo_list_bean shouhuo_list_bean = new Gson().fromJson(result, shouhuo_list_bean.class);
                        if (shouhuo_list_bean == null) {
                            return;
                        }
                        List<shouhuo_list_bean.DataBean> data = shouhuo_list_bean.getData();
                        // A null or empty list shows the no-address row and opens the add-address
                        // prompt.
                        if (data == null) {
                            haveAddress.setVisibility(View.GONE);
                            noAddress.setVisibility(View.VISIBLE);
                            ShowPopupWindow();
                            return;
                        }
                        if (shouhuo_list_bean.getData().size() == 0) {
                            haveAddress.setVisibility(View.GONE);
                            noAddress.setVisibility(View.VISIBLE);
                            ShowPopupWindow();
                            return;
                        }
                        haveAddress.setVisibility(View.VISIBLE);
                        noAddress.setVisibility(View.GONE);
                        List<shouhuo_list_bean.DataBean> dataBeans = shouhuo_list_bean.getData();
                        if (dataBeans != null && dataBeans.size() > 0) {
                            boolean isdefault = false;
                            // The loop does not break, so if several entries have defaultFlag 1,
                            // the last one is rendered and kept in adressid.
                            for (shouhuo_list_bean.DataBean da : dataBeans) {
                                if (da.getDefaultFlag() == 1) {
                                    shouhuo_list_bean.DataBean data1 = da;
                                    if (data1 != null) {
                                        adressid = data1.getId();
                                        nickname.setText(data1.getConsignee());
                                        telphone.setText(data1.getConsigneeTelephone());
                                        if (data1.getDefaultFlag() == 1) {
                                            tvisflag.setVisibility(View.VISIBLE);
                                            zwf = "　　　";
                                        } else {
                                            tvisflag.setVisibility(View.GONE);
                                        }
                                        if (!StringUtils.isEmpty(data1.getTagName())) {
                                            marketv.setVisibility(View.VISIBLE);
                                            marketv.setText(data1.getTagName());
                                            for (int i = 0; i < (data1.getTagName().length()); i++) {
                                                zwf += "　";
                                            }
                                            // In this branch the entry is always a default, so the
                                            // badge is visible and the two extra spaces are always
                                            // added.
                                            tvAddressDetial.setText(zwf + "　" + "　" + data1.getProvinceAndCity() + data1.getDetailedAddress());
                                        } else {
                                            marketv.setVisibility(View.GONE);
                                            tvAddressDetial.setText(zwf + "　" + data1.getProvinceAndCity() + data1.getDetailedAddress());
                                        }
                                        zwf = "　";
                                    }
                                    isdefault = true;
                                }
                            }
                            // When no entry is marked default, the first address in the list is
                            // used instead.
                            if (isdefault == true) return;

                            shouhuo_list_bean.DataBean data1 = dataBeans.get(0);
                            if (data1 != null) {
                                adressid = data1.getId();
                                nickname.setText(data1.getConsignee());
                                telphone.setText(data1.getConsigneeTelephone());
                                if (data1.getDefaultFlag() == 1) {
                                    tvisflag.setVisibility(View.VISIBLE);
                                    zwf = "　　　";
                                } else {
                                    tvisflag.setVisibility(View.GONE);
                                }
                                if (!StringUtils.isEmpty(data1.getTagName())) {
                                    marketv.setVisibility(View.VISIBLE);
                                    marketv.setText(data1.getTagName());
                                    for (int i = 0; i < (data1.getTagName().length()); i++) {
                                        zwf += "　";
                                    }
                                    if (tvisflag.getVisibility() == View.VISIBLE) {
                                        tvAddressDetial.setText(zwf + "　" + "　" + data1.getProvinceAndCity() + data1.getDetailedAddress());
                                    } else {
                                        tvAddressDetial.setText(zwf + "　" + data1.getProvinceAndCity() + data1.getDetailedAddress());
                                    }
                                } else {
                                    marketv.setVisibility(View.GONE);
                                    tvAddressDetial.setText(zwf + "　" + data1.getProvinceAndCity() + data1.getDetailedAddress());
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
            public void onError(String result) {
                MyLog.e(TAG, "获取地址信息 ：" + result);
            }
        });
    }

    //获取商品详情信息
    private void get_data_product_details() {
        // Product details use a separate HTTP client with userId and gid as query parameters.
        // Errors are only logged, so the screen keeps its layout defaults and submitting stays a
        // no-op.
        OkHttpUtils.get().url("http://203.0.113.10:8080/external/getProductDetailByIdPost?userId=" + userid + "&id=" + gid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyLog.e(TAG, "商品详情 ：" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                MyLog.e(TAG, "商品详情 ：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        // setUi runs only when both the parsed bean and its data are non-null.
                        all_data_bean = new Gson().fromJson(response, good_details_bean.class);
                        if (all_data_bean == null) return;
                        if (all_data_bean.getData() == null) return;
                        //设置界面
                        setUi();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //创建订单
    public void create_web_order() {
        // Until details have loaded, or if loading failed, tapping submit silently does nothing
        // and no wait dialog appears.
        if (all_data_bean == null || all_data_bean.getData() == null) return;
        WaitDialog.show(LuckDrawGoodsActivity.this, "正在提交");
        Map<String, Object> map = new HashMap<>();
        //goodsId
        map.put("goodsId", all_data_bean.getData().getId());
        map.put("productId", 0);
        map.put("goodsName", all_data_bean.getData().getName());
        map.put("goodsSn", all_data_bean.getData().getGoodsSn());
        map.put("number", 1);
        map.put("picUrl", all_data_bean.getData().getPicUrl());
        map.put("price", 0);
        map.put("siteId", 1);
        map.put("specifications", "");
        Map<String, Object> map_main = new HashMap<>();
        map_main.put("userId", userid);
        // orderAmount carries the retail price, while payAmount and freight both carry the
        // postage; totalAmount and couponPrice are 0.
        map_main.put("orderAmount", all_data_bean.getData().getRetailPrice());
        map_main.put("payAmount", all_data_bean.getData().getPostage());
        map_main.put("totalAmount", 0);
        map_main.put("siteId", 1);
        map_main.put("addresId", adressid);
        map_main.put("logsId", logsId);
        // orderType is sent as the fixed string "13", and logsId from the launching intent is
        // passed through unchanged.
        map_main.put("orderType", "13");
        map_main.put("freight", all_data_bean.getData().getPostage());
        //备注
        if (!StringUtils.isEmpty(edNote.getText().toString()))
            map_main.put("note", edNote.getText().toString());
        // The note key is present only when the note box had text; the goods map is nested under
        // orderGoods.
        map_main.put("orderGoods", map);
        if (pay_type.contains("zhifubao")) {
            map_main.put("payType", "2");
        } else if (pay_type.contains("weixin")) {
            map_main.put("payType", "2");
        }
        map_main.put("couponPrice", 0);
        MyLog.e(TAG, "创建订单：" + map_main.toString());
        Okhttp3net.getInstance().postJson("api-or/order/save", map_main, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                MyLog.e(TAG, "Http :创建订单抽奖商品订单：" + result);
                // The dialog is dismissed before parsing, so a JSON error or a non-200 ret cannot
                // leave it showing; in those cases the user simply stays on this screen.
                WaitDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        order_nnnnmum_bean order_number_bean = new Gson().fromJson(result, order_nnnnmum_bean.class);
                        if (order_number_bean == null || order_number_bean.getData() == null)
                            return;
                        //跳转所需支付的页面
                        Intent intent = new Intent(LuckDrawGoodsActivity.this, buy_buy_ok_order.class);
                        // The payment screen receives the parsed order, the chosen pay_type and
                        // the postage as the amount to pay. finish() then removes this screen, so
                        // back does not return to an order that was already submitted.
                        intent.putExtra("data_bean", order_number_bean);
                        intent.putExtra("pay_type", pay_type);
                        intent.putExtra("pay_money", all_data_bean.getData().getPostage());
                        startActivity(intent);
                        finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String result) {
                MyLog.e(TAG, "Http :创建订单失败：" + result);
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * 弹窗
     */
    private void ShowPopupWindow() {
        // Builds the popup once: full screen, focusable (the last constructor argument is true),
        // with a bottom-sheet animation. Later calls only show it if it is hidden.
        if (popupWindow == null) {
            View view = View.inflate(LuckDrawGoodsActivity.this, R.layout.setting_adress_window, null);
            popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
            popupWindow.setAnimationStyle(com.kongzue.dialog.R.style.Animation_Design_BottomSheetDialog);
            view.findViewById(R.id.tvcancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
            // The go-setting button dismisses the popup first, then opens the add-address screen
            // with jumpstr "add" and jump_page "LuckDraw".
            view.findViewById(R.id.tvgosetting).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    startActivity(new Intent(LuckDrawGoodsActivity.this, NewAddShouhuoAdressActivity.class).putExtra("jumpstr", "add").putExtra("jump_page", "LuckDraw"));
                }
            });

            // Shown centered over the root layout realpresion.
            if (!popupWindow.isShowing()) {
                popupWindow.showAtLocation(realpresion, Gravity.CENTER, 0, 0);
            }
        } else {
            if (!popupWindow.isShowing()) {
                popupWindow.showAtLocation(realpresion, Gravity.CENTER, 0, 0);
            }
        }

    }

    /**
     * Relies on all_data_bean and its data being non-null, which get_data_product_details checks
     * before calling this method.
     */
    private void setUi() {
        String title_doc = all_data_bean.getData().getName();
        String picurl = all_data_bean.getData().getPicUrl();
        String activcty_et = all_data_bean.getData().getPostage();
        postage = activcty_et;

        Glide.with(LuckDrawGoodsActivity.this).load(picurl).asBitmap().into(img);
        title.setText("" + title_doc);
        // Splits postage at the decimal point. "12.50" shows "12" and "50" in separate views; "8"
        // shows only "8" and hides the fraction view; any other number of parts shows the whole
        // string.
        String[] split = postage.split("\\.");
        if (split.length == 1) {
            tvTotal.setText(split[0]);
            tvLasttotalPrice.setVisibility(View.GONE);
        } else if (split.length == 2) {
            tvTotal.setText(split[0]);
            tvLasttotalPrice.setText(split[1]);
            tvLasttotalPrice.setVisibility(View.VISIBLE);
        } else {
            tvTotal.setText(postage);
            tvLasttotalPrice.setVisibility(View.GONE);
        }
        // The full postage string is also shown with a yuan sign in the postage row.
        postageTv.setText("￥" + postage);
    }

    /**
     * Opens an action sheet with a cancel button and two payment options. Each option sets
     * pay_type and passes its own label with R.id.paytext to myfunction.setView. The View argument
     * is unused.
     */
    public void select_paytype(View view) {

        PromptButton cancle = new PromptButton("取消", null);
        mmdialog.showAlertSheet("", true, cancle,
                new PromptButton("支付宝支付", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        pay_type = "zhifubao";
                        myfunction.setView(LuckDrawGoodsActivity.this, R.id.paytext, button.getText());
                    }
                }), new PromptButton("微信支付", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        pay_type = "weixin";
                        myfunction.setView(LuckDrawGoodsActivity.this, R.id.paytext, button.getText());
                    }
                })

        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a showing popup here stops its window from outliving the destroyed activity;
        // unbinding afterwards releases the ButterKnife views.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (bind != null) {
            bind.unbind();
        }
    }


}
