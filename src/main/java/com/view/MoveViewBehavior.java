/*
 * Keeps the child's top edge aligned with the top of the view whose id is headview_box. Each time
 * that view changes, the child is shifted by the gap between the two tops.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.dorrolix.zhubao.R;

public class MoveViewBehavior extends CoordinatorLayout.Behavior<View> {

    public MoveViewBehavior() {
    }

    public MoveViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
     //确定所指定的view是否为依赖的view
        return dependency.getId()== R.id.headview_box;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        //所以依赖view状态发生改变都会调用此方法,使其跟着其他view伸缩改变
        int distance=dependency.getTop()-child.getTop();
        // The child moves by the gap without changing its height. For example, a dependency top of
        // 120 and a child top of 200 give -80, so the child shifts up 80.
        ViewCompat.offsetTopAndBottom(child,distance);
        return super.onDependentViewChanged(parent, child, dependency);
    }
}
