/*
 * Draws a round capture button on a translucent SurfaceView layered over media, repainting it on
 * its own background thread about every 16 ms. The surface callbacks own that thread:
 * surfaceCreated starts it and surfaceDestroyed interrupts it, which ends the drawing loop.
 * Callers only push state through setStatus(status, percent), and the drawing thread reads those
 * two fields on its next frame to paint either the idle button or a progress ring.
 */
package cn.zalvito.album.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraButton extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_PRESS = 1;

    private static final int NORMAL_PADDING = 20;
    private static final int PRESS_PADDING = 40;

    private static final int STROKE_WIDTH = 6;

    /**
     * Share of the ring drawn in green while pressed: 0 shows none, 0.5 half the circle, 1 the
     * whole ring.
     */
    private float percent;

    private Thread uiThread;
    private Thread thread;

    private Paint largePaint;
    private Paint smallPaint;
    private Paint strokePaint;

    private RectF rect;

    private int status = STATUS_NORMAL;
    private static final int NORMAL_PRESS_SIZE = 20;

    public CameraButton(Context context) {
        this(context, null);
    }

    public CameraButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        largePaint = new Paint();
        largePaint.setAntiAlias(true);
        largePaint.setColor(0xffc7c7c7);
        smallPaint = new Paint();
        smallPaint.setAntiAlias(true);
        smallPaint.setColor(0xffffffff);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(0xff2ab600);
        rect = new RectF();
        getHolder().addCallback(this);
        setZOrderMediaOverlay(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The creating thread is remembered so run() can tell a direct call on it apart from the
        // worker thread.
        uiThread = Thread.currentThread();
        thread = new Thread(this);
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        thread.interrupt();
    }

    @Override
    public void run() {
        // Returns at once when run() is called on the thread that created the surface, so the
        // endless loop only runs on the worker.
        if (Thread.currentThread() == uiThread) {
            return;
        }

        try {
            while (true) {
                Canvas canvas = getHolder().lockCanvas();
                drawInThread(canvas);
                getHolder().unlockCanvasAndPost(canvas);
                // Sleeping 16 ms gives roughly 60 frames per second; the interrupt from
                // surfaceDestroyed makes this throw, and the catch below ends the loop, as does
                // any other exception.
                Thread.sleep(16);
            }
        } catch (Exception ignored) {

        }
    }

    public void setStatus(int status, float percent) {
        this.status = status;
        this.percent = percent;
    }

    private void drawInThread(Canvas c) {
        if (c == null) {
            return;
        }

        c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        switch (status) {
            case STATUS_NORMAL:
                // Idle: a grey disc inset 20 px, then a white disc inset 20 px more; for a 200 x
                // 200 view the grey spans 20 to 180 and the white 40 to 160.
                rect.left = 20;
                rect.top = 20;
                rect.right = getRight() - getLeft() - 20;
                rect.bottom = getBottom() - getTop() - 20;
                c.drawArc(rect, 0, 360, true, largePaint);

                rect.left += NORMAL_PADDING;
                rect.top += NORMAL_PADDING;
                rect.right -= NORMAL_PADDING;
                rect.bottom -= NORMAL_PADDING;
                c.drawArc(rect, 0, 360, true, smallPaint);
                break;
            case STATUS_PRESS:
                rect.left = 0;
                rect.top = 0;
                rect.right = getRight() - getLeft();
                rect.bottom = getBottom() - getTop();
                // Pressed: a green pie from twelve o'clock (-90 degrees) sweeping 360 * percent,
                // then a grey pie for the rest; with percent 0.25 green covers -90 to 0 and grey
                // the other 270 degrees.
                c.drawArc(rect, -90, 360 * percent, true, strokePaint);
                c.drawArc(rect, -90 + 360 * percent, 360 - 360 * percent, true, largePaint);
                rect.left += STROKE_WIDTH;
                rect.top += STROKE_WIDTH;
                rect.right -= STROKE_WIDTH;
                rect.bottom -= STROKE_WIDTH;
                // A grey disc inset by STROKE_WIDTH hides the pie centres and leaves only a 6 px
                // ring; for 200 x 200 the grey spans 6 to 194 and the white disc 46 to 154.
                c.drawArc(rect, 0, 360, true, largePaint);
                rect.left += PRESS_PADDING;
                rect.top += PRESS_PADDING;
                rect.right -= PRESS_PADDING;
                rect.bottom -= PRESS_PADDING;
                c.drawArc(rect, 0, 360, true, smallPaint);
                break;
            default:
                break;
        }
    }
}
