/*
 * Shows the complaints-and-suggestions layout with its title set; click_tousu_jianyi has an empty
 * body.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.dorrolix.zhubao.R;

import rennevia.myConfig.myfunction;

public class tousu_jianyi extends myBaseActivity {

    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tousu_jianyi);
        myfunction.setView(context, R.id.show_title, "投诉建议");
    }

    public void click_tousu_jianyi(View view) {

    }
}
