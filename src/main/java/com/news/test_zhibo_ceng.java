/*
 * A test screen that loads its layout and sets the shared title view to "测试".
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.dorrolix.zhubao.R;

import rennevia.myConfig.myfunction;

public class test_zhibo_ceng extends myBaseActivity {

    private Context context=this;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_test_zhibo_ceng );
        myfunction.setView( context,R.id.show_title,"测试" );
    }

    public void click_test_zhibo_ceng(View view) {

    }
}
