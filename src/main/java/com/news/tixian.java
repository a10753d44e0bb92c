/*
 * Shows the withdrawable balance passed in by the caller, prefills the amount field with it, and
 * on confirm checks the typed amount against that balance before opening tixian2 to collect bank
 * details. Both intent extras are turned into empty strings when absent, so later concatenation
 * and parsing never see null. Only the wallet id is forwarded to tixian2; the amount is not passed
 * on.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.util.AppPreferences;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;

import rennevia.myConfig.myfunction;

public class tixian extends myBaseActivity implements View.OnClickListener {

    private Context context = this;
    /**
     * Taken from the "walletId" extra and forwarded unchanged to tixian2 when the amount check
     * passes.
     */
    private String walletId;
    /**
     * Kept as the raw extra text and parsed to a double only in submit, so a non-numeric balance
     * is reported at confirm time rather than at startup.
     */
    private String WithdrawableMoney;
    private EditText et_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        setStatusBar_setcolor(Color.WHITE);//设置状态栏颜色
        myfunction.setView(context, R.id.show_title, "提现");
        // initData assigns et_money, which submit reads, so it has to run before initView wires
        // the confirm click.
        initData();
        initView();

    }

    private void initData() {
        walletId = getIntent().getStringExtra("walletId");
        if (TextUtils.isEmpty(walletId)) {
            walletId = "";
        }
        WithdrawableMoney = getIntent().getStringExtra("WithdrawableMoney");
        if (TextUtils.isEmpty(WithdrawableMoney)) {
            WithdrawableMoney = "";
        }
        TextView tv_withdrawableMoney = findViewById(R.id.tv_withdrawableMoney);
        tv_withdrawableMoney.setText("账户可提现余额" + WithdrawableMoney + "元");

        et_money = findViewById(R.id.et_money);
        // The field starts at the full balance; the user can lower it before confirming.
        et_money.setText("" + WithdrawableMoney);
    }

    //绑定监听事件

    private void initView() {
        findViewById(R.id.tv_ok).setOnClickListener(this);

        setKefu_Head();

    }

    private void setKefu_Head() {
        RoundedImageView iv_exclusiveCustomerService = findViewById(R.id.iv_exclusiveCustomerService);
        String kefu_headurl = AppPreferences.getParam(this, "kefu_headurl", "").toString();
        // With no stored avatar URL the layout's own image stays; with one, Glide shows
        // kefu_header if loading fails.
        if (!StringUtils.isEmpty(kefu_headurl)) {
            Glide.with(this)
                    .load(kefu_headurl)
                    .asBitmap()
                    .error(R.drawable.kefu_header)
                    .into(iv_exclusiveCustomerService);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_ok) {
            submit();
        }
    }

    private void submit() {
        String money = et_money.getText().toString();
        if (TextUtils.isEmpty(money)) {
            mmdialog.showSuccess("请输入提现金额");
        } else {
            double withdrawableMoney;
            // The balance is parsed before the input, so an empty or malformed balance (for
            // example "" throwing NumberFormatException) stops the withdrawal whatever the user
            // typed.
            try {
                withdrawableMoney = Double.valueOf(WithdrawableMoney);
            } catch (Exception e) {
                mmdialog.showSuccess("可提现金额异常无法进行提现,请检查您的网络情况");
                return;
            }

            double amount;
            try {
                amount = Double.valueOf(money);
            } catch (NumberFormatException e) {
                mmdialog.showSuccess("请输入提现金额");
                return;
            }

            // Trace with balance "100": input "0.00" parses to 0 and hits this branch, "100.5"
            // hits the next one, and "50" opens tixian2.
            if (amount == 0) {
                mmdialog.showSuccess("提现金额不能为空");
            } else if (Double.valueOf(money) > withdrawableMoney) {
                mmdialog.showSuccess("可提现金额不足");
            } else {
                //操作数据
                Intent intent = new Intent(context, tixian2.class);
                intent.putExtra("walletId", "" + walletId);
                startActivity(intent);
            }

        }
    }

    public void click_tixian(View view) {

    }
}
