// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout 1.x), written from its callers.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * 下拉刷新、上拉加载布局。包住一个内容 View：内容到顶后继续下拉露出头部，松手够高就进入刷新并回调
 * OnRefreshListener；内容到底后继续上拉露出底部，松手够高（或开启自动加载时滑到底）就进入加载并回调
 * OnLoadMoreListener。finishRefresh/finishLoadMore 结束并收起。
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIM_DURATION = 250;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mContent;
    private View mScrollTarget;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData = false;

    private RefreshState mState = RefreshState.None;
    private int mSpinner = 0;
    private int mHeaderHeight;
    private int mFooterHeight;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private float mTouchStartY;
    private float mLastY;
    private boolean mDragging;

    private final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkAutoLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---------------------------------------------------------------- 子 View

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
                if (!mManualLoadMore) {
                    mEnableLoadMore = true;
                }
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRefreshHeader == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (mRefreshFooter == null) {
            boolean manual = mManualLoadMore;
            boolean enable = mEnableLoadMore;
            setRefreshFooter(new ClassicsFooter(getContext()));
            mManualLoadMore = manual;
            mEnableLoadMore = enable;
        }
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mRefreshHeader.getView() && child != mRefreshFooter.getView()) {
                    mContent = child;
                    break;
                }
            }
        }
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        mHeaderHeight = 0;
        addView(header.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        mFooterHeight = 0;
        footer.setNoMoreData(mNoMoreData);
        if (!mManualLoadMore) {
            mEnableLoadMore = true;
        }
        addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    // ---------------------------------------------------------------- 开关与监听

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = true;
        }
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    // ---------------------------------------------------------------- 测量与布局

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int contentW = 0;
        int contentH = 0;
        if (mContent != null) {
            LayoutParams lp = mContent.getLayoutParams();
            mContent.measure(getChildMeasureSpec(widthMeasureSpec, padH, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, padV, lp.height));
            contentW = mContent.getMeasuredWidth();
            contentH = mContent.getMeasuredHeight();
        }
        int width = resolveSize(contentW + padH, widthMeasureSpec);
        int height = resolveSize(contentH + padV, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childW = MeasureSpec.makeMeasureSpec(Math.max(0, width - padH), MeasureSpec.EXACTLY);
        if (mRefreshHeader != null) {
            int h = measureEdge(mRefreshHeader.getView(), childW);
            if (h != mHeaderHeight) {
                mHeaderHeight = h;
                mRefreshHeader.onInitialized(mKernel, h, h * 5 / 2);
            }
        }
        if (mRefreshFooter != null) {
            int h = measureEdge(mRefreshFooter.getView(), childW);
            if (h != mFooterHeight) {
                mFooterHeight = h;
                mRefreshFooter.onInitialized(mKernel, h, h * 5 / 2);
            }
        }
    }

    private int measureEdge(View view, int widthSpec) {
        LayoutParams lp = view.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentBottom = top;
        if (mContent != null) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
            contentBottom = top + mContent.getMeasuredHeight();
        }
        if (mRefreshHeader != null) {
            View v = mRefreshHeader.getView();
            v.layout(left, top - v.getMeasuredHeight(), left + v.getMeasuredWidth(), top);
        }
        if (mRefreshFooter != null) {
            View v = mRefreshFooter.getView();
            v.layout(left, contentBottom, left + v.getMeasuredWidth(), contentBottom + v.getMeasuredHeight());
        }
        applySpinner(mSpinner);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---------------------------------------------------------------- 手势

    /** 内容里真正滚动的那个 View（列表、滚动视图、网页），找不到就用内容本身 */
    private View scrollTarget() {
        if (mScrollTarget != null && mScrollTarget.isShown()) {
            return mScrollTarget;
        }
        mScrollTarget = mContent;
        if (mContent == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(mContent);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v.getVisibility() == VISIBLE && (v instanceof ScrollingView || v instanceof AbsListView
                    || v instanceof ScrollView || v instanceof WebView)) {
                mScrollTarget = v;
                break;
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    queue.add(g.getChildAt(i));
                }
            }
        }
        return mScrollTarget;
    }

    private boolean canContentScroll(int direction) {
        View target = scrollTarget();
        return target != null && target.canScrollVertically(direction);
    }

    private boolean canPullDown() {
        return mEnableRefresh && !canContentScroll(-1);
    }

    private boolean canPullUp() {
        return mEnableLoadMore && !canContentScroll(1);
    }

    /**
     * Touches are handled only here in dispatchTouchEvent. The library's SmartRefreshLayout also
     * takes part in nested scrolling; this stub does not, so a nested-scrolling child can't pull
     * out the header or footer through overscroll.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mContent == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartY = ev.getY();
                mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                float dy = y - mLastY;
                if (!mDragging && mState == RefreshState.None && Math.abs(y - mTouchStartY) > mTouchSlop) {
                    if ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp())) {
                        mDragging = true;
                        if (mAnimator != null) {
                            mAnimator.cancel();
                        }
                        // 手势交给刷新布局，内容收到取消
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                mLastY = y;
                if (mDragging) {
                    // The pull moves linearly at half the finger distance and has no upper bound.
                    // The library instead damps the pull more and more as it nears the header's or
                    // footer's maximum drag height.
                    int spinner = (int) (mSpinner + dy * DRAG_RATE);
                    if (mSpinner > 0 && spinner < 0 || mSpinner < 0 && spinner > 0) {
                        spinner = 0;
                    }
                    if (spinner > 0 && !mEnableRefresh || spinner < 0 && !mEnableLoadMore) {
                        spinner = 0;
                    }
                    dragTo(spinner);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void dragTo(int spinner) {
        applySpinner(spinner);
        if (spinner > 0) {
            setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (spinner < 0) {
            setState(-spinner >= mFooterHeight && !mNoMoreData ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        } else {
            setState(RefreshState.None);
        }
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            animateSpinner(0, new Runnable() {
                @Override
                public void run() {
                    setState(RefreshState.None);
                }
            });
        }
    }

    // ---------------------------------------------------------------- 刷新与加载

    private void startRefresh() {
        if (mNoMoreData) {
            mNoMoreData = false;
            if (mRefreshFooter != null) {
                mRefreshFooter.setNoMoreData(false);
            }
        }
        setState(RefreshState.RefreshReleased);
        animateSpinner(mHeaderHeight, new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.Refreshing);
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void startLoadMore() {
        setState(RefreshState.LoadReleased);
        animateSpinner(-mFooterHeight, new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.Loading);
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    /** 内容滑到底时自动加载 */
    private void checkAutoLoadMore() {
        if (mState == RefreshState.None && !mDragging && mEnableLoadMore && mEnableAutoLoadMore && !mNoMoreData
                && mLoadMoreListener != null && mContent != null
                && !canContentScroll(1) && canContentScroll(-1)) {
            startLoadMore();
        }
    }

    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState != RefreshState.Refreshing && mState != RefreshState.RefreshReleased) {
            return this;
        }
        int delay = mRefreshHeader == null ? 0 : mRefreshHeader.onFinish(this, success);
        setState(RefreshState.RefreshFinish);
        closeAfter(delay);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mState != RefreshState.Loading && mState != RefreshState.LoadReleased) {
            return this;
        }
        int delay = mRefreshFooter == null ? 0 : mRefreshFooter.onFinish(this, success);
        setState(RefreshState.LoadFinish);
        closeAfter(delay);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(true);
        }
        return finishLoadMore(true);
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    private void closeAfter(int delay) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateSpinner(0, new Runnable() {
                    @Override
                    public void run() {
                        setState(RefreshState.None);
                    }
                });
            }
        }, Math.max(0, delay));
    }

    // ---------------------------------------------------------------- 位移与状态

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
    }

    private void applySpinner(int spinner) {
        mSpinner = spinner;
        if (mContent != null) {
            mContent.setTranslationY(spinner);
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setTranslationY(spinner);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().setTranslationY(spinner);
        }
    }

    private void animateSpinner(int target, final Runnable onEnd) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mSpinner == target) {
            mAnimator = null;
            if (onEnd != null) {
                onEnd.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applySpinner((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (!canceled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }
}
