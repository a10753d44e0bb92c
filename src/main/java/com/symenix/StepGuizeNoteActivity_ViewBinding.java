/*
 * ButterKnife binding for StepGuizeNoteActivity: it finds the title text, back image and top
 * layout in a root view and assigns them to the activity's fields. unbind sets them back to null.
 */
package com.symenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

public class StepGuizeNoteActivity_ViewBinding implements Unbinder {
    private StepGuizeNoteActivity target;// 目标:步伐规则说明实例

    @UiThread
    public StepGuizeNoteActivity_ViewBinding(StepGuizeNoteActivity target) {// 步伐规则说明实例
        // The window's decor view is the root searched for the three ids.
        this(target, target.getWindow().getDecorView());// 使用其窗口根视图绑定
    }

    @UiThread
    public StepGuizeNoteActivity_ViewBinding(StepGuizeNoteActivity target,// 目标:步伐规则说明实例
                                             View source) {// 步伐规则说明的根视图
        this.target = target;// 保存目标实例

        target.showTitle = Utils.findRequiredViewAsType(source, R.id.show_title, "field 'showTitle'", TextView.class);// 获得显示文本实例
        target.backimg = Utils.findRequiredViewAsType(source, R.id.backimg, "field 'backimg'", ImageView.class);// 获得后退图片
        // findRequiredViewAsType throws IllegalStateException when an id is missing or the view
        // has another type, so a layout without these views fails at bind time.
        target.top = Utils.findRequiredViewAsType(source, com.sch.share.R.id.top, "field 'top'", RelativeLayout.class);// 获得顶部布局
    }

    @Override
    public void unbind() {// 解除绑定
        StepGuizeNoteActivity target = this.target;//获得步伐规则说明
        // target is cleared on the first call, so any later call ends here with the exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");// 当前无实例

        this.target = null;// 解绑到空

        target.showTitle = null;
        target.backimg = null;
        target.top = null;
    }
}
