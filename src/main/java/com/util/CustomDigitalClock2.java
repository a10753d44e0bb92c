/*
 * Subclass of CustomDigitalClock that adds only its two constructors, so code and layouts can use
 * it as a separate type while all countdown behavior is inherited.
 */
package com.util;

import android.content.Context;
import android.util.AttributeSet;

import rennevia.my_view.CustomDigitalClock;

/**
 * 退款详情页的倒计时控件（布局id remainTime2），与 CustomDigitalClock 相同：
 * setEndTime(结束时间) 开始倒计时，setClockListener 接收剩余5分钟和结束的回调
 */
public class CustomDigitalClock2 extends CustomDigitalClock {
    public CustomDigitalClock2(Context context) {
        super(context);
    }

    public CustomDigitalClock2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
