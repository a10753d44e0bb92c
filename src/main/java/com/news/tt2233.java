/*
 * Shows a fixed list of seven sample category rows in an XRecyclerView through
 * toumingceng_listAdapter, with a transparent status bar drawn over the content. It also
 * subscribes to EventBus, and each posted tt2233_bean is logged and its title shown in a dialog.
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
import com.news.data_bean.tt2233_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myTools.print;

public class tt2233 extends myBaseActivity {

    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tt2233);
        setStatusBar_chen_toumcc();
        // mmBusData only receives posts after this registration.
        register_event_bus();//注册订阅者
        mmcc_data_list();

    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so the dialog can be shown even when the event is
     * posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(tt2233_bean bData) {
        print.object(bData);
        mmdialog.showSuccess(bData.getTitle());
    }

    public void mmcc_data_list() {
        //数据
        ArrayList<tt2233_bean> mmlist = new ArrayList<>();
        mmlist.add(new tt2233_bean("我是测试分类1", "1"));
        mmlist.add(new tt2233_bean("我是测试分类2", "1"));
        mmlist.add(new tt2233_bean("我是测试分类3", "1"));
        mmlist.add(new tt2233_bean("我是测试分类4", "1"));
        mmlist.add(new tt2233_bean("我是测试分类5", "1"));
        mmlist.add(new tt2233_bean("我是测试分类6", "1"));
        mmlist.add(new tt2233_bean("我是测试分类7", "1"));


        XRecyclerView.LayoutManager manager = new LinearLayoutManager(context);//布局
        XRecyclerView mm_recyclerview = findViewById(R.id.mm_recyclerview_mmcc);
        // Nested scrolling and focus are turned off so the list does not take scrolling or focus
        // from the surrounding layout.
        mm_recyclerview.setNestedScrollingEnabled(false);
        mm_recyclerview.setFocusable(false);
        mm_recyclerview.setLayoutManager(manager);

        // Pull-to-refresh and load-more are off because the rows come from the fixed local list
        // above and nothing reloads them.
        mm_recyclerview.setPullRefreshEnabled(false);
        mm_recyclerview.setLoadingMoreEnabled(false);

        //绑定适配器
        BaseAdapter mmAdapter = new toumingceng_listAdapter<>(context);//适配器
        mm_recyclerview.setAdapter(mmAdapter);
        //加载数据
        mmAdapter.setListAll(mmlist);

    }

    @Override
    protected void setStatusBar_chen_toumcc() {//状态栏 透明悬浮在上面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();//获取DecorView
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);//设置透明状态栏颜色
        }
    }


}
