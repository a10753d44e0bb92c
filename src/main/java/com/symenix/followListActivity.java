/*
 * Shows a follow list, titled from the optional title_bean extra and hosting the wode_guanzhu
 * fragment in frame_box. A loading dialog shows for a fixed 600 ms. The intent extras, or a new
 * Bundle when there are none, go to the fragment with show_all set to true. On recreation the
 * restored fragment is looked up and kept in the field instead of adding another.
 */
package com.symenix;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.base.myBaseActivity;
import com.rendador.TitleBean;
import com.obtanix.wode_guanzhu;
import com.dorrolix.zhubao.R;

public class followListActivity extends myBaseActivity {// 关注列表 基础活动类

    private Fragment fragment;// 碎片类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);// 调用父类方法
        setContentView(R.layout.mm_home_product_list);// 指定布局文件

        TextView textView=findViewById(R.id.show_title);// 获得文本视图类实例

        TitleBean title_bean=(TitleBean) getIntent().getSerializableExtra("title_bean");// 获取标题文本中的数据包
        if (title_bean!=null){// 判断是否为空
            textView.setText(title_bean.getTitle());// 设置标题文本信息
        }

        mmdialog.showLoading("加载中...");// 显示提示框，让用户等待加载信息
        new Handler().postDelayed(new Runnable(){// 延迟加载
            @Override
            public void run() {
                mmdialog.dismissImmediately();// 经过延迟后，取消对话框的显示
            }
        }, 600);// 600毫秒

        Bundle bundle = getIntent().getExtras();// 获取传递到此组件的数据包
        if (bundle==null){// 判断bundle是否为空
            // getExtras returns null when the intent has no extras, and putBoolean below needs a
            // real Bundle.
            bundle=new Bundle();
        }
        bundle.putBoolean("show_all",true);// 数据包设置属性
        if (savedInstanceState==null){// 首次创建时才添加碎片
            fragment =new wode_guanzhu();// 创建碎片类实例
            fragment.setArguments(bundle);// 设置碎片的属性
            FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();// 获取碎片管理器事务对象
            transaction.add(R.id.frame_box,fragment);// 把碎片加入事务
            transaction.commit();// 事务提交
        } else {
            // Keeps the field pointing at the fragment the fragment manager restored, so it is not
            // null after recreation.
            fragment=getSupportFragmentManager().findFragmentById(R.id.frame_box);// 使用已恢复的碎片
        }
    }
}
