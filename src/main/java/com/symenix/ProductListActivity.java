/*
 * Sets up the shared mm_home_product_list layout and makes the status bar transparent, with a
 * spacer view so content starts below it. It titles the page from the optional title_bean extra
 * and hosts HomeIndexFragment1_1_1fragment in frame_box, with all intent extras as its arguments.
 * A loading dialog is shown and closed after a fixed 600 ms.
 */
package com.symenix;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.base.myBaseActivity;
import com.rendador.TitleBean;
import com.dorrolix.zhubao.R;

/**
 *
 * 分类更多
 */

public class ProductListActivity extends myBaseActivity {// 分类更多

    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);//调用父类方法
        setContentView(R.layout.mm_home_product_list);//指定布局文件

        setStatusBar_chen_cm(2);//设置启用透明沉浸模式
        setStatusBar_view_cm();//设置状态栏占位view占位，使布局为状态栏下方

        TextView textView=findViewById(R.id.show_title);//通过指定Id找到对应的控件的实例。

        TitleBean title_bean=(TitleBean) getIntent().getSerializableExtra("title_bean");//获取分类名称
        if (title_bean!=null){ //判断是否有值
            textView.setText(title_bean.getTitle());//显示标题
        }

        mmdialog.showLoading("加载中...");//显示一个自定义对话框同时显示"加载中"消息
        // 延时关闭对话框
        new Handler().postDelayed(new Runnable(){

            @Override
            public void run() {
                mmdialog.dismissImmediately();
            }
        }, 600);

        // getExtras returns null when the intent carries no extras, and the fragment then simply
        // gets null arguments.
        Bundle bundle = getIntent().getExtras();//获取由此组件传递的数据对象
        //碎片对象的创建及赋值
        if (savedInstanceState==null){// 首次创建时才添加碎片
            // Created only on first launch; after recreation the fragment manager brings back the
            // old one into frame_box.
            fragment =new HomeIndexFragment1_1_1fragment();
            fragment.setArguments(bundle);
            //碎片事务管理
            FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frame_box,fragment);//添加碎片，到由frame_box指定的资源ID
            transaction.commit();
        }
    }



}
