/*
 * NestedScrollView that stretches a header image when the user keeps pulling down at the top, then
 * animates it back on release. Touch handling changes only after setmHeaderView has supplied an
 * ImageView. A downward move at scroll 0 starts pull mode, the damped distance sets the header
 * height up to MAX_ZOOM times its rest height, and up or cancel calls springBack. The scroll
 * listener is passed through a static field that the page sets before the view is attached;
 * onAttachedToWindow moves it into the instance.
 */
package com.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

/**
 * 顶部图片可下拉放大的滚动布局：滚到顶后继续下拉，头部图片 (setmHeaderView) 变高，松手弹回。
 * 滚动距离通过 OnScrollviewChangeLintener.scrollListener 回调出去（由页面设置渐变标题栏）。
 */
public class PullScrollView extends NestedScrollView {

    public interface OnScrollviewChangeLintener {
        void scrollListener(int scrollviewY);
    }

    /** 页面设置的监听，由下一个显示出来的滚动布局取走 */
    private static OnScrollviewChangeLintener lintener;
    /** 本滚动布局所在页面的监听 */
    private OnScrollviewChangeLintener mLintener;

    /** 下拉距离的阻尼 */
    private static final float DAMPING = 0.4f;
    /** 头部最多被拉高的倍数 */
    private static final float MAX_ZOOM = 1.6f;

    private ImageView mHeaderView;
    /**
     * The header's rest height, captured when a pull starts; both the stretch and the spring-back
     * are measured against it.
     */
    private int mHeaderHeight;
    /**
     * Set on down, then reset to the Y where pulling begins, so the first pulled frame starts at
     * zero distance.
     */
    private float startY;
    private boolean pulling;
    private ValueAnimator backAnim;

    public PullScrollView(Context context) {
        super(context);
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be called before the target view attaches; a later call stays in the static field until
     * some other view attaches.
     */
    public static void SetOnScrollviewChangeLintener(OnScrollviewChangeLintener l) {
        lintener = l;
    }

    public void setmHeaderView(ImageView headerView) {
        // CENTER_CROP lets the image fill the taller frame instead of leaving bands.
        this.mHeaderView = headerView;
        if (headerView != null) {
            headerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 页面在显示前设置监听；取走后清空静态字段，关闭的页面不再被引用
        if (lintener != null) {
            mLintener = lintener;
            lintener = null;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mLintener != null) {
            // t is the new vertical scroll offset in pixels.
            mLintener.scrollListener(t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mHeaderView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling) {
                    // A pull starts only at the very top and only when the finger is lower than
                    // the down point.
                    if (getScrollY() == 0 && ev.getY() > startY) {
                        pulling = true;
                        startY = ev.getY();
                        // If the previous spring-back is still running, mHeaderHeight keeps the
                        // rest height measured before; reading getHeight here would capture an
                        // already stretched height.
                        if (backAnim != null && backAnim.isRunning()) {
                            backAnim.cancel();
                        } else {
                            mHeaderHeight = mHeaderView.getHeight();
                        }
                    }
                }
                if (pulling) {
                    // Example: 100 px of finger travel times 0.4 gives 40 px extra. With a rest
                    // height of 300 the cap is 480, which is reached after 450 px of travel.
                    float distance = (ev.getY() - startY) * DAMPING;
                    // Moving back above the start point restores the rest height and leaves pull
                    // mode; the event then goes on to normal scrolling.
                    if (distance < 0) {
                        setHeaderHeight(mHeaderHeight);
                        pulling = false;
                        break;
                    }
                    setHeaderHeight((int) Math.min(mHeaderHeight + distance, mHeaderHeight * MAX_ZOOM));
                    // Consumed, so the view does not scroll while the header is being stretched.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    springBack();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        // Ignores a missing LayoutParams and any height of zero or below.
        if (lp == null || height <= 0) {
            return;
        }
        lp.height = height;
        mHeaderView.setLayoutParams(lp);
    }

    /**
     * Animates from the current height back to rest over 250 ms, and does nothing if the header is
     * not taller than rest.
     */
    private void springBack() {
        int from = mHeaderView.getHeight();
        if (from <= mHeaderHeight) {
            return;
        }
        backAnim = ValueAnimator.ofInt(from, mHeaderHeight);
        backAnim.setDuration(250);
        backAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        backAnim.start();
    }
}
