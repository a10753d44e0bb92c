/*
 * Lets this layout be dragged around inside its parent and then slides it to the nearer side edge
 * when released. A touch starts in onInterceptTouchEvent, which records the finger's screen
 * position and the view's position. Once the finger moves farther than the touch slop, the layout
 * takes the gesture from its children, and onTouchEvent moves the view by the finger's offset,
 * clamped to the parent. On release a drag ends with stickToEdge, while a touch that never passed
 * the slop is reported as a click.
 */
package rennevia.tuozhuai;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * 可拖动的 RelativeLayout（如悬浮小窗）：按住拖动可在父布局内移动，松手后贴到较近的左/右边；
 * 移动距离小于系统触摸阈值时按点击处理，子控件的点击照常生效。
 */
public class myRelativeLayout extends RelativeLayout {

    /**
     * Distance in pixels the finger must travel before a touch counts as a drag, taken from the
     * system configuration already scaled for screen density.
     */
    private final int touchSlop;
    /**
     * Raw screen coordinates are used because event coordinates relative to the view would shift
     * as the view itself moves during the drag.
     */
    private float downRawX, downRawY;
    private float startX, startY;
    private boolean dragging;

    public myRelativeLayout(Context context) {
        this(context, null);
    }

    public myRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public myRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Straight-line distance from the down point, e.g. a move of 3 and 4 pixels gives
                // 5; returning true takes the rest of the gesture away from the child that was
                // receiving it.
                if (Math.hypot(ev.getRawX() - downRawX, ev.getRawY() - downRawY) > touchSlop) {
                    dragging = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // A down reaches here directly only when no child consumed it, so the same start state
            // is recorded as in onInterceptTouchEvent.
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                // Returning true for the down is what makes the later moves and the up arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downRawX;
                float dy = ev.getRawY() - downRawY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // New position is start plus finger offset, e.g. start x 100 and a 30 pixel
                    // move gives 130.
                    moveTo(startX + dx, startY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel ends a drag like an up does but never produces a click.
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    stickToEdge();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveTo(float x, float y) {
        View parent = (View) getParent();
        if (parent != null) {
            // Clamps into the parent, e.g. parent 1080 wide and view 200 wide keeps x in 0 to 880;
            // a view wider than its parent ends at 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }

    private void stickToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float center = getX() + getWidth() / 2f;
        // Compares the view's center with the parent's middle, e.g. x 300 and width 200 give
        // center 400, below 540 in a 1080 parent, so the target is 0 (the left edge).
        float target = center < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        animate().x(target).setDuration(200).start();
    }
}
