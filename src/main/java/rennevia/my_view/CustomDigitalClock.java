/*
 * Countdown text based on wall-clock time. setEndTime stores an absolute end time and starts
 * ticker, which calls tick and then posts itself again at the next whole second of uptime. tick
 * recomputes the remaining milliseconds from System.currentTimeMillis on every run, so delays do
 * not add up; it formats them through the overridable format and fires the listener's five-minute
 * and end callbacks at most once per setEndTime. Detaching stops the ticks, and attaching restarts
 * them when an end time is set and its end has not been reported.
 */
package rennevia.my_view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倒计时文字：setEndTime(结束时刻，毫秒) 后每秒刷新剩余时间，
 * 格式 "X天 HH:mm:ss"（不足一天时为 "HH:mm:ss"）。
 * 剩余 5 分钟时回调 remainFiveMinutes()，到 0 时显示 00:00:00 并回调 timeEnd()（各一次）。
 */
public class CustomDigitalClock extends AppCompatTextView {

    public interface ClockListener {
        void timeEnd();

        void remainFiveMinutes();
    }

    /**
     * Five minutes in milliseconds, compared against the remaining time.
     */
    private static final long FIVE_MINUTES = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endTime;
    /**
     * running gates ticker: it is cleared when time runs out or on detach, so a run that is
     * already queued returns without posting again.
     */
    private boolean running;
    private boolean fiveMinutesNotified;
    private boolean endNotified;
    private ClockListener clockListener;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            tick();
            if (running) {
                long now = SystemClock.uptimeMillis();
                // Aligns the next tick to the next multiple of 1000 ms on the uptime clock; at
                // uptime 12345 it posts for 13000, 655 ms later.
                handler.postAtTime(this, now + (1000 - now % 1000));
            }
        }
    };

    public CustomDigitalClock(Context context) {
        super(context);
    }

    public CustomDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDigitalClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClockListener(ClockListener clockListener) {
        this.clockListener = clockListener;
    }

    /** 结束时刻（System.currentTimeMillis() 同一基准的毫秒数） */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        // If five minutes or less remain when the end time is set, the warning is treated as
        // already sent, so remainFiveMinutes does not fire for this end time.
        this.fiveMinutesNotified = endTime - System.currentTimeMillis() <= FIVE_MINUTES;
        this.endNotified = false;
        start();
    }

    private void start() {
        handler.removeCallbacks(ticker);
        running = true;
        // The first tick runs at once on the calling thread, so the text updates immediately
        // instead of one second later.
        ticker.run();
    }

    private void tick() {
        long remain = endTime - System.currentTimeMillis();
        // A past end time shows 00:00:00 and clears running, so the ticker stops posting and
        // timeEnd fires only the first time.
        if (remain <= 0) {
            setText(format(0));
            running = false;
            if (!endNotified) {
                endNotified = true;
                if (clockListener != null) {
                    clockListener.timeEnd();
                }
            }
            return;
        }
        setText(format(remain));
        // Fires once, on the first tick where the remaining time is five minutes or less.
        if (!fiveMinutesNotified && remain <= FIVE_MINUTES) {
            fiveMinutesNotified = true;
            if (clockListener != null) {
                clockListener.remainFiveMinutes();
            }
        }
    }

    /** 剩余毫秒 → 显示文字 */
    protected String format(long remainMillis) {
        // Truncates to whole seconds: 90061999 ms is 90061 s, which gives 1 day, 1 hour, 1 minute
        // and 1 second, shown as "1天 01:01:01".
        long total = remainMillis / 1000;
        long day = total / 86400;
        long hour = (total % 86400) / 3600;
        long minute = (total % 3600) / 60;
        long second = total % 60;
        String hms = two(hour) + ":" + two(minute) + ":" + two(second);
        return day > 0 ? day + "天 " + hms : hms;
    }

    protected static String two(long v) {
        return v < 10 ? "0" + v : String.valueOf(v);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only when an end time has been set and its end has not been reported; a new
        // view with endTime 0 stays idle.
        if (endTime > 0 && !endNotified) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing running as well as removing callbacks makes a run already in progress stop
        // instead of posting again.
        running = false;
        handler.removeCallbacks(ticker);
    }
}
