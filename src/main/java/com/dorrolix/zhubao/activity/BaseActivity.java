/*
 * Template base for older pages. onCreate registers the activity with ActivityManager, sets the
 * layout from getContentView, and then runs initView, initDate and initLitener in that order, so
 * views exist before data loads and listeners are attached last. A main-thread Handler forwards
 * messages to delHandler, and onDestroy empties its queue and unregisters the activity.
 */
package com.dorrolix.zhubao.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.base.myBaseActivity;
import com.dorrolix.zhubao.manager.ActivityManager;

/**
 * 旧版页面的Activity基类，使用模板方法模式：
 * getContentView() 给出布局，依次调用 initView()、initDate()、initLitener()；
 * handler 收到的消息交给 delHandler(Message)。
 * 状态栏设置、mmdialog、map_regist、httpUtils 来自 myBaseActivity。
 */
public abstract class BaseActivity extends myBaseActivity {
    protected Context mcontext;
    protected Context context;
    protected ActivityManager activityManager;
    /**
     * Bound to the main looper, so delHandler runs on the UI thread whichever thread sends the
     * message.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            delHandler(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mcontext = this;
        context = this;
        activityManager = ActivityManager.getInstance();
        activityManager.addActivity(this);
        setContentView(getContentView());
        initView();
        initDate();
        initLitener();
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed before teardown so queued messages are not delivered after
        // the page is destroyed.
        handler.removeCallbacksAndMessages(null);
        activityManager.removeActivity(this);
        super.onDestroy();
    }

    /*
     * 显示加载提示
     * */
    public void showProgressDialog(String msg) {
        // mmdialog is created in myBaseActivity.onCreate, so this must not be called before
        // super.onCreate has run.
        mmdialog.showLoading(msg);
    }

    public abstract int getContentView();

    protected abstract void initView();

    protected abstract void initDate();

    protected abstract void initLitener();//实现监听器的时候不要使用lambda表达式

    /*
     * 处理 handler 收到的消息，需要时子类重写
     * */
    protected void delHandler(Message msg) {
    }
}
