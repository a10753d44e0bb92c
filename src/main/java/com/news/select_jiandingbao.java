/*
 * Screen for the jiandingbao choice. not_buyyyccc has the View parameter of a click handler; it
 * posts a fixed String on the default EventBus, so only String subscribers receive it, and then
 * closes the screen. The status bar method is overridden so the layout draws under a transparent
 * status bar.
 */
package com.news;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.dorrolix.zhubao.R;

import org.greenrobot.eventbus.EventBus;

public class select_jiandingbao extends myBaseActivity {
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_jiandingbao);
        setStatusBar_chen_toumcc();

    }

    public void not_buyyyccc(View view) {
        EventBus.getDefault().post("不购买鉴定宝....");
        finish();
    }

    @Override
    protected void setStatusBar_chen_toumcc() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorViews = getWindow().getDecorView();
            // The LAYOUT flags let content extend under the status bar with stable insets; the
            // color call needs API 21, hence the version check.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorViews.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
