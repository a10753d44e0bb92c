/*
 * Lets the signed-in user change their phone number in three network steps. sendCode asks the
 * server to text a code to the number typed in new_tel, and the handler then counts down before
 * another code can be requested. next_xiayixbu checks the typed code against the key the server
 * returned. Only when that check returns 200 does post_okhttp3_data_update_tel save the new number
 * for the stored userid, after which user_refresh_token stores a new access token.
 * getCodeResponseKey and getCodeResponsePhone carry state from the send step to the later steps,
 * so a code must be sent first.
 */
package com.news;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.rendador.refresh_token_bean;
import com.rendador.update_info_bean;
import com.google.gson.Gson;
import com.news.data_bean.mret_code_bean;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.HttpUtils;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class update_loginTel2 extends myBaseActivity implements View.OnClickListener {




    private Context context = this;
    /**
     * Filled from the "old_tel" intent extra in onCreate; it is null when the extra is absent.
     */
    String old_tel="";


    /**
     * 是否可以获取验证码：默认可以
     */
    private boolean isGetPhoneVerificationCode = true;
    /**
     * 倒计时秒数
     */
    private int getPhoneVerificationCode_CoolingTime = 60;
    private TextView tv_getPhoneVerificationCode;
    private EditText et_phoneVerificationCode;
    /**
     * Key from the last successful code request. It stays "" until then, and that empty key is
     * what the check sends if the user never requested a code.
     */
    private String getCodeResponseKey = "";
    /**
     * The number the code was actually sent to, saved at send time so that a later edit of new_tel
     * does not change which number gets stored.
     */
    private String getCodeResponsePhone = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginy_tell2);
        setStatusBar_setcolor(Color.WHITE);
        myfunction.setView(context,R.id.show_title,"修改手机号");


        old_tel=getIntent().getStringExtra("old_tel");



        tv_getPhoneVerificationCode = findViewById(R.id.tv_getPhoneVerificationCode);

        tv_getPhoneVerificationCode.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_getPhoneVerificationCode) {
            // 获取验证码

            final String tv_phone = ((EditText) findViewById(R.id.new_tel)).getText().toString();
            if (tv_phone.isEmpty()) {
                mmdialog.showError("请输入手机号");
                return;
            }

            // While the countdown runs this flag is false, so further taps do nothing and show no
            // message.
            if (isGetPhoneVerificationCode) {

                // The phone is sent with the site id kept in preferences and the fixed values "2"
                // and "1" as smsEmploy and smsType.
                sendCode(tv_phone, SPUtils.get(context, "siteid", "").toString(), "2", "1");

            }
        }
    }

    public void get_user_info() {
        Map hashMap = new HashMap<String, Object>();
        Okhttp3net.getInstance().get("api-m/users/current", hashMap, new Okhttp3net.HttpCallBack() {

            @Override
            public void onSusscess(String s) {

            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
                mmdialog.showError(TextUtils.isEmpty(error) ? "err" : error);
            }
        });
    }

    public void next_xiayixbu(View view) {


        post_okhttp3_data_check_code();

    }

    public void post_okhttp3_data_check_code(){

        Map hashMap = new HashMap<String, Object>();
        hashMap.put("key",getCodeResponseKey);//sms

        // The code is read straight from the layout at submit time.
        hashMap.put("code",((EditText)findViewById(R.id.et_phoneVerificationCode)).getText().toString());

        Okhttp3net.getInstance().post("api-m/multiuser-anon/verificationCode", hashMap, new Okhttp3net.HttpCallBack() {

            @Override
            public void onSusscess(String s) {
                mret_code_bean b= new Gson().fromJson(s,mret_code_bean.class);
                // Only a ret of 200 moves on to saving the number. Any other ret shows the
                // server's msg and leaves the number unchanged.
                if(b.getRet()==200){
                    post_okhttp3_data_update_tel();
                }else{
                    mmdialog.showError(b.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                print.all(error);

            }
        });

    }

    public void post_okhttp3_data_update_tel(){

        final Map hashMap = new HashMap();
        // Uses the number the code was sent to, not the current text of new_tel.
        hashMap.put("phone",getCodeResponsePhone);
        hashMap.put("id",SPUtils.get(context, "userid", "" ).toString());

        Okhttp3net.getInstance().postJson("api-m/multiuser-anon/updateSelective", hashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String s) {
                mret_code_bean r= new Gson().fromJson(s,mret_code_bean.class);
                // The ret is checked with the shared mret_code_bean first, so update_info_bean is
                // parsed only from a successful reply.
                if(r.getRet()!=200){
                    mmdialog.showError(r.getMsg());
                    return;
                }
                update_info_bean b= new Gson().fromJson(s,update_info_bean.class);
                mmdialog.showSuccess(b.getMsg());
                // The token refresh runs in the background while yanchi_finish closes the screen;
                // its result is only written to preferences.
                user_refresh_token();//刷新token
                myfunction.yanchi_finish(context);
            }

            @Override
            public void onError(String error) {
                print.all(error);
                try{
                    finish();
                }catch (Exception e){}

            }
        });

    }


    /**
     * 刷新token
     */
    public void user_refresh_token() {
        Map hashMap = new HashMap<String, Object>();
        // Sends the refresh token and username kept in preferences under "token_r" and "username".
        hashMap.put("refresh_token", SPUtils.get(context, "token_r", "").toString());
        hashMap.put("multi", "multi");
        hashMap.put("loginType", "1");
        hashMap.put("userName", SPUtils.get(context, "username", "").toString());

        Okhttp3net.getInstance().post("sys/refresh_token", hashMap, new Okhttp3net.HttpCallBack() {

            @Override
            public void onSusscess(String s) {

                print.string("刷新token："+s);

                refresh_token_bean b= new Gson().fromJson(s,refresh_token_bean.class);
                // Overwrites only "token"; "token_r" keeps its old value.
                SPUtils.put(context, "token", b.getData().getAccess_token());

            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });

    }






    /**
     * Drives the resend countdown, one message per second. Starting at 60, the first message shows
     * "60" and leaves 59. The message sent 59 seconds later shows "1" and leaves 0. The next one,
     * about 60 seconds after the start, restores the label, resets the count to 60 and allows a
     * new request.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (getPhoneVerificationCode_CoolingTime <= 0) {
                    // 结束倒计时
                    isGetPhoneVerificationCode = true;
                    getPhoneVerificationCode_CoolingTime = 60;
                    tv_getPhoneVerificationCode.setText("获取验证码");
                } else {

                    tv_getPhoneVerificationCode.setText(getPhoneVerificationCode_CoolingTime + "");
                    getPhoneVerificationCode_CoolingTime--;
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    public void sendCode(final String merUserMobile,final String siteId,final String smsEmploy,final String smsType){

        HashMap paramsMap = new HashMap<>();

        paramsMap.put("phone", merUserMobile);
        paramsMap.put("siteId", siteId);
        paramsMap.put("smsEmploy", smsEmploy);
        paramsMap.put("smsType", smsType);

        final String Url="http://203.0.113.10:8080/";

        new HttpUtils().postJson(Url + "api-m/multiuser-anon/codesApp", paramsMap, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String ret = jsonObject.optString("ret");
                    if(TextUtils.equals("200",ret)){
                        ToastUtils.showInfo(context,"短信已发送");
                        JSONObject dataJson = jsonObject.getJSONObject("data");
                        // Cleared before the countdown starts, so a tap during the first second is
                        // already blocked.
                        isGetPhoneVerificationCode = false;
                        handler.sendEmptyMessage(0);
                        // optString gives "" when the data has no key, and the isEmpty check below
                        // keeps it "" in that case.
                        getCodeResponseKey = dataJson.optString("key");
                        getCodeResponsePhone = merUserMobile;
                        if(TextUtils.isEmpty(getCodeResponseKey)){
                            getCodeResponseKey = "";
                        }
                    }else {
                        // On a non-200 ret the countdown is not started, so the user may request
                        // again at once.
                        ToastUtils.showInfo(context,"短信发送失败");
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
}
