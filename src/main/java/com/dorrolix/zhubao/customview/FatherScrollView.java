/*
 * Forwards each scroll change of this ScrollView to one optional listener, after the platform's
 * own handling.
 */
package com.dorrolix.zhubao.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 外层滚动布局：把滚动位置回调给页面（用来切换悬浮栏等）。
 */
public class FatherScrollView extends ScrollView {

    public interface OnScollChangedListener {
        /**
         * Gets the view itself as well as the new and old offsets, so one listener can serve
         * several scroll views and tell them apart.
         */
        void onScrollChanged(FatherScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private OnScollChangedListener onScollChangedListener;

    public FatherScrollView(Context context) {
        super(context);
    }

    public FatherScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FatherScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScollChangedListener(OnScollChangedListener onScollChangedListener) {
        this.onScollChangedListener = onScollChangedListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, scrolling behaves as in a plain ScrollView.
        if (onScollChangedListener != null) {
            onScollChangedListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
