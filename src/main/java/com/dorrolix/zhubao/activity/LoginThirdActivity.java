/*
 * Completes a WeChat login by tying it to a phone number. The screen receives weChatToken and
 * openid as extras, and mmmc_weixin_login checks the typed number before
 * cc_mm_okhttp3_request_data posts it with both values and siteId "1". On ret 200 the tokens are
 * saved, and only then does get_user_info fetch the current user. That user's details are stored,
 * and lovestatus decides between symenix and SelectHobbyActivity. Failures of either request leave
 * the user on this screen without a message.
 */
package com.dorrolix.zhubao.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendador.weixin_login_bean;
import com.google.gson.Gson;
import com.symenix.SelectHobbyActivity;
import com.symenix.symenix;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.customview.ClearEditText;
import com.dorrolix.zhubao.data_bean.user_info_bean;
import com.dorrolix.zhubao.utils.SPUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

/**
 * 第三方登录 手机号验证页面
 *
 */
public class LoginThirdActivity extends BaseActivity {


    private TextView text_type;
    private ImageView right_icon;
    private ClearEditText input_editText;
    private RelativeLayout backfinish;
    private Button next_step;
    /**
     * The "" defaults are replaced in initView by getStringExtra, which yields null when the extra
     * is missing.
     */
    private String weChatToken = "";
    private String openid = "";
    private String TAG = "LoginThirdActivity";

    @Override
    protected void initView() {
        setStatusBar_setcolor(Color.WHITE);
        weChatToken = getIntent().getStringExtra("weChatToken");
        openid = getIntent().getStringExtra("openid");

        print.string("openid=" + openid);

        text_type = findViewById(R.id.text_type);
        right_icon = findViewById(R.id.right_icon);
        input_editText = findViewById(R.id.input_editText);
        backfinish = findViewById(R.id.backfinish);

        // The eye toggle is hidden because this field holds a phone number, not a password.
        right_icon.setVisibility(View.GONE);

        text_type.setText("手机号");

        backfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginThirdActivity.this.finish();
            }
        });


    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void initLitener() {

    }

    @Override
    protected void delHandler(Message message) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_login_third;
    }

    /**
     * The View parameter lets this method serve as a click handler; it reads the phone field
     * through myfunction.getView.
     */
    public void mmmc_weixin_login(View view) {

        String phone = myfunction.getView(this.context, R.id.input_editText);
        if (StringUtils.isEmpty(phone)) {
            mmdialog.showError("输入手机号");
        } else {
            print.string("input_editText=" + phone);
            cc_mm_okhttp3_request_data(phone);
        }
    }

    /**
     * 网络请求登陆
     */
    public void cc_mm_okhttp3_request_data(final String input_tel) {
        Log.e(TAG, "phone" + input_tel);
        Log.e(TAG, "openid" + openid);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("siteId", "1");
        params.put("phone", input_tel);
        params.put("weChatToken", weChatToken);
        params.put("openid", openid);

        // Okhttp3net takes a relative path here, unlike the full addresses used by the other login
        // screens.
        Okhttp3net.getInstance().postJson_noid("sys/multiWeChatLogin", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                try {

                    JSONObject re_data_json = new JSONObject(response);
                    // getInt throws on a missing or non-numeric "ret", which is only logged. Any
                    // value other than 200 is ignored without feedback.
                    int ret = re_data_json.getInt("ret");

                    if (ret == 200) {

                        weixin_login_bean data_bean = new Gson().fromJson(response, weixin_login_bean.class);
                        // Returning on null data means no tokens are saved and no user lookup
                        // runs.
                        if (data_bean.getData() == null) {
                            return;
                        }

                        String access_token = data_bean.getData().getAccess_token();
                        if (data_bean.getData() == null) {
                            return;
                        }
                        String refresh_token = data_bean.getData().getRefresh_token();
                        // These are the same keys LoginPasswordActivity writes, so both login
                        // paths leave the same stored state.
                        SPUtils.put(mcontext, "token", access_token);
                        SPUtils.put(mcontext, "token_r", refresh_token);
                        SPUtils.put(mcontext, "islogin", "1");


                        /*
                         * 判断用户状态，如果是新用户则进入新用户选择页面，否则直接进入首页
                         */
                        get_user_info(input_tel);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String err) {

            }
        });
    }


    /**
     * 获取全局变量信息
     *
     * @param phone
     */
    public void get_user_info(String phone) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // A GET with an empty parameter map for the current user.
        Okhttp3net.getInstance().get("api-m/users/current", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                Log.e(TAG, "获取个人信息 :" + response);
                user_info_bean bean = new Gson().fromJson(response, user_info_bean.class);
                // Gson returns null for an empty body, so this check covers both an empty response
                // and a missing "data".
                if (bean == null || bean.getData() == null) {
                    return;
                }
                // Concatenating with "" stores the id as text, for example 42 becomes "42".
                SPUtils.put(context, "userid", "" + bean.getData().getId());
                SPUtils.put(context, "nickname", bean.getData().getNickName());
                SPUtils.put(context, "username", bean.getData().getUsername());
                try {
                    SPUtils.put(context, "face", bean.getData().getHeadImgUrl());
                } catch (Exception e) {
                }

                // Only a lovestatus of exactly "0" leads to SelectHobbyActivity. Any other value,
                // including null, goes to the home screen, since "0".equals(null) is false.
                if (!"0".equals(bean.getData().getLovestatus())) {
                    Intent intent = new Intent(LoginThirdActivity.this, symenix.class);
                    intent.putExtra("jump_ac", "首页");
                    // With SINGLE_TOP|CLEAR_TOP, an existing symenix in the task has the
                    // activities above it cleared and receives this intent, instead of a second
                    // instance being created.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    LoginThirdActivity.this.startActivity(new Intent(LoginThirdActivity.this, SelectHobbyActivity.class));
                    LoginThirdActivity.this.finish();
                }
            }

            @Override
            public void onError(String err) {
                // The error is only printed, and the screen stays open.
                print.all(err);
            }
        });
    }
}
