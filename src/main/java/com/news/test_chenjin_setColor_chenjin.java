/*
 * Runs an immersive status-bar demo. It hides the action bar when one exists, then applies
 * setStatusBar_chen_cm mode 1 and setStatusBar_view_cm from the base class. Two handlers
 * afterwards switch between mode 1 and mode 2.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.dorrolix.zhubao.R;

import rennevia.myConfig.myfunction;

public class test_chenjin_setColor_chenjin extends myBaseActivity {
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_chenjin_chenchen);
        context = this;
        myfunction.setView(context, R.id.show_title, "沉浸式状态栏，状态栏颜色改变");
        // getSupportActionBar returns null when the theme provides no action bar, hence the check
        // before calling hide.
        if (getSupportActionBar() != null) { getSupportActionBar().hide(); }
        // Starts in mode 1, the same mode that set_white applies.
        setStatusBar_chen_cm(1);
        setStatusBar_view_cm();
    }

    public void set_white(View view) {
        setStatusBar_chen_cm(1);
    }
    public void set_block(View view) {
        // Mode 2 is the only other value these handlers pass.
        setStatusBar_chen_cm(2);
    }
}
