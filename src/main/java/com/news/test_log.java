/*
 * Builds a fixed list of eight info_bean entries when the screen opens and passes the whole list
 * to print.all in a single call. The entries have different titles but all share the second value
 * "1", and nothing else reads the list.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;

import com.base.myBaseActivity;
import com.news.data_bean.info_bean;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class test_log extends myBaseActivity {
    private Context context;
    ArrayList<info_bean> mm_data_list = new ArrayList<info_bean>();

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.test_log );
        context = this;
        myfunction.setView( context, R.id.show_title, "测试" );

        // The entries are added in title order, except for the second one, "标题22".
        mm_data_list.add( new info_bean( "标题11", "1" ) );
        mm_data_list.add( new info_bean( "标题22", "1" ) );
        mm_data_list.add( new info_bean( "标题13", "1" ) );
        mm_data_list.add( new info_bean( "标题14", "1" ) );
        mm_data_list.add( new info_bean( "标题15", "1" ) );
        mm_data_list.add( new info_bean( "标题16", "1" ) );
        mm_data_list.add( new info_bean( "标题17", "1" ) );
        mm_data_list.add( new info_bean( "标题18", "1" ) );

        print.all( mm_data_list );
    }
}
