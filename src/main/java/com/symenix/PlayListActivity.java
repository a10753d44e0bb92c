/*
 * Shows a list screen titled from an optional serialized TitleBean extra, with a
 * HomeIndexFragment3_allfragment in frame_box as its body. Every intent extra is passed to that
 * fragment as its arguments. A loading dialog covers the first 600 ms on a fixed timer, not tied
 * to the fragment's own loading.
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
 *播放列表
 * */

public class PlayListActivity extends myBaseActivity {

    /**
     * Set only on first creation; after a recreation it stays null because the restored fragment
     * is not looked up again.
     */
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {// 创建PlayListActivity
        super.onCreate(savedInstanceState);// 调动其父类方法
        setContentView(R.layout.mm_home_product_list);// 指定布局文件

        TextView textView=findViewById(R.id.show_title);// 获得标题标签实例

        TitleBean title_bean=(TitleBean) getIntent().getSerializableExtra("title_bean");// 获取标题变量
        // Without the extra, the title keeps whatever text the layout gives it.
        if (title_bean!=null){// 判断是否为空
            textView.setText(title_bean.getTitle());// 设置标题字
        }

        mmdialog.showLoading("加载中...");// 显示加载对话框
        new Handler().postDelayed(new Runnable(){// 延时执行
            @Override
            public void run() {
                mmdialog.dismissImmediately();// 立即关闭加载对话框
            }
        }, 600);// 600毫秒后执行

        Bundle bundle = getIntent().getExtras();// 获取传递到此组件的数据包

        // On recreation the fragment manager restores the earlier fragment into frame_box, so
        // adding one here again would stack a second copy.
        if (savedInstanceState==null){// 首次创建时才添加碎片
            fragment =new HomeIndexFragment3_allfragment();// 创建碎片实例
            fragment.setArguments(bundle);// 把接受的信息传入到HomeIndexFragment3_allfragment碎片
            FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();// 获取碎片管理器的事务对象
            transaction.add(R.id.frame_box,fragment);// 把fragment加入到容器id为frame_box
            transaction.commit();// 提交事务
        }
    }
}
