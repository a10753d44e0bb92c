/*
 * Hours:minutes:seconds countdown built in code as three rounded dark boxes with colons between
 * them. startTime computes a total in seconds, shows it, and schedules ticker on a main-looper
 * Handler; each tick subtracts one second, redraws through show and posts itself again until zero.
 * Attaching to a window schedules the remaining count again and detaching removes pending ticks,
 * so the count pauses while the view is detached instead of following wall time.
 */
package rennevia.my_time_out;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 时:分:秒 倒计时（三个深色小方块 + 冒号）。startTime(时, 分, 秒) 开始每秒减一，到 0 停止。
 */
public class TimeViewComm extends LinearLayout {

    private final TextView hourView;
    private final TextView minuteView;
    private final TextView secondView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Remaining seconds, the one piece of state shared by startTime, ticker, show and the attach
     * callbacks; it never goes below zero.
     */
    private long remainSeconds;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // The guard keeps a late run from going below zero, and the repost happens only while
            // time remains, so the chain ends right after 00:00:00 is shown.
            if (remainSeconds > 0) {
                remainSeconds--;
                show();
                if (remainSeconds > 0) {
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    public TimeViewComm(Context context) {
        this(context, null);
    }

    public TimeViewComm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        hourView = box(context);
        minuteView = box(context);
        secondView = box(context);
        addView(hourView);
        addView(colon(context));
        addView(minuteView);
        addView(colon(context));
        addView(secondView);
        // The first show renders 00:00:00 before startTime has been called.
        show();
    }

    private TextView box(Context context) {
        // Sizes are in dp scaled by display density, so the 20dp minimum width is 60px at density
        // 3.
        float d = getResources().getDisplayMetrics().density;
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setGravity(Gravity.CENTER);
        tv.setMinWidth((int) (20 * d));
        tv.setPadding((int) (3 * d), (int) (1 * d), (int) (3 * d), (int) (1 * d));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#333333"));
        bg.setCornerRadius(3 * d);
        tv.setBackground(bg);
        return tv;
    }

    private TextView colon(Context context) {
        float d = getResources().getDisplayMetrics().density;
        TextView tv = new TextView(context);
        tv.setText(":");
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setPadding((int) (3 * d), 0, (int) (3 * d), 0);
        return tv;
    }

    public void startTime(int hour, int minute, int second) {
        // Removing queued ticks first means a second startTime call does not leave two chains
        // counting down at once.
        handler.removeCallbacks(ticker);
        // The fields are combined in long arithmetic so a large hour value cannot overflow int;
        // (1, 30, 5) gives 5405 seconds, shown as 01:30:05, and a negative total is clamped to 0.
        remainSeconds = Math.max(0, hour * 3600L + minute * 60L + second);
        show();
        if (remainSeconds > 0) {
            handler.postDelayed(ticker, 1000);
        }
    }

    private void show() {
        // Hours are not capped at 24, so 90000 seconds shows 25:00:00, and two only pads single
        // digits, so 100 hours shows "100".
        long h = remainSeconds / 3600;
        long m = (remainSeconds % 3600) / 60;
        long s = remainSeconds % 60;
        hourView.setText(two(h));
        minuteView.setText(two(m));
        secondView.setText(two(s));
    }

    private static String two(long v) {
        return v < 10 ? "0" + v : String.valueOf(v);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On re-attach, any tick still queued is cleared and a fresh one-second delay starts for
        // whatever time remains.
        handler.removeCallbacks(ticker);
        if (remainSeconds > 0) {
            handler.postDelayed(ticker, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the ticker stops the countdown from updating the view while it is detached.
        handler.removeCallbacks(ticker);
    }
}
