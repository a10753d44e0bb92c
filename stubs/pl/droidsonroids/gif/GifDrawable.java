/*
 * Draws the drawable it is given and passes bounds, alpha and color filter on to it, so views that
 * expect a GifDrawable can show a decoded image; with a null image it draws nothing and reports -1
 * sizes.
 */
package pl.droidsonroids.gif;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif; the served one loads a
 * native decoder that can't load on a JVM). It shows the image it wraps (for a GIF resource, the
 * first frame as the platform decodes it) without decoding further frames; start, stop and
 * isRunning keep the animation state, and alpha is kept and applied to the image.
 */
public class GifDrawable extends Drawable implements Animatable {

    private final Drawable image;
    private boolean running;
    private int alpha = 255;

    GifDrawable(Drawable image) {
        this.image = image;
        if (image != null) {
            image.setBounds(getBounds());
        }
    }

    @Override
    public void start() {
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        if (image != null) {
            image.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (image != null) {
            image.setBounds(bounds);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return image != null ? image.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return image != null ? image.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        if (image != null) {
            image.setAlpha(alpha);
        }
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (image != null) {
            image.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
