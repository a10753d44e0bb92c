/*
 * Account-cancel screen that sends an SMS verification code to the current user's phone. onCreate
 * binds views, hides the hint and fetches the user, whose phone is stored and shown masked.
 * Clicking the code button checks the click throttle, a loaded phone and
 * isGetPhoneVerificationCode before calling sendCode. A successful send stores the reply key and
 * starts a 60-second countdown on handler, during which clicks are ignored. onDestroy unbinds the
 * views and removes the pending countdown tick.
 */
package com.symenix.cancle_user;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.user_info_bean;

import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.HashMap;

import myview.SharpTextView;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

public class CanclePhoneActivity extends myBaseActivity implements View.OnClickListener {

    //是否允许获取短信验证码
    private boolean isGetPhoneVerificationCode = true;
    //获取短信间隔
    private int getPhoneVerificationCode_CoolingTime = 60;
    //获取短信返回key
    private String getCodeResponseKey = "";
    /**
     * Empty until get_user_info succeeds. If the server has no phone it stays "", so the code
     * button keeps showing the loading toast.
     */
    private String phone;
    private String TAG = "CanclePhoneActivity";

    @BindView(R.id.show_title)
    TextView showTitle;
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.tv_jym)
    TextView tvJym;
    @BindView(R.id.et_phoneVerificationCode)
    EditText etPhoneVerificationCode;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.tv_getPhoneVerificationCode)
    SharpTextView tvGetPhoneVerificationCode;
    @BindView(R.id.right_liner)
    LinearLayout rightLiner;
    @BindView(R.id.liner_zhuxiaozhong)
    LinearLayout linerZhuxiaozhong;
    @BindView(R.id.liner_zhuxian_success)
    LinearLayout linerZhuxianSuccess;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.cctelll)
    TextView tvPhone;//手机号

    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancle_phone);
        setStatusBar_setcolor(Color.WHITE);
        // Must run before showTitle and tvTishi are used on the next lines.
        bind = ButterKnife.bind(this);
        showTitle.setText("账户注销");
        tvTishi.setVisibility(View.GONE);//点击后才显示
        get_user_info();
        tvGetPhoneVerificationCode.setOnClickListener(this);
        backimg.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getPhoneVerificationCode://获取短信验证码
                // Returns early whenever ScreenUtils.isFastClick() is false.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }

                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showInfo(this, "手机号获取中~");
                } else {
                    // False while the countdown runs, so clicks during it are ignored.
                    if (isGetPhoneVerificationCode == true) {
                        sendCode();
                    }

                }
                break;
            case R.id.backimg:
                this.finish();
                break;
        }
    }

    /**
     * 获取用户的个人信息
     */
    public void get_user_info() {
        HashMap<String, Object> json = new HashMap<String, Object>();
        // Fetches the logged-in user to learn the phone number.
        Okhttp3net.getInstance().get("api-m/users/current", json, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        user_info_bean bean = new Gson().fromJson(data, user_info_bean.class);
                        if (bean == null) {
                            return;
                        }
                        if (bean.getData() == null) {
                            return;
                        }

                        phone = bean.getData().getPhone();
                        if (TextUtils.isEmpty(phone)) {
                            phone = "";
                        }
                        String newphone = phone;
                        // Masks characters 3 to 6: "12345678901" becomes "123****8901". Numbers of
                        // 7 characters or fewer are shown unmasked.
                        if (newphone.length() > 7) {
                            newphone = newphone.substring(0, 3) + "****" + newphone.substring(7);
                        }

                        // Looks up the same R.id.cctelll view that is bound to tvPhone.
                        TextView cc = findViewById(R.id.cctelll);
                        cc.setText(newphone);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String data) {
                MyLog.e("-------", data);
            }
        });

    }

    /**
     * 获取短信验证码接口
     */
    private void sendCode() {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("siteId", 1);
        map.put("smsEmploy", 1);
        map.put("smsType", 1);

        Okhttp3net.getInstance().postJson("api-m/multiuser-anon/codesApp", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "发送验证码" + data);
                // tvTishi is null after unbind, so a reply that arrives after onDestroy is
                // ignored.
                if (tvTishi == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // ret is compared as a string, so both 200 and "200" count as success.
                    if (TextUtils.equals("200", jsonObject.optString("ret"))) {
                        ToastUtils.showInfo(CanclePhoneActivity.this, "短信已发送");
                        tvTishi.setVisibility(View.VISIBLE);
                        // The flag is cleared and the countdown started before data is read, so a
                        // missing data object, caught below, still leaves the countdown running.
                        isGetPhoneVerificationCode = false;

                        handler.post(runnable);

                        JSONObject data1 = jsonObject.getJSONObject("data");

                        getCodeResponseKey = data1.optString("key");

                        if (TextUtils.isEmpty(getCodeResponseKey)) {
                            getCodeResponseKey = "";
                        }

                    } else {
                        tvTishi.setVisibility(View.GONE);
                        ToastUtils.showInfo(CanclePhoneActivity.this, "短信发送失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String data) {
                MyLog.e(TAG, "发送验证码" + data);
            }
        });

    }


    /**
     * 验证码计时
     **/
    private Handler handler = new Handler();
    /**
     * Each tick shows the remaining seconds, decrements them and reposts itself after 1000 ms.
     * From 60 it shows 60 down to 1, and on the 61st tick, about 60 s in, it resets the flag, the
     * counter and the label.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            if (getPhoneVerificationCode_CoolingTime <= 0) {
                isGetPhoneVerificationCode = true;
                getPhoneVerificationCode_CoolingTime = 60;
                tvGetPhoneVerificationCode.setText("获取验证码");
                return;
            }
            tvGetPhoneVerificationCode.setText("" + getPhoneVerificationCode_CoolingTime);
            getPhoneVerificationCode_CoolingTime--;
            handler.postDelayed(runnable, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Removes a pending tick so it cannot touch the cleared view fields.
        handler.removeCallbacks(runnable);
    }
}
