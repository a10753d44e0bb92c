/*
 * Turns each string into a styled, single-line, clickable TextView and adds it with 5dp margins to
 * the base layout. Every setListData call first removes all existing children. Clicks reach the
 * page through a listener that is read at click time, so it may be set before or after the data.
 */
package com.dorrolix.zhubao.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * 搜索词流式布局：setListData 把每个词做成一个圆角标签（TextView，与列表同序），
 * 一行放不下换行；点击标签回调 OnTagClickListener.TagClick(词)。
 */
public class FlowLayout extends com.view.FlowLayout {

    public interface OnTagClickListener {
        void TagClick(String tag);
    }

    private OnTagClickListener onTagClickListener;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /** 用新的词替换全部标签 */
    public void setListData(List<String> data) {
        removeAllViews();
        // Null data leaves the layout empty, the same result as cleanTag; an empty list ends the
        // same way through the loop.
        if (data == null) {
            return;
        }
        // The final loop variable lets each click handler report its own text; duplicate strings
        // give separate tags with identical text.
        for (final String text : data) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(Color.parseColor("#666666"));
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setPadding(dp(12), dp(5), dp(12), dp(5));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#F2F2F2"));
            bg.setCornerRadius(dp(14));
            tv.setBackground(bg);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.TagClick(text);
                    }
                }
            });
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(dp(5), dp(5), dp(5), dp(5));
            addView(tv, lp);
        }
    }

    /** 清空所有标签 */
    public void cleanTag() {
        removeAllViews();
    }

    private int dp(int v) {
        // Converts dp to pixels and truncates toward zero, e.g. 12dp at density 2.75 is 33px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
