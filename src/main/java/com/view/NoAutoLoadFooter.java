/*
 * A ClassicsFooter that, when the refresh layout initializes it, turns off that layout's automatic
 * load-more, so loading starts only from an explicit pull-up and release.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * 经典加载底部，但不自动加载：列表滑到底不会自己触发加载更多，需要用户上拉并松手。
 */
public class NoAutoLoadFooter extends ClassicsFooter {

    public NoAutoLoadFooter(Context context) {
        super(context);
    }

    public NoAutoLoadFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        super.onInitialized(kernel, height, maxDragHeight);
        // This setting applies to the whole refresh layout holding this footer and runs after the
        // superclass setup.
        kernel.getRefreshLayout().setEnableAutoLoadMore(false);
    }
}
