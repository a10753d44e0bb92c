/*
 * Plays an add-to-cart effect. A goods image is attached to the Activity's decor view and moved
 * along a quadratic Bézier curve from the centre of startView to the centre of cartView, shrinking
 * to half size. It is then removed, and the listener's addSucess() is called. CreateGoodsImage
 * makes the image view, and the constructor stores the views and may start loading the picture.
 * addShopCart can run more than once with the same image because it first detaches the image from
 * any old parent.
 */
package com.dorrolix.zhubao.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 加入购物车动画：商品图片从起点控件沿抛物线飞到购物车图标，结束后回调 addSucess()
 */
public class mAnimationUtils {
    private static final int GOODS_IMAGE_SIZE_DP = 40;
    /**
     * Length of the flight in milliseconds.
     */
    private static final long DURATION = 800;

    private final Context context;
    private final View startView;
    private final View cartView;
    private final ImageView goodsImage;

    public interface IAddShopListener {
        void addSucess();
    }

    /*
     * startView：动画起点，cartView：购物车图标，goodsImage：飞行的商品图片（CreateGoodsImage 创建），imgUrl：商品图片地址
     * */
    public mAnimationUtils(Context context, TextView startView, ImageView cartView, ImageView goodsImage, String imgUrl) {
        this.context = context;
        this.startView = startView;
        this.cartView = cartView;
        this.goodsImage = goodsImage;
        // A null or empty URL skips loading, so the image view keeps whatever it already shows.
        if (imgUrl != null && !imgUrl.isEmpty()) {
            Glide.with(context).load(imgUrl).into(goodsImage);
        }
    }

    /*
     * 创建飞行用的商品图片
     * */
    public static ImageView CreateGoodsImage(Context context) {
        ImageView imageView = new ImageView(context);
        int size = DensityUtil.dip2px(context, GOODS_IMAGE_SIZE_DP);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /*
     * 播放加入购物车动画
     * */
    public void addShopCart(String imgUrl, final IAddShopListener listener) {
        if (imgUrl != null && !imgUrl.isEmpty()) {
            Glide.with(context).load(imgUrl).into(goodsImage);
        }
        // The stored context must be an Activity; any other Context fails this cast with
        // ClassCastException.
        final ViewGroup rootView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        // A view that still has a parent cannot be added to another one, so a parent left from an
        // earlier run is detached first.
        if (goodsImage.getParent() != null) {
            ((ViewGroup) goodsImage.getParent()).removeView(goodsImage);
        }
        int size = DensityUtil.dip2px(context, GOODS_IMAGE_SIZE_DP);
        rootView.addView(goodsImage, new FrameLayout.LayoutParams(size, size));

        int[] rootLocation = new int[2];
        int[] startLocation = new int[2];
        int[] endLocation = new int[2];
        // Positions are read in window coordinates and made relative to the decor view, so the
        // image's x and y are in the same space as the two views.
        rootView.getLocationInWindow(rootLocation);
        startView.getLocationInWindow(startLocation);
        cartView.getLocationInWindow(endLocation);
        // Each point is a view's centre moved back by half the image size, so the image centre
        // sits on the view centre. Example: a view at x 300 with width 100 and a size of 80 gives
        // 300 + 50 - 40 = 310.
        final float startX = startLocation[0] - rootLocation[0] + startView.getWidth() / 2f - size / 2f;
        final float startY = startLocation[1] - rootLocation[1] + startView.getHeight() / 2f - size / 2f;
        final float endX = endLocation[0] - rootLocation[0] + cartView.getWidth() / 2f - size / 2f;
        final float endY = endLocation[1] - rootLocation[1] + cartView.getHeight() / 2f - size / 2f;
        // 抛物线的控制点：两点中间，高于较高的一点
        final float controlX = (startX + endX) / 2;
        // The control point is midway in x and above the higher endpoint, which gives an upward
        // arc. Example: start (100, 800), end (900, 100) and a dip2px(100) result of 200 give the
        // control point (500, -100).
        final float controlY = Math.min(startY, endY) - DensityUtil.dip2px(context, 100);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        // AccelerateInterpolator makes t grow slowly at first, so the image speeds up as it nears
        // the cart.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                // Quadratic Bézier with u = 1 - t. In the example above, t = 0.5 gives (25 + 250 +
                // 225, 200 - 50 + 25) = (500, 175).
                goodsImage.setX(u * u * startX + 2 * t * u * controlX + t * t * endX);
                goodsImage.setY(u * u * startY + 2 * t * u * controlY + t * t * endY);
                // Scale falls linearly from 1 at the start to 0.5 at the end, for example 0.75 at
                // t = 0.5.
                float scale = 1 - 0.5f * t;
                goodsImage.setScaleX(scale);
                goodsImage.setScaleY(scale);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The image is removed before the callback runs, so the listener sees the decor
                // view without it. A null listener skips the callback.
                rootView.removeView(goodsImage);
                if (listener != null) {
                    listener.addSucess();
                }
            }
        });
        animator.start();
    }
}
