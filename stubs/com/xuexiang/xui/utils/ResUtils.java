// Stand-in for com.xuexiang.xui.utils.ResUtils (XUI), written from its callers.
package com.xuexiang.xui.utils;

import android.app.Application;
import android.content.res.Resources;

/** 取应用的 Resources（从当前进程的 Application 取） */
public class ResUtils {
    public static Resources getResources() {
        try {
            // Needs no XUI.init, unlike XUI's ResUtils: the Application is found by reflection
            // instead.
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) {
                return app.getResources();
            }
        } catch (Exception ignored) {
        }
        return Resources.getSystem();
    }
}
