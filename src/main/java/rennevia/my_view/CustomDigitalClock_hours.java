/*
 * CustomDigitalClock subclass whose format folds days into hours, so the inherited ticking and
 * callbacks show only "HH:mm:ss".
 */
package rennevia.my_view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 按小时显示的倒计时：天数折算进小时，格式 "HH:mm:ss"（如 50:03:04）。
 */
public class CustomDigitalClock_hours extends CustomDigitalClock {

    /**
     * Empty subinterface: any implementation is also a CustomDigitalClock.ClockListener and can be
     * passed to setClockListener.
     */
    public interface ClockListener extends CustomDigitalClock.ClockListener {
    }

    public CustomDigitalClock_hours(Context context) {
        super(context);
    }

    public CustomDigitalClock_hours(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDigitalClock_hours(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String format(long remainMillis) {
        long total = remainMillis / 1000;
        // Hours are total seconds divided by 3600 with no day split, so 180184 s shows as
        // 50:03:04.
        long hour = total / 3600;
        long minute = (total % 3600) / 60;
        long second = total % 60;
        return two(hour) + ":" + two(minute) + ":" + two(second);
    }
}
