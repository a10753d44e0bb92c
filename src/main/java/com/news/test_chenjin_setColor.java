/*
 * Shows a status-bar colour demo: it sets the screen title, starts the status bar white through
 * the base class's setStatusBar_setcolor, and offers two handlers that switch the bar to white or
 * to black.
 */
package com.news;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.dorrolix.zhubao.R;

import rennevia.myConfig.myfunction;

public class test_chenjin_setColor extends myBaseActivity {
    private Context context;

        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_chenjin);
        context = this;
        myfunction.setView(context, R.id.show_title, "沉浸式状态栏，状态栏颜色改变");
        setStatusBar_setcolor(Color.WHITE);
    }

    /**
     * Has the public void method taking a View that an android:onClick attribute needs; the view
     * argument is not used.
     */
    public void set_white(View view) {
        setStatusBar_setcolor(Color.WHITE);
    }
    public void set_block(View view) {
        setStatusBar_setcolor(Color.BLACK);
    }

}
