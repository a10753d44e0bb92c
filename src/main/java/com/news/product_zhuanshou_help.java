/*
 * Shows the resale help screen: inflates its layout and sets the title view to the help heading
 * through myfunction.setView.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;

import com.base.myBaseActivity;
import com.dorrolix.zhubao.R;

import rennevia.myConfig.myfunction;

public class product_zhuanshou_help extends myBaseActivity {

    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_zhuanshou_help);
        myfunction.setView(context, R.id.show_title,"转售帮助");
    }
}
