/*
 * Password login screen: it takes the phone number handed over in the intent, reads a password,
 * and posts both through httpUtils.postMap1. A "200" result stores the tokens in SPUtils, opens
 * symenix and closes every activity that ActivityCollector tracks; any other result shows the
 * code_error label. initDate uses views that initView looks up, so it depends on running after
 * initView. The isCiphertextInput flag, the input type and the eye icon are changed together so
 * they always match. The forget-password link passes the same phone number on to update_loginPass.
 */
package com.dorrolix.zhubao.activity;

import android.content.Intent;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.symenix.symenix;
import com.news.update_loginPass;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.customview.ClearEditText;
import com.dorrolix.zhubao.data_bean.res_login_bean;
import com.dorrolix.zhubao.manager.RequestParams;
import com.dorrolix.zhubao.utils.HttpUtils;
import com.dorrolix.zhubao.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.ActivityCollector;

/**
 * 登陆密码
 *
 */
public class LoginPasswordActivity extends BaseActivity implements View.OnClickListener {

    private TextView text_type;
    private ImageView right_icon;
    private ClearEditText input_editText;
    /**
     * True while the password is masked. Only the right_icon click flips it, and each flip sets
     * the matching input type and icon.
     */
    private boolean isCiphertextInput = true;
    private Button goLogin;
    private LinearLayout forget;
    private TextView error;
    /**
     * getStringExtra returns null when the caller sent no "phone" extra, and that null is then
     * sent with the login and the forget-password intent.
     */
    private String phone;

    @Override
    protected void initView() {
        setStatusBar_chen_cm(2);
        phone = getIntent().getStringExtra("phone");
        error = findViewById(R.id.code_error);
        goLogin = findViewById(R.id.go_login);
        forget = findViewById(R.id.forget_password);
        text_type = findViewById(R.id.text_type);
        right_icon = findViewById(R.id.right_icon);
        input_editText = findViewById(R.id.input_editText);

        forget.setOnClickListener(this);
        goLogin.setOnClickListener(this);

        // The flag and the input type must start in agreement, or the first eye tap would show the
        // opposite state from its icon.
        isCiphertextInput = true;
        input_editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

    }

    @Override
    protected void initLitener() {

    }

    @Override
    protected void initDate() {
        right_icon.setVisibility(View.VISIBLE);
        // The closed-eye icon matches the masked state set in initView.
        right_icon.setImageDrawable(getResources().getDrawable(R.mipmap.loginpwd_close_eyes));
        right_icon.setOnClickListener(this);

        text_type.setText("密码");
        input_editText.setHint("请输入密码");
    }

    @Override
    protected void delHandler(Message message) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_login_password;
    }


    /**
     * 密码登录
     */
    public void goLoginByPassword(String phone, String password) {
        // The login body comes from RequestParams.LoginByPassword, and the result arrives in one
        // of the two callbacks below.
        httpUtils.postMap1("http://203.0.113.1:8080/sys/multiLogin", RequestParams.LoginByPassword(phone, password), new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String str) {
                Log.e("debug","账号密码登录="+str);
                try {
                    JSONObject json = new JSONObject(str);
                    // optString returns "" when "ret" is absent and turns a numeric 200 into
                    // "200". So {"ret":200} and {"ret":"200"} both pass the check below.
                    String result = json.optString("ret");
                    if (TextUtils.equals("200", result)) {
                        res_login_bean list = new Gson().fromJson(str, res_login_bean.class);
                        // The keys "token", "token_r" and "islogin"="1" are the same ones
                        // LoginThirdActivity writes, so both login paths leave the same stored
                        // state.
                        SPUtils.put(mcontext, "token", list.getData().getAccess_token());
                        SPUtils.put(mcontext, "token_r", list.getData().getRefresh_token());
                        SPUtils.put(mcontext, "islogin", "1");
                        Intent intent = new Intent(LoginPasswordActivity.this, symenix.class);
                        startActivity(intent);
                        // symenix is started first, so it is the screen that remains after the
                        // stack, including this activity, is finished.
                        ActivityCollector.finishAllActivity();
                    } else {
                        // Any ret other than "200" shows the error label, and nothing in this
                        // class hides it again. A body that is not JSON only prints a stack trace.
                        error.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String str) {
                Log.e("debug","账号密码登录err="+str);
                // A transport failure shows the same label as a rejected password.
                error.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_icon:
                // The flag is flipped first, so the branch below applies the new state. From
                // masked (true) a tap gives false, which makes the text visible.
                isCiphertextInput = !isCiphertextInput;
                Log.e("debug","账号密码登录密码密文="+isCiphertextInput);
                if (!isCiphertextInput) {
                    input_editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//密码可见
                    right_icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_open));
                } else {
                    input_editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//密码隐藏
                    right_icon.setImageDrawable(getResources().getDrawable(R.mipmap.loginpwd_close_eyes));
                }
                break;
            case R.id.go_login:
                // The text is not trimmed, so a password of only spaces passes the empty check and
                // is sent.
                String pwd = input_editText.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    mmdialog.showError("输入的密码不能为空");
                } else {
                    goLoginByPassword(phone, pwd);
                }
                break;
            case R.id.forget_password:
                // The phone number is forwarded so update_loginPass works on the same account.
                Intent intent = new Intent(context, update_loginPass.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取用户信息
     */
    public void getUserMessage(String userid) {
        httpUtils.postMap1("http://203.0.113.1:8080/api-m/users/current", RequestParams.getUserMessage(userid), new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String str) {
                try {
                    new JSONObject(str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String str) {
            }
        });
    }
}
