/*
 * Launch screen that, shortly after its data step, picks the next screen from a stored token and
 * then finishes itself. A non-empty token opens the main screen with select set to 4, and an empty
 * one opens phone login.
 */
package com.dorrolix.zhubao;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.symenix.LoginTelPhoneActivity;
import com.symenix.symenix;
import com.dorrolix.zhubao.activity.BaseActivity;
import com.dorrolix.zhubao.utils.SPUtils;

import java.util.Timer;
import java.util.TimerTask;

public class Splash extends BaseActivity implements View.OnClickListener {



    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initDate() {
        // Runs MyTask once after 100 ms on the Timer's own thread, not on the UI thread.
        new Timer().schedule(new MyTask(),100);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initLitener() {

    }

    @Override
    public void onClick(View view) {

    }

    class MyTask extends TimerTask {

        @Override
        public void run() {
            startMainActivity();
        }
    }

    private void startMainActivity() {

        String token = SPUtils.get(mcontext, "token","").toString();

        // The default empty string means no token was saved, so that case also goes to login.
        if (!token.isEmpty()){
            Intent intent=new Intent(context,symenix.class);
            intent.putExtra("select",4);
            startActivity(intent);
            activityManager.finishActivity();
        }else {
            startActivity(new Intent(this,LoginTelPhoneActivity.class));
            activityManager.finishActivity();
        }

    }

}
