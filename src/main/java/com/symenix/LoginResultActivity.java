/*
 * Runs a one-tap login screen built on the JVerification SDK. onCreate inflates the layout, binds
 * the views with ButterKnife and routes clicks from close, rightname and btnlogin to onClick:
 * close finishes, rightname opens LoginActivity, and btnlogin starts the SDK authorization page
 * through gotoLogin. getToken asks the SDK for a token, labels the carrier and passes the token to
 * getPhoneNum. getPhoneNum posts the token on a worker thread, stores the returned phone in
 * phoneNum and reports to the main-thread handler with what 0 on success or 1 on any failure.
 */
package com.symenix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.base.myBaseActivity;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.activity.LoginActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class LoginResultActivity extends myBaseActivity implements View.OnClickListener {

    private static final String TAG = "LoginResultActivity";
    @BindView(R.id.close)
    RelativeLayout close;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.rightname)
    TextView rightname;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.btnlogin)
    Button btnlogin;

    /**
     * Written from the worker thread in getPhoneNum after each verify response; it becomes an
     * empty string when the response has no phone field, because optString returns that default.
     */
    private String phoneNum = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_result);
        setStatusBar_chen_cm(1);
        // Binding must come after setContentView so the views exist, and before the listener calls
        // below, which would otherwise hit null fields.
        ButterKnife.bind(this);
        titlename.setText("登录");
        close.setOnClickListener(this);
        rightname.setOnClickListener(this);
        btnlogin.setOnClickListener(this);
    }

    private void getToken() {
        // The SDK reports back through onResult with a 5000 ms timeout. Only code 2000 is treated
        // as success, and content then carries the token forwarded to getPhoneNum; every other
        // code is only logged.
        JVerificationInterface.getToken(this, 5000, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                if (code == 2000) {
                    Log.e(TAG, "code=" + code + ", message=" + content);
                    // Operator codes other than CM, CU and CT leave the name label unchanged, but
                    // the token is still forwarded.
                    if (operator.equals("CM")) {
                        name.setText("中国移动");
                    } else if (operator.equals("CU")) {
                        name.setText("中国联通");
                    } else if (operator.equals("CT")) {
                        name.setText("中国电信");
                    }
                    getPhoneNum(content);
                } else {
                    Log.e(TAG, "code=" + code + ", message=" + content);
                }
            }
        });
    }

    /**
     * Shared content type for the JSON body built in getPhoneNum.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private void getPhoneNum(final String token) {

        // execute() blocks until the response arrives, so the call runs on a new thread, and
        // results reach the UI only through handler messages.
        new Thread() {
            public void run() {
                super.run();

                try {

                    // A new client is built for every call, and BackendInterceptor is applied to
                    // each request it sends.
                    OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(new rennevia.okhttp3net.BackendInterceptor()).build();
                    JSONObject jsonObject = new JSONObject();
                    // A token "abc" yields the body {"token":"abc"}.
                    jsonObject.put("token", token);
                    String RequestBodyStr = jsonObject.toString();
                    final RequestBody requestBody = RequestBody.create(JSON, RequestBodyStr);
                    Log.d(TAG, "request url:https://api.verification.jpush.cn/v1/web/loginTokenVerify");
                    Request request = new Request.Builder()
                            .url("https://api.verification.jpush.cn/v1/web/loginTokenVerify")
                            .post(requestBody)
                            .build();
                    Response response = okHttpClient.newCall(request).execute();
                    // The whole body is read as a string; a body that is not JSON makes the next
                    // line throw, which lands in the catch below.
                    String responseStr = response.body().string();
                    Log.d(TAG, "response :" + responseStr);
                    JSONObject jsonObject1 = new JSONObject(responseStr);
                    String phone = jsonObject1.optString("phone");
                    Log.e(TAG, "获取到的手机号 ：" + phone);
                    // obtainMessage returns a pooled Message already targeted at handler; what 0
                    // carries the phone in obj.
                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    msg.obj = phone;
                    phoneNum = phone;
                    handler.sendMessage(msg);
                } catch (Throwable t) {
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }

            }
        }.start();
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread sends the
     * message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.btnlogin:
                // The tap goes on only when ScreenUtils.isFastClick returns true; otherwise it is
                // dropped.
                if (!ScreenUtils.isFastClick())return;
                gotoLogin();
                break;
            case R.id.rightname:
                if (!ScreenUtils.isFastClick())return;
                // Opens the password login screen with the extra "jump" set to the home-page
                // label.
                startActivity(new Intent(this, com.dorrolix.zhubao.activity.LoginActivity.class).putExtra("jump", "首页"));
                break;
        }
    }

    private void gotoLogin() {

        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(true);//设置登录完成后是否自动关闭授权页
        settings.setTimeout(15 * 1000);// 设置超时时间
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {

            }
        });
        // Code 6000 is logged with the operator, and any other code is logged with its content;
        // neither branch touches the UI.
        JVerificationInterface.loginAuth(this, settings, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                if (code == 6000) {
                    Log.e(TAG, "code=" + code + " ,operator=" + operator);
                } else {
                    Log.e(TAG, "code=" + code + ", message=" + content);
                }
            }
        });
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28 px. If reading the display metrics throws, the dp value is returned
     * unscaled.
     */
    private int dp2Pix(Context context, float dp) {
        try {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (dp * density + 0.5f);
        } catch (Exception e) {
            return (int) dp;
        }
    }

    /**
     * Inverse of dp2Pix: 28 px at density 2.75 gives 10.18 + 0.5, truncated to 10 dp. There is no
     * try here, so failures propagate to the caller.
     */
    private int px2dip(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
