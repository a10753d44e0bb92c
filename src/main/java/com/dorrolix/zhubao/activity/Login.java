/*
 * Runs two login paths on one screen: a phone number with an SMS code, and QQ or WeChat
 * authorization through ShareSDK. The phone path checks the number, requests a code from
 * personNet, and replaces the number form with an inflated code view. When the typed code matches,
 * it calls personNet.userLogin, and mark 12 then saves the user to SPUtils and opens MainActivity.
 * The third-party path authorizes a Platform whose results reach handleMessage through UIHandler;
 * that stores the profile and asks homeNet whether the third ID is known. loginType and the
 * profile fields carry state between these callbacks.
 */
package com.dorrolix.zhubao.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.mob.tools.utils.UIHandler;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.UserBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.customview.ClearEditText;
import com.dorrolix.zhubao.net.homenet.HomeNet;
import com.dorrolix.zhubao.net.personnet.PersonNet;
import com.dorrolix.zhubao.utils.JudgePhoneNumber;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录界面
 */
public class Login extends BaseActivity implements PlatformActionListener, Handler.Callback, View.OnClickListener {
    private ImageView qqLogin;
    private ImageView wechatLogin;
    private ImageView sinaLogin;
    private TextView phoneNumberTv;
    private Button sendAgain;
    private Button toMain;
    private View loginInputIndentifycode;
    private View thridLoginView;
    private LinearLayout inputPhoneNumberView;
    private ClearEditText phoneNumberEtv;
    private String phoneNumber;
    /**
     * Holds the code from the last getLoginCode response (mark 6). The typed code is compared
     * against it, so it stays null until that response arrives.
     */
    private String loginCode;
    private String mainIsLive;
    /**
     * Created only when the code view is first inflated. The send-again button exists only in that
     * view, so its click always finds this field set.
     */
    private TimeCount mTimeCount;
    private VerificationCodeEditText verificationCodeEditText;
    private PersonNet personNet = new PersonNet();
    private Button nextStep;
    private ViewStub viewStub;
    private ProgressDialog progressDialog;
    private static final int MSG_ACTION_CCALLBACK = 0;
    /**
     * userId through userGender are copied from the authorized platform in handleMessage.
     * homeNet's callback reads them later to build the UserBean or the third-ID login.
     */
    private String userId;
    private String userName;
    private String userIcon;
    private String userGender;
    private UserBean userBean;
    private String loginType = "0";// 0不是第三方登录  1手机登录  2微信 3QQ 4微博
    private HomeNet homeNet = new HomeNet();

    @Override
    protected void initView() {
        setStatusBar_setcolor(Color.WHITE);
        thridLoginView = findViewById(R.id.thrid_login_view);
        qqLogin = findViewById(R.id.qq_login);
        wechatLogin = findViewById(R.id.wechat_login);
        sinaLogin = findViewById(R.id.sina_login);
        viewStub = findViewById(R.id.input_indentifycode_view);
        inputPhoneNumberView = findViewById(R.id.input_phone_number_view);
        nextStep = findViewById(R.id.next_step_bt);
        phoneNumberEtv = findViewById(R.id.input_phone_number);
    }

    @Override
    protected void initDate() {
        // 记录主界面是否仍在运行
        if (activityManager.getActivityByClass(MainActivity.class) == null) {
            mainIsLive = "0";
        } else {
            mainIsLive = "1";
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initLitener() {
        qqLogin.setOnClickListener(this);
        wechatLogin.setOnClickListener(this);
        sinaLogin.setOnClickListener(this);
        nextStep.setOnClickListener(this);
        if (toMain != null) {
            toMain.setOnClickListener(this);
        }
        // One callback serves both personNet requests, and mark tells them apart: 6 carries the
        // SMS code string, 12 carries the logged-in UserBean.
        personNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int mark, Object objectdata) {
                switch (mark) {
                    case 6:
                        // 获取验证码
                        loginCode = (String) objectdata;
                        break;
                    // 登录成功
                    case 12:
                        UserBean userBeans = (UserBean) objectdata;
                        // Every user field is saved under its own key before MainActivity starts,
                        // so login state and profile are already in SPUtils when the next screen
                        // opens.
                        SPUtils.put(mcontext, "islogin", "1");
                        SPUtils.put(mcontext, "userid", userBeans.getUserId());
                        SPUtils.put(mcontext, "username", userBeans.getUserName());
                        SPUtils.put(mcontext, "userphone", userBeans.getUserPhone());
                        SPUtils.put(mcontext, "usersex", userBeans.getUserSex());
                        SPUtils.put(mcontext, "userheadimg", userBeans.getUserHeadImg());
                        SPUtils.put(mcontext, "thirdid", userBeans.getThridId());
                        SPUtils.put(mcontext, "thirdcode", userBeans.getThirdCode());
                        Intent intent = new Intent(Login.this, MainActivity.class);
                        startActivity(intent);
                        activityManager.finishActivity();
                        break;
                }
            }

            @Override
            public void netFailed(int mark) {
                // The same login-failed toast shows for every mark, including a failed code
                // request.
                ToastUtils.showInfo(mcontext, "登录失败，请检查网络或稍后重试");
            }
        });

        // homeNet answers checkPhoneNumberAndThirdId, which handleMessage sends; its mark 6 map
        // decides between binding a phone and logging in at once.
        homeNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int mark, Object objectdata) {
                switch (mark) {
                    case 6:
                        Map map = (Map) objectdata;
                        // An "isthird" of "0" opens BindPhone with a UserBean built from the
                        // platform profile. Any other value, a missing key included, logs in
                        // directly with the third ID.
                        if ("0".equals(map.get("isthird"))) {
                            userBean = new UserBean();
                            userBean.setThridId(userId);
                            // Gender "m" maps to sex "1"; any other value, null included, maps to
                            // "0".
                            if ("m".equals(userGender)) {
                                userBean.setUserSex("1");
                            } else {
                                userBean.setUserSex("0");
                            }
                            userBean.setUserName(userName);
                            userBean.setUserHeadImg(userIcon);
                            // loginType was set by the click that started authorization, so here
                            // it is "2" for WeChat or "3" for QQ.
                            userBean.setThirdCode(loginType);
                            Intent intent = new Intent(Login.this, BindPhone.class);
                            intent.putExtra("userbean", userBean);
                            startActivity(intent);
                        } else {
                            map_regist.clear();
                            map_regist.put("thirdid", userId);
                            personNet.userLogin(httpUtils, map_regist, mcontext);
                        }
                        break;
                }
            }

            @Override
            public void netFailed(int mark) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_again:
                // 发送验证码
                mTimeCount.start();
                map_regist.clear();
                // Uses the number saved when next step was pressed, because the input field is
                // hidden once the code view is shown.
                map_regist.put("mobile", phoneNumber);
                personNet.getLoginCode(httpUtils, map_regist, mcontext);
                break;
            case R.id.next_step_bt:
                // 下一步
                phoneNumber = phoneNumberEtv.getText().toString().trim();
                // The text is trimmed first, so an entry of only spaces also counts as empty.
                if ("".equals(phoneNumber)) {
                    ToastUtils.showInfo(mcontext, "请输入电话号码");
                    return;
                }
                if (!JudgePhoneNumber.isMobileNO(phoneNumber)) {
                    ToastUtils.showInfo(mcontext, "请输入正确的电话号码");
                    return;
                }
                // A code request goes out on every press, but the view setup below runs only on
                // the first.
                loginType = "1";
                map_regist.clear();
                map_regist.put("mobile", phoneNumber);
                personNet.getLoginCode(httpUtils,map_regist,mcontext);
                // ViewStub.inflate may be called only once. This null check keeps later presses
                // from inflating again and from creating a second timer.
                if (loginInputIndentifycode == null) {
                    thridLoginView.setVisibility(View.GONE);
                    loginInputIndentifycode = viewStub.inflate();
                    phoneNumberTv = (TextView) loginInputIndentifycode
                            .findViewById(R.id.phone_number_text);
                    sendAgain = (Button) loginInputIndentifycode
                            .findViewById(R.id.send_again);
                    verificationCodeEditText = (VerificationCodeEditText) loginInputIndentifycode
                            .findViewById(R.id.input_indentifycode);
                    verificationCodeEditText
                            .setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
                                @Override
                                public void onVerCodeChanged(CharSequence s,
                                                             int start, int before, int count) {
                                }

                                @Override
                                public void onInputCompleted(CharSequence s) {
                                    // 输入完成后做验证码校验
                                    if (verificationCodeEditText.getText()
                                            .toString().equals(loginCode)) {
                                        // Logs in with the number shown in phoneNumberTv. It was
                                        // copied from the trimmed input when the view was
                                        // inflated; the hidden field is not read again.
                                        String number = phoneNumberTv
                                                .getText().toString();
                                        map_regist.clear();
                                        map_regist.put("mobile", number);
                                        personNet.userLogin(httpUtils, map_regist, mcontext);
                                    } else {
                                        ToastUtils.showInfo(mcontext, "您输入的验证码有误，请重新输入");
                                    }
                                }

                            });
                    sendAgain.setOnClickListener(this);
                    inputPhoneNumberView.setVisibility(View.GONE);
                    phoneNumberTv.setText(phoneNumberEtv.getText()
                            .toString().trim());
                    // 60000 ms in 1000 ms steps gives about sixty ticks before onFinish makes
                    // sendAgain clickable again.
                    mTimeCount = new TimeCount(60000, 1000);
                    mTimeCount.start();
                }
                break;
            case R.id.qq_login:
                // QQ登录
                loginType = "3";
                // QQ and WeChat take the same steps: this activity becomes the listener,
                // SSOSetting(false) is applied, and authorize gets a type that picks the dialog
                // text.
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(this);
                qq.SSOSetting(false);
                authorize(qq, 1);
                break;
            case R.id.wechat_login:
                // 微信登录
                loginType = "2";
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(this);
                wechat.SSOSetting(false);
                authorize(wechat, 2);
                break;
            case R.id.sina_login:
                // 微博登录
                loginType = "4";
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Each listener method only packs a Message and hands it to UIHandler, which delivers it
        // to handleMessage. arg1 marks the outcome: 1 is complete with the Platform, 2 is error
        // with the Throwable, 3 is cancel with the Platform.
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 1;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 2;
        msg.arg2 = android.R.attr.action;
        msg.obj = throwable;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 3;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * Type 1 shows the QQ text, 2 the WeChat text and 3 the blog text; any other type shows no
     * dialog but still authorizes.
     */
    private void authorize(Platform plat, int type) {
        if (type == 1) {
            showProgressDialog(getString(R.string.opening_qq));
        } else if (type == 2) {
            showProgressDialog(getString(R.string.opening_wechat));
        } else if (type == 3) {
            showProgressDialog(getString(R.string.opening_blog));
        }
        // 已有授权时先移除，保证每次重新授权
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        // showUser with a null account requests the current user's profile. Its outcome comes back
        // through onComplete, onError or onCancel.
        plat.showUser(null);
    }

    @Override
    public void showProgressDialog(String info) {
        // Each call makes a new dialog and replaces the field, so hideProgressDialog dismisses
        // only the latest one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(info);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /*
     * 关闭 ProgressDialog 提示框
     */
    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void delHandler(Message message) {

    }

    @Override
    public boolean handleMessage(Message message) {
        // Closes the dialog opened in authorize first, whatever the outcome.
        hideProgressDialog();
        switch (message.arg1) {
            case 1:
                // 成功
                Platform plat = (Platform) message.obj;
                // After a successful authorization, the profile is read from the platform's local
                // store and kept for homeNet's callback, which needs it when isthird is "0".
                userId = plat.getDb().getUserId();
                userName = plat.getDb().getUserName();
                userIcon = plat.getDb().getUserIcon();
                userGender = plat.getDb().getUserGender();
                map_regist.clear();
                map_regist.put("thirdid", userId);
                homeNet.checkPhoneNumberAndThirdId(httpUtils, map_regist, mcontext);
                break;
            case 2:
                // 失败
                ToastUtils.showInfo(Login.this, "获取授权失败");
                break;
            case 3:
                // 取消
                ToastUtils.showInfo(Login.this, "您已取消授权登录");
                break;
        }
        // Returning false tells UIHandler the message was not consumed.
        return false;
    }

    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            sendAgain.setText("重新获取");
            sendAgain.setClickable(true);
            // Clears the dark background set during ticks at the same time the button becomes
            // clickable again.
            sendAgain.setBackgroundColor(Color.parseColor("#00ffffff"));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            sendAgain.setClickable(false);
            // millisUntilFinished / 1000 is integer division, so 45300 ms shows "45秒后重试".
            sendAgain.setText(millisUntilFinished / 1000 + "秒后重试");
            sendAgain.setBackgroundColor(Color.parseColor("#7f000000"));
            SpannableString spannableString = new SpannableString(sendAgain.getText().toString());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
            // The span covers characters 0 to 2. At 45 seconds it colours "45" red; at 9 seconds
            // it colours "9秒".
            spannableString.setSpan(foregroundColorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sendAgain.setText(spannableString);
        }
    }

    @Override
    protected void onRestart() {
        // Looks the views up again and reapplies the white status bar each time the activity
        // returns from being stopped, before the framework restart call.
        initView();
        super.onRestart();
    }
}
