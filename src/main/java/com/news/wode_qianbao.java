/*
 * Shows the user's wallet amounts and opens the withdrawal, payment-password and detail screens.
 * The wallet is fetched again on every onResume, so the figures refresh after returning from those
 * screens. walletId has three states: null while the first request is pending, "" after a failed
 * or empty reply, and the wallet id otherwise. The withdrawal and password buttons act only in the
 * last state.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.MyWalletBean;
import com.dorrolix.zhubao.utils.ConstantUtil;
import com.dorrolix.zhubao.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.okhttp3net.Okhttp3net;

public class wode_qianbao extends myBaseActivity{
    @BindView(R.id.iv_exclusiveCustomerService)
    RoundedImageView ivExclusiveCustomerService;
    @BindView(R.id.mmtommon_ceng)
    RelativeLayout mmtommonCeng;
    private Context context = this;
    private String TAG = "wode_qianbao";
    /**
     * null means not loaded yet and "" means loading failed; tixian and passs check both cases.
     */
    private String walletId = null;
    private TextView tv_money1;
    private TextView tv_money2;
    private TextView tv_money3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wode_qianbap);
        ButterKnife.bind(this);
        setStatusBar_chen_cm(1);
        myfunction.setView(context,R.id.show_title,"我的钱包");
        // Wires the customer-service overlay and icon bound by ButterKnife, so it must come after
        // ButterKnife.bind.
        ConstantUtil.IShowkefuview(wode_qianbao.this,mmtommonCeng,ivExclusiveCustomerService);
        initView();
    }

    private void initView(){
        tv_money1 = findViewById(R.id.tv_money1);
        tv_money2 = findViewById(R.id.tv_money2);
        tv_money3 = findViewById(R.id.tv_money3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMyWallet();
    }

    public void tixian(View view) {

        if(walletId == null){
            mmdialog.showSuccess("数据加载中..");
            return;
        }
        if(walletId.equals("")){
            mmdialog.showSuccess("钱包相关信息获取异常,请检查您的网络情况");
            return;
        }

        // Passes the withdrawable amount on exactly as it is displayed, as text.
        String tv_money1Str = tv_money1.getText().toString();
        Intent intent = new Intent(context, tixian.class);
        intent.putExtra("walletId",walletId);
        intent.putExtra("WithdrawableMoney",tv_money1Str);
        startActivity(intent);
    }

    public void passs(View view) {
        if(walletId == null){
            mmdialog.showSuccess("数据加载中..");
            return;
        }
        if(walletId.equals("")){
            mmdialog.showSuccess("钱包相关信息获取异常,请检查您的网络情况");
            return;
        }
        Intent intent = new Intent(context, paypass.class);
        intent.putExtra("walletId",walletId);
        startActivity(intent);
    }

    public void qianbao_mingxi(View view) {
        startActivity(new Intent(context,qianbao_mingxi.class));
    }

    /**
     * 获取用户钱包信息
     */
    private void getMyWallet(){
        String token = SPUtils.get(context, "token", "" ).toString();
        Map hashMap = new HashMap();
        hashMap.put("id", SPUtils.get(context, "userid", "" ).toString());
        // The token is sent as a form parameter alongside the user id, and both are read from
        // preferences.
        hashMap.put("access_token", token);

        Okhttp3net.getInstance().post("api-or/wallet/selectByUerId", hashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String s) {
                Log.e(TAG,"我的钱包 ："+s);
                // Reset before parsing, so a reply without data leaves the buttons in the failed
                // state rather than the loading one.
                walletId = "";
                MyWalletBean bean = new Gson().fromJson(s, MyWalletBean.class);
                if(bean != null && bean.getData() != null){
                    walletId = bean.getData().getId()+"";
                    if(TextUtils.isEmpty(walletId)){
                        walletId = "";
                    }
                    String commission = bean.getData().getWithdrawableCash()+"";//可提现金额
                    String commission2 = bean.getData().getAllSettleableAmount()+"";//全部可结算金额
                    String commission3 = bean.getData().getTreeFund()+"";//树种激励

                    // The second and third views are filled crosswise: tv_money2 gets the tree
                    // fund and tv_money3 the total settleable amount.
                    tv_money1.setText(commission);
                    tv_money2.setText(commission3);
                    tv_money3.setText(commission2);

                }else {
                    tv_money1.setText("--");
                    tv_money2.setText("--");
                    tv_money3.setText("--");
                }

            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
                Log.e(TAG,"我的钱包 ："+error);
                walletId = "";
                mmdialog.showError(TextUtils.isEmpty(error) ? "err" : error);
                // Dashes replace any figures from an earlier load, so old amounts are not left on
                // screen after a failure.
                tv_money1.setText("--");
                tv_money2.setText("--");
                tv_money3.setText("--");

            }
        });
    }

}
