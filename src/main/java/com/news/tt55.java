/*
 * Builds a fixed seven-row sample list shown through tt55_Adapter in an XRecyclerView, under a
 * transparent status bar that overlays the content. It registers with EventBus and, for each
 * tt55_bean posted, logs the bean and shows its title in a dialog.
 */
package com.news;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.myBaseActivity;
import com.news.adapter.tt55_Adapter;
import com.news.data_bean.tt55_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myTools.print;

public class tt55 extends myBaseActivity {
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tt55);
        setStatusBar_chen_toumcc();
        // Without this registration mmBusData would receive no events.
        register_event_bus();
        mmcc_data_list();

    }

    /**
     * Delivered on the main thread, so showing the dialog is done on the UI thread whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(tt55_bean bData) {
        print.object(bData);
        mmdialog.showSuccess(bData.getTitle());
    }

    public void mmcc_data_list() {
        //数据
        ArrayList<tt55_bean> mmlist = new ArrayList<>();
        mmlist.add(new tt55_bean("我是测试分类1", "1"));
        mmlist.add(new tt55_bean("我是测试分类2", "1"));
        mmlist.add(new tt55_bean("我是测试分类3", "1"));
        mmlist.add(new tt55_bean("我是测试分类4", "1"));
        mmlist.add(new tt55_bean("我是测试分类5", "1"));
        mmlist.add(new tt55_bean("我是测试分类6", "1"));
        mmlist.add(new tt55_bean("我是测试分类7", "1"));


        XRecyclerView.LayoutManager manager = new LinearLayoutManager(context);//布局
        XRecyclerView mm_recyclerview = findViewById(R.id.mm_recyclerview_mmcc);
        // Focus and nested scrolling are disabled so an enclosing scroll container keeps control
        // of scrolling.
        mm_recyclerview.setNestedScrollingEnabled(false);
        mm_recyclerview.setFocusable(false);
        mm_recyclerview.setLayoutManager(manager);

        // Refresh and load-more gestures are off since the list is built once from local data.
        mm_recyclerview.setPullRefreshEnabled(false);
        mm_recyclerview.setLoadingMoreEnabled(false);

        //绑定适配器
        tt55_Adapter mmAdapter = new tt55_Adapter(context);//适配器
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
