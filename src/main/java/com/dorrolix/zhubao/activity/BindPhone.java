/*
 * Lets a user who signed in through a third-party account attach a phone number, and then finishes
 * the login. Pressing the send button checks the typed number with homeNet. If the number may be
 * bound, a code is requested through personNet and a 60-second countdown starts. When the full
 * code is typed and matches the one received, the third-party profile plus the number is sent
 * through personNet. On success, the returned user is saved to preferences and the login screens
 * close. The shared map_regist and the progress dialog link these steps.
 */
package com.dorrolix.zhubao.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.UserBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.customview.ClearEditText;
import com.dorrolix.zhubao.customview.TopBar;
import com.dorrolix.zhubao.net.homenet.HomeNet;
import com.dorrolix.zhubao.net.personnet.PersonNet;
import com.dorrolix.zhubao.utils.JudgePhoneNumber;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.Map;

public class BindPhone extends BaseActivity implements View.OnClickListener {


    /**
     * Set in initDate to "1" when a MainActivity instance is tracked and "0" otherwise. After a
     * successful bind, "0" means a new MainActivity must be started before this screen closes.
     */
    private String mainIsLive;//主页面是否存活
    private PersonNet personNet = new PersonNet();
    /**
     * Holds the code delivered by the personNet tag 6 callback. It stays "" until that reply
     * arrives, and onInputCompleted compares the typed code with it.
     */
    private String loginCode = "";
    private TimeCount timeCount;
    private Button sendAgain;
    private TopBar topBar;
    private String phoneNumber = "";
    /**
     * Holds the number the latest code was actually sent to, copied from phoneNumber only after
     * the check passes. The bind request uses this value, so editing the phone field after a code
     * was sent does not change which number gets bound.
     */
    private String codePhoneNumber = "";
    private ClearEditText input_phone_number;
    private VerificationCodeEditText input_indentifycode;
    private HomeNet homeNet = new HomeNet();
    /**
     * Third-party profile passed in under the "userbean" extra. Its id, sex, name, avatar and
     * third code go into the bind request.
     */
    private UserBean userBean;
    private ProgressDialog progressDialog;

    @Override
    protected void initView() {
        userBean = (UserBean) getIntent().getSerializableExtra("userbean");

        topBar = findViewById(R.id.topBar);
        topBar.setmTitleView("绑定手机号");

        sendAgain = findViewById(R.id.send_again);
        input_phone_number = findViewById(R.id.input_phone_number);
        input_indentifycode = findViewById(R.id.input_indentifycode);
    }

    @Override
    protected void initDate() {

        if (activityManager.getActivityByClass(MainActivity.class) == null) {
            mainIsLive = "0";
        } else {
            mainIsLive = "1";
        }
        //初始化获取验证码倒计时
        timeCount = new TimeCount(60000, 1000);
    }

    @Override
    protected void initLitener() {

        personNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int tag, Object obj) {
                switch (tag) {
                    case 6://获取验证码
                        // Stores the code as returned. Typed input is later matched against it
                        // with an exact string comparison.
                        loginCode = (String) obj;
                        break;
                    case 12://绑定手机号
                        hideProgressDialog();
                        // The reply object shadows the userBean field, so the saved values come
                        // from the server's user, not from the intent extra.
                        UserBean userBean =(UserBean) obj;

                        ToastUtils.showInfo(mcontext, "手机号绑定成功");
                        // Marks the session as logged in and copies every user field into
                        // preferences.
                        SPUtils.put(mcontext, "islogin", "1");
                        SPUtils.put(mcontext, "userid", userBean.getUserId() );
                        SPUtils.put(mcontext, "username", userBean.getUserName());
                        SPUtils.put(mcontext, "userphone", userBean.getUserPhone());
                        SPUtils.put(mcontext, "usersex", userBean.getUserSex());
                        SPUtils.put(mcontext, "userheadimg",userBean.getUserHeadImg());
                        SPUtils.put(mcontext, "thirdid", userBean.getThridId());
                        SPUtils.put(mcontext, "thirdcode", userBean.getThirdCode());
                        // Starts MainActivity before closing screens, so the app has a screen left
                        // when Login and this activity finish.
                        if ("0".equals(mainIsLive)) {
                            Intent intent = new Intent(BindPhone.this, MainActivity.class);
                            startActivity(intent);
                        }
                        activityManager.finishActivity(Login.class);
                        activityManager.finishActivity();
                        break;
                }

            }

            @Override
            public void netFailed(int tag) {


                switch (tag) {
                    case 6://验证码获取失败
                        ToastUtils.showInfo(mcontext, "验证码获取失败");
                        break;
                    case 12://绑定失败
                        ToastUtils.showInfo(mcontext, "绑定失败，请稍后重试");
                        // A failed bind closes this screen, whereas a failed code request leaves
                        // it open for another try.
                        activityManager.finishActivity();
                        break;
                }

            }
        });
        //输入手机验证码
        input_indentifycode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }

            public void onInputCompleted(CharSequence s) {

                // The typed code is read from the view rather than from s. A mismatch only shows a
                // toast, so the user can retype the code.
                if (input_indentifycode.getText().toString().equals(loginCode)) {

                    showProgressDialog("正在绑定中......");
                    String input_phone_number_str = codePhoneNumber;

                    String thridId = userBean.getThridId();
                    String sex = userBean.getUserSex();
                    String name = userBean.getUserName();
                    String pictureUrl = userBean.getUserHeadImg();
                    String state = userBean.getThirdCode();

                    // map_regist is shared by every request on this screen, so it is cleared
                    // before being refilled.
                    map_regist.clear();
                    map_regist.put("mobile", input_phone_number_str);
                    map_regist.put("thirdid", thridId);
                    map_regist.put("sex", sex);
                    map_regist.put("petname", name);
                    map_regist.put("imgurl", pictureUrl);
                    map_regist.put("state", state);
                    // The reply comes back through the personNet callback registered above.
                    personNet.userLogin(httpUtils, map_regist, mcontext);
                } else {
                    ToastUtils.showInfo(mcontext, "您输入的验证码有误，请重新输入");
                }


            }
        });

        //重发验证码
        sendAgain.setOnClickListener(this);

        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                ToastUtils.showInfo(mcontext, "您已经取消绑定，请使用手机号登录");
                homeNet.unregistCallBack();
                personNet.unregistCallBack();
                activityManager.finishActivity();
            }

            @Override
            public void rightClick() {

            }
        });

        homeNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int tag, Object obj) {


                switch (tag) {

                    case 6://检测手机号是否绑定 获取验证码
                        Map<String, String> map = (Map<String, String>) obj;
                        // A number with no account ("0"), or one with an account that has no
                        // third-party link (isthird not "1"), both lead to the same steps. A code
                        // is requested, the number is fixed in codePhoneNumber, and the countdown
                        // starts. Only a number already bound to a third-party account is
                        // rejected.
                        if ("0".equals(map.get("ismobile"))) {

                            //该手机号未被绑定

                            hideProgressDialog();
                            map_regist.clear();
                            map_regist.put("mobile", phoneNumber);
                            personNet.getLoginCode(httpUtils, map_regist, mcontext);
                            codePhoneNumber = phoneNumber;
                            timeCount.start();

                        } else {

                            //该手机号已注册且已绑定第三方账号
                            if ("1".equals(map.get("isthird"))) {
                                hideProgressDialog();
                                ToastUtils.showInfo(mcontext, "该手机号已被注册，请更换手机号重试");

                            } else {
                                //该手机号已注册但未绑定第三方账号
                                hideProgressDialog();
                                map_regist.clear();
                                map_regist.put("mobile", phoneNumber);
                                personNet.getLoginCode(httpUtils, map_regist, mcontext);
                                codePhoneNumber = phoneNumber;
                                timeCount.start();
                            }

                        }


                        break;


                }

            }

            @Override
            public void netFailed(int tag) {
                // Every homeNet failure is shown as the same timeout message, whatever the tag.
                hideProgressDialog();
                ToastUtils.showInfo(mcontext, "检测超时，请重试");
            }
        });

    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_again://重发检验码
                // The number is re-read on each press. An empty or malformed number stops here
                // before any dialog or request.
                phoneNumber = input_phone_number.getText().toString();
                if ("".equals(phoneNumber)) {
                    ToastUtils.showInfo(mcontext, "请输入手机号");
                    return;
                }
                if (!JudgePhoneNumber.isMobileNO(phoneNumber)) {
                    ToastUtils.showInfo(mcontext, "请输入正确的手机号");
                    return;
                }
                showProgressDialog("正在检测手机号......");
                map_regist.clear();
                map_regist.put("mobile", phoneNumber);
                homeNet.checkPhoneNumberAndThirdId(httpUtils, map_regist, mcontext);

                break;

        }
    }


    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示


            // Runs every second and rebuilds the label each time. For example, with 59000 ms left
            // it shows "59秒后重试", and the span covers characters 0 to 2 ("59") in red. With 9000 ms
            // left the span covers "9秒", because the count has only one digit.
            sendAgain.setClickable(false);
            sendAgain.setText(millisUntilFinished / 1000 + "秒后重试");
            // Half-transparent black background while the button is disabled. onFinish restores a
            // transparent background and clickability.
            sendAgain.setBackgroundColor(Color.parseColor("#7f000000"));
            SpannableString spanString = new SpannableString(sendAgain.getText().toString());
            ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
            spanString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sendAgain.setText(spanString);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            sendAgain.setText("重新获取");
            sendAgain.setClickable(true);
            sendAgain.setBackgroundColor(Color.parseColor("#00ffffff"));


        }
    }


    public void showProgressDialog(String msg) {
        // Each call makes a new dialog and replaces the reference, so hideProgressDialog dismisses
        // only the most recently shown one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    /**
     * The back key follows the same path as the top bar's left button: a toast, both network
     * callbacks unregistered, and the screen finished.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            ToastUtils.showInfo(mcontext, "您已经取消绑定，请使用手机号登录");
            homeNet.unregistCallBack();
            personNet.unregistCallBack();
            activityManager.finishActivity();
        }
        // Returns true for every key code, so no key event reaches the default handling. This
        // includes back, which therefore never triggers the system's own back behaviour.
        return true;
    }
}
