/*
 * Shows a static rules page from activity_noteguize with a white status bar. Its views are bound
 * through StepGuizeNoteActivity_ViewBinding, and tapping the back image finishes the activity.
 */
package com.symenix;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.myBaseActivity;
import com.dorrolix.zhubao.R;

//步数规则
public class StepGuizeNoteActivity extends myBaseActivity {// 步伐规则说明 继承基础控制器
    @BindView(R.id.show_title)// 显示标题
    TextView showTitle;
    @BindView(R.id.backimg)// 后退图片
    ImageView backimg;
    /**
     * This id comes from com.sch.share's R class, not the app's, and binding requires the layout
     * to hold a view with it.
     */
    @BindView(com.sch.share.R.id.top)
    RelativeLayout top;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noteguize);// 设置布局文件
        ButterKnife.bind(this);
        setStatusBar_setcolor(Color.WHITE);
        backimg.setOnClickListener(new View.OnClickListener() {// 设置后退按钮点监听事件
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
