// Stand-in for com.zly.widget.CollapsedTextView (CollapsedTextView), written from its callers.
package com.zly.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/** 可折叠文字：超过 4 行时折叠显示并以省略号结尾，点击展开/收起 */
public class CollapsedTextView extends AppCompatTextView {
    /**
     * Fixed here, and no attributes are read, unlike the library, which lets the collapsed line
     * count be set.
     */
    private static final int COLLAPSED_LINES = 4;
    private boolean expanded;

    public CollapsedTextView(Context context) {
        this(context, null);
    }

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            }
        });
    }
}
