/*
 * Stacks a progress bar, an empty-message text and a retry text, all centred in one frame, and
 * show keeps exactly one of them visible. The view starts in the loading state, and getInstance
 * also sets the empty message and the retry listener. A tap on the retry text switches back to
 * loading before calling the listener. The page then only has to reload and call showEmpty,
 * showRetry or switch to its content.
 */
package com.dorrolix.zhubao.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表的状态页：加载中（圆圈）、空数据（提示文字）、加载失败（点击重试）。
 * 由 StatusLayout 切换显示。
 */
public class MyStatusView extends FrameLayout {

    public interface onRetryClickLister {
        void onRetryClick();
    }

    private final ProgressBar loadingView;
    private final TextView emptyView;
    private final TextView retryView;
    /**
     * Set only through getInstance; with the plain constructors it stays null and retry taps do
     * nothing, not even switch to loading.
     */
    private onRetryClickLister retryClickLister;

    public static MyStatusView getInstance(Context context, String emptyText, onRetryClickLister lister) {
        MyStatusView view = new MyStatusView(context);
        view.setEmptyText(emptyText);
        view.retryClickLister = lister;
        return view;
    }

    public MyStatusView(Context context) {
        this(context, null);
    }

    public MyStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        emptyView = makeText(context);
        emptyView.setText("暂无数据");
        addView(emptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        retryView = makeText(context);
        retryView.setText("加载失败，点击重试");
        addView(retryView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        retryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryClickLister != null) {
                    showLoading();
                    retryClickLister.onRetryClick();
                }
            }
        });
        showLoading();
    }

    private TextView makeText(Context context) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setGravity(Gravity.CENTER);
        int p = (int) (20 * getResources().getDisplayMetrics().density);
        tv.setPadding(p, p, p, p);
        return tv;
    }

    public void setEmptyText(String text) {
        // Null keeps the current text, which is the default message unless it was changed earlier.
        if (text != null) {
            emptyView.setText(text);
        }
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showRetry() {
        show(retryView);
    }

    private void show(View which) {
        // All three are set on every call, so going from any state to any other leaves only the
        // chosen child visible.
        loadingView.setVisibility(which == loadingView ? VISIBLE : GONE);
        emptyView.setVisibility(which == emptyView ? VISIBLE : GONE);
        retryView.setVisibility(which == retryView ? VISIBLE : GONE);
    }
}
