/*
 * Runs the checkout screen for a fixed-quantity promotional bundle: the launching Intent supplies
 * product ids and a promotion type, and the screen loads the user's shipping address and product
 * details in parallel on open. get_shouhuo_address fills the address card and sets adressid, and
 * get_data_product_details fills the adapter and computes sumprice. create_web_order later reads
 * both values to build the order request. Two EventBus subscribers keep the address card current
 * after it is edited or picked elsewhere. A successful order moves on to buy_buy_ok_order and
 * closes this screen.
 */
package com.symenix.luck_draw_order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adapter.HostsellAdapter;
import com.base.myBaseActivity;
import com.rendador.HostsellDataBean;
import com.rendador.HostsellGoodsData;
import com.rendador.bus_bean;
import com.rendador.common_error_bean;
import com.rendador.order_nnnnmum_bean;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.WaitDialog;
import com.news.NewAddShouhuoAdressActivity;
import com.news.UserShouhuoAddressList;
import com.news.buy_buy_ok_order;
import com.news.data_bean.shouhuo_list_bean;
import com.util.MyLog;
import com.util.MyRecyclerView;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import myview.SharpTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.myTools.CalcUtils;
import rennevia.okhttp3net.Okhttp3net;

public class LuckHostsellGoodsActivity extends myBaseActivity implements View.OnClickListener {

    private String TAG = "LuckHostsellGoodsActivity";

    private Unbinder bind;

    private String userid;

    @BindView(R.id.real_close)
    RelativeLayout realClose;

    @BindView(R.id.telphone)
    TextView telphone;
    @BindView(R.id.marketv)
    TextView marketv;
    @BindView(R.id.tv_address_detial)
    TextView tvAddressDetial;
    @BindView(R.id.btn_tv)
    TextView tvisflag;

    @BindView(R.id.no_addresss)
    RelativeLayout noAddress;
    @BindView(R.id.have_addresss)
    RelativeLayout haveAddress;

    /**
     * Id of the address the order ships to; 0 means none has been chosen yet, and btn_save refuses
     * to submit in that state.
     */
    private int adressid;

    /**
     * Leading full-width spaces put before the address detail text; one is added per tag character
     * and more when the default flag shows, and the value is reset to a single space after each
     * use.
     */
    private String zwf = "　";//占位符

    @BindView(R.id.real_presion)
    RelativeLayout realpresion;


    private PopupWindow popupWindow;

    @BindView(R.id.ed_note)
    EditText edNote;
    @BindView(R.id.nickname)
    TextView nickname;

    @BindView(R.id.postage_tv)
    TextView postageTv;//运费

    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.paytext)
    TextView paytext;

    @BindView(R.id.tv_number_jia)
    SharpTextView tvNumberJia;
    @BindView(R.id.tv_number_jian)
    SharpTextView tvNumberJian;
    @BindView(R.id.tv_number)
    SharpTextView tvNumber;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_sum_gonji)
    TextView tvSumGonji;

    private HostsellAdapter hostsellAdapter;
    @BindView(R.id.myGoodsRecycleview)
    MyRecyclerView myGoodsRecycleview;

    /**
     * Product ids from the launching Intent; they are sent unchanged as goodIds to load the
     * bundle's products.
     */
    private ArrayList<Integer> ids;

    /**
     * Promotion type from the Intent: 1 picks the first goodstr entry and 2 the second; any other
     * value leaves gtype empty, so no price or quantity is ever set.
     */
    private int type;

    /**
     * Display labels for the two promotions; gtype is compared against these entries, so they also
     * act as the switch for the pricing branch.
     */
    private String[] goodstr = {"3件99", "两件七折"};

    private String gtype = "";

    /**
     * Chosen payment method key, "weixin" or "zhifubao"; it is passed to the next screen along
     * with the order.
     */
    private    String pay_type = "weixin";


    /**
     * Reused request list of order lines, cleared and rebuilt on every submit so repeated taps
     * don't duplicate goods.
     */
    private List<HostsellGoodsData.OrderGoodsBean> goodslist = new ArrayList<>();

    /**
     * 创建订单提交的商品数据 集合
     */
    private List<HostsellDataBean.DataBean> hostsellAdapterList;

    private int logsId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostsell);
        setStatusBar_setcolor(Color.WHITE);
        bind = ButterKnife.bind(this);
        //注册eventbus
        register_event_bus();

        initView();
    }

    private void initView() {

        // Falls back to an empty string when no user id was saved, and that value is sent as
        // userId in the order.
        userid = SPUtils.get(this, "userid", "").toString();

        ids = getIntent().getIntegerArrayListExtra("ids");

        type = getIntent().getIntExtra("type", 0);

        // Maps the numeric type to its label once, so the later pricing code only has to compare
        // strings.
        if (type == 1) {
            gtype = goodstr[0];
        } else if (type == 2) {
            gtype = goodstr[1];
        }

        noAddress.setOnClickListener(this);
        haveAddress.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        realClose.setOnClickListener(this);

        tvNumberJian.setOnClickListener(this);
        tvNumberJia.setOnClickListener(this);

        // The adapter also gets type, so rows can render differently for each promotion.
        hostsellAdapter = new HostsellAdapter(this,type);
        myGoodsRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        myGoodsRecycleview.setAdapter(hostsellAdapter);

        // Both requests run at the same time and finish in any order; each callback only touches
        // its own views and fields.
        get_shouhuo_address();
        get_data_product_details();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.real_close:
                finish();
                break;

            // The bundle quantity is fixed by the promotion, so both stepper buttons only show a
            // notice and never change the count.
            case R.id.tv_number_jian:
                ToastUtils.showInfo(this,"热销商品数量不可更改");
                break;
            case R.id.tv_number_jia:
                ToastUtils.showInfo(this,"热销商品数量不可更改");
                break;

            case R.id.no_addresss:
                // The popup exists only after an address load found no addresses, so this tap does
                // nothing until that has happened.
                if (popupWindow != null && !popupWindow.isShowing()) {
                    popupWindow.showAtLocation(realpresion, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.have_addresss:
                Intent ia = new Intent(this, UserShouhuoAddressList.class);
                // The from_order extra tells the address list it was opened for picking; the
                // chosen address comes back through the DataBean EventBus subscriber.
                ia.putExtra("from_order", "from_order");
                startActivity(ia);
                break;
            case R.id.btn_save:
                // Submission goes ahead only when isFastClick returns true, which screens out
                // repeated taps.
                if (!ScreenUtils.isFastClick()) return;

                if (adressid == 0) {
                    ToastUtils.showInfo(this, "请设置您的收货地址！");
                    return;
                }
                create_web_order();

                break;

        }
    }


    /**
     * Offers Alipay or WeChat in a bottom sheet; each choice stores its key in pay_type and shows
     * the button's label in paytext.
     */
    public void select_paytype(View view) {
        PromptButton cancel = new PromptButton("取消", null);
        mmdialog.showAlertSheet("", true, cancel, new PromptButton("支付宝支付", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                pay_type = ("zhifubao");
                paytext.setText("" + button.getText());
            }
        }), new PromptButton("微信支付", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                pay_type = ("weixin");
                paytext.setText("" + button.getText());
            }
        }));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void mmBusData(bus_bean bus) {
        if (bus == null) return;

        int code = bus.getCode();
        String msg = bus.getMessage();

        if (code == 102 && msg.equals("shuo操作成功")) {
            //有增、删或者改用户地址信息
            MyLog.e(TAG, "刷新地址...");
            get_shouhuo_address();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void mmBusData(shouhuo_list_bean.DataBean info) {
        if (info == null) return;
        MyLog.e(TAG, "回传地址...");

        adressid = info.getId();

        //姓名、电话
        nickname.setText(info.getConsignee());
        telphone.setText(info.getConsigneeTelephone());

        //默认地址标识、地址详情
        if (info.getDefaultFlag() == 1) {
            // Three spaces make room for the default flag label. For example, a default address
            // tagged with two characters ends up with 3+2 spaces plus two more, giving seven
            // spaces before the text.
            tvisflag.setVisibility(View.VISIBLE);
            zwf = "　　　";
        } else
            tvisflag.setVisibility(View.GONE);


        if (!StringUtils.isEmpty(info.getTagName())) {
            marketv.setVisibility(View.VISIBLE);
            marketv.setText(info.getTagName());

            // One full-width space per tag character keeps the detail text clear of the tag label
            // whatever the tag's length.
            for (int i = 0; i < info.getTagName().length(); i++) {
                zwf += "　";
            }

            // With no default flag and a two-character tag, zwf is 1+2 spaces and one more is
            // added, giving four leading spaces.
            if (tvisflag.getVisibility() == View.VISIBLE)
                tvAddressDetial.setText(zwf + "　　" + info.getProvinceAndCity() + info.getDetailedAddress());
            else
                tvAddressDetial.setText(zwf + "　" + info.getProvinceAndCity() + info.getDetailedAddress());
        } else {
            marketv.setVisibility(View.GONE);
            tvAddressDetial.setText(zwf + "　" + info.getProvinceAndCity() + info.getDetailedAddress());
        }


        // Resetting here keeps one address's padding from carrying over into the next redraw.
        zwf = "　";
    }


    public void get_shouhuo_address() {

        HashMap<String, Object> paramsMap = new HashMap<>();

        // Only the first page of addresses is asked for, so a default address beyond that page is
        // not found.
        paramsMap.put("page", 1);

        Okhttp3net.getInstance().get("api-ps/userAddressInformation/selectBySelective", paramsMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "获取用户地址信息 ：" + data);
                try {
                    JSONObject json = new JSONObject(data);
                    // Gson parsing happens only when ret is 200; other codes are dropped silently,
                    // and a JSONException is only printed.
                    int ret = json.getInt("ret");
                    if (ret == 200) {
                        shouhuo_list_bean bean = new Gson().fromJson(data, shouhuo_list_bean.class);
                        if (bean == null)
                            return;
                        List<shouhuo_list_bean.DataBean> addresslist = bean.getData();

                        // A null or empty list both switch to the no-address card and open the
                        // prompt that leads to creating an address.
                        if (addresslist == null) {
                            haveAddress.setVisibility(View.GONE);
                            noAddress.setVisibility(View.VISIBLE);
                            ShowPopupWindow();
                            return;
                        }
                        if (bean.getData().size() == 0) {
                            haveAddress.setVisibility(View.GONE);
                            noAddress.setVisibility(View.VISIBLE);
                            ShowPopupWindow();
                            return;
                        }


                        // From here on at least one address exists, so the filled card replaces
                        // the empty one.
                        haveAddress.setVisibility(View.VISIBLE);
                        noAddress.setVisibility(View.GONE);

                        List<shouhuo_list_bean.DataBean> list = bean.getData();
                        if (list != null && list.size() > 0) {
                            boolean isMoren = false;
                            // Looks for the address flagged as default; if more than one is
                            // flagged, each overwrites the card and adressid, so the last one
                            // wins.
                            for (shouhuo_list_bean.DataBean info : list) {
                                int i = info.getDefaultFlag();
                                if (i == 1) {
                                    isMoren = true;
                                    if (info != null) {
                                        adressid = info.getId();
                                        //姓名、电话
                                        nickname.setText(info.getConsignee());
                                        telphone.setText(info.getConsigneeTelephone());

                                        //默认地址标识、地址详情
                                        if (info.getDefaultFlag() == 1) {
                                            tvisflag.setVisibility(View.VISIBLE);
                                            zwf = "　　　";
                                        } else
                                            tvisflag.setVisibility(View.GONE);


                                        if (!StringUtils.isEmpty(info.getTagName())) {
                                            marketv.setVisibility(View.VISIBLE);
                                            marketv.setText(info.getTagName());

                                            for (int j = 0; j < info.getTagName().length(); j++) {
                                                zwf += "　";
                                            }

                                            // Inside this branch the default flag is always
                                            // visible, so the two-space gap used for a visible
                                            // flag is applied without re-checking it.
                                            tvAddressDetial.setText(zwf + "　　" + info.getProvinceAndCity() + info.getDetailedAddress());
                                        } else {
                                            marketv.setVisibility(View.GONE);
                                            tvAddressDetial.setText(zwf + "　" + info.getProvinceAndCity() + info.getDetailedAddress());
                                        }


                                        zwf = "　";
                                    }
                                }
                            }
                            // A default address was found and shown, so the first-entry fallback
                            // below is skipped.
                            if (isMoren)
                                return;

                            // With no default address, the first address in the list is used for
                            // shipping.
                            shouhuo_list_bean.DataBean info = list.get(0);
                            if (info != null) {
                                adressid = info.getId();
                                //姓名、电话
                                nickname.setText(info.getConsignee());
                                telphone.setText(info.getConsigneeTelephone());

                                //默认地址标识、地址详情
                                if (info.getDefaultFlag() == 1) {
                                    tvisflag.setVisibility(View.VISIBLE);
                                    zwf = "　　　";
                                } else
                                    tvisflag.setVisibility(View.GONE);


                                if (!StringUtils.isEmpty(info.getTagName())) {
                                    marketv.setVisibility(View.VISIBLE);
                                    marketv.setText(info.getTagName());

                                    for (int j = 0; j < info.getTagName().length(); j++) {
                                        zwf += "　";
                                    }

                                    if (tvisflag.getVisibility() == View.VISIBLE)
                                        tvAddressDetial.setText(zwf + "　　" + info.getProvinceAndCity() + info.getDetailedAddress());
                                    else
                                        tvAddressDetial.setText(zwf + "　" + info.getProvinceAndCity() + info.getDetailedAddress());
                                } else {
                                    marketv.setVisibility(View.GONE);
                                    tvAddressDetial.setText(zwf + "　" + info.getProvinceAndCity() + info.getDetailedAddress());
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
            public void onError(String e) {
                MyLog.e(TAG, "获取地址信息 ：" + e);
            }
        });
    }

    /**
     * Order amount set by the product callback and read by create_web_order; it stays 0 until
     * product details have loaded.
     */
    double sumprice = 0;

    private void get_data_product_details() {

        Map<String, Object> params = new HashMap<>();

        // ids is sent as a JSON array through postJsonNow, so a null ids posts a null goodIds.
        params.put("goodIds", ids);

        Okhttp3net.getInstance().postJsonNow("api-p/product/queryBatchGoodList", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "商品信息 ：" + data);
                try {
                    JSONObject json = new JSONObject(data);
                    int ret = json.getInt("ret");
                    if (ret == 200) {
                        HostsellDataBean bean = new Gson().fromJson(data, HostsellDataBean.class);

                        // With no product data the adapter, quantity and total all stay empty.
                        if (bean == null || bean.getData() == null || bean.getData().size() <= 0)
                            return;
                        hostsellAdapter.setListAll(bean.getData());

                        // The first promotion has a flat price: three items for 99 no matter what
                        // the retail prices are.
                        if (gtype.equals(goodstr[0])) {
                            sumprice = 99;
                            tvNumber.setText("3");
                            tvSumGonji.setText("共3件");
                            tvTotal.setText("99");

                        } else if (gtype.equals(goodstr[1])) {
                            // The second promotion charges 70% of the retail prices for two items.
                            // One product is counted twice, so a retail price of 100 gives
                            // 100×2×0.7 = 140.
                            sumprice = 0;
                            if (bean.getData().size() == 1) {
                                sumprice = Double.parseDouble(bean.getData().get(0).getRetailPrice());
                                sumprice = CalcUtils.multiply(sumprice, 2.0);
                                sumprice = CalcUtils.multiply(sumprice, 0.7);
                            } else if (bean.getData().size() > 1) {
                                // With several products every retail price is summed once and then
                                // discounted: prices 100 and 50 give 150×0.7 = 105. parseDouble
                                // throws on a non-numeric price, and that exception is not caught
                                // here.
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    sumprice = CalcUtils.add(sumprice, Double.parseDouble(bean.getData().get(i).getRetailPrice()));
                                }
                                sumprice = CalcUtils.multiply(sumprice, 0.7);
                            }

                            // Both promotion-two cases show a quantity of 2, while the total is
                            // formatted through changTVsize.
                            tvNumber.setText("2");
                            tvSumGonji.setText("共2件");
                            tvTotal.setText(myfunction.changTVsize(sumprice));
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {
                MyLog.e(TAG, "商品信息 ：" + e);
            }
        });
    }


    /**
     * 支付
     */

    private void create_web_order() {
        WaitDialog.show(this, "正在提交");
        // The wait dialog is already showing when these guards return, and nothing dismisses it on
        // these paths.
        if (hostsellAdapter == null) return;
        if (hostsellAdapter.getList() == null) return;
        if (hostsellAdapter.getList().size() == 0) return;
        // The adapter's list is captured on the first submit and reused on every later one.
        if (hostsellAdapterList == null)
            hostsellAdapterList = hostsellAdapter.getList();

        goodslist.clear();


        // Copies each product's id, name, picture, serial number and retail price into an order
        // line, one line per product.
        for (int i = 0; i < hostsellAdapterList.size(); i++) {
            HostsellGoodsData.OrderGoodsBean bean = new HostsellGoodsData.OrderGoodsBean();
            bean.setGoodsId(hostsellAdapterList.get(i).getId());
            bean.setGoodsName(hostsellAdapterList.get(i).getName());
            bean.setPicUrl(hostsellAdapterList.get(i).getPicUrl());
            bean.setGoodsSn(hostsellAdapterList.get(i).getGoodsSn());
            bean.setPrice(hostsellAdapterList.get(i).getRetailPrice());
            goodslist.add(bean);
        }


        Map<String, Object> params = new HashMap<>();

        // The same discounted sumprice is sent as the order, pay and total amounts, because
        // freight and coupon are both fixed at 0 below.
        params.put("userId", userid);
        params.put("orderAmount", sumprice);
        params.put("payAmount", sumprice);
        params.put("totalAmount", sumprice);
        params.put("siteId", 1);
        params.put("addresId", adressid);
        // The order type code follows the promotion type; any other type sends no orderType.
        if (type == 1)
            params.put("orderType", "21");
        else if (type == 2)
            params.put("orderType", "22");

        params.put("freight", 0);//运费金额

        if (!StringUtils.isEmpty(edNote.getText().toString()))
            params.put("note", edNote.getText().toString());
        //商品明细集合
        params.put("orderGoodsList", goodslist);

        if (pay_type.contains("zhifubao")) {
            params.put("payType", "2");
        } else if (pay_type.contains("weixin")) {
            params.put("payType", "2");
        }

        params.put("couponPrice", 0);//优惠券可减免金额

        // Logs the complete request body as JSON before it is sent.
        MyLog.e(TAG, "创建订单：" + new Gson().toJson(params));
        Okhttp3net.getInstance().postJson("api-or/order/saveActivityOrder", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "Http :" + "创建订单抽奖商品订单：" + data);
                // The wait dialog closes before parsing, so it is gone whatever the response
                // contains.
                WaitDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(data);
                    int ret = json.getInt("ret");
                        // On success the parsed order, the payment key and the displayed total go
                        // to buy_buy_ok_order, and this screen finishes so Back does not return to
                        // a submitted order.
                        if (ret == 200) {
                            order_nnnnmum_bean order_bean = new Gson().fromJson(data, order_nnnnmum_bean.class);

                            Intent mmi = new Intent(LuckHostsellGoodsActivity.this, buy_buy_ok_order.class);
                            mmi.putExtra("data_bean", order_bean);
                            mmi.putExtra("pay_type", pay_type);
                            mmi.putExtra("pay_money", tvTotal.getText().toString());
                            startActivity(mmi);
                            finish();
                        } else {
                            try {
                                // Any other ret shows the server's msg and then calls
                                // yanchi_finish on this screen; parsing errors in this path are
                                // ignored.
                                common_error_bean msg_bean = new Gson().fromJson(data, common_error_bean.class);
                                mmdialog.showError(msg_bean.getMsg());
                                myfunction.yanchi_finish(LuckHostsellGoodsActivity.this);
                            } catch (Exception e) {

                            }

                        }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {
                MyLog.e(TAG, "Http :" + "创建订单失败：" + e);
                // A network failure only logs and closes the wait dialog, so the user stays on
                // this screen and can submit again.
                WaitDialog.dismiss();
            }
        });
    }


    private void ShowPopupWindow() {
        // The popup is built lazily the first time and kept afterwards, so later calls only show
        // it again.
        if (popupWindow == null) {
            View contentView = View.inflate(this, R.layout.setting_adress_window, null);
            // 设置按钮的点击事件
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setAnimationStyle(com.kongzue.dialog.R.style.Animation_Design_BottomSheetDialog);

            // Cancel only closes the popup; the screen stays on the no-address card.
            contentView.findViewById(R.id.tvcancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        //关闭popupWindow
                        popupWindow.dismiss();

                    }
                }
            });

            // Closes the popup and opens the new-address screen in add mode, tagged with the
            // LuckDraw jump page.
            contentView.findViewById(R.id.tvgosetting).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        //关闭popupWindow
                        popupWindow.dismiss();
                    }
                    startActivity(new Intent(LuckHostsellGoodsActivity.this, NewAddShouhuoAdressActivity.class)
                            .putExtra("jumpstr", "add").putExtra("jump_page", "LuckDraw"));
                }
            });

            // Shown centred over realpresion right after it is built, because this method is
            // called only when no address exists.
            if (!popupWindow.isShowing()) {
                popupWindow.showAtLocation(realpresion, Gravity.CENTER, 0, 0);

            }
        } else {
            // On later calls the isShowing check keeps the popup from being shown twice.
            if (!popupWindow.isShowing()) {
                popupWindow.showAtLocation(realpresion, Gravity.CENTER, 0, 0);

            }
        }
    }


}
