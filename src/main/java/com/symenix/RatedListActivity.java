/*
 * Shows the full ratings list with a fixed title in dark grey text and a white status bar. The
 * Faxian_KoubeiActivity fragment is added to frame_box with the intent extras as its arguments. A
 * loading dialog is shown and dismissed on a 600 ms timer.
 */
package com.symenix;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.base.myBaseActivity;
import com.symenix.faxian.Faxian_KoubeiActivity;
import com.dorrolix.zhubao.R;

/**
 *
 * 评分列表
 * */

public class RatedListActivity extends myBaseActivity {// 评价列表活动类，继承基础活动类

    private Fragment fragment;// 保存碎片类实例

    @Override
    protected void onCreate(Bundle savedInstanceState) {// 创建RatedListActivity
        super.onCreate(savedInstanceState);// 调用父类方法
        setContentView(R.layout.mm_home_product_list);// 指定布局文件

        setStatusBar_setcolor(Color.WHITE);//设置状态栏颜色
        TextView textView=findViewById(R.id.show_title); // 获得显示标题的文本控件
        // Unlike the other list screens, the title here is fixed and no title_bean extra is read.
        textView.setText("全部评价"); // 设置标题信息
        textView.setTextColor(Color.parseColor("#333333"));

        mmdialog.showLoading("加载中...");// 显示加载对话框
        new Handler().postDelayed(new Runnable(){// 延时执行
            @Override
            public void run() {
                mmdialog.dismissImmediately();// 取消显示的对话框
            }
        }, 600);// 600毫秒

        Bundle bundle = getIntent().getExtras();// 获取传递到此组件的数据包

        // The guard stops a second fragment from being added over the one the fragment manager
        // restores after recreation.
        if (savedInstanceState==null){// 首次创建时才添加碎片
            fragment =new Faxian_KoubeiActivity();// 创建碎片类实例
            fragment.setArguments(bundle);// 把信息放到碎片类中
            FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();// 获取碎片管理器的事务对象
            transaction.add(R.id.frame_box,fragment);// 把fragment加入到frame_box那个框
            transaction.commit();// 提交事务
        }
        
    }
}
