/*
 * Adds only constructors; layout, buttons and click callbacks all come from TopBar unchanged.
 */
package com.dorrolix.zhubao.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标题栏（左返回、中标题、右按钮），与 TopBar 相同。
 */
public class EaseTitleBar extends TopBar {

    public EaseTitleBar(Context context) {
        super(context);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
