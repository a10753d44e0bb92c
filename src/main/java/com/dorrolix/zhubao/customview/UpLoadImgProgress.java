/*
 * Draws a mask over the unfinished part of an image plus a centred percentage label; setProgress
 * clamps the value and triggers a repaint through onDraw.
 */
package com.dorrolix.zhubao.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 图片上传进度遮罩：盖在图片上的半透明黑色，未完成部分（自上而下）保持遮盖，中间显示百分比。
 */
public class UpLoadImgProgress extends View {

    private int progress;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UpLoadImgProgress(Context context) {
        this(context, null);
    }

    public UpLoadImgProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpLoadImgProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setColor(Color.parseColor("#88000000"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Multiplying 12 by scaledDensity makes the label 12 sp, so it follows the user's font
        // scale.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** 0..100 */
    public void setProgress(int progress) {
        // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        // Mask height is measured from the top: with h=200 and progress 30, covered is 140, so the
        // bottom 60 px is revealed.
        float covered = h * (100 - progress) / 100f;
        canvas.drawRect(0, 0, w, covered, maskPaint);
        // Shifts the baseline by half of ascent plus descent so the text is centred vertically.
        float y = h / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(progress + "%", w / 2f, y, textPaint);
    }
}
