/*
 * Shows a list of seven category items under a transparent status bar. onCreate applies the status
 * bar style, registers with the event bus and then fills the list. When an item arrives over the
 * bus on the main thread, it is logged and its title appears in a success dialog.
 */
package com.news;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.adapter.BaseAdapter;
import com.adapter.toumingceng_listAdapter;
import com.base.myBaseActivity;
import com.news.data_bean.touming_list_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myTools.print;

public class test_toumingceng extends myBaseActivity {

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.toumingcheng );
        context = this;
        // Called after setContentView, so the window that the flags apply to already exists.
        setStatusBar_chen_toumcc();

        register_event_bus();
        mmcc_data_list();

    }


    /**
     * The list comes from local data with no network call, and pull refresh and load-more are both
     * turned off.
     */
    public void mmcc_data_list() {
        ArrayList<touming_list_bean> newsdata = new ArrayList<touming_list_bean>();
        newsdata.add( new touming_list_bean( "我是测试分类1", "1" ) );
        newsdata.add( new touming_list_bean( "我是测试分类2", "1" ) );
        newsdata.add( new touming_list_bean( "我是测试分类3", "1" ) );
        newsdata.add( new touming_list_bean( "我是测试分类4", "1" ) );
        newsdata.add( new touming_list_bean( "我是测试分类5", "1" ) );
        newsdata.add( new touming_list_bean( "我是测试分类6", "1" ) );
        newsdata.add( new touming_list_bean( "我是测试分类7", "1" ) );

        XRecyclerView recyclerview = findViewById( R.id.mm_recyclerview_mmcc );
        recyclerview.setNestedScrollingEnabled(false);//禁止滑动时中途卡顿
        recyclerview.setFocusable(false);//禁止首次打开页面滚动中途，到顶部时有个卡顿xiaoguo
        recyclerview.setLayoutManager( new LinearLayoutManager( context ) );
        // 禁用下拉刷新
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadingMoreEnabled(false);//禁用自动加载更多功能

        BaseAdapter newsAdapter = new toumingceng_listAdapter( context );
        recyclerview.setAdapter( newsAdapter );
        newsAdapter.setListAll( newsdata );
    }

    //---------------接受-----------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(touming_list_bean oneData) {
        print.object( oneData );
        // mmdialog comes from the base class, and the title of the received item is its message.
        mmdialog.showSuccess( oneData.getTitle() );
    }


    /**
     * 沉浸式透明状态栏(适用于Android 5以上版本)
     */
    @Override
    protected void setStatusBar_chen_toumcc() {
        // setStatusBarColor exists only from API 21, so on older devices the status bar stays as
        // it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //内容延伸到状态栏下面
            getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN );
            //状态栏设为透明
            getWindow().setStatusBarColor( Color.TRANSPARENT );
        }
    }
}
