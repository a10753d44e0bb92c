/*
 * Lets the banner widget load its images: each path, of whatever type, goes to Glide, which loads
 * it into the given view.
 */
package com.json;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class mmForBannerGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide
                .with(context.getApplicationContext())
                 .load(path)
                .into(imageView);
    }
}
