/*
 * Screen that loads the wodeyouhuiquan_help layout in onCreate and passes the title "使用规则" (usage
 * rules) to myfunction.setView for the show_title view.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;

import com.base.myBaseActivity;
import com.dorrolix.zhubao.R;

import rennevia.myConfig.myfunction;

public class wodeyouhuiquan_help extends myBaseActivity {
    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wodeyouhuiquan_help);
        context=wodeyouhuiquan_help.this;

        myfunction.setView(context,R.id.show_title,"使用规则");

    }


}
