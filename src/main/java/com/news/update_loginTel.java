/*
 * First step of changing the login phone number: loads the current number from the server, sends
 * an SMS code to it and checks the typed code before moving on. get_user_info fills phone and the
 * masked prompt. Once phone is known, the code button calls sendCode, which stores the returned
 * key and starts the handler countdown. next_xiayibu posts that key with the typed code to the
 * verification endpoint and, on ret 200, opens update_loginTel2 carrying the old number as
 * "old_tel".
 */
package com.news;

import android.content.Context;
import android.content.Intent;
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
import com.news.data_bean.mret_code_bean;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.user_info_bean;
import com.dorrolix.zhubao.utils.HttpUtils;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class update_loginTel extends myBaseActivity implements View.OnClickListener {

    private TextView tv_getPhoneVerificationCode;
    private Context context = this;
    /**
     * True while a code may be requested; cleared by a successful send and restored when the
     * countdown ends.
     */
    private boolean isGetPhoneVerificationCode = true;
    private int getPhoneVerificationCode_CoolingTime = 60;
    /**
     * Key from the last successful send, posted with the typed code; empty before any send, in
     * which case the check still runs with an empty key.
     */
    private String getCodeResponseKey = "";
    private EditText et_phoneVerificationCode;
    /**
     * 用户电话
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginy_tell);
        setStatusBar_setcolor(Color.WHITE);

        myfunction.setView(context, R.id.show_title, "修改手机号");

        tv_getPhoneVerificationCode = findViewById(R.id.tv_getPhoneVerificationCode);
        tv_getPhoneVerificationCode.setOnClickListener(this);

        // Runs once at creation; until it replies, phone is null and the code button only reports
        // that the number is loading.
        get_user_info();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getPhoneVerificationCode:
                if (TextUtils.isEmpty(phone)) {
                    mmdialog.showSuccess("用户手机号获取中..");
                    return;
                }

                if (isGetPhoneVerificationCode) {
                    sendCode(phone, SPUtils.get(context, "siteid", "").toString(), "2", "1");
                }
                break;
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

                user_info_bean user_info_bean = new Gson().fromJson(json, user_info_bean.class);


                if(user_info_bean ==null){
                    return;
                }
                if(user_info_bean.getData() ==null){
                    return;
                }

                 // Written in the callback and read by onClick, so an unanswered or failed fetch
                 // keeps the code button blocked.
                 phone = user_info_bean.getData().getPhone();

                if(TextUtils.isEmpty(phone)){
                    phone = "";
                }

                String substring = phone;
                // For example "12345678901" becomes "123****8901"; numbers of up to 7 characters
                // are shown unmasked.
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

    /**
     * 下一步
     */
    public void next_xiayibu(View view) {
        post_okhttp3_data_check_code();
    }

    /**
     * okhttp3 POST 验证码是否正确
     */
    public void post_okhttp3_data_check_code() {
        HashMap<String, Object> params = new HashMap<>();
        // 验证码key
        params.put("key", getCodeResponseKey);
        // 验证码
        params.put("code", ((EditText) findViewById(R.id.et_phoneVerificationCode)).getText().toString());
        Okhttp3net.getInstance().post("api-m/multiuser-anon/verificationCode", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String json) {
                mret_code_bean ret_code_bean = new Gson().fromJson(json, mret_code_bean.class);
                // Only ret 200 advances; any other ret shows the server msg and stays on this
                // screen. phone is passed as the "old_tel" extra.
                if (ret_code_bean.getRet() == 200) {
                    Intent intent = new Intent(context, update_loginTel2.class);
                    intent.putExtra("old_tel", phone);
                    startActivity(intent);
                } else {
                    mmdialog.showError(ret_code_bean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                // Network failures are only printed; the user sees no message.
                print.all(msg);
            }
        });
    }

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
                    // ret is compared as text, so a numeric 200 and "200" both pass.
                    if (TextUtils.equals("200", object.optString("ret"))) {

                        ToastUtils.showInfo(context, "短信已发送");
                        JSONObject data = object.getJSONObject("data");
                        // Cleared only after data was found, so a reply without data shows the
                        // sent toast yet leaves the button enabled.
                        isGetPhoneVerificationCode = false;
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

    /**
     * Ticks once per second: shows the count, decrements it and re-posts itself. At zero it resets
     * to 60, re-enables sending and restores the button label, so from 60 the label runs 60 to 1.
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
}
