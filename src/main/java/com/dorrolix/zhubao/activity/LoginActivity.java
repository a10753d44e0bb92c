/*
 * Runs the login screen, which supports SMS-code login, password login and WeChat authorization,
 * then stores the returned tokens and user profile with SPUtils before opening the next screen.
 * For SMS login, isNewUser first checks the phone number and picks an action type, sendCode
 * requests a code and starts the countdown, and goLoginBySys sends the phone number, the key
 * returned by sendCode and the typed code. For WeChat login, go_weixin_login sends a SendAuth
 * request, a bus2_bean event later carries back the code, and cc_mm_okhttp3_request_data exchanges
 * it with the backend. Every successful path ends in a fetch of the current user before the screen
 * closes. The fields LogingStaute, key, actionType and the countdown state are shared across these
 * asynchronous callbacks on the main thread.
 */
package com.dorrolix.zhubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.base.myBaseActivity;
import com.rendador.bus2_bean;
import com.rendador.weixin_login_bean;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.WaitDialog;
import com.symenix.SelectHobbyActivity;
import com.symenix.symenix;
import com.mob.tools.utils.UIHandler;
import com.obtanix.common_webview;
import com.branelix.miyubiji.wxapi.WXEntryActivity;
import com.qq.gdt.action.GDTAction;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.util.SystemUtil;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.customview.EaseTitleBar;
import com.dorrolix.zhubao.data_bean.res_login_bean;
import com.dorrolix.zhubao.data_bean.user_info_bean;
import com.dorrolix.zhubao.manager.RequestParams;
import com.dorrolix.zhubao.utils.HttpUtils;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import myview.SharpTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class LoginActivity extends myBaseActivity implements View.OnClickListener, PlatformActionListener, Handler.Callback, IWXAPIEventHandler {
    private String TAG = "LoginActivity";
    private static final int MSG_ACTION_CCALLBACK = 0;
    private EaseTitleBar titleBar;
    private RelativeLayout closefinish;
    private Button loginNow;
    private Button loginpassword;
    private EditText input_pass_number;
    private EditText input_sms_number;
    /**
     * Selects what the login_now button does: "1" means SMS-code login and "2" means password
     * login. The linear_loginstate toggle in onClick flips it.
     */
    private String LogingStaute = "1";
    private ImageView agree;
    private SharpTextView tv_getPhoneVerificationCode;
    private String phoneNum = "";
    private EditText editText;
    private String code = "";
    private String key = "";
    private TextView qiye;
    private TextView yinsixieyi;
    private ImageView loginimg;
    private Button loginOther;
    private TextView logintv;
    private LinearLayout linear_loginstate;
    private LinearLayout wxlogin;
    private LinearLayout liner_visbility;
    private LinearLayout liner_gone;
    private LinearLayout input_sms_number_view;
    private LinearLayout input_pass_number_view;
    private TextView wj_pass;
    /**
     * Random value sent as the state of each WeChat auth request; it is regenerated on every
     * go_weixin_login call.
     */
    private static String uuid;
    /**
     * Created on each WeChat login tap; it is null until the first tap.
     */
    private IWXAPI api;
    /**
     * These four fields are filled only by handleMessage when a ShareSDK platform authorization
     * succeeds.
     */
    private String userId; // 用户id
    private String userName; // 用户名
    private String userIcon; // 用户头像的url
    private String userGender; // 性别
    /**
     * Target screen handed to symenix after a WeChat login. It stays at the default unless the
     * launching intent's "jump" extra matches one of the two values accepted in initView.
     */
    private String jump_ac = "首页";

    /**
     * Inflates the layout, turns off dialog blur globally through DialogSettings, and registers
     * for bus events before the views are bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_main);
        setStatusBar_chen_cm(1);
        DialogSettings.use_blur = false;
        register_event_bus();
        initView();
    }

    /**
     * Binds every view and routes all clicks to onClick. It starts with the protocol checkbox
     * selected and the password field masked, then reads the optional post-login destination from
     * the intent.
     */
    private void initView() {
        input_sms_number_view = findViewById(R.id.input_sms_number_view);
        input_pass_number_view = findViewById(R.id.input_pass_number_view);
        wj_pass = findViewById(R.id.wj_pass);
        linear_loginstate = findViewById(R.id.linear_loginstate);
        wxlogin = findViewById(R.id.wxlogin);
        logintv = findViewById(R.id.logintv);
        loginimg = findViewById(R.id.loginimg);
        yinsixieyi = findViewById(R.id.yinsixieyi);
        qiye = findViewById(R.id.qiye);
        loginpassword = this.findViewById(R.id.login_password);
        closefinish = this.findViewById(R.id.close);
        editText = this.findViewById(R.id.input_phone_number);
        input_sms_number = this.findViewById(R.id.input_sms_number);
        input_pass_number = this.findViewById(R.id.input_pass_number);
        tv_getPhoneVerificationCode = this.findViewById(R.id.tv_getPhoneVerificationCode);
        input_pass_number.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        liner_visbility = this.findViewById(R.id.liner_visbility);
        liner_gone = this.findViewById(R.id.liner_gone);
        loginNow = this.findViewById(R.id.login_now);
        agree = this.findViewById(R.id.agree_protocol);
        loginNow.setOnClickListener(this);
        agree.setOnClickListener(this);
        agree.setSelected(true);
        tv_getPhoneVerificationCode.setOnClickListener(this);
        linear_loginstate.setOnClickListener(this);
        wxlogin.setOnClickListener(this);
        wj_pass.setOnClickListener(this);
        liner_visbility.setOnClickListener(this);
        liner_gone.setOnClickListener(this);
        yinsixieyi.setOnClickListener(this);
        qiye.setOnClickListener(this);
        loginpassword.setOnClickListener(this);
        closefinish.setOnClickListener(this);
        // Only two "jump" values replace jump_ac. Any other non-empty value is logged but ignored,
        // so the default destination stays in place.
        Intent intent = getIntent();
        if (intent != null) {
            String jump_actioane = intent.getStringExtra("jump");
            if (!TextUtils.isEmpty(jump_actioane)) {
                if (jump_actioane.equals("收藏")) {
                    jump_ac = jump_actioane;
                } else if (jump_actioane.equals("我的")) {
                    jump_ac = jump_actioane;

                }
                MyLog.e(TAG, "登录后跳转的页面 ：" + jump_ac);
            }
        }
    }

    /**
     * Unregisters from the default EventBus, dismisses any wait dialog, and removes pending
     * countdown ticks so the runnable does not update views after this activity is gone.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        WaitDialog.dismiss();
        myhandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    /**
     * Closes the login screen when another part of the app posts the exact login-finished string
     * on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(String data) {
        //在主线程中，接收消息
        if (data.equals("用户登录")) {
            finish();
        }
    }

    /**
     * Reacts only to events whose title contains the WeChat-code marker. It broadcasts a close
     * string, starts the backend exchange with the code in getInfo, and shows a loading dialog
     * while the request is in flight.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus2_bean data) {
        MyLog.e(TAG, "获取到code");
        print.string("接收普通：" + data.getTitle() + "__" + data.getInfo());
        if (data.getTitle().contains("微信登陆获取的code")) {
            EventBus.getDefault().post("关闭登陆页面0010");
            cc_mm_okhttp3_request_data(data.getInfo());
            mmdialog.showLoading("处理中...");
        }
    }

    /**
     * OKhttp3 post 方式获取数据
     */
    public void cc_mm_okhttp3_request_data(String weChatCode) {
        // Posts the WeChat code with a fixed siteId. On ret 200 it parses weixin_login_bean; on
        // any other ret it shows the server's msg, or a generic message when msg is empty.
        HashMap map = new HashMap<>();
        map.put("code", weChatCode);
        map.put("siteId", "1");

        Okhttp3net.getInstance().postJson_noid("sys/multiWeChatLogin", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                MyLog.e(TAG, "微信登录");
                try {
                    JSONObject jsonObject_root = new JSONObject(result);
                    int ret = jsonObject_root.getInt("ret");
                    if (ret == 200) {
                        weixin_login_bean bean = new Gson().fromJson(result, weixin_login_bean.class);
                        if (bean == null) return;
                        if (bean.getData() == null) return;

                        // State 1 routes to LoginThirdActivity with the WeChat token and openid so
                        // the account can be completed there. Any other state is treated as an
                        // existing account.
                        if (bean.getData().getState() == 1) {//1 是新用户,0已是用户
                            Intent registerPage = new Intent(LoginActivity.this, LoginThirdActivity.class);
                            registerPage.putExtra("weChatToken", bean.getData().getWeChatToken());
                            registerPage.putExtra("openid", bean.getData().getOpenid());
                            startActivity(registerPage);
                            finish();
                        } else {
                            // Tokens must be saved before get_userwx_info runs, since that request
                            // is expected to authenticate with the stored token.
                            SPUtils.put(LoginActivity.this, "token", bean.getData().getAccess_token());
                            SPUtils.put(LoginActivity.this, "token_r", bean.getData().getRefresh_token());
                            get_userwx_info();
                        }

                    } else {
                        //登陆失败。
                        String msg = jsonObject_root.getString("msg");
                        if (!StringUtils.isEmpty(msg)) {
                            mmdialog.showError(msg);
                        } else {
                            mmdialog.showError("登录取消，请重试！");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                mmdialog.showError("登录失败，请重试！");
            }
        });
    }

    /**
     * Layout-bound click handler that opens the agreement page through go_common_webview.
     */
    public void yonghuxieyi(View view) {
        go_common_webview("协议说明");
    }

    /**
     * 打开普通网页
     */
    public void go_common_webview(String title) {
        // The web view decides which page to load from the "ctitle" extra alone.
        Intent intent = new Intent(this, common_webview.class);
        intent.putExtra("ctitle", title);
        startActivity(intent);
    }

    /**
     * Dispatches every clickable view on the screen. The buttons that start network calls are
     * gated by ScreenUtils.isFastClick and by the checks on the agreement checkbox, phone number
     * and code or password.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            // Switches between the two input modes. When the password view is hidden it shows the
            // password view and the forgot-password link and sets mode "2"; otherwise it shows the
            // SMS view and sets mode "1".
            case R.id.linear_loginstate:
                if (input_pass_number_view.getVisibility() == View.GONE) {
                    input_pass_number_view.setVisibility(View.VISIBLE);
                    wj_pass.setVisibility(View.VISIBLE);
                    agree.setSelected(true);
                    input_sms_number_view.setVisibility(View.GONE);
                    loginimg.setImageResource(R.mipmap.yanzhengma_icon);
                    logintv.setText("验证码登录");
                    LogingStaute = "2";
                } else if (input_sms_number_view.getVisibility() == View.GONE) {
                    input_sms_number_view.setVisibility(View.VISIBLE);
                    input_pass_number_view.setVisibility(View.GONE);
                    wj_pass.setVisibility(View.INVISIBLE);
                    loginimg.setImageResource(R.mipmap.mima);
                    logintv.setText("密码登录");
                    LogingStaute = "1";
                }

                break;
            case R.id.wxlogin:
                go_weixin_login();
                break;
            case R.id.wj_pass:
                // Returns early when ScreenUtils.isFastClick reports false, so repeated taps do
                // not open several copies of LoginPhoneActivity.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                Intent i = new Intent(this, LoginPhoneActivity.class);
                startActivity(i);
                break;
            // liner_gone and liner_visbility form a two-state toggle: clicking one hides it, shows
            // the other, and changes the password field's input type.
            case R.id.liner_gone:
                liner_gone.setVisibility(View.GONE);
                liner_visbility.setVisibility(View.VISIBLE);
                input_pass_number.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case R.id.liner_visbility:
                liner_visbility.setVisibility(View.GONE);
                liner_gone.setVisibility(View.VISIBLE);
                input_pass_number.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case R.id.yinsixieyi:
                Intent intent = new Intent(this, common_webview.class);
                intent.putExtra("ctitle", "隐私政策");
                startActivity(intent);
                break;
            case R.id.qiye:
                Intent intent2 = new Intent(this, common_webview.class);
                intent2.putExtra("ctitle", "协议说明");
                startActivity(intent2);
                break;
            // Flips the agreement checkbox. Both login buttons refuse to proceed while it is
            // unselected.
            case R.id.agree_protocol:
                if (agree.isSelected()) {
                    agree.setSelected(false);
                } else {
                    agree.setSelected(true);
                }
                break;
            case R.id.tv_getPhoneVerificationCode:
                // A code request needs a non-empty phone number and an idle countdown. While the
                // countdown runs, isGetPhoneVerificationCode is false and the tap is ignored.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(editText.getText())) {
                    mmdialog.showError("请输入手机号");
                    return;
                }
                if (isGetPhoneVerificationCode) {
                    isNewUser();
                }
                break;
            // This button always performs password login, whatever the current mode. It still
            // requires the agreement, a phone number and a password.
            case R.id.login_password:
                if (!agree.isSelected()) {
                    mmdialog.showError("请选择协议");
                    return;
                }
                if (TextUtils.isEmpty(editText.getText())) {
                    mmdialog.showError("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(input_pass_number.getText())) {
                    mmdialog.showError("请输入密码");
                    return;
                }
                goLoginByPassword();
                break;
            case R.id.login_now:
                if (!agree.isSelected()) {
                    mmdialog.showError("请选择协议");
                    return;
                }
                // The mode decides which fields are checked and which endpoint is called. For
                // example, with mode "2" and an empty password, the error is shown and the method
                // returns before any request is sent.
                if (LogingStaute.equals("1")) {
                    if (TextUtils.isEmpty(editText.getText())) {
                        mmdialog.showError("请输入手机号");
                        return;
                    }

                    if (TextUtils.isEmpty(input_sms_number.getText())) {
                        mmdialog.showError("请输入验证码");
                        return;
                    }
                    goLoginBySys();

                } else if (LogingStaute.equals("2")) {
                    if (TextUtils.isEmpty(editText.getText())) {
                        mmdialog.showError("请输入手机号");
                        return;
                    }

                    if (TextUtils.isEmpty(input_pass_number.getText())) {
                        mmdialog.showError("请输入密码");
                        return;
                    }
                    goLoginByPassword();
                }
                // Reached only after a login request has started, because every failed check
                // returns earlier. The button is disabled for 5000 ms so a double tap cannot send
                // a second login request.
                findViewById(R.id.login_now).setClickable(false); //设置不可点击
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        findViewById(R.id.login_now).setClickable(true);//5秒后重新设置可点击
                    }
                }, 5000);//延时5秒
                break;
        }
    }

    /**
     * 微信登陆
     */

    private void go_weixin_login() {
        // The app id comes from WXEntryActivity, so registration here and the callback activity
        // use the same id.
        String APP_ID = WXEntryActivity.appid_forWeixinLogin;
        MyLog.e("----appID----", APP_ID);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.registerApp(APP_ID);
        // Passes this activity's intent to the SDK with this class as the handler. onReq and
        // onResp only log, and the code this class acts on arrives through the bus2_bean
        // subscriber instead.
        api.handleIntent(getIntent(), this);

        // Requests the user-info scope, with a fresh random state on each attempt.
        uuid = UUID.randomUUID().toString();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = uuid;
        api.sendReq(req);
    }

    /**
     * 判断手机号是否注册
     */
    public void isNewUser() {
        // Sends an anonymous GET with the phone number, siteId and userType to check whether the
        // number is known. The answer decides the smsEmploy value passed to sendCode.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("phone", editText.getText().toString());
        params.put("siteId", "1");
        params.put("userType", "APP");
        String url = "http://203.0.113.10:8080/api-m/multiuser-anon/appFindByPhone";
        httpUtils.get(url, params, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                MyLog.e(TAG, "判断手机号是否绑定 ："+result);
                try {
                    JSONObject json = new JSONObject(result);
                    // optString turns both a numeric and a string ret into text, so a JSON ret of
                    // 200 or "200" both pass this check.
                    if (TextUtils.equals("200",json.optString("ret"))) {
                        JSONObject jsonObject = json.getJSONObject("data");
                        // When data.user is "0", the code is requested with smsEmploy "1" and
                        // actionType becomes "1". Any other value uses "3", which later makes
                        // UpRegiset report a registration.
                        if (TextUtils.equals("0",jsonObject.optString("user"))) {
                            actionType = "1";
                            sendCode("1","1");
                            MyLog.e(TAG, "发送短信状态登录");
                        } else {
                            actionType = "3";
                            sendCode("3","1");
                            MyLog.e(TAG, "发送短信状态注册");
                        }
                    } else {
                        try {
                            String msg = json.getString("msg");
                            Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Written by isNewUser and read by UpRegiset after a successful SMS login. It decides whether
     * a registration event is reported.
     */
    private String actionType = "";

    /**
     * 发送验证码
     */
    public void sendCode(String smsEmploy, String smsType) {
        // Posts the phone number, siteId, smsEmploy and smsType to request a code. On success it
        // saves the returned key, which goLoginBySys must send with the typed code.
        HashMap map = new HashMap<>();
        map.put("phone", editText.getText().toString());
        map.put("siteId", "1");
        map.put("smsEmploy", smsEmploy);
        map.put("smsType", smsType);
        String url = "http://203.0.113.10:8080/api-m/multiuser-anon/codesApp";
        httpUtils.postJson(url, map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                MyLog.e(TAG, "发送验证码 :"+result);
                try {
                    JSONObject json = new JSONObject(result);
                    if (TextUtils.equals("200",json.optString("ret"))) {
                        ToastUtils.showInfo(LoginActivity.this, "短信已发送");
                        JSONObject jsonObject = json.getJSONObject("data");
                        // Sets the flag to false before the first tick so a tap in the same frame
                        // cannot request a second code. Posting mRunnable starts the countdown at
                        // once.
                        isGetPhoneVerificationCode = false;
                        myhandler.post(mRunnable);
                        key = jsonObject.optString("key");
                    } else {
                        ToastUtils.showInfo(LoginActivity.this, "短信发送失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * 账号密码登陆
     */
    public void goLoginByPassword() {
        // Shows the wait dialog and posts the phone number and password built by RequestParams. On
        // ret 200 it stores both tokens and the islogin flag, then calls get_user_info, which
        // dismisses the dialog.
        WaitDialog.show(this, "登录中");
        httpUtils.postMap1("http://203.0.113.10:8080/sys/multiLogin",
                RequestParams.LoginByPassword(editText.getText().toString(), input_pass_number.getText().toString()),
                new HttpUtils.HttpCallBack() {
                    @Override
                    public void onSusscess(String result) {
                        MyLog.e(TAG, "账号密码登录");
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.getInt("ret") == 200) {
                                res_login_bean loginbean = new Gson().fromJson(result, res_login_bean.class);

                                SPUtils.put(LoginActivity.this, "token", loginbean.getData().getAccess_token());
                                SPUtils.put(LoginActivity.this, "token_r", loginbean.getData().getRefresh_token());
                                SPUtils.put(LoginActivity.this, "islogin", "1");
                                get_user_info();
                            } else if (json.getInt("ret") == 201) {
                                if (!TextUtils.isEmpty(json.getString("msg"))) {
                                    String msg = json.getString("msg");
                                    ToastUtils.showInfo(LoginActivity.this, msg);
                                }
                                WaitDialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        MyLog.e(TAG, "账号密码登录 ："+error);
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * 短信登陆
     */
    public void goLoginBySys() {
        // Sends the phone number, the key saved by sendCode and the typed code. A login started
        // before any code was sent therefore carries the key's initial value.
        WaitDialog.show(this, "登录中");
        httpUtils.postMap1("http://203.0.113.10:8080/sys/multi-login-sms",
                RequestParams.LoginBySms(editText.getText().toString(), key, input_sms_number.getText().toString()),
                new HttpUtils.HttpCallBack() {
                    @Override
                    public void onSusscess(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            if (TextUtils.equals("200", json.optString("ret"))) {
                                res_login_bean bean = new Gson().fromJson(s, res_login_bean.class);
                                SPUtils.put(LoginActivity.this, "token", bean.getData().getAccess_token());
                                SPUtils.put(LoginActivity.this, "token_r", bean.getData().getRefresh_token());
                                SPUtils.put(LoginActivity.this, "islogin", "1");
                                // Runs before the profile fetch so the registration event is
                                // reported even if the fetch fails. It acts only when actionType
                                // is "3".
                                UpRegiset();
                                get_user_info();
                            } else if (TextUtils.equals("201", json.optString("ret"))) {
                                String error = json.getString("msg");
                                ToastUtils.showInfo(LoginActivity.this, error + "");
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

    /**
     * Counts down from 60 in one-second steps. mRunnable resets it to 60 when it reaches zero, so
     * each countdown starts fresh.
     */
    private int getPhoneVerificationCode_CoolingTime = 60;// 验证码冷却时间

    /**
     * 倒计时
     */

    private boolean isGetPhoneVerificationCode = true;
    /**
     * Created on the main thread, so countdown ticks run there and may update the code button's
     * text directly.
     */
    private Handler myhandler = new Handler();
    /**
     * Each tick decrements and shows the new value, then posts itself 1000 ms later. Starting from
     * 60, the button shows 59 down to 0. The next tick sees 0, restores the label, re-enables code
     * requests and stops posting.
     */
    Runnable mRunnable = new Runnable() {
        public void run() {
            if (getPhoneVerificationCode_CoolingTime <= 0) {
                isGetPhoneVerificationCode = true;
                getPhoneVerificationCode_CoolingTime = 60;
                tv_getPhoneVerificationCode.setText("获取验证码");
            } else {
                isGetPhoneVerificationCode = false;
                getPhoneVerificationCode_CoolingTime--;
                tv_getPhoneVerificationCode.setText(getPhoneVerificationCode_CoolingTime + "");
                myhandler.postDelayed(mRunnable, 1000);
            }
        }
    };

    /**
     * ShareSDK may call back off the main thread, so all three callbacks package the result into a
     * Message for handleMessage. arg1 is 1 for success, 2 for error and 3 for cancel; obj holds
     * the platform or the throwable.
     */
    @Override
    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> res) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 1;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 2;
        msg.arg2 = android.R.attr.action;
        msg.obj = t;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 3;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * Runs on the UI thread through UIHandler and hides the progress dialog first in every case.
     * On success it reads the user id, name, icon and gender from the platform's stored data and
     * opens LoginThirdActivity without passing them in the intent.
     */
    @Override
    public boolean handleMessage(Message msg) {
        hideProgressDialog();
        switch (msg.arg1) {
            case 1: {
                // 成功
                Platform platform = (Platform) msg.obj;
                userId = platform.getDb().getUserId();
                userName = platform.getDb().getUserName();
                userIcon = platform.getDb().getUserIcon();
                userGender = platform.getDb().getUserGender();

                map_regist.clear();
                map_regist.put("thirdid", userId);

                startActivity(new Intent(this, LoginThirdActivity.class));

                MyLog.e("info", "用户信息为--用户名：" + userName + "  性别：" + userGender + "用户id" + userId + "用户头像" + userIcon);
            }
            break;
            case 2: {
                // 失败
                ToastUtils.showInfo(this, "获取授权失败");
            }
            break;
            case 3: {
                // 取消
                ToastUtils.showInfo(this, "您已取消授权登录");
            }
            break;
        }
        return false;
    }

    /**
     * Both WeChat handler callbacks only log, so no login decision is made through this interface.
     */
    @Override
    public void onReq(BaseReq req) {
        MyLog.e(TAG, "请求");
    }

    @Override
    public void onResp(BaseResp resp) {
        MyLog.e(TAG, "回调");
    }

    /**
     * Fetches the current user after password or SMS login and dismisses the wait dialog as soon
     * as any response arrives. On ret 200 it caches the id, nickname, username and avatar, then
     * picks the next screen.
     */
    public void get_user_info() {
        HashMap<String, Object> map = new HashMap<>();
        Okhttp3net.getInstance().get("api-m/users/current", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                MyLog.e(TAG, "获取个人信息 :"+result);
                WaitDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        //登陆成功。
                        user_info_bean bean = new Gson().fromJson(result, user_info_bean.class);
                        if (bean == null) return;
                        if (bean.getData() == null) return;

                        SPUtils.put(LoginActivity.this, "userid", bean.getData().getId() + "");
                        SPUtils.put(LoginActivity.this, "nickname", bean.getData().getNickName());
                        SPUtils.put(LoginActivity.this, "username", bean.getData().getUsername());
                        try {
                            SPUtils.put(LoginActivity.this, "face", bean.getData().getHeadImgUrl());
                        } catch (Exception e) {
                        }

                        // "0".equals is null-safe: a lovestatus of "0" sends the user to
                        // SelectHobbyActivity, while any other value, including null, opens
                        // symenix with the fixed home destination. CLEAR_TOP with SINGLE_TOP
                        // reuses an existing symenix instead of stacking a new one.
                        if (!"0".equals(bean.getData().getLovestatus())) {
                            Intent intent = new Intent(LoginActivity.this, symenix.class);
                            intent.putExtra("jump_ac", "首页");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            startActivity(new Intent(LoginActivity.this, SelectHobbyActivity.class));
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

    /**
     * Profile fetch used only after WeChat login. Unlike get_user_info, it sets islogin here,
     * skips the lovestatus check, and shows an error dialog on a network failure instead of
     * dismissing a wait dialog.
     */
    private void get_userwx_info() {
        HashMap<String, Object> map = new HashMap<>();
        Okhttp3net.getInstance().get( "api-m/users/current", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                MyLog.e(TAG, "获取个人信息 :"+result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        //登陆成功。
                        user_info_bean bean = new Gson().fromJson(result, user_info_bean.class);
                        if (bean == null) return;
                        if (bean.getData() == null) return;

                        SPUtils.put(LoginActivity.this, "userid", bean.getData().getId() + "");
                        SPUtils.put(LoginActivity.this, "islogin", "1");
                        SPUtils.put(LoginActivity.this, "nickname", bean.getData().getNickName());
                        SPUtils.put(LoginActivity.this, "username", bean.getData().getUsername());
                        try {
                            SPUtils.put(LoginActivity.this, "face", bean.getData().getHeadImgUrl());
                        } catch (Exception e) {
                        }

                        Intent intent = new Intent(LoginActivity.this, symenix.class);
                        // Forwards the destination read in initView, so a WeChat login can land on
                        // one of the two alternate tabs instead of home.
                        intent.putExtra("jump_ac", jump_ac);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                print.all(error);
                mmdialog.showError("登录失败，请重试！");
            }
        });

    }
    /**
     * Reports a registration through GDTAction only when the SMS code was requested with
     * actionType "3". Any exception while building or sending the report is swallowed so it cannot
     * interrupt the login flow.
     */
    public void UpRegiset(){
        if (actionType.equals("3")) {
            MyLog.e(TAG, "上报用户注册...");
            try {
                String deviceName = SystemUtil.getDeviceBrand();
                JSONObject obj = new JSONObject();
                obj.put("type", "android");
                // Uses the device brand when SystemUtil returns one, and a fixed placeholder
                // otherwise, so the phone field is never empty.
                if (!StringUtils.isEmpty(deviceName)) {
                    obj.put("phone", deviceName);
                } else {
                    obj.put("phone", "未知");
                }
                GDTAction.logAction("REGISTER", obj);
            } catch (Exception e) {

            }
        }
    }
}
