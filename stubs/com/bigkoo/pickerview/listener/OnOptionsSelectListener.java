// Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectListener (Android-PickerView 4.x), written from its callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** 确定时回调三列各自选中的位置 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
