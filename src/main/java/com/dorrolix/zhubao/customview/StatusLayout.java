/*
 * Keeps a content view and a status view and always sets their visibility opposite to each other.
 * Builder.build places the status view in the content's parent, right after the content, so both
 * share one slot, and then hides it. The show methods flip visibility and, when the status view is
 * a MyStatusView, also select its inner state. Any other status view is only shown or hidden.
 */
package com.dorrolix.zhubao.customview;

import android.view.View;
import android.view.ViewGroup;

/**
 * 内容/状态切换：build() 时把状态页放进内容控件的父布局、占内容控件的位置（同样的布局参数），
 * 之后 showContent 显示内容，showLoading/showEmpty/showRetry 隐藏内容并显示对应状态。
 * 用法：new StatusLayout.Builder().setContentView(内容).setStatusView(MyStatusView).build()
 */
public class StatusLayout {

    private final View contentView;
    private final View statusView;

    private StatusLayout(Builder builder) {
        this.contentView = builder.contentView;
        this.statusView = builder.statusView;
        // Inserts only when the status view has no parent yet, since ViewGroup.addView would
        // otherwise throw, and the content's parent is a ViewGroup; otherwise the views stay where
        // they are and only visibility is managed.
        if (contentView != null && statusView != null && statusView.getParent() == null
                && contentView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            int index = parent.indexOfChild(contentView);
            // Passing the content's own LayoutParams object gives the status view the same size
            // and placement rules in that parent.
            parent.addView(statusView, index + 1, contentView.getLayoutParams());
        }
        if (statusView != null) {
            // The content's visibility is left as it was, so it shows until the first show call.
            statusView.setVisibility(View.GONE);
        }
    }

    public void showContent() {
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
    }

    public void showLoading() {
        showStatus();
        if (statusView instanceof MyStatusView) {
            ((MyStatusView) statusView).showLoading();
        }
    }

    public void showEmpty() {
        showStatus();
        if (statusView instanceof MyStatusView) {
            ((MyStatusView) statusView).showEmpty();
        }
    }

    /** 同 showEmpty：显示空数据提示 */
    public void setEmptyView() {
        showEmpty();
    }

    public void showRetry() {
        showStatus();
        if (statusView instanceof MyStatusView) {
            ((MyStatusView) statusView).showRetry();
        }
    }

    private void showStatus() {
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
        if (statusView != null) {
            statusView.setVisibility(View.VISIBLE);
        }
    }

    public static class Builder {
        private View contentView;
        private View statusView;

        public Builder() {
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setStatusView(View statusView) {
            this.statusView = statusView;
            return this;
        }

        public StatusLayout build() {
            return new StatusLayout(this);
        }
    }
}
