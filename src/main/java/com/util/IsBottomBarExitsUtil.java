/*
 * Detects a visible navigation bar by comparing the display's full size with the size available to
 * apps. Only in that case does it return the system navigation bar height.
 */
package com.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

/**
 * 底部导航栏（虚拟按键）
 */
public class IsBottomBarExitsUtil {

    /*
     * 导航栏高度（px），没有显示导航栏时为 0
     * */
    public static int getNavigationBarHeight(Context context) {
        if (!isNavigationBarShow(context)) {
            return 0;
        }
        Resources resources = context.getResources();
        // Looks up the framework dimension by name; if the resource does not exist, the height is
        // 0.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /*
     * 导航栏是否显示：屏幕实际高度大于应用可用高度
     * */
    public static boolean isNavigationBarShow(Context context) {
        WindowManager wm = context instanceof Activity ? ((Activity) context).getWindowManager()
                : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // A difference on either axis counts, so a bar on the side in landscape is also detected.
        return realSize.y != size.y || realSize.x != size.x;
    }
}
