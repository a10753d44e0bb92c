/*
 * Opens an embedded Unicorn customer-service chat about one product. initView reads the GoodsBean
 * passed under "goodsdetail" and builds a ProductDetail and ConsultSource from it. It loads the
 * user's id, name and phone from SPUtils, sends the product card and adds the SDK's
 * ServiceMessageFragment into my_container. It also fills a preview bar whose buttons resend the
 * card or hide the bar. The back button and the back key both close the page through
 * activityManager; initLitener needs backbt, so it must run after initView.
 */
package com.dorrolix.zhubao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.GoodsBean;
import com.dorrolix.zhubao.utils.SPUtils;

/**
 * 使用自定义布局容器方式
 * fragment
 */
public class MyImContainer extends BaseActivity implements View.OnClickListener {
    /**
     * The one transaction from initView, which adds the chat fragment and is committed there;
     * onClick and onKeyDown later queue hide and remove calls on it.
     */
    private FragmentTransaction mmtransaction;
    private ServiceMessageFragment fragment;
    private TextView sendGoods, sendGoodsBuy, sendGoodsName, sendGoodsPrice;
    private ImageView imageView, backbt;
    private GoodsBean goodsBean;
    private LinearLayout sendView, goodsView, btView;

    @Override
    public int getContentView() {
        return R.layout.activity_my_im_container;
    }

    @Override
    protected void initView() {
        // The intent must carry a GoodsBean under "goodsdetail", because the next lines
        // dereference it without a null check.
        goodsBean = (GoodsBean) getIntent().getSerializableExtra("goodsdetail");
        sendView = findViewById(R.id.send_view);
        mmtransaction = getSupportFragmentManager().beginTransaction();
        backbt = findViewById(R.id.back_bt);
        goodsView = findViewById(R.id.goods_view);
        btView = findViewById(R.id.bt_view);

        ProductDetail.Builder builder = new ProductDetail.Builder();        //设置商品信息
        builder.setTitle(goodsBean.getGoodsName());             //商品标题
        builder.setPicture(goodsBean.getGoodsImgUrl());     //商品图片
        builder.setDesc(goodsBean.getGoodsIntroduce());           //商品描述
        builder.setUrl(goodsBean.getUrl()+"?page=1&rows=0&id=" + goodsBean.getGoodsId());               //商品页面
        builder.setNote(goodsBean.getGoodsPrice());                  //商品价格
        builder.setShow(1);
        builder.setAlwaysSend(false);
        final ProductDetail productDetail = builder.build();
        ConsultSource source = new ConsultSource(goodsBean.getUrl()+"?page=1&rows=0&id=" + goodsBean.getGoodsId(), "客服咨询", null);    //设置访客来源
        source.productDetail = productDetail;
        YSFUserInfo info = new YSFUserInfo();
        // SPUtils defaults to "", so a user with nothing stored is registered with empty id, name
        // and phone.
        info.userId = (String) SPUtils.get(mcontext, "userid", "");
        // Only name and phone are known here; email, real-name, bank-card and order fields are
        // sent as empty strings.
        info.data = userInfoData((String) SPUtils.get(mcontext, "username", ""), (String) SPUtils.get(mcontext, "userphone", ""), "", "", "", "").toJSONString();
        Unicorn.setUserInfo(info);
        Unicorn.sendProductMessage(productDetail);///发送商品链接
        // The SDK needs the inflated custom_container layout as the fragment's container; it is
        // inflated with no parent.
        fragment = Unicorn.newServiceFragment("客服咨询", source, (ViewGroup) LayoutInflater.from(getApplicationContext()).inflate(R.layout.custom_container, null));

        mmtransaction.add(R.id.my_container, fragment);
        mmtransaction.commit();
        YSFOptions options = new YSFOptions();
        // Any URL tapped in the chat opens GoodsDetail for this page's goodsBean, whatever the URL
        // was.
        options.onMessageItemClickListener = new OnMessageItemClickListener() {
            @Override
            public void onURLClicked(Context context, String url) {
                Intent intent = new Intent(context, GoodsDetail.class);
                intent.putExtra("goodsdetail", goodsBean);
                startActivity(intent);
            }
        };
        Unicorn.updateOptions(options);

        sendGoods = findViewById(R.id.send_goods_send);
        sendGoodsBuy = findViewById(R.id.send_goods_buy);
        sendGoodsName = findViewById(R.id.send_goods_name);
        sendGoodsPrice = findViewById(R.id.send_goods_price);
        imageView = findViewById(R.id.goods_img);

        // The preview bar shows the same picture, title and price text that were put into
        // productDetail.
        Glide.with(this).load(productDetail.getPicture()).into(imageView);
        sendGoodsName.setText(productDetail.getTitle());
        sendGoodsPrice.setText(productDetail.getNote());

        sendGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Unicorn.sendProductMessage(productDetail);
            }
        });
        sendGoodsBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Buy" does not order anything here; it only hides the button row and the goods
                // preview.
                btView.setVisibility(View.GONE);
                goodsView.setVisibility(View.GONE);

            }
        });

    }

    @Override
    protected void initLitener() {
        backbt.setOnClickListener(this);

    }

    @Override
    protected void initDate() {

    }

    /**
     * 组装上传给客服的用户信息（JSON 数组）
     */
    private JSONArray userInfoData(String userName, String userPhone, String email, String realNameAuth, String bankCard, String reciveOrder) {
        // The six items are sent in a fixed order; the first three pass index -1, so they carry no
        // "index" or "label", while the rest are indexed 0 to 2.
        JSONArray array = new JSONArray();
        array.add(userInfoDataItem("real_name", userName, false, -1, null, null));
        array.add(userInfoDataItem("mobile_phone", userPhone, false, -1, null, null));
        array.add(userInfoDataItem("email", email, false, -1, null, null));
        array.add(userInfoDataItem("real_name_auth", realNameAuth, false, 0, "实名认证", null));
        array.add(userInfoDataItem("bound_bank_card", bankCard, false, 1, "绑定银行卡", null));
        array.add(userInfoDataItem("recent_order", reciveOrder, false, 2, "最近订单", null));
        return array;
    }

    /**
     * Only key and value are always written; the optional fields are added only when set. For
     * example ("real_name_auth", "", false, 0, "实名认证", null) gives
     * {"key":"real_name_auth","value":"","index":0,"label":"实名认证"}.
     */
    private JSONObject userInfoDataItem(String k, Object v, boolean hidden, int index, String label, String urlStr) {
        JSONObject item = new JSONObject();
        item.put("key", k);
        item.put("value", v);
        if (hidden) {
            item.put("hidden", true);
        }
        if (index >= 0) {
            item.put("index", index);
        }
        if (!TextUtils.isEmpty(label)) {
            item.put("label", label);
        }
        if (!TextUtils.isEmpty(urlStr)) {
            item.put("href", urlStr);
        }
        return item;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_bt:
                mmtransaction.hide(fragment);
                mmtransaction.remove(fragment);
                // The hide and remove calls go onto a transaction that was already committed in
                // initView; the page itself is closed by activityManager.
                activityManager.finishActivity();
                break;
        }
    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            mmtransaction.hide(fragment);
            mmtransaction.remove(fragment);
            activityManager.finishActivity();
        }
        // The back key is not consumed, so the default back handling still runs after
        // finishActivity.
        return super.onKeyDown(keyCode, event);
    }
}
