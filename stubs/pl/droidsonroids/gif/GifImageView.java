/*
 * Wraps drawables from XML or setImageResource in GifDrawable, while ones passed to
 * setImageDrawable stay as given.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif; the served one loads a
 * native decoder that can't load on a JVM): an ImageView whose image from android:src or
 * setImageResource is held in a GifDrawable (see GifDrawable: shown without decoding frames).
 */
public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wrapDrawable();
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        wrapDrawable();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        wrapDrawable();
    }

    private void wrapDrawable() {
        Drawable d = getDrawable();
        if (d != null && !(d instanceof GifDrawable)) {
            super.setImageDrawable(new GifDrawable(d));
        }
    }
}
