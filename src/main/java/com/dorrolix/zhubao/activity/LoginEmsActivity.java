/*
 * Logs in with a phone number and SMS code: phone and key come from the launching Intent, a
 * countdown starts at 45, and filling the code view posts phone, key and code. A "200" reply
 * stores the tokens. get_user_info then fetches the current user, saves the profile, reports a
 * registration action, registers and logs into JMessage, and opens the symenix activity with the
 * home-page extra. get_jiguang_login is static and takes its own context and optional callback.
 */
package com.dorrolix.zhubao.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.symenix.symenix;
import com.qq.gdt.action.GDTAction;
import com.tuo.customview.VerificationCodeView;
import com.util.AppPreferences;
import com.util.StringUtils;
import com.util.SystemUtil;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.res_login_bean;
import com.dorrolix.zhubao.data_bean.user_info_bean;
import com.dorrolix.zhubao.manager.RequestParams;
import com.dorrolix.zhubao.utils.HttpUtils;
import com.dorrolix.zhubao.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class LoginEmsActivity extends BaseActivity {

    private static String TAG="LoginEmsActivity";
    private VerificationCodeView icv;
    private String key,phone;
    private TextView time_count,number_user,code_error;
    /**
     * Seconds left on the displayed countdown; each run of handle_time decrements it once.
     */
    int timess_int_num=45;
    @Override
    public int getContentView() {
        return R.layout.activity_ems_code;
    }

    @Override
    protected void initView() {
        setStatusBar_setcolor(Color.WHITE);

        time_count=findViewById(R.id.time_count);
        number_user=findViewById(R.id.number_user);
        code_error=findViewById(R.id.code_error);
        icv=findViewById(R.id.icv);

        key=getIntent().getStringExtra("key");
        phone=getIntent().getStringExtra("phone");

        handle_time();
    }

    void handle_time(){
        // The value is shown before it is checked, so 0 is displayed once and then the chain
        // stops. Starting at 45, the screen shows 45 down to 0: 46 values over 45 seconds.
        time_count.setText(""+timess_int_num);
        if(timess_int_num<=0)return;
        // Each run posts the next one a second later on a new Handler. The decrement comes after
        // posting, so the next run shows the lower value.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                // 每秒刷新一次倒计时
                handle_time();
            }
        }, 1000);
        timess_int_num--;
    }


    @Override
    protected void initDate() {
        // inputComplete fires once every box is filled. The entered code is sent with the phone
        // and key taken from the Intent in initView.
        icv.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                goLoginBySys(phone, key, icv.getInputContent());
            }

            @Override
            public void deleteContent() {

            }
        });
    }

    @Override
    protected void initLitener() {

    }

    /**
     * 通过获取的验证码验证码登录
     * @param phone
     * @param key
     * @param code
     */
    public void goLoginBySys(String phone,String key,String code){
        String url="http://203.0.113.10:8080/sys/multi-login-sms";
        httpUtils.postMap1(url, RequestParams.LoginBySms(phone,key,code), new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String mark) {
                try {
                    JSONObject object=new JSONObject(mark);
                    // Only a "ret" of "200" continues. Any other value, or onError, leaves the
                    // screen as it is with no message.
                    if(TextUtils.equals("200",object.optString("ret"))){
                            res_login_bean RefLoginBean = new Gson().fromJson(mark, res_login_bean.class);
                            print.object(RefLoginBean);
                            // The access token, refresh token and login flag are saved before the
                            // profile request starts.
                            SPUtils.put(mcontext,"token",RefLoginBean.getData().getAccess_token());
                            SPUtils.put(mcontext,"token_r",RefLoginBean.getData().getRefresh_token());
                            SPUtils.put(mcontext,"islogin","1");


                             get_user_info(phone);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String mark) {

            }

        });
    }

    /**
     * 获取用户信息
     * @param userId
     */
    public void getUserMessage(String userId){
        String url="http://203.0.113.10:8080/api-m/users/current";
        httpUtils.postMap1(url, RequestParams.getUserMessage(userId), new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String mark) {
                try {
                    JSONObject object=new JSONObject(mark);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String mark) {

            }

        });
    }

    /**
     * 获取个人信息
     * @param phone 手机号
     */
    public void get_user_info(String phone){
        // The request sends no parameters; the path alone names the current user.
        HashMap<String, Object> map = new HashMap<>();
        Okhttp3net.getInstance().get("api-m/users/current", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                Log.e(TAG, "获取个人信息 :" + result);
                user_info_bean res = new Gson().fromJson(result, user_info_bean.class);
                // A reply without data is only printed and the flow stops, so no profile is saved
                // and the screen stays open.
                if (res == null || res.getData() == null) {
                    print.all(result);
                    return;
                }
                // The numeric id is stored as a string by prefixing "".
                SPUtils.put(context,"userid",""+res.getData().getId());
                SPUtils.put(context,"nickname",res.getData().getNickName());
                SPUtils.put(context,"username",res.getData().getUsername());
                // Any exception while saving the head image URL is swallowed, so the rest of the
                // login still runs.
                try {
                    SPUtils.put(context,"face",res.getData().getHeadImgUrl());
                }catch (Exception e){
                }
                //上报成功标记
                UpRegiset();
                //注册并登录极光
                get_jiguang_login(context, phone, null);

                Intent loginSuccess = new Intent(LoginEmsActivity.this, symenix.class);
                loginSuccess.putExtra("jump_ac", "首页");
                // CLEAR_TOP with SINGLE_TOP reuses a running instance of the target activity and
                // removes the activities above it. finish() then drops this screen as well.
                loginSuccess.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(loginSuccess);
                finish();
            }
            @Override
            public void onError(String result) {
                print.all(result);
            }
        });
    }

    /**
     * 注册登录极光
     * @param phone
     */
    public static void get_jiguang_login(Context context, String phone, BasicCallback callback){
        // Registration sends the phone as username with type 1. The same phone and the same
        // password string are then used for JMessageClient.login.
        Map<String,Object> map=new HashMap<>();
        map.put("username",phone);
        map.put("password","JMESSAGE_PASSWORD_PLACEHOLDER");
        map.put("type",1);

        Okhttp3net.getInstance().getJG("http://203.0.113.10:8080/api-m/multiuser-anon/registerLaserIm", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                Log.e(TAG, "极光注册" + result);
                try {
                    JSONObject object=new JSONObject(result);
                    // Either 200 or 201 counts as registered and leads to the JMessage login. A
                    // missing "ret" throws JSONException, which is caught below, and nothing
                    // further happens.
                    if(object.getInt("ret")==200||object.getInt("ret")==201){
                                JMessageClient.login(phone, "JMESSAGE_PASSWORD_PLACEHOLDER", new BasicCallback() {
                                    @Override
                                    public void gotResult(int code, String msg) {
                                        Log.e(TAG, "极光登录状态码 ：" + code);
                                        Log.e(TAG, "极光登录MSG ：" + msg);
                                        // Code 0 is success. Only then are the account's app key,
                                        // user name and user ID saved to AppPreferences, and any
                                        // failure while saving is ignored.
                                        if (code==0) {
                                            try {
                                                UserInfo myInfo = JMessageClient.getMyInfo();
                                                String infoString = myInfo.toString();
                                                Log.e(TAG, "极光 用户信息：" + infoString);
                                                AppPreferences.setParam(context, "JGuserKey", myInfo.getAppKey() + "");
                                                AppPreferences.setParam(context, "JGusername", myInfo.getUserName() + "");
                                                AppPreferences.setParam(context, "JGuserid", myInfo.getUserID() + "");
                                            }catch (Exception e){}
                                        }
                                        // When a callback is given, it receives every result code,
                                        // success or not. get_user_info passes null.
                                        if (callback != null) callback.gotResult(code, msg);
                                    }
                                });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String result) {
                // A failed registration is only logged; the callback is never called in that case.
                Log.e(TAG, "极光注册" + result);
            }
        });
    }

    public void UpRegiset() {
        Log.e(TAG, "上报用户注册...");
        try {
            // The "phone" field carries the device brand, or "未知" when the brand is empty.
            String tel = SystemUtil.getDeviceBrand();
            JSONObject object = new JSONObject();
            object.put("type", "android");
            if (!StringUtils.isEmpty(tel)) {
                object.put("phone", tel);
            } else {
                object.put("phone", "未知");
            }
            // Any exception while building or sending the action is swallowed, so reporting never
            // stops the login flow.
            GDTAction.logAction("REGISTER", object);
        } catch (Exception e) {

        }

    }
}
