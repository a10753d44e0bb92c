/*
 * Loads banner images with Glide, centre-cropping each path or model Glide accepts into the
 * ImageView the banner supplies.
 */
package com.dorrolix.zhubao.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).centerCrop().into(imageView);
    }
}
