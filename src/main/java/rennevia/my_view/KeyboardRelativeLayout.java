/*
 * RelativeLayout that infers soft-keyboard visibility from its own height in onLayout. The first
 * layout records a baseline and reports INIT; later layouts compare against the tallest height
 * seen so far and report SHOW or HIDE only when the inferred state changes.
 */
package rennevia.my_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 能感知软键盘弹出/收起的 RelativeLayout（窗口 adjustResize 时高度变化即键盘状态变化）。
 */
public class KeyboardRelativeLayout extends RelativeLayout {

    public static final int KEYBOARD_STATE_SHOW = -3;
    public static final int KEYBOARD_STATE_HIDE = -2;
    public static final int KEYBOARD_STATE_INIT = -1;

    public interface OnKeyboardStateChangedListener {
        void onKeyboardStateChanged(int state);
    }

    private OnKeyboardStateChangedListener listener;
    private boolean hasInit;
    private boolean hasKeyboard;
    /**
     * Tallest height seen so far; it only ever grows and serves as the height with the keyboard
     * hidden.
     */
    private int maxHeight;

    public KeyboardRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyboardStateChangedListener(OnKeyboardStateChangedListener listener) {
        this.listener = listener;
    }

    public boolean isKeyboardShown() {
        return hasKeyboard;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int height = b - t;
        if (!hasInit) {
            hasInit = true;
            // The first layout only records the baseline and reports INIT, without judging whether
            // the keyboard is open.
            maxHeight = height;
            if (listener != null) {
                listener.onKeyboardStateChanged(KEYBOARD_STATE_INIT);
            }
            return;
        }
        maxHeight = Math.max(maxHeight, height);
        // 高度少了屏幕的 1/4 以上视为键盘弹出
        boolean shown = maxHeight - height > maxHeight / 4;
        // The listener fires only on a change, so repeated layouts at the same height report
        // nothing.
        if (shown != hasKeyboard) {
            hasKeyboard = shown;
            if (listener != null) {
                listener.onKeyboardStateChanged(shown ? KEYBOARD_STATE_SHOW : KEYBOARD_STATE_HIDE);
            }
        }
    }
}
