/*
 * A tag-style text view with a rounded GradientDrawable background. setSelect switches between a
 * plain light grey look and a tinted look with a matching border and text color. It also carries a
 * string id through setTitleID and getTitleID. The constructor applies centered 13 sp text,
 * padding, 14 dp corners, 5 dp margins on every side and the unselected look.
 */
package com.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 筛选条件标签：带圆角背景的文字，记录所代表分类的 id（titleID），
 * setSelect(true) 时显示为选中样式。
 */
public class ScreenTextView extends AppCompatTextView {

    private String titleID;
    private final GradientDrawable bg = new GradientDrawable();

    public ScreenTextView(Context context) {
        this(context, null);
    }

    public ScreenTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setPadding((int) (12 * d), (int) (5 * d), (int) (12 * d), (int) (5 * d));
        bg.setCornerRadius(14 * d);
        setBackground(bg);
        // Preset margin params are kept by a parent given the view without params, such as
        // FlowLayout, so adjacent tags end up 10 dp apart.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int m = (int) (5 * d);
        lp.setMargins(m, m, m, m);
        setLayoutParams(lp);
        setSelect(false);
    }

    public void setSelect(boolean select) {
        float d = getResources().getDisplayMetrics().density;
        if (select) {
            bg.setColor(Color.parseColor("#FFF3E8"));
            // The stroke width is the density in pixels rounded down, never below 1, so about 1
            // dp; at density 2.75 it is 2 px.
            bg.setStroke((int) Math.max(1, d), Color.parseColor("#B5875A"));
            setTextColor(Color.parseColor("#B5875A"));
        } else {
            bg.setColor(Color.parseColor("#F5F5F5"));
            // The unselected stroke uses the fill color, so no border shows.
            bg.setStroke((int) Math.max(1, d), Color.parseColor("#F5F5F5"));
            setTextColor(Color.parseColor("#666666"));
        }
        // Also sets the view's selected state, so drawables that depend on state_selected follow
        // the same flag.
        setSelected(select);
    }

    public String getTitleID() {
        return titleID;
    }

    public void setTitleID(String titleID) {
        this.titleID = titleID;
    }
}
