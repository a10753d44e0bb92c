/*
 * Shows the order payment screen after an order is created: it announces success on entry, lets
 * the user copy the displayed Alipay account text to the clipboard, and closes the order flow
 * through three exits. The top-bar back button, the back key and the back-to-main button each
 * finish a different set of earlier screens through the shared activityManager before finishing
 * themselves, so which screens stay open depends on the exit used.
 */
package com.dorrolix.zhubao.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.customview.TopBar;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

public class OrderPay extends BaseActivity implements View.OnClickListener {
    private TextView alipayText, copyAlipay, callCustomService, backToMainPager;
    private TopBar topBar;

    @Override
    protected void initView() {
        topBar = findViewById(R.id.topBar);
        topBar.setmTitleView("订单支付");
        alipayText = findViewById(R.id.alipay_text);
        copyAlipay = findViewById(R.id.copy_alipay_text);
        callCustomService = findViewById(R.id.call_custom_server);
        backToMainPager = findViewById(R.id.back_to_main_pager);
    }

    @Override
    protected void initDate() {
        ToastUtils.showInfo(getApplicationContext(), "订单生成成功");

    }

    @Override
    protected void initLitener() {
        copyAlipay.setOnClickListener(this);
        callCustomService.setOnClickListener(this);
        backToMainPager.setOnClickListener(this);
        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                // Each earlier screen is finished only if activityManager still holds one; the
                // last call then finishes through the no-argument finishActivity, so screens
                // opened before this one in the order flow go with it.
                if (activityManager.getActivityByClass(GenerateOrder.class) != null) {
                    activityManager.finishActivity(GenerateOrder.class);
                }
                if (activityManager.getActivityByClass(GoodsImageBrowse.class) != null) {
                    activityManager.finishActivity(GoodsImageBrowse.class);
                }
                if (activityManager.getActivityByClass(OrderDetail.class) != null) {
                    activityManager.finishActivity(OrderDetail.class);
                }
                activityManager.finishActivity();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_order_pay;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copy_alipay_text:
                // The account copied is whatever alipayText currently shows; setPrimaryClip
                // replaces any previous clipboard content.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", alipayText.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showInfo(mcontext, "支付宝账号已复制到剪贴板");
                break;
            case R.id.call_custom_server:
                // True only when the stored islogin value is exactly "1"; a missing key returns
                // the default "" and gives false.
                Boolean isLogin = "1".equals(SPUtils.get(mcontext, "islogin", ""));
                break;
            case R.id.back_to_main_pager:
                // Unlike the top-bar back path, these finishes run without first checking
                // getActivityByClass, and they target GoodsDetail rather than GoodsImageBrowse or
                // OrderDetail.
                activityManager.finishActivity(GenerateOrder.class);
                activityManager.finishActivity(GoodsDetail.class);
                activityManager.finishActivity();
                break;
        }

    }

    /**
     * Handles the back key and returns true so the system does not handle it itself; other keys
     * go to the default handling. GoodsDetail is closed only when GenerateOrder is still open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }

        if (activityManager.getActivityByClass(GenerateOrder.class) != null) {
            activityManager.finishActivity(GenerateOrder.class);
            activityManager.finishActivity(GoodsDetail.class);
        }
        // Reached on every back press, whether or not GenerateOrder was open.
        activityManager.finishActivity();
        return true;
    }
}
