/*
 * An XRecyclerView that calls its single registered ScrollViewListener each time scrolling comes
 * to rest.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zhouyou.recyclerview.XRecyclerView;

/**
 * 滚动停下时回调 ScrollViewListener（瀑布流用它重新分配列，填补回到顶部时留下的空隙）。
 */
public class MyXSollorRecyclerView extends XRecyclerView {

    public interface ScrollViewListener {
        void ScrollViewListener();
    }

    private ScrollViewListener scrollViewListener;

    public MyXSollorRecyclerView(Context context) {
        super(context);
    }

    public MyXSollorRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Runs after the superclass has handled the state. Other states and a null listener are
        // ignored, and each return to idle calls it once.
        if (state == SCROLL_STATE_IDLE && scrollViewListener != null) {
            scrollViewListener.ScrollViewListener();
        }
    }
}
