/*
 * Reports this app bar's own vertical scroll offset, scaled by 0.65, to one optional listener
 * after each scroll change.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public class MyAppBar extends AppBarLayout {
    /**
     * Holds at most one listener; each call to the setter replaces the previous one.
     */
    private OnAnimationScrollChangeListener listener;
    public interface OnAnimationScrollChangeListener{
        void onScrollChanged(float raion);
    }

   public void setOnAnimationScrollListener(OnAnimationScrollChangeListener listener){
        this.listener=listener;
   }

    public MyAppBar(Context context) {
        super(context);
    }

    public MyAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAppBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(listener!=null){
            // Reads getScrollY rather than the t argument. For example, a scroll of 200 is
            // reported as 130.0.
            listener.onScrollChanged(getScrollY()*0.65f);
        }
    }
}
