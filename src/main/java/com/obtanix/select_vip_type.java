/*
 * Shows a list of VIP types that this screen never fetches itself: the data arrives as a sticky
 * event-bus object of type vip_type_bean. onCreate sets the layout, makes the status bar
 * transparent and registers for events. The sticky subscriber then stores the object and builds
 * the list from it, so mmcc_data_list relies on the field having been set first.
 */
package com.obtanix;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.adapter.BaseAdapter;
import com.base.myBaseActivity;
import com.rendador.vip_type_bean;
import com.obtanix.adapter.select_vip_type_Adapter;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myTools.print;

public class select_vip_type extends myBaseActivity {
    private Context context=this;

    vip_type_bean vip_all_data_bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_vip_type);
        setStatusBar_chen_toumcc();
        register_event_bus();
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void mmBusDataSticky(vip_type_bean object) {
        // Stored before the list is built, because mmcc_data_list reads this field instead of
        // taking the object as an argument.
        vip_all_data_bean=object;
        print.all(vip_all_data_bean);
        mmcc_data_list();
    }

//mm_recyclerview_mmcc
    public void mmcc_data_list() {
        XRecyclerView  mRecyclerView = findViewById(R.id.mm_recyclerview_mmcc);

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        // A new adapter is made on each call, so a repeated delivery replaces the list rather than
        // adding to it.
        BaseAdapter kimi_Adapter = new select_vip_type_Adapter(context);
        mRecyclerView.setAdapter(kimi_Adapter);
        //显示数据
        kimi_Adapter.setListAll(vip_all_data_bean.getData());

    }


    @Override
    protected void setStatusBar_chen_toumcc() {
        /// 5.0以上，沉浸式状态栏
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

}
