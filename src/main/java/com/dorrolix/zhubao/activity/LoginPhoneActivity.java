/*
 * Phone-entry step for resetting the login password. onCreate binds the views with ButterKnife and
 * wires the back and next buttons. On next_step the typed number is checked and IsNewUsser posts
 * it with siteId "1" to findByPhone. A ret of 200 opens update_loginPass with that number; 201
 * shows a toast and closes the screen.
 */
package com.dorrolix.zhubao.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.myBaseActivity;
import com.news.update_loginPass;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.customview.ClearEditText;
import com.dorrolix.zhubao.utils.HttpUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.my_view.KeyboardRelativeLayout;

/**
 * 登陆手机号
 */
public class LoginPhoneActivity extends myBaseActivity implements  View.OnClickListener{


    private String TAG = "LoginTelPhoneActivity";

    /**
     * These fields are package-visible so LoginPhoneActivity_ViewBinding can assign them. They are
     * null until ButterKnife.bind runs.
     */
    @BindView(R.id.backfinish)
    RelativeLayout backfinish;
    @BindView(R.id.input_editText)
    ClearEditText inputEditText;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.input_phone_number_view)
    LinearLayout inputPhoneNumberView;
    @BindView(R.id.next_step)
    Button nextStep;
    @BindView(R.id.act_nearby_all_view)
    KeyboardRelativeLayout actNearbyAllView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. It must also come before the listeners below, which use the bound fields.
        ButterKnife.bind(this);
        setStatusBar_setcolor(Color.WHITE);
        backfinish.setOnClickListener(this);
        nextStep.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backfinish:
                finish();
                break;
            case R.id.next_step:
                // The click is dropped whenever ScreenUtils.isFastClick() returns false.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // TextUtils.isEmpty covers both a null and a zero-length Editable.
                if (TextUtils.isEmpty(inputEditText.getText())) {
                    mmdialog.showError("输入的手机号不能为空");
                    return;
                }
                if (inputEditText.getText().toString().equals("")) {
                    mmdialog.showError("输入的手机号不能为空");
                    return;
                }

                IsNewUsser();
                break;
        }
    }

    /**
     * 重置密码时判断手机号是否绑定过
     */
    private void IsNewUsser() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The number is read here for the request and again when the response arrives. If the user
        // edits the field in between, the intent carries the new text.
        params.put("phone", inputEditText.getText().toString());
        params.put("siteId", "1");
        httpUtils.post("http://203.0.113.1:8080/api-m/multiLiveUser/findByPhone", params, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                Log.e(TAG, "判断手机号是否绑定 ：" + response);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    // getInt throws when "ret" is missing or not a number, and the catch only logs
                    // it. Codes other than 200 and 201 do nothing, so the user stays on this
                    // screen.
                    int res = jsonObject.getInt("ret");
                    if (res == 200) {
                        //绑定过手机号
                        Intent intent = new Intent(LoginPhoneActivity.this, update_loginPass.class);
                        intent.putExtra("phone", inputEditText.getText().toString());
                        LoginPhoneActivity.this.startActivity(intent);
                    }else if(res == 201){
                        //没有绑定过手机号
                        ToastUtils.showInfo(LoginPhoneActivity.this, "您没有绑定过手机号！");
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String err) {
                // The raw error string is shown to the user in the toast.
                ToastUtils.showInfo(LoginPhoneActivity.this, "error  :" + err);
            }
        });
    }
}
