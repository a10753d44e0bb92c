/*
 * An XRecyclerView that stops intercepting touches once a drag becomes mostly horizontal, so
 * horizontal children inside can take the gesture. The down position is stored on ACTION_DOWN, and
 * each move is compared against it.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.zhouyou.recyclerview.XRecyclerView;

/**
 * 纵向列表：只在竖向拖动时拦截触摸，横向滑动留给条目里的横向控件（轮播、横向列表）。
 */
public class MyXRecyclerView extends XRecyclerView {

    private float downX, downY;
    private final int touchSlop;

    public MyXRecyclerView(Context context) {
        this(context, null);
    }

    public MyXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(e.getX() - downX);
                float dy = Math.abs(e.getY() - downY);
                // It declines only when horizontal travel is past the touch slop and larger than
                // the vertical travel. With a slop of 24, moving 40 across and 10 down returns
                // false, while 20 across leaves the decision to the superclass.
                if (dx > touchSlop && dx > dy) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }
}
