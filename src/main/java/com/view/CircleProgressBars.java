/*
 * Draws a ring: a translucent white full circle as the track, with an opaque white round-capped
 * arc on top that starts at twelve o'clock. progress, from 0 to 1, sets how much of the circle the
 * arc covers. start() animates it from 0 to 1 over 1500 ms with deceleration, and each frame
 * stores the value and invalidates so onDraw repaints. Cancelling in onDetachedFromWindow stops
 * frame updates once the view leaves its window.
 */
package com.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 圆环进度：底环为浅色，start() 时前景弧从 0 转满一圈（收取步数的动画）。
 */
public class CircleProgressBars extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float strokeWidth;
    /** 0..1 */
    private float progress = 0f;
    private ValueAnimator animator;

    public CircleProgressBars(Context context) {
        this(context, null);
    }

    public CircleProgressBars(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBars(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 6 dp turned into pixels, for example 18 px at density 3, and both paints
        // share it.
        strokeWidth = 6 * getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(Color.parseColor("#33FFFFFF"));
        fgPaint.setStyle(Paint.Style.STROKE);
        fgPaint.setStrokeWidth(strokeWidth);
        fgPaint.setStrokeCap(Paint.Cap.ROUND);
        fgPaint.setColor(Color.parseColor("#FFFFFF"));
    }

    /** 播放一圈进度动画 */
    public void start() {
        // Cancelling any earlier run first keeps two animators from writing progress at once, and
        // the new run always restarts from 0.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is the largest centered square, inset by half the stroke so the stroke stays
        // inside the view. For a 200x100 px view with an 18 px stroke: size 100, left 59, top 9,
        // oval from (59,9) to (141,91).
        float half = strokeWidth / 2f;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + half;
        float top = (getHeight() - size) / 2f + half;
        oval.set(left, top, left + size - strokeWidth, top + size - strokeWidth);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // At 0 the foreground arc is skipped. Otherwise it sweeps clockwise from -90 degrees;
        // progress 0.25 covers 90 degrees.
        if (progress > 0) {
            canvas.drawArc(oval, -90, 360 * progress, false, fgPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
