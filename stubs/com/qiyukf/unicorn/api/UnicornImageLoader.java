package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/**
 * Stand-in for NetEase Qiyu customer service: UnicornImageLoader (com.qiyukf.unicorn, not served
 * here), the image loader the app hands to Unicorn.init.
 */
public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
