/*
 * Account-security screen that shows the user's phone number and opens other screens. onCreate
 * sets the layout, a white status bar and the title. It wires the zhuxiao row to
 * CancleUserActivity and then calls get_user_info. That request fetches the current user, stores
 * the phone in the phone field and calls iniData to show it with the middle digits masked.
 * update_pass and update_tel take a View and each start their own screen.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.symenix.cancle_user.CancleUserActivity;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.user_info_bean;

import java.util.HashMap;

import rennevia.myConfig.myfunction;
import rennevia.okhttp3net.Okhttp3net;

public class zhanghao_anquan extends myBaseActivity {
    private Context context;
    private RelativeLayout zhuxiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhanghao_anquan);
        context=zhanghao_anquan.this;
        setStatusBar_setcolor(Color.WHITE);
        myfunction.setView(context,R.id.show_title,"账号安全");

        zhuxiao=findViewById(R.id.zhuxiao);
        zhuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(zhanghao_anquan.this,CancleUserActivity.class);
                startActivity(intent);
            }
        });

        // The phone label stays unchanged until the asynchronous request below returns
        // successfully.
        get_user_info();
    }

    public void update_pass(View view){
        Intent intent=new Intent(context,update_loginPass.class);
        startActivity(intent);
    }

    public void update_tel(View view){
        Intent intent=new Intent(context,update_loginTel.class);
        startActivity(intent);
    }




    /**
     * Written only by the get_user_info success callback and read by iniData, which runs after it
     * has been set.
     */
    private String phone;

    /**
     * Sends a GET to api-m/users/current with an empty parameter map. On success the JSON is
     * parsed into user_info_bean. If either the bean or its data is null, the method returns
     * without touching the screen.
     */
    public void get_user_info() {
        HashMap<String, Object> params = new HashMap<>();
        Okhttp3net.getInstance().get("api-m/users/current", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                user_info_bean data_bean = new Gson().fromJson(data, user_info_bean.class);
                if (data_bean == null) return;
                if (data_bean.getData() == null) return;
                phone = data_bean.getData().getPhone();
                // Turning a null or empty phone into "" lets iniData call length() without a null
                // check.
                if (TextUtils.isEmpty(phone)) {
                    phone = "";
                }
                iniData();
            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
                // An empty or null error message is shown as "err", so the dialog never gets blank
                // text.
                mmdialog.showError(TextUtils.isEmpty(error)?"err":error);
            }
        });
    }

    // Shows the phone number with its middle digits masked
    private void iniData() {
        String newPhone=phone;
        // The length guard keeps substring(7) in range. "13812345678" becomes "138" + "****" +
        // "5678" = "138****5678", while a number of 7 or fewer characters is shown unmasked.
        if(phone.length()>7){
            newPhone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        ((TextView) findViewById(R.id.cctelll)).setText(newPhone);
    }

}
