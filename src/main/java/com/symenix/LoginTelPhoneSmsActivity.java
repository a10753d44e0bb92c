/*
 * Runs a login screen that uses a phone number and an SMS code. Asking for a code calls isNewUser,
 * which sets actionType to "1" (known user) or "3" (new user) and calls sendCode; a successful
 * send stores the server key and starts a per-second countdown on the send button. The login
 * button checks the agreement toggle and both fields, then goLoginBySys sends phone, key and code.
 * On success it saves the tokens and the login flag, runs UpRegiset, and get_user_info stores
 * profile fields and opens SelectHobbyActivity or the main activity. A String EventBus event
 * "用户登录" closes the screen.
 */
package com.symenix;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.qq.gdt.action.GDTAction;
import com.util.StringUtils;
import com.util.SystemUtil;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.activity.LoginActivity;
import com.dorrolix.zhubao.data_bean.res_login_bean;
import com.dorrolix.zhubao.data_bean.user_info_bean;
import com.dorrolix.zhubao.manager.RequestParams;
import com.dorrolix.zhubao.utils.HttpUtils;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import myview.SharpTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class LoginTelPhoneSmsActivity extends myBaseActivity implements View.OnClickListener {
    @BindView(R.id.input_phone_number)
    EditText inputPhoneNumber;
    @BindView(R.id.input_sms_number)
    EditText inputSmsnumber;
    @BindView(R.id.tv_getPhoneVerificationCode)
    SharpTextView sendsms;
    @BindView(R.id.login_phonesms)
    Button loginphonesms;
    @BindView(R.id.agree_protocol)
    ImageView agree;
    @BindView(R.id.close)
    RelativeLayout close;
    @BindView(R.id.rightname)
    TextView rightname;

    /**
     * Kept so onDestroy can release the ButterKnife bindings.
     */
    private Unbinder bind;
    /**
     * Request code that identifies the phone-state permission dialog's result.
     */
    private final int REQUEST_PERMISSION = 2;
    private String TAG = "LoginTelPhoneSmsActivity";
    /**
     * Server key from the last successful sendCode; goLoginBySys sends it with the code, and it
     * stays empty until a code has been sent.
     */
    private String key = "";
    /**
     * Set by isNewUser to "1" or "3"; UpRegiset reports a registration only for "3".
     */
    private String actionType = "";
    private String jump_ac = "首页";//登录后跳转到哪里 默认首页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logintelsms);
        bind = ButterKnife.bind(this);
        setStatusBar_chen_cm(1);
        // A static library setting, so it applies to every dialog shown afterwards, not only this
        // screen's.
        DialogSettings.use_blur = false;

        register_event_bus();

        rightname.setText("密码登录");
        rightname.setTextColor(Color.WHITE);
        loginphonesms.setOnClickListener(this);
        sendsms.setOnClickListener(this);
        rightname.setOnClickListener(this);
        close.setOnClickListener(this);
        agree.setOnClickListener(this);
        // The agreement toggle starts selected, so the login check passes unless the user taps it
        // off.
        agree.setSelected(true);

        // Runtime permission requests exist only from API 23; on older versions the manifest grant
        // applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //动态申请读取手机状态权限
            if (!PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PERMISSION);
            }
        }
    }

    /**
     * Delivered on the UI thread; every other String event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(String name) {
        if (name.equals("用户登录")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing mRunnable stops the countdown from running again after the bound views have
        // been cleared.
        bind.unbind();
        if (handler != null) {
            handler.removeCallbacks(mRunnable);
        }
        WaitDialog.dismiss();
        super.onDestroy();
    }

    /**
     * While a countdown runs, isGetPhoneVerificationCode is false and the cooling time counts from
     * 60 down to 0 seconds.
     */
    private boolean isGetPhoneVerificationCode = true;//允许获取手机验证码
    private int getPhoneVerificationCode_CoolingTime = 60; //验证码冷却时间

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agree_protocol:
                agree.setSelected(!agree.isSelected());
                break;
            case R.id.close:
                finish();
                break;
            case R.id.tv_getPhoneVerificationCode:
                // The phone field is only checked for emptiness; the server judges the number's
                // format.
                if (StringUtils.isEmpty(inputPhoneNumber.getText().toString())) {
                    mmdialog.showError("请输入手机号");
                    return;
                }
                // During a countdown the tap is ignored. Otherwise the button is disabled until
                // isNewUser or sendCode fails or the countdown ends.
                if (isGetPhoneVerificationCode) {
                    sendsms.setEnabled(false);//防止两次发送
                    isNewUser();//检测是否是新用户
                }
                break;
            case R.id.rightname:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.login_phonesms:

                // Checks run in this order, and the first failing one shows its error and stops
                // the login.
                if (!agree.isSelected()) {
                    mmdialog.showError("请选择协议");
                    return;
                }

                if (StringUtils.isEmpty(inputPhoneNumber.getText().toString())) {
                    mmdialog.showError("请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(inputSmsnumber.getText().toString())) {
                    mmdialog.showError("请输入验证码");
                    return;
                }

                goLoginBySys();
                break;
        }
    }

    /**
     * The wait dialog is dismissed on ret 201, on a transport error, or by get_user_info after a
     * 200.
     */
    public void goLoginBySys() {

        WaitDialog.show(this, "登录中");

        httpUtils.postMap1("http://203.0.113.10:8080/sys/multi-login-sms",
                RequestParams.LoginBySms(inputPhoneNumber.getText().toString(), key, inputSmsnumber.getText().toString()),
                new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString turns a numeric ret into text, so both 200 and "200" in the
                    // response match here.
                    if (TextUtils.equals("200", jsonObject.optString("ret"))) {
                        res_login_bean Login_bean = new Gson().fromJson(response, res_login_bean.class);
                        print.object(Login_bean);
                        // Both tokens and the islogin flag are saved before the profile request is
                        // made.
                        SPUtils.put(LoginTelPhoneSmsActivity.this, "token", Login_bean.getData().getAccess_token());
                        SPUtils.put(LoginTelPhoneSmsActivity.this, "token_r", Login_bean.getData().getRefresh_token());
                        SPUtils.put(LoginTelPhoneSmsActivity.this, "islogin", "1");
                        // UpRegiset runs on every successful login but acts only when actionType
                        // is "3".
                        UpRegiset();
                        get_user_info();
                    } else if (TextUtils.equals("201", jsonObject.optString("ret"))) {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showInfo(LoginTelPhoneSmsActivity.this, msg + "");
                        WaitDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                WaitDialog.dismiss();
            }
        });
    }

    //检测是否是新用户
    public void isNewUser() {

        // LinkedHashMap keeps the parameters in insertion order: phone, siteId, userType.
        Map<String, Object> requestParams = new LinkedHashMap<>();
        requestParams.put("phone", inputPhoneNumber.getText().toString());
        requestParams.put("siteId", "1");
        requestParams.put("userType", "APP");
        httpUtils.get("http://203.0.113.10:8080/api-m/multiuser-anon/appFindByPhone", requestParams, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                Log.e(TAG, "判断手机号是否绑定 ：" + response);
                // A response that arrives after onDestroy finds the views unbound and returns
                // without touching them.
                if (sendsms == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (TextUtils.equals("200", jsonObject.optString("ret"))) {
                        JSONObject dataJson = jsonObject.getJSONObject("data");
                        String user = dataJson.optString("user");
                        // Only user "0" takes the login path. Any other value, including a missing
                        // field, sends a registration code: {"user":"1"} calls sendCode("3", "1").
                        if (TextUtils.equals("0", user)) {
                            actionType = "1";
                            sendCode("1", "1");//发送状态登录
                            Log.e(TAG, "发送短信状态登录");
                        } else {
                            actionType = "3";
                            sendCode("3", "1");//发送状态注册
                            Log.e(TAG, "发送短信状态注册");
                        }
                    } else {
                        // getString throws when msg is absent, and the empty catch then skips both
                        // the toast and re-enabling the button.
                        try {
                            String msg = jsonObject.getString("msg");
                            Toast.makeText(LoginTelPhoneSmsActivity.this, msg, Toast.LENGTH_SHORT).show();
                            sendsms.setEnabled(true);//防止两次发送
                        } catch (Exception e) {
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    sendsms.setEnabled(true);//防止两次发送
                }
            }

            @Override
            public void onError(String error) {
                if (sendsms == null) return;
                sendsms.setEnabled(true);//防止两次发送
            }
        });
    }

    //发送手机验证码
    public void sendCode(String smsEmploy, String smsType) {

        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("phone", inputPhoneNumber.getText().toString());
        requestMap.put("siteId", "1");
        requestMap.put("smsEmploy", smsEmploy);
        requestMap.put("smsType", smsType);
        // The map is sent as a JSON body, unlike the query-style request in isNewUser.
        httpUtils.postJson("http://203.0.113.10:8080/api-m/multiuser-anon/codesApp", requestMap, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                Log.e(TAG, "发送验证码 :" + response);
                if (sendsms == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (TextUtils.equals("200", jsonObject.optString("ret"))) {
                        ToastUtils.showInfo(LoginTelPhoneSmsActivity.this, "短信已发送");
                        JSONObject dataJson = jsonObject.getJSONObject("data");
                        // getJSONObject above throws when data is missing, so the countdown starts
                        // only when the response has a data object. In that case the catch
                        // re-enables the button instead.
                        isGetPhoneVerificationCode = false;
                        handler.post(mRunnable);//开启定时器
                        // This key must be present before login, because goLoginBySys sends it
                        // with the SMS code.
                        key = dataJson.optString("key");
                    } else {
                        ToastUtils.showInfo(LoginTelPhoneSmsActivity.this, "短信发送失败");
                        sendsms.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    sendsms.setEnabled(true);//防止两次发送
                }
            }

            @Override
            public void onError(String error) {
                if (sendsms == null) return;
                sendsms.setEnabled(true);//防止两次发送
            }
        });
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the activity, so the
     * countdown runs on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Countdown trace: the first run, posted at once, drops 60 to 59 and shows "59", then reposts
     * every 1000 ms. After "0" is shown, the next run resets the value to 60, enables the button
     * and restores its label.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (getPhoneVerificationCode_CoolingTime <= 0) {
                isGetPhoneVerificationCode = true;
                sendsms.setEnabled(true);//防止两次发送
                getPhoneVerificationCode_CoolingTime = 60;
                sendsms.setText("获取验证码");
            } else {
                isGetPhoneVerificationCode = false;
                sendsms.setEnabled(false);
                getPhoneVerificationCode_CoolingTime--;
                sendsms.setText(getPhoneVerificationCode_CoolingTime + "");
                handler.postDelayed(mRunnable, 1000);
            }
        }
    };

    /**
     * The wait dialog is dismissed first on every success response. ret is read with getInt here,
     * so a ret that is neither numeric nor missing throws and the catch only prints it.
     */
    public void get_user_info() {
        Map<String, Object> requestParams = new HashMap<>();
        Okhttp3net.getInstance().get("http://203.0.113.10:8080/api-m/users/current", requestParams, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "获取个人信息 :" + data);
                WaitDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        user_info_bean user_info_bean = new Gson().fromJson(data, user_info_bean.class);
                        // A missing bean or data object returns without saving anything or
                        // navigating, so the screen stays open.
                        if (user_info_bean == null) return;
                        if (user_info_bean.getData() == null) return;
                        SPUtils.put(LoginTelPhoneSmsActivity.this, "userid", user_info_bean.getData().getId() + "");
                        SPUtils.put(LoginTelPhoneSmsActivity.this, "nickname", user_info_bean.getData().getNickName());
                        SPUtils.put(LoginTelPhoneSmsActivity.this, "username", user_info_bean.getData().getUsername());
                        // The avatar save has its own catch, so a failure there does not stop the
                        // navigation below.
                        try {
                            SPUtils.put(LoginTelPhoneSmsActivity.this, "face", user_info_bean.getData().getHeadImgUrl());
                        } catch (Exception e) {
                        }
                        //判断老用户还是新用户
                        if ("0".equals(user_info_bean.getData().getLovestatus()))//0 新用户 进入兴趣选择页面 否则进入首页
                        {
                            //新用户 进入兴趣选择页面
                            Intent intent = new Intent(LoginTelPhoneSmsActivity.this, SelectHobbyActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            //老用户 进入首页
                            Intent intent = new Intent(LoginTelPhoneSmsActivity.this, symenix.class);
                            intent.putExtra("jump_ac", "首页");
                            // If the main activity is already in the task, the activities above it
                            // are closed and the existing instance receives this intent instead of
                            // a new one being created.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                print.all(error);
                WaitDialog.dismiss();
            }
        });
    }

    //上报用户注册 actionType==3
    public void UpRegiset() {

        // actionType is "3" only when isNewUser sent a registration code in this session.
        if (actionType.equals("3")) {
            Log.e(TAG, "上报用户注册...");
            try {
                // The device brand is sent when it is non-empty; otherwise the "未知" label is sent.
                // Any exception while reporting is swallowed, so login continues.
                String deviceBrand = SystemUtil.getDeviceBrand();

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "android");
                if (!StringUtils.isEmpty(deviceBrand)) {
                    jsonObject.put("phone", deviceBrand);
                } else {
                    jsonObject.put("phone", "未知");
                }
                // Sends a REGISTER action with the platform type and device brand through the
                // GDTAction library.
                GDTAction.logAction("REGISTER", jsonObject);

            } catch (Exception e) {
            }
        }
    }
}
