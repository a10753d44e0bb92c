/*
 * Adapts Glide to the UnicornImageLoader interface so that the customer-service library can
 * request bitmaps asynchronously through a listener.
 */
package com.dorrolix.zhubao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * 七鱼客服GlideImageLoader
 */
public class GlideImageLoader implements UnicornImageLoader {

    private Context context;

    public GlideImageLoader(Context context) {
        // Only the application context is kept, so the loader does not hold an activity that may
        // be destroyed.
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadImage(final String url, int width, int height, final ImageLoaderListener listener) {
        // A zero or negative size on either axis switches both axes to Target.SIZE_ORIGINAL. For
        // example, 0 by 200 loads the full-size image.
        if (width <= 0 || height <= 0) {
            width = Target.SIZE_ORIGINAL;
            height =Target. SIZE_ORIGINAL;
        }
        // The request completes asynchronously. Exactly one of the two callbacks below reports the
        // outcome, and each is skipped when the listener is null.
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                if (listener != null) {
                    listener.onLoadComplete(bitmap);
                }
            }

            @Override
            public void onLoadFailed(Exception exception, Drawable errorDrawable) {
                if (listener != null) {
                    listener.onLoadFailed(exception);
                }
            }
        });
    }

    @Override
    public Bitmap loadImageSync(String url, int width, int height) {
        return null;
    }
}
