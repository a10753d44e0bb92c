// Stand-in for me.yifeiyuan.library.PeriscopeLayout (Periscope hearts), written from its callers.
package me.yifeiyuan.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

/** 点赞飘心：addHeart() 从底部中间放出一颗随机颜色的心，向上飘并淡出 */
public class PeriscopeLayout extends FrameLayout {
    private static final int[] COLORS = {0xFFFF4081, 0xFFFF5252, 0xFFFFC107, 0xFF7C4DFF, 0xFF40C4FF, 0xFF69F0AE};
    private final Random random = new Random();

    public PeriscopeLayout(Context context) {
        super(context);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        heart.setTextColor(COLORS[random.nextInt(COLORS.length)]);
        heart.setShadowLayer(2, 0, 0, Color.WHITE);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // The heart moves in a straight line with a random sideways drift here, while the library
        // animates heart drawables along a Bezier curve.
        float rise = -getHeight();
        float drift = (random.nextFloat() - 0.5f) * getWidth() * 0.6f;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(heart, "translationY", 0f, rise),
                ObjectAnimator.ofFloat(heart, "translationX", 0f, drift),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(heart, "scaleX", 0.4f, 1f),
                ObjectAnimator.ofFloat(heart, "scaleY", 0.4f, 1f));
        set.setDuration(2500);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        set.start();
    }
}
