/*
 * A NestedScrollView that, on every scroll change, reports the current vertical offset times 0.65
 * to a listener of the type MyAppBar declares; for example, 200 px scrolled is reported as 130.
 * Only one listener is held: setting another replaces it, and null stops the reports.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 把滚动距离（乘 0.65 的系数，与 MyAppBar 相同）回调出去，用于渐变标题栏。
 */
public class MyNestedScrollView extends NestedScrollView {

    /** 与 MyAppBar 的监听同一接口 */
    public interface OnAnimationScrollChangeListener extends MyAppBar.OnAnimationScrollChangeListener {
    }

    private MyAppBar.OnAnimationScrollChangeListener listener;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnAnimationScrollListener(MyAppBar.OnAnimationScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(getScrollY() * 0.65f);
        }
    }
}
