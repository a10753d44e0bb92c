/*
 * Resets the login password through an SMS code. The phone number comes either from a "phone"
 * intent extra or, when that extra is absent, from the current-user request; either way it is
 * stored in phone and shown masked in tv_prompt. Tapping the code button calls sendCode, which on
 * success saves the returned key in getCodeResponseKey and starts a once-per-second countdown
 * driven by handler. tv_ok runs submit, which validates the code and password and posts them with
 * that key, the phone and the stored user id; before any successful send the key posted is empty.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.util.CompanyUtil;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.user_info_bean;
import com.dorrolix.zhubao.utils.HttpUtils;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class update_loginPass extends myBaseActivity implements View.OnClickListener {

    private EditText et_pwd,et_phoneVerificationCode;
    private RelativeLayout backfinish ;
    private Context context = this;
    private String TAG = update_loginPass.class.getSimpleName();
    private String phone;
    /**
     * Gate for the code button: true when a new code may be requested, false from a successful
     * send until the countdown reaches zero.
     */
    private boolean isGetPhoneVerificationCode = true;
    /**
     * Seconds left in the countdown; handler shows it, decrements it and restores 60 once it hits
     * zero.
     */
    private int getPhoneVerificationCode_CoolingTime = 60;
    /**
     * Key returned with the SMS code; submit sends it alongside the typed code. Empty until a send
     * succeeds and replaced by each later send.
     */
    private String getCodeResponseKey = "";
    private TextView tv_getPhoneVerificationCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置内容视图
        setContentView(R.layout.loginy_paypass);
        setStatusBar_chen_cm(2);
        //添加Activity到栈
        CompanyUtil.AddActivity(this);

        initView();

    }

    private void initView() {
        tv_getPhoneVerificationCode = findViewById(R.id.tv_getPhoneVerificationCode);
        backfinish = findViewById(R.id.backfinish);

        tv_getPhoneVerificationCode.setOnClickListener(this);

        et_phoneVerificationCode = findViewById(R.id.et_phoneVerificationCode);
        et_pwd = findViewById(R.id.et_pwd);

        findViewById(R.id.tv_ok).setOnClickListener(this);
        backfinish.setOnClickListener(this);

        if (getIntent().hasExtra("phone")) {
            phone = getIntent().getStringExtra("phone");
            print.string("未登录找回密码：phone="+phone);
            // Masks characters 4 to 7: for "12345678901" the prompt shows "123****8901". Numbers
            // of 7 characters or fewer are shown whole.
            if (phone.length() > 7) {
                String substring = phone.substring(0, 3) + "****" + phone.substring(7);
                ((TextView) findViewById(R.id.tv_prompt)).setText("验证码将发送至：" + substring);
            }else {
                ((TextView) findViewById(R.id.tv_prompt)).setText("验证码将发送至：" + phone);
            }
        }else {
            // No extra leads to fetching the number from the server instead; until that reply
            // arrives phone stays null and both buttons refuse to proceed.
            get_user_info();
            print.string("已登录的修改密码");
        }
    }

    /**
     * 获取用户信息
     */
    public void get_user_info() {


        HashMap<String, Object> mmpost = new HashMap<>();
        Okhttp3net.getInstance().get("api-m/users/current", mmpost, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String json) {

                // Both null checks return silently and leave phone unset, so the buttons keep
                // refusing.
                user_info_bean user_info_bean = new Gson().fromJson(json, user_info_bean.class);


                if(user_info_bean ==null){
                    return;
                }
                if(user_info_bean.getData() ==null){
                    return;
                }

                phone = user_info_bean.getData().getPhone();

                // A missing number becomes "" so the length test and prompt below never see null.
                if(TextUtils.isEmpty(phone)){
                    phone = "";
                }

                String substring = phone;
                if (phone.length() > 7) {
                    substring = phone.substring(0, 3) + "****" + phone.substring(7);

                }

                ((TextView) findViewById(R.id.tv_prompt)).setText("为了您的账号安全，本次操作需要短信确认\n验证码将发送至：" + substring);



            }

            @Override
            public void onError(String msg) {
                Log.e("-------", msg);


                mmdialog.showError(TextUtils.isEmpty(msg) ? "err" : msg);
            }
        });
    }

    public void click_paypass(View view) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getPhoneVerificationCode:
                // phone is null or empty until the extra is read or get_user_info replies with a
                // number.
                if (TextUtils.isEmpty(phone)) {
                    mmdialog.showSuccess("用户手机号获取中..");
                    return;
                }

                // Taps during the countdown do nothing; the last two arguments are passed to the
                // server unchanged.
                if (isGetPhoneVerificationCode) {
                    sendCode(phone, SPUtils.get(context, "siteid", "").toString(), "2", "1");
                }
                break;
            case R.id.tv_ok:
                if (TextUtils.isEmpty(phone)) {
                    mmdialog.showSuccess("请填写手机号..");
                    return;
                }
                submit();
                break;
            case R.id.backfinish:
                finish();
                break;
        }
    }

    private void submit() {
        // 验证验证码
        String et_phoneVerificationCode = this.et_phoneVerificationCode.getText().toString();
        // 验证密码
        String password = this.et_pwd.getText().toString();
        // Checks run in order: code present, password present, password length. The first failure
        // shows its message and stops, so no request is sent.
        if (TextUtils.isEmpty(et_phoneVerificationCode)) {
            mmdialog.showSuccess("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mmdialog.showSuccess("密码不能为空");
            return;
        }

        if(password.equals("")) {
            mmdialog.showSuccess("密码不能为空");
            return;
        }

        if (password.length() < 6) {
            mmdialog.showSuccess("密码至少6位");
            return;
        }

        Map params = new HashMap<>();
        params.put("phone", phone);


        // User id saved under "userid" in SPUtils; defaults to "" when nothing is stored.
        params.put("id",SPUtils.get(context,"userid","").toString());


        params.put("key", getCodeResponseKey);// 验证码key
        params.put("code", et_phoneVerificationCode);// 验证码
        params.put("password", password);// 密码
        params.put("delete", "true");
        params.put("second", "1");

        Okhttp3net.getInstance().postJson("api-m/multiuser-anon/updatePassword", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String json) {
                Log.e(TAG,"修改密码:"+json);


                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ret = jsonObject.getInt("ret");

                    // Success needs ret 200 and a msg other than the exact expired-code text; a
                    // ret-200 reply whose msg contains that wording is shown as an error instead.
                    // getString throws when msg is absent, so such a ret-200 reply lands in the
                    // catch and shows nothing.
                    if(ret == 200 && !jsonObject.getString("msg").equals("验证码已失效")) {

                        mmdialog.showSuccess("修改成功");
                        // Delays CompanyUtil.RemoveActivity by 1000 ms after the success message
                        // appears.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                CompanyUtil.RemoveActivity();
                            }
                        },1000);

                    }else if(ret == 200 && jsonObject.getString("msg").contains("失效") && !isFinishing()) {
                        mmdialog.showError(""+jsonObject.getString("msg"));
                    }else if(ret != 200 && !isFinishing()) {
                        String errMsg = jsonObject.optString("msg");
                        mmdialog.showError(TextUtils.isEmpty(errMsg) ? "err" : errMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                Log.e("-------", msg);


                mmdialog.showError(TextUtils.isEmpty(msg) ? "err" : msg);
            }
        });
    }

    /**
     * Countdown loop: each what-0 message shows the remaining seconds and re-posts itself one
     * second later. Starting from 60, the button reads 60 down to 1 and is re-enabled on the next
     * tick, about a minute after the send.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (getPhoneVerificationCode_CoolingTime <= 0) {
                    isGetPhoneVerificationCode = true;
                    getPhoneVerificationCode_CoolingTime = 60;
                    tv_getPhoneVerificationCode.setText("获取验证码");
                } else {
                    tv_getPhoneVerificationCode.setText(
                            getPhoneVerificationCode_CoolingTime + "");
                    getPhoneVerificationCode_CoolingTime--;
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    //获取验证码
    public void sendCode(String phone, String siteId, String smsEmploy, String smsType) {
        HashMap params = new HashMap<>();
        params.put("phone", phone);
        params.put("siteId", siteId);
        params.put("smsEmploy", smsEmploy);
        params.put("smsType", smsType);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postJson("http://203.0.113.10:8080/api-m/multiuser-anon/codesApp", params, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // ret is compared as text, so a numeric 200 and the string "200" both count.
                    if (TextUtils.equals("200", object.optString("ret"))) {

                        ToastUtils.showInfo(context, "短信已发送");
                        // getJSONObject throws if data is missing, skipping the lines below: the
                        // toast has already shown, but the countdown never starts and the old key
                        // is kept.
                        JSONObject data = object.getJSONObject("data");
                        isGetPhoneVerificationCode = false;
                        // The first tick shows 60 at once; the handler was created with the
                        // activity, so ticks run on its looper.
                        handler.sendEmptyMessage(0);
                        getCodeResponseKey = data.optString("key");
                        if (TextUtils.isEmpty(getCodeResponseKey)) {
                            getCodeResponseKey = "";
                        }
                    } else {
                        ToastUtils.showInfo(context, "短信发送失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

}
