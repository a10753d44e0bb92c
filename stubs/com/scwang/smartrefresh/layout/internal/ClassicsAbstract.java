// Stand-in for the shared part of ClassicsHeader/ClassicsFooter of SmartRefreshLayout 1.x, written from its callers.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** 经典样式：居中一个转圈和一行文字，高度 60dp */
public abstract class ClassicsAbstract extends InternalAbstract {
    protected final TextView mTitleText;
    protected final ProgressBar mProgressView;

    protected ClassicsAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float d = getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER);
        // A stock ProgressBar stands in for the library's arrow and progress drawables; there is
        // no arrow view at all.
        mProgressView = new ProgressBar(context);
        LinearLayout.LayoutParams plp = new LinearLayout.LayoutParams((int) (20 * d), (int) (20 * d));
        plp.rightMargin = (int) (10 * d);
        box.addView(mProgressView, plp);
        mProgressView.setVisibility(GONE);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(Color.parseColor("#666666"));
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        box.addView(mTitleText);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (60 * d)));
    }
}
