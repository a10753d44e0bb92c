/*
 * Test screen whose public View-taking methods each send one HTTP request and only log or print
 * the result. Most go through the inherited httpUtils helper, using postJson, postMap1, post and
 * get with small hard-coded parameter maps. click_view_okhttp instead builds its own OkHttpClient
 * and posts a Gson-serialized mc_bean as JSON to a fixed address. The BaseActivity hooks are
 * overridden, but only getContentView returns anything: the zzz_test layout.
 */
package com.news;

import android.os.Message;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.activity.BaseActivity;
import com.dorrolix.zhubao.data_bean.mc_bean;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.dorrolix.zhubao.data_bean.tel_bean;
import com.dorrolix.zhubao.utils.HttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rennevia.myTools.print;

public class zzz_test extends BaseActivity implements View.OnClickListener {


    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public int getContentView() {
        return R.layout.zzz_test;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initLitener() {

    }

    @Override
    protected void initDate() {

    }

    @Override
    public void onClick(View v) {
        // The switch has no cases, so clicks routed to this listener do nothing.
        switch (v.getId()){

        }
    }


    /**
     * Requests page 1 with page size 1 for siteId 21 as a JSON post. The reply is parsed into
     * product_list_bean, and errors are only logged.
     */
    public void xxxclickPOR(View view) {

        Map params = new HashMap<>();
        params.put("pageNumber", "1");
        params.put("pageSize", "1");
        params.put("siteId", "21");
        httpUtils.postJson("external/getProductByPage", params, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                product_list_bean data_bean = new Gson().fromJson(data, product_list_bean.class);

            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });
    }

    /**
     * Posts a single "key" entry through postMap1. On success it logs the raw reply and then the
     * phone of the first data entry. A reply with an empty data list throws
     * IndexOutOfBoundsException inside the callback.
     */
    public void xxxclick(View view) {

        Map<String, String> params = new HashMap<>();
        params.put("key", "key");
        httpUtils.postMap1("http://api.example//siteApi/getRescuecallData", params, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e("-------", data);
                tel_bean data_bean =new Gson().fromJson(data, tel_bean.class);
                Log.e("-------", data_bean.getData().get(0).getPhone());
            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });

    }

    /**
     * Sends login_info, password and a numeric page through httpUtils.post, so the map mixes
     * String and Integer values. The raw reply is printed.
     */
    public void xxxclick1231(View view) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("login_info", "13800000000");
        body.put("password", "PASSWORD_PLACEHOLDER");
        body.put("page", 1);
        httpUtils.post("http://api.example//memberapi/login_act", body, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                print.string(data);
            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });

    }

    /**
     * Passes page and cat_id to httpUtils.get and prints the raw reply.
     */
    public void xxxclick1212(View view) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("page", 1);
        body.put("cat_id", "12");
        httpUtils.get("http://api.example/siteApi/getRescuecallData", body, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                print.string(data);
            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });

    }


    /**
     * Posts a domainName as JSON to the site-lookup path and prints the raw reply.
     */
    public void xxxclick_json(View view) {
        Map params = new HashMap<>();
        params.put("domainName", "http://site.example");
        httpUtils.postJson("api-m/multiuser-anon/findSiteIdByDoMiain", params, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                print.string(data );
            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });
    }


    public void click_view_okhttp(View view) {

        // A new client is built on every click, with 10 s connect, 10 s write and 20 s read
        // timeouts, plus BackendInterceptor applied to each request.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .writeTimeout(10, TimeUnit.SECONDS)//设置写入超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取数据超时时间
                .addInterceptor(new rennevia.okhttp3net.BackendInterceptor())
                .build();


        Map<String, String> map = new HashMap<>();
        map.put("domainName", "http://site.example");

        // The request body comes from this bean, so the JSON keys follow mc_bean's field names
        // rather than the map above.
        mc_bean mc = new mc_bean();
        mc.setDomainName("http://site.example");

        String str = new Gson().toJson(mc);
        print.string(str);

        // The JSON media type with charset utf-8 is what tells the server to read the body as JSON
        // rather than form data.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8")//json
                , str);

        Request request = new Request.Builder()
                .url("http://203.0.113.10:8080/api-m/multiuser-anon/findSiteIdByDoMiain")//请求的url
                .post(body)
                .build();

        //创建/Call
        Call call = okHttpClient.newCall(request);
        //加入队列 异步操作
        call.enqueue(new okhttp3.Callback() {
            //请求错误回调方法
            @Override
            public void onFailure(Call call, IOException e) {
                // Prints "连接失败" (connection failed), and the exception itself is not printed.
                System.out.println("连接失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // body().string() reads the whole response into memory. It can be consumed only
                // once per response.
                String string = response.body().string();
                print.string(string);
            }
        });
    }


}
