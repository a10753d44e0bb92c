/*
 * Draws five stars as one reusable path, each first in the grey paint and then in the gold paint
 * clipped to its filled fraction, so a rating of 3.5 shows three full stars and half of the
 * fourth. The star size starts at 20dp with 6dp gaps and feeds onMeasure's wrap size.
 * onSizeChanged then replaces it with the largest size that fits the laid-out height and width.
 * Touches turn an x position into a whole-star count and pass it through setStar, which clamps and
 * redraws.
 */
package com.dorrolix.zhubao.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分：画 5 颗星，已评部分为金色（支持小数，按比例填充），其余为灰色。
 * 可点击时（setIsClickable(true)，默认）点/滑动选择整颗星，getStar() 取当前分数。
 */
public class CustomRatingBar extends View {

    private static final int STAR_COUNT = 5;

    private float star = 0f;
    private boolean isClickable = true;
    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float starSize;
    private float starPadding;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float d = getResources().getDisplayMetrics().density;
        starSize = 20 * d;
        starPadding = 6 * d;
        onPaint.setColor(Color.parseColor("#FFB400"));
        offPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setStar(float star) {
        // Clamps to 0..5, so setStar(7) stores 5 and setStar(-1) stores 0; getStar always returns
        // the clamped value.
        this.star = Math.max(0f, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public float getStar() {
        return star;
    }

    public void setIsClickable(boolean clickable) {
        this.isClickable = clickable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * starPadding);
        int h = (int) (getPaddingTop() + getPaddingBottom() + starSize);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 高度给定时星星随高度缩放
        float byHeight = h - getPaddingTop() - getPaddingBottom();
        float byWidth = (w - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * starPadding) / STAR_COUNT;
        // Taking the smaller bound keeps all five stars inside both directions; the gap stays at
        // its dp value and only the star scales.
        float size = Math.min(byHeight, byWidth);
        // A zero or negative result, such as a view narrower than its padding plus gaps, keeps the
        // previous size.
        if (size > 0) {
            starSize = size;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the row vertically between the top and bottom padding, using the current star
        // size.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starPadding);
            buildStar(left, top, starSize);
            canvas.drawPath(starPath, offPaint);
            // Fraction of star i to fill: with star 3.5, i=3 gives 0.5 and the clip keeps the left
            // half, while i=4 gives 0 and only grey is drawn.
            float fill = Math.max(0f, Math.min(1f, star - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                canvas.drawPath(starPath, onPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f, cy = top + size / 2f;
        float outer = size / 2f, inner = outer * 0.4f;
        // Ten vertices 36 degrees apart, starting straight up, alternating the outer radius and an
        // inner radius of 0.4 times it.
        for (int k = 0; k < 10; k++) {
            double angle = Math.toRadians(-90 + k * 36);
            float r = (k % 2 == 0) ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // Example: star 40px and gap 12px at density 2, x=60 gives 60/52≈1.15, which
                // rounds up to 2 stars; touches left of the first star give 0 or less and are
                // raised to 1 below, so a touch never selects zero.
                int count = (int) Math.ceil(x / (starSize + starPadding));
                setStar(Math.max(1, Math.min(STAR_COUNT, count)));
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Keeps a scrolling parent from taking the drag on the first touch, so sliding
                    // across the stars keeps updating the rating.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
        }
        // Actions other than down, move and up, such as cancel, get the default handling and leave
        // the rating unchanged.
        return super.onTouchEvent(event);
    }
}
