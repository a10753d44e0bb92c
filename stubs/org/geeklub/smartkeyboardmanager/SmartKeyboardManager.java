// Stand-in for org.geeklub.smartkeyboardmanager.SmartKeyboardManager, written from its callers.
package org.geeklub.smartkeyboardmanager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 软键盘与表情面板互相切换：点表情按钮时，键盘开着就收起键盘、在原处显示表情面板，
 * 表情面板开着就收起面板、弹出键盘；表情面板开着时点输入框，收起面板、弹出键盘。
 * 切换时先把内容区的高度定住，等键盘/面板换好后再放开，内容区不会先跳一下。
 * 窗口设为 adjustResize，由 Builder 建成。
 */
public class SmartKeyboardManager {
    private static final long UNLOCK_DELAY = 200;

    private final Activity activity;
    private final View contentView;
    private final View emotionKeyboard;
    private final EditText editText;
    private final InputMethodManager imm;

    private SmartKeyboardManager(Builder builder) {
        activity = builder.activity;
        contentView = builder.contentView;
        emotionKeyboard = builder.emotionKeyboard;
        editText = builder.editText;
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (editText != null) {
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP && isEmotionShown()) {
                        lockContentHeight();
                        hideEmotionKeyboard();
                        showSoftKeyboard();
                        unlockContentHeightDelayed();
                    }
                    return false;
                }
            });
        }
        if (builder.trigger != null) {
            builder.trigger.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEmotionShown()) {
                        lockContentHeight();
                        hideEmotionKeyboard();
                        showSoftKeyboard();
                        unlockContentHeightDelayed();
                    } else if (isSoftKeyboardShown()) {
                        lockContentHeight();
                        showEmotionKeyboard();
                        hideSoftKeyboard();
                        unlockContentHeightDelayed();
                    } else {
                        showEmotionKeyboard();
                    }
                }
            });
        }
    }

    private boolean isEmotionShown() {
        return emotionKeyboard != null && emotionKeyboard.getVisibility() == View.VISIBLE;
    }

    private void showEmotionKeyboard() {
        if (emotionKeyboard != null) {
            emotionKeyboard.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmotionKeyboard() {
        if (emotionKeyboard != null) {
            emotionKeyboard.setVisibility(View.GONE);
        }
    }

    private void showSoftKeyboard() {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        editText.post(new Runnable() {
            @Override
            public void run() {
                imm.showSoftInput(editText, 0);
            }
        });
    }

    private void hideSoftKeyboard() {
        View focus = editText != null ? editText : activity.getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** 窗口可见区底部与屏幕底部之差大于屏幕的 1/4 时认为键盘开着 */
    private boolean isSoftKeyboardShown() {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int screenHeight = decor.getRootView().getHeight();
        return screenHeight - visible.bottom > screenHeight / 4;
    }

    private void lockContentHeight() {
        if (contentView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        lp.height = contentView.getHeight();
        if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).weight = 0f;
        }
        contentView.setLayoutParams(lp);
    }

    private void unlockContentHeightDelayed() {
        if (contentView == null) {
            return;
        }
        final int height = originalHeight;
        final float weight = originalWeight;
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = contentView.getLayoutParams();
                lp.height = height;
                if (lp instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) lp).weight = weight;
                }
                contentView.setLayoutParams(lp);
            }
        }, UNLOCK_DELAY);
    }

    // 内容区原来的高度设置，放开时还原
    private int originalHeight;
    private float originalWeight;

    private void rememberContentLayout() {
        if (contentView == null || contentView.getLayoutParams() == null) {
            return;
        }
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        originalHeight = lp.height;
        originalWeight = lp instanceof LinearLayout.LayoutParams ? ((LinearLayout.LayoutParams) lp).weight : 0f;
    }

    public static class Builder {
        private final Activity activity;
        private View contentView;
        private View emotionKeyboard;
        private EditText editText;
        private View trigger;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** 键盘/面板上方的内容区，切换时定住它的高度 */
        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /** 表情面板 */
        public Builder setEmotionKeyboard(View emotionKeyboard) {
            this.emotionKeyboard = emotionKeyboard;
            return this;
        }

        public Builder setEditText(EditText editText) {
            this.editText = editText;
            return this;
        }

        /** 切换键盘与表情面板的按钮 */
        public Builder setFaceTextEmotionTrigger(View trigger) {
            this.trigger = trigger;
            return this;
        }

        public SmartKeyboardManager create() {
            SmartKeyboardManager manager = new SmartKeyboardManager(this);
            manager.rememberContentLayout();
            return manager;
        }
    }
}
