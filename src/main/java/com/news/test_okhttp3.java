/*
 * Gives three buttons for the JPush service: show the device's registration ID, resume push, and
 * stop push. Each handler takes the clicked View, the signature that layout onClick binding needs.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.base.myBaseActivity;
import com.dorrolix.zhubao.R;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class test_okhttp3 extends myBaseActivity {
    private Context context;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.test_okhttp3 );
        context = this;
        myfunction.setView( context, R.id.show_title, "测试" );
    }

    public void click_get_Registration_Id(View view) {
        // The ID is read at click time, and the same value goes to both the log and a short toast.
        String Registration_Id = JPushInterface.getRegistrationID( getApplicationContext() );
        print.string( Registration_Id );
        Toast.makeText( getApplicationContext(), Registration_Id, Toast.LENGTH_SHORT ).show();
    }


    public void start_jpush(View view) {
        // This and stop_jpush pass the application context, so the activity itself is never held
        // by the push library.
        JPushInterface.resumePush( getApplicationContext() );
    }

    public void stop_jpush(View view) {
        JPushInterface.stopPush( getApplicationContext() );
    }
}
