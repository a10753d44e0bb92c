// Stand-in for com.zhouyou.recyclerview.refresh.BaseRefreshHeader (zhouyou easyrecyclerview), written from its callers.
package com.zhouyou.recyclerview.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 下拉刷新头部：XRecyclerView 把它放在第 0 个位置，高度随手指下拉变化。
 * 子类在 getView() 里给出头部内容，在 setState() 里跟着状态换显示。
 * 状态：0 普通(下拉刷新)，1 松开刷新，2 正在刷新，3 刷新完成。
 */
public abstract class BaseRefreshHeader extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    private int mState = STATE_NORMAL;
    private View mContent;
    private int mMeasuredHeight;

    public BaseRefreshHeader(Context context) {
        this(context, null);
    }

    public BaseRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /** 头部的内容 View，第一次放进列表时取一次 */
    public abstract View getView();

    public void setState(int state) {
        mState = state;
    }

    public int getState() {
        return mState;
    }

    /** 取内容并放进头部（只做一次），XRecyclerView 在 setRefreshHeader/setAdapter 时调用 */
    public void attachContent() {
        if (mContent != null) {
            return;
        }
        mContent = getView();
        if (mContent.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContent.getParent()).removeView(mContent);
        }
        addView(mContent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mMeasuredHeight = mContent.getMeasuredHeight();
        setVisibleHeight(0);
    }

    /** 内容完全露出所需的高度 */
    public int getRefreshHeight() {
        if (mMeasuredHeight <= 0 && mContent != null) {
            mMeasuredHeight = mContent.getHeight();
        }
        return mMeasuredHeight;
    }

    public void setVisibleHeight(int height) {
        if (height < 0) {
            height = 0;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        lp.height = height;
        setLayoutParams(lp);
    }

    public int getVisibleHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp == null ? 0 : lp.height;
    }

    private void changeState(int state) {
        if (state != mState) {
            setState(state);
        }
    }

    /** 手指下拉 delta 像素（向上为负） */
    public void onMove(float delta) {
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                if (getVisibleHeight() > getRefreshHeight()) {
                    changeState(STATE_RELEASE_TO_REFRESH);
                } else {
                    changeState(STATE_NORMAL);
                }
            }
        }
    }

    /** 手指松开：拉够了就进入刷新并返回 true */
    public boolean releaseAction() {
        boolean startRefresh = false;
        if (getVisibleHeight() > getRefreshHeight() && mState < STATE_REFRESHING) {
            changeState(STATE_REFRESHING);
            startRefresh = true;
        }
        if (mState == STATE_REFRESHING) {
            smoothScrollTo(getRefreshHeight());
        } else {
            smoothScrollTo(0);
        }
        return startRefresh;
    }

    /** 不经手势直接进入刷新（setRefreshing(true)/refresh()） */
    public void startRefreshing() {
        changeState(STATE_REFRESHING);
        smoothScrollTo(getRefreshHeight());
    }

    public void refreshComplete() {
        if (mState != STATE_REFRESHING) {
            reset();
            return;
        }
        changeState(STATE_DONE);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                reset();
            }
        }, 200);
    }

    public void reset() {
        smoothScrollTo(0);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                changeState(STATE_NORMAL);
            }
        }, 300);
    }

    private void smoothScrollTo(int destHeight) {
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
