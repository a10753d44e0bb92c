// Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener (Android-PickerView 4.x), written from its callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** 确定时回调选中的日期 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
