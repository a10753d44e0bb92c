/*
 * ButterKnife binding for SelectHobbyActivity: it finds the skip button, confirm button and grid
 * in a root view and stores them in the activity's fields. unbind later clears them.
 */
package com.symenix;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

public class SelectHobbyActivity_ViewBinding implements Unbinder {//选择爱好活动类的视图绑定
    private SelectHobbyActivity target;// 目标选择爱好活动类实例

    @UiThread
    public SelectHobbyActivity_ViewBinding(SelectHobbyActivity target) {// 选择爱好活动类实例
        // The one-argument form uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());// 获取选择爱好活动类的视图
    }

    @UiThread
    public SelectHobbyActivity_ViewBinding(SelectHobbyActivity target, View source) {// 选择爱好活动类实例及其视图
        this.target = target;// 保存选择爱好活动类实例

        target.btnJump = Utils.findRequiredViewAsType(source, R.id.btn_jump, "field 'btnJump'", Button.class);// 找到按钮实例
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
        // findRequiredViewAsType throws IllegalStateException if an id is missing or the view has
        // another type. The quoted field name goes into that message.
        target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", RecyclerView.class);// 找到循环视图实例
    }

    @Override
    public void unbind() {
        SelectHobbyActivity target = this.target;// TARGET=选择爱好活动类
        // Clearing target first makes a second unbind fail here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");// 绑定已经清除

        this.target = null;// 当前目标置空

        target.btnJump = null;// 跳过按钮置空
        target.btnSure = null;// 确定按钮置空
        target.myrecycleview = null;// 循环视图置空
    }
}
