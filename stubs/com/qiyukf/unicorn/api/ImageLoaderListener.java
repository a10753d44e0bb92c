package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/**
 * Stand-in for NetEase Qiyu customer service: ImageLoaderListener (com.qiyukf.unicorn, not served
 * here).
 */
public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
