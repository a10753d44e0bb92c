/*
 * Collects bank details for a withdrawal, gates them behind an SMS code, and then posts the
 * withdrawal. onCreate fetches the user's phone into phone; confirm checks four non-blank fields
 * and opens a full-screen popup that calls sendCode. sendCode stores the server key in
 * getCodeResponseKey and starts a 60-second countdown through the handler. When four digits are
 * entered, checkcode posts the key and code, and only a 200 reply calls submit, which sends the
 * bank fields with walletId and closes the screen a second after success.
 */
package com.news;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.TiXianResponseBean;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.news.data_bean.mret_code_bean;
import com.tuo.customview.VerificationCodeView;
import com.util.AppPreferences;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.user_info_bean;
import com.dorrolix.zhubao.utils.HttpUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.okhttp3net.Okhttp3net;

public class tixian2 extends myBaseActivity implements View.OnClickListener {
    private Context context = this;

    /**
     * Created on the first confirm and reused afterwards; inflate keeps its content view so each
     * later open re-wires the same child views.
     */
    private PopupWindow popupWindow;
    private View inflate;

    private EditText et_subBank;
    private EditText et_bankName;
    private EditText et_bankNumber;
    private EditText et_userName;
    private TextView tv_ok;
    private String walletId;
    private String money;
    private String getCodeResponseKey = ""; //获取验证码接口返回的key
    /**
     * Filled asynchronously by get_user_info; while it is empty, sendCode returns without sending
     * and the popup shows a blank number.
     */
    private String phone = "";
    /**
     * Lives inside the popup layout, so it is only set once ShowPopupwindow has run; the handler
     * writes the countdown into it on each tick.
     */
    private TextView time_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian2);
        setStatusBar_setcolor(Color.WHITE);//设置状态栏颜色
        myfunction.setView(context, R.id.show_title, "填写银行卡信息");
        initData();
        initView();
        get_user_info();
    }

    private void initData() {
        walletId = getIntent().getStringExtra("walletId");
        if (TextUtils.isEmpty(walletId)) {
            walletId = "";
        }
    }

    //绑定监听事件

    private void initView() {
        tv_ok = findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
        et_subBank = findViewById(R.id.et_subBank);
        et_bankName = findViewById(R.id.et_bankName);
        et_bankNumber = findViewById(R.id.et_bankNumber);
        et_userName = findViewById(R.id.et_userName);

        RoundedImageView iv_exclusiveCustomerService = findViewById(R.id.iv_exclusiveCustomerService);
        String kefu_headurl = AppPreferences.getParam(this, "kefu_headurl", "").toString();
        if (!StringUtils.isEmpty(kefu_headurl)) {
            Glide.with(this)
                    .load(kefu_headurl)
                    .asBitmap()
                    .error(R.drawable.kefu_header)
                    .into(iv_exclusiveCustomerService);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_ok) {
            // isFastClick returning false means the tap is ignored, which keeps repeated taps from
            // opening the popup or sending codes twice.
            if (!ScreenUtils.isFastClick()) return;
            String subBank = et_subBank.getText().toString();
            String bankName = et_bankName.getText().toString();
            String bankNumber = et_bankNumber.getText().toString();
            String userName = et_userName.getText().toString();

            subBank = subBank.trim();
            bankName = bankName.trim();
            bankNumber = bankNumber.trim();
            userName = userName.trim();
            // Despite its name, isnull ends true only when all four trimmed fields are non-empty;
            // a subBank of only spaces trims to "" and makes it false.
            boolean isnull = true;
            isnull = !TextUtils.isEmpty(subBank);
            isnull = !TextUtils.isEmpty(bankName) && isnull;
            isnull = !TextUtils.isEmpty(bankNumber) && isnull;
            isnull = !TextUtils.isEmpty(userName) && isnull;

            if (isnull) {
                ShowPopupwindow();
            } else {
                mmdialog.showSuccess("您还没有相关信息未填写");
            }


        }
    }

    private void ShowPopupwindow() {
        if (popupWindow == null) {
            inflate = View.inflate(this, R.layout.layout_ems_code, null);
            // The -1 values are MATCH_PARENT for width and height, and the true flag makes the
            // window focusable so the code view can receive keyboard input.
            popupWindow = new PopupWindow(inflate, -1, -1, true);
            popupWindow.setTouchable(true);
        }

        final VerificationCodeView icv;
        TextView number;
        ImageView close_img;
        if (inflate == null) return;
        icv = inflate.findViewById(R.id.icv);
        number = inflate.findViewById(R.id.number_user);
        time_count = inflate.findViewById(R.id.time_count);
        close_img = inflate.findViewById(R.id.close_img);
        // Shows whatever phone holds at this moment, which is still empty if get_user_info has not
        // answered yet.
        number.setText("" + phone);
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick()) return;
                popupWindow.dismiss();
            }
        });
        // Resending only happens when the label shows one of the retry texts; during the countdown
        // it holds a number, so taps do nothing. Writing the current cooldown value first shows
        // the starting count at once.
        time_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick()) return;
                String time_txt = time_count.getText().toString();
                if (time_txt.equals("重新获取验证码") || time_txt.equals("重发")) {
                    time_count.setText("" + getPhoneVerificationCode_CoolingTime);
                    sendCode();
                }
            }
        });


        //设置监听
        CodeNum = 0;
        // CodeNum, reset just above, counts digits: each inputComplete adds one and each
        // deleteContent subtracts one, and the code is checked when it reaches 4. The listener is
        // replaced on every open.
        icv.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                Log.e(TAG, "输入中...");
                CodeNum++;
                if (CodeNum == 4) {
                    Log.e(TAG, "输入完成");
                    String inputContent = icv.getInputContent();
                    // checkcode is asynchronous, so the input is cleared and the popup dismissed
                    // right away without waiting for its reply.
                    checkcode(inputContent);
                    CodeNum = 0;
                    icv.clearInputContent();
                    popupWindow.dismiss();
                }
            }

            @Override
            public void deleteContent() {
                Log.e(TAG, "删除...");
                CodeNum--;
                Log.e(TAG, "CodeNum：" + CodeNum);
            }
        });

        // tv_ok only supplies the window token here; the popup is centred on screen.
        popupWindow.showAtLocation(tv_ok, Gravity.CENTER, 0, 0);

        // Every open requests a fresh SMS, provided phone is known by then.
        sendCode();

    }

    private void checkcode(String inputContent) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("key", getCodeResponseKey);
        params.put("code", inputContent);
        // A network failure is only logged; no dialog is shown.
        Okhttp3net.getInstance().post("api-m/multiuser-anon/verificationCode", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                Log.e(TAG, "校验验证码：" + result);
                Gson gson = new Gson();
                mret_code_bean code = gson.fromJson(result, mret_code_bean.class);
                // Only ret 200 moves on to the withdrawal; any other value shows the server
                // message.
                if (code.getRet() == 200) {
                    submit();
                } else {
                    mmdialog.showError(code.getMsg());

                }

            }

            @Override
            public void onError(String result) {
                Log.e(TAG, "校验验证码：" + result);
            }
        });
    }

    private void submit() {
        // The fields are read again here, after the code check, and sent as typed without the
        // trimming that onClick used for its check.
        String subBank = et_subBank.getText().toString();
        String bankName = et_bankName.getText().toString();
        String bankNumber = et_bankNumber.getText().toString();
        String userName = et_userName.getText().toString();
        Map<String, Object> params = new HashMap<>();

        params.put("walletId", walletId);
        params.put("openPersonName", userName);
        params.put("cardNo", bankNumber);
        params.put("openBankName", bankName);
        params.put("subBank", subBank);
        //操作数据
        Okhttp3net.getInstance().postJson("api-or/walletWithdrawalDetailed/Newsave", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                Gson gson = new Gson();
                TiXianResponseBean tiXianResponseBean = gson.fromJson(result, TiXianResponseBean.class);
                if (tiXianResponseBean.getRet() == 200) {
                    mmdialog.showSuccess("提交成功");
                    // The one-second delay lets the success dialog be seen before the screen
                    // closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                } else {
                    String msg = tiXianResponseBean.getMsg();
                    // An empty server message becomes "err" so the error dialog never shows blank
                    // text.
                    if (TextUtils.isEmpty(msg)) {
                        msg = "err";
                    }
                    mmdialog.showError(msg);
                }

            }

            @Override
            public void onError(String result) {
                if (TextUtils.isEmpty(result)) {
                    result = "err";
                }
                mmdialog.showError(result);
            }
        });

    }

    public void click_tixian(View view) {

    }

    /**
     * Called from onCreate; it only sets phone, and a null response or null data leaves phone as
     * the empty string it started with.
     */
    public void get_user_info() {
        HashMap<String, Object> map = new HashMap<>();
        Okhttp3net.getInstance().get("api-m/users/current", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                Log.e(TAG, "获取手机号:" + result);
                Gson gson = new Gson();
                user_info_bean user_info_bean = gson.fromJson(result, user_info_bean.class);
                if (user_info_bean == null) return;
                if (user_info_bean.getData() == null) return;
                phone = user_info_bean.getData().getPhone();
                if (TextUtils.isEmpty(phone)) phone = "";
            }

            @Override
            public void onError(String result) {
                Log.e("-------", result);
                Log.e(TAG, "获取手机号:" + result);
            }
        });


    }

    private String TAG = "tixian2";

    /**
     * Does nothing without a phone. Unlike the other requests, this one goes through HttpUtils
     * with a full URL, sending the phone with siteId, smsEmploy and smsType all set to 1.
     */
    private void sendCode() {
        if (TextUtils.isEmpty(phone)) return;
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("siteId", 1);
        params.put("smsEmploy", 1);
        params.put("smsType", 1);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.postJson("http://203.0.113.10:8080/api-m/multiuser-anon/codesApp", params, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                Log.e(TAG, "发送验证码" + result);
                /*ret=200时代表成功*/
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString turns a numeric ret into text, so both 200 and "200" in the JSON
                    // pass. The countdown starts before the key is read; if "data" is missing,
                    // getJSONObject throws, the catch below logs it, and the previous key stays.
                    if (TextUtils.equals("200", jsonObject.optString("ret"))) {
                        ToastUtils.showInfo(context, "短信已发送");
                        handler.sendEmptyMessage(0);
                        JSONObject data = jsonObject.getJSONObject("data");
                        getCodeResponseKey = data.optString("key");
                        if (TextUtils.isEmpty(getCodeResponseKey)) getCodeResponseKey = "";
                    } else {
                        ToastUtils.showInfo(context, "短信发送失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String result) {
                Log.e(TAG, "发送验证码" + result);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the popup from outliving the activity's window.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Number of digits the code view currently holds; 4 triggers the check.
     */
    private int CodeNum = 0;//验证码下标
    /**
     * Seconds left before a resend is allowed; the handler puts it back to 60 once it reaches 0.
     */
    private int getPhoneVerificationCode_CoolingTime = 60; //获取验证码冷却倒计时
    /**
     * Message 0 lowers the count and re-posts itself every 1000 ms. Trace from 60: the first tick
     * shows 59, the sixtieth shows 0, and the next resets to 60 and shows the resend label, which
     * unlocks the resend tap.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (getPhoneVerificationCode_CoolingTime <= 0) {
                    getPhoneVerificationCode_CoolingTime = 60;
                    time_count.setText("重发");
                } else {
                    getPhoneVerificationCode_CoolingTime -= 1;
                    time_count.setText(getPhoneVerificationCode_CoolingTime + "");
                    handler.sendEmptyMessageDelayed(0, 1000);
                }

            }

        }
    };

}
