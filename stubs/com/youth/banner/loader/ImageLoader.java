// Stand-in for com.youth.banner.loader.ImageLoader (banner 1.4), written from its callers.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** 由调用者把 path 指向的图片加载进 imageView */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // banner 1.4 returns a plain ImageView here; this scale type is extra.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
