/*
 * Implements PictureSelector's ImageEngine with Glide. It loads album cells and folder covers as
 * fixed-size squares. For previews it chooses between a plain ImageView and a tiled
 * SubsamplingScaleImageView. Both preview overloads decode the image to a Bitmap and pass it to
 * showBitmap, which uses MediaUtils.isLongImg on the image's size to show exactly one of the two
 * views. One shared instance comes from createGlideEngine.
 */
package com.symenix.faxian.pichterelect;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 的图片加载引擎，用 Glide 加载相册列表、文件夹封面、预览大图（长图交给
 * SubsamplingScaleImageView 分块显示）和 gif。单例：createGlideEngine()。
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // The second check inside the class lock covers a thread that waited while another thread
        // created the instance.
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /** 预览普通图片 */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** 预览：长图用 SubsamplingScaleImageView，普通图用 ImageView；加载中回调 callback */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // Loading is shown before the request and hidden on success and on failure.
        if (callback != null) {
            callback.onShowLoading();
        }
        // asBitmap is needed because showBitmap reads the decoded width and height to pick the
        // view.
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                showBitmap(resource, imageView, longImageView);
            }

            @Override
            public void onLoadFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }
        });
    }

    /** 预览：长图用 SubsamplingScaleImageView，普通图用 ImageView */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView) {
        // Same as the overload above but without loading callbacks; on failure the views are left
        // unchanged.
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                showBitmap(resource, imageView, longImageView);
            }
        });
    }

    private static void showBitmap(Bitmap resource, ImageView imageView, SubsamplingScaleImageView longImageView) {
        if (resource == null) {
            return;
        }
        // A long image is only possible when a long view is given; with longImageView null, the
        // bitmap always goes to the plain ImageView.
        boolean isLong = longImageView != null && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
        if (longImageView != null) {
            // Visibility is set on every call, so the view used for the previous image is hidden
            // when the mode changes.
            longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
        }
        imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
        if (isLong) {
            // Long images get quick scale and zoom, a 100 ms double-tap zoom and a center-crop
            // minimum scale, so they start filling the view.
            longImageView.setQuickScaleEnabled(true);
            longImageView.setZoomEnabled(true);
            longImageView.setDoubleTapZoomDuration(100);
            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
            longImageView.setImage(ImageSource.cachedBitmap(resource));
        } else {
            imageView.setImageBitmap(resource);
        }
    }

    /** 相册文件夹封面 */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are center-cropped to 180 by 180 pixels, and that transformed result is
        // what is cached on disk.
        Glide.with(context).load(url).asBitmap().centerCrop().override(180, 180)
                .diskCacheStrategy(DiskCacheStrategy.RESULT).into(imageView);
    }

    /** gif 图 */
    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // asGif makes Glide decode and animate the image as a gif.
        Glide.with(context).load(url).asGif().into(imageView);
    }

    /** 相册列表格子 */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells use 200 by 200 center-cropped results, cached on disk in transformed form
        // like the folder covers.
        Glide.with(context).load(url).centerCrop().override(200, 200)
                .diskCacheStrategy(DiskCacheStrategy.RESULT).into(imageView);
    }
}
