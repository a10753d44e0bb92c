// Stand-in for me.leefeng.promptlibrary.PromptDialog (promptlibrary), written from its callers.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 提示框：加载中、成功、失败的提示，以及带按钮的确认框和底部选项单。
 * 同一时间只显示一个，新的提示会替换旧的。
 */
public class PromptDialog {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Builder builder = new Builder();
    private Dialog dialog;
    private final Runnable autoDismiss = new Runnable() {
        @Override
        public void run() {
            dismissImmediately();
        }
    };

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    /** 外观设置 */
    public static class Builder {
        boolean touchAble = true;
        float round = 8;
        long loadingDuration = 1500;

        /** true：提示显示时，界面其它地方仍可点击 */
        public Builder touchAble(boolean touchAble) {
            this.touchAble = touchAble;
            return this;
        }

        /** 圆角，dp */
        public Builder round(float round) {
            this.round = round;
            return this;
        }

        /** 成功/失败提示停留的毫秒数 */
        public Builder loadingDuration(long duration) {
            this.loadingDuration = duration;
            return this;
        }
    }

    public Builder getDefaultBuilder() {
        return builder;
    }

    /**
     * A plain ProgressBar stands in for the library's own animated loading image.
     */
    public void showLoading(String text) {
        LinearLayout box = toastBox();
        ProgressBar progressBar = new ProgressBar(activity);
        box.addView(progressBar, new LinearLayout.LayoutParams(dp(36), dp(36)));
        addMessage(box, text);
        show(box, Gravity.CENTER, false, !builder.touchAble);
    }

    public void showSuccess(String text) {
        // The marks are text glyphs here, while the library shows its own icon images.
        showTip("✓", text);
    }

    public void showError(String text) {
        showTip("✕", text);
    }

    private void showTip(String mark, String text) {
        LinearLayout box = toastBox();
        TextView icon = new TextView(activity);
        icon.setTextColor(Color.WHITE);
        icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        icon.setText(mark);
        box.addView(icon);
        addMessage(box, text);
        show(box, Gravity.CENTER, true, false);
        handler.postDelayed(autoDismiss, builder.loadingDuration);
    }

    /** 确认框：提示文字加一排按钮 */
    public void showWarnAlert(String text, PromptButton... buttons) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackground(roundBg(Color.WHITE));
        box.setMinimumWidth(dp(260));
        TextView message = new TextView(activity);
        message.setGravity(Gravity.CENTER);
        message.setTextColor(Color.parseColor("#333333"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setPadding(dp(20), dp(24), dp(20), dp(24));
        message.setText(text);
        box.addView(message);
        box.addView(divider(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < buttons.length; i++) {
            if (i > 0) {
                row.addView(divider(), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            row.addView(buttonView(buttons[i]), new LinearLayout.LayoutParams(0, dp(46), 1));
        }
        box.addView(row);
        show(box, Gravity.CENTER, true, true);
    }

    /** 底部选项单：第一个按钮是取消，单独放在最下面 */
    public void showAlertSheet(String title, boolean cancelable, PromptButton... buttons) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dp(10), 0, dp(10), dp(10));
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackground(roundBg(Color.WHITE));
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(activity);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextColor(Color.GRAY);
            titleView.setPadding(0, dp(12), 0, dp(12));
            titleView.setText(title);
            list.addView(titleView);
        }
        for (int i = 1; i < buttons.length; i++) {
            if (list.getChildCount() > 0) {
                list.addView(divider(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            list.addView(buttonView(buttons[i]), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        }
        box.addView(list);
        if (buttons.length > 0) {
            View cancel = buttonView(buttons[0]);
            cancel.setBackground(roundBg(Color.WHITE));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
            lp.topMargin = dp(8);
            box.addView(cancel, lp);
        }
        show(box, Gravity.BOTTOM, cancelable, true);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** 关闭当前提示 */
    public void dismiss() {
        // Closes at once with no exit animation, unlike the library, whose dismiss animates the
        // prompt out and whose dismissImmediately skips that animation.
        dismissImmediately();
    }

    public void dismissImmediately() {
        handler.removeCallbacks(autoDismiss);
        if (dialog != null) {
            if (dialog.isShowing() && !activity.isFinishing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    private View buttonView(final PromptButton button) {
        TextView view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(button.getTextColor());
        view.setText(button.getText());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PromptButtonListener listener = button.getListener();
                if (button.isDelyClick()) {
                    dismissImmediately();
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onClick(button);
                            }
                        });
                    }
                } else {
                    if (listener != null) {
                        listener.onClick(button);
                    }
                    dismissImmediately();
                }
            }
        });
        return view;
    }

    private LinearLayout toastBox() {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth(dp(110));
        box.setPadding(dp(16), dp(16), dp(16), dp(16));
        box.setBackground(roundBg(Color.parseColor("#CC000000")));
        return box;
    }

    private void addMessage(LinearLayout box, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView message = new TextView(activity);
        message.setTextColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setPadding(0, dp(8), 0, 0);
        message.setText(text);
        box.addView(message);
    }

    private View divider() {
        View line = new View(activity);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        return line;
    }

    private GradientDrawable roundBg(int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dp(builder.round));
        return bg;
    }

    private void show(View content, int gravity, boolean cancelable, boolean dimBehind) {
        dismissImmediately();
        if (activity.isFinishing()) {
            return;
        }
        // Each prompt gets a fresh system Dialog window here; the library draws its prompts as a
        // view laid over the Activity's own content, so touch, focus and back-key handling differ.
        Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(content);
        d.setCancelable(cancelable);
        d.setCanceledOnTouchOutside(cancelable);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            if (gravity == Gravity.BOTTOM) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (!dimBehind) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            if (builder.touchAble && !dimBehind) {
                // 提示不挡住界面：点击穿透到下面的 Activity
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
        dialog = d;
        d.show();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
