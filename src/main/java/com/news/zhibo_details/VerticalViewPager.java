/*
 * A ViewPager made to page vertically. Before the base class sees a touch event, its X and Y are
 * swapped and rescaled, so a vertical swipe drives the horizontal paging logic. A page transformer
 * then cancels each page's horizontal slide and moves the page along Y instead. Only vertical
 * scrolling is reported, and overscroll glow is turned off.
 */
package com.news.zhibo_details;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

    private String TAG = "VerticalViewPager";

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        // The true flag makes the pager draw its pages in reverse order.
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * 将X,Y的事件进行转换,实现垂直滑动
     *
     * @param event
     * @return
     */
    private MotionEvent swapXY(MotionEvent event) {

        float width = getWidth();// 获取View的宽度
        float height = getHeight();// 获取View的高度

        // Example: in a 1080 by 1920 view, the point (0, 1920) becomes (1080, 0). A full downward
        // drag is therefore read as a full rightward drag.
        float newX = (event.getY() / height) * width;
        float newY = (event.getX() / width) * height;

        event.setLocation(newX, newY);
        //此处之所以X与Y调换，是因为View滑动的时候判断x与y的位置关系决定View水平还是垂直或者角度滑动，
        //当此处转为竖直滑动后，需交换x与y才可保证滑动效果。
        // 这个过程下面的PageTransFormer中也有相应的体现

        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The event is changed in place, so it is swapped a second time to restore its coordinates
        // for the children that receive it when the pager does not intercept.
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }


    private class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View view, float position) {

            // Position is the page's offset from the current page in page widths: -1 is one page
            // before, 0 is centred and 1 is one page after.
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);
                Log.e(TAG, "上滑");
            } else if (position <= 1) { //
                //         [-1,1]
                view.setAlpha(1);
                Log.e(TAG, "翻页");

                // Counteract the default slide transition
                view.setTranslationX(view.getWidth() * -position);
                //set Y position to swipe in from top
                float yPosition = position * view.getHeight();
                view.setTranslationY(yPosition);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
                Log.e(TAG, "下滑");

            }

        }
    }


    /**
     * 以下设置滑动方向
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return true;
    }
}
