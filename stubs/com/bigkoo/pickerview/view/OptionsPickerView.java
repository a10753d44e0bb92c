// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView 4.x), written from its callers.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 联动选择（最多三列）：第一列变了刷新后两列，第二列变了刷新第三列；确定时回调三列的位置。
 * 项目文字取 getPickerViewText()（有的话），否则 toString()。
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener,
                             int dividerColor, int textColorCenter, int contentTextSize) {
        super(context, title);
        this.listener = listener;
        if (dividerColor != 0) {
            divider.setBackgroundColor(dividerColor);
        }
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            if (Build.VERSION.SDK_INT >= 29) {
                if (textColorCenter != 0) {
                    wheel.setTextColor(textColorCenter);
                }
                if (contentTextSize > 0) {
                    wheel.setTextSize(contentTextSize * context.getResources().getDisplayMetrics().scaledDensity);
                }
            }
            wheels[i] = wheel;
            content.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond(0);
                fillThird(0);
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillThird(0);
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        fill(wheels[0], options1, 0);
        fillSecond(0);
        fillThird(0);
    }

    private void fillSecond(int selected) {
        int i1 = wheels[0].getValue();
        fill(wheels[1], options2 != null && i1 < options2.size() ? options2.get(i1) : null, selected);
    }

    private void fillThird(int selected) {
        int i1 = wheels[0].getValue();
        int i2 = wheels[1].getValue();
        List<T> items = null;
        if (options3 != null && i1 < options3.size() && options3.get(i1) != null && i2 < options3.get(i1).size()) {
            items = options3.get(i1).get(i2);
        }
        fill(wheels[2], items, selected);
    }

    private void fill(NumberPicker wheel, List<?> items, int selected) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = textOf(items.get(i));
        }
        wheel.setVisibility(View.VISIBLE);
        // 先缩小范围再换显示值，避免旧的显示值数组比新范围短
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(selected, texts.length - 1));
    }

    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            Object text = method.invoke(item);
            return String.valueOf(text);
        } catch (Exception e) {
            return item.toString();
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) {
            listener.onOptionsSelect(wheels[0].getValue(),
                    wheels[1].getVisibility() == View.VISIBLE ? wheels[1].getValue() : 0,
                    wheels[2].getVisibility() == View.VISIBLE ? wheels[2].getValue() : 0, v);
        }
    }
}
