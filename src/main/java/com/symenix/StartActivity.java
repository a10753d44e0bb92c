/*
 * Acts as the launch screen and decides where the app goes first. It saves siteid, and the type
 * parameter of a VIEW link, before any check. On the very first run, shown by an empty is_open
 * preference, it stores a marker and opens the qidongye guide screen. Otherwise it may refresh the
 * token, clears badges, reports an app-start event and requests the startup ad list. That
 * request's reply picks the next screen: zwelcome with the ads, the home screen symenix, or phone
 * login whenever userid or token is empty.
 */
package com.symenix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.base.myBaseActivity;
import com.rendador.ad_list_bean;
import com.rendador.refresh_token_bean;
import com.google.gson.Gson;
import com.news.qidongye;
import com.qq.gdt.action.GDTAction;
import com.tencent.android.tpush.XGPushConfig;
import com.util.AppPreferences;
import com.util.MyLog;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zwelcome;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class StartActivity extends myBaseActivity{// 继承基础活动类,启动页

    private String TAG=this.getClass().getSimpleName();// 获得StartActivity
    /**
     * Filled only on non-first runs; both must be non-empty for the logged-in routes in gotoQdPage
     * and startMainActivity.
     */
    private String userid,is_open,token;// 用户ID 打开状况 token
    /**
     * Kept from the ad reply so gotoQdPage can hand it to zwelcome as the data_bean extra.
     */
    private ad_list_bean ad_list_bean;
    private static final int REQUEST_PERMISSION = 2;// 获取权限申请
    /**
     * Minimum gap between token refreshes in milliseconds: 126,000,000 ms is 35 hours.
     */
    private int jiange_time=126000000;// 刷新时间间隔

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_logo);// 设置启动页布局文件
        setStatusBar_chen_cm(2);// 设置启用透明沉浸模式
        // clearBadgeNum runs on every launch, before the first-run check. clearBadgeNumber further
        // down runs only on later launches, and only when a stored count is positive.
        clearBadgeNum();// 清除应用图标角标
        SPUtils.put(this,"siteid","1");// 保存 站点ID到SP
        // Runs before the first-run branch, so the link parameter is stored even when the guide
        // screen opens.
        GotoPage();// 保存H5跳转参数

        //什么是引导页
        // 第一次安装打开后，设置页面，叫做引导页，退出再打开去主页
        is_open = AppPreferences.getParam(this, "is_open", "").toString();// 获取  打开状况 参数
        if (StringUtils.isEmpty(is_open)){// 判断打开状况是否为空
            // Any non-empty value marks the guide as shown, so the next launch takes the else
            // branch.
            AppPreferences.setParam(this,"is_open","引导页");// 保存引导页标记
            startActivity(new Intent(this, qidongye.class));// 启动引导页activity
            finish();// 结束活动
        }else {// 打开状况不为空

            userid=SPUtils.get(this,"userid","")// 获取用户ID
                    .toString();
            token=SPUtils.get(this,"token", "")// 获取token
                    .toString();
            if(!StringUtils.isEmpty( userid)&& !StringUtils.isEmpty( token)) {// 判断用户ID与token不为空
                // Its reply only rewrites the stored token and plays no part in choosing the next
                // screen.
                user_refresh_token();// 刷新token
            }

            clearBadgeNumber();// 清除徽章数量
            // From here, leaving this screen happens only inside this request's callbacks.
            post_okhttp3_data_imggg();// 请求启动广告图
            post_switcheeee_tongji(1);// 开关统计
        }
    }

    // 保存外部链接传入的type参数
    private void GotoPage() {
        // An empty string is stored when the launch is not a VIEW link or lacks type, which
        // overwrites any value left by an earlier link.
        AppPreferences.setParam(this,"h5_href",""+UrlHref());
    }

    @Override
    protected void onResume() {// 运行
        super.onResume();
        // Because it sits in onResume, this is logged on every resume, not only at launch.
        GDTAction.logAction("START_APP");//广点通启动
    }

    // 发动okhttp3 业务数据请求
    public void post_okhttp3_data_imggg() {
        HashMap params = new HashMap();// 创建参数映射容器
        params.put("page", 1);// 保存 页数到参数映射容器
        params.put("adType","3");// 保存 广告类型到参数映射容器
        params.put("siteId","1");// 保存 站点ID到参数映射容器
        Okhttp3net.getInstance().postJson("external/advertisementSelectAllByPaging", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                MyLog.e(TAG, "result：广告图"+result);// 打印请求结果
                try{
                    JSONObject json_data=new JSONObject(result);
                    // A ret other than 200 skips the ad page and goes straight to
                    // startMainActivity.
                    if (json_data.getInt("ret")==200){
                        ad_list_bean =new Gson().fromJson(result, ad_list_bean.class);
                        if (ad_list_bean ==null)return;// 判断是否有广告
                        List<ad_list_bean.DataBean.ListBean> AdList =  ad_list_bean.getData().getList();// 获取广告数据
                        // A missing or empty list also goes to startMainActivity, so zwelcome
                        // opens only when at least one ad exists.
                        if (AdList == null || AdList.size()==0) {// 判断是否有广告数据
                            startMainActivity();// 启动主页面
                            return;
                        }

                        gotoQdPage();// 广告欢迎页
                    }else {
                        startMainActivity();// 启动主页面
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                    // Malformed JSON still leaves this screen through startMainActivity.
                    startMainActivity();// 启动主页面
                }
            }

            @Override
            public void onError(String error) {print.all(error); startMainActivity();}
        });

    }

    // 检测是否要要登录
    private void gotoQdPage() {
        // Without both values the ad page is skipped and the phone login screen opens instead.
        if(!StringUtils.isEmpty(userid)&& !StringUtils.isEmpty(token)){
            startActivity(new Intent(this, zwelcome.class).putExtra("data_bean", ad_list_bean));
            finish();// 结束启动页
        }else {
            startActivity(new Intent(this, LoginTelPhoneActivity.class));// 启动 手机登录页
            finish();
        }
    }

    /**
     * 刷新token
     */

    public void user_refresh_token() {// 刷新token
        try {
            // run_time holds the last refresh time in ms as text; the default "0" lets the first
            // refresh through, because 0 + 126,000,000 is far below the current time. A value that
            // is not a number lands in the empty catch, and the refresh goes ahead.
            long last_run_time=Long.parseLong(SPUtils.get(this,"run_time","0").toString());
            long my_run_time=System.currentTimeMillis();
            // Example: after a refresh at 1,000,000,000 ms, any launch before 1,126,000,000 ms
            // returns here without a request.
            if (my_run_time<last_run_time+jiange_time){
                print.string("低于"+jiange_time+"....无法刷新token.......");
                return;
            }
        }catch (Exception e){

        }
        // The time is saved before sending, so even a failed request starts a new 35-hour wait.
        SPUtils.put(this,"run_time",""+System.currentTimeMillis());

        Map<String, Object> params = new HashMap<>();// 创建参数映射容器
        // Sends the stored refresh token from token_r; the reply's access token replaces the one
        // under token.
        params.put("refresh_token", SPUtils.get(this, "token_r", "").toString());// 保存 刷新令牌到参数映射容器
        params.put("multi", "multi");
        params.put("loginType","1");
        params.put("userName",SPUtils.get(this, "username", "").toString());

        Okhttp3net.getInstance().post("sys/refresh_token", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                MyLog.e(TAG, "刷新token ："  + result);
                print.string("刷新token："+result);

                try {
                    refresh_token_bean refresh_bean=new Gson().fromJson(result,refresh_token_bean.class);
                    // A parse failure or missing data field ends in the empty catch, leaving the
                    // old token stored.
                    String access_token_new=refresh_bean.getData().getAccess_token();
                    SPUtils.put(StartActivity.this,"token",access_token_new);
                }catch (Exception e){

                }

            }

            @Override
            public void onError(String error) {
                MyLog.e("-------",error);
            }
        });

    }

    // 开关次统计
    public void post_switcheeee_tongji(int i_state) {

        String reqTime=myfunction.getTime4_msc();
        // No request is sent when the timestamp text is empty.
        if (StringUtils.isEmpty(reqTime)) return;
        HashMap params = new HashMap();// 创建参数映射容器
        params.put("reqTime",reqTime);
        params.put("state",i_state);

        Okhttp3net.getInstance().postJson("api-m/userActivity/addActiveTimes", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {}
            @Override
            public void onError(String error) {print.all(error);}
        });

    }

    // 启动活动
    private void startMainActivity() {// 启动主页面
        // The same logged-in test as gotoQdPage, so both ad-free routes and ad routes send
        // logged-out users to phone login.
        if(!StringUtils.isEmpty(userid)&& !StringUtils.isEmpty(token)) {
            Intent intent = new Intent(this, symenix.class);
            intent.putExtra("select",1);
            intent.putExtra("jump_ac", "首页");// 跳转主页
            // If symenix is already in the task, everything above it is cleared and that
            // instance is reused.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);// 清除顶部，顶部单页面
            startActivity(intent);// 启动 里面切换活动
            finish();// 结束启动活动
        }else {
            startActivity(new Intent(this, LoginTelPhoneActivity.class));// 启动 手机登录页
            finish();
        }
    }

    // 清除徽章数量Start中
    private void clearBadgeNumber(){// 清除徽章数量
        try {
            String appbardNumber=AppPreferences.getParam(this,"appbardNumber","").toString();// 获取徽章数量
            // Only a count above zero triggers the reset, and the preference is emptied first so
            // later launches skip it. Text that is not a number makes parseInt throw, and the
            // catch ignores it.
            if (!StringUtils.isEmpty(appbardNumber) && !appbardNumber.equals("")){
                if (Integer.parseInt(appbardNumber)>0){
                    AppPreferences.setParam(this,"appbardNumber","");// 保存 本地通知数量参数
                    JPushInterface.setBadgeNumber(this,0);// 设置角注数量
                }
            }
        }catch (Exception e){}
    }

    // ***************************H5链接跳转**********************************
    public String UrlHref(){// 渠道的链接跳转
        Intent intent = getIntent();// 意图对象
        // Only VIEW intents with a data URI and a non-empty type give a value; every other launch
        // yields "".
        if ("android.intent.action.VIEW".equals(intent.getAction())) {// 判断意图对象活动
            Uri uri = intent.getData();// uri对象
            if (uri != null) {
                String type = uri.getQueryParameter("type");// 获取参数
                if(!StringUtils.isEmpty(type))return type;
            }
        }
        return "";
    }

    // 清除华为角标
    private void clearBadgeNum(){
        //华为角标清零
        XGPushConfig.resetHuaweiBadgeNum(this);
    }

}
