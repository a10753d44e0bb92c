/*
 * A SmartRefresh load-more footer built in code: a 50 dp tall centered row with a small
 * ProgressBar, hidden at first, and a grey status text. onStateChanged switches the text and
 * spinner as the user pulls, passes the release point and loads. onFinish hides the spinner and
 * shows success or failure, and setNoMoreData switches to the no-more-data text. While mNoMoreData
 * is set, state changes and finish results leave the text alone, so that message stays until
 * setNoMoreData(false).
 */
package com.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * 上拉加载底部：小圆圈 + 状态文字，没有更多数据时只显示提示文字。
 */
public class MyClassColumnFooterView extends InternalAbstract implements RefreshFooter {

    /**
     * These texts are public, non-final statics, so assigning one changes what every footer shows
     * from its next text update on.
     */
    public static String FOOTER_PULLING = "上拉加载更多";
    public static String FOOTER_RELEASE = "释放立即加载";
    public static String FOOTER_LOADING = "正在加载...";
    public static String FOOTER_FINISH = "加载完成";
    public static String FOOTER_FAILED = "加载失败";
    public static String FOOTER_NOTHING = "没有更多数据了";

    private final TextView mTitleText;
    private final ProgressBar mProgress;
    private boolean mNoMoreData = false;

    public MyClassColumnFooterView(Context context) {
        this(context, null);
    }

    public MyClassColumnFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected MyClassColumnFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes below are dp times density: the spinner is 18 dp square with an 8 dp gap before
        // the text.
        float d = getResources().getDisplayMetrics().density;
        android.widget.LinearLayout box = new android.widget.LinearLayout(context);
        box.setOrientation(android.widget.LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER);
        mProgress = new ProgressBar(context);
        int size = (int) (18 * d);
        android.widget.LinearLayout.LayoutParams plp = new android.widget.LinearLayout.LayoutParams(size, size);
        plp.rightMargin = (int) (8 * d);
        box.addView(mProgress, plp);
        mProgress.setVisibility(GONE);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(Color.parseColor("#999999"));
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTitleText.setText(FOOTER_PULLING);
        box.addView(mTitleText);
        box.setMinimumHeight((int) (50 * d));
        // The row is added across the full width of this footer with a fixed 50 dp height.
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (50 * d)));
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mProgress.setVisibility(GONE);
        if (!mNoMoreData) {
            mTitleText.setText(success ? FOOTER_FINISH : FOOTER_FAILED);
        }
        // The returned 300 is the delay, in milliseconds, the refresh layout waits before
        // finishing.
        super.onFinish(layout, success);
        return 300;
    }

    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            mProgress.setVisibility(GONE);
            mTitleText.setText(noMoreData ? FOOTER_NOTHING : FOOTER_PULLING);
        }
        // Returns true whether or not the flag changed.
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (mNoMoreData) {
            return;
        }
        // States not listed leave the text and spinner as they are, so the text set by onFinish
        // stays during finishing.
        switch (newState) {
            case None:
            case PullUpToLoad:
                mProgress.setVisibility(GONE);
                mTitleText.setText(FOOTER_PULLING);
                break;
            case ReleaseToLoad:
                mTitleText.setText(FOOTER_RELEASE);
                break;
            case Loading:
            case LoadReleased:
                mProgress.setVisibility(VISIBLE);
                mTitleText.setText(FOOTER_LOADING);
                break;
        }
    }
}
