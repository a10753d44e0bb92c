/*
 * Test screen that loads the zzzz layout and passes the title "测试" (test) to myfunction.setView.
 * Its mc10100 handler takes a View and has an empty body.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.dorrolix.zhubao.R;

import rennevia.myConfig.myfunction;

public class zzzz extends myBaseActivity {

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zzzz);
        context=zzzz.this;
        myfunction.setView(context,R.id.show_title,"测试");
    }

    public void mc10100(View view) {
    }
}
