/*
 * Shows the login entry screen and sends the user on to SMS-code login, password login or WeChat
 * login. SMS and WeChat login require the agreement checkbox, which starts checked. For WeChat,
 * go_weixin_login sends an auth request and sets weixin_login_ing. The returned code arrives as a
 * bus2_bean event and is accepted only while that flag is set. weixin_login exchanges the code on
 * the server and either sends a new user to LoginThirdActivity or stores the tokens and calls
 * get_user_info, which saves the profile and opens the next screen. The "jump" target is passed on
 * to password login and to symenix.
 */
package com.symenix;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.branelix.miyubiji.wxapi.WXEntryActivity;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.activity.LoginActivity;
import com.dorrolix.zhubao.activity.LoginThirdActivity;
import com.dorrolix.zhubao.data_bean.user_info_bean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.google.gson.Gson;
import com.obtanix.common_webview;
import com.rendador.bus2_bean;
import com.rendador.weixin_login_bean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.util.StringUtils;

import java.util.HashMap;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

/**
 * 手机登录入口页（未登录时各处都打开这里）
 * 手机号登录 -> LoginTelPhoneSmsActivity（短信验证码登录）
 * 密码登录 -> LoginActivity
 * 微信登录 -> 微信授权，WXEntryActivity 回传 code 后在本页完成登录
 * 需先勾选同意协议
 */
public class LoginTelPhoneActivity extends myBaseActivity implements View.OnClickListener {
    private String TAG = "LoginTelPhoneActivity";
    @BindView(R.id.login_now)
    Button loginNow;
    @BindView(R.id.agree_protocol)
    ImageView agreeProtocol;
    @BindView(R.id.liner_loginpag)
    LinearLayout linerLoginpag;
    @BindView(R.id.liner_weixin)
    LinearLayout linerWeixin;
    @BindView(R.id.qiye)
    TextView qiye;

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy before super.onDestroy.
     */
    private Unbinder bind;
    /**
     * Created again on every WeChat tap; the auth request is sent through the instance registered
     * with the login app id.
     */
    private IWXAPI api;
    /**
     * Set only once WeChat is known to be installed and the request is about to go out. It is
     * cleared when a matching code event is taken, so codes meant for other login pages are
     * ignored here.
     */
    private boolean weixin_login_ing = false;//本页发起的微信登陆，等待code
    /**
     * Replaced only by a non-empty "jump" extra. It is forwarded to LoginActivity as "jump" and to
     * symenix as "jump_ac".
     */
    private String jump_ac = "首页";//登录后跳转到哪里 默认首页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_login_telphone);
        bind = ButterKnife.bind(this);
        setStatusBar_setcolor(Color.WHITE);
        register_event_bus();

        String jump = getIntent().getStringExtra("jump");
        if (!TextUtils.isEmpty(jump)) {
            jump_ac = jump;
        }

        loginNow.setOnClickListener(this);
        agreeProtocol.setOnClickListener(this);
        linerLoginpag.setOnClickListener(this);
        linerWeixin.setOnClickListener(this);
        qiye.setOnClickListener(this);
        // The agreement starts accepted, so SMS and WeChat login work without an extra tap.
        set_agree(true);
    }

    @Override
    protected void onDestroy() {
        bind.unbind();
        super.onDestroy();
    }

    /**
     * The selected state is what onClick checks for agreement; the image only mirrors it.
     */
    private void set_agree(boolean agree) {
        agreeProtocol.setSelected(agree);
        agreeProtocol.setImageResource(agree ? R.mipmap.check_true : R.mipmap.check_false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agree_protocol:
                set_agree(!agreeProtocol.isSelected());
                break;
            case R.id.qiye:
                Intent intent = new Intent(this, common_webview.class);
                intent.putExtra("ctitle", "协议说明");
                startActivity(intent);
                break;
            case R.id.login_now:
                // The tap is dropped when isFastClick returns false, so a quick double tap does
                // not open the page twice.
                if (!ScreenUtils.isFastClick()) return;
                // SMS login and WeChat login check the agreement; the password branch below does
                // not.
                if (!agreeProtocol.isSelected()) {
                    mmdialog.showError("请选择协议");
                    return;
                }
                startActivity(new Intent(this, LoginTelPhoneSmsActivity.class));
                break;
            case R.id.liner_loginpag:
                if (!ScreenUtils.isFastClick()) return;
                // Only password login receives the jump target; the SMS page is started without
                // it.
                startActivity(new Intent(this, LoginActivity.class).putExtra("jump", jump_ac));
                break;
            case R.id.liner_weixin:
                if (!ScreenUtils.isFastClick()) return;
                if (!agreeProtocol.isSelected()) {
                    mmdialog.showError("请选择协议");
                    return;
                }
                go_weixin_login();
                break;
        }
    }

    /**
     * 微信登陆
     */
    private void go_weixin_login() {
        String APP_ID = WXEntryActivity.appid_forWeixinLogin;
        // The API object is created and registered with the app id before the install check, on
        // every attempt.
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.registerApp(APP_ID);
        if (!api.isWXAppInstalled()) {
            mmdialog.showError("请先安装微信");
            return;
        }
        // The flag is set only after the install check, so a missing WeChat app leaves no pending
        // login.
        weixin_login_ing = true;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = UUID.randomUUID().toString();
        api.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(String data) {
        //登录完成（symenix 发出）或其他登录页已处理微信登陆，关闭本页
        if (data.equals("用户登录") || data.equals("关闭登陆页面0010")) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus2_bean data) {
        //只处理本页发起的微信登陆，密码登录页发起的由 LoginActivity 处理
        if (!weixin_login_ing) return;
        // An event with a null title, or a title without the code marker, is ignored and the flag
        // stays set, so a later matching event can still finish the login.
        if (data.getTitle() != null && data.getTitle().contains("微信登陆获取的code")) {
            // Cleared before the request is sent, so a duplicate code event cannot start a second
            // login.
            weixin_login_ing = false;
            mmdialog.showLoading("处理中...");
            weixin_login(data.getInfo());
        }
    }

    /**
     * 用微信code登录：新用户去绑定手机号，老用户保存token后获取个人信息
     */
    private void weixin_login(String weChatCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", weChatCode);
        map.put("siteId", "1");
        Okhttp3net.getInstance().postJson_noid("sys/multiWeChatLogin", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                MyLog.e(TAG, "微信登录 :" + result);
                // The dialog is hidden before parsing, so it closes whether the server accepts or
                // rejects the code; JSON errors are only printed.
                hideProgressDialog();
                try {
                    JSONObject jsonObject_root = new JSONObject(result);
                    // Success is decided by the root "ret" being 200; only then is the same text
                    // parsed into weixin_login_bean.
                    if (jsonObject_root.getInt("ret") == 200) {
                        weixin_login_bean bean = new Gson().fromJson(result, weixin_login_bean.class);
                        // A missing data object ends the flow with no message.
                        if (bean == null || bean.getData() == null) return;
                        // A new user (state 1) goes to LoginThirdActivity with the WeChat token
                        // and openid, and this page closes because the binding step takes over.
                        if (bean.getData().getState() == 1) {//1 是新用户,0已是用户
                            Intent registerPage = new Intent(LoginTelPhoneActivity.this, LoginThirdActivity.class);
                            registerPage.putExtra("weChatToken", bean.getData().getWeChatToken());
                            registerPage.putExtra("openid", bean.getData().getOpenid());
                            startActivity(registerPage);
                            finish();
                        } else {
                            // An existing user's access and refresh tokens are stored under
                            // "token" and "token_r" before the profile is fetched.
                            SPUtils.put(LoginTelPhoneActivity.this, "token", bean.getData().getAccess_token());
                            SPUtils.put(LoginTelPhoneActivity.this, "token_r", bean.getData().getRefresh_token());
                            get_user_info();
                        }
                    } else {
                        String msg = jsonObject_root.optString("msg");
                        // An empty server message falls back to a generic retry text.
                        mmdialog.showError(StringUtils.isEmpty(msg) ? "登录取消，请重试！" : msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                hideProgressDialog();
                // Network failure shows a retry message and leaves the page open for another
                // attempt.
                mmdialog.showError("登录失败，请重试！");
            }
        });
    }

    /**
     * 获取个人信息，新用户进入兴趣选择页，老用户进入首页
     */
    private void get_user_info() {
        HashMap<String, Object> map = new HashMap<>();
        Okhttp3net.getInstance().get("api-m/users/current", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                MyLog.e(TAG, "获取个人信息 :" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ret") == 200) {
                        user_info_bean bean = new Gson().fromJson(result, user_info_bean.class);
                        if (bean == null || bean.getData() == null) return;
                        // The id is stored as a string, "islogin" is set to "1", and nickname and
                        // username are stored next to it.
                        SPUtils.put(LoginTelPhoneActivity.this, "userid", bean.getData().getId() + "");
                        SPUtils.put(LoginTelPhoneActivity.this, "islogin", "1");
                        SPUtils.put(LoginTelPhoneActivity.this, "nickname", bean.getData().getNickName());
                        SPUtils.put(LoginTelPhoneActivity.this, "username", bean.getData().getUsername());
                        // Saving the avatar has its own try, so an exception there does not stop
                        // the navigation below.
                        try {
                            SPUtils.put(LoginTelPhoneActivity.this, "face", bean.getData().getHeadImgUrl());
                        } catch (Exception e) {
                        }
                        // Only the exact string "0" leads to hobby selection; any other value,
                        // including null, opens symenix with the jump target.
                        if ("0".equals(bean.getData().getLovestatus())) {
                            startActivity(new Intent(LoginTelPhoneActivity.this, SelectHobbyActivity.class));
                        } else {
                            Intent intent = new Intent(LoginTelPhoneActivity.this, symenix.class);
                            intent.putExtra("jump_ac", jump_ac);
                            // CLEAR_TOP with SINGLE_TOP brings back an existing symenix and
                            // removes the activities above it, instead of stacking a new copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                        // The page closes after either branch. A non-200 "ret" leaves it open with
                        // no message.
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                MyLog.e(TAG, "获取个人信息 :" + error);
                // Profile failure after the tokens are saved shows only an error; the stored
                // tokens remain.
                mmdialog.showError("登录失败，请重试！");
            }
        });
    }
}
