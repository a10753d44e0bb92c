// Stand-in for com.yatoooon.screenadaptation.ScreenAdapterTools (screen adaptation), written from its callers.
package com.yatoooon.screenadaptation;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 按设计稿宽度等比缩放界面：loadView 把整棵 View 树的宽高、外边距、内边距和字号乘以
 * 屏幕宽度 / 设计宽度。设计宽度取自清单 meta-data "designwidth"（像素），没有则不缩放。
 */
public class ScreenAdapterTools {
    private static final ScreenAdapterTools INSTANCE = new ScreenAdapterTools();
    private static final int TAG_DONE = 0x7f0f0f0f;

    public static ScreenAdapterTools getInstance() {
        return INSTANCE;
    }

    private float factor(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Only designwidth is read, on every call, and scaling goes by screen width alone; the
            // library's ScreenAdapterTools.init and its other meta-data, such as designdpi and
            // fontsize, play no part here.
            int designWidth = info.metaData == null ? 0 : info.metaData.getInt("designwidth", 0);
            if (designWidth > 0) {
                return context.getResources().getDisplayMetrics().widthPixels / (float) designWidth;
            }
        } catch (Exception ignored) {
        }
        return 1f;
    }

    public void loadView(View view) {
        float f = factor(view.getContext());
        if (f != 1f) {
            scale(view, f);
        }
    }

    private void scale(View view, float f) {
        if (view.getTag(TAG_DONE) == null) {
            view.setTag(TAG_DONE, Boolean.TRUE);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                if (lp.width > 0) {
                    lp.width = Math.round(lp.width * f);
                }
                if (lp.height > 0) {
                    lp.height = Math.round(lp.height * f);
                }
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                    mlp.setMargins(Math.round(mlp.leftMargin * f), Math.round(mlp.topMargin * f),
                            Math.round(mlp.rightMargin * f), Math.round(mlp.bottomMargin * f));
                }
                view.setLayoutParams(lp);
            }
            view.setPadding(Math.round(view.getPaddingLeft() * f), Math.round(view.getPaddingTop() * f),
                    Math.round(view.getPaddingRight() * f), Math.round(view.getPaddingBottom() * f));
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * f);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scale(group.getChildAt(i), f);
            }
        }
    }
}
