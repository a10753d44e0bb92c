/*
 * Makes this LinearLayout measure at exactly the size its parent offers. onMeasure rewrites both
 * incoming specs to EXACTLY mode before the normal LinearLayout measuring runs, so the parent's
 * AT_MOST or UNSPECIFIED mode is dropped.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MeasureSpecLinearLayout extends LinearLayout {
    public MeasureSpecLinearLayout(Context context) {
        super(context);
    }

    public MeasureSpecLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureSpecLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MeasureSpecLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only the size is kept. For example, AT_MOST 800 becomes EXACTLY 800; an UNSPECIFIED spec
        // carrying 0 becomes EXACTLY 0.
        height = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        width = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(width, height);
    }
}
