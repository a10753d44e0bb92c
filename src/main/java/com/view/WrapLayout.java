/*
 * Builds a wrapping group of text tags from a list of strings and keeps at most one of them
 * highlighted. setData clears the old children and the selection, then creates each TextView with
 * an sp text size, dp padding, dp margins and its own rounded GradientDrawable. A tag's click
 * listener first calls setSelectIndex, which restyles every child, and then notifies the
 * MarkClickListener with that tag's position. style depends on each background being the
 * GradientDrawable that setData installed.
 */
package com.view;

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
 * 自动换行的标签组：setData 按文字生成标签（字号 sp，内边距/外边距 dp），
 * 点击标签后该标签变为选中样式并回调其下标。
 */
public class WrapLayout extends FlowLayout {

    public interface MarkClickListener {
        void clickMark(int index);
    }

    private MarkClickListener markClickListener;
    /**
     * -1 means no tag is selected; every setData call resets it to -1.
     */
    private int selectIndex = -1;

    public WrapLayout(Context context) {
        super(context);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMarkClickListener(MarkClickListener markClickListener) {
        this.markClickListener = markClickListener;
    }

    /**
     * textSize 字号 (sp)；paddingLeft..paddingBottom 标签内边距 (dp)；marginLeft..marginBottom 标签外边距 (dp)
     */
    public void setData(List<String> data, Context context, int textSize,
                        int paddingLeft, int paddingTop, int paddingRight, int paddingBottom,
                        int marginLeft, int marginTop, int marginRight, int marginBottom) {
        // Old tags and the old selection are dropped before the null check, so a null list leaves
        // the layout empty.
        removeAllViews();
        selectIndex = -1;
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            // Copied into a final local so each click listener captures its own position; the
            // third tag always reports 2.
            final int index = i;
            TextView tv = new TextView(context);
            tv.setText(data.get(i));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(dp(paddingLeft), dp(paddingTop), dp(paddingRight), dp(paddingBottom));
            // Each tag gets its own drawable, because style recolours the drawable in place and a
            // shared one would recolour every tag.
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(4));
            tv.setBackground(bg);
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(dp(marginLeft), dp(marginTop), dp(marginRight), dp(marginBottom));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlight is applied before the listener runs, so the callback sees the
                    // new selection already drawn.
                    setSelectIndex(index);
                    if (markClickListener != null) {
                        markClickListener.clickMark(index);
                    }
                }
            });
            addView(tv, lp);
            // Every new tag starts in the unselected colours.
            style(tv, false);
        }
    }

    /**
     * Compares each child position with index, so it relies on children staying in the order
     * setData added them.
     */
    private void setSelectIndex(int index) {
        selectIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                style((TextView) child, i == index);
            }
        }
    }

    private void style(TextView tv, boolean selected) {
        // The cast succeeds only for tags built by setData; any other background throws
        // ClassCastException.
        GradientDrawable bg = (GradientDrawable) tv.getBackground();
        if (selected) {
            bg.setColor(Color.parseColor("#FFF3E8"));
            tv.setTextColor(Color.parseColor("#B5875A"));
        } else {
            bg.setColor(Color.parseColor("#F5F5F5"));
            tv.setTextColor(Color.parseColor("#333333"));
        }
    }

    private int dp(int v) {
        // Converts dp to px with this view's display metrics and truncates the result: at density
        // 2.75, 3 dp is 8.25 px and becomes 8.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
