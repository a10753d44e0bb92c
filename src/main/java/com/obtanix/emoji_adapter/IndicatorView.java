/*
 * Draws a row of equal dots, one per page, centered in the view, with the current page in a darker
 * paint. Size comes from onMeasure using a density-scaled radius and spacing. The setters clamp
 * their input, then ask for a re-layout or a redraw.
 */
package com.obtanix.emoji_adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 分页圆点指示器：setIndicatorCount 设置页数，setCurrentIndicator 设置当前页（深色圆点）。
 */
public class IndicatorView extends View {

    private int count;
    private int current;
    private final float radius;
    private final float spacing;
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A radius of 3 dp and a gap of 8 dp, converted to pixels; at density 2 that is 6 px and
        // 16 px.
        float d = getResources().getDisplayMetrics().density;
        radius = 3 * d;
        spacing = 8 * d;
        normalPaint.setColor(Color.parseColor("#CCCCCC"));
        selectPaint.setColor(Color.parseColor("#666666"));
    }

    public void setIndicatorCount(int count) {
        this.count = Math.max(0, count);
        // Shrinking the count below the current page resets the selection to the first dot.
        if (current >= this.count) {
            current = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setCurrentIndicator(int position) {
        // Out-of-range positions are ignored, keeping the previous selection.
        if (position < 0 || position >= count) {
            return;
        }
        current = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2 with 3 pages and no padding: 3 × 12 + 2 × 16 = 68 px wide and 12 px
        // tall.
        int w = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * spacing);
        int h = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float total = count * 2 * radius + (count - 1) * spacing;
        // Starts at the first dot's center, so the row stays centered even when the view is wider
        // than measured.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, radius, i == current ? selectPaint : normalPaint);
            x += 2 * radius + spacing;
        }
    }
}
