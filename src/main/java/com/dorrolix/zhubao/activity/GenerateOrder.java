/*
 * Builds the order-confirmation screen for a single item, which arrives either as a GoodsBean
 * under "goodsdetail" or as an OrderBean under "orderbean"; when both are present the GoodsBean is
 * used. initView fills the price rows and the total, initDate requests the user's default shipping
 * address and loads the item image, and initLitener routes PersonNet results back into the views.
 * The address id comes either from that request or from the AddressManager screen, and the pay
 * button needs it before it sends the order request; OrderPay opens once the server confirms.
 * Leaving by the back key or the top bar detaches the PersonNet callback first.
 */
package com.dorrolix.zhubao.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.AddressBean;
import com.dorrolix.zhubao.bean.GoodsBean;
import com.dorrolix.zhubao.bean.OrderBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.customview.TopBar;
import com.dorrolix.zhubao.net.personnet.PersonNet;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 生成订单页面
 */

public class GenerateOrder extends BaseActivity implements View.OnClickListener {
    private PersonNet personNet;

    private TopBar topBar;
    private Button goodsPay;
    //订单价格
    private TextView shouldPayPrice;

    private RelativeLayout userAddressll;
    private TextView userName;
    private TextView userPhone;
    private TextView userAddress;
    private TextView userAddressDetail;

    private GoodsBean goodsBean;
    private OrderBean orderBean;

    /**
     * Empty until an address is loaded or picked; onClick refuses to create an order while it is
     * still empty.
     */
    private String addressId = "";
    /**
     * Sent unchanged as the "pay" parameter; nothing on this screen changes it.
     */
    private String payWay = "1";

    private ImageView goodsImg;
    private TextView goodsName;
    private TextView goodsPrice;
    private TextView goodsPostage;
    private TextView checkUp;
    private TextView orderGoodsPrice;


    @Override
    protected void initView() {
        personNet = new PersonNet();
        userAddressll = findViewById(R.id.user_address_ll);

        topBar = findViewById(R.id.topBar);
        topBar.setmTitleView("填写订单");
        goodsBean = (GoodsBean) getIntent().getSerializableExtra("goodsdetail");
        orderBean = (OrderBean) getIntent().getSerializableExtra("orderbean");
        shouldPayPrice = findViewById(R.id.should_pay_price);
        orderGoodsPrice = findViewById(R.id.order_goods_price);

        goodsImg = findViewById(R.id.goods_img);
        userName = findViewById(R.id.user_name);
        userPhone = findViewById(R.id.user_phone_number);
        userAddress = findViewById(R.id.user_address);
        userAddressDetail = findViewById(R.id.user_address_detail);
        goodsPay = findViewById(R.id.pay_goods);

        goodsName = findViewById(R.id.goods_name);
        goodsPrice = findViewById(R.id.goods_money);
        goodsPostage = findViewById(R.id.postage);
        checkUp = findViewById(R.id.checkup_price);

        // Totals are summed in BigDecimal from the bean's price strings, so each one must parse as
        // a number or the BigDecimal constructor throws NumberFormatException. The postage row
        // reads "包邮" whatever the postage value is.
        if (goodsBean != null) {
            BigDecimal postage = new BigDecimal(goodsBean.getGoodsPostage());
            BigDecimal authenticate = new BigDecimal(goodsBean.getGoodsAuthenticate());

            goodsName.setText(goodsBean.getGoodsName());
            BigDecimal goodsPriceV;
            // A goodsSpecial of "0" selects the discount price for both the price row and the
            // total; any other value uses the regular price. The order price row below shows the
            // regular price in both cases.
            if ("0".equals(goodsBean.getGoodsSpecial())) {
                goodsPrice.setText(goodsBean.getGoodsDiscountPrice());
                goodsPriceV = new BigDecimal(goodsBean.getGoodsDiscountPrice());
            } else {
                goodsPrice.setText(goodsBean.getGoodsPrice());
                goodsPriceV = new BigDecimal(goodsBean.getGoodsPrice());
            }
            goodsPostage.setText("包邮");
            checkUp.setText("¥" + goodsBean.getGoodsAuthenticate());
            orderGoodsPrice.setText("¥"+goodsBean.getGoodsPrice());
            // Example: postage "0", authenticate "50" and price "1999.00" give 2049.00, which
            // doubleValue and string concatenation display as "2049.0".
            Double totalPrice = postage.
                    add(authenticate).add(goodsPriceV).doubleValue();
            shouldPayPrice.setText(totalPrice + "");
        } else if (orderBean != null) {
            BigDecimal postage = new BigDecimal(orderBean.getPostage());
            BigDecimal authenticate = new BigDecimal(orderBean.getAuthenticate());
            BigDecimal goods = new BigDecimal(orderBean.getGoodsPrice());

            goodsName.setText(orderBean.getGoodsName());
            goodsPrice.setText(orderBean.getGoodsPrice());
            goodsPostage.setText("包邮");
            checkUp.setText("¥" + orderBean.getAuthenticate());
            orderGoodsPrice.setText("¥"+orderBean.getGoodsPrice());
            Double totalPrice = postage.
                    add(authenticate).add(goods).doubleValue();
            shouldPayPrice.setText(totalPrice + "");
        }
    }

    @Override
    protected void initDate() {
        // The user id comes from shared preferences and defaults to an empty string when none is
        // stored. map_regist is a shared request map, so it is cleared before reuse.
        String userId = (String) SPUtils.get(mcontext, "userid", "");
        map_regist.clear();
        map_regist.put("userid", userId);
        // The result arrives asynchronously through callback code 5 in initLitener.
        personNet.getDefaultAddress(httpUtils, map_regist, mcontext);
        if (goodsBean != null) {
            Glide.with(mcontext).load(goodsBean.getGoodsImgUrl()).into(goodsImg);
        } else if (orderBean != null) {
            Glide.with(mcontext).load(orderBean.getGoodsImg()).into(goodsImg);
        }
    }

    @Override
    protected void initLitener() {
        goodsPay.setOnClickListener(this);
        userAddressll.setOnClickListener(this);

        personNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int i, Object o) {
                switch (i) {
                    // default address loaded
                    case 5:
                        // An empty-string result means the user has no default address; addressId
                        // stays empty, so paying is blocked until one is chosen.
                        if ("".equals(o)) {
                            userPhone.setText("请添加收货地址");
                        } else {
                            AddressBean addressBean = (AddressBean) o;
                            userName.setText(addressBean.getUserName());
                            userPhone.setText(addressBean.getUserPhone());
                            userAddress.setText(addressBean.getUserAddress());
                            userAddressDetail.setText(addressBean.getDetailAddress());
                            addressId = addressBean.getId();
                        }


                        break;
                    // order generated
                    case 16:

                        // Closes the progress dialog opened in onClick; the failure branches for
                        // codes 16 and 23 close it as well.
                        Intent intent = new Intent(GenerateOrder.this, OrderPay.class);
                        startActivity(intent);
                        hideProgressDialog();
                        break;
                }
            }

            @Override
            public void netFailed(int i) {
                // Both handled codes close the progress dialog and show a message; codes not
                // listed here are ignored.
                switch (i) {
                    case 16:
                        hideProgressDialog();
                        ToastUtils.showInfo(getApplicationContext(), "该商品已结缘，已无法购买");
                        break;
                    case 23:
                        hideProgressDialog();
                        ToastUtils.showInfo(getApplicationContext(), "商品信息已更新，请刷新列表重新下单");
                        break;
                }
            }
        });
        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                // Detaches the PersonNet callback before finishing, the same steps as the back key
                // in onKeyDown.
                personNet.unregistCallBack();
                activityManager.finishActivity();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_generate_order;
    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_goods:
                // Ordering needs a shipping address id, taken from the default-address response or
                // from AddressManager.
                if (addressId.equals("")) {
                    ToastUtils.showInfo(getApplicationContext(), "请添加收货地址");
                } else {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    long diff = 0L;
                    // diff is the special-offer end time minus the server time in milliseconds,
                    // and it stays 0 on the order path. An empty time string makes parse throw
                    // ParseException, which resets diff to 0, so no offer warning follows.
                    // Example: an end time one hour before the server time gives diff = -3600000.
                    if (goodsBean != null) {
                    try {
                        if ("".equals(goodsBean.getServiceTime()) || "".equals(goodsBean.getGoodsSpecialTime())) {
                            goodsBean.setCountTime(0);
                        }
                        Date now = simpleDateFormat.parse(goodsBean.getServiceTime());
                        Date dt = simpleDateFormat.parse(goodsBean.getGoodsSpecialTime());
                        diff = dt.getTime() - now.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                        diff = 0L;
                    }
                    }
                    // special offer already over
                    if (diff < 0) {
                        // The dialog does not block: its button does nothing, and the order
                        // request below is sent right away whatever the user does.
                        new AlertDialog.Builder(this).setTitle("").setCancelable(true)
                                .setMessage("该商品特价活动已结束，购买将以原价格进行，确认请继续")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                    }
                    showProgressDialog("生成订单中......");
                    String userId = (String) SPUtils.get(mcontext, "userid", "");
                    // authenticate holds the goods id from whichever bean is present; without a
                    // GoodsBean this reads orderBean, so one of the two beans must be set.
                    String authenticate = goodsBean != null ? goodsBean.getGoodsId() : orderBean.getGoodsId();
                    // An updatetime is only available from a GoodsBean; the order path sends an
                    // empty string.
                    String upTime = goodsBean != null ? goodsBean.getUpdatetime() : "";
                    map_regist.clear();
                    map_regist.put("userid", userId);
                    if (goodsBean != null) {
                        map_regist.put("goodsid", authenticate);
                    } else if (orderBean != null) {
                        map_regist.put("goodsid", authenticate);
                    }
                    map_regist.put("addressid", addressId);
                    map_regist.put("pay", payWay);
                    map_regist.put("updatetime", upTime);
                    // Success arrives as callback code 16, and failures arrive through netFailed.
                    personNet.generateOrder(httpUtils, map_regist, mcontext);
                }
                break;
            case R.id.user_address_ll:
                Intent intent = new Intent(this, AddressManager.class);
                // onActivityResult matches request code 2000 together with result code 2001.
                startActivityForResult(intent, 2000);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 2001 is read for an "addressbean" extra; other results leave the displayed
        // address and addressId unchanged.
        if (requestCode == 2000 && resultCode == 2001) {
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("addressbean");
            userName.setText(addressBean.getUserName());
            userPhone.setText(addressBean.getUserPhone());
            userAddress.setText(addressBean.getUserAddress());
            userAddressDetail.setText(addressBean.getDetailAddress());
            addressId = addressBean.getId();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Consumes the back key so the default finish is skipped; other keys fall through
                // to the superclass.
                personNet.unregistCallBack();
                activityManager.finishActivity();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
