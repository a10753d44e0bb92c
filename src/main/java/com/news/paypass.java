/*
 * Lets the user set a wallet payment password after confirming by SMS. On creation it reads the
 * wallet id from the intent, binds the views and asks the server for the current user's profile,
 * which fills in the phone number and shows it masked. The code button sends an SMS request,
 * stores the key the server returns and runs a one-second countdown on the handler that blocks
 * repeat requests. The confirm button posts the code, key, password, phone and site id to the
 * wallet password endpoint. Because the phone arrives asynchronously, both buttons refuse to act
 * until it is set.
 */
package com.news;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.UpdatePwdReponseBean;
import com.dorrolix.zhubao.data_bean.user_info_bean;
import com.dorrolix.zhubao.utils.HttpUtils;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.okhttp3net.Okhttp3net;

public class paypass extends myBaseActivity implements View.OnClickListener {

    /**
     * The activity itself, used as the context for SharedPreferences reads and toasts.
     */
    private Context context = this;
    /**
     * Sent as "id" when submitting; never null after initData.
     */
    private String walletId;

    private TextView tv_getPhoneVerificationCode;
    private EditText et_phoneVerificationCode;  //短信验证码
    private EditText et_pwd;                    //支付密码

    /**
     * Stays null until the profile request succeeds; every click path checks it before doing
     * anything.
     */
    private String phone;
    /**
     * True when a new code may be requested; cleared on a successful send and set again when the
     * countdown ends.
     */
    private boolean isGetPhoneVerificationCode = true;
    /**
     * Seconds left in the countdown; reset to 60 when it reaches zero.
     */
    private int getPhoneVerificationCode_CoolingTime = 60;   //获取验证码冷却时间
    /**
     * Key from the SMS response, submitted with the code; it is still "" if the user submits
     * without having requested a code.
     */
    private String getCodeResponseKey = "";    //短信验证码返回值key

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypass);
        setStatusBar_setcolor(Color.WHITE);
        myfunction.setView(context, R.id.show_title, "设置支付密码");

        initData();
        initView();
    }

    /**
     * 初始化值
     */
    private void initData() {
        // TextUtils.isEmpty covers both a missing extra (null) and "", so later code can put
        // walletId into params without a null check.
        walletId = getIntent().getStringExtra("walletId");
        if (TextUtils.isEmpty(walletId))
            walletId = "";
    }

    /**
     * 初始化视图
     */
    private void initView() {
        tv_getPhoneVerificationCode = findViewById(R.id.tv_getPhoneVerificationCode);
        tv_getPhoneVerificationCode.setOnClickListener(this);
        et_phoneVerificationCode = findViewById(R.id.et_phoneVerificationCode);
        et_pwd = findViewById(R.id.et_pwd);

        findViewById(R.id.tv_ok).setOnClickListener(this);

        // Asynchronous; until it returns, phone is null and both buttons only show the "fetching"
        // message.
        get_user_info();
    }


    /**
     * 获取服务器个人资料
     */
    public void get_user_info() {
        HashMap<String, Object> params = new HashMap<>();
        Okhttp3net.getInstance().get("api-m/users/current", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                user_info_bean bean = new Gson().fromJson(result, user_info_bean.class);
                // With no body or no data, phone stays null, so the buttons keep refusing.
                if (bean == null) return;
                if (bean.getData() == null) return;

                phone = bean.getData().getPhone();
                if (TextUtils.isEmpty(phone))
                    phone = "";

                //手机号处理
                String x1 = phone;
                // Numbers of eight or more characters keep the first three and everything from
                // index 7, e.g. "13812345678" becomes "138****5678"; shorter values are shown
                // unmasked.
                if (x1.length() > 7) {
                    String x2 = x1.substring(0, 3);
                    String x3 = x1.substring(7);
                    x1 = x2 + "****" + x3;
                }
                ((TextView) findViewById(R.id.tv_prompt))
                        .setText("为了您的账号安全，本次操作需要短信确认\n验证码将发送至：" + x1);
            }

            @Override
            public void onError(String e) {
                Log.e("-------", e);
                mmdialog.showError(TextUtils.isEmpty(e) ? "err" : e);
            }
        });
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //获取短信验证码
            case R.id.tv_getPhoneVerificationCode:
                if (TextUtils.isEmpty(phone)){
                    mmdialog.showSuccess("用户手机号获取中..");
                    return;
                }

                // While a countdown runs, taps are ignored without any message.
                if (isGetPhoneVerificationCode) {
                    // Site id comes from SharedPreferences key "siteid" with "" as default; the
                    // last two arguments are passed through as smsEmploy and smsType.
                    sendCode(phone,
                            SPUtils.get(context, "siteid", "").toString(),
                            "2",
                            "1"
                    );
                }
                break;
            case R.id.tv_ok:
                if (TextUtils.isEmpty(phone)){
                    mmdialog.showSuccess("用户手机号获取中..");
                    return;
                }
                submit();  //提交
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        //设置支付密码
        if (TextUtils.isEmpty(phone)){
            mmdialog.showSuccess("用户手机号获取中..");
            return;
        }

        String phoneVerificationCode = et_phoneVerificationCode.getText().toString();
        String pay_pwd = et_pwd.getText().toString();
        //验证
        if (TextUtils.isEmpty(phoneVerificationCode)) {
            mmdialog.showSuccess("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(pay_pwd)) {
            mmdialog.showSuccess("密码不能为空");
            return;
        }

        // Body for the update request; "key" must be the value from the latest SMS response for
        // the server to match the code.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", walletId);
        params.put("key", getCodeResponseKey);
        params.put("code", phoneVerificationCode);
        params.put("payPassword", pay_pwd);
        params.put("phone", phone);
        params.put("siteId", SPUtils.get(context, "siteid", "").toString());

        Okhttp3net.getInstance().postJson("api-or/wallet/updatePassword", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String e) {
                UpdatePwdReponseBean bean = new Gson().fromJson(e, UpdatePwdReponseBean.class);
                // A null bean (empty response) skips both checks and is reported as success.
                if (bean != null) {
                    // Any ret other than 200 is an error, showing the server message or "err".
                    if (bean.getRet() != 200) {
                        mmdialog.showError(TextUtils.isEmpty(bean.getMsg()) ? "err" : bean.getMsg());
                        return;
                    }
                    // Even with ret 200, a message containing "不" is treated as a refusal and
                    // shown as an error.
                    if (!TextUtils.isEmpty(bean.getMsg()))
                        if (bean.getMsg().contains("不")) {
                            mmdialog.showError(bean.getMsg());
                            return;
                        }
                }

                mmdialog.showSuccess("设置成功");
                // The 1000 ms delay keeps the success dialog visible before the activity closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onError(String e) {
                Log.e("-------", e);
                mmdialog.showError(TextUtils.isEmpty(e) ? "err" : e);
            }
        });
    }

    /**
     * 获取短信验证码
     */
    public void sendCode(String phone, String siteId, String smsEmploy, String SmsType) {
        //短信验证码
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("siteId", siteId);
        params.put("smsEmploy", smsEmploy);
        params.put("smsType", SmsType);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postJson("http://203.0.113.10:8080/api-m/multiuser-anon/codesApp", params, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString turns a numeric or string ret into text, so both 200 and "200"
                    // match.
                    if (TextUtils.equals("200", jsonObject.optString("ret"))) {
                        ToastUtils.showInfo(context, "短信已发送");

                        // If "data" is missing this throws and the catch below runs, so the "sent"
                        // toast has shown but no countdown starts and the key is unchanged.
                        jsonObject = jsonObject.getJSONObject("data");

                        // Clearing the flag before starting the countdown stops repeat taps from
                        // sending again while the timer is displayed.
                        isGetPhoneVerificationCode = false;
                        handler.sendEmptyMessage(0);   //开始读秒

                        // optString gives "" for a missing key, so the key is never null when
                        // submitted.
                        getCodeResponseKey = jsonObject.optString("key"); //写入返回值key

                        if (TextUtils.isEmpty(getCodeResponseKey))
                            getCodeResponseKey = "";
                    } else {
                        ToastUtils.showInfo(context, "短信发送失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {

            }
        });
    }

    //显示获取验证码倒计时
    Handler handler = new Handler() {
        // The handler is created during activity construction, so messages are handled on the main
        // thread and can update the button text directly.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Trace: the first message shows 60 and leaves 59; after sixty ticks the value is
                // 0, and the next message, about 60 seconds after the send, restores the label and
                // allows another request.
                if (getPhoneVerificationCode_CoolingTime <= 0) {
                    isGetPhoneVerificationCode = true;
                    getPhoneVerificationCode_CoolingTime = 60;
                    tv_getPhoneVerificationCode.setText("获取验证码");
                } else {
                    tv_getPhoneVerificationCode.setText(getPhoneVerificationCode_CoolingTime + "");
                    getPhoneVerificationCode_CoolingTime--;
                    //延时1秒
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    public void click_paypass(View view) {


    }
}
